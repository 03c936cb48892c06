/*
 * Holds broadcast action strings and mutable static state shared across the app, such as the
 * current playlist and the index of its active song. It also keeps a swipe counter that triggers
 * an ad.
 */
package com.valnobex.music.bostt.constant;

import android.util.Log;

import com.valnobex.music.bostt.activity.MusicPlayerActivity;
import com.valnobex.music.bostt.object.SongStruct;
import com.common.CommonAds;

import java.util.ArrayList;

public class Constant {
	public final static String ACTION_PLAY = "volume_booster_play";
	public final static String ACTION_PAUSE = "volume_booster_pause";
	public final static String ACTION_PRE = "volume_booster_pre";
	public final static String ACTION_NEXT = "volume_booster_next";
	public final static String ACTION_CLOSE_NOTIFICATION = "volum_booster_close_noti";
	public final static String ACTION_STOP_CHANGE_SEEKBAR = "volum_booster_stop_change_seekbar";
	public final static String ACTION_START_CHANGE_SEEKBAR = "volum_booster_start_change_seekbar";
	public final static String ACTION_UPDATE_SONG_INFO = "volum_booster_update_song_info";
	public final static String ACTION_CLICK_NOTIFICATION = "volum_booster_click_notification";
	public final static String ACTION_UPDATE_TIME = "volum_booster_update_currentime";

	public static boolean editing = false;
	public static boolean canClickMenu = false;
	/**
	 * SongListAdapterRcv reads this together with positionInAlbum to find the playing song, so
	 * positionInAlbum must index a valid entry whenever rows are bound.
	 */
	public static ArrayList<SongStruct> mListSongPlaylist = new ArrayList<SongStruct>();
	public static int positionInAlbum = 0;
	public static boolean isPlayingFirst = false;
	public static int currentPos = 0;
	public static int fromToMain = 0;
	
	private static int count = 0;
	// shows an ad on every 30th swipe
	public static void checkAndShowAdsSwipe(){
		count++;
		Log.e("test_swipe", "hehehe : " + count);
		// The counter goes back to zero after each ad, so ads come at swipes 30, 60, 90 and so on.
		if(count == 30){
			CommonAds.loadAndShows(MusicPlayerActivity.activityForAds,"loadAndShow_swipe");
			count=0;
		}
	}
}
