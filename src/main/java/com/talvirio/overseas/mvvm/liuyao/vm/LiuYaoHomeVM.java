/*
 * Backs a six-line divination entry screen: it gathers the six lines through one of seven input
 * ways, checks them and opens LiuYaoResultActivity with a filled LiuYaoRequestVo. Click commands
 * mostly fire SingleLiveEvents so the view can open dialogs or play the coin animation. Public
 * fields such as manualVo1–6, eightWordBean, dateGuaEightWordBean and nameGuaFirst/nameGuaTwo are
 * only read in this class, so submitGua sees whatever the screen stores in them. countTime keeps
 * the shown current time ticking, and getLiuYaoHome loads shortcut titles into titleList.
 */
package com.talvirio.overseas.mvvm.liuyao.vm;

import android.app.Application;
import android.util.Log;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.ben.EightWordBean;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.mvvm.liuyao.ChooseGuaActivity;
import com.talvirio.overseas.mvvm.liuyao.LiuYaoHistoryActivity;
import com.talvirio.overseas.mvvm.liuyao.LiuYaoResultActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.api.ApiHelper;
import me.goldze.mvvmhabit.http.config.AppUrlConfig;
import me.goldze.mvvmhabit.http.observer.DataObserver;
import me.goldze.mvvmhabit.pojo.BaseVo;
import me.goldze.mvvmhabit.pojo.LiuYaoRequestVo;
import me.goldze.mvvmhabit.pojo.LiuYaoVo;
import me.goldze.mvvmhabit.pojo.LiuyaoHomeVo;

import org.greenrobot.eventbus.EventBus;

