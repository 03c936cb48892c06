/*
 * Opens MusicPlayerActivity after the main activity has loaded three songs, then checks the song
 * rows, tapping a row and swipe gestures. The setup method keeps the first child of the content
 * frame as the list. swipe() fakes a four-event horizontal drag through the vertical middle of the
 * first row, then settles so that the player's posted work runs. The swipe test decides whether a
 * right swipe rewinds or goes back by setting the position on the shadow of the one recorded
 * MediaPlayer.
 */
package com.valnobex.music.bostt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.valnobex.music.bostt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import dordavel.basstool.App;
import dordavel.basstool.TestLibrary;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerActivityTest {
	private RecyclerView list;

	@Before
	public void start() throws Exception {
		TestLibrary.addSongs();
		TestLibrary.start();
		// setupActivity runs the activity through to resume, so its list already exists when it is
		// read here.
		ViewGroup content = Robolectric.setupActivity(MusicPlayerActivity.class).findViewById(android.R.id.content);
		list = (RecyclerView) content.getChildAt(0);
	}

	private void swipe(boolean left) throws Exception {
		long time = SystemClock.uptimeMillis();
		float y = TestLibrary.rows(list).get(0).getHeight() / 2f;
		// A left swipe moves x from 400 down to 100, which is 300 px in 30 ms; a right swipe runs
		// the same points in reverse.
		float[] xs = left ? new float[]{400, 300, 200, 100} : new float[]{100, 200, 300, 400};
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
		for (int i = 0; i < 4; i++) {
			// The events are 10 ms apart: down at 0 ms, moves at 10 and 20 ms, and up at 30 ms.
			list.dispatchTouchEvent(MotionEvent.obtain(time, time + 10 * i, actions[i], xs[i], y, 0));
		}
		TestLibrary.settle();
	}

	private static String playing() {
		return App.getPlayingItem().getNameSong();
	}

	@Test
	public void listsTheSongsWithDurationsAndATapPlaysAndMarksTheSong() throws Exception {
		assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), TestLibrary.texts(list, R.id.txt_name_song));
		assertEquals(Arrays.asList("Ann", "Bob", "Cid"), TestLibrary.texts(list, R.id.txt_name_artist));
		// The durations are 125000, 3723000 and 60000 ms; hours appear only for the song longer
		// than an hour.
		assertEquals(Arrays.asList("2:05", "1:02:03", "1:00"), TestLibrary.texts(list, R.id.text_time));
		TestLibrary.rows(list).get(2).findViewById(R.id.content_item_view).performClick();
		TestLibrary.settle();
		assertEquals("Gamma", playing());
		List<View> rows = TestLibrary.rows(list);
		// The playing row shows its equalizer in place of its time, while the other rows keep the
		// equalizer invisible rather than gone.
		assertEquals(View.VISIBLE, rows.get(2).findViewById(R.id.equalizer_view).getVisibility());
		assertEquals(View.GONE, rows.get(2).findViewById(R.id.text_time).getVisibility());
		assertEquals(View.INVISIBLE, rows.get(0).findViewById(R.id.equalizer_view).getVisibility());
	}

	@Test
	public void swipeLeftPlaysTheNextSongAndSwipeRightRewindsFirstThenPlaysThePrevious() throws Exception {
		TestLibrary.rows(list).get(1).findViewById(R.id.content_item_view).performClick();
		// Beta is playing, so a left swipe moves on to Gamma.
		swipe(true);
		assertEquals("Gamma", playing());
		// At 5000 ms with rewinding first on, a right swipe restarts Gamma rather than going back;
		// the next right swipe, now near the start, plays Beta.
		shadowOf(TestLibrary.mediaPlayer).setCurrentPosition(5000);
		swipe(false);
		assertEquals("Gamma", playing());
		assertTrue(TestLibrary.mediaPlayer.getCurrentPosition() < 3000);
		swipe(false);
		assertEquals("Beta", playing());
		// With rewinding first off, a right swipe at 5000 ms goes straight back to Alpha, and from
		// Alpha it wraps round to Gamma.
		App.prefs.edit().putBoolean("dordavel.basstool.KEY_REWIND_FIRST", false).apply();
		shadowOf(TestLibrary.mediaPlayer).setCurrentPosition(5000);
		swipe(false);
		assertEquals("Alpha", playing());
		swipe(false);
		assertEquals("Gamma", playing());
	}

	@Test
	public void everyThirtiethSwipeAsksForAnAd() throws Exception {
		// Thirty left swipes must produce exactly one log line under the tag CommonAds.
		for (int i = 0; i < 30; i++) {
			swipe(true);
		}
		assertEquals(1, ShadowLog.getLogsForTag("CommonAds").size());
	}
}
