package com.aldarel.apps.cxyh.http.Retrofit;

/**
 * The server's envelope: code 0 means success, msg the server's message, data the payload.
 */
public class Result<T> {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
