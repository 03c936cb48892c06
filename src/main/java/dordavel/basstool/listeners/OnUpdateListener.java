/*
 * A single-method callback carrying one int; App adds and removes these listeners.
 */
package dordavel.basstool.listeners;

/**
 * Told when the playing song changes; data is its index in the current list.
 */
public interface OnUpdateListener {
    void onEvent(int data);
}
