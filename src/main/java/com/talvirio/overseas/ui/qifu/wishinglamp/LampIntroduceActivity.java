/*
 * Shows one lamp's introduction page with an animated backdrop and lets a signed-in user buy a
 * lighting period for that lamp with credits. The lamp, its list position and an animation flag
 * come from the launching intent. onCreate fills the static views, and initOtherViews shows the
 * animated backdrop once the optional enter transition ends. Tapping the light button inflates a
 * ViewStub of four duration options, and the chosen option sets gongDengType. Confirming compares
 * the stored credits with that type's cost and opens either a recharge dialog or a purchase
 * dialog. A purchase runs payRun on a pool thread, which posts the server reply to mHandler, so
 * buyData updates the lamp and opens BaseInfoActivity.
 */
package com.talvirio.overseas.ui.qifu.wishinglamp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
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
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constants;
import com.talvirio.overseas.common.Device;
import com.talvirio.overseas.common.EasyTransition;
import com.talvirio.overseas.common.MyDate;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.ui.user.IntegrationActivity;
import com.talvirio.overseas.utils.BitmapUtil;
import com.talvirio.overseas.utils.DialogUtils;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.widgets.SwingAnimation;

import org.json.JSONObject;

/**
 * One click listener serves the page's own views, the views of the inflated duration panel and the
 * name row, and onClick dispatches them by view id.
 */
public class LampIntroduceActivity extends BaseActivity implements OnClickListener {
    /**
     * Message what for the purchase reply that payRun posts and mHandler handles.
     */
    private static final int PAY = 2;
    private static final int SHARE = 3;
    /**
     * Request code for the recharge screen opened from the insufficient-credit dialog; an OK
     * result re-runs the credit check with the new balance.
     */
    private static final int PAY_BACK = 101;
    /**
     * Request code for LampDetailsActivity; an OK result carries a lamp back and continues to
     * BaseInfoActivity.
     */
    private static final int OPEN_DETAILS = 4;

    private ImageView ivBack;
    private ImageView ivLamp;
    private ImageView ivTiequan;
    private ImageView imgCloud1;
    private ImageView imgCloud2;
    private ImageView ivBg1;
    private ImageView ivBg2;
    private RelativeLayout base_title_layout;
    private FrameLayout iv_diandeng_layout;

    private LinearLayout rlDes;
    private RelativeLayout iv_name_layout;
    private ImageView ivMore;
    private RelativeLayout rLThree;
    private TextView tvdescription;
    private ViewStub vs;
    private TextView tvTitle;
    private TextView tvName;
    private TextView tvDes1;
    private TextView tvDes2;
    private TextView tvOneMonth;
    private TextView tvThreeMonth;
    private TextView tvSixMonth;
    private TextView tvOneYear;
    private RelativeLayout rlOne;
    private RelativeLayout rlYear;
    private ImageView ivOne;
    private ImageView ivThree;
    private ImageView ivSix;
    private ImageView ivYear;
    private RelativeLayout rlSix;
    /**
     * True while the duration panel is shown; onBackPressed reads it to hide the panel instead of
     * leaving the page.
     */
    private boolean isVsInflate = false;
    /**
     * The selected duration option, 1 to 4, which is sent to the server and mapped to a cost; it
     * starts at 4, so the fourth option applies if the user never taps one.
     */
    private int gongDengType = 4;
    Dialog rechangeCreditDialog = null;
    Dialog rechangeCreditDialog2 = null;
    /**
     * Set when the user leaves for recharge from the purchase dialog, so that onResume reopens
     * that dialog on return.
     */
    private boolean isGetCredit = false;
    /**
     * Blocks a second purchase request. It is set before payRun is queued and cleared by payRun
     * after one request, or by closeRun. It is volatile because the main thread writes it and the
     * pool thread reads it.
     */
    private volatile boolean isCheckRun = false;
    /**
     * Credits that the chosen option costs; it stays -1 until showBuyTipDialog maps gongDengType
     * to a price.
     */
    long cost = -1;
    private ImageView ivDesBg;

    AnimationDrawable animationDrawable = null;
    private LampBean lampBean;
    private SwingAnimation swingAnimation = null;
    private RelativeLayout rlLamp;//整个灯
    /**
     * Current date parts from MyDate, with the year first; initVs fills it, and buyData reuses it
     * as the start date.
     */
    int[] nowNianYueRiShi = null;
    /**
     * List position from the intent, -1 when absent; it is passed through unchanged to
     * BaseInfoActivity.
     */
    private int position = -1;

    /** 弹出的popu **/
    PopupWindow popuWindow = null;

