/*
 * Callback that receives a Context and the AudioItem that was selected.
 */
package dordavel.basstool.listeners;

import android.content.Context;

import dordavel.basstool.model.AudioItem;

public interface OnItemSelectListener {
    void onItemSelected(Context context, AudioItem selectedItem);
}
