/*
 * Shows up to six items of one category, read from the local database by a category name that the
 * type extra picks, and lets the user offer one. In the tap dialog, the first option routes the
 * item by its paid flag and owned count to a server purchase, a server upload of the offering, or
 * a local record only; any other option opens IntegrationActivity. Network calls run on plain
 * threads that post results to handler, so parsing and UI work happen on the main thread. A
 * finished offering is stored through RecordDBOperator and returned to the caller with result code
 * 3.
 */
package com.talvirio.overseas.ui.qifu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.ShongXiang;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.db.RecordDBOperator;
import com.talvirio.overseas.db.XiongDBManage;
import com.talvirio.overseas.ui.user.IntegrationActivity;
import com.talvirio.overseas.utils.FoUtis;
import com.talvirio.overseas.utils.QiFuUtils;
import com.talvirio.overseas.utils.TimeUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.WebServiceData;

import java.util.List;

import org.json.JSONObject;

public class GongGuoDaoActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Intent extra keys; the caller passes type, location, the two record ids and the two list
	 * strings, which are forwarded to the server upload and the local record.
	 */
	public static final String	TYPE			= "type";
	public static final String	LOCATION		= "location";
	public static final String	GUI_REN_LOG_LIST		= "guiRenLogList";
	public static final String	DAY_LIST		= "daylist";
	public static final String	RECORD_ID_01		= "recordId01";
	public static final String	RECORD_ID_02		= "recordId02";
	public static final String	POSITION		= "position";
	private TextView gong_feng_description;
	private int type = 0;//0代表供果 1代表糕点
	/**
	 * Parallel to the view arrays below: index i of each id array fills index i of icons, names
	 * and credits, and the same index is the position in mList that a tap selects.
	 */
	private int[] gong_guos = new int[]{R.id.gong_guo01,R.id.gong_guo02,R.id.gong_guo03,R.id.gong_guo04,R.id.gong_guo05,R.id.gong_guo06};
	private int[] gong_guo_names = new int[]{R.id.gong_guo_name01,R.id.gong_guo_name02,R.id.gong_guo_name03,R.id.gong_guo_name04,R.id.gong_guo_name05,R.id.gong_guo_name06};
	private int[] gong_guo_Prices = new int[]{R.id.gong_guo_price01,R.id.gong_guo_price02,R.id.gong_guo_price03,R.id.gong_guo_price04,R.id.gong_guo_price05,R.id.gong_guo_price06};
	private ImageView[] icons = new ImageView[6];
	private TextView[] names = new TextView[6];
	private TextView[] credits = new TextView[6];

	private List<ShongXiang> mList;
	private ShongXiang mShongXiang;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gong_guo_dao_activity);
		setTitleVisibility(View.GONE);

		// Type and location default to 0 when the extras are absent, and the string extras are
		// then null.
		type = getIntent().getIntExtra(TYPE, 0);
		recordId01 = getIntent().getStringExtra(RECORD_ID_01);
		recordId02 = getIntent().getStringExtra(RECORD_ID_02);
		guiRenLogList = getIntent().getStringExtra(GUI_REN_LOG_LIST);
		daylist = getIntent().getStringExtra(DAY_LIST);
		location = getIntent().getIntExtra(LOCATION, 0);

		if(type == 0){
			MobclickAgent.onEvent(this, "OpenFruit");
		}else{
			MobclickAgent.onEvent(this, "OpenPastry");
		}
		// Views must be bound before getData, since setContentData writes into the icons, names
		// and credits arrays.
		viewInfo();

		getData();
		setProgressVisibility(View.GONE);
	}

	private void viewInfo() {
		gong_feng_description = (TextView) findViewById(R.id.gong_feng_description);
		if(type == 0){
			gong_feng_description.setText(getString(R.string.gongFeng_text14));
		}else{
			gong_feng_description.setText(getString(R.string.gongFeng_text15));
		}
		for(int i=0;i<gong_guos.length;i++){
			icons[i] = (ImageView) findViewById(gong_guos[i]);
			icons[i].setOnClickListener(this);
			names[i] = (TextView) findViewById(gong_guo_names[i]);
			credits[i] = (TextView) findViewById(gong_guo_Prices[i]);
		}
	}

	@Override
	public void onClick(View view) {
		// Maps the clicked view back to its slot index by matching its id against gong_guos.
		for(int i=0;i<gong_guos.length;i++){
			if(view.getId() == gong_guos[i]){
				selectGongGuo(i);
			}
		}
	}

	/**
	 * Rebuilds mList from the database and refreshes the slots; it runs at start and again after a
	 * successful purchase so owned counts are current.
	 */
	private void getData(){
		String name;
		if(type == 0){
			name = getString(R.string.gongFeng_text7);
		}else{
			name = getString(R.string.gongFeng_text8);
		}
		XiongDBManage manage = new XiongDBManage(this);
		mList = manage.queryXiongByTributeType(name);
		manage.closeDb();
		setContentData();
	}

	private void setContentData(){
		// Fills only as many slots as there are items; the remaining slots keep their layout
		// content. When logged in, an owned count above zero is appended, e.g. the label plus
		// "(2)" for 2 owned; logged-out users see the label alone.
		for(int i=0;i<mList.size();i++){
			ShongXiang s = mList.get(i);
			int icon = FoUtis.getTributeIconByDao(s.getId());
			icons[i].setBackgroundResource(icon);

			if(UserUtils.isLanded(this)){
				int quantity = s.getHasQuantity();
				if(quantity>0){
					names[i].setText(s.getLabel() + "("+quantity+")");
				}else{
					names[i].setText(s.getLabel());
				}
			}else{
				names[i].setText(s.getLabel());
			}

			// Free items get the name2 text plus a fixed suffix; paid items show the price in
			// parentheses followed by a unit string.
			if(s.getType() == 0){//0表示免费
				credits[i].setText(s.getName2()+getString(R.string.gongFeng_text4));
			}else{
				credits[i].setText(s.getName2()+"("+s.getPrice()+getString(R.string.month_pay_text3)+")");
			}
		}
	}

	private void selectGongGuo(final int position){
		// Taps on slots without a loaded item are ignored.
		if(position >= mList.size()){
			return;
		}
		mShongXiang = mList.get(position);
		if(mShongXiang.getType() == 1){//0表示免费 1表示付费
			// Paid items require login because buying and uploading need a member; free items may
			// be offered while logged out and are then only recorded locally.
			if(!UserUtils.isLanded(this)){
				WaitingDialog.showTipDialog(this, getString(R.string.gongFeng_text5));
				return;
			}
		}
		FoUtis.showGongFnDialogByDao(this, mShongXiang, new FoUtis.MyDialogInterface() {
			@Override
			public void determineButton(int selectIndex) {
				if (selectIndex == 0) {
					IsFree();
				} else {
					Intent intent = new Intent(GongGuoDaoActivity.this, IntegrationActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
				}
			}
		});
	}

	/**
	 * Paid with an owned count above zero uploads the offering; paid with none owned buys first;
	 * free goes to startGongGuo, which uploads or records locally depending on login.
	 */
	protected void IsFree() {
		if(mShongXiang.getType() == 1){//0表示免费 1表示付费
			int quantity = mShongXiang.getHasQuantity();
			if(quantity>0){
				mShongXiang.setAddTime(System.currentTimeMillis());
				saveServer(mShongXiang);
			}else{
				// Buying does not offer the item: after a successful purchase the list is reloaded
				// and the user must tap again, when the owned count now routes to saveServer.
				buyTribute(mShongXiang.getId(), mShongXiang.getQuantity(), mShongXiang.getHasQuantity());
			}
		}else{
			startGongGuo();
		}
	}

	/**
	 * 购买贡品
	 */
	private void buyTribute(int incenseId,int quantity,int hasQuantity) {
		MobclickAgent.onEvent(this, "DaoPayTribute");
		// Without a network only the settings prompt appears; isRun is left unchanged and no
		// progress is shown.
		if(CheckNet.isNetworkConnected(this)){
			isRun = true;
			BuyTributeRun fruit = new BuyTributeRun(incenseId,quantity,hasQuantity);
			new Thread(fruit).start();
			setProgressVisibility(View.VISIBLE);
		}else{
			CheckNet.showOpenNetwork(this);
		}
	}
	/**
	 * Handles the purchase reply on the main thread. Status -2 and -1 show error dialogs; 1
	 * updates practice values and credit, stores the new owned count and reloads the slots; any
	 * other status changes nothing. Progress is hidden on every path, including null data and
	 * parse errors.
	 */
	protected void buyTributeParseData(String data,int quantity,int hasQuantity){
		if(data==null){
			setProgressVisibility(View.GONE);
			return;
		}
		try{
			JSONObject object = new JSONObject(data);
			int Status = object.optInt("Status");
			switch (Status) {
			case -2:
				WaitingDialog.showErrorDialog(this, getString(R.string.no_login));//需要重新登录
				break;
			case -1:
				WaitingDialog.showErrorDialog(this, getString(R.string.Insufficient_points));//积分不足
				break;
			case 1:
				Toast.makeText(GongGuoDaoActivity.this, getString(R.string.main_family_text9), Toast.LENGTH_LONG).show();
				int UserPractice = object.optInt("UserPractice");//修行值
				String PracticeLevel = object.optString("PracticeLevel");//修行等级
				String PracticeLevel2 = object.optString("PracticeLevel2");//修行等级2
				long Credit = object.optLong("Credit");//积分
				boolean IsUpgrade = object.optBoolean("IsUpgrade");//是否升级
				UserUtils.setPractice(GongGuoDaoActivity.this, UserPractice, PracticeLevel, PracticeLevel2, Credit,IsUpgrade, 1);
				
				XiongDBManage manage = new XiongDBManage(this);
				// Stores the owned count as purchased plus previously held, e.g. quantity 3 with 0
				// held writes 3.
				manage.upTributeByQuantity(mShongXiang.getId(), quantity+hasQuantity);
				manage.closeDb();
				
				getData();
				break;
			default:
				break;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			setProgressVisibility(View.GONE);
		}
	}
	/**
	 * Single purchase request: the loop body runs once and clears isRun, so the while only checks
	 * that closeeRun has not cancelled before sending. The counts travel in arg1 and arg2 so the
	 * reply handler can compute the new stock.
	 */
	class BuyTributeRun implements Runnable{
		private int incenseId;
		private int quantity;
		private int hasQuantity;
		BuyTributeRun(int incenseId,int quantity,int hasQuantity){
			this.incenseId = incenseId;
			this.quantity = quantity;
			this.hasQuantity = hasQuantity;
		}
		@Override
		public void run() {
			while(isRun){
				String json = WebServiceData.IncenseBuy(GongGuoDaoActivity.this,incenseId);
				Message msg = handler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putString("result", json);
				msg.setData(bundle);
				msg.what = 2;
				msg.arg1 = quantity;
				msg.arg2 = hasQuantity;
				handler.sendMessage(msg);
				isRun =	false;
			}

		}

	}
	/*********************************购买贡品--结束**************************************/

	protected void startGongGuo() {
		// This timestamp is the add time used by both the upload and the local record.
		mShongXiang.setAddTime(System.currentTimeMillis());
		if(UserUtils.isLanded(this)){
			mShongXiang.setAddTime(System.currentTimeMillis());
			saveServer(mShongXiang);
		}else{
			// Logged-out offering: recorded locally with upload 0 and server id 0.
			saveLocalDB(0, 0);
		}
	}	
	//保存供果供香到本地
	private void saveLocalDB(int upload,int serviceId){
		// Records the offering with upload 1 and the server's ReturnId after a successful upload,
		// or 0 and 0 otherwise. The date goes through Integer.parseInt, so TimeUtil.getToDate must
		// yield digits; a NumberFormatException propagates to the caller.
		String memberId = UserUtils.getMemberId(this);
		RecordDBOperator op = new RecordDBOperator(this);
		int Duration = QiFuUtils.getCurrentData(mShongXiang.getAddTime());
		String date = TimeUtil.getToDate(mShongXiang.getAddTime());
		op.insertXiangRecord(memberId,serviceId,mShongXiang.getId(),mShongXiang.getAddTime(),Duration,"",recordId01,recordId02,location,Integer.parseInt(date),mShongXiang.getTributeType(),upload);
		// Reuses the launching intent, so the caller receives its original extras plus type and
		// the offered item under "ShongXiang" with result code 3; onBackPressed then closes the
		// screen.
		Intent intent = getIntent();
		intent.putExtra(TYPE, type);
		Bundle bundle = new Bundle();
		bundle.putSerializable("ShongXiang", mShongXiang);
		intent.putExtras(bundle);
		setResult(3, intent);
		onBackPressed();
	}
	private String recordId01;//记录id
	private String recordId02;//记录id
	/**
	 * Shared by both request threads and closeeRun; cleared after one send or on leaving the
	 * screen.
	 */
	private boolean isRun;
	private int location;
	private String guiRenLogList;
	private String daylist;
	private void saveServer(ShongXiang shongXiang){
		// Progress shown here is hidden in parseData once the upload reply arrives.
		if(CheckNet.isNetworkConnected(this)){
			String memberId = UserUtils.getMemberId(this);
			addTributeByBuddha(memberId, location, shongXiang);
			setProgressVisibility(View.VISIBLE);
		}else{
			CheckNet.showOpenNetwork(this);
		}
	}

	private void GrowUpAction(String action,String ext,String ext2){
		if(CheckNet.isNetworkConnected(this)){
			GrowUpIs = true;
			GrowUpActionRun fruit = new GrowUpActionRun(action,ext,ext2);
			new Thread(fruit).start();
		}
	}	



	/*****************************修行值处理-开始**********************************/
	private boolean GrowUpIs;		
	class GrowUpActionRun implements Runnable{
		private String action;
		private String ext;
		private String ext2;
		GrowUpActionRun(String action,String ext,String ext2){
			this.ext = ext;
			this.ext2 =ext2;
			this.action = action;
		}
		@Override
		public void run() {
			while(GrowUpIs){
				String json = SharedWebServerData.GrowUpAction(GongGuoDaoActivity.this, action, ext, ext2);
				Message msg = handler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putString("result", json);
				msg.setData(bundle);
				msg.what = 3;
				handler.sendMessage(msg);
				GrowUpIs = false;
			}
		}

	}
	private void growUpParse(String data){
		try{
			String s = SharedWebServerData.splitXMLToJSon(data);
			JSONObject object = new JSONObject(s);
			int Status = object.optInt("Status");
			if(Status==1){
				int UserPractice = object.optInt("UserPractice");
				String PracticeLevel = object.optString("PracticeLevel");
				String PracticeLevel2 = object.optString("PracticeLevel2");
				boolean IsUpgrade = object.optBoolean("IsUpgrade");
				UserUtils.setPracticeByActivity(this, UserPractice, PracticeLevel, PracticeLevel2, IsUpgrade);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/******************************************************************************/

	/*****************************供果上传--开始*****************************/
	private void addTributeByBuddha(String memberId,int location,ShongXiang shongxiang) {
		// Sets isRun so the upload thread sends once; the id and add time go as strings, and
		// content is an empty string.
		isRun =true;		
		BurnIncenseRun run = new BurnIncenseRun(memberId,location,""+shongxiang.getId(),guiRenLogList,daylist,""+shongxiang.getAddTime(),"");
		new Thread(run).start();
	}
	class BurnIncenseRun implements Runnable{
		private String memberId;
		private int location;
		private String incenseId;
		private String guiRenList;
		private String daylist;
		private String addtime;
		private String content;
		BurnIncenseRun(String memberId,int location,String incenseId,String guiRenList,String daylist,String addtime,String content){
			this.memberId = memberId;
			this.location = location;
			this.incenseId = incenseId;
			this.guiRenList = guiRenList;
			this.daylist = daylist;
			this.addtime = addtime;
			this.content = content;
		}

		@Override
		public void run() {
			// Runs once, like BuyTributeRun; the reply reaches handler as what 1.
			while (isRun) {
				String xml = WebServiceData.BurnIncense(GongGuoDaoActivity.this, memberId,location,incenseId,guiRenList,daylist,addtime,content);
				Message msg = handler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putString("result", xml);
				msg.setData(bundle);
				msg.what = 1;
				handler.sendMessage(msg);
				isRun =	false;
			}

		}

	}
	/*****************************供果上传--结束*****************************/

	/*****************************供果数据解析--开始*****************************/

	protected void parseData(String data){
		System.out.println("上香上传: "+data);
		// Progress is hidden first so every outcome, including null data, clears it. On status 1
		// the practice values are updated and the offering is stored locally with upload 1 and the
		// server ReturnId, which also closes the screen; other statuses only show a toast.
		setProgressVisibility(View.GONE);
		if(data==null){
			return;
		}
		try{
			JSONObject object = new JSONObject(data);
			int Status = object.optInt("Status");
			if(Status==1){
				int UserPractice = object.optInt("UserPractice");
				String PracticeLevel = object.optString("PracticeLevel");
				String PracticeLevel2 = object.optString("PracticeLevel2");//修行等级
				boolean IsUpgrade = object.optBoolean("IsUpgrade");
				int ReturnId = object.optInt("ReturnId");
				System.out.println("修改行值2: "+12);
				UserUtils.setPractice(this, UserPractice, PracticeLevel,PracticeLevel2,IsUpgrade,"GongGuoDaoActivity");
				saveLocalDB(1, ReturnId);
			}else{
				Toast.makeText(this, getString(R.string.gongFeng_text19), Toast.LENGTH_SHORT).show();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Built while the activity is constructed on the main thread, so messages are handled there;
	 * what 1 is the upload reply and 2 the purchase reply, whose counts come in arg1 and arg2.
	 */
	Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				String data = msg.getData().getString("result");
				parseData(data);
				break;
			case 2:
				String s = msg.getData().getString("result");
				int quantity = msg.arg1;
				int hasQuantity = msg.arg2;
				buyTributeParseData(s,quantity,hasQuantity);
				break;
			case 3:
				String result = msg.getData().getString("result");
				growUpParse(result);
				break;
			default:
				break;
			}
		}
	};
	/*****************************供果数据解析--结束*****************************/
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OpenGongGuoActivity");
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OpenGongGuoActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onDestroy() {
		// Clearing isRun stops a request thread that has not yet reached its loop check; a request
		// already sent still posts its reply.
		closeeRun();
		super.onDestroy();
	}

	private void closeeRun(){
		if(isRun){
			isRun = false;
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Also cancels a pending request when leaving by back or after saveLocalDB.
		closeeRun();
		overridePendingTransition(R.anim.day_push_right_in01, 
				R.anim.day_push_right_out);
		finish();
	}


}
