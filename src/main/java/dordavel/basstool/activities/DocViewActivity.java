/*
 * Builds its screen in code: a padded TextView inside a ScrollView, with the title and text taken
 * from the launching intent's extras. Callers must pass KEY_RESOURCE_ID, because the default 0
 * names no string resource.
 */
package dordavel.basstool.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows the string resource KEY_RESOURCE_ID under the title KEY_TITLE, scrollable.
 */
public class DocViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("dordavel.basstool.KEY_TITLE"));
        TextView text = new TextView(this);
        // 16 dp in pixels, for example 48 px at density 3.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(getIntent().getIntExtra("dordavel.basstool.KEY_RESOURCE_ID", 0));
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(text);
        setContentView(scrollView);
    }
}
