/*
 * Checks an exception thrown on a background thread while MainActivity runs for the logged-in
 * user. It must produce exactly one entry in BackendStub's errors list, and that entry must carry
 * the exception and the app version.
 */
package com.aldarel.apps.cxyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.google.gson.JsonArray;

import backend.BackendStub;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Crash reporting: an uncaught exception reaches the server's error log through CrashHandler. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    @Test
    public void crashOnAWorkerThreadIsReportedOnceWithTheAppVersion() throws Exception {
        AppTestSupport.resetLoggedIn();
        AppTestSupport.open(MainActivity.class);
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("coupon list 7731 was null");
        });
        worker.start();
        // join returns once the thread's uncaught-exception handling has finished; settle then
        // lets the report's upload reach BackendStub.
        worker.join();
        AppTestSupport.settle();

        JsonArray errors = BackendStub.state().getAsJsonArray("errors");
        assertEquals(1, errors.size());
        String report = errors.get(0).getAsJsonObject().get("exceptionMsg").getAsString();
        // The report text is the assertion message, so a failure prints what was sent.
        assertTrue(report, report.contains("IllegalStateException: coupon list 7731 was null"));
        assertTrue(report, report.contains("versionName=1.0.0\nversionCode=1\n"));
    }
}
