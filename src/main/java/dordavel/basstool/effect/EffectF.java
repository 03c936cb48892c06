package dordavel.basstool.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Two level meters across the rectangle: the lowest quarter of the magnitudes (bass) above the
 * rest (treble).
 */
public class EffectF extends VisualEffect {
    private final Paint meterPaint = new Paint();

    public EffectF(Context context) {
        super(context);
        this.meterPaint.setColor(Color.RED);
    }

    @Override
    public String getName() {
        return "LevelMeters";
    }

    @Override
    public void draw(int x, int y, int width, int height, Canvas canvas, float[] audioData) {
        int split = this.dataSize / 4;
        float bass = 0.0F;
        float treble = 0.0F;
        for (int i = 0; i < this.dataSize; ++i) {
            if (i < split) {
                bass += audioData[i] / split;
            } else {
                treble += audioData[i] / (this.dataSize - split);
            }
        }
        drawMeter(x, y + height / 5.0F, width, height / 5.0F, bass, canvas);
        drawMeter(x, y + height * 3.0F / 5.0F, width, height / 5.0F, treble, canvas);
    }

    private void drawMeter(int x, float top, int width, float thickness, float level, Canvas canvas) {
        // at least 4 px, so silence still shows where the meter is
        float length = Math.max(4.0F, Math.min(width, level / 128.0F * width));
        canvas.drawRect(x, top, x + length, top + thickness, this.meterPaint);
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