public class LiuYaoHomeVM extends BaseViewModel {
    //dialog
    public SingleLiveEvent<Integer> chooseGuaWayDialog = new SingleLiveEvent<>();
    /**
     * Carries the line number 1–6 set by chooseLiuYaoClick1–6, so one dialog can tell which
     * manualVo slot to fill.
     */
    public SingleLiveEvent<Integer> chooseLiuYaoDialog = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> chooseDateDialog = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> chooseGuaWayDateDialog = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> chooseTitleDialog = new SingleLiveEvent<>();
    /**
     * Fired without a value by coinAnimationClick, and with the current coinIndex by coinClick.
     */
    public SingleLiveEvent<Integer> coinAnimation = new SingleLiveEvent<>();
    /**
     * Display format used by countTime; dateFormat_request is the "yyyy-MM-dd HH:mm" form sent in
     * the request's date and array fields.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    public SimpleDateFormat dateFormat_request = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    //date
    public ObservableField<Integer> dateType = new ObservableField<>(0);
    public ObservableField<String> currentDateStr = new ObservableField<>("");
    public ObservableField<String> chooseDateStr = new ObservableField<>("");
    /**
     * Same switch as dateType but for the date way: 0 uses now, anything else uses
     * dateGuaEightWordBean.
     */
    public ObservableField<Integer> guaDateType = new ObservableField<>(0);
    public ObservableField<String> guaDateStr = new ObservableField<>("");
    public EightWordBean eightWordBean;
    public EightWordBean dateGuaEightWordBean;
    //wordgua
    public ObservableField<String> wordGuaInput = new ObservableField<>("");
    //name gua
    public int nameGuaFirst = -1;
    public int nameGuaTwo = -1;
    public ObservableField<String> guaName1 = new ObservableField<>("");
    public ObservableField<String> guaName2 = new ObservableField<>("");
    /**
     * Set by chooseGuaClick1/2 just before ChooseGuaActivity opens, so a returned choice can be
     * routed to the first or second slot.
     */
    public boolean chooseFirstGuaName = true;
    //way
    public ObservableField<String> remarkStr = new ObservableField<>("備註：最為常見的起卦方法，可點擊可選擇每一爻的陰陽内容，反復操作6次。");
    /**
     * Starts empty; it must hold one of the gua_way constants before submitGua runs, since the
     * switch unboxes it.
     */
    public ObservableField<Integer> guaWay = new ObservableField<>();
    public ObservableField<String> guaWayStr = new ObservableField<>("手工起卦");
    public ObservableField<String> guaTitle = new ObservableField<>("未填寫");
    //way items
    public ObservableField<Integer> manualIndex = new ObservableField<>(1);
    public ObservableField<Integer> specifyIndex = new ObservableField<>(1);
    public ObservableField<Integer> coinIndex = new ObservableField<>(1);
    public ObservableField<LiuYaoVo> manualVo1 = new ObservableField<>();
    public ObservableField<LiuYaoVo> manualVo2 = new ObservableField<>();
    public ObservableField<LiuYaoVo> manualVo3 = new ObservableField<>();
    public ObservableField<LiuYaoVo> manualVo4 = new ObservableField<>();
    public ObservableField<LiuYaoVo> manualVo5 = new ObservableField<>();
    public ObservableField<LiuYaoVo> manualVo6 = new ObservableField<>();
    public ObservableList<LiuYaoVo> specifyVoS = new ObservableArrayList<>();
    public ObservableList<LiuYaoVo> coinVoS = new ObservableArrayList<>();
    //data
    public LiuYaoVo liuYaoVo1 = new LiuYaoVo(2, "少陰", 1, "", "(2背1字)");
    public LiuYaoVo liuYaoVo2 = new LiuYaoVo(1, "少陽", 0, "", "(1背2字)");
    public LiuYaoVo liuYaoVo3 = new LiuYaoVo(4, "老陰", 1, "X", "(0背3字)");
    public LiuYaoVo liuYaoVo4 = new LiuYaoVo(3, "老陽", 0, "0", "(3背0字)");
    /**
     * Held in the order liuYaoVo1..4, so the indexes read 2, 1, 4, 3 rather than ascending.
     */
    public LiuYaoVo[] liuYaoVos = new LiuYaoVo[]{liuYaoVo1, liuYaoVo2, liuYaoVo3, liuYaoVo4};
    //binding
    public BindingCommand collectClick = new BindingCommand<>(() -> {
        MobclickAgent.onEvent(SelnoVioApplication.liuYaoHomeActivity, "liuyao_collect_list");
        EventBus.getDefault().post(new FirebaseEventData("liuyao_collect_list", "六爻排盘-顶部收藏列表按钮"));
        LiuYaoHistoryActivity.start(SelnoVioApplication.liuYaoHomeActivity);
    });
    public BindingCommand chooseDateClick = new BindingCommand<>(() -> {
        chooseDateDialog.call();
    });
    public BindingCommand chooseTitleClick = new BindingCommand<>(() -> {
        chooseTitleDialog.call();
    });
    public BindingCommand chooseDateGuaClick = new BindingCommand<>(() -> {
        chooseGuaWayDateDialog.call();
    });
    public BindingCommand coinAnimationClick = new BindingCommand<>(() -> {
        coinAnimation.call();
    });

    public BindingCommand chooseGuaWay = new BindingCommand<>(() -> {
        chooseGuaWayDialog.call();
    });
    public BindingCommand chooseLiuYaoClick1 = new BindingCommand<>(() -> {
        chooseLiuYaoDialog.setValue(1);
    });
    public BindingCommand chooseLiuYaoClick2 = new BindingCommand<>(() -> {
        chooseLiuYaoDialog.setValue(2);
    });
    public BindingCommand chooseLiuYaoClick3 = new BindingCommand<>(() -> {
        chooseLiuYaoDialog.setValue(3);
    });
    public BindingCommand chooseLiuYaoClick4 = new BindingCommand<>(() -> {
        chooseLiuYaoDialog.setValue(4);
    });
    public BindingCommand chooseLiuYaoClick5 = new BindingCommand<>(() -> {
        chooseLiuYaoDialog.setValue(5);
    });
    public BindingCommand chooseLiuYaoClick6 = new BindingCommand<>(() -> {
        chooseLiuYaoDialog.setValue(6);
    });

