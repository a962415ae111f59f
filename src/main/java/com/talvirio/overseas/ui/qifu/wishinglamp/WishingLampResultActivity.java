/*
 * Shows the result screen for one wishing lamp. It reads a LampBean and some flags from the
 * launching Intent, shows the lamp image and name, and fills in either the user's wish text or a
 * generic significance text. It also runs decorative animations: a pulsing light, drifting clouds
 * and a swinging lamp. onCreate calls getIntentData first, then initView to look up every view,
 * and only after the optional enter transition does initOtherViews reveal and animate the rest.
 * onActivityResult takes back an updated LampBean from the detail and wish screens and redraws the
 * text, or leaves the screen. onPause, onResume and onBackPressed stop and restart the same set of
 * animations.
 */
package com.talvirio.overseas.ui.qifu.wishinglamp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.LampBean;
import com.talvirio.overseas.common.CommonBroadcastReceiver;
import com.talvirio.overseas.common.Constants;
import com.talvirio.overseas.common.Device;
import com.talvirio.overseas.common.EasyTransition;
import com.talvirio.overseas.common.LightView;
import com.talvirio.overseas.common.MyDate;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.ui.qifu.GonFengDao;
import com.talvirio.overseas.ui.qifufo.GongFengFo;
import com.talvirio.overseas.ui.smoke.MyFrameAnimationView;
import com.talvirio.overseas.utils.AnimateUtil;
import com.talvirio.overseas.utils.BitmapUtil;
import com.talvirio.overseas.utils.DeviceUtils;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.widgets.Rotate3dAnimation;
import com.talvirio.overseas.widgets.SwingAnimation;

import java.text.ParseException;

/**
 * The click handler is attached to five views in initView: back, more, wish area, name and lamp.
 * Each tap is routed through the switch in onClick.
 */
