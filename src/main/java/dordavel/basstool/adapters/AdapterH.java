package dordavel.basstool.adapters;

import android.support.v7.widget.RecyclerView;

/**
 * An item decoration that holds the spacing between rows.
 */
public class AdapterH extends RecyclerView.ItemDecoration {
    private final int spacing;

    public AdapterH(int spacing) {
        this.spacing = spacing;
    }
}
