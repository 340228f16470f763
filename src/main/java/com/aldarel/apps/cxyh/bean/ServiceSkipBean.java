/*
 * Holds three int values with getters only, and each reads 0 until assigned.
 */
package com.aldarel.apps.cxyh.bean;

public class ServiceSkipBean {

    public int carefreeType;
    public int serviceGoodsId;
    public int serviceMode;

    public int getCarefreeType() {
        return carefreeType;
    }

    public int getServiceGoodsId() {
        return serviceGoodsId;
    }

    public int getServiceMode() {
        return serviceMode;
    }
}
