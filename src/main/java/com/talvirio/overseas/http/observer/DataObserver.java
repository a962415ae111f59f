/*
 * Routes BaseObserver callbacks to onSuccess and onError like the sibling observers, but also logs
 * each error and treats a null value as a failure instead of a result.
 */
package com.talvirio.overseas.http.observer;

import android.text.TextUtils;
import android.util.Log;

import com.talvirio.overseas.http.base.BaseObserver;
import com.talvirio.overseas.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * 描述：实体类解析-返回实体类
 */
public abstract class DataObserver<T> extends BaseObserver<T> {

    @Override
    public void doOnError(String errorMsg) {
        Log.e("", "响应数据:异常" + errorMsg);
        // Toasting is skipped when isHideToast() is set or the message is empty; logging above and
        // onError below run regardless.
        if (!isHideToast() && !TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showShort(errorMsg);
        }
        onError(errorMsg);
    }

    @Override
    public void doOnNext(T data) {
        //外面统一处理
        if (null != data) {
            onSuccess(data);
        } else {
            // A null value always toasts, even when isHideToast() is true, then reports the same
            // fixed text through onError, so onSuccess only receives non-null data.
            ToastUtils.showShort("数据为空");
            onError("数据为空");
        }
    }

    /**
     * 失败
     */
    protected abstract void onError(String errorMsg);

    /**
     * 成功返回数据
     */
    protected abstract void onSuccess(T data);

    @Override
    public void doOnCompleted() {

    }

    @Override
    public void doOnSubscribe(Disposable d) {

    }
}
