/*
 * Spins until App.getModeItems() returns a list or the fragment's active flag turns false. A
 * ModeSetterRunnable is posted to the UI thread only if a list exists after the wait; otherwise a
 * message is printed.
 */
package dordavel.basstool.fragments;

import android.app.Activity;

import dordavel.basstool.App;

class ModeLoaderRunnable implements Runnable {
    final ModeFragment fragment;
    final Activity activity;

    ModeLoaderRunnable(ModeFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Wait until the items are loaded or the fragment is no longer active.
        while (App.getModeItems() == null && this.fragment.active) {
            ;
        }

        if (App.getModeItems() != null) {
            this.activity.runOnUiThread(new ModeSetterRunnable(this));
        } else {
            System.out.println("Activity destroyed!");
        }

    }
}
