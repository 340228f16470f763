package com.aldarel.apps.cxyh.wediget.NewGuide;

import android.view.View;

/**
 * One page of a guide: a layout laid over the screen; tapping one of the given views goes to the
 * next page. A cancelable page can also be left by a tap anywhere else or the back key.
 */
public class GuidePage {

    public int layoutRes;
    public int[] clickToNextIds = new int[0];
    public boolean cancelable = true;
    public OnLayoutInflatedListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(int layoutRes, int... clickToNextIds) {
        this.layoutRes = layoutRes;
        this.clickToNextIds = clickToNextIds;
        return this;
    }

    public GuidePage setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.onLayoutInflatedListener = listener;
        return this;
    }

    public interface OnLayoutInflatedListener {
        void onLayoutInflated(View view, Controller controller);
    }
}
