/*
 * Spins until App.getThirdRateItems() returns a list, then posts a ThirdRateSetterRunnable to the
 * activity's UI thread, which builds the adapter from that same list.
 */
package dordavel.basstool.fragments;

import android.app.Activity;
import android.os.Bundle;

import dordavel.basstool.App;

class ThirdRateLoaderRunnable implements Runnable {
    final ThirdRateFragment fragment;
    final Activity activity;
    final Bundle savedState;

    ThirdRateLoaderRunnable(ThirdRateFragment fragment, Activity activity, Bundle savedState) {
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

        this.activity.runOnUiThread(new ThirdRateSetterRunnable(this));
    }
}
