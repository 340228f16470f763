/*
 * Applies one fixed status-bar style to an Activity through ImmersionBar, with one static method
 * per style. Each method builds an ImmersionBar for the activity and commits it with init(). The
 * styles differ only in whether content fits below the system bars, the bar colour resource,
 * whether the icons are dark, and whether the layout goes full screen or under a transparent bar.
 */
package com.aldarel.apps.cxyh.util;

import android.app.Activity;

import com.aldarel.apps.cxyh.R;
import com.gyf.immersionbar.ImmersionBar;

public class ImmersionBarUtil {

    public static void initStatusBarPrimary(Activity activity){
        // fitsSystemWindows(true) keeps the content below the status bar, which is filled with the
        // colour resource; statusBarDarkFont(false) keeps the icons light.
        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarDarkFont(false).statusBarColor(R.color.status_bar_primary).init();
    }

    public static void initStatusBarSecondary(Activity activity){
        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarDarkFont(false).statusBarColor(R.color.black1e2).init();
    }

    public static void initStatusBarTertiary(Activity activity){
        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarDarkFont(false).statusBarColor(R.color.black0b0).init();
    }

    public static void initStatusBarAccent(Activity activity){
        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarDarkFont(false).statusBarColor(R.color.blue_3).init();
    }

    public static void initStatusBarHighlight(Activity activity){
        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarDarkFont(false).statusBarColor(R.color.blue_2).init();
    }

    public static void initStatusBarNeutral(Activity activity){
        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarDarkFont(false).statusBarColor(R.color.blue050).init();
    }

    public static void initStatusBarDarkFontColored(Activity activity){
        // The 0.2f is the alpha ImmersionBar gives the bar on devices that can't switch to dark
        // icons.
        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarDarkFont(true,0.2f).statusBarColor(R.color.status_bar_dark_font_colored).init();
    }

    public static void initStatusBarDarkFontAlt(Activity activity){
        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarDarkFont(true,0.2f).statusBarColor(R.color.status_bar_dark_font_alt).init();
    }

    public static void initStatusBarDarkFontAccent(Activity activity){
        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarDarkFont(true,0.2f).statusBarColor(R.color.white).init();
    }

    public static void initFullScreen(Activity activity) {
        // No bar colour is set here; fullScreen(true) places the layout instead of
        // fitsSystemWindows.
        ImmersionBar.with(activity).fullScreen(true).statusBarDarkFont(true, 0.2f).init();
    }

    public static void initFullScreenTransparentNav(Activity activity) {
        // Same as initFullScreen, plus a transparent navigation bar.
        ImmersionBar.with(activity).fullScreen(true).statusBarDarkFont(true, 0.2f).transparentNavigationBar().init();
    }


    public static void initTransparentStatusBar(Activity activity) {
        // fitsSystemWindows(false) with a transparent bar lets the content draw beneath the status
        // bar, so the layout must provide its own top spacing if it needs any.
        ImmersionBar.with(activity).fitsSystemWindows(false).statusBarDarkFont(false).transparentStatusBar().init();
    }

    public static void initTransparentStatusBarDarkFont(Activity activity) {
        ImmersionBar.with(activity).fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).transparentStatusBar().init();
    }


}
