package com.aldarel.apps.cxyh.bean;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.Serializable;

/**
 * A place found on the map: its name, address, administrative area and position. It travels
 * between screens in intents.
 */
public class MapSearchBean implements Serializable {
    public String title;
    public String address;
    public String province;
    public String city;
    public String district;
    public LatLng latLng;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }
}
