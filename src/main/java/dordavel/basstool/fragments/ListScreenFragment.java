/*
 * The order of steps in onCreateView matters: the list exists and active is true before the loader
 * thread starts, so the loader, which runs off the UI thread, can reach listView and see that the
 * screen is live. Every creation of the view starts a fresh loader thread, and the fragment keeps
 * no handle to that thread.
 */
package dordavel.basstool.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dordavel.basstool.App;
import dordavel.basstool.listeners.OnUpdateListener;

/**
 * A library list screen: builds its RecyclerView and starts its loader on a new thread; while the
 * view lives it is active and its refresh listener, if any, is registered with App.
 */
abstract class ListScreenFragment extends Fragment {
    RecyclerView listView;
    /**
     * Declared volatile because the loader thread reads it while the UI thread sets and clears it.
     */
    volatile boolean active;
    private OnUpdateListener refreshListener;

    abstract Runnable createLoader(Bundle savedInstanceState);

    /**
     * Subclasses without live updates keep this null, and then nothing is registered in
     * onCreateView.
     */
    OnUpdateListener createRefreshListener() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.listView = new RecyclerView(this.getActivity());
        this.listView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // Set before the loader starts, and cleared in onDestroyView before the view goes, so a
        // loader that checks it can tell whether its screen still exists.
        this.active = true;
        this.refreshListener = createRefreshListener();
        if (this.refreshListener != null) {
            App.addUpdateListener(this.refreshListener);
        }
        new Thread(createLoader(savedInstanceState)).start();
        return this.listView;
    }

    @Override
    public void onDestroyView() {
        this.active = false;
        // The field is passed as it is, and it is null for fragments that never registered a
        // listener.
        App.removeUpdateListener(this.refreshListener);
        super.onDestroyView();
    }
}
