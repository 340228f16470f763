// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): the privacy consent the
// SDK needs before maps draw. Without it a TextureMapView shows an empty ground.
package com.tencent.tencentmap.mapsdk.maps;

public final class TencentMapInitializer {
    private static volatile boolean agreePrivacy;

    private TencentMapInitializer() {}

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    static boolean isAgreePrivacy() {
        return agreePrivacy;
    }
}
