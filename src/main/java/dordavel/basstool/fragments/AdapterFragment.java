/*
 * A list screen that starts an AdapterLoaderRunnable for itself and its activity, holds an
 * AlbumAdapter, and registers no refresh listener.
 */
package dordavel.basstool.fragments;

import android.os.Bundle;

import dordavel.basstool.adapters.AlbumAdapter;

public class AdapterFragment extends ListScreenFragment {
    AlbumAdapter adapter;

    @Override
    Runnable createLoader(Bundle savedInstanceState) {
        return new AdapterLoaderRunnable(this, this.getActivity());
    }
}
