package com.aldarel.apps.cxyh.wediget.NewGuide;

/**
 * Tells how a guide ended.
 */
public interface OnGuideChangedListener {

    /** The guide is not shown this time: it has already been shown as many times as allowed. */
    void onChanged(Controller controller);

    /** The user went through the last page. */
    void onFinished(Controller controller);

    /** The user left the guide early (back key or a tap outside a cancelable page). */
    void onSkipped(Controller controller);
}
