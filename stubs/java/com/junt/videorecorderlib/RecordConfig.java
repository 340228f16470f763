// Stand-in for the videorecorderlib library (com.junt.videorecorderlib): keeps the recording
// settings in the "RECORD_CONFIG" preferences and opens RecordVideoActivity for a result.
package com.junt.videorecorderlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Environment;

public class RecordConfig {
    public static final String RECORD_CONFIG_SP_NAME = "RECORD_CONFIG";
    static final String CONFIG_QUALITY = "quality";
    static final String CONFIG_FOCUS_MODE = "focus_mode";
    static final String CONFIG_ENCODING_BIT_RATE = "bitRate";
    static final String CONFIG_FRAME_RATE = "frameRate";
    static final String CONFIG_OUTPUT_PATH = "outputPath";
    static final String CONFIG_MAX_DURATION = "duration";

    private static RecordConfig recordConfig;
    private Activity activity;
    private SharedPreferences sp;

    public static class Quality {
        public static int QUALITY_480P = CamcorderProfile.QUALITY_480P;
    }

    public static class FocusMode {
        public static String FOCUS_MODE_CONTINUOUS_VIDEO = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
    }

    public static RecordConfig getInstance() {
        if (recordConfig == null) recordConfig = new RecordConfig();
        return recordConfig;
    }

    public RecordConfig with(Activity activity) {
        this.activity = activity;
        sp = activity.getSharedPreferences(RECORD_CONFIG_SP_NAME, Context.MODE_PRIVATE);
        return this;
    }

    public RecordConfig setQuality(int quality) {
        prefs().edit().putInt(CONFIG_QUALITY, quality).commit();
        return this;
    }

    public RecordConfig setFocusMode(String focusMode) {
        prefs().edit().putString(CONFIG_FOCUS_MODE, focusMode).commit();
        return this;
    }

    public RecordConfig setEncodingBitRate(int bitRate) {
        prefs().edit().putInt(CONFIG_ENCODING_BIT_RATE, bitRate).commit();
        return this;
    }

    public RecordConfig setFrameRate(int frameRate) {
        prefs().edit().putInt(CONFIG_FRAME_RATE, frameRate).commit();
        return this;
    }

    /** Milliseconds. */
    public RecordConfig setMaxDuration(int duration) {
        prefs().edit().putInt(CONFIG_MAX_DURATION, duration).commit();
        return this;
    }

    /** Appended to the external storage directory; the file name VID_<time>.mp4 follows it. */
    public RecordConfig setOutputPath(String outputPath) {
        prefs().edit().putString(CONFIG_OUTPUT_PATH, Environment.getExternalStorageDirectory() + outputPath).commit();
        return this;
    }

    /** Opens the recorder; the result Intent carries the file for obtainVideoPath. */
    public void obtainVideo(int requestCode) {
        if (activity == null) throw new NullPointerException("Please innovate method 'with()' first");
        activity.startActivityForResult(new Intent(activity, RecordVideoActivity.class), requestCode);
    }

    public static String obtainVideoPath(Intent data) {
        if (data == null) throw new NullPointerException("data is NULL");
        return data.getStringExtra("path");
    }

    private SharedPreferences prefs() {
        if (sp == null) throw new NullPointerException("Please innovate method 'with()' first");
        return sp;
    }
}
