/*
 * A view model for a LiuYao result screen that fetches a chart from the soft-host API, exposes it
 * to data binding and handles saving, collecting and deleting remarks on it. getLiuYaoResult fills
 * mData, collectId and itemDataList, and it needs either requestVo or a nonzero collectId set
 * first. The per-line, gua-name and LiuShen click commands all read mData, so they assume a result
 * has loaded. They turn a clicked cell into an entry of the result's popup lists and publish it
 * through guaClickItem. saveLiuYaoRemark and collectGua post to the same save endpoint and then
 * update collectId and the collect flags, and delLiuYaoRemark removes one remark from the list.
 */
package com.talvirio.overseas.mvvm.liuyao.vm;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.utils.UserUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.api.ApiHelper;
import me.goldze.mvvmhabit.http.config.AppUrlConfig;
import me.goldze.mvvmhabit.http.observer.DataObserver;
import me.goldze.mvvmhabit.pojo.BaseVo;
import me.goldze.mvvmhabit.pojo.LiuYaoRequestVo;
import me.goldze.mvvmhabit.pojo.LiuYaoResultVo;
import me.goldze.mvvmhabit.pojo.SaveLiuYaoResponVo;
import me.goldze.mvvmhabit.utils.KLog;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * Every network call here follows one pattern: build base params, add fields and lang, show the
 * dialog, encrypt, run on io and deliver on the main thread. Each callback dismisses the dialog
 * before doing anything else.
 */
public class LiuYaoResultVM extends BaseViewModel {

    //请求参数
    public LiuYaoRequestVo requestVo;

    //排盘id
    public ObservableField<Integer> collectId = new ObservableField<>(0);

    //点击卦
    public SingleLiveEvent<LiuYaoResultVo.PopUpsInfoListVo> guaClickItem = new SingleLiveEvent<>();

    //备注
    public SingleLiveEvent<ItemRemarkVM> itemData = new SingleLiveEvent<>();
    /**
     * Rebuilt from the response on every successful load; a delete removes only the one matching
     * item locally.
     */
    public ObservableList<ItemRemarkVM> itemDataList = new ObservableArrayList<>();
    //26：数据绑定变量id
    public ItemBinding<ItemRemarkVM> itemBinding = ItemBinding.of(26, R.layout.item_liu_yao_remark);
    /**
     * Text for the remark input. A save is refused while this is null or empty, and it is reset to
     * "" after a successful save.
     */
    public ObservableField<String> remarkStr = new ObservableField<>();

    /**
     * Only shareClick sets this, and to true; nothing in this class sets it back to false.
     */
    public ObservableField<Boolean> sharing = new ObservableField<>(false);

    /**
     * These two flags move together: collectGua sets collected on and collect off, and a remark
     * save does the same if the collect state was showing.
     */
    public ObservableField<Boolean> showCollected = new ObservableField<>(false);
    public ObservableField<Boolean> showCollect = new ObservableField<>(false);
    /**
     * Fired with call(), so observers get a null value and use it only as a trigger.
     */
    public SingleLiveEvent<Integer> showShareDialog = new SingleLiveEvent<>();

    //数据
    public ObservableField<LiuYaoResultVo> mData = new ObservableField<>();

