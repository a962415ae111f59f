/*
 * Drives a home screen that shows an auto-advancing image banner with indicator dots, a
 * four-column menu grid, and a form holding a person's name, sex and birth date and time. Banner
 * and menu content come from an init JSON cached in the "Score" preferences, which initView parses
 * with Gson. The birth data lives in the string fields Sex, Calendar, Year, Month, Day, Hour,
 * Minute and Leap. refInfo fills them on every resume from a pipe-separated user string. The sex
 * buttons, the name watcher and the calendar dialog callback copy them into usingBean and write
 * the combined string back through Pub. The chart button packs the same fields into a string and
 * opens NewBaZiPaiPanActivity with it.
 */
package com.talvirio.overseas.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.adapter.BannerAdapter;
import com.talvirio.overseas.adapter.MoreMemuAdapter;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.ben.UsingBean;
import com.talvirio.overseas.common.ShowCalendarDialog;
import com.talvirio.overseas.http.bean.InitResultDataBean;
import com.talvirio.overseas.http.bean.Pub;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.widgets.dialog.NewCalendarSelectorDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import me.goldze.mvvmhabit.http.api.ApiHelper;
import me.goldze.mvvmhabit.http.config.AppUrlConfig;
import me.goldze.mvvmhabit.http.observer.DataObserver;
import me.goldze.mvvmhabit.pojo.FourColDateVo;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends Fragment {

    RecyclerView moreMumeRv;
    ViewPager2 vp_banner;
    LinearLayout indicatorContainer;
    EditText name_et;
    RelativeLayout user_string_layout;
    TextView user_string_tv, sex_man_item, sex_woman_item, btn_paipan;
    ShowCalendarDialog caDialog;
    /**
     * Last user string read in refInfo: nine pipe-separated fields,
     * name|sex|calendar|year|month|day|hour|minute|leap, laid out as in the default value given
     * there.
     */
    String Userstring;
    MoreMemuAdapter moreMemuAdapter;
    SharedPreferences UserInformation;
    boolean isGotoBazipaipan = false;
    /**
     * Banner images. initView replaces this list with the one from the Banner ad entry, so the
     * looper's wrap point and the number of indicator dots follow that list's size.
     */
    List<InitResultDataBean.AdvertisementListDTO.AdListDTO.IMGDataMenu> imageList = new ArrayList<>();
    /**
     * Menu entries, cleared and refilled in place by initView and handed to the grid adapter.
     */
    List<InitResultDataBean.AdvertisementListDTO.AdListDTO.IMGDataMenu> memuList = new ArrayList<>();
    /**
     * Advances the banner one page every 2000 ms and wraps to page 0 after the last one, so with 3
     * images it goes 0, 1, 2, 0. It reposts itself, so a single post keeps it running until
     * removeCallbacks on the pager cancels it.
     */
    Runnable mLooper = new Runnable() {


        @Override
        //不断循环
        public void run() {
            if (vp_banner != null) {
                if (vp_banner.getCurrentItem() < imageList.size() - 1) {
                    vp_banner.setCurrentItem(vp_banner.getCurrentItem() + 1);
                } else {
                    vp_banner.setCurrentItem(0);
                }
                vp_banner.postDelayed(this, 2000);
                Log.e("getCurrentItem", vp_banner.getCurrentItem() + "");
            }

        }
    };
    /**
     * Page of the indicator dot that is currently highlighted, stored by onPageSelected already
     * reduced modulo 4.
     */
    private int lastPosition = 0;

    /**
     * Public no-argument constructor used when the system recreates the fragment; on that path
     * mainCardActivity stays null.
     */
    public HomeFragment() {
    }

    public HomeFragment(MainCardActivity mainCardActivity) {
        this.mainCardActivity = mainCardActivity;
    }

    /**
     * Creates the fragment holding a reference to the host activity; the result is typed as a
     * plain Fragment.
     */
    public static final Fragment newInstance(MainCardActivity mainCardActivity) {
        Fragment topicDetailFragment = new HomeFragment(mainCardActivity);
        return topicDetailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        moreMumeRv = view.findViewById(R.id.memu_rv);
        vp_banner = view.findViewById(R.id.vp_banner);
        indicatorContainer = view.findViewById(R.id.container_indicator);
        name_et = view.findViewById(R.id.name_et);
        user_string_layout = view.findViewById(R.id.user_string_layout);
        user_string_tv = view.findViewById(R.id.user_string_tv);
        sex_man_item = view.findViewById(R.id.sex_man_item);
        sex_woman_item = view.findViewById(R.id.sex_woman_item);
        btn_paipan = view.findViewById(R.id.btn_paipan);
        caDialog = new ShowCalendarDialog(getActivity());
        // Each sex button calls refSexItem, which restyles both buttons and also pushes the whole
        // birth record, not only the sex, into usingBean and Pub.
        sex_man_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refSexItem("男");
            }
        });
        sex_woman_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refSexItem("女");
            }
        });

        btn_paipan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to Umeng analytics and, through EventBus, as a
                // FirebaseEventData event before leaving the screen.
                MobclickAgent.onEvent(getActivity(), "cesuan_mingpan");

                EventBus.getDefault().post(new FirebaseEventData("cesuan_mingpan", "精品测算-查看命盘"));
                Intent intent = new Intent(getActivity(), NewBaZiPaiPanActivity.class);
                // Uses the same nine-field pipe layout that refInfo parses, but an unknown hour or
                // minute (-1) is sent as 0. For example, name A, male, Gregorian 1990-10-21,
                // unknown hour and minute 0 gives "A|男|公歷|1990|10|21|0|0|否".
                String userInfo = name_et.getText().toString() + "|" + Sex + "|" + Calendar + "|" +
                        Year + "|"
                        + Month + "|"
                        + Day + "|"
                        + (Hour.equals("-1") ? "0" : Hour) + "|"
                        + (!Minute.equals("-1") ? Minute : "0") + "|"
                        + Leap
                        + "";
                // The string is stored in Pub before launch, so refInfo, run again in onResume
                // when the user returns, reads it instead of the preference value.
                Pub.setApplicationUserString(userInfo, getActivity());
                Log.e("ttsg", "3    " + Pub.getApplicationUserString());
                intent.putExtra("nameInfo", userInfo);
                startActivity(intent);

                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                isGotoBazipaipan = true;
            }
        });
        user_string_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshes usingBean from the current fields so the dialog opens on the date that
                // is shown. Integer.parseInt throws if Year, Month or Day holds a non-numeric
                // string.
                usingBean.setCal(Calendar);
                usingBean.setSex(Sex);
                usingBean.setYear(Integer.parseInt(Year));
                usingBean.setMonth(Integer.parseInt(Month));
                usingBean.setDay(Integer.parseInt(Day));
                if (Hour.equals("-1")) {
                    usingBean.setHour(-1);
                } else {
                    usingBean.setHour(Integer.parseInt(Hour));
                }
                if (Minute.equals("-1")) {
                    usingBean.setMinute(-1);
                } else {
                    usingBean.setMinute(Integer.parseInt(Minute));
                }
                // The dialog receives user_string_tv directly and reports back through the
                // callbacks below. It is kept in pickerEightDialog so the server lookup in
                // getDateByFourCol can deliver its dates to it.
                pickerEightDialog = new NewCalendarSelectorDialog(false, getActivity(), user_string_tv, usingBean, new NewCalendarSelectorDialog.NewCalendarCallBack() {
                    @Override
                    public void onPicker(UsingBean vo) {
                        Log.e("NewCalendarSelectorDialog", vo.toString());
                    }

                    @Override
                    public void calendarSelectcallBack(UsingBean uBean) {
                        // Copies the picked date into the string fields; a null bean leaves every
                        // field unchanged.
                        if (uBean != null) {
                            Sex = uBean.getSex();
                            Calendar = uBean.getCal();
                            Year = uBean.getYear() + "";
                            // An unknown minute or hour (-1) is turned into 0 here and recorded
                            // only in Pub.unknownMinute and Pub.unknownTime. Afterwards the Hour
                            // and Minute fields hold "0", not "-1".
                            if (uBean.getMinute() == -1) {
                                uBean.setMinute(0);
                                Pub.unknownMinute = 1;
                            } else {
                                Pub.unknownMinute = 0;
                            }

                            if (uBean.getHour() == -1) {
                                uBean.setHour(0);
                                Pub.unknownTime = 1;
                            } else {
                                Pub.unknownTime = 0;
                            }
                            // Month and day are padded to two digits: month 3 becomes "03", and
                            // month 11 stays "11".
                            if (uBean.getMonth() < 10) {
                                Month = "0" + uBean.getMonth();
                            } else {
                                Month = uBean.getMonth() + "";
                            }


                            if (uBean.getDay() < 10) {
                                Day = "0" + uBean.getDay();
                            } else {
                                Day = uBean.getDay() + "";
                            }
                            // Hours 1 to 9 are padded, so 7 becomes "07". Hour 0, including an
                            // unknown hour reset above, is written as "0" without padding. Minutes
                            // follow the same rule.
                            if (uBean.getHour() > 0) {
                                if (uBean.getHour() < 10) {
                                    Hour = "0" + uBean.getHour();
                                } else {
                                    Hour = uBean.getHour() + "";
                                }
                            } else {
                                Hour = uBean.getHour() + "";
                            }
                            if (uBean.getMinute() > 0) {
                                if (uBean.getMinute() < 10) {
                                    Minute = "0" + uBean.getMinute();
                                } else {
                                    Minute = uBean.getMinute() + "";
                                }
                            } else {
                                Minute = uBean.getMinute() + "";
                            }
                            // Leap is kept as the literal 是 or 否, the values that refInfo and
                            // refSexItem compare against.
                            Leap = uBean.isLeap() ? "是" : "否";
                            Log.e("calendarSelectcallBack", uBean.toString());
                            uBean.setName(name_et.getText().toString());
                            Pub.setApplicationUserString(UsingBean.combination(SelnoVioApplication.getInstance(), uBean), getActivity());
                            Log.e("ttsg", "4    " + Pub.getApplicationUserString());
                        }
                    }

                    @Override
                    public void getGregorian(String siZhu) {
                        Log.e("NewCalendarSelectorDialog", "ganZhi = " + siZhu);
                        // The dialog hands over a four-pillar string. When the server replies, the
                        // dialog is filled with the matching Gregorian dates.
                        getDateByFourCol(siZhu);
                    }

                    @Override
                    public void toEightWordLib() {
                    }
                });
                pickerEightDialog.show();

            }
        });
        name_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit of the name rewrites the stored user string. refInfo's setText on the
            // name field also fires this after usingBean exists, so each resume writes the string
            // once more here.
            @Override
            public void afterTextChanged(Editable s) {
                // Before the first refInfo, usingBean is null and edits are not written to Pub.
                if (usingBean != null) {
                    usingBean.setCal(Calendar);
                    usingBean.setSex(Sex);
                    usingBean.setYear(Integer.parseInt(Year));
                    usingBean.setMonth(Integer.parseInt(Month));
                    usingBean.setDay(Integer.parseInt(Day));
                    if (Hour.equals("-1")) {
                        usingBean.setHour(-1);
                    } else {
                        usingBean.setHour(Integer.parseInt(Hour));
                    }
                    if (Minute.equals("-1")) {
                        usingBean.setMinute(-1);
                    } else {
                        usingBean.setMinute(Integer.parseInt(Minute));
                    }
                    usingBean.setName(name_et.getText().toString());
                    Pub.setApplicationUserString(UsingBean.combination(SelnoVioApplication.getInstance(), usingBean), getActivity());
                    Log.e("ttsg", "5    " + Pub.getApplicationUserString());
                }
            }
        });

        // initView runs only after all views are bound, because it fills the banner, the dots and
        // the menu grid.
        initView();
        return view;
    }


    /**
     * 根据四柱获取对应的公历日期
     *
     * @param fourCol
     */
    public void getDateByFourCol(String fourCol) {
        // Builds the base request parameters for the content service key, adds the four pillars
        // under "bazi", and encrypts the map. It then queries the server on an IO thread and
        // handles the reply on the main thread.
        HashMap<String, String> encodeParams = ApiHelper.getSoftHostParams(getContext().getApplicationContext(), AppUrlConfig.content_service_key);
        encodeParams.put("bazi", fourCol);
        ApiHelper.getSoftHostApi().getDateByFourCol(ApiHelper.encryptParams(encodeParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver<FourColDateVo>() {
                    @Override
                    protected void onSuccess(FourColDateVo resultVo) {
                        // The only success case is a result code of 1 with a non-empty list. The
                        // date of each item is mapped out and handed to the dialog, if one has
                        // been opened.
                        if (resultVo != null && 1 == resultVo.getResultCode()) {
                            List<FourColDateVo.ItemVo> list = resultVo.getData();
                            List<String> dateList = new ArrayList<>();
                            if (list != null && list.size() > 0) {
                                dateList = list.stream().map(FourColDateVo.ItemVo::getDate).collect(Collectors.toList());
                                if (pickerEightDialog != null) {
                                    pickerEightDialog.setSiZhuGregorian(dateList);
                                }
                            } else if (getContext() != null) {
                                Toast.makeText(getContext(), "暫無結果，請確認四柱無誤", Toast.LENGTH_SHORT).show();
                            }
                        } else if (getContext() != null) {
                            Toast.makeText(getContext(), "暫無結果，請確認四柱無誤", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Errors produce no message and leave the dialog unchanged.
                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }


    void initView() {
        SharedPreferences userInfo = getActivity().getSharedPreferences("Score", Context.MODE_PRIVATE);
        String InitDataResultJson = userInfo.getString("InitDataResult", null);
        // Without a cached init result the method returns at once, which also leaves the menu grid
        // without a layout manager or adapter.
        if (InitDataResultJson == null) {
            return;
        }
        Gson gson = new Gson();
        InitResultDataBean resultData = gson.fromJson(InitDataResultJson, InitResultDataBean.class);
        // The flag is true only for the exact string "true". It is copied to the IsPass preference
        // with commit, which writes synchronously.
        boolean isPass = resultData.getIsPass().equals("true");
        Log.e("IsPasstt", isPass + "");
        userInfo.edit().putBoolean("IsPass", isPass).commit();
        if (resultData.getAdvertisementList() != null) {
            memuList.clear();
            // Menu entries come from every ad of type ListImageWordLink keyed IndexMoreTest. Only
            // the first AdList item of each match is read, and all of its images are appended.
            for (InitResultDataBean.AdvertisementListDTO advertis : resultData.getAdvertisementList()) {
                if (advertis.getAdType().equals("ListImageWordLink") && advertis.getKey().equals("IndexMoreTest")) {
                    InitResultDataBean.AdvertisementListDTO.AdListDTO listDTO = advertis.getAdList().get(0);
                    for (InitResultDataBean.AdvertisementListDTO.AdListDTO.IMGDataMenu data : listDTO.getImageList()) {
                        memuList.add(data);
                    }
                }
            }

            // The banner uses the ListImageWordLink ad keyed Banner; if several match, the image
            // list of the last one is kept.
            for (InitResultDataBean.AdvertisementListDTO advertis : resultData.getAdvertisementList()) {
                if (advertis.getAdType().equals("ListImageWordLink") && advertis.getKey().equals("Banner")) {
                    InitResultDataBean.AdvertisementListDTO.AdListDTO listDTO = advertis.getAdList().get(0);
                    imageList = listDTO.getImageList();
                }
            }
            if (imageList != null) {

                // The dots are created before the adapter is set, so onPageSelected finds children
                // to highlight.
                initIndicatorDots();
                BannerAdapter adapter = new BannerAdapter(getActivity(), imageList);

                vp_banner.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // First start of the looper; two seconds after setup, a Handler below posts it
                // once more.
                vp_banner.postDelayed(mLooper, 2000);

                vp_banner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        // Any scroll, by the user or by the looper, cancels pending advances.
                        // onPageScrollStateChanged posts the looper again whenever the scroll
                        // state changes.
                        vp_banner.removeCallbacks(mLooper);

                    }

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // 有关页面切换的回调
                        vp_banner.removeCallbacks(mLooper);
                        // The new and old pages are reduced modulo 4 to pick indicator children.
                        // Page 5, for example, lights dot 1 and clears the dot at lastPosition.
                        position = position % 4;
                        int oldPosition = lastPosition % 4;

                        indicatorContainer.getChildAt(position).setBackgroundResource(R.drawable.shape_dot_selected);
                        indicatorContainer.getChildAt(oldPosition).setBackgroundResource(R.drawable.shape_dot);

                        lastPosition = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        super.onPageScrollStateChanged(state);
                        vp_banner.postDelayed(mLooper, 2000);
                    }
                });
                vp_banner.setCurrentItem(0);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vp_banner.postDelayed(mLooper, 2000);
                    }
                }, 2000);
            }
        }
        // The adapter and grid are set up even when no menu ad matched; in that case the list is
        // empty.
        moreMemuAdapter = new MoreMemuAdapter(getActivity());/* 实例化适配器 */

        /* 实例化布局管理器,参数：上下文、显示列数、方向、是否反向显示 */
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        moreMumeRv.setLayoutManager(layoutManager);
        moreMumeRv.setAdapter(moreMemuAdapter);
        moreMemuAdapter.setMemuList(memuList);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing for this screen starts here and ends in onPause under the same
        // page name.
        MobclickAgent.onPageStart("精品测算");
        // Reloading on every resume picks up a user string that was changed through Pub while this
        // screen was hidden, for example by the chart launch.
        refInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("精品测算");

    }

    void refInfo() {
        // Returns when no view has been created yet, because the code below writes into the views.
        if (vp_banner == null) {
            return;
        }
        SharedPreferences userInfo = getActivity().getSharedPreferences("APP_DATA", Context.MODE_PRIVATE);

        // The in-memory string in Pub takes precedence over the saved preference. When Pub has
        // none, the preference value, or the built-in default, is used to seed it.
        Userstring = userInfo.getString("APP_USERSTRING", "小易|男|公歷|1990|10|21|12|0|否");
        if (Pub.getApplicationUserString() != null) {
            Userstring = Pub.getApplicationUserString();
        } else {
            Pub.setApplicationUserString(Userstring, getActivity());
            Log.e("ttsg", "1    " + Pub.getApplicationUserString());
        }
        // uTag always ends up equal to the current user string.
        if (!uTag.equals(Userstring)) {
            uTag = Userstring;
        }
        UserInformation = getActivity().getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
        // The nickname comes from the ShareLoginTag preferences with a fixed default; the name
        // shown in the form is taken from the user string instead.
        userNickName = UserInformation.getString("Name", "小易");
        Log.e("trsd", Userstring + "          " + Pub.getApplicationUserString());
        // The regex [|] matches a literal pipe, since a bare | means alternation. The indexes
        // below need all nine fields; a shorter string throws ArrayIndexOutOfBoundsException.
        String[] tempdata = Userstring.split("[|]");
        Calendar = tempdata[2];
        Year = tempdata[3];
        Month = tempdata[4];
        Day = tempdata[5];
        Hour = tempdata[6];
        Leap = tempdata[8];
        Minute = tempdata[7];
        // usingBean is built only on the first resume. On later resumes it is brought up to date
        // by the refSexItem call at the end, which resyncs it from the values parsed here.
        if (usingBean == null) {
            usingBean = new UsingBean(getActivity());
            if (Leap.equals("否")) {
                usingBean.setLeap(false);
            } else {
                usingBean.setLeap(true);
            }
            usingBean.setYear(Integer.parseInt(Year));
            usingBean.setMonth(Integer.parseInt(Month));
            usingBean.setDay(Integer.parseInt(Day));
            if (Hour.equals("-1")) {
                usingBean.setHour(-1);
            } else {
                usingBean.setHour(Integer.parseInt(Hour));
            }
            if (Minute.equals("-1")) {
                usingBean.setMinute(-1);
            } else {
                usingBean.setMinute(Integer.parseInt(Minute));
            }
            // At this point Sex still holds its previous value; refSexItem at the end replaces it
            // with the parsed sex.
            usingBean.setSex(Sex);
            usingBean.setName(tempdata[0]);
            usingBean.setCal(tempdata[2]);
        }

        Log.e("user_string_tv", usingBean.isLeap() + "");
        // With the defaults the label reads 公歷1990年10月21日12時0分. An unknown hour shows 未知時 and
        // hides the minute, and a leap month adds 闰 before the month.
        String u_String = usingBean.isLeap() ? "闰" : "";
        StringBuilder builder = new StringBuilder();

        builder.append(Calendar).append("")
                .append(Year).append("年").append(u_String)
                .append(Month).append("月")
                .append(Day).append("日")
                .append(Hour.equals("-1") ? " 未知時" : (Hour + "時" + (Minute.equals("-1") ? " 未知分" : (Minute + "分"))));

        user_string_tv.setText(builder.toString());
        String tString = tempdata[1];
        // Setting the name fires the text watcher, which stores a recombined string in Pub.
        name_et.setText(tempdata[0]);
        refSexItem(tString);
    }

    /**
     * Only 男 and 女 restyle the buttons; any other value is still stored in Sex and leaves the
     * buttons as they were. The selected button gets the orange rounded background and white text,
     * and the other gets a transparent background and dark text.
     */
    void refSexItem(String string) {
        Sex = string;
        if (string.equals("男")) {
            sex_man_item.setTextColor(Color.parseColor("#FFFFFFFF"));
            sex_man_item.setBackground(getActivity().getDrawable(R.drawable.bg_orange_r4dp_shape));
            sex_woman_item.setTextColor(Color.parseColor("#FF333333"));
            sex_woman_item.setBackgroundColor(Color.parseColor("#00000000"));
        }
        if (string.equals("女")) {
            sex_man_item.setTextColor(Color.parseColor("#FF333333"));
            sex_man_item.setBackgroundColor(Color.parseColor("#00000000"));
            sex_woman_item.setTextColor(Color.parseColor("#FFFFFFFF"));
            sex_woman_item.setBackground(getActivity().getDrawable(R.drawable.bg_orange_r4dp_shape));
        }

        // The whole record is then synced from the fields and written to Pub, so a click on either
        // button also stores the current date, name and leap state.
        if (usingBean != null) {
            usingBean.setCal(Calendar);
            usingBean.setSex(Sex);
            usingBean.setYear(Integer.parseInt(Year));
            usingBean.setMonth(Integer.parseInt(Month));
            usingBean.setDay(Integer.parseInt(Day));
            if (Hour.equals("-1")) {
                usingBean.setHour(-1);
            } else {
                usingBean.setHour(Integer.parseInt(Hour));
            }
            if (Minute.equals("-1")) {
                usingBean.setMinute(-1);
            } else {
                usingBean.setMinute(Integer.parseInt(Minute));
            }
            usingBean.setName(name_et.getText().toString());
            usingBean.setLeap(Leap.equals("是"));
            Pub.setApplicationUserString(UsingBean.combination(SelnoVioApplication.getInstance(), usingBean), getActivity());
            Log.e("ttsg", "2    " + Pub.getApplicationUserString());
        }

    }


    /**
     * 初始化标识点
     */
    private void initIndicatorDots() {
        // Adds one dot per banner image, with the first one selected and each given a 4 dp end
        // margin converted to pixels. Dots are appended, so a second call would add another set.
        for (int i = 0; i < imageList.size(); i++) {
            ImageView dotView = new ImageView(getActivity());
            if (i == 0) {
                dotView.setBackgroundResource(R.drawable.shape_dot_selected);
            } else {
                dotView.setBackgroundResource(R.drawable.shape_dot);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(UnitConverterUtils.dip2px(getActivity(), 4));

            dotView.setLayoutParams(params);
            indicatorContainer.addView(dotView);
        }
    }

    MainCardActivity mainCardActivity;
    /**
     * Copy of the last user string seen by refInfo; it starts out empty.
     */
    String uTag = "";
    ///用戶當前的八字
    String userNickName = null,
            Sex = "男",
            Calendar = "公歷",
            Year = "1990",
            Month = "10",
            Day = "21",
            Hour = "12",
            Minute = "0",
            Leap = "否";
    /**
     * Mirrors the string fields for the dialog and for UsingBean.combination; it stays null until
     * the first refInfo.
     */
    UsingBean usingBean;
    /**
     * Kept after opening so the four-pillar lookup can pass its dates to the dialog that is
     * currently shown.
     */
    NewCalendarSelectorDialog pickerEightDialog;
}
