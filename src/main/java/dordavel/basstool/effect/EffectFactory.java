/*
 * Builds one instance of each effect class in effectClasses, in array order, by calling through
 * reflection the constructor that takes a Context. If a class fails to construct, its stack trace
 * is printed and a null stays at its index in the returned array.
 */
package dordavel.basstool.effect;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;

public class EffectFactory {
    /**
     * Array order fixes each effect's index in createEffects' result. Every class listed needs a
     * constructor that takes a single Context.
     */
    private static Class<? extends VisualEffect>[] effectClasses = new Class[]{RadialRaysEffect.class, PulseCircleEffect.class, BottomBarsEffect.class, DotsEffect.class, VerticalGroundedBarsEffect.class, SpectrumLineEffect.class};

    public static VisualEffect[] createEffects(Context context) {
        VisualEffect[] effects = new VisualEffect[effectClasses.length];

        for (int i = 0; i < effects.length; ++i) {
            try {
                effects[i] = effectClasses[i].getDeclaredConstructor(Context.class).newInstance(context);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }

        return effects;
    }
}
