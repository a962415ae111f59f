/*
 * Shows a detailed almanac page for one Gregorian date, passed in the intent as "gongLi" in
 * dash-separated year-month-day form. onCreate sets the layout and posts a message that runs
 * infoView 50 ms later. infoView binds the views, reads one HuangLiBean from the database, fills
 * the text sections and nine-grid numbers, then lays out the compass labels through
 * viewRotationAngle and may scroll to the section chosen by the intent's "position". The
 * orientation sensor is registered in onResume and removed in onPause; each reading turns the
 * compass layout from the previous angle to the new one.
 */
package com.talvirio.overseas.ui.huangli;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.HuangLiBean;
import com.talvirio.overseas.common.CalendarDealer;
import com.talvirio.overseas.db.HuangLiDBManage;
import com.talvirio.overseas.db.XiongShenDBManage;
import com.talvirio.overseas.utils.UnitConverterUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HuangLiXianDaiWen extends BaseActivity implements SensorEventListener,View.OnClickListener{
/**
 * Date key for the database query, also split on "-" for the title; infoView reads parts 0 to 2,
 * so a string with fewer parts throws inside its try block.
 */
private String gongLi;
private ImageView xian_dai_wen_title_return;
private ScrollView xian_dai_wen_scrollview;
private TextView xian_dai_wen_title_gongli,xian_dai_wen_jiaZiShengXiao,xian_dai_wen_nongli,
	xian_dai_wen_ShengXiaoTitle,xian_dai_wen_week,xian_dai_wen_ShengXiaoContent,
		xian_dai_wen_yi,xian_dai_wen_ji,xian_dai_wen_bazi01,xian_dai_wen_bazi02,xian_dai_wen_bazi03,
		xian_dai_wen_bazi04,xian_dai_wen_jiShenFangWei;
/**
 * Static, so these four compass label views belong to whichever instance last ran infoView;
 * viewRotationAngle writes labels into them from slot 0 upward.
 */
private static TextView[] luopanTextView = new TextView[4];
/**
 * Cell ids of the nine-grid; cell i shows element i of the array from getJiuGongFeiXingShuZi, so
 * that array may not be longer than nine.
 */
private static int[] jiuGongFeiXingId = new int[]{R.id.xian_dai_wen_jiuGongFeiXing01,R.id.xian_dai_wen_jiuGongFeiXing02,R.id.xian_dai_wen_jiuGongFeiXing03,
	R.id.xian_dai_wen_jiuGongFeiXing04,R.id.xian_dai_wen_jiuGongFeiXing05,R.id.xian_dai_wen_jiuGongFeiXing06,R.id.xian_dai_wen_jiuGongFeiXing07,
	R.id.xian_dai_wen_jiuGongFeiXing08,R.id.xian_dai_wen_jiuGongFeiXing09};
private static TextView[] jiuGongFeiXingView = new TextView[9];
private TextView xian_dai_wen_jiuGongFeXingConent,xian_dai_wen_tiaShenTitle,xian_dai_wen_tiaShenConent,
	xian_dai_wen_jiShenTitle,xian_dai_wen_jiShenContent,xian_dai_wen_xiongShenTitle,xian_dai_wen_xiongShenConent,
	xian_dai_wen_zheReXingShenTitle,xian_dai_wen_zheReXingShenConent;
private int[] luopanTextId = new int[]{R.id.luopan_text01,R.id.luopan_text02,R.id.luopan_text03,R.id.luopan_text04};
/**
 * Section layouts used as scroll targets: a position of 1 to 4 scrolls to entry position-1, and
 * any higher position scrolls to the bottom instead.
 */
private static int[] viewPositionId = new int[]{R.id.xian_dai_wen_yijiLayout,R.id.xian_dai_wen_baZiLayout,R.id.xian_dai_wen_luopanLayout,
	R.id.xian_dai_wen_juiGongLayout,R.id.xian_dai_wen_taiShenLayout,R.id.xian_dai_wen_jieShenLayout,R.id.xian_dai_wen_xiongShenLayout,
		R.id.xian_dai_wen_zhiRiLayout};
private View[] viewPosition = new View[8];
private RelativeLayout luopan_layout;
/**
 * Start angle of the next compass animation, so each rotation continues from where the last one
 * ended rather than jumping from 0.
 */
private float currentDegree = 0f;
SensorManager mSensorManager;
private  Travels mTravels;
/**
 * Section to scroll to once content is filled; 0, the default when the extra is absent, means no
 * scrolling.
 */
private int position = 0;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	MobclickAgent.onEvent(this,"HuangLiXianDaiWen_open");
setContentView(R.layout.huang_li_xian_dai_wen);
gongLi = getIntent().getStringExtra("gongLi");
position = getIntent().getIntExtra("position", 0);
this.setEditButtonVisibility(View.GONE);
this.setShareButtonVisibility(View.GONE);
luopan_layout = (RelativeLayout) findViewById(R.id.luopan_layout);

mTravels = new Travels(HuangLiXianDaiWen.this);
// infoView is not called directly but from the handler, 50 ms after this message is queued, on the
// thread that created the handler.
Message message = handler.obtainMessage();
message.what = 1;
handler.sendMessageDelayed(message,50);

// Must be set before onResume registers the listener, which the activity lifecycle ensures by
// calling onCreate first.
mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

}

