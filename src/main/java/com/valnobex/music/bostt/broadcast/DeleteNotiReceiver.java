/*
 * Receives a broadcast and only writes a debug log line, changing no state.
 */
package com.valnobex.music.bostt.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class DeleteNotiReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.e("test_noti", "dimiss noty");
	}

}
