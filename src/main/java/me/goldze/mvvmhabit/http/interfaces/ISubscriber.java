/*
 * Callback contract for one request: subscription, each result, an error message, completion.
 */
package me.goldze.mvvmhabit.http.interfaces;

import io.reactivex.disposables.Disposable;

public interface ISubscriber<T> {
    //请求成功
    void doOnNext(T t);
    //请求错误
    void doOnError(String errorMsg);
    //请求完成
    void doOnCompleted();
    //请求开始
    void doOnSubscribe(Disposable d);
}
