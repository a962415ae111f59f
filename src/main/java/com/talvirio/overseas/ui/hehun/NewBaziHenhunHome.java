/*
 * Collects a name and a birth date and hour for one male and one female person and sends both to
 * NewBaziHehunExample. setInfo pre-fills the form from one of three sources, in this order: an
 * intent extra, the last entry saved in the "hehun" preferences, or the "Userstring" preference
 * (with a built-in default). Each birth TextView carries a pipe-joined tag that start() reads
 * back, while boyBean and girlBean hold the same values as parsed numbers for the calendar dialog.
 * The isClickBoy flag decides which bean the dialog's getTimeStr callback replaces.
 */
package com.talvirio.overseas.ui.hehun;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.UsingBean;
import com.talvirio.overseas.common.MyDate;
import com.talvirio.overseas.common.MyScrollView3;
import com.talvirio.overseas.common.ShowCalendarDialog;
import com.talvirio.overseas.db.CacheDBManage;
import com.talvirio.overseas.ui.user.order.OrderActivity;
import com.talvirio.overseas.utils.AnimationUtils;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;

public class NewBaziHenhunHome extends BaseActivity implements View.OnClickListener, ShowCalendarDialog.ICallback {

	private EditText ed_boy, ed_girl;
	private TextView tv_girl_bazi, tv_boy_bazi;
	private UsingBean boyBean, girlBean;
	ShowCalendarDialog caDialog;
	/**
	 * Set just before each calendar dialog opens, so that getTimeStr knows whether the returned
	 * bean belongs to the male or the female side.
	 */
	private boolean isClickBoy = true;
	private InputMethodManager imm;
	SharedPreferences mHehunInformation;
	MyScrollView3 scroll_view;
	/**
	 * scrollOldY is the scroll offset at the last hide or show decision. isViewGONE stops the hide
	 * animation from starting again while the bottom button is already being hidden.
	 */
	int scrollOldY = 0;
	private boolean isViewGONE = false;
	/**
	 * Static, so the string array is loaded once and shared by every instance. The hour field of a
	 * birth record is an index into this array; the default record's "12" reads dizhis[12].
	 */
	static String[] dizhis;