    /**
     * Memory and disc caching are both off, so these full-screen images are not kept in the image
     * loader's caches.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisc(false).build();

    /**
     * Built on the main thread while the activity is constructed, so it uses the main looper and
     * buyData may touch views. Returning false lets the Handler's own handleMessage run as well,
     * and that method is not overridden here.
     */
    Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch(msg.what){
                case PAY:
                    Bundle data = msg.getData();
                    // payRun stores the raw response under "result"; the value can be null or
                    // blank when the request failed.
                    String result = data.getString("result");
                    buyData(result);
                    break;
                case SHARE:
                    setProgressVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Parses the purchase response by Status. -1 means too few credits, 0 shows a failure toast
     * and 1 is success; any other value only hides the progress at the end. On success it updates
     * the user's practice data and credit, gives the lamp its payment id, end date and a start
     * date of today, and moves on.
     */
    private void buyData(String result) {
        // A null or blank reply is treated as a failed purchase.
        if(result == null || result.trim().equals("")){
            ToastUtil.showShortToast(getString(R.string.lamp_introduec_text1));
            setProgressVisibility(View.GONE);
            return;
        }
        try{
            JSONObject obj = new JSONObject(result);
            int status = obj.optInt("Status");
            switch(status){
                case -1:
                    WaitingDialog.showErrorDialog(this,getString(R.string.Insufficient_points));
                    setProgressVisibility(View.GONE);
                    break;
                case 0:
                    ToastUtil.showShortToast(getString(R.string.lamp_introduec_text1));
                    setProgressVisibility(View.GONE);
                    break;
                case 1:
                    // A purchase can only start from the confirm button of dialog2, so this dialog
                    // is always set by the time status 1 arrives.
                    rechangeCreditDialog2.dismiss();

                    //先更新修行等级和积分
                    Long credit0 = obj.optLong("Credit");
                    int userPractice = obj.optInt("UserPractice");
                    String practiceLevel = obj.optString("PracticeLevel");
                    String practiceLevel2 = obj.optString("PracticeLevel2");
                    boolean IsUpgrade = obj.optBoolean("IsUpgrade");
                    UserUtils.setPractice(this,userPractice,practiceLevel,practiceLevel2,credit0,IsUpgrade);

                    String payId = obj.optString("Id");
                    lampBean.payId = payId;

                    // Unlike the opt calls, getString throws when EndTime is missing; the catch
                    // then shows the failure toast and the lamp is not passed on.
                    lampBean.EndTime = obj.getString("EndTime");
                    // Normally initVs has already set this when it built the panel; it is fetched
                    // here only as a fallback.
                    if(nowNianYueRiShi == null){
                        nowNianYueRiShi = MyDate.getNowNianYueRiShi();
                    }
                    // The parts are joined with dashes and without zero padding, so month 3 and
                    // day 7 appear as -3-7; the panel text uses slashes instead.
                    String startTime = nowNianYueRiShi[0] + "-" + nowNianYueRiShi[1] + "-"+nowNianYueRiShi[2];
                    lampBean.StartTime = startTime;
                    // Resets the status to 0 and clears the wish text and wisher fields before the
                    // lamp is handed on.
                    lampBean.Status = 0;
                    lampBean.WishUserSex = "";
                    lampBean.Wish = "";
                    lampBean.WishUserName = "";
                    lampBean.WishForUser = "";

                    //立刻跳转
                    gotoBaseInfo();

                    break;
            }
        }catch(Exception e){
            e.printStackTrace();
            setProgressVisibility(View.GONE);
            ToastUtil.showShortToast(getString(R.string.lamp_introduec_text1));
        }
        // Runs after every branch, success included, so the progress indicator does not stay
        // visible.
        setProgressVisibility(View.GONE);
    }

    /**
     * Passes the lamp and position to BaseInfoActivity, then calls onBackPressed to leave this
     * page. That call closes the page only when neither the panel flag nor the popup is up;
     * otherwise it only closes whichever of them is open. In the purchase path the confirm tap has
     * already cleared the panel flag, so the page does close.
     */
    private void gotoBaseInfo() {
        Intent intent = new Intent(LampIntroduceActivity.this,BaseInfoActivity.class);
        intent.putExtra("lampBean",lampBean);
        intent.putExtra("position",position);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
        onBackPressed();
    }

    private boolean finishEnter;
    private boolean isShowAnimation;
    /**
     * Intent keys: LAMP, POSITION and IS_SHOW_ANIMATION hold the same strings that getIntentData
     * reads.
     */
    public static final String IS_SHOW_ANIMATION = "isShowAnimation";

    public static final String LAMP = "lamp";
    public static final String LAMP_IS_NULL = "lampIsNull";

    public static final String POSITION = "position";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lamp_intro);
        // Must run before the analytics call, which indexes Constants.lamp_tag with lampBean.Id -
        // 1, so lamp ids start at 1.
        getIntentData();
        MobclickAgent.onEvent(this,"Open"+ Constants.lamp_tag[lampBean.Id - 1] +"Intro");
        initView();
        // A restored activity gets a zero duration and so skips the 800 ms enter transition.
        long duration = savedInstanceState != null ? 0 : 800;

