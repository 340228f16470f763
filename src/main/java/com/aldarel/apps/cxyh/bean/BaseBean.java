/*
 * Minimal envelope of an int code and a message string, with no payload.
 */
package com.aldarel.apps.cxyh.bean;

public class BaseBean {
    public int code;
    public String msg;
}