    /**
     * The command fields are declared further down without initializers, so each one is null until
     * this constructor assigns it.
     */
    public LiuYaoResultVM(Application application) {
        super(application);

        //保存备注
        saveRemarkClick = new BindingCommand(() -> {
            // Each tracked button logs the same event name twice, once to Umeng and once as a
            // FirebaseEventData posted on the EventBus default bus for some subscriber to forward.
            MobclickAgent.onEvent(getApplication(), "liuyao_save_note");
            EventBus.getDefault().post(new FirebaseEventData("liuyao_save_note", "六爻排盘-保存按钮按钮"));
            saveLiuYaoRemark();
        });

        //第一爻
        oneLeftClick1 = new BindingCommand(() -> {
            setGuaClickItemLeft1(0);
        });
        oneLeftClick2 = new BindingCommand(() -> {
            setGuaClickItemLeft2(0);
        });
        oneRightClick1 = new BindingCommand(() -> {
            setGuaClickItemRight1(0);
        });
        oneRightClick2 = new BindingCommand(() -> {
            setGuaClickItemRight2(0);
        });

        //第二爻
        twoLeftClick1 = new BindingCommand(() -> {
            setGuaClickItemLeft1(1);
        });
        twoLeftClick2 = new BindingCommand(() -> {
            setGuaClickItemLeft2(1);
        });
        twoRightClick1 = new BindingCommand(() -> {
            setGuaClickItemRight1(1);
        });
        twoRightClick2 = new BindingCommand(() -> {
            setGuaClickItemRight2(1);
        });

        //第三爻
        threeLeftClick1 = new BindingCommand(() -> {
            setGuaClickItemLeft1(2);
        });
        threeLeftClick2 = new BindingCommand(() -> {
            setGuaClickItemLeft2(2);
        });
        threeRightClick1 = new BindingCommand(() -> {
            setGuaClickItemRight1(2);
        });
        threeRightClick2 = new BindingCommand(() -> {
            setGuaClickItemRight2(2);
        });

        //第四爻
        fourLeftClick1 = new BindingCommand(() -> {
            setGuaClickItemLeft1(3);
        });
        fourLeftClick2 = new BindingCommand(() -> {
            setGuaClickItemLeft2(3);
        });
        fourRightClick1 = new BindingCommand(() -> {
            setGuaClickItemRight1(3);
        });
        fourRightClick2 = new BindingCommand(() -> {
            setGuaClickItemRight2(3);
        });

        //第五爻
        fiveLeftClick1 = new BindingCommand(() -> {
            setGuaClickItemLeft1(4);
        });
        fiveLeftClick2 = new BindingCommand(() -> {
            setGuaClickItemLeft2(4);
        });
        fiveRightClick1 = new BindingCommand(() -> {
            setGuaClickItemRight1(4);
        });
        fiveRightClick2 = new BindingCommand(() -> {
            setGuaClickItemRight2(4);
        });

        //第六爻
        sixLeftClick1 = new BindingCommand(() -> {
            setGuaClickItemLeft1(5);
        });
        sixLeftClick2 = new BindingCommand(() -> {
            setGuaClickItemLeft2(5);
        });
        sixRightClick1 = new BindingCommand(() -> {
            setGuaClickItemRight1(5);
        });
        sixRightClick2 = new BindingCommand(() -> {
            setGuaClickItemRight2(5);
        });

        //卦名
        guaNameClick1 = new BindingCommand(() -> {
            // -1 is the sentinel for no popup. Gua-name popups come from getGuaPopInfoList, a flat
            // list separate from the per-row popup lists.
            int benGuaIndex =  mData.get().getBenGuaIndex();
            if(benGuaIndex != -1){
                LiuYaoResultVo.PopUpsInfoListVo mVoData =  mData.get().getGuaPopInfoList().get(benGuaIndex);
                guaClickItem.setValue(mVoData);
            }
        });
        guaNameClick2 = new BindingCommand(() -> {
            int bianGuaIndex =  mData.get().getBianGuaIndex();
            if(bianGuaIndex != -1){
                LiuYaoResultVo.PopUpsInfoListVo mVoData =  mData.get().getGuaPopInfoList().get(bianGuaIndex);
                guaClickItem.setValue(mVoData);
            }
        });

        //--------------------六神-----------------------------
        liuShenClick1 = new BindingCommand(() -> {
            // liuShenClick1 to liuShenClick6 map to rows 0 to 5 of the chart in the same way as
            // the line commands.
            setLiuShenItem(0);
        });
        liuShenClick2 = new BindingCommand(() -> {
            setLiuShenItem(1);
        });
        liuShenClick3 = new BindingCommand(() -> {
            setLiuShenItem(2);
        });
        liuShenClick4 = new BindingCommand(() -> {
            setLiuShenItem(3);
        });
        liuShenClick5 = new BindingCommand(() -> {
            setLiuShenItem(4);
        });
        liuShenClick6 = new BindingCommand(() -> {
            setLiuShenItem(5);
        });

        //收藏卦文
        collectGuaClick = new BindingCommand(() -> {
            MobclickAgent.onEvent(getApplication(), "liuyao_collect");
            EventBus.getDefault().post(new FirebaseEventData("liuyao_collect", "六爻排盘-收藏卦文按钮"));
            collectGua();
        });


        shareClick = new BindingCommand(() -> {
            MobclickAgent.onEvent(getApplication(), "439_24_003");
            // sharing is set before the event fires, so the view already sees true when it opens
            // the share dialog.
            sharing.set(true);
            showShareDialog.call();
        });

    }

    //点击六神
    private void setLiuShenItem(int index) {
        // Two-level lookup: the row's liuShenIndex picks a column inside that row's popup list.
        // For example, index 2 with liuShenIndex 4 shows popUpsInfoList.get(2).get(4), while -1
        // shows nothing.
        int liuShenIndex =  mData.get().getGuaPanArray().get(index).getLiuShenIndex();
        if(liuShenIndex != -1){
            LiuYaoResultVo.PopUpsInfoListVo mVoData =  mData.get().getPopUpsInfoList().get(index).get(liuShenIndex);
            guaClickItem.setValue(mVoData);
        }
    }

