/*
 * Adds nothing to AudioItemAdapter; the genre list uses its row binding and tap handling
 * unchanged.
 */
package dordavel.basstool.adapters;

import java.util.ArrayList;

import dordavel.basstool.model.AudioItem;

/**
 * The list of genres.
 */
public class GenreAdapter extends AudioItemAdapter {
    public GenreAdapter(ArrayList<AudioItem> items, int itemLayout) {
        super(items, itemLayout);
    }
}
