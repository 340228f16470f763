/*
 * Event payload pairing an arbitrary data object with an int code, which stays 0 when the
 * one-argument constructor is used.
 */
package com.aldarel.apps.cxyh.constant;

public class InfoEvent {

    public Object  data;

    public Object getData(){
        return  data;
    }

    public int code;

    public int getCode(){
        return code;
    }

    public InfoEvent(Object data){
        this.data = data;
    }

    public InfoEvent(Object data,int code){
        this.data = data;
        this.code = code;
    }

}
