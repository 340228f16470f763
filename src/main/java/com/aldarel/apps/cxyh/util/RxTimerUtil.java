package com.aldarel.apps.cxyh.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * One pending delayed action at a time, run on the main thread.
 */
public class RxTimerUtil {
    public static final RxTimerUtil instance = new RxTimerUtil();
    public Disposable disposable;

    public interface IRxNext {
        void doNext(long number);
    }

    public static RxTimerUtil getInstance() {
        return instance;
    }

    /**
     * Runs next once after milliseconds; a timer still pending is cancelled first.
     */
    public void timer(long milliseconds, IRxNext next) {
        cancel();
        disposable = Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next::doNext);
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }
}
