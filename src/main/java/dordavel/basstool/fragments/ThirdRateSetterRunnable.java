/*
 * Builds the third rate list on the UI thread: an AudioItemAdapter over a shallow copy of
 * App.getThirdRateItems(), a listener that routes taps to App, and a vertical divider between
 * rows.
 */
package dordavel.basstool.fragments;

import android.support.v7.widget.DividerItemDecoration;

import com.valnobex.music.bostt.R;

import java.util.ArrayList;

import dordavel.basstool.App;
import dordavel.basstool.adapters.AudioItemAdapter;

class ThirdRateSetterRunnable implements Runnable {
    final ThirdRateLoaderRunnable loader;

    ThirdRateSetterRunnable(ThirdRateLoaderRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // Assigning the adapter before attaching it lets ThirdAdapterRefreshListener find it.
        // Before this point, that listener's null check skips refreshes.
        this.loader.fragment.adapter = new AudioItemAdapter((ArrayList) App.getThirdRateItems().clone(), R.layout.rs_layout_rate);
        this.loader.fragment.adapter.setOnItemSelectListener(new ThirdRateSelectListener(this));
        this.loader.fragment.listView.setAdapter(this.loader.fragment.adapter);
        this.loader.fragment.listView.addItemDecoration(new DividerItemDecoration(this.loader.activity, DividerItemDecoration.VERTICAL));
    }
}
