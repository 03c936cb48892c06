package dordavel.basstool.fragments;

import android.os.Bundle;

import dordavel.basstool.adapters.AdapterA;

public class AdapterFragment extends ListScreenFragment {
    AdapterA adapter;

    @Override
    Runnable createLoader(Bundle savedInstanceState) {
        return new AdapterLoaderRunnable(this, this.getActivity());
    }
}
