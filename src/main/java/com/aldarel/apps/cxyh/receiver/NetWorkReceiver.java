/*
 * Relays connectivity broadcasts to a shared list of observers. One instance, created lazily in
 * InstanceHolder, is both the receiver that register hands to the system and the owner of the
 * observer list. onReceive reads the network type from NetWorkUtil, and notifyObservers fans it
 * out to the observers.
 */
package com.aldarel.apps.cxyh.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络改变时广播
 */
public class NetWorkReceiver extends BroadcastReceiver {
    public List<NetChangeObserver> observers;

    public NetWorkReceiver(){
        observers = new ArrayList<>();
    }

    public static class InstanceHolder{
        /**
         * Created on first use of the holder class, so the static methods below all act on the
         * same receiver.
         */
        public static final NetWorkReceiver INSTANCE = new NetWorkReceiver();
    }

    public static void registerObserver(NetChangeObserver observer){
        if(observer == null){
            return;
        }
        // Adding the same observer twice is ignored, so each observer is notified once per change.
        if(!InstanceHolder.INSTANCE.observers.contains(observer)){
            InstanceHolder.INSTANCE.observers.add(observer);
        }
    }

    public static void unregisterObserver(NetChangeObserver observer){
        InstanceHolder.INSTANCE.observers.remove(observer);
    }

    /**
     * Registers the shared receiver with the system once, when the app starts. The application
     * context keeps it apart from any one activity's lifetime.
     */
    public static void register(Context appContext){
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        appContext.registerReceiver(InstanceHolder.INSTANCE, filter);
    }

    /**
     *  接收到网络改变时给订阅者发消息
     * @param context 上下文
     * @param intent intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
         if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            //判断网络状态
            String netWorkState = NetWorkUtil.getNetWorkType(context);
            // 通知
            notifyObservers(netWorkState);
        }
    }

    /**
     * 通知订阅者
     * @param netType  网络类型，"NO"表示无网络
     */
    public final void notifyObservers(String netType) {
        // The string "NO" selects the no-network path; any other value is passed to onNetChanged
        // unchanged.
        if (netType.equals("NO")) {
            for (NetChangeObserver observer : observers) {
                observer.onNetUnavailable();
            }
        } else {
            for (NetChangeObserver observer : observers) {
                observer.onNetChanged(netType);
            }
        }

    }
}
