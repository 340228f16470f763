/*
 * Holds the mutable static base addresses for API and H5 requests, plus a first-login preferences
 * key.
 */
package com.aldarel.apps.cxyh.constant;

public class ApiConfig {

    public static String apiBaseUrl = "https://ap.autoapp.example/";//接口的url
    public static String h5BaseUrl = "https://itemsh5.autoapp.example/";//h5的url

    public static String firstLoginKey = "FIRST_LOGIN";//第一次登陆的key
}
