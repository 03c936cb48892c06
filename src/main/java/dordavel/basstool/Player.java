/*
 * Wraps the single MediaPlayer that App.selectItem creates, together with a Visualizer attached to
 * it. play resets and synchronously prepares the item, starts it and rebuilds the visualizer. The
 * visualizer's FFT callback turns each capture into DATA_SIZE magnitudes, stored in audioData for
 * EffectView to read. next and previous move around Constant.positionInAlbum by going back through
 * App.selectItem, so the playing item and the listeners stay in step.
 */
package dordavel.basstool;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;

import com.valnobex.music.bostt.constant.Constant;

import java.io.IOException;
import java.util.ArrayList;

import dordavel.basstool.effect.VisualEffect;
import dordavel.basstool.model.AudioItem;

/**
 * Plays the songs of the current list and captures the FFT of what it plays for the visualizer.
 */
public class Player implements Visualizer.OnDataCaptureListener {
    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private Visualizer visualizer;
    /**
     * Written on the capture callback and read when views draw; each capture stores a new array,
     * so a reader never sees one half filled.
     */
    private volatile float[] audioData;

    Player(Context context) {
        this.context = context;
    }

    public void play(AudioItem item) {
        // reset returns the player to its idle state from any state, which setDataSource requires.
        this.mediaPlayer.reset();
        try {
            this.mediaPlayer.setDataSource(this.context, item.getUri());
            this.mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            // On failure nothing starts, and the previous visualizer is kept.
            return;
        }
        this.mediaPlayer.start();
        // A new Visualizer is made for every play; setupVisualizer releases the old one first.
        setupVisualizer();
    }

    public void next() {
        step(1);
    }

    /** With rewind-first on, a song that has played more than 3 s starts again first. */
    public void previous() {
        // The setting defaults to on. For example, pressing previous at 10 s restarts the song,
        // while at 2.5 s it goes to the song before.
        if (App.prefs.getBoolean("dordavel.basstool.KEY_REWIND_FIRST", true) && this.mediaPlayer.getCurrentPosition() > 3000) {
            this.mediaPlayer.seekTo(0);
        } else {
            step(-1);
        }
    }

    private void step(int delta) {
        ArrayList list = Constant.mListSongPlaylist;
        // With an empty list, nothing happens.
        if (!list.isEmpty()) {
            int size = list.size();
            // Java's % keeps the sign of the dividend, so adding size wraps backwards. For
            // example, position 0, delta -1 and size 5 give (-1 + 5) % 5 = 4, the last song.
            App.selectItem(this.context, (AudioItem) list.get(((Constant.positionInAlbum + delta) % size + size) % size));
        }
    }

    /** Mode 1 (the default) visualizes this player's audio, mode 0 the whole output mix. */
    public boolean setupVisualizer() {
        // If the preference is unset, mode 1 is used.
        return setupVisualizer(App.prefs.getInt("dordavel.basstool.KEY_VISUALIZER_MODE", 1));
    }

    public void resetVisualizer() {
        // Always uses mode 1, whatever the preference says.
        setupVisualizer(1);
    }

    private boolean setupVisualizer(int mode) {
        if (this.visualizer != null) {
            // Only one visualizer is held at a time; the old native effect is released before a
            // new one is made.
            this.visualizer.release();
            this.visualizer = null;
        }
        try {
            // Session 0 attaches to the whole output mix. Creation throws if the RECORD_AUDIO
            // permission or the effect is unavailable, and the catch below turns that into false.
            Visualizer created = new Visualizer(mode == 0 ? 0 : this.mediaPlayer.getAudioSessionId());
            // two bytes (real, imaginary) for each magnitude; 128 is the smallest size Android takes
            created.setCaptureSize(2 * VisualEffect.DATA_SIZE);
            // Captures at half the maximum rate; waveform is off and FFT is on, so only
            // onFftDataCapture is called.
            created.setDataCaptureListener(this, Visualizer.getMaxCaptureRate() / 2, false, true);
            // If enabling fails, the new visualizer is released and the field stays null.
            if (created.setEnabled(true) != Visualizer.SUCCESS) {
                created.release();
                return false;
            }
            this.visualizer = created;
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The latest FFT magnitudes, VisualEffect.DATA_SIZE of them; null before the first capture. */
    public float[] getAudioData() {
        return this.audioData;
    }

    @Override
    public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
    }

    @Override
    public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
        float[] magnitudes = new float[VisualEffect.DATA_SIZE];
        // Each magnitude is the length of one signed byte pair, for example bytes 3 and 4 give 5,
        // so values run up to about 181. A shorter capture leaves the remaining entries at 0.
        for (int i = 0; i < magnitudes.length && 2 * i + 1 < fft.length; i++) {
            magnitudes[i] = (float) Math.hypot(fft[2 * i], fft[2 * i + 1]);
        }
        this.audioData = magnitudes;
    }
}
