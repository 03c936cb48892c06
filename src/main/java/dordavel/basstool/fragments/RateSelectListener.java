/*
 * On a tap, passes the item to App.selectItem. It then sets App's current list to a shallow copy
 * of the rate items, so later changes to the rate list do not reach the current list.
 */
package dordavel.basstool.fragments;

import android.content.Context;

import java.util.ArrayList;

import dordavel.basstool.App;
import dordavel.basstool.model.AudioItem;
import dordavel.basstool.listeners.OnItemSelectListener;

class RateSelectListener implements OnItemSelectListener {
    final RateSetterRunnable setter;

    RateSelectListener(RateSetterRunnable setter) {
        this.setter = setter;
    }

    @Override
    public void onItemSelected(Context context, AudioItem selectedItem) {
        App.selectItem(context, selectedItem);
        App.setCurrentList((ArrayList) App.getRateItems().clone());
    }
}
