/*
 * Pairs a reason's title with a checked flag that starts false and changes only through
 * setChecked; the getters return both fields unchanged.
 */
package com.aldarel.apps.cxyh.bean;

/**
 * A refund reason the user can tick.
 */
public class WyRefundReasonBean {
    public String title;
    public boolean checked;

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
