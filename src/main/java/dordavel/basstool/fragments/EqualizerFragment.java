package dordavel.basstool.fragments;

import android.os.Bundle;

import dordavel.basstool.adapters.AdapterB;

public class EqualizerFragment extends ListScreenFragment {
    AdapterB adapter;

    @Override
    Runnable createLoader(Bundle savedInstanceState) {
        return new EqualizerLoaderRunnable(this, this.getActivity());
    }
}
