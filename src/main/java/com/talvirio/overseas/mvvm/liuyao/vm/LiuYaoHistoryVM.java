/*
 * Loads the paged list of saved results and deletes entries from it. Refresh resets pageIndex to 1
 * and load-more increments it; both then call getLiuYaoCollectList, which on success clears the
 * list for page 1 and appends one ItemHistoryVM per returned entry. A network error rolls
 * pageIndex back, so the next load-more asks for the same page again. delLiuYaoCollect removes a
 * row only after the server answers with code 1. Both requests run on the io scheduler, deliver
 * their results on the main thread, and register their disposables with the base view model.
 */
package com.talvirio.overseas.mvvm.liuyao.vm;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ToastUtils;
import com.talvirio.overseas.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.api.ApiHelper;
import me.goldze.mvvmhabit.http.config.AppUrlConfig;
import me.goldze.mvvmhabit.http.observer.DataObserver;
import me.goldze.mvvmhabit.pojo.BaseVo;
import me.goldze.mvvmhabit.pojo.LiuYaoCollectVo;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class LiuYaoHistoryVM extends BaseViewModel {

    /**
     * Posted by a row's itemClick1; observers receive that row.
     */
    public SingleLiveEvent<ItemHistoryVM> itemData = new SingleLiveEvent<>();
    public ObservableList<ItemHistoryVM> itemDataList = new ObservableArrayList<>();
    public ItemBinding<ItemHistoryVM> itemBinding = ItemBinding.of(26, R.layout.item_liu_yao_history);

    public BindingCommand onBackClick = new BindingCommand(() -> onBackPressed());

    /**
     * Page to request next. A value of 1 means the first page, and on success it causes the list
     * to be cleared before new rows are added.
     */
    int pageIndex = 1;//默认第一页
    public ObservableField<Boolean> refreshing = new ObservableField<>(false);
    public BindingCommand onRefreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            pageIndex = 1;
            getLiuYaoCollectList();
        }
    });
    public BindingCommand onLoadMoreCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            pageIndex++;
            getLiuYaoCollectList();
        }
    });

    /**
     * Shows the loading dialog and sets refreshing; the observer below resets both in every
     * outcome.
     */
    public void getLiuYaoCollectList() {
        HashMap<String, String> params = ApiHelper.getSoftHostParams(getApplication(), AppUrlConfig.content_service_key);
        // Values are strings, so the page number is concatenated into one. All parameters go
        // through encryptParams before the call.
        params.put("pageIndex", pageIndex + "");
        params.put("lang", "zh-HK");
        showDialog();
        refreshing.set(true);
        ApiHelper.getSoftHostApi().getLiuYaoCollectList(ApiHelper.encryptParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addSubscribe(disposable);
                    }
                }).subscribe(new DataObserver<BaseVo<LiuYaoCollectVo>>() {

            @Override
            protected void onError(String errorMsg) {
                dismissDialog();
                refreshing.set(false);
                // Undoes the load-more increment. For example, if page 3 fails, pageIndex goes
                // back to 2, so the next load-more asks for 3 again; page 1 stays 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                ToastUtils.showShort("網絡异常");
            }

            @Override
            protected void onSuccess(BaseVo<LiuYaoCollectVo> data) {
                dismissDialog();
                refreshing.set(false);
                // The list is cleared before the response is checked, so a page-1 response that is
                // null or has a code other than 1 leaves the list empty. Unlike onError, such a
                // response keeps pageIndex as it is.
                if (pageIndex == 1) {
                    itemDataList.clear();
                }
                if (data != null) {
                    if (data.getCode() == 1) {
                        // Code 1 means success, and rows are appended in the order the server
                        // returns them. The payload and its list are iterated directly, so both
                        // must be non-null.
                        for (LiuYaoCollectVo.CollectList e : data.getData().getCollectList()) {
                            ItemHistoryVM itemHistoryVM = new ItemHistoryVM(LiuYaoHistoryVM.this, e);
                            itemDataList.add(itemHistoryVM);
                        }
                    } else {
                        ToastUtils.showShort(data.getMessage());
                    }
                } else {
                    ToastUtils.showShort("網絡异常");
                }
            }
        });
    }

    /**
     * Returns without a request or any message when the row or its entry is null.
     */
    public void delLiuYaoCollect(ItemHistoryVM itemHistoryVM) {
        if (itemHistoryVM == null) return;
        if (itemHistoryVM.entity.get() == null) return;
        HashMap<String, String> params = ApiHelper.getSoftHostParams(getApplication(), AppUrlConfig.content_service_key);
        params.put("collectId", itemHistoryVM.entity.get().getCollectId() + "");
        params.put("lang", "zh-HK");
        showDialog();
        ApiHelper.getSoftHostApi().delLiuYaoCollect(ApiHelper.encryptParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addSubscribe(disposable);
                    }
                }).subscribe(new DataObserver<BaseVo>() {

            @Override
            protected void onError(String errorMsg) {
                dismissDialog();
                ToastUtils.showShort("網絡异常");
            }

            @Override
            protected void onSuccess(BaseVo data) {
                dismissDialog();
                if (data != null) {
                    if (data.getCode() == 1) {
                        // Removes the same row object that was passed in, even if its position in
                        // the list changed while the request was running.
                        itemDataList.remove(itemHistoryVM);
                    } else {
                        ToastUtils.showShort(data.getMessage());
                    }
                } else {
                    ToastUtils.showShort("網絡异常");
                }
            }
        });
    }

    public LiuYaoHistoryVM(Application application) {
        super(application);
    }
}
