/*
 * Keeps the spacing given at construction in a final field, set once and never changed afterwards.
 */
package dordavel.basstool.adapters;

import android.support.v7.widget.RecyclerView;

/**
 * An item decoration that holds the spacing between rows.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }
}
