package com.calbemex.lab4.baidumap;

public final class R {
    public static final class drawable {
        public static final int icon_default_annotation = 0x7f020069;
    }
}
