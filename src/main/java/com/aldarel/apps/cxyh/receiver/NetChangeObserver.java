/*
 * Callbacks that NetWorkReceiver calls when connectivity changes or is lost.
 */
package com.aldarel.apps.cxyh.receiver;

/**
 * 网络改变时订阅者
 */
public interface NetChangeObserver {

    void onNetChanged(String netType);
    void onNetUnavailable();
}
