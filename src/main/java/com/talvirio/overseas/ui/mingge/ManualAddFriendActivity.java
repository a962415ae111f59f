/*
 * Lets the user enter a friend's name, gender, birth data and avatar. Depending on the open_type
 * extra, it either hands the record back to the caller or posts it to a web service. Name, gender
 * and the pipe-joined birth fields kept in the birth view's tag are combined into one
 * pipe-separated userInfo string, the same format parsed when editing. An avatar comes through
 * CustomDialog callbacks, runtime permissions, the camera or a gallery pick plus a crop step, then
 * a background upload whose reply reaches myHandler on the UI thread. Saving is refused while
 * choosePicType marks the last upload as failed, and the add request also runs on its own thread
 * and reports back through myHandler.
 */
package com.talvirio.overseas.ui.mingge;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.camera.CropImageIntentBuilder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.RenjiBean;
import com.talvirio.overseas.ben.UsingBean;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.CustomDialog;
import com.talvirio.overseas.common.ShowCalendarDialog;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.ThirdPartUtil;
import com.talvirio.overseas.webserver.ThreadPoolManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import selnovio.com.mylibrary.nativeinterface.UrlIntrface;

/**
 * 功 能：手动添加亲友
 */
public class ManualAddFriendActivity extends BaseActivity implements View.OnClickListener,CustomDialog.MyDialogInterface {

	private ImageView user_icon2;
	private RadioGroup user_gender_group;
	private EditText user_name;
	private TextView user_birth;
	private Button save_user;
	/**
	 * Camera/album chooser; its buttons call back into firstButton, secondButton and cancelButton
	 * below.
	 */
	private Dialog mDialog;

	/**
	 * Intent extra keys read in getIntentData; USERINFO carries the pipe-separated record and
	 * HEADURL the avatar path or URL, both read only when EDIT is true.
	 */
	public static final String USERINFO = "userInfo";	//用户数据
	public static final String HEADURL = "headUrl";	//头像
	public static final String EDIT = "edit";
	public static final String OPEN_TYPE = "open_type";
	/**
	 * Result code returned after the server accepts a new friend; the people branch in
	 * verification returns RESULT_OK instead.
	 */
	public static final int ADD_DATA_MANUAL = 12;		//手动添加数据

	/**
	 * Request codes must stay distinct because onRequestPermissionsResult and onActivityResult
	 * switch on them.
	 */
	private final int CAMERA_REQUEST_CODE = 101;
	private final int WRITE_EXTERNAL_REQUEST_CODE = 102;
	private final static int PHOTO_REQUEST_CAREMA = 103;// 拍照
	private final int PHOTO_REQUEST_GALLERY = 104;// 从相册中选择
	private final static int PHOTO_REQUEST_CUT = 105;// 结果
	
	/**
	 * Target file for the current avatar; onActivityResult replaces it with a new
	 * millisecond-stamped name in the app's files directory on every callback.
	 */
	File croppedImageFile2;
	
	private ShowCalendarDialog caDialog;

	/**
	 * Avatar source: empty, a local file path, or the remote URL after a successful upload; sent
	 * as the avatar parameter when saving a friend.
	 */
	private String imageUrl = "";
	private boolean isEdit = false;
	/**
	 * Kept so onDestroy can cancel the pending upload in the thread pool.
	 */
	SavePic savePicRun = null;

