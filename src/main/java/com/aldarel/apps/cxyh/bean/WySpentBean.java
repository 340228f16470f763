/*
 * Holds two int flags, installmentCareWarnStatus and restrict, each 0 until assigned.
 */
package com.aldarel.apps.cxyh.bean;

public class WySpentBean {

    public int installmentCareWarnStatus;
    public int restrict;

    public int getInstallmentCareWarnStatus() {
        return installmentCareWarnStatus;
    }

    public int getRestrict() {
        return restrict;
    }

}
