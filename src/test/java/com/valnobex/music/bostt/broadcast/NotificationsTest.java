/*
 * Drives the app's broadcast receivers with system broadcasts sent through the Robolectric
 * application, then reads what the NotificationManager shadow holds. posted() sends each broadcast
 * in turn and idles the main looper after each one, so the receivers finish before the next
 * broadcast. It returns every notification posted so far, not only those from the current call.
 * The tests cover the missed-call notice, the cases that suppress it, the volume-change notice
 * with its every-third count and five-hour gap, and the dismiss receiver's logging.
 */
package com.valnobex.music.bostt.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.valnobex.music.bostt.R;
import com.valnobex.music.bostt.activity.MainActivity;
import com.valnobex.music.bostt.activity.NoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import dordavel.basstool.App;
import dordavel.basstool.TestLibrary;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

	/**
	 * The action string the platform uses for volume changes.
	 */
	private final Intent volume = new Intent("android.media.VOLUME_CHANGED_ACTION");

	private static Intent phone(String state) {
		// Phone-state broadcasts carry the call state in the "state" extra.
		return new Intent("android.intent.action.PHONE_STATE").putExtra("state", state);
	}

	private List<Notification> posted(Intent... broadcasts) {
		for (Intent broadcast : broadcasts) {
			app.sendBroadcast(broadcast);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void missedCallWithAQuietRingerPostsTheNotification() {
		// A ring volume of 0 is the quiet ringer, and ringing followed by idle is a missed call.
		audio.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
		List<Notification> posted = posted(phone(TelephonyManager.EXTRA_STATE_RINGING), phone(TelephonyManager.EXTRA_STATE_IDLE));
		assertEquals(1, posted.size());
		assertEquals(R.layout.custom_notification_miss_call, posted.get(0).contentView.getLayoutId());
		Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
		assertTrue(open.getBooleanExtra("FROM_NOTI_CALL", false));
		// The delete intent holds a stack of intents, and the last one opens NoneActivity.
		Intent[] dismiss = shadowOf(posted.get(0).deleteIntent).getSavedIntents();
		assertEquals(NoneActivity.class.getName(), dismiss[dismiss.length - 1].getComponent().getClassName());
	}

	@Test
	public void answeredCallLoudRingerOrNotificationsOffPostNothing() {
		audio.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
		Intent ringing = phone(TelephonyManager.EXTRA_STATE_RINGING);
		Intent idle = phone(TelephonyManager.EXTRA_STATE_IDLE);
		// Ringing, then off-hook, then idle is an answered call, so nothing is posted.
		assertEquals(0, posted(ringing, phone(TelephonyManager.EXTRA_STATE_OFFHOOK), idle).size());
		App.prefs.edit().putBoolean("ENABLE_NOTI", false).apply();
		assertEquals(0, posted(ringing, idle).size());
		// ENABLE_NOTI is turned back on before the loud-ringer case, so that only the ring volume
		// differs.
		App.prefs.edit().putBoolean("ENABLE_NOTI", true).apply();
		audio.setStreamVolume(AudioManager.STREAM_RING, audio.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
		assertEquals(0, posted(ringing, idle).size());
	}

	@Test
	public void everyThirdVolumeChangeBelowMaxPostsAtMostOnceInFiveHours() throws Exception {
		// Starting the app first registers the VolumeBroadcast receiver, as MainActivityTest
		// checks.
		TestLibrary.start();
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
		// The first two changes post nothing, and the third posts one notification.
		assertEquals(0, posted(volume, volume).size());
		List<Notification> posted = posted(volume);
		assertEquals(1, posted.size());
		assertEquals(R.layout.custom_notification, posted.get(0).contentView.getLayoutId());
		((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		// The earlier notice was cleared with cancelAll, so an empty result here means three more
		// changes posted nothing, because the last post is recent.
		assertEquals(0, posted(volume, volume, volume).size());
		// Moving LAST_ACTIVE five hours into the past lets the next third change post again.
		App.prefs.edit().putLong("LAST_ACTIVE", System.currentTimeMillis() - 5 * 3600000L).apply();
		assertEquals(1, posted(volume, volume, volume).size());
	}

	@Test
	public void dismissReceiverLogsEachBroadcast() {
		// An explicit intent reaches DeleteNotiReceiver directly, and each broadcast leaves one
		// log line under test_noti.
		app.sendBroadcast(new Intent(app, DeleteNotiReceiver.class));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowLog.getLogsForTag("test_noti").size());
	}
}
