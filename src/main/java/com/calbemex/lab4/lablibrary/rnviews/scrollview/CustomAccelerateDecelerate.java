/*
 * Half-cosine easing curve: 0 maps to 0, 0.5 to 0.5 and 1 to 1, slow at both ends.
 */
package com.calbemex.lab4.lablibrary.rnviews.scrollview;

import android.view.animation.Interpolator;

public class CustomAccelerateDecelerate implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0f + 0.5f);
    }
}