/**
 * Only messages with what == 1 trigger infoView; any other message is ignored.
 */
Handler handler = new Handler(){
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if(msg.what == 1){
			infoView();
		}
	};
};

/**
 * Any exception, such as a null bean, a short split result or an index out of range, is caught,
 * its stack trace printed and the progress indicator hidden, leaving whatever fields were already
 * set on screen.
 */
private void infoView() {
	try {
		String[] name = getResources().getStringArray(R.array.jiugong_name);
		String[] faXing = getResources().getStringArray(R.array.jiugong_faxing);
		xian_dai_wen_title_return = (ImageView) this.findViewById(R.id.activity_return01);
		xian_dai_wen_scrollview = (ScrollView) this.findViewById(R.id.xian_dai_wen_scrollview);
		
		xian_dai_wen_title_gongli = (TextView) this.findViewById(R.id.xian_dai_wen_title_gongli);
		xian_dai_wen_jiaZiShengXiao = (TextView) this.findViewById(R.id.xian_dai_wen_jiaZiShengXiao);
		xian_dai_wen_nongli = (TextView) this.findViewById(R.id.xian_dai_wen_nongli);
		xian_dai_wen_week = (TextView) this.findViewById(R.id.xian_dai_wen_week);
		xian_dai_wen_ShengXiaoTitle = (TextView) this.findViewById(R.id.xian_dai_wen_ShengXiaoTitle);
		xian_dai_wen_ShengXiaoContent = (TextView) this.findViewById(R.id.xian_dai_wen_ShengXiaoContent);
		xian_dai_wen_yi = (TextView) this.findViewById(R.id.xian_dai_wen_yi);
		xian_dai_wen_ji = (TextView) this.findViewById(R.id.xian_dai_wen_ji);
		xian_dai_wen_bazi01 = (TextView) this.findViewById(R.id.xian_dai_wen_bazi01);
		xian_dai_wen_bazi02 = (TextView) this.findViewById(R.id.xian_dai_wen_bazi02);
		xian_dai_wen_bazi03 = (TextView) this.findViewById(R.id.xian_dai_wen_bazi03);
		xian_dai_wen_bazi04 = (TextView) this.findViewById(R.id.xian_dai_wen_bazi04);
		xian_dai_wen_jiShenFangWei = (TextView) this.findViewById(R.id.xian_dai_wen_jiShenFangWei);
		
		for(int i = 0;i<luopanTextId.length;i++){
			luopanTextView[i] = (TextView) this.findViewById(luopanTextId[i]);
		}
		for(int i = 0;i<jiuGongFeiXingId.length;i++){
			jiuGongFeiXingView[i] = (TextView) this.findViewById(jiuGongFeiXingId[i]);
		}
		xian_dai_wen_jiuGongFeXingConent = (TextView) this.findViewById(R.id.xian_dai_wen_jiuGongFeXingConent);
		xian_dai_wen_tiaShenTitle = (TextView) this.findViewById(R.id.xian_dai_wen_tiaShenTitle);
		xian_dai_wen_tiaShenConent = (TextView) this.findViewById(R.id.xian_dai_wen_tiaShenConent);
		xian_dai_wen_jiShenTitle = (TextView) this.findViewById(R.id.xian_dai_wen_jiShenTitle);
		xian_dai_wen_jiShenContent = (TextView) this.findViewById(R.id.xian_dai_wen_jiShenContent);
		xian_dai_wen_xiongShenTitle = (TextView) this.findViewById(R.id.xian_dai_wen_xiongShenTitle);
		xian_dai_wen_xiongShenConent = (TextView) this.findViewById(R.id.xian_dai_wen_xiongShenConent);
		xian_dai_wen_zheReXingShenTitle = (TextView) this.findViewById(R.id.xian_dai_wen_zheReXingShenTitle);
		xian_dai_wen_zheReXingShenConent = (TextView) this.findViewById(R.id.xian_dai_wen_zheReXingShenConent);
		
		for(int i = 0;i<viewPositionId.length;i++){
			viewPosition[i] = this.findViewById(viewPositionId[i]);
		}
		
		xian_dai_wen_title_return.setOnClickListener(this);
		
		HuangLiDBManage huangLiDBManage = new HuangLiDBManage(HuangLiXianDaiWen.this);
		// The database is closed right after this single query; a null result makes the next
		// access to hlb throw into the catch below.
		HuangLiBean hlb = huangLiDBManage.queryHuangLiBean(gongLi);//获取黄历信息
		huangLiDBManage.closeDb();
		String[] gongLiString = gongLi.split("\\-");//截取公历
		// Title and header read as year, month and day, each followed by its unit string, in the
		// order the date string holds them.
		this.setTitleText(gongLiString[0] + getString(R.string.year) + gongLiString[1] + getString(R.string.month1) + gongLiString[2] +getString(R.string.day));
		xian_dai_wen_title_gongli.setText(gongLiString[0] + getString(R.string.year) + gongLiString[1] + getString(R.string.month1) + gongLiString[2] +getString(R.string.day));
		xian_dai_wen_jiaZiShengXiao.setText(hlb.getJiaZiShengXiao());//获取甲子生肖
		String nongli = hlb.getNongli();
		if(nongli != null && !nongli.equals("")){//判断农历是否为空
			// Only the second and third dash-separated parts of the lunar date are shown; the
			// first part is skipped.
			String[] nongLiString = nongli.split("\\-");
			xian_dai_wen_nongli.setText(getString(R.string.nongli) + nongLiString[1] + nongLiString[2]);//设置农历日期
		}
		xian_dai_wen_week.setText(hlb.getWeek());//设置星期几
		String dangRiShenXiao = hlb.getDangRiShenXiao();//当日生肖
		String beiChongShengXiao = hlb.getBeiChongShengXiao();//被冲生肖
		String xiongShaFangWei = hlb.getXiongShaFangWei();//凶煞方位
		
		// The title line is set only when all three values are non-empty, but the explanation
		// below is requested in every case, possibly with null or empty arguments.
		if(dangRiShenXiao != null && !dangRiShenXiao.equals("")){//判断当日生肖是否为空
			if(beiChongShengXiao != null && !beiChongShengXiao.equals("")){//判断被冲生肖是否为空
				if(xiongShaFangWei != null && !xiongShaFangWei.equals("")){//判断凶煞方位是否为空
					xian_dai_wen_ShengXiaoTitle.setText(dangRiShenXiao + getString(R.string.hour_result_text4) + beiChongShengXiao + "(" + 
							mTravels.getDiZhiXiaogChong(dangRiShenXiao, beiChongShengXiao) + getString(R.string.hour_result_text5) + ")" + xiongShaFangWei);
				}
			}
		}
		
		
		xian_dai_wen_ShengXiaoContent.setText(mTravels.getZhengChongShuoMing(dangRiShenXiao, beiChongShengXiao));
		xian_dai_wen_yi.setText(hlb.getYi());//设置宜
		xian_dai_wen_ji.setText(hlb.getJi());//设置忌
		String baZiJieShen00 = null;
		String baZiJieShen10 = null;
		String jinRiBaZi = hlb.getJinRiBaZi();//获取今日八字
		if(jinRiBaZi != null && !jinRiBaZi.equals("")){//判断今日八字是否为空
			// The day's eight characters are split on "|" into at least three parts; each part's
			// first character goes on one line and the rest on the next. The third part's two
			// pieces are also kept for the fetal-god explanation, staying null when this string is
			// empty.
			String[] jinRiBaZiSplit = jinRiBaZi.split("\\|");
			xian_dai_wen_bazi01.setText(jinRiBaZiSplit[0].substring(0, 1) + "\n" + jinRiBaZiSplit[0].substring(1));//设置八字1
			xian_dai_wen_bazi02.setText(jinRiBaZiSplit[1].substring(0, 1) + "\n" + jinRiBaZiSplit[1].substring(1));//设置八字2
			baZiJieShen00 = jinRiBaZiSplit[2].substring(0, 1);
			baZiJieShen10 = jinRiBaZiSplit[2].substring(1);
			xian_dai_wen_bazi03.setText(baZiJieShen00 + "\n" + baZiJieShen10);//设置八字3
		}
		
		String riShangQiShi = hlb.getRiShangQiShi();
		// Split on single spaces into one entry per hour slot; CalendarDealer.getHour turns the
		// current hour of day into the index, so the list must have enough entries for every slot
		// it returns.
		String[] riShangSplit = riShangQiShi.split(" ");
		int hour = CalendarDealer.getHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));//获取小时判断确定当前位置
		String fenXi = riShangSplit[hour];//获取当前小时分析
		xian_dai_wen_bazi04.setText(mTravels.takeApartString(fenXi));//显示小时分析
		
		String caiShen = hlb.getCaiShen();//获取财神
		String xiShen = hlb.getXiShen();//获取喜神
		String fuShen = hlb.getFuShen();//获取福神
		String shengMen = hlb.getShengMen();//获取生门
		
		xian_dai_wen_jiShenFangWei.setText(getString(R.string.caishen) + "-" + hlb.getCaiShen() + "  " + getString(R.string.xishen) + "-" + xiShen + "  " + 
				getString(R.string.fushen) + "-" + fuShen + "  " + getString(R.string.shengmen) + "-" + shengMen);
		
		int jiuXingZhiRi = hlb.getJiuXingZhiRi();
		// jiuXingZhiRi is also a 1-based index into the name and faXing arrays below: a value of 1
		// reads element 0, while 0 or a value past the array length throws.
		int[] jiuGongFeiXing = mTravels.getJiuGongFeiXingShuZi(jiuXingZhiRi);
		for(int i=0;i<jiuGongFeiXing.length;i++){
			jiuGongFeiXingView[i].setText(jiuGongFeiXing[i] + "");
		}
		
		String jianXingZhiRi = hlb.getJianXingZhiRi();
		String xingSuZhiRi = hlb.getXingSuZhiRi();
		String jiuGongContent = getString(R.string.hour_result_text6) + "： " + name[jiuXingZhiRi -1] + "\n\n" + faXing[jiuXingZhiRi -1] + "\n\n" +
				 getString(R.string.hour_result_text7) + "： " + jianXingZhiRi + "\n\n" + getString(R.string.hour_result_text8) + "： " + xingSuZhiRi;
		xian_dai_wen_jiuGongFeXingConent.setText(jiuGongContent);
		xian_dai_wen_tiaShenTitle.setText(getString(R.string.hour_result_text9) + "：" + hlb.getTaiShen());
		String taiShenShuoMing = mTravels.getTaiShenShuoMing(baZiJieShen00, baZiJieShen10);
		xian_dai_wen_tiaShenConent.setText(taiShenShuoMing);
		String jiShen = hlb.getJiShen();
		XiongShenDBManage xiongShenDBManage = new XiongShenDBManage(HuangLiXianDaiWen.this);
		if(jiShen != null && !jiShen.equals("")){
			xian_dai_wen_jiShenTitle.setText(getString(R.string.hour_result_text10) + "：" + jiShen);
			// A trimmed value of at most two characters is looked up as one name; longer values
			// are split on spaces, each part looked up, and shown as "name: annotation" blocks
			// separated by blank lines.
			if(jiShen.trim().length() <= 2){
				String jiShenContent = xiongShenDBManage.queryXiongShenAnnotation(jiShen.trim());
				xian_dai_wen_jiShenContent.setText(jiShenContent);
			}else{
				String xiongShaCon = "";
				String[] xiongShaSplit = jiShen.split(" ");
				for(int i=0;i<xiongShaSplit.length;i++){
					String xiongShaContent = xiongShenDBManage.queryXiongShenAnnotation(xiongShaSplit[i].trim());
					xiongShaCon += xiongShaSplit[i] + ": " + xiongShaContent + "\n\n";
				}
				xian_dai_wen_jiShenContent.setText(xiongShaCon);
			}
		}
		
		String xiongSha = hlb.getXiongSha();
		// Same one-name versus space-separated rule as the jiShen section, with the same
		// annotation lookup.
		if(xiongSha != null && !xiongSha.equals("")){
			xian_dai_wen_xiongShenTitle.setText(getString(R.string.hour_result_text11) + "：" + xiongSha);
			if(xiongSha.trim().length() <= 2){
				String xiongShenConent = xiongShenDBManage.queryXiongShenAnnotation(xiongSha.trim());
				xian_dai_wen_xiongShenConent.setText(xiongShenConent);
			}else{
				String xiongSha0 = "";
				String[] xiongSha1 = xiongSha.split(" ");
				for(int i=0;i<xiongSha1.length;i++){
					String xiongShenContent =xiongShenDBManage.queryXiongShenAnnotation(xiongSha1[i].trim());
					xiongSha0 += xiongSha1[i] + ": " + xiongShenContent + "\n\n";
				}
				xian_dai_wen_xiongShenConent.setText(xiongSha0);
			}
		}
		
		String zhiRiXingShen = hlb.getZhiRiXingShen();
		xian_dai_wen_zheReXingShenTitle.setText(getString(R.string.hour_result_text12) + "：" + hlb.getZhiRiXingShen());
		String zhiRiXiongShenShuoMing = mTravels.getZhiRiXiongShenShuoMing(zhiRiXingShen);
		xian_dai_wen_zheReXingShenConent.setText(zhiRiXiongShenShuoMing);
		
		
		// Runs after the label views are bound above, since it writes into luopanTextView.
		viewRotationAngle(caiShen,xiShen,fuShen,shengMen);
		
		if(position != 0){
			// Waits 300 ms before scrolling. For positions 1 to 4 it scrolls by the target's
			// on-screen y minus 70 dp, placing the section 70 dp below the top of the screen; at
			// density 2 with the target at y=900 px, the offset is 140 px and the scroll is 760
			// px.
			xian_dai_wen_scrollview.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					if(position < 5){
						int[] viewLocation = new int[2];
						viewPosition[position - 1].getLocationOnScreen(viewLocation);
						int num = UnitConverterUtils.dip2px(HuangLiXianDaiWen.this, 70);
						int scrollNum = viewLocation[1] - num;
						xian_dai_wen_scrollview.scrollBy(0, scrollNum);
					}else{
						xian_dai_wen_scrollview.fullScroll(View.FOCUS_DOWN);
					}
				}
			}, 300);
			
		}
		// The progress indicator is hidden on success here and on failure in the catch block.
		setProgressVisibility(View.GONE);

	} catch (Exception e) {
		e.printStackTrace();
		setProgressVisibility(View.GONE);
	}
	
}

