package dordavel.basstool.fragments;

import android.os.Bundle;

import dordavel.basstool.adapters.AdapterF;

public class ProPresetFragment extends ListScreenFragment {
    static AdapterF adapter;

    @Override
    Runnable createLoader(Bundle savedInstanceState) {
        return new ProPresetLoaderRunnable(this, this.getActivity());
    }
}
