/*
 * Adds nothing to AudioItemAdapter; the album list is bound exactly as the base class binds rows.
 */
package dordavel.basstool.adapters;

import java.util.ArrayList;

import dordavel.basstool.model.AudioItem;

/**
 * The list of albums.
 */
public class AlbumAdapter extends AudioItemAdapter {
    public AlbumAdapter(ArrayList<AudioItem> items, int itemLayout) {
        super(items, itemLayout);
    }
}
