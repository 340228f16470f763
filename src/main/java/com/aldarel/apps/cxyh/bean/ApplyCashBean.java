/*
 * Holds a cash request's amount, an info text and two step texts, all as strings, read through
 * getters only; the amount is text, so nothing here formats or checks it.
 */
package com.aldarel.apps.cxyh.bean;

public class ApplyCashBean {

    public String amount;
    public String info;
    public String step1;
    public String step2;

    public String getAmount() {
        return amount;
    }

    public String getInfo() {
        return info;
    }

    public String getStep1() {
        return step1;
    }


    public String getStep2() {
        return step2;
    }

}
