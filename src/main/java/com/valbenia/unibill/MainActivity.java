/*
 * Unity native activity that on creation loads stored data and, on first run, stores a name
 * derived from the current time before calling an empty doInit.
 */
package com.valbenia.unibill;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerNativeActivity;

public class MainActivity extends UnityPlayerNativeActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init_talkingdata();
        doInit();
    }
	 private void init_talkingdata(){
 		long t = System.currentTimeMillis();
 		new DATA(this);
 		DATA.get_instance().load();
 		if (  DATA.get_instance().get_name().equals("none") ){
 			// Keeps the last eight decimal digits of the clock, so 12345678901 ms gives
 			// "45678901"; leading zeros are dropped, giving shorter names.
 			String s = ""+t%100000000L;
 			DATA.get_instance().set_name( s );
 			DATA.get_instance().save();
 		}
 		
 		
 	}
	private void doInit() {  

    }
	@Override
	public void onPause() {
		super.onPause();
	}
	  
	@Override 
	public void onResume(){
		super.onResume();
	}

	

}
