/*
 * Settings screen for the signed-in user, with rows to go back, change the payment password, clear
 * the album cache, sign in or out, and open account cancellation. setCacheText stores the
 * formatted cache size in fileSize, and that value decides whether the clear-cache confirmation
 * appears. Signing out clears the stored user fields, then posts message 2 to handler, which calls
 * exitLogin after a short delay. A growth-value request runs on a worker thread and posts message
 * 1 back to handler, where growUpParse saves the result through UserUtils.
 */
package com.talvirio.overseas.ui.user;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.WebViewActivity;
import com.talvirio.overseas.ui.MainCardActivity;
import com.talvirio.overseas.utils.DataCleanManager;
import com.talvirio.overseas.utils.ImageUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.json.JSONObject;

/**
 * 设置页面
 *
 */
public class MainSetUp extends BaseActivity implements View.OnClickListener {

	private String MacStr = null;
	private ImageView main_setup_return;
	private TextView set_password;
	private TextView clear_cache;
	private TextView main_setup_text09;
	/**
	 * Refreshed from UserUtils on every onResume, so it follows changes made on other screens.
	 */
	private int IsMobileEffective;
	private Button sign_out;
	/**
	 * Holds the text from the last successful setCacheText; stays null if that lookup throws, and
	 * then clear-cache taps do nothing.
	 */
	private String fileSize;
	/**
	 * onStart reads this flag together with OpenTime (the moment the market was opened) and clears
	 * it there.
	 */
	private boolean isOpenAppMarket = false;
	/**
	 * Loop condition for GrowUpActionRun; set true just before the thread starts and cleared after
	 * its single request.
	 */
	private boolean GrowUpIs = false;
	private long OpenTime = 0;
	TextView account_cancellation;//账号注销

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_setup);
		setTitleVisibility(View.GONE);
		MobclickAgent.onEvent(this, "openSetUp");
		SharedPreferences sharepf = getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
		MacStr = sharepf.getString("Mac", null);
		// ===============初始化控件
		main_setup_return = (ImageView) findViewById(R.id.main_setup_return);//顶部左上角返回键 ；

		set_password = (TextView) findViewById(R.id.set_password);// 修改支付密码

		clear_cache = (TextView) findViewById(R.id.clear_cache);//清除缓存

		main_setup_text09 = (TextView) findViewById(R.id.main_setup_text09);//设置页面缓存大小的显示 ；

		sign_out = (Button) findViewById(R.id.sign_out);//退出登录

		account_cancellation = (TextView) findViewById(R.id.account_cancellation);

		// ===============给控件添加监听
		main_setup_return.setOnClickListener(this);//顶部左上角返回键 ；
		set_password.setOnClickListener(this);//修改支付密码
		clear_cache.setOnClickListener(this);//清除缓存
		sign_out.setOnClickListener(this);//退出登录

		// The button label follows the login state; onClick checks the same state to decide
		// between logging out and opening LoginActivity.
		if (UserUtils.isLanded(this)) {
			sign_out.setText(getString(R.string.sign_out));
		} else {
			sign_out.setText(getString(R.string.kabao_text2));
		}
		setCacheText();
		// 进度框隐藏
		setProgressVisibility(View.GONE);

		// The cancellation URL comes from the "Score" preferences and the listener is chosen once
		// here; without a URL the row only shows a toast, and a URL saved later is not picked up
		// until the screen is created again.
		String MemberLogOffUrl = getSharedPreferences("Score", MODE_PRIVATE).getString("MemberLogOffUrl", null);
		if (MemberLogOffUrl != null) {
			account_cancellation.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(MainSetUp.this, WebViewActivity.class);
					intent.putExtra("url_str", MemberLogOffUrl);
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
				}
			});
		} else {
			account_cancellation.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Toast.makeText(MainSetUp.this, "异常", Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("openSetUp"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
		IsMobileEffective = UserUtils.getIsMobileEffective(this);
	}

	protected void onStart() {
		super.onStart();
		// Runs each time the screen becomes visible again; the flag is cleared first so one market
		// visit triggers at most one request, and only if more than 20000 ms (20 s) passed since
		// OpenTime.
		if (isOpenAppMarket && OpenTime > 0) {
			isOpenAppMarket = false;
			if ((System.currentTimeMillis() - OpenTime) > 20000) {
				GrowUpAction();
			}
		}
	}

	/**
	 * 计算本地缓存的值
	 */
	private void setCacheText() {
		try {
			// If any step throws, the stack trace is printed and both fileSize and the label keep
			// their earlier values.
			String fileUrl = ImageUtils.getAlbumFilesDir(this).getPath();
			fileSize = DataCleanManager.getCacheSize(new File(fileUrl));
			main_setup_text09.setText(fileSize + "  ");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 监听
	 */
	@Override
	public void onClick(final View v) {

		switch (v.getId()) {
			/** 顶部左上角返回键 */
			case R.id.main_setup_return:
				onBackPressed();
				break;
			/** 修改支付密码 */
			case R.id.set_password:
				if (UserUtils.isLanded(this)) {
					Intent intent = new Intent(this, SetPass.class);
					intent.putExtra("open_type", 1);
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
				} else {
					UserUtils.startLongin(this);
				}

				break;
			/** 清除本地缓存 */
			case R.id.clear_cache:
				// No dialog when the size is unknown or its text begins with "0.0", which is
				// treated as an empty cache.
				if (fileSize != null && !fileSize.startsWith("0.0")) {
					showCloseDialog();
				}
				break;

			/** 退出登录 / 登录 */
			case R.id.sign_out:
				if (UserUtils.isLanded(this)) {
					quitLogin();
				} else {
					Intent i_null = new Intent(this, LoginActivity.class);
					// LoginActivity is opened with type 2 and request code 0.
					i_null.putExtra("type", 2);
					startActivityForResult(i_null, 0);
					overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
				}

				break;
			default:
				break;
		}

	}

	class GrowUpActionRun implements Runnable {

		public void run() {
			// The body runs once per thread start because GrowUpIs is cleared at its end; the
			// server call stays off the main thread and its reply goes to handler as message 1.
			while (GrowUpIs) {
				String json = SharedWebServerData.GrowUpAction(MainSetUp.this, "APP好评", "", "");
				Message msg = handler.obtainMessage();
				Bundle b = new Bundle();// 存放数据
				b.putString("result", json);
				msg.setData(b);
				msg.what = 1;
				handler.sendMessage(msg);
				GrowUpIs = false;
			}
		}
	}

	private void GrowUpAction() {
		// Without a network connection nothing is sent and nothing is retried.
		if (CheckNet.isNetworkConnected(this)) {
			GrowUpIs = true;
			GrowUpActionRun run = new GrowUpActionRun();
			new Thread(run).start();
		}
	}

	private void growUpParse(final String result) {
		try {
			// The reply is converted from its XML wrapper to JSON text; only Status 1 updates the
			// stored growth values, and other statuses or parse errors are ignored.
			String xml = SharedWebServerData.splitXMLToJSon(result);
			JSONObject jsonObject = new JSONObject(xml);
			int state = jsonObject.optInt("Status"); // 状态 1正确
			if (state == 1) {
				int UserPractice = jsonObject.optInt("UserPractice");// 成长值
				String PracticeLevel = jsonObject.optString("PracticeLevel");// 成长称谓
				String PracticeLevel2 = jsonObject.optString("PracticeLevel2");// 幸运币称谓
				boolean IsUpgrade = jsonObject.optBoolean("IsUpgrade");// 成长是否升级
				UserUtils.setPractice(this, UserPractice, PracticeLevel, PracticeLevel2, IsUpgrade, "MainSetUp");

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showOpenNetwork() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this).setMessage(getString(R.string.Network_Unavailable1))//
				.setTitle(getString(R.string.prompt)).setPositiveButton(R.string.Ensure, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						// 转到设置网络界面
						Intent intent = new Intent(Settings.ACTION_SETTINGS);
						startActivity(intent);
					}
				}).setNegativeButton(R.string.Cancel, null);
		dialog.show();
	}

	private void showCloseDialog() {
		String message = getString(R.string.maibox_register_text8);
		// Swaps the literal placeholder "fileSize" in the string resource for the current size
		// text.
		message = message.replace("fileSize", fileSize);
		AlertDialog.Builder dialog = new AlertDialog.Builder(this).setMessage(message).setTitle(getString(R.string.prompt))
				.setPositiveButton(getString(R.string.maibox_register_text9), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						String fileUrl = ImageUtils.getAlbumFilesDir(MainSetUp.this).getPath();
						DataCleanManager.cleanInternalCache(MainSetUp.this, fileUrl);
						// Recomputes the size so the label and fileSize show the state after
						// cleaning.
						setCacheText();
					}
				}).setNegativeButton(R.string.Cancel, null);
		dialog.show();
	}

	private void showSore() {
		try {
			isOpenAppMarket = true;
			String str = "market://details?id=";
			OpenTime = System.currentTimeMillis(); // 打开市场
			Uri uri = Uri.parse(str + getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivityForResult(intent, 0);
		} catch (Exception e) {
			Toast.makeText(this, getString(R.string.car_result_text20), Toast.LENGTH_SHORT).show();
		}
	}

	private void quitLogin() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this) //
				.setTitle(getString(R.string.prompt))//
				.setMessage(getString(R.string.maibox_register_text10))//
				.setPositiveButton(R.string.Ensure, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(final DialogInterface arg0, final int arg1) {
						arg0.dismiss();
						setProgressVisibility(View.VISIBLE);
						SharedPreferences sharedPreferences = getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
						// commit writes synchronously, so Userstring and Name are already null
						// when exitLogin runs about 300 ms later through handler message 2, while
						// the progress view shown above is visible.
						sharedPreferences.edit().putString("Userstring", null).putString("Name", null).commit();
						handler.sendEmptyMessageDelayed(2, 300);
					}
				})//
				.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						dialog.dismiss();
					}
				});
		dialog.show();
	}

	/**
	 * 处理成长值结果（1）和退出登录（2）
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:
					String result = msg.getData().getString("result");
					growUpParse(result);
					break;
				case 2:
					exitLogin();
					break;
				default:
					break;
			}

		}
	};

	private void exitLogin(){
		UserUtils.exitLogin(this);
		// After UserUtils clears the login, MainCardActivity opens and this screen finishes, so
		// back navigation does not return to a signed-in settings page.
		Intent intent_starApp = new Intent(this, MainCardActivity.class);
		startActivity(intent_starApp);
		finish();
	}

	/**
	 * 把 bmp 变成字节
	 *
	 * @param bmp
	 * @param needRecycle
	 * @return
	 */
	private byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(CompressFormat.PNG, 100, output);

		if (needRecycle) {
			bmp.recycle();
		}
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the onPageStart and onResume calls so the analytics page time covers only the
		// period the screen is visible.
		MobclickAgent.onPageEnd("openSetUp");// 统计页面
		MobclickAgent.onPause(this); // 统计时长
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super so the right-slide animation applies to leaving this screen.
		overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
		finish();
	}
}
