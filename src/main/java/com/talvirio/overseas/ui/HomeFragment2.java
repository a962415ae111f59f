/*
 * Runs a home-screen fragment where the user enters a name, a sex and a birth date and time, then
 * opens a chart screen from those values. The values live as strings in fields and are packed into
 * a pipe-separated user string that is read and written through Pub. onCreateView finds the views
 * and wires the listeners, then initView builds the banner and module areas from a cached JSON
 * list. onResume calls refInfo to reload the user string and refTopMsg to show a notice. Each edit
 * path (sex tap, name change, picker result) copies the fields into usingBean and saves the
 * combined string again. The date row's click handler expects usingBean to have been created by
 * refInfo first.
 */
package com.talvirio.overseas.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.ADViewUtil;
import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.ben.UsingBean;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.common.ShowCalendarDialog;
import com.talvirio.overseas.http.bean.Pub;
import com.talvirio.overseas.ui.newbazilibrary.NewBaziLibraryActivity;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.widgets.dialog.NewCalendarSelectorDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import me.goldze.mvvmhabit.http.api.ApiHelper;
import me.goldze.mvvmhabit.http.config.AppUrlConfig;
import me.goldze.mvvmhabit.http.observer.DataObserver;
import me.goldze.mvvmhabit.pojo.BaseAdVo;
import me.goldze.mvvmhabit.pojo.FourColDateVo;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页2
 */
public class HomeFragment2 extends Fragment {


    TextView toast_msg_tv;
    EditText name_et;
    TextView sex_man_item, sex_woman_item;
    TextView btn_paipan, user_string_tv;
    RelativeLayout user_string_layout;
    boolean isGotoBazipaipan = false;
    /**
     * Holds the last user string that refInfo saw; refInfo copies Userstring into it whenever the
     * two differ.
     */
    String uTag = "";

    SharedPreferences UserInformation;
    String userNickName = null;

    /**
     * Sex through Leap hold one birth record as strings, in the same order as fields 1 to 8 of the
     * pipe string. A value of "-1" in Hour or Minute marks an unknown time and is tested for
     * before any parseInt.
     */
    String Sex = "男";    //性别
    String Calendar = "公歷";    //历法
    String Year = "1990";    //年
    String Month = "10";   //月
    String Day = "21";      //出生日
    String Hour = "12";    //时
    String Minute = "0";     //分
    String Leap = "否";    //是否闰月：是 / 否

    LinearLayout banner_layout, ad_layout, paipan_layout;
    ImageView baziku_btn;
    ShowCalendarDialog caDialog;
    /**
     * The pipe string last loaded by refInfo: the saved preference, replaced by Pub's value when
     * that is non-null.
     */
    String Userstring;
    /**
     * Created once, on the first refInfo call, and reused after that. Every edit path writes the
     * string fields back into it before saving the combined string.
     */
    UsingBean usingBean;
    /**
     * Kept as a field so the asynchronous result of getDateByFourCol can be handed back to the
     * picker that asked for it.
     */
    NewCalendarSelectorDialog pickerEightDialog;

    /**
     * Host activity passed in through newInstance. The no-argument constructor leaves it null;
     * refInfo and refSexItem then return early and tapping the notice does nothing.
     */
    MainCardActivity mainCardActivity;

    public HomeFragment2(MainCardActivity mainCardActivity) {
        this.mainCardActivity = mainCardActivity;
    }

    public HomeFragment2() {
    }

