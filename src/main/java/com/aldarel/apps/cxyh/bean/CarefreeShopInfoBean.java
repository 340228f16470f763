/*
 * Describes one shop as public fields with getters: name, address, business time, a mobile number,
 * coordinates, and three String lists for pictures, tags and types. Distance and coordinates are
 * Strings, so numeric use needs parsing. The lists are returned as stored, so they may be null,
 * and any change made through a getter reaches the bean.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class CarefreeShopInfoBean {

    public String distance;
    public String address;
    public String businessTime;
    public String latitude;
    public String longitude;
    public String name;
    public String realMobile;
    public int id;
    public List<String> picture;
    public List<String> tags;
    public List<String> type;

    public String getDistance() {
        return distance;
    }
    public String getAddress() {
        return address;
    }
    public String getBusinessTime() {
        return businessTime;
    }
    public String getLatitude() {
        return latitude;
    }
    public String getLongitude() {
        return longitude;
    }
    public String getName() {
        return name;
    }
    public String getRealMobile() {
        return realMobile;
    }
    public int getId() {
        return id;
    }
    public List<String> getPicture() {
        return picture;
    }
    public List<String> getTags() {
        return tags;
    }
    public List<String> getType() {
        return type;
    }

}
