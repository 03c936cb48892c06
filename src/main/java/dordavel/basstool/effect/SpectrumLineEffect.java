/*
 * Draws one frame of dataSize magnitudes as a single cyan zigzag stroke across the rectangle. Each
 * point sits off the horizontal middle by an amount that grows with its magnitude, and the sign
 * alternates from point to point. The Paint is set up once in the constructor, while the Path is
 * reset and rebuilt on every draw call.
 */
package dordavel.basstool.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A line through all the magnitudes, mirrored about the middle of the rectangle.
 */
public class SpectrumLineEffect extends VisualEffect {
    private final Paint linePaint = new Paint();
    private final Path path = new Path();

    public SpectrumLineEffect(Context context) {
        super(context);
        this.linePaint.setColor(Color.CYAN);
        this.linePaint.setAntiAlias(true);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth(3.0F);
    }

    @Override
    public String getName() {
        return "SpectrumLine";
    }

    @Override
    public void draw(int x, int y, int width, int height, Canvas canvas, float[] audioData) {
        // Dividing by dataSize - 1 puts the last point exactly on the right edge, at x + width;
        // for example, width 630 with 64 points gives a step of 10.
        float step = (float) width / (this.dataSize - 1);
        float middle = y + height / 2.0F;
        this.path.reset();
        // The swing is magnitude / 256 of the height, capped at half the height, so any magnitude
        // of 128 or more reaches the cap; with height 200, a magnitude of 64 swings 50 px.
        for (int i = 0; i < this.dataSize; ++i) {
            // every other point swings up, the others down
            float swing = Math.min(height / 2.0F, audioData[i] / 256.0F * height) * (i % 2 == 0 ? -1 : 1);
            // The first point opens the path with moveTo, so the stroke starts there rather than
            // being drawn in from the path's origin.
            if (i == 0) {
                this.path.moveTo(x, middle + swing);
            } else {
                this.path.lineTo(x + i * step, middle + swing);
            }
        }
        canvas.drawPath(this.path, this.linePaint);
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
