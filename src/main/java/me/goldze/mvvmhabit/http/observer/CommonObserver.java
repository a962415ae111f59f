/*
 * Observer base that routes subscriber callbacks to onSuccess and onError, optionally showing an
 * error toast first. The subscribe and complete callbacks do nothing.
 */
package me.goldze.mvvmhabit.http.observer;

import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.base.BaseObserver;
import me.goldze.mvvmhabit.utils.ToastUtils;

public abstract class CommonObserver<T> extends BaseObserver<T> {

    /**
     * 只返回一个错误信息字段
     * @param errorMsg
     */
    @Override
    public void doOnError(String errorMsg) {
        // The toast is skipped when isHideToast() is true or the message is null or empty; onError
        // is still called either way.
        if (!isHideToast() && !TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showShort(errorMsg);
        }
        onError(errorMsg);
    }

    /**
     * 只返回一个正确的数据
     * @param t
     */
    @Override
    public void doOnNext(T t) {
       // The value is passed through as is, including null.
       onSuccess(t);
    }

    @Override
    public void doOnSubscribe(Disposable d) {

    }

    @Override
    public void doOnCompleted() {

    }

    protected abstract void onSuccess(T t);

    protected abstract void onError(String msg);
}
