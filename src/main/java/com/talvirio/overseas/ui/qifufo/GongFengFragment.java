/*
 * Drives one worship slot of a shrine screen: it shows the chosen Buddha image and leads the user
 * through a fixed offering sequence of vases, left plate, right plate, tea and incense, tracked by
 * the flow counter that onClick checks and the set* methods advance. Vases, plates and incense
 * open picker activities whose results return through onActivityResult. Tea is posted to the
 * server for logged-in users or written to FoDBManage for guests, then shown with a pouring
 * animation. Server calls run on worker threads and come back as numbered messages to the shared
 * handler. Timed effects (halo rings, one-hour incense with a per-minute ticker, the wishing lamp
 * fetched from the server and refreshed by broadcast) follow stored timestamps and status fields.
 * The host activity must be GongFengFo, because the fragment casts getActivity() to it to report
 * tributes, progress and slot removal by position.
 */
package com.talvirio.overseas.ui.qifufo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.FoBase;
import com.talvirio.overseas.ben.GongFengBase;
import com.talvirio.overseas.ben.LampBean;
import com.talvirio.overseas.ben.QifuBase;
import com.talvirio.overseas.ben.Tribute;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.CommonBroadcastReceiver;
import com.talvirio.overseas.common.Constants;
import com.talvirio.overseas.common.LightView;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.db.FoDBManage;
import com.talvirio.overseas.ui.qifu.wishinglamp.WishingLampActivity;
import com.talvirio.overseas.ui.smoke.MyFrameAnimationView;
import com.talvirio.overseas.utils.ActivityUtils;
import com.talvirio.overseas.utils.AnimateUtil;
import com.talvirio.overseas.utils.BitmapUtil;
import com.talvirio.overseas.utils.FoUtis;
import com.talvirio.overseas.utils.MxgsaTagHandler;
import com.talvirio.overseas.utils.TimeUtil;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 供奉
 */
public class GongFengFragment extends Fragment implements OnClickListener {
    /**
     * Bundle keys that newInstance writes and onCreate reads back: param1 holds the slot position
     * and param2 holds the serialized QifuBase for that slot.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Name of the private preferences file opened in onCreate; FO_FUANG_TIME plus the slot
     * position forms the per-slot key for the halo start time read by FoGuangAnimator.
     */
    public static final String FO_DATA = "fo_data";
    public  static final String FO_FUANG_TIME = "foGuangTime";
    /**
     * Prefix joined with the slot position to form the key under which the burning incense is
     * stored as "tributeId||startMillis".
     */
    private static final String WHON_XIONG_CONTENT = "showXiongContent";
    /**
     * Counts clicks on offering items that are out of turn; flowPresentation sets it back to zero
     * on the fifth such click.
     */
    private int errorNum;

    /**
     * Index of this slot in the host activity, passed on every GongFengFo call and appended to
     * preference keys, so that slots keep separate halo and incense records.
     */
    private int position = 0;
    /**
     * Null while no Buddha is placed in the slot; most handlers branch on it, and setFo fills it
     * from the local database after the Buddha picker returns.
     */
    private QifuBase mQifuBase;
    private RelativeLayout gong_feng_layout;
    private RelativeLayout guang_layout;
    /**
     * Popup shown after the first incense of the day; message 5 dismisses it and clears this
     * reference.
     */
    private PopupWindow mpopuWindow = null;
    private LinearLayout activity_title;
    private ImageView guang_view01;
    private ImageView guang_view02;
    private ImageView guang_view03;
    private RelativeLayout fo_icon_layout;
    private ImageView fo_icon;
    private ImageView sy_fozhu;
    private RelativeLayout xianglu_layout;
    private ImageView xiang_icon;
    private ImageView xiang_icon_bg;
    private ImageView xianglu;
    private RelativeLayout panzi_left_layout;
    private ImageView panzi_letf;
    private ImageView panzi_icon_letf_bg;
    private ImageView panzi_icon_letf;
    private RelativeLayout panzi_right_layout;
    private ImageView panzi_icon_right_bg;
    private ImageView panzi_right;
    private ImageView panzi_icon_right;
    private RelativeLayout huaping_left_layout;
    private ImageView huaping_left;
    private ImageView huaping_icon_left_bg;
    private ImageView huaping_icon_left;
    private RelativeLayout huaping_right_layout;
    private ImageView huaping_right;
    private ImageView huaping_icon_right_bg;
    private ImageView huaping_icon_right;
    private ImageView img_teawater_01;
    private ImageView img_teawater_02;
    private ImageView img_teawater_03;
    private MyFrameAnimationView flames_image;
    private SharedPreferences preferences;
    private ImageView img_watering_01;
    private ImageView img_watering_02;
    private ImageView img_watering_03;
    private ImageView chahu;
    private ImageView chahu_bg;
    private RelativeLayout chahu_layout;
    private LinearLayout smoke_layout;
    /**
     * isRun gates the single pass of both AddTributeRun and CancelBuddhaRun, so these two workers
     * share one flag; isRunning keeps the per-minute incense ticker (message 4) alive.
     */
    private boolean isRun;
    private boolean isRunning;
    /**
     * Offering step: 0 means no Buddha, then 1 vases, 2 left plate, 3 right plate, 4 tea, 5
     * incense and 6 incense done. An item acts on a click only when flow matches its step, and
     * each setter stores the next value.
     */
    private int flow = 0;
    private boolean isShowCha;// 茶
    /**
     * True while the current incense is inside its one-hour window; it blocks another incense pick
     * and keeps the ticker re-posting itself.
     */
    private boolean isShowXiong;// 香
    private boolean isShowXiongToday;// 今天是否已上香
    /**
     * Start time in milliseconds of the current incense, taken from the log in setGongFengBase or
     * from the clock in setXiongLu; updateRanXiangStatus measures elapsed time from it.
     */
    private long shangxiangTime;
    /**
     * Gates the single pass of UpdateBuddhaRun.
     */
    private boolean isUpRun;
    /**
     * Gates the single pass of GrowUpActionRun; GrowUpAction sets it just before starting the
     * thread.
     */
    private boolean GrowUpIs = false;
    /**
     * Blink animation set shared by all startAnimator overloads, and also handed to AnimateUtil by
     * lampLight and by the lamp branch of onActivityResult. Any stopAnimator call ends and nulls
     * it, which stops everything that was added to it.
     */
    AnimatorSet mAnimatorSet;
    /**
     * Lamp hung for this Buddha, or null when there is none or it is not lit. Its payId is matched
     * against lamp-change broadcasts.
     */
    private LampBean lampBean = null;
    /**
     * Lamp image; clicking it opens WishingLampActivity.
     */
    private ImageView ivLamp;
    /** 灯光 */
    private ImageView lampLight;
    /**
     * Glow animation used only by the broadcast path; stopSetAnimate ends and clears it.
     */
    private AnimatorSet mLampAnimte;
    /**
     * Message code the handler uses to hand the lamp list JSON to lampListParse.
     */
    private static final int GET_LAMB = 9;
    /** 供奉步骤提示 */
    private static String[] flowStr;
	/**开启动画*/
	AnimatorSet mFoGuangAnimatorSet;
    /** 闪光 */
    LightView shiningStar;
    /**
     * Created once and registered in onCreate; onDestroy unregisters it.
     */
    private CommonBroadcastReceiver mReciver = null;
	/**是否开启佛光*/
	private boolean isFoGuang = false;
    /**
     * Flame frames shown over the lamp only while it is lit.
     */
    MyFrameAnimationView ivFire;
    private static final String tag = "GongFeng_Tag";
    /**
     * Request code checked in onActivityResult for a lamp result that returns RESULT_CANCELED
     * together with data.
     */
    private static final int REQUEST_LAMPRESULT = 301;


