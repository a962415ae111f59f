/*
 * Shows a user's monthly fortune reading: a free summary with a score trend and, once months are
 * paid for with points, the full per-topic detail. Each server call runs on a new thread that
 * posts its result to myHandler, which routes it by message code to parseData, luckParseData,
 * payParseData or CouponsParseData on the UI thread. The parsed YearList fills yearList, whose
 * MonthInfo selection flags the pay dialog toggles and getUnlockedData turns into a point price,
 * checked against the stored balance before PayMonthByMemberIdDevice is called. A coupon check
 * sets CouCode, CouMoney and CouCodeStatus, which later shape that price, and every worker shares
 * the isRun flag, set just before its thread starts.
 */
package com.talvirio.overseas.ui.yunshi;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.MonthOrderSelectAdapter;
import com.talvirio.overseas.adapter.MonthShippingAdapter;
import com.talvirio.overseas.adapter.YearSelectAdapter;
import com.talvirio.overseas.ben.MonthInfo;
import com.talvirio.overseas.ben.MonthOrder;
import com.talvirio.overseas.ben.YearBase;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.MyScrollView3;
import com.talvirio.overseas.ui.user.IntegrationActivity;
import com.talvirio.overseas.utils.AnimationUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.HttpUtilBySofeIOS;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.widgets.TrendView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class MonthShipping extends BaseActivity implements OnClickListener{
    /**
     * Intent key for the user string, split on "|" in viewInfo; the birth text there reads fields
     * 0 to 6, so a non-empty value needs at least seven fields.
     */
    public final static String USER_STRING="userString";  
    public final static String COU_CODE="CouCode";//优惠券号码
    public final static String COU_MONEY="CouMoney";//优惠价格
    public final static String ORDER_ID="order_id";//订单ID
    /**
     * Comma-separated paid months read only when ORDER_ID is above zero; the first entry is the
     * month requested, and exactly six entries hide the unlock bar.
     */
    public final static String MONTH_LIST="month_list";//已支付月份
    /**
     * Loop flag shared by all four worker runnables: set true before a thread starts, cleared by
     * the worker after it posts, and cleared by onDestroy.
     */
    private boolean isRun;
	private String userString;
	private String monthList;
	private TextView user_name;
	private TextView user_sex;
	private TextView user_birth;
	
	private TextView user_MonthName;
	private TextView user_Monte;
	private TextView month_score;
	/**
	 * Coupon code in use: from the launching intent, or copied from pendingCouCode when a check
	 * returns status 1; a non-empty value makes the unlock bar open the coupon dialog instead of
	 * the pay dialog.
	 */
	private String CouCode;
	/**
	 * Price multiplier from the intent (default 0) or from the last successful check;
	 * getUnlockedData applies it only when it is above zero and CouCodeStatus is 1.
	 */
	private float CouMoney;
	private TrendView trend_view;//趋势图


	//解锁
	private LinearLayout unlocked_but;
	private TextView unlocked_text;
	private TextView help_promo_code;
	private Button use_promo_code;

	private RelativeLayout trend_layout;
    private TextView trend_title;
	  //本月事
    private TextView month_layout1;
    private RelativeLayout month_layout2;
    private ImageView activity_share;
    //小人提议
    private TextView secretlaw_layout1;
    private RelativeLayout secretlaw_layout2;
    //月份
    private TextView[] monthName;
    /**
     * Six label ids under the trend chart; setTremdView fills one label per score, so a score list
     * longer than six would index past this array.
     */
    private int[]  monthNameArray={
    		R.id.month_name1,R.id.month_name2,R.id.month_name3,
    		R.id.month_name4,R.id.month_name5,R.id.month_name6};
    //事业与学业
    private TextView cause_title;
    private LinearLayout cause_layout1;
    private RelativeLayout cause_layout2;
    private RatingBar work_ratingbar;
	private TextView work_text;
	private RatingBar study_ratingbar;
	private TextView study_text;
	private RatingBar job_ratingbar;
	private TextView job_text;
	private RatingBar help_ratingbar;
	private TextView help_text;
  //感情婚恋
    private TextView feeling_title;
    private LinearLayout feeling_layout1;
    private RelativeLayout feeling_layout2;
    private RatingBar marrage_ratingbar;
	private TextView marrage_text;
	private RatingBar love_ratingbar;
	private TextView love_text;
	private RatingBar showlove_ratingbar;
	private TextView showlove_text;
	private RatingBar oldflame_ratingbar;
	private TextView oldflame_text;
	

	//财富
    private TextView wealth_title;
    private LinearLayout wealth_layout1;
    private RelativeLayout wealth_layout2;
    private RatingBar mainWealth_ratingbar;
    private TextView mainWealth_text;
    private RatingBar minorWealth_ratingbar;
    private TextView minorWealth_text;
    private RatingBar fund_ratingbar;
    private TextView fund_text;
    private RatingBar consume_ratingbar;
    private TextView consume_text;
  //健康与家庭
    private TextView health_title;
    private LinearLayout health_layout1;
    private RelativeLayout health_layout2;
    private RatingBar health_ratingbar;
    private TextView health_text;
    private RatingBar family_ratingbar;
    private TextView family_text;
	   //月份
    private LinearLayout month_order;
    /**
     * Years with their months, rebuilt by parseData and luckParseData; the MonthInfo objects
     * inside also hold the pay dialog's selection flags.
     */
    private List<YearBase> yearList=new ArrayList<YearBase>();
    private List<MonthInfo> monthInfoList;
	private YearSelectAdapter mYearAdapter;
	private MonthShippingAdapter mAdapter;
	private RecyclerView recyclerview;
	private RecyclerView order_recyclerview;//月份
	private MonthOrderSelectAdapter orderAdapter;
    private StaggeredGridLayoutManager manager;
	/**
	 * Backing list of orderAdapter, cleared and refilled in place by luckParseData so the adapter
	 * keeps the same list reference.
	 */
	private List<MonthOrder> orderList=new ArrayList<MonthOrder>(); 
	private MyScrollView3 month_scrollView;
	/**
	 * Status of the most recent coupon check, overwritten by every response including failures;
	 * only 1 lets CouMoney discount the price.
	 */
	private int CouCodeStatus=0;//优惠券验证状态
	/**
	 * Code sent in the last coupon request, held until the response arrives so CouCode changes
	 * only when the server accepts it.
	 */
	private String pendingCouCode;
	/**
	 * Index into yearList of the year whose months the pay dialog shows; kept between dialog
	 * openings.
	 */
	private int selectYearItem=0;//选中年份第几个
	/**
	 * Index into orderList of the highlighted paid month; set by luckParseData and by
	 * smoothMoveToPosition.
	 */
	private int selectMonthItem=0;//选中包月第几个
	
	private int orderId;
	/**
	 * Scroll offset at which the unlock bar last changed state; the listener measures movement
	 * from here, not from the previous frame.
	 */
	private int scrollOldY = 0;
    /**
     * True while the unlock bar is hidden by scrolling, so repeated down-scroll events start the
     * hide animation only once.
     */
    private boolean isViewGONE = false;
	private String ShareTitle;
	private String ShareDescn;
	private String ShareUrl;

	//按请求类型分发后台返回的结果
	Handler myHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 1:
				parseData((SoapObject)msg.obj);
				break;
			case 2:
				luckParseData((SoapObject)msg.obj);
				break;
			case 3:
				payParseData(msg.getData().getString("result"));
				break;
			case 4:
				CouponsParseData(msg.getData().getString("result"));
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.month_shipping);
		MobclickAgent.onEvent(this, "OpenMonthShipping");
		setTitleContent(getString(R.string.my_card_text3),View.GONE,View.GONE);
		userString=getIntent().getStringExtra(USER_STRING);
		userString = UserUtils.compatibleUserString(MonthShipping.this, userString);
		CouCode=getIntent().getStringExtra(COU_CODE);
		// A missing extra gives 0, which never triggers the coupon multiplier in getUnlockedData.
		CouMoney=getIntent().getFloatExtra(COU_MONEY, 0f); 
		orderId = getIntent().getIntExtra(ORDER_ID, 0);
		// Views must be bound before either request, since the parse methods write into them.
		viewInfo();
		
		// A positive order id means the screen was opened for months already bought, so the paid
		// detail is fetched directly and the free summary request is skipped.
		if(orderId>0){//重新解析订单 
			monthList=getIntent().getStringExtra(MONTH_LIST);
			// For example "A,B,C" gives three entries, and the paid request asks for "A"; a null
			// MONTH_LIST here would throw, so callers passing ORDER_ID must pass it too.
			String[] monthArray=monthList.split(",");
			String orderMonth=monthArray[0];
			if(monthArray.length==6) unlocked_but.setVisibility(View.GONE);
			getPayMonthLuckForApp(""+orderId,orderMonth);
		}else{//第一次解析订单
			// The free summary path; parseData may then chain into the paid request if the current
			// calendar month is already bought.
			getMonthLuckForApp();//获取数据
		}
	}
	
	@Override
	protected void  onResume(){
		super.onResume();
		MobclickAgent.onPageStart("每月运势-结果页"); //统计页面
	    MobclickAgent.onResume(this);          //统计时长
			
	}
	/**
	 * Binds every view, prepares the order list and month labels, fills the user header from
	 * userString, and wires the scroll and click listeners; it must run before any network result
	 * is parsed.
	 */
	private void viewInfo() {
		ImageView return_icon=(ImageView)findViewById(R.id.activity_return01);
		activity_share = (ImageView)findViewById(R.id.activity_share);
		month_scrollView=(MyScrollView3)findViewById(R.id.month_scrollView);
		user_name=(TextView)findViewById(R.id.user_name);
		user_sex=(TextView)findViewById(R.id.user_sex);
		user_birth=(TextView)findViewById(R.id.user_birth);
		
		month_order=(LinearLayout)findViewById(R.id.month_order);
		order_recyclerview=(RecyclerView)findViewById(R.id.order_recyclerview);
	    trend_layout=(RelativeLayout)findViewById(R.id.trend_layout);
	    trend_title=(TextView)findViewById(R.id.trend_title);
	    trend_view = (TrendView)findViewById(R.id.trend_view);
	    month_score=(TextView)findViewById(R.id.month_score);//本月评分
	    user_MonthName=(TextView)findViewById(R.id.user_MonthName);
	    user_Monte=(TextView)findViewById(R.id.user_Monte);
	    month_layout1=(TextView)findViewById(R.id.month_layout1);
	    month_layout2=(RelativeLayout)findViewById(R.id.month_layout2);
	    secretlaw_layout1=(TextView)findViewById(R.id.secretlaw_layout1);
	    secretlaw_layout2=(RelativeLayout)findViewById(R.id.secretlaw_layout2);
	    //事业与学业
	    cause_title=(TextView)findViewById(R.id.cause_title);
	    cause_layout1=(LinearLayout)findViewById(R.id.cause_layout1);
	    work_ratingbar=(RatingBar)findViewById(R.id.work_ratingbar);
		work_text=(TextView)findViewById(R.id.work_text);
	    study_ratingbar=(RatingBar)findViewById(R.id.study_ratingbar);
		study_text=(TextView)findViewById(R.id.study_text);
		job_ratingbar=(RatingBar)findViewById(R.id.job_ratingbar);
		job_text=(TextView)findViewById(R.id.job_text);
		help_ratingbar=(RatingBar)findViewById(R.id.help_ratingbar);
		help_text=(TextView)findViewById(R.id.help_text);
		cause_layout2=(RelativeLayout)findViewById(R.id.cause_layout2);
	  //感情婚恋
	    feeling_layout1=(LinearLayout)findViewById(R.id.feeling_layout1);
	    feeling_title=(TextView)findViewById(R.id.feeling_title);
	    marrage_ratingbar=(RatingBar)findViewById(R.id.marrage_ratingbar);
		marrage_text=(TextView)findViewById(R.id.marrage_text);
		love_ratingbar=(RatingBar)findViewById(R.id.love_ratingbar);
		love_text=(TextView)findViewById(R.id.love_text);
		showlove_ratingbar=(RatingBar)findViewById(R.id.showlove_ratingbar);
		showlove_text=(TextView)findViewById(R.id.showlove_text);
		oldflame_ratingbar=(RatingBar)findViewById(R.id.oldflame_ratingbar);
		oldflame_text=(TextView)findViewById(R.id.oldflame_text);	
		feeling_layout2=(RelativeLayout)findViewById(R.id.feeling_layout2);
		//财富
	    wealth_layout1=(LinearLayout)findViewById(R.id.wealth_layout1);
	    wealth_title=(TextView)findViewById(R.id.wealth_title);
	    mainWealth_ratingbar=(RatingBar)findViewById(R.id.mainWealth_ratingbar);
	    mainWealth_text=(TextView)findViewById(R.id.mainWealth_text);
	    minorWealth_ratingbar=(RatingBar)findViewById(R.id.minorWealth_ratingbar);
	    minorWealth_text=(TextView)findViewById(R.id.minorWealth_text);
	    fund_ratingbar=(RatingBar)findViewById(R.id.fund_ratingbar);
	    fund_text=(TextView)findViewById(R.id.fund_text);
	    consume_ratingbar=(RatingBar)findViewById(R.id.consume_ratingbar);
	    consume_text=(TextView)findViewById(R.id.consume_text);
	    wealth_layout2=(RelativeLayout)findViewById(R.id.wealth_layout2);
	  //健康与家庭
	    health_layout1=(LinearLayout)findViewById(R.id.health_layout1);
	    health_title=(TextView)findViewById(R.id.health_title);
	    health_ratingbar=(RatingBar)findViewById(R.id.health_ratingbar);
	    health_text=(TextView)findViewById(R.id.health_text);
	    family_ratingbar=(RatingBar)findViewById(R.id.family_ratingbar);
	    family_text=(TextView)findViewById(R.id.family_text);
	    health_layout2=(RelativeLayout)findViewById(R.id.health_layout2);
	    
	    use_promo_code=(Button)findViewById(R.id.use_promo_code);
	    help_promo_code=(TextView)findViewById(R.id.help_promo_code);//帮助文字
 	    unlocked_but=(LinearLayout)findViewById(R.id.unlocked_but1);
		unlocked_text=(TextView)findViewById(R.id.unlocked_text);
		// Setting the paint flags directly replaces any flags already on the paint, leaving
		// underline as the only one set.
		help_promo_code.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		help_promo_code.getPaint().setAntiAlias(true);//抗锯齿
		
		// orderAdapter is created here so luckParseData can call setItem on it; it must exist
		// before any paid result arrives.
		setOrderListContent();
		
		// All six labels start hidden; setTremdView reveals only as many as there are scores.
		monthName = new TextView[monthNameArray.length];
        for(int i=0;i<monthNameArray.length;i++){
        	monthName[i] =(TextView)findViewById(monthNameArray[i]);
        	monthName[i].setVisibility(View.GONE);
        }
        
      //用户基本信息
        if(userString!=null && !userString.equals("")){
			String[] userArray = userString.split("\\|");
			String user_name1 = userArray[0].toString();
			String user_sex1 = userArray[1].toString();
			String user_birth1 = userArray[2]+userArray[3]+getString(R.string.year)
								+userArray[4]+getString(R.string.month1)+ userArray[5]+getString(R.string.day)
								+ Constant.getShiChen(this,Integer.parseInt(userArray[6]))+getString(R.string.time);
			// The name is shown only when it differs from two placeholder strings in resources;
			// otherwise the layout's default text stays.
			if(user_name1!=null && 
					!user_name1.equals(getString(R.string.hehun_result_text2)) && 
					!user_name1.equals(getString(R.string.month_shipping_input_text1))){
				user_name.setText(user_name1);	
			}
			user_birth.setText(user_birth1);	
			user_sex.setText(user_sex1);
        }
        
        
        // Hides the unlock bar when the user scrolls down more than 60 pixels from the last switch
        // point and shows it again on an upward scroll of the same size or at the top.
        month_scrollView.setScrollViewListener(new MyScrollView3.ScrollViewListener(){
			public void onScrollChanged(MyScrollView3 scrollView, int x,
					int y, int oldx, int oldy) {
				// Example: scrollOldY 0 and oldy 70 give dis 70, so the bar hides and scrollOldY
				// becomes 70; a later oldy of 5 gives dis -65 and shows it again.
				int dis = oldy - scrollOldY; 
                if (dis > 60) { 
                	scrollOldY = oldy; 
                    if (unlocked_but.getVisibility() == View.VISIBLE
                    		&& isViewGONE == false) { 
                    	isViewGONE = true; 
                    	AnimationUtils.HideBottonAnimation(unlocked_but); 
                    }
                } else if (dis < -60  || y==0) { 
                	scrollOldY = oldy; 
                    // Only a bar hidden by this listener comes back, since the check is on GONE
                    // visibility.
                    if (unlocked_but.getVisibility() == View.GONE) {  
                    	isViewGONE = false; 
                    	AnimationUtils.showViewAnimation(unlocked_but); 
                    }
                }
			}
			@Override
			public void onScrollBotton(boolean isBotton) {
				if (isBotton == true) { 
		               if (unlocked_but.getVisibility() == View.GONE) { 
		            	   isViewGONE = false; 
		            	   AnimationUtils.showViewAnimation(unlocked_but);
		               }
		          }
				
			}
        	
        });
        
        return_icon.setOnClickListener(this);
        unlocked_but.setOnClickListener(this);
        help_promo_code.setOnClickListener(this);
        use_promo_code.setOnClickListener(this);
        activity_share.setOnClickListener(this);
	
	}
	
	@Override
	public void onClick(View v) {
		// One handler for all five registered views; a click on a view without a case here does
		// nothing.
		switch(v.getId()){
			case R.id.activity_return01://返回按钮
				onBackPressed();
				break;
            case R.id.help_promo_code://优惠券说明
            	showCouponHelpDialog();
            	break;
            case R.id.use_promo_code://使用优惠券
            	showUseCouponDialog();
            	break;
            case R.id.unlocked_but1://解锁
            	 // With a coupon already known, the coupon dialog opens prefilled so it can be
            	 // checked before paying.
            	 if(CouCode!=null && !CouCode.equals("")){//是否已经使用优惠券
            		 showUseCouponDialog();
            	 }else{
            		 // yearList is empty until parseData or luckParseData succeeds, and
            		 // showPaySelectDialog reads an element of it, so the toast stands in until
            		 // data arrives.
            		 if(yearList.size()>0){
            			 MobclickAgent.onEvent(this, "monthUnlockedBut");
            			 showPaySelectDialog();
            		}else{
            			Toast.makeText(this,getString(R.string.monthShipping_text1),
                       		 Toast.LENGTH_SHORT).show();
            		}
            	 }
            	break;
           
		}
	}
	
	//解锁选择框
	private void showPaySelectDialog() {
		// Opens the purchase dialog: a horizontal year strip above a month grid. It reads
		// yearList.get(selectYearItem), so yearList must not be empty; the button and
		// coupon-dialog paths check its size first.
		LayoutInflater factory = LayoutInflater.from(this);
		final View pay_dialog = factory.inflate(R.layout.month_pay_dialog,null);
		ImageView close_icon=(ImageView)pay_dialog.findViewById(R.id.close_icon);
		RecyclerView year_layout=(RecyclerView)pay_dialog.findViewById(R.id.year_layout);
		Button dialog_but =(Button)pay_dialog.findViewById(R.id.dialog_but);
		// Stored in the field so the year listener can rebuild the month grid inside the same
		// dialog; each opening replaces it.
		recyclerview=(RecyclerView)pay_dialog.findViewById(R.id.month_recyclerview);
		
		final Dialog dialog=new Dialog(this,R.style.car_order_dialog);        
		dialog.setContentView(pay_dialog);
        dialog.show();
        
        //设置年份列表
		year_layout.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL));
		mYearAdapter = new YearSelectAdapter(this, yearList);
		// Highlight is restored from selectYearItem, so the dialog reopens on the year last
		// chosen.
		mYearAdapter.setItem(selectYearItem);
		mYearAdapter.setOnItemClickListener(new MyItemClickListener() {
		@Override
		public void onItemClick(View v, int postion, int type) {
			// Tapping the already selected year does nothing; a new year swaps monthInfoList and
			// rebuilds the grid adapter.
			if(selectYearItem!=postion){
				selectYearItem=postion;
				mYearAdapter.setItem(selectYearItem);
				mYearAdapter.notifyDataSetChanged();
				monthInfoList = yearList.get(selectYearItem).getMonthInfoList();
			    setMonthItemContnet(dialog,recyclerview);
			}
		} 
		});
		year_layout.setAdapter(mYearAdapter);
		year_layout.setItemAnimator(new DefaultItemAnimator());
		//设置月份列表
		monthInfoList = yearList.get(selectYearItem).getMonthInfoList();
		setMonthItemContnet(dialog,recyclerview);
			
        close_icon.setOnClickListener(new OnClickListener() {
		    @Override
			public void onClick(View v) {
		    	dialog.dismiss();
		    	
			}		
		});
		// Confirm button: the dialog closes first, then getUnlockedData totals every selected
		// month across all years and opens the matching payment dialog.
		dialog_but.setOnClickListener(new OnClickListener() {
            @Override
			public void onClick(View v) {
                dialog.dismiss();
                getUnlockedData();//解锁数据 	
			}		
		});
		
	}
	//优惠券帮助对话框
	private void showCouponHelpDialog() {
		// Shows a static help layout whose only control is the close icon.
		LayoutInflater factory = LayoutInflater.from(this);
		final View pay_dialog = factory.inflate(R.layout.coupon_help_dialog,null);
		ImageView close_icon=(ImageView)pay_dialog.findViewById(R.id.close_icon);
		
		final Dialog dialog=new Dialog(this,R.style.car_order_dialog);        
		dialog.setContentView(pay_dialog);
        dialog.show();			
        close_icon.setOnClickListener(new OnClickListener() {
		    @Override
			public void onClick(View v) {
		    	dialog.dismiss();	
			}		
		});
	}
	//优惠券使用对话框
	private void showUseCouponDialog() {
		// Coupon entry dialog. When CouCode is known it is prefilled so the user can resubmit it.
		LayoutInflater factory = LayoutInflater.from(this);
		final View pay_dialog = factory.inflate(R.layout.use_coupon_dialog,null);
		ImageView close_icon=(ImageView)pay_dialog.findViewById(R.id.close_icon);
		final EditText coupon_input=(EditText)pay_dialog.findViewById(R.id.coupon_input);
		Button close_but =(Button)pay_dialog.findViewById(R.id.close_but);

		if(CouCode!=null)
			coupon_input.setText(CouCode);
		
		final Dialog dialog=new Dialog(this,R.style.car_order_dialog);        
		dialog.setContentView(pay_dialog);
        dialog.show();			
        close_icon.setOnClickListener(new OnClickListener() {
		    @Override
			public void onClick(View v) {
		    	dialog.dismiss();	
			}		
		});
        
        // Despite its id this button submits: non-blank text goes to the server check, and blank
        // text falls through to the pay dialog without a coupon.
        close_but.setOnClickListener(new OnClickListener() {
            @Override
			public void onClick(View v) {
                dialog.dismiss();
                String couponString=coupon_input.getText().toString();//获取优惠券的号码
                // Trimming is used only for the emptiness test; the untrimmed text is what
                // CheckUserCoupons sends.
                if(couponString!=null && !couponString.trim().equals("")){
                   CheckUserCoupons(couponString);
                }else{
                	if(yearList.size()>0){
                		 MobclickAgent.onEvent(MonthShipping.this, "monthUnlockedBut");
               		    showPaySelectDialog();
                	}else{
                		Toast.makeText(MonthShipping.this,getString(R.string.monthShipping_text1),
                       		 Toast.LENGTH_SHORT).show();
                	}
                }//判断是否没有输入优惠券
			}		
		});
		
	}
	/**
	 * Builds a fresh four-column adapter over the current monthInfoList each call, so switching
	 * years replaces the grid's data and listener together.
	 */
	private void setMonthItemContnet(final Dialog dialog,RecyclerView recyclerview) {
	    recyclerview.setLayoutManager(new GridLayoutManager(this,4));
		mAdapter = new MonthShippingAdapter(this, monthInfoList);
		recyclerview.setAdapter(mAdapter);
		recyclerview.setItemAnimator(new DefaultItemAnimator());
	
	    mAdapter.setOnItemClickListener(new MyItemClickListener() {
		@Override
		public void onItemClick(View v, int postion, int type) {
	 		
			// Behaviour depends on the server status: "open" months toggle selection, "had" months
			// open their paid detail, and any other status ignores the tap.
			MonthInfo monthinfo=monthInfoList.get(postion);
			String status=monthinfo.getStatus();
			if(status.equals("open")){
				// selectStatus 0 means unselected and 1 selected; getUnlockedData counts only 1.
				if(monthinfo.getSelectStatus()==0){
					monthinfo.setSelectStatus(1);
				}else{
					monthinfo.setSelectStatus(0);
				}
				mAdapter.notifyDataSetChanged();
				// monthInfoList already is this year's list, so this write-back stores the same
				// reference again.
				yearList.get(selectYearItem).setMonthInfoList(monthInfoList);
			}else if(status.equals("had")){
				// The dialog is closed before loading so the paid detail shows on the main screen.
				dialog.dismiss();
				getPayMonthLuckForApp(monthinfo.getOrderId(),monthinfo.getOrderMonth());
			}
		} 
		});
	}
    //获取解锁的数据列表
	private void getUnlockedData() {
		// Totals the months marked selected in every year, builds their OrderMonth values into a
		// comma list, prices them in points, then picks the pay or top-up dialog from the stored
		// balance.
		int payNumber=0;//要去支付的总数量单月
		int integral=0;
		StringBuffer buffer=new StringBuffer();
		for(int i=0;i<yearList.size();i++){
		     List<MonthInfo> monthInfoList = yearList.get(i).getMonthInfoList();
		     for(int j=0;j<monthInfoList.size();j++){
		    	 MonthInfo info=monthInfoList.get(j);
		    	 if(info.getSelectStatus()==1){
		    		 payNumber++;
		    		 // Each month adds its value and a trailing comma, for example "A,B,"; the
		    		 // last comma is cut below.
		    		 buffer.append(info.getOrderMonth()+",");
		    	 }
		     }
		}
		String monthString=buffer.toString();
		
		if(payNumber>0){
			// Safe only because payNumber > 0 guarantees at least one trailing comma; "A,B,"
			// becomes "A,B".
			monthString=monthString.substring(0, monthString.length()-1);
			// 99 points per month; 3 to 5 months get 90 percent and 6 or more 80 percent,
			// truncated by the int cast. Examples: 2 months cost 198, 3 months 297 × 0.9 = 267.3 →
			// 267, 6 months 594 × 0.8 = 475.2 → 475.
			integral=99*payNumber;
			
			if(payNumber>2 && payNumber <6){//出现打折的情况9折
					
				integral =(int)(integral*0.9);
						
			}else if(payNumber>5){//出现打折的情况8折
					
				integral =(int)(integral*0.8);
					  
			}
			
			// CouMoney (the validated coupon's, else the intent's) is applied as a multiplier, and
			// only after the coupon check returned status 1. For example, 267 × 0.5 becomes 133.
			if(CouCodeStatus==1 && CouMoney>0){
				integral =(int)(integral*CouMoney);
			}
			
			SharedPreferences sp = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
			
            // Point balance kept in the "ShareLoginTag" preferences; a missing value counts as 0,
            // which sends any positive price to the top-up dialog.
            long Integration= sp.getLong("Integration", 0);
                int allMoney=integral;
			// A balance exactly equal to the price is enough to pay.
			if(Integration<allMoney){
				//积分不够
				showbuyDialog2(payNumber,allMoney);
			}else{
	    	    showbuyDialog(payNumber,allMoney,monthString);
			}
			
			}else{
				Toast.makeText(this,getString(R.string.monthShipping_text2),
                		 Toast.LENGTH_SHORT).show();
			}
		
	}

	//用积分支付对话框
	private void showbuyDialog(int payNumber,int money,final String payMonth) {
		
		// The resource text holds the literal words payNumber and integral as placeholders,
		// replaced with the month count and point price.
		String Str=getString(R.string.monthShipping_text3);
		Str=Str.replace("payNumber", payNumber+"");
		Str=Str.replace("integral", money+"");
		
		LayoutInflater factory = LayoutInflater.from(MonthShipping.this);
		final View lamp_dialog = factory.inflate(R.layout.buy_dialog,null);
		TextView buy_dialog_text=(TextView)lamp_dialog.findViewById(R.id.buy_dialog_text);
		
		buy_dialog_text.setText(Str);
		Button buy_dialog_but01=(Button)lamp_dialog.findViewById(R.id.buy_dialog_but01);
		Button buy_dialog_but02=(Button)lamp_dialog.findViewById(R.id.buy_dialog_but02);
		Button buy_dialog_but03=(Button)lamp_dialog.findViewById(R.id.buy_dialog_but03);
		
		final Dialog dialog=new Dialog(MonthShipping.this,R.style.car_order_dialog);        
		dialog.setContentView(lamp_dialog);
        dialog.show();
        
        // Pay button: sends the month list and coupon code to the purchase request, then closes
        // the dialog.
        buy_dialog_but01.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
			   // CouCode comes from the launching intent or the last validated coupon. An absent
			   // code is sent as an empty string.
			   if(CouCode==null){
				   CouCode="";
			   }
			   PayMonthByMemberIdDevice(payMonth,CouCode);
		       dialog.dismiss();
			}		
		});
        // Top-up button: closes this dialog and opens the points screen with a slide animation.
        buy_dialog_but02.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
			   dialog.dismiss();
			   Intent intent =new Intent(MonthShipping.this,IntegrationActivity.class);
				startActivity(intent);
				MonthShipping.this.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
				
			}		
		});
        // Cancel button only closes the dialog; month selections stay set in yearList.
        buy_dialog_but03.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
			   dialog.dismiss();
			}		
		});
	}
	
	//用是否积分支付对话框
	private void showbuyDialog2(int payNumber,int money) {
		// Shown when the balance is below the price. Besides payNumber and integral, the text's
		// Credit placeholder is replaced with the current balance.
		SharedPreferences sp = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
		long Integration = sp.getLong("Integration", 0);
		String Str=getString(R.string.monthShipping_text5);
		Str=Str.replace("Credit", Integration+"");
		Str=Str.replace("payNumber", payNumber+"");
		Str=Str.replace("integral", money+"");
		
		LayoutInflater factory = LayoutInflater.from(MonthShipping.this);
		final View lamp_dialog = factory.inflate(R.layout.buy_dialog,null);
		TextView buy_dialog_text=(TextView)lamp_dialog.findViewById(R.id.buy_dialog_text);
		
		buy_dialog_text.setText(Str);
		Button buy_dialog_but01=(Button)lamp_dialog.findViewById(R.id.buy_dialog_but01);
		Button buy_dialog_but02=(Button)lamp_dialog.findViewById(R.id.buy_dialog_but02);
		Button buy_dialog_but03=(Button)lamp_dialog.findViewById(R.id.buy_dialog_but03);
		
		// The middle button is hidden here, so button 01 serves as the top-up action.
		buy_dialog_but02.setVisibility(View.GONE);
		final Dialog dialog=new Dialog(MonthShipping.this,R.style.car_order_dialog);        
		dialog.setContentView(lamp_dialog);
        dialog.show();
        
        // The dialog is not dismissed before the points screen opens, so it is still showing on
        // return.
        buy_dialog_but01.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent =new Intent(MonthShipping.this,IntegrationActivity.class);
				startActivity(intent);
				MonthShipping.this.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
			}		
		});
        buy_dialog_but03.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
			   dialog.dismiss();
			}		
		});
	}
	
	//检查是否有优惠券
	 private void CheckUserCoupons(String Coupons) {
			// Sends the code with a fixed type "month" and source "1" plus the member id; without
			// a network only a toast is shown and pendingCouCode is left unchanged.
			if (CheckNet.isNetworkConnected(this)) {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("coupons", Coupons));
				// Recorded before the worker starts so CouponsParseData can adopt exactly the code
				// that was checked.
				pendingCouCode = Coupons;
				params.add(new BasicNameValuePair("type", "month"));
				params.add(new BasicNameValuePair("source", "1"));
				params.add(new BasicNameValuePair("memberId",SharedWebServerData.getMemberId(this)));
				isRun = true;
				setProgressVisibility(View.VISIBLE);
				Runnable r = new CheckUserCouponsRun(params);
				new Thread(r).start();
			} else {
				Toast.makeText(this, getString(R.string.Network_Unavailable1),
						Toast.LENGTH_SHORT).show();
			}
		}
		
		/**
		 * Worker for the coupon check. The loop body runs at most once, because it clears isRun
		 * after posting code 4; if isRun is already false no request is made.
		 */
		class CheckUserCouponsRun implements Runnable{
			List<NameValuePair> params;
			CheckUserCouponsRun(List<NameValuePair> params){
				this.params = params;
			}
			
			@Override
			public void run() {
				while (isRun) { 
					String result = SharedWebServerData.GetIosWebData("CheckUserCoupons", params);
					Message msg = myHandler.obtainMessage();
					Bundle b = new Bundle();
					b.putString("result", result);
					msg.setData(b);
	    			msg.what = 4;
	    			myHandler.sendMessage(msg);
	    			isRun = false;
				}
			}
			
		}
		
		/**
		 * Runs on the UI thread for code 4. An empty or null response only toasts; otherwise the
		 * status is stored in CouCodeStatus before the toast or next step is chosen.
		 */
		void CouponsParseData(String result){
			setProgressVisibility(View.GONE);
			if (result == null || result.equals("")) {
				Toast.makeText(this, getString(R.string.monthShipping_text6), Toast.LENGTH_SHORT).show();
			} else {
				try {
					System.out.println("购买："+result);
					// The coupon service answers in an XML wrapper that is stripped to JSON first,
					// unlike the purchase response, which payParseData parses directly.
					result = SharedWebServerData.splitXMLToJSon(result);
					JSONObject json = new JSONObject(result);
					// optInt returns 0 when Status is missing, which lands in the expired-coupon
					// case.
					int Status = json.optInt("Status");
					CouCodeStatus=Status;
					switch (Status) {		
					case -1://输入的优惠券优惠券号码错误
						Toast.makeText(this, getString(R.string.monthShipping_text8), Toast.LENGTH_SHORT).show();
					break;
					case 0://该优惠券已经超过了有限期	
						Toast.makeText(this, getString(R.string.monthShipping_text7), Toast.LENGTH_SHORT).show();
					break;
					case -2:
						Toast.makeText(this, getString(R.string.monthShipping_text9), Toast.LENGTH_SHORT).show();
					break;
					case -3://优惠券已被原用户使用过了
						Toast.makeText(this, getString(R.string.monthShipping_text10), Toast.LENGTH_SHORT).show();
						break; 
					case 1://优惠券号码验证成功
						CouCode=pendingCouCode;
						// The response's CouMoney replaces the current one; if absent, the current
						// value is kept through the optDouble default.
						CouMoney=(float)json.optDouble("CouMoney",CouMoney);
						// A valid coupon leads straight to month selection so the discount applies
						// to this purchase.
						showPaySelectDialog();
						break; 
					
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	
	//购买每月次数
	private void PayMonthByMemberIdDevice(String month,String couponCode) {
		// Starts the purchase on a worker; the result comes back as code 3 to payParseData.
		if (CheckNet.isNetworkConnected(this)) {
			isRun = true;
			setProgressVisibility(View.VISIBLE);
			Runnable r = new BuyRow(userString,month,couponCode);
			new Thread(r).start();
		} else {
			Toast.makeText(this, getString(R.string.Network_Unavailable1),
					Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Purchase worker. It captures the user string, month list and coupon at creation, so later
	 * field changes do not affect a running request; like the others, it posts once and clears
	 * isRun.
	 */
	class BuyRow implements Runnable{
		String userString;
		String month;
		String coupon;
		BuyRow(String userString,String month,String coupon){
			this.userString = userString;
			this.month=month;
			this.coupon=coupon;
		}
		@Override
		public void run() {
			while (isRun) {
				String result = WebServiceData.AndroidCreditPayMonthByMemberIdDevice(MonthShipping.this, userString,month,coupon);
				Message msg = myHandler.obtainMessage();
				Bundle b = new Bundle();
				b.putString("result", result);
				msg.setData(b);
    			msg.what = 3;
    			myHandler.sendMessage(msg);
    			isRun = false;
			}
		}
		
	}
	
	
	/**
	 * Handles the purchase reply. Status 1 marks the bar as unlocked and reloads the summary,
	 * which lets parseData fetch the now-paid current month; any other status gives the same
	 * failure toast.
	 */
	void payParseData(String result){
		setProgressVisibility(View.GONE);
		if (result == null || result.equals("")) {
			Toast.makeText(this, getString(R.string.monthShipping_text6), Toast.LENGTH_SHORT).show();
		} else {
			try {
				System.out.println("购买："+result);
				JSONObject json = new JSONObject(result);
				int Status = json.optInt("Status");
				switch (Status) {		
				case 1://购买成功
					Toast.makeText(this,getString(R.string.monthShipping_text11), Toast.LENGTH_SHORT).show();
					unlocked_text.setText(getString(R.string.monthShipping_text12));
					// The refresh also rebuilds yearList, so months just bought come back with
					// their new server status and fresh selection flags.
					getMonthLuckForApp();
					break; 
				case -1://积分不够
					Toast.makeText(this, getString(R.string.lamp_introduec_text1), Toast.LENGTH_SHORT).show();
					break;
				default:
					Toast.makeText(this, getString(R.string.lamp_introduec_text1), Toast.LENGTH_SHORT).show();
				    break;
				
				}
				
			} catch (Exception e) {
				// A malformed reply is only logged; the spinner was already hidden above.
				e.printStackTrace();
			}
		}
}
	/**
	 * Fetches the free summary through the "GetMonthLuckForAppTraditional" call and posts it,
	 * possibly null, as code 1; runs at most once per start.
	 */
	class GetMonthLuckForAppRun implements Runnable{
		Map<String, Object> params;
		GetMonthLuckForAppRun(Map<String, Object> params){
			this.params = params;
		}
		@Override
		public void run() {
			while(isRun){
				SoapObject result = HttpUtilBySofeIOS.GetData("GetMonthLuckForAppTraditional",params);
				Message msg = myHandler.obtainMessage();
				msg.obj = result;
				msg.what = 1;
				myHandler.sendMessage(msg);
				isRun = false;
			}
		}
		
	}
	/**
	 * Sends the user string with device, member, version and source "1" identifiers; results flow
	 * to parseData.
	 */
	private void getMonthLuckForApp() {
		if (CheckNet.isNetworkConnected(this)) {
			Map<String, Object> params=new HashMap<String, Object>();
			params.put("userString", userString);
			params.put("deviceId", HttpUtilBySofeIOS.getDeviceId(this));
		    params.put("memberId", HttpUtilBySofeIOS.getMemberId(this));
		    params.put("version", HttpUtilBySofeIOS.getVersion(this));
			params.put("source", "1");
			isRun = true;
			setProgressVisibility(View.VISIBLE);
			Runnable r = new GetMonthLuckForAppRun(params);
			new Thread(r).start();
		} else {
			// Hides any spinner left by an earlier request, since no worker will hide it.
			setProgressVisibility(View.GONE);
			Toast.makeText(this, getString(R.string.Network_Unavailable1),
					Toast.LENGTH_SHORT).show();
		}

	}
	/**
	 * Fills the free summary: trend chart, score header and yearList. A null result only hides the
	 * spinner; any parse failure is logged and also hides it, leaving earlier content in place.
	 */
	private void parseData(SoapObject result) {	
		if(result==null){
			setProgressVisibility(View.GONE);
		}else{
			try {
			   System.out.println(" 本月运势: "+result.toString());
			   SoapObject monthscoreList = (SoapObject)result.getProperty("MonthScoreList");//运势评分
			   // Names and scores are kept in parallel arrays with the same index, which
			   // setTremdView relies on.
			   int[] scoreArray = new int[monthscoreList.getPropertyCount()];
			   String[] nongliMonth = new String[monthscoreList.getPropertyCount()];
			   for(int i=0;i<monthscoreList.getPropertyCount();i++){
					SoapObject scoreObject = (SoapObject)monthscoreList.getProperty(i);
					String month = scoreObject.getProperty("Name").toString();
					int Score = Integer.parseInt(scoreObject.getProperty("Score").toString());
					scoreArray[i] = Score; 
					nongliMonth[i] = month;
					
			   }
			   
			   trend_layout.setVisibility(View.VISIBLE);
			   trend_title.setText(getString(R.string.family_luck_text1));
			   setTremdView(scoreArray,nongliMonth);//趋势图	   
			   
			   // Missing properties make getProperty throw, ending the parse in the catch block
			   // with later fields unset.
			   String NongLiMonth = result.getProperty("NongLiMonth").toString();//农历月份
			   String Score = result.getProperty("Score").toString();
			   String ScoreName = result.getProperty("ScoreName").toString();
			   String TermName = result.getProperty("TermName").toString();
			   String PreTermStr = result.getProperty("PreTermStr").toString();
			   String CurrentTermStr = result.getProperty("CurrentTermStr").toString();
			  
			   month_score.setText(Score);
			   user_MonthName.setText(NongLiMonth+getString(R.string.month1)+"（"+ScoreName+"）");
			   user_Monte.setText(PreTermStr+"—"+CurrentTermStr+" "+TermName);

			   // yearList is cleared only after the earlier fields parsed, so a failure above
			   // leaves the previous years intact.
			   SoapObject yearobject = (SoapObject) result.getProperty("YearList");
			   yearList.clear();
			   boolean IsMonth=false;
			   // Current calendar month in the same "year-MM" form the server uses for OrderMonth,
			   // used to spot an already bought current month.
			   String onMonth=getOnYearMonth();
			   String ordorID=null;
			   for (int i = 0; i < yearobject.getPropertyCount(); i++) {//获取一年的月份
					YearBase yearbase = new YearBase();
					SoapObject year = (SoapObject) yearobject.getProperty(i);
					yearbase.setYear(year.getProperty("Year").toString());
				    SoapObject arr=(SoapObject) year.getProperty("List");
				    List<MonthInfo> monthinfoList=new ArrayList<MonthInfo>();
				    for(int j=0;j < arr.getPropertyCount();j++){
				    	 MonthInfo monthinfo=new MonthInfo();
				    	 SoapObject obj = (SoapObject) arr.getProperty(j);
				    	 monthinfo.setName(obj.getProperty("Name").toString());
				    	 String orderId = obj.getProperty("OrderId").toString();
				    	 monthinfo.setOrderId(orderId);
				    	 monthinfo.setStatus(obj.getProperty("Status").toString());
				    	 String OrderMonth = obj.getProperty("OrderMonth").toString();
				    	 monthinfo.setOrderMonth(OrderMonth);
				    	 System.out.println("onMonth: "+ onMonth);
				    	 System.out.println("OrderMonth: "+ OrderMonth);
				    	 // An OrderId longer than one character marks a bought month; if its
				    	 // OrderMonth equals today's, for example both "Y-03", its id is kept, and
				    	 // a later match overwrites an earlier one.
				    	 if(orderId.length()>1 && onMonth.equals(OrderMonth)){
				    		IsMonth=true;
				    		ordorID=orderId;
				    	 }
				    	 monthinfoList.add(monthinfo);
				    }
				    
				    yearbase.setMonthInfoList(monthinfoList);
					yearList.add(yearbase);
			   }
			   
			   // Practice values are passed on to UserUtils.setPractice; a non-numeric
			   // UserPractice throws and skips the rest.
			   String UserPractice = result.getProperty("UserPractice").toString();//用户修行程度
			   String PracticeLevel = result.getProperty("PracticeLevel").toString();
			   String PracticeLevel2 = result.getProperty("PracticeLevel2").toString();
			   String IsUpgrade = result.getProperty("IsUpgrade").toString();
			   int iUserPractice = Integer.parseInt(UserPractice);
			   boolean bIsUpgrade = Boolean.parseBoolean(IsUpgrade);
			   UserUtils.setPractice(this, iUserPractice, PracticeLevel, PracticeLevel2, bIsUpgrade, "MonthShipping");
			   
			   // The spinner is hidden before the optional paid request, which shows it again.
			   setProgressVisibility(View.GONE);
			   // When the current month is already bought, the paid detail loads at once without
			   // the user pressing unlock.
			   if(IsMonth){//已购
				   System.out.println("去拿已锁的数据----------");
				   getPayMonthLuckForApp(ordorID,onMonth);
			   }
			   
			} catch (Exception e) {
				e.printStackTrace();
				setProgressVisibility(View.GONE);
			}
		}
		
	}
	/**
	 * Fetches one paid month through the "GetPayMonthLuckForAppTraditional" call and posts it as
	 * code 2; runs at most once per start.
	 */
	class GetPayMonthLuckForAppRun implements Runnable{
		Map<String, Object> params;
		GetPayMonthLuckForAppRun(Map<String, Object> params){
			this.params = params;
		}
		@Override
		public void run() {
			while(isRun){
				SoapObject result = HttpUtilBySofeIOS.GetData("GetPayMonthLuckForAppTraditional",params);
				Message msg = myHandler.obtainMessage();
				msg.obj = result;
				msg.what = 2;
				myHandler.sendMessage(msg);
				isRun = false;
			}
		}
		
	}
	
	//购买的月份
	private void getPayMonthLuckForApp(String OrderId,String Month) {
		if (CheckNet.isNetworkConnected(this)) {
			Map<String, Object> params=new HashMap<String, Object>();
			params.put("orderId", OrderId);
			params.put("date", Month);
			params.put("source", "1");
			
			params.put("deviceId", HttpUtilBySofeIOS.getDeviceId(this));
		    params.put("memberId", HttpUtilBySofeIOS.getMemberId(this));
		    params.put("version", HttpUtilBySofeIOS.getVersion(this));
			isRun = true;

			setProgressVisibility(View.VISIBLE);
			Runnable r = new GetPayMonthLuckForAppRun(params);
			new Thread(r).start();
		} else {
			Toast.makeText(this, getString(R.string.Network_Unavailable1),
					Toast.LENGTH_SHORT).show();
		}

	}
	
	/**
	 * Fills the paid detail: trend, score header, four topic sections with star ratings, the order
	 * strip, a rebuilt yearList, share data and practice values. Sections switch from their locked
	 * layout (layout2) to the content layout (layout1).
	 */
	private void luckParseData(SoapObject result) {	
		if(result==null){
			setProgressVisibility(View.GONE);
		}else{
			try{
			   System.out.println("已解锁的本月运势: "+result.toString());
			   MobclickAgent.onEvent(this, "monthResult");
			   activity_share.setVisibility(View.VISIBLE);
			   SoapObject monthscoreList = (SoapObject)result.getProperty("MonthScoreList");//运势评分
			   int monthSize = monthscoreList.getPropertyCount();
			   int[] scoreArray = new int[monthSize];
			   String[] monthArray = new String[monthscoreList.getPropertyCount()];
			   for(int i=0;i<monthscoreList.getPropertyCount();i++){
					SoapObject scoreObject = (SoapObject)monthscoreList.getProperty(i);
					String month = scoreObject.getProperty("Name").toString();
					int scores = Integer.parseInt(scoreObject.getProperty("Score").toString());
					scoreArray[i] = scores; 
					monthArray[i] = month;
			   }
			   
			   // With only one score there is nothing to chart, so the trend area is hidden.
			   if(monthSize>1){
				   setTremdView(scoreArray,monthArray);//趋势图
				   trend_layout.setVisibility(View.VISIBLE);
				   trend_title.setText(getString(R.string.monthShipping_text13));
			   }else{
				   trend_layout.setVisibility(View.GONE);
			   }
			 
			   String Score = result.getProperty("Score").toString();
			   String ScoreText = result.getProperty("ScoreText").toString();
			   String ScoreName = result.getProperty("ScoreName").toString();
			   
			   String GongLiMonth = result.getProperty("GongLiMonth").toString();//公历月份
			   String TermName = result.getProperty("TermName").toString();
			   String NongLiMonth = result.getProperty("NongLiMonth").toString();//农历月份
			   
			   month_score.setText(Score);
			   user_MonthName.setText(NongLiMonth+getString(R.string.month1)+"（"+ScoreName+"）");
			   user_Monte.setText(GongLiMonth+" "+TermName);
			   // Eight leading spaces act as a paragraph indent; every body text below uses the
			   // same prefix.
			   month_layout1.setText("        "+ScoreText);
			   month_layout1.setVisibility(View.VISIBLE);
			   month_layout2.setVisibility(View.GONE);
			   
			   // Cleared first so a month without HarmText does not keep the previous month's
			   // text.
			   secretlaw_layout1.setText("");
			   // HarmText is optional; its presence is tested on the SoapObject's string form
			   // before getProperty, which would throw on a missing name.
			   if(result.toString().contains("HarmText")){
				   String HarmText = result.getProperty("HarmText").toString();
				   secretlaw_layout1.setText("        "+HarmText);
			   }
			 
			   secretlaw_layout1.setVisibility(View.VISIBLE);
			   secretlaw_layout2.setVisibility(View.GONE);
			   
			   String WorkAndStudyName = result.getProperty("WorkAndStudyName").toString();
			   String work = result.getProperty("Work").toString();
			   String workText = result.getProperty("WorkText").toString();
			   String study = result.getProperty("Study").toString();
			   String studyText = result.getProperty("StudyText").toString();
			   String job = result.getProperty("Job").toString();
			   String jobText = result.getProperty("JobText").toString();
			   String help = result.getProperty("Help").toString();
			   String helpText = result.getProperty("HelpText").toString();
			 
			   //事业与学业
			   cause_title.setText(getString(R.string.month_shipping_text11)
					   +"("+WorkAndStudyName+")");
			   
			   cause_layout1.setVisibility(View.VISIBLE);
			   cause_layout2.setVisibility(View.GONE);
			   // Server scores are halved for the star bars, so a score of 8 shows 4.0 stars; the
			   // same halving applies to every rating below.
			   float workScoreFloate = Float.parseFloat(work)/2;
			   work_ratingbar.setRating(workScoreFloate);
			   work_text.setText("        "+workText);
			   float studyScoreFloat = Float.parseFloat(study)/2;
			   study_ratingbar.setRating(studyScoreFloat);
			   study_text.setText("        "+studyText);
			   float jobScoreFloat = Float.parseFloat(job)/2;
			   job_ratingbar.setRating(jobScoreFloat);
			   job_text.setText("        "+jobText);
			   float helpScoreFloat = Float.parseFloat(help)/2;
			   help_ratingbar.setRating(helpScoreFloat);
			   help_text.setText("        "+helpText);
		 
			   String MarrageAndLoveName = result.getProperty("MarrageAndLoveName").toString();
			   String marrage = result.getProperty("Marrage").toString();
			   String marrageText = result.getProperty("MarrageText").toString();
			   String love = result.getProperty("Love").toString();
			   String loveText = result.getProperty("LoveText").toString();
			   String showlove = result.getProperty("ShowLove").toString();
			   String showloveText = result.getProperty("ShowLoveText").toString();
			   String oldflame = result.getProperty("OldFlame").toString();
			   String oldflameText = result.getProperty("OldFlameText").toString();
			   
			   //感情与婚恋
			   feeling_layout1.setVisibility(View.VISIBLE);
			   feeling_layout2.setVisibility(View.GONE);
			   feeling_title.setText(getString(R.string.monthShipping_text14)+
					   "("+MarrageAndLoveName+")");	
			   
			   float marrageScoreFloat = Float.parseFloat(marrage)/2;
			   marrage_ratingbar.setRating(marrageScoreFloat);
			   marrage_text.setText("        "+marrageText);
			   float loveScoreFloat = Float.parseFloat(love)/2;
			   love_ratingbar.setRating(loveScoreFloat);
			   love_text.setText("        "+loveText);
			   float showloveScoreFloat = Float.parseFloat(showlove)/2;
			   showlove_ratingbar.setRating(showloveScoreFloat);
			   showlove_text.setText("        "+showloveText);
			   float oldflameScoreFloat = Float.parseFloat(oldflame)/2;
			   oldflame_ratingbar.setRating(oldflameScoreFloat);
			   oldflame_text.setText("        "+oldflameText);
			   
			   String WealthName = result.getProperty("WealthName").toString();
			   String mainWealth = result.getProperty("MainWealth").toString();
			   String mainWealthText = result.getProperty("MainWealthText").toString();
			   String minorWealth = result.getProperty("MinorWealth").toString();
			   String minorWealthText = result.getProperty("MinorWealthText").toString();
			   String fund = result.getProperty("Fund").toString();
			   String fundText = result.getProperty("FundText").toString();
			   String consume = result.getProperty("Consume").toString();
			   String consumeText = result.getProperty("ConsumeText").toString();
			   
			   
			   //财富
			   wealth_title.setText(getString(R.string.month_shipping_text23)+
					   "("+WealthName+")");
			   wealth_layout1.setVisibility(View.VISIBLE);
			   wealth_layout2.setVisibility(View.GONE);
			   
			   float mainWealthScoreFloat = Float.parseFloat(mainWealth)/2;
			   mainWealth_ratingbar.setRating(mainWealthScoreFloat);
			   mainWealth_text.setText("        "+mainWealthText);
			   float minorWealthScoreFloat = Float.parseFloat(minorWealth)/2;
			   minorWealth_ratingbar.setRating(minorWealthScoreFloat);
			   minorWealth_text.setText("        "+minorWealthText);
			   float fundScoreFloat = Float.parseFloat(fund)/2;
			   fund_ratingbar.setRating(fundScoreFloat);
			   fund_text.setText("        "+fundText);
			   float consumeScoreFloat = Float.parseFloat(consume)/2;
			   consume_ratingbar.setRating(consumeScoreFloat);
			   consume_text.setText("        "+consumeText);
			   
			   String HealthAndFamilyName = result.getProperty("HealthAndFamilyName").toString();
			   String health = result.getProperty("Health").toString();
			   String healthText = result.getProperty("HealthText").toString();
			   String family = result.getProperty("Family").toString();
			   String familyText = result.getProperty("FamilyText").toString();
	
			   health_title.setText(getString(R.string.month_shipping_text27)+
					   "("+HealthAndFamilyName+")");
			   health_layout1.setVisibility(View.VISIBLE);
			   health_layout2.setVisibility(View.GONE);
			   float healthScoreFloat = Float.parseFloat(health)/2;
			   health_ratingbar.setRating(healthScoreFloat);
			   health_text.setText("        "+healthText);
			   float familyScoreFloat = Float.parseFloat(family)/2;
			   family_ratingbar.setRating(familyScoreFloat);
			   family_text.setText("        "+familyText);
				
			   
			   //月份
			   SoapObject monthOrderList = (SoapObject)result.getProperty("MonthOrderList");//获取订单
			   // Paid month number used to find which order entry to highlight.
			   int Month = Integer.parseInt(result.getProperty("Month").toString());
			   orderList.clear();
			   for(int i = 0;i < monthOrderList.getPropertyCount();i++){
				   SoapObject orderObj = (SoapObject)monthOrderList.getProperty(i);
				   MonthOrder order=new MonthOrder();
				   String Name = orderObj.getProperty("Name").toString();//名称
				   order.setName(Name);
				   // An entry whose Name equals the number plus the month word, for example "3"
				   // followed by that word, becomes selectMonthItem; without a match the previous
				   // index is kept.
				   if(Name.equals(Month+getString(R.string.month1))){
					   selectMonthItem=i;
				   }
				   order.setCycle(orderObj.getProperty("Cycle").toString());//周期
				   order.setOrderId(orderObj.getProperty("OrderId").toString());//订单ID
				   order.setOrderMonth(orderObj.getProperty("MonthStr").toString());//月份
				   orderList.add(order);
			   }
			   
			   // The strip shows only when at least one bought month is returned; the adapter
			   // already holds orderList, so notifying it is enough.
			   if(orderList.size()>0){
				   month_order.setVisibility(View.VISIBLE);
				   
				   orderAdapter.setItem(selectMonthItem);
		           orderAdapter.notifyDataSetChanged();
				   
			   }else{
				   month_order.setVisibility(View.GONE);
			   }

			   
			   // Rebuilt the same way as in parseData but without the current-month check, since
			   // this result already is paid data.
			   SoapObject yearobject = (SoapObject) result.getProperty("YearList");
			   yearList.clear();
			   for (int i = 0; i < yearobject.getPropertyCount(); i++) {//获取一年的月份
					YearBase yearbase = new YearBase();
					SoapObject year = (SoapObject) yearobject.getProperty(i);
					yearbase.setYear(year.getProperty("Year").toString());
				    SoapObject arr=(SoapObject) year.getProperty("List");
				    List<MonthInfo> monthinfoList=new ArrayList<MonthInfo>();
				    for(int j=0;j < arr.getPropertyCount();j++){
				    	 MonthInfo monthinfo=new MonthInfo();
				    	 SoapObject obj = (SoapObject) arr.getProperty(j);
				    	 monthinfo.setName(obj.getProperty("Name").toString());
				    	 monthinfo.setOrderId(obj.getProperty("OrderId").toString());
				    	 monthinfo.setStatus(obj.getProperty("Status").toString());
				    	 monthinfo.setOrderMonth(obj.getProperty("OrderMonth").toString());
				    	 monthinfoList.add(monthinfo);
				    }
				    
				    yearbase.setMonthInfoList(monthinfoList);
					yearList.add(yearbase);
			   }

			   unlocked_text.setText(getString(R.string.monthShipping_text12));
			   
			   // Share title, description and link are kept in fields for later use by the share
			   // action.
			   ShareTitle= result.getProperty("ShareTitle").toString();
			   ShareDescn = result.getProperty("ShareDescn").toString();
			   ShareUrl= result.getProperty("ShareUrl").toString();

			   
			   String UserPractice = result.getProperty("UserPractice").toString();//用户修行程度
			   String PracticeLevel = result.getProperty("PracticeLevel").toString();
			   String PracticeLevel2 = result.getProperty("PracticeLevel2").toString();
			   String IsUpgrade = result.getProperty("IsUpgrade").toString();
			   int iUserPractice = Integer.parseInt(UserPractice);
			   boolean bIsUpgrade = Boolean.parseBoolean(IsUpgrade);
			   UserUtils.setPractice(this, iUserPractice, PracticeLevel, PracticeLevel2, bIsUpgrade, "MonthShipping");
			   
			   
			   // Reached only when every field parsed; any exception above ends in the catch,
			   // which also hides the spinner.
			   setProgressVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
				setProgressVisibility(View.GONE);
			}
		}
		
	}	
	 /**
	  * Sets up the horizontal strip of bought months over orderList. Tapping a different entry
	  * scrolls the strip, moves the highlight and loads that month's paid detail.
	  */
	 private void setOrderListContent() {
    	 manager= new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
    	 order_recyclerview.setLayoutManager(manager);
    	 orderAdapter = new MonthOrderSelectAdapter(this, orderList);
    	 orderAdapter.setItem(selectMonthItem);
    	 orderAdapter.setOnItemClickListener(new MyItemClickListener() {
		 @Override
		public void onItemClick(View v, int postion, int type) {
			// Tapping the highlighted entry does nothing.
			if(selectMonthItem!=postion){
				//屏幕移动到的指定位置；
				smoothMoveToPosition(order_recyclerview,postion);//根据点击的位置移动屏幕显示
				MonthOrder order = orderList.get(postion);
				orderAdapter.setItem(selectMonthItem);
				orderAdapter.notifyDataSetChanged();
				getPayMonthLuckForApp(order.getOrderId(),order.getOrderMonth());
			}
		} 
	    });
    	 
	    order_recyclerview.setAdapter(orderAdapter);
	    order_recyclerview.setItemAnimator(new DefaultItemAnimator());
	    // Aims one entry past the selection so the next item is in view as well.
	    order_recyclerview.smoothScrollToPosition(selectMonthItem+1);
	 }
	 
	 
	  /**
	   * Scrolls one entry beyond the target in the direction of travel so its neighbour is
	   * visible, then records the target as selectMonthItem. Example: from 2 to 4 scrolls to 5;
	   * from 4 to 1 scrolls to 0; a move to 0 stays at 0.
	   */
	  private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
	    	//屏幕移动到的指定位置；
			if (position>selectMonthItem) {//下一个
			   if(position<orderList.size())
			       mRecyclerView.smoothScrollToPosition(position+1);
			   else
				   mRecyclerView.smoothScrollToPosition(position);
			}else{//前一个
				if(position>0)
				  mRecyclerView.smoothScrollToPosition(position-1);
				else
				  mRecyclerView.smoothScrollToPosition(0);
			}
			selectMonthItem=position;

	  }
	 
	

	
	/**
	 * Hides all six month labels, gives the scores to the chart, then shows one label per score
	 * with its name; scoreArray and monthArray must be the same length and at most six long.
	 */
	private void setTremdView(int[] scoreArray,String[] monthArray) {
		for(int i=0;i<monthName.length;i++){
        	monthName[i].setVisibility(View.GONE);
        }
		 
		trend_view.setTrendNumber(scoreArray);
	    for(int i=0;i<scoreArray.length;i++){
	    	monthName[i].setText(monthArray[i]);
	    	monthName[i].setVisibility(View.VISIBLE);
	    }
		
	}
	
	
	/**
	 * Builds "year-MM" with a zero-padded month, since Calendar.MONTH starts at 0; March gives
	 * "Y-03" and November "Y-11" for year Y.
	 */
	public  String getOnYearMonth(){
		Calendar c = Calendar.getInstance();
	    int year = c.get(Calendar.YEAR);
	    int Month = c.get(Calendar.MONTH)+1;	 
	    if(Month>9){
	       return year+"-"+Month;
	   }else{
	       return year+"-0"+Month;
	   }	
	}
	
	@Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("每月运势-结果页"); // 保证 onPageEnd 在onPause 之前调用,因为 onPause中会保存信息.
        MobclickAgent.onPause(this);
       
    }
	
	@Override
	public void onDestroy(){
		// Cleared before teardown so a worker whose loop has not yet begun skips its request; a
		// request already in progress still posts its result.
		isRun = false;
	    super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		// finish runs after the default back handling together with the right-slide transition.
		super.onBackPressed();
		overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
		finish();
	}
}
