/*
 * Runs the screen for casting a six-line divination reading. It binds a view model, restores the
 * last casting method from preferences, and turns LiveData signals from the view model into
 * dialogs and a coin-toss animation. Each dialog writes its pick back into view-model fields: the
 * casting method, line values, title, two dates and hexagram names. The view model holds that
 * state, and this class mainly moves user choices into it. Chosen hexagram names arrive through
 * EventBus instead of a dialog callback, and a static field on the application points at this
 * instance from initData until onDestroy.
 */
package com.talvirio.overseas.mvvm.liuyao;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.Observable;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.base.Constants;
import com.talvirio.overseas.base.EventMessage;
import com.talvirio.overseas.ben.EightWordBean;
import com.talvirio.overseas.common.Input;
import com.talvirio.overseas.databinding.ActvityLiuYaoHomeBinding;
import com.talvirio.overseas.mvvm.liuyao.vm.ChooseGuaVM;
import com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoHomeVM;
import com.talvirio.overseas.utils.DialogUtil;
import com.talvirio.overseas.utils.MyBarUtils;
import com.talvirio.overseas.utils.SPUtil;
import com.talvirio.overseas.widgets.dialog.ChooseGuaWayDialog;
import com.talvirio.overseas.widgets.dialog.ChooseLiuYaoDialog;
import com.talvirio.overseas.widgets.dialog.LiuYaoTitleDialog;
import com.talvirio.overseas.widgets.dialog.UserStringDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.MvvmActivity;
import me.goldze.mvvmhabit.pojo.LiuYaoVo;

import org.greenrobot.eventbus.Subscribe;

/**
 * The generic arguments tie the screen to its generated layout binding and to LiuYaoHomeVM,
 * exposed to the methods below as binding and viewModel.
 */
