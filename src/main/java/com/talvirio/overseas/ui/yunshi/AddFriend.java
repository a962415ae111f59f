/*
 * Runs the screen that adds, edits or deletes a friend or family entry, including its name,
 * gender, birth data, phone, avatar and an optional relationship tag. The intent extra "type"
 * picks how the form is seeded: 1 from a phone contact, 2 from a SortModel user string, 3 by
 * fetching an existing entry by id, and any other value starts blank. Saving follows this chain:
 * verification, then an optional SavePic upload, then friendAdd, then FriendAddRun or
 * EditFriendRun, then parseData or editParseData on the UI thread, then upFriendDB, and finally
 * the screen closes. Worker threads post their results to myHandler under fixed what codes, and
 * all of them share the isRun flag. Form state lives mainly in userInfo, a nine-field
 * "|"-separated string, and in relationship, getTab2 and onPosition.
 */
package com.talvirio.overseas.ui.yunshi;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.camera.CropImageIntentBuilder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.RelationshipAdapter;
import com.talvirio.overseas.ben.Friends;
import com.talvirio.overseas.ben.PhoneSortModel;
import com.talvirio.overseas.ben.SortModel;
import com.talvirio.overseas.ben.UsingBean;
import com.talvirio.overseas.common.CalendarDealer;
import com.talvirio.overseas.common.CharacterParser;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.CircleImageView;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.CustomDialog;
import com.talvirio.overseas.common.CustomDialog.MyDialogInterface;
import com.talvirio.overseas.common.MyGridLayoutManager;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyItemLongClickListener;
import com.talvirio.overseas.common.ShowCalendarDialog;
import com.talvirio.overseas.db.BaziDBManage;
import com.talvirio.overseas.db.PhoneNumberManage;
import com.talvirio.overseas.service.UPBaziService;
import com.talvirio.overseas.utils.BitmapUtil;
import com.talvirio.overseas.utils.DialogUtils;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.ThirdPartUtil;
import com.talvirio.overseas.widgets.MyNumPickerView;
import com.talvirio.overseas.widgets.MyNumPickerView.MyNumPickerInterface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import selnovio.com.mylibrary.nativeinterface.UrlIntrface;

public class AddFriend extends BaseActivity implements OnClickListener,MyDialogInterface,MyItemClickListener,MyItemLongClickListener,MyNumPickerInterface{
	
	/**
	 * Request code sent with the camera and storage permission request in firstButton and matched
	 * in onRequestPermissionsResult to start the capture.
	 */
	private static final int CAMERA_REQUEST_CODE = 101;
	private static final int READ_CONTACTS_REQUEST_CODE = 101;
	private static final int WRITE_EXTERNAL_REQUEST_CODE = 102;
	private ImageView returnIcon;
	private CircleImageView user_icon;
	private EditText user_name,user_phone;
	private RadioGroup user_gender_group;
	private TextView user_birth;
	private LinearLayout family_layout,relationship_layout;
	private TextView add_friend_text,relationship_title;
	private CheckBox user_checkBox,relationship_checkBox;
	/**
	 * Five relationship tabs, index-aligned with relationshipIconId and relationshipArray. Tabs 2
	 * and 3 read entries 3 and 2 of add_friend_array5, so that array's order differs from the tab
	 * order; getFriendParseData uses the same crossed mapping.
	 */
	private int[] relationshipId = new int[]{
		R.id.relationship01,R.id.relationship02,R.id.relationship03,R.id.relationship04,R.id.relationship05
	};
	private LinearLayout[] relationshipView = new LinearLayout[relationshipId.length];
	private int[] relationshipIconId = new int[]{
		R.id.relationship_icon01,R.id.relationship_icon02,R.id.relationship_icon03,R.id.relationship_icon04,R.id.relationship_icon05
	};
	private ImageView[] relationshipIconView = new ImageView[relationshipId.length];
	private TextView user_grouping;
	private TextView relationship_Instructions;
	private ImageView instructions_icon;
	private Button save_user,relationship_but;
	private LinearLayout synchronize_buaiKu;
	private RelativeLayout prompt_layout;
	private TextView prompt_layout_text;
	private LinearLayout popwind_bg;
	private RecyclerView recyclerview;
	
	/**
	 * gender holds the localized R.string.male1 or R.string.Female1 text, not a code, and
	 * verification compares it against those strings. userInfo is the pipe string "name|gender|"
	 * followed by the seven birth fields.
	 */
	private String userName,userPhone,gender,userInfo,relationship;
	private ProgressDialog proDialog;
	/**
	 * type is the source mode read from the intent. editType is set only in edit mode (type 3).
	 * addType is 0 for a plain friend and 1 for a family entry that carries a relationship tag.
	 */
	private int type=0,editType=0,addType = 0;
	/**
	 * imageUrl is a local path of a picked or contact photo still waiting to upload. appavatar is
	 * the avatar name sent to the server, filled from the fetched entry or from the upload reply.
	 */
	private String imageUrl=null,appavatar=null;
	/**
	 * One String[] per tab, split from add_friend_array4. getTab2Index can write a custom
	 * relationship into a blank slot in place, and that change persists for the life of the
	 * activity.
	 */
	private List<String[]> relationshipArray = new ArrayList<String[]>();
	private String[] groupNames,relationships,frArray,femaleRelationship,maleRelationship,add_friend_array5;
	private int baZiGroup = 0;
	private RelationshipAdapter mAdapter ;
	/**
	 * -1 means no relationship is chosen, and verification rejects a family save in that state.
	 */
	private int onPosition = -1;
	/**
	 * 1 means the relationship area is expanded. Both relationship_checkBox and
	 * relationship_Instructions toggle this value.
	 */
	private int instructions = 0;//折叠
	private CharacterParser characterParser;
	private Dialog mDialog;
	private SortModel sortModel;
    private String[]hours;
	private ShowCalendarDialog caDialog;
    /**
     * getTab and getTab2 hold the chosen relationship category and item, seeded from the server's
     * "Tab" and "Tab2" in edit mode. getTab2 is sent as "tab2".
     */
    private String getAvatar,getUserString,getMobile,getTab=null,getTab2=null;
	/**
	 * Index of the selected relationship tab, or -1 while none is selected. getTab2Index reads it,
	 * so it must be set before that call.
	 */
	private int UserId,getTabIndex=-1;
	/**
	 * Screen width minus 60dp, computed in viewInfo and exposed statically.
	 */
	public static int deviceWidth;
	private PhoneSortModel mPhoneSortModel;
	/**
	 * Loop flags for the worker runnables. Each loop runs at most once, and onDestroy clears both
	 * flags so a worker that has not started yet skips its request.
	 */
	private boolean isPic,isRun;
	public static final String USER_ID = "UserId";
	public static final String TYPE = "type";
	public static final String PHONE = "Phone";
	public static final String ADD_TYPE = "addType";
    /**
     * 图片处理
     */
    private static final int PHOTO_REQUEST_GALLERY = 104;
    private static final int PHOTO_REQUEST_CAREMA=103;// 拍照
    private static final int PHOTO_REQUEST_CUT = 105;

