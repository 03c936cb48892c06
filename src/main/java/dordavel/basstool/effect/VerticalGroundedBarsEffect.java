/*
 * Draws 18 mirrored vertical bars: each band has one bar rising from a baseline below the middle
 * of the area and one hanging from a baseline above it, both growing toward the center.
 * readSettings copies the stored options into fields. On each frame, draw converts those fields to
 * pixels, folds pairs of audio values into a band level and steps the kept bar heights toward it,
 * so the bars carry state from frame to frame.
 */
package dordavel.basstool.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import dordavel.basstool.util.InterpolateHelper;

public class VerticalGroundedBarsEffect extends VisualEffect {
    private final float gainFactor = 2.5F;
    private final int bandCount = 18;
    private final float minScale = 1.0F;
    private final float maxScale = 15.0F;
    private final float minSpacing = 0.0F;
    private final float maxSpacing = 12.0F;
    private int[] fillColors = new int[2];
    private float barWidth;
    private float borderWidth;
    private float sensitivity;
    private float horizontalPadding;
    private float damping;
    private boolean hueColor;
    private int[] center = new int[]{0, 0};
    private Paint fillPaint;
    private Paint borderPaint;
    /**
     * Holds the smoothed level of each band between frames. Only indexes 0 to 17 are written, so
     * dataSize must be at least 18.
     */
    private float[] barHeights;

    public VerticalGroundedBarsEffect(Context context) {
        super(context);
        this.fillPaint = new Paint();
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStrokeCap(Paint.Cap.SQUARE);
        this.borderPaint = new Paint();
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setStrokeCap(Paint.Cap.SQUARE);
        this.barHeights = new float[this.dataSize];
        // The options are registered before readSettings runs at the end of the constructor,
        // because it looks each one up by key.
        this.settings.addOptions(new FloatOption("KEY_SENSITIVITY", "Sensitivity", 1.0F, 0.0F, 10.0F), new FloatOption("KEY_BAR_WIDTH", "Bar Width", 5.0F, 1.0F, 16.0F), new FloatOption("KEY_BORDER_WIDTH", "Border Width", 0.0F, 0.0F, 12.0F), new ColorOption("KEY_FILL_COLOR", "Set Fill Color", Color.rgb(255, 128, 0)), new BoolOption("KEY_FILL_TYPE_BOOL", "Hue Gradient", true), new ColorOption("KEY_KEY_BORDER_COLOR", "Set Border Color", -1), new FloatOption("DAMPING", "Damping", 0.68F, 0.5F, 0.95F), new FloatOption("SCALE", "Horizontal Padding", 0.0F, 0.0F, 300.0F));
        this.settings.hide("KEY_SENSITIVITY");
        this.settings.hide("KEY_BORDER_WIDTH");
        this.settings.hide("KEY_FILL_TYPE_BOOL");
        this.settings.hide("KEY_KEY_BORDER_COLOR");
        readSettings();
    }

    @Override
    public String getName() {
        return "VerticalGroundedBars";
    }

    @Override
    public void draw(int x, int y, int width, int height, Canvas canvas, float[] audioData) {
        this.center[0] = width / 2 + x;
        this.center[1] = height / 2 + y;
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        // Widths and padding are stored in dp and turned into pixels here.
        float barWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.barWidth, metrics);
        float borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.borderWidth, metrics);
        // Padding is capped at width / 2.1 so that width - 2 * hp stays positive. For a width of
        // 1080 the cap is about 514 px, which leaves about 51 px for the bars.
        float hp = Math.min(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.horizontalPadding, metrics), width / 2.1F);
        this.fillPaint.setStrokeWidth(barWidth);
        this.borderPaint.setStrokeWidth(barWidth + borderWidth);
        this.borderPaint.setColor(this.fillColors[1]);
        float[] hsv = new float[]{0.0F, 1.0F, 1.0F};
        // Splits the padded width into 19 gaps for 18 bars, so bar i sits at (i + 1) * offset with
        // one gap left on each side. A width of 1080 with no padding gives an offset of 56 and
        // bars from x + 56 to x + 1008.
        int offset = (int) ((width - 2.0F * hp) / 19.0F);

        for (int i = 0; i < this.bandCount; ++i) {
            // Band i averages audioData[2i] and audioData[2i + 1], so audioData needs at least 36
            // values. Values of 20 and 40 at sensitivity 1 give 1 + 30 * 2.5 = 76, and a silent
            // band stays at minScale, which is 1.
            float scale = this.minScale + (audioData[i * 2] + audioData[i * 2 + 1]) / 2.0F * this.gainFactor * this.sensitivity;
            // The factor passed is 1 - damping: 0.32 at the default of 0.68. A higher damping
            // gives a smaller factor.
            this.barHeights[i] = InterpolateHelper.interpolate(this.barHeights[i], scale, 1.0F - this.damping);
            float h = (int) (height / 2.5D);
            float bx = (i + 1) * offset + (x + hp);
            // This is true only when borderWidth is above zero. The wider border stroke is drawn
            // first so that the fill drawn after it covers its middle, leaving borderWidth / 2
            // showing on each side.
            if (barWidth + borderWidth > barWidth) {
                canvas.drawLine(bx, this.center[1] + (int) h, bx, this.center[1] + (int) h - this.barHeights[i] / 2.0F, this.borderPaint);
                canvas.drawLine(bx, this.center[1] - (int) h, bx, this.center[1] - (int) h + this.barHeights[i] / 2.0F, this.borderPaint);
            }

            if (this.hueColor) {
                // Hue runs across the bands, so band 9 gets 180 degrees. Brightness is 0.3 plus
                // height / 100, so a bar of height 35 gets 0.65.
                hsv[0] = (float) i / this.bandCount * 360.0F;
                hsv[2] = this.barHeights[i] / 100.0F + 0.3F;
                this.fillPaint.setColor(Color.HSVToColor(hsv));
            } else {
                this.fillPaint.setColor(this.fillColors[0]);
            }

            canvas.drawLine(bx, this.center[1] + (int) h, bx, this.center[1] + (int) h - this.barHeights[i] / 2.0F, this.fillPaint);
            canvas.drawLine(bx, this.center[1] - (int) h, bx, this.center[1] - (int) h + this.barHeights[i] / 2.0F, this.fillPaint);
        }

    }

    @Override
    protected int getUpdateInterval() {
        return 36;
    }

    @Override
    public void readSettings() {
        this.settings.load();
        this.sensitivity = this.settings.getFloatOption("KEY_SENSITIVITY").value;
        this.damping = this.settings.getFloatOption("DAMPING").value;
        this.horizontalPadding = this.settings.getFloatOption("SCALE").value;
        this.fillColors[0] = this.settings.getColorOption("KEY_FILL_COLOR").value;
        this.fillColors[1] = this.settings.getColorOption("KEY_KEY_BORDER_COLOR").value;
        this.barWidth = this.settings.getFloatOption("KEY_BAR_WIDTH").value;
        this.borderWidth = this.settings.getFloatOption("KEY_BORDER_WIDTH").value;
        this.hueColor = this.settings.getBoolOption("KEY_FILL_TYPE_BOOL").value;
        // The hue gradient is always used; its option is hidden.
        this.hueColor = true;
    }

    /**
     * This choice holds only until the next readSettings call, which sets hueColor back to true.
     */
    public void setHueColor(boolean enabled) {
        this.hueColor = enabled;
    }
}
