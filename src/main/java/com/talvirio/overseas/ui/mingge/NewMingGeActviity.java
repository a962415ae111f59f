/*
 * Shows the relationship result between two people and then reveals a fuller "star" result when it
 * is unlocked. onCreate reads the Intent extras and avatars in getIntentData, optionally waits for
 * the enter transition, then calls initView and getData. getData starts background requests whose
 * results return through the main-thread handler: DataRun posts what 0 to parseData, which fills
 * the scores, pointer, stars and keywords, and getFateRun posts what 1 to parseFateData, which
 * shows the full result, stores the star type locally and queues UpdateGuiren. Each runnable is
 * gated by its own boolean flag (isRun, isFateRun, isUpdateRun, isAddRun) that lets its loop body
 * run at most once, and onDestroy clears all of them and drops pending messages. initView must run
 * before either parse method, because both write to the views it looks up.
 */
package com.talvirio.overseas.ui.mingge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.FateData;
import com.talvirio.overseas.ben.RenjiBean;
import com.talvirio.overseas.common.BottomDialog;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.EasyTransition;
import com.talvirio.overseas.common.MyScrollView3;
import com.talvirio.overseas.db.RenjiDBManager;
import com.talvirio.overseas.utils.AnimationUtils;
import com.talvirio.overseas.utils.BitmapUtil;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that every view registered in initView with
 * setOnClickListener(this) is routed to onClick and told apart by its view id.
 */
public class NewMingGeActviity extends BaseActivity implements View.OnClickListener {
    /**
     * Keys for the Intent extras read in getIntentData. The USERSTRING and OTHER_USERSTRING values
     * are split on '|', and their second field picks the male or female avatar background.
     */
    public static final String IS_COME_WITH_ANIMATE = "isComeWithAnimate";
    public static final String OTHER_POSITION = "otherPosition";
    public static final String OTHER_USERSTRING = "otherUserString";
    public static final String OTHER_USER_NAME = "otherUserName";
    public static final String UNLOCK = "unLock";
    public static final String USERSTRING = "userString";
    public static final String USER_ID = "userId";
    public static final String USER_NAME = "userName";
    public static final String USER_OTHER_ID = "userOtherId";
    public static final String USER_OTHER_URL = "userOtherUrl";
    public static final String USER_URL = "userUrl";
    private static final int SHARE = 2;

    /**
     * Both user strings are sent unchanged to every web request and are also stored in the
     * FateData built by parseFateData.
     */
    private String userInfo;
    private String otherUserString;
    /**
     * ivBg and relationship_pointer are rotated by setRelationshipPointer. ivShuxing and
     * ivShuxing2 show the element icons chosen by setShuxing.
     */
    private ImageView ivBg, relationship_pointer, ivGuiren, ivUser, ivUser2, ivShuxing, ivShuxing2, ivUserBg, ivUserBg2;
    /**
     * isRun and isFateRun gate the loops of DataRun and getFateRun. isShare becomes true once the
     * full result arrives and stops the scroll listener from moving flContent. isonClick is set by
     * a tvTell click and reset in onResume.
     */
    private boolean isRun = false, isFateRun = false, isShare = false , isonClick = false;
    private String name1, name2, MyFate, MyFateDesc, MyFateShortDescn, OtherFate,
            OtherFateDescn, shareImagePath;
    /**
     * Signed relationship value from the server. Its sign chooses the texts and the star image,
     * and its size sets the star count and the pointer angle.
     */
    private int RelationshipInt;
    private MyScrollView3 scrollView;
    /**
     * Scroll offset at the last show or hide of flContent. The listener compares each new offset
     * with it against a 60-pixel threshold.
     */
    private int scrollOldY = 0;
    private RelativeLayout rlContent, rlContent2, ming_jexing_layout01,
            ming_jexing_layout02, ming_jexing_layout03;
    private LinearLayout llContent3, ming_ge_image02_layout, llContent, llsuo, llsuo2, llsuo3;
    private TextView tvSuggestTitle, tvInfluence, tvKeyword, tvSuggest, tvTell, tvTitle, tvUserIcon, tvUserIcon2,
            tvGuiren, tvFindGuiren, tvJixing, tvDes, tvContent, tvDesSky, tvDesMan, tvDesLand, tvType, tvYear_Title,
            tvYear_Title2, tvMonthTitle, tvMonthTitle2, tvDayScore, tvDayScore2, tvMonthScore, tvMonthScore2, tvYearScore, tvYearScore2,ming_ge_title02;
    private View line, line1, line2, line4, line5, line6, line7, line8, line9;
    private FrameLayout flContent, flShare;
    /**
     * True while flContent is hidden by the scroll listener, so a second hide animation is not
     * started while the first is still running.
     */
    private boolean isViewGONE = false;
    private BottomDialog bottomDialog = null;
    private int userId, otherUserId;
    /**
     * Set to true only when the enter transition ends, just before initView and getData run in
     * that path.
     */
    private boolean finishEnter;
    private String[] userName;
    private String[] otherUserName;

    /**
     * Share title, text and URL, filled from the relationship response in parseData.
     */
    String shareTitle, shareBitmapPath, shareText, shareUrl;

    /**
     * Defaults to true when the extra is absent, so the enter transition plays unless a caller
     * sets it to false.
     */
    private boolean isComeWithAnimate = true;

    private String userUrl, otherUserUrl;
    /**
     * Avatar options: the same placeholder is shown while loading, for an empty URI and on
     * failure. Images are cached in memory and on disk, and a corner radius of 360 renders them as
     * circles.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.renji_renji_txmale2)
            .showImageForEmptyUri(R.mipmap.renji_renji_txmale2)
            .showImageOnFail(R.mipmap.renji_renji_txmale2).cacheInMemory(true)
            .cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(360))
            .build();//圆形图片
    /**
     * From the UNLOCK extra. Together with otherPosition.unLock it decides whether parseData goes
     * on to request the full result.
     */
    private boolean unlock;