public class LiuYaoHomeActivity extends MvvmActivity<ActvityLiuYaoHomeBinding, LiuYaoHomeVM> {
    /**
     * Built on the first title request and then reused, so its title list and callback are fixed
     * by that first build.
     */
    LiuYaoTitleDialog titleDialog;




    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.actvity_liu_yao_home;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Launches with a plain intent and no extras, so the screen's starting state comes from
     * preferences and from the view model's own loading in initData.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LiuYaoHomeActivity.class));

    }

    @Override
    public int initVariableId() {
        return 26;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("六爻排盘-首页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("六爻排盘-首页");
    }

    @Override
    public String setName() {
        return "六爻排盤";
    }

    @Override
    public void initData() {
        super.initData();
        SelnoVioApplication.liuYaoHomeActivity = this;
        MobclickAgent.onEvent(this, "439_24_001");
        MyBarUtils.translate(this);
        MyBarUtils.setMargiTop(binding.rlTitle, ConvertUtils.dp2px(44f));

        viewModel.countTime();
        viewModel.getLiuYaoHome();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Limits the character field to ideographs in U+4E00..U+9FA5, the core CJK Unified
        // Ideographs range. Any other char shows a toast and is deleted from the Editable in
        // place, so typing "天a" leaves "天". Editing s inside afterTextChanged makes the
        // TextWatcher fire again on the shortened text.
        binding.itemWord.etWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    for (int i = 0; i < s.length(); i++) {
                        char c = s.charAt(i);
                        if (c < 0x4E00 || c > 0x9FA5) {
                            ToastUtils.showShort("請點擊輸入1~10個漢字");
                            s.delete(i, i + 1);
                        }
                    }
                }
            }
        });
        // The callback first saves the new method to preferences and then picks the remark and
        // label for methods 1 through 7. Any other value is still saved but leaves both strings as
        // they were.
        viewModel.guaWay.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                SPUtil.setLiuYaoGuaWay(viewModel.guaWay.get());

                switch (viewModel.guaWay.get()){
                    case 1:
                        viewModel.remarkStr.set("備註：最為常見的起卦方法，可點擊可選擇每一爻的陰陽内容，反復操作6次。");
                        viewModel.guaWayStr.set("手工起卦");
                        break;
                    case 2:
                        viewModel.remarkStr.set("備註：可用3個銅錢或硬幣等物件，默想所占之事，拋出物件，記錄正反面可得一爻，反復操作6次。");
                        viewModel.guaWayStr.set("指定起卦");
                        break;
                    case 3:
                        viewModel.remarkStr.set("備註：請集中精力，默想所占之事; 點擊錢幣開始旋轉後，再次點擊可求得一爻，反復六次。");
                        viewModel.guaWayStr.set("銅錢起卦");
                        break;
                    case 4:
                        viewModel.remarkStr.set("備註：電腦快速起卦是近幾年新出的求卦管道，若使用不當未必能反應測算者心意，善用者用之。");
                        viewModel.guaWayStr.set("電腦起卦");
                        break;
                    case 5:
                        viewModel.remarkStr.set("備註：時間起卦是最傳統的起卦管道之一，也有學者認為這屬於梅花易數而非正宗六爻，善用者用之。");
                        viewModel.guaWayStr.set("時間起卦");
                        break;
                    case 6:
                        viewModel.remarkStr.set("備註：該法所得到的卦象只有一個動爻，資訊集中，利於斷卦，也利於初學者快速提高。");
                        viewModel.guaWayStr.set("漢字起卦");
                        break;
                    case 7:
                        viewModel.remarkStr.set("備註：可直接指定本卦與變卦快速起卦");
                        viewModel.guaWayStr.set("掛名起卦");
                        break;
                }
            }
        });
        // These LiveData fields only signal. The emitted Integer is ignored except by
        // chooseLiuYaoDialog, where it names the line slot to fill.
        viewModel.chooseGuaWayDialog.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                showGuaWayDialog();
            }
        });
        viewModel.chooseLiuYaoDialog.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                showLiuYaoDialog(integer);
            }
        });
        viewModel.coinAnimation.observe(this, integer -> coinAnimation());
        viewModel.chooseDateDialog.observe(this, integer -> showUserStringDialog());
        viewModel.chooseGuaWayDateDialog.observe(this, integer -> showGuaWayDateDialog());
        viewModel.chooseTitleDialog.observe(this, integer -> showLiuYaoTitleDialog());

        // Runs after the callback above is attached, so restoring the saved method goes through
        // that callback, which updates the remark and label.
        viewModel.guaWay.set(SPUtil.getLiuYaoGuaWay());

    }

    /**
     * The dialog's index becomes the new casting method. Setting guaWay fires the property
     * callback, which saves the method and updates the labels.
     */
    private void showGuaWayDialog() {
        new ChooseGuaWayDialog(this).setDialogCallBack(new DialogUtil.DialogCallBack() {
            @Override
            public void onSure(String timeName, int index) {
                viewModel.guaWay.set(index);
            }
        }).build().show();
    }

    /**
     * Does nothing when no titles are loaded. Picking a title stores its text in guaTitle.
     */
    private void showLiuYaoTitleDialog() {
        if (viewModel.titleList != null && viewModel.titleList.size() > 0) {
            if (titleDialog == null) {
                titleDialog = new LiuYaoTitleDialog(this).setTitleList(viewModel.titleList).setDialogCallBack(new DialogUtil.DialogCallBack() {
                    @Override
                    public void onSure(String timeName, int index) {
                        viewModel.guaTitle.set(timeName);
                    }
                }).build();

            }
            titleDialog.show();
        }
    }

    /**
     * Prefills the dialog with the current bean's user string, or with an empty string when no
     * date has been chosen. The dialog's index is passed on as the current-time flag.
     */
    private void showUserStringDialog() {
        String data = "";
        if (viewModel.eightWordBean != null) {
            data = viewModel.eightWordBean.getUserString();
        }
        new UserStringDialog(this).setUserInfo(data).setDialogCallBack(new DialogUtil.DialogCallBack() {
            @Override
            public void onSure(String timeName, int index) {
                setChooseDate(timeName, index);
            }
        }).build().show();
    }

    /**
     * Follows the same flow as showUserStringDialog but for the casting date, reading and writing
     * only the dateGua fields so the two dates never share state.
     */
    private void showGuaWayDateDialog() {
        String data = "";
        if (viewModel.dateGuaEightWordBean != null) {
            data = viewModel.dateGuaEightWordBean.getUserString();
        }
        new UserStringDialog(this).setUserInfo(data).setDialogCallBack(new DialogUtil.DialogCallBack() {
            @Override
            public void onSure(String timeName, int index) {
                setGuaDate(timeName, index);
            }
        }).build().show();
    }

    /**
     * The outer index picks which of the six manual line fields is set, and the dialog's index1
     * picks the liuYaoVos entry to put there. For example, index 3 with index1 2 stores
     * liuYaoVos[2] in manualVo3, while an index outside 1..6 changes nothing.
     */
    private void showLiuYaoDialog(int index) {
        new ChooseLiuYaoDialog(this).setDialogCallBack(new DialogUtil.DialogCallBack() {
            @Override
            public void onSure(String timeName, int index1) {
                LiuYaoVo liuYaoVo = viewModel.liuYaoVos[index1];
                switch (index) {
                    case 1:
                        viewModel.manualVo1.set(liuYaoVo);
                        break;
                    case 2:
                        viewModel.manualVo2.set(liuYaoVo);
                        break;
                    case 3:
                        viewModel.manualVo3.set(liuYaoVo);
                        break;
                    case 4:
                        viewModel.manualVo4.set(liuYaoVo);
                        break;
                    case 5:
                        viewModel.manualVo5.set(liuYaoVo);
                        break;
                    case 6:
                        viewModel.manualVo6.set(liuYaoVo);
                        break;
                }

            }
        }).build().show();
    }

    /**
     * Starts three looping coin animations. After a two-second delay it stops them, draws one
     * random result, shows the matching faces and passes the chosen entry to chooseCoin.
     */
    private void coinAnimation() {
        AnimationDrawable coin1 = getCoinAnimator();
        AnimationDrawable coin2 = getCoinAnimator();
        AnimationDrawable coin3 = getCoinAnimator();
        binding.llCoin.ivCoin1.setImageDrawable(coin1);
        binding.llCoin.ivCoin2.setImageDrawable(coin2);
        binding.llCoin.ivCoin3.setImageDrawable(coin3);
        coin1.start();
        coin2.start();
        coin3.start();


        // intervalRange(0, 1, 2, 2, SECONDS) emits a single value, 0, after a two-second initial
        // delay and then completes. observeOn moves the handler to the main thread so it can touch
        // the image views.
        Disposable disposable = io.reactivex.Observable.intervalRange(0, 1, 2, 2, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                coin1.stop();
                coin2.stop();
                coin3.stop();
                Random random = new Random();
                // nextInt(4) gives 0, 1, 2 or 3. The same i picks the entry from liuYaoVos and
                // the coin faces shown below, so the two stay in step.
                int i = random.nextInt(4);
                LiuYaoVo liuYaoVo = viewModel.liuYaoVos[i];
                // The face patterns per result are: 0 shows back, back, front; 1 shows back,
                // front, front; 2 shows all three front; 3 shows all three back.
                switch (i) {
                    case 0:
                        binding.llCoin.ivCoin1.setImageDrawable(getDrawable(R.drawable.liuyao_coin_back));
                        binding.llCoin.ivCoin2.setImageDrawable(getDrawable(R.drawable.liuyao_coin_back));
                        binding.llCoin.ivCoin3.setImageDrawable(getDrawable(R.drawable.liuyao_coin_front));
                        break;
                    case 1:
                        binding.llCoin.ivCoin1.setImageDrawable(getDrawable(R.drawable.liuyao_coin_back));
                        binding.llCoin.ivCoin2.setImageDrawable(getDrawable(R.drawable.liuyao_coin_front));
                        binding.llCoin.ivCoin3.setImageDrawable(getDrawable(R.drawable.liuyao_coin_front));
                        break;
                    case 2:
                        binding.llCoin.ivCoin1.setImageDrawable(getDrawable(R.drawable.liuyao_coin_front));
                        binding.llCoin.ivCoin2.setImageDrawable(getDrawable(R.drawable.liuyao_coin_front));
                        binding.llCoin.ivCoin3.setImageDrawable(getDrawable(R.drawable.liuyao_coin_front));
                        break;

                    case 3:
                        binding.llCoin.ivCoin1.setImageDrawable(getDrawable(R.drawable.liuyao_coin_back));
                        binding.llCoin.ivCoin2.setImageDrawable(getDrawable(R.drawable.liuyao_coin_back));
                        binding.llCoin.ivCoin3.setImageDrawable(getDrawable(R.drawable.liuyao_coin_back));
                        break;
                }
                viewModel.chooseCoin(liuYaoVo);
            }
        }).subscribe();
        // Adding the disposable to the view model puts the pending timer in its subscription list,
        // so it can be disposed with the view model's other work.
        viewModel.addSubscribe(disposable);

    }

    /**
     * Called once per coin, so each view is given the result of its own getDrawable call.
     * setOneShot(false) makes the animation loop until stop is called, with no fade-in and a 2000
     * ms fade-out between frames.
     */
    private AnimationDrawable getCoinAnimator() {
        AnimationDrawable coin = (AnimationDrawable) getResources().getDrawable(R.drawable.coin_animation);
        coin.setOneShot(false);
        coin.setEnterFadeDuration(0);
        coin.setExitFadeDuration(2000);
        return coin;
    }


    /**
     * Public, so code outside this class can reach it. It only delegates to Input.startLiuYao with
     * this activity as the context.
     */
    public void toInput() {
        Input.startLiuYao(this);
    }

    /**
     * data转为八字数据结构并显示日期
     */
    private void setChooseDate(String data, int isCurrentTime) {
        // Flag 1 means the current time is used: the stored bean is dropped and dateType goes back
        // to 0, while chooseDateStr keeps its old text.
        if (isCurrentTime == 1) {
            viewModel.eightWordBean = null;
            viewModel.dateType.set(0);
        } else {
            // Otherwise, empty data, a failed conversion or a bean without a date returns with
            // every field unchanged.
            if (!StringUtils.isEmpty(data)) {
                if (StringUtils.isEmpty(data)) {
                    return;
                }
                EightWordBean eightWordBean = Constants.convertToEightWordBean(data);
                if (eightWordBean == null || eightWordBean.getDate() == null) {
                    return;
                }
                // The bean is stored before formatting, so an empty formatted string keeps the new
                // bean but leaves dateType and the label unchanged. Otherwise the label becomes
                // the bean's date type, a space, and the date formatted with viewModel.dateFormat,
                // and dateType becomes 1.
                viewModel.eightWordBean = eightWordBean;
                String timeString = TimeUtils.date2String(viewModel.eightWordBean.getDate(), viewModel.dateFormat);
                if (!StringUtils.isEmpty(timeString)) {
                    viewModel.chooseDateStr.set(viewModel.eightWordBean.getDateType() + " " + TimeUtils.date2String(viewModel.eightWordBean.getDate(), viewModel.dateFormat));
                    viewModel.dateType.set(1);
                }

            }
        }
    }

    /**
     * Mirrors setChooseDate for the casting date. Flag 1 clears dateGuaEightWordBean and resets
     * guaDateType to 0. Otherwise a parsed bean that has a date fills guaDateStr and sets
     * guaDateType to 1.
     */
    private void setGuaDate(String data, int isCurrentTime) {
        if (isCurrentTime == 1) {
            viewModel.dateGuaEightWordBean = null;
            viewModel.guaDateType.set(0);
        } else {
            if (!StringUtils.isEmpty(data)) {
                if (StringUtils.isEmpty(data)) {
                    return;
                }
                EightWordBean eightWordBean = Constants.convertToEightWordBean(data);
                if (eightWordBean == null || eightWordBean.getDate() == null) {
                    return;
                }
                viewModel.dateGuaEightWordBean = eightWordBean;
                String timeString = TimeUtils.date2String(viewModel.dateGuaEightWordBean.getDate(), viewModel.dateFormat);
                if (!StringUtils.isEmpty(timeString)) {
                    viewModel.guaDateStr.set(viewModel.dateGuaEightWordBean.getDateType() + " " + TimeUtils.date2String(viewModel.dateGuaEightWordBean.getDate(), viewModel.dateFormat));
                    viewModel.guaDateType.set(1);
                }

            }
        }
    }

    /**
     * Only messages tagged 19 are handled. Their text is parsed as an index into
     * ChooseGuaVM.contents, so a non-numeric or null message throws NumberFormatException and an
     * index past the array throws ArrayIndexOutOfBoundsException. chooseFirstGuaName decides the
     * slot: message "5" stores 5 and contents[5] in either the first or the second hexagram
     * fields.
     */
    @Subscribe
    public void onEvent(EventMessage eventMessage) {
        if (eventMessage.getTag() == 19) {
            String stringExtra = eventMessage.getMessage();
            int gua = Integer.valueOf(stringExtra);
            String guaName = ChooseGuaVM.contents[gua];
            if (viewModel.chooseFirstGuaName) {
                viewModel.nameGuaFirst = gua;
                viewModel.guaName1.set(guaName);
            } else {
                viewModel.nameGuaTwo = gua;
                viewModel.guaName2.set(guaName);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SelnoVioApplication.liuYaoHomeActivity = null;
    }


}
