/*
 * Runs on the UI thread after the loader has seen the items. It gives the fragment an
 * ArtistAdapter over a shallow copy of App's list, so later changes to App's list stay out of the
 * adapter.
 */
package dordavel.basstool.fragments;

import android.support.v7.widget.DividerItemDecoration;

import com.valnobex.music.bostt.R;

import java.util.ArrayList;

import dordavel.basstool.App;
import dordavel.basstool.adapters.ArtistAdapter;

class EqualizerSetterRunnable implements Runnable {
    final EqualizerLoaderRunnable loader;

    EqualizerSetterRunnable(EqualizerLoaderRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        this.loader.fragment.adapter = new ArtistAdapter((ArrayList) App.getEqualizerItems().clone(), R.layout.popup_equalizer);
        this.loader.fragment.listView.setAdapter(this.loader.fragment.adapter);
        new DividerItemDecoration(this.loader.activity, DividerItemDecoration.VERTICAL);
    }
}
