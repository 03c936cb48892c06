/*
 * On any update event, tells the second rate fragment's adapter to redraw, ignoring the event
 * value. The null check covers the time before a setter has assigned an adapter.
 */
package dordavel.basstool.fragments;

import dordavel.basstool.listeners.OnUpdateListener;

class SecondAdapterRefreshListener implements OnUpdateListener {
    final SecondRateFragment fragment;

    SecondAdapterRefreshListener(SecondRateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(int data) {
        if (this.fragment.adapter != null) {
            this.fragment.adapter.notifyDataSetChanged();
        }

    }
}
