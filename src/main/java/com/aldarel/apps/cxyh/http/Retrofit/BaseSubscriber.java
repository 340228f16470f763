/*
 * An RxJava observer that sends any error to ApiErrorHelper along with the stored context; its
 * other callbacks do nothing.
 */
package com.aldarel.apps.cxyh.http.Retrofit;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BaseSubscriber<T> implements Observer<T> {
    public Context mContext;
    /**
     * mContext stays null here, so a token error skips the logout steps.
     */
    public BaseSubscriber() {
    }

    @Override
    public void onError(Throwable e) {
        ApiErrorHelper.handleCommonError(mContext,e);
    }

    @Override
    public void onComplete() {

    }

    public BaseSubscriber(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {

    }

}
