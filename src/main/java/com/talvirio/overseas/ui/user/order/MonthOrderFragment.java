/*
 * Shows the signed-in member's monthly orders in a swipeable list that loads page by page and lets
 * a row be deleted after confirmation. Each page load or delete runs a blocking web call on a new
 * thread and posts the raw result to handler, which passes it to parseData01 or delParseData.
 * orderList backs the adapter and is changed only in those two parsers. isRun allows one page load
 * at a time, pageIndex and PageCount decide whether another page may load, and
 * Constant.isUPMonthOrder makes onResume reload from page one.
 */
package com.talvirio.overseas.ui.user.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.MonthOrderAdapter;
import com.talvirio.overseas.ben.MonthCloudData;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.SpaceItemDecoration;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class MonthOrderFragment extends Fragment {

	/**
	 * Takes no arguments; all state is set up later in onCreate and onCreateView.
	 */
	public static final Fragment newInstance() {
        MonthOrderFragment fragment = new MonthOrderFragment();
		return fragment;
	}

	private LinearLayout order_noOrder;
	/**
	 * Static, so one value is shared by every instance; it is set from the screen width in pixels
	 * in onCreate.
	 */
	public static int deviceWidth;
	private String MemberId;
	
	private int lastVisibleItem;
	private SwipeRecyclerView mRecyclerView; // 声明对象
	private LinearLayoutManager mLinearLayoutManager; // 声明布局管理器
	MonthOrderAdapter adapter;
	/**
	 * Backs the adapter: page 1 results replace its contents, later pages are appended, and a
	 * confirmed delete removes one row.
	 */
	List<MonthCloudData> orderList = new ArrayList<MonthCloudData>();
	/**
	 * Next page to request, starting at 1; it advances only when a page returns rows, so it is one
	 * more than the number of pages loaded since the last reset.
	 */
	private int pageIndex = 1;
	/**
	 * Total pages reported by the server; while it is still 0, before any response, pageIndex 1
	 * exceeds it and load-more is refused.
	 */
	private int PageCount = 0;// 页总数.
	private int Count = 10;// 每页的数量.
	/**
	 * True from just before a page request starts until its result is handled, or until getData
	 * finds no network; deletes do not set it.
	 */
	private boolean isRun = false;
	private boolean isFirst = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// isFirst starts true on each new instance, so this block runs once per instance.
		if(isFirst){
			DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();

			deviceWidth = dm.widthPixels;
			MemberId = UserUtils.getMemberId(getActivity());
			isFirst = false;
		}
		// Raised on each creation so the next onResume loads page 1.
		Constant.isUPMonthOrder = true;
	}

	View view = null;
	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The inflated view is kept in a field, so when the view is requested again the same view
		// is returned and none of this setup runs twice.
		if (view == null) {
			view = inflater.inflate(R.layout.car_order_listview, null);
			mRecyclerView = view.findViewById(R.id.order_list);
		order_noOrder = (LinearLayout) view.findViewById(R.id.order_noOrder);
		mLinearLayoutManager = new LinearLayoutManager(getActivity());
		mRecyclerView.setLayoutManager(mLinearLayoutManager);
		adapter = new MonthOrderAdapter(getActivity(), orderList);
		// 设置创建菜单。
		mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
		// 设置菜单Item点击。
		mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
		adapter.setOnItemClickListener(new MyItemClickListener() {
			@Override
			public void onItemClick(View view, int postion, int type) {
				MonthCloudData order = orderList.get(postion);
			}
		});
		mRecyclerView.setAdapter(adapter);//给RecyclerView添加适配器
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());//设置默认的动画效果
		int spaceInPx = UnitConverterUtils.dip2px(getActivity(), 11);//设置 item的间距
		mRecyclerView.addItemDecoration(new SpaceItemDecoration(spaceInPx));//给RecyclerView添加间距
		mRecyclerView.useDefaultLoadMore();
		// Starts with more pages allowed so that scrolling to the end can fire onLoadMore.
		mRecyclerView.loadMoreFinish(false, true);
		mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {

			@Override
			public void onLoadMore() {
				// Skips if a request is running or every page is loaded; for example with
				// PageCount 3, after three pages pageIndex is 4 and nothing more is requested.
				if(isRun||pageIndex>PageCount){

					return;
				}
				// Set before getData so a second scroll event cannot start a parallel request.
				isRun = true;
				getData();
			}
		});
		}
		return view;
	}
	@Override
	public void onResume() {
		super.onResume();
		// Reloads only when the refresh flag is set and no request runs; clearing the flag first
		// means later resumes do not reload unless it is raised again.
		if(!isRun&&Constant.isUPMonthOrder){
			Constant.isUPMonthOrder = false;
			// Back to page 1 so parseData01 clears the list and the reload replaces it instead of
			// appending.
			pageIndex = 1;
			isRun = true;
			getData();
		}
	}
	/**
	 * 获取月订单数据
	 */
	private void getData() {
		// Callers set isRun before calling; the offline branch resets it because no result will
		// arrive to clear it.
		if (CheckNet.isNetworkConnected(getActivity())) {
			WaitingDialog.show(getActivity());
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("pageIndex", "" + this.pageIndex));
			params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(getActivity())));
			params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(getActivity())));
			params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(getActivity())));
			params.add(new BasicNameValuePair("source", "1"));
			GetMonthOrderRun addOrUpGoodsCarRun = new GetMonthOrderRun(params);
			// The web call blocks, so it runs on a new thread; its result reaches parseData01
			// through handler.
			new Thread(addOrUpGoodsCarRun).start();
		} else {
			isRun = false;
			ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
		}
	}

	/*********
	 * 加载月订单列表
	 *************/
	class GetMonthOrderRun implements Runnable {
		/** 请求参数 */
		List<NameValuePair> params;

		GetMonthOrderRun(List<NameValuePair> params) {
			this.params = params;
		}

		@Override
		public void run() {
			// Runs on the worker thread; the result may be null, which parseData01 treats as no
			// response.
			String result = SharedWebServerData.GetIosWebData("MonthCloudDataPageByMemberIdForTraditional", params);
			// 创建消息对象
			Message message = handler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putString("result", result);
			message.setData(bundle);
			// 定义消息标志
			message.what = 1;
			// 将消息发送到主线程的消息队列
			handler.sendMessage(message);
		}
	}

	/**
	 * 解析月订单数据
	 * 
	 * @param result
	 */
	private void parseData01(String result) {
		// A null result means the request produced nothing, so the empty placeholder is shown when
		// there are no rows.
		if (result == null) {
			isRun = false;
			WaitingDialog.dismiss();
			if (orderList.size() == 0) {
				order_noOrder.setVisibility(View.VISIBLE);
			}
			return;
		}
		try {
			// The response is converted to a JSON string whose object holds a List array of orders
			// and a PageCount; a missing PageCount counts as 0.
			String xmlstr = SharedWebServerData.splitXMLToJSon(result);
			JSONObject jsondata = new JSONObject(xmlstr);
			JSONArray Listarray = jsondata.optJSONArray("List");
			PageCount = jsondata.optInt("PageCount", 0);
			// Page 1 means a fresh load, so old rows are dropped before the new page is added.
			if(pageIndex==1){
				if(orderList.size()>0){
					orderList.clear();
				}
			}
			if (Listarray != null && Listarray.length() > 0) {
				Gson gson = new Gson();
				Type type = new TypeToken<List<MonthCloudData>>() {}.getType();
				// Gson maps each JSON order object to a MonthCloudData by field name.
				List<MonthCloudData> listmodels = gson.fromJson(Listarray.toString(), type);
				orderList.addAll(listmodels);
				// Advances only after rows arrive; for example with PageCount 2, loading page 2
				// makes pageIndex 3, which exceeds PageCount and ends load-more.
				pageIndex = pageIndex+1;
				if(pageIndex>PageCount){
					mRecyclerView.loadMoreFinish(true, false);
				}else{
					mRecyclerView.loadMoreFinish(false, true);
				}
			} else {
				// An empty or missing List also ends load-more, whatever PageCount says.
				mRecyclerView.loadMoreFinish(true, false);
			}
			if(orderList.size()>0){
				order_noOrder.setVisibility(View.GONE);
			}else{
				order_noOrder.setVisibility(View.VISIBLE);
			}
			adapter.notifyDataSetChanged();
		} catch (Exception e) {} finally {
			isRun = false;
			WaitingDialog.dismiss();
		}
	}

	/**
	 * arg1 is the adapter position of the swiped row; nothing is sent unless Delete is pressed,
	 * and Cancel only closes the dialog.
	 */
	private void showDelDialog(final int arg1) {
		AlertDialog dialog = new AlertDialog.Builder(getActivity())
				.setMessage(getString(R.string.order_text1))
				.setTitle(R.string.prompt)
				.setPositiveButton(
						getString(R.string.delete),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								carDel(arg1);
							}
						})
				.setNegativeButton(R.string.Cancel, null).show();
	}
	/**
	 * 月订单删除
	 * 
	 * @param arg1
	 */
	private void carDel(int arg1) {
		MonthCloudData order01 = null;
		try {
			// An out-of-range position throws here and is caught below, so no request is sent.
			order01 = orderList.get(arg1);
			if (CheckNet.isNetworkConnected(getActivity())) {
				WaitingDialog.show(getActivity());
				List<NameValuePair> params = new ArrayList<NameValuePair>();

				// The order's id and the member id identify the row to delete on the server.
				params.add(new BasicNameValuePair("id", ""
						+ order01.getId()));
				params.add(new BasicNameValuePair("memberId",  SharedWebServerData.getMemberId(getActivity())));
				// 开启的子线程把结果返回到主线程中
				DelcarOrder addOrUpGoodsCarRun = new DelcarOrder(params, arg1);
				new Thread(addOrUpGoodsCarRun).start();
			} else {
				ToastUtil
						.showShortToast(getString(R.string.Network_Unavailable1));
			}

		} catch (Exception e) {

		}

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/*********
	 * 删除月订单
	 *************/
	class DelcarOrder implements Runnable {
		/** 请求参数 */
		private List<NameValuePair> params;

		/** 记录 */
		private int index;

		DelcarOrder(List<NameValuePair> params, int index) {
			this.params = params;
			this.index = index;
		}

		@Override
		public void run() {
			// Runs on the worker thread; a null result only closes the waiting dialog.
			String result = SharedWebServerData.GetIosWebData(
					"DeleteCloudDataMonthByPayno", params);
			// 创建消息对象
			Message message = handler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putString("result", result);
			message.setData(bundle);
			// Carries the row position back to delParseData.
			message.arg1 = index;
			// 定义消息标志
			message.what = 3;
			// 将消息发送到主线程的消息队列
			handler.sendMessage(message);
		}
	}

	/**
	 * 解析删除数据
	 * 
	 * @param result
	 */
	private void delParseData(String result, int arg1) {
		if (result == null) {
			WaitingDialog.dismiss();
			return;
		}
		try {
			XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
			parser.setInput(new StringReader(result)); // 设置输入流
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String nodeName = parser.getName(); // 获取当前节点的名称
				if (eventType == XmlPullParser.START_TAG) { // 判断当前事件是否为标签开始事件
					// Only a Status element matters: 1 means deleted, any other number is reported
					// as a failure, and non-numeric text throws and is caught below.
					if ("Status".equals(nodeName)) {
						int reslut = Integer.parseInt(parser.nextText());
						if (reslut == 1) {
							Toast.makeText(getActivity(),
									getString(R.string.mingge_choose_text4), Toast.LENGTH_LONG).show();
							// Removes by the position captured when the delete started, then
							// toggles the empty placeholder.
							orderList.remove(arg1);
							if (orderList.size() > 0) {
								order_noOrder.setVisibility(View.GONE);
							} else {
								order_noOrder.setVisibility(View.VISIBLE);
							}
							adapter.notifyDataSetChanged();
							Constant.isUPOrderAll = true;
						} else {

							Toast.makeText(getActivity(),
									getString(R.string.mingge_choose_text5), Toast.LENGTH_LONG).show();
						}
					}
				}
				eventType = parser.next(); // 进入下一个元素并触发相应事件
			}
		} catch (Exception e) {
		}finally{
			// Closes the dialog even when parsing throws.
			WaitingDialog.dismiss();
		}

	}

	/** 处理子线程返回的请求结果 */
	Handler handler = new Handler() {
		// 当有消息发送出来的时候就执行Handler的handleMessage()
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The no-argument Handler binds to the Looper of the thread that constructs the
			// fragment, so these cases run there and may touch views; what 1 is a page result, 2
			// opens the delete dialog for position arg1, 3 is a delete result with the row
			// position in arg1.
			switch (msg.what) {
			case 1:
				String result = msg.getData().getString("result");
				parseData01(result);
				break;
			case 2:
				showDelDialog(msg.arg1);
				break;
			case 3:
				result = msg.getData().getString("result");
				delParseData(result, msg.arg1);
				break;
			}
		}
	};


	/**
	 * Ignores viewType, so every row gets one right-side Delete item with the same height as the
	 * row.
	 */
	private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

		@Override
		public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu,
								 int viewType) {
			// The item width comes from the dp_70 dimension, already converted to pixels for this
			// screen.
			int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

			// 1. MATCH_PARENT 自适应高度，保持和Item一样高;
			// 2. 指定具体的高，比如80;
			// 3. WRAP_CONTENT，自身高度，不推荐;
			swipeRightMenu.addMenuItem(new SwipeMenuItem(getActivity())
					.setBackground(R.drawable.selector_red)
					.setText(getString(R.string.delete)).setTextColor(Color.WHITE)
					.setTextSize(12).setWidth(width)
					.setHeight(ViewGroup.LayoutParams.MATCH_PARENT));

		}
	};

	/**
	 * RecyclerView的Item的Menu点击监听。
	 */
	private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {

		@Override
		public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
			// Closes the menu first so the row slides back before the dialog opens.
			menuBridge.closeMenu();

			int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
			int position = menuBridge.getPosition(); // RecyclerView的Item的position。

			// Only the right menu has an item, so only this direction acts; the adapter position
			// picks the row.
			if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {

				showDelDialog(adapterPosition);

			}
		}
	};
}