	/**
	 * Caching is off in memory and on disk, so every display call decodes the image again.
	 */
	DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.renji_renji_txmale2) //设置图片在下载期间显示的图片
			.showImageForEmptyUri(R.mipmap.renji_renji_txmale2)  //设置图片Uri为空或是错误的时候显示的图片
			.showImageOnFail(R.mipmap.renji_renji_txmale2)  //设置图片加载/解码过程中错误时候显示的图片
			.cacheInMemory(false)  //设置下载的图片是否缓存在内存中
			.cacheOnDisk(false)  //设置下载的图片是否缓存在SD卡中
			.displayer(new RoundedBitmapDisplayer(360)) // 设置成圆角图片
			.build();
	enum genderEnum{
		男,
		女,
	}

	private int openType;	//打开类型,0-人际,其他-亲友
	private String memberId = "0";
	/**
	 * Pipe-separated record: name|gender|value for setCal|year|month|day|hour|two further birth
	 * fields; getUserBean parses parts 2 to 6.
	 */
	private String userInfo;

	/**
	 * Loop guards for SavePic and FriendAddRun; each runnable clears its flag after one pass, and
	 * onDestroy clears them so a runnable that has not yet entered its loop sends nothing.
	 */
	private boolean isPic = false;
	private boolean isRun = false;
	/**
	 * Avatar upload state: 0 no picture chosen, 1 uploaded, 2 upload failed or offline;
	 * verification refuses to save only at 2, and a later successful upload sets it back to 1.
	 */
	private int choosePicType = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_friend);
		memberId = UserUtils.getMemberId(this);
		// Set before the radio listener exists, so a record saved without touching the gender
		// group uses the male string.
		gender = getString(R.string.male1);
		// Extras must be read before initView, which uses isEdit, userInfo and imageUrl to prefill
		// the form.
		getIntentData();
		initView();
		setProgressVisibility(View.GONE);
	}
	
	private void getIntentData() {
		Intent intent = getIntent();
		// A missing extra gives 0, the people branch that returns data to the caller without
		// calling the server.
		openType = intent.getIntExtra(OPEN_TYPE, 0);
		isEdit = intent.getBooleanExtra(EDIT, false);
		if ( isEdit ){
			userInfo = intent.getStringExtra(USERINFO);
			imageUrl = intent.getStringExtra(HEADURL);
		}
	}
	
	/**
	 * 功    能：初始化控件
	 *
	 */
	@SuppressWarnings("deprecation")
	private void initView() {
		setTitleContent(getString(R.string.Manual_add_friend2),View.GONE,View.GONE);

		ViewUtls.find(this, R.id.activity_return01).setOnClickListener(this);
		user_icon2 = (ImageView) ViewUtls.find(this, R.id.user_icon2);
		user_icon2.setVisibility(View.VISIBLE);
		user_gender_group = (RadioGroup) ViewUtls.find(this, R.id.user_gender_group);
		user_name = (EditText) ViewUtls.find(this, R.id.user_name);
		user_birth = (TextView) ViewUtls.find(this, R.id.user_birth);
		save_user = (Button) ViewUtls.find(this, R.id.save_user);

		// The shared layout holds fields this screen does not use, so they are hidden here.
		ViewUtls.find(this, R.id.ll_phone).setVisibility(View.GONE);
		ViewUtls.find(this, R.id.ll_family).setVisibility(View.GONE);
		ViewUtls.find(this, R.id.add_friend_text).setVisibility(View.GONE);
		ViewUtls.find(this, R.id.user_icon).setVisibility(View.GONE);
		ViewUtls.find(this, R.id.synchronize_buaiKu).setVisibility(View.GONE);
		user_icon2.setOnClickListener(this);
		user_birth.setOnClickListener(this);
		save_user.setOnClickListener(this);
		
		user_gender_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.user_gender_boy) {
					gender = getString(R.string.male1);
				} else {
					gender = getString(R.string.Female1);
				}
			}
		});
		
		caDialog = new ShowCalendarDialog(this);
		mDialog = new CustomDialog(ManualAddFriendActivity.this,getString(R.string.photography),
				true,getString(R.string.Album), true, ManualAddFriendActivity.this);
		
		if ( isEdit ){
			if ( null!=userInfo && !"".equals(userInfo) ){
				// Example: "Tom|<male1>|X|1990|5|12|8|a|b" fills the name, checks the boy button
				// and, with nine parts, shows X1990<year>5<month>12<day><shichen of 8><time> and
				// stores X|1990|5|12|8|a|b as the birth tag.
				String[] userString = userInfo.split("\\|");
				if ( userString.length>0 ){
					user_name.setText(userString[0]);
					if ( userString.length>1 ){
						if ( userString[1].toString().equals(getString(R.string.male1)) ){
							user_gender_group.check(R.id.user_gender_boy);
							gender = getString(R.string.male1);
						}else{
							user_gender_group.check(R.id.user_gender_girl);
							gender = getString(R.string.Female1);
						}
					}
					// The birth text and tag need all nine parts; with fewer, only name and gender
					// are filled and verification will ask for a birth date. Part 6 must be an
					// integer or parseInt throws.
					if ( userString.length>8 ){
						String shiChen = Constant.getShiChen(this, Integer.parseInt(userString[6]));
						String str =userString[2]+userString[3]+getString(R.string.year)+userString[4]+getString(R.string.month1)+userString[5]+getString(R.string.day)+shiChen+getString(R.string.time);
						user_birth.setText(str);

						// The tag keeps the seven raw birth fields joined by '|' so verification
						// can append them to name and gender unchanged.
						String stringBuilder = userString[2] + "|" +
								userString[3] + "|" +
								userString[4] + "|" +
								userString[5] + "|" +
								userString[6] + "|" +
								userString[7] + "|" +
								userString[8];

						user_birth.setTag(stringBuilder);
					}
				}
			}
		}
		if ( null!=imageUrl && !"".equals(imageUrl)){
			if (imageUrl.startsWith("http://") || imageUrl.startsWith("https://")) {
				ImageLoader.getInstance().displayImage(imageUrl,  user_icon2, options);
			} else {
				ImageLoader.getInstance().displayImage(
						"file://" + imageUrl,  user_icon2, options);
			}
		}else{
			String pic = "drawable://353240174";
			ImageLoader.getInstance().displayImage(pic, user_icon2, options);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_return01:
			onBackPressed();
			break;
			
		case R.id.user_icon2:
			mDialog.show();
			break;
			
		case R.id.user_birth:
			// Passes the current record so the calendar dialog starts from it; getUserBean returns
			// null for a new entry.
			UsingBean userBean = getUserBean();
			caDialog.initView(this, user_birth, userBean,false);
			break;
			
		case R.id.save_user:
			verification();
			break;
		}
	}

	private String gender;
	
	/**
	 * 功　  能：验证数据
	 */
	private void verification() {
		String userName = user_name.getText().toString();
		String birthDay = user_birth.getText().toString();
		// Checks run in the order name, birth, upload state; the first failing check shows its
		// toast and stops the save.
		if ( null==userName || userName.trim().equals("") ){
			ToastUtil.showShortToast(getString(R.string.input_your_name));
			return ;
		}
		if ( null==birthDay || birthDay.trim().equals("") ){
			ToastUtil.showShortToast(getString(R.string.Manual_add_friend3));
			return ;
		}

		// A failed or offline upload leaves imageUrl as a local path, so saving is refused until
		// another picture uploads.
		if ( choosePicType == 2 ){
			ToastUtil.showShortToast(getString(R.string.Manual_add_friend1));
			return;
		}

		// Relies on the birth view's tag holding the birth fields: name Tom, male, tag
		// X|1990|5|12|8|a|b gives Tom|<male1>|X|1990|5|12|8|a|b.
		userInfo = userName+"|"+gender+"|"+user_birth.getTag().toString();
		switch (openType) {
			case 0:	//人际
				// People branch: nothing goes to the server; the caller gets the record in a
				// RenjiBean under the data extra, with position -1 and an empty type.
				RenjiBean renjiBean = new RenjiBean();
				renjiBean.bazi = userInfo;
				renjiBean.position = -1;
				renjiBean.headUrl = imageUrl;
				renjiBean.type = "";
				Intent intent = new Intent();
				intent.putExtra("data", renjiBean);
				setResult(RESULT_OK, intent);
				finish();
				overridePendingTransition(R.anim.push_left_in,
						R.anim.day_push_left_out);
				break;

			default:	//亲友
				// Friend branch: the progress stays visible until addParseData handles the reply.
				setProgressVisibility(View.VISIBLE);
				List<NameValuePair> list = new ArrayList<NameValuePair>();
				list.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
				list.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(this)));
				list.add(new BasicNameValuePair("source", "1"));
				list.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
				list.add(new BasicNameValuePair("avatar", imageUrl));
				list.add(new BasicNameValuePair("userString", userInfo));

				// Must be true before the thread starts, or FriendAddRun's loop exits without
				// sending.
				isRun = true;
				FriendAddRun friendAddRun = new FriendAddRun(list);	//创建一个线程,并启动线程
				new Thread(friendAddRun).start();
				break;
		}
	}
	
	/**
	 * 解析添加亲友的数据
	 * @param result
	 */
	private void addParseData(String result) {
		// A null reply only hides the progress; no toast is shown and the screen stays open.
		if ( null==result ){
			setProgressVisibility(View.GONE);
			return;
		}
		try {
			// SharedWebServerData converts the XML reply to JSON; any parse error is caught below
			// and only hides the progress.
			String jsonStr = SharedWebServerData.splitXMLToJSon(result);
			System.out.println("添加友: "+jsonStr);
			JSONObject object = new JSONObject(jsonStr);
			int status = object.optInt("Status");
			if ( 1==status ){
				Toast.makeText(ManualAddFriendActivity.this, getString(R.string.add_success), Toast.LENGTH_LONG).show();
				Intent intent = getIntent();
				// Returns ADD_DATA_MANUAL with the incoming intent, then leaves through
				// onBackPressed.
				setResult(ADD_DATA_MANUAL, intent);
				onBackPressed();
			}else{
				Toast.makeText(ManualAddFriendActivity.this, getString(R.string.add_failure), Toast.LENGTH_LONG).show();
			}
			setProgressVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
			setProgressVisibility(View.GONE);
		}
	}

	/**
	 * Handles the upload reply from SavePic. It takes the text from the first '{' through the
	 * first '}', so <x>{"Status":"1","Name":"a.jpg"}</x> yields that object. With no '{' the begin
	 * index is -1, the substring throws, and updateError runs. Practice values are stored through
	 * UserUtils before Status is checked.
	 */
	private void parseData(String result) {
		if ( null==result || result.equals("") ){
			updateError();
			return;
		}
		try{
			String substring = result.substring(result.indexOf("{"), result.indexOf("}")+1);
			JSONObject object = new JSONObject(substring);
			int userPractice = object.optInt("UserPractice");
			String practiceLevel = object.optString("PracticeLevel");
			String practiceLevel2 = object.optString("PracticeLevel2");
			boolean isUpgrade = object.optBoolean("IsUpgrade");
			System.out.println("修改行值2: 22");
			UserUtils.setPractice(this, userPractice, practiceLevel, practiceLevel2, isUpgrade,"ManualAddFriendAcitity");

			// getString throws if Status is absent, which ends in updateError; status "1" marks
			// the upload done and switches imageUrl to the server image path built from Name.
			String status = object.getString("Status");
			if ( status.equals("1") ){
				ToastUtil.showShortToast(getString(R.string.Manual_add_friend));
				choosePicType = 1;
				setProgressVisibility(View.GONE);
				imageUrl = "http://wap.app.example/images/user/" + object.getString("Name");
			}else{
				updateError();
			}
		}catch (JSONException | StringIndexOutOfBoundsException e) {
			updateError();
			e.printStackTrace();
		}
	}

	/**
	 * Marks the picture as failed so verification refuses to save, hides the progress and tells
	 * the user.
	 */
	private void updateError(){
		choosePicType = 2;
		setProgressVisibility(View.GONE);
		ToastUtil.showShortToast(getString(R.string.Manual_add_friend1));
	}

	/**
	 * Rebuilds a UsingBean from userInfo for the calendar dialog; needs at least seven parts with
	 * integers in parts 3 to 6, otherwise it returns null or parseInt throws.
	 */
	private UsingBean getUserBean() {
		if ( null==userInfo || userInfo.equals("") ){
			return null;
		}
		String[] userString = userInfo.split("\\|");
		if ( userString.length>6 ){
			String sex = userString[1].toString();
			UsingBean usingBean = new UsingBean(this);
			usingBean.setCal(userString[2].toString());
			usingBean.setSex(sex);
			usingBean.setYear(Integer.parseInt(userString[3].toString()));
			usingBean.setMonth(Integer.parseInt(userString[4].toString()));
			usingBean.setDay(Integer.parseInt(userString[5].toString()));
			usingBean.setHour(Integer.parseInt(userString[6].toString()));
			return usingBean;
		}
		return null;
	}
	
	@Override
	public void firstButton(Dialog mDialog) {
		mDialog.dismiss();
		// The camera path needs mounted external storage; otherwise it only shows a toast.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			ToastUtil.showShortToast(getString(R.string.Manual_add_friend4));
			return;
		}
		// Checks only CAMERA but requests CAMERA and WRITE_EXTERNAL_STORAGE together;
		// onRequestPermissionsResult opens the camera when the first entry, CAMERA, is granted.
		if ( ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA ) != PackageManager.PERMISSION_GRANTED ) {
			ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CAMERA,  Manifest.permission.WRITE_EXTERNAL_STORAGE }, CAMERA_REQUEST_CODE);
		} else {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// No output URI is given, so the camera returns only a small bitmap in the data extra,
			// handled under PHOTO_REQUEST_CAREMA.
			startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
		}
	}
	
	@Override
	public void secondButton(Dialog mDialog) {
		mDialog.dismiss();
		if ( ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED ) {
			ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, WRITE_EXTERNAL_REQUEST_CODE);
		} else {
			doPickPhotoFromGallery();
		}
	}

	/**
	 * 从图集选择
	 */
	protected void doPickPhotoFromGallery() {
		// A missing picker app is caught and only logged.
		try {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			startActivityForResult(Intent.createChooser(intent, "Select picture"),	PHOTO_REQUEST_GALLERY);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void cancelButton(Dialog mDialog) {
		mDialog.dismiss();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case CAMERA_REQUEST_CODE:
				// A denial does nothing; the user has to tap the avatar again.
				if ( grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED ){
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
				}
				break;

			case WRITE_EXTERNAL_REQUEST_CODE:
				if ( grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED ){
					doPickPhotoFromGallery();
				}
				break;
		}
	}

	/**
	 * 返回结果(以返回代码为依据)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnIntent) {
		// test.jpg is the crop output; each callback also creates a new target such as
		// <millis>.jpg, even for request codes it ignores.
		File srcFile = new File(getFilesDir(), "test.jpg");
		croppedImageFile2 = new File(getFilesDir(),System.currentTimeMillis()+".jpg");
		switch (requestCode) {
		case PHOTO_REQUEST_GALLERY:// 相册选取
			if (resultCode != RESULT_OK)
				return;
			// A gallery pick goes to a 200x200 crop that writes into test.jpg and comes back as
			// PHOTO_REQUEST_CUT.
			Uri mOutputFileUri = Uri.fromFile(srcFile);
			CropImageIntentBuilder cropImage = new CropImageIntentBuilder(200,
					200, mOutputFileUri);
			cropImage.setOutlineColor(0xFF03A9F4);
			cropImage.setSourceImage(imageReturnIntent.getData());
			startActivityForResult(cropImage.getIntent(this),
					PHOTO_REQUEST_CUT);
			break;

		case PHOTO_REQUEST_CAREMA:// 拍照
			if (resultCode == RESULT_OK ) {
				if (null != imageReturnIntent ) {
					Bundle bundle = imageReturnIntent.getExtras();
					if (bundle != null && bundle.containsKey("data")) {
						// The camera bitmap is written as PNG into the timestamped file; PNG
						// ignores the quality value 90. Any failure here is only logged and
						// nothing is uploaded.
						Bitmap bitMap = (Bitmap) bundle.get("data");
						try {
							FileOutputStream out = new FileOutputStream(croppedImageFile2.getPath());
							bitMap.compress(Bitmap.CompressFormat.PNG, 90, out);
							out.flush();
							out.close();
							copyData(srcFile, croppedImageFile2);
							imageUrl = croppedImageFile2.getPath();
							ImageLoader.getInstance().displayImage(
									"file://" + imageUrl ,user_icon2,options);
							updataPic();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
			break;

		case PHOTO_REQUEST_CUT:// 剪切结果
			if (resultCode == RESULT_OK) {
				// Moves the crop output to the new file name, shows it and starts the upload.
				copyData(srcFile, croppedImageFile2);
				imageUrl = croppedImageFile2.getPath();
				ImageLoader.getInstance().displayImage(
						"file://" + imageUrl ,user_icon2,options);
				updataPic();
			}
			break;
		}
	}

	/**
	 * Uploads imageUrl on the thread pool when a network is connected. Offline it sets
	 * choosePicType to 2, so saving stays blocked until another picture uploads.
	 */
	private void updataPic() {
		boolean networkConnected = CheckNet.isNetworkConnected(this);
		if ( networkConnected ) {
			setProgressVisibility(View.VISIBLE);
			isPic = true;
			savePicRun = new SavePic(imageUrl);
			ThreadPoolManager.getsInstance().execute(savePicRun);
		} else {
			choosePicType = 2;
			ToastUtil.showShortToast(getString(R.string.Manual_add_friend5));
		}
	}

	/**
	 * Runs on the thread pool; uploads the file at url once and posts the reply as message 1. An
	 * exception is logged and no message is sent.
	 */
	class SavePic implements Runnable{
		private String url;
		SavePic(String url) {
			this.url = url;
		}

		@Override
		public void run() {
			while ( isPic ){
				try {
					String string = ThirdPartUtil.uploadFile(UrlIntrface.GetUrl2("UploadUserImage"), url);
					Message msgs = myHandler.obtainMessage();
					Bundle b = new Bundle();
					b.putString("result", string);
					msgs.what = 1;
					msgs.setData(b);
					myHandler.sendMessage(msgs);
				} catch (Exception e) {
					e.printStackTrace();
				}
				isPic = false;
			}
		}

	}

	/**
	 * Created on the activity's thread, so both replies are handled on the UI thread: message 1 is
	 * the avatar upload for parseData, message 2 the add request for addParseData.
	 */
	Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					Bundle data = msg.getData();
					String string = data.getString("result");
					parseData(string);
					break;

				case 2:
					Bundle data2 = msg.getData();
					String addStr = data2.getString("result");
					addParseData(addStr);
					break;
			}
        }
    };

    /**
     * Moves srcFile to destFile's path with File.renameTo, so no file is left at srcFile.
     */
    private void copyData(File srcFile,File destFile){
        srcFile.renameTo(destFile);
    }

	@Override
	protected void onDestroy() {
		// Clears both loop flags and cancels the pending upload; a runnable already inside its
		// loop still finishes its request and posts to myHandler.
		closeeRun();
		if ( isPic ){
			isPic = false;
		}
		ThreadPoolManager.getsInstance().cancel(savePicRun);
		if ( myHandler != null ){
			myHandler.removeCallbacks(null);
		}
		super.onDestroy();
	}

	private void closeeRun() {
		isRun = false;
	}

	/**
	 * 新增亲友
	 */
	class FriendAddRun implements Runnable{
		List<NameValuePair> params;
		FriendAddRun(List<NameValuePair> params) {
			this.params = params;
		}
		@Override
		public void run() {
			while( isRun ){
				String addStr = SharedWebServerData.GetIosWebData("MemberYunShiFriendAdd",params);
				Message msgs = myHandler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("result", addStr);
				msgs.setData(b);
				msgs.what = 2;
				myHandler.sendMessage(msgs);
				isRun = false;
			}
		}

	}

}
