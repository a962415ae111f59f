/*
 * Lists the days in a calendar table whose yi column contains the fragment's type text. The range
 * starts at the date shown in zeji_day and spans 7, 30, 90 or 365 days, chosen by four tab
 * buttons. The start date comes from the zeji_rili preferences or, when that is absent, from
 * today. A tab click (through setBackGroug) and any change to the date text (through
 * TextChangedList) both rebuild the query and pass it to inittable, which reloads the list and the
 * count. Tapping a row logs analytics events and opens ZeJiDetail for that row's day.
 */
package com.talvirio.overseas.ui.zeji;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.ZeJiListAdapter;
import com.talvirio.overseas.ben.FirebaseEventData;
import com.talvirio.overseas.ben.ZeJiBean;
import com.talvirio.overseas.common.MyDate;
import com.talvirio.overseas.common.ShowCalendarDialog;
import com.talvirio.overseas.db.HuangLiDBManage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZeJiFragment extends Fragment implements OnClickListener{
	private static final String ARG_PARAM1 = "param1";
	private Button zeji_check01,zeji_check02,zeji_check03,zeji_check04;
	/**
	 * Parallel to views: buts[i] is the tab button whose underline is views[i]. Both are filled in
	 * onCreateView in tab order 0–3, matching the index that setBackGroug highlights.
	 */
	private Button[] buts=new Button[4];
	private TextView zeji_day,zeji_type,zeji_number;
	private ListView zeji_listview;
	private View zeji_check_view01,zeji_check_view02,zeji_check_view03,zeji_check_view04;
	private View[] views=new View[4];
	private int checkid=1;
	/**
	 * Length of the query range in days. The default 7 matches tab 0, which is highlighted on
	 * first load, and the value is kept when only the date changes.
	 */
	private int days=7;
	
	private String zeJiType;
	/**
	 * Start date as the year, a two-digit month and a two-digit day joined together; it is
	 * recomputed before every query.
	 */
	private String showdate;
	/**
	 * Result of the latest query; list row positions index into it, so it is replaced together
	 * with the adapter.
	 */
	private List<ZeJiBean> zeJiList;
	private ZeJiListAdapter adapter;
	private static SQLiteDatabase database;
	SharedPreferences shareZiji;
	
	ShowCalendarDialog datepicker;

	/**
	 * Puts the type in the arguments bundle, so it comes back when the system recreates the
	 * fragment; onCreate reads it back.
	 */
	public static final Fragment newInstance(String zeJiType) {
		Fragment fragment = new ZeJiFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, zeJiType);
		fragment.setArguments(args);
		return fragment;
	}

	public ZeJiFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, zeJiType stays null.
		if (getArguments() != null) {
			zeJiType = getArguments().getString(ARG_PARAM1);
		}
		
		// Created once per fragment; onClick reuses it each time the date is tapped.
		datepicker=new ShowCalendarDialog(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.zeji_fragment,null);
		zeji_day=(TextView) view.findViewById(R.id.zeji_day);
		zeji_check01=(Button) view.findViewById(R.id.zeji_check01);
		zeji_check02=(Button) view.findViewById(R.id.zeji_check02);
		zeji_check03=(Button) view.findViewById(R.id.zeji_check03);
		zeji_check04=(Button) view.findViewById(R.id.zeji_check04);
		zeji_check_view01=view.findViewById(R.id.zeji_check_view01);
		zeji_check_view02=view.findViewById(R.id.zeji_check_view02);
		zeji_check_view03=view.findViewById(R.id.zeji_check_view03);
		zeji_check_view04=view.findViewById(R.id.zeji_check_view04);
		buts[0]=zeji_check01;
		buts[1]=zeji_check02;
		buts[2]=zeji_check03;
		buts[3]=zeji_check04;
		views[0]=zeji_check_view01;
		views[1]=zeji_check_view02;
		views[2]=zeji_check_view03;
		views[3]=zeji_check_view04;
		zeji_type=(TextView) view.findViewById(R.id.zeji_type);
		zeji_number=(TextView) view.findViewById(R.id.zeji_number);
		zeji_listview=(ListView) view.findViewById(R.id.zeji_listview);
		// arg2 is the row position and is used directly as an index into zeJiList, which holds
		// because the adapter is built from that same list.
		zeji_listview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				MobclickAgent.onEvent(getActivity(),"zeji_day_click");
				EventBus.getDefault().post(new FirebaseEventData("zeji_day_click","择吉-列表日期点击"));
				Intent intent=new Intent(getActivity(),ZeJiDetail.class);
				intent.putExtra("day",zeJiList.get(arg2).getDay());
				intent.putExtra("zeJiType",zeJiType);
				getActivity().startActivity(intent);
			}
		});
		// The start date is read from key rili; a missing or blank value falls back to today's
		// date from MyDate.
		shareZiji=getActivity().getSharedPreferences("zeji_rili", Context.MODE_PRIVATE);
		String daystr="";
		String str=shareZiji.getString("rili", null);
		System.out.println("--shareZiji: "+str);
		if (str==null||str.trim().equals("")) {
			daystr=MyDate.getTodayNianYueRi();
		}else{
			daystr=str;
		}
		zeji_day.setText(daystr);
		zeji_type.setText(zeJiType);
		zeji_day.setOnClickListener(this);
		zeji_check01.setOnClickListener(this);
		zeji_check02.setOnClickListener(this);
		zeji_check03.setOnClickListener(this);
		zeji_check04.setOnClickListener(this);
		// The watcher is attached only after the initial setText, so that first assignment starts
		// no query; setBackGroug(0) then highlights tab 0 and runs the first query.
		zeji_day.addTextChangedListener(new TextChangedList());
		setBackGroug(0);
		return view;
	}

	@Override
	public void onClick(View v) {
		// The dialog receives zeji_day itself; any change it makes to that text reaches
		// TextChangedList, which re-queries with the current span.
		if (v.getId()==R.id.zeji_day) {
			datepicker.initView(getActivity(), zeji_day, null);
		}else if (v.getId()==R.id.zeji_check01) {
			MobclickAgent.onEvent(getActivity(),"zeji_date_nav");
			EventBus.getDefault().post(new FirebaseEventData("zeji_date_nav","择吉-日期导航"));
			// Each tab sets its span (7, 30, 90 or 365 days) and passes its 0-based index, and
			// setBackGroug re-queries from the same start date with the new span.
			checkid=1;
			days=7;
			setBackGroug(0);
		}else if (v.getId()==R.id.zeji_check02) {
			MobclickAgent.onEvent(getActivity(),"zeji_date_nav");
			EventBus.getDefault().post(new FirebaseEventData("zeji_date_nav","择吉-日期导航"));
			checkid=2;
			days=30;
			setBackGroug(1);
		}else if (v.getId()==R.id.zeji_check03) {
			MobclickAgent.onEvent(getActivity(),"zeji_date_nav");
			EventBus.getDefault().post(new FirebaseEventData("zeji_date_nav","择吉-日期导航"));
			checkid=3;
			days=90;
			setBackGroug(2);
		}else if (v.getId()==R.id.zeji_check04) {
			MobclickAgent.onEvent(getActivity(),"zeji_date_nav");
			EventBus.getDefault().post(new FirebaseEventData("zeji_date_nav","择吉-日期导航"));
			checkid=4;
			days=365;
			setBackGroug(3);
		}
	}
	/**
	 * The checkid parameter is the 0-based tab index and shadows the field. After recolouring the
	 * tabs, the method rebuilds the query from the current date text and days.
	 */
	private void setBackGroug(int checkid){
		for (int i = 0; i <buts.length; i++) {
			if (i==checkid) {
				buts[i].setTextColor(getResources().getColor(R.color.zeji_text01));
				views[i].setBackgroundResource(R.color.zeji_view01);
			}else{
				buts[i].setTextColor(getResources().getColor(R.color.zeji_text02));
				views[i].setBackgroundResource(R.color.zeji_view02);
			}
		}
		String daystr=zeji_day.getText().toString();
		// The text must be hyphen-separated year-month-day with at least three parts. A one-digit
		// month or day gets a leading zero (month 3 becomes 03), so month and day always take two
		// digits in the number compared against riqi.
		String[] riqi=daystr.split("-");
		if (riqi[1].length()==1) {
			riqi[1]="0"+riqi[1];
		}
		if (riqi[2].length()==1) {
			riqi[2]="0"+riqi[2];
		}
		showdate=riqi[0]+riqi[1]+riqi[2];
		// End of the range, computed by MyDate from the padded parts and the span.
		String weekDate=MyDate.getwNianYueRi(riqi,days);
		// Both bounds are inclusive, rows come back in ascending riqi order, and the type may
		// match anywhere inside yi.
		String sql="select riqi,nongli_new from wan_nian_li_new where yi like '%"+zeJiType+"%' "+
		" and riqi>="+showdate+"  and riqi<="+weekDate+" order by riqi asc";
		inittable(sql,showdate);
	}
	/**
	 * Each call opens a new HuangLiDBManage and closes it once the list is read. It then shows the
	 * row count and attaches a new adapter over the new list.
	 */
	private void inittable(String sqlstr,String showdate){
		HuangLiDBManage hmanage=new HuangLiDBManage(getActivity());
		zeJiList=hmanage.queryZeJiBean(sqlstr,showdate);
		hmanage.closeDb();
		zeji_number.setText(""+zeJiList.size());
		adapter=new ZeJiListAdapter(getActivity(), zeJiList);
		zeji_listview.setAdapter(adapter);
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	/**
	 * Repeats setBackGroug's query building without recolouring the tabs, so a new date keeps the
	 * span of the selected tab.
	 */
	class TextChangedList implements TextWatcher{
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			String daystr=zeji_day.getText().toString();
			String[] riqi=daystr.split("-");
			if (riqi[1].length()==1) {
				riqi[1]="0"+riqi[1];
			}
			if (riqi[2].length()==1) {
				riqi[2]="0"+riqi[2];
			}
			showdate=riqi[0]+riqi[1]+riqi[2];
			String weekDate=MyDate.getwNianYueRi(riqi,days);
			String sql="select riqi,nongli_new from wan_nian_li_new where yi like '%"+zeJiType+"%' "+
			" and riqi>="+showdate+"  and riqi<="+weekDate+" order by riqi asc";
			inittable(sql,showdate);
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {}
		@Override
		public void afterTextChanged(Editable s) {}
	}
	
}
