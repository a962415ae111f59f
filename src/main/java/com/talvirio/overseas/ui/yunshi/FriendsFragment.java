/*
 * Shows the signed-in member's friends as an A–Z list with a side index and search box, plus a
 * sideways strip of newly added friends, and lets the user open, follow or delete a friend.
 * onResume starts a worker thread that requests the list and posts the raw reply to myHandler as
 * code 1. parseData then refills friendList and addedList, assigns sort letters, sorts, stretches
 * the list view to full height and refreshes both adapters. Follow and delete requests follow the
 * same thread-to-handler path and end by fetching the list again. listType decides whether a row
 * position indexes friendList or searchList, and the host activity must implement
 * OnFragmentInteractionListener to receive the show and hide progress URIs.
 */
package com.talvirio.overseas.ui.yunshi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.AddedFriendsAdapter;
import com.talvirio.overseas.adapter.FriendsListAdapter;
import com.talvirio.overseas.ben.Friends;
import com.talvirio.overseas.common.CharacterParser;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.OnFragmentInteractionListener;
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

public class FriendsFragment extends Fragment implements View.OnClickListener{

	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	private String mParam1;
	private String mParam2;
	
	/**
	 * Screen width in pixels, read in onCreate only when arguments were supplied (as newInstance
	 * does), otherwise it stays 0; reload subtracts from it to get the swipe offset.
	 */
	public static int deviceWidth;
	
	private List<Friends> searchList=new ArrayList<Friends>(); //查询的好友列表
	private List<Friends> friendList=new ArrayList<Friends>();  //好友列表
	private List<Friends> collectionList=new ArrayList<Friends>();  //收藏好友列表
	private List<Friends> addedList=new ArrayList<Friends>(); //新添加列表
	/**
	 * Set only by filterData; row-position handlers read it to decide which list a tapped or
	 * swiped position belongs to.
	 */
	private int listType=0;//列表类型：0-[好友列表]、1-[搜索列表]
	
    private EditText friends_search;
	private ScrollView friends_scrollview;
	
	private LinearLayout added_layout;
	private LinearLayout collection_layout;
	
	private RecyclerView added_RecyclerView;
	private AddedFriendsAdapter addedAdapter;
	
	private SwipeListView friends_listview;
	private SideBar friends_sidrbar;
	private TextView friends_dialog;
	private FriendsListAdapter friendsAdapter;
	private CharacterParser characterParser;
	private PinyinComparatorByFriends pinyinComparator;
	
	private Button invite_friends;
	private LinearLayout invite_friends_layout;
	/**
	 * Shared by every worker thread: set true just before a thread starts, cleared by that thread
	 * after its one request, and cleared by onDestroy.
	 */
	private boolean isRun;
	private OnFragmentInteractionListener mListener;
	
