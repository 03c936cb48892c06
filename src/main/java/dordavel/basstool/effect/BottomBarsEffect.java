/*
 * Draws dataSize green bars side by side along the bottom of the given rectangle, each scaled from
 * its magnitude; EffectView redraws it every 36 ms.
 */
package dordavel.basstool.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * One bar a magnitude, standing on the bottom edge.
 */
public class BottomBarsEffect extends VisualEffect {
    private final Paint barPaint = new Paint();

    public BottomBarsEffect(Context context) {
        super(context);
        this.barPaint.setColor(Color.GREEN);
    }

    @Override
    public String getName() {
        return "BottomBars";
    }

    @Override
    public void draw(int x, int y, int width, int height, Canvas canvas, float[] audioData) {
        // Each magnitude gets an equal slot, and its bar fills 70% of it. For example, a width of
        // 320 with 32 magnitudes gives 10 px slots and 7 px bars.
        float slot = (float) width / this.dataSize;
        for (int i = 0; i < this.dataSize; ++i) {
            // at least 2 px, so silence still shows a floor
            float barHeight = Math.max(2.0F, Math.min(height, audioData[i] / 128.0F * height));
            float left = x + i * slot;
            canvas.drawRect(left, y + height - barHeight, left + slot * 0.7F, y + height, this.barPaint);
        }
    }

    @Override
    protected int getUpdateInterval() {
        return 36;
    }

    @Override
    public void readSettings() {
        // this effect has no options
    }
}