    /**
     * Values from the fetched entry. They decide whether the birth field is fully editable, which
     * prompt is shown, and which delete message appears.
     */
    private int IsFree=0,IsLock=0,EditCount=0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_friend);
		// type and addType must be read before viewInfo, because that method branches on both.
		type = getIntent().getIntExtra(TYPE, 0);
		addType = getIntent().getIntExtra(ADD_TYPE, 0);
		if (addType==0) {
			setTitleContent(getString(R.string.Manual_add_friend2), View.GONE, View.GONE);
		}else {
			setTitleContent(getString(R.string.add_friednd_text1), View.GONE, View.GONE);
		}
		viewInfo();
	}
	
	private void viewInfo() {
		groupNames = getResources().getStringArray(R.array.biziku_type);
		frArray = getResources().getStringArray(R.array.add_friend_array1);
		maleRelationship = getResources().getStringArray(R.array.add_friend_array2);
		femaleRelationship = getResources().getStringArray(R.array.add_friend_array3);
		String[] relationship = getResources().getStringArray(R.array.add_friend_array4);
		// Clearing first keeps repeated calls from appending the tab lists twice.
		relationshipArray.clear();
		for (int i = 0; i < relationship.length; i++) {
			// String.split drops trailing empty strings, so "A,,B" keeps a blank slot at index 1
			// but "A,B,," yields only ["A","B"]. Only blank slots that survive can later hold a
			// custom relationship.
			String[] friendArray = relationship[i].split(",");
			relationshipArray.add(friendArray);
		}
		add_friend_array5 = getResources().getStringArray(R.array.add_friend_array5);
		gender = getString(R.string.male1);
		DisplayMetrics metric = getResources().getDisplayMetrics();
        deviceWidth = metric.widthPixels;	// 屏幕宽度
        deviceWidth-=UnitConverterUtils.dip2px(this, 60);
		returnIcon = (ImageView) findViewById(R.id.activity_return01);
		TextView activity_text = (TextView) findViewById(R.id.activity_text);
		activity_text.setText(getString(R.string.delete));
		user_icon = (CircleImageView) findViewById(R.id.user_icon);
		user_name = (EditText) findViewById(R.id.user_name);
		user_gender_group = (RadioGroup) findViewById(R.id.user_gender_group);
		user_birth = (TextView) findViewById(R.id.user_birth);
		user_phone = (EditText) findViewById(R.id.user_phone);
		user_checkBox = (CheckBox) findViewById(R.id.user_checkBox);
		family_layout = (LinearLayout) findViewById(R.id.family_layout);
		add_friend_text = (TextView) findViewById(R.id.add_friend_text);
		//亲情关系
		relationship_layout = (LinearLayout) findViewById(R.id.relationship_layout);
        relationship_checkBox = (CheckBox) findViewById(R.id.relationship_checkBox);
        relationship_Instructions = (TextView) findViewById(R.id.relationship_Instructions);
        instructions_icon = (ImageView) findViewById(R.id.instructions_icon);
        relationship_title = (TextView) findViewById(R.id.relationship_title);

		user_grouping = (TextView) findViewById(R.id.user_grouping);
		save_user = (Button) findViewById(R.id.save_user);
		synchronize_buaiKu = (LinearLayout) findViewById(R.id.synchronize_buaiKu);
		prompt_layout = (RelativeLayout) findViewById(R.id.prompt_layout);
		prompt_layout_text = (TextView) findViewById(R.id.prompt_layout_text);
		popwind_bg = (LinearLayout) findViewById(R.id.popwind_bg);
		recyclerview = (RecyclerView)findViewById(R.id.relationship_recyclerview);
		// Four columns per row; showPopupWindow sizes the list on the same four-per-row basis.
		MyGridLayoutManager mGridLayoutManager = new MyGridLayoutManager(this, 4);
		recyclerview.setLayoutManager(mGridLayoutManager);
		recyclerview.addItemDecoration(new SpaceItemDecoration(10));
		relationship_but = (Button) findViewById(R.id.relationship_but);
		caDialog = new ShowCalendarDialog(this);
		//时辰-----------------------
		String getShining = getString(R.string.time);
		// One label per hour 0–23: the number, then CalendarDealer's name for that hour, then the
		// time suffix. These labels feed the hour-only picker used when editing a locked family
		// entry.
		hours = new String[24];
		for(int i=0;i<24;i++){
		    hours[i] = i+CalendarDealer.gethourNames(this, i)+getShining;
		}
		for (int i = 0; i < relationshipId.length; i++) {
			relationshipView[i] = (LinearLayout) findViewById(relationshipId[i]);
			relationshipIconView[i] = (ImageView) findViewById(relationshipIconId[i]);
			relationshipView[i].setOnClickListener(this);
		}
		// A friend entry offers the checkbox to opt into a relationship. A family entry shows the
		// relationship area directly with no opt-in.
		if (addType == 0) {
			relationship_checkBox.setVisibility(View.VISIBLE);
			relationship_title.setVisibility(View.GONE);
			relationship_layout.setVisibility(View.GONE);
		}else {
			relationship_checkBox.setVisibility(View.GONE);
			relationship_title.setVisibility(View.VISIBLE);
			relationship_layout.setVisibility(View.VISIBLE);
		}
		user_gender_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.user_gender_boy) {
					gender = getString(R.string.male1);
				}else {
					gender = getString(R.string.Female1);
				}
			}
		});
		// The first block toggles the expanded state, but the isChecked block always runs
		// afterwards and overwrites it. The final state therefore follows isChecked, which also
		// sets addType: checked gives 1 and unchecked gives 0.
		relationship_checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (instructions == 0) {
                    instructions = 1;
                    instructions_icon.setBackgroundResource(R.mipmap.zeji_go);
                    relationship_layout.setVisibility(View.VISIBLE);
                }else {
                    instructions = 0;
                    instructions_icon.setBackgroundResource(R.mipmap.zeji_go2);
                    relationship_layout.setVisibility(View.GONE);
                    popwind_bg.setVisibility(View.GONE);
                }
                if (isChecked) {
                	addType = 1;
                    instructions = 1;
                	instructions_icon.setBackgroundResource(R.mipmap.zeji_go);
                    relationship_layout.setVisibility(View.VISIBLE);
					MobclickAgent.onEvent(AddFriend.this, "friendByFamily");
				}else {
					addType = 0;
                    instructions = 0;
                	instructions_icon.setBackgroundResource(R.mipmap.zeji_go2);
                    relationship_layout.setVisibility(View.GONE);
                    popwind_bg.setVisibility(View.GONE);
				}
            }
        });
		
		characterParser = CharacterParser.getInstance();
		// Photo source dialog. Its buttons call back into firstButton (camera), secondButton
		// (album) and cancelButton.
		mDialog = new CustomDialog(this, getString(R.string.photography), true, getString(R.string.Album), true, this);
		returnIcon.setOnClickListener(this);
		user_icon.setOnClickListener(this);
		user_birth.setOnClickListener(this);
		user_grouping.setOnClickListener(this);
		save_user.setOnClickListener(this);
		activity_text.setOnClickListener(this);
		relationship_Instructions.setOnClickListener(this);
		// Once 21 or more family entries exist, the family option is hidden. parseData raises
		// FamilyNumber after each successful family add.
		if (Constant.FamilyNumber >= 21) {
			family_layout.setVisibility(View.GONE);
			add_friend_text.setVisibility(View.INVISIBLE);
		}
		if (type==1) {
		    MobclickAgent.onEvent(this,"OpenAddFriend");
			mPhoneSortModel = (PhoneSortModel) getIntent().getSerializableExtra(PHONE);
			// A contact photo is decoded and also saved to userIcon.jpg. Its path goes into
			// imageUrl so that saving uploads it as the avatar.
			if (mPhoneSortModel.getPhotoid() > 0) {
		        Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, mPhoneSortModel.getContactid());
		        InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(
		            getContentResolver(), contactUri);
		        Bitmap headshot = BitmapFactory.decodeStream(input);
		        if (input != null) {
		            try {
		                input.close();
		            } catch (IOException ignored) {
		            }
		        }
		        user_icon.setImageBitmap(headshot);
		        imageUrl = BitmapUtil.saveShareBitmapToBitmap(this, headshot, "userIcon.jpg");
			}
			 user_name.setText(mPhoneSortModel.getContactName());
			 user_phone.setText(mPhoneSortModel.getPhoneNumber());
			 activity_text.setVisibility(View.GONE);
			 setProgressVisibility(View.GONE);
		}else if (type==2) {
		   MobclickAgent.onEvent(this,"OpenAddFriend");
		    
			synchronize_buaiKu.setVisibility(View.GONE);
		    // The SortModel's user string uses the same "|" layout as userInfo. For example,
		    // "Ann|gender|c|1990|5|12|3|x|y" splits into nine fields, where index 6 is the hour
		    // and is parsed as an int.
		    sortModel = (SortModel) getIntent().getSerializableExtra(PHONE);
		    userInfo = sortModel.getUserString();
		    if (userInfo!=null) {
		    	String[] friendArray = userInfo.split("\\|");
		        String infoName = friendArray[0].toString();
		        String infoGender = friendArray[1].toString();
		        String cal = friendArray[2]+friendArray[3]+getString(R.string.year)+friendArray[4]+getString(R.string.month1)+friendArray[5]+getString(R.string.day)+Constant.getShiChen(this, Integer.parseInt(friendArray[6]))+getString(R.string.time);
		        // Either of two placeholder names is treated as no name, so the name field stays
		        // empty.
		        if (infoName!=null&&!infoName.equals(getString(R.string.hehun_result_text2))&&!infoName.equals(getString(R.string.month_shipping_input_text1))) {
		        	user_name.setText(infoName);
				}
		        user_birth.setText(cal);
				// The tag keeps fields 2–8. verification prefixes the name and gender to it to
				// rebuild the nine-field userInfo, so every path that sets the birth text must
				// also set this tag.
				user_birth.setTag(friendArray[2]+"|"+friendArray[3]+"|"+friendArray[4]+"|"+friendArray[5]+"|"+friendArray[6]+"|"+friendArray[7]+"|"+friendArray[8]);
		        if (infoGender.equals(getString(R.string.male1))) {
		        	user_gender_group.check(R.id.user_gender_boy);
		        	gender = getString(R.string.male1);
				}else {
					user_gender_group.check(R.id.user_gender_girl);
					gender = getString(R.string.Female1);
				}
		    }
		    activity_text.setVisibility(View.GONE);
			setProgressVisibility(View.GONE);
		}else if (type==3) {
		    //修改帐号
		    activity_text.setVisibility(View.VISIBLE);
			MobclickAgent.onEvent(this,"EditFriend");
			if (addType == 0) {
				setTitleContent(getString(R.string.add_friednd_text2), View.GONE, View.GONE);
				relationship_checkBox.setVisibility(View.VISIBLE);
				relationship_title.setVisibility(View.GONE);
				relationship_layout.setVisibility(View.GONE);
				editType = 0;
			}else {
				setTitleContent(getString(R.string.main_fragment_text4), View.GONE, View.GONE);
				relationship_checkBox.setVisibility(View.GONE);
				relationship_title.setVisibility(View.VISIBLE);
				relationship_layout.setVisibility(View.VISIBLE);
				editType = 1;
			}
			// Fields are filled only after the fetch returns. getFriendParseData may then reset
			// addType and the relationship layout from the server's "Type".
			UserId = getIntent().getIntExtra(USER_ID, 0);
			if (UserId>0) {
				getMemberFriend();
			}
		}else {
			if (addType == 0) {
				setTitleContent(getString(R.string.add_friednd_text2), View.GONE, View.GONE);
			}else {
				setTitleContent(getString(R.string.main_fragment_text4), View.GONE, View.GONE);
			}
			activity_text.setVisibility(View.GONE);
			setProgressVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Each relationship case must set getTabIndex and relationships before getTab2Index and
		// showPopupWindow, because both read those fields. getTab2Index(0) only looks up the
		// current getTab2 in the new tab and never writes.
		switch (v.getId()) {
		case R.id.activity_return01:
			onBackPressed();
			break;
		case R.id.activity_text:
			showDeleteDialog();
			break;
		case R.id.relationship01:
				getTabIndex=0;
				relationship = add_friend_array5[0];
				onPosition = getTab2Index(0);
				relationships = relationshipArray.get(0);
				showPopupWindow();
				setRelationshipIcon(0);
			break;
		case R.id.relationship02:
			getTabIndex=1;
			relationship = add_friend_array5[1];
			onPosition = getTab2Index(0);
			relationships = relationshipArray.get(1);
			showPopupWindow();
			setRelationshipIcon(1);
			break;
		case R.id.relationship03:
			getTabIndex=2;
			relationship = add_friend_array5[3];
			onPosition = getTab2Index(0);
			relationships = relationshipArray.get(2);
			showPopupWindow();
			setRelationshipIcon(2);
			break;
		case R.id.relationship04:
			getTabIndex=3;
			relationship = add_friend_array5[2];
			onPosition = getTab2Index(0);
			relationships = relationshipArray.get(3);
			showPopupWindow();
			setRelationshipIcon(3);
			break;
		case R.id.relationship05:
			getTabIndex=4;
			relationship = add_friend_array5[4];
			onPosition = getTab2Index(0);
			relationships = relationshipArray.get(4);
			showPopupWindow();
			setRelationshipIcon(4);
			break;
		case R.id.relationship_Instructions:
                if (instructions == 0) {
                    instructions = 1;
                    instructions_icon.setBackgroundResource(R.mipmap.zeji_go);
                    relationship_layout.setVisibility(View.VISIBLE);
                }else {
                    instructions = 0;
                    instructions_icon.setBackgroundResource(R.mipmap.zeji_go2);
                    relationship_layout.setVisibility(View.GONE);
                    popwind_bg.setVisibility(View.GONE);
                }
			break;
		case R.id.save_user:
			verification();
			break;
		case R.id.user_icon:
			mDialog.show();
			break;
		case R.id.user_birth:
			// A family entry in edit mode gets the full calendar only when it is locked, or when
			// it is unlocked, free and never edited (EditCount 0). Otherwise only the hour can
			// change, through the number picker, which calls determineButton.
			if (type==3) {
			    if (addType == 1) {
                    if (editType == 1) {
                        if (IsLock==1||(IsLock==0&&IsFree == 1&&EditCount==0)) {
                            UsingBean bean = getUserBean();
                            caDialog.initView(this, user_birth, bean, false);
                        }else {
                            MyNumPickerView.showNumPickerView(this, hours, 0, null, this, position);
                        }
                    }else {
                        UsingBean bean = getUserBean();
                        caDialog.initView(this, user_birth, bean, false);
                    }
                }else {
                    UsingBean bean = getUserBean();
                    caDialog.initView(this, user_birth, bean, false);
                }
			}else {
				// getUserBean returns null when userInfo is empty, such as a blank new entry, and
				// that null is passed to the calendar dialog unchanged.
				UsingBean bean = getUserBean();
		    	caDialog.initView(this, user_birth, bean, false);
			}
			break;
		case R.id.user_grouping:
			showGroupingSelectDiaolg();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 时辰选择确定后回调
	 */
	@Override
	public void determineButton(int htmlIndex, int index, String name) {
		// Picker callback. It rewrites only field 6 (the hour) of userInfo and of the birth tag.
		// For example, "Ann|g|c|1990|5|12|3|x|y" with htmlIndex 7 becomes "...|12|7|x|y". The
		// label uses hehun_dizhis[7], and nothing happens when userInfo is empty.
		String[] regionArray = getResources().getStringArray(R.array.hehun_dizhis);
		if (userInfo!=null&&!userInfo.equals("")) {
		    String[] friendArray = userInfo.split("\\|");
		    friendArray[6] = htmlIndex+"";
		    userInfo = friendArray[0]+"|"+friendArray[1]+"|"+friendArray[2]+"|"+friendArray[3]+"|"+friendArray[4]+"|"+friendArray[5]+"|"+friendArray[6]+"|"+friendArray[7]+"|"+friendArray[8];
			String cal = friendArray[2]+friendArray[3]+getString(R.string.year)+friendArray[4]+getString(R.string.month1)+friendArray[5]+getString(R.string.day)+regionArray[Integer.parseInt(friendArray[6])]+getString(R.string.time);
			user_birth.setText(cal);
			user_birth.setTag(friendArray[2]+"|"+friendArray[3]+"|"+friendArray[4]+"|"+friendArray[5]+"|"+friendArray[6]+"|"+friendArray[7]+"|"+friendArray[8]);
		}
	}
	
    /**
     * Builds a calendar seed from userInfo: field 2 goes to setCal, fields 3–6 are parsed as year,
     * month, day and hour, and the result is null when userInfo is null or empty. A non-numeric
     * field throws NumberFormatException.
     */
    private UsingBean getUserBean() {
        UsingBean bean = null;
        if (userInfo!=null&&!userInfo.equals("")) {
            String[] friendArray = userInfo.split("\\|");
            String infoGender = friendArray[1].toString();
            bean = new UsingBean(this);
            bean.setCal(friendArray[2].toString());
            bean.setSex(infoGender);
            bean.setYear(Integer.parseInt(friendArray[3].toString()));
            bean.setMonth(Integer.parseInt(friendArray[4].toString()));
            bean.setDay(Integer.parseInt(friendArray[5].toString()));
            bean.setHour(Integer.parseInt(friendArray[6].toString()));
        }
        return bean;
    }
	
	/**
	 * Marks exactly one tab icon as selected and every other one as unselected.
	 */
	private void setRelationshipIcon(int index) {
		for (int i = 0; i < relationshipIconView.length; i++) {
			if (i==index) {
				relationshipIconView[i].setBackgroundResource(R.mipmap.xuanze_on);
			}else {
				relationshipIconView[i].setBackgroundResource(R.mipmap.xuanze_off);
			}
		}
	}
	
	int selectIndex = -1;
	/**
	 * Builds a fresh adapter from relationships on each open. selectIndex resets to -1, so
	 * confirming without tapping an item keeps the previous selection.
	 */
	private void showPopupWindow(){
		selectIndex = -1;
			 popwind_bg.setVisibility(View.VISIBLE);
			 mAdapter = new RelationshipAdapter(this, relationships,0);
			 mAdapter.setOnPosition(onPosition);
			 recyclerview.setAdapter(mAdapter);  
			 //动态改变RecyclerView的高度
			 int mod = relationships.length/4;
			 int mod10 = relationships.length%4;
			 if (mod10>0&&mod10<4) {
				 mod+=1;
			}
			 int dh = 38*mod;
			 ViewGroup.LayoutParams layoutParams = recyclerview.getLayoutParams();
			 layoutParams.height = UnitConverterUtils.dip2px(this, dh);
			 recyclerview.setLayoutParams(layoutParams);
			 mAdapter.setOnItemClickListener(new MyItemClickListener() {
				@Override
				public void onItemClick(View view, int postion, int type) {
					selectIndex = postion;
					switch (view.getId()) {
					// Choosing the custom-relationship item stores getTab2 and onPosition right
					// away, without waiting for the confirm button.
					case R.id.relationship_add://添加自定关系
						onPosition = postion;
						getTab2 = relationships[postion];
						mAdapter.setOnPosition(postion);
						mAdapter.setSelectType(1);
						mAdapter.notifyDataSetChanged();
						break;
					case R.id.relationship_item://选择关系
						mAdapter.setOnPosition(selectIndex);
						mAdapter.setSelectType(0);
						mAdapter.notifyDataSetChanged();
						break;
					default:
						break;
					}
				}
			 	 });
			 relationship_but.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					
					// Confirm commits the tapped item: onPosition, the category (relationship) and
					// the item (getTab2).
					if (selectIndex>-1) {
						onPosition = selectIndex;
						getTab = relationship.toString();
						getTab2 = relationships[selectIndex];
					}
					popwind_bg.setVisibility(View.GONE);
				}
			 });
			// Opening the picker turns the entry into a family entry. Checking the box also fires
			// its listener, which sets addType to 1 and expands the layout.
			if (addType!=1) {
				addType=1;
				relationship_checkBox.setChecked(true);
			}
	}
	
	/**
	 * 分组选择
	 */
	public void showGroupingSelectDiaolg() {
		// The layout is inflated again on each call, and the group buttons are rebound to the new
		// views. position is a field, so it keeps its value between openings.
		View xuanzeOrderView = getLayoutInflater().inflate(R.layout.grouping_select_diaolg, null); 
		ImageView close_kuaiying = (ImageView) xuanzeOrderView.findViewById(R.id.close_icon);
		Button determine = (Button) xuanzeOrderView.findViewById(R.id.determine);
		for (int i = 0; i < group.length; i++) {
			group[i] = (Button) xuanzeOrderView.findViewById(viewIds[i]);
			group[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setGroupButtonBg(v);
				}
			});
		}
		final Dialog order_success = new Dialog(this,R.style.car_order_dialog);
		order_success.setContentView(xuanzeOrderView);
		order_success.show();
		close_kuaiying.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				order_success.dismiss();
			}
		});
		determine.setOnClickListener(new OnClickListener() {
		      @Override
		      public void onClick(View v) {
		    	  // Confirm commits the tapped group and checks user_checkBox, so the next save
		    	  // also stores the entry in the local bazi list.
		    	  baZiGroup = position;
		    	  user_grouping.setText(groupNames[baZiGroup]+"分组");
				  user_checkBox.setChecked(true);
				  order_success.dismiss();
		      }
		});
			
	}
	
	private int[] viewIds = new int[]{
		R.id.grouping_but01,R.id.grouping_but02,R.id.grouping_but03
		,R.id.grouping_but04,R.id.grouping_but05
	};
	private Button[] group = new Button[viewIds.length];
	//默认选中
	private int position = 0; 
	/**
	 * Records the tapped button's index in position and highlights only that button.
	 */
	private void setGroupButtonBg(View view) {
		for (int i = 0; i < viewIds.length; i++) {
			if(view.getId()==viewIds[i]){
				position = i;
				group[i].setBackgroundResource(R.drawable.bg_search_normal64);
			}else{
				group[i].setBackgroundResource(R.drawable.bg_search_normal64_host);
			}
		}  
	}
	
	/**
	 * id is the entry's UserId. isRun must be true before the thread starts, because the runnable
	 * loops only while it is set; the reply arrives as what 4.
	 */
	private void getMemberFriend() {
		if (CheckNet.isNetworkConnected(AddFriend.this)) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("id", ""+UserId));
			params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
			params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(this)));
			params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
			isRun = true;
			setProgressVisibility(View.VISIBLE);
			new Thread(new GetMemberFriendRun(params)).start();
		}else {
			Toast.makeText(this, getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
		}
	}
	
	class GetMemberFriendRun implements Runnable{
		List<NameValuePair> params;
		GetMemberFriendRun(List<NameValuePair> params){
			this.params = params;
		}
		@Override
		public void run() {
			// The body runs once because it clears isRun at the end. If isRun was already false,
			// the request is skipped.
			while(isRun){
				String data = SharedWebServerData.GetIosWebData("MemberFriendGetForTraditional", params);
				Message myMessage = myHandler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putString("result", data);
				myMessage.setData(bundle);
				myMessage.what = 4;
				myHandler.sendMessage(myMessage);
				isRun = false;
			}
		}
	}
	
	/**
	 * Seeds the form from the fetched entry. optString gives "" for missing keys, so a missing
	 * "Tab" matches no branch below and no tab is selected.
	 */
	private void getFriendParseData(String result) {
		if (result==null) {
			setProgressVisibility(View.GONE);
			return;
		}
		try {

			result = SharedWebServerData.splitXMLToJSon(result);
			
			System.out.println("获取好友信息："+result);
			
			JSONObject mJSONObject = new JSONObject(result);
			getAvatar = mJSONObject.optString("Avatar");
			appavatar = getAvatar;
			String infoName = mJSONObject.optString("Name");
			getUserString = mJSONObject.optString("UserString");
			getMobile = mJSONObject.optString("Mobile");
			// This local "type" shadows the field, so the field stays 3 for the later edit call.
			String type = mJSONObject.optString("Type");
			getTab = mJSONObject.optString("Tab");
			getTab2 = mJSONObject.optString("Tab2");
			IsFree =  mJSONObject.optInt("IsFree", 0);
			IsLock = (mJSONObject.optInt("IsLock", 0));
			EditCount = (mJSONObject.optInt("EditCount", 0));
			
			user_name.setText(infoName);
			userName = infoName;
			// For an unlocked family entry, a free entry that has never been edited shows one
			// prompt. Any other unlocked family entry shows a second prompt and also locks the
			// gender buttons.
			if(IsLock==0){
			    if (type.equals(getString(R.string.add_friednd_text3))) {
	                prompt_layout.setVisibility(View.VISIBLE);
	                if (IsFree==1&&EditCount<1) {
	                    prompt_layout_text.setText(getString(R.string.add_friednd_text4));
	                }else {
	                    prompt_layout_text.setText(getString(R.string.add_friednd_text5));
	                    disableRadioGroup(user_gender_group);
	                }
	            }else {
	                prompt_layout.setVisibility(View.GONE);
	            }
			}else {
			    prompt_layout.setVisibility(View.GONE);
			}
			// "anyType{}" is treated the same as an empty avatar. A bare file name is turned into
			// a full image URL before loading, while appavatar keeps the name exactly as received.
			if (getAvatar!=null&&!getAvatar.equals("")&&!getAvatar.equals("anyType{}")) {
				if (!getAvatar.startsWith("http")) {
					getAvatar = "http://images.app.example/images/user/"+getAvatar;
				}
				ImageLoader.getInstance().displayImage(getAvatar, user_icon);
			}
			userInfo = getUserString;
			if(userInfo!=null&&!userInfo.equals("")){
			    
			    String[] friendArray = userInfo.split("\\|");
			    String infoName2 = friendArray[0].toString();
			    String infoGender = friendArray[1].toString();
			    String cal = friendArray[2]+friendArray[3]+getString(R.string.year)+friendArray[4]+getString(R.string.month1)+friendArray[5]+getString(R.string.day)+Constant.getShiChen(this, Integer.parseInt(friendArray[6]))+getString(R.string.time);
			    if (infoName2!=null&&!infoName2.equals(getString(R.string.hehun_result_text2))&&!infoName2.equals(getString(R.string.month_shipping_input_text1))) {
			    	user_name.setText(infoName2);
				}
			    user_birth.setText(cal);
			    user_birth.setTag(friendArray[2]+"|"+friendArray[3]+"|"+friendArray[4]+"|"+friendArray[5]+"|"+friendArray[6]+"|"+friendArray[7]+"|"+friendArray[8]);
			    if (infoGender.equals(getString(R.string.male1))) {
			    	user_gender_group.check(R.id.user_gender_boy);
			    	gender = getString(R.string.male1);
				}else {
					user_gender_group.check(R.id.user_gender_girl);
					gender = getString(R.string.Female1);
				}
			}else {
				// With no user string, the gender defaults to male.
				user_gender_group.check(R.id.user_gender_boy);
			    gender = getString(R.string.male1);
			}
			user_phone.setText(getMobile);
			userPhone = getMobile;
			if (type.equals(getString(R.string.add_friednd_text3))) {
				addType = 1;
				setTitleContent(getString(R.string.main_fragment_text4), View.GONE, View.GONE);
				relationship_checkBox.setVisibility(View.GONE);
				relationship_title.setVisibility(View.VISIBLE);
				relationship_layout.setVisibility(View.VISIBLE);
			}else {
				addType = 0;
				setTitleContent(getString(R.string.add_friednd_text2), View.GONE, View.GONE);
				relationship_checkBox.setVisibility(View.VISIBLE);
				relationship_title.setVisibility(View.GONE);
				relationship_layout.setVisibility(View.GONE);
			}
			if (getTab.equals(add_friend_array5[0])) {
				relationship = add_friend_array5[0];
				getTabIndex=0;
				// getTab2Index(1) may write a custom relationship from the server into a blank
				// slot of that tab, so it appears in the picker. onPosition then points at that
				// slot.
				onPosition = getTab2Index(1);
				relationships = relationshipArray.get(0);
				setRelationshipIcon(getTabIndex);
			}else if (getTab.equals(add_friend_array5[1])) {
				relationship = add_friend_array5[1];
				getTabIndex=1;
				onPosition = getTab2Index(1);
				relationships = relationshipArray.get(1);
				setRelationshipIcon(getTabIndex);
			}else if (getTab.equals(add_friend_array5[3])) {
				relationship = add_friend_array5[3];
				getTabIndex=2;
				onPosition = getTab2Index(1);
				relationships = relationshipArray.get(2);
				setRelationshipIcon(getTabIndex);
			}else if (getTab.equals(add_friend_array5[2])) {
				relationship = add_friend_array5[2];
				getTabIndex=3;
				onPosition = getTab2Index(1);
				relationships = relationshipArray.get(3);
				setRelationshipIcon(getTabIndex);
			}else if (getTab.equals(add_friend_array5[4])) {
				relationship = add_friend_array5[4];
				getTabIndex=4;
				onPosition = getTab2Index(1);
				relationships = relationshipArray.get(4);
				setRelationshipIcon(getTabIndex);
			}
			setProgressVisibility(View.GONE);
		} catch (Exception e) {
			setProgressVisibility(View.GONE);
		}
	}

	/**
	 * 验证
	 */
	private void verification() {
		// Checks run in this order: name, then birth text, then for family entries the category,
		// the chosen item and gender consistency. The first check that fails shows its message and
		// stops the save.
		userName = user_name.getText().toString();
		userPhone = user_phone.getText().toString();
		String birth = user_birth.getText().toString();
		if (userName==null||userName.trim().equals("")) {
			Toast.makeText(this, getString(R.string.input_your_name), Toast.LENGTH_LONG).show();
			return;
		}
		if (birth==null||birth.trim().equals("")) {//好友生日，包含时辰信息
			Toast.makeText(this, getString(R.string.Manual_add_friend3), Toast.LENGTH_LONG).show();
			return;
		}
		if (addType == 1) {
			if (relationship == null) {
				Toast.makeText(this, getString(R.string.add_friednd_text6), Toast.LENGTH_LONG).show();
				return;
			}
			if (onPosition==-1) {
				Toast.makeText(this, getString(R.string.add_friednd_text7), Toast.LENGTH_LONG).show();
				return;
			}
			// A male entry may not use an item from the female-only list, and a female entry may
			// not use one from the male-only list.
			if(gender.toString().equals(getString(R.string.male1))){
				for (int i = 0; i < femaleRelationship.length; i++) {
					if (getTab2.equals(femaleRelationship[i])) {
						DialogUtils.showTextDialog(this, getString(R.string.Cancel), getString(R.string.know), getString(R.string.add_friednd_text8));
						return;
					}
				}
			}else{
				for (int i = 0; i < maleRelationship.length; i++) {
					if (getTab2.equals(maleRelationship[i])) {
						DialogUtils.showTextDialog(this, getString(R.string.Cancel), getString(R.string.know), getString(R.string.add_friednd_text8));
						return;
					}
				}
			}
		}
		// Rebuilds the nine-field userInfo from the current name, gender and birth tag.
		userInfo = userName+"|"+gender+"|"+user_birth.getTag().toString();
		if (CheckNet.isNetworkConnected(this)) {
			// With a pending image, SavePic uploads it first and calls friendAdd only if the
			// upload succeeds. Without one, the request is sent directly.
			if (imageUrl!=null) {
				isPic = true;
				proDialog = ProgressDialog.show(this, null,getString(R.string.loading),true,true);
				new Thread(new SavePic(imageUrl)).start();
			}else {
				friendAdd();
			}
			// The local bazi sync runs right away, whatever the server later answers.
			if (user_checkBox.isChecked()) {
				saveToBaziKu(userName,userInfo);
			}
		}else {
			Toast.makeText(this, getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
		}
	}

	/*
	 * 同步到八字库
	 */
	private void saveToBaziKu(String name, String userString) {
		SortModel sortModel = new SortModel();
		sortModel.setName(name);
		sortModel.setAppId("0");
		sortModel.setStatus(0);
		sortModel.setType(groupNames[baZiGroup]);
		sortModel.setRemark("");
		sortModel.setMemberId(UserUtils.getMemberId(this));
		sortModel.setUserString(userString);
		String sortString = characterParser.getSelling(name);
        if (sortString!=null&&sortString.length()>1) {
        	sortModel.setSortLetters(sortString.substring(0, 1));
        }else {
        	sortModel.setSortLetters(sortString);
        }
        BaziDBManage mBaziDBManage = new BaziDBManage(this);
        mBaziDBManage.addSortModel(sortModel);
        mBaziDBManage.closeDb();
		if (CheckNet.isNetworkConnected(AddFriend.this)&&UserUtils.isLanded(this)) {
			Intent intent = new Intent(this, UPBaziService.class);
			intent.putExtra("type", 0);
			intent.putExtra("typeStr", groupNames[baZiGroup]);
			intent.putExtra("appId", "0");
			intent.putExtra("MemberId", UserUtils.getMemberId(this));
			intent.putExtra("remark", "");
			intent.putExtra("UserString", userString);
			this.startService(intent);
        }
	}

	
	/**
	 * Created on the UI thread, so every result handled here runs there. The what codes are: 1 and
	 * 2 toasts, 3 add result, 4 fetch result, 5 edit result, 6 show progress, 7 dismiss the upload
	 * dialog, and 8 delete result.
	 */
	Handler myHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				Toast.makeText(AddFriend.this, getString(R.string.input_fillwish_text7), Toast.LENGTH_SHORT).show();
				break;
			case 2:
				Toast.makeText(AddFriend.this, getString(R.string.input_fillwish_text8), Toast.LENGTH_SHORT).show();
				break;
			case 3:
				String params = msg.getData().getString("result");
				parseData(params);
				break;
			case 4:
				String params4 = msg.getData().getString("result");
				getFriendParseData(params4);
				break;
			case 5:
				String params5 = msg.getData().getString("result");
				editParseData(params5);
				break;
			case 6:
				setProgressVisibility(View.VISIBLE);
				break;
				case 7:
					if (proDialog!=null) {
						proDialog.dismiss();
						proDialog = null;
					}
					break;
			case 8:
				String params8 = msg.getData().getString("result");
				deleteParseData(params8);
				break;
			}
		};
	};
	
	/**
	 * Can be called from SavePic's worker thread, which is why it shows progress through what 6
	 * instead of touching views. A null getTab2 is sent as "".
	 */
	private void friendAdd() {
		try {
			myHandler.sendEmptyMessage(6);
	       	if (getTab2 == null) {
				getTab2 = "";
			}
  			List<NameValuePair> params = new ArrayList<NameValuePair>();
  			// Only an edit (type 3) sends the entry id.
  			if (type==3) {
  				params.add(new BasicNameValuePair("id", ""+UserId));
			}
  			params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
  			params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(this)));
  			params.add(new BasicNameValuePair("source", "1"));
  			params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
  			params.add(new BasicNameValuePair("avatar", appavatar));
  			params.add(new BasicNameValuePair("userString", userInfo));
  			params.add(new BasicNameValuePair("mobile", userPhone));
  			if (addType == 1) {
  				params.add(new BasicNameValuePair("tab", relationship.toString()));
  				params.add(new BasicNameValuePair("tab2", getTab2));
  				params.add(new BasicNameValuePair("type", getString(R.string.add_friednd_text10)));
  			} else {
  				params.add(new BasicNameValuePair("tab", ""));
  				params.add(new BasicNameValuePair("tab2", ""));
  				params.add(new BasicNameValuePair("type", ""));
  			}
  			// "fr" is sent only for source modes 0–2, using frArray[type].
  			if(type < 3){
  				params.add(new BasicNameValuePair("fr", frArray[type]));
  			}
  			if (type==3) {
  				isRun = true;
  				new Thread(new EditFriendRun(params)).start();
			}else {
				isRun = true;
	  			new Thread(new FriendAddRun(params)).start();
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * 修改帐号
	 */
	class EditFriendRun implements Runnable {
		List<NameValuePair> params;
		
		EditFriendRun(List<NameValuePair> params){
			this.params = params;
		}
		
		@Override
		public void run() {
			// Runs once and posts the server reply as what 5, which editParseData handles.
			while(isRun){
				String data = SharedWebServerData.GetIosWebData("MemberFriendEdit201708", params);
				Message myMessage = myHandler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putString("result", data);
				myMessage.setData(bundle);
				myMessage.what = 5;
				myHandler.sendMessage(myMessage);
				isRun = false;
			}
		}
	}
	
	/**
	 * 添加帐号
	 */
	class FriendAddRun implements Runnable {
		List<NameValuePair> params;
		
		FriendAddRun(List<NameValuePair> params){
			this.params = params;
		}
		@Override
		public void run() {
			// Runs once and posts the server reply as what 3, which parseData handles.
			while(isRun){
				String data = SharedWebServerData.GetIosWebData("MemberFriendAdd201709", params);
				Message myMessage = myHandler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putString("result", data);
				myMessage.setData(bundle);
				myMessage.what = 3;
				myHandler.sendMessage(myMessage);
				isRun = false;
			}
		}
	}
	
	/**
	 * Status 1 and -1 both update the local lists, but only 1 closes the screen. In the messages,
	 * the word "type" is replaced by the friend or family label, and type2 is 1 for a friend or 2
	 * for a family entry.
	 */
	private void parseData(String result) {
		if (result==null) {
			setProgressVisibility(View.GONE);
			return;
		}
		try {
			result = SharedWebServerData.splitXMLToJSon(result);
			System.out.println("添加友: "+result);
			JSONObject mJSONObject = new JSONObject(result);
			int status = mJSONObject.optInt("Status");
			mJSONObject.optInt("Id");
			String type4= getString(R.string.add_friednd_text10);
			int type2 = 2;
			if (addType==0) {
				type4 = getString(R.string.add_friednd_text9);
				type2 = 1;
			}
			if (status == 1) {
				Toast.makeText(this, getString(R.string.add_success), Toast.LENGTH_LONG).show();
				upFriendDB(type2);
				onBackPressed();
				Constant.upMainYunShi = true;
				Constant.upFriend = true;
				if(addType==1){
					// Keeps the family count in step with the cap of 21 checked in viewInfo.
					Constant.FamilyNumber+=1;
				}
			}else if (status == -1) {
				String msg = getString(R.string.add_friednd_text11).replaceAll("type", type4);
				DialogUtils.showTextDialog(this, getString(R.string.add_failure), getString(R.string.know), msg);
				upFriendDB(type2);
				Constant.upFriend = true;
			}else if (status == -2) {
				String msg = getString(R.string.add_friednd_text12).replaceAll("type", type4);
				DialogUtils.showTextDialog(this, getString(R.string.add_failure), getString(R.string.know), msg);
			}else if (status == -3) {
				String msg = getString(R.string.add_friednd_text13).replaceAll("type", type4);
				DialogUtils.showTextDialog(this, getString(R.string.add_failure), getString(R.string.know), msg);
			}else {
				Toast.makeText(this, getString(R.string.add_failure), Toast.LENGTH_LONG).show();
			}
			setProgressVisibility(View.GONE);
		} catch (Exception e) {
			setProgressVisibility(View.GONE);
		}
	}
	
	/**
	 * 更新手机通讯录，八字帐号列表的状态
	 * @param type
	 */
	private void upFriendDB(int type){
		// Updates the status in the phone-contact list, matched by member id and userName, and in
		// the bazi list, matched by userInfo. Status 0 is passed after a delete.
		PhoneNumberManage manage = new PhoneNumberManage(this);
		String memberId = UserUtils.getMemberId(this);
		manage.upPhoneSortModelByStatus(memberId, userName, type);
        manage.closeDb();
		//八字列表
        if (userInfo!=null&&!userInfo.equals("")) {
        	BaziDBManage manage2 = new BaziDBManage(this);
    		manage2.upFriendStatus(memberId, userInfo, type);
    		manage2.closeDb();
		}
	}
	
	/**
	 * 修改帐号解析
	 * @param result
	 */
	private void editParseData(String result) {
		// On success the intent is reused to return a Friends object with result code 1 before
		// closing. The name comes from field 0 of userInfo.
		if (result==null) {
			setProgressVisibility(View.GONE);
			return;
		}
		try {
			result = SharedWebServerData.splitXMLToJSon(result);
			JSONObject mJSONObject = new JSONObject(result);
			int status = mJSONObject.optInt("Status");
			
			String type4= getString(R.string.add_friednd_text10);
			int type2 = 2;
			if (addType==0) {
				type4 = getString(R.string.add_friednd_text9);
				type2 = 1;
			}
			if (status == 1) {
				upFriendDB(type2);
				Constant.upMainYunShi = true;
				Toast.makeText(AddFriend.this, getString(R.string.mingge_choose_text1), Toast.LENGTH_LONG).show();
				
				Intent intent = getIntent();
				String[] friendArray = userInfo.split("\\|");
				Friends friend = new Friends();
				friend.setUserString(userInfo);
				friend.setName(friendArray[0]);
				friend.setAvatar(appavatar);
				intent.putExtra("Friend", friend);
				this.setResult(1, intent);
				
				onBackPressed();
			}else if (status == -1) {
				String msg = getString(R.string.add_friednd_text11).replaceAll("type", type4);
				DialogUtils.showTextDialog(this, getString(R.string.add_failure), getString(R.string.know), msg);
				upFriendDB(type2);
			}else if (status == -2) {
				String msg = getString(R.string.add_friednd_text14);
				DialogUtils.showTextDialog(this, getString(R.string.mingge_choose_text2), getString(R.string.know), msg);
			}else if (status == -3) {
				String msg = getString(R.string.add_friednd_text15);
				DialogUtils.showTextDialog(this, getString(R.string.mingge_choose_text2), getString(R.string.know), msg);
			}else {
				Toast.makeText(AddFriend.this, getString(R.string.mingge_choose_text2), Toast.LENGTH_LONG).show();
			}
			
			setProgressVisibility(View.GONE);
		} catch (Exception e) {
			setProgressVisibility(View.GONE);
		}
	}

	/**
	 * Returns the index of getTab2 in the current tab's list, or -1. It works only for family
	 * entries with a non-empty getTab2 and getTabIndex ≥ 0. With index 1, each blank slot before a
	 * match is overwritten with getTab2. For example, ["A","","B"] with "X" becomes ["A","X","B"]
	 * and returns 1.
	 */
	private int getTab2Index(int index){
		int onTab2= -1;
		if (addType==1&&(getTab2!=null&&!getTab2.equals("")&&getTabIndex>-1)) {
			String[] friendArray = relationshipArray.get(getTabIndex);
			for (int i = 0; i < friendArray.length; i++) {
				if (friendArray[i].equals(getTab2)) {
					onTab2=i;
					break;
				}else if (friendArray[i].equals("")&&index==1) {
					onTab2=i;
					relationshipArray.get(getTabIndex)[i] = getTab2;
				}
			}
		}
		return onTab2;
	}
	
	/**
	 * 删除帐号提交数据
	 */
	private void MemberFriendDelete() {
		// The reply arrives as what 8. Progress is hidden here only when there is no network.
		if (CheckNet.isNetworkConnected(AddFriend.this)) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("id", ""+UserId));
			params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
			params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(this)));
			params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
			isRun = true;
			new Thread(new MemberFriendDeleteRun(params)).start();
		} else {
			setProgressVisibility(View.GONE);
			Toast.makeText(this, getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 删除帐号
	 */
	class MemberFriendDeleteRun implements Runnable {
		List<NameValuePair> params;
		MemberFriendDeleteRun(List<NameValuePair> params){
			this.params = params;
		}
		@Override
		public void run() {
			// Runs once and posts the server reply as what 8.
			while(isRun){
				String data = SharedWebServerData.GetIosWebData("MemberFriendDelete", params);
				Message myMessage = myHandler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putString("result", data);
				myMessage.setData(bundle);
				myMessage.what = 8;
				myHandler.sendMessage(myMessage);
				isRun = false;
			}
		}
	}
	
	/**
	 * Status defaults to 0 when absent, which counts as failure. On success, the home and friend
	 * lists are flagged for refresh and the local status is reset to 0.
	 */
	private void deleteParseData(String result) {
		if (result==null) {
			setProgressVisibility(View.GONE);
			return;
		}
		try {
			result = SharedWebServerData.splitXMLToJSon(result);
			JSONObject mJSONObject = new JSONObject(result);
			int status = mJSONObject.optInt("Status",0);
			if (status == 1) {
				Toast.makeText(this, getString(R.string.mingge_choose_text4), Toast.LENGTH_LONG).show();
				//首页信息更新
				Constant.upMainYunShi = true;
				Constant.upFriend = true;
				upFriendDB(0);
				onBackPressed();
			}else {
				Toast.makeText(this, getString(R.string.mingge_choose_text5), Toast.LENGTH_LONG).show();
			}
			setProgressVisibility(View.GONE);
		} catch (Exception e) {
			setProgressVisibility(View.GONE);
		}
	}
	

	private void showDeleteDialog() {
		String msg;
		// Family entries get a message that depends on IsFree and then IsLock. The literal
		// "userName" in the free message is replaced by the loaded name.
		if (addType==1) {
			if (IsFree==1) {
				msg = getString(R.string.add_friednd_text17).replace("userName", userName);
			}else if (IsLock==1) {
				msg = getString(R.string.friends_yunshi_text8);
			}else {
			    msg = getString(R.string.add_friednd_text16);
			}
		}else {
			msg = getString(R.string.friends_yunshi_text8);
		}
		 new AlertDialog.Builder(this)
         .setMessage(msg)
         .setTitle(getString(R.string.prompt))
         .setPositiveButton(R.string.Ensure, new DialogInterface.OnClickListener() {
                 @Override
                 public void onClick(DialogInterface dialog, int which) {
                	 if (addType==0) {
                		MobclickAgent.onEvent(AddFriend.this,"delFriend");
        			}else {
        				MobclickAgent.onEvent(AddFriend.this,"delFamily");
        			}
            		MemberFriendDelete();
                 }
             })
         .setNegativeButton(R.string.Cancel, null).show();		
	}

	@Override
	public void firstButton(Dialog mDialog) {
		mDialog.dismiss();
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, getString(R.string.Manual_add_friend4), Toast.LENGTH_SHORT).show();
            return;
     	}
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE },
                       CAMERA_REQUEST_CODE);
       }else {
           Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
           startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
       }
	}
	
	@Override
	public void secondButton(Dialog mDialog) {
		mDialog.dismiss();
		// When storage permission is granted, the album opens at once; otherwise it opens after
		// the permission result.
		if (ContextCompat.checkSelfPermission(AddFriend.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(AddFriend.this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE},
            		WRITE_EXTERNAL_REQUEST_CODE);
       }else {
    	   doPickPhotoFromGallery();//相册
       }
	}

	@Override
	public void cancelButton(Dialog mDialog) {
		mDialog.dismiss();
	}
	
	/**
     * 从相册选取图片
     *
     */
    protected void doPickPhotoFromGallery() {
        // If no app handles the chooser, the request is dropped without any message.
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select picture"), PHOTO_REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {

        }
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// One internal file, test.jpg, holds the camera snapshot, the crop output and the upload
		// source for all three result paths.
		File temp = new File(getFilesDir(),"test.jpg");
        switch (requestCode) {
        case PHOTO_REQUEST_CAREMA:// 当选择拍照时调用
            if (resultCode == RESULT_OK && data != null) {
                Bundle extras = data.getExtras();
                if (extras != null && extras.containsKey("data")) {
                    // ACTION_IMAGE_CAPTURE without an output URI returns only a small bitmap in
                    // the "data" extra. PNG is lossless, so the quality value 90 has no effect.
                    Bitmap photo = (Bitmap) extras.get("data");
                    try {
                        FileOutputStream fos = new FileOutputStream(temp.getPath());
                        photo.compress(Bitmap.CompressFormat.PNG, 90, fos);
                        fos.flush();
                        fos.close();
                        user_icon.setImageBitmap(photo);
                        imageUrl = temp.getPath();
                    } catch (Exception e) {
                    }
                }
            }
            break;
        case PHOTO_REQUEST_GALLERY:
            if (resultCode == RESULT_OK) {
                // A gallery pick is not used directly; it goes through a 200×200 crop written to
                // the temp file, and PHOTO_REQUEST_CUT reads it back.
                Uri originalUri = Uri.fromFile(temp);
                CropImageIntentBuilder cropImage = new CropImageIntentBuilder(200, 200, originalUri);
                cropImage.setOutlineColor(0xFF03A9F4);
                cropImage.setSourceImage(data.getData());
                startActivityForResult(cropImage.getIntent(this), PHOTO_REQUEST_CUT);
            }
            break;
        case PHOTO_REQUEST_CUT:
            if (resultCode == RESULT_OK) {
                Bitmap photo = BitmapFactory.decodeFile(temp.getAbsolutePath());
                user_icon.setImageBitmap(photo);
                imageUrl = temp.getPath();
            }
            break;
        }
	}
	
    /**
     * Decodes an image from a content Uri and returns null when the Uri cannot be opened.
     */
    private static Bitmap decodeUriAsBitmap(Context context, Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            return null;
        }
        return bitmap;
    }
    
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
		case CAMERA_REQUEST_CODE:
			 // Only the first grant result is checked, which for the camera request is the CAMERA
			 // permission.
			 if (grantResults.length > 0&& grantResults[0] == PackageManager.PERMISSION_GRANTED){
				 Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		           startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
			 }
			break;
		case WRITE_EXTERNAL_REQUEST_CODE:
			if (grantResults.length > 0&& grantResults[0] == PackageManager.PERMISSION_GRANTED){
				 doPickPhotoFromGallery();
			 }
			break;
		default:
			break;
		}
	}
	
	/**
	 * Adds mSpace pixels on the left, right and bottom of every cell, and on the top only for
	 * adapter position 0.
	 */
	class SpaceItemDecoration extends RecyclerView.ItemDecoration {
		int mSpace;
		public SpaceItemDecoration(int space) {
			this.mSpace = space;
		}
		@Override
		public void getItemOffsets(Rect outRect, View view,RecyclerView parent, RecyclerView.State state) {
			super.getItemOffsets(outRect, view, parent, state);
            outRect.left = mSpace;
            outRect.right = mSpace;
            outRect.bottom = mSpace;
            if(parent.getChildAdapterPosition(view) == 0){
            	   outRect.top = mSpace;
            }
		}
		
	}
	
	/**
	 * 保存图片,取得服务器地址
	 */
	class SavePic implements Runnable{
		private String url;
		SavePic(String url){
			this.url = url;
		}

		@Override
		public void run() {
			// Runs once. The reply is cut from the first "{" to the first "}", so
			// `x{"Status":"1","Name":"a.jpg"}y` parses as that object. A reply without braces
			// returns early.
			while (isPic) {
			 	try {
	 			  String request2 = ThirdPartUtil.uploadFile(UrlIntrface.GetUrl2("UploadUserImage"), url);
	 			  if (request2 == null || request2.equals("") || request2.indexOf("{") < 0 || request2.indexOf("}") < request2.indexOf("{")) {
	 				  return;
	 			  }
	 			  request2 = (String) request2.subSequence(request2.indexOf("{"), request2.indexOf("}") + 1);
	 			  JSONObject json2 = new JSONObject(request2);
	 			  String status = json2.getString("Status");
	 			  // On success, the avatar name is expanded to a full URL and friendAdd runs on
	 			  // this worker thread. what 7 then dismisses the upload dialog.
	 			  if (status.equals("1")) {
					appavatar = json2.getString("Name");
					if (!appavatar.startsWith("http")) {
						appavatar = "http://images.app.example/images/user/"+appavatar;
					}
					friendAdd();
				  }else{
					myHandler.sendEmptyMessage(2);
				  }
	 			  myHandler.sendEmptyMessage(7);
			    } catch (IOException e) {
			    } catch (JSONException e) {
				}
			 	isPic = false;
			}
		}
	}
	
	/**
	 * Used after a fetch to stop gender changes on a family entry that is no longer freely
	 * editable.
	 */
	public void disableRadioGroup(RadioGroup testRadioGroup) {
		for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
			testRadioGroup.getChildAt(i).setEnabled(false);
		}
	}
	
	public void enableRadioGroup(RadioGroup testRadioGroup) { 
	  for (int i = 0; i < testRadioGroup.getChildCount(); i++) { 
	  testRadioGroup.getChildAt(i).setEnabled(true);
	  }
	}

	/**
	 * Required by MyItemClickListener; the relationship adapter uses its own anonymous listener
	 * from showPopupWindow.
	 */
	@Override
	public void onItemClick(View view, int postion,int index) {
	}

	@Override
	public void onItemLongClick(View view, int postion) {
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Page tracking for analytics, paired with onPageStart in onResume.
		MobclickAgent.onPageEnd("AddFriend");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("AddFriend");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onDestroy() {
		// Clearing the flags stops only workers that have not yet entered their loop; a request
		// already in flight still posts its result.
		isRun = false;
		isPic = false;
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed()	{
		super.onBackPressed();
		// The slide-out animation has to be set right after leaving the screen to take effect.
		overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
		finish();
	}
}
