/*
 * Declares a two-method callback, one taking an error and one taking a typed value.
 */
package com.aldarel.apps.cxyh.http.Retrofit;

public interface RxCallBack<T>{
    void onError(Throwable e);
    void onNext(T t);
}
