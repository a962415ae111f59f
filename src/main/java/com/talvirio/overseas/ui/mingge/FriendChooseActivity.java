/*
 * Loads the member's friend list from a web service on a background thread, tags each friend with
 * a sort letter taken from the pinyin of their name, sorts the list, and lets the user tick at
 * most one friend. Both worker runnables post their raw reply to myHandler, with what 1 for the
 * list and 2 for an add, and the reply is parsed on the main thread. The confirm text returns the
 * pick to the caller as a RenjiBean, posts it to the server as an add, or first opens
 * ManualAddFriendActivity when the friend has no user string. The open_type extra chooses between
 * returning and adding, and the isRun flag is shared by both workers and onDestroy.
 */
package com.talvirio.overseas.ui.mingge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.CharacterParserAdapter2;
import com.talvirio.overseas.ben.Friends;
import com.talvirio.overseas.ben.RenjiBean;
import com.talvirio.overseas.common.CharacterParser;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.PinyinComparatorByFriends;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.widgets.SideBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class FriendChooseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for ManualAddFriendActivity; onActivityResult acts only on results that carry
     * this code.
     */
    private static final int DATA_BACK = 11;
    /**
     * Result code this activity sets after the server confirms an add (Status 1).
     */
    public static final int ADD_DATA_MANUAL = 12;
    /**
     * Intent extra key read in onCreate; a missing extra gives 0, which returns the chosen friend
     * to the caller instead of adding it on the server.
     */
    public static final String OPEN_TYPE = "open_type";

    private RecyclerView friends_listview;
    private TextView friends_dialog, tvTips;
    private SideBar friends_sidrbar;
    private CharacterParser characterParser;
    private TextView activity_text;
    private EditText friends_search;
    /**
     * Set to 0 for the full list and 1 for a search result by filterData.
     */
    private int listType = 0;
    /**
     * Loop flag shared by both runnables; each loop body runs once and then clears it.
     */
    private boolean isRun = false;
    private PinyinComparatorByFriends pinyinComparator;

    private CharacterParserAdapter2 mAdapter = null;
    private Friends selectedFriend = null;
    /**
     * Position of the last tapped row, or -1 before any tap.
     */
    private int lastClickPositon = -1;
    private int open_type;
    private String memberId;

    private List<Friends> searchList = new ArrayList<>();
    /**
     * The adapter is built on this list object, so parseData refills it in place rather than
     * replacing it.
     */
    private List<Friends> friendList= new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_friend);
        memberId = UserUtils.getMemberId(this);
        setTitleContent(getString(R.string.friend_choose_text1),View.GONE,View.GONE);
        // Read before any click can reach onClick or onActivityResult, which both branch on it.
        open_type = getIntent().getIntExtra(OPEN_TYPE,0);
        initView();
        // The fetch comes after initView because parseData writes into mAdapter, tvTips and
        // activity_text, which initView sets up.
        getMemberFriendList();
    }

    /**
     * 初始化视图和数据设定
     */
    private void initView() {
        activity_text = (TextView)findViewById(R.id.activity_text);
        // The confirm text stays hidden until parseData finds at least one friend.
        activity_text.setVisibility(View.GONE);
        activity_text.setText(getString(R.string.Ensure)+"   ");
        friends_search = (EditText)ViewUtls.find(this, R.id.friends_search);
        // The search box starts hidden; its text watcher is still attached in setFriendsList.
        friends_search.setVisibility(View.GONE);
        friends_listview = (RecyclerView) ViewUtls.find(this, R.id.addressBook_recyclerview);
        friends_sidrbar = (SideBar)ViewUtls.find(this, R.id.friends_sidrbar);
        friends_dialog = (TextView)ViewUtls.find(this, R.id.friends_dialog);
        tvTips = (TextView)ViewUtls.find(this, R.id.tv_tips);
        activity_text.setOnClickListener(this);

        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparatorByFriends();
        setFriendsList();
        ViewUtls.find(this, R.id.activity_return01).setOnClickListener(this);
    }

    private void setFriendsList() {
        // The SideBar shows the touched letter in friends_dialog.
        friends_sidrbar.setTextView(friends_dialog);
        friends_sidrbar
                .setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
                    @Override
                    public void onTouchingLetterChanged(String s) {
                        // Maps the touched letter to the adapter's first row for that section; -1
                        // means no friend has that letter, so no scroll happens.
                        int position = mAdapter.getPositionForSection(s.charAt(0));
                        if (position != -1) {
                            friends_listview.scrollToPosition(position);
                        }
                    }

                });
        friends_listview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CharacterParserAdapter2(this,friendList);
        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, int type) {
                // The tapped position indexes friendList, not whichever list the adapter currently
                // shows.
                Friends item = friendList.get(postion);
                // Ticks the tapped row and unticks the previously tapped row if it differs. For
                // example, tapping 3 and then 5 unticks 3, ticks 5 and sets selectedFriend to item
                // 5; tapping 5 again unticks it and clears selectedFriend.
                if (!item.isCheckbox()) {
                    item.setCheckbox(true);
                    selectedFriend = item;
                    if (lastClickPositon != -1 && lastClickPositon != postion) {
                        Friends lactFriends = friendList.get(lastClickPositon);
                        lactFriends.setCheckbox(false);
                    }
                } else {
                    item.setCheckbox(false);
                    selectedFriend = null;
                }
                lastClickPositon = postion;
                // Full refresh, since up to two rows changed.
                mAdapter.notifyDataSetChanged();
            }
        });
        friends_listview.setAdapter(mAdapter);
        friends_listview.setItemAnimator(new DefaultItemAnimator());
        friends_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sums a height for the rows before position: 90 for a row that starts its section and 60 for
     * any other row. It then adds 120dp converted to pixels. For example, with letters A, A, B and
     * position 3, the sum is 90+60+90=240 before the 120dp is added.
     */
    private int getFriendsListView(int position) {
        int len = 0;
        for (int i = 0; i<position;i++) {
            Friends mContent = friendList.get(i);
            int section = getSectionForPosition(i);
            if(i == getPositionForSection(section)) {
                len += 90;
            } else {
                len += 60;
            }
        }
        len +=UnitConverterUtils.dip2px(this,120);
        return len;
    }

    /**
     * 获取catalog首次出现位置
     */
    public int getPositionForSection(int section) {
        // Linear scan that returns the index of the first friend whose uppercased sort letter
        // starts with section, or -1. It relies on parseData having set every sort letter.
        for (int i = 0; i < friendList.size(); i++) {
            String l = friendList.get(i).getSortLetters().toUpperCase();
            // 首字母
            char firstChar = l.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取指定位置的分类首字母
     */
    public int getSectionForPosition(int position) {
        // Returns the character code of the first sort letter, for example 66 for "B"; parseData
        // stores only uppercase letters or "#".
        int section = friendList.get(position).getSortLetters().charAt(0);
        return section;
    }

    /**
     * 为ListView填充数据,过滤后
     */
    private void filterData(String filterStr) {
        // 过滤后的列表
        if (TextUtils.isEmpty(filterStr)) {
            // An empty filter re-sorts the full list and gives it back to the adapter.
            listType = 0;
            searchList.clear();
            Collections.sort(friendList, pinyinComparator);
            mAdapter.updateListView(friendList);
        } else {
            listType = 1;
            searchList.clear();
            for (Friends sortModel : friendList) {
                String name = sortModel.getName();
                int indexof = name.indexOf(filterStr.toString());
                // A friend matches when the name contains the filter text or the pinyin of the
                // name starts with it.
                if (indexof != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    searchList.add(sortModel);
                }
            }
            Collections.sort(searchList, pinyinComparator);
            mAdapter.updateListView(searchList);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取好友列表
     */
    private void getMemberFriendList() {
        List<NameValuePair> params;
        Thread workThread;
        // Starts the worker only when a network is connected; otherwise it hides the progress
        // indicator and shows a toast.
        if (CheckNet.isNetworkConnected(this)) {
            params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
            params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(this)));
            params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
            params.add(new BasicNameValuePair("source", "1"));
            // Set before the thread starts so the worker's loop runs its single pass.
            isRun = true;
            workThread = new Thread(new FriendsActivityRun(params));
            workThread.start();
        } else {
            setProgressVisibility(View.GONE);
            ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_return01:
                onBackPressed();
                break;
            case R.id.activity_text:
                // Confirming with nothing ticked shows a toast and stops.
                if(selectedFriend == null) {
                    ToastUtil.showShortToast(getString(R.string.friend_choose_text2));
                    return;
                }
                // A friend without a user string goes to the manual screen in edit mode with its
                // avatar and "name|sex"; the completed data comes back through onActivityResult
                // under DATA_BACK.
                if(selectedFriend.getUserString() == null || "".equals(selectedFriend.getUserString())) {
                    Intent intent = new Intent(this,ManualAddFriendActivity.class);
                    intent.putExtra("edit",true);
                    intent.putExtra("headUrl",selectedFriend.getAvatar());
                    intent.putExtra("userInfo",selectedFriend.getName()+"|"+selectedFriend.getSex());
                    startActivityForResult(intent,DATA_BACK);
                } else {
                    // With open_type 0, the friend is returned as a RenjiBean whose bazi is the
                    // user string, with position -1 and an empty type, and the screen closes with
                    // a slide animation.
                    if(open_type == 0) {
                        RenjiBean renji = new RenjiBean();
                        renji.bazi = selectedFriend.getUserString();
                        renji.position = -1;
                        renji.headUrl = selectedFriend.getAvatar();
                        renji.type = "";
                        Intent intent = new Intent();
                        intent.putExtra("data",renji);
                        setResult(RESULT_OK,intent);
                        this.finish();
                        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                    } else {
                        // Any other open_type posts the friend to the server; addParseData handles
                        // the reply.
                        YunshiFriendAdd(selectedFriend.getAvatar(),selectedFriend.getUserString());
                    }
                }
                break;
        }
    }

    /**
     * 添加好友
     */
    private void YunshiFriendAdd(String avatar, String userString) {
        // Shown here; addParseData hides it again on each of its paths.
        setProgressVisibility(View.VISIBLE);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
        params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(this)));
        params.add(new BasicNameValuePair("source", "1"));
        params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
        params.add(new BasicNameValuePair("avatar", avatar));
        params.add(new BasicNameValuePair("userString", userString));
        isRun = true;
        FriendAddRun run = new FriendAddRun(params);
        Thread workThread = new Thread(run);
        workThread.start();
    }

    class FriendAddRun implements Runnable {
        List<NameValuePair> params;

        FriendAddRun(List<NameValuePair> params) {
            this.params = params;
        }

        public void run() {
            // Runs one pass: it fetches, posts what 2 with the possibly null reply, and clears the
            // flag.
            while (isRun) {
                String strResult = SharedWebServerData.GetIosWebData("MemberYunShiFriendAdd", params);
                Message msg = myHandler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("result", strResult);
                msg.setData(bundle);
                msg.what = 2;
                myHandler.sendMessage(msg);
                isRun = false;
            }

        }

    }

    /**
     * A null reply only hides the progress indicator. Otherwise the XML reply is converted to
     * JSON, where Status 1 means success: it shows a toast, sets ADD_DATA_MANUAL with the
     * launching intent as the result, and goes back. Any other status shows a failure toast, and a
     * parse error only hides the progress indicator.
     */
    private void addParseData(String result) {
        if (result == null) {
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            String json = SharedWebServerData.splitXMLToJSon(result);
            System.out.println("添加友: " + json);
            JSONObject root = new JSONObject(json);
            int code = root.optInt("Status");
            if(code == 1) {
                Toast.makeText(this, getString(R.string.add_success), Toast.LENGTH_LONG).show();
                setResult(ADD_DATA_MANUAL,getIntent());
                onBackPressed();
            } else {
                Toast.makeText(this, getString(R.string.add_failure), Toast.LENGTH_LONG).show();
            }
            setProgressVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            setProgressVisibility(View.GONE);
        }
    }

    class FriendsActivityRun implements Runnable {
        List<NameValuePair> params;

        FriendsActivityRun(List<NameValuePair> params) {
            this.params = params;
        }

        public void run() {
            // Same single-pass pattern as FriendAddRun, but it calls MemberFriendList and posts
            // what 1.
            while (isRun) {
                String strResult = SharedWebServerData.GetIosWebData("MemberFriendList", params);
                Message msg = myHandler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("result", strResult);
                msg.setData(bundle);
                msg.what = 1;
                myHandler.sendMessage(msg);
                isRun = false;
            }
        }
    }

    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The what codes 1 and 2 match FriendsActivityRun and FriendAddRun.
                case 1:
                    String result = msg.getData().getString("result");
                    parseData(result);
                    break;
                case 2:
                    String addResult = msg.getData().getString("result");
                    addParseData(addResult);
                    break;
                default:
                    break;
            }

        }
    };


    private void parseData(String result) {
        if (result == null) {
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            String json = SharedWebServerData.splitXMLToJSon(result);
            JSONObject root = new JSONObject(json);
            // A missing or empty FriendList leaves friendList empty, which shows tvTips.
            JSONArray friendListArray = root.optJSONArray("FriendList");
            JSONArray StarFriendListRecords = root.optJSONArray("StarFriendList");//加星好友
            JSONArray newFriendListArray = root.optJSONArray("NewFriendList");//新好友

            // Cleared in place so the adapter's reference to the list stays valid.
            friendList.clear();

            if(friendListArray != null && friendListArray.length() >0){
                Gson gson = new Gson();
                Type type = new TypeToken<List<Friends>>(){}.getType();
                // Gson maps each JSON object in the array to a Friends instance.
                List<Friends> fs =  gson.fromJson(friendListArray.toString(),type);
                friendList.addAll(fs);
            }
            for (int i = 0; i < friendList.size(); i++) {
                Friends sortModel = friendList.get(i);
                // 汉字转换成拼音
                String pinyin = characterParser.getSelling(sortModel.getName().trim());
                // The sort letter is the uppercased first pinyin character when it is A to Z,
                // otherwise "#". An empty pinyin also gives "#". For example, a name whose pinyin
                // starts with "zh" gets "Z", and one starting with a digit gets "#".
                if (pinyin.length() > 0) {
                    String sortString = pinyin.substring(0, 1).toUpperCase();
                    // 正则表达式，判断首字母是否是英文字母
                    if (sortString.matches("[A-Z]")) {
                        sortModel.setSortLetters(sortString.toUpperCase());
                    } else {
                        sortModel.setSortLetters("#");
                    }
                } else {
                    sortModel.setSortLetters("#");
                }
            }

            // 根据a-z进行排序源数据
            Collections.sort(friendList, pinyinComparator);
            // The confirm text is shown only when there is at least one friend.
            if (friendList.size()>0) {
                tvTips.setVisibility(View.GONE);
                activity_text.setVisibility(View.VISIBLE);
                // 为ListView填充数据
                mAdapter.notifyDataSetChanged();
            } else {
                tvTips.setVisibility(View.VISIBLE);
            }
            setProgressVisibility(View.GONE);


        } catch (Exception e) {
            e.printStackTrace();
            setProgressVisibility(View.GONE);
        }


    }

    /**
     * Applies the same 90/60 per-row sum as getFriendsListView over every row, converts the total
     * from dp to pixels, and sets it as the RecyclerView height. For example, A, A, B gives 240dp.
     * An empty list leaves the height unchanged.
     */
    private void setListViewHeightBasedOnChildren() {
        if (friendList.size()==0) {
            return;
        }

        int totalHeight = 0;

        for (int i = 0; i<friendList.size();i++) {
            Friends mContent = friendList.get(i);
            int section = getSectionForPosition(i);
            if(i == getPositionForSection(section)) {
                totalHeight += 90;
            } else {
                totalHeight += 60;
            }
        }
        ViewGroup.LayoutParams params = friends_listview.getLayoutParams();
        params.height = UnitConverterUtils.dip2px(this , totalHeight);
        friends_listview.setLayoutParams(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the manual screen is handled; its "data" extra is read as a
        // RenjiBean.
        if(resultCode == RESULT_OK) {
            if(requestCode == DATA_BACK) {
                RenjiBean renji = (RenjiBean)data.getSerializableExtra("data");
                // A positive open_type adds the friend on the server; otherwise the friend is
                // returned as in onClick, but without the slide animation.
                if(open_type > 0) {
                    YunshiFriendAdd(renji.headUrl,renji.bazi);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("data",renji);
                    setResult(RESULT_OK,intent);
                    this.finish();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        // A worker that has not yet checked the flag skips its request; one already in its loop
        // still posts to myHandler.
        isRun = false;
        super.onDestroy();
    }
}