    public static final HomeFragment2 newInstance(MainCardActivity mainCardActivity) {
        return new HomeFragment2(mainCardActivity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_home_2, null);
        banner_layout = contentView.findViewById(R.id.banner_layout);
        ad_layout = contentView.findViewById(R.id.ad_layout);
        paipan_layout = contentView.findViewById(R.id.paipan_layout);
        toast_msg_tv = contentView.findViewById(R.id.toast_msg_tv);
        baziku_btn = contentView.findViewById(R.id.baziku_btn);
        name_et = contentView.findViewById(R.id.name_et);
        user_string_layout = contentView.findViewById(R.id.user_string_layout);
        user_string_tv = contentView.findViewById(R.id.user_string_tv);
        sex_man_item = contentView.findViewById(R.id.sex_man_item);
        sex_woman_item = contentView.findViewById(R.id.sex_woman_item);
        btn_paipan = contentView.findViewById(R.id.btn_paipan);

        caDialog = new ShowCalendarDialog(getActivity());

        // Tapping the notice asks the host to switch to its content view 3, but only when a host
        // was supplied.
        toast_msg_tv.setOnClickListener(v -> {
            if (mainCardActivity != null) {
                mainCardActivity.setContontView(3);
            }
        });

        sex_man_item.setOnClickListener(v -> refSexItem("男"));
        sex_woman_item.setOnClickListener(v -> refSexItem("女"));
        btn_paipan.setOnClickListener(v -> {
            MobclickAgent.onEvent(mainCardActivity, "cesuan_mingpan");
            EventBus.getDefault().post(new FirebaseEventData("cesuan_mingpan", "精品测算-查看命盘"));
            Intent intent = new Intent(mainCardActivity, NewBaZiPaiPanActivity.class);
            // Builds the nine-field pipe string from the current name and fields, writing "0" for
            // an unknown hour or minute. With the name "A" and the default fields it gives
            // "A|男|公歷|1990|10|21|12|0|否".
            String ss = name_et.getText().toString() + "|" + Sex + "|" + Calendar + "|" + Year + "|" + Month + "|" + Day + "|" +
                    (Hour.equals("-1") ? "0" : Hour) + "|" + (!Minute.equals("-1") ? Minute : "0") + "|" + Leap + "";
            // Saved through Pub before the chart screen starts, so that screen and later refInfo
            // calls see the same string it also receives as the "nameInfo" extra.
            Pub.setApplicationUserString(ss, mainCardActivity);
            Log.e("ttsg", "3    " + Pub.getApplicationUserString());
            intent.putExtra("nameInfo", ss);
            startActivity(intent);
            mainCardActivity.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            isGotoBazipaipan = true;
        });
        baziku_btn.setOnClickListener(v -> {
            // Only a logged-in user reaches the library screen; anyone else is sent to the login
            // screen instead.
            if (UserUtils.isLanded(getActivity())) {
                startActivity(new Intent(mainCardActivity, NewBaziLibraryActivity.class));
                mainCardActivity.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            } else {
                startActivity(new Intent(mainCardActivity, LoginActivity.class));
            }
        });
        user_string_layout.setOnClickListener(v -> {
            // Loads the current field values into usingBean so the picker opens on them. parseInt
            // requires Year, Month and Day to be numeric, which holds for values split from the
            // user string.
            usingBean.setCal(Calendar);
            usingBean.setSex(Sex);
            usingBean.setYear(Integer.parseInt(Year));
            usingBean.setMonth(Integer.parseInt(Month));
            usingBean.setDay(Integer.parseInt(Day));
            if (Hour.equals("-1"))
                usingBean.setHour(-1);
            else
                usingBean.setHour(Integer.parseInt(Hour));
            if (Minute.equals("-1"))
                usingBean.setMinute(-1);
            else
                usingBean.setMinute(Integer.parseInt(Minute));

            pickerEightDialog = new NewCalendarSelectorDialog(false, getActivity(), user_string_tv,usingBean, new NewCalendarSelectorDialog.NewCalendarCallBack() {
                @Override
                public void toEightWordLib() {

                }

                @Override
                public void onPicker(UsingBean usingBean) {
                    Log.e("NewCalendarSelectorDialog", "" + usingBean.toString());

                }

                @Override
                public void getGregorian(String ganZhi) {//获取干支数据 去查询出生日
                    Log.e("NewCalendarSelectorDialog", "ganZhi = " + ganZhi);
                    getDateByFourCol(ganZhi);
                }

                @Override
                public void calendarSelectcallBack(UsingBean _usingBean) {
                    // Turns the picker's result back into the string fields and the shared user
                    // string; a null result changes nothing.
                    if (_usingBean != null) {
                        Sex = _usingBean.getSex();
                        Calendar = _usingBean.getCal();
                        Year = _usingBean.getYear() + "";
                        // An unknown minute or hour (-1) is stored as 0 in the bean, with
                        // Pub.unknownMinute or Pub.unknownTime set to 1. After this path the
                        // fields hold "0" rather than "-1", so the flags are the only record that
                        // the value was unknown.
                        if (_usingBean.getMinute() == -1) {
                            _usingBean.setMinute(0);
                            Pub.unknownMinute = 1;
                        } else {
                            Pub.unknownMinute = 0;
                        }

                        if (_usingBean.getHour() == -1) {
                            _usingBean.setHour(0);
                            Pub.unknownTime = 1;
                        } else {
                            Pub.unknownTime = 0;
                        }


                        // Month and day are zero-padded below 10, so month 3 becomes "03" while
                        // day 21 stays "21".
                        if (_usingBean.getMonth() < 10) {
                            Month = "0" + _usingBean.getMonth();
                        } else {
                            Month = _usingBean.getMonth() + "";
                        }
                        if (_usingBean.getDay() < 10) {
                            Day = "0" + _usingBean.getDay();
                        } else {
                            Day = _usingBean.getDay() + "";
                        }
                        // Hour and minute are padded only for values 1 to 9. Hour 7 becomes "07",
                        // but hour 0 (including a replaced unknown hour) stays "0".
                        if (_usingBean.getHour() > 0 && _usingBean.getHour() < 10) {
                            Hour = "0" + _usingBean.getHour();
                        } else {
                            Hour = _usingBean.getHour() + "";
                        }

                        if (_usingBean.getMinute() > 0 && _usingBean.getMinute() < 10) {
                            Minute = "0" + _usingBean.getMinute();
                        } else {
                            Minute = _usingBean.getMinute() + "";
                        }
                        Leap = _usingBean.isLeap() ? "是" : "否";
                        Log.e("calendarSelectcallBack", _usingBean.toString());
                        // The name is taken from the text box at the moment the callback runs, not
                        // from the bean passed in.
                        _usingBean.setName(name_et.getText().toString());
                        Pub.setApplicationUserString(UsingBean.combination(SelnoVioApplication.getInstance(), _usingBean), mainCardActivity);
                        Log.e("ttsg", "4    " + Pub.getApplicationUserString());
                    }
                }
            });
            pickerEightDialog.show();
        });
        // Only afterTextChanged acts. Edits made before usingBean exists are not saved. The
        // setText call in refInfo also fires this watcher, which saves the string again.
        name_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies every field plus the new name into the bean, then rebuilds and saves the
                // combined string through UsingBean.combination.
                if (usingBean != null) {
                    usingBean.setCal(Calendar);
                    usingBean.setSex(Sex);
                    usingBean.setYear(Integer.parseInt(Year));
                    usingBean.setMonth(Integer.parseInt(Month));
                    usingBean.setDay(Integer.parseInt(Day));
                    if (Hour.equals("-1"))
                        usingBean.setHour(-1);
                    else
                        usingBean.setHour(Integer.parseInt(Hour));
                    if (Minute.equals("-1"))
                        usingBean.setMinute(-1);
                    else
                        usingBean.setMinute(Integer.parseInt(Minute));
                    usingBean.setName(name_et.getText().toString());
                    Pub.setApplicationUserString(UsingBean.combination(SelnoVioApplication.getInstance(), usingBean), mainCardActivity);
                    Log.e("ttsg", "5    " + Pub.getApplicationUserString());
                }
            }
        });


        initView();
        return contentView;
    }

    /**
     * 查询干支历
     *
     * @param fourCol 四柱干支
     */
    public void getDateByFourCol(String fourCol) {

        // The request parameters start from the content-service defaults; the pillar string is
        // added under "bazi" and the whole map is encrypted. The call runs on the io scheduler and
        // its result arrives on the main thread, so the dialog and Toast can be touched directly.
        HashMap<String, String> softHostParams = ApiHelper.getSoftHostParams(getContext().getApplicationContext(), AppUrlConfig.content_service_key);
        softHostParams.put("bazi", fourCol);
        ApiHelper.getSoftHostApi().getDateByFourCol(ApiHelper.encryptParams(softHostParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver<FourColDateVo>() {
                    @Override
                    protected void onSuccess(FourColDateVo data) {
                        // Only a result code of 1 with a non-empty list counts as a hit. Its dates
                        // are mapped to strings and sent to the picker if one is open. Any other
                        // outcome shows a short message, but only while getContext is non-null,
                        // that is while the fragment is attached.
                        if (data != null && 1 == data.getResultCode()) {
                            List<FourColDateVo.ItemVo> dataList = data.getData();
                            List<String> daylist = new ArrayList<>();
                            if (dataList != null && dataList.size() > 0) {
                                daylist = dataList.stream().map(FourColDateVo.ItemVo::getDate).collect(Collectors.toList());
                                if (pickerEightDialog != null) {
                                    pickerEightDialog.setSiZhuGregorian(daylist);
                                }
                            } else if (getContext() != null) {
                                Toast.makeText(getContext(), "暫無結果，請確認四柱無誤", Toast.LENGTH_SHORT).show();
                            }


                        } else if (getContext() != null) {
                            Toast.makeText(getContext(), "暫無結果，請確認四柱無誤", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Network or parse errors produce no message and leave the picker unchanged.
                    @Override
                    protected void onError(String errorMsg) {
                    }
                });

    }

    /**
     * Rebuilds the banner and module areas from the JSON list cached under "newIndexModuleList".
     * If the cache is empty, or parsing throws, the empty list is kept and nothing is added.
     */
    public void initView() {
        refTopMsg();
        List<BaseAdVo> newIndexModuleList = new ArrayList<>();
        String jobString = SharedPreferencesUtil.getString(mainCardActivity, "newIndexModuleList");

        Gson gson = new Gson();
        Type groupInfos = new TypeToken<List<BaseAdVo>>() {
        }.getType();
        if (!TextUtils.isEmpty(jobString)) {
            try {
                newIndexModuleList = gson.fromJson(jobString, groupInfos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The null checks cover a cached JSON "null", for which Gson returns null rather than a
        // list.
        Log.e("newIndexModuleList", "" + (newIndexModuleList != null ? newIndexModuleList.size() : 0));

        // The chart-entry block stays hidden unless the list contains an "IndexModulePaiPan"
        // entry. Both containers are cleared first so a repeated call does not add the same views
        // twice.
        paipan_layout.setVisibility(View.GONE);
        if (newIndexModuleList != null) {
            banner_layout.removeAllViews();
            ad_layout.removeAllViews();
            // Each entry is dispatched on its ad type to one ADViewUtil builder; entries of any
            // other type are skipped without error.
            for (BaseAdVo vo : newIndexModuleList) {
                if ("AppBanner".equals(vo.getAdType())) {
                    View bannerView = ADViewUtil.getADBannerView(mainCardActivity, vo);
                    banner_layout.addView(bannerView);
                } else if ("AppModule".equals(vo.getAdType())) {
                    // For "AppModule" only the inner list of the first adList element is used, so
                    // that element must exist.
                    List<BaseAdVo> list = vo.getAdList().get(0).getList();
                    View navigationView = ADViewUtil.getADNavigationView(mainCardActivity, list);
                    ad_layout.addView(navigationView);
                } else if ("AppModule2".equals(vo.getAdType())) {
                    View smallView = ADViewUtil.getFourSmallView(mainCardActivity, vo);
                    ad_layout.addView(smallView);
                } else if ("IndexModule1".equals(vo.getAdType())) {
                    View threeFigures = ADViewUtil.getThreeFiguresView(mainCardActivity, vo);
                    ad_layout.addView(threeFigures);
                } else if ("IndexModule2".equals(vo.getAdType())) {
                    View oneBigToTwoSmallView = ADViewUtil.getOneBigToTwoSmallView(mainCardActivity, vo);
                    ad_layout.addView(oneBigToTwoSmallView);
                } else if ("IndexModule3".equals(vo.getAdType())) {
                    View oneBigToThreeSmallView = ADViewUtil.getOneBigToThreeSmallView(mainCardActivity, vo);
                    ad_layout.addView(oneBigToThreeSmallView);
                } else if ("ImageLink".equals(vo.getAdType())) {
                    View adImageLink = ADViewUtil.getADImageLinkView(mainCardActivity, vo);
                    ad_layout.addView(adImageLink);
                } else if ("IndexModulePaiPan".equals(vo.getAdType())) {
                    paipan_layout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the page-time event for analytics; onPause ends the same page name, so the two
        // calls stay paired.
        MobclickAgent.onPageStart("精品测算");
        // refInfo runs before refTopMsg, and on each resume it reloads the record and redraws the
        // date text.
        refInfo();
        refTopMsg();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("精品测算");
    }


    /**
     * Shows the notice when the "HasNewH5Order" flag in the "Score" preferences is true. This
     * method never hides it, so a notice once shown stays visible until the view is recreated.
     * Errors reading the flag are printed and ignored.
     */
    public void refTopMsg() {
        if (mainCardActivity != null) {
            try {
                boolean hasNewH5Order = mainCardActivity.getSharedPreferences("Score", Context.MODE_PRIVATE).getBoolean("HasNewH5Order", false);
                if (hasNewH5Order) {
                    if (toast_msg_tv != null) toast_msg_tv.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    void refInfo() {
        if (mainCardActivity == null) return;
        // The saved preference, or the built-in default record, is used only when Pub holds
        // nothing. In that case it is also written into Pub so that later reads agree with it.
        Userstring = mainCardActivity.getSharedPreferences("APP_DATA", Context.MODE_PRIVATE).getString("APP_USERSTRING", "小易|男|公歷|1990|10|21|12|0|否");
        if (null != Pub.getApplicationUserString()) {
            Userstring = Pub.getApplicationUserString();
        } else {
            Pub.setApplicationUserString(Userstring, mainCardActivity);
            Log.e("ttsg", "1    " + Pub.getApplicationUserString());
        }
        if (!uTag.equals(Userstring)) {
            uTag = Userstring;
        }

        UserInformation = mainCardActivity.getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
        userNickName = UserInformation.getString("Name", "小易");

        Log.e("trsd", Userstring + "          " + Pub.getApplicationUserString());
        // Splits on the regex class "[|]" because a bare "|" means alternation in a regex. The
        // fields are: 0 name, 1 sex, 2 calendar, 3 year, 4 month, 5 day, 6 hour, 7 minute, 8 leap.
        // Fewer than nine fields would throw here.
        String[] uStringTemp = Userstring.split("[|]");
        Calendar = uStringTemp[2];
        Year = uStringTemp[3];
        Month = uStringTemp[4];
        Day = uStringTemp[5];
        Hour = uStringTemp[6];
        Leap = uStringTemp[8];
        Minute = uStringTemp[7];
        // The bean is built only once. On later resumes refSexItem at the end of this method
        // copies the reloaded fields into it.
        if (usingBean == null) {
            usingBean = new UsingBean(mainCardActivity);
            if (Leap.equals("否")) {
                usingBean.setLeap(false);
            } else {
                usingBean.setLeap(true);
            }
            usingBean.setYear(Integer.parseInt(Year));
            usingBean.setMonth(Integer.parseInt(Month));
            usingBean.setDay(Integer.parseInt(Day));
            if (Hour.equals("-1"))
                usingBean.setHour(-1);
            else
                usingBean.setHour(Integer.parseInt(Hour));
            if (Minute.equals("-1"))
                usingBean.setMinute(-1);
            else
                usingBean.setMinute(Integer.parseInt(Minute));
            usingBean.setSex(Sex);
            usingBean.setName(uStringTemp[0]);
            usingBean.setCal(uStringTemp[2]);
        }
        Log.e("user_string_tv", usingBean.isLeap() + "");
        // With the default record this reads "公歷1990年10月21日12時0分". An hour of "-1" replaces the
        // whole time part with " 未知時", and a minute of "-1" gives "12時 未知分".
        String UserstringStr = Calendar + "" + Year +
                "年" +
                (usingBean.isLeap() ? "闰" : "") + Month + "月" + Day + "日"
                + (Hour.equals("-1") ? " 未知時" : Hour + "時" + (Minute.equals("-1") ? " 未知分" : Minute + "分"));
        user_string_tv.setText(UserstringStr);
        String sexStr = uStringTemp[1];
        String name = uStringTemp[0];
        // Setting the name fires the TextWatcher, which saves the combined string again now that
        // usingBean exists.
        name_et.setText(name);
        // Sex is restored from field 1 through refSexItem rather than set directly, so the
        // highlight and the saved string are updated together.
        refSexItem(sexStr);
    }

    /**
     * Stores the given sex and highlights the matching item. A value other than "男" or "女" is
     * still stored, but it leaves both items' colours as they were.
     */
    void refSexItem(String sex) {
        if (mainCardActivity == null) return;
        Sex = sex;
        if (sex.equals("男")) {
            sex_man_item.setTextColor(Color.parseColor("#FFFFFFFF"));
            sex_man_item.setBackground(mainCardActivity.getDrawable(R.drawable.bg_orange_r4dp_shape));
            sex_woman_item.setTextColor(Color.parseColor("#FF333333"));
            sex_woman_item.setBackgroundColor(Color.parseColor("#00000000"));
        }
        if (sex.equals("女")) {
            sex_man_item.setTextColor(Color.parseColor("#FF333333"));
            sex_man_item.setBackgroundColor(Color.parseColor("#00000000"));
            sex_woman_item.setTextColor(Color.parseColor("#FFFFFFFF"));
            sex_woman_item.setBackground(mainCardActivity.getDrawable(R.drawable.bg_orange_r4dp_shape));
        }
        // Copies every field into the bean, with leap set from the "是" test, together with the
        // name currently in the text box. It then saves the rebuilt string, so each sex tap or
        // refInfo call keeps Pub in step with the fields.
        if (usingBean != null) {
            usingBean.setCal(Calendar);
            usingBean.setSex(Sex);
            usingBean.setYear(Integer.parseInt(Year));
            usingBean.setMonth(Integer.parseInt(Month));
            usingBean.setDay(Integer.parseInt(Day));
            if (Hour.equals("-1"))
                usingBean.setHour(-1);
            else
                usingBean.setHour(Integer.parseInt(Hour));
            if (Minute.equals("-1"))
                usingBean.setMinute(-1);
            else
                usingBean.setMinute(Integer.parseInt(Minute));
            usingBean.setName(name_et.getText().toString());
            usingBean.setLeap(Leap.equals("是"));
            Pub.setApplicationUserString(UsingBean.combination(SelnoVioApplication.getInstance(), usingBean), mainCardActivity);
            Log.e("ttsg", "2    " + Pub.getApplicationUserString());
        }
    }


}
