package com.aldarel.apps.cxyh.util;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * The methods differ only in the colour resource and font setting. fitsSystemWindows(true) keeps
 * content below the status bar. With false, the layout draws under the transparent bar and must
 * leave room itself.
 */
public class ImmersionBarUtil {

    public static void initStatusBarPrimary(Activity activity){
        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarDarkFont(false).statusBarColor(2131034146).init();
    }

    public static void initStatusBarSecondary(Activity activity){
        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarDarkFont(false).statusBarColor(2131034147).init();
    }

    public static void initStatusBarTertiary(Activity activity){
        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarDarkFont(false).statusBarColor(2131034145).init();
    }

    public static void initStatusBarAccent(Activity activity){
        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarDarkFont(false).statusBarColor(2131034484).init();
    }

    public static void initStatusBarHighlight(Activity activity){
        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarDarkFont(false).statusBarColor(2131034482).init();
    }

    public static void initStatusBarNeutral(Activity activity){
        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarDarkFont(false).statusBarColor(2131034148).init();
    }

    public static void initStatusBarDarkFontColored(Activity activity){
        // With statusBarDarkFont(true, 0.2f), devices that cannot switch the status bar font to
        // dark get the bar darkened by the 0.2 alpha instead.
        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarDarkFont(true,0.2f).statusBarColor(2131034274).init();
    }

    public static void initStatusBarDarkFontAlt(Activity activity){
        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarDarkFont(true,0.2f).statusBarColor(2131034150).init();
    }

    public static void initStatusBarDarkFontAccent(Activity activity){
        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarDarkFont(true,0.2f).statusBarColor(2131034761).init();
    }

    public static void initFullScreen(Activity activity) {
        ImmersionBar.with(activity).fullScreen(true).statusBarDarkFont(true, 0.2f).init();
    }

    public static void initFullScreenTransparentNav(Activity activity) {
        ImmersionBar.with(activity).fullScreen(true).statusBarDarkFont(true, 0.2f).transparentNavigationBar().init();
    }


    public static void initTransparentStatusBar(Activity activity) {
        ImmersionBar.with(activity).fitsSystemWindows(false).statusBarDarkFont(false).transparentStatusBar().init();
    }

    public static void initTransparentStatusBarDarkFont(Activity activity) {
        ImmersionBar.with(activity).fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).transparentStatusBar().init();
    }


}
