package dordavel.basstool.fragments;

import android.app.Activity;

import dordavel.basstool.App;

class EqualizerLoaderRunnable implements Runnable {
    final EqualizerFragment fragment;
    final Activity activity;

    EqualizerLoaderRunnable(EqualizerFragment eqFragment, Activity activity) {
        this.fragment = eqFragment;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Wait until the items are loaded.
        while (App.getEqualizerItems() == null) {
            ;
        }

        // The adapter is installed on the UI thread.
        this.activity.runOnUiThread(new EqualizerSetterRunnable(this));
    }
}