    /**
     * 1 × 60 × 60 × 1000 = 3,600,000 ms, one hour. Incense whose start lies less than this far in
     * the past (or up to 300,000 ms in the future) still counts as burning.
     */
    private static final int XIANG_LAST_TIME = 1*60*60*1000;
    DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(false)
            .cacheOnDisc(false).build();
    /**
     * Factory that puts the slot position and the slot data into the arguments; a fragment built
     * any other way has no arguments, so onCreate leaves mQifuBase null and position at 0.
     */
    public static final Fragment newInstance(int position, QifuBase base){
        Fragment fragment = new GongFengFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PARAM1, position);
        bundle.putSerializable(ARG_PARAM2, base);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Order matters here: the preferences and the step-hint strings are loaded before perfect()
     * runs, and perfect() runs before any view exists, so it may only start database or network
     * work and open dialogs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getActivity().getSharedPreferences(FO_DATA, Context.MODE_PRIVATE);
        localReceiverRegister();
        // flowStr is static, so every instance shares the array and each onCreate reloads it;
        // flowPresentation indexes it by the flow step.
        flowStr = getResources().getStringArray(R.array.qifu_fo_array1);
        if(getArguments() != null){
            position = getArguments().getInt(ARG_PARAM1);
            mQifuBase = (QifuBase) getArguments().getSerializable(ARG_PARAM2);
            // Checks whether this Buddha has reached its required number of days and, if so, marks
            // it complete locally or on the server.
            perfect();
        }
    }
    /**
     * 注册广播接收者
     *
     */
    private void localReceiverRegister() {
        // The receiver is built once per fragment; each lamp-change broadcast either triggers a
        // full refetch or updates the matching lamp in place.
        if (mReciver == null) {
            mReciver = new CommonBroadcastReceiver(getActivity(), "lamp.change.broast",
                    new CommonBroadcastReceiver.BdReceiveCallback() {
                        @Override
                        public void handleBdCallback(Intent intent) {
                                LampBean temlampBean = (LampBean) intent.getSerializableExtra("lampBean");
                                // When no lamp is known yet, or the broadcast carries none, the
                                // whole list is fetched again instead of patching.
                                if(null == lampBean || null == temlampBean){
                                    getLampList();
                                    return;
                                }
                                // Broadcasts for other lamps are ignored; only a matching payId
                                // copies the new Status over.
                                if (temlampBean.payId.equals(lampBean.payId)) {
                                    lampBean.Status = temlampBean.Status;
                                    // Status 0 or 1 shows the lit image. Lamp Id starts at 1, so
                                    // Id 3 selects bright_lamp[2].
                                    if(lampBean.Status == 1 || lampBean.Status == 0){
                                        ImageLoader.getInstance().displayImage(
                                                "drawable://" + Constants.bright_lamp[lampBean.Id - 1], ivLamp,
                                                options);
                                        ivFire.setVisibility(View.VISIBLE);
                                        shiningStar.setVisibility(View.VISIBLE);
                                        lampLight.setVisibility(View.VISIBLE);
                                        // The glow set is created lazily and reused on later
                                        // broadcasts.
                                        if (mLampAnimte == null) {
                                            mLampAnimte = new AnimatorSet();
                                        }
                                        AnimateUtil.startAnimator(mLampAnimte, lampLight);
                                    }else{
                                        // Any other status shows the unlit image for the same lamp
                                        // Id and hides the flame, star and glow.
                                        ImageLoader.getInstance().displayImage(
                                                "drawable://" + Constants.default_lamp[lampBean.Id - 1], ivLamp,
                                                options);
                                        ivFire.setVisibility(View.INVISIBLE);
                                        shiningStar.setVisibility(View.INVISIBLE);
                                        lampLight.setVisibility(View.INVISIBLE);
                                        stopSetAnimate();
                                    }
                                }
                        }
                    });
        }
        // Registration runs on every call, including when the receiver already existed.
        mReciver.registBdReceive();
    }

    /**
     * The layout is inflated without a parent, so its root layout params are not resolved against
     * the container. viewInfo must bind the views before setFoContent draws the slot into them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gong_feng_fragment, null);
        viewInfo(view);
        setFoContent();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lamp state is refreshed each time the fragment resumes, so changes made on the lamp
        // screen appear on return.
        getLampList();
    }

    @Override
    public void onPause() {
        super.onPause();
    }




    /**
     * 初始化控件
     *
     * @param view
     */
    private void viewInfo(View view){
        // The title bar belongs to the host activity, not this fragment's layout;
        // startTeaAnimation uses its height to convert screen coordinates.
        activity_title = (LinearLayout) getActivity().findViewById(R.id.activity_title);
        gong_feng_layout = (RelativeLayout) view.findViewById(R.id.gong_feng_layout);
        guang_layout = (RelativeLayout) view.findViewById(R.id.guang_layout);
        guang_view01 = (ImageView) view.findViewById(R.id.guang_view01);
        guang_view02 = (ImageView) view.findViewById(R.id.guang_view02);
        guang_view03 = (ImageView) view.findViewById(R.id.guang_view03);
        fo_icon_layout = (RelativeLayout) view.findViewById(R.id.fo_icon_layout);
        fo_icon = (ImageView) view.findViewById(R.id.fo_icon);
        sy_fozhu = (ImageView) view.findViewById(R.id.sy_fozhu);
        xianglu_layout = (RelativeLayout) view.findViewById(R.id.xianglu_layout);
        xiang_icon = (ImageView) view.findViewById(R.id.xiang_icon);
        xiang_icon_bg = (ImageView) view.findViewById(R.id.xiang_icon_bg);
        xianglu = (ImageView) view.findViewById(R.id.xianglu);
        panzi_left_layout = (RelativeLayout) view.findViewById(R.id.panzi_letf_layout);
        panzi_letf = (ImageView) view.findViewById(R.id.panzi_letf);
        panzi_icon_letf_bg = (ImageView) view.findViewById(R.id.panzi_icon_letf_bg);
        panzi_icon_letf = (ImageView) view.findViewById(R.id.panzi_icon_letf);
        panzi_right_layout = (RelativeLayout) view.findViewById(R.id.panzi_right_layout);
        panzi_icon_right_bg = (ImageView) view.findViewById(R.id.panzi_icon_right_bg);
        panzi_right = (ImageView) view.findViewById(R.id.panzi_right);
        panzi_icon_right = (ImageView) view.findViewById(R.id.panzi_icon_right);
        huaping_left_layout = (RelativeLayout) view.findViewById(R.id.huaping_left_layout);
        huaping_left = (ImageView) view.findViewById(R.id.huaping_left);
        huaping_icon_left_bg = (ImageView) view.findViewById(R.id.huaping_icon_left_bg);
        huaping_icon_left = (ImageView) view.findViewById(R.id.huaping_icon_left);
        huaping_right_layout = (RelativeLayout) view.findViewById(R.id.huaping_right_layout);
        huaping_right = (ImageView) view.findViewById(R.id.huaping_right);
        huaping_icon_right_bg = (ImageView) view.findViewById(R.id.huaping_icon_right_bg);
        huaping_icon_right = (ImageView) view.findViewById(R.id.huaping_icon_right);

        flames_image = (MyFrameAnimationView) view.findViewById(R.id.flames_image);

        chahu = (ImageView) view.findViewById(R.id.chahu);
        chahu_bg = (ImageView) view.findViewById(R.id.chahu_bg);
        chahu_layout = (RelativeLayout) view.findViewById(R.id.chahu_layout);
        img_teawater_01 = (ImageView) view.findViewById(R.id.img_teawater_01);
        img_teawater_02 = (ImageView) view.findViewById(R.id.img_teawater_02);
        img_teawater_03 = (ImageView) view.findViewById(R.id.img_teawater_03);
        img_watering_01 = (ImageView) view.findViewById(R.id.img_teawatering_01);
        img_watering_02 = (ImageView) view.findViewById(R.id.img_teawatering_02);
        img_watering_03 = (ImageView) view.findViewById(R.id.img_teawatering_03);
        smoke_layout = (LinearLayout) view.findViewById(R.id.smoke_layout);

        // Every offering area routes to onClick, which checks the current flow step before acting.
        xianglu_layout.setOnClickListener(this);
        panzi_left_layout.setOnClickListener(this);
        panzi_right_layout.setOnClickListener(this);
        huaping_left_layout.setOnClickListener(this);
        huaping_right_layout.setOnClickListener(this);
        fo_icon_layout.setOnClickListener(this);
        chahu_layout.setOnClickListener(this);

        // The glow image is built as a Bitmap through BitmapUtil and set once here; lampLight and
        // the broadcast path only change its visibility and animation.
        lampLight = (ImageView) ViewUtls.find(view, R.id.lamp_light);
        Bitmap mLjBimtap = BitmapUtil.CreateBitamp(getResources(), R.mipmap.gongde_guang2, 2);
        lampLight.setImageBitmap(mLjBimtap);
        ivLamp = (ImageView) ViewUtls.find(view, R.id.iv_lamp);
        ivFire = (MyFrameAnimationView) ViewUtls.find(view, R.id.iv_fire);

        shiningStar = (LightView) ViewUtls.find(view, R.id.shingstar);
        ivLamp.setOnClickListener(this);
    }

    private void getLampList() {
        // A lamp is fetched only when a Buddha is in the slot and the network is up. Without a
        // network nothing happens and the current lamp image stays.
        if (mQifuBase != null) {
            if (CheckNet.isNetworkConnected(getActivity()))
                ThreadPoolManager.getsInstance().execute(lampListRun);
        } else {
            // With no Buddha in the slot, a fixed drawable resource id is shown instead of a
            // fetched lamp.
            ImageLoader.getInstance().displayImage("drawable://353240138", ivLamp,
                    options);
        }
    }

    /**
     * Runs on a ThreadPoolManager thread, fetches the member's lamp list and posts the raw result
     * (possibly null) to the handler as GET_LAMB.
     */
    Runnable lampListRun = new Runnable() {

        @Override
        public void run() {
            String json = WebServiceData.getLampSuspensionListByMemberId(getActivity());
            Message msg = handler.obtainMessage();
            Bundle data = new Bundle();
            data.putString("result", json);
            msg.what = GET_LAMB;
            msg.setData(data);
            handler.sendMessage(msg);
        }
    };
    // 逐一跟往意愿灯比对
    private void lampListParse(String result) {
        // A null result hides every lamp effect. isAdded guards getResources, which would throw
        // once the fragment is detached.
        if (result == null) {
            ivFire.setVisibility(View.INVISIBLE);
            shiningStar.setVisibility(View.INVISIBLE);
            lampLight.setVisibility(View.INVISIBLE);
            stopSetAnimate();
            if (isAdded()) {
                ivLamp.setImageDrawable(getResources().getDrawable(R.mipmap.qifu_default_lamp));
            }
            return;
        }
        try {
            JSONObject obj = new JSONObject(result);
            JSONObject obj1 = null;
            // TopModel is optional; when it is missing, obj1 stays null and only the List entries
            // are checked.
            try {
                obj1 = obj.getJSONObject("TopModel");
            } catch (Exception e) {

            }
            if (obj1 != null) {
                // The existing bean is reused, so a later match in the list overwrites fields set
                // from TopModel.
                if (lampBean == null) {
                    lampBean = new LampBean();
                }
                lampBean.payId = obj1.getString("Id");
                setLampSuspension(obj1);
            }

            // List is required; if it is missing, getJSONArray throws and the catch below stops
            // the parse after any TopModel update.
            JSONArray arr = obj.getJSONArray("List");
            for (int i = 0; i < arr.length(); i++) {
                JSONObject item = arr.getJSONObject(i);
                // Only entries whose Position is "fo" are compared with this slot.
                if (item != null && "fo".equals(item.getString("Position"))) {
                    int targetId = item.getInt("TargetId");
                    // The numeric TargetId is turned into a string for comparison, so TargetId 12
                    // matches a QifuBase id of "12". When several entries match, the last one
                    // wins.
                    if (mQifuBase.getId().equals(targetId + "")) {
                        if (lampBean == null) {
                            lampBean = new LampBean();
                        }
                        // List entries store the pay id under LampLogId, whereas TopModel stores
                        // it under Id.
                        lampBean.payId = item.getString("LampLogId");
                        setLampSuspension(item);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies the lamp fields from either JSON shape and then redraws the lamp. Each getX call
     * throws JSONException when its key is missing, which aborts the rest of lampListParse.
     */
    private void setLampSuspension(JSONObject item) throws JSONException {
        lampBean.Id = item.getInt("LampId");
        lampBean.LampName = item.getString("LampName");
        lampBean.StartTime = item.getString("StartTime");
        lampBean.EndTime = item.getString("EndTime");
        lampBean.Status = item.getInt("Status");
        lampBean.Wish = item.getString("Wish");
        lampBean.WishUserName = item.getString("WishUserName");
        lampBean.WishUserSex = item.getString("WishUserSex");
        lampBean.WishForUser = item.getString("WishForUser");
        lampLight();
    }

    private void lampLight(){
        // Lit statuses 0 and 1 show bright_lamp[Id - 1], start the glow on the shared mAnimatorSet
        // and save the bean under "daoLampSetting".
        if(lampBean.Status == 1 || lampBean.Status == 0){
            ImageLoader.getInstance().displayImage(
                    "drawable://" + Constants.bright_lamp[lampBean.Id - 1], ivLamp,
                    options);
            ivFire.setVisibility(View.VISIBLE);
            shiningStar.setVisibility(View.VISIBLE);
            lampLight.setVisibility(View.VISIBLE);
            if (mAnimatorSet == null) {
                mAnimatorSet = new AnimatorSet();
            }
            AnimateUtil.startAnimator(mAnimatorSet, lampLight);
            SharedPreferencesUtil.saveBean(lampBean, "daoLampSetting");
        }else {
            // Any other status drops the bean, so the next broadcast triggers a refetch rather
            // than a payId match.
            lampBean = null;
            ivFire.setVisibility(View.INVISIBLE);
            shiningStar.setVisibility(View.INVISIBLE);
            lampLight.setVisibility(View.INVISIBLE);
            stopSetAnimate();

            ImageLoader.getInstance().displayImage("drawable://353240138", ivLamp,
                    options);
        }
    }

    // 用户完美度,如果可以更新完美度则更新
    private void perfect() {
        // Runs only with a placed Buddha: it compares the slot's day count with the threshold that
        // FoDBManage.queryFoByDuration gives for this Buddha.
        if (mQifuBase != null) {
            int duration = mQifuBase.getDuration();
            FoDBManage mFoDBManager = new FoDBManage(getActivity());
            int glodDuration = mFoDBManager.queryFoByDuration(mQifuBase.getBuddhaId());
            mFoDBManager.closeDb();
            // For example, a duration of 5 against a threshold of 7 returns here, and a duration
            // of 7 or more carries on.
            if (duration < glodDuration) { //未完美
                return;
            }
            // Worship already done today also returns. Logged-in users are checked against
            // WorshipTime and guests against WorshipDate.
            if (UserUtils.isLanded(getActivity())) {
                if (TimeUtil.isToday(mQifuBase.getWorshipTime())) {
                    return;
                }
            } else {
                if (TimeUtil.isToday(mQifuBase.getWorshipDate())) {
                    return;
                }
            }

            // Logged-in users update the server, and the dialog opens only when it answers status
            // 1. Guests get IsPerfect set to 2 in the local record and the dialog at once.
            if (UserUtils.isLanded(getActivity())) {
                updateBuddhaRead();
            } else {
                // 未登录提示用户
                FoDBManage foDBManage = new FoDBManage(getActivity());
                foDBManage.upQiFuByIsPerfect(
                        mQifuBase.getLocalId(), 2);
                foDBManage.closeDb();
                showPerfectDialog();
            }
        }
    }

    /** 设置佛像 */
    private void setFoContent(){
        // Draws a placed Buddha, restores the offerings from its log and starts the hint blink on
        // the next step. Without a Buddha, only the empty-altar image blinks.
        if(mQifuBase != null){
            int foIcon = FoUtis.getFoIcon(mQifuBase.getBuddhaId());
            fo_icon.setBackgroundResource(foIcon);
            long foGuangTime = TimeUtil.getMillis(mQifuBase.getWorshipTime(), mQifuBase.getWorshipDate());
            // The worship time is stored under FO_FUANG_TIME plus position just before
            // FoGuangAnimator reads that key back, so the halo window counts from the worship
            // time.
            preferences.edit().putLong(FO_FUANG_TIME + position, foGuangTime).commit();
			/**开启佛光动画*/
			FoGuangAnimator();
            addFlameView();
            // Each log entry fills in its offering; the number of entries then decides which step
            // blinks next.
            List<GongFengBase> logList = mQifuBase.getLogList();
            if(logList != null){
                for(int i = 0; i < logList.size(); i++){
                    GongFengBase mGongFengBase = logList.get(i);
                    setGongFengBase(mGongFengBase);
                }
                // For example, 2 log entries give flow 3, so the right plate blinks; 5 or more
                // entries give flow 6 or higher, where nothing blinks.
                setstartAnimator(logList.size());
            }else{
                setstartAnimator(0);
            }
        }else{
            // The empty-altar placeholder blinks until setFo stops it.
            startAnimator(sy_fozhu);
        }
    }


    /**
     * Applies one logged offering to the altar. The entry's type string is compared with localized
     * resource strings to pick the target views.
     */
    private void setGongFengBase(GongFengBase mGongFengBase){

        String type = mGongFengBase.getType();
        int tributeId = 0;
        // 25 is the tribute id this class gives to tea, and no icon is looked up for it, so
        // tributeId stays 0.
        if(mGongFengBase.getTributeId() != 25){
            tributeId = FoUtis.getTributeIcon(mGongFengBase.getTributeId());
        }

        // One flower icon fills both vases.
        if(type.equals(getString(R.string.gongFeng_text3))){
            huaping_icon_left.setBackgroundResource(tributeId);
            huaping_icon_right.setBackgroundResource(tributeId);
        }else if(type.equals(getString(R.string.gongFeng_text7))){
            panzi_icon_letf.setBackgroundResource(tributeId);
        }else if(type.trim().equals(getString(R.string.gongFeng_text8))){
            panzi_icon_right.setBackgroundResource(tributeId);
        }else if(type.equals(getString(R.string.gongFeng_text9))){
            // Tea needs no icon; the three filled cups are shown and isShowCha blocks a second
            // pour.
            isShowCha = true;
            img_teawater_01.setVisibility(View.VISIBLE);
            img_teawater_02.setVisibility(View.VISIBLE);
            img_teawater_03.setVisibility(View.VISIBLE);
        }else if(type.equals(getString(R.string.gongFeng_text10))){
            // Any incense entry marks today's incense as done, so setXiongLu will not add another
            // day.
            isShowXiongToday = true;
            shangxiangTime = TimeUtil.getMillis(mGongFengBase.getAddTime(), mGongFengBase.getGongFengDate());
            long currentTime = System.currentTimeMillis();
            long difference = currentTime - shangxiangTime;
            // The incense resumes only when its start is less than one hour ago, or at most
            // 300,000 ms (five minutes) in the future.
            if (difference < XIANG_LAST_TIME && difference > -300000) {
                // Remaining minutes: 25 minutes elapsed gives 1,500,000 / 60000 = 25, so 60 − 25 =
                // 35. Across the window the value runs from 1 up to 64.
                int xiangTime = 60 - (int) (difference / 60000);
                ((GongFengFo)getActivity()).upXiongTime(position, isShowXiong, xiangTime);
                isShowXiong = true;
                xiang_icon.setBackgroundResource(tributeId);
                startSmokeAnimator();
                isRunning = true;
                // Posting message 4 with no delay starts the ticker, which re-posts itself every
                // minute while the incense burns.
                handler.sendMessageDelayed(Message.obtain(handler, 4), 0);
                String info = mGongFengBase.getId() + "||" + shangxiangTime;
                // Stores the log id with the start time under this slot's key, in the same form
                // setXiongLu writes.
                SharedPreferencesUtil.putString(getActivity(), WHON_XIONG_CONTENT + position, info);
            }else{
                isShowXiong = false;
            }
        }
    }

    /**
     * Stores count + 1 as the new step and blinks the items for that step; steps outside 1 to 5
     * start no blink.
     */
    private void setstartAnimator(int mflow){
        flow = ++mflow;
        switch (flow) {
            case 1:
                startAnimator(huaping_left, huaping_right, huaping_icon_left_bg, huaping_icon_right_bg);
                break;
            case 2:
                startAnimator(panzi_letf, panzi_icon_letf_bg);
                break;
            case 3:
                startAnimator(panzi_right, panzi_icon_right_bg);
                break;
            case 4:
                startAnimator(chahu, chahu_bg);
                break;
            case 5:
                startAnimator(xianglu, xiang_icon_bg);
                break;
        }
    }

    /**
     * Starts the halo: two rings turning in opposite directions over 15 s each, reversing forever.
     * guang_view02 is not animated.
     */
    private void startFoGuangAnimator() {
		try {
			// Any running halo set is ended first, so two sets never turn the same rings.
			if (mFoGuangAnimatorSet != null) {
				stopFoGuangAnimator();
			}
			isFoGuang = true;
			ObjectAnimator gAnimator1 = ObjectAnimator.ofFloat(guang_view01, "rotation",
					new float[] { 0, 360 });
			ObjectAnimator gAnimator3 = ObjectAnimator.ofFloat(guang_view03, "rotation",
					new float[] { 360, 0 });
			// The halo layout is shown when the first ring starts and hidden when it ends;
			// stopFoGuangAnimator's end() is what triggers the hide.
			gAnimator1.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationStart(Animator animation) {
					super.onAnimationStart(animation);
					guang_layout.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					guang_layout.setVisibility(View.GONE);
				}
			});
			gAnimator1.setDuration(15 * 1000);
			gAnimator3.setDuration(15 * 1000);
			// With infinite repeat, the rings only stop through stopFoGuangAnimator.
			gAnimator1.setRepeatCount(ValueAnimator.INFINITE);
			gAnimator1.setRepeatMode(ValueAnimator.REVERSE);
			gAnimator3.setRepeatCount(ValueAnimator.INFINITE);
			gAnimator3.setRepeatMode(ValueAnimator.REVERSE);
			gAnimator1.setInterpolator(new LinearInterpolator());
			gAnimator3.setInterpolator(new LinearInterpolator());

			// A new set is built each time and kept in the field so that a later stop can reach
			// it.
			mFoGuangAnimatorSet = new AnimatorSet();
			AnimatorSet.Builder builder = mFoGuangAnimatorSet.play(gAnimator1);

			builder.with(gAnimator3);
			mFoGuangAnimatorSet.start();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Clears the flag and ends the set, which runs the end listener that hides the halo layout,
	 * before dropping the reference.
	 */
	private void stopFoGuangAnimator() {
		isFoGuang = false;
		if (mFoGuangAnimatorSet != null) {
			mFoGuangAnimatorSet.end();
			mFoGuangAnimatorSet.cancel();
			mFoGuangAnimatorSet = null;
		}
	}
    private void addFlameView() {
        flames_image.setVisibility(View.VISIBLE);
    }

    private void removeFlameView() {
        flames_image.setVisibility(View.GONE);
    }

    /**
     * Blinks one view by fading alpha between 1 and 0 forever. The listener shows the view on
     * start and hides it on end.
     */
    private void startAnimator(final ImageView view) {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", new float[] { 1, 0 });
        alphaAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                view.setVisibility(View.VISIBLE);
            }
        });
        alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnim.setRepeatMode(ValueAnimator.REVERSE);

        // The animator is added to the shared set, so a call made while the set exists joins
        // whatever is already in it before start is called again.
        if (mAnimatorSet == null) {
            mAnimatorSet = new AnimatorSet();
        }
        // The 600 ms duration is set on the set, and applies to each child animator of that set.
        mAnimatorSet.setDuration(600);
        mAnimatorSet.playTogether(alphaAnim);
        mAnimatorSet.start();
    }

    /**
     * Same blink for an item and its highlight background; only the item's alpha is animated, and
     * the background just follows its visibility.
     */
    private void startAnimator(final ImageView view, final ImageView bg) {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", new float[] { 1, 0 });
        alphaAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);
                bg.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                view.setVisibility(View.VISIBLE);
                bg.setVisibility(View.VISIBLE);
            }
        });
        alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnim.setRepeatMode(ValueAnimator.REVERSE);

        if (mAnimatorSet == null) {
            mAnimatorSet = new AnimatorSet();
        }
        mAnimatorSet.setDuration(600);
        mAnimatorSet.playTogether(alphaAnim);
        mAnimatorSet.start();
    }

    /**
     * Blinks both vases together, each with its own alpha animator, while one listener shows or
     * hides both vases and both backgrounds.
     */
    private void startAnimator(final ImageView viewLeft, final ImageView viewRigth,
                               final ImageView bg, final ImageView bg01) {
        try {
            ObjectAnimator mAlphaAnimator = ObjectAnimator
                    .ofFloat(viewLeft, "alpha", new float[] { 1, 0 });
            mAlphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAlphaAnimator.setRepeatMode(ValueAnimator.REVERSE);

            ObjectAnimator mAlphaAnimator2 = ObjectAnimator.ofFloat(viewRigth, "alpha",
                    new float[] { 1, 0 });
            mAlphaAnimator2.setRepeatCount(ValueAnimator.INFINITE);
            mAlphaAnimator2.setRepeatMode(ValueAnimator.REVERSE);

            mAlphaAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    viewLeft.setVisibility(View.GONE);
                    viewRigth.setVisibility(View.GONE);
                    bg.setVisibility(View.GONE);
                    bg01.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    viewLeft.setVisibility(View.VISIBLE);
                    viewRigth.setVisibility(View.VISIBLE);
                    bg.setVisibility(View.VISIBLE);
                    bg01.setVisibility(View.VISIBLE);
                }
            });
            if (mAnimatorSet == null) {
                mAnimatorSet = new AnimatorSet();
            }
            mAnimatorSet.setDuration(600);
            mAnimatorSet.playTogether(mAlphaAnimator, mAlphaAnimator2);
            mAnimatorSet.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends and drops the shared blink set, which fires the end listeners that hide the views, then
     * clears any view animation and hides and redraws the two given views.
     */
    private void stopAnimator(ImageView view01, ImageView view03) {
        if (mAnimatorSet != null) {
            mAnimatorSet.end();
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
        view01.clearAnimation();
        view03.clearAnimation();
        view01.setAnimation(null);
        view03.setAnimation(null);
        view01.setVisibility(View.GONE);
        view03.setVisibility(View.GONE);
        view01.invalidate();
        view03.invalidate();
    }

    /**
     * Four-view version used when the vase step ends; it hides all four views without invalidating
     * them.
     */
    private void stopAnimator(ImageView view01, ImageView view03, ImageView view02, ImageView view04) {
        if (mAnimatorSet != null) {
            mAnimatorSet.end();
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
        view01.clearAnimation();
        view03.clearAnimation();
        view02.clearAnimation();
        view04.clearAnimation();
        view01.setAnimation(null);
        view03.setAnimation(null);
        view02.setAnimation(null);
        view04.setAnimation(null);
        view01.setVisibility(View.GONE);
        view03.setVisibility(View.GONE);
        view02.setVisibility(View.GONE);
        view04.setVisibility(View.GONE);
    }

    /**
     * Single-view version used to remove the empty-altar placeholder.
     */
    private void stopAnimator(ImageView v) {
        if (mAnimatorSet != null) {
            mAnimatorSet.end();
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
        v.clearAnimation();
        v.setAnimation(null);
        v.setVisibility(View.GONE);
        v.invalidate();
    }


    /**
     * The incense smoke is a layout that is only shown or hidden; it has no animator of its own.
     */
    private void startSmokeAnimator() {

        smoke_layout.setVisibility(View.VISIBLE);
    }

    private void stopSmokeAnimator() {

        smoke_layout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Every case acts only when ActivityUtils.isFastClick() returns true. Items clicked out of
        // turn go to flowPresentation, which shows the hint for the current step.
        switch (v.getId()) {
            case R.id.fo_icon_layout:// 选佛
                if (ActivityUtils.isFastClick()) {
                    // With no Buddha yet, a click opens the picker. Once placed, a Buddha at or
                    // over its day threshold shows the completion prompt, and otherwise the info
                    // dialog from which worship can be cancelled.
                    if (flow == 0) {
                        selectFo();
                    } else {
                        if (mQifuBase != null) {
                            FoDBManage foDBManage = new FoDBManage(getActivity());
                            int glodDuration = foDBManage.queryFoByDuration(mQifuBase.getBuddhaId());
                            FoBase foBean = foDBManage.queryFoById(mQifuBase.getBuddhaId());
                            foDBManage.closeDb();
                            if (mQifuBase.getDuration() >= glodDuration) {
                                showPerfectpromptDialog();
                            } else {
                                showGongFnDialog(mQifuBase, foBean);
                            }
                        }

                    }
                }
                break;
            case R.id.huaping_left_layout:
            case R.id.huaping_right_layout:// 选花瓶
                if (ActivityUtils.isFastClick()) {
                    // Both vases open the same picker, but only at step 1.
                    if (flow == 1) {
                        selectHuaping();
                    } else {
                        flowPresentation(flow);
                    }
                }
                break;
            case R.id.panzi_letf_layout:// 左右盆子
                if (ActivityUtils.isFastClick()) {
                    // The left plate passes type 0 and the right plate type 1; the picker returns
                    // the type, and onActivityResult uses it to choose between setShuiGuo and
                    // setGaoDian.
                    if (flow == 2) {
                        selectPanZi(0);
                    } else {
                        flowPresentation(flow);
                    }
                }
                break;
            case R.id.panzi_right_layout:
                if (ActivityUtils.isFastClick()) {
                    if (flow == 3) {
                        selectPanZi(1);
                    } else {
                        flowPresentation(flow);
                    }
                }

                break;
            case R.id.xianglu_layout:// 香菜单
                if (ActivityUtils.isFastClick()) {
                    // Incense stays selectable from step 5 onward, which includes step 6 after it
                    // burns out; while it burns, a toast refuses it.
                    if (flow >= 5) {
                        if (!isShowXiong) {
                            selectXiongLu();
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.gongfengFo_text10), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        flowPresentation(flow);
                    }

                }

                break;
            case R.id.chahu_layout:// 茶壶
                if (ActivityUtils.isFastClick()) {
                    // Tea is poured once per slot; isShowCha refuses a second pour.
                    if (flow == 4) {
                        if (!isShowCha) {
                            // Logged-in users go through the server and the animation waits for
                            // its reply. Guests record the tea locally, animate at once and report
                            // growth.
                            if (UserUtils.isLanded(getActivity())) {
                                saveServer();
                            } else {
                                String memberId = UserUtils.getMemberId(getActivity());
                                long currentTime = System.currentTimeMillis();
                                FoDBManage foDBManage = new FoDBManage(getActivity());
                                Tribute tribute = new Tribute();
                                // Tea is always recorded as free tribute 25 with no quantity, the
                                // id that setGongFengBase skips when it looks up icons.
                                tribute.setId(25);
                                tribute.setName2(getString(R.string.gongFeng_text9));
                                tribute.setIsFree(1);
                                tribute.setHasQuantity(0);
                                foDBManage.addGongFeng(memberId, "", mQifuBase.getLocalId(), mQifuBase.getBuddhaId(), tribute, getString(R.string.gongFeng_text9),
                                        currentTime);
                                foDBManage.closeDb();
                                isShowCha = true;
                                startTeaAnimation();
                                GrowUpAction(getString(R.string.gongfengFo_text33), tribute.getId() + "", "");
                            }

                            // The host activity is told about the tea right away in both branches,
                            // before the server has replied for a logged-in user.
                            Tribute tribute = new Tribute();
                            tribute.setId(25);
                            tribute.setName2(getString(R.string.gongFeng_text9));
                            tribute.setType(getString(R.string.gongFeng_text9));
                            ((GongFengFo)getActivity()).addTribute(tribute, position, 0);

                        } else {
                            Toast.makeText(getActivity(), getString(R.string.gongfengFo_text9), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        flowPresentation(flow);
                    }
                }

                break;
            case R.id.iv_lamp:
                if (ActivityUtils.isFastClick()) {
                    // An analytics event is sent on every lamp click, including clicks with no
                    // Buddha placed.
                    MobclickAgent.onEvent(getActivity(), "FoToLampList");
                    if (mQifuBase == null) {
                        ToastUtil.showShortToast(getString(R.string.gongfengFo_text11));
                        return;
                    }
                    Intent intent = new Intent(getActivity(), WishingLampActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    private void GrowUpAction(String action, String ext, String ext2) {
        // Growth is reported only when a network is present; offline, nothing is queued.
        if (CheckNet.isNetworkConnected(getActivity())) {
            GrowUpIs = true;
            GrowUpActionRun userRun = new GrowUpActionRun(action, ext, ext2);
            new Thread(userRun).start();
        }
    }

    /**
     * Single-shot worker: the loop body runs once and clears GrowUpIs, and the result goes to the
     * handler as message 7.
     */
    class GrowUpActionRun implements Runnable {
        private String ext;
        private String action;
        private String ext2;

        GrowUpActionRun(String action, String ext, String ext2) {
            this.ext = ext;
            this.ext2 = ext2;
            this.action = action;
        }

        @Override
        public void run() {
            // If GrowUpIs is cleared before the thread reaches the loop, no request is made.
            while (GrowUpIs) {
                String result = SharedWebServerData.GrowUpAction(getActivity(), action, ext, ext2);
                Message msg = handler.obtainMessage();
                Bundle data = new Bundle();
                data.putString("result", result);
                msg.setData(data);
                msg.what = 7;
                handler.sendMessage(msg);
                GrowUpIs = false;
            }
        }
    }

    // 升级经验值
    private void growUpParse(String result) {
        // The XML reply is turned into JSON; only status 1 updates the user's practice values.
        // Parse errors are printed and ignored.
        try {
            result = SharedWebServerData.splitXMLToJSon(result);
            JSONObject object = new JSONObject(result);
            int status = object.optInt("Status");
            if (status == 1) {
                int practice_value = object.optInt("UserPractice");
                String practice_text = object.optString("PracticeLevel");
                String practice_subtext = object.optString("PracticeLevel2");
                boolean isLevel = object.optBoolean("IsUpgrade");
                UserUtils.setPractice(getActivity(), practice_value, practice_text,
                        practice_subtext, isLevel, "GongFengFragment");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveServer() {
        // Offline, the user is asked to enable the network and no request or progress indicator
        // starts.
        if (CheckNet.isNetworkConnected(getActivity())) {
            String memberId = UserUtils.getMemberId(getActivity());

            // 网络读取数据
            addTributeByBuddha(memberId, mQifuBase.getId(), "25");
            ((GongFengFo)getActivity()).setProgressVisibility(View.VISIBLE);
        } else {
            CheckNet.showOpenNetwork(getActivity());
        }
    }

    // 向服务器添加供奉
    private void addTributeByBuddha(String memberId, String buddhaLogId, String tributeId) {

        // Sets the flag shared with CancelBuddhaRun and posts the tea tribute with the device id,
        // app version and source "1"; the reply comes back as message 2.
        isRun = true;// 开启线程
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("memberId", memberId));
        params.add(new BasicNameValuePair("buddhaLogId", buddhaLogId));
        params.add(new BasicNameValuePair("tributeId", tributeId));
        params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(getActivity())));
        params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(getActivity())));
        params.add(new BasicNameValuePair("source", "1"));

        AddTributeRun run = new AddTributeRun(params);
        new Thread(run).start();
    }

    /** 供奉 */
    class AddTributeRun implements java.lang.Runnable {
        private List<NameValuePair> params;

        AddTributeRun(List<NameValuePair> params) {
            this.params = params;
        }

        @Override
        public void run() {
            // The loop body runs once, because it clears isRun at the end; it also does not run if
            // isRun was cleared before the thread started.
            while (isRun) {
                String result = "";
                result = SharedWebServerData.GetIosWebData("AddTributeByBuddhaByDevice", params);
                Message msg = handler.obtainMessage();
                Bundle data = new Bundle();
                data.putString("result", result);
                msg.setData(data);
                msg.what = 2;
                handler.sendMessage(msg);
                isRun = false;
            }
        }
    }

    /** 添加供奉解析 */
    protected void addTributeParseData(String result) {
        // A null reply only hides the progress indicator. The cast is wrapped so that a missing or
        // different host does not throw here.
        if (result == null) {
            try {
                ((GongFengFo)getActivity()).setProgressVisibility(View.GONE);
            } catch (Exception e) {
            }
            return;
        }
        try {
            result = SharedWebServerData.splitXMLToJSon(result);
            System.out.println(result);
            JSONObject object = new JSONObject(result);
            int status = object.optInt("Status");
            // Status 1 records the tea locally and pours it. 0, -1, -2 and -3 each show their own
            // long toast, and other values do nothing.
            switch (status) {
                case 1:
                    object.optInt("Id");
                    String memberId = UserUtils.getMemberId(getActivity());
                    long currentTime = System.currentTimeMillis();
                    FoDBManage foDBManage = new FoDBManage(getActivity());
                    Tribute tribute = new Tribute();
                    tribute.setId(25);
                    tribute.setName2(getString(R.string.gongFeng_text9));
                    tribute.setIsFree(1);
                    tribute.setHasQuantity(0);
                    foDBManage.addGongFeng(memberId, "", mQifuBase.getLocalId(), mQifuBase.getBuddhaId(),
                            tribute, getString(R.string.gongFeng_text9), currentTime);
                    foDBManage.closeDb();
                    // This is the same local write and animation that guests get straight from
                    // onClick.
                    isShowCha = true;
                    startTeaAnimation();
                    break;
                case -1:
                    Toast.makeText(getActivity(), getString(R.string.gongfengFo_text13), Toast.LENGTH_LONG).show();
                    break;
                case -2:
                    Toast.makeText(getActivity(), getString(R.string.gongfengFo_text14), Toast.LENGTH_LONG).show();
                    break;
                case -3:
                    Toast.makeText(getActivity(), getString(R.string.gongfengFo_text15), Toast.LENGTH_LONG).show();
                    break;
                case 0:
                    Toast.makeText(getActivity(), getString(R.string.gongfengFo_text12), Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally{
            // The progress indicator is hidden on every path that gets past the null check,
            // including parse failures, as long as the fragment is still attached.
            if(getActivity() != null)
                ((GongFengFo)getActivity()).setProgressVisibility(View.GONE);
        }
    }

    /**
     * Builds the info dialog for a placed Buddha: image, day count, a description with the name
     * highlighted, and an optional sale line. Its main button leads to the cancel confirmation.
     */
    private void showGongFnDialog(final QifuBase qifuBean, final FoBase foBean) {
        final View par = getActivity().getLayoutInflater().inflate(
                R.layout.fo_content_dialog, null);
        ImageView closeIcon = (ImageView) par.findViewById(R.id.close_icon);
        ImageView foIcon = (ImageView) par.findViewById(R.id.fo_icon);
        TextView foDuration = (TextView) par.findViewById(R.id.fo_Duration);
        TextView foContent = (TextView) par.findViewById(R.id.fo_Description);
        Button continueFu = (Button) par.findViewById(R.id.start_qiFu);
        Button close = (Button) par.findViewById(R.id.close_but);
        TextView tvSale = (TextView) ViewUtls.find(par, R.id.tv_sale_des);
        int foIconSrc = FoUtis.getFoIcon(qifuBean.getBuddhaId());
        foIcon.setBackgroundResource(foIconSrc);
        // Shows the day count between the two localized strings, for example prefix + 4 + day
        // suffix.
        String duration = getString(R.string.gongfengFo_text16) + qifuBean.getDuration()
                + getString(R.string.day_str);
        foDuration.setText(duration);
        FoDBManage foDBManage = new FoDBManage(getActivity());
        String foName = foDBManage.queryFoByName(qifuBean.getBuddhaId());
        foDBManage.closeDb();
        // The literal "Name" in the template is replaced by the Buddha name read from the local
        // database.
        String content = getString(R.string.gongfengFo_text17).replace("Name", foName);
        SpannableStringBuilder mQiFoSSb = new SpannableStringBuilder(content);
        // Colors foName.length() characters starting at offset 16 in red. The highlight lands on
        // the name only if it sits at that offset in the filled template, and a text shorter than
        // 16 plus the name length makes setSpan throw.
        mQiFoSSb.setSpan(new ForegroundColorSpan(0xffff0000), 16, 16 + foName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        foContent.setText(mQiFoSSb);

        // When IsShowSale is 1, the sale title is wrapped in a custom mxgsa tag that
        // MxgsaTagHandler handles with SaleUrl. LinkMovementMethod lets the resulting spans take
        // taps.
        if(foBean.IsShowSale == 1){
            tvSale.setText(Html
                    .fromHtml(
                            "<font color='"
                                    + "#3d3d3d"
                                    + "' size='"
                                    + 16
                                    + "'>"
                                    + foBean.SaleDescn
                                    + "</font>"
                                    + "\t \t<font color='red' size='16'><u><mxgsa>"
                                    + foBean.SaleTitle + "</mxgsa></u></font>", null,
                            new MxgsaTagHandler(getActivity(), foBean.SaleUrl)));
            tvSale.setClickable(true);
            tvSale.setMovementMethod(LinkMovementMethod.getInstance());
            tvSale.setVisibility(View.VISIBLE);
        }else{
            tvSale.setVisibility(View.GONE);
        }

        final Dialog dialog = new Dialog(getActivity(), R.style.car_order_dialog);
        dialog.setContentView(par);
        dialog.show();
        closeIcon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Despite its name, this button closes the dialog and asks whether to cancel the worship.
        continueFu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // 取消供奉确认
                showCancelBuddhaConfirm();
            }
        });
        close.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 弹出确认消息
     */
    private void showCancelBuddhaConfirm() {
        // Only the positive button acts; the negative button just closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.gongfengFo_text18))
                .setTitle(getString(R.string.prompt))
                .setPositiveButton(R.string.Ensure,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancelBuddha();
                            }
                        })
                        .setNegativeButton(R.string.Cancel,
                                null).show();
    }

    // 取消供奉
    protected void cancelBuddha() {
        // Sends an analytics event keyed by Buddha id. Logged-in users then cancel on the server
        // with a progress indicator, and offline users are asked to enable the network.
        MobclickAgent.onEvent(getActivity(), "cancelFo" + mQifuBase.getBuddhaId());
        if (UserUtils.isLanded(getActivity())) {
            if (CheckNet.isNetworkConnected(getActivity())) {
                String memberId = UserUtils.getMemberId(getActivity());
                ((GongFengFo)getActivity()).setMainProgressVisibility(View.VISIBLE);
                cancelBuddhaByServer(memberId, mQifuBase.getId());
            } else {
                CheckNet.showOpenNetwork(getActivity());
            }
        } else {
            // Guests delete the local record, have the host remove the slot and stop the halo at
            // once.
            FoDBManage foDBManage = new FoDBManage(getActivity());
            foDBManage.delQiFu(mQifuBase.getLocalId());
            foDBManage.closeDb();
            removeDate();
			stopFoGuangAnimator();
        }
    }

    // 取消供奉
    private void cancelBuddhaByServer(String memberId, String buddhaLogId) {
        // Reuses the isRun flag that AddTributeRun also uses; the reply comes back as message 1.
        isRun = true;// 开启线程
        CancelBuddhaRun run = new CancelBuddhaRun(memberId, buddhaLogId);
        new Thread(run).start();
    }

    class CancelBuddhaRun implements java.lang.Runnable {
        private String memberId;
        private String buddhaLogId;
        private String wish;
        private int duration;

        CancelBuddhaRun(String memberId, String buddhaLogId) {
            this.memberId = memberId;
            this.buddhaLogId = buddhaLogId;
        }

        @Override
        public void run() {
            // Builds the request inside the single-pass loop, with the device id and version read
            // when the thread runs.
            while (isRun) {
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("memberId", memberId));
                params.add(new BasicNameValuePair("buddhaLogId", buddhaLogId));
                params.add(new BasicNameValuePair("source", "1"));
                params.add(new BasicNameValuePair("deviceId", SharedWebServerData
                        .getDeviceId(getActivity())));
                params.add(new BasicNameValuePair("version", SharedWebServerData
                        .getVersion(getActivity())));
                String result = SharedWebServerData.GetIosWebData("CancelBuddhaByDevice", params);
                Message msg = handler.obtainMessage();
                Bundle data = new Bundle();
                data.putString("result", result);
                msg.setData(data);
                msg.what = 1;
                handler.sendMessage(msg);
                isRun = false;
            }
        }
    }

    // 取消供奉解析
    protected void parseData(String result) {
        // A null reply only hides the main progress indicator.
        if (result == null) {
            ((GongFengFo)getActivity()).setMainProgressVisibility(View.GONE);
            return;
        }
        try {
            System.out.println(result + "");
            result = SharedWebServerData.splitXMLToJSon(result);
            System.out.println(result);
            JSONObject object = new JSONObject(result);
            int status = object.optInt("Status");
            // On success, the returned practice values are stored, the halo stops and the host
            // removes this slot; any other status shows a failure toast.
            if (status == 1) {
                int practice_value = object.optInt("UserPractice");
                String practice_text = object.optString("PracticeLevel");
                String practice_subtext = object.optString("PracticeLevel2");
                boolean isLevel = object.optBoolean("IsUpgrade");
                System.out.println("修改行值2: 11");
                UserUtils.setPractice(getActivity(), practice_value, practice_text,
                        practice_subtext, isLevel, "GonFengFragment");
				stopFoGuangAnimator();
                removeDate();
            } else {
                Toast.makeText(getActivity(), "操作失败或没有该记录", Toast.LENGTH_LONG)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block hides the main progress indicator whenever the fragment is still
            // attached, success or not.
            if (getActivity() != null)
                ((GongFengFo)getActivity()).setMainProgressVisibility(View.GONE);
        }
    }

    private void flowPresentation(int flow) {
        try {
            // Every fifth out-of-turn click resets the count and, before step 6, asks the host to
            // show its process dialog as well as the toast.
            errorNum++;
            if (errorNum >= 5) {
                errorNum = 0;
                if(flow < 6)
                    ((GongFengFo)getActivity()).showProcessDialog();
            }
            // A flow past the last index of flowStr shows the last hint, so step 6 and above share
            // that string.
            if (flow > flowStr.length - 1) {
                flow = flowStr.length - 1;
            }
            Toast.makeText(getActivity(), flowStr[flow], Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the Buddha picker with the ids already used in the host's slots. Request code 1 is
     * shared by all pickers, and onActivityResult tells them apart by result code.
     */
    private void selectFo() {
        try {
            ((GongFengFo)getActivity()).setIsStopMusic(true);
            int[] qifu = ((GongFengFo)getActivity()).getQifuList();
            Intent intent = new Intent(getActivity(), FoActivity.class);
            intent.putExtra("foIdArray", qifu);
            startActivityForResult(intent, 1);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Places the chosen Buddha: step 1, the Buddha image, the placeholder blink replaced by the
     * vase blink, and the flame shown.
     */
    private void setFo(FoBase foBean, String LocalId) {
        flow = 1;
        int foIconSrc = FoUtis.getFoIcon(foBean.getId());
        fo_icon.setBackgroundResource(foIconSrc);
        stopAnimator(sy_fozhu);
        startAnimator(huaping_left, huaping_right, huaping_icon_left_bg, huaping_icon_right_bg);
        addFlameView();
        FoDBManage foDBManage = new FoDBManage(getActivity());
        // The slot data is read back from the local database by the local id the picker returned;
        // the host is told only when that lookup finds a record.
        mQifuBase = foDBManage.queryQiFuByLocalId(LocalId);
        foDBManage.closeDb();
        if(mQifuBase != null)
            ((GongFengFo)getActivity()).addQiFu(mQifuBase, position);
        
    }


    private void selectHuaping() {
        try {
            ((GongFengFo)getActivity()).setIsStopMusic(true);
            Intent intent = new Intent(getActivity(), HuaPingActivity.class);
            // Each picker receives the local id, the Buddha id and the server log id, so it can
            // record the offering locally or remotely.
            intent.putExtra("foLocalId", mQifuBase.getLocalId());
            intent.putExtra("foId", mQifuBase.getBuddhaId());
            intent.putExtra("buddhaLogId", mQifuBase.getId());
            startActivityForResult(intent, 1);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Ends the vase blink, puts the chosen flower icon in both vases and moves the blink to the
     * left plate.
     */
    private void setHuaping(Tribute tribute) {
        flow = 2;
        stopAnimator(huaping_left, huaping_right, huaping_icon_left_bg, huaping_icon_right_bg);
        int tributeSrc = FoUtis.getTributeIcon(tribute.getId());
        huaping_icon_left.setBackgroundResource(tributeSrc);
        huaping_icon_right.setBackgroundResource(tributeSrc);
        startAnimator(panzi_letf, panzi_icon_letf_bg);
        
    }


    private void selectPanZi(int type) {
        try {
            ((GongFengFo)getActivity()).setIsStopMusic(true);
            Intent intent = new Intent(getActivity(), GongGuoActivity.class);
            intent.putExtra("foLocalId", mQifuBase.getLocalId());
            intent.putExtra("foId", mQifuBase.getBuddhaId());
            intent.putExtra("buddhaLogId", mQifuBase.getId());
            intent.putExtra("type", type);
            startActivityForResult(intent, 1);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left plate chosen (type 0): step 3, the icon is set and the right plate starts blinking.
     */
    private void setShuiGuo(Tribute tribute) {
        flow = 3;
        stopAnimator(panzi_letf, panzi_icon_letf_bg);
        int tributeSrc = FoUtis.getTributeIcon(tribute.getId());
        panzi_icon_letf.setBackgroundResource(tributeSrc);
        startAnimator(panzi_right ,panzi_icon_right_bg);
    }
    /**
     * Right plate chosen (type 1): step 4, the icon is set and the teapot starts blinking.
     */
    private void setGaoDian(Tribute tribute) {
        flow = 4;
        stopAnimator(panzi_right ,panzi_icon_right_bg);
        int tributeSrc = FoUtis.getTributeIcon(tribute.getId());
        panzi_icon_right.setBackgroundResource(tributeSrc);
        startAnimator(chahu ,chahu_bg);
    }

    /**
     * Called at the end of the tea animation: it records an analytics event, sets step 5 and moves
     * the blink from the teapot to the incense burner.
     */
    private void selectChaHu() {
        MobclickAgent.onEvent(getActivity(), "select_tea");
        flow = 5;
        stopAnimator(chahu ,chahu_bg);
        startAnimator(xianglu ,xiang_icon_bg);
    }


    /**
     * Animates the teapot pouring into three cups in turn and then returning; its final listener
     * advances to the incense step.
     */
    private void startTeaAnimation(){
        int  statusHeight = ViewUtls.getStatusBarHeight(getActivity());
        int  titleHeight = ViewUtls.getHeight(activity_title);
        // getLocationOnScreen gives screen coordinates, while X and Y are measured inside the
        // layout. Subtracting the status bar and title heights turns screen y into layout y.
        int  topY = titleHeight + statusHeight;
        int  width = UnitConverterUtils.dip2px(getActivity(), 40);
        int  heigt = UnitConverterUtils.dip2px(getActivity(), 5);
        int  spac = UnitConverterUtils.dip2px(getActivity(), 10);

        // All positions are read before any animator starts, so they come from the current layout,
        // and the return trip uses the pot's starting screen position.
        float  chahuHeigt = ViewUtls.getHeight(chahu_layout);
        float  chahuWidth = ViewUtls.getWidth(chahu_layout);
        int[] location = new int[2];
        chahu_layout.getLocationOnScreen(location);
        float x01=location[0];
        float y01=location[1];

        int[] location01 = new int[2];
        img_watering_01.getLocationOnScreen(location01);
        float lx01=location01[0];
        float ly01=location01[1];

        float  lWidth = ViewUtls.getWidth(img_watering_01);
        float  lHeigt = ViewUtls.getHeight(img_watering_01);


        int[] location02 = new int[2];
        img_watering_02.getLocationOnScreen(location02);
        float lx02=location02[0];

        int[] location03 = new int[2];
        img_watering_03.getLocationOnScreen(location03);
        float lx03=location03[0];


        // The pot's x target is just right of each cup: cup x + cup width − 10 dp. For example, a
        // cup at x 200 that is 60 px wide, with 10 dp = 30 px, gives 230.
        ObjectAnimator  mAnimator1X = ObjectAnimator.ofFloat(chahu_layout, "X", new float[] { lx01 + lWidth - spac });
        // The pot rises by its own height above the first cup, less 10 dp, then converted to
        // layout y. The second and third cups only move x, so they rely on the cups sharing a row.
        ObjectAnimator  mAnimator1Y = ObjectAnimator.ofFloat(chahu_layout, "Y", new float[] { ly01 - chahuHeigt + spac - topY });
        // Tilting from 360° to 315° pours, and each matching 315° to 360° animator sets the pot
        // upright again.
        ObjectAnimator  mAnimator1R = ObjectAnimator.ofFloat(chahu_layout,  "rotation", new float[] { 360.0f, 315f });

        ObjectAnimator  mAnimator2X01 = ObjectAnimator.ofFloat(img_teawater_01,"scaleX", new float[] { 0.0f, 1.0f });
        ObjectAnimator  mAnimator2Y01  = ObjectAnimator.ofFloat(img_teawater_01,"scaleY", new float[] { 0.0f, 1.0f });

        ObjectAnimator  mAnimator3R = ObjectAnimator.ofFloat(chahu_layout,  "rotation", new float[] { 315f,  360.0f, });

        ObjectAnimator  mAnimator1X02 = ObjectAnimator.ofFloat(chahu_layout, "X", new float[] { lx02 + lWidth - spac });
        ObjectAnimator  mAnimator1R02 = ObjectAnimator.ofFloat(chahu_layout,  "rotation", new float[] { 360.0f, 315f });
        ObjectAnimator  mAnimator2X02 = ObjectAnimator.ofFloat(img_teawater_02,"scaleX", new float[] { 0.0f, 1.0f });
        ObjectAnimator  mAnimator2Y02 = ObjectAnimator.ofFloat(img_teawater_02,"scaleY", new float[] { 0.0f, 1.0f });
        ObjectAnimator  mAnimator3R02 = ObjectAnimator.ofFloat(chahu_layout,  "rotation", new float[] { 315f,  360.0f, });

        ObjectAnimator  mAnimator1X03 = ObjectAnimator.ofFloat(chahu_layout, "X", new float[] { lx03 + lWidth - spac });
        ObjectAnimator  mAnimator1R03 = ObjectAnimator.ofFloat(chahu_layout,  "rotation", new float[] { 360.0f, 315f });
        ObjectAnimator  mAnimator2X03 = ObjectAnimator.ofFloat(img_teawater_03,"scaleX", new float[] { 0.0f, 1.0f });
        ObjectAnimator  mAnimator2Y03 = ObjectAnimator.ofFloat(img_teawater_03,"scaleY", new float[] { 0.0f, 1.0f });
        ObjectAnimator  mAnimator3R03 = ObjectAnimator.ofFloat(chahu_layout,  "rotation", new float[] { 315f,  360.0f, });

        // Return move to the pot's starting position, with y converted the same way as the pour
        // positions.
        ObjectAnimator  mAnimatormAnimator4X01 = ObjectAnimator.ofFloat(chahu_layout, "x", new float[] { x01 });
        ObjectAnimator  mAnimatormAnimator4Y01 = ObjectAnimator.ofFloat(chahu_layout, "Y", new float[] { y01 - topY });


        // Rough timing: 2 s to reach the first cup, then 0.7 s tilt, 1 s fill and 0.7 s untilt per
        // cup, with 0.7 s moves between cups and 1 s to return, about 10.2 s in total.
        mAnimator1X.setDuration(2000);
        mAnimator1Y.setDuration(2000);
        mAnimator1R.setDuration(700);
        mAnimator2X01.setDuration(1000);
        mAnimator2Y01.setDuration(1000);
        mAnimator3R.setDuration(700);

        mAnimator1X02.setDuration(700);
        mAnimator1R02.setDuration(700);
        mAnimator2X02.setDuration(1000);
        mAnimator2Y02.setDuration(1000);
        mAnimator3R02.setDuration(700);
        mAnimator1X03.setDuration(700);
        mAnimator1R03.setDuration(700);
        mAnimator2X03.setDuration(1000);
        mAnimator2Y03.setDuration(1000);
        mAnimator3R03.setDuration(700);

        mAnimatormAnimator4X01.setDuration(1000);
        mAnimatormAnimator4Y01.setDuration(1000);

        // When a tilt ends, that cup's stream and tea appear; the tea then grows from scale 0, and
        // when it is full the stream hides.
        mAnimator1R.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                img_watering_01.setVisibility(View.VISIBLE);
                img_teawater_01.setVisibility(View.VISIBLE);
            }

        });

        mAnimator2Y01.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                img_watering_01.setVisibility(View.INVISIBLE);
            }

        });
        mAnimator1R02.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                img_watering_02.setVisibility(View.VISIBLE);
                img_teawater_02.setVisibility(View.VISIBLE);
            }

        });

        mAnimator2Y02.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                img_watering_02.setVisibility(View.INVISIBLE);
            }

        });


        mAnimator1R03.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                img_watering_03.setVisibility(View.VISIBLE);
                img_teawater_03.setVisibility(View.VISIBLE);
            }

        });

        mAnimator2Y03.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                img_watering_03.setVisibility(View.INVISIBLE);
            }

        });


        // At the very end, tea is marked poured and the flow moves to the incense step.
        mAnimatormAnimator4X01.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isShowCha = true;
                selectChaHu();
            }

        });
        // This local set shadows the blink field, so stopAnimator cannot cut the pour short.
        AnimatorSet mAnimatorSet = new AnimatorSet();
        // Each play(...).after(...) chains the next animator to the end of the previous one, and
        // with(...) runs the scaleX and scaleY pairs together.
        mAnimatorSet.play(mAnimator1X).with(mAnimator1Y);
        mAnimatorSet.play(mAnimator1R).after(mAnimator1Y);
        mAnimatorSet.play(mAnimator2X01).after(mAnimator1R);
        mAnimatorSet.play(mAnimator2X01).with(mAnimator2Y01);
        mAnimatorSet.play(mAnimator3R).after(mAnimator2Y01);

        mAnimatorSet.play(mAnimator1X02).after(mAnimator3R);
        mAnimatorSet.play(mAnimator1R02).after(mAnimator1X02);
        mAnimatorSet.play(mAnimator2X02).after(mAnimator1R02);
        mAnimatorSet.play(mAnimator2X02).with(mAnimator2Y02);
        mAnimatorSet.play(mAnimator3R02).after(mAnimator2Y02);

        mAnimatorSet.play(mAnimator1X03).after(mAnimator3R02);
        mAnimatorSet.play(mAnimator1R03).after(mAnimator1X03);
        mAnimatorSet.play(mAnimator2X03).after(mAnimator1R03);
        mAnimatorSet.play(mAnimator2X03).with(mAnimator2Y03);
        mAnimatorSet.play(mAnimator3R03).after(mAnimator2Y03);

        mAnimatorSet.play(mAnimatormAnimator4X01).after(mAnimator3R03);
        mAnimatorSet.play(mAnimatormAnimator4X01).with(mAnimatormAnimator4Y01);
        mAnimatorSet.start();

    }

    /**
     * Opens the incense picker with the same ids as the other pickers.
     */
    private void selectXiongLu() {
        try {
            ((GongFengFo)getActivity()).setIsStopMusic(true);
            Intent intent = new Intent(getActivity(), XiangLuActivity.class);
            intent.putExtra("foLocalId", mQifuBase.getLocalId());
            intent.putExtra("foId", mQifuBase.getBuddhaId());
            intent.putExtra("buddhaLogId", mQifuBase.getId());
            startActivityForResult(intent, 1);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lights the chosen incense now: step 6, blink ended, icon set, smoke shown, ticker started
     * and the slot's incense record stored.
     */
    private void setXiongLu(Tribute mTribute) {
        flow = 6;
        stopAnimator(xianglu ,xiang_icon_bg);
        isShowXiong = true;
        shangxiangTime = System.currentTimeMillis();
        int tributeSrc = FoUtis.getTributeIcon(mTribute.getId());
        xiang_icon.setBackgroundResource(tributeSrc);
        startSmokeAnimator();
        isRunning = true;
        handler.sendMessageDelayed(Message.obtain(handler, 4), 0);
        String info = mTribute.getId() + "||" + shangxiangTime;
        SharedPreferencesUtil.putString(getActivity(), WHON_XIONG_CONTENT + position, info);
		// 今天第一次上香，供奉天数加一
        if(!isShowXiongToday){
            // Only the first incense of the day adds a worship day. Later incense on the same day
            // reports a duration of 0 to the host.
            FoDBManage foDBManage = new FoDBManage(getActivity());
            int glodDuration = foDBManage.queryFoByDuration(mQifuBase.getBuddhaId());
            isShowXiongToday = true;
            int qiFuDuration = mQifuBase.getDuration();
            long currentTime = System.currentTimeMillis();
            // For example, a duration of 6 with a threshold of 7 becomes 7, which meets the
            // threshold and opens the completion prompt.
            qiFuDuration++;
            mQifuBase.setDuration(qiFuDuration);
            if (qiFuDuration >= glodDuration) {
                showPerfectpromptDialog();
                // Guests get the completion flag (1) and the new day count stored locally;
                // logged-in users get neither write here.
                if (!UserUtils.isLanded(getActivity())) {
                    foDBManage.upQiFuByIsPerfect(
                            mQifuBase.getLocalId(), 1);
                }
            }

            if (!UserUtils.isLanded(getActivity())) {
                foDBManage.upQiFuByDuration(mQifuBase.getLocalId(), qiFuDuration,
                        currentTime);
            }
            foDBManage.closeDb();

            ((GongFengFo)getActivity()).addTribute(mTribute, position, qiFuDuration);

            // The popup shows for one second; message 5 dismisses it.
            showPopupWindow();
        }else{

            ((GongFengFo)getActivity()).addTribute(mTribute, position, 0);
        }
    }

    /**
     * Completion dialog: closing it, continuing to the record screen or dismissing it any other
     * way all lead to removeDate, which has the host remove this slot.
     */
    private void showPerfectDialog() {
        final View par = getActivity().getLayoutInflater().inflate(
                R.layout.fo_perfect_dialog, null);
        ImageView closeIcon = (ImageView) par.findViewById(R.id.close_icon);
        ImageView foIcon = (ImageView) par.findViewById(R.id.fo_icon);
        TextView title = (TextView) par.findViewById(R.id.perfect_title);
        TextView fontext = (TextView) par.findViewById(R.id.perfect_description);
        Button continueFu = (Button) par.findViewById(R.id.start_qiFu);
        title.setText(getString(R.string.gongfengFo_text19));
        int foIconSrc = FoUtis.getFoIcon(mQifuBase.getBuddhaId());
        foIcon.setBackgroundResource(foIconSrc);
        FoDBManage foDBManage = new FoDBManage(getActivity());
        String foName = foDBManage.queryFoByName(mQifuBase.getBuddhaId());
        foDBManage.closeDb();
        fontext.setText("        " + foName + getString(R.string.gongfengFo_text20));
        final Dialog dialog = new Dialog(getActivity(), R.style.car_order_dialog);
        dialog.setContentView(par);
        dialog.show();
        closeIcon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // isRemove stops the dismiss listener from calling removeDate a second time after
                // a button already handled it.
                isRemove = true;
                dialog.dismiss();
                removeDate();
            }
        });
        continueFu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                isRemove = true;
                dialog.dismiss();
                recording();
            }
        });
        dialog.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                if(!isRemove)
                    removeDate();
            }
        });
    }

	//选择记录
	private void recording(){
		// Opens the worship record list with type 1 and then removes the slot; with no host, only
		// a toast is shown.
		if(getActivity() != null) {
			Intent intent = new Intent(getActivity(), QifuRecording.class);
			intent.putExtra("type", 1);
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            removeDate();
		}else{
			ToastUtil.showShortToast(getString(R.string.gongfengFo_text21));
		}

	}


	/**
	 * Set by the completion dialog's buttons so that its dismiss listener skips removeDate.
	 */
	boolean isRemove = false;

    /**
     * Completion prompt opened from a click or from reaching the threshold. It only shows text and
     * does not remove the slot; both buttons just close it.
     */
    private void showPerfectpromptDialog() {
        final View par = getActivity().getLayoutInflater().inflate(
                R.layout.fo_perfect_dialog, null);
        ImageView closeIcon = (ImageView) par.findViewById(R.id.close_icon);
        ImageView foIcon = (ImageView) par.findViewById(R.id.fo_icon);
        TextView title = (TextView) par.findViewById(R.id.perfect_title);
        TextView fontext = (TextView) par.findViewById(R.id.perfect_description);
        Button continueFu = (Button) par.findViewById(R.id.start_qiFu);
        int foIconSrc = FoUtis.getFoIcon(mQifuBase.getBuddhaId());
        foIcon.setBackgroundResource(foIconSrc);
        title.setText(getString(R.string.gongfengFo_text19));
        continueFu.setText(R.string.Cancel);
        FoDBManage foDBManage = new FoDBManage(getActivity());
        String foName = foDBManage.queryFoByName(mQifuBase.getBuddhaId());
        foDBManage.closeDb();
        // Fills the literal "Duration" with the day count and replaces every "Name" with the
        // Buddha name.
        fontext.setText("        "
                + getString(R.string.gongfengFo_text22)
                .replace("Duration", mQifuBase.getDuration() + "").replaceAll("Name",foName));
        final Dialog dialog = new Dialog(getActivity(), R.style.car_order_dialog);
        dialog.setContentView(par);
        dialog.show();
        closeIcon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        continueFu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Slot removal is delegated to the host by position; a detached fragment only shows a toast.
     */
    private void removeDate() {
        if(getActivity() != null)
            ((GongFengFo)getActivity()).delQiFu(position);
        else
            ToastUtil.showShortToast(getString(R.string.gongfengFo_text23));
    }

    /**
     * 更新佛完美度
     */
    private void updateBuddhaRead() {
        // Marks the Buddha complete on the server in a single-pass worker; the reply comes back as
        // message 3.
        if (CheckNet.isNetworkConnected(getActivity())) {
            ((GongFengFo)getActivity()).setMainProgressVisibility(View.VISIBLE);
            isUpRun = true;// 开启线程
            UpdateBuddhaRun run = new UpdateBuddhaRun(mQifuBase.getId());
            new Thread(run).start();
        } else {
            CheckNet.showOpenNetwork(getActivity());
        }
    }

    /**
     * Sends only the server log id and clears isUpRun after one pass.
     */
    class UpdateBuddhaRun implements java.lang.Runnable {
        private String buddhaLogId;

        UpdateBuddhaRun(String buddhaLogId) {
            this.buddhaLogId = buddhaLogId;
        }

        @Override
        public void run() {
            while (isUpRun) {
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("buddhaLogId", buddhaLogId));
                String result = SharedWebServerData.GetIosWebData("UpdateBuddhaRead", params);
                Message msg = handler.obtainMessage();
                Bundle data = new Bundle();
                data.putString("result", result);
                msg.setData(data);
                msg.what = 3;
                handler.sendMessage(msg);
                isUpRun = false;
            }
        }
    }

    /**
     * 更新佛是否完美度解析
     */
    protected void updateBuddhaParseData(String result) {
        // Only status 1 opens the completion dialog. The finally block hides the progress
        // indicator on every path after the null check.
        if (result == null) {
            ((GongFengFo)getActivity()).setProgressVisibility(View.GONE);
            return;
        }
        try {
            result = SharedWebServerData.splitXMLToJSon(result);
            System.out.println(result);
            JSONObject object = new JSONObject(result);
            int status = object.optInt("Status");
            if (status == 1) {
                showPerfectDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            ((GongFengFo)getActivity()).setProgressVisibility(View.GONE);
        }
    }




    /**
     * 定义接口消息
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler is bound to the looper of the thread that constructs the fragment;
            // worker threads post here so that parsing and view updates run on that thread. Codes
            // 1, 2, 3, 7 and 9 carry a "result" string.
            switch (msg.what) {
                case 1:// 取消供奉
                    String result = msg.getData().getString("result");
                    parseData(result);
                    break;
                case 2:// 增加供奉
                    result = msg.getData().getString("result");
                    addTributeParseData(result);
                    break;
                case 3:// 供奉完美度
                    result = msg.getData().getString("result");
                    updateBuddhaParseData(result);
                    break;
                case 4:
                    // Incense ticker: each tick recomputes the remaining time and re-posts itself
                    // one minute later while isShowXiong holds; otherwise it stops. Clearing
                    // isRunning makes the next tick do nothing.
                    if (isRunning) {
                            updateRanXiangStatus();
                        if (isShowXiong) {
                            sendMessageDelayed(Message.obtain(handler, 4), 1 * 60000);
                        } else {
                            isRunning = false;
                        }
                    }
                    break;

                case GET_LAMB:
                    String json = msg.getData().getString("result");
                    lampListParse(json);
                    break;
                case 7:
                    String strData = msg.getData().getString("result");
                    growUpParse(strData);
                    break;
                case 5:
                    // The popup is dismissed only while the host is alive and not finishing;
                    // control then falls into case 6.
                    if(getActivity() != null && !getActivity().isFinishing() && mpopuWindow != null){
                        mpopuWindow.dismiss();
                        mpopuWindow = null;
                    }
                    // 无 break，继续执行 case 6
				case 6:
					// The halo stops here unless incense is burning, which keeps it on.
					if(!isShowXiong)
						stopFoGuangAnimator();
					break;
            }
        }
    };

    /**
     * 更新香菜单状态
     */
    private void updateRanXiangStatus() {
        // Recomputes incense state from shangxiangTime with the same one-hour window as
        // setGongFengBase. Outside the window, the icon goes back to the empty burner and the
        // smoke hides.
        try {
            long currentTime = System.currentTimeMillis();
            long difference = currentTime - shangxiangTime;
            int xiangTime = 0;
            if (difference < XIANG_LAST_TIME && difference > -300000) {
                isShowXiong = true;
                // For example, 59 minutes and 30 seconds elapsed gives 3,570,000 / 60000 = 59, so
                // 1 minute remains; at 3,600,000 ms the else branch runs.
                xiangTime = 60 - (int) (difference / 60000);
            } else {
                isShowXiong = false;
                xiang_icon.setBackgroundResource(R.mipmap.x_xiang);
                stopSmokeAnimator();
            }
            ((GongFengFo)getActivity()).upXiongTime(position, isShowXiong, xiangTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        if (mReciver != null) {
            mReciver.unRegisBdReceiver();
        }
        closeeRun();
        stopSetAnimate();
        super.onDestroy();
    }

    /**
     * Clearing isRun stops a pending add or cancel worker that has not reached its loop, and
     * clearing isRunning makes the next ticker message do nothing.
     */
    private void closeeRun() {
        if (isRun) {
            isRun = false;
        }
        if (isRunning) {
            isRunning = false;
        }
    }
    /**
     * Builds a white text view on a colored background and shows it centered, non-focusable, over
     * the altar; message 5 one second later dismisses it.
     */
    private void showPopupWindow(){
        TextView contentView = new TextView(getActivity());
        contentView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        contentView.setTextSize(20);
        contentView.setPadding(30, 15, 30, 15);
        contentView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.activity_bg04));
        contentView.setText(getString(R.string.gongfengFo_text24));

        // An existing popup is reused and keeps its first content view, so the new text view is
        // used only when none exists.
        if(mpopuWindow == null)
            mpopuWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mpopuWindow.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0xff000000);
        mpopuWindow.setBackgroundDrawable(dw);
        mpopuWindow.setFocusable(false);

        mpopuWindow.showAtLocation(gong_feng_layout, Gravity.CENTER, 0, 0);
        handler.sendEmptyMessageDelayed(5, 1000);
    }
	/**
	 * 判断佛光是否消失
	 */
	protected void FoGuangAnimator() {

		// Reads this slot's halo start time; 0 means none is stored.
		long optin = preferences.getLong(FO_FUANG_TIME + position, 0);
		long current = System.currentTimeMillis();
		long difference = current - optin;
		// With no stored time, the halo starts and message 6 one minute later stops it unless
		// incense is burning.
		if(optin == 0){
			startFoGuangAnimator();
			handler.sendEmptyMessageDelayed(6, 1000 * 60);
		}else {
			// 72 × 60 × 60 × 1000 = 259,200,000 ms, three days. A start up to three days ago, or
			// up to 300 s ahead, keeps the halo on; otherwise it is stopped.
			if(difference <= 72 * 60 * 60 * 1000 && difference >= -300 * 1000){
				startFoGuangAnimator();
			}else {
				stopFoGuangAnimator();
			}
		}
	}



	/**
	 * Ends and drops the lamp glow set used by the broadcast path; the glow started on
	 * mAnimatorSet is unaffected.
	 */
	private void stopSetAnimate() {
		if (mLampAnimte != null) {
			mLampAnimte.end();
			mLampAnimte.cancel();
			mLampAnimte = null;
		}
	}

	/**
	 * Every picker is started with request code 1, so the switch uses the result code to tell
	 * which picker returned. Result codes 1 to 4 read the returned data without checking it for
	 * null.
	 */
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 1:// 佛
                // A chosen Buddha triggers the host's effect with its name, then setFo places it
                // and looks up the slot record by local id.
                FoBase foBean = (FoBase) data.getSerializableExtra("FoBase");
                String qifuLocalId = data.getStringExtra("localId");
				((GongFengFo)getActivity()).guangxiaoAnimator(foBean.getName());
                setFo(foBean, qifuLocalId);
                break;
            case 2:// 花瓶
                // The vase choice updates the altar, is reported to the host with duration 0 and
                // is logged as an analytics event.
                Tribute itemTribute = (Tribute) data.getSerializableExtra("TributeBase");
                setHuaping(itemTribute);
                ((GongFengFo)getActivity()).addTribute(itemTribute, position, 0);
                MobclickAgent.onEvent(getActivity(), "selectTribute" + itemTribute.getId());
                break;
            case 3:// 盘子
                // Plate type 0 fills the left plate and any other value fills the right plate.
                int type = data.getIntExtra("type", 0);
                itemTribute = (Tribute) data.getSerializableExtra("TributeBase");
                if (type == 0)
                    setShuiGuo(itemTribute);
                else
                    setGaoDian(itemTribute);
                ((GongFengFo)getActivity()).addTribute(itemTribute, position, 0);
                MobclickAgent.onEvent(getActivity(), "selectTribute" + itemTribute.getId());
                break;
            case 4:// 香菜单
				// Incense restarts this slot's halo window from now before setXiongLu lights it.
				preferences.edit().putLong(FO_FUANG_TIME + position, System.currentTimeMillis()).commit();
                itemTribute = (Tribute) data.getSerializableExtra("TributeBase");
                setXiongLu(itemTribute);
                SharedPreferencesUtil.putInt(getActivity(), "open_qifu_type", 1);
				// The halo is started only if it is not already on, so the running rings are not
				// rebuilt.
				if(!isFoGuang)
					startFoGuangAnimator();
                MobclickAgent.onEvent(getActivity(), "selectTribute" + itemTribute.getId());
                break;
            default:
                break;
        }
        // A lamp result counts only with request code 301, RESULT_CANCELED and data present; lit
        // statuses 0 and 1 show bright_lamp[Id - 1] and start the glow on the shared blink set.
        if (requestCode == REQUEST_LAMPRESULT && resultCode == Activity.RESULT_CANCELED && data != null) {
            lampBean = (LampBean) data.getSerializableExtra("lampBean");
            if(lampBean.Status == 1 || lampBean.Status == 0){
                ImageLoader.getInstance().displayImage(
                        "drawable://" + Constants.bright_lamp[lampBean.Id - 1], ivLamp,
                        options);
                ivFire.setVisibility(View.VISIBLE);
                shiningStar.setVisibility(View.VISIBLE);
                lampLight.setVisibility(View.VISIBLE);
                if (mAnimatorSet == null) {
                    mAnimatorSet = new AnimatorSet();
                }
                AnimateUtil.startAnimator(mAnimatorSet, lampLight);
            }else {
                // Unlit lamps show default_lamp[Id - 1], hide the star, flame and glow and end the
                // broadcast glow set.
                ImageLoader.getInstance().displayImage(
                        "drawable://" + Constants.default_lamp[lampBean.Id - 1], ivLamp,
                        options);
                shiningStar.setVisibility(View.INVISIBLE);
                ivFire.setVisibility(View.INVISIBLE);
                lampLight.setVisibility(View.INVISIBLE);
                stopSetAnimate();
            }
        }
    }
}