    public BindingCommand specifyClick1 = new BindingCommand<>(() -> {
        chooseSpecify(liuYaoVo1);
    });
    public BindingCommand specifyClick2 = new BindingCommand<>(() -> {
        chooseSpecify(liuYaoVo2);
    });
    public BindingCommand specifyClick3 = new BindingCommand<>(() -> {
        chooseSpecify(liuYaoVo3);
    });
    public BindingCommand specifyClick4 = new BindingCommand<>(() -> {
        chooseSpecify(liuYaoVo4);
    });

    /**
     * Only asks for a toss while a line is still missing; once coinIndex reaches 7 further taps do
     * nothing.
     */
    public BindingCommand coinClick = new BindingCommand<>(() -> {
        if (coinIndex.get() <= 6) {
            coinAnimation.postValue(coinIndex.get());
        }
    });
    public BindingCommand chooseGuaClick1 = new BindingCommand<>(() -> {
        chooseFirstGuaName = true;
        startActivity(ChooseGuaActivity.class);
    });
    public BindingCommand chooseGuaClick2 = new BindingCommand<>(() -> {
        chooseFirstGuaName = false;
        startActivity(ChooseGuaActivity.class);
    });
    /**
     * Switches back to the current time; a previously picked eightWordBean is kept but ignored
     * while dateType is 0.
     */
    public BindingCommand currentDateClick = new BindingCommand<>(() -> {
        dateType.set(0);
        ToastUtils.showShort("已重繪為當前時間");
    });
    public BindingCommand guaCurrentDateClick = new BindingCommand<>(() -> {
        guaDateType.set(0);
        ToastUtils.showShort("已重繪為當前時間");
    });
    /**
     * Moves the cursor back without removing the entry, so the next chooseSpecify overwrites that
     * slot. After six picks (index 7, size 6) one back gives index 6; the next pick sets position
     * 5 and the index returns to 7.
     */
    public BindingCommand specifyGuaBack = new BindingCommand<>(() -> {
        if (specifyIndex.get() > 1) {
            specifyIndex.set(specifyIndex.get() - 1);
        }
    });
    public BindingCommand coinGuaBack = new BindingCommand<>(() -> {
        if (coinIndex.get() > 1) {
            coinIndex.set(coinIndex.get() - 1);
        }
    });

