/*
 * Supplies one ObservableTransformer that the app's requests apply with compose, setting their
 * threading in one place.
 */
package com.talvirio.overseas.http.interceptor;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switching for the app's requests: subscribe (do the I/O) on the io scheduler, deliver
 * the result on the main thread.
 */
public class Transformer {

    /**
     * @param owner the screen or dialog that starts the request (callers pass {@code this}); the
     *              request itself does not depend on it
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer(Object owner) {
        // subscribeOn runs the subscription, and with it the network call, on the io scheduler;
        // observeOn then delivers onNext, onError and onComplete on the main thread, so observers
        // such as BaseObserver may touch views.
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
