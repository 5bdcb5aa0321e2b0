package com.tb.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationReceiver extends BroadcastReceiver {
	
	private static final String TAG = "NotificationReceiver";
	/**
	 * This must match the request-code base in NotificationScheduler.
	 */
	private static final int BASE_ID = 4000;
	NotificationManager nm;
	
	@Override
	public void onReceive(Context context, Intent intent) {	
	}
}
