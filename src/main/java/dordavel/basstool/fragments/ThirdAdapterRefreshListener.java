/*
 * On any update event, tells the third rate fragment's adapter to redraw, ignoring the event
 * value. The null check covers events that arrive before a setter has assigned an adapter.
 */
package dordavel.basstool.fragments;

import dordavel.basstool.listeners.OnUpdateListener;

class ThirdAdapterRefreshListener implements OnUpdateListener {
    final ThirdRateFragment fragment;

    ThirdAdapterRefreshListener(ThirdRateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(int data) {
        if (this.fragment.adapter != null) {
            this.fragment.adapter.notifyDataSetChanged();
        }

    }
}
