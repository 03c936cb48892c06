/*
 * Runs on the UI thread once the loader has seen the items. It gives the fragment an AlbumAdapter
 * over a copy of App's list and attaches that adapter to the list view.
 */
package dordavel.basstool.fragments;

import com.valnobex.music.bostt.R;

import java.util.ArrayList;

import dordavel.basstool.App;
import dordavel.basstool.adapters.AlbumAdapter;
import dordavel.basstool.adapters.SpacingItemDecoration;

class AdapterSetterRunnable implements Runnable {
    final AdapterLoaderRunnable loader;

    AdapterSetterRunnable(AdapterLoaderRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // The clone is a shallow copy, so items added to or removed from App's list afterwards do
        // not change the adapter's list.
        this.loader.fragment.adapter = new AlbumAdapter((ArrayList) App.getAdapterItems().clone(), R.layout.notification_template_part_time);
        this.loader.fragment.listView.setAdapter(this.loader.fragment.adapter);
        new SpacingItemDecoration(this.loader.activity.getResources().getDimensionPixelSize(R.dimen.list_item_spacing));
    }
}
