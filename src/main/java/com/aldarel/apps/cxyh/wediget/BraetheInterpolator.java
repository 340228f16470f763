package com.aldarel.apps.cxyh.wediget;

import android.view.animation.Interpolator;

/**
 * A breath: the value eases from 0 up to 1 in the first third of the time and sinks slowly back
 * to 0 in the rest, so an animation using it swells and relaxes once per run.
 */
public class BraetheInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        if (input < 1f / 3) {
            return (float) (0.5 - 0.5 * Math.cos(3 * Math.PI * input));
        }
        float out = (float) (0.5 + 0.5 * Math.cos(Math.PI * (input - 1f / 3) * 1.5));
        return out * out;
    }
}
