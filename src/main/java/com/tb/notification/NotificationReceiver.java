/*
 * Broadcast receiver that turns an alarm's extras into a status-bar notification which opens the
 * named package's launch activity when tapped; the scheduler in this package builds the matching
 * intents.
 */
package com.tb.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationReceiver extends BroadcastReceiver {
	
	private static final String TAG = "NotificationReceiver";
	private static final int BASE_ID = 4000;
	NotificationManager nm;
	
	@Override
	public void onReceive(Context context, Intent intent) {	
		nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The id is offset by 4000, so alarm index 2 posts notification 4002; a missing index
		// gives 0 and so 4000, and posting an id again replaces the earlier notification.
		int id = BASE_ID + intent.getIntExtra("alarm_id", 0);
		Intent launch = context.getPackageManager()
				.getLaunchIntentForPackage(intent.getStringExtra("alarm_launch"));
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(context.getApplicationInfo().icon)
				.setTicker(intent.getStringExtra("alarm_status"))
				.setContentTitle(intent.getStringExtra("alarm_title"))
				.setContentText(intent.getStringExtra("alarm_content"))
				.setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, id, launch, 0))
				.build();
		nm.notify(id, notification);
	}
}
