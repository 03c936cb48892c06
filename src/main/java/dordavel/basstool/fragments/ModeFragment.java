package dordavel.basstool.fragments;

import android.os.Bundle;

import dordavel.basstool.adapters.AdapterE;

public class ModeFragment extends ListScreenFragment {
    AdapterE adapter;

    @Override
    Runnable createLoader(Bundle savedInstanceState) {
        return new ModeLoaderRunnable(this, this.getActivity());
    }
}
