/*
 * Adds nothing to AudioItemAdapter; the artist list shares its row binding and tap handling.
 */
package dordavel.basstool.adapters;

import java.util.ArrayList;

import dordavel.basstool.model.AudioItem;

/**
 * The list of artists.
 */
public class ArtistAdapter extends AudioItemAdapter {
    public ArtistAdapter(ArrayList<AudioItem> items, int itemLayout) {
        super(items, itemLayout);
    }
}
