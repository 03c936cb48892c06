/*
 * Watches phone-state broadcasts to spot a missed call and, when the ring volume is low, posts a
 * notification that opens MainActivity. Static flags carry the call state across broadcasts:
 * RINGING records the call, OFFHOOK marks it answered, and IDLE checks both flags and then clears
 * them. VolumeBroadcast also reads isRinging so that it stays quiet while a call rings. Nothing
 * runs while the ENABLE_NOTI preference is off.
 */
package com.valnobex.music.bostt.broadcast;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.RemoteViews;

import com.valnobex.music.bostt.R;
import com.valnobex.music.bostt.activity.MainActivity;
import com.valnobex.music.bostt.activity.NoneActivity;
import com.valnobex.music.bostt.hepleradd.SharedPreferencesUtil;

public class MyCallReceiver extends BroadcastReceiver {

	/**
	 * Static so the call state outlives any single receiver instance between the separate
	 * phone-state broadcasts.
	 */
	static boolean isRinging = false;
	static String callerPhoneNumber;
	static boolean isReceived = false;
	boolean showed = false;

	@Override
	public void onReceive(Context mContext, Intent intent) {
		// ENABLE_NOTI defaults to true, so these notifications stay on until that preference is
		// stored as false.
		if(!SharedPreferencesUtil.isTagEnable(mContext, "ENABLE_NOTI", true)){
			Log.e("test_suggest", " return because not enable noti");
			return;
		}
		
		String state = intent.getStringExtra("state");
		if (state != null) {
			if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
				isRinging = true;
				Bundle bundle = intent.getExtras();
				callerPhoneNumber = bundle.getString("incoming_number");

			}

			if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
				isReceived = true;
			}

			if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
				// A call counts as missed when it rang and was never taken off hook; the FIRSTMISS
				// flag, default false, must also be unset.
				if (isRinging && !isReceived && !SharedPreferencesUtil.isTagEnable(mContext, "FIRSTMISS", false)) {
					AudioManager mgr = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
					// Threshold example: with a maximum ring volume of 7, integer division gives
					// 2, so only ring volumes 0 and 1 lead to the notification.
					int currentRing = mgr.getStreamVolume(AudioManager.STREAM_RING);
					// missed call while the ringer is quiet: suggest boosting the volume
					if(currentRing < mgr.getStreamMaxVolume(AudioManager.STREAM_RING)/3){
						
						Log.e("test_noti", "show noti from missed call");
						
						int icon = R.drawable.icapp;
						CharSequence tickerText = "Custom Notification";
						long when = System.currentTimeMillis();
						Notification notification = new Notification(icon, tickerText, when);
						NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
						RemoteViews contentView = new RemoteViews(mContext.getPackageName(), R.layout.custom_notification_miss_call);
						notification.contentView = contentView;
						

						Intent notificationIntent = new Intent(mContext, MainActivity.class);
						notificationIntent.putExtra("FROM_NOTI_CALL", true);
						// Tapping the notification starts MainActivity with the FROM_NOTI_CALL
						// extra set to true.
						PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, notificationIntent, 0);
						notification.contentIntent = contentIntent;
						Intent intentDelete = new Intent(mContext , NoneActivity.class);
						TaskStackBuilder stackBuilderD = TaskStackBuilder.create(mContext);
						stackBuilderD.addParentStack(NoneActivity.class);
						stackBuilderD.addNextIntent(intentDelete);
						PendingIntent resultPendingIntentD = stackBuilderD.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
						// Dismissing the notification starts NoneActivity through a back stack
						// built from its declared parent activities.
						notification.deleteIntent = resultPendingIntentD;
						notification.icon = R.drawable.icapp;
						notification.defaults |= Notification.DEFAULT_LIGHTS;
						// VolumeBroadcast also posts with id 1, so whichever notification is
						// posted later replaces the other.
						mNotificationManager.notify(1, notification);

					}
					
					
				}
				// call finished: reset the call state for the next one
				isRinging = false;
				isReceived = false;
			}
		}
	}
}
