/*
 * Shows the almanac details for one date picked from the category screen, taken from the "day" and
 * "zeJiType" intent extras. onCreate must run dataInfo before ViewInfo, because ViewInfo reads the
 * lookup tables it fills. ViewInfo takes year, month and day from the cleaned date string, reads
 * the yi and ji lists for that date from the local wan_nian_li_new table and lays them out, then
 * uses LunarCalendar to compute the day's cyclical value. That value keys the remaining fields:
 * hour list, clash text, month entry, xingShu and faxingStr.
 */
package com.talvirio.overseas.ui.zeji;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.DateFormatter;
import com.talvirio.overseas.common.LunarCalendar;
import com.talvirio.overseas.common.zejiDataUtil;
import com.talvirio.overseas.db.HuangLiDBManage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class ZeJiDetail extends Activity{
	
	private String day;
	private TextView ziji_detail_gengli; //阳历
	private TextView ziji_detail_lengli;//阴历
	private TextView ziji_detail_jianXing;//建星
	private TextView ziji_detail_xingSu;//二十八星宿
	private TextView ziji_detail_faXing;//发星
	private TextView ziji_detail_chongJi;//冲煞
	private TextView ziji_detail_JiShi;//吉时
	private TextView ziji_detail_yi;//宜
	private TextView ziji_detail_ji;//忌
	private DateFormatter fomatter ; 
	private TextView zeji_detail_title;
	private ImageView ziji_detail_exit;
	private ImageView ziji_detail_share;
	private String lengLiStr;
	private static SQLiteDatabase database;
	private String shareTime;
	String[] shengxiao;
	private String weekStr;
	private String zeJiType;
	/**
	 * Both maps are keyed by the R.array.zhi names: dezhiMasp gives the ziji_jishi text and
	 * ChongMasp the zeji_shen_xiao text.
	 */
	private HashMap<String,String> dezhiMasp=new HashMap<String,String>();
	private HashMap<String, String> ChongMasp=new HashMap<String,String>();
	/**
	 * Row n belongs to the nth R.array.zhi name and column m to lunar month m+1; rows come from
	 * the comma-separated entries of ziji_array1.
	 */
	String[][] data=new String[12][12];
	private int current_year=0;
	private int current_month=0;
	private int current_day=0;
	private String gengLiStr="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ze_ji_detail);
		MobclickAgent.onEvent(ZeJiDetail.this,"OPenMhcs");
		day = this.getIntent().getStringExtra("day");
		zeJiType=this.getIntent().getStringExtra("zeJiType");
		dataInfo();
		// The extra must hold at least three space-separated tokens: the first is the date and the
		// third the weekday.
		String[] detailHuangL=day.split(" ");
		String ok=detailHuangL[0].substring(2).toString();
		weekStr=detailHuangL[2].toString();
		// Swaps the localized year and month markers for "-" and drops the day marker, so
		// "<year><year mark><month><month mark><day><day mark>" becomes "year-month-day", the form
		// split and parsed in ViewInfo.
		gengLiStr=ok.replace(""+getString(R.string.year), "-").replace(""+getString(R.string.month1), "-").replace(""+getString(R.string.day), "");
		fomatter = new DateFormatter(getResources());
		ViewInfo();
	}

	private void dataInfo(){
		shengxiao=this.getResources().getStringArray(R.array.zhi);
		String[] shenXiao=this.getResources().getStringArray(R.array.zeji_shen_xiao);
		String[] ziJi=this.getResources().getStringArray(R.array.ziji_jishi);
		String[] ziJi_data=this.getResources().getStringArray(R.array.ziji_array1);
		// The other three arrays are read by the same index, so each needs at least as many
		// entries as zhi, and each ziji_array1 entry at most 12 fields.
		for (int n = 0; n < shengxiao.length; n++) {
			ChongMasp.put(shengxiao[n], shenXiao[n]);
			dezhiMasp.put(shengxiao[n],ziJi[n]);
			String[] ziJi_DATA=ziJi_data[n].split(",");
			for(int i=0;i<ziJi_DATA.length;i++) 
			{   
				data[n][i]=ziJi_DATA[i]; 
			}
		}
	}
	private void ViewInfo(){
		zeji_detail_title=(TextView)findViewById(R.id.zeji_detail_title);
		
		ziji_detail_gengli = (TextView)findViewById(R.id.ziji_detail_gengli);
		ziji_detail_lengli = (TextView)findViewById(R.id.ziji_detail_lengli);
		ziji_detail_jianXing= (TextView)findViewById(R.id.ziji_detail_jianXing);
		ziji_detail_xingSu = (TextView)findViewById(R.id.ziji_detail_xingSu);
		ziji_detail_faXing = (TextView)findViewById(R.id.ziji_detail_faXing);
		ziji_detail_chongJi = (TextView)findViewById(R.id.ziji_detail_chongJi);
		ziji_detail_JiShi = (TextView)findViewById(R.id.ziji_detail_JiShi);
		ziji_detail_yi = (TextView)findViewById(R.id.ziji_detail_yi);
		ziji_detail_ji = (TextView)findViewById(R.id.ziji_detail_ji);
		ziji_detail_exit = (ImageView)findViewById(R.id.ziji_detail_exit);
		ziji_detail_share= (ImageView)findViewById(R.id.ziji_detail_share);
		zeji_detail_title.setText(zeJiType);
		ziji_detail_gengli.setText(gengLiStr);
		ziji_detail_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		ziji_detail_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		
		// Needs exactly the year-month-day form built in onCreate; a non-numeric part throws
		// NumberFormatException here, outside the try block.
		String[] gengLi=gengLiStr.split("-");
		current_year=Integer.parseInt(gengLi[0].toString());
		current_month=Integer.parseInt(gengLi[1].toString());
		current_day=Integer.parseInt(gengLi[2].toString());
		
		HuangLiDBManage manage = new HuangLiDBManage(ZeJiDetail.this);
		// The date is concatenated straight into the SQL as the digits from combineriqi1; no
		// argument binding is used.
		String querySql="select yi from wan_nian_li_new where riqi="+combineriqi1(current_year,current_month,current_day);
		String yi = manage.queryZiJi(querySql, null);
		manage.closeDb();
		String[] strs = yi.split(" ");
		StringBuffer buffer =new StringBuffer();
		boolean isFist = false;
		// Entries longer than two characters get a line of their own; shorter ones are paired on
		// one line with three spaces between them. isFist means a pair is half filled. For
		// "AB","CD","EFG" the text is "AB   CD\nEFG\n"; for "AB","EFG" it is "AB\nEFG\n".
		for(int w= 0;w<strs.length;w++){
			if(strs[w].length()>2){
				if(isFist){
					buffer.append("\n"+strs[w]+"\n");
				}else{
					buffer.append(strs[w]+"\n");
				}
				isFist=false;
			}else{
				if(!isFist){
					buffer.append(strs[w]);
					isFist=true;
				}else{
					buffer.append("   "+strs[w]+"\n");
					isFist=false;		
				}
			}
		}
		ziji_detail_yi.setText(buffer.toString());
		
		
		HuangLiDBManage manage1 = new HuangLiDBManage(ZeJiDetail.this);
		String querySql1="select ji from wan_nian_li_new where riqi="+combineriqi1(current_year,current_month,current_day);
		String ji = manage1.queryZiJi(querySql1, null);
		manage1.closeDb();
		// Same layout as the yi list above, applied to the ji column.
		String[] strs1 = ji.split(" ");
		StringBuffer buffer1 =new StringBuffer();
		boolean isFist1 = false;
		for(int w= 0;w<strs1.length;w++){
			if(strs1[w].length()>2){
				if(isFist1){
					buffer1.append("\n"+strs1[w]+"\n");
				}else{
					buffer1.append(strs1[w]+"\n");
				}
				isFist1=false;		
			}else{
				if(!isFist1){
					buffer1.append(strs1[w]);
					isFist1=true;
				}else{
					buffer1.append("   "+strs1[w]+"\n");
					isFist1=false;		
				}
			}
		}
		ziji_detail_ji.setText(buffer1.toString());
		
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		// A failure at any step below is printed, and the fields not yet set stay empty.
		try{
			
			Date date = formatter.parse(gengLiStr);
			LunarCalendar lc = new LunarCalendar(date);
			// The result keys both maps and getshierjian, so it must match one of the R.array.zhi
			// names exactly.
			String year=LunarCalendar.cyclicalm01(ZeJiDetail.this,current_year,current_month,current_day);
			ziji_detail_JiShi.setText(dezhiMasp.get(year));
			ziji_detail_chongJi.setText(ChongMasp.get(year));
			CharSequence[] _lunarDateInfo = fomatter.getFullDateInfo(lc);
			ziji_detail_lengli.setText(getString(R.string.nongli)+_lunarDateInfo[1]);
			// The lunar value read through getLunar(1) is used as the month for column selection,
			// so it must fall between 1 and 12.
			ziji_detail_jianXing.setText(getshierjian(lc.getLunar(1),year));
			
			zejiDataUtil jiRiChouxiang = new zejiDataUtil();
			
			ziji_detail_xingSu.setText(jiRiChouxiang.xingShu(ZeJiDetail.this,year,weekStr));
			
			
			String sb1 = LunarCalendar.cyclicalm(ZeJiDetail.this,current_year,current_month,current_day);
			ziji_detail_faXing.setText(jiRiChouxiang.faxingStr(ZeJiDetail.this,current_year, current_month, current_day, sb1));
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Zero-pads the month and day to two digits each, e.g. month 3 and day 14 give the year digits
	 * followed by "0314".
	 */
	private String combineriqi1(int year, int month, int day) { 
		
		StringBuffer bf = new StringBuffer(); 
		bf.append(year + ""); 
		
		if (month < 10) { 
			bf.append("0" + month); 
		} else { 
			bf.append(month + ""); 
		} 
		if (day < 10) { 
			bf.append("0" + day); 
		} else { 
			bf.append(day + ""); 
		} 
			return bf.toString(); 
	} 
	
	private static final String[] jqB={"LICHUN","YUSHUI","JINGZHE","CHUNFEN","QINGMING","GUYU","LIXIA"};
	/**
	 * Returns null for a month outside 1 to 12; otherwise the row comes from the position of year
	 * in shengxiao and the column from month-1.
	 */
	public String getshierjian(int month,String year){
		String con=null;//月份须在1到12之间
		if(month>=1&&month<=12){
			
			int n=getarrayindex(shengxiao, year);
			con=data[n][month-1];
		}
		return con;
	}
	
	
	/**
	 * Returns the first index whose entry equals t, or -1 when none does or s is empty.
	 */
	public int getarrayindex(String[] s,String t){
		int con=-1;
		for (int n = 0; n < s.length; n++) {
			con=(s[n].equals(t))?n:con;
			if(con>=0)
				return con;
		}
		return con;
	}

}
