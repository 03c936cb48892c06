/*
 * Stand-in for the ad service behind com.common.CommonAds. Ad services are not rebuilt here:
 * this class only logs each ad request, so that the app's own code runs; it shows no ad.
 */
package com.common;

import android.app.Activity;
import android.util.Log;

public class CommonAds {

	public static void loadAndShows(Activity activity, String placement) {
		Log.i("CommonAds", "ad requested: " + placement + " over " + activity);
	}
}
