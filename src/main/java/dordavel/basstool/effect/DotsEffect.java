/*
 * Draws one red dot of radius 3 for each magnitude, centred in equal columns across the rectangle,
 * with its height above the bottom set by the magnitude; EffectView redraws it every 60 ms.
 */
package dordavel.basstool.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A dot for each magnitude, as high as the magnitude.
 */
public class DotsEffect extends VisualEffect {
    private final Paint dotPaint = new Paint();

    public DotsEffect(Context context) {
        super(context);
        this.dotPaint.setColor(Color.RED);
        this.dotPaint.setAntiAlias(true);
    }

    @Override
    public String getName() {
        return "Dots";
    }

    @Override
    public void draw(int x, int y, int width, int height, Canvas canvas, float[] audioData) {
        for (int i = 0; i < this.dataSize; ++i) {
            // A magnitude of 128 reaches the top and larger ones are capped; for example, 32 at a
            // height of 200 puts the dot 50 px above the bottom.
            float level = Math.min(height, audioData[i] / 128.0F * height);
            // Dots sit at column centres: a width of 320 with 32 magnitudes puts dot 0 at x 5 and
            // dot 1 at x 15.
            canvas.drawCircle(x + (i + 0.5F) * width / this.dataSize, y + height - level, 3.0F, this.dotPaint);
        }
    }

    @Override
    protected int getUpdateInterval() {
        return 60;
    }

    @Override
    public void readSettings() {
        // this effect has no options
    }
}
