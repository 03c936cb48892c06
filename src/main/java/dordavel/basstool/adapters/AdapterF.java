package dordavel.basstool.adapters;

import java.util.ArrayList;

import dordavel.basstool.model.AudioItem;

/**
 * The list of playlists.
 */
public class AdapterF extends AdapterG {
    public AdapterF(ArrayList<AudioItem> items, int itemLayout) {
        super(items, itemLayout);
    }
}
