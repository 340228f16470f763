// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.core): one place found by a search.
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo implements Parcelable {
    public String uid;
    public String name;
    public String address;
    public String province;
    public String city;
    public String area;
    public LatLng location;

    public PoiInfo() {}

    public LatLng getLocation() { return location; }

    public String getAddress() { return address; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(uid);
        out.writeString(name);
        out.writeString(address);
        out.writeString(province);
        out.writeString(city);
        out.writeString(area);
        out.writeParcelable(location, flags);
    }

    public static final Creator<PoiInfo> CREATOR = new Creator<PoiInfo>() {
        @Override
        public PoiInfo createFromParcel(Parcel in) {
            PoiInfo p = new PoiInfo();
            p.uid = in.readString();
            p.name = in.readString();
            p.address = in.readString();
            p.province = in.readString();
            p.city = in.readString();
            p.area = in.readString();
            p.location = in.readParcelable(LatLng.class.getClassLoader());
            return p;
        }

        @Override
        public PoiInfo[] newArray(int size) { return new PoiInfo[size]; }
    };
}
