/*
 * Checks that each of the EffectView's six effects draws differently and reacts to audio.
 * pictures() renders the view into a bitmap, hashes its pixels and clicks on to the next effect,
 * six times, giving one hash per effect in order. The test takes one silent round, starts the
 * first song, and reaches the Player's private visualizer field by reflection. It then feeds that
 * visualizer's shadow a fixed FFT pattern and takes a second round.
 */
package dordavel.basstool.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.audiofx.Visualizer;

import com.valnobex.music.bostt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowVisualizer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import dordavel.basstool.App;
import dordavel.basstool.Player;
import dordavel.basstool.TestLibrary;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisualizerTest {

    /** Draws the shown effect, taps on to the next, six times. */
    private static List<Integer> pictures(EffectView view) {
        List<Integer> pictures = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            // A hash of all the pixels stands in for the picture, so equal hashes mean equal
            // drawings for the comparisons below.
            pictures.add(Arrays.hashCode(pixels));
            view.performClick();
        }
        return pictures;
    }

    @Test
    public void eachOfTheSixEffectsDrawsThePlayersFftItsOwnWay() throws Exception {
        TestLibrary.addSongs();
        Activity activity = TestLibrary.start();
        EffectView view = activity.findViewById(R.id.visualizer);
        List<Integer> silent = pictures(view);
        App.selectItem(activity, App.getRateItems().get(0));
        // The visualizer field is private in Player, so it is read by reflection to reach its
        // Robolectric shadow.
        Field field = Player.class.getDeclaredField("visualizer");
        field.setAccessible(true);
        ShadowVisualizer visualizer = Shadow.extract(field.get(App.player));
        visualizer.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getFft(byte[] fft) {
                for (int i = 0; i < fft.length; i++) {
                    // The bytes cycle through 30 to 89 every 60 entries, so every magnitude is
                    // non-zero and varies.
                    fft[i] = (byte) (30 + i % 60);
                }
                return Visualizer.SUCCESS;
            }
        });
        // Triggers one capture, so the view draws from this FFT rather than from silence.
        visualizer.triggerDataCapture();
        List<Integer> loud = pictures(view);
        // Six distinct hashes mean that no two effects draw the same frame.
        assertEquals(6, new HashSet<>(loud).size());
        for (int i = 0; i < 6; i++) {
            // The rounds are compared position by position, which relies on six taps bringing the
            // view back to the effect it started on.
            assertNotEquals(silent.get(i), loud.get(i));
        }
    }
}
