/*
 * Edits a pipe-separated bazi string and saves it to the local BaziDBManage database, either as a
 * new row (saveType 0) or as an update of row bazi_id (saveType above 0). init loads the starting
 * string from the database or from the nameInfo extra. setBaziContent splits that string into the
 * name, sex and birth views, and the birth view's tag carries the date fields that UserStringSave
 * joins back together. After a save, a row with an appId other than "0" is sent to UPBaziService
 * when online and UserUtils.isLanded, while a new row whose appId is "0" starts a GrowUpAction
 * thread whose reply reaches growUpParse through myHandler.
 */
package com.talvirio.overseas.ui.baziku;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.SortModel;
import com.talvirio.overseas.ben.UsingBean;
import com.talvirio.overseas.common.CharacterParser;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.Input;
import com.talvirio.overseas.common.MyDate;
import com.talvirio.overseas.common.ShowCalendarDialog;
import com.talvirio.overseas.db.BaziDBManage;
import com.talvirio.overseas.http.bean.Pub;
import com.talvirio.overseas.service.UPBaziService;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.SharedWebServerData;

import org.json.JSONObject;

public class addBazi extends BaseActivity implements View.OnClickListener {

	private CharacterParser characterParser;

	private ImageView activity_return, activity_edit;
	private TextView bazi_name, bazi_sex, bazi_birth;

	private EditText add_bazi_remark;

	private Button classification_save;// 保存按钮

	private BaziDBManage db;
	private UsingBean bean;

	ShowCalendarDialog caDialog;
	SharedPreferences UserInformation;
	/**
	 * The string currently shown has at least nine fields,
	 * name|sex|calendar|year|month|day|hour|minute|second, and year through hour must parse as
	 * integers.
	 */
	String userInfoInputed = null;
	/**
	 * Copy of the starting string taken in init; the edit path compares against it to detect a
	 * save with no changes.
	 */
	String newUserString = null;
	private int activityType = 0;// 区别 0(来自计算界面) 1(来自八字输入界面)
	// type为分类;mType为原分类;saveType为保存类型（0==保存新八字 1==编辑更新旧的八字）
	private int type = 0, mType, saveType = 0;
	private int bazi_id = 0;// 对应用户id

	private String typeStr;// 分类
	private String mRemark = "";

	/**
	 * Server-side id of the edited row; a value shorter than two characters, such as the default
	 * "0", makes the edit path request a new one before syncing.
	 */
	private String appId = "0";
	private String[] typeArray;

