/*
 * String-typed observer base that routes callbacks to onSuccess and onError, optionally toasting
 * the error first. The subscribe and complete callbacks do nothing.
 */
package me.goldze.mvvmhabit.http.observer;

import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.base.BaseObserver;
import me.goldze.mvvmhabit.utils.ToastUtils;

public abstract class StringObserver extends BaseObserver<String> {

    /**
     * 只返回一个错误信息字段
     * @param errorMsg
     */
    @Override
    public void doOnError(String errorMsg) {
        // The toast is skipped when isHideToast() is true or the message is null or empty; onError
        // is called in every case.
        if (!isHideToast() && !TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showShort(errorMsg);
        }
        onError(errorMsg);
    }

    /**
     * 只返回一个正确的字符串
     * @param string
     */
    @Override
    public void doOnNext(String string) {
       // The string is forwarded unchanged, so onSuccess may receive null or an empty string.
       onSuccess(string);
    }

    @Override
    public void doOnSubscribe(Disposable d) {

    }

    @Override
    public void doOnCompleted() {

    }

    protected abstract void onSuccess(String string);

    protected abstract void onError(String msg);
}
