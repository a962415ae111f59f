/*
 * Shows the user's phone and SIM contacts as a list sorted by letter, lets the user pick some, and
 * sends the picks to the server as friend or family invitations. onResume checks the contacts
 * permission and, once it is granted, posts message 2 to myHandler. That runs getPhoneContacts,
 * then getSIMContacts, which saves the scanned list through PhoneNumberManage, and then
 * upMoberData reloads the list shown from that store. A tap on the add button builds a JSON
 * payload in getAddFriendData and runs FriendAddRun on a worker thread. The worker posts its reply
 * back as message 1 to parseData, which marks the invited rows in the store and reloads. openType,
 * isAll and selectNumber are shared by the click handlers and the loaders and decide the title,
 * the select-all control and the family-size limit.
 */
package com.talvirio.overseas.ui.yunshi;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.talvirio.overseas.ben.PhoneSortModel;
import com.talvirio.overseas.common.CharacterParser;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.PinyinComparator;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.db.PhoneNumberManage;
import com.talvirio.overseas.ui.appbusiness.ServiceTerms;
import com.talvirio.overseas.utils.DialogUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.widgets.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class InviteContacts extends BaseActivity implements View.OnClickListener{
    /**
     * Intent extra key read in onCreate: 0, also the default when absent, opens the contact-invite
     * mode with a select-all control; any other value gives the friend title and hides select-all,
     * and only the value 1 applies the family-size limit.
     */
    public static final String OPEN_TYPE="openType";
    private ImageView activity_return;
    private TextView activity_text;
    private LinearLayout permission_granted;
    private LinearLayout permission_denied;
    private CheckBox permission_checkbox;
    private CheckBox permission_checkbox01;
    private Button open_address_book;
    private Button permission_set;
    private RecyclerView addressBook_recyclerview;
    private CharacterParserAdapter mAdapter;
    private SideBar mSideBar;
    private TextView dialog;
    private String MemberId;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private Button add_friend_but;
    private LinearLayout not_added;
    private TextView permission_terms01;
    /**
     * Loop flag for FriendAddRun; getAddFriendData sets it true just before starting the worker,
     * and the worker clears it after one request.
     */
    private boolean isRun;
    private int openType;
    private TextView permission_terms;
    /**
     * Select-all state, 0 or 1; message 4 copies it into every row's status. A single deselect or
     * a reload resets it to 0.
     */
    private int isAll=0;
    /**
     * Count of rows with status 1, kept in step by single taps, select-all and reloads;
     * getAddFriendData and the family-limit check read it instead of rescanning the list.
     */
    private int selectNumber=0;
    /**
     * Column order here must match the four INDEX constants below, because the cursors are read by
     * position and not by column name.
     */
    private static final String[] PHONES_PROJECTION = new String[] {
            Phone.DISPLAY_NAME, Phone.NUMBER, Photo.PHOTO_ID,Phone.CONTACT_ID};
    /**联系人显示名称**/
    private static final int PHONES_DISPLAY_NAME_INDEX = 0;
    /**电话号码**/
    private static final int PHONES_NUMBER_INDEX = 1;
    /**头像ID**/
    private static final int PHONES_PHOTO_ID_INDEX = 2;
    /**联系人的ID**/
    private static final int PHONES_CONTACT_ID_INDEX = 3;
    /**请求确认联系人访问权限*/
    private static final int READ_CONTACTS_REQUEST_CODE = 101;

    /**
     * Rows shown by the adapter, reloaded from PhoneNumberManage in upMoberData; item positions
     * from the adapter are used as indexes into this list.
     */
    private List<PhoneSortModel> SourceDateList=new ArrayList<PhoneSortModel>();
    /**
     * Rows actually sent in the last request, in the same order as the JSON array, so index i of
     * the server's IdList maps to entry i here.
     */
    private List<PhoneSortModel> addSourceDateList=new ArrayList<PhoneSortModel>();
    /**
     * Raw rows from the phone and SIM scans, gathered only to be written to PhoneNumberManage; it
     * is cleared at the start of each scan.
     */
    private List<PhoneSortModel> phoneDateList=new ArrayList<PhoneSortModel>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this,"OpenInviteContacts");
        setContentView(R.layout.activity_invite_contacts);
        Intent intent=getIntent();
        // Missing extra defaults to 0, the contact-invite mode.
        openType=intent.getIntExtra(OPEN_TYPE,0);
        if(openType==0){
            setTitleContent(getString(R.string.invite_contacts),View.GONE,View.GONE);
        }else{
            setTitleContent(getString(R.string.invite_friends),View.GONE,View.GONE);
        }
        // The member id keys every PhoneNumberManage read and write in this screen, so stored
        // contacts are kept per member.
        MemberId= UserUtils.getMemberId(this);
        viewInfo();
    }

    private void viewInfo() {
        activity_return = (ImageView) findViewById(R.id.activity_return01);
        activity_text =findViewById(R.id.activity_text);
        activity_text.setText(getString(R.string.all_secect));
        // Select-all is offered only in mode 0; in other modes the whole list cannot be selected
        // in one tap.
        if(openType==0){
            activity_text.setVisibility(View.VISIBLE);
        }else{
            activity_text.setVisibility(View.GONE);
        }
        permission_granted = findViewById(R.id.permission_granted);
        permission_denied =findViewById(R.id.permission_denied);
        add_friend_but=findViewById(R.id.add_friend_but);
        open_address_book=findViewById(R.id.open_address_book);
        permission_set=findViewById(R.id.permission_set);
        addressBook_recyclerview = (RecyclerView)findViewById(R.id.addressBook_recyclerview);
        mSideBar = (SideBar)findViewById(R.id.bazi_db_sidrbar) ;
        dialog = (TextView)findViewById(R.id.bazi_db_dialog);
        // The side bar shows the touched letter in this text view while the finger is down.
        mSideBar.setTextView(dialog);
        permission_checkbox=findViewById(R.id.permission_checkbox);
        permission_checkbox01=findViewById(R.id.permission_checkbox01);
        permission_terms=findViewById(R.id.permission_terms);
        permission_terms01=findViewById(R.id.permission_terms01);
        not_added=findViewById(R.id.not_added);

        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = mAdapter.getPositionForSection(s.charAt(0));
                // getPositionForSection returns -1 when no row starts with that letter, so the
                // list stays where it is.
                if (position != -1) {
                    addressBook_recyclerview.scrollToPosition(position);
                }
            }
        });
        addressBook_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the initial empty list; upMoberData later hands it the loaded
        // list through updateListView.
        mAdapter = new CharacterParserAdapter(this,SourceDateList,0);
        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion,int type) {
                // In mode 1 the total family size is capped at 10. Example: Constant.FamilyNumber
                // 7 gives m = 3; with three rows already picked, a tap on an unpicked row (status
                // 0) only shows the toast, while a tap on a picked row still goes through and
                // deselects it.
                if(openType==1) {
                    int m=10-Constant.FamilyNumber;
                    if (SourceDateList.get(postion).getStatus() == 0 && selectNumber >= m) {
                        // The string resource holds the literal token "number", which is replaced
                        // with the remaining slot count.
                        String text=getString(R.string.invite_contacts_text1).replace("number",m+"");
                        Toast.makeText(InviteContacts.this,text, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                upPhoneSortModelStatus(postion);
            }
        });
        addressBook_recyclerview.setAdapter(mAdapter);
        addressBook_recyclerview.setItemAnimator(new DefaultItemAnimator());
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        //返回
        activity_return.setOnClickListener(this);
        activity_text.setOnClickListener(this);
        open_address_book.setOnClickListener(this);
        permission_set.setOnClickListener(this);
        add_friend_but.setOnClickListener(this);
        permission_terms.setOnClickListener(this);
        permission_terms01.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OpenInviteContacts");
        MobclickAgent.onResume(this);
        // With the permission granted, both permission panels are hidden and contacts are reloaded
        // on every resume, including the return from the system settings screen.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)== PackageManager.PERMISSION_GRANTED) {
            permission_granted.setVisibility(View.GONE);
            permission_denied.setVisibility(View.GONE);
            setProgressVisibility(View.VISIBLE);
            // Loading is posted as message 2 instead of being called here, so it runs in a later
            // pass of the main looper after this method has shown the progress view.
            myHandler.sendEmptyMessage(2);
        }else{
            setProgressVisibility(View.GONE);
            // The "read_contacts" flag is written once the user has pressed the open button; after
            // that, a missing permission shows the permission_denied panel with its settings
            // button instead of the first-time panel.
            if(SharedPreferencesUtil.getBoolean(this,"read_contacts",false)){
                permission_granted.setVisibility(View.GONE);
                permission_denied.setVisibility(View.VISIBLE);
            }else{
                permission_granted.setVisibility(View.VISIBLE);
                permission_denied.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_return01:
                onBackPressed();
                break;
            case R.id.activity_text:
                if(openType==0) {
                    // Example: with 25 rows, the first tap sets isAll to 1, shows the label with
                    // "（25）" and sets selectNumber to 25; the next tap sets both back to 0 and
                    // restores the select-all label.
                    if (isAll == 0) {
                        isAll = 1;
                        int m = SourceDateList.size();
                        activity_text.setText(getString(R.string.invite_contacts_text2)+"（" + m + "）");
                        selectNumber = SourceDateList.size();
                    } else {
                        isAll = 0;
                        selectNumber = 0;
                        activity_text.setText(getString(R.string.all_secect));
                    }
                }
                // The row statuses are changed later by message 4, which also hides this progress
                // view again.
                setProgressVisibility(View.VISIBLE);
                myHandler.sendEmptyMessage(4);
                break;
            case R.id.open_address_book:
                // The agreement checkbox must be ticked before the permission is requested;
                // otherwise only a toast is shown.
                if(permission_checkbox.isChecked()) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                            != PackageManager.PERMISSION_GRANTED) {
                        // The outcome arrives in onRequestPermissionsResult, which starts the load
                        // only if the first result is a grant.
                        ActivityCompat.requestPermissions(this, new String[]
                                {Manifest.permission.READ_CONTACTS}, READ_CONTACTS_REQUEST_CODE);
                    } else{
                        setProgressVisibility(View.VISIBLE);
                        myHandler.sendEmptyMessage(2);
                    }
                    // The flag is stored whether or not the user goes on to grant the permission,
                    // so that onResume can tell the first visit from a refused one.
                    SharedPreferencesUtil.putBoolean(this,"read_contacts",true);
                }else{
                    Toast.makeText(this,getString(R.string.invite_friends_text1), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.permission_set:
                // The second checkbox gates the settings button the same way; the app-details
                // screen opened here lets the user grant the permission by hand, and onResume
                // checks again on return.
                if(permission_checkbox01.isChecked()) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }else{
                    Toast.makeText(this,getString(R.string.invite_friends_text1), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.add_friend_but:
                getAddFriendData();
                break;
            case R.id.permission_terms:
                Intent intent01 = new Intent(this, ServiceTerms.class);
                startActivity(intent01);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case R.id.permission_terms01:
                Intent intent02 = new Intent(this, ServiceTerms.class);
                startActivity(intent02);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
        }
    }

    /**
     * 修改选择状态
     * @param i
     */
    private void setPhoneSortModelStatusByAll(int i){
        // Sets status i (0 or 1) on every row; selectNumber and the label were already set by the
        // select-all click before message 4 was posted.
        for (int j = 0; j <SourceDateList.size() ; j++) {
            PhoneSortModel sortModel= SourceDateList.get(j);
            sortModel.setStatus(i);
        }
        mAdapter.notifyDataSetChanged();
        setProgressVisibility(View.GONE);
    }

    /**
     * 修改选择状态
     * @param postion
     */
    private void upPhoneSortModelStatus(int postion){
        // Toggles one row. Selecting adds 1 to selectNumber; deselecting takes 1 off and also
        // drops the select-all state and its label, since the list is no longer fully selected.
        PhoneSortModel sortModel= SourceDateList.get(postion);
        if(sortModel.getStatus()==0){
            sortModel.setStatus(1);
            selectNumber++;
        }else{
            sortModel.setStatus(0);
            isAll=0;
            activity_text.setText(getString(R.string.all_secect));
            selectNumber--;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 得到手机通讯录联系人信息
     */
    private void getPhoneContacts() {
        // Cleared first so a repeated load from onResume does not pile up duplicates of earlier
        // scans.
        phoneDateList.clear();
        ContentResolver resolver = getContentResolver();
        // 获取手机联系人
        Cursor phoneCursor = resolver.query(Phone.CONTENT_URI,PHONES_PROJECTION, null, null, null);
        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {
                //得到手机号码
                String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
                //当手机号码为空的或者为空字段 跳过当前循环
                if (TextUtils.isEmpty(phoneNumber)) continue;
                // Spaces and dashes are stripped before the checks. Example: "138-0013 8000"
                // becomes "13800138000", 11 characters starting with '1', and is kept;
                // "010-12345678" becomes "01012345678" and is skipped because it starts with '0'.
                if(phoneNumber.contains(" ")){
                    phoneNumber=phoneNumber.replaceAll(" ","");
                }
                if(phoneNumber.contains("-")){
                    phoneNumber=phoneNumber.replaceAll("-","");
                }
                // Numbers shorter than 11 characters or not starting with '1' are dropped, so an
                // entry such as "+86…" is skipped too.
                if(phoneNumber.length()<11)continue;
                if (!phoneNumber.startsWith("1"))continue;
                //得到联系人名称
                String contactName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);
                //得到联系人ID
                Long contactid = phoneCursor.getLong(PHONES_CONTACT_ID_INDEX);
                //得到联系人头像ID
                Long photoid = phoneCursor.getLong(PHONES_PHOTO_ID_INDEX);
                //用来放联系人基本数据的对象
                PhoneSortModel phoneSortModel=new PhoneSortModel();
                phoneSortModel.setContactid(contactid);
                phoneSortModel.setContactName(contactName);
                phoneSortModel.setPhoneNumber(phoneNumber);
                phoneSortModel.setPhotoid(photoid);
                // The first character of getSelling's result, upper-cased, groups the row under a
                // side-bar letter. Example: a result beginning with "w" gives "W"; an empty result
                // or one beginning with a digit gives "#".
                String pinyin = characterParser.getSelling(phoneSortModel.getContactName());
                String sortString = "";
                if (pinyin.length() > 0) sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    phoneSortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    phoneSortModel.setSortLetters("#");
                }
                phoneDateList.add(phoneSortModel);
            }
            // Closing the cursor frees the provider's resources before the SIM query opens a
            // second one.
            phoneCursor.close();
        }
        //获取sim卡的联系人
        getSIMContacts();
    }

    /**
     * 得到手机sim卡联系人人信息
     */
    private void getSIMContacts() {
        ContentResolver resolver = getContentResolver();
        //获取sim卡的联系人
        Cursor phoneCursor = resolver.query(Uri.parse("content://icc/adn"),PHONES_PROJECTION, null, null, null);
        // The SIM query reuses the phone projection and reads only the name and number columns;
        // SIM entries get 0 as contact id and photo id. The result may be null if no such provider
        // is present, and then no SIM rows are added.
        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {
                // 得到手机号码
                String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
                // The same cleaning and length and prefix filters as the phone scan, so SIM and
                // phone numbers are stored in one format.
                if (TextUtils.isEmpty(phoneNumber))
                    continue;
                if (phoneNumber.contains(" ")) {
                    phoneNumber = phoneNumber.replaceAll(" ", "");
                }
                if (phoneNumber.contains("-")) {
                    phoneNumber = phoneNumber.replaceAll("-", "");
                }
                if (phoneNumber.length() < 11)
                    continue;
                if (!phoneNumber.startsWith("1"))
                    continue;
                // 得到联系人名称
                String contactName = phoneCursor
                        .getString(PHONES_DISPLAY_NAME_INDEX);
                PhoneSortModel phoneSortModel = new PhoneSortModel();
                phoneSortModel.setContactid(0L);
                phoneSortModel.setContactName(contactName);
                phoneSortModel.setPhoneNumber(phoneNumber);
                phoneSortModel.setPhotoid(0L);
                String pinyin = characterParser.getSelling(phoneSortModel.getContactName());
                String sortString = "";
                if (pinyin.length() > 0)
                    sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    phoneSortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    phoneSortModel.setSortLetters("#");
                }
                phoneDateList.add(phoneSortModel);
            }
            phoneCursor.close();
        }
        // The scanned rows are written to the store and the list shown is read back from it by
        // upMoberData, so the screen shows the stored rows rather than the raw scan.
        PhoneNumberManage phoneNumberManage = new PhoneNumberManage(this);
        phoneNumberManage.addPhoneSortModelByList(MemberId,phoneDateList);
        phoneNumberManage.closeDb();
        upMoberData();
    }

    /**
     * Reloads the shown list from the store for this member and resets the whole selection state,
     * because the reloaded rows replace the old selection. It then sorts the rows with
     * PinyinComparator, passes them to the adapter, hides the progress view and toggles the empty
     * view.
     */
    public void upMoberData() {
        SourceDateList.clear();
        PhoneNumberManage phoneNumberManage = new PhoneNumberManage(this);
        // The clear above acts on the old list object; this assignment replaces it with the list
        // returned by queryAll.
        SourceDateList = phoneNumberManage.queryAll(MemberId,0);
        phoneNumberManage.closeDb();
        isAll=0;
        selectNumber=0;
        activity_text.setText(getString(R.string.all_secect));
        Collections.sort(SourceDateList, pinyinComparator);
        mAdapter.updateListView(SourceDateList);
        setProgressVisibility(View.GONE);
        upDataUI();
    }
    /**
     * Builds one JSON object per selected row with a non-empty name and adds that row to
     * addSourceDateList in the same order, so the server's IdList can be matched back by index.
     * Rows with status 1 but a null or empty name are left out without a message.
     */
    private void getAddFriendData(){
        try{
            JSONArray jsArray=new JSONArray();
            addSourceDateList.clear();
            if(openType==0) {
                // selectNumber of 0 means nothing is picked, so the list is not scanned.
                if(selectNumber==0){
                    Toast.makeText(this,getString(R.string.invite_friends_text2), Toast.LENGTH_SHORT).show();
                    return;
                }
                for (int i = 0; i < SourceDateList.size(); i++) {
                    PhoneSortModel sortModel = SourceDateList.get(i);
                    String UserString = sortModel.getContactName();
                    if (sortModel.getStatus() == 1) {
                        if (UserString != null && !UserString.equals("")) {
                            addSourceDateList.add(sortModel);
                            JSONObject jsonObject=new JSONObject();
                            jsonObject.put("UserString",UserString);
                            jsonObject.put("Mobile",sortModel.getPhoneNumber());
                            jsonObject.put("Avatar","");
                            // In mode 0 the Type field is sent empty; mode 1 fills it with a fixed
                            // resource string.
                            jsonObject.put("Type","");
                            jsonObject.put("Tab","");
                            jsonObject.put("Tab2","");
                            jsonObject.put("Fr",getString(R.string.invite_friends_text3));
                            jsArray.put(jsonObject);
                        }
                    }
                }
            }else{
                if(selectNumber==0){
                    Toast.makeText(this,getString(R.string.invite_friends_text2), Toast.LENGTH_SHORT).show();
                    return;
                }
                int m=10-Constant.FamilyNumber;
                // The same cap as the tap check, done again on submit. Example: FamilyNumber 8
                // gives m = 2, so three selections are refused here.
                if (selectNumber > m) {
                    String text=getString(R.string.invite_contacts_text1).replace("number",m+"");
                    Toast.makeText(this,text, Toast.LENGTH_SHORT).show();
                    return;
                }
                for (int i = 0; i < SourceDateList.size(); i++) {
                    PhoneSortModel sortModel = SourceDateList.get(i);
                    String UserString = sortModel.getContactName();
                    if (sortModel.getStatus() == 1) {
                        if (UserString != null && !UserString.equals("")) {
                            addSourceDateList.add(sortModel);
                            JSONObject jsonObject=new JSONObject();
                            jsonObject.put("UserString",UserString);
                            jsonObject.put("Mobile",sortModel.getPhoneNumber());
                            jsonObject.put("Avatar","");
                            jsonObject.put("Type",getString(R.string.add_friednd_text10));
                            jsonObject.put("Tab","");
                            jsonObject.put("Tab2","");
                            jsonObject.put("Fr",getString(R.string.invite_friends_text3));
                            jsArray.put(jsonObject);
                        }
                    }
                }
            }
            // An empty array, for example when every selected row has no name, shows a toast and
            // sends nothing.
            if(jsArray.length()==0){
                Toast.makeText(this,getString(R.string.invite_friends_text4), Toast.LENGTH_LONG).show();
                return;
            }
            List<NameValuePair> params =new ArrayList<>();
            params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
            params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(this)));
            params.add(new BasicNameValuePair("source", "1"));
            params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
            params.add(new BasicNameValuePair("content", jsArray.toString()));
            // isRun must be true before the thread starts, or FriendAddRun's loop would exit
            // without making the request.
            isRun = true;
            setProgressVisibility(View.VISIBLE);
            FriendAddRun friendAddRun=new FriendAddRun(params);
            new Thread(friendAddRun).start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 添加好友
     *
     */
    class FriendAddRun implements Runnable {
        List<NameValuePair> params;
        FriendAddRun(List<NameValuePair> params) {
            this.params = params;
        }

        @Override
        public void run() {
            // The loop body runs once: it clears isRun at the end, so each start makes exactly one
            // blocking request away from the main thread.
            while (isRun) {
                String result = SharedWebServerData.GetIosWebData("MemberFriendAddList", params);
                Message message = myHandler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("result", result);
                message.setData(bundle);
                // what = 1 routes the reply to parseData on the main thread, where the views and
                // the shared lists are touched.
                message.what = 1;
                myHandler.sendMessage(message);
                isRun = false;
            }
        }
    }
    /**
     * Runs on the main thread with the raw reply; a null reply only hides the progress view. The
     * reply is turned into JSON by splitXMLToJSon, and Status 1 means success.
     */
    private void parseData(String result){
        if(result==null){
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            result = SharedWebServerData.splitXMLToJSon(result);
            System.out.println("添加v好友："+result);
            JSONObject data = new JSONObject(result);
            int Status = data.optInt("Status");
            int SuccessCount = data.optInt("SuccessCount");
            JSONArray IdList=data.optJSONArray("IdList");
            if (Status == 1) {
                Toast.makeText(this,getString(R.string.add_success),Toast.LENGTH_LONG).show();
                String text=getString(R.string.invite_contacts_text3).replace("SuccessCount",SuccessCount+"");
                DialogUtils.showTextDialog(this,getString(R.string.Cancel),getString(R.string.know),text);
                // SuccessCount goes to the friend count in mode 0 and to the family count
                // otherwise; the family count feeds the 10-member limit the next time mode 1 is
                // used.
                if(openType==0){
                    Constant.friendNumber+=SuccessCount;
                }else{
                    Constant.FamilyNumber+=SuccessCount;
                }
                PhoneNumberManage phoneNumberManage=new PhoneNumberManage(this);
                // A non-zero id at index i means entry i of addSourceDateList was added, and that
                // row is given status 1 in the store. The store row is found by member id and
                // contact name, so contacts sharing one name are updated together.
                for (int i = 0; i < IdList.length(); i++) {
                    int id=IdList.optInt(i);
                    if(id!=0){
                        PhoneSortModel phoneSortModel=addSourceDateList.get(i);
                        phoneNumberManage.upPhoneSortModelByStatus(MemberId,phoneSortModel.getContactName() ,1);
                    }
                }
                SourceDateList = phoneNumberManage.queryAll(MemberId,0);
                phoneNumberManage.closeDb();
                // upMoberData reloads from the store again, resets the selection and refreshes the
                // adapter and empty view.
                upMoberData();
            } else {
                Toast.makeText(this,getString(R.string.add_failure),Toast.LENGTH_LONG).show();
                setProgressVisibility(View.GONE);
            }
            // Set after both the success and the failure branch, but not when parsing throws.
            Constant.upMainYunShi=true;
        }catch (Exception e){
            e.printStackTrace();
            setProgressVisibility(View.GONE);
        }
    }

    /**
     * Built during construction on the main thread, so it is bound to the main looper. Message 1
     * carries the server reply, message 2 loads contacts, and message 4 applies the select-all
     * state.
     */
    Handler myHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    Bundle bundle=msg.getData();
                    String result=bundle.getString("result");
                    parseData(result);
                    break;
                case 2:
                    getPhoneContacts();
                    break;
                case 4:
                    setPhoneSortModelStatusByAll(isAll);
                    break;
            }
        }
    };
    /**
     * An empty list shows the not_added view and hides the add button, so nothing can be submitted
     * with no rows.
     */
    private void upDataUI(){
        if( SourceDateList.size()>0){
            not_added.setVisibility(View.GONE);
            add_friend_but.setVisibility(View.VISIBLE);
        }else{
            not_added.setVisibility(View.VISIBLE);
            add_friend_but.setVisibility(View.GONE);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OpenInviteContacts");
        MobclickAgent.onPause(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition override runs right after super.onBackPressed, while the activity is
        // finishing, so the right-slide animation is used.
        overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == READ_CONTACTS_REQUEST_CODE) {
            // Only the first result is checked, since a single permission was requested. A refusal
            // does nothing here; the next onResume shows the permission_denied panel because the
            // flag was already stored.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setProgressVisibility(View.VISIBLE);
                myHandler.sendEmptyMessage(2);
            }
        }
    }
}
