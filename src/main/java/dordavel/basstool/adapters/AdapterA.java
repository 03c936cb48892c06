package dordavel.basstool.adapters;

import java.util.ArrayList;

import dordavel.basstool.model.AudioItem;

/**
 * The list of albums.
 */
public class AdapterA extends AdapterG {
    public AdapterA(ArrayList<AudioItem> items, int itemLayout) {
        super(items, itemLayout);
    }
}
