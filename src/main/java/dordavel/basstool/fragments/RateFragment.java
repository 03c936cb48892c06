/*
 * A list screen whose RateLoaderRunnable also receives the saved state, and whose
 * AdapterRefreshListener is registered with App for as long as its view lives.
 */
package dordavel.basstool.fragments;

import android.os.Bundle;

import dordavel.basstool.adapters.AudioItemAdapter;
import dordavel.basstool.listeners.OnUpdateListener;

public class RateFragment extends ListScreenFragment {
    AudioItemAdapter adapter;

    @Override
    Runnable createLoader(Bundle savedInstanceState) {
        return new RateLoaderRunnable(this, this.getActivity(), savedInstanceState);
    }

    @Override
    OnUpdateListener createRefreshListener() {
        return new AdapterRefreshListener(this);
    }
}