    //点击左侧伏类第一部分
    private void setGuaClickItemLeft1(int clickIndex) {
        // Same two-level lookup as setLiuShenItem, but the column comes from the row's fuLei
        // part-one index.
        int fuLeiPartOneIndex =  mData.get().getGuaPanArray().get(clickIndex).getFuLeiPartOneIndex();
        if(fuLeiPartOneIndex != -1){
            LiuYaoResultVo.PopUpsInfoListVo mVoData =  mData.get().getPopUpsInfoList().get(clickIndex).get(fuLeiPartOneIndex);
            guaClickItem.setValue(mVoData);
        }
    }

    //点击左侧伏类第三部分
    private void setGuaClickItemLeft2(int clickIndex) {
        // Same lookup using the part-three index. The getter name is used as the model spells it.
        int fuLeiPartThreeInex =  mData.get().getGuaPanArray().get(clickIndex).getFuLeiPartThreeInex();
        if(fuLeiPartThreeInex != -1){
            LiuYaoResultVo.PopUpsInfoListVo mVoData =  mData.get().getPopUpsInfoList().get(clickIndex).get(fuLeiPartThreeInex);
            guaClickItem.setValue(mVoData);
        }
    }

    //点击右侧伏类第一部分
    private void setGuaClickItemRight1(int clickIndex) {
        // Same lookup using the other-side part-one index, which serves the right-hand cells.
        int otherFuLeiPartOneIndex =  mData.get().getGuaPanArray().get(clickIndex).getOtherFuLeiPartOneIndex();
        if(otherFuLeiPartOneIndex != -1){
            LiuYaoResultVo.PopUpsInfoListVo mVoData =  mData.get().getPopUpsInfoList().get(clickIndex).get(otherFuLeiPartOneIndex);
            guaClickItem.setValue(mVoData);
        }
    }

    //点击右侧伏类第三部分
    private void setGuaClickItemRight2(int clickIndex) {
        // Same lookup using the other-side part-three index.
        int otherFuLeiPartThreeIndex =  mData.get().getGuaPanArray().get(clickIndex).getOtherFuLeiPartThreeIndex();
        if(otherFuLeiPartThreeIndex != -1){
            LiuYaoResultVo.PopUpsInfoListVo mVoData =  mData.get().getPopUpsInfoList().get(clickIndex).get(otherFuLeiPartThreeIndex);
            guaClickItem.setValue(mVoData);
        }
    }


    //事件---------------------------------------------

    //---------------备注点击事件--------------------------------------------
    public BindingCommand saveRemarkClick;

    //---------------------左------右-------------------------------------------------------------

    public BindingCommand oneLeftClick1;
    public BindingCommand oneLeftClick2;
    public BindingCommand oneRightClick1;
    public BindingCommand oneRightClick2;

    public BindingCommand twoLeftClick1;
    public BindingCommand twoLeftClick2;
    public BindingCommand twoRightClick1;
    public BindingCommand twoRightClick2;

    public BindingCommand threeLeftClick1;
    public BindingCommand threeLeftClick2;
    public BindingCommand threeRightClick1;
    public BindingCommand threeRightClick2;

    public BindingCommand fourLeftClick1;
    public BindingCommand fourLeftClick2;
    public BindingCommand fourRightClick1;
    public BindingCommand fourRightClick2;

    public BindingCommand fiveLeftClick1;
    public BindingCommand fiveLeftClick2;
    public BindingCommand fiveRightClick1;
    public BindingCommand fiveRightClick2;

    public BindingCommand sixLeftClick1;
    public BindingCommand sixLeftClick2;
    public BindingCommand sixRightClick1;
    public BindingCommand sixRightClick2;

    public BindingCommand guaNameClick1;
    public BindingCommand guaNameClick2;

    public BindingCommand liuShenClick1;
    public BindingCommand liuShenClick2;
    public BindingCommand liuShenClick3;
    public BindingCommand liuShenClick4;
    public BindingCommand liuShenClick5;
    public BindingCommand liuShenClick6;


    public BindingCommand collectGuaClick;

    public BindingCommand shareClick;

