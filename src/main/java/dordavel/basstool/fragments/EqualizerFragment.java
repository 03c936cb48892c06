/*
 * A list screen that starts an EqualizerLoaderRunnable for itself and its activity, holds an
 * ArtistAdapter, and registers no refresh listener.
 */
package dordavel.basstool.fragments;

import android.os.Bundle;

import dordavel.basstool.adapters.ArtistAdapter;

public class EqualizerFragment extends ListScreenFragment {
    ArtistAdapter adapter;

    @Override
    Runnable createLoader(Bundle savedInstanceState) {
        return new EqualizerLoaderRunnable(this, this.getActivity());
    }
}
