/*
 * Spins until App.getAdapterItems() returns a list. It then posts an AdapterSetterRunnable to the
 * activity's UI thread, which builds the fragment's adapter from that list.
 */
package dordavel.basstool.fragments;

import android.app.Activity;

import dordavel.basstool.App;

class AdapterLoaderRunnable implements Runnable {
    final AdapterFragment fragment;
    final Activity activity;

    AdapterLoaderRunnable(AdapterFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Wait until the items are loaded.
        while (App.getAdapterItems() == null) {
            ;
        }

        this.activity.runOnUiThread(new AdapterSetterRunnable(this));
    }
}
