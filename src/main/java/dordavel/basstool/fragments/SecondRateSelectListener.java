/*
 * On a tap, only passes the item to App.selectItem. Unlike the rate and third lists' listeners, it
 * leaves App's current list as it was.
 */
package dordavel.basstool.fragments;

import android.content.Context;

import dordavel.basstool.App;
import dordavel.basstool.model.AudioItem;
import dordavel.basstool.listeners.OnItemSelectListener;

class SecondRateSelectListener implements OnItemSelectListener {
    final SecondRateSetterRunnable setter;

    SecondRateSelectListener(SecondRateSetterRunnable setter) {
        this.setter = setter;
    }

    @Override
    public void onItemSelected(Context context, AudioItem selectedItem) {
        App.selectItem(context, selectedItem);
    }
}
