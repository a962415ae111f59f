/*
 * Shows the member's orders in a swipeable list that loads one page at a time. onCreateView builds
 * the list and adapter once and requests page one. Scrolling to the end asks for the next page,
 * and onResume reloads from page one. Replies from GetLifeCaiyunOrderList fill orderList, the one
 * list the adapter draws, and isRun holds back onLoadMore while a load it started is pending.
 * Swiping a row shows a delete button, and confirming sends the row's payno to
 * DeleteLifeCaiyunOrder, which removes that position on status "1". A Handler also takes XML
 * replies posted by two Runnables and passes them to parseData01 and delParseData, which change
 * the same list and empty-state view.
 */
package com.talvirio.overseas.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.talvirio.overseas.SelnoVioApplication;
import com.talvirio.overseas.ben.LifeCaiYunOrderBean;
import com.talvirio.overseas.ben.StatusResult;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.SpaceItemDecoration;
import com.talvirio.overseas.http.RequestManager;
import com.talvirio.overseas.http.api.ApiHelper;
import com.talvirio.overseas.http.interceptor.Transformer;
import com.talvirio.overseas.http.observer.DataObserver;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.widgets.LifeCaiYunOrderAdapter;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class LifeCaiyunOrderFragment extends Fragment {
	public static final Fragment newInstance() {
		LifeCaiyunOrderFragment f = new LifeCaiyunOrderFragment();
		return f;
	}

	private SwipeRecyclerView mRecyclerView;
	LifeCaiYunOrderAdapter adapter;
	/**
	 * Every load, parse and delete changes this list in place and then calls notifyDataSetChanged,
	 * so the adapter always sees the current rows.
	 */
	List<LifeCaiYunOrderBean.ListDTO> orderList = new ArrayList<>();
	/**
	 * 最后一个可视位置
	 */
	private int lastVisibleItem;
	/**
	 * Lets onCreate read the screen width and member id only the first time it runs on this
	 * instance.
	 */
	private boolean isFirst = true;
	private LinearLayoutManager mLinearLayoutManager;
	private String MemberId;
	/**
	 * pageIndex starts at 1, goes up by one per page loaded in GetLifeCaiyunOrderList, and goes
	 * back to 1 in onResume, which reloads the first page.
	 */
	private int pageIndex = 1;
	/**
	 * Page total from the last reply. It stays 0 until a page arrives, so with pageIndex 1 the
	 * check 1 > 0 makes onLoadMore return early until then.
	 */
	private int PageCount = 0;
	private int Count = 10;

	private LinearLayout order_noOrder;
	/**
	 * Static, so every instance shares it; onCreate sets it from the display width in pixels.
	 */
	public static int deviceWidth;
	/**
	 * Set by onLoadMore and by the isUPMonthOrder branch of onResume. Both request callbacks clear
	 * it, and so does the finally block of parseData01.
	 */
	private boolean isRun = false;
	/**
	 * Kept across view recreation, so onCreateView inflates and wires the list only once and later
	 * returns the same view.
	 */
	View view = null;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
			deviceWidth = dm.widthPixels;
			// The requests below take their member id from WebServiceData.getMemberIdCode2, not
			// from this field.
			MemberId = UserUtils.getMemberId(getActivity());
			isFirst = false;

		}
	}

	@Nullable
	@SuppressLint("WrongViewCast")
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (view == null) {
			// With a null parent, the layout's root params are not applied against a container.
			view = inflater.inflate(R.layout.yishengcaiyun_view, null);
			mRecyclerView = view.findViewById(R.id.order_list2);
			order_noOrder = view.findViewById(R.id.order_noOrder2);
			mLinearLayoutManager = new LinearLayoutManager(getActivity());
			mRecyclerView.setLayoutManager(mLinearLayoutManager);
			adapter = new LifeCaiYunOrderAdapter(getActivity(), orderList);
			mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
			mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);

			adapter.setOnItemClickListener(new MyItemClickListener() {
				@Override
				public void onItemClick(View view, int postion, int type) {
					// The clicked position indexes orderList directly, and the row's userString is
					// the only extra passed to the result screen.
					LifeCaiYunOrderBean.ListDTO bean = orderList.get(postion);
					Intent intent = new Intent(getActivity(), LiveYunChengResultActivity.class);
					intent.putExtra("userString", bean.getUserString());
					startActivity(intent);
					getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
				}
			});


			mRecyclerView.setAdapter(adapter);
			mRecyclerView.setItemAnimator(new DefaultItemAnimator());
			int space = UnitConverterUtils.dip2px(getActivity(), 11); //item间距11dp

			mRecyclerView.addItemDecoration(new SpaceItemDecoration(space));
			// Starts the first-page request without setting isRun, so until the reply comes
			// onLoadMore is held back by PageCount being 0.
			getData();
			// Tells the footer there is no further data until a reply reports PageCount.
			mRecyclerView.loadMoreFinish(false, false);
			mRecyclerView.useDefaultLoadMore();
			mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
				@Override
				public void onLoadMore() {
					// Does nothing while a request runs or once every page is loaded.
					if (isRun || pageIndex > PageCount) {
						return;
					}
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

		// The list reloads from its first page on every resume once the view exists, including the
		// first resume right after onCreateView has already started a load.
		if (order_noOrder != null) {
			pageIndex = 1;
			getData();
		}
		if (!isRun && Constant.isUPMonthOrder) {
			// The flag is cleared before fetching so it triggers one reload. isRun blocks this
			// path until the reply comes.
			Constant.isUPMonthOrder = false;
			pageIndex = 1;
			isRun = true;
			getData();
		}

	}

	private void getData() {
		// With no connection, only a toast shows and no callback runs, so isRun and pageIndex stay
		// as they were.
		boolean status = CheckNet.isNetworkConnected(getActivity());

		if (status) {
			GetLifeCaiyunOrderList();
			// The dialog opens after the request starts and is closed by that request's success or
			// error callback.
			WaitingDialog.show(getActivity());

		} else {
			ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
		}
	}

	void GetLifeCaiyunOrderList() {
		// A detached fragment has no activity to build parameters from, so nothing is requested.
		if (getActivity() == null) {
			return;
		}
		// Starts from the common device parameters, adds memberId and pageIndex, and then sends
		// and logs the map returned by encryParams.
		HashMap<String, String> params = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
		params.put("memberId", WebServiceData.getMemberIdCode2(getActivity()));
		// Asks for page pageIndex. A success for page 1 replaces the whole list, a later page is
		// added to it.
		final int page = pageIndex;
		params.put("pageIndex", "" + page);
		HashMap<String, String> ps = RequestManager.encryParams(params);
		Log.e("GetLifeCaiyunOrderList-p", "" + ps.toString());
		ApiHelper
				.getAndroidApi()
				.GetLifeCaiyunOrderList(ps)
				.compose(Transformer.schedulersTransformer(this))
				.subscribe(new DataObserver<LifeCaiYunOrderBean>() {
					@Override
					protected void onError(String errorMsg) {
						Log.e("GetLifeCaiyunOrderList", "" + errorMsg);
						// Clears isRun so onLoadMore can try again. pageIndex is unchanged, so the
						// retry asks for the same page.
						isRun = false;
						WaitingDialog.dismiss();
					}

					@Override
					protected void onSuccess(LifeCaiYunOrderBean fdata) {
						WaitingDialog.dismiss();
						isRun = false;

						// The list is cleared (for page 1) and refilled in place because the adapter
						// holds this same List instance; assigning a new list would leave the adapter
						// showing the old one.
						if (page == 1) {
							orderList.clear();
						}
						orderList.addAll(fdata.getList());
						PageCount = fdata.getPageCount();
						// Worked out from the page this request asked for, not from the field,
						// which onResume may have reset meanwhile. A reply for page 2 sets it to
						// 3.
						pageIndex = page + 1;
						// With PageCount 3, loading page 3 makes pageIndex 4: everything is loaded.
						mRecyclerView.loadMoreFinish(pageIndex > PageCount, pageIndex <= PageCount);

						// The empty-state view shows only when the list is empty after the reply.
						if (orderList.size() > 0) {
							order_noOrder.setVisibility(View.GONE);
						} else {
							order_noOrder.setVisibility(View.VISIBLE);
						}
						adapter.notifyDataSetChanged();
						Log.e("GetLifeCaiyunOrderList", "" + (orderList.size() > 0));


					}


				});

	}


	private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
		@Override
		public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu,
								 int viewType) {

			// Every row gets the same right-side menu with one delete item, as wide as the dp_70
			// dimension and as tall as the row; viewType is not used.
			int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
			// delete
			SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
					.setBackground(R.drawable.selector_red)
					.setText(getString(R.string.delete)).setTextColor(Color.WHITE)
					.setTextSize(12).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

			swipeRightMenu.addMenuItem(deleteItem);// 各种文字和图标属性设置
		}

	};

	private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
		/**
		 * Item的Menu被点击的时候
		 *
		 * @param menuBridge       菜单条目；使用它关闭菜单或获取各种信息
		 * @param adapterPosition Item的position；不是Menu的position；因为有可能有header view。
		 */
		@Override
		public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
			// Closing first puts the row back in place while the dialog asks for confirmation.
			menuBridge.closeMenu();

			// 左侧还是右侧菜单：
			int direction = menuBridge.getDirection();

			// Only the right menu has an item, so only a right-side click opens the dialog, and
			// adapterPosition becomes the orderList index.
			if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
				showDelDialog(adapterPosition);
			}

		}
	};



	/**
	 * Turns an XML reply into JSON with splitXMLToJSon and reads "List" and "PageCount". With
	 * PageCount 2 and pageIndex 2, a non-empty list moves pageIndex to 3, and the footer is told
	 * no more pages remain.
	 */
	private void parseData01(String xml) {
		// This return comes before the try, so the finally block's isRun reset does not run for a
		// null reply.
		if (xml == null) {
			WaitingDialog.dismiss();
			order_noOrder.setVisibility(View.VISIBLE);
			return;
		}
		try {
			String json = SharedWebServerData
					.splitXMLToJSon(xml);
			JSONObject jsonObject = new JSONObject(json);
			JSONArray jsonArray = jsonObject.optJSONArray("List");
			PageCount = jsonObject.optInt("PageCount", 0);
			// Only a first-page reply replaces the rows; later pages add to them.
			if (pageIndex == 1 && orderList.size() > 0) {
				orderList.clear();
			}
			// A missing or empty array leaves pageIndex where it was and tells the footer the data
			// has ended.
			if (jsonArray == null || jsonArray.length() <= 0) {
				mRecyclerView.loadMoreFinish(true, false);
			} else {
				Gson gson = new Gson();
				Type type = new TypeToken<List<LifeCaiYunOrderBean.ListDTO>>() {
				}.getType();
				List<LifeCaiYunOrderBean.ListDTO> temp = gson.fromJson(jsonArray.toString(), type);
				orderList.addAll(temp);
				pageIndex += 1;
				if (pageIndex > PageCount) {
					mRecyclerView.loadMoreFinish(true, false);
				} else {
					mRecyclerView.loadMoreFinish(false, true);
				}
			}
			if (orderList.size() > 0) {
				order_noOrder.setVisibility(View.GONE);
			} else {
				order_noOrder.setVisibility(View.VISIBLE);
			}

			adapter.notifyDataSetChanged();

		} catch (Exception e) {
		} finally {
			// Runs after success and after any exception the empty catch above swallows, so a
			// parse error still closes the dialog.
			isRun = false;
			WaitingDialog.dismiss();
		}
	}

	/**
	 * The position is captured when the dialog opens; Delete passes it to carDel, and Cancel only
	 * closes the dialog.
	 */
	private void showDelDialog(final int arg1) {

		new AlertDialog.Builder(getActivity())
				.setMessage(getString(R.string.order_text1))
				.setTitle(R.string.prompt)
				.setPositiveButton(getString(R.string.delete),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								carDel(arg1);
							}
						})
				.setNegativeButton(R.string.Cancel, null).show();
	}

	private void carDel(int arg1) {
		try {
			// A position no longer in the list throws here and is caught, so nothing is sent and
			// no dialog opens.
			LifeCaiYunOrderBean.ListDTO cd = orderList.get(arg1);
			boolean status = CheckNet.isNetworkConnected(getActivity());
			if (status) {
				DeleteLifeCaiyunOrder(cd.getPayno() + "", arg1);
				WaitingDialog.show(getActivity());

			} else {
				ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
			}
		} catch (Exception e) {
		}
	}

	/**
	 * index is the row's position when the request was sent, and that position is removed on
	 * success.
	 */
	void DeleteLifeCaiyunOrder(String payno, int index) {
		if (getActivity() == null) {
			return;
		}
		HashMap<String, String> params = RequestManager.getAndroidParams(SelnoVioApplication.getInstance());
		params.put("memberId", WebServiceData.getMemberIdCode2(getActivity()));
		params.put("payno", payno);
		HashMap<String, String> ps = RequestManager.encryParams(params);
		Log.e("GetLifeCaiyunOrderList-p", "" + ps.toString());
		ApiHelper
				.getAndroidApi()
				.DeleteLifeCaiyunOrder(ps)
				.compose(Transformer.schedulersTransformer(this))
				.subscribe(new DataObserver<StatusResult>() {
					@Override
					protected void onError(String errorMsg) {
						WaitingDialog.dismiss();
						Log.e("GetLifeCaiyunOrderList", "" + errorMsg);
					}

					@Override
					protected void onSuccess(StatusResult fdata) {
						WaitingDialog.dismiss();
						// The status is compared as the string "1"; any other value shows the
						// failure toast and leaves the list as it is.
						if (fdata.getStatus().equals("1")) {
							Toast.makeText(getActivity(), getString(R.string.mingge_choose_text4), Toast.LENGTH_LONG).show();
							// index is an int, so List.remove(int) removes by position, not by
							// object.
							orderList.remove(index);
							if (orderList.size() > 0) {
								order_noOrder.setVisibility(View.GONE);
							} else {
								order_noOrder.setVisibility(View.VISIBLE);
							}
							adapter.notifyDataSetChanged();
							// Sets the shared static flag after each successful delete.
							Constant.isUPOrderAll = true;

						} else {
							Toast.makeText(getActivity(), getString(R.string.mingge_choose_text5), Toast.LENGTH_LONG).show();
						}


					}


				});

	}


	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:
					String xml = msg.getData().getString("result");
					parseData01(xml);
					break;
				case 2:

					showDelDialog(msg.arg1);
					break;

				case 3:
					String xml3 = msg.getData().getString("result");
					delParseData(xml3, msg.arg1);
					break;

			}
		}
	};

	/**
	 * Walks pull-parser events until END_DOCUMENT and acts on every Status start tag, so a reply
	 * of <Status>1</Status> removes the row at index. A non-numeric status throws in parseInt, the
	 * walk stops, and only the dialog is closed.
	 */
	private void delParseData(String xml, int index) {
		if (xml == null) {
			WaitingDialog.dismiss();
			return;
		}
		try {
			XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
			parser.setInput(new StringReader(xml)); // 设置输入流

			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				// getName is null for events that are not tags; putting the literal first in the
				// equals call keeps that from throwing.
				String nodeName = parser.getName();
				switch (eventType) {
					case XmlPullParser.START_TAG: {
						if ("Status".equals(nodeName)) {
							int status = Integer.parseInt(parser.nextText());
							if (status == 1) {
								Toast.makeText(getActivity(), getString(R.string.mingge_choose_text4), Toast.LENGTH_LONG).show();
								orderList.remove(index);
								if (orderList.size() > 0) {
									order_noOrder.setVisibility(View.GONE);
								} else {
									order_noOrder.setVisibility(View.VISIBLE);
								}
								adapter.notifyDataSetChanged();
								Constant.isUPOrderAll = true;
							} else {
								Toast.makeText(getActivity(), getString(R.string.mingge_choose_text5), Toast.LENGTH_LONG).show();
							}


						}
						// Other event types fall through the switch, and the loop just moves to
						// the next event.
						break;
					}
				}
				eventType = parser.next();
			}

		} catch (Exception e) {

		}

		// Runs after both normal parsing and a swallowed exception, so the waiting dialog always
		// closes once the XML is non-null.
		WaitingDialog.dismiss();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * run makes the web call directly, then posts the reply string, which may be null, to handler
	 * as message 1 under the "result" key, so parseData01 runs on the handler's thread.
	 */
	class GetMonthOrderRun implements Runnable {
		List<NameValuePair> params;

		GetMonthOrderRun(List<NameValuePair> params) {
			this.params = params;
		}

		public void run() {
			String xml = SharedWebServerData
					.GetIosWebData("MonthCloudDataPageByMemberIdForTraditional",
							this.params);
			Message message = handler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putString("result", xml);
			message.setData(bundle);
			message.what = 1;
			handler.sendMessage(message);
		}

	}

	/**
	 * Like GetMonthOrderRun, but it posts message 3 and puts the row position in arg1, so
	 * delParseData knows which row to remove.
	 */
	class DelcarOrder implements Runnable {
		private List<NameValuePair> params;
		private int index;

		DelcarOrder(List<NameValuePair> params, int index) {
			this.params = params;
			this.index = index;
		}

		public void run() {
			String xml = SharedWebServerData
					.GetIosWebData("DeleteCloudDataMonthByPayno",
							params);
			Message message = handler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putString("result", xml);
			message.setData(bundle);
			message.arg1 = index;
			message.what = 3;
			handler.sendMessage(message);
		}

	}


}