	/**
	 * Always stores a Bundle, so onCreate finds arguments and reads deviceWidth.
	 */
	public static FriendsFragment newInstance(String param1, String param2) {
		FriendsFragment fragment = new FriendsFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	public FriendsFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
			deviceWidth=getResources().getDisplayMetrics().widthPixels;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view=inflater.inflate(R.layout.fragment_friends, container, false);
		viewInfo(view);
		return view;
	}
	
	
	/**
	 * Binds the views, then creates the character parser and comparator before any data arrives,
	 * because parseData and filterData both depend on them.
	 */
	private void viewInfo(View view){
		friends_scrollview=(ScrollView)view.findViewById(R.id.friends_scrollview);
		friends_search=(EditText)view.findViewById(R.id.friends_search);
		added_layout=(LinearLayout)view.findViewById(R.id.added_layout);
		collection_layout=(LinearLayout)view.findViewById(R.id.collection_layout);
		added_RecyclerView=(RecyclerView)view.findViewById(R.id.added_RecyclerView);
		friends_listview=(SwipeListView)view.findViewById(R.id.friends_listview);
		friends_sidrbar=(SideBar)view.findViewById(R.id.friends_sidrbar);
		invite_friends_layout=(LinearLayout)view.findViewById(R.id.invite_friends_layout);
		invite_friends=(Button)view.findViewById(R.id.invite_friends);
		friends_dialog=(TextView)view.findViewById(R.id.friends_dialog);
		
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparatorByFriends();
		setAddedRecyclerView();
		setFriendsList();
		invite_friends.setOnClickListener(this);
		invite_friends_layout.setOnClickListener(this);
	}
	
	
	//好友列表加载
	private void setFriendsList(){
		// The side bar writes the touched letter into friends_dialog.
		friends_sidrbar.setTextView(friends_dialog);
		
		//设置右侧触摸监听
		friends_sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				//该字母首次出现的位置
				int position = friendsAdapter.getPositionForSection(s.charAt(0));
				// A position of -1 means no row for that letter, so the scroll is skipped.
				if(position != -1){
					final int y=getFriendsListView(position);
					// scrollTo is posted so that it runs after any pending layout of the scroll
					// view.
					friends_scrollview.post(new Runnable() {
					    @Override
					    public void run() {
					    	friends_scrollview.scrollTo(0, y);
					    }
					});
				}
				
			}
		});
		
		// The adapter is built over friendList itself and receives myHandler so it can post
		// messages to this fragment.
		friendsAdapter=new FriendsListAdapter(getActivity(), friendList,myHandler);
        friends_listview.setAdapter(friendsAdapter);
		reload();
		//侧滑删除
		friends_listview.setSwipeListViewListener(new TestBaseSwipeListViewListener());
		
		
		// 添加搜素框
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
        // With the numbers traced: on a 1080-pixel-wide screen where dip2px turns 100 into 300,
        // the offset is 780 pixels.
        friends_listview.setOffsetLeft(deviceWidth - UnitConverterUtils.dip2px(getActivity(), 100));//最多左拉距离
        friends_listview.setAnimationTime(0);
        friends_listview.setSwipeOpenOnLongPress(false);
    }
    
    /**
     * A tap on a row's front view opens that friend's detail, taking the row from friendList or
     * searchList according to listType.
     */
    class TestBaseSwipeListViewListener extends BaseSwipeListViewListener {
        @Override
        public void onClickFrontView(int position) {
        	super.onClickFrontView(position);
        	Friends mFriends;
            if(listType==0){
            	mFriends=friendList.get(position);
            }else{
            	mFriends=searchList.get(position);
            }
        	lookFriendsYuShi(mFriends);
        }
        @Override
        public void onDismiss(int[] reverseSortedPositions) {
            for (int position : reverseSortedPositions) {
            	
            }
            // Only redraws the rows; no list is changed here.
            friendsAdapter.notifyDataSetChanged();
        }
    }

	
	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 * 
	 * @param filterStr
	 */
	private void filterData(String filterStr) {
		// Empty text resets listType to 0 and shows the full list again, re-sorted. Otherwise a
		// friend matches if the text occurs anywhere in the name or begins the parser's spelling
		// of the name. Both checks are case-sensitive.
		if (TextUtils.isEmpty(filterStr)) {
			listType=0;
			searchList.clear();
			Collections.sort(friendList, pinyinComparator);
			friendsAdapter.updateListView(friendList);
		} else {
			listType=1;
			searchList.clear();
			for (Friends filterData : friendList) {
				String name = filterData.getName();
				if (name.indexOf(filterStr.toString()) != -1
						|| characterParser.getSelling(name).startsWith(
								filterStr.toString())) {
					searchList.add(filterData);
				}
			}
			// 根据a-z进行排序
			Collections.sort(searchList, pinyinComparator);
			friendsAdapter.updateListView(searchList);
		}
	}

	
	//新加好友列表加载
	private void setAddedRecyclerView() {
        // One row laid out horizontally, so new friends scroll sideways in a single strip.
        StaggeredGridLayoutManager staggeredGridLayout =new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        added_RecyclerView.setLayoutManager(staggeredGridLayout);
		added_RecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
	            @Override
	            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
	                super.onScrollStateChanged(recyclerView, newState);
	                // Image loading pauses while the strip is dragged or flung and resumes once it
	                // is idle, so image work does not run during scrolling.
	                switch (newState) {
	                    case RecyclerView.SCROLL_STATE_IDLE:
	                        //空闲状态
	                    	ImageLoader.getInstance().resume();
	                        break;
	                    case RecyclerView.SCROLL_STATE_DRAGGING:
	                        //拖动中
	                    	ImageLoader.getInstance().pause();
	                        break;
	                    case RecyclerView.SCROLL_STATE_SETTLING:
	                        //惯性滑动
	                    	ImageLoader.getInstance().pause();
	                    	break;
	                }
	            }
	        });
	        addedAdapter = new AddedFriendsAdapter(getActivity(), addedList);
	        addedAdapter.setOnItemClickListener(new MyItemClickListener() {
				@Override
				public void onItemClick(View view, int postion,int type) {
					// This strip's positions index addedList directly, whatever listType is.
					Friends mFriends=addedList.get(postion);
					lookFriendsYuShi(mFriends);
				}
			});
	        added_RecyclerView.setAdapter(addedAdapter);
	        added_RecyclerView.setItemAnimator(new DefaultItemAnimator());
	    }

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.invite_friends:
			// Inviting requires a logged-in user; otherwise the login chooser opens instead.
			if(UserUtils.isLanded(getActivity())){
				startActivity(new Intent(getActivity(),InviteFriends.class));
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
			}else{
				UserUtils.startChooseLanding(getActivity());
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * Runs on the thread that built the fragment, so list and view updates from the worker threads
	 * happen there. Codes: 1 list reply, 2 ask to delete the row in arg1, 3 follow from
	 * the shown list, 4 delete reply, 5 follow reply (reloads the list), 6 follow from
	 * collectionList.
	 */
	Handler myHandler=new Handler(){

		@Override
		public void handleMessage(Message msg) {

			Bundle bundle=null;
			String result=null;
			switch (msg.what) {
			case 1:
				bundle=msg.getData();
				result=bundle.getString("result");
				parseData(result);
				break;

			case 2:
				showDelDialog(msg.arg1);
				break;

			case 3:
				MemberFriendFollow(msg.arg1,0);
				break;
			case 4:
				bundle=msg.getData();
				result=bundle.getString("result");
				deleteParseData(result);
				break;
			case 5:
				bundle=msg.getData();
				result=bundle.getString("result");
				// onDetach nulls mListener, so the list is fetched again only while the fragment
				// is still attached.
				if(mListener!=null){
					getMemberFriendList();
				}
				break;
			case 6:
				MemberFriendFollow(msg.arg1,1);
				break;
			default:
				break;
			}
		}

	};
	
	
	//获取好友列表
	private void getMemberFriendList(){
		// When offline, the progress indicator is hidden and a toast is shown instead of sending
		// the request.
		if(CheckNet.isNetworkConnected(getActivity())){
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(getActivity())));
			params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(getActivity())));
			params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(getActivity())));
			params.add(new BasicNameValuePair("source", "1"));
			
			// Must be set before start(): the worker's loop runs only while isRun is true.
			isRun=true;
			new Thread(new FriendsActivityRun(params)).start();
		}else{
			mListener.onFragmentInteraction(Uri.parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
			Toast.makeText(getActivity(),getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
		}
	}

	
	/**
	 * Reads the list reply. With a listener attached, a null reply just hides the progress and
	 * leaves the lists unchanged.
	 */
	private void parseData(String result){
		if(result==null ){
			if(mListener!=null){
				mListener.onFragmentInteraction(Uri.parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
				return;
			}
		}
		try{
			JSONObject jsonObject;
			// The reply is passed through splitXMLToJSon first, and only the result is parsed as
			// JSON.
			result = SharedWebServerData.splitXMLToJSon(result);
			jsonObject =new JSONObject(result);		
			JSONArray FriendListJson=jsonObject.optJSONArray("FriendList");
			jsonObject.optJSONArray("StarFriendList");
			JSONArray NewFriendListJson=jsonObject.optJSONArray("NewFriendList");
			
			// Both lists are cleared before refilling, so a missing or empty array leaves an empty
			// list rather than old rows.
			friendList.clear();
			if(FriendListJson!=null && FriendListJson.length()>0){
				Gson gson = new Gson();
				Type listJSONObject = new TypeToken<List<Friends>>(){}.getType();
				List<Friends> friend_List = gson.fromJson(FriendListJson.toString(), listJSONObject);
				friendList.addAll(friend_List);
			}
			
			addedList.clear();
			if(NewFriendListJson!=null && NewFriendListJson.length()>0){
				Gson gson3 = new Gson();
				Type listJSONObject = new TypeToken<List<Friends>>(){}.getType();
				List<Friends> added_List = gson3.fromJson(NewFriendListJson.toString(), listJSONObject);
				addedList.addAll(added_List);
			}
			
			// Each friend's sort letter is the upper-cased first character of the parser's
			// spelling of the trimmed name. Example: a spelling of "zhang" gives "Z", a spelling
			// starting with "3" gives "#", and an empty spelling gives "#". This must run before
			// sorting and sizing, which both read the letter.
			for (int i = 0; i < friendList.size(); i++) {
				Friends sortModel = friendList.get(i);
				String name=sortModel.getName().trim();
				String pinyin = characterParser.getSelling(name);
				if(pinyin.length()>0){
					String sortString = pinyin.substring(0, 1).toUpperCase();
					// 正则表达式，判断首字母是否是英文字母
					if (sortString.matches("[A-Z]")) {
						sortModel.setSortLetters(sortString.toUpperCase());
					} else {
						sortModel.setSortLetters("#");
					}
				}else {
					sortModel.setSortLetters("#");
				}		
			}
			
			// 根据a-z进行排序源数据
			Collections.sort(friendList, pinyinComparator);
			// Sizing runs after the sort, because which rows start a letter group depends on the
			// order.
			setListViewHeightBasedOnChildren();
			
			if(addedList.size()>0){
				added_layout.setVisibility(View.VISIBLE);
			}else{
				added_layout.setVisibility(View.GONE);
			}
			
			if(collectionList.size()>0){
				collection_layout.setVisibility(View.VISIBLE);
			}else{
				collection_layout.setVisibility(View.GONE);
			}
			
			// Both adapters are always refreshed; the invite layout is shown when friendList is
			// empty.
			if(friendList.size()>0){
				invite_friends_layout.setVisibility(View.GONE);
			}else{
				invite_friends_layout.setVisibility(View.VISIBLE);
			}
			addedAdapter.notifyDataSetChanged();
			friendsAdapter.notifyDataSetChanged();
			
		}catch (Exception e) {
		}finally{
			// The progress indicator is hidden even when parsing threw, because the catch above
			// swallows every exception.
			try {
				if(mListener!=null){
					mListener.onFragmentInteraction(Uri.parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
					}
			} catch (Exception e2) {
			}
		}
	}
	
	
	
	
	/*
	 * 关注好友
	 * follow 是否关注(true:关注;false:取消关注)
	 */
	private void MemberFriendFollow(int position,int type){
		// type 1 takes the friend from collectionList and sends follow=false. type 0 takes the
		// friend from the shown list and flips its star state: a starred friend sends false and an
		// unstarred one sends true.
		if(CheckNet.isNetworkConnected(getActivity())){
			Friends mFriends;
			boolean follow = false;
            if(type==1){
        		mFriends=collectionList.get(position);
            }else{
        		mFriends=(listType==0?friendList:searchList).get(position);
        		follow = mFriends.isStar()?false:true;
            }
			
			int id=mFriends.getId();
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(getActivity())));
			params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(getActivity())));
			params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(getActivity())));
			
			params.add(new BasicNameValuePair("id", ""+id));
			params.add(new BasicNameValuePair("follow",""+follow));
			
			
			isRun=true;
			mListener.onFragmentInteraction(Uri.parse("content://com.talvirio.calendar.ui.memo/showProgress"));
			
			// The worker carries type and position into the reply message as arg1 and arg2.
			MemberFriendFollowRun memberFriendFollowRun=new MemberFriendFollowRun(params, type,position);
			new Thread(memberFriendFollowRun).start();
		}else{
			Toast.makeText(getActivity(), getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
		}
		
	}
	
	
	class MemberFriendFollowRun implements Runnable{
		List<NameValuePair> params;
		int position;
		int type;
		MemberFriendFollowRun(List<NameValuePair> params,int type,int position){
			this.params=params;
			this.position=position;
			this.type=type;
		}
		@Override
		public void run() {
			String result = null;
			// The body runs at most once, since it clears isRun itself. If onDestroy has already
			// cleared the flag, no request is sent.
			while(isRun){
				result = SharedWebServerData.GetIosWebData("MemberFriendFollow", params);
				android.os.Message msg=myHandler.obtainMessage();
				Bundle bl=new Bundle();
				bl.putString("result", result);
				msg.setData(bl);
				msg.what=5;
				msg.arg2=position;
				msg.arg1=type;
				myHandler.sendMessage(msg);
				isRun=false;
			}
		}
		
	}
	
	//删除好友
	private void MemberFriendDelete(int position){
		if(CheckNet.isNetworkConnected(getActivity())){
			// The id is taken from whichever list is shown when the user confirms, so the position
			// must still refer to that list.
			int id=(listType==0?friendList:searchList).get(position).getId();
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("id", ""+id));
			params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(getActivity())));
			params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(getActivity())));
			params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(getActivity())));
			
			isRun=true;
			mListener.onFragmentInteraction(Uri.parse("content://com.talvirio.calendar.ui.memo/showProgress"));
			new Thread(new MemberFriendDeleteRun(params)).start();
		}else{
			Toast.makeText(getActivity(),getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
		}
	}
	
	class MemberFriendDeleteRun implements Runnable{
		List<NameValuePair> params;
		MemberFriendDeleteRun(List<NameValuePair> params){
			this.params=params;
		}
		@Override
		public void run() {
			String result = null;
			while(isRun){
				result = SharedWebServerData.GetIosWebData("MemberFriendDelete", params);
				android.os.Message msg=myHandler.obtainMessage();
				Bundle bl=new Bundle();
				bl.putString("result", result);
				msg.setData(bl);
				msg.what=4;
				myHandler.sendMessage(msg);
				isRun=false;
			}
		}
		
	}

	/**
	 * Handles the delete reply. A null reply only hides the progress.
	 */
	private void deleteParseData(String result){
		if(result==null ){
			if(mListener!=null){
				mListener.onFragmentInteraction(Uri.parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
			}
			return;
		}
		
		try {
			JSONObject jsonObject;
			result = SharedWebServerData.splitXMLToJSon(result);
			System.out.println("删除好友:"+result);
			jsonObject =new JSONObject(result);
			// A missing Status counts as 0, which is treated as failure.
			int  Status=jsonObject.optInt("Status", 0);
			if(Status==1){
				// On success, open swipe rows are closed and the list is fetched again; that
				// fetch's reply hides the progress.
				friends_listview.closeOpenedItems();
				friendsAdapter.notifyDataSetChanged();
				Toast.makeText(getActivity(), getString(R.string.mingge_choose_text4), Toast.LENGTH_LONG).show();
				getMemberFriendList(); //删除好友成功，再次获取最新的好友列表
			}else{
				Toast.makeText(getActivity(), getString(R.string.mingge_choose_text5), Toast.LENGTH_LONG).show();
			}
			
		} catch (Exception e) {
			if(mListener!=null){
				mListener.onFragmentInteraction(Uri.parse("content://com.talvirio.calendar.ui.memo/hideProgress"));
			}
		}
		
	}
	
	
	
	/**
	 * Fetches the friend list once and posts the reply to myHandler as code 1.
	 */
	class FriendsActivityRun implements Runnable{
		List<NameValuePair> params;
		FriendsActivityRun(List<NameValuePair> params){
			this.params=params;
		}
		@Override
		public void run() {
			String result = null;
			while(isRun){
				result = SharedWebServerData.GetIosWebData("MemberFriendList", params);
				android.os.Message msg=myHandler.obtainMessage();
				Bundle bl=new Bundle();
				bl.putString("result", result);
				msg.setData(bl);
				msg.what=1;
				myHandler.sendMessage(msg);
				isRun=false;
			}
		}
		
	}
	
	
	
	
	/**
	 * Opens FriendsYunShi for one friend, passing its id, user string and avatar as extras.
	 */
	private void lookFriendsYuShi(Friends mFriends){

		Intent intent=new Intent(getActivity(), FriendsYunShi.class);
		intent.putExtra("user_id", mFriends.getId());
		intent.putExtra("friend_UserString", mFriends.getUserString());
		intent.putExtra("friend_Avatar", mFriends.getAvatar());
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
	}
	
	
	/**
	 * 设置ListView的高度，使其全部展开
	 */
	private void setListViewHeightBasedOnChildren() {
		// Gives the list view its full content height so the outer ScrollView does the scrolling.
		// The first row of each letter group counts 90dp and every other row 60dp. Example:
		// letters A, A, B give 90+60+90 = 240dp, then converted with dip2px. An empty list returns
		// early and keeps the previous height.
		if(friendList.size()==0){
			return;
		}
		int dipSum=0;
		for (int i = 0; i < friendList.size(); i++) {
			Friends mFriends=friendList.get(i);
			int section = getSectionForPosition(i);
			if(i == getPositionForSection(section)){
				dipSum+=90;	
			}else {
				dipSum+=60;
			}
		}
		ViewGroup.LayoutParams param=friends_listview.getLayoutParams();
		param.height=UnitConverterUtils.dip2px(getActivity(), dipSum);
		friends_listview.setLayoutParams(param);
	}
	
	
	/**
	 * Returns the character code of the row's sort letter, for example 'A' gives 65. It relies on
	 * parseData having set a non-empty letter.
	 */
	public int getSectionForPosition(int position) {
		return friendList.get(position).getSortLetters().charAt(0);
	}

	
	/**
	 * Linear scan for the first row whose upper-cased letter equals section, or -1 if there is
	 * none. Because the height loops call it for every row, they take time quadratic in the list
	 * size.
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < friendList.size(); i++) {
			String sortStr = friendList.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}

		return -1;
	}
	
	//显示删除好友弹出框
	public void showDelDialog(final int position){		
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(getString(R.string.friends_yunshi_text8));
		builder.setTitle(getString(R.string.prompt));
		// The positive button starts the delete for the row at position in the shown list.
		builder.setPositiveButton(R.string.Ensure, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				MemberFriendDelete(position);	
			}
		});
		builder.setNegativeButton(R.string.Cancel, null);
		builder.show();
	}
	
	
	//获取好友列表的位置
	private int getFriendsListView(int position){
		// Pixel offset of a row inside the scroll view: the new-friends strip's current height,
		// plus 120dp, plus the 90/60dp row heights of friendList rows before position. Example:
		// position 2 with letters A, A, B adds 150dp, so the dp part is 270dp.
		int topHeight=added_RecyclerView.getHeight();
		int dipSum=0;
		for (int i = 0; i < position; i++) {
			Friends mFriends=friendList.get(i);
			int section = getSectionForPosition(i);
			if(i == getPositionForSection(section)){
				dipSum+=90;	
			}else {
				dipSum+=60;
			}
		}
		return topHeight+UnitConverterUtils.dip2px(getActivity(), 120)+dipSum;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Shows the progress indicator and fetches the list on every resume, so changes made
		// elsewhere appear on return.
		mListener.onFragmentInteraction(Uri.parse("content://com.talvirio.calendar.ui.memo/showProgress"));
		getMemberFriendList();//获取好友列表	
	}
	
	@Override
	public void onDestroy() {
		// Clearing isRun here stops any worker that has not yet entered its loop from sending its
		// request.
		isRun=false;
		super.onDestroy();
	}
	
	public void onButtonPressed(Uri uri) {
		if (mListener != null) {
			mListener.onFragmentInteraction(uri);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A host that does not implement the listener fails at attach time with a
		// RuntimeException.
		if (context instanceof OnFragmentInteractionListener) {
			mListener = (OnFragmentInteractionListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared on detach; the null checks in the handler and parse methods depend on this.
		mListener = null;
	}
}
