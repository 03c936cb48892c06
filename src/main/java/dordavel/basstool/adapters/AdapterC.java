package dordavel.basstool.adapters;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * A divider between list rows.
 */
public class AdapterC extends DividerItemDecoration {
    public AdapterC(Context context, int orientation) {
        super(context, orientation);
    }
}
