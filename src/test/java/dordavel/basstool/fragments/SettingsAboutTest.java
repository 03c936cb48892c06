/*
 * Robolectric tests drive the settings and about screens through the running activity and check
 * what their controls store in App.prefs, what toasts they raise and which intents they start.
 * Each test gets a fresh activity from start(), and open() hands back the view of whatever
 * fragment then sits in R.id.container. The visualizer mode key is shared by the first two tests,
 * which expect it to hold 1 or 0 depending on whether the Visualizer can be enabled.
 */
package dordavel.basstool.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.audiofx.Visualizer;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnobex.music.bostt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVisualizer;

import java.util.Calendar;

import dordavel.basstool.App;
import dordavel.basstool.TestLibrary;
import dordavel.basstool.activities.DocViewActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsAboutTest {
    private static final String MODE = "dordavel.basstool.KEY_VISUALIZER_MODE";
    private Activity activity;

    /** A device whose Visualizer cannot be enabled. */
    @Implements(Visualizer.class)
    public static class UnsupportedVisualizer extends ShadowVisualizer {
        @Implementation
        @Override
        protected int native_setEnabled(boolean enabled) {
            return Visualizer.ERROR;
        }
    }

    /**
     * Songs are added before the activity starts, and the first rate item is selected, so that
     * each test begins from this same library and activity state.
     */
    @Before
    public void start() throws Exception {
        TestLibrary.addSongs();
        this.activity = TestLibrary.start();
        App.selectItem(this.activity, App.getRateItems().get(0));
    }

    /**
     * The fragment is looked up after TestLibrary.open returns, so it is the one that call placed
     * in R.id.container, not an earlier one.
     */
    private View open(int menuItem) throws Exception {
        TestLibrary.open(this.activity, menuItem);
        return this.activity.getFragmentManager().findFragmentById(R.id.container).getView();
    }

    @Test
    @Config(shadows = UnsupportedVisualizer.class)
    public void visualizerSwitchFallsBackWithAToastWhereItCannotBeMade() throws Exception {
        SwitchCompat visualizer = open(8).findViewById(R.id.text);
        visualizer.performClick();
        // The default passed here is 0, so reading back 1 proves the fallback value was actually
        // written.
        assertEquals(1, App.prefs.getInt(MODE, 0));
        assertFalse(visualizer.isChecked());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("It looks like your device doesn't support"));
    }

    @Test
    public void settingsStoreBothSwitchesSetTheVisualizerUpAndTheTitleRowOpensTheStorePage() throws Exception {
        View settings = open(8);
        SwitchCompat visualizer = settings.findViewById(R.id.text);
        assertFalse(visualizer.isChecked());
        visualizer.performClick();
        // Here the default is 1, so a result of 0 can only come from a stored write, the opposite
        // of the unsupported case.
        assertEquals(0, App.prefs.getInt(MODE, 1));
        assertTrue(visualizer.isChecked());
        // Enabling succeeds on the standard shadow, so no toast may have been shown.
        assertNull(ShadowToast.getLatestToast());
        SwitchCompat rewind = settings.findViewById(R.id.rewind);
        assertTrue(rewind.isChecked());
        rewind.performClick();
        // The default is true, so reading false proves the click stored the switch's new state.
        assertFalse(App.prefs.getBoolean("dordavel.basstool.KEY_REWIND_FIRST", true));
        settings.findViewById(R.id.title_template).performClick();
        Intent store = shadowOf(this.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.valnobex.music.bostt", store.getDataString());
        // A fresh open of the about screen leaves this view GONE (see the next test), so VISIBLE
        // here shows that the earlier title row click changes what the about screen shows.
        assertEquals(View.VISIBLE, open(9).findViewById(R.id.rightSideWebFolder).getVisibility());
    }

    @Test
    public void aboutShowsYearAndVersionAndOpensShareAndLicence() throws Exception {
        View about = open(9);
        // The year is read at run time, so the expected text follows the clock instead of a fixed
        // year.
        assertEquals("\u00a9 " + Calendar.getInstance().get(Calendar.YEAR), ((TextView) about.findViewById(R.id.bottomRightButtons)).getText());
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.bottomLeftButtons)).getText());
        assertEquals(View.GONE, about.findViewById(R.id.rightSideWebFolder).getVisibility());
        about.findViewById(R.id.simpleMediaNotification).performClick();
        Intent chooser = shadowOf(this.activity).getNextStartedActivity();
        // The started intent is a chooser, so the share intent itself is read from its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        about.findViewById(R.id.textLine).performClick();
        // Robolectric only records started intents, so the test builds DocViewActivity from the
        // recorded intent and sets it up itself.
        Activity licence = Robolectric.buildActivity(DocViewActivity.class, shadowOf(this.activity).getNextStartedActivity()).setup().get();
        assertEquals("Apache Licence v2", licence.getTitle());
        // The text is reached by position: the first child of the content view, then that child's
        // own first child.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) licence.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) scroll.getChildAt(0)).getText().toString().contains("http://www.apache.org/licenses/LICENSE-2.0"));
    }
}