    /**
     * These values are sent as the request's type string, e.g. the coin way sends "3".
     */
    public static final int gua_way_manual = 1;
    public static final int gua_way_specify = 2;
    public static final int gua_way_coin = 3;
    public static final int gua_way_computer = 4;
    public static final int gua_way_date = 5;
    public static final int gua_way_word = 6;
    public static final int gua_way_name = 7;
    //start gua
    LiuYaoRequestVo liuYaoRequestVo = new LiuYaoRequestVo();
    /**
     * The same liuYaoRequestVo instance is reused on every tap. Type, title and collectId are set
     * before validation, so an early return with a toast still leaves them changed; array and date
     * are only written once the chosen way's input passes.
     */
    public BindingCommand submitGua = new BindingCommand<>(() -> {
        String type = String.valueOf(guaWay.get());
        liuYaoRequestVo.setType("" + type);
        liuYaoRequestVo.setTitle(guaTitle.get());
        liuYaoRequestVo.setCollectId(0);
        //arrays
        String array="";
        switch (guaWay.get()) {
            case gua_way_manual:
                if (manualVo1.get() == null) {
                    ToastUtils.showShort("請選擇完整卦爻");
                    return;
                }
                if (manualVo2.get() == null) {
                    ToastUtils.showShort("請選擇完整卦爻");
                    return;
                }
                if (manualVo3.get() == null) {
                    ToastUtils.showShort("請選擇完整卦爻");
                    return;
                }
                if (manualVo4.get() == null) {
                    ToastUtils.showShort("請選擇完整卦爻");
                    return;
                }
                if (manualVo5.get() == null) {
                    ToastUtils.showShort("請選擇完整卦爻");
                    return;
                }
                if (manualVo6.get() == null) {
                    ToastUtils.showShort("請選擇完整卦爻");
                    return;
                }
                array += manualVo1.get().getIndex() + "";
                array += manualVo2.get().getIndex() + "";
                array += manualVo3.get().getIndex() + "";
                array += manualVo4.get().getIndex() + "";
                array += manualVo5.get().getIndex() + "";
                array += manualVo6.get().getIndex() + "";
                break;
            case gua_way_specify:
                if (specifyIndex.get() < 7 || specifyVoS == null || specifyVoS.size() < 6) {
                    ToastUtils.showShort("請選擇完整卦爻");
                    return;
                }
                for (LiuYaoVo v : specifyVoS) {
                    array = array + String.valueOf(v.getIndex());
                }
                break;
            case gua_way_coin:
                if (coinIndex.get() < 7 || coinVoS == null || coinVoS.size() < 6) {
                    ToastUtils.showShort("請選擇完整卦爻");
                    return;
                }
                for (LiuYaoVo v : coinVoS) {
                    array = array + String.valueOf(v.getIndex());
                }
                break;
            case gua_way_computer:
                // Each digit is nextInt(4)+1, so any of 1 to 4 can appear.
                // A result can look like "142213".
                array = getRandomYao();
                break;
            // The array becomes "公曆|" plus the formatted time for now, or the picked bean's date
            // type, "|" and its formatted date.
            case gua_way_date:
                if (guaDateType.get() == 0) {
                    //公曆現在
                    array = "公曆|" + TimeUtils.getNowString(dateFormat_request);
                } else {
                    if (dateGuaEightWordBean == null) {
                        ToastUtils.showShort("請選擇時間");
                        return;
                    }
                    array = dateGuaEightWordBean.getDateType() + "|" + TimeUtils.date2String(dateGuaEightWordBean.getDate(), dateFormat_request);
                }
                break;
            case gua_way_word:
                // Only emptiness is checked here; the input string is sent as the array unchanged.
                if (StringUtils.isEmpty(wordGuaInput.get())) {
                    ToastUtils.showShort("請填寫1~10個漢字");
                    return;
                }
                array = wordGuaInput.get();
                break;
            case gua_way_name:
                if (nameGuaFirst == -1) {
                    ToastUtils.showShort("請選擇卦象");
                    return;
                }
                // Sends both trigram choices comma-separated, e.g. 3 and 5 give "3,5".
                array = nameGuaFirst + "," + nameGuaTwo;
                break;
            // Any other way leaves array as "" and still proceeds to the date step and result
            // screen.
            default:
                break;
        }
        liuYaoRequestVo.setArray(array);
        //date
        if (dateType.get() == 0) {
            String now = TimeUtils.getNowString(dateFormat_request);
            liuYaoRequestVo.setDate(now);
            liuYaoRequestVo.setNongliStatus("0");
        } else {
            // Returns without a toast when no custom date was picked, so the tap has no visible
            // effect.
            if (eightWordBean == null) {
                return;
            }
            // "1" only when the bean's date type equals exactly "农曆"; any other string, including
            // a fully traditional spelling, yields "0".
            liuYaoRequestVo.setNongliStatus("农曆".equals(eightWordBean.getDateType()) ? "1" : "0");
            String time = TimeUtils.date2String(eightWordBean.getDate(), dateFormat_request);
            liuYaoRequestVo.setDate(time);
        }
        startActivity(LiuYaoResultActivity.class, LiuYaoResultActivity.getBundle(liuYaoRequestVo));
    });

    public LiuYaoHomeVM(Application application) {
        super(application);
    }

