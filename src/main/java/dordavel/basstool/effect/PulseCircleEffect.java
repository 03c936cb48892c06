/*
 * Averages all the magnitudes and draws one magenta disc at the centre of the rectangle;
 * EffectView redraws it every 50 ms.
 */
package dordavel.basstool.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A disc in the middle whose radius follows the mean level.
 */
public class PulseCircleEffect extends VisualEffect {
    private final Paint discPaint = new Paint();

    public PulseCircleEffect(Context context) {
        super(context);
        this.discPaint.setColor(Color.MAGENTA);
        this.discPaint.setAntiAlias(true);
    }

    @Override
    public String getName() {
        return "PulseCircle";
    }

    @Override
    public void draw(int x, int y, int width, int height, Canvas canvas, float[] audioData) {
        float sum = 0.0F;
        for (int i = 0; i < this.dataSize; ++i) {
            sum += audioData[i];
        }
        float maxRadius = Math.min(width, height) / 2.0F;
        // The radius is a quarter of the maximum plus mean/64 of it, capped at the maximum. For
        // example, a 400 by 300 rectangle gives a maximum of 150: silence gives 37.5, a mean of 32
        // gives 112.5, and 48 or more gives 150.
        float radius = Math.min(maxRadius, maxRadius / 4.0F + sum / this.dataSize / 64.0F * maxRadius);
        canvas.drawCircle(x + width / 2.0F, y + height / 2.0F, radius, this.discPaint);
    }

    @Override
    protected int getUpdateInterval() {
        return 50;
    }

    @Override
    public void readSettings() {
        // this effect has no options
    }
}
