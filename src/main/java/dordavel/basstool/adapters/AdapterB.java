package dordavel.basstool.adapters;

import java.util.ArrayList;

import dordavel.basstool.model.AudioItem;

/**
 * The list of artists.
 */
public class AdapterB extends AdapterG {
    public AdapterB(ArrayList<AudioItem> items, int itemLayout) {
        super(items, itemLayout);
    }
}