    /**
     * Writes the pick at the cursor and advances it. From empty (size 0, index 1), 0+1>1 is false
     * so the pick is appended and the index becomes 2. With the cursor stepped back, size+1
     * exceeds index and the slot index-1 is replaced. At index 7 with six entries nothing is added
     * and the index stays 7, so extra picks are dropped.
     */
    public void chooseSpecify(LiuYaoVo vo) {
        if (specifyVoS.size() + 1 > specifyIndex.get()) {
            specifyVoS.set(specifyIndex.get() - 1, vo);
        } else {
            if (specifyVoS.size() < 6) {
                specifyVoS.add(vo);
            }
        }
        if (specifyIndex.get() < 7) {
            specifyIndex.set(specifyIndex.get() + 1);
        }
    }

    /**
     * Same cursor logic as chooseSpecify, applied to coinVoS and coinIndex.
     */
    public void chooseCoin(LiuYaoVo vo) {
        if (coinVoS.size() + 1 > coinIndex.get()) {
            coinVoS.set(coinIndex.get() - 1, vo);
        } else {
            if (coinVoS.size() < 6) {
                coinVoS.add(vo);
            }
        }
        if (coinIndex.get() < 7) {
            coinIndex.set(coinIndex.get() + 1);
        }
    }

    /**
     * Emits immediately and then once per second on the io scheduler, updating currentDateStr on
     * the main thread. addSubscribe ties the stream to this ViewModel's subscriptions; calling it
     * again starts a second stream.
     */
    public void countTime() {
        addSubscribe(Observable.intervalRange(0, Integer.MAX_VALUE, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        String s = "公曆 " + TimeUtils.getNowString(dateFormat);
                        currentDateStr.set(s);
                    }
                })
                .subscribe());
    }

    /**
     * Builds one digit per line, six in all, with a new Random for each digit.
     */
    private String getRandomYao() {
        String result = "";
        for (int i = 0; i < 6; i++) {
            int ran = new Random().nextInt(4); //0~3
            result = result + String.valueOf(ran + 1);
        }
        return result;
    }

    /**
     * Replaced as a whole on a successful load rather than filled, so a list held elsewhere keeps
     * the old contents; it stays empty if the response list is null.
     */
    public List<String> titleList = new ArrayList<>();
    /**
     * Adds "zh-HK" as language to the base parameters, encrypts them, and shows a loading dialog
     * that both error and success paths dismiss. The disposable is registered on subscribe so the
     * request is bound to this ViewModel's subscriptions.
     */
    public void getLiuYaoHome() {
        HashMap<String, String> map = ApiHelper.getSoftHostParams(getApplication(),
                AppUrlConfig.content_service_key);
        map.put("lang",  "zh-HK");
        showDialog();
        ApiHelper.getSoftHostApi().getLiuYaoHome(ApiHelper.encryptParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addSubscribe(disposable);
                    }
                })
                .subscribe(new DataObserver<BaseVo<LiuyaoHomeVo>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissDialog();
                        Log.e("TrigramLiuYaoShortCutInput ", "errorMsg = " + errorMsg);
                        ToastUtils.showShort("網絡异常");
                    }

                    @Override
                    protected void onSuccess(BaseVo<LiuyaoHomeVo> tBaseVo) {
                        Log.e("TrigramLiuYaoShortCutInput", "onSuccess = " + (tBaseVo != null && tBaseVo.getData() != null ? tBaseVo.getData().getShortCurInputList() : null));
                        dismissDialog();
                        if (tBaseVo != null) {
                            // Code 1 is treated as success; any other code shows the server's
                            // message instead of updating titleList.
                            if (tBaseVo.getCode() == 1) {
                                List<String> titleC = tBaseVo.getData().getShortCurInputList();
                                if (titleC != null){
                                    titleList = titleC;
                                }
                            } else {
                                ToastUtils.showShort(tBaseVo.getMessage());
                            }
                        } else {
                            ToastUtils.showShort("網絡异常");
                        }
                    }
                });
    }
}
