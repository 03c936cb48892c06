/*
 * On the UI thread, assigns the mode fragment a GenreAdapter over a shallow copy of App's mode
 * items and shows it in the list view.
 */
package dordavel.basstool.fragments;

import com.valnobex.music.bostt.R;

import java.util.ArrayList;

import dordavel.basstool.App;
import dordavel.basstool.adapters.GenreAdapter;

class ModeSetterRunnable implements Runnable {
    final ModeLoaderRunnable loader;

    ModeSetterRunnable(ModeLoaderRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        this.loader.fragment.adapter = new GenreAdapter((ArrayList) App.getModeItems().clone(), R.layout.popup_mode);
        this.loader.fragment.listView.setAdapter(this.loader.fragment.adapter);
    }
}