        finishEnter = false;
        // initOtherViews waits for the enter transition to end, so the backdrop images and
        // animations appear only after it; without the transition it runs at once.
        if (isShowAnimation) {
            EasyTransition.enter(this, duration, new DecelerateInterpolator(), new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    finishEnter = true;

                    initOtherViews();
                }
            });
        }else{
            finishEnter = true;

            initOtherViews();
        }

    }

    @Override
    public int getStatusBarColor() {
        int statusBarColor = ContextCompat.getColor(this,R.color.brown_4A1911);
        return statusBarColor;
    }

    private void initOtherViews(){
        ViewGroup.LayoutParams lp = ivDesBg.getLayoutParams();
        // Integer division drops the remainder first, so a height of 1925 gives 192 * 5 = 960, the
        // same result as 1920.
        lp.height = UnitConverterUtils.getDeviceHeight(this)/10*5;
        ivDesBg.setLayoutParams(lp);

        ivDesBg.setVisibility(View.VISIBLE);
        rlDes.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage("drawable://353239437",ivDesBg,options);
        // Fades the description block in from 30 px above its place over 200 ms.
        rlDes.setAlpha(0f);
        rlDes.setTranslationY(-30);
        rlDes.animate().setDuration(200).alpha(1f).translationY(0);

        ivBg1.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage("drawable://353239438",ivBg1,options);
        ivBg2.setVisibility(View.VISIBLE);
        iv_name_layout.setVisibility(View.VISIBLE);
        iv_diandeng_layout.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage("drawable://353239436",ivBg2,options);
        ivTiequan.setVisibility(View.VISIBLE);
        imgCloud1.setVisibility(View.VISIBLE);
        imgCloud2.setVisibility(View.VISIBLE);

        // The two clouds take 35 s and 40 s per pass, so they do not drift in step; the lamp
        // swings by up to 6 degrees.
        anim_cloud(imgCloud1,35000);
        anim_cloud(imgCloud2,40000);
        swingAnimate(rlLamp,6);

    }

    /**
     * Binds the views, hides the shared title-bar items and sizes the two backgrounds. It also
     * starts the light button's frame animation and fills the texts from the lamp, or shows
     * generic text when no lamp was passed.
     */
    private void initView(){
        ViewUtls.find(this,R.id.base_title_layout01).setVisibility(View.GONE);
        ViewUtls.find(this,R.id.activity_return01).setVisibility(View.GONE);
        ViewUtls.find(this,R.id.activity_share).setVisibility(View.GONE);
        ViewUtls.find(this,R.id.activity_edit01).setVisibility(View.GONE);

        base_title_layout =(RelativeLayout)ViewUtls.find(this,R.id.base_title_layout);
        Bitmap bgBitmap = BitmapUtil.CreateBitamp(getResources(),R.mipmap.gd_topbg,2);
        base_title_layout.setBackground(BitmapUtil.getDrawableFromBitmap(bgBitmap));
        ivLamp = (ImageView) ViewUtls.find(this,R.id.iv_lamp);
        ivTiequan = (ImageView) ViewUtls.find(this,R.id.iv_tiequan);
        tvTitle = (TextView) ViewUtls.find(this,R.id.tv_title);

        tvDes1 = (TextView) ViewUtls.find(this,R.id.tv_des1);
        tvDes2 = (TextView) ViewUtls.find(this,R.id.tv_des2);
        tvName = (TextView) ViewUtls.find(this,R.id.iv_name);
        iv_name_layout = (RelativeLayout)ViewUtls.find(this,R.id.iv_name_layout);
        iv_diandeng_layout = (FrameLayout)ViewUtls.find(this,R.id.iv_diandeng_layout);

        ivBack = (ImageView) ViewUtls.find(this,R.id.iv_back);
        ivBack.setOnClickListener(this);
        ImageView ivDiandeng = (ImageView) ViewUtls.find(this,R.id.iv_diandeng);
        ivDiandeng.setOnClickListener(this);

        ivDesBg = (ImageView)ViewUtls.find(this,R.id.iv_des_bg);

        imgCloud1 = (ImageView)ViewUtls.find(this,R.id.img_cloud1);
        imgCloud2 = (ImageView)ViewUtls.find(this,R.id.img_cloud2);

        rlLamp = (RelativeLayout)ViewUtls.find(this,R.id.rl_lamp);

        ivMore = (ImageView) ViewUtls.find(this,R.id.iv_more);
        rlDes = (LinearLayout)ViewUtls.find(this,R.id.rl_des);

        ivMore.setOnClickListener(this);

        vs = (ViewStub) ViewUtls.find(this,R.id.viewstub);

        // The light button's background must be an AnimationDrawable, otherwise this cast throws.
        animationDrawable = (AnimationDrawable)ivDiandeng.getBackground();
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
        }

        //算出屏幕高度
        int height = Device.getHeight(this);
        int watchholderHeight = UnitConverterUtils.dip2px(this,68);
        // The usable height leaves out 68 dp. If 68 dp is 204 px on a 1920 px screen, 1716
        // remains, so ivBg2 gets 858 px and ivBg1 gets 858 px minus 10 dp.
        height -= watchholderHeight;
        
        ivBg1 = (ImageView) ViewUtls.find(this,R.id.iv_bg1);
        ivBg2 = (ImageView) ViewUtls.find(this,R.id.iv_bg2);
        ViewGroup.LayoutParams lp1 = ivBg1.getLayoutParams();
        lp1.height = height/2-UnitConverterUtils.dip2px(this,10);
        ivBg1.setLayoutParams(lp1);

        ViewGroup.LayoutParams lp2 = ivBg2.getLayoutParams();
        lp2.height = height/2;
        ivBg2.setLayoutParams(lp2);


        iv_name_layout.setOnClickListener(this);

        // A missing lamp shows generic significance text and a fixed image; tvName and tvDes2 then
        // keep their layout text.
        if (lampBean == null) {
            tvTitle.setText(getResources().getString(R.string.lamp_significance_title));
            tvDes1.setText(getResources().getString(R.string.lamp_significance));

            ImageLoader.getInstance().displayImage("drawable://353240138",ivLamp,options);
        } else {
            tvTitle.setText(lampBean.Title);
            tvName.setText(lampBean.LampName);
            tvDes1.setText(getString(R.string.lamp_introduec_text2) + "：" + lampBean.Introduce);

            tvDes2.setText(getString(R.string.lamp_introduec_text3) + "：" + lampBean.ApplyTo);

            // Constants.default_lamp is indexed by Id - 1, the same way as lamp_tag.
            ImageLoader.getInstance().displayImage("drawable://" + Constants.default_lamp[lampBean.Id - 1],ivLamp,options);
            ViewUtls.useSpan(tvDes1,"#C38F5E");
            ViewUtls.useSpan(tvDes2,"#C38F5E");
        }
        setProgressVisibility(View.GONE);
    }

    /**
     * 动画 云彩从右到左
     */
    private void anim_cloud(ImageView img_cloud2,int i) {
        // Moves the cloud along a horizontal delta from the screen width to -100 px, with a
        // constant vertical delta equal to its top. The animation repeats forever, and the second
        // argument is its duration in ms.
        int[] location = new int[2];
        img_cloud2.getLocationOnScreen(location);//获取在当前窗口内的绝对坐标
        TranslateAnimation translateAnimation = new TranslateAnimation(Device.getWidth(this), -100, img_cloud2.getTop(), img_cloud2.getTop());
        translateAnimation.setDuration(i);//设置动画持续时间
        translateAnimation.setRepeatCount(Animation.INFINITE);
        img_cloud2.invalidate();
        img_cloud2.startAnimation(translateAnimation); //开始动画
    }

    /**动画 灯轻轻摇晃 **/
    private void swingAnimate(RelativeLayout view, float angle) {

        // Swings between angle and -angle, starting from 0, with pivot values of half the view's
        // own width and zero of its height. Each cycle lasts 30 s and repeats forever.
        swingAnimation = new SwingAnimation(0, angle, -angle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
        swingAnimation.setDuration(30000);
        swingAnimation.setRepeatCount(Animation.INFINITE);//反复摇摆
        // With fillAfter false, the view goes back to its unrotated pose when the animation is
        // canceled.
        swingAnimation.setFillAfter(false);
        view.invalidate();
        view.startAnimation(swingAnimation);
    }

    private void getIntentData() {
        // The lamp may be absent; the position then defaults to -1, and the transition defaults to
        // on.
        lampBean = (LampBean) getIntent().getSerializableExtra("lamp");
        position = getIntent().getIntExtra("position",-1);
        isShowAnimation = getIntent().getBooleanExtra("isShowAnimation",true);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_diandeng: //点灯
                MobclickAgent.onEvent(this,Constants.lamp_tag[lampBean.Id -1]+"_DianDeng");

                // Login is checked before the panel is shown; a user who is not logged in is sent
                // to the login chooser instead.
                if (!UserUtils.isLanded(this)){
                    UserUtils.startChooseLanding(this);
                    return;
                }
                // A ViewStub has a parent only until it is inflated, so initVs runs once. Later
                // taps only show the panel again, because ViewStub passes visibility on to the
                // view it inflated.
                if (vs.getParent() != null) {
                    vs.inflate();
                    initVs();
                }else{
                    vs.setVisibility(View.VISIBLE);
                }
                isVsInflate = true;
                break;
            case R.id.iv_more:
                MobclickAgent.onEvent(this,"lamp_Huajian");

                if (popuWindow != null && popuWindow.isShowing()){
                    popuWindow.dismiss();
                    popuWindow = null;
                }else{
                    showPopupWindow();
                }

                break;
            case R.id.iv_cancel:
                // Cancel hides the panel but keeps the chosen option for the next time it opens.
                vs.setVisibility(View.GONE);
                isVsInflate = false;
                break;
            case R.id.tv_gongqing://弹框确定
                // Hides the panel and clears its flag before the credit check, so the later
                // onBackPressed in gotoBaseInfo closes the page.
                vs.setVisibility(View.GONE);
                isVsInflate = false;
                if (!UserUtils.isLanded(this)){
                    UserUtils.startChooseLanding(this);
                }else{
                    SharedPreferences sp = getSharedPreferences("ShareLoginTag", 0);
                    // Credits are read from the "ShareLoginTag" preferences, and 0 is used if none
                    // were stored.
                    final long userCredits = sp.getLong("Integration", 0);

                    showBuyTipDialog(userCredits);
                }
                break;
            case R.id.rl_one:
                // Each option first resets all four to the unselected look, then marks itself and
                // records its type, so only one option stays highlighted.
                setDefault();
                rlOne.setBackground(getResources().getDrawable(R.drawable.background02_selected));
                ivOne.setBackground(getResources().getDrawable(R.mipmap.gd_goumagx));
                gongDengType = 1;
                break;
            case R.id.rl_three:
                setDefault();
                rLThree.setBackground(getResources().getDrawable(R.drawable.background02_selected));
                tvThreeMonth.setFocusable(true);
                ivThree.setBackground(getResources().getDrawable(R.mipmap.gd_goumagx));
                gongDengType = 2;
                break;
            case R.id.rl_six:
                setDefault();
                rlSix.setBackground(getResources().getDrawable(R.drawable.background02_selected));
                tvSixMonth.setFocusable(true);
                ivSix.setBackground(getResources().getDrawable(R.mipmap.gd_goumagx));
                gongDengType = 3;
                break;
            case R.id.rl_year:
                setDefault();
                rlYear.setBackground(getResources().getDrawable(R.drawable.background02_selected));
                tvOneYear.setFocusable(true);
                ivYear.setBackground(getResources().getDrawable(R.mipmap.gd_goumagx));
                gongDengType = 4;
                break;
            case R.id.iv_name_layout:
                // Opens the details page for a result; onActivityResult handles the lamp that
                // comes back.
                Intent intent = new Intent(LampIntroduceActivity.this,LampDetailsActivity.class);
                intent.putExtra("lampBean",lampBean);
                startActivityForResult(intent,OPEN_DETAILS);
                overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);

            default:
                break;
        }

    }

    /**
     * Inflates a fresh menu each time, hides two of its entries and shows it below the more
     * button; the window itself is created only when popuWindow is null.
     */
    private void showPopupWindow() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.qifu_popupwindow, null);
        TextView tv01 = (TextView) contentView.findViewById(R.id.qiuf_popu_but01);
        TextView tv02 = (TextView) contentView.findViewById(R.id.qiuf_popu_but02);
        TextView tv03 = (TextView) contentView.findViewById(R.id.qiuf_popu_but03);
        TextView tv04 = (TextView) contentView.findViewById(R.id.tv_wishing_lamp);
        tv04.setVisibility(View.GONE);
        tv01.setText(getString(R.string.wishing_lamp_text2));
        tv02.setText(getString(R.string.wishing_lamp_text3));
        tv03.setText(getString(R.string.share));
        tv03.setVisibility(View.GONE);
        if (popuWindow == null){
            popuWindow = new PopupWindow(contentView,LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, false);// 创建一个PopupWindow对象
        }

        //我写记录
        tv01.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each item dismisses the popup and clears the field, so the next tap on the more
                // button builds a new window.
                popuWindow.dismiss();
                popuWindow = null;
                MobclickAgent.onEvent(LampIntroduceActivity.this,"Xyd_record");
                // Opening the record list requires login; otherwise the login chooser opens.
                if (UserUtils.isLanded(LampIntroduceActivity.this)){
                    Intent intent = new Intent();
                    intent.setClass(LampIntroduceActivity.this,WishingLampRecordActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                }else{
                    UserUtils.startChooseLanding(LampIntroduceActivity.this);
                }
            }
        });
        //许愿灯说明
        tv02.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(LampIntroduceActivity.this,"Xyd_intro");
                Intent intent = new Intent();
                intent.setClass(LampIntroduceActivity.this,LightingLampIntroActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                popuWindow.dismiss();
                popuWindow = null;
            }
        });
        //分享华灯
        tv03.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                popuWindow.dismiss();
                popuWindow = null;
                sendShare();

            }
        });
        //如果不设置PopupWindow的背景，有些版本就会出现一个问题：无法退出
        popuWindow.setOutsideTouchable(true);

        ColorDrawable dw = new ColorDrawable(Color.BLACK);
        popuWindow.setBackgroundDrawable(dw);
        // The popup is not focusable, so key events, back included, reach the activity, and
        // onBackPressed dismisses the popup first.
        popuWindow.setFocusable(false);

        // Anchored directly under ivMore with no offset.
        popuWindow.showAsDropDown(ivMore, 0, 0);// 设置layout在PopupWindow中显示的位置
    }

    /**
     * 显示真正购买的提示
     */
    private void showBuyTipDialog(long credit) {
        // Costs per type are 1 → 200, 2 → 560, 3 → 2200 and 4 → 5200; any other type leaves cost
        // unchanged. For example, 1000 credits with type 3 is below 2200 and opens the recharge
        // dialog, while 6000 credits with type 4 opens the purchase dialog.
        switch(gongDengType){
            case 1:
                cost = 200;
                break;
            case 2:
                cost = 560;
                break;
            case 3:
                cost = 2200;
                break;
            case 4:
                cost = 5200;
                break;
            default:
                break;
        }

        // A credit exactly equal to the cost counts as enough.
        if (credit < cost){
            showbuyDialog();
        }else{
            showbuyDialog2();
        }
    }

    private void showbuyDialog() {
        // Re-reads the stored credits for the message instead of using the value that was checked,
        // then puts that number and the cost in place of the Credit and cost placeholders in the
        // template text.
        long credit = getSharedPreferences("ShareLoginTag", 0).getLong("Integration", 0);
        rechangeCreditDialog = DialogUtils.showbuyDialog(this,getString(R.string.lamp_introduec_text4)
                        .replace("Credit","" + credit).replace("cost","" + cost),
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(LampIntroduceActivity.this,IntegrationActivity.class);
                        intent.putExtra("isCloseAfterIntegrate",true);
                        // Opened for a result under PAY_BACK, whose handler closes this dialog and
                        // re-runs the credit check.
                        startActivityForResult(intent,PAY_BACK);
                        overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                    }
                },new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        rechangeCreditDialog.dismiss();
                    }
                });
    }

    void showbuyDialog2() {

        // Purchase confirmation dialog with three buttons: confirm, recharge and close; its text
        // is filled the same way as in showbuyDialog.
        long credit = getSharedPreferences("ShareLoginTag", 0).getLong("Integration", 0);
        rechangeCreditDialog2 = DialogUtils.showbuyDialog2(this,getString(R.string.lamp_introduec_text5)
                        .replace("Credit","" + credit).replace("cost","" + cost),new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The confirm button checks login again and then network access before any
                        // request is queued.
                        if (UserUtils.isLanded(LampIntroduceActivity.this)){
                            if (CheckNet.isNetworkConnected(LampIntroduceActivity.this)) {
                                // While a request is in flight, further taps do nothing.
                                if (isCheckRun) {
                                    return;
                                }
                                setProgressVisibility(View.VISIBLE);
                                // The flag must be set before the task is queued, because payRun's
                                // loop exits at once when the flag is false.
                                isCheckRun = true;
                                ThreadPoolManager.getsInstance().execute(payRun);
                            } else {
                                CheckNet.showOpenNetwork(LampIntroduceActivity.this);
                            }
                        }else{
                            UserUtils.startChooseLanding(LampIntroduceActivity.this);
                        }

                    }
                },new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // 去充值积分
                        rechangeCreditDialog2.dismiss();
                        // This recharge screen is not opened for a result; the flag makes onResume
                        // reopen this dialog when the user returns.
                        isGetCredit = true;
                        Intent intent = new Intent();
                        intent.setClass(LampIntroduceActivity.this,IntegrationActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
                    }

                },new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        rechangeCreditDialog2.dismiss();
                    }
                });
    }

    /**
     * 初始化弹框的数据
     */
    private void initVs() {
        // Wires the cancel, confirm and option views of the inflated panel. It shows a footnote
        // stored in preferences when one exists, and writes each option's date span.
        ViewUtls.find(this,R.id.iv_cancel).setOnClickListener(this);
        ViewUtls.find(this,R.id.tv_gongqing).setOnClickListener(this);
        tvOneMonth = (TextView)ViewUtls.find(this,R.id.tv_one_month);
        tvThreeMonth = (TextView)ViewUtls.find(this,R.id.tv_three_month);
        tvdescription = (TextView)ViewUtls.find(this,R.id.tv_description);
        tvSixMonth = (TextView)ViewUtls.find(this,R.id.tv_six_month);
        tvOneYear = (TextView)ViewUtls.find(this,R.id.tv_one_year);
        rlOne = (RelativeLayout)ViewUtls.find(this,R.id.rl_one);
        rLThree = (RelativeLayout)ViewUtls.find(this,R.id.rl_three);
        rlSix = (RelativeLayout)ViewUtls.find(this,R.id.rl_six);
        rlYear = (RelativeLayout)ViewUtls.find(this,R.id.rl_year);
        ivOne = (ImageView)ViewUtls.find(this,R.id.iv_one);
        ivThree = (ImageView)ViewUtls.find(this,R.id.iv_three);
        ivSix = (ImageView)ViewUtls.find(this,R.id.iv_six);
        ivYear = (ImageView)ViewUtls.find(this,R.id.iv_year);
        rlOne.setOnClickListener(this);
        rLThree.setOnClickListener(this);
        rlSix.setOnClickListener(this);
        rlYear.setOnClickListener(this);

        String dataStr = SharedPreferencesUtil.getString(this,"LampBottomWord");
        // When the key is missing or empty, the layout's own text stays.
        if (dataStr != null && !dataStr.equals("")){
            tvdescription.setText(dataStr);
        }

        // Stored in the field so that buyData later uses the same start day.
        nowNianYueRiShi = MyDate.getNowNianYueRiShi();
        String startTime = nowNianYueRiShi[0] + "/" + nowNianYueRiShi[1] + "/"+nowNianYueRiShi[2];

        // The second argument is a day offset: 30 - 1 = 29 makes the end day the 30th day,
        // counting today as the first.
        String oneMonthEndYMR = MyDate.getwNianYueRi(nowNianYueRiShi,30-1);
        String oneMonthEnd = initDate(oneMonthEndYMR);
        String str1 = startTime + " - " + oneMonthEnd;
        tvOneMonth.setText(str1);

        String threeMonthEndYMR = MyDate.getwNianYueRi(nowNianYueRiShi,90-1);
        String threeMonthEnd = initDate(threeMonthEndYMR);
        String str2 = startTime + " - " + threeMonthEnd;
        tvThreeMonth.setText(str2);

        // The third option spans 365 days, or 366 when the next calendar year is a leap year,
        // again counting today as day one.
        int year = nowNianYueRiShi[0]+1;
        String sixMonthEndYMR = "";
        if (MyDate.isLeapYear(year)){
            sixMonthEndYMR = MyDate.getwNianYueRi(nowNianYueRiShi,366-1);
        }else{
            sixMonthEndYMR = MyDate.getwNianYueRi(nowNianYueRiShi,365-1);
        }
        String sixMonthEnd = initDate(sixMonthEndYMR);
        String str3 = startTime + " - " + sixMonthEnd;
        tvSixMonth.setText(str3);

        String oneYearEndYMR = "";
        // The fourth option spans 3 × 365 = 1095 days, or 2 × 365 + 366 = 1096 when any of the
        // next three years is a leap year, minus one for today.
        if (MyDate.isLeapYear(nowNianYueRiShi[0]+1) || MyDate.isLeapYear(nowNianYueRiShi[0]+2) || MyDate.isLeapYear(nowNianYueRiShi[0]+3)){
            oneYearEndYMR = MyDate.getwNianYueRi(nowNianYueRiShi,(365*2+366)-1);
        }else{
            oneYearEndYMR = MyDate.getwNianYueRi(nowNianYueRiShi,(365*3)-1);
        }
        String oneYearEnd = initDate(oneYearEndYMR);
        String str4 = startTime + " - " + oneYearEnd;
        tvOneYear.setText(str4);

    }

    /**
     * Takes characters 0–3, 4–5 and 6–7 and joins them with slashes, without parsing them. Input
     * shorter than 8 characters throws StringIndexOutOfBoundsException.
     */
    private String initDate(String endDate){
        // yyyyMMdd -> yyyy/MM/dd
        int index = 4;
        String subStr = endDate.substring(0,index) + "/" + endDate.substring(index,index+2) + "/" + endDate.substring(index+2,index+2+2);
        return subStr;
    }

    /**
     * 设置默认的样式
     */
    public void setDefault() {
        // Only the option clicks call this, and those views exist only after initVs has bound them
        // from the inflated panel.
        rlOne.setBackground(getResources().getDrawable(R.drawable.background02_selector));
        rLThree.setBackground(getResources().getDrawable(R.drawable.background02_selector));
        rlSix.setBackground(getResources().getDrawable(R.drawable.background02_selector));
        rlYear.setBackground(getResources().getDrawable(R.drawable.background02_selector));
        tvOneMonth.setSelected(false);
        tvThreeMonth.setSelected(false);
        tvSixMonth.setSelected(false);
        tvOneYear.setSelected(false);
        ivOne.setBackground(getResources().getDrawable(R.mipmap.gd_goumagx1));
        ivThree.setBackground(getResources().getDrawable(R.mipmap.gd_goumagx1));
        ivSix.setBackground(getResources().getDrawable(R.mipmap.gd_goumagx1));
        ivYear.setBackground(getResources().getDrawable(R.mipmap.gd_goumagx1));
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only OK results are acted on; a canceled return leaves the page as it was.
        if (resultCode == RESULT_OK) { // 判断用户的点击动作，确定或者取消
            if (resultCode == RESULT_OK) { // 用户点击了确定，进行到下一个界面
                switch(requestCode){
                    case OPEN_DETAILS:
                        // Replaces the current lamp with the one the details page returns before
                        // moving on.
                        lampBean = (LampBean)data.getSerializableExtra("lampBean");//传过去的是自己
                        gotoBaseInfo();
                        break;
                    case PAY_BACK:
                        //从充值返回过来的
                        long afterRechargeCredit = -1;
                        if (data != null){
                            afterRechargeCredit = data.getLongExtra("credit",-1);
                        }
                        if (afterRechargeCredit == -1){
                            //如果从充值返回过来没取到帛金值，就取本地
                            SharedPreferences sp = getSharedPreferences("ShareLoginTag",0);
                            afterRechargeCredit = sp.getLong("Integration",0);
                        }

                        // Closes the old insufficient-credit dialog before the check runs again
                        // with the new balance.
                        if (rechangeCreditDialog != null && rechangeCreditDialog.isShowing()){
                            rechangeCreditDialog.dismiss();
                        }
                        showBuyTipDialog(afterRechargeCredit);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("许愿灯-灯详情页");
        MobclickAgent.onResume(this);
        // Reopens the purchase dialog after a recharge started from it, with the stored credit
        // read again.
        if (isGetCredit){
            showbuyDialog2();
            isGetCredit = false;
        }

        //云动灯动
        Animation cloudAnimation = imgCloud1.getAnimation();
        if (cloudAnimation != null){
            if (cloudAnimation.hasEnded()){
                cloudAnimation.start();
            }
        }
        Animation cloudAnimation2 = imgCloud2.getAnimation();
        if (cloudAnimation2 != null){
            if (cloudAnimation2.hasEnded()){
                cloudAnimation2.start();
            }
        }
        SwingAnimation swingAnimation = (SwingAnimation)rlLamp.getAnimation();
        if (swingAnimation != null){
            if (swingAnimation.hasEnded()){
                swingAnimation.start();
            }

        }
        if (animationDrawable != null && !animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }

    @Override
    public void onBackPressed() {
        //返回时先关闭弹出来的框,然后再关闭自己的页面
        if (isVsInflate) {
            // Back first hides the duration panel, then closes the popup, and only a third press
            // leaves the page.
            vs.setVisibility(View.GONE);
            isVsInflate = false;
            return;
        }
        if (popuWindow != null && popuWindow.isShowing()){
            popuWindow.dismiss();
            popuWindow = null;
            return;
        }

        super.onBackPressed();
    }

    private void startBackAnim() {

        rlDes.animate().setDuration(300).alpha(0f).translationY(-30).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                EasyTransition.exit(LampIntroduceActivity.this,800,new DecelerateInterpolator());

            }
        });
        ViewUtls.find(this,R.id.iv_bg1).setVisibility(View.INVISIBLE);
        ViewUtls.find(this,R.id.iv_bg2).setVisibility(View.INVISIBLE);
        ivTiequan.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onPause() {
        // Cancels the started animations and stops the frame animation, so nothing animates while
        // the page is paused; onResume restarts the ones that ended.
        MobclickAgent.onPageEnd("许愿灯-灯详情页");
        MobclickAgent.onPause(this);
        Animation cloudAnimation = imgCloud1.getAnimation();
        if (cloudAnimation!=null && cloudAnimation.hasStarted()){
            cloudAnimation.cancel();
        }
        Animation cloudAnimation2 = imgCloud2.getAnimation();
        if (cloudAnimation2!=null && cloudAnimation2.hasStarted()){
            cloudAnimation2.cancel();
        }
        SwingAnimation swingAnimation = (SwingAnimation)rlLamp.getAnimation();
        if (swingAnimation != null && swingAnimation.hasStarted()){
            swingAnimation.cancel();
        }
        if (animationDrawable != null && animationDrawable.isRunning()){
            animationDrawable.stop();//停播
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clearing the flag first makes a queued payRun skip its request when it starts; cancel
        // then asks the pool to drop the task.
        closeRun();
        ThreadPoolManager.getsInstance().cancel(payRun);
        if (mHandler != null){
            // Drops any pending PAY message, so buyData never runs on a destroyed page.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        Animation cloudAnimation = imgCloud1.getAnimation();
        if (cloudAnimation!=null){
            cloudAnimation.cancel();
        }
        Animation cloudAnimation2 = imgCloud2.getAnimation();
        if (cloudAnimation2!=null){
            cloudAnimation2.cancel();
        }
        SwingAnimation swingAnimation = (SwingAnimation)rlLamp.getAnimation();
        if (swingAnimation != null){
            swingAnimation.cancel();
        }

        if (rechangeCreditDialog != null){
            rechangeCreditDialog = null;
        }
        if (rechangeCreditDialog2 != null){
            rechangeCreditDialog2 = null;
        }

        // Clears the background images set in initView and initOtherViews before the activity is
        // destroyed.
        base_title_layout.setBackground(null);
        rlDes.setBackground(null);
        ivBg1.setImageBitmap(null);
        ivBg1.setImageResource(0);
        ivBg2.setImageBitmap(null);
        ivBg2.setImageResource(0);
        ivDesBg.setImageBitmap(null);
        ivDesBg.setImageResource(0);

        super.onDestroy();
        System.gc();

    }

    private void closeRun() {
        // Clearing the flag is all this does; a request already sent still finishes, and its
        // message is removed in onDestroy.
        if (isCheckRun) {
            isCheckRun = false;
        }

    }

    /**
     * Pool task: while the flag holds, it makes one purchase request with the lamp id and chosen
     * type and posts the reply as a PAY message. It then clears the flag, so the loop body runs at
     * most once each time the task is queued.
     */
    Runnable payRun = new Runnable() {

        @Override
        public void run() {
            while(isCheckRun){
                String result = WebServiceData.getLampChoose(LampIntroduceActivity.this,lampBean.Id,gongDengType);
                Message message = new Message();
                message.what = PAY;
                Bundle bundle = new Bundle();
                bundle.putString("result",result);
                message.setData(bundle);
                // mHandler delivers the message on the main thread, where buyData can update
                // views.
                mHandler.sendMessage(message);
                isCheckRun = false;
            }
        }
    };

    private void sendShare(){

    }
}