    /**
     * Loads a result in one of two modes: from requestVo's chart inputs, or from a stored record
     * when collectId is nonzero. It can be called again after a save to refresh the remarks.
     */
    public void getLiuYaoResult(){
        HashMap params = ApiHelper.getSoftHostParams(getApplication(), AppUrlConfig.content_service_key);

        // The request fields are only sent when requestVo was supplied. Without it and with
        // collectId 0, only the base params and lang go out.
        if(requestVo != null){
            params.put("type",requestVo.getType());
            params.put("array",requestVo.getArray());
            params.put("date",requestVo.getDate());
            params.put("nongliStatus",requestVo.getNongliStatus());
            params.put("title",requestVo.getTitle());
            params.put("collectId",""+collectId.get());
        }
        // A stored id overrides everything requestVo put in. With collectId 57, type, array, date,
        // nongliStatus and title are all sent as "" and collectId as "57", so the server answers
        // from the record.
        if(collectId.get() != 0){
            //已有数据id了
            params.put("type","");
            params.put("array","");
            params.put("date","");
            params.put("nongliStatus","");
            params.put("title","");

            params.put("collectId",""+collectId.get());
        }
        // Every request in this class hard-codes the same lang value.
        params.put("lang","zh-HK");
        showDialog();
        // Params are encrypted before sending. Results are observed on the main thread because the
        // callbacks write bound ObservableFields and the ObservableList.
        ApiHelper.getSoftHostApi().getLiuYaoResult(ApiHelper.encryptParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registers the subscription with the base view model so it is tracked
                        // alongside the model's other requests.
                        addSubscribe(disposable);
                    }
                })
                .subscribe(new DataObserver<BaseVo<LiuYaoResultVo>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissDialog();
                        ToastUtils.showShort("網絡异常");
                    }

                    @Override
                    protected void onSuccess(BaseVo<LiuYaoResultVo> data) {
                        dismissDialog();
                        // Cleared before the response code is checked, so a non-success code or
                        // null body leaves an empty remark list. onError does not clear it.
                        itemDataList.clear();
                        if(data != null){
                            if(data.getCode() == 1){
                                mData.set(data.getData());
                                // The id from the response is kept so that later saves, collects
                                // and deletes target this same record.
                                collectId.set(data.getData().getCollectId());
                                // Each remark is wrapped in an ItemRemarkVM that gets this view
                                // model as its first argument, and the list order follows the
                                // response order.
                                for (LiuYaoResultVo.RemarkVo entity : data.getData().getMemberRemarksList()){
                                    ItemRemarkVM itemVM = new ItemRemarkVM(LiuYaoResultVM.this, entity);
                                    itemDataList.add(itemVM);
                                }

                                // This loop only logs each row's fuShen value and skips null rows;
                                // it changes no state.
                                for (LiuYaoResultVo.GuaPanArrayVo vo: mData.get().getGuaPanArray()) {
                                    if(vo != null){
                                        KLog.e("伏神："+vo.getFuShen());
                                    }

                                }

                            }else{
                                ToastUtils.showShort(data.getMessage());
                            }
                        }else{
                            ToastUtils.showShort("網絡异常");
                        }

                    }
                });
    }

    /**
     * Logged-out users are sent to login instead of saving, and the remark text stays in remarkStr
     * for a later try.
     */
    public void saveLiuYaoRemark() {
        if(!UserUtils.isLanded(getApplication())){


            // Login is launched from a static activity reference held on the application class. If
            // that reference is null, the tap does nothing and shows no message.
            Activity activity = SelnoVioApplication.liuYaoResultActivity;

            if(activity == null) {
                return;
            }

            Intent intent = new Intent(activity, LoginActivity.class);
            // The login screen gets type 2 and a left-push transition; the same two values are
            // used in collectGua.
            intent.putExtra("type",2);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            return;
        }
        // Base params are built before the data and text checks, so an early return simply
        // discards them.
        HashMap params = ApiHelper.getSoftHostParams(getApplication(), AppUrlConfig.content_service_key);

        if( mData.get() == null){
            ToastUtils.showShort("獲取數據失敗");
            return;
        }

        // StringUtils.isEmpty treats both null and "" as empty, so an untouched input is rejected
        // too.
        if(StringUtils.isEmpty(remarkStr.get())){
            ToastUtils.showShort("請填寫批註內容");
            return;
        }
        // collectId is sent as a string, "0" before the first save. collectJson from the loaded
        // result carries the chart for the server to store.
        params.put("collectId",""+collectId.get());
        params.put("collectJson", mData.get().getCollectJson());
        params.put("remarksContent", remarkStr.get());
        params.put("lang","zh-HK");
        showDialog();
        ApiHelper.getSoftHostApi().saveLiuYaoRemark(ApiHelper.encryptParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addSubscribe(disposable);
                    }
                })
                .subscribe(new DataObserver<BaseVo<SaveLiuYaoResponVo>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissDialog();
                        ToastUtils.showShort("網絡异常");
                    }

                    @Override
                    protected void onSuccess(BaseVo<SaveLiuYaoResponVo> data) {
                        dismissDialog();
                        if(data != null){
                            if(data.getCode() == 1){
                                ToastUtils.showShort("保存成功");
                                remarkStr.set("");

                                // The server may create the record on this save, so the returned
                                // id replaces the local one.
                                collectId.set(data.getData().getCollectId());

                                // A remark save also counts as collecting. The flags switch only
                                // when the collect state was showing, which leaves an
                                // already-collected screen as it is.
                                if(showCollect.get()){
                                    showCollect.set(false);
                                    showCollected.set(true);
                                }

                                // Reloading with the now nonzero collectId fetches the record by
                                // id and rebuilds itemDataList so the new remark appears.
                                getLiuYaoResult();


                            }else{
                                ToastUtils.showShort(data.getMessage());
                            }
                        }else{
                            ToastUtils.showShort("網絡异常");
                        }

                    }
                });
    }

    /**
     * Collecting uses the same endpoint, login gate and data check as saving a remark, except that
     * the remark content is empty and no text check is done.
     */
    public void collectGua() {
        if(!UserUtils.isLanded(getApplication())){


            Activity activity = SelnoVioApplication.liuYaoResultActivity;

            if(activity == null) {
                return;
            }

            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("type",2);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            return;
        }
        HashMap params = ApiHelper.getSoftHostParams(getApplication(), AppUrlConfig.content_service_key);

        if( mData.get() == null){
            ToastUtils.showShort("獲取數據失敗");
            return;
        }


        params.put("collectId",""+collectId.get());
        params.put("collectJson", mData.get().getCollectJson());
        // An empty remarksContent is what separates a collect from a remark save in the request.
        params.put("remarksContent", "");
        params.put("lang","zh-HK");
        showDialog();
        ApiHelper.getSoftHostApi().saveLiuYaoRemark(ApiHelper.encryptParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addSubscribe(disposable);
                    }
                })
                .subscribe(new DataObserver<BaseVo<SaveLiuYaoResponVo>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissDialog();
                        ToastUtils.showShort("網絡异常");
                    }

                    @Override
                    protected void onSuccess(BaseVo<SaveLiuYaoResponVo> data) {
                        dismissDialog();
                        if(data != null){
                            if(data.getCode() == 1){
                                ToastUtils.showShort("收藏成功");

                                // The returned id is stored, but unlike saveLiuYaoRemark this does
                                // not reload the result, so itemDataList stays as it was.
                                collectId.set(data.getData().getCollectId());

                                showCollected.set(true);
                                showCollect.set(false);

                            }else{
                                ToastUtils.showShort(data.getMessage());
                            }
                        }else{
                            ToastUtils.showShort("網絡异常");
                        }

                    }
                });
    }

    /**
     * Returns quietly when the item or its entity is null, because the remarks id can only be read
     * from the entity.
     */
    public void delLiuYaoRemark(ItemRemarkVM itemVM) {
        if(itemVM == null) {
            return;
        }

        if(itemVM.entity.get() == null) {
            return;
        }
        HashMap params = ApiHelper.getSoftHostParams(getApplication(), AppUrlConfig.content_service_key);
        // The request names both the record, through collectId, and the remark, through the
        // entity's remarks id, using the getter name as the model spells it.
        params.put("collectId",""+collectId.get());
        params.put("remarksId", itemVM.entity.get().getRemarskId());
        params.put("lang","zh-HK");
        showDialog();
        ApiHelper.getSoftHostApi().delLiuYaoRemark(ApiHelper.encryptParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addSubscribe(disposable);
                    }
                })
                .subscribe(new DataObserver<BaseVo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissDialog();
                        ToastUtils.showShort("網絡异常");
                    }

                    @Override
                    protected void onSuccess(BaseVo data) {
                        dismissDialog();
                        if(data != null){
                            if(data.getCode() == 1){
                                // On success only this one item is removed from the list, with no
                                // reload and no toast. A failure leaves the list unchanged and
                                // shows the server message.
                                itemDataList.remove(itemVM);
                            }else{
                                ToastUtils.showShort(data.getMessage());
                            }
                        }else{
                            ToastUtils.showShort("網絡异常");
                        }

                    }
                });
    }


}
