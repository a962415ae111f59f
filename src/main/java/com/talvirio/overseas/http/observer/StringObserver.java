/*
 * Handles plain String results. Each string, null or empty included, goes straight to onSuccess,
 * while errors may be toasted and are then forwarded to onError.
 */
package com.talvirio.overseas.http.observer;

import android.text.TextUtils;

import com.talvirio.overseas.http.base.BaseObserver;
import com.talvirio.overseas.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * 描    述：String-返回实体类
 */
public abstract class StringObserver extends BaseObserver<String> {

    @Override
    public void doOnNext(String string) {
        //外面统一处理
        onSuccess(string);
    }

    @Override
    public void doOnError(String errorMsg) {
        // No toast when isHideToast() is set or the message is null or empty; onError runs either
        // way.
        if (!isHideToast() && !TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showShort(errorMsg);
        }
        onError(errorMsg);
    }

    /**
     * 失败
     */
    protected abstract void onError(String errorMsg);

    /**
     * 成功返回数据
     */
    protected abstract void onSuccess(String baseResult);

    @Override
    public void doOnCompleted() {

    }

    @Override
    public void doOnSubscribe(Disposable d) {

    }
}
