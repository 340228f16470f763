// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): a location manager without
// a positioning engine. Every fix is the place the Java system property "stub.location" gives as
// "lat,lng,city,address", else the default place in the class-path file sdk/location.txt. Until
// setUserAgreePrivacy(true) no request is taken.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class TencentLocationManager {
    public static final int COORDINATE_TYPE_WGS84 = 0;
    public static final int COORDINATE_TYPE_GCJ02 = 1;

    private static volatile boolean agreePrivacy;
    private static TencentLocationManager instance;

    private final Map<TencentLocationListener, Runnable> updates = new HashMap<>();
    private final Map<TencentLocationListener, Handler> handlers = new HashMap<>();
    private int coordinateType = COORDINATE_TYPE_WGS84;
    private TencentLocation lastKnown;

    private TencentLocationManager() {}

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) instance = new TencentLocationManager();
        return instance;
    }

    public static void setUserAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    /**
     * The type is only stored and never applied, so every fix has the coordinates from
     * "stub.location" or sdk/location.txt exactly as written, whereas the SDK converts its fixes
     * into the chosen coordinate system.
     */
    public void setCoordinateType(int type) {
        coordinateType = type;
    }

    /** Fixes every request interval on the looper's thread until removeUpdates; 0, or 3 without privacy consent. */
    public int requestLocationUpdates(final TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        if (!agreePrivacy) return 3;
        removeUpdates(listener);
        final Handler handler = new Handler(looper);
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                deliver(request, listener);
                handler.postDelayed(this, request.interval);
            }
        };
        updates.put(listener, tick);
        handlers.put(listener, handler);
        handler.post(tick);
        return 0;
    }

    /** One fix on the looper's thread; 0, or 3 without privacy consent. */
    public int requestSingleFreshLocation(final TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        if (!agreePrivacy) return 3;
        new Handler(looper).post(() -> deliver(request == null ? TencentLocationRequest.create() : request, listener));
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Runnable tick = updates.remove(listener);
        Handler handler = handlers.remove(listener);
        if (tick != null) handler.removeCallbacks(tick);
    }

    /** The latest fix of this manager, or null before the first. */
    public TencentLocation getLastKnownLocation() {
        return lastKnown;
    }

    private void deliver(TencentLocationRequest request, TencentLocationListener listener) {
        Fix fix = new Fix(place(), request.allowGPS);
        lastKnown = fix;
        listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "OK");
    }

    /** lat, lng, city, address: from "stub.location", else from sdk/location.txt. */
    private static String[] place() {
        String s = System.getProperty("stub.location");
        if (s == null || s.trim().isEmpty()) {
            try (InputStream in = TencentLocationManager.class.getClassLoader().getResourceAsStream("sdk/location.txt");
                 BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                for (String line; (line = r.readLine()) != null; ) {
                    if (!line.trim().isEmpty() && !line.startsWith("#")) {
                        s = line;
                        break;
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("sdk/location.txt not readable", e);
            }
        }
        if (s == null) throw new IllegalStateException("sdk/location.txt holds no place");
        return s.split(",", 4);
    }

    private static final class Fix implements TencentLocation {
        private final double latitude, longitude;
        private final String city, address, provider;
        private final float accuracy;
        private final long time = System.currentTimeMillis();

        Fix(String[] p, boolean gps) {
            latitude = Double.parseDouble(p[0].trim());
            longitude = Double.parseDouble(p[1].trim());
            city = p.length > 2 ? p[2].trim() : "";
            address = p.length > 3 ? p[3].trim() : "";
            // Provider and accuracy follow only allowGPS: 10 m for "gps" and 40 m for "network".
            // getDirection always gives 0, while the SDK reports measured values.
            provider = gps ? "gps" : "network";
            accuracy = gps ? 10f : 40f;
        }

        @Override public double getLatitude() { return latitude; }
        @Override public double getLongitude() { return longitude; }
        @Override public float getAccuracy() { return accuracy; }
        @Override public double getDirection() { return 0; }
        @Override public String getProvider() { return provider; }
        @Override public String getCity() { return city; }
        @Override public String getAddress() { return address; }
        @Override public long getTime() { return time; }
    }
}
