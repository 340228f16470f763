package com.aldarel.apps.cxyh.tmpmine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import com.aldarel.apps.cxyh.AppTestSupport;
import com.aldarel.apps.cxyh.TTCFApplication;
import java.nio.file.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineSmokeTmpTest {
    static void clickables(View v, List<View> out) {
        if (v.hasOnClickListeners()) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickables(((ViewGroup) v).getChildAt(i), out);
    }
    static String err(Throwable t) {
        Throwable r = t; while (r.getCause() != null && r.getCause() != r) r = r.getCause();
        String where = "";
        for (StackTraceElement e : r.getStackTrace()) { if (e.getClassName().startsWith("com.aldarel")) { where = e.toString(); break; } }
        return r + " @ " + where;
    }
    @Test
    public void startAll() throws Exception {
        AppTestSupport.useBackend();
        AppTestSupport.loggedIn(RuntimeEnvironment.getApplication());
        TTCFApplication.getInstance().setStatus(1);
        List<String> names = Files.readAllLines(Paths.get("/tmp/mine/activities.txt"));
        Path outp = Paths.get("/tmp/mine/smoke.txt");
        Files.write(outp, new byte[0]);
        for (String n : names) {
            if (n.trim().isEmpty()) continue;
            StringBuilder line = new StringBuilder();
            try {
                Class<? extends Activity> c = Class.forName(n).asSubclass(Activity.class);
                Intent in = new Intent(RuntimeEnvironment.getApplication(), c);
                in.putExtra("type", "3"); in.putExtra("couponNum", "1");
                in.putExtra("ADD_ADDRESS_FROM", "ADD"); in.putStringArrayListExtra("urlList", new ArrayList<>(Arrays.asList("http://127.0.0.1/a.png")));
                Activity a = Robolectric.buildActivity(c, in).setup().get();
                AppTestSupport.settle();
                line.append("OK ").append(n).append(" :: ").append(AppTestSupport.visibleTexts(a.getWindow().getDecorView()).replace('\n',' '));
                List<View> cl = new ArrayList<>();
                clickables(a.getWindow().getDecorView(), cl);
                for (View v : cl) {
                    String id = v.getId() == View.NO_ID ? "noid" : RuntimeEnvironment.getApplication().getResources().getResourceEntryName(v.getId());
                    try { v.performClick(); AppTestSupport.settle(); }
                    catch (Throwable t) { line.append("\n   CLICKFAIL ").append(id).append(" :: ").append(err(t)); }
                }
            } catch (Throwable t) {
                line.append("FAIL ").append(n).append(" :: ").append(err(t));
            }
            Files.write(outp, (line + "\n").getBytes("UTF-8"), StandardOpenOption.APPEND);
        }
    }
}
