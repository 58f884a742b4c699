/*
 * Static factories for PropertyValuesHolder objects that animate a view's translationX or
 * translationY by property name, to be combined in an ObjectAnimator.
 */
package unnamed;

import android.animation.PropertyValuesHolder;

public class TranslationHolders {
    /**
     * The private constructor keeps this holder of static factories from being instantiated.
     */
    private TranslationHolders() {
    }

    public static PropertyValuesHolder createTranslationXHolder(float... values) {
        // The property is found by name on the target, so values are pixel offsets from the view's
        // layout position; one value animates from the current offset to it.
        return PropertyValuesHolder.ofFloat("translationX", values);
    }

    public static PropertyValuesHolder createTranslationYHolder(float... values) {
        return PropertyValuesHolder.ofFloat("translationY", values);
    }
}
