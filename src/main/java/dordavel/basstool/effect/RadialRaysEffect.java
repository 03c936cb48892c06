/*
 * Draws a yellow ring at the centre whose radius is a fifth of the shorter side, with dataSize
 * rays spaced evenly around it. Ray 0 points right, and later rays run clockwise on screen because
 * y grows downward. EffectView redraws it every 40 ms.
 */
package dordavel.basstool.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Rays around a ring in the middle, each as long as its magnitude.
 */
public class RadialRaysEffect extends VisualEffect {
    private final Paint rayPaint = new Paint();

    public RadialRaysEffect(Context context) {
        super(context);
        this.rayPaint.setColor(Color.YELLOW);
        this.rayPaint.setAntiAlias(true);
        this.rayPaint.setStyle(Paint.Style.STROKE);
        this.rayPaint.setStrokeWidth(3.0F);
    }

    @Override
    public String getName() {
        return "RadialRays";
    }

    @Override
    public void draw(int x, int y, int width, int height, Canvas canvas, float[] audioData) {
        float cx = x + width / 2.0F;
        float cy = y + height / 2.0F;
        float ring = Math.min(width, height) / 5.0F;
        canvas.drawCircle(cx, cy, ring, this.rayPaint);
        for (int i = 0; i < this.dataSize; ++i) {
            // Each ray is a further 2π/dataSize along; with 32 magnitudes that is 11.25 degrees
            // apart.
            double angle = 2.0D * Math.PI * i / this.dataSize;
            // The length is magnitude/128 of the ring radius, capped at 1.5 times it. For example,
            // with a ring of 60, a magnitude of 64 gives 30 and 200 is capped at 90.
            float length = Math.min(ring * 1.5F, audioData[i] / 128.0F * ring);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            // Each ray starts on the ring and extends outward along the same direction.
            canvas.drawLine(cx + cos * ring, cy + sin * ring, cx + cos * (ring + length), cy + sin * (ring + length), this.rayPaint);
        }
    }

    @Override
    protected int getUpdateInterval() {
        return 40;
    }

    @Override
    public void readSettings() {
        // this effect has no options
    }
}
