/*
 * Draws BAR_COUNT white bars. While the animating flag is set, each draw schedules another 50 ms
 * later, so every bar follows a sine of the uptime clock; stopBars ends that loop at the next
 * draw.
 */
package com.valnobex.music.bostt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A few bars that move while animateBars() is in force, until stopBars().
 */
public class EqualizerView extends View {
	private static final int BAR_COUNT = 3;
	private final Paint paint = new Paint();
	private boolean animating;

	public EqualizerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.WHITE);
	}

	public void animateBars() {
		animating = true;
		invalidate();
	}

	public void stopBars() {
		animating = false;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Bars and gaps share the width equally: 3 bars need 5 slots, so a 100 px view gives 20 px
		// bars starting at 0, 40 and 80.
		float barWidth = getWidth() / (BAR_COUNT * 2f - 1);
		long time = SystemClock.uptimeMillis();
		for (int i = 0; i < BAR_COUNT; i++) {
			// each bar swings at its own speed; a stopped bar rests at a third of the height
			float level = animating ? (float) (0.55 + 0.45 * Math.sin(time / (90.0 + 40 * i) + i)) : 0.33f;
			float left = 2 * i * barWidth;
			canvas.drawRect(left, getHeight() * (1 - level), left + barWidth, getHeight(), paint);
		}
		if (animating) {
			postInvalidateDelayed(50);
		}
	}
}
