/*
 * Holds two coordinate pairs as strings, and a distance both as a String and as an int, with
 * getters and setters for the strings. Nothing ties distanceInt to distance, since each is stored
 * independently. distanceInt has no setter, so it changes only when the public field is written.
 */
package com.aldarel.apps.cxyh.bean;

public class LocationBean {

    /**
     * Coordinates are strings, so they must be parsed before any numeric use, and they are not
     * range-checked here.
     */
    public String legworkerlat;
    public String distance;
    public String legworkerlng;
    public int distanceInt;
    public String userlat;
    public String userlng;

    public String getDistance() {
        return distance;
    }

    public int getDistanceInt() {
        return distanceInt;
    }

    public String getLegworkerlat() {
        return legworkerlat;
    }

    public String getLegworkerlng() {
        return legworkerlng;
    }

    public String getUserlat() {
        return userlat;
    }

    public String getUserlng() {
        return userlng;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setLegworkerlat(String legworkerlat) {
        this.legworkerlat = legworkerlat;
    }

    public void setLegworkerlng(String legworkerlng) {
        this.legworkerlng = legworkerlng;
    }

    public void setUserlat(String userlat) {
        this.userlat = userlat;
    }

    public void setUserlng(String userlng) {
        this.userlng = userlng;
    }
}
