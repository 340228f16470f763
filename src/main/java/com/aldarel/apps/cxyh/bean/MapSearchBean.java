/*
 * Carries one map search result between screens: the place's name, address, province, city and
 * district, plus a LatLng from the Tencent map SDK. writeToParcel writes the six fields in one
 * fixed order, and CREATOR rebuilds the object through the protected Parcel constructor, which
 * reads them back in that order. The public empty constructor and the setters let a result be
 * filled field by field.
 */
package com.aldarel.apps.cxyh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * A place found on the map: its name, address, administrative area and position. It travels
 * between screens in intents.
 */
public class MapSearchBean implements Parcelable {
    public String title;
    public String address;
    public String province;
    public String city;
    public String district;
    public LatLng latLng;

    public MapSearchBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: five strings, then the LatLng. Changing one
     * side alone shifts every later field.
     */
    protected MapSearchBean(Parcel in) {
        title = in.readString();
        address = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        // The LatLng class loader is needed to recreate the nested parcelable; a null written by
        // writeParcelable reads back as null.
        latLng = in.readParcelable(LatLng.class.getClassLoader());
    }

    /**
     * Android unmarshals a Parcelable through a public static field named exactly CREATOR.
     */
    public static final Creator<MapSearchBean> CREATOR = new Creator<MapSearchBean>() {
        @Override
        public MapSearchBean createFromParcel(Parcel in) {
            return new MapSearchBean(in);
        }

        @Override
        public MapSearchBean[] newArray(int size) {
            // Only allocates the array; the slots stay null until filled.
            return new MapSearchBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(address);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        // The flags are passed on to the nested parcelable.
        dest.writeParcelable(latLng, flags);
    }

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
