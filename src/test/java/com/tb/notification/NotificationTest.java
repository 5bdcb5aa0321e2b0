/*
 * Drives the notification plug-in, its broadcast receiver and its scheduler screen, then reads the
 * results back from Robolectric's shadow alarm and notification managers. Each alarm is recognised
 * by its PendingIntent request code, which the tests expect to be 4000 plus the notification
 * index, and shown notifications use the same offset as their id. The helpers turn those request
 * codes and saved intents into plain values. The assertions therefore check what reached
 * AlarmManager and NotificationManager rather than any return value.
 */
package com.tb.notification;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.valbenia.unibill.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Robolectric records what is scheduled and posted on these shadows, and the helpers below
	 * read it back.
	 */
	private final ShadowAlarmManager alarms =
			shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
	private final ShadowNotificationManager notifications =
			shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

	private List<Integer> scheduled() {
		List<Integer> codes = new ArrayList<>();
		for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			codes.add(shadowOf(alarm.operation).getRequestCode());
		}
		// Sorting makes the list independent of the order the shadow returns alarms in, so it can
		// be compared with a list such as [4000, 4001].
		Collections.sort(codes);
		return codes;
	}

	/**
	 * Finds the alarm whose request code is 4000 + index; for example, index 2 matches 4002. It
	 * throws instead of returning null, so a missing alarm fails with its index in the message.
	 */
	private ScheduledAlarm alarm(int index) {
		for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			if (shadowOf(alarm.operation).getRequestCode() == 4000 + index) return alarm;
		}
		throw new AssertionError("no alarm for index " + index);
	}

	private String title(int index) {
		// Reads the alarm_title extra that the PendingIntent's intent was saved with.
		return shadowOf(alarm(index).operation).getSavedIntent().getStringExtra("alarm_title");
	}

	private static String text(Notification notification, String key) {
		// String.valueOf gives the text "null" for a missing extra instead of throwing.
		return String.valueOf(notification.extras.getCharSequence(key));
	}

	@Test
	public void pluginSchedulesReplacesAndCancelsAlarms() {
		Robolectric.setupActivity(MainActivity.class);
		NotificationUnityPlugin._init();
		// Index 0 is scheduled before _setDefaultStrings, so it keeps the built-in title that is
		// checked below as "title".
		NotificationUnityPlugin._scheduleNotification(0, 1000L);
		NotificationUnityPlugin._setDefaultStrings("S", "T", "C");
		// The next line schedules index 1 again with the same request code 4001, and the later
		// asserts show that the second call replaced this one: trigger 3000, interval 0 and title
		// "t".
		NotificationUnityPlugin._scheduleRepeatingNotification(1, 2000L, 60000L);
		NotificationUnityPlugin._scheduleNotification(1, 3000L, "s", "t", "c");
		NotificationUnityPlugin._scheduleRepeatingNotification(2, 4000L, 70000L, "s2", "t2", "c2");
		NotificationUnityPlugin._scheduleNotification(3, 5000L);
		// There are four alarms, not five, because index 1 was scheduled twice.
		assertEquals(asList(4000, 4001, 4002, 4003), scheduled());
		// Default strings reach only what is scheduled after them.
		assertEquals("title", title(0));
		assertEquals("T", title(3));
		assertEquals("t", title(1));
		assertEquals(3000L, alarm(1).triggerAtTime);
		assertEquals(0L, alarm(1).interval);
		assertEquals("t2", title(2));
		assertEquals(70000L, alarm(2).interval);

		// Cancels only the alarm with request code 4003.
		NotificationUnityPlugin._clear(3);
		assertEquals(asList(4000, 4001, 4002), scheduled());
		// clearAll(n) cancels indices 0 to n-1 only.
		NotificationUnityPlugin._clearAll(1, false);
		assertEquals(asList(4001, 4002), scheduled());
		// Without a count, _clearAll cancels every remaining alarm, including index 2.
		NotificationUnityPlugin._clearAll(false);
		assertEquals(asList(), scheduled());
	}

	@Test
	public void receiverShowsTheAlarmsNotification() {
		// Builds the same extras the plug-in puts on its alarms and broadcasts them straight to
		// NotificationReceiver, so the receiver is tested without AlarmManager.
		context.sendBroadcast(new Intent(context, NotificationReceiver.class)
				.putExtra("alarm_status", "s").putExtra("alarm_title", "t")
				.putExtra("alarm_content", "c").putExtra("alarm_id", 5)
				.putExtra("alarm_launch", context.getPackageName()));
		// Broadcasts are delivered on the main looper, and idling it runs the receiver before the
		// checks.
		shadowOf(Looper.getMainLooper()).idle();
		// An alarm_id of 5 gives notification id 4005, the same 4000 offset used for the alarm
		// request codes.
		Notification notification = notifications.getNotification(4005);
		assertEquals("s", notification.tickerText.toString());
		assertEquals("t", text(notification, Notification.EXTRA_TITLE));
		assertEquals("c", text(notification, Notification.EXTRA_TEXT));
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		// With alarm_launch set to the package name, tapping the notification is expected to open
		// MainActivity.
		assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent)
				.getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void schedulerScreenAloneShowsIndexZeroAndClearAllRemovesIt() throws Exception {
		// With no Unity activity set, the scheduler screen runs as if it were launched on its own.
		UnityPlayer.currentActivity = null;
		NotificationScheduler scheduler = Robolectric.setupActivity(NotificationScheduler.class);
		// Launching the screen alone schedules exactly one alarm, for index 0.
		assertEquals(asList(4000), scheduled());
		// Sending the alarm's PendingIntent and then idling the looper delivers it to the
		// receiver, which posts notification 4000 with the default title.
		alarm(0).operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("title", text(notifications.getNotification(4000), Notification.EXTRA_TITLE));

		// A count of zero cancels no alarm; true removes the shown notifications.
		scheduler.clearAll(0, true);
		assertEquals(0, notifications.size());
		assertEquals(asList(4000), scheduled());
	}
}
