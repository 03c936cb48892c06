/*
 * On the UI thread, builds a PlaylistAdapter over a shallow copy of App's preset items and
 * attaches it to the fragment's list view.
 */
package dordavel.basstool.fragments;

import com.valnobex.music.bostt.R;

import java.util.ArrayList;

import dordavel.basstool.App;
import dordavel.basstool.adapters.PlaylistAdapter;

class ProPresetSetterRunnable implements Runnable {
    final ProPresetLoaderRunnable loader;

    ProPresetSetterRunnable(ProPresetLoaderRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // adapter is a static field of ProPresetFragment, so each run of this setter replaces it
        // for every instance.
        ProPresetFragment.adapter = new PlaylistAdapter((ArrayList) App.getProPresetItems().clone(), R.layout.rs_layout_pro);
        this.loader.fragment.listView.setAdapter(ProPresetFragment.adapter);
    }
}
