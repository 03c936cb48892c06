/*
 * A list screen that starts a ProPresetLoaderRunnable for itself and its activity; its
 * PlaylistAdapter field is static, so all instances share one adapter.
 */
package dordavel.basstool.fragments;

import android.os.Bundle;

import dordavel.basstool.adapters.PlaylistAdapter;

public class ProPresetFragment extends ListScreenFragment {
    static PlaylistAdapter adapter;

    @Override
    Runnable createLoader(Bundle savedInstanceState) {
        return new ProPresetLoaderRunnable(this, this.getActivity());
    }
}
