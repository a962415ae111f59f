/*
 * Shows the signed-in member's friend list, fetched from a web service each time the screen
 * resumes. A worker thread posts the raw reply to myHandler, which parses it on the UI thread into
 * friendList (letter-sorted) and addedList (new friends). Typing in the search box narrows
 * friendList into searchList, and listType records which of the two the adapter's row positions
 * refer to. The list is stretched to its full height inside a ScrollView, so row heights are
 * summed to size it and to scroll to a tapped index letter. Delete and follow requests run the
 * same way, thread to Handler, gated by the shared isRun flag.
 */
package com.talvirio.overseas.ui.yunshi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.AddedFriendsAdapter;
import com.talvirio.overseas.adapter.FriendsListAdapter;
import com.talvirio.overseas.ben.Friends;
import com.talvirio.overseas.common.CharacterParser;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.PinyinComparatorByFriends;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.widgets.SideBar;
import com.talvirio.overseas.widgets.swipelist.BaseSwipeListViewListener;
import com.talvirio.overseas.widgets.swipelist.SwipeListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

//好友运势
public class FriendsActivity extends BaseActivity implements View.OnClickListener {
	private ImageView friends_add;
	private EditText friends_search;
	private ScrollView friends_scrollview;
	private LinearLayout added_layout;
	private LinearLayout collection_layout;
	private SwipeListView friends_listview;
	private SideBar friends_sidrbar;
	private TextView friends_dialog;

	/**
	 * Matches for the current search text; row positions index into this list only while listType
	 * is 1.
	 */
	private List<Friends> searchList = new ArrayList<Friends>();
	/**
	 * Full friend list from the last successful fetch, cleared and refilled on each reply and kept
	 * sorted by its sort letters.
	 */
	private List<Friends> friendList = new ArrayList<Friends>();
	/**
	 * Starred friends; collection_layout is visible only while this is non-empty, and follow
	 * messages with type 1 index into it.
	 */
	private List<Friends> collectionList = new ArrayList<Friends>();

	private CharacterParser characterParser;
	private PinyinComparatorByFriends pinyinComparator;
	private FriendsListAdapter friendsAdapter;

	private int listType = 0;// （0-原列表；1-查询后的列表）

	private LinearLayout invite_friends_layout;
	private Button invite_friends;

	/**
	 * Shared by all three worker runnables: each runs its request once while this is true and then
	 * clears it; onDestroy clears it so a thread that has not started its loop posts nothing.
	 */
	private boolean isRun;

	/**
	 * Screen width in pixels, stored in onCreate before viewInfo because reload needs it to place
	 * the swipe offset.
	 */
	public static int deviceWidth = 0;

	private List<Friends> addedList = new ArrayList<Friends>();// 新添加的好友

	private RecyclerView added_RecyclerView;
	private AddedFriendsAdapter addedAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onEvent(this, "OpenFriendsActivity");
		setContentView(R.layout.activity_friends);
		setTitleVisibility(View.GONE);

		deviceWidth = getResources().getDisplayMetrics().widthPixels;

