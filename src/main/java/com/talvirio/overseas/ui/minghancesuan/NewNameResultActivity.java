/*
 * Shows a name-estimate result as three tabbed fragments sharing one content frame, with a
 * favourite toggle and a hook on the first back press. The surname, given name, sex and user-info
 * strings come from the launching Intent, or from the saved Bundle on a rebuild. All three
 * fragments are built from the same four values. Tab taps set position and call setView, which
 * restyles the tabs and swaps fragments by hide and show, so an added fragment keeps its view. The
 * favourite icon stays hidden until setScore is called, because the score is part of the key
 * stored in the collection table.
 */
package com.talvirio.overseas.ui.minghancesuan;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.common.PacksDialog;
import com.talvirio.overseas.db.NameDBManage;
import com.talvirio.overseas.ui.packs.PacksCarryOut;
import com.talvirio.overseas.utils.DeviceUtils;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.widgets.SmallBang;
import com.talvirio.overseas.widgets.SmallBangListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 结果页
 */
public class NewNameResultActivity extends BaseActivity implements View.OnClickListener {

	private FrameLayout flContent;
	private TextView tvName;
	private TextView tvBazi;
	private TextView tvDashi;

	/**
	 * Position 0, 1 and 2 map to these three fragments in both showFirstFragment and setView.
	 */
	private Fragment fragment01;
	private Fragment fragment02;
	private Fragment fragment03;
	/**
	 * mSelectFragment is the tab being switched to, and currentFragment is the one now visible;
	 * showFragment hides the latter before it reassigns it.
	 */
	private Fragment mSelectFragment;
	private Fragment currentFragment;

	ImageView ivCollect;

	private NameDBManage dbManage = null;
	private SmallBang mSmallBang;

	/**
	 * Selected tab index, from 0 to 2; it is saved under "Position" so a rebuilt screen reopens
	 * the same tab.
	 */
	private int position = 0;

	public static final String XING = "xing";
	public static final String MING = "ming";
	public static final String SEX = "sex";
	public static final String USER_INFO = "userInfo";

	public static String H5URL = "";

	private String nMing;
	private String nXing;
	private String nSex;
	private String userInfo;

	/**
	 * -1 means no score yet; collect ignores taps until setScore replaces it.
	 */
	private int mScore = -1;

