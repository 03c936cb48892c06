/*
 * Builds the rate list on the UI thread: an AudioItemAdapter over a shallow copy of
 * App.getRateItems(), a listener that routes taps to App, and a vertical divider between rows.
 */
package dordavel.basstool.fragments;

import android.support.v7.widget.DividerItemDecoration;

import com.valnobex.music.bostt.R;

import java.util.ArrayList;

import dordavel.basstool.App;
import dordavel.basstool.adapters.AudioItemAdapter;

class RateSetterRunnable implements Runnable {
    final RateLoaderRunnable loader;

    RateSetterRunnable(RateLoaderRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // fragment.adapter is assigned before setAdapter, which lets AdapterRefreshListener find
        // it. Until then, that listener's null check skips refreshes.
        this.loader.fragment.adapter = new AudioItemAdapter((ArrayList) App.getRateItems().clone(), R.layout.rs_layout_rate);
        this.loader.fragment.adapter.setOnItemSelectListener(new RateSelectListener(this));
        this.loader.fragment.listView.setAdapter(this.loader.fragment.adapter);
        this.loader.fragment.listView.addItemDecoration(new DividerItemDecoration(this.loader.activity, DividerItemDecoration.VERTICAL));
    }
}