		viewInfo();
	}

	private void viewInfo() {
		ImageView friends_return = (ImageView) findViewById(R.id.friends_return);
		friends_scrollview = (ScrollView) findViewById(R.id.friends_scrollview);
		friends_add = (ImageView) findViewById(R.id.friends_add);
		friends_search = (EditText) findViewById(R.id.friends_search);
		added_layout = (LinearLayout) findViewById(R.id.added_layout);
		collection_layout = (LinearLayout) findViewById(R.id.collection_layout);
		added_RecyclerView = (RecyclerView) findViewById(R.id.added_RecyclerView);
		friends_listview = (SwipeListView) findViewById(R.id.friends_listview);
		friends_sidrbar = (SideBar) findViewById(R.id.friends_sidrbar);
		invite_friends_layout = (LinearLayout) findViewById(R.id.invite_friends_layout);
		invite_friends = (Button) findViewById(R.id.invite_friends);
		friends_dialog = (TextView) findViewById(R.id.friends_dialog);

		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparatorByFriends();

		setAddedRecyclerView();
		setFriendsList();

		friends_add.setOnClickListener(this);
		invite_friends.setOnClickListener(this);
		invite_friends_layout.setOnClickListener(this);
		friends_return.setOnClickListener(this);
	}

	// 设置好友列表
	private void setFriendsList() {
		friends_sidrbar.setTextView(friends_dialog);
		friends_sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// The adapter maps the touched letter to the first row in that section, or -1 when
				// no friend falls under it, in which case nothing scrolls.
				int position = friendsAdapter.getPositionForSection(s
						.charAt(0));

				if (position != -1) {
					// The list does not scroll by itself inside the ScrollView, so the pixel
					// offset of the row is computed and the scroll is posted to run after pending
					// layout.
					final int listHeight = getFriendsListView(position);
					friends_scrollview.post(new Runnable() {
						public void run() {
							friends_scrollview.scrollTo(0, listHeight);
						}
					});
				}
			}
		});

		// 好友列表
		friendsAdapter = new FriendsListAdapter(this, friendList, myHandler);
		// The adapter gets myHandler so row actions can send delete and follow messages (what 2, 3
		// and 6) back to this activity.
		friends_listview.setAdapter(friendsAdapter);

		reload();

		friends_listview
				.setSwipeListViewListener(new TestBaseSwipeListViewListener());
		// 根据输入框输入值的改变来过滤搜索
		friends_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
				filterData(s.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	private void reload() {
		friends_listview.setSwipeMode(3);
		friends_listview.setSwipeActionLeft(0);
		// The swipe offset is the screen width less 100 dp converted to pixels, so it tracks the
		// device width measured in onCreate.
		friends_listview.setOffsetLeft(deviceWidth
				- UnitConverterUtils.dip2px(this, 100));

		friends_listview.setAnimationTime(0);
		friends_listview.setSwipeOpenOnLongPress(false);
	}

	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 * 
	 * @param filterStr
	 */
	private void filterData(String filterStr) {

		// An empty box returns to the full list: the search results are dropped, listType goes
		// back to 0 and the full list is re-sorted before it is shown again.
		if (TextUtils.isEmpty(filterStr)) {
			listType = 0;
			searchList.clear();
			Collections.sort(friendList, pinyinComparator);
			friendsAdapter.updateListView(friendList);

		} else {
			listType = 1;
			searchList.clear();
			// A friend matches if the typed text appears anywhere in the name, or if the converted
			// spelling from characterParser starts with it; neither test changes case, so "W" and
			// "w" match different friends.
			for (Friends mFeatured : friendList) {
				String name = mFeatured.getName();
				if (name.indexOf(filterStr.toString()) != -1
						|| characterParser.getSelling(name).startsWith(
								filterStr.toString())) {
					searchList.add(mFeatured);
				}
			}
			Collections.sort(searchList, pinyinComparator);
			// After this the adapter shows searchList, which is why swipe, delete and follow
			// handlers choose their list by listType.
			friendsAdapter.updateListView(searchList);
		}
	}

	private void setAddedRecyclerView() {
		// One horizontal row of new friends.
		added_RecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
				StaggeredGridLayoutManager.HORIZONTAL));
		added_RecyclerView
				.addOnScrollListener(new RecyclerView.OnScrollListener() {
					@Override
					public void onScrollStateChanged(RecyclerView recyclerView,
							int newState) {
						super.onScrollStateChanged(recyclerView, newState);
						switch (newState) {
						// Image loading pauses while the row is dragged or settling and resumes
						// once it stops, so images are not decoded during a fling.
						case RecyclerView.SCROLL_STATE_DRAGGING:
							ImageLoader.getInstance().pause();
							break;
						case RecyclerView.SCROLL_STATE_IDLE:
							ImageLoader.getInstance().resume();
							break;
						case RecyclerView.SCROLL_STATE_SETTLING:
							ImageLoader.getInstance().pause();
							break;
						default:
							break;
						}
					}
				});
		addedAdapter = new AddedFriendsAdapter(this, addedList);
		addedAdapter.setOnItemClickListener(new MyItemClickListener() {
			@Override
			public void onItemClick(View view, int postion, int type) {
				// The click position indexes addedList, the list this adapter was built with.
				Friends mFriends = addedList.get(postion);
				//查看好友运势
				lookFriendsYuShi(mFriends);
			}
		});
		added_RecyclerView.setAdapter(addedAdapter);
		added_RecyclerView.setItemAnimator(new DefaultItemAnimator());
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.friends_return:// 返回上一级
			onBackPressed();
			break;
		// Opening the invite screen from this icon skips the login check that the invite button
		// applies below.
		case R.id.friends_add:// 添加好友
			startActivity(new Intent(this, InviteFriends.class));
			this.overridePendingTransition(R.anim.push_left_in,
					R.anim.day_push_left_out);
			break;
		case R.id.invite_friends:// 邀请好友
			// Signed-in users go to the invite screen; everyone else is sent to the login chooser.
			if (UserUtils.isLanded(this)) {
				startActivity(new Intent(this, InviteFriends.class));
				this.overridePendingTransition(R.anim.push_left_in,
						R.anim.day_push_left_out);
			} else {
				UserUtils.startChooseLanding(this);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 获取好友列表
	 */
	private void getMemberFriendList() {
		// Without a network the request is skipped, the spinner hidden and a toast shown; the
		// lists keep their old contents.
		if (CheckNet.isNetworkConnected(this)) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("memberId", SharedWebServerData
					.getMemberId(this)));
			params.add(new BasicNameValuePair("deviceId", SharedWebServerData
					.getDeviceId(this)));
			params.add(new BasicNameValuePair("version", SharedWebServerData
					.getVersion(this)));
			params.add(new BasicNameValuePair("source", "1"));
			// Set before the thread starts, because FriendsActivityRun only sends its request
			// while this flag is true.
			isRun = true;
			new Thread(new FriendsActivityRun(params)).start();
		} else {
			setProgressVisibility(View.GONE);
			Toast.makeText(this, getString(R.string.Network_Unavailable1),
					Toast.LENGTH_SHORT).show();
		}
	}

	private void parseData(String xlmRawData) {
		// A null reply (for example a failed request) only hides the spinner, leaving the lists
		// and views unchanged.
		if (xlmRawData == null) {
			setProgressVisibility(View.GONE);
			return;
		}
		try {
			// The reply is an XML envelope; splitXMLToJSon pulls the JSON text out of it before
			// parsing.
			String jsonString = SharedWebServerData
					.splitXMLToJSon(xlmRawData);
			JSONObject jobj = new JSONObject(jsonString);
			JSONArray FriendList = jobj.optJSONArray("FriendList");
			// 关注列表
			jobj.optJSONArray("StarFriendList");
			//新添加的好友
			JSONArray NewFriendList = jobj.optJSONArray("NewFriendList");

			// Both lists are cleared before filling, so a missing or empty array in the reply
			// leaves that list empty.
			friendList.clear();
			if (FriendList != null && FriendList.length() > 0) {
				Gson gson = new Gson();
				Type type = new TypeToken<List<Friends>>() {
				}.getType();
				List<Friends> list = gson
						.fromJson(FriendList.toString(), type);
				friendList.addAll(list);
			}

			addedList.clear();
			if (NewFriendList != null && NewFriendList.length() > 0) {
				Gson gson = new Gson();
				Type type = new TypeToken<List<Friends>>() {
				}.getType();
				List<Friends> list = gson.fromJson(NewFriendList.toString(),
						type);
				addedList.addAll(list);
			}

			// Each friend gets a sort letter from the first character of its converted spelling,
			// in upper case: a spelling starting with "w" gives "W", while one starting with a
			// digit or symbol, or an empty one, gives "#".
			for (int i = 0; i < friendList.size(); i++) {
				Friends dataModal = friendList.get(i);

				String pinyin = characterParser.getSelling(dataModal.getName()
						.trim());
				if (pinyin.length() > 0) {
					String sortLetters = pinyin.substring(0, 1).toUpperCase();
					if (sortLetters.matches("[A-Z]")) {
						dataModal.setSortLetters(sortLetters.toUpperCase());
					} else {
						dataModal.setSortLetters("#");
					}
				} else {
					dataModal.setSortLetters("#");
				}
			}
			// 根据a-z进行排序源数据
			Collections.sort(friendList, pinyinComparator);
			// The height is computed after sorting because section-header rows depend on the order
			// of sort letters.
			setListViewHeightBasedOnChildren();

			if (addedList.size() > 0) {
				added_layout.setVisibility(View.VISIBLE);
			} else {
				added_layout.setVisibility(View.GONE);
			}

			if (collectionList.size() > 0) {
				collection_layout.setVisibility(View.VISIBLE);
			} else {
				collection_layout.setVisibility(View.GONE);
			}

			// Both adapters are notified; when friendList is empty the invite prompt is shown.
			addedAdapter.notifyDataSetChanged();
			friendsAdapter.notifyDataSetChanged();
			// The invite prompt is shown only when the reply held no friends.
			if (friendList.size() > 0) {
				invite_friends_layout.setVisibility(View.GONE);
			} else {
				invite_friends_layout.setVisibility(View.VISIBLE);
			}

			setProgressVisibility(View.GONE);
		} catch (Exception ex) {
			setProgressVisibility(View.GONE);
		}
	}

	private void MemberFriendDelete(int position) {
		if (CheckNet.isNetworkConnected(this)) {
			// The position comes from the row the user swiped, so it is looked up in whichever
			// list the adapter is showing.
			int id = (listType == 0 ? friendList : searchList).get(position).getId();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("id", "" + id));
			params.add(new BasicNameValuePair("memberId", SharedWebServerData
					.getMemberId(this)));
			params.add(new BasicNameValuePair("deviceId", SharedWebServerData
					.getDeviceId(this)));
			params.add(new BasicNameValuePair("version", SharedWebServerData
					.getVersion(this)));
			isRun = true;
			new Thread(new MemberFriendDeleteRun(params)).start();
		} else {
			setProgressVisibility(View.GONE);
			Toast.makeText(this, getString(R.string.Network_Unavailable1),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 解析删除好友时的反馈信息
	 * 
	 * @param xlmRawData
	 */
	private void deleteParseData(String xlmRawData) {
		if (xlmRawData == null) {
			setProgressVisibility(View.GONE);
			return;
		}
		try {
			String jsonString = SharedWebServerData
					.splitXMLToJSon(xlmRawData);
			System.out.println("删除好友:" + jsonString);
			JSONObject jobj = new JSONObject(jsonString);
			// A missing Status reads as 0 and is treated as failure.
			int Status = jobj.optInt("Status", 0);

			if (Status == 1) {
				// On success any swiped-open row is closed and the list is fetched again, so the
				// removed friend disappears only once the new reply arrives.
				friends_listview.closeOpenedItems();
				friendsAdapter.notifyDataSetChanged();
				Toast.makeText(this, getString(R.string.mingge_choose_text4),
						Toast.LENGTH_LONG).show();

				// 重新获取好友列表
				getMemberFriendList();
			} else {
				Toast.makeText(this, getString(R.string.mingge_choose_text5),
						Toast.LENGTH_LONG).show();
			}
			setProgressVisibility(View.GONE);
		} catch (Exception ex) {
			setProgressVisibility(View.GONE);
		}
	}

	/**
	 * 添加或取消关注好友
	 * 
	 * @param position
	 *            好友在集合中的位置
	 * @param type
	 *            1-关注列表;其他-好友列表
	 */
	private void MemberFriendFollow(int position, int type) {
		if (CheckNet.isNetworkConnected(this)) {
			Friends mFriends = null;
			boolean isStar = false;
			// For the starred list the follow value stays false, so these requests always
			// unfollow; for the main list it is the opposite of the friend's current star state.
			if (type == 1) {
				mFriends = collectionList.get(position);
			} else {
				mFriends = (listType == 0 ? friendList : searchList).get(position);
				if (!mFriends.isStar()) {
					isStar = true;
				}
			}
			int id = mFriends.getId();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("memberId", SharedWebServerData
					.getMemberId(this)));
			params.add(new BasicNameValuePair("deviceId", SharedWebServerData
					.getDeviceId(this)));
			params.add(new BasicNameValuePair("version", SharedWebServerData
					.getVersion(this)));
			params.add(new BasicNameValuePair("id", "" + id));
			// Boolean concatenation sends the text "true" or "false".
			params.add(new BasicNameValuePair("follow", "" + isStar));
			isRun = true;
			// The spinner is shown before the thread starts; it is hidden only by code that
			// handles the reply.
			setProgressVisibility(View.VISIBLE);
			new Thread(new MemberFriendFollowRun(params, type, position))
					.start();
		} else {
			Toast.makeText(this, getString(R.string.Network_Unavailable1),
					Toast.LENGTH_SHORT).show();
		}
	}

	private void lookFriendsYuShi(Friends mFriends) {
		Intent intent = new Intent(this, FriendsYunShi.class);
		// The next screen gets the friend's id, user string and avatar.
		intent.putExtra("user_id", mFriends.getId());
		intent.putExtra("friend_UserString", mFriends.getUserString());
		intent.putExtra("friend_Avatar", mFriends.getAvatar());
		startActivity(intent);
		this.overridePendingTransition(R.anim.push_left_in,
				R.anim.day_push_left_out);
	}

	/**
	 * 动态加载ListView,为ScrollView滚动提供高度
	 */
	private void setListViewHeightBasedOnChildren() {
		// With no friends the list keeps whatever height it had before.
		if (friendList.size() == 0) {
			return;
		}
		int totalHeight = 0;
		// 每个分组的首项带字母标题，高度为90dp，其余为60dp
		for (int i = 0; i < friendList.size(); i++) {
			Friends mFriends = friendList.get(i);
			int section = getSectionForPosition(i);
			if (i == getPositionForSection(section)) {
				totalHeight += 90;
			} else {
				totalHeight += 60;
			}
		}
		ViewGroup.LayoutParams params = friends_listview.getLayoutParams();
		params.height = UnitConverterUtils.dip2px(this, totalHeight);
		friends_listview.setLayoutParams(params);
	}

	public int getSectionForPosition(int position) {
		// Returns the character code of the sort letter, so "A" gives 65 and "#" gives 35;
		// getPositionForSection compares against this code.
		return friendList.get(position).getSortLetters().charAt(0);
	}

	public int getPositionForSection(int section) {
		// A linear scan that returns the first friend whose sort letter matches, or -1 if none
		// does; called once per row when heights are summed, so the sum is quadratic in the list
		// size.
		for (int i = 0; i < friendList.size(); i++) {
			String sortStr = friendList.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	// 删除对话框
	public void showDelDialog(final int position) {
		// The delete request is sent only when the user confirms; cancelling does nothing.
		new AlertDialog.Builder(this)
				.setMessage(getString(R.string.friends_yunshi_text8))
				.setTitle(getString(R.string.prompt))
				.setPositiveButton(R.string.Ensure,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								MemberFriendDelete(position);
							}
						})
				.setNegativeButton(R.string.Cancel, null).show();
	}

	/**
	 * 获取通讯录主界面ListView需要的高度
	 * 
	 * @param position
	 *            点击右侧字母索引条，获取的锚点位置
	 * @return
	 */
	private int getFriendsListView(int position) {
		int addedListHeight = added_RecyclerView.getHeight();
		int totalHeight = 0;
		// Sums the rows above the target with the same 90/60 rule; for friends A, A, B and a
		// position of 2 this gives 150.
		for (int i = 0; i < position; i++) {
			Friends mFriends = friendList.get(i);
			int section = getSectionForPosition(i);
			if (i == getPositionForSection(section)) {
				totalHeight += 90;
			} else {
				totalHeight += 60;
			}
		}
		// The result adds three parts: the measured pixel height of the new-friends row, 120 dp
		// converted to pixels, and the row-height sum from the loop.
		totalHeight += UnitConverterUtils.dip2px(this, 120);
		return addedListHeight + totalHeight;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OpenFriendsYunShi");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OpenFriendsYunShi");
		MobclickAgent.onResume(this);
		// Fetching here rather than in onCreate refreshes the list each time the user returns, for
		// example after inviting someone.
		getMemberFriendList();
	}

	@Override
	public void onDestroy() {
		// Cleared before teardown so a worker whose loop has not started yet sends no message to
		// this activity.
		isRun = false;
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The slide-out animation is set after the default back handling has begun closing the
		// screen.
		this.overridePendingTransition(R.anim.day_push_right_in01,
				R.anim.day_push_right_out);
		this.finish();
	}

	// 添加或取消关注好友
	class MemberFriendFollowRun implements Runnable {
		List<NameValuePair> params;
		int position;
		int type;

		MemberFriendFollowRun(List<NameValuePair> params, int type, int position) {
			this.params = params;
			this.position = position;
			this.type = type;
		}

		@Override
		public void run() {
			// The loop body runs at most once: isRun is cleared at its end, and nothing is sent if
			// the flag is already false when the thread starts.
			while (isRun) {
				String jsonData = SharedWebServerData.GetIosWebData(
						"MemberFriendFollow", params);
				Message msg = myHandler.obtainMessage();
				Bundle b = new Bundle(); // 存放数据
				b.putString("result", jsonData);
				msg.setData(b);
				// The reply goes out as what 5, with the row position in arg2 and the list type in
				// arg1.
				msg.what = 5;
				msg.arg2 = position;
				msg.arg1 = type;
				myHandler.sendMessage(msg);
				isRun = false;
			}
		}
	}

	// 删除联系人
	class MemberFriendDeleteRun implements Runnable {
		List<NameValuePair> params;

		MemberFriendDeleteRun(List<NameValuePair> params) {
			this.params = params;
		}

		@Override
		public void run() {
			while (isRun) {
				String jsonData = SharedWebServerData.GetIosWebData(
						"MemberFriendDelete", params);
				Message msg = myHandler.obtainMessage();
				Bundle b = new Bundle(); // 存放数据
				b.putString("result", jsonData);
				msg.setData(b);
				// Code 4 routes the reply to deleteParseData on the UI thread.
				msg.what = 4;
				myHandler.sendMessage(msg);
				isRun = false;
			}
		}
	}

	// 加载好友列表
	class FriendsActivityRun implements Runnable {
		List<NameValuePair> params;

		FriendsActivityRun(List<NameValuePair> params) {
			this.params = params;
		}

		@Override
		public void run() {
			while (isRun) {
				String jsonData = SharedWebServerData.GetIosWebData(
						"MemberFriendList", params);
				Message msg = myHandler.obtainMessage();
				Bundle b = new Bundle(); // 存放数据
				b.putString("result", jsonData);
				msg.setData(b);
				// Code 1 routes the reply to parseData on the UI thread.
				msg.what = 1;
				myHandler.sendMessage(msg);
				isRun = false;
			}
		}
	}

	class TestBaseSwipeListViewListener extends BaseSwipeListViewListener {
		@Override
		public void onClickFrontView(int position) {
			super.onClickFrontView(position);
			Friends mFriends;
			if (listType == 0) {
				// A tap on a row opens that friend's fortune screen; the position indexes the list
				// chosen by listType.
				mFriends = friendList.get(position);
			} else {
				mFriends = searchList.get(position);
			}
			lookFriendsYuShi(mFriends);
		}

		@Override
		public void onDismiss(int[] reverseSortedPositions) {
			for (int position : reverseSortedPositions) {
			}
			friendsAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Created as a field of the activity, so it is bound to the main thread's looper and every
	 * case runs on the UI thread. Codes 1, 4 and 5 carry a server reply in the "result" bundle
	 * entry; codes 2, 3 and 6 carry a row position in arg1.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Bundle data = null;
			String xlmRawData = "";
			switch (msg.what) {
			case 1:
				data = msg.getData();
				xlmRawData = data.getString("result");
				parseData(xlmRawData);
				break;
			case 2:
				// Asks for confirmation before deleting the friend at that position.
				showDelDialog(msg.arg1);
				break;
			case 3:// 添加或取消好友关注
				// A follow toggle from the main list, which reads the friend from friendList or
				// searchList depending on listType.
				MemberFriendFollow(msg.arg1, 0);
				break;
			case 4:// 解析删除联系人时的反馈信息
				data = msg.getData();
				xlmRawData = data.getString("result");
				deleteParseData(xlmRawData);
				break;
			case 5:
				data = msg.getData();
				xlmRawData = data.getString("result");
				break;
			case 6:// 取消关注列表中好友的关注
				// An unfollow from the starred list, which reads the friend from collectionList.
				MemberFriendFollow(msg.arg1, 1);
				break;
			default:
				break;
			}
		}
	};
}
