/*
 * Converts between a fling velocity and the distance it travels, using a spline deceleration model
 * built from the system scroll friction and the screen density. getSplineFlingDistance maps
 * velocity to distance, and getSplineFlingVelocity inverts it.
 */
package com.aldarel.apps.cxyh.util;

import android.content.Context;
import android.view.ViewConfiguration;

/**
 * 滑动空间计算
 */

public class FlingHelper {
    /**
     * About 2.358.
     */
    public static float decelerationRatio = (float) (Math.log(0.78) / Math.log(0.9));

    public static float scrollFriction = ViewConfiguration.getScrollFriction();
    /**
     * This field is static but set by each constructor, so the latest instance's density applies
     * to all instances; with density 1 it is 160 * 386.0878 * 0.84, about 51890.
     */
    public static float physicalCoeff;

    public FlingHelper(Context context) {
        this.physicalCoeff =
                context.getResources().getDisplayMetrics().density * 160.0f * 386.0878f * 0.84f;
    }

    public final double getSplineDeceleration(int velocity) {
        return Math.log(Math.abs(velocity) * 0.35f / (scrollFriction * physicalCoeff));
    }

    public double getSplineFlingDistance(int velocity) {
        double l = getSplineDeceleration(velocity);
        double decelMinusOne = decelerationRatio - 1.0;
        return scrollFriction * physicalCoeff * Math.exp(decelerationRatio / decelMinusOne * l);
    }

    public final double getSplineFlingTime(double x) {
        // Inverts the distance formula: it recovers the logarithm that getSplineDeceleration would
        // give for the velocity that travels x.
        return (decelerationRatio - 1.0) * Math.log(x / (scrollFriction * physicalCoeff)) / decelerationRatio;
    }

    public int getSplineFlingVelocity(double distance) {
        return Math.abs((int) (Math.exp(getSplineFlingTime(distance)) * scrollFriction * physicalCoeff / 0.35f));
    }

}