public class WishingLampResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys. LAMP_BEAN and POSITION are also used on the Intents sent to
     * LampDetilActivity and BaseInfoActivity, and LAMP_BEAN is used on the result returned by
     * onBackPressed.
     */
    public static final String  LAMP_BEAN                    = "lampBean";
    public static final String  POSITION                     = "position";
    public static final String  IS_COMPLETE_WISHING_LAMP     = "isCompleteWishingLamp";
    public static final String  IS_COME_WITH_ANIMATE         = "isComeWithAnimate";
    public static final String  FROM_TYPE                    = "fromTYPE";
    public static final String  SEND_LAMP                    = "send_Lamp";
    /**
     * SHARE has two roles: it is the Handler message code and the default fromType. When fromType
     * equals it, back returns the LampBean to the caller instead of using the normal back
     * behaviour.
     */
    private static final int    SHARE                        = 1;
    /**
     * Request codes matched in onActivityResult. qifuType (300) acts as a third request code, for
     * the prayer-type chooser.
     */
    private static final int    REQUEST_XUYUAN               = 222;
    private static final int    BACK_FROM_DETAIL             = 223;
    /**
     * Shared by onClick, showPopupWindow and onBackPressed. Every dismissal also sets it back to
     * null, so a non-null value means a menu was created and not yet closed.
     */
    PopupWindow                 popuWindow                   = null;
    private boolean             isCompelete                  = false;
    /**
     * Only used as a request code. Result codes 301, 302 and 303 from the chooser then pick which
     * screen to open.
     */
    private int                 qifuType                     = 300;
    /**
     * Stays -1 when the POSITION extra is absent. It is forwarded unchanged to the detail and wish
     * screens.
     */
    private int                 lampPosition                 = -1;
    private boolean             send_Lamp;
    /**
     * Reacts only to SHARE messages, by hiding progressLayout. onBackPressed removes any pending
     * messages before leaving.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == SHARE) {
                progressLayout.setVisibility(View.GONE);

            }
        }

        ;
    };
    private RelativeLayout      rlXuyuan;
    private TextView            tvTitle;
    private TextView            tvDes;
    private int                 fromType                     = 0;
    private ImageView           ivMore;
    private ImageView           ivLamp;
    private ImageView           ivTiequan;
    private ImageView           imgCloud1;
    private ImageView           imgCloud2;
    private ImageView           lampLight;
    private LightView           shingstar;
    private LinearLayout        progressLayout;
    private TextView            tvName;
    private LampBean            lampBean;
    private SwingAnimation      swingAnimation               = null;
    private boolean             isComeWithAnimate            = true;
    private boolean             finishEnter;
    private ImageView           ivDesBg;
    private ImageView           ivBack;
    private String              shareUrl;
    private String              shareText;
    private String              shareTitle;
    /**
     * The light-pulse animator on lampLight. It is created in initOtherViews, and defultStatus and
     * onBackPressed may set it to null, so every use checks for null first.
     */
    private AnimatorSet         mAnimatorSet;
    ImageView                   ivBg1;
    ImageView                   ivBg2;
    LinearLayout                rlDes;
    RelativeLayout              rlLamp;
    RelativeLayout              base_title_layout;
    MyFrameAnimationView        ivFire;

    /**
     * 设置缓存
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(false)
            .cacheOnDisc(false).build();

    /**
     * The order of steps matters here. getIntentData must set lampBean before the analytics call
     * and the date checks use it, and initView must find the view fields before initOtherViews
     * touches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lamp_result);
        getIntentData();
        // lampBean.Id is used as a 1-based index into Constants.lamp_tag, so Id 1 reads element 0.
        // A null lampBean or an Id outside 1 to the array length throws here.
        MobclickAgent.onEvent(this,"Open"+Constants.lamp_tag[lampBean.Id - 1]+"Result");
        if (send_Lamp) {
            sendLocalBroadCast();
        }
        // If parsing EndTime fails, both values stay 0. The check below then sees 0 <= 7 and shows
        // the dialog with a day count of 0. If only StartTime fails, endDays keeps its parsed
        // value and days stays 0.
        long endDays = 0,days = 0;
        try {
            endDays = MyDate.DateDaysWithToday(lampBean.EndTime);
            days = MyDate.DateDaysWithToday(lampBean.StartTime) + 1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The reminder dialog appears whenever endDays is 7 or less, and that includes zero and
        // negative values.
        if (endDays<=7){
            showTimeUpDialog(endDays,days);
        }
        initView();
        //进场动画
        long delayMillis = savedInstanceState == null ? 800 : 0;

        finishEnter = false;
        // With the animation flag off, initOtherViews runs immediately. With it on, the
        // decorations and the clickable lamp only appear once the enter transition ends.
        if (isComeWithAnimate) {
            EasyTransition.enter(this, delayMillis, new DecelerateInterpolator(), new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    finishEnter = true;
                    initOtherViews();
                }
            });
        } else {
            initOtherViews();
        }
    }

    @Override
    public int getStatusBarColor(){
        return  ContextCompat.getColor(this, R.color.brown_4A1911);
    }
    /**
     * 入场动画结束后，初始化其它控件
     */
    private void initOtherViews() {
        //题字背景
        rlDes.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams desParams =  rlDes.getLayoutParams();
        // Integer division truncates before the multiply: a height of 1925 gives 192 * 5 = 960,
        // the same as 1920. rlDes and its background image get the same height.
        desParams.height = UnitConverterUtils.getDeviceHeight(this) / 10 * 5;
        rlDes.setLayoutParams(desParams);

        ViewGroup.LayoutParams bgDesParams =  ivDesBg.getLayoutParams();
        bgDesParams.height = UnitConverterUtils.getDeviceHeight(this) / 10 * 5;
        ivDesBg.setLayoutParams(bgDesParams);
        ivDesBg.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage("drawable://353239437", ivDesBg, options);

        // The caption block starts fully transparent and 30 px above its place, then fades and
        // slides into position over 200 ms.
        rlDes.setAlpha(0.0f);
        rlDes.setTranslationY(-30.0f);
        rlDes.animate().setDuration(200).alpha(1.0f).translationY(0.0f);
        //火苗
        ivFire.setVisibility(View.VISIBLE);

        tvName.setVisibility(View.VISIBLE);

        //花簇
        ivBg1.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage("drawable://353239438", ivBg1, options);
        ivBg2.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage("drawable://353239436", ivBg2, options);
        //灯光
        lampLight.setVisibility(View.VISIBLE);
        // The bitmap is decoded through BitmapUtil with argument 2. onDestroy clears lampLight's
        // image to drop the reference.
        Bitmap mBitmap = BitmapUtil.CreateBitamp(getResources(), R.mipmap.gongde_guang2, 2);
        lampLight.setImageBitmap(mBitmap);

        if (mAnimatorSet == null) {
            mAnimatorSet = new AnimatorSet();
        }
        if (mAnimatorSet == null) {
            mAnimatorSet = new AnimatorSet();
        }
        // Starts the light animation on lampLight. The set is kept in a field so onPause can
        // cancel it and onResume can start it again.
        AnimateUtil.startAnimator(mAnimatorSet, lampLight);
        //灯座
        ivTiequan.setVisibility(View.VISIBLE);
        //流星
        shingstar.setVisibility(View.VISIBLE);
        //云
        imgCloud1.setVisibility(View.VISIBLE);
        imgCloud2.setVisibility(View.VISIBLE);
        // The two clouds loop with different durations, 35 s and 40 s, so they drift out of step
        // with each other.
        anim_cloud(imgCloud1,35000);
        anim_cloud(imgCloud2,40000);

        swingAnimate(rlLamp, 6f);
        // Lamp taps are enabled only here. initView disables them, so the detail screen cannot
        // open while the transition is still running.
        ivLamp.setClickable(true);

    }


    /**
     * The local broadcast is sent only when SharedPreferencesUtil has no bean stored under
     * "daoLampSetting".
     */
    private void sendLocalBroadCast() {
        if (SharedPreferencesUtil.getBean("daoLampSetting") == null) {
            Intent intent = new Intent();
            intent.setAction("lamp.change.broast");
            CommonBroadcastReceiver.sendLocalBroadcast(this, intent);
        }
    }

    /**
     * Builds an untitled dialog with a transparent background. It is as wide as Device.getWidth
     * reports, centered, and dims the screen behind it by 40 percent.
     */
    public void showTimeUpDialog(long endDays,long days){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window1 = dialog.getWindow();
        window1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window1.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp1 = window1.getAttributes();
        lp1.width = Device.getWidth(this);
        lp1.gravity = Gravity.CENTER;
        lp1.dimAmount = 0.4f;
        window1.setAttributes(lp1);

        View view=View.inflate(this, R.layout.dialog_lamp_timeup,null);
        ImageView iv=(ImageView) ViewUtls.find(view, R.id.iv_lamp_logo);
        ViewUtls.find(view, R.id.iv_fire).setVisibility(View.VISIBLE);
        ImageView iv_cancel=(ImageView) ViewUtls.find(view, R.id.iv_cancel);
        TextView tv_des=(TextView)ViewUtls.find(view, R.id.tv_lamp_des);
        TextView tv_goon=(TextView)ViewUtls.find(view, R.id.tv_goon_lamp);
        tv_goon.setText(getString(R.string.lamp_result_text1));
        // The text is a prefix string, then the lamp name, the day count, the day label and a
        // newline.
        tv_des.setText(getString(R.string.lamp_result_text2) + lampBean.LampName + days + getString(R.string.day_str) + "\n");
        ImageLoader.getInstance().displayImage("drawable://" + Constants.bright_lamp[lampBean.Id - 1], iv, options);
        SpannableStringBuilder sb = new SpannableStringBuilder(tv_des.getText().toString());
        // Colors characters 5 to 7 of that text red. The text must be at least 8 characters long,
        // or setSpan throws.
        sb.setSpan(new ForegroundColorSpan(0xffff0000),5,8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_des.setText(sb);
        // Every "date" in the third string is replaced with endDays as text. For example, endDays
        // 3 puts "3" in its place.
        tv_des.append(getString(R.string.lamp_result_text3).replace("date", endDays + ""));
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_goon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "continue" button opens the detail screen without a finish button. It uses
                // plain startActivity, so this screen receives no result from it.
                dialog.dismiss();
                Intent mIntent =new Intent(WishingLampResultActivity.this,LampDetilActivity.class);
                mIntent.putExtra(LAMP_BEAN, lampBean);
                mIntent.putExtra(POSITION, lampPosition);
                mIntent.putExtra("isShowFinishBtn", false);
                startActivity(mIntent);
            }
        });
        dialog.setContentView(view);
        // Tapping outside the dialog or the cancel icon only dismisses it; nothing else changes.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Defaults when an extra is missing: not complete, enter animation on, position -1, fromType
     * SHARE.
     */
    private void getIntentData() {
        isCompelete = getIntent().getBooleanExtra(IS_COMPLETE_WISHING_LAMP, false);
        isComeWithAnimate = getIntent().getBooleanExtra(IS_COME_WITH_ANIMATE, true);
        lampBean = (LampBean) getIntent().getSerializableExtra(LAMP_BEAN);
        lampPosition = getIntent().getIntExtra(POSITION, -1);
        fromType = getIntent().getIntExtra(FROM_TYPE, SHARE);
        send_Lamp = getIntent().getBooleanExtra(FROM_TYPE, true);
    }

    private void initView() {
        // Worked example: on a 1920 px screen where dip2px(this, 68) gives 204, mHeight is 1716.
        // ivBg2 then gets 858, and ivBg1 gets 858 minus dip2px(10), which is 828 if that gives 30.
        int mHeight = Device.getHeight(this) - UnitConverterUtils.dip2px(this,68) ;
        //花簇
        ivBg1 = ViewUtls.find(this, R.id.iv_bg1);
        //灯笼
        ivBg2 = ViewUtls.find(this, R.id.iv_bg2);


        ViewGroup.LayoutParams layoutParams = ivBg1.getLayoutParams();
        layoutParams.height = mHeight / 2 - UnitConverterUtils.dip2px(this, 10);
        ivBg1.setLayoutParams(layoutParams);

        layoutParams =  ivBg2.getLayoutParams();
        layoutParams.height = mHeight / 2;
        ivBg2.setLayoutParams(layoutParams);

        // The alternate title bar and its buttons are hidden. base_title_layout is used instead,
        // with a decoded bitmap as its background, and onDestroy clears that background.
        ViewUtls.find(this, R.id.base_title_layout01).setVisibility(View.GONE);
        ViewUtls.find(this, R.id.activity_return01).setVisibility(View.GONE);
        ViewUtls.find(this, R.id.activity_share).setVisibility(View.GONE);
        ViewUtls.find(this, R.id.activity_edit01).setVisibility(View.GONE);
        base_title_layout = ViewUtls.find(this, R.id.base_title_layout);
        Bitmap mBitmap = BitmapUtil.CreateBitamp(getResources(), R.mipmap.gd_topbg, 2);
        base_title_layout.setBackground(BitmapUtil.getDrawableFromBitmap(mBitmap));
        ivBack = ViewUtls.find(this, R.id.iv_back);
        ivMore = ViewUtls.find(this, R.id.iv_more);
        progressLayout = ViewUtls.find(this, R.id.progress_layout);
        tvName = ViewUtls.find(this, R.id.tv_name);
        tvTitle = ViewUtls.find(this, R.id.tv_title);
        tvDes = ViewUtls.find(this, R.id.tv_des);
        ivDesBg = ViewUtls.find(this, R.id.iv_des_bg);
        rlXuyuan = ViewUtls.find(this, R.id.rl_xuyuan);
        ivLamp = ViewUtls.find(this, R.id.iv_lamp);
        // The lamp stays unclickable until initOtherViews enables it.
        ivLamp.setClickable(false);
        ivTiequan = ViewUtls.find(this, R.id.iv_tiequan);
        ivFire = ViewUtls.find(this, R.id.iv_fire);
        imgCloud1 = ViewUtls.find(this, R.id.img_cloud1);
        imgCloud2 = ViewUtls.find(this, R.id.img_cloud2);
        lampLight = ViewUtls.find(this, R.id.lamp_light);
        shingstar = ViewUtls.find(this, R.id.shingstar);

        rlLamp = ViewUtls.find(this, R.id.rl_lamp);

        rlDes = ViewUtls.find(this, R.id.rl_des);

        ivBack.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        rlXuyuan.setOnClickListener(this);
        tvName.setOnClickListener(this);
        ivLamp.setOnClickListener(this);
        // The wish text is shown only when the lamp is marked complete and Wish is neither null
        // nor empty. Otherwise the wish entry area stays visible and a generic text is shown,
        // indented with leading spaces.
        if (isCompelete && lampBean.Wish != null && !"".equals(lampBean.Wish)) {

            setBaseInfo();
        } else {
            rlXuyuan.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.lamp_significance_title));
            tvDes.setText("         " + getResources().getString(R.string.lamp_significance));
        }
        // The gradient runs vertically from a quarter of the text size to the full text size. At a
        // text size of 48 px it goes from y = 12 to y = 48, and CLAMP repeats the edge colors
        // beyond those points.
        Shader mShader = new LinearGradient(0, tvName.getPaint().getTextSize() * 1 / 4, 0, tvName.getPaint().getTextSize(),
                Color.YELLOW, getResources().getColor(R.color.yellow), Shader.TileMode.CLAMP); //一个材质,打造出一个线性梯度沿著一条线。

        tvName.getPaint().setShader(mShader); //设置paint的 shader 材质。

        getAssets();
        Typeface mFace = DeviceUtils.getTypeFaceLisHu(WishingLampResultActivity.this);
        tvName.setTypeface(mFace);
        tvName.setText(lampBean.LampName);
        // The bright lamp image is chosen by Id - 1, under the same indexing rule as lamp_tag. The
        // unlit default_lamp image is used only in the 225 branch of onActivityResult.
        ImageLoader.getInstance().displayImage("drawable://" + Constants.bright_lamp[lampBean.Id - 1], ivLamp, options);
        setProgressVisibility(View.GONE);
    }
    /**
     * Starts a 30-second swing on the given layout that loops forever. The pivot is given relative
     * to the view itself: 0.5 across and 0 down. The animation is kept in swingAnimation, and the
     * lifecycle methods read it back through rlLamp.getAnimation().
     */
    private void swingAnimate(RelativeLayout view, float randomDegree){
         swingAnimation = new SwingAnimation(0, randomDegree, -randomDegree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f);
        // 设置动画持续时间
        swingAnimation.setDuration(30000);
        // 设置重复次数
        swingAnimation.setRepeatCount(Animation.INFINITE);//循环的次数，这里取值为无限循环
        swingAnimation.setFillAfter(false);//如果设置true，动画执行完以后停留在结束的位置，否则恢复到起点
        view.invalidate();
        view.startAnimation(swingAnimation);
    }
    private void roateTiequan() {
        Rotate3dAnimation animation = new Rotate3dAnimation(0, 359, UnitConverterUtils.getDeviceWidth(this) / 2, 0, 0, true);
        animation.setDuration(40000);
        animation.setRepeatCount(Animation.INFINITE);//循环的次数，这里取值为无限循环
        rlLamp.setAnimation(animation);
        rlLamp.invalidate();
        rlLamp.startAnimation(animation);

    }

    @Override
    public void onClick(View v) {
        // Routes each tap by view id. The xuyuan ids all lead to the wish-entry screen, while the
        // lamp and the name both lead to the detail screen.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_xuyuan:
            case R.id.iv_xuyuan:
            case R.id.rl_xuyuan:
                goToXuyuan();
                break;
            case R.id.iv_more:
                MobclickAgent.onEvent(this,"lamp_Huajian");
                // Tapping "more" toggles the menu: if it is showing it is closed and cleared,
                // otherwise it is built and shown.
                if (popuWindow != null && popuWindow.isShowing()) {
                    popuWindow.dismiss();
                    popuWindow = null;

                } else {
                    showPopupWindow();
                }
                break;
            case R.id.iv_lamp:
            case R.id.tv_name:
                // The detail screen is opened for a result, so the BACK_FROM_DETAIL branch can
                // pick up an updated LampBean.
                Intent mIntent =new Intent(this,LampDetilActivity.class);
                mIntent.putExtra(LAMP_BEAN, lampBean);
                mIntent.putExtra(POSITION, lampPosition);
                startActivityForResult(mIntent, BACK_FROM_DETAIL);

                break;
            default:
                break;
        }
    }

    /**
     * Opens the wish-entry screen for a result. A result code of 111 brings back an updated
     * LampBean, which setBaseInfo then shows.
     */
    private void goToXuyuan() {
        Intent mIntent =new Intent(this,BaseInfoActivity.class);
        mIntent.putExtra("isGoBackResult", false);
        mIntent.putExtra(LAMP_BEAN, lampBean);
        startActivityForResult(mIntent, REQUEST_XUYUAN);
        overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
    }

    /**
     * Loops the cloud image horizontally from the screen width to -100 px, forever, over postTime
     * milliseconds. Both Y values are img.getTop(), so the cloud never moves vertically.
     */
    private void anim_cloud(ImageView img, int postTime) {

        int[] point = new int[2];
        img.getLocationOnScreen(point);
        TranslateAnimation mAnimation;
        // TranslateAnimation values are offsets from the view's laid-out position, so the X range
        // is measured from where the cloud sits in the layout.
        mAnimation = new TranslateAnimation(Device.getWidth(this), -100, img.getTop(), img.getTop());
        mAnimation.setDuration(postTime);//设置动画持续时间
        mAnimation.setRepeatCount(Animation.INFINITE);//循环的次数，这里取值为无限循环

        img.invalidate();
        img.startAnimation(mAnimation);
    }

    /**
     * Builds the "more" menu from qifu_popupwindow. Every entry's handler dismisses the menu and
     * sets popuWindow to null, so the next tap on "more" builds a fresh one.
     */
    private void showPopupWindow(){

        View view = LayoutInflater.from(this).inflate(R.layout.qifu_popupwindow, null);
        TextView but01 = (TextView)view.findViewById(R.id.qiuf_popu_but01);
        TextView but02 = (TextView)view.findViewById(R.id.qiuf_popu_but02);
        TextView but03 = (TextView)view.findViewById(R.id.qiuf_popu_but03);
        TextView but04 = (TextView)view.findViewById(R.id.tv_wishing_lamp);
        but04.setText(getString(R.string.wishing_lamp_text1));
        but01.setText(getString(R.string.wishing_lamp_text2));
        but02.setText(getString(R.string.wishing_lamp_text3));
        but03.setText(getString(R.string.share));
        but03.setVisibility(View.GONE);
        // An existing window is reused. Because popuWindow is cleared on every dismissal, in
        // practice a new window is created each time.
        if (popuWindow == null) {
            popuWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        }
        //选择祈福种类
        but04.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(WishingLampResultActivity.this, "Wish_choose");
                Intent mIntent = new Intent();
                mIntent.setClass(WishingLampResultActivity.this,ChooseQifuTypeActivity.class);
                // The chooser is started with qifuType as its request code, and onActivityResult
                // matches on that value.
                startActivityForResult(mIntent,qifuType);
                overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                popuWindow.dismiss();
                popuWindow = null;
            }
        });
        //祈福记录
        but01.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(WishingLampResultActivity.this, "Xyd_record");
                popuWindow.dismiss();
                popuWindow = null;

                // The record screen opens only for a logged-in user; otherwise the login chooser
                // is shown instead.
                if (UserUtils.isLanded(WishingLampResultActivity.this)) {
                    Intent mIntent = new Intent();
                    mIntent.setClass(WishingLampResultActivity.this,WishingLampRecordActivity.class);
                    startActivity(mIntent);
                    overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                } else {
                    UserUtils.startChooseLanding(WishingLampResultActivity.this);

                }
            }
        });
        //点灯礼仪
        but02.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(WishingLampResultActivity.this, "Xyd_intro");
                Intent mIntent = new Intent();
                mIntent.setClass(WishingLampResultActivity.this, LightingLampIntroActivity.class);
                startActivity(mIntent);
                overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                popuWindow.dismiss();
                popuWindow = null;
            }
        });
        //分享
        but03.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(WishingLampResultActivity.this, Constants.lamp_tag[lampBean.Id - 1] + "_share");
                popuWindow.dismiss();
                popuWindow = null;

                sendShare();
            }
        });
        // 点击外部可关闭
        popuWindow.setOutsideTouchable(true);
        // 设置黑色背景
        ColorDrawable dw = new ColorDrawable(0xff000000);
        // The menu gets a solid black background and does not take focus. Because of that, the
        // back key reaches onBackPressed, which closes the menu before anything else happens.
        popuWindow.setBackgroundDrawable(dw);
        // 不获取焦点
        popuWindow.setFocusable(false);
        // 以下拉的方式显示，并且可以设置显示的位置
        popuWindow.showAsDropDown(ivMore, 0, 0);
    }

    private void sendShare()
    {
    }
    /**
     * Handles three request codes. Any other request code, and any unmatched result code, is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == qifuType)
        {
            switch (resultCode)
            {

                // Each chooser result opens another prayer screen and then calls onBackPressed to
                // leave this one. Through onBackPressed, this may also set a result for the
                // caller.
                case 301:
                    startActivity(new Intent(this, GonFengDao.class));
                    overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                    onBackPressed();
                    break;
                case 302:
                    startActivity(new Intent(this, WishingLampActivity.class));
                    overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                    onBackPressed();
                    break;
                case 303:
                    startActivity(new Intent(this, GongFengFo.class));
                    overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                    onBackPressed();
                    break;
                default:
                    break;
            }
        }else if (requestCode == REQUEST_XUYUAN){
            // With result 111, data is read without a null check, so the wish screen must return
            // an Intent.
            if (resultCode == 111){
                lampBean = (LampBean) data.getSerializableExtra(LAMP_BEAN);
                setBaseInfo();
            }

        }else if (requestCode == BACK_FROM_DETAIL){
            // If the detail screen returns no Intent, the current lampBean is kept unchanged.
            if (data != null) {
                lampBean = (LampBean) data.getSerializableExtra(LAMP_BEAN);
            }
            // Result 224 reopens the wish screen with the current bean and position, then leaves
            // this screen.
            if (resultCode == 224){
                Intent mIntent =new Intent(this,BaseInfoActivity.class);

                mIntent.putExtra(LAMP_BEAN, lampBean);
                mIntent.putExtra(POSITION, lampPosition);
                startActivity(mIntent);
                overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                onBackPressed();

            } else if (resultCode == 225){

                // A Status other than 0 or 1 switches to the unlit look: the default lamp image,
                // the generic text, and the light effects stopped. Status 0 or 1 redraws the wish
                // text.
                if (lampBean.Status !=0 && lampBean.Status !=1) {
                    rlXuyuan.setVisibility(View.GONE);
                    tvTitle.setText(getResources().getString(R.string.lamp_significance_title));
                    defultStatus();
                    ImageLoader.getInstance().displayImage("drawable://" + Constants.default_lamp[lampBean.Id - 1], ivLamp, options);
                    tvDes.setText("         "+getResources().getString(R.string.lamp_significance));
                } else {
                    setBaseInfo();
                }
            }
        }
    }

    /**
     * Hides the shooting star, the fire and the light. It ends, cancels and clears the animator
     * set so that onResume has nothing to restart.
     */
    private void defultStatus(){
        shingstar.setVisibility(View.GONE);
        ivFire.setVisibility(View.GONE);
        lampLight.setVisibility(View.GONE);
        if (mAnimatorSet != null) {
            mAnimatorSet.end();
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
    }
    /**
     * Builds three lines: who lit which lamp for whom, how many days it has been lit, and the wish
     * itself. The first three characters of each line are colored white.
     */
    private void setBaseInfo() {
        tvTitle.setText(getString(R.string.lamp_result_text4));
        rlXuyuan.setVisibility(View.GONE);
        // An empty or null WishForUser is replaced by the gong_deng_text6 string.
        String mStr = getString(R.string.lamp_result_text5) + lampBean.WishUserSex + "：" + lampBean.WishUserName + getString(R.string.gong_deng_text5)
                + (lampBean.WishForUser == null || "".equals(lampBean.WishForUser)? getString(R.string.gong_deng_text6): lampBean.WishForUser)
                + getString(R.string.lamp_result_text6) + lampBean.LampName + getString(R.string.lamp_result_text7) + "\n";
        long days = 0;
        try {
            // Counts the start day as day one, as in onCreate. The count stays 0 if StartTime
            // fails to parse.
            days = MyDate.DateDaysWithToday(lampBean.StartTime) + 1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String personStr2 = getString(R.string.lamp_result_text8) + days + getString(R.string.day_str) + "\n";
        String personStr3 = getString(R.string.Make_wish) + "：" + lampBean.Wish;
        tvDes.setText(mStr + personStr2 + personStr3);
        SpannableStringBuilder sb = new SpannableStringBuilder(tvDes.getText().toString());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xffffffff);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(0xffffffff);
        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(0xffffffff);

        // Span offsets follow the string lengths. If mStr has 40 characters and personStr2 has 12,
        // the spans cover 0 to 3, 40 to 43 and 52 to 55. Each line must have at least 3
        // characters, or setSpan throws.
        sb.setSpan(foregroundColorSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(foregroundColorSpan2, mStr.length(), mStr.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(foregroundColorSpan3, mStr.length() + personStr2.length(), mStr.length() + personStr2.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvDes.setText(sb);
        tvDes.setGravity(Gravity.LEFT);
        ImageLoader.getInstance().displayImage("drawable://" + Constants.bright_lamp[lampBean.Id - 1], ivLamp, options);
    }
    /**
     * Cancels the cloud, light and swing animations so they do not run while the screen is paused.
     * onResume starts them again.
     */
    @Override
    protected void onPause() {
        // Uses the same page name that onPageStart uses in onResume, so the two calls match up.
        MobclickAgent.onPageEnd("Open"+Constants.lamp_tag[lampBean.Id - 1]+"Result");
        MobclickAgent.onPause(this);
        Animation cloud1 = imgCloud1.getAnimation();
        if (cloud1 != null) {
            cloud1.cancel();
        }
        Animation cloud2 = imgCloud2.getAnimation();
        if (cloud2 != null) {
            cloud2.cancel();
        }
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }
        // rlLamp's animation is cast to SwingAnimation, which holds as long as swingAnimate is
        // what sets it.
        SwingAnimation animation = (SwingAnimation) rlLamp.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("Open"+Constants.lamp_tag[lampBean.Id - 1]+"Result");
        MobclickAgent.onResume(this);
        Animation cloud1 = imgCloud1.getAnimation();
        if (cloud1 != null) {
            if (cloud1.hasEnded()) {
                cloud1.start();
            }
        }
        Animation cloud2 = imgCloud2.getAnimation();
        if (cloud2 != null) {
            if (cloud2.hasEnded()) {
                cloud2.start();
            }
        }
        if (mAnimatorSet != null) {
            if  (!mAnimatorSet.isStarted()) {
                mAnimatorSet.start();
            }
        }

        SwingAnimation animation = (SwingAnimation) rlLamp.getAnimation();
        if (animation != null) {
            if (animation.hasEnded()) {
                animation.start();
            }
        }
        super.onResume();
    }

    /**
     * Back stops all animations and either returns the bean to the caller or performs the default
     * back.
     */
    @Override
    public void onBackPressed() {
        // The first back press only closes an open menu and returns. The next press leaves the
        // screen.
        if (popuWindow != null && popuWindow.isShowing()) {
            popuWindow.dismiss();
            popuWindow = null;
            return;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        Animation cloud1 = imgCloud1.getAnimation();
        if (cloud1 != null) {
            if (!cloud1.hasEnded()) {
                cloud1.cancel();
            }
        }
        Animation cloud2 = imgCloud2.getAnimation();
        if (cloud2 != null) {
            if (!cloud2.hasEnded()) {
                cloud2.cancel();
            }
        }

        if (mAnimatorSet != null) {
            // The set is ended, canceled and cleared only if it has started. A set that was never
            // started is left as it is.
            if  (mAnimatorSet.isStarted()) {
                mAnimatorSet.end();
                mAnimatorSet.cancel();
                mAnimatorSet = null;
            }
        }
        SwingAnimation animation = (SwingAnimation) rlLamp.getAnimation();
        if (animation != null) {
            if (!animation.hasEnded()) {
                animation.cancel();
            }
        }
        // When fromType is SHARE (1), which is also the default when the extra is missing, the
        // current LampBean goes back to the caller with result code 0 before finishing.
        if (fromType == SHARE){
            Intent mIntent = new Intent();
            mIntent.putExtra(LAMP_BEAN, lampBean);
            setResult(0, mIntent);
            finish();
        } else {
            super.onBackPressed();
        }
    }
    private void startBackAnim() {
        rlDes.animate().setDuration(300).alpha(0.0f).translationY(-30.0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                EasyTransition.exit(WishingLampResultActivity.this, 800, new DecelerateInterpolator());
            }
        });
        ViewUtls.find(this, R.id.iv_bg1).setVisibility(View.INVISIBLE);
        ViewUtls.find(this, R.id.iv_bg2).setVisibility(View.INVISIBLE);
        lampLight.setVisibility(View.INVISIBLE);
        ivTiequan.setVisibility(View.INVISIBLE);
        shingstar.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onStop(){
        super.onStop();
    }
    /**
     * Drops the references to the decoded background and decoration bitmaps from the views before
     * the activity is destroyed, then asks the VM to run garbage collection.
     */
    @Override
    protected void onDestroy() {
        base_title_layout.setBackground(null);
        rlDes.setBackground(null);
        ivBg1.setImageBitmap(null);
        ivBg1.setImageResource(0);
        ivBg2.setImageBitmap(null);
        ivBg2.setImageResource(0);
        ivDesBg.setImageBitmap(null);
        ivDesBg.setImageResource(0);
        lampLight.setImageBitmap(null);
        lampLight.setImageResource(0);
        super.onDestroy();
        System.gc();
    }
}
