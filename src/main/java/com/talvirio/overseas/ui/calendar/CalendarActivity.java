/*
 * Shows a month-paged calendar in a ViewPager, with the diary text and three mood icons for the
 * selected date below it. Each page index stands for one month, counted from
 * LunarCalendar.getMinYear(). Work is routed through myHandler. Message 1 builds the pager. A
 * settled page posts message 6, which updates the title, the pager height and the selected date,
 * then reloads that day's HuangLiBean. The date dialog posts 4 or 5, and a mood tap runs a
 * pool-thread request whose answer comes back as message 7. The selected date, diaryDate, diaryId
 * and the diary and mood views are static, so the static setSelectContent and setMoodIcon can
 * update them without an instance.
 */
package com.talvirio.overseas.ui.calendar;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.CalendarPagerAdapter;
import com.talvirio.overseas.ben.HuangLiBean;
import com.talvirio.overseas.ben.MyDate;
import com.talvirio.overseas.common.CalendarDealer;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.LunarCalendar;
import com.talvirio.overseas.common.zejiDataUtil;
import com.talvirio.overseas.db.HuangLiDBManage;
import com.talvirio.overseas.ui.huangli.Travels;
import com.talvirio.overseas.utils.TimeUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.ThreadPoolManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 日历界面
 */
