/*
 * Holds four independent counters, and nothing here derives allUnReadCount from the others. Each
 * reads 0 when never assigned, the same as a real zero count.
 */
package com.aldarel.apps.cxyh.bean;

public class MsgWarnCountBean {
    public int allUnReadCount;
    public int reportUnReadCount;
    public int unProcessCount;
    public int usableCouponCount;

    public int getAllUnReadCount() {
        return allUnReadCount;
    }

    public int getReportUnReadCount() {
        return reportUnReadCount;
    }

    public int getUnProcessCount() {
        return unProcessCount;
    }

    public int getUsableCouponCount() {
        return usableCouponCount;
    }
}
