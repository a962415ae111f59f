/*
 * Lets the signed-in user edit their profile: name, gender, birth data, QQ and avatar, all loaded
 * from the "ShareLoginTag" preferences. On submit it builds a pipe-joined user string and sends it
 * only if something changed, using a worker thread whose reply goes through myHandler to
 * parseData. After a successful update it runs a relationship-detail delete, and only when that
 * succeeds does it write the new values back to preferences and close. The avatar comes from the
 * camera or from the gallery through a crop step, ends up in one temporary file, and SavePic
 * uploads it. The flags isUpdata, isPic and isDelRun let each worker loop run once, and closing
 * the screen clears the first two.
 */
package com.talvirio.overseas.ui.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.camera.CropImageIntentBuilder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.UsingBean;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.CustomDialog;
import com.talvirio.overseas.common.MyDate;
import com.talvirio.overseas.common.ShowCalendarDialog;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.LoginRegist;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.ThirdPartUtil;
import com.talvirio.overseas.webserver.ThreadPoolManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import selnovio.com.mylibrary.nativeinterface.UrlIntrface;

/**
 * As the dialog listener, firstButton is the camera choice, secondButton the gallery choice and
 * cancelButton just closes the dialog.
 */
public class MydataEdit extends Activity implements View.OnClickListener, CustomDialog.MyDialogInterface{
	private ImageView mydata_edit_return, mydata_MemberPhoto;
	private TextView mydata_edit_name, mydata_edit_id, mydata_edit_birth, mydata_edit_email, mydata_edit_phone;
	private EditText mydata_edit_qq;
	private Button memberinformation_submit;
	private RadioGroup  mydata_gender_group;
	/**
	 * userStr has the form name|sex|s2|year|month|day|hour|s7|s8, matching what init reads at
	 * indices 1 to 8 and what getContent rebuilds; null means "not yet confirmed by the server",
	 * so the next submit always differs from it.
	 */
	private String userName, userQq, userBirth, userPhone, gender, userSex, userStr;
	private Dialog mDialog ;
	SharedPreferences share;
	private String MemberId;
	/**
	 * Each flag is set just before its worker starts, and the worker's while loop clears it after
	 * one pass, so each request runs at most once.
	 */
	private boolean isUpdata = false, isPic = false;
	private ProgressDialog proDialog;
	private UsingBean bean;
	ShowCalendarDialog caDialog;
	String appacater="";
	private int IsMobileEffective;
	public static final String OPEN_TYPE = "type";
	/**
	 * Read from the OPEN_TYPE extra: 0 just closes after saving, 2 returns result code 1, and any
	 * other value returns RESULT_OK.
	 */
	private int type = 0;
	/**
	 * The five request codes must stay distinct, because onRequestPermissionsResult and
	 * onActivityResult tell their cases apart only by these values.
	 */
	private static final int CAMERA_REQUEST_CODE = 101;//请求照相权限
	private static final int WRITE_EXTERNAL_REQUEST_CODE = 102;//请求读取相册权限
	private static final  int PHOTO_REQUEST_CAREMA= 103;  //拍照
	private static final int PHOTO_REQUEST_GALLERY = 104;//从相册中选择 
	private static final int PHOTO_REQUEST_CUT = 105;//裁剪
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mydata_edit);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Intent i = getIntent();
		type = i.getIntExtra(OPEN_TYPE, 0);
		MobclickAgent.onEvent(this, "OpenMydataEdit");
		init();
		// Built once and reused; its buttons call back into firstButton, secondButton and
		// cancelButton on this activity.
		mDialog = new CustomDialog(this, getString(R.string.photography), true, getString(R.string.Album), true, this);
	}
	private void init(){
		mydata_edit_return = (ImageView)findViewById(R.id.mydata_edit_return);
		mydata_MemberPhoto = (ImageView)findViewById(R.id.mydata_MemberPhoto);
		mydata_edit_name = (TextView)findViewById(R.id.mydata_edit_name);
		mydata_edit_id = (TextView)findViewById(R.id.mydata_edit_id);
		mydata_edit_birth = (TextView)findViewById(R.id.mydata_edit_birth);
		mydata_gender_group = (RadioGroup)findViewById(R.id.mydata_gender_group);
		mydata_edit_email = (TextView)findViewById(R.id.mydata_edit_email);
		mydata_edit_phone = (TextView)findViewById(R.id.mydata_edit_phone);
		mydata_edit_qq = (EditText)findViewById(R.id.mydata_edit_qq);
		memberinformation_submit = (Button)findViewById(R.id.memberinformation_submit);
		share = getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
		caDialog=new ShowCalendarDialog(this);
		MemberId = share.getString("MemberId", "");
		/**读取头像路径**/
		appacater=share.getString("Appavatar", "");
		Log.e("appacateras", ""+appacater);
		// A value that is already a full http or https URL is loaded as it is; otherwise it is
		// treated as a file name and appended to a fixed base path.
		if(appacater!=null&&!"".equals(appacater)){
			if(appacater.startsWith("http://")||appacater.startsWith("https://")){
				ImageLoader.getInstance().displayImage(appacater, mydata_MemberPhoto);
			}else{
				ImageLoader.getInstance().displayImage("http://avatar.example/images/user/" + appacater, mydata_MemberPhoto);
			}
		}
		userStr = share.getString("Userstring", null);//给服务器上传时所用的字符串
		if (userStr != null && !userStr.trim().equals("")){
			// split takes a regex, so the pipe must be escaped; indices up to 8 are read and s[3]
			// to s[6] go through parseInt, so the stored string needs at least nine fields with
			// numeric year, month, day and hour.
			String[] s = userStr.split("\\|");
			// For "Ann|male|A|1990|5|12|8|x|y" the label reads "A1990" plus the year word, then "
			// 5" plus the month word, then "12" plus the day word, then "8" plus the time word.
			userBirth = s[2]+s[3]+getString(R.string.year)+" "+s[4]+getString(R.string.month1)+ s[5]+getString(R.string.day)+s[6]+getString(R.string.time);
			mydata_edit_birth.setText(userBirth);
			// getContent uploads the tag, not the label text, so the tag is what must hold the
			// machine-readable birth fields s2 to s8.
			mydata_edit_birth.setTag(s[2]+"|"+s[3]+"|"+s[4]+"|"+s[5]+"|"+s[6]+"|"+s[7]+"|"+s[8]);
			userSex = s[1];
			bean = new UsingBean(this);
			bean.setCal(s[2].toString());
			bean.setSex(userSex);
			bean.setYear(Integer.parseInt(s[3].toString()));
			bean.setMonth(Integer.parseInt(s[4].toString()));
			bean.setDay(Integer.parseInt(s[5].toString()));
			bean.setHour(Integer.parseInt(s[6].toString()));
			// Only the exact localized male string selects the boy button; any other sex value
			// falls through to female.
			if (userSex.equals(getString(R.string.male1))){
				mydata_gender_group.check(R.id.mydata_gender_boy);//设置默认性别为男
				gender = getString(R.string.male1);
			} else {
				mydata_gender_group.check(R.id.mydata_gender_girl);//设置默认性别为女
				gender = getString(R.string.Female1);
			}
		} else {
			// With no stored string the birth data defaults to the current time and gender to
			// male, and no radio button is checked.
			String birth = MyDate.getStringNowNianYueRiShi(MydataEdit.this);
			String tag = MyDate.getTimeForServer(MydataEdit.this);
			mydata_edit_birth.setText(birth);
			mydata_edit_birth.setTag(tag);
			gender = getString(R.string.male1);
		}
		userName = share.getString("Name", "");
		mydata_edit_id.setText(MemberId + "");
		mydata_edit_name.setText(userName);
		mydata_edit_email.setText(share.getString("Email", ""));
		userQq = share.getString("Qq", "");
		mydata_edit_qq.setText(userQq);
		mydata_edit_return.setOnClickListener(this);
		mydata_edit_birth.setOnClickListener(this);
		mydata_MemberPhoto.setOnClickListener(this);
		memberinformation_submit.setOnClickListener(this);
		//设置指定性别的点击事件
		mydata_gender_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.mydata_gender_boy){
					gender = getString(R.string.male1);
				} else {
					gender = getString(R.string.Female1);
				}
			}
		});
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.mydata_edit_return:
			onBackPressed();
			break;
		case R.id.memberinformation_submit:
			// The isCache flag is cleared on every submit, even when nothing turns out to have
			// changed.
			getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE).edit().putBoolean("isCache", false).commit();
			getContent();
			break;
		case R.id.mydata_edit_birth:
			caDialog.initView(MydataEdit.this, mydata_edit_birth, bean, false);
			break;
		case R.id.mydata_MemberPhoto:
			mDialog.show();
			break;
		}
	}
	/**
	 * The stored fields are overwritten as soon as a difference is found, before the server
	 * answers; every failure path resets userStr to null so a retry is not mistaken for "no
	 * change".
	 */
	private void getContent(){
		String username = mydata_edit_name.getText().toString();
		String birth = mydata_edit_birth.getTag().toString();
		String qq = mydata_edit_qq.getText().toString();
		// For example, name "Ann", male and tag "A|1990|5|12|8|x|y" give
		// "Ann|<male>|A|1990|5|12|8|x|y"; a new QQ alone also triggers a submit.
		String ustr = username + "|" + gender + "|"+birth; 
		boolean isSub = false;
		if (!username.equals(userName)){
			userName = username;
			isSub = true;
		}
		if (!ustr.equals(userStr)){
			userStr = ustr;
			isSub = true;
		}
		if (!qq.equals(userQq)){
			userQq = qq;
			isSub = true;
		}
		if (isSub){
			if (CheckNet.isNetworkConnected(this)) {
				isUpdata = true;
				MemberInfoUpdate mi = new MemberInfoUpdate(userName, userQq, userStr);
				new Thread(mi).start();
				WaitingDialog.show(this);
			} else {
				Toast.makeText(this, R.string.Network_Unavailable1, Toast.LENGTH_SHORT).show();
				// Offline, userStr is reset so the same edits count as changed on the next tap.
				userStr = null;
			}
		}
	}
	/**
	 * Runs on a plain thread; if isclolse cleared isUpdata before the loop is reached, the request
	 * is skipped entirely.
	 */
	class MemberInfoUpdate implements Runnable {
		private String name, qq, userString;
		MemberInfoUpdate(String name, String qq, String userString){
			this.name = name;
			this.qq = qq;
			this.userString =userString;
		}
		@Override
		public void run() {
			while (isUpdata) {
				// Only the member id, name, QQ and user string are filled in; the other arguments,
				// including the avatar slot, are empty.
				String str = LoginRegist.MemberInfoUpdate(MydataEdit.this, MemberId, "", name, qq, "", userString, "", "");
				Message msg = myHandler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("result", str);
				msg.setData(b);
				// Code 3 carries the raw reply back to the main thread, where parseData handles
				// it.
				msg.what = 3;
				myHandler.sendMessage(msg);
				isUpdata = false;
			}
		}
	}
	/**
	 * A null reply or a Status other than 1 shows the failure toast; a JSON error only resets
	 * userStr and hides the waiting dialog, with no toast.
	 */
	protected void parseData(String str){
		if (str == null){
			userStr = null;
			myHandler.sendEmptyMessage(2);
			WaitingDialog.dismiss();
		} else {
			try {
				JSONObject jObject = new JSONObject(str);
				if (jObject.optInt("Status") == 1){//数据提交成功
					// 获取用户修行相关数据，并存储；
					UserUtils.setPractice(this, jObject.optInt("UserPractice"), jObject.optString("PracticeLevel"),
							jObject.optString("PracticeLevel2"), jObject.optBoolean("IsUpgrade"), "MydataEdit");
					// 删除关系详情记录
					if (CheckNet.isNetworkConnected(this)) {
						// Preferences are not saved here; praseDelData does that only after this
						// second request also succeeds.
						isDelRun = true;
						ThreadPoolManager.getsInstance().execute(relationDelRun);
					}
				}else{
					userStr = null;
					myHandler.sendEmptyMessage(2);
					WaitingDialog.dismiss();
				}
			} catch (JSONException e) {
				userStr = null;
				WaitingDialog.dismiss();
				e.printStackTrace();
			}

		}
	}
	private boolean isDelRun=false;
	/**
	 * This uses the same one-pass flag pattern as MemberInfoUpdate, but it runs on the shared
	 * thread pool and posts its reply as code 4.
	 */
	private Runnable relationDelRun=new Runnable() {
		@Override
		public void run() {
			while (isDelRun) {
				String deStr=SharedWebServerData.memberRelationshipDetaildelete(MydataEdit.this, 0);
				Message msg=myHandler.obtainMessage();
				Bundle b=new Bundle();
				b.putString("result",deStr);
				msg.setData(b);
				msg.what=4;
				myHandler.sendMessage(msg);
				isDelRun=false;
			}
		}
	};
	/**
	 * The field is created while the activity is constructed on the main thread, so messages from
	 * the workers are handled there. Code 1 means success, 2 failure, 3 the profile-update reply
	 * and 4 the delete reply.
	 */
	Handler myHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what){
			case 3:
				String str = msg.getData().getString("result");
				parseData(str);
				break;
			case 1:
				Intent intent1 = new Intent().setAction("android.intent.action.UP_DATA");
				sendBroadcast(intent1);
				// Besides the toast, success also sends the UP_DATA broadcast and sets
				// Constant.upMainYunShi.
				Constant.upMainYunShi=true;
				Toast.makeText(MydataEdit.this, getString(R.string.input_fillwish_text7), Toast.LENGTH_SHORT).show();
				break;
			case 2:
				Toast.makeText(MydataEdit.this, getString(R.string.input_fillwish_text8), Toast.LENGTH_SHORT).show();
				break;
				case 4:
					String delstr = msg.getData().getString("result");
					praseDelData(delstr);
					break;
			}
		}
	};
	/**
	 * Any non-null reply counts as success here; its content is not inspected.
	 */
	private void praseDelData(String deStr) {
		if(deStr==null){
			userStr = null;
			myHandler.sendEmptyMessage(2);
			WaitingDialog.dismiss();
		} else {
			myHandler.sendEmptyMessage(1);
			UserUtils.putIsUpdateBazi(this,true);
			share=getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
			// Mobile is written from userPhone, which onResume reloads from the same preferences,
			// so it is stored back unchanged.
			share.edit().putString("Mobile", userPhone)
					.putString("Name", userName)
					.putString("Qq", userQq)
					.putString("Userstring", userStr)
					.commit();
			Constant.isUpCar=true;
			if(type==0){
				onBackPressed();
			}else{
				Intent i=getIntent();
				if(type==2){
					setResult(1,i);
				}else{
					setResult(RESULT_OK,i);
				}
				onBackPressed();
			}
			WaitingDialog.dismiss();
		}
	}
	@Override
	public void firstButton(Dialog mDialog) {
		mDialog.dismiss();
		if (!Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, getString(R.string.Manual_add_friend4), Toast.LENGTH_SHORT).show();
			return;
		}
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
				!= PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_REQUEST_CODE);
		} else {
			Intent intentTakePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(intentTakePhoto, PHOTO_REQUEST_CAREMA);
		}
	}
	@Override
	public void secondButton(Dialog mDialog) {
		mDialog.dismiss();
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_REQUEST_CODE);
		} else {
			doPickPhotoFromGallery();
		}
	}
	@Override
	public void cancelButton(Dialog mDialog) {
		mDialog.dismiss();
	}
	//从相册中选择  
	protected void doPickPhotoFromGallery() {  
		try {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			startActivityForResult(Intent.createChooser(intent, "Select picture"),
					PHOTO_REQUEST_GALLERY);
		} catch (ActivityNotFoundException e) {  
			e.printStackTrace();
		}  
	}  
	/**
	 * Uploads the image file, then sends a member update with only the returned file name set, and
	 * on success stores that name as Appavatar so init shows it next time.
	 */
	class SavePic implements Runnable {
		private String url;
		SavePic(String url) {
			this.url = url;
		}
		@Override
		public void run() {
			while (isPic) {
				try {
					String inPutString = ThirdPartUtil.uploadFile(UrlIntrface.GetUrl2("UploadUserImage"), url);
					if(inPutString==null||inPutString.equals("")){
						// An empty reply returns early without clearing isPic or closing the
						// progress dialog.
						return;
					}
					int start = inPutString.indexOf("{"), end = inPutString.indexOf("}");
					// For the reply ok{"Status":"1","Name":"a.png"} this keeps
					// {"Status":"1","Name":"a.png"}; a nested object would be cut at its first
					// closing brace, and a reply with no braces is parsed whole.
					String substring = (start >= 0 && end > start) ? inPutString.substring(start, end + 1) : inPutString;
					JSONObject o=new JSONObject(substring);
					String status=o.getString("Status");
					if(status.equals("1")){
						String name=o.getString("Name");
						String str = LoginRegist.MemberInfoUpdate(MydataEdit.this, MemberId, "","","", "","","", name);
						JSONObject jObject = str == null ? null : new JSONObject(str);
						if (jObject != null && jObject.optInt("Status") == 1) {//数据提交成功
							int practice = jObject.optInt("UserPractice");
							String practiceLevel = jObject
									.optString("PracticeLevel");
							String practiceLevel2 = jObject
									.optString("PracticeLevel2");
							boolean isUpdate = jObject.optBoolean("IsUpgrade");
							UserUtils.setPractice(MydataEdit.this, practice, practiceLevel, practiceLevel2, isUpdate,"MydataEdit");
							myHandler.sendEmptyMessage(1);
							share = getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
							share.edit().putString("Appavatar", name).commit();
						}else{
							myHandler.sendEmptyMessage(2);
						}
					}else{
						myHandler.sendEmptyMessage(2);
					}
					if(proDialog != null){
						proDialog.dismiss();
						proDialog = null;
					}
				} catch (IOException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				isPic = false;
			}
		}
	}
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		// The camera save and the crop output share this one file in app storage, and each new
		// avatar overwrites it.
		File tempFile = new File(getFilesDir(), "test.jpg");
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case PHOTO_REQUEST_CAREMA://拍照
				if (data == null) {
					return;
				} else if (data.getExtras() != null) {
					Bundle bundle = data.getExtras();
					if (bundle.containsKey("data")) {
						Bitmap photo = (Bitmap) bundle.get("data");
						try {
							FileOutputStream fos = new FileOutputStream(tempFile.getPath());
							photo.compress(Bitmap.CompressFormat.PNG,90, fos);
							fos.flush();
							fos.close();
							mydata_MemberPhoto.setImageBitmap(photo);
							proDialog = ProgressDialog.show(this, null, getString(R.string.loading),
									true, true);
							isPic = true;
							new Thread(new SavePic(tempFile.getPath())).start();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				break;
			case PHOTO_REQUEST_GALLERY://从相册选择后
           		 // The gallery image is cropped to 200 by 200 straight into tempFile, and the crop
           		 // result comes back as PHOTO_REQUEST_CUT.
           		 Uri uri = Uri.fromFile(tempFile);
    				CropImageIntentBuilder croperIntent = new CropImageIntentBuilder(200, 200, uri);
    				croperIntent.setOutlineColor(0xFF03A9F4);
    				croperIntent.setSourceImage(data.getData());
    				startActivityForResult(croperIntent.getIntent(this), PHOTO_REQUEST_CUT);
				break;
			case PHOTO_REQUEST_CUT:// 裁剪后操作
	            // Decodes the file the crop step just wrote and starts the same upload path as the
	            // camera branch.
	            Bitmap photo1 = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
				mydata_MemberPhoto.setImageBitmap(photo1);
		    		proDialog = ProgressDialog.show(this, null, getString(R.string.loading), true, true);
					isPic = true;
					new Thread(new SavePic(tempFile.getPath())).start();
				break;
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		IsMobileEffective = UserUtils.getIsMobileEffective(this);
		//手机验证
		this.share = getSharedPreferences("ShareLoginTag",
				Context.MODE_PRIVATE);
		// The phone is reloaded on every resume rather than in init, so a number changed on
		// another screen is shown when the user returns.
		this.userPhone = share.getString("Mobile", "");
		this.mydata_edit_phone.setText(this.userPhone);
		MobclickAgent.onPageStart("OpenMydataEdit");
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OpenMydataEdit");
		MobclickAgent.onPause(this);
	}
	/**
	 * Clearing the flags stops a worker that has not yet entered its loop; one already inside it
	 * still finishes its request.
	 */
	private void isclolse() {
		if (isUpdata)
			isUpdata = false;
		if (isPic)
			isPic = false;
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
		isclolse();
		finish();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case CAMERA_REQUEST_CODE:
				// Only the first grant is checked, which for the camera request is CAMERA, because
				// it is listed first.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Intent intentTakePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					startActivityForResult(intentTakePhoto, PHOTO_REQUEST_CAREMA);
				}
				break;
			case WRITE_EXTERNAL_REQUEST_CODE:
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					doPickPhotoFromGallery();
				}
				break;
			default:
				break;
		}

	}
}
