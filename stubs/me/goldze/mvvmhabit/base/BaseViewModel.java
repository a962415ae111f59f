// Stand-in for the MVVMHabit library: the base of the app's screen view models. It is an
// AndroidViewModel (subclasses are built with the Application), keeps the Rx subscriptions it is
// given and disposes them when cleared, and asks its screen (an MvvmActivity, which observes
// getUC()) to show or hide a progress dialog, start another activity, finish or go back. Its
// title holds the screen's name for a bound title bar, and onBackClick goes back.
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class BaseViewModel extends AndroidViewModel {
    private UIChangeLiveData uc;
    private CompositeDisposable compositeDisposable;
    /** The screen's title; MvvmActivity fills it from setName(). */
    public ObservableField<String> title = new ObservableField<>("");
    /** A bound back button: asks the screen to go back. */
    public BindingCommand onBackClick = new BindingCommand(() -> onBackPressed());

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /** Keeps the subscription so that it is disposed with this view model. */
    public void addSubscribe(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public UIChangeLiveData getUC() {
        if (uc == null) {
            uc = new UIChangeLiveData();
        }
        return uc;
    }

    public void showDialog() {
        showDialog("請稍後...");
    }

    public void showDialog(String title) {
        send(getUC().showDialogEvent, title);
    }

    public void dismissDialog() {
        send(getUC().dismissDialogEvent, null);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CLASS, clz);
        if (bundle != null) {
            params.put(ParameterField.BUNDLE, bundle);
        }
        send(getUC().startActivityEvent, params);
    }

    public void finish() {
        send(getUC().finishEvent, null);
    }

    public void onBackPressed() {
        send(getUC().onBackPressedEvent, null);
    }

    /** Delivers at once on the main thread, and through the main looper from any other thread. */
    private static <T> void send(SingleLiveEvent<T> event, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            event.postValue(value);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /** The requests a view model makes of its screen. */
    public static final class UIChangeLiveData {
        final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Void> onBackPressedEvent = new SingleLiveEvent<>();
    }

    /** Keys of the startActivityEvent map. */
    public static final class ParameterField {
        public static final String CLASS = "CLASS";
        public static final String BUNDLE = "BUNDLE";
    }
}