@Override
public void onAccuracyChanged(Sensor sensor, int accuracy) {
	
}

@Override
public void onSensorChanged(SensorEvent event) {
	if(event.sensor.getType() == Sensor.TYPE_ORIENTATION){
		// Azimuth in degrees is negated so the dial turns against the device heading: facing 90
		// rotates the layout to -90. The rotation pivots on the layout's centre and lasts 200 ms.
		float degree = - event.values[0];
		RotateAnimation rotateAnimation = new RotateAnimation(currentDegree, degree,RotateAnimation.RELATIVE_TO_SELF,0.5f,RotateAnimation.RELATIVE_TO_SELF,0.5f);
		rotateAnimation.setDuration(200);
		luopan_layout.startAnimation(rotateAnimation);
		currentDegree = degree;
	}
}



@Override
public void onClick(View v) {
	if(v.getId() == R.id.activity_return01){
		 // The return button goes through onBackPressed so it gets the same exit transition as the
		 // system back key.
		 onBackPressed();
	 }
}

/*
 * 罗盘旋转方向
 */

private void viewRotationAngle(String caiShen,String xiShen,String fuShen,String shengMen){
	System.out.println(caiShen + "," + xiShen + "," + fuShen + "," + shengMen);
	List<String> list = new ArrayList<String>();
	// Target rotation per slot; slots past length1 stay 0 and are not animated.
	int[] angle = new int[]{0,0,0,0};
	int length1 = 0;
	int length0 = 1;
	int length2 = 1;
	int length3 = 1;
	int length00 = 0;
	
	list.add(getString(R.string.caishen));
	if(xiShen.equals(caiShen)){
		length0 ++;
		list.add(getString(R.string.xishen));
	}else{
		length00 = 1;
	}
	
	if(fuShen.equals(caiShen)){
		length0 ++;
		list.add(getString(R.string.fushen));
		length2 = 0;
	}
	if(shengMen.equals(caiShen)){
		length0 ++;
		list.add(getString(R.string.shengmen));
		length3 = 0;
	}
	
	int angle1 = mTravels.getRotationAngle(caiShen);
	System.out.println("angle1: " + angle1);
	// One member gets one label at the angle, and two members get two labels at 10 degrees on
	// either side (an angle of 120 gives 110 and 130). Three members share one label made of each
	// name's first character, and all four get the two fixed strings hour_result_text13 and 14
	// placed 10 degrees on either side.
	switch (length0) {
	case 1:
		luopanTextView[length1].setText(list.get(0));
		angle[length1] = angle1;
		length1 ++;
		break;
	case 2:
		luopanTextView[length1].setText(list.get(0));
		luopanTextView[length1 + 1].setText(list.get(1));
		angle[length1] = angle1 - 10;
		angle1 += 10;
		angle[length1 + 1] = angle1;
		length1 +=2;
		break;
	case 3:
	luopanTextView[length1].setText(list.get(0).substring(0, 1) + list.get(1).substring(0, 1) + list.get(2).substring(0, 1));
	angle[length1] = angle1;
	length1 ++;
		break;
	case 4:
		luopanTextView[length1].setText(getString(R.string.hour_result_text13));
		luopanTextView[length1 + 1].setText(getString(R.string.hour_result_text14));
		angle[length1] = angle1 - 10;
		angle1 += 10;
		angle[length1 + 1] = angle1;
		length1 +=2;
		break;
	}
	
	// xiShen differs from caiShen, so it starts its own group with the same one-, two- and
	// three-member rules; four cannot occur because caiShen is never in this group.
	if(length00 != 0){
		List<String> list1 = new ArrayList<String>();
		int angle02 = mTravels.getRotationAngle(xiShen);
		System.out.println("angle02: " + angle02);
		list1.removeAll(list1);
		list1.add(getString(R.string.xishen));
		length0 = 1;
		if(fuShen.equals(xiShen)){
			length0 ++;
			list1.add(getString(R.string.fushen));
			length2 = 0;
		}
		if(shengMen.equals(xiShen)){
			length0 ++;
			list1.add(getString(R.string.shengmen));
			length3 = 0;
		}
		
		switch (length0) {
		case 1:
			luopanTextView[length1].setText(list1.get(0));
			angle[length1] = angle02;
			length1 ++;
			break;
		case 2:
			luopanTextView[length1].setText(list1.get(0));
			luopanTextView[length1 + 1].setText(list1.get(1));
			angle[length1] = angle02 - 10;
			angle02 += 10;
			angle[length1 + 1] = angle02;
			length1 +=2;
			break;
		case 3:
			luopanTextView[length1].setText(list1.get(0).substring(0, 1) + list1.get(1).substring(0, 1) + list1.get(2).substring(0, 1));
			angle[length1] = angle02;
			length1 ++;
			break;
		}
	}
	
	// fuShen has not been placed with an earlier group; when it equals shengMen they share the ±10
	// degree pair and shengMen is marked as placed.
	if(length2 != 0){
		int angle03 = mTravels.getRotationAngle(fuShen);
		System.out.println("angle03: " + angle03);
		if(fuShen.equals(shengMen)){
			luopanTextView[length1].setText(getString(R.string.fushen));
			luopanTextView[length1 + 1].setText(getString(R.string.shengmen));
			angle[length1] = angle03 - 10;
			angle03 += 10;
			angle[length1 + 1] = angle03;
			length1 +=2;
			
			length3 = 0;
		}else{
			luopanTextView[length1].setText(getString(R.string.fushen));
			angle[length1] = angle03;
			length1 ++;
		}
		
	}
	// shengMen gets a slot of its own only when no earlier group already includes it.
	if(length3 != 0){
		int angle04 = mTravels.getRotationAngle(shengMen);
		System.out.println("angle04: " + angle04);
		
		luopanTextView[length1].setText(getString(R.string.shengmen));
		angle[length1] = angle04;
		length1 ++;
	}
	
	AnimatorSet animatorSet = new AnimatorSet();
	// Each used slot's rotation is animated from 0 to its stored angle with a 50 ms duration.
	for(int i=0;i<length1;i++){
		int degrees = angle[i];
		System.out.println("度数：" + degrees);
		animatorSet.play(ObjectAnimator.ofFloat(luopanTextView[i], "rotation",0f,degrees));
		 animatorSet.setDuration(50);
		 animatorSet.start();
	}
	
}

@Override
protected void onResume() {
	super.onResume();
	// Orientation readings arrive at game rate only between onResume and onPause, because onPause
	// unregisters this listener.
	mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
	MobclickAgent.onPageStart("黄历-详情页");
	MobclickAgent.onResume(this);
}

@Override
protected void onPause() {
	super.onPause();
	 mSensorManager.unregisterListener(this);
	 MobclickAgent.onPageEnd( "黄历-详情页");
	 MobclickAgent.onPause(this);
}

@Override
public void onBackPressed() {
	super.onBackPressed();
	// Replaces the default exit animation after the activity finishes.
	HuangLiXianDaiWen.this.overridePendingTransition(R.anim.activity_return_down_anim03, R.anim.activity_up_anim);
}

}
