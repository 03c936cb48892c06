/*
 * Spins until App.getSecondRateItems() returns a list, then posts a SecondRateSetterRunnable to
 * the activity's UI thread, which builds the adapter from that list.
 */
package dordavel.basstool.fragments;

import android.app.Activity;
import android.os.Bundle;

import dordavel.basstool.App;

class SecondRateLoaderRunnable implements Runnable {
    final SecondRateFragment fragment;
    final Activity activity;
    final Bundle savedState;

    SecondRateLoaderRunnable(SecondRateFragment fragment, Activity activity, Bundle savedState) {
        this.fragment = fragment;
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    public void run() {
        // Wait until the items are loaded.
        while (App.getSecondRateItems() == null) {
            ;
        }

        this.activity.runOnUiThread(new SecondRateSetterRunnable(this));
    }
}
