/*
 * Turns BaseObserver callbacks into two hooks for subclasses. Errors may be shown as a short toast
 * and are then passed to onError. Each value goes to onSuccess unchanged, and completion and
 * subscription do nothing.
 */
package com.talvirio.overseas.http.observer;

import android.text.TextUtils;

import com.talvirio.overseas.http.base.BaseObserver;
import com.talvirio.overseas.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * 描述：通用解析-返回实体类
 */
public abstract class CommonObserver<T> extends BaseObserver<T> {

    @Override
    public void doOnError(String errorMsg) {
        // No toast when isHideToast() is true or the message is null or empty, but onError below
        // still runs in every case.
        if (!isHideToast() && !TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showShort(errorMsg);
        }
        onError(errorMsg);
    }

    @Override
    public void doOnNext(T baseResult) {
        //外面统一处理
        onSuccess(baseResult);
    }

    /**
     * 失败
     */
    protected abstract void onError(String errorMsg);

    /**
     * 成功返回数据
     */
    protected abstract void onSuccess(T baseResult);

    @Override
    public void doOnCompleted() {

    }

    @Override
    public void doOnSubscribe(Disposable d) {

    }
}
