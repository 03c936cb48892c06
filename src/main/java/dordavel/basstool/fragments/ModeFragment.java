/*
 * A list screen that starts a ModeLoaderRunnable for itself and its activity, holds a
 * GenreAdapter, and registers no refresh listener.
 */
package dordavel.basstool.fragments;

import android.os.Bundle;

import dordavel.basstool.adapters.GenreAdapter;

public class ModeFragment extends ListScreenFragment {
    GenreAdapter adapter;

    @Override
    Runnable createLoader(Bundle savedInstanceState) {
        return new ModeLoaderRunnable(this, this.getActivity());
    }
}
