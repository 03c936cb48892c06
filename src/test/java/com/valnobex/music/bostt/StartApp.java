/*
 * Launches the app through TestLibrary.start, then gives the window's decor view a fixed 480 by
 * 800 pixel size and draws it into an ARGB bitmap that is saved as PNG. Native graphics mode is
 * what lets the draw produce real pixels.
 */
package com.valnobex.music.bostt;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import dordavel.basstool.TestLibrary;

/**
 * The README's start command (not one of the tests): Robolectric, the app's host here, starts the
 * manifest's launcher activity as Android would, and its screen is written to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity activity = TestLibrary.start();
		View screen = activity.getWindow().getDecorView();
		// Measuring and then laying out the view is required before it is drawn; without these
		// steps the view has zero size and draws nothing.
		screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 480, 800);
		Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The target directory must already exist, or FileOutputStream throws
		// FileNotFoundException.
		try (OutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Started " + activity.getLocalClassName() + "; its screen is in target/screen.png");
	}
}
