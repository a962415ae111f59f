/*
 * Shows a page with three tabs over a pager, a grid menu built from cached startup data, the
 * user's nickname and avatar, and today's luck text and score. onCreateView binds the views, then
 * initView builds the menu and the tab and button listeners, and refInfo reads login data from the
 * "ShareLoginTag" preferences. Each refInfo call requests today's luck, but refInitData runs only
 * when the stored user string differs from uTag. refInitData stores its response under
 * "InitDataResult" in the "Score" preferences, and refInitMenuView reads that entry back, so the
 * menu shows the cached copy until a new response arrives. A local broadcast, registered in
 * onActivityCreated, also triggers a luck request and a nickname update.
 */
package com.talvirio.overseas.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.adapter.LuckyOpenMenuAdapter;
import com.talvirio.overseas.adapter.LuckyViewPageAdapter;
import com.talvirio.overseas.pojo.DeviceInfo;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.common.CircleImageView;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.http.RequestManager;
import com.talvirio.overseas.http.api.ApiHelper;
import com.talvirio.overseas.http.bean.InitResultDataBean;
import com.talvirio.overseas.http.bean.LuckForTraaditionalBean;
import com.talvirio.overseas.http.bean.Pub;
import com.talvirio.overseas.http.interceptor.Transformer;
import com.talvirio.overseas.http.observer.DataObserver;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.utils.DeviceUtils;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开运转运
 */
public class LuckyOpenFragment extends Fragment {

    /**
     * Creates the fragment without arguments; every view it uses is looked up later in
     * onCreateView.
     */
    public static final Fragment newInstance() {
        LuckyOpenFragment f = new LuckyOpenFragment();
        return f;
    }

    CardView menu_card;
    CardView bottom_card;

    RecyclerView menu_rv;

    /**
     * Each of the three tabs has a container, a top image, a bottom image and a label;
     * checkItemRef toggles these groups so that only the selected tab is highlighted.
     */
    ImageView lucky_tag_icon;
    RelativeLayout tab_item_1;
    RelativeLayout tab_item_2;
    RelativeLayout tab_item_3;
    ImageView img_t_1;
    ImageView img_t_2;
    ImageView img_t_3;
    ImageView img_b_1;
    ImageView img_b_2;
    ImageView img_b_3;
    TextView tab_1;
    TextView tab_2;
    TextView tab_3;

    TextView ask;
    ViewPager2 lucky_vp;

    TextView content_tv;
    TextView nickname;
    CircleImageView user_icon2;

    /**
     * Receives the entry at index 1 of the score list returned by the today's-luck request.
     */
    TextView score_tv;
    TextView btn_yunshi;

    /**
     * Userstring holds the user string that refInfo last read from preferences, and it is sent
     * with the luck request.
     */
    SharedPreferences UserInformation;
    String Userstring;
    //    个人信息
    String userNickName = null;
    //    底部菜单
    List<InitResultDataBean.AdvertisementListDTO.AdListDTO.ListBeanNav> navlist = new ArrayList<>();

    /**
     * Holds the user string that init data was last fetched for. It starts equal to refInfo's
     * preference default, so when no "Userstring" is stored, the first refInfo call skips
     * refInitData.
     */
    String uTag = "小易|男|公歷|1990|10|21|12|0|否";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout root's own layout attributes are not resolved against the
        // container; the fragment manager attaches the returned view itself.
        View v = inflater.inflate(R.layout.fragment_lucky_open, null);

