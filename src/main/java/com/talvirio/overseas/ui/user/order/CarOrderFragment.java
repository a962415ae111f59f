/*
 * Lists the member's car orders from the local OrderDBManage store, ten per page, in a
 * swipe-enabled list where each row has a delete item in its right-side menu. onResume reloads
 * from page 0 when the shared Constant.isUPCarOrder flag is set, and onCreate sets that flag. The
 * footer's load-more asks for the next page through the handler after a one-second delay. isRun
 * stops two page loads from overlapping, and isCount stops loading once a short or empty page
 * arrives. Deleting asks for confirmation, calls the web service on a pool thread, and on Status 1
 * removes the order from the local store and from the list.
 */
package com.talvirio.overseas.ui.user.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.CarOrderAdapter;
import com.talvirio.overseas.ben.CarOrder;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.SpaceItemDecoration;
import com.talvirio.overseas.db.OrderDBManage;
import com.talvirio.overseas.ui.car.FortuCarResult;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.widgets.swipelist.BaseSwipeListViewListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CarOrderFragment extends Fragment {

	/**
	 * Screen width in pixels, written once by each instance's onCreate; the field is static, so
	 * every instance sees the last value written.
	 */
	public static int deviceWidth;
	ArrayList<CarOrder> carOrders = new ArrayList<CarOrder>();
	private SwipeRecyclerView mRecyclerView;
	private LinearLayoutManager mLinearLayoutManager;
	private String MemberId;
	private LinearLayout order_noOrder;
	private boolean isFirst = true;
	private int type;
	CarOrderAdapter adapter;
	OrderDBManage orderDB;
	View view = null;
	DelcarOrder delRun = null;

	private int pageIndex = 0;
	/**
	 * Page size; getData treats a page shorter than this as the last one.
	 */
	private int pageCount = 10;
	private boolean isCount = true;
	private boolean isRun = false;
	
	private static final String ARG_PARAM = "type"; 
		
	/**
	 * With type 1, tapping an order returns it to the calling activity instead of opening it.
	 */
	public static final Fragment newInstance(int param) {  
	    Fragment fragment = new CarOrderFragment();  
	    Bundle bundle = new Bundle();  
	    bundle.putInt(ARG_PARAM, param);  
	    fragment.setArguments(bundle);  
	    return fragment;  
	} 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			deviceWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
			MemberId = UserUtils.getMemberId(getActivity());
			isFirst = false;
		}
		
		// Makes sure the first onResume loads page 0.
		Constant.isUPCarOrder = true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// Needs the arguments set by newInstance. type is read again on every call, while the view
		// is built only once and reused whenever it is non-null.
		type = getArguments().getInt(ARG_PARAM);
		
		if (view == null) {
			view = inflater.inflate(R.layout.car_order_listview, null);
			
			mRecyclerView = view.findViewById(R.id.order_list);
			order_noOrder = (LinearLayout) view.findViewById(R.id.order_noOrder);
			
			mLinearLayoutManager = new LinearLayoutManager(getActivity());
			mRecyclerView.setLayoutManager(mLinearLayoutManager);
			
			adapter = new CarOrderAdapter(getActivity(), carOrders);
			
			mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
			
			//Item滑动菜单点击监听
			mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
			
			adapter.setOnItemClickListener(new MyItemClickListener() {
				public void onItemClick(View view, int postion,int type) {
					startCar(postion);
				}
			});
			mRecyclerView.setAdapter(adapter);
			mRecyclerView.setItemAnimator(new DefaultItemAnimator());
			
			// 自定义分割线
			int space = UnitConverterUtils.dip2px(getActivity(), 11);
			SpaceItemDecoration decoration = new SpaceItemDecoration(space);
			mRecyclerView.addItemDecoration(decoration);
			
			// 使用默认的加载更多Footer
			mRecyclerView.useDefaultLoadMore();
			
			mRecyclerView.loadMoreFinish(false, true);
			mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
				@Override
				public void onLoadMore() {
					// 延迟加载下一页
					handler.sendEmptyMessageDelayed(Refresh0rLoad, 1000);
				}
			});
			
		} 

		return view;
	}
	
	/**
	 * Reads page pageIndex of pageCount rows for MemberId on the calling thread and appends it; at
	 * pageIndex 0 it clears the list first, so a reset reload replaces the rows. Example: 23
	 * orders load as pages of 10, 10 and 3; the 3 is under 10, so isCount turns false and
	 * load-more stops. An empty page also ends loading. pageIndex advances after every call, and
	 * isRun is cleared at the end so the next load can start.
	 */
	private void getData() {

		if (pageIndex ==0 && carOrders.size() > 0) {
			carOrders.clear();
		}
		orderDB = new OrderDBManage(getActivity());
		ArrayList<CarOrder> carQuery = orderDB.queryCarOrder(MemberId, pageIndex, pageCount);
		if (carQuery.size() > 0) {
			carOrders.addAll(carQuery);
			if (carQuery.size() < pageCount) {
				isCount = false;
				mRecyclerView.loadMoreFinish(true, false);
			} else {
				isCount = true;
				mRecyclerView.loadMoreFinish(false, true);
			}
		} else {
			isCount = false;
			mRecyclerView.loadMoreFinish(false, true);

		}
		orderDB.closeDb();
		pageIndex++;
		adapter.notifyDataSetChanged();
		
		// The empty-state view shows only when no orders were loaded on any page.
		if (carOrders.size() > 0) {
			order_noOrder.setVisibility(View.GONE);
		} else {
			order_noOrder.setVisibility(View.VISIBLE);
		}
		
		isRun = false;
		
	}

	/**
	 * postion indexes carOrders, which the adapter displays. With type 1 the user, payNo and
	 * packages extras are written into the host activity's own intent, result code 3 is set and
	 * the activity goes back; otherwise FortuCarResult opens with the same extras.
	 */
	private void startCar(int postion) {
		CarOrder carOrder = carOrders.get(postion);
		String user = carOrder.user;
		String payNo = carOrder.payNo;
		String stringArray = carOrder.packages;
		Log.e("startCar",carOrder.toString());
		if (type == 1) {
			Intent data = getActivity().getIntent();
			data.putExtra("nameInfo", user);
			data.putExtra("payNo", payNo);
			data.putExtra("packages", stringArray);
			getActivity().setResult(3, data);
			getActivity().onBackPressed();

		} else {
			Intent myCarOrder = new Intent(getActivity(), FortuCarResult.class);
			myCarOrder.putExtra("nameInfo", user);
			myCarOrder.putExtra("payNo", payNo);
			myCarOrder.putExtra("packages", stringArray);
			startActivity(myCarOrder);
			getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.day_push_left_out);
		}
	}
	

	/**
	 * 创建菜单：
	 */
	private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

		@Override
		public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
			int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

			// 1. MATCH_PARENT 自适应高度，保持和Item一样高;
			// 2. 指定具体的高，比如80;
			// 3. WRAP_CONTENT，自身高度，不推荐;
			int height = -1;

			SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
					.setBackground(R.drawable.selector_red)
					.setText(getString(R.string.delete))
					.setTextColor(Color.WHITE)
					.setTextSize(12)
					.setWidth(width)
					.setHeight(height);
			swipeRightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
		}
	};

	/**
	 * 菜单点击监听。
	 */
	private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
		/**
		 * Item的菜单被点击。
		 * @param menuBridge 菜单.
		 * @param pos Item在列表中的Position。
		 */
		@Override
		public void onItemClick(SwipeMenuBridge menuBridge, int pos) {
			// The menu is closed first. Only right-side menus act, and rows only get a right menu,
			// so each menu click opens the delete dialog for row pos.
			menuBridge.closeMenu();
			int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
			int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

		        if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
					showDelDialog(pos);
				}
		}
	};
	
	private void showDelDialog(final int index) {
		
		new AlertDialog.Builder(getActivity())
				.setMessage(getString(R.string.order_text1))
				.setTitle(R.string.prompt )
				.setPositiveButton(getString(R.string.delete),new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						carDel(index);
					}
				})
				.setNegativeButton(R.string.Cancel, null)
				.show();
	}
	
	/**
	 * payNo is read before any network call, and index travels with the request so the reply
	 * removes the same row. Any exception, such as an index no longer in range, is swallowed
	 * without showing a dialog.
	 */
	private void carDel(int index) {
		try {
			CarOrder carOrder = carOrders.get(index);
			String payNo = carOrder.payNo;
			if (CheckNet.isNetworkConnected(getActivity())) {
				// delParseData dismisses this dialog whether the reply is null, has another status
				// or is unparseable JSON.
				WaitingDialog.show((getActivity()));
				delRun = new DelcarOrder(payNo, index);
				ThreadPoolManager.getsInstance().execute(delRun);
			} else {
				ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
			}

		} catch (Exception e) {
		}
	}
	
	class DelcarOrder implements Runnable {
		private String carId;
		private int index;

		DelcarOrder(String carId, int index) {
			this.carId = carId;
			this.index = index;
		}

		@Override
		public void run() {
			// Runs on a pool thread; the reply, which may be null, is posted back with the row
			// index in arg1.
			String DelCar = WebServiceData.AndroidDeleteCloudDataCarByPayno(MemberId, carId);
			Message m = new Message();
			Bundle bl = new Bundle();
			bl.putString("result", DelCar);
			m.setData(bl);
			m.what = delCarResult;
			m.arg1 = index;
			handler.sendMessage(m);
		}
	}

	/**
	 * 删除回调
	 * @param datas 结果
	 * @param index 位置
	 */
	private void delParseData(String datas, int index) {
		if (datas == null) {
			WaitingDialog.dismiss();
			return;
		}
		try {
			JSONObject object = new JSONObject(datas);
			int status = object.optInt("Status");
			// Only Status 1 deletes locally: the row is removed from the database by payNo, then
			// from carOrders, and the shared Constant.isUPOrderAll flag is set. Any other status
			// leaves everything as it was.
			if (status == 1) {
				orderDB = new OrderDBManage(getActivity());
				// The payNo is read from carOrders before the row is removed, since the removal
				// shifts the later indexes.
				orderDB.DelCarOrder(carOrders.get(index).payNo);
				orderDB.closeDb();
				carOrders.remove(index);
				adapter.notifyDataSetChanged();
				ToastUtil.showShortToast(getString(R.string.mingge_choose_text4));
				if (carOrders.size() > 0) {
					order_noOrder.setVisibility(View.GONE);
				} else {
					order_noOrder.setVisibility(View.VISIBLE);
				}
				Constant.isUPOrderAll = true;
			}
		} catch (JSONException e) {
		}

		WaitingDialog.dismiss();
	}
	
	/**
	 * A swipe-list listener whose front-view click opens the order in the same way as a row tap.
	 */
	class TestBaseSwipeListViewListener extends BaseSwipeListViewListener {
		@Override
		public void onClickFrontView(int position) {
			super.onClickFrontView(position);
			System.out.println("SwipeListView， 点击事件");
			startCar(position);
		}

		@Override
		public void onDismiss(int[] reverseSortedPositions) {
			for (int position : reverseSortedPositions) {
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads only when the shared flag is set and no load is running; resetting pageIndex to
		// 0 makes getData clear the list and refill it from the first page.
		if (!isRun && Constant.isUPCarOrder) {
			Constant.isUPCarOrder = false;
			isRun = true;
			pageIndex = 0;
			getData();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels any pending delete and drops queued messages, including a delayed load-more, so
		// none of them reach handleMessage after the fragment is destroyed.
		ThreadPoolManager.getsInstance().cancel(delRun);
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * what values handled by handler below; for ShowDailog and delCarResult the row index travels
	 * in arg1.
	 */
	private static final int Refresh0rLoad = 1;
	private static final int ShowDailog = 2;
	private static final int delCarResult = 3;

	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case Refresh0rLoad:
					// Ignores load-more while a load is running or after the last page has
					// arrived.
					if (!isRun && isCount) {
						isRun = true;
						getData();
					}
					break;

				case ShowDailog:
					showDelDialog(msg.arg1);
					break;

				case delCarResult:
					// 删除掉订单的解析
					String DelData = msg.getData().getString("result");
					delParseData(DelData, msg.arg1);

					break;

				default:
					break;
			}
		}
	};
	
}