public class CalendarActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Page index n is month (n % 12) + 1 of year getMinYear() + n / 12; getTodayMonthIndex
	 * computes the reverse.
	 */
	private ViewPager mPager;// 页卡内容

	private FrameLayout flContent;
	/**
	 * onCreate overwrites these with the current date before any page is built; setPageSelected,
	 * setDay, returnToDay and setSelectContent keep them in step with the visible page.
	 */
	public static int selectYear = 2018; //选择的年
	public static int selectMonth = 1;  //选择的月
	public static int selectDay = 1; //选择的日
	public static zejiDataUtil util; // 数据存储器

	private TextView all_but;
	/**
	 * Day of month used with selectYear and selectMonth in setContent to look up the initial
	 * diaryId.
	 */
	public static int toDay = 1; // 今天的日期
	/**
	 * Page index that onPageSelected treats as home, hiding return_today there; setDay also stores
	 * the picked month's index here.
	 */
	private int toDayIndex; // 今天的下标
	private int onPosition; // 当前选中的下标
	/**
	 * When false, the next setPageSelected skips pushing selectDay into the page fragment and
	 * resets this to true.
	 */
	private boolean isUpDay = true; // 页面改变，是否刷新选中日期

	private ImageView edit_diary; // 写日记
	/**
	 * Static so setSelectContent and setMoodIcon can update the view without an activity instance.
	 */
	private static ImageView return_today;// 返回今天
	private static ImageView rj_mood1;// 心情1
	private static ImageView rj_mood2;// 心情2
	private static ImageView rj_mood3;// 心情3
	private static TextView today_diary;// 日记

	private LinearLayout my_scrollview; // 焦点

	private TextView mani_title_name;
	private CalendarPagerAdapter mPagerAdapter;
	/**
	 * Labels indexed by mood - 1 for the toast shown after a successful mood upload.
	 */
	private String[] moods;
	/**
	 * Most recent mood request, kept so onDestroy can cancel it in the pool.
	 */
	private DiaryMoodAddRun run;
	private NumberPicker yearNP;
	private NumberPicker monthNP;
	private String[] years;
	private static String[] months;

	/**
	 * Date of the shown diary, zero-padded by setSelectContent, e.g. 2024-03-07; sent with mood
	 * uploads and passed to DiaryActivity.
	 */
	private static String diaryDate; // 日记时间
	private static int diaryId;// 日记ID
	/**
	 * Month being chosen in the picker dialog; filled only by the picker scroll listeners and
	 * consumed and cleared by message 4.
	 */
	private MyDate myDate = null; // 选择的时间
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calendar);
		MobclickAgent.onEvent(CalendarActivity.this, "CalendarActivity");
		setTitleVisibility(View.GONE);
		moods=getResources().getStringArray(R.array.calendar_arry);
		Calendar cal = Calendar.getInstance();
		// The selected date must be set before setViewInfo, because the setContent it posts
		// derives the first page from selectYear and selectMonth.
		selectYear = cal.get(Calendar.YEAR);
		selectMonth = (cal.get(Calendar.MONTH) + 1);
		selectDay = cal.get(Calendar.DAY_OF_MONTH);
		toDay = cal.get(Calendar.DAY_OF_MONTH);
		util = new zejiDataUtil();
		setViewInfo();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("CalendarActivity");
		MobclickAgent.onResume(this);
		// A set Constant.upDiary flag is cleared and the pager is rebuilt through message 1, with
		// the progress view shown until setContent hides it.
		if (Constant.upDiary) {
			Constant.upDiary = false;
			setProgressVisibility(View.VISIBLE);
			myHandler.sendEmptyMessageDelayed(1, 40);
		}
	}

	/**
	 * Codes: 1 builds the pager, 4 applies the picked month, 5 returns to today, 6 handles a
	 * settled page, 7 handles the mood response. Runs on the thread that created the activity, so
	 * the pool thread's result is processed with view access here.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				setContent();
				break;
			case 4: // 设置日期选择的数据
				// myDate stays null when neither picker was scrolled, and then the shown month is
				// left unchanged.
				if (myDate != null) {
					setDay(myDate);
					myDate = null;
				}
				break;
			case 5: // 回到今天
				returnToDay();
				break;
			case 6: // 设置显示月
				int position = msg.arg1;
				setPageSelected(position);
				break;
			case 7: // 心情
				String result = msg.getData().getString("result");
				int mood = msg.arg1;
				parseData(result, mood);
				break;
			}
		}
	};

	/**
	 * Binds the views and click handlers, then posts message 1 instead of calling setContent
	 * directly.
	 */
	private void setViewInfo() {
		my_scrollview = (LinearLayout) findViewById(R.id.my_scrollview);
		ImageView activity_return = (ImageView) findViewById(R.id.activity_return);
		all_but = (TextView) ViewUtls.find(this, R.id.all_but);
		rj_mood1 = (ImageView) ViewUtls.find(this, R.id.rj_mood1);
		rj_mood2 = (ImageView) ViewUtls.find(this, R.id.rj_mood2);
		rj_mood3 = (ImageView) ViewUtls.find(this, R.id.rj_mood3);
		edit_diary = (ImageView) ViewUtls.find(this, R.id.edit_diary);
		today_diary = (TextView) ViewUtls.find(this, R.id.today_diary);
		return_today = (ImageView) findViewById(R.id.return_today);
		mani_title_name = (TextView) findViewById(R.id.mani_title_name);
		mPager = (ViewPager) findViewById(R.id.calendar_pager);
		// 让外层布局获取焦点
		my_scrollview.setFocusable(true);
		my_scrollview.setFocusableInTouchMode(true);
		my_scrollview.requestFocus();
		// 添加点击事件
		activity_return.setOnClickListener(this);
		return_today.setOnClickListener(this);
		mani_title_name.setOnClickListener(this);
		all_but.setOnClickListener(this);
		rj_mood1.setOnClickListener(this);
		rj_mood2.setOnClickListener(this);
		rj_mood3.setOnClickListener(this);
		edit_diary.setOnClickListener(this);
		today_diary.setOnClickListener(this);
		myHandler.sendEmptyMessageDelayed(1, 40);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.activity_return: // 关闭日历
			onBackPressed();
			break;
		case R.id.all_but: // 所有日记
			Intent intent = new Intent(this, DiaryListActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
			break;
		case R.id.mani_title_name: // 选择跳转日期
			// The dialog opens on the month currently shown rather than on today.
			MyDate myDate = new MyDate();
			myDate.year = selectYear;
			myDate.month = selectMonth;
			showDatePickerDialog(myDate);
			break;
		case R.id.return_today: // 返回今天
			MobclickAgent.onEvent(this, "Calendar_today");
			setProgressVisibility(View.VISIBLE);
			myHandler.sendEmptyMessage(5);
			break;
		// Both open DiaryActivity with the diaryId and diaryDate left by the most recent
		// setSelectContent.
		case R.id.edit_diary:
		case R.id.today_diary:
			Intent intent_diary = new Intent(this, DiaryActivity.class);
			intent_diary.putExtra("open_type", 1);
			intent_diary.putExtra("diary_Id", diaryId);
			intent_diary.putExtra("diary_date", diaryDate);
			startActivity(intent_diary);
			overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
			break;
		// Mood values 1 to 3 match the cases of setMoodIcon and the indexes of moods.
		case R.id.rj_mood1:
			DiaryMoodAdd(diaryDate, 1);
			break;
		case R.id.rj_mood2:
			DiaryMoodAdd(diaryDate, 2);
			break;
		case R.id.rj_mood3:
			DiaryMoodAdd(diaryDate, 3);
			break;
		}
	}

	/**********************************************************/

	private void setContent() {
		// diaryId is looked up with an unpadded key, e.g. 2024-3-7, while diaryDate here comes
		// from TimeUtil.getToDate().
		diaryDate = TimeUtil.getToDate();
		HuangLiDBManage manage = new HuangLiDBManage(this);
		diaryId = manage.queryDiaryId(selectYear + "-" + (selectMonth) + "-" + toDay);
		manage.closeDb();
		mPagerAdapter = new CalendarPagerAdapter(getSupportFragmentManager(),myHandler);
		// Keeps up to three pages alive on each side of the current one.
		mPager.setOffscreenPageLimit(3);
		mPager.setAdapter(mPagerAdapter);
		mPager.addOnPageChangeListener(new simplePageChangeListener());
		// For example, if getMinYear() were 1900, March 2024 would give (2024 - 1900) * 12 + 2 =
		// 1490.
		toDayIndex = getTodayMonthIndex(selectYear, selectMonth);
		onPosition = toDayIndex;
		mPager.setCurrentItem(toDayIndex);
		// ^返回今天
		return_today.setVisibility(View.GONE);
		setProgressVisibility(View.GONE);
	}

	/**
	 * 选择日期
	 */
	private void setDay(MyDate myDate) {
		// Day resets to 1; moving the pager fires onPageSelected, whose message 6 runs
		// setPageSelected and loads that first day.
		selectYear = myDate.year;
		selectMonth = myDate.month;
		selectDay = 1;
		toDayIndex = getTodayMonthIndex(selectYear, selectMonth);
		onPosition = toDayIndex;
		mPager.setCurrentItem(toDayIndex);
		setProgressVisibility(View.GONE);
	}

	/**
	 * 返回今天
	 */
	private void returnToDay() {
		// Checked before selectYear and selectMonth are overwritten. If today's month is already
		// shown, setCurrentItem does not change the page and no message 6 follows, so the fragment
		// and the content are refreshed directly below.
		boolean isCurrentMonth=false;
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		if(year==selectYear&&month==selectMonth){
			isCurrentMonth=true;
		}
		selectYear = year;
		selectMonth = month;
		selectDay = day;
		
		toDayIndex = getTodayMonthIndex(year, month);
		onPosition = toDayIndex;
		mPager.setCurrentItem(toDayIndex);
		if (mPager != null) {
			CalendarPagerFragment fragemnt = mPagerAdapter.getFragemnt(toDayIndex);
			if (fragemnt != null) {
				if(isCurrentMonth){
					fragemnt.upData(selectDay);
					// Unpadded key, the same form setPageSelected uses.
					String key = selectYear + "-" + selectMonth + "-" + selectDay;
					HuangLiDBManage manage = new HuangLiDBManage(this);
					HuangLiBean bean = manage.queryHuangLiBean(key);
					manage.closeDb();
					setSelectContent(bean, false, bean.getMood());
				}
			}
		}
		setProgressVisibility(View.GONE);
	}

	/**
	 * 加载选中日期数据
	 */
	public static void setSelectContent(HuangLiBean mHuangLiBean,boolean isFrist,int mood) {
		// Expects getGongli() as year-month-day digits separated by hyphens; Integer.parseInt
		// throws on any other part.
		String[] kong = mHuangLiBean.getGongli().split("\\-");
		int Year = Integer.parseInt(kong[0]);
		int Month = Integer.parseInt(kong[1]);
		int Day = Integer.parseInt(kong[2]);

		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		// The icon hides only when the loaded record is for the real current date, whichever page
		// is shown.
		if (year == Year && month == Month && day == Day) {
			return_today.setVisibility(View.GONE);
		} else {
			return_today.setVisibility(View.VISIBLE);
		}
		if (isFrist) {
			selectDay = Day;
			if (selectYear == Year && selectMonth == Month) {
				selectDay = Day;
			}
		}
		today_diary.setText(mHuangLiBean.getDiaryText()); // 日记
		diaryId = mHuangLiBean.getDiaryId(); // 日记ID
		// Pads month and day to two digits, e.g. 2024, 3 and 7 become 2024-03-07.
		String date="";
		if(Month<10){
			date = Year + "-" +("0"+ Month) + "-";
		}else{
			date = Year + "-" + Month + "-";
		}
		
		if(Day<10){
			date+=  ("0"+ Day);
		}else{
			date+=  Day ;
		}
		diaryDate = date; // 日记时间
		// Icons follow the mood argument, which callers take from the same bean.
		setMoodIcon(mood);

	}
	
	/**
	 * Mood 0 shows all three icons unselected; 1, 2 or 3 swaps only that icon to its highlighted
	 * image. Any other value leaves the icons as they were.
	 */
	static private void setMoodIcon(int mood){
		switch (mood) {
		case 0: // 未记录
			rj_mood1.setBackgroundResource(R.mipmap.rj_mood1);
			rj_mood2.setBackgroundResource(R.mipmap.rj_mood3);
			rj_mood3.setBackgroundResource(R.mipmap.rj_mood5);
			break;
		case 1: // 心情好
			rj_mood1.setBackgroundResource(R.mipmap.rj_mood2);
			rj_mood2.setBackgroundResource(R.mipmap.rj_mood3);
			rj_mood3.setBackgroundResource(R.mipmap.rj_mood5);
			break;
		case 2: // 心情一般
			rj_mood1.setBackgroundResource(R.mipmap.rj_mood1);
			rj_mood2.setBackgroundResource(R.mipmap.rj_mood4);
			rj_mood3.setBackgroundResource(R.mipmap.rj_mood5);
			break;
		case 3: // 心情差
			rj_mood1.setBackgroundResource(R.mipmap.rj_mood1);
			rj_mood2.setBackgroundResource(R.mipmap.rj_mood3);
			rj_mood3.setBackgroundResource(R.mipmap.rj_mood6);
			break;
		}
	}

	/**
	 * 页面切换处理事件
	 */
	public class simplePageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageSelected(int position) {
			// Only the home page hides the return icon; every other month shows it.
			if (toDayIndex == position) { // 是今天所在的页面
				return_today.setVisibility(View.GONE);
			} else {
				return_today.setVisibility(View.VISIBLE);
			}
			// Each selection posts its own message 6, carrying the page index, 200 ms later.
			Message msg = myHandler.obtainMessage();
			msg.what = 6;
			msg.arg1 = position;
			myHandler.sendMessageDelayed(msg, 200);
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}
	}

	/**
	 * 更新选中月
	 */
	protected void setPageSelected(int position) {
		StringBuilder sb = new StringBuilder();
		// Splits the index back into year and month, e.g. position 14 gives getMinYear() + 1 and
		// month 3; the title pads the month to two digits, as in 03.
		int year = LunarCalendar.getMinYear() + (position) / 12;
		sb.append(year);
		sb.append(getString(R.string.year));
		int month = (position) % 12 + 1;
		if(month<10){
			sb.append('0');
		}
		sb.append(month);
		sb.append(getString(R.string.month1));
		mani_title_name.setText(sb);
		setviewPagerHeight(position);
		selectYear = year;
		selectMonth = month;
		Calendar curCal = Calendar.getInstance();
		curCal.get(Calendar.YEAR);
		curCal.get(Calendar.MONTH);
		if (isUpDay) {
			// Clamps the day to the new month's length, e.g. day 31 moving to February 2023
			// becomes 28.
			int days = CalendarDealer.getDaysInMonth(selectYear, selectMonth);
			if (selectDay > days) { // 选中天数大于当前月天数时，选择当前月可选最后一天。
				selectDay = days;
			}
			if (mPager != null) {
				CalendarPagerFragment fragemnt = mPagerAdapter.getFragemnt(position);
				if (fragemnt != null) {
					fragemnt.upData(selectDay);
				}
			}
		} else {
			isUpDay = true;
		}
		onPosition = position;
		// 加载数据
		String date = selectYear + "-" + selectMonth + "-" + selectDay;
		HuangLiDBManage manage = new HuangLiDBManage(this);
		HuangLiBean bean = manage.queryHuangLiBean(date);
		manage.closeDb();
		setSelectContent(bean, false,bean.getMood());
	}

	/**
	 * 设置日历界面高度
	 */
	private void  setviewPagerHeight(int mMonthIndex){
		if(mPager!=null){
			// Height is 65 dp per row times the row count from Constant.getCalendarPageSize, e.g.
			// 6 rows give 390 dp in pixels.
			int itemHegiht = UnitConverterUtils.dip2px(this, 65f);
			int itemSize = Constant.getCalendarPageSize(mMonthIndex);
			int pagerHeight = itemHegiht * itemSize;
			ViewGroup.LayoutParams params = mPager.getLayoutParams();
			params.height = pagerHeight;
			mPager.setLayoutParams(params);
		}
	}
	/**
	 * 获取index
	 * 
	 * @param year
	 * @param month
	 * @return
	 */
	private int getTodayMonthIndex(int year, int month) {
		// For example, year getMinYear() + 2 and month 5 give 2 * 12 + 4 = 28.
		int currentMonthIndex = (year - LunarCalendar.getMinYear()) * 12 + (month - 1);
		return currentMonthIndex;
	}

	/**
	 * 日期选择器
	 * 
	 * @param date
	 */
	private void showDatePickerDialog(MyDate date) {
		// A null date falls back to the current year and month.
		int mYear = 0;
		int mMonth = 0;
		if (date != null) {
			mYear = date.year;
			mMonth = date.month;
		} else {
			Calendar cal = Calendar.getInstance();
			mYear = cal.get(Calendar.YEAR);
			mMonth = (cal.get(Calendar.MONTH) + 1);
		}
		View view = LayoutInflater.from(CalendarActivity.this).inflate(R.layout.calendar_datepicker, null);
		final Dialog dialog = new Dialog(this, R.style.car_order_dialog);
		dialog.setCanceledOnTouchOutside(true);
		Button sure = (Button) view.findViewById(R.id.datepicker_but01);
		Button cancle = (Button) view.findViewById(R.id.datepicker_but02);
		sure.setOnClickListener(new View.OnClickListener() { // 回到今天
					@Override
					public void onClick(View v) {
						setProgressVisibility(View.VISIBLE);
						myHandler.sendEmptyMessage(5);
						dialog.dismiss();
					}
				});

		cancle.setOnClickListener(new View.OnClickListener() { // 指定日期
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						setProgressVisibility(View.VISIBLE);
						myHandler.sendEmptyMessage(4);
					}
				});

		yearNP = (NumberPicker) view.findViewById(R.id.year_pick);
		yearNP.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		monthNP = (NumberPicker) view.findViewById(R.id.month_pick);
		monthNP.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

		Travels travels = new Travels(this);
		years = travels.getYearArray(this);
		// The year's picker index is its offset from 1970, so the first entry of years must be
		// 1970 for the initial selection to match.
		int Year = mYear - 1970;
		yearNP.setDisplayedValues(years);
		yearNP.setMinValue(0);
		yearNP.setMaxValue(years.length - 1);
		yearNP.setValue(Year);
		yearNP.setOnScrollListener(new NumberPicker.OnScrollListener() {

			@Override
			public void onScrollStateChange(NumberPicker view, int scrollState) {
				// State 0 is SCROLL_STATE_IDLE, so the choice is read only once scrolling stops.
				if (scrollState == 0) {
					int index = yearNP.getValue();
					String year = years[index]; // 选择的年
					// Drops the label's last character and parses the rest as the year.
					String sub_year = year.substring(0, year.length() - 1);
					int iYear = Integer.parseInt(sub_year);
					// 日期转换
					months = new Travels(CalendarActivity.this).getMonth(0, iYear);
					monthNP.setDisplayedValues(months);
					monthNP.setMinValue(0);
					monthNP.setMaxValue(11);
					if (myDate == null) {
						myDate = new MyDate();
					}
					int month = monthNP.getValue() + 1;
					myDate.year = iYear;
					myDate.month = month;
				}
			}
		});

		// Default labels before any year scroll: the month number followed by the month1 string,
		// for 1 to 12.
		months = new String[12];
		for (int i = 0; i < 12; i++) {
			months[i] = Integer.toString(i + 1) + getString(R.string.month1);
		}
		monthNP.setDisplayedValues(months);
		monthNP.setMinValue(0);
		monthNP.setMaxValue(11);
		monthNP.setValue(mMonth - 1);
		monthNP.setFormatter(new NumberPicker.Formatter() {
					@Override
					public String format(int value) {
						return String.valueOf(value);
					}
				});
		monthNP.setOnScrollListener(new NumberPicker.OnScrollListener() {

			@Override
			public void onScrollStateChange(NumberPicker view, int scrollState) {
				if (scrollState == 0) {
					// Reads the year from the year picker as well, so myDate always pairs both
					// current picker values.
					int index = yearNP.getValue();
					String year = years[index]; // 选择的年
					String sub_year = year.substring(0, year.length() - 1);
					int iYear = Integer.parseInt(sub_year);
					int month = monthNP.getValue() + 1;
					if (myDate == null) {
						myDate = new MyDate();
					}
					myDate.year = iYear;
					myDate.month = month;
				}
			}
		});
		dialog.setContentView(view);
		dialog.show();
	}


	/*********************************************** 发表心情日记 ***********************************************/

	class DiaryMoodAddRun implements Runnable {
		/**
		 * Runs on a pool thread and only posts the raw response, which may be null, as message 7
		 * with the mood in arg1; parsing happens on the handler's thread.
		 */
		List<NameValuePair> params;
		int mood;

		DiaryMoodAddRun(List<NameValuePair> params, int mood) {
			this.params = params;
			this.mood = mood;
		}

		@Override
		public void run() {
			String result = SharedWebServerData.GetIosWebData("DiaryMoodAdd", params);
			Message msg = new Message();
			Bundle data = new Bundle();
			data.putString("result", result);
			msg.setData(data);
			msg.what = 7;
			msg.arg1 = mood;
			myHandler.sendMessage(msg);
		}
	}

	private void DiaryMoodAdd(String diaryDate, int mood) {
		// Without a connection only a toast is shown; otherwise the progress view stays up until
		// parseData hides it.
		if (CheckNet.isNetworkConnected(this)) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("mood", mood + ""));
			params.add(new BasicNameValuePair("diaryDate", diaryDate));
			params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
			params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(this)));
			params.add(new BasicNameValuePair("fr", SharedWebServerData.getFRName(this)));
			params.add(new BasicNameValuePair("source", "1"));
			params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
			setProgressVisibility(View.VISIBLE);
			run = new DiaryMoodAddRun(params, mood);
			ThreadPoolManager.getsInstance().execute(run);
		} else {
			Toast.makeText(this, getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * A null response only hides the progress view.
	 */
	private void parseData(String result, int mood) {
		if (result == null) {
			setProgressVisibility(View.GONE);
			return;
		}
		try {
			// The response is converted to JSON first; Status 1 counts as success.
			String conversionResult = SharedWebServerData.splitXMLToJSon(result);
			System.out.print("心情: " + conversionResult);
			JSONObject json = new JSONObject(conversionResult);
			int Status = json.optInt("Status");
			if (Status == 1) {
				setMoodIcon(mood);
				// Mood 1 to 3 selects moods[0] to moods[2].
				Toast.makeText(this, moods[mood-1], Toast.LENGTH_SHORT).show();
				HuangLiDBManage manage = new HuangLiDBManage(this);
				// The local record is updated only after the server reports success, keyed by
				// TimeUtil.getRiQi of the current diaryDate.
				manage.upMood(TimeUtil.getRiQi(CalendarActivity.diaryDate), mood);
				manage.closeDb();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on success, on a non-success status and on a parse exception alike, so the
			// progress view always hides.
			setProgressVisibility(View.GONE);
		}
	}

	/*************************************************************************************************************/

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("CalendarActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the last submitted mood request in the pool, if one was made.
		if (run != null) {
			ThreadPoolManager.getsInstance().cancel(run);
		}
	}

	@Override
	public void onBackPressed() {
		// Plays the right-slide exit animation after the default back handling, then finishes the
		// activity.
		super.onBackPressed();
		overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
		finish();
	}

}
