/*
 * Checks whether an app package is installed and starts driving navigation in an external map app
 * through its URI scheme. The baidumap path first converts the start point with gcj02ToBd09 so
 * that it matches the bd09ll coordinate type named in the URI.
 */
package com.aldarel.apps.cxyh.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * app安装情况查询
 */

public class AppInstallUtil {
    /**
     * 判断App 是否安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> infos = manager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        if (infos != null) {
            int i = 0;
            while (i < infos.size()) {
                packageNames.add(infos.get(i).packageName);
                i++;
            }
        }
        // Empty or null package info yields false.
        return packageNames.contains(packageName);
    }

    /**
     * 调用高德APP
     * @param context 上下文
     * @param start  起点
     * @param end 终点
     * @param sName 起点名称
     * @param endName 终点名称
     */
    public static void navigateWithAmap(Context context, LatLng start, LatLng end, String sName, String endName) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Start and end coordinates are written as given, and both names are URI-encoded so that
        // spaces or symbols do not break the query.
        String uriString = "amapuri://route/plan/?sid=BGVIS1&slat=" + start.latitude + "&slon=" + start.longitude + "&sname=" + Uri.encode(sName)
                + "&did=BGVIS2&dlat=" + end.latitude + "&dlon=" + end.longitude + "&dname=" + Uri.encode(endName) + "&dev=0&t=0";
        intent.setData(Uri.parse(uriString));
        // With the intent restricted to this package, startActivity throws
        // ActivityNotFoundException when that app is missing, so checking isAppInstalled first
        // avoids the crash.
        intent.setPackage("com.autonavi.minimap");
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 调用百度APP
     * @param context 上下文
     * @param start  起点
     * @param end 终点
     * @param sName 起点名称
     * @param endName 终点名称
     */
    public static void navigateWithBaidu(Context context, LatLng start, LatLng end, String sName, String endName) {
            double[] result1= gcj02ToBd09(start.latitude,start.longitude);//起点经纬度

            Intent intent = new Intent();
            // The origin is given as converted latitude and longitude plus a name; the destination
            // in the next line is given only by its encoded name.
            String a="latlng:"+result1[0]+","+result1[1]+"|name:"+Uri.encode(sName);
            intent.setData(Uri.parse("baidumap://map/direction?origin="+a+"&destination="+Uri.encode(endName)+"&mode=driving&coord_type=bd09ll&src=andr.baidu.openAPIdemo"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
    }

    /**
     *  gcj02坐标系转bd09坐标系
     * @param latitude  gcj 纬度
     * @param longitude gcj 经度
     * @return  返回bd09的 纬度经度 组成的数组
     */
    public static double[] gcj02ToBd09(double latitude, double longitude) {
        double x_pi= Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(longitude * longitude + latitude * latitude) + 0.00002 * Math.sin(latitude * x_pi);//把火星坐标系转化成百度坐标系的公式
        double theta = Math.atan2(latitude, longitude) + 0.000003 * Math.cos(longitude * x_pi);
        // Example: (0, 0) gives z = 0 and theta = 0.000003, so the result is latitude 0.006,
        // longitude 0.0065.
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new double[]{bd_lat, bd_lon};
    }
}
