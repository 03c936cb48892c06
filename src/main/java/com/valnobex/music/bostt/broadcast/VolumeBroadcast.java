/*
 * Counts volume-change broadcasts and, on every third one while the music stream is below its
 * maximum, posts a notification that opens MainActivity. A timestamp kept in shared preferences
 * limits this to once per five hours. It stays silent while MyCallReceiver reports a ringing call
 * or when ENABLE_NOTI is off.
 */
package com.valnobex.music.bostt.broadcast;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;
import android.widget.RemoteViews;

import com.valnobex.music.bostt.R;
import com.valnobex.music.bostt.activity.MainActivity;
import com.valnobex.music.bostt.hepleradd.SharedPreferencesUtil;

import java.util.concurrent.TimeUnit;

public class VolumeBroadcast extends BroadcastReceiver {
	/**
	 * An instance field, so the count only builds up across broadcasts that reach the same
	 * receiver object.
	 */
	private int countUpVolume = 0;
	private int currentMusic;

	@Override
	public void onReceive(Context context, Intent intent) {
		if(!SharedPreferencesUtil.isTagEnable(context, "ENABLE_NOTI", true)){
			Log.e("test_suggest", " return because not enable noti");
			return ;
		}
		if(MyCallReceiver.isRinging)return;
		try {
			// Any exception in this block, including one from a null action, is caught and only
			// printed.
			if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
				AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
				int max = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

				// react on every third volume change
				countUpVolume++;
				// Example: the first and second changes only raise the count, and the third resets
				// it to 0 and checks the volume.
				if (countUpVolume == 3) {
					countUpVolume = 0;

					currentMusic = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);

					if (currentMusic < max) {
						
						
						
						int icon = R.drawable.icapp;
						CharSequence tickerText = "Custom Notification";
						long when = System.currentTimeMillis();
						Notification notification = new Notification(icon, tickerText, when);
						NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
						RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.custom_notification);
						notification.contentView = contentView;
						Intent notificationIntent = new Intent(context, MainActivity.class);
						notificationIntent.putExtra("FROM_NOTI_CHANGE_VOLUME", true);
						TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
						stackBuilder.addParentStack(MainActivity.class);
						stackBuilder.addNextIntent(notificationIntent);
						PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
						notification.contentIntent = contentIntent;
						notification.icon = R.drawable.icapp;
						notification.defaults |= Notification.DEFAULT_LIGHTS;
						long lastActiveTime = SharedPreferencesUtil.getTagValueLong(context, "LAST_ACTIVE", 0L);
						long timeOut = System.currentTimeMillis() - lastActiveTime;
						Log.e("test_noti", "time out : " + timeOut);
						// Posts when nothing was ever posted (stored 0) or when at least five
						// hours, 18,000,000 ms, have passed; a post 3 hours ago gives a timeOut of
						// 10,800,000 and is skipped.
						if (lastActiveTime == 0 || timeOut >= TimeUnit.HOURS.toMillis(5)) {
							mNotificationManager.notify(1, notification);
							// The timestamp changes only when a notification is actually posted,
							// so skipped attempts do not extend the wait.
							SharedPreferencesUtil.setTagValueLong(context, "LAST_ACTIVE", System.currentTimeMillis());
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
