// Stand-in for the Baidu location SDK (com.baidu.location): the options a LocationClient runs with.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    String coorType = "gcj02";
    int scanSpan;
    boolean needAddress;
    boolean needDeviceDirect;
    boolean openGps;

    public void setLocationMode(LocationMode mode) { locationMode = mode; }

    public void setCoorType(String type) { coorType = type; }

    /** Below 1000 ms the client locates once per start/request; from 1000 ms on it repeats. */
    public void setScanSpan(int span) { scanSpan = span; }

    public void setIsNeedAddress(boolean need) { needAddress = need; }

    public void setNeedDeviceDirect(boolean need) { needDeviceDirect = need; }

    public void setOpenGps(boolean open) { openGps = open; }
}
