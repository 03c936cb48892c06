/*
 * Base class for visualizer effects: a subclass supplies a name, a frame drawer, a frame interval
 * and a readSettings hook, and registers typed options in its own Settings instance. Settings
 * keeps the options by key in insertion order, and load() asks each option to read its own type
 * from the default shared preferences. Every option falls back to its current value, so a
 * constructor default stays in force until a value is stored. The typed getters cast whatever is
 * stored under a key, so callers must know each option's type.
 */
package dordavel.basstool.effect;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.preference.PreferenceManager;

import java.util.LinkedHashMap;

/**
 * A visualizer effect: draws one frame of audio data (dataSize FFT magnitudes) into a rectangle.
 */
public abstract class VisualEffect {
    /** The length of the audio data that every effect gets. */
    public static final int DATA_SIZE = 64;
    protected final Context context;
    /**
     * All effects share the same length; SpectrumLineEffect reads audioData[0] to
     * audioData[dataSize - 1] and spaces its points by dataSize - 1.
     */
    protected final int dataSize = DATA_SIZE;
    protected final Settings settings = new Settings();

    public VisualEffect(Context context) {
        this.context = context;
    }

    public abstract String getName();

    public abstract void draw(int x, int y, int width, int height, Canvas canvas, float[] audioData);

    /** Milliseconds between two frames. */
    protected abstract int getUpdateInterval();

    public abstract void readSettings();

    /**
     * The effect's options; load() reads their stored values, keyed by the effect's name, and
     * keeps the defaults of those never stored.
     */
    public class Settings {
        /**
         * Adding a second option under an existing key replaces the first, but the key keeps its
         * original position in the iteration order.
         */
        private final LinkedHashMap<String, Option> options = new LinkedHashMap<>();

        public void addOptions(Option... added) {
            for (Option option : added) {
                this.options.put(option.key, option);
            }
        }

        /** Keeps the option off an options screen; its value is still read. */
        public void hide(String key) {
            // A key that was never added makes get return null, and this line then throws
            // NullPointerException.
            this.options.get(key).hidden = true;
        }

        public void load() {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(VisualEffect.this.context);
            for (Option option : this.options.values()) {
                // The stored key is the effect's getName() plus a dot plus the option key, for
                // example "SpectrumLine.color", so effects with different names keep separate
                // values; options added after load() keep their defaults until load() runs again.
                option.load(prefs, getName() + "." + option.key);
            }
        }

        public FloatOption getFloatOption(String key) {
            // An unknown key yields null, and a key holding another option type throws
            // ClassCastException; the same holds for the two getters below.
            return (FloatOption) this.options.get(key);
        }

        public ColorOption getColorOption(String key) {
            return (ColorOption) this.options.get(key);
        }

        public BoolOption getBoolOption(String key) {
            return (BoolOption) this.options.get(key);
        }
    }

    /** An effect option; its title (and a FloatOption's range) would label it on an options screen, which the app has not. */
    public abstract static class Option {
        public final String key;
        /**
         * Package-private and set only through Settings.hide.
         */
        boolean hidden;

        Option(String key, String title) {
            this.key = key;
        }

        abstract void load(SharedPreferences prefs, String prefKey);
    }

    public static class FloatOption extends Option {
        public float value;

        public FloatOption(String key, String title, float value, float min, float max) {
            super(key, title);
            this.value = value;
        }

        @Override
        void load(SharedPreferences prefs, String prefKey) {
            // Because the current value is the default, a key that was never stored leaves the
            // constructor value unchanged; a stored value of another type makes SharedPreferences
            // throw ClassCastException.
            this.value = prefs.getFloat(prefKey, this.value);
        }
    }

    public static class ColorOption extends Option {
        public int value;

        public ColorOption(String key, String title, int value) {
            super(key, title);
            this.value = value;
        }

        @Override
        void load(SharedPreferences prefs, String prefKey) {
            this.value = prefs.getInt(prefKey, this.value);
        }
    }

    public static class BoolOption extends Option {
        public boolean value;

        public BoolOption(String key, String title, boolean value) {
            super(key, title);
            this.value = value;
        }

        @Override
        void load(SharedPreferences prefs, String prefKey) {
            this.value = prefs.getBoolean(prefKey, this.value);
        }
    }
}
