// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): something drawn on a map.
package com.baidu.mapapi.map;

public abstract class Overlay {
    BaiduMap map;
    int zIndex;
}