    /**
     * Set when the pair comes from a saved relation. In that case the star type is written to the
     * local database and to the server. When it is null, the ids come from the Intent and the pair
     * is recorded on the server in getData.
     */
    private RenjiBean otherPosition = null;

    /**
     * Message code for the result of UpdateGuiren. It differs from the codes 0, 1 and 2 so the
     * handler can tell the messages apart.
     */
    private static final int UPDATE_GUIREN = 0X00000003;

    /**
     * Member id read in onCreate and used as the key when renjiDBManager.updateData stores the
     * star type.
     */
    private String MemberId = "";

    /**
     * Kept in a field so that onDestroy can cancel it in the thread pool.
     */
    UpdateGuiren updateRun = null;

    private static final int MEMBER_ADD = 0X00000004;

    /**
     * Built on the thread that creates the activity, so every callback runs on the UI thread.
     * Background runnables put their response under the "result" key of the message bundle.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Code 0 comes from DataRun with the basic relationship data. Code 1 comes from
                // getFateRun with the full star result.
                case 0:
                    String result = msg.getData().getString("result");
                    parseData(result);
                    break;
                case 1:
                    String parsData = msg.getData().getString("result");
                    parseFateData(parsData);
                    break;
                case 2:
                    setProgressVisibility(View.GONE);
                    break;
                // The response body is ignored here. A finished update only marks the chooser list
                // to reload when it is shown again.
                case UPDATE_GUIREN:
                    MinggeChooseActivity.isNeedRefresh = true;
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * 解析数据
     */
    void parseData(String result) {
        // A null or empty response means the request gave nothing back. The progress indicator is
        // hidden and every view keeps its current state.
        if (result == null || result.equals("")) {
            setProgressVisibility(View.GONE);
            return;
        }

        try {
            JSONObject myJsonObject = new JSONObject(result);

            // The practice fields are read in the same way in parseFateData and passed on to
            // UserUtils.setPractice.
            int userPractice = myJsonObject.optInt("UserPractice");
            String practiceLevel = myJsonObject.optString("PracticeLevel");
            String practiceLevel2 = myJsonObject.optString("PracticeLevel2");
            boolean isUpgrade = myJsonObject.optBoolean("IsUpgrade");
            UserUtils.setPractice(this, userPractice, practiceLevel,
                    practiceLevel2, isUpgrade, "NewMingGeActivity");

            MyFate = myJsonObject.optString("MyFate");
            MyFateDesc = myJsonObject.optString("MyFateDesc");
            // Each tab in the description becomes three tabs, which widens its indents. For
            // example, "\tA" becomes "\t\t\tA".
            MyFateDesc = MyFateDesc.replaceAll("\t", "\t\t\t");
            MyFateShortDescn = myJsonObject.optString("MyFateShortDescn");
            OtherFate = myJsonObject.optString("OtherFate");
            OtherFateDescn = myJsonObject.optString("OtherFateDescn");
            // Prepends eight spaces so the other person's description starts with an indent.
            OtherFateDescn="        "+OtherFateDescn;
            shareUrl = myJsonObject.optString("ShareUrl");
            shareTitle = myJsonObject.optString("ShareTitle");
            shareText = myJsonObject.optString("ShareDescn");

            // optInt returns 0 when the key is missing, so a missing value takes the non-negative
            // branch and also hides ivBg below.
            RelationshipInt = myJsonObject.optInt("RelationshipInt");
            // A negative value shows the suggestion section and displays the size of the value.
            // For example, -3 shows text3 followed by " 3".
            if (RelationshipInt < 0) {
                tvSuggest.setVisibility(View.VISIBLE);
                tvSuggestTitle.setVisibility(View.VISIBLE);
                tvType.setText(getString(R.string.mingge_result_text1));
                tvInfluence.setText(getString(R.string.mingge_result_text3) + " " + Math.abs(RelationshipInt));
            } else {
                tvSuggest.setVisibility(View.GONE);
                tvSuggestTitle.setVisibility(View.GONE);
                tvType.setText(getString(R.string.mingge_result_text2));
                tvInfluence.setText(getString(R.string.mingge_result_text4) + " " + RelationshipInt);
            }
            if (RelationshipInt != 0) {
                // postDelayed runs the rotation on the UI thread 500 ms later, after the views are
                // laid out. A value of exactly 0 skips the animation and hides the background.
                ivBg.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        ivBg.setVisibility(View.VISIBLE);
                        // ivBg gets offset 0 when negative and 36 when positive, and the pointer
                        // always gets 18. For a value of 2, ivBg turns to 36 degrees and the
                        // pointer to 54. For -2, ivBg turns to -72 and the pointer to -54.
                        if (RelationshipInt < 0) {
                            setRelationshipPointer(ivBg, 0);
                        } else {
                            setRelationshipPointer(ivBg, 36);
                        }
                        setRelationshipPointer(relationship_pointer, 18);
                    }
                }, 500);
            } else {
                ivBg.setVisibility(View.GONE);
            }

            int myDayLuck = myJsonObject.optInt("MyDayLuck");
            int myMonthLuck = myJsonObject.optInt("MyMonthLuck");
            int myYearLuck = myJsonObject.optInt("MyYearLuck");
            int otherDayLuck = myJsonObject.optInt("OtherDayLuck");
            int otherMonthLuck = myJsonObject.optInt("OtherMonthLuck");
            int otherYearLuck = myJsonObject.optInt("OtherYearLuck");
            // Each score is shown as the number followed by the Score string, and setRightDrawable
            // adds the icon only for scores above 60.
            tvDayScore.setText(myDayLuck + getString(R.string.Score));
            setRightDrawable(tvDayScore, myDayLuck);
            tvMonthScore.setText(myMonthLuck + getString(R.string.Score));
            setRightDrawable(tvMonthScore, myMonthLuck);
            tvYearScore.setText(myYearLuck + getString(R.string.Score));
            setRightDrawable(tvYearScore, myYearLuck);
            tvDayScore2.setText(otherDayLuck + getString(R.string.Score));
            setRightDrawable(tvDayScore2, otherDayLuck);
            tvMonthScore2.setText(otherMonthLuck + getString(R.string.Score));
            setRightDrawable(tvMonthScore2, otherMonthLuck);
            tvYearScore2.setText(otherYearLuck + getString(R.string.Score));
            setRightDrawable(tvYearScore2, otherYearLuck);
            // setShuxing builds a new drawable on each call. It returns null when the fate text
            // contains none of the five element strings, and in that case the icon is left
            // unchanged.
            if (setShuxing(MyFate) != null)
                ivShuxing.setImageDrawable(setShuxing(MyFate));

            if (setShuxing(OtherFate) != null)
                ivShuxing2.setImageDrawable(setShuxing(OtherFate));

            // Rebuilds the star row from the same signed value that chose the texts above.
            setStarViewLayout(RelationshipInt);

            String key = myJsonObject.optString("Key");

            String badKey = myJsonObject.optString("BadKey");

            String relationshipSlogan = myJsonObject
                    .optString("RelationshipSlogan");
            // Shown in the form "slogan | key badKey". Missing keys become empty strings, because
            // optString returns "" for them.
            tvKeyword.setText(relationshipSlogan + " | " + key + " " + badKey);

            String keyDescn = myJsonObject.optString("KeyDescn");
            String o = keyDescn;
            // The preview is capped at 42 characters, and "..." is added even when the text is
            // shorter. For example, a 50-character description shows its first 42 characters plus
            // "...". parseFateData later replaces it with the full text.
            if (keyDescn.length() > 42)
                o = keyDescn.substring(0, 42);
            tvDes.setText("    " + o + "...");

            // When unlocked, Constant.mingGeShare is set to 2 and the full result is requested,
            // and the progress indicator stays visible until parseFateData hides it. Otherwise the
            // indicator is hidden now.
            if ((otherPosition != null && otherPosition.unLock) || unlock){
                Constant.mingGeShare = 2;
                getFateRelation();
            }else{
                setProgressVisibility(View.GONE);
            }


            scrollView.scrollBy(0, 0);

        } catch (Exception e) {
            e.printStackTrace();
            setProgressVisibility(View.GONE);
        }
    }

    /**
     * Only a score above 60 gets the icon, with 4 px padding. For example, 61 gets it and 60 does
     * not. There is no else branch, so an icon set earlier on the same view is not removed.
     */
    private void setRightDrawable(TextView textView, int score) {
        if (score > 60) {
            Drawable drawable = getResources().getDrawable(R.mipmap.rjym_ying);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
            textView.setCompoundDrawablePadding(4);
        }
    }

    /**
     * The five element strings are checked in a fixed order and the first one contained in the
     * text wins. A text that contains two of them gets the icon of the earlier one.
     */
    private Drawable setShuxing(String MyFate) {
        if (MyFate != null && !"".equals(MyFate)) {
            if (MyFate.contains(getString(R.string.company_result_text4))) {
                return getResources().getDrawable(R.mipmap.five_shu_xing1);
            } else if (MyFate.contains(getString(R.string.company_result_text5))) {
                return getResources().getDrawable(R.mipmap.five_shu_xing2);
            } else if (MyFate.contains(getString(R.string.company_result_text6))) {
                return getResources().getDrawable(R.mipmap.five_shu_xing3);
            } else if (MyFate.contains(getString(R.string.company_result_text7))) {
                return getResources().getDrawable(R.mipmap.five_shu_xing4);
            } else if (MyFate.contains(getString(R.string.company_result_text8))) {
                return getResources().getDrawable(R.mipmap.five_shu_xing5);
            }
        }
        return null;
    }

    void parseFateData(String result) {
        // Same guard as in parseData: no response leaves the view unchanged apart from hiding the
        // progress indicator.
        if (result == null || result.equals("")) {
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            // Set before the views below hide flContent, so the scroll listener cannot bring the
            // bottom bar back.
            isShare = true;
            MobclickAgent.onEvent(this, "MingGe_CompleteOpen");

            JSONObject myJsonObject = new JSONObject(result);
            int userPractice = myJsonObject.optInt("UserPractice");
            String practiceLevel = myJsonObject.optString("PracticeLevel");
            String practiceLevel2 = myJsonObject.optString("PracticeLevel2");
            boolean isUpgrade = myJsonObject.optBoolean("IsUpgrade");
            UserUtils.setPractice(this, userPractice, practiceLevel,
                    practiceLevel2, isUpgrade, "NewMingGeActivity");

            FateData fateData = new FateData();
            fateData.setUserString(userInfo);
            fateData.setOtherUserString(otherUserString);
            fateData.setJsonData(result);
            fateData.setIsGueiRn(0);
            fateData.setIsRelationship(0);

            fateData.setIsRelationship(1);
            fateData.setIsGueiRn(1);

            // The full description replaces the 42-character preview written by parseData.
            String keyDescn = myJsonObject.optString("KeyDescn");
            tvDes.setText("    " + keyDescn);
            ivGuiren.setVisibility(View.VISIBLE);
            // With the full result shown, the lock overlays, the locked sections, the share bar
            // and their dividers are hidden, and the content gets 20 px of bottom padding.
            ming_jexing_layout01.setVisibility(View.GONE);
            ming_jexing_layout02.setVisibility(View.GONE);
            ming_jexing_layout03.setVisibility(View.GONE);
            llsuo.setVisibility(View.GONE);
            llsuo2.setVisibility(View.GONE);
            llsuo3.setVisibility(View.GONE);
            flContent.setVisibility(View.GONE);
            flShare.setVisibility(View.GONE);
            line8.setVisibility(View.GONE);
            line9.setVisibility(View.GONE);
            llContent.setPadding(0, 0, 0, 20);

            String jexing = myJsonObject.optString("JiXing");
            String jexingDescn = myJsonObject.optString("JiXingDescn");
            // The star type is sent to the server only for a saved relation and only when a
            // network is present. isUpdateRun is set before the task is queued so that its loop
            // body runs.
            if (otherPosition != null) {
                if (CheckNet.isNetworkConnected(this)) {
                    isUpdateRun = true;
                    updateRun = new UpdateGuiren(otherPosition, jexing);
                    ThreadPoolManager.getsInstance().execute(updateRun);
                }
            }
            // For a non-empty star, the content reads as name2 in quotes, coloured #f0454d,
            // followed by the trimmed star description.
            if (jexing != null && !jexing.equals("")) {
                tvContent.setText("“");
                SpannableString mSpannableString = new SpannableString(name2);
                mSpannableString.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#f0454d")), 0,
                        mSpannableString.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvContent.append(mSpannableString);

                tvContent.append("”");
                tvContent.append(jexingDescn.trim());
                tvGuiren.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                tvTell.setVisibility(View.VISIBLE);
                tvFindGuiren.setVisibility(View.VISIBLE);
                tvGuiren.setText(jexing);
                // One database manager serves all three branches and is closed after them. If
                // jexing matches none of the three strings, the image, the tvJixing text and the
                // stored type are all left unchanged.
                RenjiDBManager renjiDBManager = new RenjiDBManager(this);
                // Each of the three star strings maps to its own background image, its own
                // tvJixing text and its own type string stored for the saved relation.
                if (jexing.equals(getString(R.string.mingge_result_text16))) {
                    ivGuiren.setBackgroundDrawable(getResources().getDrawable(
                            R.mipmap.jixing_tian2));
                    tvJixing.setText(getString(R.string.mingge_result_text17));

                    if (otherPosition != null) {
                        otherPosition.type = getString(R.string.mingge_result_text18);
                        renjiDBManager.updateData(MemberId, otherPosition);
                    }

                } else if (jexing.equals(getString(R.string.mingge_result_text19))) {
                    ivGuiren.setBackgroundDrawable(getResources().getDrawable(
                            R.mipmap.jixing_di2));
                    tvJixing.setText(getString(R.string.mingge_result_text20));

                    if (otherPosition != null) {
                        otherPosition.type = getString(R.string.mingge_result_text21);
                        renjiDBManager.updateData(MemberId, otherPosition);
                    }

                } else if (getString(R.string.mingge_result_text22).equals(jexing)) {
                    ivGuiren.setBackgroundDrawable(getResources().getDrawable(
                            R.mipmap.jixing_ren2));
                    tvJixing.setText(getString(R.string.mingge_result_text23));

                    if (otherPosition != null) {
                        otherPosition.type = getString(R.string.mingge_result_text24);
                        renjiDBManager.updateData(MemberId, otherPosition);
                    }
                }
                renjiDBManager.closeDb();
            } else {
                // With no star, the "find" link stays visible. The content reads as text26 and
                // "，", then name2 coloured #fb8581, then text27.
                tvGuiren.setVisibility(View.GONE);
                tvTell.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                tvFindGuiren.setVisibility(View.VISIBLE);
                ivGuiren.setBackgroundDrawable(getResources().getDrawable(
                        R.mipmap.jixing_wuguiren));
                tvJixing.setText(getString(R.string.mingge_result_text25));
                tvContent.setText(getString(R.string.mingge_result_text26) + "，");
                SpannableString mSpannableString = new SpannableString(name2);
                mSpannableString.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#fb8581")), 0,
                        mSpannableString.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvContent.append(mSpannableString);
                tvContent.append(getString(R.string.mingge_result_text27));
            }

            // When unlocked, the scroll position is kept. Otherwise the view scrolls so that
            // ming_ge_title02 sits 80 dp below the top of the screen. For example, a title at
            // screen y=1200 on a density-3 device gives 1200 - 240 = 960 px.
            if ((otherPosition != null && otherPosition.unLock) || unlock){
                scrollView.scrollBy(0, 0);
            }else{
                int[] location = new int[2];
                ming_ge_title02.getLocationOnScreen(location);
                scrollView.scrollBy(0, location[1] - UnitConverterUtils.dip2px(this, 80));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after both the normal path and the error path, so the progress indicator is always
        // hidden once a full result has been handled.
        setProgressVisibility(View.GONE);
    }

    /**
     * Set in onCreate.
     */
    private LayoutInflater mLayoutInflater;

    /*
     * 初始化
     */
    private void initView() {

        // Hides the edit button and registers this activity as the click handler for the share and
        // return views.
        ViewUtls.find(this, R.id.activity_edit01).setVisibility(View.GONE);
        ImageView activityShare = (ImageView) ViewUtls.find(this, R.id.activity_share);
        activityShare.setOnClickListener(this);
        ViewUtls.find(this, R.id.iv_share).setOnClickListener(this);
        ViewUtls.find(this, R.id.activity_return01).setOnClickListener(this);
        tvTitle = (TextView) ViewUtls.find(this, R.id.tv_title);
        rlContent = (RelativeLayout) ViewUtls.find(this, R.id.rl_content);
        rlContent2 = (RelativeLayout) ViewUtls.find(this, R.id.rl_content2);
        llContent3 = (LinearLayout) ViewUtls.find(this, R.id.ll_content3);
        tvInfluence = (TextView) ViewUtls.find(this, R.id.tv_influence);
        tvKeyword = (TextView) ViewUtls.find(this, R.id.tv_keyword);
        tvSuggestTitle = (TextView) ViewUtls.find(this, R.id.tv_suggest_title);
        tvSuggest = (TextView) ViewUtls.find(this, R.id.tv_suggest);
        ming_ge_title02= (TextView) ViewUtls.find(this, R.id.ming_ge_title02);
        relationship_pointer = (ImageView) ViewUtls.find(this, R.id.relationship_pointer);
        ivGuiren = (ImageView) ViewUtls.find(this, R.id.iv_guiren);
        tvGuiren = (TextView) ViewUtls.find(this, R.id.tv_guiren);
        tvFindGuiren = (TextView) ViewUtls.find(this, R.id.tv_find_guiren);
        scrollView = (MyScrollView3) ViewUtls.find(this, R.id.scroll_view);
        tvFindGuiren.setOnClickListener(this);
        line = ViewUtls.find(this, R.id.line);
        line1 = ViewUtls.find(this, R.id.line1);
        line2 = ViewUtls.find(this, R.id.line2);
        line4 = ViewUtls.find(this, R.id.line4);
        line5 = ViewUtls.find(this, R.id.line5);
        line6 = ViewUtls.find(this, R.id.line6);
        line7 = ViewUtls.find(this, R.id.line7);
        line8 = ViewUtls.find(this, R.id.line8);
        line9 = ViewUtls.find(this, R.id.line9);
        tvTell = (TextView) ViewUtls.find(this, R.id.tv_tell);
        tvTell.setOnClickListener(this);
        flContent = (FrameLayout) ViewUtls.find(this, R.id.fl_content);
        tvJixing = (TextView) ViewUtls.find(this, R.id.tv_jixing);
        tvDes = (TextView) ViewUtls.find(this, R.id.tv_des);
        tvContent = (TextView) ViewUtls.find(this, R.id.tv_content);
        llContent = (LinearLayout) ViewUtls.find(this, R.id.ll_content);

        ming_jexing_layout01 = (RelativeLayout) ViewUtls.find(this, R.id.ming_jexing_layout01);
        ming_jexing_layout02 = (RelativeLayout) ViewUtls.find(this, R.id.ming_jexing_layout02);
        ming_jexing_layout03 = (RelativeLayout) ViewUtls.find(this, R.id.ming_jexing_layout03);
        ming_ge_image02_layout = (LinearLayout) ViewUtls.find(this, R.id.ming_ge_image02_layout);

        tvDesSky = (TextView) ViewUtls.find(this, R.id.tv_des_sky);
        tvDesMan = (TextView) ViewUtls.find(this, R.id.tv_des_man);
        tvDesLand = (TextView) ViewUtls.find(this, R.id.tv_des_land);

        ivBg = (ImageView) ViewUtls.find(this, R.id.iv_bg);
        tvType = (TextView) ViewUtls.find(this, R.id.tv_type);

        llsuo = (LinearLayout) ViewUtls.find(this, R.id.ll_suo);
        llsuo2 = (LinearLayout) ViewUtls.find(this, R.id.ll_suo2);
        llsuo3 = (LinearLayout) ViewUtls.find(this, R.id.ll_suo3);

        flShare = (FrameLayout) ViewUtls.find(this, R.id.fl_share);

        ivShuxing = (ImageView) ViewUtls.find(this, R.id.iv_shuxing);
        ivShuxing2 = (ImageView) ViewUtls.find(this, R.id.iv_shuxing2);
        tvDayScore = (TextView) ViewUtls.find(this, R.id.tv_day_score);
        tvDayScore2 = (TextView) ViewUtls.find(this, R.id.tv_day_score2);
        tvMonthTitle = (TextView) ViewUtls.find(this, R.id.tv_month_title);
        tvMonthTitle2 = (TextView) ViewUtls.find(this, R.id.tv_month_title2);
        tvMonthScore = (TextView) ViewUtls.find(this, R.id.tv_month_score);
        tvMonthScore2 = (TextView) ViewUtls.find(this, R.id.tv_month_score2);
        tvYear_Title = (TextView) ViewUtls.find(this, R.id.tv_year_title);
        tvYear_Title2 = (TextView) ViewUtls.find(this, R.id.tv_year_title2);
        tvYearScore = (TextView) ViewUtls.find(this, R.id.tv_year_score);
        tvYearScore2 = (TextView) ViewUtls.find(this, R.id.tv_year_score2);
        // Year and month titles come from the device's current date. Calendar.MONTH starts at
        // zero, so January is shown as 0 + 1 = 1.
        Calendar mCalendar = Calendar.getInstance();
        tvYear_Title.setText(mCalendar.get(Calendar.YEAR) + getString(R.string.mingge_result_text6));
        tvYear_Title2.setText(mCalendar.get(Calendar.YEAR) + getString(R.string.mingge_result_text6));
        tvMonthTitle.setText((mCalendar.get(Calendar.MONTH) + 1) + getString(R.string.mingge_result_text7));
        tvMonthTitle2.setText((mCalendar.get(Calendar.MONTH) + 1) + getString(R.string.mingge_result_text7));

        View tv_share = ViewUtls.find(this, R.id.tv_share);
        tv_share.setOnClickListener(this);

        ViewUtls.find(this, R.id.ming_ge_guRun_look_name).setOnClickListener(this);

        // Uses name2 and name1, so getIntentData must already have run, which onCreate guarantees.
        tvTitle.setText(name2 + " " + getString(R.string.mingge_result_text8) + " " + name1 + " " + getString(R.string.mingge_result_text9));
        tvDesSky.setText(getString(R.string.mingge_result_text10));
        // Each of the three description lines is built the same way: plain text, then a phrase
        // coloured #f0454d, then "!".
        SpannableString mSpannableString = new SpannableString(getString(R.string.mingge_result_text11));
        mSpannableString.setSpan(new ForegroundColorSpan(
                        Color.parseColor("#f0454d")), 0, mSpannableString.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDesSky.append(mSpannableString);
        tvDesSky.append("!");

        tvDesMan.setText(getString(R.string.mingge_result_text12));
        mSpannableString = new SpannableString(getString(R.string.mingge_result_text13));
        mSpannableString.setSpan(new ForegroundColorSpan(
                        Color.parseColor("#f0454d")), 0, mSpannableString.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDesMan.append(mSpannableString);
        tvDesMan.append("!");

        tvDesLand.setText(getString(R.string.mingge_result_text14));
        mSpannableString = new SpannableString(getString(R.string.mingge_result_text15));
        mSpannableString.setSpan(new ForegroundColorSpan(
                        Color.parseColor("#f0454d")), 0, mSpannableString.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDesLand.append(mSpannableString);
        tvDesLand.append("!");

        // Decodes the bundled share icon, saves it under a fixed file name through BitmapUtil, and
        // keeps the returned path.
        shareImagePath = BitmapUtil.saveShareBitmapToBitmap(
                this,
                BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ming_ge_share_icon), "fate_share_icon.jpg");

        // While isShare is false, scrolling down more than 60 px since the last change hides
        // flContent, and scrolling up more than 60 px or reaching the top shows it. For example,
        // with scrollOldY at 0, oldt=70 hides the bar and stores 70; a later oldt=5 gives -65 and
        // shows it again.
        scrollView.setScrollViewListener(new MyScrollView3.ScrollViewListener() {

            @Override
            public void onScrollChanged(MyScrollView3 scrollView, int l, int t,
                                        int oldl, int oldt) {
                if (!isShare) {
                    if (oldt - scrollOldY > 60) {
                        scrollOldY = oldt;
                        if (flContent.getVisibility() == View.VISIBLE) {
                            if (!isViewGONE) {
                                isViewGONE = true;
                                AnimationUtils.HideBottonAnimation(flContent);
                            }
                        }
                    } else if (oldt - scrollOldY < -60 || t == 0) {
                        scrollOldY = oldt;
                        if (flContent.getVisibility() == View.GONE) {
                            isViewGONE = false;
                            AnimationUtils.showViewAnimation(flContent);
                        }
                    }
                }
            }

            @Override
            public void onScrollBotton(boolean istrue) {
                if (istrue && flContent.getVisibility() == View.GONE && !isShare) {
                    isViewGONE = false;
                    AnimationUtils.showViewAnimation(flContent);
                }
            }
        });

        // Sets up the locked layout, with every section, lock overlay and divider visible.
        // parseFateData hides some of them once the full result arrives.
        llContent.setBackgroundColor(Color.WHITE);
        tvTitle.setVisibility(View.VISIBLE);
        rlContent.setVisibility(View.VISIBLE);
        rlContent2.setVisibility(View.VISIBLE);
        llContent3.setVisibility(View.VISIBLE);
        ming_ge_title02.setVisibility(View.VISIBLE);
        tvDes.setVisibility(View.VISIBLE);
        llsuo.setVisibility(View.VISIBLE);
        llsuo2.setVisibility(View.VISIBLE);
        llsuo3.setVisibility(View.VISIBLE);
        flShare.setVisibility(View.VISIBLE);
        tvJixing.setVisibility(View.VISIBLE);
        tvContent.setVisibility(View.VISIBLE);
        ming_jexing_layout01.setVisibility(View.VISIBLE);
        ming_jexing_layout02.setVisibility(View.VISIBLE);
        ming_jexing_layout03.setVisibility(View.VISIBLE);
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.VISIBLE);
        line4.setVisibility(View.VISIBLE);
        line5.setVisibility(View.VISIBLE);
        line6.setVisibility(View.VISIBLE);
        line7.setVisibility(View.VISIBLE);
        line8.setVisibility(View.VISIBLE);
        line9.setVisibility(View.VISIBLE);
        ViewUtls.find(this, R.id.ll_shuxing).setVisibility(View.VISIBLE);

    }

    /**
     * Gates memberAddRun. It is set in sendMemberRelationshipDetailAdd and cleared after one pass
     * or in onDestroy.
     */
    private boolean isAddRun = false;
    /**
     * Records the pair on the server with the ids and user strings, then posts the response under
     * MEMBER_ADD. The handler's switch has no case for that code, so it reaches the default
     * branch.
     */
    Runnable memberAddRun = new Runnable() {

        @Override
        public void run() {
            while (isAddRun) {
                String result = SharedWebServerData
                        .memberRelationshipDetailAdd(NewMingGeActviity.this, userId, otherUserId, userInfo, otherUserString);

                Message message = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("result", result);
                message.setData(bundle);
                message.what = MEMBER_ADD;
                handler.sendMessage(message);
                isAddRun = false;
            }
        }
    };


    /**
     * Gates the loop in UpdateGuiren. It is set in parseFateData just before the task is queued.
     */
    boolean isUpdateRun = false;

    /**
     * Sends the saved relation and its star type to the server and posts the response as
     * UPDATE_GUIREN.
     */
    class UpdateGuiren implements Runnable {

        private RenjiBean bean;

        private String type;

        UpdateGuiren(RenjiBean bean, String type) {
            this.type = type;
            this.bean = bean;
        }

        @Override
        public void run() {
            while (isUpdateRun) {

                // Errors are caught inside the loop, so the flag below is still cleared and the
                // loop ends after a single attempt.
                try {
                    String result = SharedWebServerData.memberRelationshipUpdateGuiren(NewMingGeActviity.this, bean, type);
                    Message message = handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("result", result);
                    message.what = UPDATE_GUIREN;
                    message.setData(bundle);
                    handler.sendMessage(message);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                isUpdateRun = false;
            }
        }
    }

    /**
     * Rotates a view from 0 to RelationshipInt × 36 degrees, moved toward zero by numoffset:
     * subtracted when positive, added otherwise. Values from -1 to 2 animate in 600 ms and all
     * others in 1000 ms. For example, 5 with offset 18 turns to 162 degrees over 1000 ms.
     */
    private void setRelationshipPointer(ImageView iv, int numoffset) {
        int rotatex = RelationshipInt;

        int time = 1000;

        if ((rotatex >= -1 && rotatex < 3)) {
            time = 600;
        }

        float degree = 0;
        if (rotatex > 0) {
            degree = rotatex * 36 - numoffset;
        } else {
            degree = rotatex * 36 + numoffset;
        }

        ObjectAnimator oa = ObjectAnimator.ofFloat(iv, "rotation", 0, degree);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(oa);
        animatorSet.setDuration(time);
        animatorSet.start();

    }

    private void getIntentData() {
        // Reads all extras into fields. The user strings must not be null, because they are split
        // on '|' below.
        isComeWithAnimate = getIntent().getBooleanExtra(IS_COME_WITH_ANIMATE,true);
        otherUserString = getIntent().getStringExtra(OTHER_USERSTRING);
        userInfo = getIntent().getStringExtra(USERSTRING);
        userUrl = getIntent().getStringExtra(USER_URL);
        otherUserUrl = getIntent().getStringExtra(USER_OTHER_URL);
        name1 = getIntent().getStringExtra(USER_NAME);
        name2 = getIntent().getStringExtra(OTHER_USER_NAME);
        unlock = getIntent().getBooleanExtra(UNLOCK, false);

        otherPosition = (RenjiBean) getIntent().getSerializableExtra(OTHER_POSITION);
        // The ids are read only for a pair with no saved relation, and they default to -1 when
        // absent.
        if (otherPosition == null) {
            userId = getIntent().getIntExtra(USER_ID, -1);
            otherUserId = getIntent().getIntExtra(USER_OTHER_ID, -1);
        }
        ivUser = (ImageView) ViewUtls.find(this, R.id.user_icon);
        ivUser2 = (ImageView) ViewUtls.find(this, R.id.user_icon2);
        tvUserIcon = (TextView) ViewUtls.find(this, R.id.tv_user_icon);
        tvUserIcon2 = (TextView) ViewUtls.find(this, R.id.tv_user_icon2);
        ivUserBg = (ImageView) ViewUtls.find(this, R.id.user_iconbg);
        ivUserBg2 = (ImageView) ViewUtls.find(this, R.id.user_iconbg2);

        if (userUrl != null && !"".equals(userUrl)) {
            if (userUrl.startsWith("http://") || userUrl.startsWith("https://")) {
                ImageLoader.getInstance().displayImage(userUrl, ivUser, options);
            } else {
                ImageLoader.getInstance().displayImage("file://" + userUrl, ivUser, options);
            }
        } else {
            ImageLoader.getInstance().displayImage("drawable://353240174", ivUser, options);
        }
        if (otherUserUrl != null && !"".equals(otherUserUrl)) {
            if (otherUserUrl.startsWith("http://") || otherUserUrl.startsWith("https://")) {
                ImageLoader.getInstance().displayImage(otherUserUrl, ivUser2, options);
            } else {
                ImageLoader.getInstance().displayImage("file://" + otherUserUrl, ivUser2, options);
            }
        } else {
            ImageLoader.getInstance().displayImage("drawable://353240174", ivUser2, options);
        }
        // The pipe is escaped because split takes a regular expression. Each string needs at least
        // two fields, because index 1 is read next.
        userName = userInfo.split("\\|");
        otherUserName = otherUserString.split("\\|");
        tvUserIcon.setText(name1);
        tvUserIcon2.setText(name2);
        // Only an exact match with the male string gets the male backgrounds. Any other value,
        // including an empty one, gets the female backgrounds.
        if (getString(R.string.male1).equals(userName[1])) {
            tvUserIcon.setBackground(getResources().getDrawable(R.drawable.renji_male));
            ivUserBg.setBackground(getResources().getDrawable(R.mipmap.renji_txmale));
        } else {
            tvUserIcon.setBackground(getResources().getDrawable(R.drawable.renji_female));
            ivUserBg.setBackground(getResources().getDrawable(R.mipmap.renji_txfemale));
        }

        if (getString(R.string.male1).equals(otherUserName[1])) {
            tvUserIcon2.setBackground(getResources().getDrawable(R.drawable.renji_male));
            ivUserBg2.setBackground(getResources().getDrawable(R.mipmap.renji_txmale));
        } else {
            tvUserIcon2.setBackground(getResources().getDrawable(R.drawable.renji_female));
            ivUserBg2.setBackground(getResources().getDrawable(R.mipmap.renji_txfemale));
        }
    }

    // 按关系值添加星星，正值为好星，负值为坏星
    private void setStarViewLayout(int star) {
        // Clearing the row first keeps repeated calls from adding to old stars. The row gets one
        // image per unit of the value, so -3 adds three rjym_xing2 images and 0 adds none.
        ming_ge_image02_layout.removeAllViews();
        if (star > 0) {
            for (int i = 0; i < star; i++) {
                ImageView imView = new ImageView(this);
                imView.setImageResource(R.mipmap.rjym_xing1);
                ming_ge_image02_layout.addView(imView);
            }
        } else
            for (int i = 0; i > star; i--) {
                ImageView imView = new ImageView(this);
                imView.setImageResource(R.mipmap.rjym_xing2);
                ming_ge_image02_layout.addView(imView);
            }

    }

    /**
     * 初始化 配置
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mingge_new);
        MobclickAgent.onEvent(this, "MingGe_OpenActivity");
        setTitleText(getString(R.string.mingge_choose_text6));
        mLayoutInflater = LayoutInflater.from(this);
        // Read before getIntentData, because parseFateData later needs it as the database key.
        MemberId = UserUtils.getMemberId(this);
        getIntentData();
        // Passed to EasyTransition.enter as the start delay: 800 ms on a normal start and 0 when
        // the activity is rebuilt from a saved state.
        long delay = 800;

        // 如果被回收
        if (savedInstanceState != null) {
            delay = 0;
        }else{   
            delay = 800;
        }



        finishEnter = false;

        // With the transition, the progress indicator is hidden while it plays, and the views are
        // bound and the data requested only in onAnimationEnd. Without it, both happen at once.
        if (isComeWithAnimate) {
            setProgressVisibility(View.GONE);
            EasyTransition.enter(this, delay, new DecelerateInterpolator(),
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            finishEnter = true;
                            initView();
                            getData();
                        }
                    });
        }else{
            initView();
            getData();
        }

    }

    private void getData(){
        // The relationship request starts only when both user strings are non-empty. Otherwise a
        // toast is shown.
        if (userInfo != null && !userInfo.equals("") && otherUserString != null
                && !otherUserString.equals("")) {
            setProgressVisibility(View.VISIBLE);
            getDataInfo(userInfo, otherUserString);
        } else {
            ToastUtil.showShortToast(this.getString(R.string.mingge_result_text5));
        }
        // The full-result request is made in both cases, whether or not the relationship request
        // started.
        getFateRelation();

        // A pair with no saved relation is recorded on the server, and the chooser list is marked
        // to reload.
        if (otherPosition == null) {
            sendMemberRelationshipDetailAdd();
            MinggeChooseActivity.isNeedRefresh = true;
        }
    }

    /**
     * A missing network shows the prompt and hides the progress indicator. The runnable is built
     * from the userInfo field, which getData also passes as userString.
     */
    private void getDataInfo(String userString, String otherUserString) {
        if (CheckNet.isNetworkConnected(this)) {
            isRun = true;
            DataRun dataRun = new DataRun(userInfo, otherUserString);
            new Thread(dataRun).start();
        } else {
            CheckNet.showOpenNetwork(this);
            setProgressVisibility(View.GONE);
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Both the "find" link and the return button go back. Every share or lock view logs an
        // analytics event, sets Constant.mingGeShare to 1 and calls sendShare.
        switch (v.getId()) {
            case R.id.tv_find_guiren:

                onBackPressed();

                break;

            case R.id.tv_tell:
                // Logs the event and sets isonClick, which onResume clears again.
                MobclickAgent.onEvent(this, "MingGe_Share04");
                if (!isonClick){
                    isonClick = true;
                }
                break;

            case R.id.iv_share:
            case R.id.activity_share:
            case R.id.tv_share:
            case R.id.ming_ge_guRun_look_name:
            case R.id.ll_suo:
            case R.id.ll_suo2:
            case R.id.ll_suo3:
                MobclickAgent.onEvent(this, "MingGeShare02");
                Constant.mingGeShare = 1;
                sendShare();
                break;

            case R.id.activity_return01:

                onBackPressed();
                break;


            default:
                break;
        }
    }

    private void sendShare() {
    }

    /*
     * 获得结果 查询运势
     * */
    private void getFateRelation() {
        if (CheckNet.isNetworkConnected(this)) {
            isFateRun = true;
            setProgressVisibility(View.VISIBLE);
            getFateRun getfaterun = new getFateRun(userInfo, otherUserString);
            new Thread(getfaterun).start();
        } else {
            CheckNet.showOpenNetwork(this);
        }
    }

    /*
     * 分享成功弹出的框框
     * */
    private void showShareSuccess() {
        // Shows a dialog from the ming_share_dialog layout whose button only closes it.
        final Dialog rec = new Dialog(this, R.style.car_order_dialog);
        View view = getLayoutInflater().inflate(R.layout.ming_share_dialog,
                null);
        Button SureBut = (Button) view.findViewById(R.id.share_but);

        rec.setContentView(view);
        rec.show();
        SureBut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rec.dismiss();
            }
        });
    }

    /*
     * 后台查询吉星结果
     * */
    class getFateRun implements Runnable {
        /**
         * Copies of the strings taken at construction, so the request uses the values that were
         * set when it started.
         */
        private String userString, otherUserString;

        getFateRun(String userString, String otherString) {
            this.userString = userString;
            this.otherUserString = otherString;
        }

        @Override
        public void run() {
            // The body runs once and then clears isFateRun, its own flag, so that DataRun still
            // runs when this call ends first. The result is posted even when it is null or empty,
            // and parseFateData handles that case.
            while (isFateRun) {
                String result = WebServiceData.GetFateRelationshipJiXing(
                        NewMingGeActviity.this, userString, otherUserString);

                Message message = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("result", result);
                message.setData(bundle);
                message.what = 1;
                handler.sendMessage(message);
                isFateRun = false;
            }

        }
    }

    /*
     * 后台查询关系结果
     * */
    class DataRun implements Runnable {
        private String userString, otherUserString;

        DataRun(String userString, String otherString) {
            this.userString = userString;
            this.otherUserString = otherString;
        }

        @Override
        public void run() {
            // Runs once: the result is posted as code 0 and the flag is cleared. Because the flag
            // is checked before the call, clearing it in onDestroy before the thread starts skips
            // the request.
            while (isRun) {
                String result = WebServiceData.GetFateRelationship(
                        NewMingGeActviity.this, userString, otherUserString);

                Message message = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("result", result);
                message.setData(bundle);
                message.what = 0;
                handler.sendMessage(message);
                isRun = false;
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the flags makes any runnable that has not yet started skip its request.
        // Removing all messages keeps the parse methods from touching views after destruction.
        isRun = false;
        isFateRun = false;
        isUpdateRun = false;
        isAddRun = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Resets the shared share state to 0 and cancels the two pooled tasks before the
        // superclass call.
        Constant.mingGeShare = 0;
        ThreadPoolManager.getsInstance().cancel(updateRun);
        ThreadPoolManager.getsInstance().cancel(memberAddRun);

        super.onDestroy();
    }

    private void startWiXenShare(String contentTitle, String contento,
                                 String mWifeUrl, int mType) {
    }

    /*
     * 界面退出的访问
     * */
    @Override
    protected void onPause() {
        super.onPause();
        // Page end and pause are paired with the page start and resume calls in onResume for the
        // same page name.
        MobclickAgent.onPageEnd("人际关系-结果页");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        // Clearing the flag lets a later tvTell click set it again.
        isonClick = false;
        MobclickAgent.onPageStart("人际关系-结果页");
        MobclickAgent.onResume(this);
        super.onResume();

    }

    /**
     * Runs only when a network is present. The flag is set before the task is queued so its loop
     * body runs, and the progress indicator is shown for the request.
     */
    private void sendMemberRelationshipDetailAdd() {
        if (CheckNet.isNetworkConnected(this)) {
            isAddRun = true;
            setProgressVisibility(View.VISIBLE);
            ThreadPoolManager.getsInstance().execute(memberAddRun);
        }
    }
}
