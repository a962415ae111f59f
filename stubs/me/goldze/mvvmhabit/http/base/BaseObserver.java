// Stand-in for the MVVMHabit library's (RxHttpUtils) base observer of a Retrofit call: it hands
// each RxJava event on to the ISubscriber methods that the app's observers implement
// (doOnSubscribe, doOnNext, doOnError with a readable message, doOnCompleted).
package me.goldze.mvvmhabit.http.base;

import android.util.Log;

import com.google.gson.JsonParseException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.interfaces.ISubscriber;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<T>, ISubscriber<T> {
    private static final String TAG = "BaseObserver";

    /** Whether the error message is kept from the user; false unless a subclass says so. */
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
        Log.e(TAG, "request failed", e);
        // This stub only hands the message to doOnError and never reads isHideToast; the
        // BaseObserver of RxHttpUtils first shows the message as a toast unless isHideToast()
        // returns true.
        doOnError(messageOf(e));
    }

    @Override
    public void onComplete() {
        doOnCompleted();
    }

    /** A message for the user that says what went wrong. */
    static String messageOf(Throwable e) {
        if (e instanceof HttpException) {
            return "網絡錯誤(" + ((HttpException) e).code() + ")";
        } else if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
            return "網絡連接超時";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "網絡連接失敗";
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException || e instanceof IllegalStateException) {
            return "數據解析錯誤";
        }
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }
}
