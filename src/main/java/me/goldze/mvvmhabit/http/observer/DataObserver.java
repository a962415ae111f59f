/*
 * Observer base that routes subscriber callbacks to onSuccess and onError. It logs every error and
 * shows error toasts only in debug builds. Null data is turned into an error, and the subscribe
 * and complete callbacks do nothing.
 */
package me.goldze.mvvmhabit.http.observer;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.base.BaseObserver;
import me.goldze.mvvmhabit.utils.ToastUtils;

public abstract class DataObserver<T> extends BaseObserver<T> {

    /**
     * 只返回一个错误信息字段
     *
     * @param errorMsg
     */
    @Override
    public void doOnError(String errorMsg) {
        Log.e("doOnError", "响应数据:异常" + errorMsg);
        if (!isHideToast() && !TextUtils.isEmpty(errorMsg)) {
            // Release builds show no toast for errors; the message is only logged and forwarded.
            if (AppUtils.isAppDebug())
                ToastUtils.showShort(errorMsg);
        }
        onError(errorMsg);
    }

    /**
     * 过滤不必要的数据
     *
     * @param data
     */
    @Override
    public void doOnNext(T data) {
        // Null never reaches onSuccess; it produces a toast and an onError with the same text, and
        // that toast ignores both isHideToast and the build type.
        if (data != null) {
            onSuccess(data);
        } else {
            ToastUtils.showShort("数据为空");
            onError("数据为空");
        }
    }

    @Override
    public void doOnSubscribe(Disposable d) {

    }

    @Override
    public void doOnCompleted() {

    }

    protected abstract void onSuccess(T data);

    protected abstract void onError(String msg);
}
