/*
 * Wraps the default shared preferences as boolean flags; every getInstance call builds a new
 * wrapper over the same store.
 */
package dordavel.basstool.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * On / off flags in the app's default shared preferences; a flag never set is off.
 */
public class PrefsHelper {
    private final SharedPreferences prefs;

    private PrefsHelper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static PrefsHelper getInstance(Context context) {
        return new PrefsHelper(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public boolean isEnabled(String key) {
        return this.prefs.getBoolean(key, false);
    }

    public void setEnabled(String key, boolean enabled) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later isEnabled in the same process already sees the new value.
        this.prefs.edit().putBoolean(key, enabled).apply();
    }
}
