/*
 * Linear interpolation: a fraction of 0 gives from, 1 gives to, and 0.5 between 10 and 20 gives
 * 15.
 */
package dordavel.basstool.util;

public class InterpolateHelper {
    public static float interpolate(float from, float to, float fraction) {
        return from + (to - from) * fraction;
    }
}
