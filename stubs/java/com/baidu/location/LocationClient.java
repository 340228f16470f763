// Stand-in for the Baidu location SDK (com.baidu.location): a location client without a
// positioning engine. Every fix is the place the Java system property "stub.location" gives as
// "lat,lng,city,address", else the default place in the class-path file sdk/location.txt.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Fixes come from a configured place instead of a positioning engine: one main-looper Runnable,
 * while started, builds a fix, stores it as the process-wide last location, hands it to both
 * listener lists, and repeats only when scanSpan is at least 1000 ms.
 */
public final class LocationClient {
    private static BDLocation lastKnown;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final List<BDAbstractLocationListener> abstractListeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation fix = makeFix();
            lastKnown = fix;
            for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(fix);
            for (BDAbstractLocationListener l : new ArrayList<>(abstractListeners)) l.onReceiveLocation(fix);
            if (option.scanSpan >= 1000) handler.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !abstractListeners.contains(listener)) abstractListeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        abstractListeners.remove(listener);
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(locate);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public void restart() {
        stop();
        start();
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks for one fix now; 0 when it is on its way, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) return 1;
        handler.removeCallbacks(locate);
        handler.post(locate);
        return 0;
    }

    /** The latest fix any client made in this process, or null before the first. */
    public BDLocation getLastKnownLocation() {
        return lastKnown;
    }

    private BDLocation makeFix() {
        String[] p = place();
        boolean address = option.needAddress;
        // The radius is fixed at 10 with openGps and 40 without, and coorType and locationMode are
        // ignored. The real SDK reports the measured accuracy and converts the point to the
        // requested coordinate type.
        return new BDLocation(Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()),
                address && p.length > 2 ? p[2].trim() : null, address && p.length > 3 ? p[3].trim() : null,
                option.openGps ? 10f : 40f);
    }

    /** lat, lng, city, address: from "stub.location", else from sdk/location.txt. */
    static String[] place() {
        String s = System.getProperty("stub.location");
        if (s == null || s.trim().isEmpty()) s = readDefault();
        return s.split(",", 4);
    }

    private static String readDefault() {
        try (InputStream in = LocationClient.class.getClassLoader().getResourceAsStream("sdk/location.txt");
             BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) return line;
            }
        } catch (Exception e) {
            throw new IllegalStateException("sdk/location.txt not readable", e);
        }
        throw new IllegalStateException("sdk/location.txt holds no place");
    }
}
