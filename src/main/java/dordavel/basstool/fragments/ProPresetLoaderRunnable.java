/*
 * Spins until App.getProPresetItems() returns a list or the fragment's active flag turns false.
 * The list is checked again after the loop, so a list that arrives is still posted to the UI
 * thread; otherwise only a message is printed.
 */
package dordavel.basstool.fragments;

import android.app.Activity;

import dordavel.basstool.App;

class ProPresetLoaderRunnable implements Runnable {
    final ProPresetFragment fragment;
    final Activity activity;

    ProPresetLoaderRunnable(ProPresetFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Wait until the items are loaded or the fragment is no longer active.
        while (App.getProPresetItems() == null && this.fragment.active) {
            ;
        }

        if (App.getProPresetItems() != null) {
            this.activity.runOnUiThread(new ProPresetSetterRunnable(this));
        } else {
            System.out.println("Activity destroyed!");
        }

    }
}
