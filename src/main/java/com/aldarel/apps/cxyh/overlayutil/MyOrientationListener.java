/*
 * Sensor events reach this object once start has registered it. Each event that passes the type
 * check gives its first value, the azimuth, to the single listener when it has moved far enough.
 * lastX holds the last value handed on and is the reference for the next comparison.
 */
package com.aldarel.apps.cxyh.overlayutil;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports the device's heading (degrees from north, 0..360) from the orientation sensor.
 */
public class MyOrientationListener implements SensorEventListener {
    public final SensorManager sensorManager;
    public OnOrientationListener onOrientationListener;
    public float lastX;

    public interface OnOrientationListener {
        void onOrientationChanged(float x);
    }

    public MyOrientationListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        onOrientationListener = listener;
    }

    @SuppressWarnings("deprecation")
    public void start() {
        // A null SensorManager or a device without an orientation sensor makes start do nothing,
        // so no headings ever arrive.
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * Changes under one degree from the last reported heading are not reported.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ORIENTATION) {
            return;
        }
        float x = event.values[SensorManager.DATA_X];
        // lastX starts at 0, so a first reading of 0.5 is not reported. The difference is a plain
        // subtraction, so a turn across north from 359.5 to 0.5 counts as 359 degrees and is
        // reported.
        if (Math.abs(x - lastX) > 1.0 && onOrientationListener != null) {
            onOrientationListener.onOrientationChanged(x);
            lastX = x;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
