/*
 * Holds one car's owner name, identity card number, brand and purchase date as strings, plus an
 * int certificate-complete flag, read through getters only.
 */
package com.aldarel.apps.cxyh.bean;

public class CarDetailBean {

    public int isCertificateComplete;

    public String name;
    public String identityCard;
    public String brand;
    /**
     * A plain string; nothing here parses or checks the date.
     */
    public String buyDate;

    public String getBrand() {
        return brand;
    }


    public String getBuyDate() {
        return buyDate;
    }


    public String getIdentityCard() {
        return identityCard;
    }

    public int getIsCertificateComplete() {
        return isCertificateComplete;
    }

    public String getName() {
        return name;
    }

}
