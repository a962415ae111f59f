/*
 * Lists the friends set up for birthday reminders and lets the user delete one through a swipe
 * menu, or open a friend's fortune screen by tapping the avatar. The list load and each delete run
 * on ThreadPoolManager, and each worker posts the raw reply to the main-thread handler, which
 * hands it to familyListParseData or delParseData. friendList is shared with BirthdayAdapter, so
 * both parse methods change it in place and then notify the adapter.
 */
package com.talvirio.overseas.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.BirthdayAdapter;
import com.talvirio.overseas.ben.Friends;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.RecycleViewDivider;
import com.talvirio.overseas.ui.yunshi.FriendsYunShi;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.ThreadPoolManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class BirthdayListActivity extends BaseActivity implements View.OnClickListener{

    private BirthdayAdapter mBirthdayAdapter;
    private LinearLayout order_noOrder;
    /**
     * Changed only by the two parse methods, which run from the handler on the main thread.
     */
    private List<Friends> friendList = new ArrayList<>();
    /**
     * Kept so onDestroy can pass the list request to ThreadPoolManager.cancel.
     */
    private BirthdayRemindFriendRun friendListRun;
    private DelBirthday delRun;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday_list);
        setTitleContent(getString(R.string.birth_day_text1), View.GONE, View.GONE);
        setTitleBgByWhite();
        MobclickAgent.onEvent(this, "BirthdayListActivity_open");
        viewInfo();
        MemberBirthdayRemindFriendList();
    }

    /**
     * Wires the swipe delete menu, the row click listener, layout manager, animator and divider;
     * the adapter is built on friendList itself, so later list changes need only a notify.
     */
    private void viewInfo() {
        ImageView return01 = (ImageView) ViewUtls.find(this, R.id.activity_return01);
        SwipeRecyclerView birthdayList = (SwipeRecyclerView) ViewUtls.find(this, R.id.birthday_list);
        order_noOrder = (LinearLayout) ViewUtls.find(this, R.id.order_noOrder);

        birthdayList.setSwipeMenuCreator(mSwipeMenuCreator);
        birthdayList.setOnItemMenuClickListener(mMenuItemClickListener);

        birthdayList.setLayoutManager(new LinearLayoutManager(this));
        mBirthdayAdapter = new BirthdayAdapter(this, friendList, 1);
        mBirthdayAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, int type) {
                // Only a tap on the avatar opens the fortune screen; taps on other row views do
                // nothing.
                if (view.getId() == R.id.user_icon){
                    Friends friends = friendList.get(postion);
                    lookFriendsYunShi(friends);
                }
            }
        });
        birthdayList.setAdapter(mBirthdayAdapter);
        birthdayList.setItemAnimator(new DefaultItemAnimator());
        birthdayList.addItemDecoration(new RecycleViewDivider(
                BirthdayListActivity.this, LinearLayoutManager.VERTICAL));

        return01.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.activity_return01) {
            onBackPressed();

        }
    }

	/**
	 * index is the adapter position at swipe time. The friend at that position is looked up again
	 * when the reply arrives, and delParseData removes it from wherever it now sits.
	 */
	private void delBirthday(int id, int index) {
		// The delete call carries the friend id with the member id, device id, source "1" and app
		// version; the progress bar shown here is hidden again in delParseData.
		if (CheckNet.isNetworkConnected(this)) {
			List<NameValuePair> params = new ArrayList<>();
			params.add(new BasicNameValuePair("id", "" + id));
			params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
			params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(this)));
			params.add(new BasicNameValuePair("source", "1"));
			params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
            setProgressVisibility(View.VISIBLE);
            delRun = new DelBirthday(params, index);
			ThreadPoolManager.getsInstance().execute(delRun);
		} else {
			Toast.makeText(this, getString(R.string.Network_Unavailable1),
					Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * The constructor runs on the main thread inside delBirthday, so the friend is read from the
	 * list before the worker starts; the worker itself uses only params and this friend.
	 */
	class DelBirthday implements Runnable {
		List<NameValuePair> params;
		Friends friend;

		DelBirthday(List<NameValuePair> params, int index) {
			this.params = params;
			this.friend = friendList.get(index);
		}

		@Override
		public void run() {
			String result = SharedWebServerData.GetIosWebData("MemberBirthdayRemindFriendDelete", params);
			Message mMessage = new Message();
			Bundle data = new Bundle();
			data.putString("result", result);
			mMessage.setData(data);
			mMessage.what = 2;
			// The friend travels with the reply so the handler can find its current position.
			mMessage.obj = friend;
			handler.sendMessage(mMessage);
		}
	}

    /**
     * what 1 is the friend list and what 2 is a delete reply, with obj holding the friend to
     * remove.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Bundle data1 = msg.getData();
                    String result1 = data1.getString("result");
                    familyListParseData(result1);
                    break;
                case 2:
                    Bundle data2 = msg.getData();
                    String result2 = data2.getString("result");
                    // indexOf gives -1 when the friend is no longer in the list, and delParseData
                    // then removes nothing.
                    int arg1 = friendList.indexOf(msg.obj);
                    delParseData(result2, arg1);
                    break;
            }
        }
    };

    /**
     * Hands the list request to ThreadPoolManager.cancel when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ThreadPoolManager.getsInstance().cancel(friendListRun);
    }

    /**
     * A null reply only hides the progress bar. The reply goes through splitXMLToJSon and is then
     * read as JSON; only Status 1 counts as success, and a missing Status reads as 0. Any
     * exception is dropped, and the finally block hides the progress bar.
     */
    private void delParseData(String result, int index) {
        System.out.println("生日提醒好友列表: " + result);
        if (result == null) {
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            String jsons = SharedWebServerData.splitXMLToJSon(result);
            JSONObject obj = new JSONObject(jsons);
            int staus = obj.optInt("Status", 0);
            if (staus == 1) {
                Toast.makeText(BirthdayListActivity.this,
                        getString(R.string.mingge_choose_text4), Toast.LENGTH_SHORT).show();
                if (index >= 0) {
                    friendList.remove(index);
                }
               mBirthdayAdapter.notifyDataSetChanged();
                // Raises the shared Constant.upMainFriend flag after a successful delete.
                Constant.upMainFriend = true;
            } else {
                Toast.makeText(BirthdayListActivity.this,
                        getString(R.string.mingge_choose_text5), Toast.LENGTH_SHORT).show();
            }
            // Deleting the last friend shows the empty-state layout.
            if (friendList.size() == 0) {
                order_noOrder.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        } finally {
            setProgressVisibility(View.GONE);
        }
    }

    /**
     * No progress bar is shown for this request; without a connection only a toast appears.
     */
    private void MemberBirthdayRemindFriendList() {
        if (CheckNet.isNetworkConnected(this)) {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
            params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(this)));
            params.add(new BasicNameValuePair("source", "1"));
            params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
            friendListRun = new BirthdayRemindFriendRun(params);
            ThreadPoolManager.getsInstance().execute(friendListRun);
        } else {
            Toast.makeText(this, R.string.Network_Unavailable1,
                    Toast.LENGTH_SHORT).show();
        }
    }

	/**
	 * Runs the list request once and posts it as what 1; unlike DelBirthday it attaches no obj.
	 */
	class BirthdayRemindFriendRun implements Runnable {
		List<NameValuePair> params;

		BirthdayRemindFriendRun(List<NameValuePair> params) {
			this.params = params;
		}

		@Override
		public void run() {
			String result = SharedWebServerData.GetIosWebData("MemberBirthdayRemindFriendAllList", params);
			Message mMessage = new Message();
			Bundle data = new Bundle();
			data.putString("result", result);
			mMessage.setData(data);
			mMessage.what = 1;
			handler.sendMessage(mMessage);
		}
	}

    /**
     * The whole list is replaced: friendList is cleared, then filled from the List array through
     * Gson. optJSONArray gives null when List is missing, which is handled like an empty array,
     * and the empty-state layout is shown whenever the result holds no friends.
     */
    private void familyListParseData(String result) {
        System.out.println("生日提醒好友列表: " + result);
        if (result == null) {
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            String jsons = SharedWebServerData.splitXMLToJSon(result);
            JSONObject obj = new JSONObject(jsons);
            JSONArray array = obj.optJSONArray("List");
            friendList.clear();
            if (array != null && array.length() > 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<Friends>>() {
                }.getType();
                // Gson maps each array object onto Friends by field name.
                List<Friends> item = gson.fromJson(array.toString(), type);
                friendList.addAll(item);
            }
            if (friendList.size() > 0) {
                mBirthdayAdapter.notifyDataSetChanged();
            }
            if (friendList.size() > 0) {
                order_noOrder.setVisibility(View.GONE);
            } else {
                order_noOrder.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        } finally {
            setProgressVisibility(View.GONE);
        }
    }

    /**
     * Passes the friend's id, UserString and Avatar to FriendsYunShi and slides the new screen in
     * from the left.
     */
    private void lookFriendsYunShi(Friends mFriends) {
        Intent mintent = new Intent(this, FriendsYunShi.class);
        mintent.putExtra("user_id", mFriends.getId());
        mintent.putExtra("friend_UserString", mFriends.getUserString());
        mintent.putExtra("friend_Avatar", mFriends.getAvatar());
        startActivity(mintent);
        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
    }

    /**
     * Each row gets one delete item on the right side, dp_70 wide and as tall as the row.
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {

            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            SwipeMenuItem delete = new SwipeMenuItem(BirthdayListActivity.this)
                    .setBackground(R.drawable.selector_red)
                    .setText(getString(R.string.delete))
                    .setTextColor(Color.WHITE)
                    .setTextSize(12)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(delete);
        }
    };

    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge closeable, int adapterPosition) {
            // The menu is closed first, so the row slides back whether or not a delete follows.
            // Only the right-side menu starts a delete; its adapter position picks the friend, who
            // is then captured in DelBirthday.
            closeable.closeMenu();

            int direction = closeable.getDirection();
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                Friends friends = friendList.get(adapterPosition);
                delBirthday(friends.getId(), adapterPosition);
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // The page name matches the event sent in onCreate; onPause ends the same page.
        MobclickAgent.onPageStart("BirthdayListActivity_open");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BirthdayListActivity_open");
        MobclickAgent.onPause(this);
    }

    /**
     * Plays the right-slide exit transition and finishes the activity directly.
     */
    @Override
    public void onBackPressed() {
        super.onPause();
        overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
        finish();
    }
}
