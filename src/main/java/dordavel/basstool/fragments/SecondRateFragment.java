/*
 * A list screen whose SecondRateLoaderRunnable also receives the saved state, and whose
 * SecondAdapterRefreshListener is registered with App for as long as its view lives.
 */
package dordavel.basstool.fragments;

import android.os.Bundle;

import dordavel.basstool.adapters.AudioItemAdapter;
import dordavel.basstool.listeners.OnUpdateListener;

public class SecondRateFragment extends ListScreenFragment {
    AudioItemAdapter adapter;

    @Override
    Runnable createLoader(Bundle savedInstanceState) {
        return new SecondRateLoaderRunnable(this, this.getActivity(), savedInstanceState);
    }

    @Override
    OnUpdateListener createRefreshListener() {
        return new SecondAdapterRefreshListener(this);
    }
}
