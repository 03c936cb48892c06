/*
 * Adds nothing to AudioItemAdapter; the playlist list is bound and tapped the same way as the
 * others.
 */
package dordavel.basstool.adapters;

import java.util.ArrayList;

import dordavel.basstool.model.AudioItem;

/**
 * The list of playlists.
 */
public class PlaylistAdapter extends AudioItemAdapter {
    public PlaylistAdapter(ArrayList<AudioItem> items, int itemLayout) {
        super(items, itemLayout);
    }
}
