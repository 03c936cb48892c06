/*
 * Sets up the launcher screen and the library load behind it. onCreate registers the volume
 * receiver, which onDestroy must unregister, and asks for storage and audio permissions on Android
 * M and later. The load starts at once where those are already granted, or from the permission
 * result once storage is granted. The options menu is built from SCREENS, and
 * onOptionsItemSelected turns each item id into a fragment swapped into R.id.container, except
 * entry 7, which opens MusicPlayerActivity.
 */
package com.valnobex.music.bostt.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.valnobex.music.bostt.R;
import com.valnobex.music.bostt.broadcast.VolumeBroadcast;

import dordavel.basstool.App;
import dordavel.basstool.fragments.AboutFragment;
import dordavel.basstool.fragments.AdapterFragment;
import dordavel.basstool.fragments.EqualizerFragment;
import dordavel.basstool.fragments.ModeFragment;
import dordavel.basstool.fragments.ProPresetFragment;
import dordavel.basstool.fragments.RateFragment;
import dordavel.basstool.fragments.SecondRateFragment;
import dordavel.basstool.fragments.SettingsFragment;
import dordavel.basstool.fragments.ThirdRateFragment;

/**
 * The launcher: the visualizer above a container that shows the screen chosen in the options menu.
 */
public class MainActivity extends Activity {
	/** Menu entries; each item id is the entry's index. */
	private static final String[] SCREENS = {"Songs", "Playing list", "Newest songs", "Albums", "Artists", "Genres", "Playlists", "Player", "Settings", "About"};
	/**
	 * The order matters: index 0 is the storage permission, whose result
	 * onRequestPermissionsResult reads as grantResults[0].
	 */
	private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
	// registered here, not in the manifest, so that its counter lives in one instance
	private final VolumeBroadcast volumeBroadcast = new VolumeBroadcast();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		registerReceiver(volumeBroadcast, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
		// Before M, permissions are granted at install, so the load starts at once; request code 0
		// is not checked when the result comes back.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (checkSelfPermission(PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED
				|| checkSelfPermission(PERMISSIONS[1]) != PackageManager.PERMISSION_GRANTED)) {
			requestPermissions(PERMISSIONS, 0);
		} else {
			App.load(this);
		}
		// Only on a fresh start: after recreation the fragment manager restores the shown screen,
		// and replacing it here would jump back to the first entry.
		if (savedInstanceState == null) {
			show(new RateFragment());
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// the library needs storage; the visualizer asks for its own permission when it is made
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			App.load(this);
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(volumeBroadcast);
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		for (int i = 0; i < SCREENS.length; i++) {
			// The id and the order are both i, so the menu order and the switch cases below follow
			// the array's order.
			menu.add(Menu.NONE, i, i, SCREENS[i]);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each case number must match the entry's index in SCREENS; a new entry needs both an
		// array element and a case here.
		switch (item.getItemId()) {
		case 0:
			return show(new RateFragment());
		case 1:
			return show(new SecondRateFragment());
		case 2:
			return show(new ThirdRateFragment());
		case 3:
			return show(new AdapterFragment());
		case 4:
			return show(new EqualizerFragment());
		case 5:
			return show(new ModeFragment());
		case 6:
			return show(new ProPresetFragment());
		case 7:
			startActivity(new Intent(this, MusicPlayerActivity.class));
			return true;
		case 8:
			return show(SettingsFragment.newInstance());
		case 9:
			return show(AboutFragment.newInstance());
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	private boolean show(Fragment fragment) {
		// replace drops whatever fragment the container holds, and the change is not put on the
		// back stack, so Back leaves the activity instead of returning to the earlier screen.
		getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
		return true;
	}
}
