/*
 * Holds one providerId string, exposed through a single getter.
 */
package com.aldarel.apps.cxyh.bean;

public class GenerateOilBean {

    public String providerId;

    public String getProviderId() {
        return providerId;
    }
}
