package com.valnobex.music.bostt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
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
import dordavel.basstool.fragments.AboutFragment;
import dordavel.basstool.fragments.AdapterFragment;
import dordavel.basstool.fragments.EqualizerFragment;
import dordavel.basstool.fragments.ModeFragment;
import dordavel.basstool.fragments.ProPresetFragment;
import dordavel.basstool.fragments.RateFragment;
import dordavel.basstool.fragments.SecondRateFragment;
import dordavel.basstool.fragments.SettingsFragment;
import dordavel.basstool.fragments.ThirdRateFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsOnTheSongsUnderTheVisualizerAndItsMenuOpensEveryScreen() throws Exception {
		TestLibrary.addSongs();
		MainActivity activity = TestLibrary.start();
		assertNotNull(activity.getActionBar());
		assertTrue(activity.findViewById(R.id.visualizer) instanceof EffectView);
		RecyclerView songs = (RecyclerView) activity.getFragmentManager().findFragmentById(R.id.container).getView();
		assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), TestLibrary.texts(songs, android.R.id.text1));
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
				.anyMatch(wrapper -> wrapper.broadcastReceiver instanceof VolumeBroadcast));

		assertEquals(10, shadowOf(activity).getOptionsMenu().size());
		Class<?>[] screens = {RateFragment.class, SecondRateFragment.class, ThirdRateFragment.class, AdapterFragment.class,
				EqualizerFragment.class, ModeFragment.class, ProPresetFragment.class, MusicPlayerActivity.class,
				SettingsFragment.class, AboutFragment.class};
		for (int i = 0; i < screens.length; i++) {
			TestLibrary.open(activity, i);
			if (screens[i] == MusicPlayerActivity.class) {
				Intent started = shadowOf(activity).getNextStartedActivity();
				assertEquals(MusicPlayerActivity.class.getName(), started.getComponent().getClassName());
			} else {
				Fragment shown = activity.getFragmentManager().findFragmentById(R.id.container);
				assertEquals(screens[i], shown.getClass());
			}
		}
	}
}
