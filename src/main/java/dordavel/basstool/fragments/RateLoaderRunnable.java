/*
 * Spins until App.getThirdRateItems() returns a list, then posts a RateSetterRunnable to the
 * activity's UI thread, where the fragment's list is built.
 */
package dordavel.basstool.fragments;

import android.app.Activity;
import android.os.Bundle;

import dordavel.basstool.App;

class RateLoaderRunnable implements Runnable {
    final RateFragment fragment;
    final Activity activity;
    final Bundle savedState;

    RateLoaderRunnable(RateFragment fragment, Activity activity, Bundle savedState) {
        this.fragment = fragment;
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    public void run() {
        // Wait until the items are loaded.
        while (App.getThirdRateItems() == null) {
            ;
        }

        this.activity.runOnUiThread(new RateSetterRunnable(this));
    }
}
