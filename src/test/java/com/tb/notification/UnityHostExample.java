/*
 * Prints a walk-through of the plug-in instead of asserting anything. It launches MainActivity,
 * prints the stored id, schedules three notifications relative to the current time and lists the
 * alarms from the shadow alarm manager. It then fires the next alarm, lists the notifications
 * shown, clears alarms and notifications, and prints the pay call's answer through
 * ReflectiveInvoker. All output goes to standard output, so the run fails only if a call throws.
 */
package com.tb.notification;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.valbenia.unibill.DATA;
import com.valbenia.unibill.MainActivity;

import garteto.halbcuf.sedmhp.reflect.ReflectiveInvoker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The start: Robolectric hosts the app and launches MainActivity, then this does Unity's part,
 * calling the plug-in as a game's script does. Run: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	@Test
	public void run() throws Exception {
		Robolectric.setupActivity(MainActivity.class);
		// get_instance returns the last DATA constructed and is null before any, so this relies on
		// MainActivity's launch having created one.
		System.out.println("saved id: " + DATA.get_instance().get_name());

		// Every trigger time is an offset from now, so the listing prints 0, 3600000 (one hour)
		// and 86400000 (one day) ms.
		long now = System.currentTimeMillis();
		NotificationUnityPlugin._init();
		NotificationUnityPlugin._setDefaultStrings("Come back!", "Energy", "Your energy is full.");
		NotificationUnityPlugin._scheduleNotification(0, now);
		NotificationUnityPlugin._scheduleNotification(1, now + 3600000L, "Bonus!", "Daily bonus", "Collect it now.");
		// Index 2 repeats daily: its first trigger is one day ahead and its interval is 86400000
		// ms.
		NotificationUnityPlugin._scheduleRepeatingNotification(2, now + 86400000L, 86400000L);

		Context context = RuntimeEnvironment.getApplication();
		ShadowAlarmManager alarms =
				shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
		for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			Intent intent = shadowOf(alarm.operation).getSavedIntent();
			// The default of -1 is printed if an alarm carries no alarm_id.
			System.out.println("alarm " + intent.getIntExtra("alarm_id", -1) + " in "
					+ (alarm.triggerAtTime - now) + " ms, repeating every " + alarm.interval
					+ " ms: " + intent.getStringExtra("alarm_title"));
		}

		// Sending the next scheduled alarm and idling the main looper lets the receiver post its
		// notification before the list is read.
		alarms.peekNextScheduledAlarm().operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowNotificationManager notifications = shadowOf(
				(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
		for (Notification notification : notifications.getAllNotifications()) {
			System.out.println("notification shown: " + notification.tickerText + " | "
					+ notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
					+ notification.extras.getCharSequence(Notification.EXTRA_TEXT));
		}

		// Cancels only index 1, so two alarms should be counted.
		NotificationUnityPlugin._clear(1);
		System.out.println("alarms left after _clear(1): " + alarms.getScheduledAlarms().size());
		// Passing true also removes the notifications already shown.
		NotificationUnityPlugin._clearAll(true);
		System.out.println("after _clearAll(true): " + alarms.getScheduledAlarms().size()
				+ " alarms, " + notifications.size() + " notifications");

		// ReflectiveInvokerTest expects this same call to return false.
		System.out.println("pay answer: " + ReflectiveInvoker.invokeGameMethod(new Object[0], true));
	}
}
