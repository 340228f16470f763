package com.aldarel.apps.cxyh.http.Retrofit;

/**
 * A nonzero code of the server's envelope, with the server's message.
 */
public class ApiException extends RuntimeException {
    public int errorCode;
    public String msg;

    public ApiException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
        this.msg = msg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }
}
