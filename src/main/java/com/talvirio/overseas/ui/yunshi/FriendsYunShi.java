/*
 * Shows one friend's luck summary next to the signed-in user and routes taps on it to the detail
 * screens. onCreate reads the friend's id, user string and avatar from the launching intent and
 * binds the views. It then starts a background thread for the GetFriendLuckForTraditional request,
 * whose result is posted to the main-thread handler and written into the views by parseData. Tap
 * handlers open the matching detail screen when the friend's data is present, or send the user to
 * AddFriend to fill it in. A successful AddFriend result comes back through onActivityResult,
 * which stores the new data and fetches again.
 */
package com.talvirio.overseas.ui.yunshi;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.Friends;
import com.talvirio.overseas.ben.UserData;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.CircleImageView;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.ui.NewBaZiPaiPanActivity;
import com.talvirio.overseas.ui.boat.FortuBoatResult;
import com.talvirio.overseas.ui.car.FortuCarResult;
import com.talvirio.overseas.ui.health.NewHealthResultActivity;
import com.talvirio.overseas.ui.mingge.NewMingGeActviity;
import com.talvirio.overseas.ui.minghancesuan.NameActivity;
import com.talvirio.overseas.ui.tree.MarriageResult2Activity;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.HttpUtilBySofeIOS;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * 运势
 */
