/*
 * Shows a character analysis for the user info string passed in the intent, and gives logged-out
 * users a shortened version with a login bar. onCreate reads that string, registers on EventBus
 * and binds the views. viewInfo then calls setUserContent, which picks the full or truncated
 * layout and calls getData. getData runs GetDataRun on the thread pool, and its reply reaches
 * parseData through the handler as message 2. For a logged-in user whose stored string differs
 * from the incoming one, MemberBaziUpdateByDeviceRun uploads it and its reply is handled as
 * message 1. A login-success event re-runs setUserContent, and onDestroy unregisters and cancels
 * both runnables.
 */
package com.talvirio.overseas.ui.character;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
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
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.MyScrollView3;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.ui.NewBaZiPaiPanActivity;
import com.talvirio.overseas.ui.boat.FortuBoatResult;
import com.talvirio.overseas.utils.AnimationUtils;
import com.talvirio.overseas.utils.BitmapUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.LoginRegist;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class CharacterAnalyze extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the user info string, which is later forwarded to the detail screens
     * under "nameInfo".
     */
    public static final String USER_INFO = "userInfo";

    private MyScrollView3 my_scrollview;

    private ImageView user_icon,wu_xing_icon;
    private TextView character_wuxing,character_mingge,character_keywords,character_disposition,character_career,
            character_wealth,character_love,character_love_open,character_career_open,character_wealth_open;

    private LinearLayout botton_layout1;

    private TextView good_number,good_color,good_position,good_shape;

    private RelativeLayout character_love_layout;

    private RelativeLayout botton_layout,character_love_hide,character_career_hide,character_wealth_hide;
    private Button login_but;

    private String userInfo;

    /**
     * Scroll offset at which the last direction change was recorded; the scroll listener measures
     * movement against it with a 60-unit threshold.
     */
    int scrollOldY = 0;

    /**
     * Resource text searched with indexOf in parseData; the index of the returned WuXing value
     * selects the entry in icons.
     */
    private String WuXingArray;

    /**
     * Kept so onDestroy can cancel the latest fetch; each getData call replaces it.
     */
    private GetDataRun run;

    /**
     * Stays null unless onCreate starts an upload; onDestroy checks for null before cancelling.
     */
    private MemberBaziUpdateByDeviceRun updataRun;

    /**
     * ShareTitle, ShareDescn and ShareUrl are filled by parseData, and shareImagePath is set at
     * the end of onCreate.
     */
    private String ShareTitle,ShareDescn,ShareUrl,shareImagePath;

    // 五行金、木、水、火、土对应的图标
    private int[] icons = {
            R.mipmap.planet_jin,
            R.mipmap.planet_mu,
            R.mipmap.planet_shu,
            R.mipmap.planet_ho,
            R.mipmap.planet_tu,
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_character_analyze);

        MobclickAgent.onEvent(this, "Open_character_analyze");

        setTitleContent(getString(R.string.character), View.GONE,View.GONE);

        // Must be loaded before viewInfo runs, because viewInfo triggers getData and the reply is
        // parsed against this string.
        WuXingArray = getString(R.string.character_aralyze_text1);

        // Null when the extra is absent; the upload branch below checks for null and empty before
        // using it.
        userInfo = getIntent().getStringExtra(USER_INFO);

        // Registered before the first load so that a login success during this screen's life
        // reaches onEvent.
        EventBus.getDefault().register(this);

        // Binding the views also starts the first network request, since viewInfo ends in
        // setUserContent and getData.
        viewInfo();

        // 设置性格分析新功能出现次数
        if (SharedPreferencesUtil.getInt(CharacterAnalyze.this,"show_character")<3) {
            // Any stored count below 3 is raised to exactly 3; a count already at 3 or more is
            // left as it is.
            SharedPreferencesUtil.putInt(CharacterAnalyze.this, "show_character", 3);
        }

        if (userInfo!=null&&!userInfo.equals("")){
            if ( UserUtils.isLanded(this)) {
                // Uploads only when the stored user string differs from the incoming one; the
                // reply is posted to the handler as message 1.
                if (!UserUtils.getUserstring(this).equals(userInfo)){
                    MobclickAgent.onEvent(this, "character_upBaizi");
                    updataRun = new MemberBaziUpdateByDeviceRun(userInfo);
                    ThreadPoolManager.getsInstance().execute(updataRun);
                }
            }else {
                // Without a login, the string is only saved locally under "CharacterUserString"
                // and no upload is made.
                SharedPreferencesUtil.putString(this, "CharacterUserString",userInfo);
            }

        }

        // Decodes the app icon and saves it under a fixed file name, keeping the returned path for
        // sharing.
        shareImagePath = BitmapUtil.saveShareBitmapToBitmap
                (this, BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon),"fate_share_icon.jpg");
    }

    @Subscribe
    public void onEvent(String notification){
        // Only the login-success string reacts: progress is shown, then setUserContent switches to
        // the full layout and fetches again.
        if ("com.talvirio.overseas.app.login.success.broast".equals(notification)) {
            setProgressVisibility(View.VISIBLE);
            setUserContent();
        }
    }

    private void viewInfo() {
        ImageView back = (ImageView) ViewUtls.find(this, R.id.activity_return01);
        my_scrollview = (MyScrollView3) ViewUtls.find(this, R.id.my_scrollview);

        user_icon = (ImageView) ViewUtls.find(this, R.id.user_icon);
        wu_xing_icon = (ImageView) ViewUtls.find(this, R.id.wu_xing_icon);
        character_wuxing = (TextView) ViewUtls.find(this, R.id.character_wuxing);
        character_mingge = (TextView) ViewUtls.find(this, R.id.character_mingge);
        character_keywords = (TextView) ViewUtls.find(this, R.id.character_keywords);
        character_disposition = (TextView) ViewUtls.find(this, R.id.character_disposition);

        character_love_layout  = (RelativeLayout) ViewUtls.find(this, R.id.character_love_layout);
        character_love = (TextView) ViewUtls.find(this, R.id.character_love);
        character_love_open = (TextView) ViewUtls.find(this, R.id.character_love_open);

        character_career = (TextView) ViewUtls.find(this, R.id.character_career);
        character_career_open = (TextView) ViewUtls.find(this, R.id.character_career_open);

        character_wealth = (TextView) ViewUtls.find(this, R.id.character_wealth);
        character_wealth_open = (TextView) ViewUtls.find(this, R.id.character_wealth_open);

        botton_layout1 = (LinearLayout) ViewUtls.find(this, R.id.botton_layout1);
        login_but = (Button) ViewUtls.find(this, R.id.login_but);
        botton_layout = (RelativeLayout) ViewUtls.find(this, R.id.botton_layout);
        character_love_hide = (RelativeLayout) ViewUtls.find(this, R.id.character_love_hide);
        character_career_hide  = (RelativeLayout) ViewUtls.find(this, R.id.character_career_hide);
        character_wealth_hide = (RelativeLayout) ViewUtls.find(this, R.id.character_wealth_hide);

        good_number = (TextView) ViewUtls.find(this, R.id.good_number);
        good_color = (TextView) ViewUtls.find(this, R.id.good_color);
        good_position = (TextView) ViewUtls.find(this, R.id.good_position);
        good_shape = (TextView) ViewUtls.find(this, R.id.good_shape);

        back.setOnClickListener(this);
        character_love_open.setOnClickListener(this);
        character_career_open.setOnClickListener(this);
        character_wealth_open.setOnClickListener(this);
        login_but.setOnClickListener(this);

        my_scrollview.setScrollViewListener(new MyScrollView3.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView3 scrollView, int x, int y, int oldx, int oldy) {
                // Example: with scrollOldY at 0 and oldy at 100, the gap of 100 exceeds 60, so the
                // anchor moves to 100 and a visible bottom bar hides for logged-out users.
                // Returning to oldy 30 gives -70, which only resets the anchor to 30. At y 0 the
                // anchor is also reset.
                if (oldy - scrollOldY > 60) {
                    scrollOldY = oldy;
                    if (!UserUtils.isLanded(CharacterAnalyze.this)){
                        if (botton_layout.getVisibility() == View.VISIBLE) {
                            AnimationUtils.HideBottonAnimation(botton_layout);
                        }
                    }

                }else if (oldy - scrollOldY < -60||y==0) {
                    scrollOldY = oldy;
                }
            }

            @Override
            public void onScrollBotton(boolean b) {
                // The login bar comes back only when the bottom is reached, the user is still
                // logged out and the bar is currently GONE.
                if (b){
                    if (!UserUtils.isLanded(CharacterAnalyze.this)) {
                        if (botton_layout.getVisibility() == View.GONE) {
                            AnimationUtils.showViewAnimation(botton_layout);
                        }
                    }
                }
            }
        });

        setUserContent();
    }

    /**
     * 设置用户信息
     */
    private void setUserContent(){
        // Uses the default portrait while loading, for an empty URI and on failure, caches in
        // memory and on disk, and rounds corners with radius 360.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.head_portrait01)
                .showImageForEmptyUri(R.mipmap.head_portrait01)
                .showImageOnFail(R.mipmap.head_portrait01)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(360))
                .build();
        // When logged in, all three text sections show in full, their open links appear and the
        // hide overlays and login bar go away. When logged out, each section is cut to 4 lines
        // under its overlay and the login bar shows.
        if (UserUtils.isLanded(this)) {
            // 完整网络地址的头像原样返回，服务器图片地址补上 http://wap.example/images/user/ 前缀
            String latestHead = selnovio.com.mylibrary.urils.UserUtils.getUserAvatarNew(this);
            // The avatar is requested only for a non-empty address; otherwise the view keeps its
            // current image.
            if (latestHead!=null&&!"".equals(latestHead)) {
                ImageLoader.getInstance().displayImage(latestHead, user_icon, options);
            }
            character_love_open.setVisibility(View.VISIBLE);
            character_career_open.setVisibility(View.VISIBLE);
            character_wealth_open.setVisibility(View.VISIBLE);
            botton_layout.setVisibility(View.GONE);
            character_love_hide.setVisibility(View.GONE);
            character_career_hide.setVisibility(View.GONE);
            character_wealth_hide.setVisibility(View.GONE);
            character_love.setMaxLines(Integer.MAX_VALUE);
            character_career.setMaxLines(Integer.MAX_VALUE);
            character_wealth.setMaxLines(Integer.MAX_VALUE);
        }else{
            character_love_open.setVisibility(View.GONE);
            character_career_open.setVisibility(View.GONE);
            character_wealth_open.setVisibility(View.GONE);
            botton_layout.setVisibility(View.VISIBLE);
            character_love_hide.setVisibility(View.VISIBLE);
            character_career_hide.setVisibility(View.VISIBLE);
            character_wealth_hide.setVisibility(View.VISIBLE);
            character_love.setMaxLines(4);
            character_career.setMaxLines(4);
            character_wealth.setMaxLines(4);
        }
        // Runs on every layout switch, so a login also reloads the analysis.
        getData();
    }


    @Override
    public void onClick(View v) {
        // The love and career links both open NewBaZiPaiPanActivity with open_type 2, and the
        // wealth link opens FortuBoatResult. All three pass userInfo as "nameInfo" and use the
        // same slide-in animation.
        switch (v.getId()) {
            case R.id.activity_return01://返回
                onBackPressed();
                break;
            case R.id.login_but://登陆

                MobclickAgent.onEvent(this,"character_login");

                // The login result comes back through EventBus to onEvent, not through an activity
                // result.
                UserUtils.startLongin(CharacterAnalyze.this);
                break;
            case R.id.character_love_open:

                MobclickAgent.onEvent(this,"character_Bazipaipan");

                Intent intent = new Intent(CharacterAnalyze.this, NewBaZiPaiPanActivity.class);
                intent.putExtra("open_type",2);
                intent.putExtra("nameInfo", userInfo);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case R.id.character_career_open:

                MobclickAgent.onEvent(this,"character_Bazipaipan");

                Intent intent2 = new Intent(CharacterAnalyze.this, NewBaZiPaiPanActivity.class);
                intent2.putExtra("open_type",2);
                intent2.putExtra("nameInfo",userInfo);
                startActivity(intent2);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case R.id.character_wealth_open:

                MobclickAgent.onEvent(this,"character_boat");

                Intent intent01 = new Intent(CharacterAnalyze.this, FortuBoatResult.class);
                intent01.putExtra("nameInfo",userInfo);
                startActivity(intent01);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            default:
                break;
        }

    }

    private void getData(){
        // When offline, no request is made: the progress is hidden and the user is prompted to
        // enable the network.
        if (CheckNet.isNetworkConnected(CharacterAnalyze.this)) {

            run = new GetDataRun(userInfo);
            ThreadPoolManager.getsInstance().execute(run);

        }else{
            setProgressVisibility(View.GONE);
            CheckNet.showOpenNetwork(CharacterAnalyze.this);
        }
    }

    /**
     * Runs on the main thread through the handler. A null or empty reply only hides the progress.
     * Missing keys read as "" through optString, and each view is guarded accordingly.
     */
    private void parseData(String result){
        if (result!=null&&!result.equals("")){
            try {

                System.out.println("性格分析: "+result);

                JSONObject demo = new JSONObject(result);

                String wuxing = demo.optString("WuXing");
                String ming = demo.optString("Fate");
                String keywords = demo.optString("Key");
                String good_numbers = demo.optString("GoodNumber");
                String good_colors = demo.optString("GoodColor");
                String good_positions = demo.optString("GoodPosition");
                String good_shapes = demo.optString("GoodShape");
                String character_dispositions = demo.optString("GeneralDescn2");
                String character_careers = demo.optString("CauseDescn2");
                String character_loves = demo.optString("FeelingDescn2");
                String character_wealths = demo.optString("WealthDescn");

                // 分享内容 标题
                ShareTitle = demo.optString("ShareTitle");
                // 分享内容
                ShareDescn = demo.optString("ShareDescn");
                // 分享跳转的网页地址
                ShareUrl = demo.optString("ShareUrl");

                // Only indexes 0 to 4 change the icon; -1 and larger indexes keep the current
                // image. An empty WuXing makes indexOf return 0, which selects the first icon.
                int posotion = WuXingArray.indexOf(wuxing);
                if (posotion>=0&&posotion<5) {
                    wu_xing_icon.setImageResource(icons[posotion]);
                }
                character_wuxing.setText(getString(R.string.call_text1)+"："+wuxing);
                character_mingge.setText(getString(R.string.paipan_text28)+"："+ming);
                character_keywords.setText(getString(R.string.character_aralyze_text2)+"："+keywords);

                // Numbers and colours are shortened to their first two items, while position is
                // shown unchanged.
                good_number.setText(getContentText(good_numbers));
                good_color.setText(getContentText(good_colors));
                good_position.setText(good_positions);
                String shape="";
                // Only the first item is kept, so "A、B、C" becomes "A"; a value without the
                // separator is used whole.
                if (good_shapes.contains("、")) {
                    shape = good_shapes.substring(0, good_shapes.indexOf("、"));
                }else{
                    shape = good_shapes;
                }
                good_shape.setText(shape);

                // An empty disposition, career or wealth text leaves the view's previous content
                // in place, while an empty love text hides its whole section.
                if (character_dispositions!=null&&!character_dispositions.equals("")) {
                    character_disposition.setText(character_dispositions);
                }
                if (character_careers!=null&&!character_careers.equals("")) {
                    character_career.setText(character_careers);
                }
                if (character_loves!=null&&!character_loves.equals("")) {
                    character_love.setText(character_loves);
                    character_love_layout.setVisibility(View.VISIBLE);
                }else{
                    character_love_layout.setVisibility(View.GONE);
                }
                if (character_wealths!=null&&!character_wealths.equals("")) {
                    character_wealth.setText(character_wealths);
                }

                // Missing keys give level 0, empty names and false, and all of these are passed to
                // UserUtils.setPractice under the "informationText" tag.
                int levelId = demo.optInt("UserPractice");
                String practiceName = demo.optString("PracticeLevel");
                String practiceName2 = demo.optString("PracticeLevel2");
                boolean isUpgrade = demo.optBoolean("IsUpgrade");

                UserUtils.setPractice(this,levelId,practiceName,practiceName2,isUpgrade,"informationText");

            } catch (JSONException e) {

            }finally{
                // Hides the progress after success or after a JSON parse failure.
                setProgressVisibility(View.GONE);
            }
        }else{
            setProgressVisibility(View.GONE);
        }
    }

    /**
     * Splits on "、" and rejoins only the first two pieces. For example "1、6、8" becomes "1、6",
     * "3、5" stays "3、5", and "7、" becomes "7" because split drops trailing empty pieces. Text
     * without the separator is returned unchanged.
     */
    private String getContentText(String str) {
        String text = str;
        if (text.contains("、")) {
            String[] texts = text.split("、");
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < texts.length; i++) {
                if (texts.length-1 >= i) {
                    if (i < 2) {
                        buffer.append(texts[i]+"、");
                    }
                }
            }
            if (buffer.length()>0) {
                text = buffer.toString();
                text = text.substring(0, text.length()-1);
            }else{
                text = "";
            }

        }

        return text;
    }


    /**
     * Runs on a pool thread and calls the web service with method "GetFateForTraditional". It
     * hands the raw reply to the handler as message 2 so parsing and view updates happen on the
     * main thread.
     */
    class GetDataRun implements Runnable{

        private String userInfo;
        private String year;

        GetDataRun(String userInfo){
            this.userInfo = userInfo;
        }

        @Override
        public void run() {
            String result = WebServiceData.GetFateByDevice(CharacterAnalyze.this,userInfo,"GetFateForTraditional");
            // obtainMessage returns a pooled Message already targeted at this handler.
            Message msg = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("result", result);
            msg.setData(bundle);
            msg.what = 2;
            handler.sendMessage(msg);
        }

    }

    /**
     * Created as a field while the activity is constructed, so it is bound to the main looper.
     * Message 1 carries the upload reply and the uploaded string, and message 2 carries the
     * analysis data.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Bundle bundle = msg.getData();
                    String result1 = bundle.getString("result");
                    String user = bundle.getString("userString");
                    userDataParseData(result1, user);
                    break;

                case 2:
                    String result2 = msg.getData().getString("result");
                    parseData(result2);
                    break;
            }
        }

    };

    /**
     * Uploads the given user string through LoginRegist on a pool thread. It passes that same
     * string back with the reply so the handler stores exactly what was sent.
     */
    class MemberBaziUpdateByDeviceRun implements Runnable{

        private String userString;

        MemberBaziUpdateByDeviceRun(String userString){
            this.userString = userString;
        }

        @Override
        public void run() {
            String result = LoginRegist.MemberBaziUpdateByDevice(CharacterAnalyze.this,userString);
            Message msg = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("result", result);
            bundle.putString("userString", userString);
            msg.setData(bundle);
            msg.what = 1;
            handler.sendMessage(msg);
        }

    }

    /**
     * 解析用户资料修改返回的信息，
     * Status为1表示成功
     */
    protected void userDataParseData(String result,String user) {
        // A null reply is ignored. Status 1 stores the uploaded string and posts the
        // "UP_USERSTRING" event, and any other status does nothing. A JSON parse failure dismisses
        // the waiting dialog.
        if (result==null) {
            return;
        }
        try {

            System.out.println("资料修改："+result);
            JSONObject demo = new JSONObject(result);
            int status = demo.optInt("Status");

            if (status == 1) {
                UserUtils.putUserstring(this,user);
                EventBus.getDefault().post("com.talvirio.overseas.UP_USERSTRING");
            }
        } catch (JSONException e) {
            WaitingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking uses the same name in onResume and onPause so each start is paired with an
        // end.
        MobclickAgent.onPageStart("Open_character_analyze");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Open_character_analyze");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreate, then cancels whichever background tasks were
        // created.
        EventBus.getDefault().unregister(this);
        if (updataRun!=null) {
            ThreadPoolManager.getsInstance().cancel(updataRun);
        }
        if (run!=null) {
            ThreadPoolManager.getsInstance().cancel(run);
        }
    }

    @Override
    public void onBackPressed() {
        // The exit animation must be set right after the back handling; finish then closes the
        // activity.
        super.onBackPressed();
        overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
        finish();
    }
}
