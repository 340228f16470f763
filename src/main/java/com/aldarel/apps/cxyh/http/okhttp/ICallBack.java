package com.aldarel.apps.cxyh.http.okhttp;

/**
 * Results arrive as raw strings, and HttpCallBack turns a success into a typed object.
 */
public interface ICallBack {
    /**
     * 成功回调
     * @param result
     */
    void onSuccess(String result);

    /**
     * 失败回调
     * @param result
     */
    void onFailure(String result);
}
