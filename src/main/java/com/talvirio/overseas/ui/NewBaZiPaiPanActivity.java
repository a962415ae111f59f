/*
 * Shows a BaZi chart screen for one birth record. The pipe-separated user string from the intent,
 * or a built-in default, goes through PaiPanVM.getDataInfo, and the paipanLiveData observer hands
 * the result to refUserStrgin, which fills the header, the five reading texts and the current
 * luck-period, year and month selections. A ViewPager2 holds a chart fragment and a note fragment
 * that share the same PaiPanVM, so selections made here reach both. The save button has two modes
 * set by initSaveBtn: with a saved EightWord record it reopens the birth-data dialog, and without
 * one it saves through the note fragment. Editing the birth data, picking a record from the
 * library (request code 0) or adding images (REQUEST_TAKE_PHOTOES) all return here and refresh the
 * shared view-model state.
 */
package com.talvirio.overseas.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.PaiPanVM;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.PaiPanDataBean;
import com.talvirio.overseas.ben.UsingBean;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.db.BaziDBManage;
import com.talvirio.overseas.http.bean.Pub;
import com.talvirio.overseas.ui.boat.FortuBoatResult;
import com.talvirio.overseas.ui.call.NewTemperamentCall;
import com.talvirio.overseas.ui.car.FortuCarResult;
import com.talvirio.overseas.ui.health.NewHealthResultActivity;
import me.goldze.mvvmhabit.db.EightWord;
import com.talvirio.overseas.ui.newbazilibrary.NewBaziKuVM;
import com.talvirio.overseas.ui.newbazilibrary.NewBaziLibraryActivity;
import com.talvirio.overseas.ui.tree.MarriageResult2Activity;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.utils.AppBarStateChangeListener;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.widgets.NewPaiPanViewPageAdapter;
import com.talvirio.overseas.widgets.dialog.BaziDataDialog;
import com.talvirio.overseas.widgets.dialog.NewCalendarSelectorDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import me.goldze.mvvmhabit.http.api.ApiHelper;
import me.goldze.mvvmhabit.http.bean.PaiPanDialogDataBean;
import me.goldze.mvvmhabit.http.config.AppUrlConfig;
import me.goldze.mvvmhabit.http.observer.DataObserver;
import me.goldze.mvvmhabit.pojo.FourColDateVo;

