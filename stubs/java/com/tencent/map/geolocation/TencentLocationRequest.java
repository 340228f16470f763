// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): how often and how to locate.
package com.tencent.map.geolocation;

public final class TencentLocationRequest {
    long interval = 10000;
    boolean allowGPS = true;
    int requestLevel = 3;
    int locMode;

    private TencentLocationRequest() {}

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    /** Milliseconds between fixes of requestLocationUpdates; at least 1000. */
    public TencentLocationRequest setInterval(long interval) {
        this.interval = Math.max(1000, interval);
        return this;
    }

    public TencentLocationRequest setAllowGPS(boolean allow) {
        allowGPS = allow;
        return this;
    }

    public TencentLocationRequest setRequestLevel(int level) {
        requestLevel = level;
        return this;
    }

    public TencentLocationRequest setLocMode(int mode) {
        locMode = mode;
        return this;
    }
}
