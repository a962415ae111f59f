/*
 * Adapts RxJava's Observer callbacks to the ISubscriber methods doOnSubscribe, doOnNext, doOnError
 * and doOnCompleted, which subclasses implement. Errors reach doOnError only as a short message
 * built by errorMessage.
 */
package com.talvirio.overseas.http.base;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.interfaces.ISubscriber;

import retrofit2.HttpException;

/**
 * Base of the app's request observers: forwards the Rx callbacks to the ISubscriber methods, with
 * an error turned into a message. Subclasses decide whether the message is shown (isHideToast).
 */
public abstract class BaseObserver<T> implements Observer<T>, ISubscriber<T> {

    /** Whether error messages are kept from the user; shown by default. */
    protected boolean isHideToast() {
        return false;
    }

    @Override
    public void onSubscribe(Disposable d) {
        doOnSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        doOnNext(t);
    }

    @Override
    public void onError(Throwable e) {
        // Subclasses never see the Throwable itself, only the text errorMessage derives from it.
        doOnError(errorMessage(e));
    }

    @Override
    public void onComplete() {
        doOnCompleted();
    }

    private static String errorMessage(Throwable e) {
        // An HTTP error status becomes its code, e.g. a 404 reply yields "HTTP 404".
        if (e instanceof HttpException) {
            return "HTTP " + ((HttpException) e).code();
        }
        // This check must stay before the IOException branch, because SocketTimeoutException is an
        // IOException and would otherwise be reported as "Network unavailable".
        if (e instanceof SocketTimeoutException) {
            return "Connection timed out";
        }
        if (e instanceof UnknownHostException || e instanceof IOException) {
            return "Network unavailable";
        }
        // Any other error gives its message, or its class simple name when the message is null.
        return e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
    }
}