public class NewBaZiPaiPanActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult; the image paths returned with it are appended to
     * the note fragment's image list.
     */
    int REQUEST_TAKE_PHOTOES = 10089;
    NewBaziKuVM newBaziKuVM;
    TextView save_update_item;//保存

    TextView CarYear_tv;//运程
    LinearLayout bazi_layout;//运程,合婚，婚姻,性格,健康
    ImageView bazi_button_item01,bazi_button_item02,bazi_button_item03,bazi_button_item04,bazi_button_item05;//运程,合婚，婚姻,性格,健康

    TextView gongli_tv,nongli_tv;//阳历，阴历
    ImageView avatar_iv;//头像
    TextView name_sex_tv;//名字，性别
    RelativeLayout user_info_layout;//八字信息
    TextView user_string_tv;//八字字符串信息
    AppBarLayout appBarLayout;
    ImageView edit_btn;//编辑八字信息
    ViewPager2 vp;//排盘，排盘笔记
    TextView paipan_tab,memo_tab;
    List<Fragment> fragments;
    NewPaiPanViewPageAdapter newPaiPanViewPageAdapter;
    NewPaiPanFragment newPaiPanFragment;
    NewPaiPanNoteFragment newPaiPanNoteFragment;

    PaiPanVM paiPanVM;
    SharedPreferences share ;
    BaziDBManage baziDB;
    ImageView back_iv;
    /**
     * Reading texts copied from the chart result in refUserStrgin; they stay empty until the first
     * result arrives, so a reading dialog opened before then has no body text.
     */
    private String BoatText = "";//财运
    private String HunYinString = "";//合婚
    private String YungChengShortString = "";//运程
    private String XingQingString = "";//性情
    private String DanTianText = "";//健康

    /**
     * Kept so onActivityResult can dismiss it after a library pick and getDateByFourCol can push
     * dates into it; replaced each time showUserStringInputDialog runs.
     */
    NewCalendarSelectorDialog newCalendarSelectorDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_bazipaipan);
        // Must be set before initVMData, which reads the saved chart display state from it.
        share = getSharedPreferences("PAI_PAN_DATA", Activity.MODE_PRIVATE);
        hideProgress();
        setTitleVisibility(View.GONE);
        setShareButtonVisibility(View.GONE);
        setEditButtonVisibility(View.GONE);

        paiPanVM = ViewModelProviders.of(this).get(PaiPanVM.class);
        // A record passed in means the screen was opened from a saved entry: its unknown-hour and
        // unknown-minute flags go into the static Pub fields, solar time is turned on and its
        // residence becomes the region.
        EightWord paramsEightWord = (EightWord)getIntent().getSerializableExtra("intentEightWord");
        paiPanVM.intentEightWord.setValue(paramsEightWord);
        if(paiPanVM.intentEightWord.getValue()!=null){
            Pub.unknownTime = paiPanVM.intentEightWord.getValue().getUnknownTime();
            Pub.unknownMinute =paiPanVM.intentEightWord.getValue().getUnknownMinute();
            paiPanVM.isUseSolarTime.setValue(true);
            paiPanVM.region.setValue(paiPanVM.intentEightWord.getValue().getPlaceOfResidence());
        }

        newBaziKuVM = ViewModelProviders.of(this).get(NewBaziKuVM.class);
        // Order matters: initVMData guarantees a non-null intentUserString, which initView splits
        // for the name label, and the observers are registered before getDataInfo starts the
        // request.
        initVMData();
        initView();
        initObServer();
        getDataInfo(paiPanVM.intentUserString.getValue());

        appBarLayout = findViewById(R.id.appBarLayout);
        // Starts collapsed, so the one-line summary in user_string_tv is shown, matching what the
        // offset listener does on COLLAPSED.
        appBarLayout.setExpanded(false);
        user_string_tv.setVisibility(View.VISIBLE);//标题右出八字内容
        if(paiPanVM.intentEightWord.getValue()!=null){
            paiPanVM.mRemark.setValue(paiPanVM.intentEightWord.getValue().getNote());
            // A saved record puts the button in edit mode; only a residence that is neither empty
            // nor the value initVMData writes to solarTimeStr replaces region and solarTimeStr.
            initSaveBtn(true);
            String region0 = paiPanVM.intentEightWord.getValue().getPlaceOfResidence();
            if(region0!=null&&(!region0.equals(""))&&(!region0.equals("未知"))){
                paiPanVM.region.setValue(paiPanVM.intentEightWord.getValue().getPlaceOfResidence());
                paiPanVM.solarTimeStr.setValue(paiPanVM.intentEightWord.getValue().getPlaceOfResidence());
            }
        }else{
            initSaveBtn(false);
        }

        newBaziKuVM.requestGroupList(this);
        // openType 1 opens the note page directly; any other value, including the default 0,
        // leaves the chart page shown.
        int openType = getIntent().getIntExtra("openType",0);//1 排盘笔记
        if(openType==1){
            vp.setCurrentItem(1);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("MyImagePlugin","onActivityResult  requestCode = "+requestCode+"  resultCode = "+resultCode+"   data = "+data);
        // save_update_item is only assigned in initView, so the library branch is skipped if the
        // views are not bound yet.
        if (save_update_item != null) {
            //八字库列表点击八字后，跳转到排盘页面
            if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
                showProgress();
                EightWord paramsEightWord = (EightWord)data.getSerializableExtra("intentEightWord");
                paiPanVM.intentEightWord.setValue(paramsEightWord);
                paiPanVM.intentUserString.setValue(paramsEightWord.getUserString());
                paiPanVM.getDataInfo(paiPanVM.intentUserString.getValue(),this);

                newBaziKuVM.requestGroupList(this);
                // The birth-data dialog that offered the library link is closed, since the chart
                // now shows the picked record.
                if(newCalendarSelectorDialog!=null){
                    newCalendarSelectorDialog.dismiss();
                }
                // Same edit-mode and region handling as at start-up, applied to the picked record.
                if(paiPanVM.intentEightWord.getValue()!=null){
                    paiPanVM.mRemark.setValue(paiPanVM.intentEightWord.getValue().getNote());
                    initSaveBtn(true);
                    String region0 = paiPanVM.intentEightWord.getValue().getPlaceOfResidence();
                    if(region0!=null&&(!region0.equals(""))&&(!region0.equals("未知"))){
                        paiPanVM.region.setValue(paiPanVM.intentEightWord.getValue().getPlaceOfResidence());
                        paiPanVM.solarTimeStr.setValue(paiPanVM.intentEightWord.getValue().getPlaceOfResidence());
                    }
                }else{
                    initSaveBtn(false);
                }

            }
        }
        //新增图片笔记页面返回数据
        if (requestCode == REQUEST_TAKE_PHOTOES && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Log.e("MyImagePlugin", "" + data.getData());
                // Paths are appended to the note fragment's current images only while that list
                // holds fewer than six, so it ends with at most six if it started with six or
                // fewer; further selections are logged but dropped.
                ArrayList<String> selectItems= data.getStringArrayListExtra("selectItems");
                ArrayList<String> selectItems2 = new ArrayList<>();
                if(newPaiPanNoteFragment!=null){
                    selectItems2 = newPaiPanNoteFragment.getmImagePaths();
                }
               if(selectItems!=null){
                   for (String imgpath : selectItems
                   ) {
                       if(newPaiPanNoteFragment!=null&&selectItems2.size()<6){
                           selectItems2.add(imgpath);
                       }
                       Log.e("MyImagePlugin", "imgpath = " + imgpath);
                   }
                   // refPicImgData runs once, after the loop, with the combined list.
                   if(newPaiPanNoteFragment!=null){
                       newPaiPanNoteFragment.refPicImgData(selectItems2);
                   }
               }
            }
        }
    }


    /**
     * vm数据初始化
     */
    private void initVMData(){
        paiPanVM.isTaimingshenTag.setValue(false);

        // Every chart selection index is reset to its first entry; only paipanStateIndex is
        // restored from preferences, defaulting to 1 when nothing has been saved.
        paiPanVM.daYunSelectIndex.setValue(0);
        paiPanVM.liuNianSelectIndex.setValue(0);
        int paipanState = share.getInt("paipanStateIndex",1);
        paiPanVM.paipanStateIndex.setValue(paipanState);

        paiPanVM.liunian80SelectIndex.setValue(0);
        paiPanVM.liuyueSelectIndex.setValue(0);
        paiPanVM.liuriSelectIndex.setValue(0);
        paiPanVM.liushiSelectIndex.setValue(0);

        paiPanVM.isOpenLiuRiLiuShi.setValue(false);
        paiPanVM.swithState.setValue(false);


        // Colour and image settings come from static Pub fields, so they follow whatever was last
        // stored there.
        paiPanVM.paiPanColorStr.setValue(Pub.paiPanColorStr);
        paiPanVM.paiPanImgRes.setValue(Pub.paiPanImgRes);

        // nameInfo is the same key startActivityDialog uses when opening result screens; without
        // it a built-in pipe-separated default is charted, whose first two fields appear as name
        // and sex in initView.
        paiPanVM.intentUserString.setValue(getIntent().getStringExtra("nameInfo"));

        if(paiPanVM.intentUserString.getValue()==null){
            paiPanVM.intentUserString.setValue("小易|男|公历|1990|10|21|12|0|否");
        }

        List<String> lsColors = new ArrayList<>();
        lsColors.add("#333333");
        lsColors.add("#cccccc");
        paiPanVM.lsColors.setValue(lsColors);

        // solarTimeStr starts at the value that the residence checks in onCreate and
        // onActivityResult treat as no residence.
        paiPanVM.solarTimeStr.setValue("未知");

    }

    /**
     * Starts the chart request only when connected; otherwise it hides the progress just shown and
     * prompts to enable the network. The result arrives through paipanLiveData, not as a return
     * value.
     */
    void getDataInfo(String userStringParams){
        showProgress();
        if (CheckNet.isNetworkConnected(this)) {
            paiPanVM.getDataInfo(userStringParams,this);
        } else {
            hideProgress();
            CheckNet.showOpenNetwork(this);
        }
    }

    /**
     * 基础数据监听
     */
    void initObServer() {
        // Each change of chart display state is written to PAI_PAN_DATA with commit, so initVMData
        // restores it the next time the screen opens.
        paiPanVM.paipanStateIndex.observe(this, stateIndex -> {
            share.edit().putInt("paipanStateIndex",stateIndex).commit();
        });
        // Every chart result ends the progress indicator, a null one included, which refUserStrgin
        // then ignores.
        paiPanVM.paipanLiveData.observe(this, dataBean -> {
            hideProgress();
            refUserStrgin(dataBean == null ? null : dataBean.getData());
        });

        // Only a non-null bean opens the detail dialog; each emission builds a new BaziDataDialog
        // from its pop-up info.
        paiPanVM.paiPanDialogLiveData.observe(this, dataBean -> {
            if(dataBean!=null){
                showPaiPanDataDialog(dataBean.getData().getPopInfo());
            }
        });


    }

    void showPaiPanDataDialog(PaiPanDialogDataBean.DataDTO.PopInfoDTO popInfoDTO){
        BaziDataDialog baziDataDialog = new BaziDataDialog(this,popInfoDTO);
        baziDataDialog.show();
    }

    private void initView(){
        bazi_layout = findViewById(R.id.bazi_layout);
        bazi_button_item01 = findViewById(R.id.bazi_button_item01);
        bazi_button_item02 = findViewById(R.id.bazi_button_item02);
        bazi_button_item03 = findViewById(R.id.bazi_button_item03);
        bazi_button_item04 = findViewById(R.id.bazi_button_item04);
        bazi_button_item05 = findViewById(R.id.bazi_button_item05);

        save_update_item = findViewById(R.id.save_update_item);

        CarYear_tv = findViewById(R.id.CarYear_tv);
        gongli_tv = findViewById(R.id.gongli_tv);
        avatar_iv = findViewById(R.id.avatar_iv);
        name_sex_tv = findViewById(R.id.name_sex_tv);
        nongli_tv = findViewById(R.id.nongli_tv);

        user_info_layout =  findViewById(R.id.user_info_layout);
        user_string_tv = findViewById(R.id.user_string_tv);

        appBarLayout = findViewById(R.id.appBarLayout);
        edit_btn = findViewById(R.id.edit_btn);

        vp = findViewById(R.id.vp);
        paipan_tab = findViewById(R.id.paipan_tab);
        memo_tab = findViewById(R.id.memo_tab);

        back_iv = findViewById(R.id.back_iv);
        // Swiping is disabled, so pages change only through refTabIndex or direct setCurrentItem
        // calls.
        vp.setUserInputEnabled(false);
        fragments = new ArrayList<>();
        // Both fragments receive this activity's PaiPanVM; the note fragment also gets
        // NewBaziKuVM, whose group list onCreate requests.
        newPaiPanFragment =   new NewPaiPanFragment(this,paiPanVM);

        newPaiPanNoteFragment  = new NewPaiPanNoteFragment(this,paiPanVM,newBaziKuVM);
        fragments.add(newPaiPanFragment);
        fragments.add(newPaiPanNoteFragment);
        newPaiPanViewPageAdapter = new NewPaiPanViewPageAdapter(this,fragments);
        vp.setAdapter(newPaiPanViewPageAdapter);
        // Moves to the note page and back, ending on the chart page.
        vp.setCurrentItem(1);
        vp.setCurrentItem(0);

        SharedPreferences step_car = getSharedPreferences("shareCar", Context.MODE_PRIVATE);
        // Shows the year saved under CarYear in shareCar, falling back to a fixed year when none
        // is stored.
        CarYear_tv.setText(""+step_car.getString("CarYear","2024"));

        // Split on a literal pipe; indexes 0 and 1 are used as name and sex, so a string with
        // fewer than two fields would throw here.
        String[] nameInfos = paiPanVM.intentUserString.getValue().split("[|]");
        name_sex_tv.setText(nameInfos[0]+" "+nameInfos[1]);//名字，性别

        back_iv.setOnClickListener(v -> finish());

        edit_btn.setOnClickListener(v -> showUserStringInputDialog(true));

        paipan_tab.setOnClickListener(v -> {
            refTabIndex(0);
        });
        memo_tab.setOnClickListener(v -> {
            refTabIndex(1);
            // Only the note tab hides bazi_layout; the chart tab handler does not show it again.
            bazi_layout.setVisibility(View.GONE);
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.e("appBarLayout",""+state);
                // Expanded hides the one-line summary because the full header is visible,
                // collapsed shows it; other states leave it unchanged.
                if(state == State.EXPANDED) {
                    //展开状态
                    user_string_tv.setVisibility(View.GONE);//标题右出八字内容

                }else if(state == State.COLLAPSED){
                    //折叠状态
                    user_string_tv.setVisibility(View.VISIBLE);//标题右出八字内容

                }
            }
        });

        //财运
        bazi_button_item01.setOnClickListener(v -> {
            // Each of the five buttons opens the same dialog with its own title, reading text from
            // refUserStrgin, button label, target screen and analytics event.
            String ttStr = getString(R.string.paipan_text45);
                    startActivityDialog(getString(R.string.wealth),BoatText, ttStr,
                            FortuBoatResult.class,
                            "bazi_openFortuBoat");//财运

        });

        //婚姻
        bazi_button_item02.setOnClickListener(v -> {
            String ttStr = getString(R.string.paipan_text46);
                    startActivityDialog(getString(R.string.marriage),HunYinString, ttStr,
                            MarriageResult2Activity.class,
                            "bazi_openTree");//婚姻


        });

        //运程
        bazi_button_item03.setOnClickListener(v -> {
            String ttStr = getString(R.string.paipan_text47);
            startActivityDialog(getString(R.string.bazipaipang_text),YungChengShortString, ttStr,
                    FortuCarResult.class,
                    "bazi_openCar");//运程

        });

        //性格
        bazi_button_item04.setOnClickListener(v -> {
            String ttStr = getString(R.string.paipan_text48);
            startActivityDialog(getString(R.string.character_text1),XingQingString, ttStr,
                    NewTemperamentCall.class,
                    "bazi_openCall");//性情

        });

        //健康
        bazi_button_item05.setOnClickListener(v -> {
            String ttStr = getString(R.string.paipan_text49);
            startActivityDialog(getString(R.string.health),DanTianText, ttStr,
                    NewHealthResultActivity.class,
                    "bazi_openHealth");//丹田
        });

    }


    /**
     * isGotoBazikuEnable is true from edit_btn, which keeps the library link, and false from the
     * edit-mode save button, which hides it after show. The dialog starts from the current user
     * string parsed by UsingBean.dismantle.
     */
    void showUserStringInputDialog(boolean isGotoBazikuEnable){
        UsingBean usingBean = UsingBean.dismantle(this, paiPanVM.intentUserString.getValue());
        newCalendarSelectorDialog = new NewCalendarSelectorDialog(true,this,null, usingBean,new NewCalendarSelectorDialog.NewCalendarCallBack(){
            @Override
            public void onPicker(UsingBean vo) {
            }
            @Override
            public void calendarSelectcallBack(UsingBean vo) {
                // An hour or minute of -1 means not known: it is charted as 0 and the matching
                // static Pub flag is set to 1, otherwise reset to 0. Example: hour -1 and minute
                // 30 chart 0:30 with unknownTime 1 and unknownMinute 0.
                if(vo.getMinute()==-1){
                    vo.setMinute(0);
                    Pub.unknownMinute = 1;
                }else{
                    Pub.unknownMinute = 0;
                }
                if(vo.getHour()==-1){
                    vo.setHour(0);
                    Pub.unknownTime = 1;
                }else{
                    Pub.unknownTime = 0;
                }
                showProgress();
                // Editing from edit_btn detaches the chart from any saved record: the new string
                // is stored app-wide, intentEightWord is cleared, the button returns to save mode
                // and the note fragment is rebuilt.
                if(isGotoBazikuEnable){//排盘
                    String usingBeanStr =  UsingBean.combination(NewBaZiPaiPanActivity.this, vo);
                    Pub.setApplicationUserString(usingBeanStr,NewBaZiPaiPanActivity.this);
                    paiPanVM.intentEightWord.setValue(null);
                    initSaveBtn(false);
                    if (newPaiPanNoteFragment != null) {
                        newPaiPanNoteFragment.initView();
                    }
                }
                Log.e("usingBean",""+UsingBean.combination(NewBaZiPaiPanActivity.this, vo));
                // In both modes the new string becomes the chart input, region is cleared and the
                // data is fetched again; the progress shown above is hidden by the paipanLiveData
                // observer.
                paiPanVM.intentUserString.setValue(UsingBean.combination(NewBaZiPaiPanActivity.this, vo));
                paiPanVM.region.setValue(null);//经典算法入参
                paiPanVM.getDataInfo(paiPanVM.intentUserString.getValue(),NewBaZiPaiPanActivity.this);

            }

            @Override
            public void getGregorian(String getSiZhu) {
                Log.e("NewCalendarSelectorDialog","ganZhi = "+getSiZhu);
                // The dialog passes a four-pillar string; matching dates come back asynchronously
                // through getDateByFourCol.
                getDateByFourCol(getSiZhu);
            }

            @Override
            public void toEightWordLib() {
                // The library opens for a result only when logged in, using request code 0, which
                // onActivityResult handles; otherwise the login screen opens.
                if(UserUtils.isLanded(NewBaZiPaiPanActivity.this)){
                    Intent intent = new Intent(NewBaZiPaiPanActivity.this, NewBaziLibraryActivity.class);
                    intent.putExtra("intentOpenType", 1);
                    startActivityForResult(intent, 0);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                } else {
                    Intent intent = new Intent(NewBaZiPaiPanActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }

        });
        newCalendarSelectorDialog.show();

        if (!isGotoBazikuEnable) {
            newCalendarSelectorDialog.setGotoBaizkuGone();
        }
    }

    public void getDateByFourCol(String SiZhu){
        // Sends the four-pillar string as bazi in the encrypted soft-host parameters, running the
        // call on an io thread and the callback on the main thread.
        HashMap<String, String> params = ApiHelper.getSoftHostParams(getApplicationContext(), AppUrlConfig.content_service_key);
        params.put("bazi", SiZhu);

        ApiHelper.getSoftHostApi().getDateByFourCol(ApiHelper.encryptParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver<FourColDateVo>() {
                    @Override
                    protected void onSuccess(FourColDateVo data) {
                        // Only resultCode 1 with a non-empty list fills the dialog with the
                        // returned dates; every other successful reply shows the no-result toast.
                        // If the dialog field is null, the dates are dropped.
                        if(data!=null&&1==data.getResultCode()){
                            List<FourColDateVo.ItemVo> siZhuVoList=data.getData();
                            List<String> siZhuGregorianlist= new ArrayList<>();
                            if(siZhuVoList!=null&&siZhuVoList.size()>0){
                                siZhuGregorianlist=siZhuVoList.stream().map(FourColDateVo.ItemVo::getDate).collect(Collectors.toList());
                                if (newCalendarSelectorDialog!=null) {
                                    newCalendarSelectorDialog.setSiZhuGregorian(siZhuGregorianlist);
                                }
                            }
                            else {
                                Toast.makeText(NewBaZiPaiPanActivity.this, "暫無結果，請確認四柱無誤", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {
                            Toast.makeText(NewBaZiPaiPanActivity.this, "暫無結果，請確認四柱無誤", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });


    }


    /**
     *
     *编辑和保存button初始化
     * @param bol
     */
    public void initSaveBtn(boolean bol){
        // true is edit mode for a chart tied to a saved record, false is save mode. Both require
        // login and otherwise open the login screen. Each call replaces the click listener, so the
        // most recent call decides the action.
        if(bol){
            save_update_item.setText("修改八字");
            save_update_item.setBackgroundResource(R.drawable.bg_yellow_8dp_eab569_shape);
            save_update_item.setOnClickListener(v -> {
                if (!UserUtils.isLanded(this)) {
                    startActivity(new Intent(this, LoginActivity.class));
                }else{
                   showUserStringInputDialog(false);
                }

            });
        }else{
            save_update_item.setText("保存八字");
            save_update_item.setBackgroundResource(R.drawable.bg_red_d44b0a_r8do_shape);
            save_update_item.setOnClickListener(v -> {
                if (!UserUtils.isLanded(this)) {
                    startActivity(new Intent(this, LoginActivity.class));
                }else{
                    if(newPaiPanNoteFragment!=null){
                        newPaiPanNoteFragment.saveAll();
                    }
                }

            });
        }
    }


    /**
     *  刷新标题信息
     * @param data
     */
    public void refUserStrgin(PaiPanDataBean.DataDTO data){

        // A null result leaves the header and all selections untouched.
        if(data!=null){
            // 获取当前系统年份和月份
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentTimeMonth = calendar.get(Calendar.MONTH);
            int currentTimeDay = calendar.get(Calendar.DAY_OF_MONTH);
            Log.e("refUserStrgin","month = "+currentTimeMonth+"农历年 = "+currentYear);

            // 上个月刷新流年流月（農曆）
            if (currentTimeMonth == 0) {
                paiPanVM.liuyueSelectIndex.setValue(11);
            }else {
                String[] subtemstrings = data.getDaYunList().get(paiPanVM.daYunSelectIndex.getValue()).getSubList().get(paiPanVM.liuNianSelectIndex.getValue()).getSubList().get(currentTimeMonth-1).getDate().split("/");
                String liuyueDateNext = data.getDaYunList().get(paiPanVM.daYunSelectIndex.getValue()).getSubList().get(paiPanVM.liuNianSelectIndex.getValue()).getSubList().get(currentTimeMonth-1).getDate();
                Log.e("refUserStrgin","liuyueDateNext = "+liuyueDateNext+"  day = "+currentTimeDay);
                // 判断当前日期是否已过该流月的起始公历日期
                if(currentTimeDay >=Integer.parseInt(subtemstrings[1])&&(currentTimeMonth + 1)==Integer.parseInt(subtemstrings[0])){
                    int index = currentTimeMonth-1;
                    if (index < 0){
                        index = 11;
                    }
                    paiPanVM.liuyueSelectIndex.setValue(index);
                }else {
                    int index = currentTimeMonth-2;
                    if (index < 0){
                        index = 11;
                    }
                    paiPanVM.liuyueSelectIndex.setValue(index);
                }
            }

            // 找到包含当前年份的大运
            for (int a = 0; a < data.getDaYunList().size(); a++) {
                if (Integer.parseInt(data.getDaYunList().get(a).getYear()) > currentYear) {
                    if (a == 0) {
                        paiPanVM.daYunSelectIndex.setValue(0);
                        //判断当前 大限列表 的流年范围
                        for (int b = 0; b < 10; b++) {
                            if (Integer.parseInt(data.getDaYunList().get(a).getSubList().get(b).getYear()) == currentYear) {
                                paiPanVM.liuNianOnClick(b);//收藏选中
                            }
                        }
                        break;
                    } else {
                        paiPanVM.daYunSelectIndex.setValue(a-1);
                        //判断当前 大限列表 的流年范围
                        for (int b = 0; b < 10; b++) {
                            if (Integer.parseInt(data.getDaYunList().get(a-1).getSubList().get(b).getYear()) == currentYear) {
                                paiPanVM.liuNianOnClick(b);//收藏选中
                            }
                        }
                        break;
                    }
                }
            }


            // These texts feed the five reading dialogs opened by the bazi buttons.
            BoatText = data.getPaiPanResult().getBoatText();
            HunYinString = data.getPaiPanResult().getHunYinText();
            YungChengShortString = data.getPaiPanResult().getYungChengShortString();
            XingQingString = data.getPaiPanResult().getXingQingString();
            DanTianText = data.getPaiPanResult().getDanTianText();
            gongli_tv.setText(""+data.getPaiPanResult().getGongLiString());
            nongli_tv.setText(""+data.getPaiPanResult().getNongLiString());

            // Only the exact sex value 男 gets the male avatar; any other value gets the other
            // image.
            if(data.getPaiPanResult().getSex().equals("男")){
                avatar_iv.setImageResource(R.mipmap.icon_sex_man_bazi);
            }else{
                avatar_iv.setImageResource(R.mipmap.newbazi_avatar_0);
            }
            name_sex_tv.setText(""+data.getPaiPanResult().getName()+" "+data.getPaiPanResult().getSex());
            // The collapsed-header summary, which the app bar listener shows only when collapsed.
            user_string_tv.setText(""+data.getPaiPanResult().getName()+" "+data.getPaiPanResult().getSex()+" 公歷 "+data.getPaiPanResult().getGongLiString());
        }

    }

    /**
     * 八字排盘 和排盘笔记切换
     * @param position
     */
    void refTabIndex(int position){
        // Does nothing before the tabs are bound, or for a position above 1, the last page.
        if(paipan_tab==null||memo_tab==null){
            return;
        }
        if(position>1){
            return;
        }
        vp.setCurrentItem(position);
        // The selected tab gets the filled yellow background and white text; the other gets no
        // background and yellow text.
        if(position==0){
            paipan_tab.setBackgroundResource(R.drawable.bg_yellow_8dp_eab569_shape);
            memo_tab.setBackground(null);
            paipan_tab.setTextColor(Color.parseColor("#FFFFFF"));
            memo_tab.setTextColor(Color.parseColor("#EAB569"));
        }else{
            paipan_tab.setBackground(null);
            memo_tab.setBackgroundResource(R.drawable.bg_yellow_8dp_eab569_shape);
            paipan_tab.setTextColor(Color.parseColor("#EAB569"));
            memo_tab.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * content is the dialog body text. The button logs AgentStr as an analytics event and opens the
     * target with the current user string under "nameInfo", the same key this screen reads on
     * start.
     */
    public void startActivityDialog(String title, String content,String butStr, final Class activity
            , final String AgentStr) {
        Dialog baziDialog = new Dialog(this,R.style.car_order_dialog);
        View baziView = getLayoutInflater().inflate(R.layout.bazi_dialog, null);
        ImageView bazi_dialog_close = baziView.findViewById(R.id.bazi_dialog_close);//close -- X
        TextView bazi_dialog_title = baziView.findViewById(R.id.bazi_dialog_title);//title
        TextView bazi_dialog_content = baziView.findViewById(R.id.bazi_dialog_content);
        Button bazi_dialog_but = baziView.findViewById(R.id.bazi_dialog_but);
        bazi_dialog_title.setText(title);
        bazi_dialog_content.setText(content);
        bazi_dialog_but.setText(butStr);
        bazi_dialog_close.setOnClickListener(v -> {
            baziDialog.dismiss();
        });
        // The user string is read at tap time, so the target screen gets the chart shown at that
        // moment.
        bazi_dialog_but.setOnClickListener(v -> {
            MobclickAgent.onEvent(this, AgentStr);
            Intent intent2 = new Intent(this, activity);
            intent2.putExtra("nameInfo", paiPanVM.intentUserString.getValue());
            startActivity(intent2);
            overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
            baziDialog.dismiss();
        });
        baziDialog.setContentView(baziView);
        baziDialog.show();
    }

    /**
     * Exposes the layout that the note tab hides, so code holding this activity can show or hide
     * it.
     */
    public LinearLayout getBazi_layout(){
        return bazi_layout;
    }

}
