// Stand-in for the videorecorderlib library (com.junt.videorecorderlib): the recorder screen, with
// no camera behind it. "Record" writes the clip the Java system property stub.video names (a file
// path or class-path resource), else sdk/video/sample.mp4, to the configured output path and
// returns it as the recording; back leaves without one.
package com.junt.videorecorderlib;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RecordVideoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        title.setText("录制视频");
        Button record = new Button(this);
        record.setText("录制");
        record.setOnClickListener(v -> record());
        root.addView(title);
        root.addView(record);
        setContentView(root);
    }

    private void record() {
        SharedPreferences sp = getSharedPreferences(RecordConfig.RECORD_CONFIG_SP_NAME, MODE_PRIVATE);
        String dir = sp.getString(RecordConfig.CONFIG_OUTPUT_PATH, Environment.getExternalStorageDirectory() + "/junt/video/");
        File out = new File(dir + "VID_" + System.currentTimeMillis() + ".mp4");
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        String clip = System.getProperty("stub.video", "sdk/video/sample.mp4");
        try (InputStream in = open(clip); OutputStream o = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        } catch (IOException e) {
            Toast.makeText(this, "录制失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent result = new Intent();
        result.putExtra("duration", sp.getInt(RecordConfig.CONFIG_MAX_DURATION, 6 * 1000));
        result.putExtra("path", out.getAbsolutePath());
        setResult(RESULT_OK, result);
        finish();
    }

    private static InputStream open(String clip) throws IOException {
        InputStream in = RecordVideoActivity.class.getClassLoader().getResourceAsStream(clip);
        return in != null ? in : new FileInputStream(clip);
    }
}
