/*
 * Holds five expense amounts (insurance, keep, wash, other and oil) as Strings with getters and
 * setters. Because they are Strings, a total needs parsing, and null or non-numeric values must be
 * handled. For example, "120" and "80.5" must become numbers before they sum to 200.5.
 */
package com.aldarel.apps.cxyh.bean;

public class ComputeExpenseBean {

    public String insurance;
    public String keep;
    public String wash;
    public String other;
    public String oil;

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getKeep() {
        return keep;
    }

    public void setKeep(String keep) {
        this.keep = keep;
    }

    public String getWash() {
        return wash;
    }

    public void setWash(String wash) {
        this.wash = wash;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getOil() {
        return oil;
    }

    public void setOil(String oil) {
        this.oil = oil;
    }
}
