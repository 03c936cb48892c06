/*
 * Spins until App.getEqualizerItems() returns a list. It then posts an EqualizerSetterRunnable to
 * the activity's UI thread, which fills the fragment's list view.
 */
package dordavel.basstool.fragments;

import android.app.Activity;

import dordavel.basstool.App;

class EqualizerLoaderRunnable implements Runnable {
    final EqualizerFragment fragment;
    final Activity activity;

    EqualizerLoaderRunnable(EqualizerFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Wait until the items are loaded.
        while (App.getEqualizerItems() == null) {
            ;
        }

        this.activity.runOnUiThread(new EqualizerSetterRunnable(this));
    }
}
