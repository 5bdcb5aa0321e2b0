/*
 * Static entry points for Unity scripts. _init records the current Unity activity and, on its UI
 * thread, creates and initialises one shared NotificationScheduler; every other call posts its
 * work to that same UI thread, where it runs on that scheduler. _init must come first, since the
 * others read both static fields, and because posted tasks run in order, calls made right after
 * _init find the scheduler ready.
 */
package com.tb.notification;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class NotificationUnityPlugin extends UnityPlayerActivity {

	
	/**
	 * Built on the UI thread in _init and used by every later call; its init takes the Unity
	 * activity as the context for services and the package to launch.
	 */
	static NotificationScheduler schedulerInstance;
	static Activity unityActivity;
	final static String version = "1.1";
	
	public static void _init()
	{
		unityActivity =UnityPlayer.currentActivity;
		unityActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				schedulerInstance = new NotificationScheduler();
				schedulerInstance.init();
			}
			
		});
		
	}
	
	public static void _clearAll(boolean cancelAll)
	{
		unityActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The one-argument form clears alarm indexes 0 to 2 only.
				schedulerInstance.clearAll(cancelAll);
			}
			
		});

	}
	
	public static void _clearAll(int numberFrom,boolean cancelAll)
	{
		unityActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				schedulerInstance.clearAll(numberFrom, cancelAll);
			}
			
		});

	}
	
	public static void _clear(final int indexFromBase)
	{
		unityActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				schedulerInstance.clear(indexFromBase);
			}
			
		});

	}
	
	
	/**
	 * triggerInMillis is a wall-clock time in milliseconds since the epoch, since the scheduler
	 * uses RTC_WAKEUP, not a delay from now.
	 */
	public static void _scheduleNotification(final int baseIndex,final long triggerInMillis)
	{
		unityActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				schedulerInstance.createNotification(baseIndex, triggerInMillis);
			}
			
		});
	}
	
	
	public static void _scheduleNotification(final int baseIndex,final long triggerInMillis,final String status,final String title,final String content)
	{
		unityActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				schedulerInstance.createNotification(baseIndex, triggerInMillis, status, title, content);
			}
			
		});
	}
	
	/**
	 * The interval goes to setRepeating; the first alarm fires at the given wall-clock time.
	 */
	public static void _scheduleRepeatingNotification(final int baseIndex,final long triggerStartInMills,final long intervalInMillis)
	{
		unityActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				schedulerInstance.createRepeatingNotification(baseIndex, triggerStartInMills, intervalInMillis);
			}
			
		});
		
	}
	
	public static void _scheduleRepeatingNotification(final int baseIndex,final long triggerStartInMills,final long intervalInMillis,final String status,final String title,final String content)
	{
		unityActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				schedulerInstance.createRepeatingNotification(baseIndex, triggerStartInMills, intervalInMillis, status, title, content);
			}
			
		});
		
	}
	
	
	
	public static void _setDefaultStrings(final String status, final String title, final String content) {
		unityActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				schedulerInstance.setDefaultStrings(status, title, content);
			}
			
		});
		
		
	}

}