        menu_rv = v.findViewById(R.id.menu_rv);
        menu_card = v.findViewById(R.id.menu_card);
        bottom_card = v.findViewById(R.id.bottom_card);
        lucky_tag_icon = v.findViewById(R.id.lucky_tag_icon);
        tab_item_1 = v.findViewById(R.id.tab_item_1);
        tab_item_2 = v.findViewById(R.id.tab_item_2);
        tab_item_3 = v.findViewById(R.id.tab_item_3);
        img_t_1 = v.findViewById(R.id.img_t_1);
        img_t_2 = v.findViewById(R.id.img_t_2);
        img_t_3 = v.findViewById(R.id.img_t_3);
        img_b_1 = v.findViewById(R.id.img_b_1);
        img_b_2 = v.findViewById(R.id.img_b_2);
        img_b_3 = v.findViewById(R.id.img_b_3);
        tab_1 = v.findViewById(R.id.tab_1);
        tab_2 = v.findViewById(R.id.tab_2);
        tab_3 = v.findViewById(R.id.tab_3);
        ask = v.findViewById(R.id.ask);
        lucky_vp = v.findViewById(R.id.lucky_vp);
        content_tv = v.findViewById(R.id.content_tv);
        nickname = v.findViewById(R.id.nickname);
        user_icon2 = v.findViewById(R.id.user_icon2);
        score_tv = v.findViewById(R.id.score_tv);
        btn_yunshi = v.findViewById(R.id.btn_yunshi);

        // These calls must follow the findViewById block because they use the bound fields, and
        // refInfo returns early while user_icon2 is null. checkItemRef(0) highlights the first tab
        // to match the pager's starting page 0.
        initView();
        refInfo();
        checkItemRef(0);

