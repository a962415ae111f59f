/*
 * Holds the list screen's UI state as LiveData and runs its network requests. Each request builds
 * parameters with WebServiceData.getWapParams, encrypts them with ApiHelper.encryptParams,
 * subscribes on the io scheduler and delivers on the Android main thread, where the result is
 * posted to a LiveData field. The fragment observes requestBaziKuDeleteTag and, after a successful
 * delete, calls requestGroupList and requestBaziKuList again.
 */
package com.talvirio.overseas.ui.newbazilibrary;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.ben.BaZiKuListDataBean;
import com.talvirio.overseas.ben.BaziKuDeleteResult;
import com.talvirio.overseas.http.api.ApiHelper;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.WebServiceData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.http.observer.DataObserver;
import me.goldze.mvvmhabit.pojo.BaseVo;
import me.goldze.mvvmhabit.pojo.GroupListVo;
import me.goldze.mvvmhabit.pojo.GroupVo;

public class NewBaziKuVM extends ViewModel {
    public MutableLiveData<Boolean> isSearch = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isSearchEnpty = new MutableLiveData<>(false);
    public MutableLiveData<Integer> pageTabIndex = new MutableLiveData<>(0);
    /**
     * Read by the fragment: 0 enables swipe menus and opens the chart screen on click, while 1, 3
     * and 4 switch the click to returning a result or calling activity methods.
     */
    public MutableLiveData<Integer> intentOpenType = new MutableLiveData<>(0);
    public MutableLiveData<String> groupNameCurrent = new MutableLiveData<>("");
    //八字命例列表
    public MutableLiveData<BaZiKuListDataBean> bazikuLiveData = new MutableLiveData<>();
    //分組列表
    public MutableLiveData<GroupListVo> groupListLiveData = new MutableLiveData<>();
    /**
     * Delete outcome with keys "index" and "onSuccess".
     */
    public MutableLiveData<HashMap<String, Integer>> requestBaziKuDeleteTag = new MutableLiveData<>();


    public void setPageTabIndex(int index) {
        pageTabIndex.setValue(index);
    }

    public void setIsSearch(boolean isSearch) {
        this.isSearch.setValue(isSearch);
    }

    /**
     * Errors are dropped, so bazikuLiveData keeps its previous value.
     */
    public void requestBaziKuList() {
        Map<String, String> map = WebServiceData.getWapParams(SelnoVioApplication.getInstance());
        Map<String, String> params = ApiHelper.encryptParams(map);
        ApiHelper.getAndroidApi().GetUserStringList202306(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver<BaZiKuListDataBean>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(BaZiKuListDataBean bazikuListDataBean) {
                        bazikuLiveData.setValue(bazikuListDataBean);
                    }
                });
    }


    //请求个人分组列表
    public void requestGroupList(Context context) {
        // Returns without a request when UserUtils.isLanded is false.
        if (!UserUtils.isLanded(context)) {
            return;
        }
        Map<String, String> map = WebServiceData.getWapParams(SelnoVioApplication.getInstance());
        Log.e("requestGroupList", " " + map.get("memberId"));
        Map<String, String> params = ApiHelper.encryptParams(map);
        ApiHelper.getAndroidApi().MemberUserStringGroupList202306(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver<BaseVo<GroupListVo>>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(BaseVo<GroupListVo> groupList) {
                        groupListLiveData.setValue(groupList.getData());
                    }
                });
    }

    //添加編輯刪除分組
    public void requestEditOrAddOrDeleteGroup(List<GroupVo> groupList) {
        Map<String, String> map = WebServiceData.getWapParams(SelnoVioApplication.getInstance());
        map.put("contentStr", new Gson().toJson(groupList));
        Map<String, String> params = ApiHelper.encryptParams(map);
        ApiHelper.getAndroidApi().MemberUserStringGroupAddEditDeleteBacth202306(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver<BaseVo<GroupListVo>>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(BaseVo<GroupListVo> groupListVo) {
                        groupListLiveData.setValue(groupListVo.getData());
                    }
                });
    }

    //刪除
    public void requestBaziKuDelete(int tid, int position) {
        Map<String, String> map = WebServiceData.getWapParams(SelnoVioApplication.getInstance());
        // One id is sent as text, for example tid 42 becomes "42".
        map.put("idList", tid + "");
        // Each call gets its own map, captured by both callbacks, so overlapping deletes post
        // separate results.
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("index", position);
        Map<String, String> params = ApiHelper.encryptParams(map);
        ApiHelper.getAndroidApi().UserStringDelete(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver<BaziKuDeleteResult>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Errors are reported as onSuccess 0 so the fragment still hides progress
                        // and shows the failure toast.
                        hashMap.put("onSuccess", 0);
                        requestBaziKuDeleteTag.setValue(hashMap);
                    }

                    @Override
                    protected void onSuccess(BaziKuDeleteResult bazikuListDataBean) {
                        // Only status 1 counts as success.
                        if (bazikuListDataBean.getStatus() == 1) {
                            hashMap.put("onSuccess", 1);
                        } else {
                            hashMap.put("onSuccess", 0);
                        }
                        requestBaziKuDeleteTag.setValue(hashMap);
                    }
                });
    }
}