	//激活的页面是否直接进入结束页
	private boolean ActivityFinish = false;
	/**
	 * These two fields and ActivityFinish are filled only through their public setters, and
	 * showPacks reads them on the first back press.
	 */
	private String ActivityDescn;
	private String NextAction;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nameresult_new);
		MobclickAgent.onEvent(NewNameResultActivity.this, "useXMCS");
		setTitleText(getString(R.string.name_estimate1));

		dbManage = new NameDBManage(this);

		initView();

		// On a rebuild, the FragmentManager restores fragments that were added, using the keys
		// written in onSaveInstanceState. A fragment never shown was not saved, so it is built
		// again from the restored strings.
		if (savedInstanceState != null) {
			//重建
			nXing = savedInstanceState.getString("Xing");
			nMing = savedInstanceState.getString("Ming");
			nSex = savedInstanceState.getString("Sex");
			userInfo = savedInstanceState.getString("UserInfo");

			position = savedInstanceState.getInt("Position");

			fragment01 = getSupportFragmentManager().getFragment(savedInstanceState, "GeneralNameFragment");
			if (fragment01 == null) {
				fragment01 = GeneralNameFragment.newInstance(nXing, nMing, nSex, userInfo);
			}

			fragment02 = getSupportFragmentManager().getFragment(savedInstanceState, "BaziAnalysisFragment");
			if (fragment02 == null) {
				fragment02 = BaziAnalysisFragment.newInstance(nXing, nMing, nSex, userInfo);
			}

			fragment03 = getSupportFragmentManager().getFragment(savedInstanceState, "WebViewFragment");
			if (fragment03 == null) {
				fragment03 = WebViewFragment.newInstance(nXing, nMing, nSex, userInfo);
			}

		} else {
			getIntentData();
			fragment01 = GeneralNameFragment.newInstance(nXing, nMing, nSex, userInfo);
			fragment02 = BaziAnalysisFragment.newInstance(nXing, nMing, nSex, userInfo);
			fragment03 = WebViewFragment.newInstance(nXing, nMing, nSex, userInfo);
		}

		showFirstFragment();

	}

	/**
	 * Attaches only the fragment for position, without touching tab styling; the commit runs even
	 * when there is nothing to add.
	 */
	private void showFirstFragment() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		switch (position) {
			case 0: {
				currentFragment = fragment01;
			}
			break;
			case 1: {
				currentFragment = fragment02;
			}
			break;
			case 2: {
				currentFragment = fragment03;
			}
			break;
			default:
				break;
		}
		// A restored fragment is already attached to fl_content, and adding it a second time would
		// throw IllegalStateException.
		if (currentFragment != null && !currentFragment.isAdded()) {
			fragmentTransaction.add(R.id.fl_content, currentFragment);
		}
		fragmentTransaction.commit();
	}

	/**
	 * A missing extra leaves the field null, and string concatenation turns it into "null" in the
	 * favourite key.
	 */
	private void getIntentData() {
		Intent intent = getIntent();
		nXing = intent.getStringExtra(XING);
		nMing = intent.getStringExtra(MING);
		nSex = intent.getStringExtra(SEX);
		userInfo = intent.getStringExtra(USER_INFO);
	}

	private void initView() {
		//通用返回
		ViewUtls.find(this, R.id.activity_return01).setOnClickListener(this);

		//收藏
		ivCollect = (ImageView) ViewUtls.find(this, R.id.activity_share);
		ivCollect.setImageResource(R.mipmap.topsc1);
		ivCollect.setVisibility(View.GONE);
		mSmallBang = SmallBang.attach2Window(this);

		//修改按钮
		View findViewById = ViewUtls.find(this, R.id.activity_edit01);
		findViewById.setVisibility(View.GONE);

		tvName = (TextView) ViewUtls.find(this, R.id.tv_name);
		tvBazi = (TextView) ViewUtls.find(this, R.id.tv_bazi);
		tvDashi = (TextView) ViewUtls.find(this, R.id.tv_dashi);

		//自定义字体
		getAssets();
		Typeface tf = DeviceUtils.getTypeFaceLisHu(this);
		tvName.setTypeface(tf);
		tvBazi.setTypeface(tf);
		tvDashi.setTypeface(tf);

		tvName.setOnClickListener(this);
		tvBazi.setOnClickListener(this);
		tvDashi.setOnClickListener(this);

		ivCollect.setOnClickListener(this);

		flContent = (FrameLayout) ViewUtls.find(this, R.id.fl_content);

		setProgressVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.activity_return01: {
				onBackPressed();
			}
			break;
			case R.id.tv_name: {
				position = 0;
				setView();
			}
			break;
			case R.id.tv_bazi: {
				position = 1;
				setView();
			}
			break;
			case R.id.tv_dashi: {
				position = 2;
				setView();
			}
			break;
			case R.id.activity_share: {
				MobclickAgent.onEvent(NewNameResultActivity.this, "name_collect");
				//事件四级统计
				FirebaseEventData firEvent = new FirebaseEventData("name_collect", "名号测算-测人名-结果页-收藏按钮");
				EventBus.getDefault().post(firEvent);

				collect(v);
			}
			break;
			default:
				break;
		}

	}

	/**
	 * Toggles the favourite for this result. With surname "Li", name "Hua", sex "m", info "u" and
	 * score 90, the key is "Li#Hua#m#u#90", stored under category "1". isExist is read before the
	 * toggle, so the toast at the end of the animation reports the action just taken.
	 */
	private void collect(View v) {
		if (mScore != -1) {
			//计算结果数据
			String title = nXing + "#" + nMing + "#" + nSex + "#" + userInfo + "#" + mScore;
			//查询收藏
			final boolean isExist = dbManage.queryCollectExist(title, "1");
			if (isExist) {
				// topsc1 means not collected and topsc2 means collected, the same pairing setScore
				// uses.
				ivCollect.setImageResource(R.mipmap.topsc1);
				//取消收藏
				dbManage.cancelCollect(title, "1");
			} else {
				ivCollect.setImageResource(R.mipmap.topsc2);
				//添加收藏
				dbManage.addCollecyData(title, "1");
			}
			mSmallBang.bang(v);
			mSmallBang.setmListener(new SmallBangListener() {
				@Override
				public void onAnimationStart() {

				}

				@Override
				public void onAnimationEnd() {
					if (isExist) {
						ToastUtil.showShortToast(getString(R.string.company_result_text2));
					} else {
						ToastUtil.showShortToast(getString(R.string.company_result_text3));
					}
				}
			});
		}
	}

	/**
	 * Clears every tab first, so exactly one tab is highlighted. A position outside 0–2 leaves all
	 * tabs plain and the fragment unchanged.
	 */
	public void setView() {
		setDefault();
		switch (position) {
			case 0:
				tvName.setTextColor(Color.parseColor("#58260b"));
				tvName.setBackgroundDrawable(getResources().getDrawable(R.drawable.oval_cesuan_name));
				mSelectFragment = fragment01;
				showFragment();
				break;
			case 1:
				tvBazi.setTextColor(Color.parseColor("#58260b"));
				tvBazi.setBackgroundDrawable(getResources().getDrawable(R.drawable.oval_cesuan_name));
				mSelectFragment = fragment02;
				showFragment();
				break;
			case 2:
				tvDashi.setTextColor(Color.parseColor("#58260b"));
				tvDashi.setBackgroundDrawable(getResources().getDrawable(R.drawable.oval_cesuan_name));
				mSelectFragment = fragment03;
				showFragment();
				break;
			default:
				break;
		}
	}

	/**
	 * Does nothing when the chosen tab is already visible. A fragment is added the first time it
	 * is chosen and only shown after that, so switching never destroys a tab's view.
	 */
	private void showFragment() {
		if (mSelectFragment != null && mSelectFragment != currentFragment) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.hide(currentFragment);
			if (!mSelectFragment.isAdded()) {
				fragmentTransaction.add(R.id.fl_content, mSelectFragment);
			} else {
				fragmentTransaction.show(mSelectFragment);
			}
			fragmentTransaction.commit();
			// Updated only after the transaction is built, so the next switch hides the fragment
			// that is really on screen.
			currentFragment = mSelectFragment;
		}
	}

	private void setDefault() {
		tvName.setTextColor(Color.parseColor("#3d3d3d"));
		tvBazi.setTextColor(Color.parseColor("#3d3d3d"));
		tvDashi.setTextColor(Color.parseColor("#3d3d3d"));
		tvName.setBackgroundDrawable(null);
		tvBazi.setBackgroundDrawable(null);
		tvDashi.setBackgroundDrawable(null);
	}

	/**
	 * putFragment only accepts fragments held by the manager, so fragments never shown are skipped
	 * and rebuilt in onCreate.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		//Fragment保存
		if (fragment01.isAdded()) {
			getSupportFragmentManager().putFragment(outState, "GeneralNameFragment", fragment01);
		}

		if (fragment02.isAdded()) {
			getSupportFragmentManager().putFragment(outState, "BaziAnalysisFragment", fragment02);
		}

		if (fragment03.isAdded()) {
			getSupportFragmentManager().putFragment(outState, "WebViewFragment", fragment03);
		}

		outState.putInt("Position", position);
		outState.putString("Xing", nXing);
		outState.putString("Ming", nMing);
		outState.putString("Sex", nSex);
		outState.putString("UserInfo", userInfo);
	}

	@Override
	protected void onDestroy() {
		// Nulling the field after closing keeps a second pass from closing the database again.
		if (dbManage != null) {
			dbManage.closeDb();
			dbManage = null;
		}

		super.onDestroy();
	}

	/**
	 * Stores the score, reveals the icon and sets its state from the table. It uses the same key
	 * format and category as collect, so the icon matches what a later tap will toggle.
	 */
	public void setScore(int Score) {
		this.mScore = Score;
		//计算结果数据
		String title = nXing + "#" + nMing + "#" + nSex + "#" + userInfo + "#" + mScore;
		//查询收藏
		final boolean isExist = dbManage.queryCollectExist(title, "1");
		ivCollect.setVisibility(View.VISIBLE);
		if (isExist) {
			ivCollect.setImageResource(R.mipmap.topsc2);
		} else {
			ivCollect.setImageResource(R.mipmap.topsc1);
		}
	}

	public void setActivityFinish(boolean activityFinish) {
		this.ActivityFinish = activityFinish;
	}

	public void setActivityDescn(String activityDescn) {
		this.ActivityDescn = activityDescn;
	}

	public void setNextAction(String nextAction) {
		this.NextAction = nextAction;
	}

	/**
	 * Count of back presses handled; 0 means the next press is diverted into showPacks.
	 */
	int onBack = 0;

	/**
	 * First press: onBack becomes 1 and showPacks runs. If ActivityFinish is false and NextAction
	 * is null, empty or "anyType{}", showPacks calls onBackPressed again, which now takes the else
	 * branch and closes the screen. Otherwise the screen stays open and a second press leaves.
	 */
	@Override
	public void onBackPressed() {
		if (onBack == 0) {
			onBack++;
			showPacks();
		} else {
			super.onBackPressed();
			overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
			finish();
			System.gc();
		}
	}

	/**
	 * ActivityFinish wins over NextAction. Both the PacksCarryOut route and the dialog route first
	 * write NoviceActivityTestName = true to ShareLoginTag preferences.
	 */
	private void showPacks() {
		if (ActivityFinish) {
			SharedPreferences sp = getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
			sp.edit().putBoolean("NoviceActivityTestName", true).commit();
			startActivity(new Intent(NewNameResultActivity.this, PacksCarryOut.class));
		} else {
			if (NextAction == null || NextAction.equals("") || NextAction.equals("anyType{}")) {
				onBackPressed();
			} else {
				SharedPreferences sp = getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
				sp.edit().putBoolean("NoviceActivityTestName", true).commit();
				new PacksDialog(this, ActivityDescn, NextAction).show();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page name must match the one passed to onPageStart in onResume.
		MobclickAgent.onPageEnd("名号测算-人名-结果页"); //统计页面
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("名号测算-人名-结果页"); //统计页面
		MobclickAgent.onResume(this);
	}

}
