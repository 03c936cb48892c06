/*
 * Shows Constant.mListSongPlaylist in a RecyclerView built in code, and rebuilds its adapter
 * whenever App notifies its update listeners, which happens after every selectItem. Taps reach
 * clickSong through the adapter's callback and go to App.selectItem. Horizontal flings are caught
 * before the rows see them and step the player. The activity adds itself as an update listener in
 * onCreate and must remove itself in onDestroy, because App keeps the listener list in a static
 * instance.
 */
package com.valnobex.music.bostt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.valnobex.music.bostt.adapter.SongListAdapterRcv;
import com.valnobex.music.bostt.constant.Constant;
import com.valnobex.music.bostt.object.SongStruct;

import java.util.ArrayList;

import dordavel.basstool.App;
import dordavel.basstool.listeners.OnUpdateListener;
import dordavel.basstool.model.AudioItem;

/**
 * The playing list: a tap plays a song, a swipe left plays the next one and a swipe right the
 * previous one.
 */
public class MusicPlayerActivity extends Activity implements SongListAdapterRcv.CommucationListSong, OnUpdateListener {
	/** The activity that CommonAds shows its ads over. */
	public static Activity activityForAds;
	private RecyclerView listView;
	private ArrayList<SongStruct> songs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reassigned on every creation, so it refers to the most recently created player screen.
		activityForAds = this;
		listView = new RecyclerView(this);
		listView.setLayoutManager(new LinearLayoutManager(this));
		final GestureDetector swipeDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Only mostly-horizontal flings count; returning false for vertical ones leaves
				// them to the list so it can scroll.
				if (Math.abs(velocityX) <= Math.abs(velocityY)) {
					return false;
				}
				Constant.checkAndShowAdsSwipe();
				// Before the first play there is no player, so the swipe changes nothing but is
				// still consumed.
				if (App.player != null) {
					// A negative velocityX means the finger moved left, which steps forward.
					if (velocityX < 0) {
						App.player.next();
					} else {
						App.player.previous();
					}
				}
				return true;
			}
		});
		listView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
			@Override
			public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
				// a swipe takes the touch from the row, so that it is no tap as well
				return swipeDetector.onTouchEvent(event);
			}
		});
		setContentView(listView);
		App.addUpdateListener(this);
		showList();
	}

	@Override
	protected void onDestroy() {
		App.removeUpdateListener(this);
		super.onDestroy();
	}

	@Override
	public void clickSong(int position) {
		// Position indexes songs, the same list the adapter shows; the cast holds because
		// App.loadLibrary fills the current list with AudioItems.
		App.selectItem(this, (AudioItem) songs.get(position));
	}

	@Override
	public void onEvent(int data) {
		// The position passed in is not used; a new adapter is built, so a list swapped in by
		// setCurrentList is picked up as well.
		showList();
	}

	private void showList() {
		songs = Constant.mListSongPlaylist;
		SongListAdapterRcv adapter = new SongListAdapterRcv(this, songs, this);
		adapter.setListener(this);
		listView.setAdapter(adapter);
	}
}
