/*
 * Starts the app over three songs and checks the main screen: it has an action bar, an EffectView
 * as the visualizer, the songs by title in the container fragment's list, and a registered
 * VolumeBroadcast receiver. It then clicks each of the ten options-menu items in order and checks
 * that each one either starts the expected activity or swaps the container to the expected
 * fragment.
 */
package com.valnobex.music.bostt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.valnobex.music.bostt.R;
import com.valnobex.music.bostt.broadcast.VolumeBroadcast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import dordavel.basstool.TestLibrary;
import dordavel.basstool.effect.EffectView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsOnTheSongsUnderTheVisualizerAndItsMenuOpensEveryScreen() throws Exception {
		TestLibrary.addSongs();
		Activity activity = TestLibrary.start();
		assertNotNull(activity.getActionBar());
		assertTrue(activity.findViewById(R.id.visualizer) instanceof EffectView);
		RecyclerView songs = (RecyclerView) activity.getFragmentManager().findFragmentById(R.id.container).getView();
		assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), TestLibrary.texts(songs, android.R.id.text1));
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
				.anyMatch(wrapper -> wrapper.broadcastReceiver instanceof VolumeBroadcast));

		// The menu must have exactly ten items, one for each name in screens, which lists them in
		// menu order.
		assertEquals(10, shadowOf(activity).getOptionsMenu().size());
		String[] screens = {"RateFragment", "SecondRateFragment", "ThirdRateFragment", "AdapterFragment", "EqualizerFragment",
				"ModeFragment", "ProPresetFragment", "MusicPlayerActivity", "SettingsFragment", "AboutFragment"};
		for (int i = 0; i < screens.length; i++) {
			TestLibrary.open(activity, i);
			Intent started = shadowOf(activity).getNextStartedActivity();
			// getNextStartedActivity takes the intent off the queue, so an item that only swaps a
			// fragment sees null here and falls through to the class of the container fragment.
			String shown = started != null ? started.getComponent().getClassName()
					: activity.getFragmentManager().findFragmentById(R.id.container).getClass().getName();
			// Matching on the suffix ignores the package, and on failure the message shows the
			// class that was actually found.
			assertTrue(shown, shown.endsWith("." + screens[i]));
		}
	}
}