	/**
	 * Local drawables use iconOptions, memory cache only. Remote images use options, which also
	 * caches on disk.
	 */
	DisplayImageOptions iconOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.ic_yiwen_default_head).showImageForEmptyUri(R.mipmap.ic_yiwen_default_head).showImageOnFail(R.mipmap.ic_yiwen_default_head)
			.cacheInMemory(true).cacheOnDisc(false).build();
	DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.load_icon)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.build();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bazi_hehun);
		MobclickAgent.onEvent(this, "OpenBzhhInput");
		setTitleText(getString(R.string.bazihehun));

		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		mHehunInformation = getSharedPreferences("hehun", MODE_PRIVATE);
		caDialog = new ShowCalendarDialog(this, true);
		// Must be filled before setView, because setView calls setInfo, which indexes dizhis.
		if (NewBaziHenhunHome.dizhis == null) {
			NewBaziHenhunHome.dizhis = this.getResources().getStringArray(R.array.hehun_dizhis);
		}
		setView();
		
		setProgressVisibility(View.GONE);
	}

	private void setView() {
		ViewUtls.find(this, R.id.activity_edit01).setVisibility(View.GONE);
		ViewUtls.find(this, R.id.activity_share).setVisibility(View.GONE);

		ViewUtls.find(this, R.id.activity_return01).setOnClickListener(this);
		ViewUtls.find(this, R.id.tv_history).setOnClickListener(this);
		ViewUtls.find(this, R.id.iv_bottom).setOnClickListener(this);

		ImageView iv_top = (ImageView) ViewUtls.find(this, R.id.iv_top);
		ImageView iv_top2 = (ImageView) ViewUtls.find(this, R.id.iv_top2);
		ImageView iv_middle = (ImageView) ViewUtls.find(this, R.id.iv_middle);
		ImageView iv_middle2 = (ImageView) ViewUtls.find(this, R.id.iv_middle2);
		ImageView iv_middle3 = (ImageView) ViewUtls.find(this, R.id.iv_middle3);
		ImageView iv_middle4 = (ImageView) ViewUtls.find(this, R.id.iv_middle4);
		ImageView iv_middle5 = (ImageView) ViewUtls.find(this, R.id.iv_middle5);
		ImageView iv_middle6 = (ImageView) ViewUtls.find(this, R.id.iv_middle6);
		ImageView iv_middle7 = (ImageView) ViewUtls.find(this, R.id.iv_middle7);
		ImageView iv_middle8 = (ImageView) ViewUtls.find(this, R.id.iv_middle8);
		((ImageView) ViewUtls.find(this, R.id.iv_see)).setOnClickListener(this);

		// The third argument is the image's height as a fraction of screen width, so each picture
		// keeps its aspect ratio on any device.
		setBackground(iv_top, R.mipmap.bzhh_01, 0.770f);
		setBackground(iv_top2, R.mipmap.bzhh_bbbb, 0.830f);
		setBackground(iv_middle, "http://img.selnovio.com/Images/App/AndoidTraditional/Hehun/bzhh_04.png", 0.740f);
		setBackground(iv_middle2, "http://img.selnovio.com/Images/App/AndoidTraditional/Hehun/bzhh_05.png", 1.310f);
		setBackground(iv_middle3, "http://img.selnovio.com/Images/App/AndoidTraditional/Hehun/bzhh_06.png", 1.240f);
		setBackground(iv_middle4, "http://img.selnovio.com/Images/App/AndoidTraditional/Hehun/bzhh_07.png", 1.090f);
		setBackground(iv_middle5, "http://img.selnovio.com/Images/App/AndoidTraditional/Hehun/bzhh_08.png", 1.260f);
		setBackground(iv_middle6, "http://img.selnovio.com/Images/App/AndoidTraditional/Hehun/bzhh_09.png", 1.050f);
		setBackground(iv_middle7, "http://img.selnovio.com/Images/App/AndoidTraditional/Hehun/bzhh_10.png", 0.840f);
		setBackground(iv_middle8, "http://img.selnovio.com/Images/App/AndoidTraditional/Hehun/bzhh_11.png", 0.840f);

		ed_boy = (EditText) ViewUtls.find(this, R.id.ed_boy);
		ed_girl = (EditText) ViewUtls.find(this, R.id.ed_girl);
		tv_boy_bazi = (TextView) ViewUtls.find(this, R.id.tv_boy_bazi);
		tv_girl_bazi = (TextView) ViewUtls.find(this, R.id.tv_girl_bazi);
		tv_boy_bazi.setOnClickListener(this);
		tv_girl_bazi.setOnClickListener(this);

		final ImageView ivBottom = (ImageView) ViewUtls.find(this, R.id.iv_bottom);
		setBackground(ivBottom, R.mipmap.bzhh_anhp, 0.130f);

		scroll_view = (MyScrollView3) ViewUtls.find(this, R.id.scroll_view);
		// Hides the floating bottom button while the user scrolls down and shows it again when
		// scrolling up, at the top, or at the bottom.
		scroll_view.setScrollViewListener(new MyScrollView3.ScrollViewListener() {

			@Override
			public void onScrollChanged(MyScrollView3 scrollView, int x, int y, int oldx, int oldy) {
				// Only moves of more than 50 px since the last decision count. From scrollOldY 0,
				// oldy 60 hides the button and stores 60; a later oldy of 5 gives -55, which is
				// below -50, so the button shows again.
				if (oldy - scrollOldY > 50) {
					scrollOldY = oldy;
					if (ivBottom.getVisibility() == View.VISIBLE && !isViewGONE) {
						isViewGONE = true;
						AnimationUtils.HideBottonAnimation(ivBottom);
					}
				} else if (oldy - scrollOldY < -50 || y == 0) {
					scrollOldY = oldy;
					if (ivBottom.getVisibility() == View.GONE) {
						isViewGONE = false;
						AnimationUtils.showViewAnimation(ivBottom);
					}
				}
			}

			@Override
			public void onScrollBotton(boolean isBotton) {
				if (isBotton) {
					if (ivBottom.getVisibility() == View.GONE) {
						isViewGONE = false;
						AnimationUtils.showViewAnimation(ivBottom);
					}
				}

			}
		});
		setInfo();
	}

	/**
	 * A record has nine pipe-separated fields: name, sex, calendar type, year, month, day, hour
	 * index, one more field, and a leap flag. The tag stored on a TextView is fields 2 to 8 of
	 * that record.
	 */
	private void setInfo() {
		Intent info = getIntent();
		String userInfo = info.getStringExtra("nameInfo");
		if (userInfo != null) {

			// The record must have at least nine fields and numeric year, month, day and hour, or
			// indexing and parseInt throw here.
			String[] userInfos = userInfo.split("\\|");
			String disName = userInfos[0].toString();
			String sex = userInfos[1].toString();

			// Shown text is calendar, year, month and day, each followed by its unit string, then
			// the hour name looked up from dizhis.
			String todayDate = userInfos[2] + userInfos[3] + getString(R.string.year) + userInfos[4] + getString(R.string.month1) + userInfos[5] + getString(R.string.day) + dizhis[Integer.parseInt(userInfos[6])]
					+ getString(R.string.time);
			if (sex.equals(getString(R.string.male1))) { // 区分男女
				ed_boy.setText(disName);
				tv_boy_bazi.setText(todayDate);
				// The person given in the extra fills their own side. The other side gets the
				// current time, in both display form and server form, as a placeholder.
				String tv_tag = userInfos[2] + "|" + userInfos[3] + "|" + userInfos[4] + "|" + userInfos[5] + "|" + userInfos[6] + "|" + userInfos[7] + "|" + userInfos[8];
				tv_boy_bazi.setTag(tv_tag);
				setBoyBean(userInfos);
				String nowTime = MyDate.getStringNowNianYueRiShi(this);
				tv_girl_bazi.setText(nowTime);
				String today = MyDate.getTimeForServer(this);
				tv_girl_bazi.setTag(today);
				
			} else {
				ed_girl.setText(disName);
				tv_girl_bazi.setText(todayDate);
				String tv_tag = userInfos[2] + "|" + userInfos[3] + "|" + userInfos[4] + "|" + userInfos[5] + "|" + userInfos[6] + "|" + userInfos[7] + "|" + userInfos[8];
				tv_girl_bazi.setTag(tv_tag);
				setGirlBean(userInfos);
				String nowTime = MyDate.getStringNowNianYueRiShi(this);
				tv_boy_bazi.setText(nowTime);
				String today = MyDate.getTimeForServer(this);
				tv_boy_bazi.setTag(today);
			}
		} else {
			// No intent extra, so a pair saved by an earlier start() is preferred over the login
			// data.
			String nameInfo = mHehunInformation.getString("boyName", null);
			if (nameInfo == null || nameInfo.trim() == "") {

				SharedPreferences mydata = this.getSharedPreferences("userInformation", MODE_PRIVATE);
				mydata.getString("userInfo", "小易|男|公歷|1990|10|21|12|0|否");
				SharedPreferences data = this.getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
				// Falls back to the login-stored record, or to the hard-coded default record when
				// none is stored.
				String userString = data.getString("Userstring", "小易|男|公歷|1990|10|21|12|0|否");
				String[] userInfos = userString.split("\\|");
				String disName = userInfos[0].toString();
				String sex = userInfos[1].toString();
				String todayDate = userInfos[2] + userInfos[3] + getString(R.string.year) + userInfos[4] + getString(R.string.month1) + userInfos[5] + getString(R.string.day) + dizhis[Integer.parseInt(userInfos[6])]
						+ getString(R.string.time);
				String tv_tag = userInfos[2] + "|" + userInfos[3] + "|" + userInfos[4] + "|" + userInfos[5] + "|" + userInfos[6] + "|" + userInfos[7] + "|" + userInfos[8];
				String nowTime = MyDate.getStringNowNianYueRiShi(this);
				String today = MyDate.getTimeForServer(this);
				if (sex.equals(getString(R.string.male1))) {
					// If the stored name equals the hehun_result_text2 string, the name box is
					// left empty and the user must type a name.
					if (!disName.equals(getString(R.string.hehun_result_text2)))
						ed_boy.setText(disName);
					tv_boy_bazi.setText(todayDate);
					tv_girl_bazi.setText(nowTime);
					tv_boy_bazi.setTag(tv_tag);
					tv_girl_bazi.setTag(today);
					setBoyBean(userInfos);

				} else {
					if (!disName.equals(getString(R.string.hehun_result_text2)))
						ed_girl.setText(disName);
					tv_girl_bazi.setText(todayDate);
					tv_boy_bazi.setText(nowTime);
					tv_girl_bazi.setTag(tv_tag);
					tv_boy_bazi.setTag(today);
					setGirlBean(userInfos);
				}
			} else {

				// Restores both sides from the prefs written by start(). The saved bazi strings
				// are in tag format, so the indices are shifted by two compared with a full
				// record: year is [1] and the leap flag is [6].
				String disName = nameInfo;
				String girlInfo = mHehunInformation.getString("girlName", null);
				String girlBazi = mHehunInformation.getString("girlBazi", null);
				String boyBazi = mHehunInformation.getString("boyBazi", null);
				String[] girlBazis = girlBazi.split("\\|");
				String[] boyBazis = boyBazi.split("\\|");
				String girlTime = girlBazis[0] + girlBazis[1] + getString(R.string.year) + girlBazis[2] + getString(R.string.month1) + girlBazis[3] + getString(R.string.day) + dizhis[Integer.parseInt(girlBazis[4])]
						+ getString(R.string.time);
				String fristTv_tag = girlBazis[0] + "|" + girlBazis[1] + "|" + girlBazis[2] + "|" + girlBazis[3] + "|" + girlBazis[4] + "|" + girlBazis[5] + "|" + girlBazis[6];

				String boyTime = boyBazis[0] + boyBazis[1] + getString(R.string.year) + boyBazis[2] + getString(R.string.month1) + boyBazis[3] + getString(R.string.day) + dizhis[Integer.parseInt(boyBazis[4])]
						+ getString(R.string.time);
				String secondTv_tag = boyBazis[0] + "|" + boyBazis[1] + "|" + boyBazis[2] + "|" + boyBazis[3] + "|" + boyBazis[4] + "|" + boyBazis[5] + "|" + boyBazis[6];

				ed_boy.setText(disName);
				tv_boy_bazi.setText(boyTime);
				tv_boy_bazi.setTag(secondTv_tag);

				ed_girl.setText(girlInfo);
				tv_girl_bazi.setText(girlTime);
				tv_girl_bazi.setTag(fristTv_tag);

				if (boyBean == null)
					boyBean = new UsingBean(this);
				boyBean.setSex(getString(R.string.male1));
				boyBean.setYear(Integer.parseInt(boyBazis[1]));
				boyBean.setMonth(Integer.parseInt(boyBazis[2]));
				boyBean.setDay(Integer.parseInt(boyBazis[3]));
				boyBean.setHour(Integer.parseInt(boyBazis[4]));
				// Leap is true unless the stored flag equals the R.string.cancel text.
				boyBean.setLeap(!getString(R.string.cancel).equals(boyBazis[6]));
				boyBean.setCal(boyBazis[0]);

				if (girlBean == null)
					girlBean = new UsingBean(this);
				girlBean.setSex(getString(R.string.Female1));
				girlBean.setYear(Integer.parseInt(girlBazis[1]));
				girlBean.setMonth(Integer.parseInt(girlBazis[2]));
				girlBean.setDay(Integer.parseInt(girlBazis[3]));
				girlBean.setHour(Integer.parseInt(girlBazis[4]));
				girlBean.setLeap(!getString(R.string.cancel).equals(girlBazis[6]));
				girlBean.setCal(girlBazis[0]);

			}
		}

	}

	/**
	 * Expects a full nine-field record: indices 3 to 6 become the numeric date and hour index,
	 * index 2 is the calendar type, and index 8 is the leap flag.
	 */
	private void setGirlBean(String[] userInfos) {
		if (girlBean == null)
			girlBean = new UsingBean(NewBaziHenhunHome.this);
		girlBean.setSex(getString(R.string.Female1));
		girlBean.setYear(Integer.parseInt(userInfos[3]));
		girlBean.setMonth(Integer.parseInt(userInfos[4]));
		girlBean.setDay(Integer.parseInt(userInfos[5]));
		girlBean.setHour(Integer.parseInt(userInfos[6]));
		girlBean.setLeap(!getString(R.string.cancel).equals(userInfos[8]));
		girlBean.setCal(userInfos[2]);

	}

	private void setBoyBean(String[] userInfos) {
		if (boyBean == null)
			boyBean = new UsingBean(NewBaziHenhunHome.this);
		boyBean.setSex(getString(R.string.male1));
		boyBean.setYear(Integer.parseInt(userInfos[3]));
		boyBean.setMonth(Integer.parseInt(userInfos[4]));
		boyBean.setDay(Integer.parseInt(userInfos[5]));
		boyBean.setHour(Integer.parseInt(userInfos[6]));
		boyBean.setLeap(!getString(R.string.cancel).equals(userInfos[8]));
		boyBean.setCal(userInfos[2]);
	}

	private void setBackground(ImageView iv_intro, int rid, float bl) {
		int screenW = UnitConverterUtils.getDeviceWidth(this);
		ViewGroup.LayoutParams params1 = iv_intro.getLayoutParams();
		params1.width = screenW;
		params1.height = (int) (screenW * bl);
		iv_intro.setLayoutParams(params1);
		ImageLoader.getInstance().displayImage("drawable://" + rid, iv_intro, iconOptions);
	}

	private void setBackground(ImageView iv_intro, String imgUrl, float bl) {
		int screenW = UnitConverterUtils.getDeviceWidth(this);
		ViewGroup.LayoutParams params1 = iv_intro.getLayoutParams();
		params1.width = screenW;
		params1.height = (int) (screenW * bl);
		iv_intro.setLayoutParams(params1);
		ImageLoader.getInstance().displayImage(imgUrl, iv_intro, options);
	}

	/**
	 * The bottom button and iv_see both run the same submit path.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_return01:
			onBackPressed();
			break;
		case R.id.iv_bottom:
		case R.id.iv_see:
			start();
			break;
		case R.id.tv_boy_bazi:
			isClickBoy = true;
			// Passes the current bean, which may still be null if no prefill set it, together with
			// the TextView the dialog works on.
			caDialog.initView(this, tv_boy_bazi, boyBean, false);
			break;
		case R.id.tv_girl_bazi:
			isClickBoy = false;
			caDialog.initView(this, tv_girl_bazi, girlBean, false);
			break;
		case R.id.tv_history:
			// Opens the order list with type 4 only for a logged-in user; otherwise the login
			// chooser is shown.
			if (UserUtils.isLanded(this)) {
				Intent intent = new Intent();
				intent.setClass(this, OrderActivity.class);
				intent.putExtra("type", 4);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			} else {
				UserUtils.startChooseLanding(this);
			}
			break;
		}
	}

	/**
	 * Validates both names, saves the pair for the next visit, records it through CacheDBManage,
	 * and opens the result screen.
	 */
	void start() {
		MobclickAgent.onEvent(this, "BzhhInput_mesuare");

		String boyName = ed_boy.getText().toString();
		String girlName = ed_girl.getText().toString();
		if (boyName.trim().equals("")) {
			ToastUtil.showShortToast(getString(R.string.man_input_tip));
			// Scrolls back near the top, where the name fields are, so the user sees which input
			// is empty.
			scroll_view.scrollTo(0, UnitConverterUtils.dip2px(this, 30));
			return;
		}
		if (girlName.trim().equals("")) {
			ToastUtil.showShortToast(getString(R.string.girl_input_tip));
			scroll_view.scrollTo(0, UnitConverterUtils.dip2px(this, 30));
			return;
		}
		// Saved synchronously with commit(), so setInfo can restore the pair on the next visit.
		// The tags must already be set, or toString() on a null tag throws.
		SharedPreferences.Editor mEdit = mHehunInformation.edit();
		mEdit.putString("boyName", boyName);
		mEdit.putString("girlName", girlName);
		mEdit.putString("boyBazi", tv_boy_bazi.getTag().toString());
		mEdit.putString("girlBazi", tv_girl_bazi.getTag().toString());
		mEdit.commit();
		// Builds each side as name|sex|tag, which is the same nine-field record layout that
		// setInfo parses. The two records are joined with "#".
		String nowNameInfo = boyName + "|" + getString(R.string.male1) + "|" + tv_boy_bazi.getTag().toString();

		String otherNameInfo = girlName + "|" + getString(R.string.Female1) + "|" + tv_girl_bazi.getTag().toString();
		CacheDBManage dbManage = new CacheDBManage(this);
		dbManage.queryHeHunUserinfo(nowNameInfo + "#" + otherNameInfo);
		dbManage.closeDb();

		Intent intent = new Intent(this, NewBaziHehunExample.class);
		intent.putExtra("nameInfo", nowNameInfo + "#" + otherNameInfo);
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
	}


	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("合婚-首页");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("合婚-首页");
		MobclickAgent.onPause(this);
	}

	/**
	 * Stores the bean chosen in the dialog on the side picked by isClickBoy; the returned bean
	 * replaces the earlier one.
	 */
	@Override
	public void getTimeStr(UsingBean bean) {
		if (isClickBoy) {
			if (boyBean == null)
				boyBean = new UsingBean(this);
			boyBean = bean;
		} else {
			if (girlBean == null)
				girlBean = new UsingBean(this);
			girlBean = bean;
		}
	}

	/**
	 * Cancelling the dialog leaves both beans and tags unchanged.
	 */
	@Override
	public void canel() {
	}

}
