/*
 * Abstract envelope that adds a typed data payload to code and msg, so it is used only through
 * subclasses.
 */
package com.aldarel.apps.cxyh.bean;

public abstract class BaseData<T> {

    public int code;
    public String msg;
    public T data;

}
