/*
 * The constructor takes the effects from EffectFactory and selects the first non-null one. Each
 * onDraw draws it with the player's latest magnitudes, or zeros, and schedules the next redraw
 * after that effect's interval, so the view keeps redrawing itself. A tap moves to the next effect
 * and redraws at once.
 */
package dordavel.basstool.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import dordavel.basstool.App;

/**
 * Draws the current effect with the player's latest audio data (silence before there is any),
 * every getUpdateInterval() ms; a tap shows the next effect.
 */
public class EffectView extends View implements View.OnClickListener {
    private final VisualEffect[] effects;
    private final float[] silence = new float[VisualEffect.DATA_SIZE];
    /**
     * Starting at -1 makes the first showNext land on index 0.
     */
    private int current = -1;

    public EffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.effects = EffectFactory.createEffects(context);
        showNext();
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        showNext();
        invalidate();
    }

    /** Steps to the next effect, past any that could not be made. */
    private void showNext() {
        // EffectFactory must return at least one non-null effect, or this loop never ends.
        do {
            // The index wraps: with 4 effects, index 3 goes to 0.
            this.current = (this.current + 1) % this.effects.length;
        } while (this.effects[this.current] == null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float[] audioData = App.player == null ? null : App.player.getAudioData();
        VisualEffect effect = this.effects[this.current];
        // Zeros stand in for missing data, so every effect always receives dataSize values.
        effect.draw(0, 0, getWidth(), getHeight(), canvas, audioData == null ? this.silence : audioData);
        postInvalidateDelayed(effect.getUpdateInterval());
    }
}