	/**
	 * A button's index is also its index into typeArray, so R.array.biziku_type needs at least
	 * five entries.
	 */
	private int[] classification = new int[] { R.id.classification_but01,
			R.id.classification_but02, R.id.classification_but03,
			R.id.classification_but04, R.id.classification_but05 };
	private Button[] classification_but = new Button[classification.length];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_bazi);
		MobclickAgent.onEvent(this, "AddBazi_Open");
		activityType = getIntent().getIntExtra("activityType", 0);
		saveType = getIntent().getIntExtra("saveType", 0);// 取得保存类型 0是新保存八字
															// 1是保存更改旧的八字
		bazi_id = getIntent().getIntExtra("bazi_id", 0);
		typeArray = getResources().getStringArray(R.array.biziku_type);
		characterParser = CharacterParser.getInstance();
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("八字库-保存八字页"); // 统计页面
		MobclickAgent.onResume(this);
	}

	private void init() {
		activity_return = (ImageView) findViewById(R.id.activity_return01);
		activity_edit = (ImageView) findViewById(R.id.activity_edit01);
		bazi_name = (TextView) findViewById(R.id.bazi_name);
		bazi_sex = (TextView) findViewById(R.id.bazi_sex);
		bazi_birth = (TextView) findViewById(R.id.bazi_birth);
		add_bazi_remark = (EditText) findViewById(R.id.add_bazi_remark);
		classification_save = (Button) findViewById(R.id.classification_save);

		for (int i = 0; i < classification.length; i++) {
			classification_but[i] = (Button) findViewById(classification[i]);
			classification_but[i].setOnClickListener(this);
		}

		activity_return.setOnClickListener(this);
		activity_edit.setOnClickListener(this);
		bazi_birth.setOnClickListener(this);
		classification_save.setOnClickListener(this);

		caDialog = new ShowCalendarDialog(this);

		// Edit mode reads the row once to fill in the remark, appId and category; type and mType
		// both start at the stored category, so an untouched category compares equal at save time.
		if (saveType > 0) {// 保存更改老八字
			setTitleContent(getString(R.string.add_bazi_text1), View.VISIBLE, View.GONE);
			
			BaziDBManage db = new BaziDBManage(this);
			SortModel user = db.querySortModelTo_id(bazi_id);
			mRemark = user.getRemark();
			add_bazi_remark.setText(mRemark);
			appId = user.getAppId();
			userInfoInputed = user.getUserString();// 老用户
			typeStr = user.getType();
			type = UserUtils.getBaziTypeIndex(this, typeStr);// 根据分类字符串得到分类下标
			mType = type;
			setButBg();// 设置被选中的分类按钮的背景
			db.closeDb();
		} else {
			// 保存新八字
			setTitleContent(getString(R.string.add_bazi_text2), View.VISIBLE, View.GONE);
			// New mode takes the string from the nameInfo extra, which may be null; setBaziContent
			// then shows default text and the current time.
			userInfoInputed = getIntent().getStringExtra("nameInfo");
			typeStr = typeArray[0];
		}

		newUserString = userInfoInputed;
		setBaziContent();

		// 来自八字计算页面
		if (activityType == 0) {
			// setBaziContent sets the birth tag in both of its branches, so it is present here;
			// Input is opened at once with activityType 1 and request code 0, and its result comes
			// back through onActivityResult.
			String userInfo = bazi_name.getText().toString() + "|"
					+ bazi_sex.getText().toString() + "|"
					+ bazi_birth.getTag().toString();
			Intent intent = new Intent(addBazi.this, Input.class);
			intent.putExtra("userInfo", userInfo);
			intent.putExtra("activityType", 1);
			startActivityForResult(intent, 0);
		}
		setProgressVisibility(View.GONE);
	}

	private void setBaziContent() {
		if (userInfoInputed != null) {
			// Example: "Li|M|c|1990|5|12|8|0|0" yields name Li, sex M and the tag
			// "c|1990|5|12|8|0|0", so joining name|sex|tag rebuilds the same nine-field string.
			String[] userInfo = userInfoInputed.split("\\|");
			String name = userInfo[0].toString();
			String sex = userInfo[1].toString();

			String birth = userInfo[2] + " "// 元历
					+ userInfo[3] + getString(R.string.year)// 年
					+ userInfo[4]+ getString(R.string.month1) + userInfo[5] + getString(R.string.day)
					+ Constant.getShiChen(addBazi.this, Integer.parseInt(userInfo[6])) + getString(R.string.time);
					
			bazi_name.setText(name);
			bazi_birth.setText(birth);

			bazi_birth.setTag(userInfo[2] + "|"// 元历
					+ userInfo[3] + "|" // 年
					+ userInfo[4] + "|" // 月
					+ userInfo[5] + "|" // 日
					+ userInfo[6] + "|" // 时
					+ userInfo[7] + "|" // 分
					+ userInfo[8]);// 秒

			bazi_sex.setText(sex);

			// bean holds the parsed calendar, sex and date fields passed to caDialog.initView as
			// the dialog's starting value; it stays null when there is no string.
			bean = new UsingBean(addBazi.this);
			bean.setCal(userInfo[2].toString());
			bean.setSex(sex);
			bean.setYear(Integer.parseInt(userInfo[3].toString()));
			bean.setMonth(Integer.parseInt(userInfo[4].toString()));
			bean.setDay(Integer.parseInt(userInfo[5].toString()));
			bean.setHour(Integer.parseInt(userInfo[6].toString()));

		} else {
			bazi_name.setText(getString(R.string.hehun_result_text2));
			bazi_sex.setText(getString(R.string.male1));
			// With no string, MyDate supplies two forms of the current time: one for display, and
			// one in server format that becomes the tag and later part of the saved string.
			String nowTimeShow = MyDate.getStringNowNianYueRiShi(addBazi.this);
			String nowTimeFor = MyDate
					.getTimeForServer(addBazi.this);

			bazi_birth.setText(nowTimeShow);
			bazi_birth.setTag(nowTimeFor);
		}
	}

	// 更新用户资料
	public void updata(String data) {
		// A non-null data only replaces userInfoInputed and leaves the views as they are; null
		// reloads userInfo from the userInformation preferences and redraws the views.
		if (data != null) {
			userInfoInputed = data;
		} else {
			UserInformation = getSharedPreferences("userInformation", MODE_PRIVATE);
			userInfoInputed = UserInformation.getString("userInfo", null);
			setBaziContent();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_return01:
			onBackPressed();
			break;
		case R.id.activity_edit01:
			// Sends the current name, sex and birth tag to Input in the same format that init
			// builds.
			String info = bazi_name.getText().toString() + "|"
					+ bazi_sex.getText().toString() + "|"
					+ bazi_birth.getTag().toString();
			Intent intent = new Intent(addBazi.this, Input.class);
			intent.putExtra("userInfo", info);
			intent.putExtra("activityType", 1);
			startActivityForResult(intent, 0);
			overridePendingTransition(R.anim.activity_return_down_anim, 0);
			break;
		case R.id.bazi_birth:// 显示日期对话框选择
			caDialog.initView(addBazi.this, bazi_birth, bean, false, 1);
			break;
		case R.id.classification_save:// 保存到数据库
			UserStringSave();
			break;
		}

		// Runs after the switch on every click; only the five category buttons match, and a match
		// sets both the index and the category string and repaints the buttons.
		for (int i = 0; i < classification.length; i++) {
			if (v.getId() == classification[i]) {
				type = i;
				typeStr = typeArray[i];
				setButBg();
			}
		}
	}

	/**
	 * Highlights the button at index type and resets every other one, so exactly one looks
	 * selected while type is between 0 and 4.
	 */
	private void setButBg() {
		for (int i = 0; i < classification_but.length; i++) {
			if (type == i) {
				classification_but[i]
						.setBackgroundResource(R.drawable.bg_search_normal13);
				classification_but[i].setTextColor(getResources().getColor(
						R.color.huang_li_text01));
			} else {
				classification_but[i]
						.setBackgroundResource(R.drawable.bg_search_normal14);
				classification_but[i]
						.setTextColor(getResources().getColor(R.color.numpicker_text01));
			}
		}
	}

	// ----------将用组成新的字符串存入sqlite--------------------
	private void UserStringSave() {
		setProgressVisibility(View.VISIBLE);
		int insertCode;
		String name = bazi_name.getText().toString();
		String sex = bazi_sex.getText().toString();
		String remark = add_bazi_remark.getText().toString();
		// Joins name, sex and the birth tag back into the nine-field string that is stored in the
		// database and sent to the service.
		String userString = name + "|" + sex + "|" + bazi_birth.getTag().toString();
		if (saveType == 0) {
			String memberId = "0";
			String newAppId = "0";
			// A memberId is read and an appId requested only when UserUtils.isLanded is true; if
			// that appId already exists locally, it falls back to "0", which skips the service
			// sync below.
			if (UserUtils.isLanded(this)) {
				SharedPreferences ShareLoginTag = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
				memberId = ShareLoginTag.getString("MemberId", "0");

				newAppId = UserUtils.getAppId(memberId);
				db = new BaziDBManage(this);
				boolean is = db.queryAppIdIsExist(newAppId);
				db.closeDb();
				if (is) {
					newAppId = "0";
				}
			}

			SortModel user = new SortModel();
			user.setName(name);
			user.setAppId(newAppId);
			user.setStatus(0);
			user.setType(typeArray[type]);
			user.setRemark(remark);
			user.setMemberId(memberId);
			user.setUserString(userString);
			String pinyin = characterParser.getSelling(name);
			// Keeps only the first character of the string from characterParser.getSelling as the
			// row's sort letter; a null or one-character result is used as it is.
			if (pinyin != null && pinyin.length() > 1) {
				pinyin = pinyin.substring(0, 1);
			}
			System.out.println("pinyin: " + pinyin);
			user.setSortLetters(pinyin);

			db = new BaziDBManage(this);
			insertCode = db.addSortModel(user);
			db.closeDb();

			switch (insertCode) {
			case 1:// 存储成功
				Toast.makeText(this, getString(R.string.gua_result_text1), Toast.LENGTH_SHORT).show();
				// A real appId syncs the new row through UPBaziService (type 0) when online and
				// UserUtils.isLanded; an appId of "0" instead reports the save through
				// GrowUpAction.
				if (!user.getAppId().equals("0")) {// 服务器更新
					if (CheckNet.isNetworkConnected(this) && UserUtils.isLanded(this)) {
						Intent upIntent = new Intent(this, UPBaziService.class);
						upIntent.putExtra("type", 0);
						upIntent.putExtra("typeStr", typeStr);
						upIntent.putExtra("appId", newAppId);
						upIntent.putExtra("MemberId", memberId);
						upIntent.putExtra("remark", remark);
						upIntent.putExtra("UserString", userString);
						startService(upIntent);
					}
				} else {// 成长值
					GrowUpAction(userString, typeStr);
				} 
				// When opened from the input screen, result code 3 returns the new string under
				// newUser with change set to true, and Pub stores it as the application's current
				// string before the screen closes.
				if (activityType == 1) {
					Intent intent = getIntent();
					intent.putExtra("newUser", userString);
					Pub.setApplicationUserString(userString, addBazi.this);
					intent.putExtra("change", true);
					setResult(3, intent);
					onBackPressed();
				} else {
					onBackPressed();
				}
				break;
			case 0:// 存储失败
				Toast.makeText(this,getString(R.string.image_utils_text3),Toast.LENGTH_SHORT).show();
				break;
			case 2:// 已存在
				Toast.makeText(this, getString(R.string.add_bazi_text3), Toast.LENGTH_SHORT).show();
				break;
			}

		} else {// 保存更改八字
			// Nothing is written when the remark, the string and the category all equal the values
			// captured in init.
			if (remark.equals(mRemark) && userString.equals(newUserString) && type == mType) {
				Toast.makeText(this, getString(R.string.add_bazi_text4), Toast.LENGTH_SHORT).show();
			} else {
				String pinyin = characterParser.getSelling(name);
				if (pinyin != null && pinyin.length() > 1) {
					pinyin = pinyin.substring(0, 1);
				}

				db = new BaziDBManage(this);
				db.upBaziId(bazi_id, name, userString, remark,
						typeArray[type], pinyin);
				db.closeDb();
				Toast.makeText(this,getString(R.string.input_fillwish_text7),Toast.LENGTH_SHORT).show();
				if (CheckNet.isNetworkConnected(this)
						&& UserUtils.isLanded(this)) {
					SharedPreferences ShareLoginTag = getSharedPreferences(
							"ShareLoginTag", MODE_PRIVATE);
					String memberId = ShareLoginTag.getString("MemberId", "0");

					// An appId shorter than two characters is replaced with one from
					// UserUtils.getAppId and written to the row first, so the service receives the
					// new id.
					if (appId.length() < 2) {
						appId = UserUtils.getAppId(memberId);
						db = new BaziDBManage(this);
						db.upBaziAppId(bazi_id + "", appId);
						db.closeDb();
					}

					Intent upIntent = new Intent(this, UPBaziService.class);
					upIntent.putExtra("type", 1);
					upIntent.putExtra("appId", appId);
					upIntent.putExtra("memberId", memberId);
					upIntent.putExtra("userString", userString);
					upIntent.putExtra("baziType", typeArray[type]);
					upIntent.putExtra("note", remark);
					startService(upIntent);
				}

				if (activityType == 1) {
					Intent intent = getIntent();
					// setResult keeps a reference to this same Intent, so the extras added after
					// it are still part of the returned result.
					setResult(3,intent);
					intent.putExtra("newUser", userString);
					Pub.setApplicationUserString(userString, addBazi.this);
					intent.putExtra("change", true);
					onBackPressed();
				} else {
					onBackPressed();
				}

			}
		}
		// Reached after onBackPressed has already finished the activity on a successful save, and
		// after a toast on failure, on a duplicate or on unchanged input.
		setProgressVisibility(View.GONE);

	}

	// ----------服务器数据请求----------
	private Boolean GrowUpIs = false;

	private void GrowUpAction(String mUserString, String baziType) {
		// 检查网络
		if (CheckNet.isNetworkConnected(this)) {
			GrowUpIs = true;
			GrowUpActionRun upRun = new GrowUpActionRun(mUserString, baziType);
			// Each call starts a new plain thread rather than a pool task.
			Thread upthread = new Thread(upRun);
			upthread.start();
		}
	}

	class GrowUpActionRun implements Runnable {
		private String ext, ext2;

		GrowUpActionRun(String ext, String ext2) {
			this.ext = ext;
			this.ext2 = ext2;
		}

		@Override
		public void run() {
			while (GrowUpIs) {
				// Blocking request made off the main thread; the reply goes to myHandler as what 2
				// and is parsed on the main thread.
				String rString = SharedWebServerData.GrowUpAction(addBazi.this,"八字库", ext, ext2);
				Message msg = myHandler.obtainMessage();
				Bundle data = new Bundle();
				data.putString("result", rString);
				msg.setData(data);
				msg.what = 2;
				myHandler.sendMessage(msg);
				GrowUpIs = false;
			}
		}
	}

	/**
	 * Created while the activity is constructed on the main thread, so it runs on the main looper;
	 * only what 2 is handled.
	 */
	Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int msgId = msg.what;
			switch (msgId) {
			case 2:
				String result = msg.getData().getString("result");
				growUpParse(result);
				break;
			}
		}
	};

	private void growUpParse(String result) {
		try {
			// splitXMLToJSon first turns the reply into JSON text; any failure while parsing is
			// printed and ignored.
			String fromWeb = SharedWebServerData.splitXMLToJSon(result);
			JSONObject jsonObject = new JSONObject(fromWeb);
			// Status 1 passes the practice value, both level strings and the upgrade flag to
			// UserUtils.setPractice, tagged "addBazi".
			if (jsonObject.optInt("Status") == 1) {
				UserUtils.setPractice(this,
						jsonObject.optInt("UserPractice"),
						jsonObject.optString("PracticeLevel"),
						jsonObject.optString("PracticeLevel2"),
						jsonObject.optBoolean("IsUpgrade"), "addBazi");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1 with change set to true reloads from the userInformation preferences;
		// any other result leaves the views unchanged.
		if (resultCode == 1) {
			if (data.getBooleanExtra("change", false)) {
				updata(null);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("八字库-保存八字页");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onBackPressed() {
		// Sets the right-slide exit animation after super.onBackPressed and then calls finish
		// explicitly.
		super.onBackPressed();
		overridePendingTransition(R.anim.day_push_right_in01,R.anim.day_push_right_out);
		finish();
	}


}
