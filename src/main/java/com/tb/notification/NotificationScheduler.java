/*
 * Schedules notifications through AlarmManager for a Unity game or for itself. init picks the host
 * activity and fetches the alarm and notification services, so it must run before any schedule or
 * clear call. Each alarm carries a broadcast to NotificationReceiver keyed by 4000 plus an index,
 * with either caller-given text or the default strings. Clearing rebuilds the same keyed intent so
 * the alarm manager can match and cancel it.
 */
package com.tb.notification;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.Inrbbuscid.gameicr.R;
import com.unity3d.player.UnityPlayer;

import java.util.Calendar;

public class NotificationScheduler extends Activity {
	/**
	 * Same offset as NotificationReceiver, so an alarm's request code equals the id of the
	 * notification it later posts.
	 */
	private final int BASE_ID = 4000;
	private AlarmManager am;
	private NotificationManager nm;
	private Activity mainActivity;
	private String packageToLaunch;
	private String defaultContent = "content";
	private String defaultStatus = "status";
	private String defaultTitle = "title";

	/**
	 * PendingIntent matching ignores extras, so the default-text intent built here still cancels
	 * an alarm scheduled with custom text at the same index.
	 */
	public void clear(int index) {
		am.cancel(createStandardIntent(index));
	}
	/**
	 * Cancels alarms for indexes 0 to numberFrom minus one; with canceluncoming it also removes
	 * every notification already shown. A numberFrom of zero or less cancels no alarm.
	 */
	public void clearAll(int numberFrom, boolean canceluncoming) {
		if (canceluncoming) {
			nm.cancelAll();

		}
		for (int i = 0; i < numberFrom; i++) {
			am.cancel(createStandardIntent(i));
		}
	}
	
	public void clearAll(boolean cancelUncoming) {
		clearAll(3,cancelUncoming);
		
	}
	
	
	PendingIntent createIntent(int index,String title,String status,String content) {
		
		 Intent intent = new Intent(mainActivity, NotificationReceiver.class);
		 intent.putExtra("alarm_status", status);
		 intent.putExtra("alarm_title", title);
		 intent.putExtra("alarm_content", content);
		 intent.putExtra("alarm_launch", packageToLaunch);
		 intent.putExtra("alarm_id", index);
		// FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
		// request code, so rescheduling an index updates its text, and scheduling the same index
		// twice keeps one alarm.
		return PendingIntent.getBroadcast(mainActivity, BASE_ID + index,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}
	
	
	public void createNotification(int indexFromBase, long triggerTime) {
		
		PendingIntent intent = createStandardIntent(indexFromBase);
		
		am.set(AlarmManager.RTC_WAKEUP, triggerTime, intent);
		
	}
	
	public void createNotification(int indexFromBase, long triggerTime,String status,String title,String content) {
		
		PendingIntent intent = createIntent(indexFromBase, title, status, content);
		am.set(AlarmManager.RTC_WAKEUP, triggerTime, intent);
	}


	public void createRepeatingNotification(int indexFromBase,
			long triggerTime, long delayMillis) {
		
		PendingIntent intent = createStandardIntent(indexFromBase);
		am.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, delayMillis, intent);
	}
	
	public void createRepeatingNotification(int indexFromBase,
			long triggerTime, long delayMillis,String status,String title,String content) {
		PendingIntent intent = createIntent(indexFromBase, title, status, content);
		am.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, delayMillis, intent);
	}
	
	PendingIntent createStandardIntent(int index)
	{
		return createIntent(index, defaultTitle, defaultStatus, defaultContent);
	}

	/**
	 * This must run before any schedule or clear call. Without a Unity activity, this activity
	 * gives the services and the package to launch.
	 */
	public void init() {
		try {
			mainActivity = UnityPlayer.currentActivity;
			packageToLaunch = mainActivity.getApplicationContext().getPackageName();
		} catch (Exception ex) {
			mainActivity = this;
			packageToLaunch = getPackageName();
		}
		am = (AlarmManager) mainActivity
				.getSystemService(Context.ALARM_SERVICE);

		nm = (NotificationManager) mainActivity
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		init();
		createNotification(0, Calendar.getInstance().getTimeInMillis());
		System.out.println("RAWR RAWR");
		
	}
	
	
	public void setDefaultStrings(String defaultStatus,String defaultTitle,String defaultContent)
	{
		this.defaultStatus=defaultStatus;
		this.defaultTitle=defaultTitle;
		this.defaultContent=defaultContent;
	}

}
