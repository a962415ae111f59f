/*
 * Tag-keyed contract for Rx Disposables: add, remove, and cancel by one tag, several tags or all.
 */
package me.goldze.mvvmhabit.http.manage;

import io.reactivex.disposables.Disposable;

public interface IRxHttpManager<T> {
    void add(T tag, Disposable disposable);

    void remove(T tag);

    void cancel(T tag);

    void cancel(T... tags);

    void cancelAll();

}
