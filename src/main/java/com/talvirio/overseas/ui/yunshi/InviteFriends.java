/*
 * Lets the user pick phone contacts and either send them as friend invitations in one batch
 * (openType 0) or, in any other mode, open AddFriend for one contact at a time. On each resume the
 * list is loaded from the local PhoneNumberManage store. When READ_CONTACTS is granted and the
 * store is empty, or no import has finished yet in this activity, UpdateTextTask reads device and
 * SIM contacts on a background thread, writes them to the store and hands a fresh query back to
 * the adapter. Selection lives in each PhoneSortModel's status plus the selectNumber and isAll
 * counters, and listType records whether adapter positions refer to the full list or to search
 * results. Sending runs FriendAddRun on a worker thread, and its reply returns through myHandler
 * to parseData on the main thread, which marks accepted contacts in the store and reloads the
 * list.
 */
package com.talvirio.overseas.ui.yunshi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.CharacterParserAdapter;
import com.talvirio.overseas.ben.Friends;
import com.talvirio.overseas.ben.PhoneSortModel;
import com.talvirio.overseas.common.CharacterParser;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.PinyinComparator;
import com.talvirio.overseas.common.PinyinComparatorByFriends;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.db.PhoneNumberManage;
import com.talvirio.overseas.ui.appbusiness.ServiceTerms;
import com.talvirio.overseas.utils.DialogUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class InviteFriends extends BaseActivity implements View.OnClickListener{

	/**
	 * Intent extra read in onCreate; 0, which is also the default when the extra is absent, gives
	 * the invite mode with multi-select and a send button; any other value gives the family mode,
	 * where tapping a row opens AddFriend instead.
	 */
	public static final String OPEN_TYPE = "open_type";
	
	/**
	 * Passed to requestPermissions and matched again in onRequestPermissionsResult to start the
	 * contact import.
	 */
	private static final int READ_CONTACTS_REQUEST_CODE = 101;//读取通讯录权限
	
    /**
     * Column order matters: the index constants below read cursor columns by position, and
     * getSIMContacts runs the same projection against the SIM provider.
     */
    private static final String[] PHONES_PROJECTION = new String[] { Phone.DISPLAY_NAME, Phone.NUMBER, Photo.PHOTO_ID,Phone.CONTACT_ID};
    
    private static final int PHONES_DISPLAY_NAME_INDEX = 0;//联系人显示名称
    private static final int PHONES_NUMBER_INDEX = 1;//电话号码
    private static final int PHONES_PHOTO_ID_INDEX = 2;//头像ID
    private static final int PHONES_CONTACT_ID_INDEX = 3;//联系人的ID
    
    private ImageView baziKu_invite,manual_add;//八字酷客服,手动输入好友
    private Button open_address_book,permission_set,add_friend_but;//开启通讯录，设置权限，邀请好友
    private LinearLayout open_address_layout,permission_granted,permission_denied,not_added,select_all;//权限拒绝，无好友
    private CheckBox permission_checkbox,permission_checkbox01;//读取通讯录权限同意和
    private EditText addressBook_search;//搜索框
    private Button search_but;//钮
    private RecyclerView friend_recyclerview;//列表
    private CharacterParserAdapter mAdapter;
    private TextView permission_terms,permission_terms01,search_empty;//服务条款,搜索无结果
    private RelativeLayout search_layout;//搜索框
    private ImageView select_icon;//全选按钮

    private CharacterParser characterParser;//汉字转换成拼音的类
    private PinyinComparator pinyinComparator;//根据拼音来排列RecyclerView里面的数据类  
    private PinyinComparatorByFriends pinyinComparatorToFriends;//库里面取得朋友列表排序
    
    /**
     * Backs the adapter when no search is active; getData replaces the reference with a new query
     * result, while UpListData refills the existing object in place, so the adapter is always
     * handed the list again through updateListView.
     */
    private List<PhoneSortModel> SourceDateList = new ArrayList<>();//存入通讯录RecyclerView列表中的数据源  
    private List<PhoneSortModel> filterDateList = new ArrayList<>(); //搜索过滤后用作列表显示的数据源
    /**
     * Filled in the same order as the JSON array sent to the server, so parseData can treat index
     * i of the reply's IdList as entry i here.
     */
    private List<PhoneSortModel> addSourceDateList = new ArrayList<>();//添加好友列表客户端用来刷新界面更新数据库的数据源
    private List<Friends> haveFriendList = new ArrayList<>();//从数据库取得朋友列表
    private String MemberId;
    private int openType = 0;//进入时确定是八字朋友还是八字家人
    /**
     * Set only by filterData; goAddFriend, upPhoneSortModelStatus and getAddFriendData use it to
     * decide which list an adapter position or selection refers to.
     */
    private int listType = 0;//0|显示所有用户 1|搜索后用户
    /**
     * Counts selections made while the full list is shown; toggles made on search results leave it
     * unchanged.
     */
    private int selectNumber = 0;//选中数
    private int isAll = 0;//0|非全部选中状态 1|全部选中状态
    private InputMethodManager imm;//键盘
    private int inputType = 0;
    private boolean isGetFriends = false;
    /**
     * True from onCreate until the first UpdateTextTask finishes; while true, getData starts a
     * fresh contact import even when the stored list is not empty.
     */
    private boolean isUpData = false;//是否更新数据
    /**
     * Guards the FriendAddRun loop, which clears it after posting its one result.
     */
    private boolean isRun;//添加好友请求是否在运行
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	MobclickAgent.onEvent(this, "OpenInviteFriends");
		setContentView(R.layout.activity_invite_friends1);
		
		// Read before viewInfo, because viewInfo and the adapter both branch on openType.
		openType = getIntent().getIntExtra(OPEN_TYPE, 0);
		if(openType==0){
	        setTitleContent(getString(R.string.invite_friend), View.VISIBLE, View.GONE);//邀请好友
		}else{
	        setTitleContent(getString(R.string.invite_friends), View.VISIBLE, View.GONE);//添加我的家人
		}

		MemberId = UserUtils.getMemberId(InviteFriends.this);
		viewInfo();
		imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		// Makes onResume schedule a list load; nothing in this activity resets it, so each resume
		// reloads from the store.
		Constant.upFriend = true;//更新好友
		isUpData = true;
	}
	
	@Override 
    protected void onResume() { 
        super.onResume();
		MobclickAgent.onPageStart("OpenInviteFriends"); //统计页面
		MobclickAgent.onResume(this);//加在这里，获取时长		
	    if(Constant.upFriend){
			setProgressVisibility(View.VISIBLE);
		    // Message 2 reaches getData on the main thread 200 ms later, after the progress
		    // indicator is already shown.
		    myHandler.sendEmptyMessageDelayed(2, 200);
	    }
	}
	
	private void viewInfo(){
		ImageView ivReturn = (ImageView) findViewById(R.id.activity_return01);
		ImageView ivEdit = (ImageView) findViewById(R.id.activity_edit01);
		ivEdit.setBackgroundResource(R.mipmap.toptxl);
		baziKu_invite = (ImageView) findViewById(R.id.baziKu_invite);
		manual_add = (ImageView) findViewById(R.id.manual_add);
		open_address_book = (Button) findViewById(R.id.open_address_book);
		permission_set = (Button) findViewById(R.id.permission_set);
		add_friend_but = (Button) findViewById(R.id.add_friend_but);
		open_address_layout = (LinearLayout) findViewById(R.id.open_address_layout);
		permission_granted = (LinearLayout) findViewById(R.id.permission_granted);
		permission_denied = (LinearLayout) findViewById(R.id.permission_denied);
		not_added = (LinearLayout) findViewById(R.id.not_added_layout);
		search_layout = (RelativeLayout) findViewById(R.id.search_layout);
		addressBook_search = (EditText) findViewById(R.id.addressBook_search);
		search_but = (Button) findViewById(R.id.search_but);
		select_all = (LinearLayout) findViewById(R.id.select_all);
		select_icon = (ImageView) findViewById(R.id.select_icon);
		friend_recyclerview = (RecyclerView) findViewById(R.id.friend_recyclerview);
		// Select-all and the batch send button exist only in invite mode.
		if(openType==0){
			add_friend_but.setVisibility(View.VISIBLE);
			select_all.setVisibility(View.VISIBLE);
		}else{
			add_friend_but.setVisibility(View.GONE);
			select_all.setVisibility(View.GONE);
		}

		permission_checkbox = (CheckBox) findViewById(R.id.permission_checkbox);
		permission_checkbox01 = (CheckBox) findViewById(R.id.permission_checkbox01);
		permission_terms = (TextView) findViewById(R.id.permission_terms);
		permission_terms01 = (TextView) findViewById(R.id.permission_terms01);
		search_empty = (TextView) findViewById(R.id.search_empty);
		permission_terms.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//添加下划线
		permission_terms.getPaint().setAntiAlias(true);//抗锯齿
		
		setListContent();//设置列表样式
		
		// Each text change refilters; clearing the box from the search button also passes through
		// here and restores the full list.
		addressBook_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				filterData(s.toString());
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
        // 实例化汉字转拼音类  
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        pinyinComparatorToFriends = new PinyinComparatorByFriends();
        
		ivReturn.setOnClickListener(this);
		baziKu_invite.setOnClickListener(this);
		manual_add.setOnClickListener(this);
		open_address_book.setOnClickListener(this);
		permission_set.setOnClickListener(this);
		permission_terms.setOnClickListener(this);
		permission_terms01.setOnClickListener(this);
		select_all.setOnClickListener(this);
		add_friend_but.setOnClickListener(this);
		search_but.setOnClickListener(this);
		addressBook_search.setOnClickListener(this);
		ivEdit.setOnClickListener(this);
	}
	
    private void setListContent() {        
        friend_recyclerview.setLayoutManager(new LinearLayoutManager(InviteFriends.this));  
        // The click callback below receives a position in whichever list the adapter currently
        // shows, which is why listType is checked before indexing.
        mAdapter = new CharacterParserAdapter(InviteFriends.this,SourceDateList,openType);  
        mAdapter.setOnItemClickListener(new MyItemClickListener() {  
            @Override  
            public void onItemClick(View view,int postion,int type) {  
            	upPhoneSortModelStatus(postion);
            }  
        });  
        friend_recyclerview.setAdapter(mAdapter);  
        friend_recyclerview.setItemAnimator(new DefaultItemAnimator());
    } 
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_return01:
			onBackPressed();
			break;
			
		case R.id.activity_edit01://朋友列表
    		startActivity(new Intent(InviteFriends.this, FriendsActivity.class));
    		overridePendingTransition(R.anim.push_left_in,R.anim.push_sotpt);
			break;
			
		case R.id.manual_add://手动添加
			if(openType!=0){
				// The family limit only applies outside invite mode: FamilyNumber 20 continues, 21
				// or more shows the limit message and stops.
				if(Constant.FamilyNumber>=21){
		    		Toast.makeText(InviteFriends.this, getString(R.string.main_card_text10), Toast.LENGTH_SHORT).show();//家人已达到21个
		    		return;
				}
			}
	    	MobclickAgent.onEvent(this, "yunShiManualInvite");
	    	Intent intent = new Intent(InviteFriends.this, AddFriend.class);
			intent.putExtra("addType", openType);
			intent.putExtra("type", 0);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
	    	break;
	    	
		case R.id.open_address_book://打开通讯录读取权限
    		// The terms checkbox must be ticked before contacts are touched; if the permission is
    		// already granted the import starts at once, otherwise the answer arrives in
    		// onRequestPermissionsResult.
    		if (permission_checkbox.isChecked()){
                if (ContextCompat.checkSelfPermission(InviteFriends.this, Manifest.permission.READ_CONTACTS)
                        != PackageManager.PERMISSION_GRANTED) {
                	ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS},READ_CONTACTS_REQUEST_CODE);
                }else{
                    open_address_layout.setVisibility(View.VISIBLE);
                    setProgressVisibility(View.VISIBLE);
                    // 获取通讯录
                	new UpdateTextTask(InviteFriends.this).execute();
                }
                // Stored whether or not the dialog was shown; getData uses it to tell a user who
                // has already been asked (denied panel) from a first visit (intro panel).
                SharedPreferencesUtil.putBoolean(InviteFriends.this, "read_contacts",true);
			}else{
	    		Toast.makeText(InviteFriends.this, getString(R.string.invite_friends_text1), Toast.LENGTH_SHORT).show();//请同意八字酷服务条款
			}
			break;
			
		case R.id.permission_set://设置通讯录读取权限
    		if (permission_checkbox01.isChecked()){
                // Opens the system details screen for this package, the only place to grant the
                // permission again after a denial.
                Intent localIntent = new Intent();
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(localIntent);
			}else{
	    		Toast.makeText(InviteFriends.this, getString(R.string.invite_friends_text1), Toast.LENGTH_SHORT).show();//请同意八字酷服务条款
			}
			break;
			
		case R.id.permission_terms://服务条款
    		startActivity(new Intent(this, ServiceTerms.class));
    		overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
			break;
			
		case R.id.permission_terms01://服务条款
    		startActivity(new Intent(this, ServiceTerms.class));
    		overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
			break;
			
		case R.id.add_friend_but://发送邀请
			getAddFriendData();
			break;
			
		case R.id.search_but://关闭键盘
			if(search_but.getVisibility()==View.VISIBLE){
				search_but.setVisibility(View.GONE);
				// Emptying the text fires the watcher, so filterData("") switches back to the full
				// list.
				addressBook_search.setText("");
				if(imm.isActive()){
					// Any view in this window gives a usable token; the send button's is used to
					// dismiss the keyboard.
					imm.hideSoftInputFromWindow(add_friend_but.getWindowToken(), 0); //得到add_friend_but的windowToken 
				}
			}
			break;
			
		case R.id.addressBook_search://打开键盘
			if(search_but.getVisibility()==View.GONE){
				search_but.setVisibility(View.VISIBLE);
			}
			break;
			
		case R.id.select_all://全选
	        if(isAll==0){//全部选中
	        	isAll = 1;
	    		select_icon.setBackgroundResource(R.mipmap.gyunshi_xuanze1);
	    		// The counter is updated at once, but the row statuses change only when message 4
	    		// is handled and setPhoneSortModelStatusByAll(isAll) runs.
	    		selectNumber = SourceDateList.size();
	        }else{//非全部选中
	        	isAll = 0;
	    		select_icon.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
	    		selectNumber = 0;
	        }
	        upSelectUI();
	        setProgressVisibility(View.VISIBLE);
			myHandler.sendEmptyMessage(4);
			break;
		}
	}
	
	public void getData(){
		// The old list object is emptied, then the field is pointed at the new query result.
		SourceDateList.clear();
		PhoneNumberManage phoneNumberManage = new PhoneNumberManage(InviteFriends.this);
		SourceDateList = phoneNumberManage.queryAll(MemberId,openType);
		phoneNumberManage.closeDb();
		upDataUI();
		// A non-empty store is shown straight away; a refresh import starts only while isUpData is
		// still set and the permission is held.
		if(SourceDateList.size()>0){
			
		    Collections.sort(SourceDateList, pinyinComparator);
			mAdapter.updateListView(SourceDateList);
			
			setProgressVisibility(View.GONE);
	        
			if (isUpData&&ContextCompat.checkSelfPermission(InviteFriends.this,Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED){
		        new UpdateTextTask(InviteFriends.this).execute();
			}
		}else{
			// Empty store with permission: skip both permission panels and import contacts right
			// away.
			if(ContextCompat.checkSelfPermission(InviteFriends.this,Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED){
			    permission_granted.setVisibility(View.GONE);
			    permission_denied.setVisibility(View.GONE);
			    open_address_layout.setVisibility(View.VISIBLE);
			    setProgressVisibility(View.VISIBLE);
			    new UpdateTextTask(InviteFriends.this).execute();
			}else{
				// Empty store without permission: the read_contacts flag chooses between the
				// denied panel (already asked) and the intro panel (never asked).
				if(SharedPreferencesUtil.getBoolean(InviteFriends.this, "read_contacts", false)){
					permission_granted.setVisibility(View.GONE);
				    permission_denied.setVisibility(View.VISIBLE);
				    open_address_layout.setVisibility(View.GONE);
				}else{
					permission_granted.setVisibility(View.VISIBLE);
				    permission_denied.setVisibility(View.GONE);
				    open_address_layout.setVisibility(View.GONE);
				}
				setProgressVisibility(View.GONE);
			}
		}
	}	
	
	  
    private void goAddFriend(int postion){
    	PhoneSortModel phoneSort = null;
    	if(listType==0){
    		phoneSort = SourceDateList.get(postion);
    	}else{
    		phoneSort = filterDateList.get(postion);
    	}
    	if(phoneSort!=null){//需要添加
    		// Only rows with status below 2 open AddFriend, which gets the whole model under
    		// "Phone" and is started for a result with request code 0.
    		if(phoneSort.getStatus()<2){
		    	Intent intent = new Intent(InviteFriends.this, AddFriend.class);
				intent.putExtra("addType", openType);
				intent.putExtra("type", 1);
				intent.putExtra("Phone", phoneSort);
				startActivityForResult(intent,0);
				overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
    		}
    	}
    }

    /**
     * type is the isAll value (0 or 1) and overwrites every row's status, whatever it was before,
     * then hides the progress shown by the select-all click.
     */
    private void setPhoneSortModelStatusByAll(int type){
		for(int i=0;i<SourceDateList.size();i++){
			SourceDateList.get(i).setStatus(type);
		}
		mAdapter.notifyDataSetChanged();
		setProgressVisibility(View.GONE);
	}
	private void upPhoneSortModelStatus(int postion){
		// Invite mode toggles selection; any other mode treats a tap as a request to add that one
		// contact.
		if(openType==0){
			if(listType==0){//是否来自未搜索状态 
				PhoneSortModel phoneSort = SourceDateList.get(postion);
				// Any non-zero status counts as selected, so it is set back to 0; deselecting also
				// drops the all-selected state and its icon.
				if(phoneSort.getStatus()==0){//未选中到选中
					phoneSort.setStatus(1);
		    		selectNumber++;
				}else{//选中到未选中
					phoneSort.setStatus(0);
		    		selectNumber--;
		    		isAll = 0;
		    		select_icon.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
				}
				mAdapter.notifyDataSetChanged();
			}else{
				// Search results flip status the same way but leave selectNumber and isAll alone.
				PhoneSortModel phoneSort = filterDateList.get(postion);
				if(phoneSort.getStatus()==0){
					phoneSort.setStatus(1);
				}else{
					phoneSort.setStatus(0);
				}
				mAdapter.notifyDataSetChanged();
			}
			upSelectUI();
		}else{
			goAddFriend(postion);
		}
	}
	
	private void upSelectUI(){
		if(openType==0){
			// The send button's background shows whether anything is selected.
			if(selectNumber>0){
	    		add_friend_but.setBackgroundResource(R.drawable.background58_selector01);
	    	}else{
	    		add_friend_but.setBackgroundResource(R.mipmap.anniubg_4);
	    	}
		}
	}
	
	private void upDataUI(){
		// An empty list hides the search bar and, in invite mode, the send button, and shows the
		// empty view.
		if(SourceDateList.size()>0){
			not_added.setVisibility(View.GONE);
			search_layout.setVisibility(View.VISIBLE);
			if(openType==0){
	             add_friend_but.setVisibility(View.VISIBLE);
			}
		}else{
			search_layout.setVisibility(View.GONE);
			not_added.setVisibility(View.VISIBLE);
			if(openType==0){
	            add_friend_but.setVisibility(View.GONE);
			}
		}
	}
	
    /**
     * 得到手机通讯录联系人信息
     **/
    private void getPhoneContacts() {
    	List<PhoneSortModel> phoneDateList = new ArrayList<>();
    	
        ContentResolver resolver = InviteFriends.this.getContentResolver();
        
        // Runs on the UpdateTextTask worker thread, never on the main thread.
        Cursor phoneCursor = resolver.query(Phone.CONTENT_URI, PHONES_PROJECTION, null, null, null);//得到手机号码
        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {
            	String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);//得到手机号码
            	if(TextUtils.isEmpty(phoneNumber)){//当手机号码为空的或者为空字段 跳过当前循环  
            		continue;  
                }
            	// Spaces and hyphens are removed before the check below, e.g. "138 0013-8000"
            	// becomes "13800138000" (11 digits starting with 1, kept), "010-1234567" becomes
            	// "0101234567" (too short, skipped), and "+8613800138000" is skipped because it
            	// starts with "+".
            	if(phoneNumber.contains(" ")){
            		phoneNumber = phoneNumber.replaceAll(" ", "");
            	}
            	if(phoneNumber.contains("-")){
            		phoneNumber = phoneNumber.replaceAll("-", "");
            	}
            	
                //过滤掉不符合：手机号码至少11位、手机号码之前是1打头
            	if (phoneNumber.length()<11||!phoneNumber.startsWith("1")) continue;

            	String contactName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);//得到联系人名称
            	Long contactid = phoneCursor.getLong(PHONES_CONTACT_ID_INDEX);//得到联系人Id
            	Long photoid = phoneCursor.getLong(PHONES_PHOTO_ID_INDEX);//得到联系人头像Id


				PhoneSortModel phoneSort = new PhoneSortModel();
				phoneSort.setContactid(contactid);
				phoneSort.setContactName(contactName);
				phoneSort.setPhoneNumber(phoneNumber);
				phoneSort.setPhotoid(photoid);

                // The sort letter is the upper-cased first letter of the pinyin spelling; an empty
                // spelling or a first character outside A-Z gives "#".
                String pinyin = characterParser.getSelling(phoneSort.getContactName());
                String sortString = pinyin.length()>0?pinyin.substring(0, 1).toUpperCase():"";
                if (sortString.matches("[A-Z]")) {//正则表达式，判断首字母是否是英文字母
                	phoneSort.setSortLetters(sortString.toUpperCase());
                } else {
                	phoneSort.setSortLetters("#");
                }
                phoneDateList.add(phoneSort);
            }
            phoneCursor.close();
        }
        //得到手机SIM卡联系人人信息
        getSIMContacts(phoneDateList);

        // Device and SIM entries are stored together; how repeats of an existing number are
        // handled is up to addPhoneSortModelByList.
        PhoneNumberManage pnm = new PhoneNumberManage(InviteFriends.this);
        pnm.addPhoneSortModelByList(MemberId, phoneDateList);
        pnm.closeDb();
    }

    /**
     * 得到手机SIM卡联系人人信息
     **/
    private void getSIMContacts(List<PhoneSortModel> phoneDateList) {
        ContentResolver resolver = InviteFriends.this.getContentResolver();
        // The SIM's ADN provider; if the query returns null, nothing is added and the device
        // contacts alone are stored.
        Uri uri = Uri.parse("content://icc/adn");
        Cursor phoneCursor = resolver.query(uri, PHONES_PROJECTION, null, null, null);

        if(phoneCursor != null){
            while (phoneCursor.moveToNext()) {
            	String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX); // 得到手机号码
                // 当手机号码为空的或者为空字段 跳过当前循环
                if (TextUtils.isEmpty(phoneNumber)) continue;
            	if(phoneNumber.contains(" ")){
            		phoneNumber = phoneNumber.replaceAll(" ", "");
            	}
            	if(phoneNumber.contains("-")){
            		phoneNumber = phoneNumber.replaceAll("-", "");
            	}
                
            	//过滤掉不符合：手机号码至少11位、手机号码之前是1打头
            	if (phoneNumber.length()<11||!phoneNumber.startsWith("1")) continue;

                // 得到联系人名称
                String contactName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);
                // Sim卡中没有联系人头像
				PhoneSortModel phoneSort = new PhoneSortModel();
				// SIM rows have no contact id or photo, so both are set to 0.
				phoneSort.setContactid(0);
				phoneSort.setContactName(contactName);
				phoneSort.setPhoneNumber(phoneNumber);
				phoneSort.setPhotoid(0);

                String pinyin = characterParser.getSelling(phoneSort.getContactName());
                String sortString = pinyin.length()>0?pinyin.substring(0, 1).toUpperCase():"";
                if (sortString.matches("[A-Z]")) {//正则表达式，判断首字母是否是英文字母
                	phoneSort.setSortLetters(sortString.toUpperCase());
                } else {
                	phoneSort.setSortLetters("#");
                }
                phoneDateList.add(phoneSort);
            }
            phoneCursor.close();
        }
    }
    
    private void UpListData(List<PhoneSortModel> mList){
		// Refills the existing list object rather than replacing it, then sorts and refreshes the
		// panels for the new size.
		SourceDateList.clear();
		SourceDateList.addAll(mList);
	    Collections.sort(SourceDateList, pinyinComparator);
		mAdapter.updateListView(SourceDateList);
		
		setProgressVisibility(View.GONE);
		
		upDataUI();
    }
    
    public void upSourceDateList(String number){
    	System.out.println(number);
		// Compares the contact name, not the phone number, with the argument; i-- makes the row
		// shifted into slot i after a removal be checked as well.
		for(int i=0;i<SourceDateList.size();i++){
			if(SourceDateList.get(i).getContactName().equals(number)){
				SourceDateList.remove(i);
				i--;
			}
		}
    }

	@SuppressLint("DefaultLocale")
	private void filterData(String filterStr){
			// Empty text returns to full-list mode; select-all is shown again and the whole list
			// is re-sorted.
			if(TextUtils.isEmpty(filterStr)){
				search_empty.setVisibility(View.GONE);
				listType = 0;
				select_all.setVisibility(View.VISIBLE);
				filterDateList.clear();
				 Collections.sort(SourceDateList, pinyinComparator);
				mAdapter.updateListView(SourceDateList);
			}else{
				listType = 1;
				select_all.setVisibility(View.GONE);
				filterDateList.clear();
				for(PhoneSortModel sortModel : SourceDateList){
					String name = sortModel.getContactName();
					// A row matches if its name contains the text anywhere, or if the pinyin
					// spelling from characterParser begins with it; both tests are case-sensitive.
					if(name.indexOf(filterStr.toString()) != -1 ||  characterParser.getSelling(name).startsWith(filterStr.toString())){
						filterDateList.add(sortModel);
					}
				}
				// The empty-result label appears only while a search has found nothing.
				if(filterDateList.size()==0){//筛选结果为0
					search_empty.setVisibility(View.VISIBLE);
				}else{
					search_empty.setVisibility(View.GONE);
				}
				 Collections.sort(filterDateList, pinyinComparator);
				mAdapter.updateListView(filterDateList);
			}
	}
	


    private void getAddFriendData(){
    	try {
    		JSONObject obj;
    		JSONArray array = new JSONArray();
    		addSourceDateList.clear();
    		if(listType==0){
    			// The early exit on zero selections applies only in full-list mode; in search mode
    			// an empty selection is caught by the array length check below.
    			if(selectNumber==0){//没有选择任何好友
    				Toast.makeText(InviteFriends.this, getString(R.string.invite_friends_text2), Toast.LENGTH_SHORT).show();//欲添加好友为空
    				return;
    			}
    			for(int i=0;i<SourceDateList.size();i++){
    				PhoneSortModel phoneSort = SourceDateList.get(i);
    				String userName = phoneSort.getContactName();
    				// Only rows with status 1 and a non-empty name are sent; each is also added to
    				// addSourceDateList at the same index it gets in the array.
    				if(phoneSort.getStatus()==1&&userName!=null&&!userName.equals("")){
        				addSourceDateList.add(phoneSort);
        				
        				obj = new JSONObject();
    					obj.put("UserString", userName);
    					obj.put("Mobile", phoneSort.getPhoneNumber());
    					// These fields go to the server empty for every contact, and Fr carries
    					// the fixed "address book friend" text.
    					obj.put("Avatar", "");
    					obj.put("Type", "");
    					obj.put("Tab","");
    					obj.put("Tab2","");
    					obj.put("Fr", getString(R.string.invite_friends_text3));//通讯录好友
        				array.put(obj);
    				}
    			}
    		}else{
    			
    			for(int i=0;i<filterDateList.size();i++){
    				PhoneSortModel phoneSort = filterDateList.get(i);
    				String userName = phoneSort.getContactName();
    				if(phoneSort.getStatus()==1&&userName!=null&&!userName.equals("")){
        				addSourceDateList.add(phoneSort);
    					obj = new JSONObject();
    					obj.put("UserString", userName);
    					obj.put("Mobile", phoneSort.getPhoneNumber());
    					obj.put("Avatar", "");
    					obj.put("Type", "");
    					obj.put("Tab", "");
    					obj.put("Tab2", "");
    					obj.put("Fr", getString(R.string.invite_friends_text3));//通讯录好友
        				array.put(obj);
    				}
    			}
    		}
    		if(array.length()==0){//未选择任何好友
    			Toast.makeText(InviteFriends.this, getString(R.string.invite_friends_text4), Toast.LENGTH_LONG).show();//请选择好友
    			return;
    		}
    		
			List<NameValuePair> params = new ArrayList<>();
    		
			// The selected contacts travel as one JSON string under "content", next to member,
			// device, source and version fields.
			params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(InviteFriends.this)));
			params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(InviteFriends.this)));
			params.add(new BasicNameValuePair("source","1"));
			params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(InviteFriends.this)));
			params.add(new BasicNameValuePair("content",array.toString()));
			
			// Set before the thread starts, because FriendAddRun's loop body runs only while this
			// is true.
			isRun = true;
			setProgressVisibility(View.VISIBLE);
            Runnable run = new FriendAddRun(params);
            new Thread(run).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    private void parseData(String result){
    	// A null reply means the request produced nothing; only the progress indicator is cleared.
    	if(result==null){
    		setProgressVisibility(View.GONE);
    		return;
    	}else{
        	try {
        		// The server reply is XML and is unwrapped into JSON text before parsing.
        		String resultStr = SharedWebServerData.splitXMLToJSon(result);
        		System.out.println("添加好友：" + resultStr);
				JSONObject obj = new JSONObject(resultStr);
				int status = obj.optInt("Status");
				int successCount = obj.optInt("SuccessCount");
				JSONArray idList = obj.optJSONArray("IdList");
				if(status==1){//成功
					String tempStr = getString(R.string.invite_friends_text5);//邀请成功XX了个好友
					// The literal token "SuccessCount" in the message is replaced by the number,
					// e.g. 3 turns "...SuccessCount..." into "...3...".
					tempStr = tempStr.replace("SuccessCount", successCount+"");
					DialogUtils.showTextDialog(InviteFriends.this, getString(R.string.Cancel), getString(R.string.know), tempStr);
					Constant.upMainYunShi = true;//更新八字云室八字页
					if(openType==0){
						// The shared counters grow by the reported success count: the friend count
						// in invite mode, the family count otherwise.
						Constant.friendNumber += successCount;
					}else{
						Constant.FamilyNumber += successCount;
					}
					PhoneNumberManage phoneNumberManage = new PhoneNumberManage(InviteFriends.this);
					for(int i=0;i<idList.length();i++){
						// A non-zero id at position i means the contact at addSourceDateList index
						// i was accepted; it is marked with status 1 in the store, keyed by its
						// contact name.
						if(idList.optInt(i)!=0){
							PhoneSortModel ps = addSourceDateList.get(i);
							phoneNumberManage.upPhoneSortModelByStatus(MemberId, ps.getContactName(), 1);
						}
					}
					phoneNumberManage.closeDb();
					
					PhoneNumberManage pManage = new PhoneNumberManage(InviteFriends.this);
					// The list is reloaded from the store so the statuses just written show up,
					// then selection state is reset.
					List<PhoneSortModel> mList = pManage.queryAll(MemberId,openType);
					pManage.closeDb();
					UpListData(mList);
					
					isAll=0;//0|非全部选中状态 1|全部选中状态
					selectNumber = 0;//选中数
					select_icon.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
				}else{//失败
					// Any status other than 1 is reported as a failure with no changes to the
					// store.
					setProgressVisibility(View.GONE);
    				Toast.makeText(InviteFriends.this, getString(R.string.add_failure), Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
				setProgressVisibility(View.GONE);
			}
    	}
    }
    
    /**
     * Created on the main thread, so handleMessage runs there; what 1 carries the server reply, 2
     * loads the list, 4 applies select-all.
     */
    Handler myHandler = new Handler(){
    	public void handleMessage(Message msg){
    		super.handleMessage(msg);
    		int xyValue = msg.what;
    		switch (xyValue) {
    		case 1://添加好友
    			String result = msg.getData().getString("result");
    			parseData(result);
    			break;
    			
    		case 2://请求自己的好友列表
   				getData();
    			break;
    			
    		case 4://全选
    			setPhoneSortModelStatusByAll(isAll);
    			break;
    			
    		default:
    			break;
    		}
    	}
    };
    
    class FriendAddRun implements Runnable{
    	/**
    	 * The request parameters built by getAddFriendData, used unchanged by run.
    	 */
    	List<NameValuePair> params;
    	
    	FriendAddRun(List<NameValuePair> params){
    		this.params = params;
    	}
    	
    	public void run() {
    		// The loop body runs once per start because isRun is cleared after the result is
    		// posted.
    		while(isRun){
    			// A blocking network call on this worker thread; its result, possibly null, is
    			// posted to the main thread with what 1 under the key "result".
    			String getString = SharedWebServerData.GetIosWebData("MemberFriendAddList", params);//返回App要更新数据的朋友id  没有的Id项为0
        		Message msg = myHandler.obtainMessage();
        		Bundle b = new Bundle();
        		b.putString("result", getString);
        		msg.setData(b);
        		msg.what = 1;//通知主线程更新UI
        		myHandler.sendMessage(msg);
        		
        		isRun = false;
    		}
    	}
    }
    
    
	/**
	 * section is compared as a character code, e.g. 'B' returns the index of the first friend
	 * whose sort letters start with "b" or "B", and -1 means no friend has that letter.
	 */
	public int getPositionForSection(List<Friends> friendList,int section) {  
	        for (int i = 0; i < friendList.size(); i++) {  
	        	Friends e = friendList.get(i);  
	            String l = e.getSortLetters();  
	            char firstChar = l.toUpperCase().charAt(0);  
	            if (firstChar == section) {  
	                return i;  
	            }  
	        }  
	        return -1;  
	} 
	
	@Override
    public void onPause() {
		super.onPause();
	    MobclickAgent.onPageEnd("OpenInviteFriends");
        MobclickAgent.onPause(this);		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// The custom slide-out transition must be set right after the activity starts finishing.
		super.onBackPressed();
		overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
		finish();
	}
	
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == READ_CONTACTS_REQUEST_CODE) {
            // Only a grant starts the import; after a denial nothing happens here, and the next
            // getData shows the denied panel because read_contacts was already stored.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                open_address_layout.setVisibility(View.VISIBLE);
                setProgressVisibility(View.VISIBLE);
                // 获取通讯录
            	new UpdateTextTask(InviteFriends.this).execute();
            }
        }
    }
	
    
    /**
     * Reads contacts and queries the store off the main thread, then fills the list on the main
     * thread.
     */
    class UpdateTextTask extends AsyncTask<Void, Void, List<PhoneSortModel>> {  
        private Context context;  
   
        UpdateTextTask(Context context) {  
            this.context = context;  
        }  
   
        @Override  
        protected void onPreExecute() {  
       
        }  
   
        @Override  
        protected List<PhoneSortModel> doInBackground(Void... params) {
        	// The import finishes writing to the store before the query that follows, so the
        	// returned list includes the new contacts.
        	getPhoneContacts();
    	    PhoneNumberManage pManage = new PhoneNumberManage(InviteFriends.this);
    	    List<PhoneSortModel> mList = pManage.queryAll(MemberId,openType);
    	    pManage.closeDb();
    	    return mList;
        }  
   
        @Override  
        protected void onProgressUpdate(Void... values) {  
   
        }  
   
        @Override  
        protected void onPostExecute(List<PhoneSortModel> mList) { 
        	// Clearing isUpData keeps later getData calls from starting another import while the
        	// store already has rows.
        	isUpData = false;
    		UpListData(mList);
        }  
    } 
}
