/*
 * Callers wrap an observable with observe, subscribe to it, and hand the Disposable to
 * addDisposable so that destroy can end all of them together. The JSON body helpers are separate
 * from that flow, and all of them lead to the same Gson call.
 */
package com.aldarel.apps.cxyh.http.Retrofit;

import com.google.gson.Gson;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Runs requests on the io scheduler with results on the main thread, keeps the subscriptions
 * handed to it, and builds JSON request bodies from maps.
 */
public class BaseLoader {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Only sets the threads and starts nothing; unsubscribeOn also keeps disposal work off the
     * main thread.
     */
    public <T> Observable<T> observe(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void destroy() {
        // Unlike dispose, clear leaves the container open, so subscriptions added after destroy
        // are still kept.
        compositeDisposable.clear();
    }

    public RequestBody toRequestBody(Map<String, ?> map) {
        return RequestBody.create(JSON, new Gson().toJson(map));
    }

    public RequestBody toRequestBody1(Map<String, String> map) {
        return toRequestBody(map);
    }

    public RequestBody toRequestBody2(Map<String, Object> map) {
        return toRequestBody(map);
    }
}