public class FriendsYunShi extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys the launching screen must use. The id is read as an int that defaults to
     * 0, and the user string and avatar URL are read as strings that may be null.
     */
    public static final String USER_ID = "user_id";
    public static final String FRIEND_USERSTRING = "friend_UserString";
    public static final String FRIEND_AVATAR = "friend_Avatar";
    private CircleImageView friend_icon;
    private TextView friend_name;
    private TextView friend_dateType;
    private TextView friend_Birthday;
    private TextView relationshipStr;
    private TextView relationship_key;
    private ImageView relationship_pointer;
    private CircleImageView user_icon;
    private TextView friend_Fate;
    private int user_id;
    private String friendUserString;
    private String friend_Avatar;
    private UserData userData;
    private TextView my_Fate;
    private CircleImageView my_icon;
    private LinearLayout index_layout;
    private ImageView share_but;           //八字分享
    private Button edit_but;               //开启八字
    private TextView prompt_text;          //提示语句
    private ImageView friend_edit;
    /**
     * Seven tappable rows. Index i in this array, yunshiValueId and yunshiTitleId belongs to the
     * same row, so the three arrays must stay the same length and in the same order.
     */
    private int[] yunshiItemId = {R.id.yunshi_item01, R.id.yunshi_item02, R.id.yunshi_item03, R.id.yunshi_item04,
            R.id.yunshi_item05, R.id.yunshi_item06, R.id.yunshi_item07};
    //7个运势Value的id
    private int[] yunshiValueId = {R.id.yunshi_item_value01, R.id.yunshi_item_value02, R.id.yunshi_item_value03, R.id.yunshi_item_value04,
            R.id.yunshi_item_value05, R.id.yunshi_item_value06, R.id.yunshi_item_value07};
    //7个运势Title的id
    private int[] yunshiTitleId = {R.id.yunshi_item_title01, R.id.yunshi_item_title02, R.id.yunshi_item_title03, R.id.yunshi_item_title04,
            R.id.yunshi_item_title05, R.id.yunshi_item_title06, R.id.yunshi_item_title07};
    /**
     * Filled by viewInfo from the id arrays at matching indexes. parseData writes by fixed index:
     * 0 today, 1 car year, 2 name, 3 phone, 4 peach blossom, 5 boat, 6 health.
     */
    private LinearLayout[] yunshiItem = new LinearLayout[7];//运势Item
    private TextView[] yunshiValue = new TextView[7];  //7个运势Value值
    private TextView[] yunshiTitle = new TextView[7];       //7个运势Title
    /**
     * Set from the response's IsStar field and flipped by collectionParseData after each
     * successful follow request. Its value before the flip picks which toast is shown.
     */
    private boolean follow;
    /**
     * Filled by parseData from the response so that later share and edit actions can use them.
     * They stay null until a parse gets that far without an exception.
     */
    private String DailyLuckUrl;
    private String FriendNameScore;
    private String FriendMobileScore;
    private String FriendMobile;
    private String FriendInfoEditTitle;
    private String FriendInfoEditDescn;
    private String FriendInfoEditUrl;
    private String FriendLuckShareTitle;
    private String FriendLuckShareDescn;
    private String FriendLuckShareUrl;
    /**
     * viewInfo runs first because it binds the views that parseData writes into and decides which
     * panel is visible. The user data must be loaded before the request, because its user string
     * is sent along with the friend's.
     */
    @SuppressLint("InflateParams")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this, "OpenFriendsYunShi");
        setContentView(R.layout.friends_yun_shi);
        setTitleContent(getString(R.string.friend_luck), View.GONE, View.VISIBLE);
        // 0 when the extra is missing. It is sent as the friend id and passed to AddFriend as
        // UserId.
        user_id = getIntent().getIntExtra(USER_ID, 0);
        friendUserString = getIntent().getStringExtra(FRIEND_USERSTRING);
        friend_Avatar = getIntent().getStringExtra(FRIEND_AVATAR);
        viewInfo();
        isUpData = true;
        userData = UserUtils.getUserData(this);
        // Starts the request on a worker thread. The views are filled later, when the handler
        // receives message 1.
        getFriendLuck(userData.getUserInfo(), friendUserString);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OpenFriendsYunShi");
        MobclickAgent.onResume(this);
    }

    /**
     * Binds every view and registers this activity as the click listener for each of them. It also
     * chooses between two states. If the friend has no user string (null, empty or "anyType{}"),
     * the add-birth-data button and the prompt are shown and the index panel and share button are
     * hidden. Otherwise the reverse applies. onActivityResult repeats the same check after an
     * edit.
     */
    private void viewInfo() {
        ImageView return_icon = (ImageView) findViewById(R.id.activity_return01);
        ImageView share_icon = (ImageView) findViewById(R.id.activity_share);
        share_icon.setVisibility(View.GONE);
        friend_icon = (CircleImageView) findViewById(R.id.friend_icon);
        friend_name = (TextView) findViewById(R.id.friend_name);
        friend_edit = (ImageView) findViewById(R.id.friend_edit);
        friend_dateType = (TextView) findViewById(R.id.friend_dateType);
        friend_Birthday = (TextView) findViewById(R.id.friend_Birthday);
        index_layout = (LinearLayout) findViewById(R.id.index_layout);
        prompt_text = (TextView) findViewById(R.id.prompt_text);
        relationshipStr = (TextView) findViewById(R.id.relationshipStr);
        relationship_key = (TextView) findViewById(R.id.relationship_key);
        relationship_pointer = (ImageView) findViewById(R.id.relationship_pointer);
        my_icon = (CircleImageView) findViewById(R.id.my_icon);
        my_Fate = (TextView) findViewById(R.id.my_Fate);
        user_icon = (CircleImageView) findViewById(R.id.user_icon);
        friend_Fate = (TextView) findViewById(R.id.friend_Fate);
        share_but = (ImageView) findViewById(R.id.share_but);
        edit_but = (Button) findViewById(R.id.edit_but);
        if (friendUserString == null || friendUserString.equals("") || friendUserString.equals("anyType{}")) {
            share_but.setVisibility(View.GONE);
            edit_but.setVisibility(View.VISIBLE);
            index_layout.setVisibility(View.GONE);
            prompt_text.setVisibility(View.VISIBLE);
        } else {
            share_but.setVisibility(View.VISIBLE);
            edit_but.setVisibility(View.GONE);
            index_layout.setVisibility(View.VISIBLE);
            prompt_text.setVisibility(View.GONE);
        }
        // Loops over the length of yunshiItemId, so the three view arrays, which are fixed at 7,
        // must be at least that long.
        for (int i = 0; i < yunshiItemId.length; i++) {
            yunshiItem[i] = (LinearLayout) findViewById(yunshiItemId[i]);
            yunshiValue[i] = (TextView) findViewById(yunshiValueId[i]);
            yunshiTitle[i] = (TextView) findViewById(yunshiTitleId[i]);
            yunshiItem[i].setOnClickListener(this);
        }
        // The car row's title is the year stored under CarYear in the shareCar preferences, or a
        // fixed fallback year if none is stored, followed by a string resource.
        SharedPreferences preferences = getSharedPreferences("shareCar", Context.MODE_PRIVATE);
        String carYear = preferences.getString("CarYear", "2019");  //流年车运
        String yunshiCar = carYear + getString(R.string.mingge_result_text6);
        yunshiTitle[1].setText(yunshiCar);
        return_icon.setOnClickListener(this);
        share_icon.setOnClickListener(this);
        friend_icon.setOnClickListener(this);
        friend_edit.setOnClickListener(this);
        share_but.setOnClickListener(this);
        edit_but.setOnClickListener(this);
        user_icon.setOnClickListener(this);
    }

    /**
     * Each row shows its detail screen only when the data it needs is present. Rows 1, 2, 5, 6 and
     * 7 and the friend's avatar check the friend user string and otherwise open the add-birth-data
     * dialog. Rows 3 and 4 check the name or phone score, and otherwise go straight to the friend
     * editor.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_share:      //分享
                MobclickAgent.onEvent(this, "friendYnuShiShare");
                setShareContent();
                break;
            case R.id.friend_edit:        //编辑
                editFriend();
                break;
            case R.id.share_but:          //查看八字
                //八字合盘
                Intent intent = new Intent(FriendsYunShi.this, NewMingGeActviity.class);
                // Combined chart of both people. FriendName is the name from the last parse and is
                // empty until a response has been parsed.
                intent.putExtra("userString", userData.getUserInfo());
                intent.putExtra("otherUserString", friendUserString);
                intent.putExtra("userName", userData.getUserName());
                intent.putExtra("otherUserName", FriendName);
                String userUrl = userData.getAppacater();
                // A relative avatar path gets a fixed image base address put in front of it. For
                // example, "a.png" becomes that base address plus "a.png". Full http or https
                // addresses and empty values are passed on unchanged.
                if (userUrl != null && !"".equals(userUrl) && !userUrl.startsWith("http://") && !userUrl.startsWith("https://")) {    //如果不包含http://
                    userUrl = "http://wap.fortune-app.example/images/user/" + userUrl;
                }
                intent.putExtra("userUrl", userUrl);
                intent.putExtra("userOtherUrl", friend_Avatar);
                intent.putExtra("unLock", true);
                intent.putExtra("isComeWithAnimate", false);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case R.id.edit_but:           //开启八字
                showEditFriendUserStringDialog(user_id);
                break;
            case R.id.activity_return01:          //返回
                onBackPressed();
                break;
            case R.id.friend_icon:        //头像--编辑信息
                editFriend();
                break;
            case R.id.user_icon:        //用户头像--八字排盘
                if (friendUserString == null || friendUserString.equals("") || friendUserString.equals("anyType{}")) {
                    showEditFriendUserStringDialog(user_id);
                } else {
                    Intent baZiIntent = new Intent(FriendsYunShi.this, NewBaZiPaiPanActivity.class);
                    baZiIntent.putExtra("nameInfo", friendUserString);
                    startActivity(baZiIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                }
                break;
            case R.id.yunshi_item01://今日运势
                if (friendUserString == null || friendUserString.equals("") || friendUserString.equals("anyType{}")) {
                    showEditFriendUserStringDialog(user_id);
                } else {
                    Intent toDayIntent = new Intent(FriendsYunShi.this, ToDayYunShi.class);
                    toDayIntent.putExtra("userString", friendUserString);
                    startActivity(toDayIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                }
                break;
            case R.id.yunshi_item02://流年车运
                if (friendUserString == null || friendUserString.equals("") || friendUserString.equals("anyType{}")) {
                    showEditFriendUserStringDialog(user_id);
                } else {
                    Intent carIntent = new Intent(FriendsYunShi.this, FortuCarResult.class);
                    carIntent.putExtra("nameInfo", friendUserString);
                    startActivity(carIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                }
                break;
            case R.id.yunshi_item03://流年姓名
                // A score of "0" counts as missing here, the same as in parseData. The friend
                // editor is opened so that the name can be entered.
                if (FriendNameScore == null || FriendNameScore.equals("0") || FriendNameScore.equals("") || FriendNameScore.equals("anyType{}")) {
                    editFriend();
                } else {
                    Intent nameIntent = new Intent(FriendsYunShi.this, NameActivity.class);
                    nameIntent.putExtra("nameInfo", friendUserString);
                    startActivity(nameIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                }
                break;
            case R.id.yunshi_item04://流年电话
                // Like the name row, but opens the same NameActivity in mode 2 with the phone
                // number. FriendMobile is only set when parseData found a nonzero phone score, so
                // this branch always has a number.
                if (FriendMobileScore == null || FriendMobileScore.equals("0") || FriendMobileScore.equals("") || FriendMobileScore.equals("anyType{}")) {
                    editFriend();
                } else {
                    Intent phoneIntent = new Intent(FriendsYunShi.this, NameActivity.class);
                    phoneIntent.putExtra("nameInfo", friendUserString);
                    phoneIntent.putExtra("Mobile", FriendMobile);
                    phoneIntent.putExtra("openType", 2);
                    startActivity(phoneIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                }
                break;
            case R.id.yunshi_item05://流年桃花
                if (friendUserString == null || friendUserString.equals("") || friendUserString.equals("anyType{}")) {
                    showEditFriendUserStringDialog(user_id);
                } else {
                    Intent treeIntent = new Intent(FriendsYunShi.this, MarriageResult2Activity.class);
                    treeIntent.putExtra("nameInfo", friendUserString);
                    startActivity(treeIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                }
                break;
            case R.id.yunshi_item06://流年船运
                if (friendUserString == null || friendUserString.equals("") || friendUserString.equals("anyType{}")) {
                    showEditFriendUserStringDialog(user_id);
                } else {
                    Intent shipIntent = new Intent(FriendsYunShi.this, FortuBoatResult.class);
                    shipIntent.putExtra("nameInfo", friendUserString);
                    startActivity(shipIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                }
                break;
            case R.id.yunshi_item07://健康
                if (friendUserString == null || friendUserString.equals("") || friendUserString.equals("anyType{}")) {
                    showEditFriendUserStringDialog(user_id);
                } else {
                    Intent healthIntent = new Intent(FriendsYunShi.this, NewHealthResultActivity.class);
                    healthIntent.putExtra("nameInfo", friendUserString);
                    startActivity(healthIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                }
                break;
        }

    }

    /**
     * Dialog that offers to complete the friend's birth data. The underlined link opens AddFriend
     * for result 0 with the same extras as editFriend, using the id it is given. The share button
     * closes the dialog and calls setShareContent. Each button dismisses the dialog itself.
     */
    private void showEditFriendUserStringDialog(final int FriendsId) {
        View view = getLayoutInflater().inflate(R.layout.edit_friend_data_diaolg, null);
        ImageView close_icon = (ImageView) view.findViewById(R.id.close_icon);
        TextView edit_bazi = (TextView) view.findViewById(R.id.edit_bazi);
        Button share_but = (Button) view.findViewById(R.id.share_but);
        // Underlines the edit text and turns on anti-aliasing through the TextView's paint, so the
        // text reads as a link.
        edit_bazi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        edit_bazi.getPaint().setAntiAlias(true);
        final Dialog dialog = new Dialog(FriendsYunShi.this, R.style.car_order_dialog);
        dialog.setContentView(view);
        dialog.show();
        close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        edit_bazi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addfriendIntent = new Intent(FriendsYunShi.this, AddFriend.class);
                addfriendIntent.putExtra("type", 3);
                addfriendIntent.putExtra("addType", 0);
                addfriendIntent.putExtra("UserId", FriendsId);
                // Started for a result so that onActivityResult can take in the edited friend and
                // fetch again.
                startActivityForResult(addfriendIntent, 0);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                dialog.dismiss();
            }
        });
        share_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setShareContent();
            }
        });
    }


    /**
     * 编辑朋友
     */
    private void editFriend() {
        // Opens AddFriend in edit mode (type 3, addType 0) for this friend's id. It expects result
        // code 1 with a Friends object under "Friend".
        Intent intent = new Intent(FriendsYunShi.this, AddFriend.class);
        intent.putExtra("type", 3);
        intent.putExtra("addType", 0);
        intent.putExtra("UserId", user_id);
        startActivityForResult(intent, 0);
        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
    }

    //关注朋友
    private void MemberFriendFollow(boolean iscolleciton) {
        // Sends a follow or unfollow request for this friend on a worker thread. The reply reaches
        // collectionParseData through handler message 2. Without a network connection it only
        // shows a toast.
        if (CheckNet.isNetworkConnected(this)) {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
            params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(this)));
            params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
            params.add(new BasicNameValuePair("id", user_id + ""));
            params.add(new BasicNameValuePair("follow", iscolleciton + ""));
            // isRun is shared with RetFriendLuckRun. It must be true before the thread starts, or
            // the thread's loop never runs and no request is sent.
            isRun = true;
            setProgressVisibility(View.VISIBLE);
            new Thread(new MemberFriendFollowRun(params)).start();
        } else {
            Toast.makeText(FriendsYunShi.this, getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
        }
    }

    //解析关注结果
    private void collectionParseData(String result) {
        // A null reply only hides the progress indicator. The reply is turned into JSON by
        // SharedWebServerData.splitXMLToJSon. Parse failures are logged and also just hide the
        // indicator.
        if (result == null) {
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            String json = SharedWebServerData.splitXMLToJSon(result);
            JSONObject object = new JSONObject(json);
            int Status = object.optInt("Status");
            // Only Status 1 counts as success. The toast and the flip both depend on the previous
            // value of follow: true becomes false with text1, and false becomes true with text2.
            if (Status == 1) {  //成功
                if (follow) {
                    follow = false;
                    Toast.makeText(FriendsYunShi.this, getString(R.string.friends_yunshi_text1), Toast.LENGTH_SHORT).show();
                } else {
                    follow = true;
                    Toast.makeText(FriendsYunShi.this, getString(R.string.friends_yunshi_text2), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(FriendsYunShi.this, getString(R.string.friends_yunshi_text3), Toast.LENGTH_SHORT).show();
            }
            setProgressVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            setProgressVisibility(View.GONE);
        }
    }

    /**
     * Created on the main thread with the activity, so handleMessage runs on the UI thread. what 1
     * carries the SoapObject of the luck request in obj. what 2 carries the follow reply string
     * under "result" in the data bundle.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    SoapObject stringBuffer = (SoapObject) msg.obj;
                    parseData(stringBuffer);
                    break;
                case 2:
                    Bundle bundle02 = msg.getData();
                    String result = bundle02.getString("result");
                    collectionParseData(result);
                    break;
            }
        }
    };

    /**
     * Builds the parameter map for GetFriendLuckForTraditional. The map carries the friend id,
     * both user strings and the device, member and version values, with source fixed to "1". The
     * call runs on a new thread. Without a network connection it hides the progress indicator and
     * shows a toast instead.
     */
    private void getFriendLuck(String userString, String frienduserString) {
        if (CheckNet.isNetworkConnected(this)) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", user_id);
            map.put("userString", userString);
            // Only the local copy is normalized. A null or "anyType{}" friend string is sent as an
            // empty string, while the friendUserString field keeps its own value.
            if(frienduserString==null||frienduserString.equals("anyType{}")){
                frienduserString="";
            }
            map.put("friendUserString", frienduserString);
            map.put("deviceId", HttpUtilBySofeIOS.getDeviceId(this));
            map.put("memberId", HttpUtilBySofeIOS.getMemberId(this));
            map.put("source", "1");
            map.put("version", HttpUtilBySofeIOS.getVersion(this));
            // Must be set before the thread starts, because the runnable loops only while isRun is
            // true.
            isRun = true;
            new Thread(new RetFriendLuckRun(map)).start();
        } else {
            setProgressVisibility(View.GONE);
            Toast.makeText(FriendsYunShi.this, getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True from onCreate until parseData reaches its end. An exception partway through leaves it
     * true.
     */
    private boolean isUpData;
    /**
     * Name from the last response. It is used in row 3's title and passed to the combined chart
     * screen.
     */
    String FriendName = "";

    /**
     * Fills every view from the response in a fixed order inside a single try block. Any missing
     * property (for example, getProperty throwing) or any non-numeric score stops the rest of the
     * parse. The views already written keep their new values, and the progress indicator is hidden
     * in the catch.
     */
    private void parseData(SoapObject soapObject) {
        if (soapObject == null) {
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            System.out.println(" 好友运势: " + soapObject.toString());
            FriendName = soapObject.getProperty("FriendName").toString();
            friend_name.setText(FriendName);
            String friend_Name = this.getString(R.string.friends_yunshi_text6).replace("FriendName", FriendName);
            prompt_text.setText(friend_Name);
            String IsStar = soapObject.getProperty("IsStar").toString();
            if (IsStar.equals("true")) {
                follow = true;
            } else {
                follow = false;
            }
            // Both the friend's header icon and the chart icon show the same avatar. They are left
            // as they are when the avatar is null, empty or "anyType{}".
            if (friend_Avatar != null && !friend_Avatar.equals("") && !friend_Avatar.equals("anyType{}")) {
                ImageLoader.getInstance().displayImage(friend_Avatar, friend_icon);
                ImageLoader.getInstance().displayImage(friend_Avatar, user_icon);
            }
            if (friendUserString != null && !friendUserString.equals("") && !friendUserString.equals("anyType{}")) {
                // The friend user string is split on '|', and field 2 is shown as the date type.
                // With fewer than three fields this throws, and the catch ends the parse.
                String userUrl[] = friendUserString.split("\\|");
                String dateType = userUrl[2];
                friend_dateType.setText(" " + dateType + " ");
                friend_Birthday.setText(soapObject.getProperty("Birthday").toString());
                String relationship = soapObject.getProperty("RelationshipStr").toString();
                relationshipStr.setText(relationship);
                String RelationshipSlogan = soapObject.getProperty("RelationshipSlogan").toString();
                String Key = soapObject.getProperty("Key").toString();
                relationship_key.setText(RelationshipSlogan+" | "+Key);
                String RelationshipInt = soapObject.getProperty("RelationshipInt").toString();
                // RelationshipInt must parse as an integer. It sets how far the pointer turns (see
                // setRelationshipPointer).
                int angle = Integer.parseInt(RelationshipInt);
                setRelationshipPointer(angle);
            }
            //我的头像
            String userAvatar = userData.getAppacater();
            if (userAvatar != null && !userAvatar.equals("") && !userAvatar.equals("anyType{}")) {
                if (userAvatar.startsWith("http://") || userAvatar.startsWith("https://")) {
                    ImageLoader.getInstance().displayImage(userAvatar, my_icon);
                } else {
                    ImageLoader.getInstance().displayImage("http://wap.fortune-app.example/images/user/" + userAvatar, my_icon);
                }
            }
            String MyFate = soapObject.getProperty("MyFate").toString();
            my_Fate.setText(MyFate);
            String FriendFate = soapObject.getProperty("FriendFate").toString();
            if (FriendFate == null || FriendFate.equals("anyType{}")) {
                friend_Fate.setText(getString(R.string.month_shipping_input_text1));
            } else {
                friend_Fate.setText(FriendFate);
            }
            //今日运势
            String DayLuckScore = soapObject.getProperty("FriendDayLuckScore").toString();
            // Scores of 40 or more get the haoyou_yunshi1 background and lower ones get
            // haoyou_yunshi2. For example, 40 gets yunshi1 and 39 gets yunshi2. The car, name and
            // phone rows use the same threshold.
            int day = Integer.parseInt(DayLuckScore);
            yunshiValue[0].setText(DayLuckScore);
            if (day >= 40) {
                yunshiValue[0].setBackgroundResource(R.mipmap.haoyou_yunshi1);
            } else {
                yunshiValue[0].setBackgroundResource(R.mipmap.haoyou_yunshi2);
            }
            //流年车运
            String YearLuckScore = soapObject.getProperty("FriendYearLuckScore").toString();
            // A car score of "0" or "anyType{}" shows "?" and leaves the background unchanged.
            // Unlike the today score, a missing value here does not throw.
            if (YearLuckScore == null || YearLuckScore.equals("0") || YearLuckScore.equals("anyType{}")) {
                yunshiValue[1].setText("?");
            } else {
                yunshiValue[1].setText(YearLuckScore);
                int car = Integer.parseInt(YearLuckScore);
                if (car >= 40) {
                    yunshiValue[1].setBackgroundResource(R.mipmap.haoyou_yunshi1);
                } else {
                    yunshiValue[1].setBackgroundResource(R.mipmap.haoyou_yunshi2);
                }
            }
            //获取流年姓名数据
            FriendNameScore = soapObject.getProperty("FriendNameScore").toString();
            // The score is stored in the field because onClick uses the same "0", empty or
            // "anyType{}" test to decide between the name screen and the friend editor. A missing
            // score adds a string resource to the name in the title.
            if (FriendNameScore.equals("0") || FriendNameScore.equals("") || FriendNameScore.equals("anyType{}")) {
                yunshiTitle[2].setText(FriendName + "("+getString(R.string.friends_yunshi_text7)+")");
                yunshiValue[2].setText("?");
                yunshiValue[2].setBackgroundResource(R.mipmap.haoyou_yunshi2);
            } else {
                int FriendNameInt = Integer.parseInt(FriendNameScore);
                if (FriendNameInt >= 40) {
                    yunshiValue[2].setBackgroundResource(R.mipmap.haoyou_yunshi1);
                } else {
                    yunshiValue[2].setBackgroundResource(R.mipmap.haoyou_yunshi2);
                }
                yunshiTitle[2].setText(FriendName);
                yunshiValue[2].setText(FriendNameScore);
            }
            //获取流年电话数据
            FriendMobileScore = soapObject.getProperty("FriendMobileScore").toString();
            if (FriendMobileScore.equals("0") || FriendMobileScore.equals("") || FriendMobileScore.equals("anyType{}")) {
                yunshiTitle[3].setText(getString(R.string.friends_yunshi_text4));
                yunshiValue[3].setText("?");
                yunshiValue[3].setBackgroundResource(R.mipmap.haoyou_yunshi2);
            } else {
                int FriendMobileInt = Integer.parseInt(FriendMobileScore);
                if (FriendMobileInt >= 40) {
                    yunshiValue[3].setBackgroundResource(R.mipmap.haoyou_yunshi1);
                } else {
                    yunshiValue[3].setBackgroundResource(R.mipmap.haoyou_yunshi2);
                }
                // The phone number is read only when the phone score is nonzero. When the score is
                // missing, the FriendMobile property is not read and the title shows a fixed
                // string.
                FriendMobile = soapObject.getProperty("FriendMobile").toString();
                yunshiTitle[3].setText(FriendMobile);
                yunshiValue[3].setText(FriendMobileScore);
            }
            //桃花
            String tree = soapObject.getProperty("FriendTree").toString();
            if (tree == null || tree.equals("anyType{}")) {
                yunshiValue[4].setText("?");
            } else {
                yunshiValue[4].setText(tree);
            }
            //船运
            String ship = soapObject.getProperty("FriendShip").toString();
            if (ship == null || ship.equals("anyType{}")) {
                yunshiValue[5].setText("?");
            } else {
                yunshiValue[5].setText(ship);
            }
            //健康
            String health = soapObject.getProperty("FriendHealth").toString();
            if (health == null || health.equals("anyType{}")) {
                yunshiValue[6].setText("?");
            } else {
                yunshiValue[6].setText(health);
                // The health text is compared with a string resource to choose between
                // haoyou_yunshi3 and haoyou_jiankang. Any other text gets haoyou_jiankang.
                if (health.equals(getString(R.string.friends_yunshi_text5))) {
                    yunshiValue[6].setBackgroundResource(R.mipmap.haoyou_yunshi3);
                } else {
                    yunshiValue[6].setBackgroundResource(R.mipmap.haoyou_jiankang);
                }
            }
            DailyLuckUrl = soapObject.getProperty("DailyLuckUrl").toString();
            FriendInfoEditTitle = soapObject.getProperty("FriendInfoEditTitle").toString();
            FriendInfoEditDescn = soapObject.getProperty("FriendInfoEditDescn").toString();
            FriendInfoEditUrl = soapObject.getProperty("FriendInfoEditUrl").toString();
            FriendLuckShareTitle = soapObject.getProperty("FriendLuckShareTitle").toString();
            FriendLuckShareDescn = soapObject.getProperty("FriendLuckShareDescn").toString();
            FriendLuckShareUrl = soapObject.getProperty("FriendLuckShareUrl").toString();

            String UserPractice = soapObject.getProperty("UserPractice").toString();
            String PracticeLevel = soapObject.getProperty("PracticeLevel").toString();
            String PracticeLevel2 = soapObject.getProperty("PracticeLevel2").toString();
            String IsUpgrade = soapObject.getProperty("IsUpgrade").toString();
            // UserPractice must be an integer string. IsUpgrade becomes true only for "true",
            // ignoring case, and every other value becomes false. The values are stored through
            // UserUtils.setPractice, tagged with this screen's name.
            UserUtils.setPractice(this, Integer.parseInt(UserPractice), PracticeLevel, PracticeLevel2, Boolean.parseBoolean(IsUpgrade), "FriendsYunShi");

            // Reached only when every step above succeeded.
            isUpData = false;
            setProgressVisibility(View.GONE);
        } catch (Exception e) {
            setProgressVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    //设置关系指针
    private void setRelationshipPointer(int angle) {
        // Turns the pointer from 0 to 36 degrees per relationship step, moved 18 degrees back
        // toward zero. For example, angle 3 gives 3*36-18 = 90, angle -2 gives -72+18 = -54, and
        // angle 0 takes the else branch and gives 18.
        int time = 1000;
        // Angles -1, 0, 1 and 2 turn in 600 ms. All others take 1000 ms.
        if (angle < 3 && angle > -2) {
            time = 600;
        }
        float end = 0;
        if (angle > 0) {
            end = ((float) angle) * 36 - 18;
        } else {
            end = ((float) angle) * 36 + 18;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(relationship_pointer, "rotation", 0, end);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.setDuration(time);
        animatorSet.start();
    }

    private boolean isRun;

    /**
     * Makes one GetFriendLuckForTraditional call and posts the SoapObject result, which may be
     * null, as handler message 1. The while loop runs at most once, because it clears isRun after
     * sending. If isRun is false when the thread starts, for example after onDestroy, nothing is
     * sent.
     */
    class RetFriendLuckRun implements Runnable {
        Map<String, Object> params;

        public RetFriendLuckRun(Map<String, Object> params) {
            this.params = params;
        }

        @Override
        public void run() {
            while (isRun) {
                SoapObject stringBuffer = HttpUtilBySofeIOS.GetData("GetFriendLuckForTraditional", params);
                android.os.Message message = handler.obtainMessage();
                message.obj = stringBuffer;
                message.what = 1;
                handler.sendMessage(message);
                isRun = false;
            }
        }
    }

    /**
     * Same single-pass pattern as RetFriendLuckRun. It calls MemberFriendFollow and posts the
     * reply string in the message's data bundle as message 2.
     */
    class MemberFriendFollowRun implements Runnable {
        List<NameValuePair> params;

        public MemberFriendFollowRun(List<NameValuePair> params) {
            this.params = params;
        }

        @Override
        public void run() {
            while (isRun) {
                String stringBuffer = SharedWebServerData.GetIosWebData("MemberFriendFollow", params);
                android.os.Message message = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("result", stringBuffer);
                message.setData(bundle);
                message.what = 2;
                handler.sendMessage(message);
                isRun = false;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OpenFriendsYunShi");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        // Clears the flag that both worker runnables check, so a thread that has not yet entered
        // its loop skips the request. A call already in progress still finishes and posts its
        // message.
        isRun = false;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from AddFriend is handled. That result must carry a Friends object
        // under "Friend". Constant.upMainFriend is raised so that other screens can notice that
        // the friend changed.
        if (resultCode == 1) {
            Constant.upMainFriend = true;
            Friends friends = (Friends) data.getSerializableExtra("Friend");
            friendUserString = friends.getUserString();
            friend_Avatar=friends.getAvatar();
            // The fetch starts before the visibility switch below. That switch repeats viewInfo's
            // test against the new user string.
            getFriendLuck(userData.getUserInfo(), friendUserString);
            if (friendUserString == null || friendUserString.equals("") || friendUserString.equals("anyType{}")) {
                share_but.setVisibility(View.GONE);
                edit_but.setVisibility(View.VISIBLE);
                index_layout.setVisibility(View.GONE);
                prompt_text.setVisibility(View.VISIBLE);
            } else {
                share_but.setVisibility(View.VISIBLE);
                edit_but.setVisibility(View.GONE);
                index_layout.setVisibility(View.VISIBLE);
                prompt_text.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Plays the slide-right transition, then calls finish. finish is called after
     * super.onBackPressed has already started finishing the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
        finish();
    }

    private void setShareContent() {

    }
}
