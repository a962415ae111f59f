/*
 * Shows the about screen: a version label, business and support QQ numbers read from
 * SharedPreferences, and rows that open web pages, the support contact, a phone call or the letter
 * screen. Taps from all clickable rows come back to onClick, which picks an action by view id. Web
 * pages open in WebViewActivity, with the address passed in the "url_str" extra and a left-slide
 * transition. The phone row passes request code 101 to UserUtils.setActionByPhone, and
 * onRequestPermissionsResult handles that code. Analytics are sent once in onCreate and paired
 * with page start and end in onResume and onPause.
 */
package com.talvirio.overseas.ui.appbusiness;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.common.WebViewActivity;
import com.talvirio.overseas.utils.DeviceUtils;
import com.talvirio.overseas.utils.UserUtils;

/**
 * 关于我们的活动类
 * */
public class AboutYiqi extends BaseActivity implements View.OnClickListener {

	/**
	 * Bound once in viewInfo; every one except yiqi_version and yiqi_businessQQ also gets this
	 * activity as its click listener.
	 */
	private TextView yiqi_version, founder_said, yiqi_businessQQ, yiqi_taobao,
			yiqi_QQ, yiqi_phone, yiqi_protocol, yiqi_letter;
	/**
	 * onRequestPermissionsResult reacts only to this code, so the value passed to setActionByPhone
	 * and the value checked there must stay the same.
	 */
	private static final int READ_CONTACTS_REQUEST_CODE = 101;// 申请权限的回调code
	private static final String phoneNumber = "4001234567";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_about_yiqi);
		MobclickAgent.onEvent(this, "openAboutYiQi");
		setTitleContent(getString(R.string.about_yi), View.GONE, View.GONE);
		// Must run after setContentView, because findViewById only searches the layout that has
		// already been inflated.
		viewInfo();

		setProgressVisibility(View.GONE);
	}

	private void viewInfo() {
		ImageView back_icon = (ImageView) findViewById(R.id.activity_return01);
		yiqi_version = (TextView) findViewById(R.id.yiqi_version);
		founder_said = (TextView) findViewById(R.id.founder_said);
		yiqi_businessQQ = (TextView) findViewById(R.id.yiqi_businessQQ);
		yiqi_taobao = (TextView) findViewById(R.id.yiqi_taobao);
		yiqi_QQ = (TextView) findViewById(R.id.yiqi_QQ);
		yiqi_phone = (TextView) findViewById(R.id.yiqi_phone);
		yiqi_protocol = (TextView) findViewById(R.id.yiqi_protocol);
		yiqi_letter = (TextView) findViewById(R.id.yiqi_letter);
		// 当前版本号
		String version = DeviceUtils.getVersion(AboutYiqi.this);
		// The label is the prefix string joined directly to the version, with no separator added.
		yiqi_version.setText(getString(R.string.about_text1) + version);
		String uservice = SharedPreferencesUtil.getString(AboutYiqi.this,
				"about_us_qq");
		// The support and business QQ labels are built the same way, as the prefix string plus the
		// stored value under "KefuQQ" or "BusinessQQ".
		String KefuQQ = SharedPreferencesUtil.getString(AboutYiqi.this,
				"KefuQQ");
		String BusinessQQ = SharedPreferencesUtil.getString(AboutYiqi.this,
				"BusinessQQ");
		yiqi_businessQQ.setText(getString(R.string.about_text2) + BusinessQQ);
		yiqi_QQ.setText(getString(R.string.about_text3) + KefuQQ);

		// The business QQ row gets no listener, so it only displays its number.
		back_icon.setOnClickListener(this);
		yiqi_taobao.setOnClickListener(this);
		yiqi_QQ.setOnClickListener(this);
		yiqi_phone.setOnClickListener(this);
		yiqi_protocol.setOnClickListener(this);
		yiqi_letter.setOnClickListener(this);
		founder_said.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int v_id = v.getId();
		// Ids with no matching case fall through to default and do nothing.
		switch (v_id) {
		case R.id.activity_return01:
			onBackPressed();
			break;
		case R.id.yiqi_taobao:
			Intent intent1 = new Intent(AboutYiqi.this, WebViewActivity.class);
			// The shop address is a fixed string, unlike the founder page below, whose address
			// comes from preferences.
			intent1.putExtra("url_str", "https://shop.sample-app.example");
			startActivity(intent1);
			overridePendingTransition(R.anim.push_left_in,
					R.anim.day_push_left_out);
			break;
		case R.id.yiqi_QQ:// 客服QQ
			// The support QQ row hands off entirely to Constant.opeKefu.
			Constant.opeKefu(AboutYiqi.this);
			break;
		case R.id.yiqi_phone:
			// The request code is passed along so that a permission result can be routed back to
			// onRequestPermissionsResult.
			UserUtils.setActionByPhone(AboutYiqi.this, phoneNumber,
					READ_CONTACTS_REQUEST_CODE);
			break;
		case R.id.yiqi_protocol:

			Intent intent11 = new Intent(AboutYiqi.this, WebViewActivity.class);
			intent11.putExtra("url_str",
					"https://m.sample-app.example/agreement/app/Policy.html");
			startActivity(intent11);
			overridePendingTransition(R.anim.push_left_in,
					R.anim.day_push_left_out);
			break;
		
		case R.id.yiqi_protocol2:

			Intent intent22 = new Intent(AboutYiqi.this, WebViewActivity.class);
			intent22.putExtra("url_str",
					"https://m.sample-app.example/agreement/app/Privacy.html");
			startActivity(intent22);
			overridePendingTransition(R.anim.push_left_in,
					R.anim.day_push_left_out);
			break;
			
			
		case R.id.yiqi_letter:

			Intent intents = new Intent(AboutYiqi.this, YiQiLetter.class);
			startActivity(intents);
			overridePendingTransition(R.anim.push_left_in,
					R.anim.day_push_left_out);
			break;
		case R.id.founder_said: // 创始人的话
			MobclickAgent.onEvent(this, "open_founder");
			String founderSaid = SharedPreferencesUtil.getString(this,
					"founder_said");
			// intent1 was declared in the taobao case, and its scope covers the whole switch
			// block, so it is assigned again here instead of being declared a second time.
			intent1 = new Intent(this, WebViewActivity.class);
			// The page address is whatever is stored under "founder_said", and the share title and
			// text are added as extras.
			intent1.putExtra("url_str", founderSaid);
			intent1.putExtra("shareTitle", getString(R.string.about_text4));
			intent1.putExtra("shareContent", getString(R.string.about_text5));
			startActivity(intent1);
			overridePendingTransition(R.anim.push_left_in,
					R.anim.day_push_left_out);
			break;

		default:
			break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each page start here is matched by a page end in onPause under the same name.
		MobclickAgent.onPageStart("openAboutYiQi");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("openAboutYiQi");
		MobclickAgent.onPause(this);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// requestCode即外部activity设置的的申请权限的回调code
		if (requestCode == READ_CONTACTS_REQUEST_CODE) {
			// 如果权限申请成功,就调用拨打电话方法
			if(grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// When the permission is granted, the same call is repeated so the dial goes ahead
				// without a second tap.
				UserUtils.setActionByPhone(AboutYiqi.this, "4001234567",
						READ_CONTACTS_REQUEST_CODE);
			}else {
				// Both a denial and an empty result array, which Android returns when a request is
				// interrupted, lead to this toast.
				Toast.makeText(AboutYiqi.this,getString(R.string.main_card_text7), Toast.LENGTH_LONG).show();
			}
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Every back path, including the return icon in onClick, comes through here and plays the
		// right-slide exit animation.
		overridePendingTransition(R.anim.day_push_right_in01,
				R.anim.day_push_right_out);
		finish();
	}
}