        return v;
    }

    private void initView() {
        refInitMenuView();

        // Swiping is disabled, so the page changes only through the tab clicks, which keeps
        // checkItemRef's highlight in step with the visible page.
        lucky_vp.setUserInputEnabled(false);
        lucky_vp.setAdapter(new LuckyViewPageAdapter(this));

        // All three tab listeners log the same event name and label; they differ only in the page
        // index passed to the pager and to checkItemRef.
        tab_item_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "kaiyun_licheng");
                EventBus.getDefault().post(new FirebaseEventData("kaiyun_licheng", "开运转运-祈福历程"));
                lucky_vp.setCurrentItem(0);
                checkItemRef(0);
            }
        });

        tab_item_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "kaiyun_licheng");
                EventBus.getDefault().post(new FirebaseEventData("kaiyun_licheng", "开运转运-祈福历程"));
                lucky_vp.setCurrentItem(1);
                checkItemRef(1);
            }
        });

        tab_item_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "kaiyun_licheng");
                EventBus.getDefault().post(new FirebaseEventData("kaiyun_licheng", "开运转运-祈福历程"));
                lucky_vp.setCurrentItem(2);
                checkItemRef(2);
            }
        });

        //        问答部分
        ask.setText(Pub.getDatamsg());

        //        查看今日运势
        btn_yunshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(getActivity(), "kaiyun_dayluck");
                EventBus.getDefault().post(new FirebaseEventData("kaiyun_dayluck", "开运转运-查看今日运势"));

                // A logged-in user goes straight to the luck page. Otherwise login is started with
                // request code 0, and onActivityResult uses that code to rebuild the menu later.
                if (UserUtils.isLanded(getActivity())) {
                    Intent intent = new Intent(getActivity(), NewYunShiActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, 0);
                }
                // The slide transition is applied after either branch has started its activity.
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }
        });
    }

    /**
     * Highlights tab 0, 1 or 2: shows its top and bottom images, gives its label the dark color at
     * 17 sp against 15 sp grey for the others, and widens its container. Example: index 1 makes
     * tab_item_2 93 dp wide and the other two 80 dp. Index 2 uses 91 dp instead of 93. Any other
     * index changes nothing.
     */
    void checkItemRef(int index) {
        switch (index) {
            case 0:
                img_t_1.setVisibility(View.VISIBLE);
                img_t_2.setVisibility(View.GONE);
                img_t_3.setVisibility(View.GONE);
                tab_1.setTextColor(Color.parseColor("#ff333333"));
                tab_2.setTextColor(Color.parseColor("#FF999999"));
                tab_3.setTextColor(Color.parseColor("#FF999999"));
                tab_1.setTextSize(17);
                tab_2.setTextSize(15);
                tab_3.setTextSize(15);
                img_b_1.setVisibility(View.VISIBLE);
                img_b_2.setVisibility(View.GONE);
                img_b_3.setVisibility(View.GONE);
                // The existing params object is edited in place, and setLayoutParams is called so
                // that the new width triggers a relayout.
                ViewGroup.LayoutParams params1 = tab_item_1.getLayoutParams();
                params1.width = UnitConverterUtils.dip2px(getActivity(), 93);
                tab_item_1.setLayoutParams(params1);
                ViewGroup.LayoutParams params2 = tab_item_2.getLayoutParams();
                params2.width = UnitConverterUtils.dip2px(getActivity(), 80);
                tab_item_2.setLayoutParams(params2);
                ViewGroup.LayoutParams params3 = tab_item_3.getLayoutParams();
                params3.width = UnitConverterUtils.dip2px(getActivity(), 80);
                tab_item_3.setLayoutParams(params3);
                break;
            case 1:
                img_t_1.setVisibility(View.GONE);
                img_t_2.setVisibility(View.VISIBLE);
                img_t_3.setVisibility(View.GONE);
                tab_1.setTextColor(Color.parseColor("#FF999999"));
                tab_2.setTextColor(Color.parseColor("#ff333333"));
                tab_1.setTextSize(15);
                tab_2.setTextSize(17);
                tab_3.setTextSize(15);
                tab_3.setTextColor(Color.parseColor("#FF999999"));
                img_b_1.setVisibility(View.GONE);
                img_b_2.setVisibility(View.VISIBLE);
                img_b_3.setVisibility(View.GONE);
                ViewGroup.LayoutParams params11 = tab_item_1.getLayoutParams();
                params11.width = UnitConverterUtils.dip2px(getActivity(), 80);
                tab_item_1.setLayoutParams(params11);
                ViewGroup.LayoutParams params12 = tab_item_2.getLayoutParams();
                params12.width = UnitConverterUtils.dip2px(getActivity(), 93);
                tab_item_2.setLayoutParams(params12);
                ViewGroup.LayoutParams params13 = tab_item_3.getLayoutParams();
                params13.width = UnitConverterUtils.dip2px(getActivity(), 80);
                tab_item_3.setLayoutParams(params13);
                break;
            case 2:
                img_t_1.setVisibility(View.GONE);
                img_t_2.setVisibility(View.GONE);
                img_t_3.setVisibility(View.VISIBLE);
                tab_1.setTextColor(Color.parseColor("#FF999999"));
                tab_2.setTextColor(Color.parseColor("#FF999999"));
                tab_3.setTextColor(Color.parseColor("#ff333333"));
                tab_1.setTextSize(15);
                tab_2.setTextSize(15);
                tab_3.setTextSize(17);
                img_b_1.setVisibility(View.GONE);
                img_b_2.setVisibility(View.GONE);
                img_b_3.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params21 = tab_item_1.getLayoutParams();
                params21.width = UnitConverterUtils.dip2px(getActivity(), 80);
                tab_item_1.setLayoutParams(params21);
                ViewGroup.LayoutParams params22 = tab_item_2.getLayoutParams();
                params22.width = UnitConverterUtils.dip2px(getActivity(), 80);
                tab_item_2.setLayoutParams(params22);
                ViewGroup.LayoutParams params23 = tab_item_3.getLayoutParams();
                params23.width = UnitConverterUtils.dip2px(getActivity(), 91);
                tab_item_3.setLayoutParams(params23);
                break;
            default:
                break;
        }
    }

    /**
     * Adds the user string and member id to the shared request parameters, encrypts them, and
     * subscribes through a transformer bound to this fragment. On success, the luck text and the
     * second score are written into their views.
     */
    private void getTodayYunshi(String uid, String userString) {
        HashMap<String, String> params = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
        params.put("userString", userString);
        params.put("memberId", uid);
        Log.e("GetFiveTodayLuckForTraditional", "params = " + params.toString());
        ApiHelper.getServiceApi().GetFiveTodayLuckForTraditional(RequestManager.encryParams(params))
                .compose(Transformer.schedulersTransformer(LuckyOpenFragment.this)).subscribe(new DataObserver<LuckForTraaditionalBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // The toast is shown only while the fragment is attached, and any
                        // exception it throws is swallowed.
                        if (getActivity() != null) {
                            try {
                                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(LuckForTraaditionalBean beans) {
                        Log.e("thirdPartyLogin", beans.toString());

                        // The luck text is written only when it is non-null, so a null value
                        // leaves the previous text in place.
                        if (content_tv != null && beans.getLuckStr() != null) {
                            content_tv.setText(beans.getLuckStr() + "");
                        }

                        if (score_tv != null) {
                            // At least two entries are required because index 1 is read. A
                            // one-element list leaves the score text unchanged.
                            if (beans.getScoreList() != null && beans.getScoreList().size() > 1) {
                                score_tv.setText(beans.getScoreList().get(1) + "");
                            }
                        }
                    }
                });
    }

    /**
     * Runs refInfo again on every resume, so coming back from login or from another page re-reads
     * preferences and sends a new luck request.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("开运转运");

        refInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("开运转运");
    }

    /**
     * Reloads login data, fetches init data if the user string changed, updates the greeting,
     * requests today's luck and loads the avatar. It returns at once while the views are unbound.
     */
    void refInfo() {
        if (user_icon2 == null) {
            return;
        }
        SharedPreferences share = getActivity().getSharedPreferences("ShareLoginTag", Activity.MODE_PRIVATE);
        String uid = share.getString("MemberId", "0");
        // A stored empty member id is treated like a missing one and becomes "0".
        String mammerIds = uid.equals("") ? "0" : uid;
        Userstring = share.getString("Userstring", "小易|男|公歷|1990|10|21|12|0|否");

        // Init data is refetched only when the user string differs from the one last fetched for.
        // Two resumes with the same stored string therefore send one init request at most.
        if (!uTag.equals(Userstring)) {
            uTag = Userstring;
            refInitData(mammerIds);
        }

        //        获取存储的个人信息
        UserInformation = getActivity().getSharedPreferences("ShareLoginTag", Activity.MODE_PRIVATE);
        userNickName = UserInformation.getString("Name", "小易");
        nickname.setText("Hi，" + userNickName);

        // Unlike the init request, the luck request is sent on every call.
        getTodayYunshi(mammerIds, Userstring);


        if (UserUtils.isLanded(getActivity())) {
            String avatar = getActivity().getSharedPreferences("ShareLoginTag", Activity.MODE_PRIVATE).getString("Appavatar", "");
            if (avatar != null && !"".equals(avatar)) {
                if (avatar.startsWith("http://") || avatar.startsWith("https://")) {
                    ImageLoader.getInstance().displayImage(avatar, user_icon2);
                } else
                    ImageLoader.getInstance().displayImage("http://wap.app.example/images/user/" + avatar, user_icon2);
            }
        } else {
            ImageLoader.getInstance().displayImage("drawable://" + R.mipmap.head_portrait01, user_icon2);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Registers the refresh receiver here, and onDestroyView unregisters the same instance.
        super.onActivityCreated(savedInstanceState);

        Log.e("", "initBroadcastListener");
        initBroadcastListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs the request code for every result; only code 0 is acted on below.
        Log.e("luckyOpen", "requestCode = " + requestCode);
        // Request code 0 is the login started from btn_yunshi. The result code is not checked, so
        // the menu is rebuilt 2500 ms later whether or not login succeeded, unless the page has
        // been left by then. It reads whatever "InitDataResult" is cached at that moment.
        if (requestCode == 0) {
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        refInitMenuView();
                    }
                }
            }, 2500);
        }
    }

    /**
     * Parses the cached init JSON and takes the nav list from the first ad group of the matching
     * module entry. If no entry matches, navlist keeps its earlier value, which starts as an empty
     * list. A new adapter with a four-column grid is built on each call.
     */
    private void refInitMenuView() {
        String InitDataResult = getActivity().getSharedPreferences("Score", Context.MODE_PRIVATE).getString("InitDataResult", null);

        if (InitDataResult != null) {
            InitResultDataBean initResultDataBean = new Gson().fromJson(InitDataResult, InitResultDataBean.class);
            if (initResultDataBean.getAdvertisementList() != null) {
                for (InitResultDataBean.AdvertisementListDTO advertisementListDTO : initResultDataBean.getAdvertisementList()) {
                    // When several entries match, each one overwrites navlist, so the last match
                    // wins.
                    if (advertisementListDTO.getAdType().equals("AppModule") && advertisementListDTO.getKey().equals("Nav")) {
                        navlist = advertisementListDTO.getAdList().get(0).getList();
                    }
                }
            }
        }

        // navlist is null only when a matching entry carries a null list; in that case the grid
        // keeps its current adapter.
        if (navlist != null) {
//        底部导航栏
            LuckyOpenMenuAdapter luckyOpenMenuAdapter = new LuckyOpenMenuAdapter(getActivity(), navlist);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
            menu_rv.setLayoutManager(layoutManager);
            menu_rv.setAdapter(luckyOpenMenuAdapter);
            luckyOpenMenuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Kept as a field so that onDestroyView can unregister the same receiver instance that was
     * registered.
     */
    BroadcastReceiver mBroadcastReceiver;

    // 收到广播时刷新今日运势和昵称
    private void initBroadcastListener() {
        LocalBroadcastManager mLocalBroadcastManager;
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity()); // 获取实例
        IntentFilter intentFilter = new IntentFilter();
        // LocalBroadcastManager delivers only within this app's process, so this action is heard
        // only from senders inside the app.
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The extras are read without defaults and passed straight to the luck request.
                // Unlike refInfo, the nickname is set without the "Hi，" prefix.
                String memberId = intent.getStringExtra("MemberId");
                String UserString = intent.getStringExtra("UserString");
                String name = intent.getStringExtra("name");
                getTodayYunshi(memberId, UserString);
                if (nickname != null) {
                    nickname.setText(name + "");
                }
            }
        };
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);  // 注册
    }

    /**
     * Unregisters the receiver that onActivityCreated registered for this view, so a fragment that
     * is gone no longer answers the broadcast.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Sends device details and the member id to the init-settings endpoint. A success stores the
     * raw response for the whole app, copies a few top-level fields into preferences, and then
     * rebuilds the menu from the new cache.
     */
    void refInitData(String mammerIds) {
        DeviceInfo mDeviceInfo = DeviceUtils.getDeviceInfo(getActivity());
        String imei = mDeviceInfo.getImei();
        String brand = mDeviceInfo.getBrand();
        String model = mDeviceInfo.getModel();
        // The SDK value is turned into a string because every request parameter is a string.
        String sdk = mDeviceInfo.getSdk() + "";
        String systemVersion = mDeviceInfo.getSystemVersion();

        HashMap<String, String> params = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
        params.put("imei", imei);
        params.put("brand", brand);
        params.put("model", model);
        params.put("sdk", sdk);
        params.put("systemVersion", systemVersion);
        params.put("memberId", mammerIds);
        ApiHelper.getAndroidApi().GetAndroidInitialSetting_ForOverseasString((RequestManager.encryParams(params)))
                .compose(Transformer.schedulersTransformer(LuckyOpenFragment.this))
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On failure the error is only logged, and the menu keeps showing the
                        // previously cached data.
                        Log.e("GetAndroidInitialSetting_ForOverseas", "onError = " + errorMsg);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        Pub.initDataStr = s;
                        SharedPreferences sp = getActivity().getSharedPreferences("Score", Context.MODE_PRIVATE);
                        // commit writes synchronously, so the refInitMenuView call below reads
                        // this new response rather than the old one.
                        sp.edit().putString("InitDataResult", s).commit();

                        JSONObject jsonObject = null;
                        // These keys are read in order, so a missing key throws and skips the ones
                        // after it. For example, if "HasNewH5Order" is absent, the log-off URL is
                        // saved but the module list is not. The menu is still rebuilt because that
                        // call comes after the catch.
                        try {
                            jsonObject = new JSONObject(s);
                            Log.e("jsonObject", "" + jsonObject.getString("MemberLogOffUrl"));
                            sp.edit().putString("MemberLogOffUrl", jsonObject.getString("MemberLogOffUrl")).commit();
                            sp.edit().putBoolean("HasNewH5Order", jsonObject.getBoolean("HasNewH5Order")).commit();
                            if (getActivity() != null) {
                                SharedPreferencesUtil.putString(getActivity(), "newIndexModuleList", jsonObject.getJSONArray("IndexModuleList").toString());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        refInitMenuView();

                        Log.e("GetAndroidInitialSetting_ForOverseas", "" + s);
                    }
                });
    }
}
