/*
 * Lists the signed-in member's lamp records in a pull-to-refresh, paged XListView, one list per
 * type value. Loading is lazy and runs once, when the fragment is both prepared and visible; later
 * loads come from pull-to-refresh, load-more or the "lamp.change.broast" broadcast. Fetches run on
 * ThreadPoolManager and post back through mHandler. A network page is parsed and also saved to the
 * local database. A null or unparsable response on the first page switches to paging from that
 * database. pagerIndex, isRefresh and isGetFromDB are shared by the handler, the runnables and the
 * paging callbacks, and they decide what each result does.
 */
package com.talvirio.overseas.ui.qifu.wishinglamp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.CommonAdapter;
import com.talvirio.overseas.ben.LampBean;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.CommonBroadcastReceiver;
import com.talvirio.overseas.common.Constants;
import com.talvirio.overseas.common.EasyTransition;
import com.talvirio.overseas.common.EasyTransitionOptions;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.xlist.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 供灯
 */
public class GongDengFragment extends Fragment implements XListView.IXListViewListener, View.OnClickListener {

	/**
	 * lazyLoad fetches only when isPrepared and isVisble are true and isFirst is still true, then
	 * clears isFirst.
	 */
	private boolean isFirst = true;
	private boolean isPrepared = false;
	private boolean isVisble;
	private XListView listView;
	/**
	 * Once true, onLoadMore pages through the local database instead of the server.
	 */
	private boolean isGetFromDB = false;              //是否是从数据库取数据
	private LinearLayout progressLayout;
	private LinearLayout llTips;
	private TextView tvTips;
	private CommonAdapter<LampBean> mAdapter = null;
	/**
	 * Replaced wholesale by the database runnable on a pool thread and then read by the handler;
	 * network pages bypass it.
	 */
	private List<LampBean> mList = new ArrayList<>();
	/**
	 * 0 lists lamps this member offered; any other value lists lamps offered to the member (server
	 * flag "1").
	 */
	private int type = 0;
	private static final String TYPE = "type";
	private static final int TYPE1 = 0;                   //我供灯的
	private CommonBroadcastReceiver mReciver = null;
	private int clickPosition = -1;
	private static final int DATA_FROM_NET = 1;
	private static final int DATA_FROM_DATA = 2;
	/**
	 * Used only to decide whether the server has more pages, by comparing against mTotalNum.
	 */
	private static final int PAGER_RECORD_NUM = 20;             //每次加载20条数据
	/**
	 * One-based page number; the database query receives pagerIndex - 1.
	 */
	private int pagerIndex = 1;
	/**
	 * True routes the next non-empty result to mAdapter.refresh, false routes it to
	 * mAdapter.setList.
	 */
	boolean isRefresh = true;                         //刷新还是加载
	/**
	 * Server's total record count, used by onLoadMore to decide whether another page exists.
	 */
	private int mTotalNum;
	DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisc(false).build();

	/**
	 * The no-argument Handler binds to the Looper of the thread that creates the fragment, so
	 * worker results reach the views on that thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A load that ends after the fragment has left its activity has no screen to fill.
			if (getActivity() == null) {
				return;
			}
			switch (msg.what) {
				case DATA_FROM_NET:
					// The server response string, or null when the call failed; parseData handles
					// both.
					String result = msg.getData().getString("result");
					parseData(result);
					break;
				case DATA_FROM_DATA:
					progressLayout.setVisibility(View.GONE);
					llTips.setVisibility(View.GONE);
					listView.setPullLoadEnable(true);
					if (mList != null && mList.size() > 0) {
						if (isRefresh) {
							mAdapter.refresh(mList);
							isRefresh = false;
						} else {
							mAdapter.setList(mList);
						}
					} else {
						// An empty first page shows the tips panel and disables load-more; an
						// empty later page only reports that there is nothing more.
						if (pagerIndex == 1) {
							llTips.setVisibility(View.VISIBLE);
							if (type != 0) {
								tvTips.setText(getString(R.string.gong_deng_text1));
							}
							listView.setPullLoadEnable(false);
						} else {                         //不是第一页，本地数据库没有更多数据
							ToastUtil.showShortToast(getString(R.string.gong_deng_text2));
						}
						listView.setPullLoadEnable(false);
					}
					onLoad();
					break;
			}
		}
	};
	/**
	 * Runs on a pool thread; the result may be null, which parseData treats as a failure and falls
	 * back to the database.
	 */
	Runnable lampRecordRun = new Runnable() {
		@Override
		public void run() {
			//如果是我供灯的(传0)，如果是供给我的（传1）
			String result = (type == 0 ? WebServiceData.lampHistoryByMemberId(getActivity(), "0", pagerIndex + "") :
					WebServiceData.lampHistoryByMemberId(getActivity(), "1", pagerIndex + ""));
			Message message = mHandler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putString("result", result);
			message.what = DATA_FROM_NET;
			message.setData(bundle);
			mHandler.sendMessage(message);

		}
	};
	Runnable lampListRunFromDB = new Runnable() {
		@Override
		public void run() {
			if (type == 0) {
				// The third argument mirrors type as 0 or 1, the same split the server call uses.
				mList = ((WishingLampRecordActivity) getActivity()).getDb().queryLampList(UserUtils.getMemberId(getActivity()), pagerIndex - 1, 0);  //从数据库取数据的时候，翻到下一页时，pagerIndex+1;
			} else {
				mList = ((WishingLampRecordActivity) getActivity()).getDb().queryLampList(UserUtils.getMemberId(getActivity()), pagerIndex - 1, 1);
			}
			mHandler.sendEmptyMessage(DATA_FROM_DATA);
		}
	};

	/**
	 * A null response on page 1 switches to the database, and on later pages it ends paging with a
	 * toast. Invalid JSON also switches to the database. Each parsed record is written to the
	 * database under the member id as it is read.
	 */
	private void parseData(String result) {
		if (result == null) {
			progressLayout.setVisibility(View.GONE);
			if (pagerIndex == 1) {
				isGetFromDB = true;
				getDataFromDB();
			} else {
				ToastUtil.showShortToast(getString(R.string.gong_deng_text2));
				onLoad();
			}
			return;
		}
		try {
			llTips.setVisibility(View.GONE);
			listView.setPullLoadEnable(true);
			JSONObject json = new JSONObject(result);
			// The key is read exactly as spelled, "RecoredCount".
			mTotalNum = json.getInt("RecoredCount");
			JSONArray jsonArray = json.getJSONArray("List");
			List<LampBean> list = new ArrayList<>();
			for (int i = 0; i < jsonArray.length(); i++) {
				LampBean bean = new LampBean();
				JSONObject object = jsonArray.getJSONObject(i);
				bean.Id = object.getInt("LampId");
				bean.LampName = object.getString("LampName");
				bean.Status = object.getInt("Status");
				bean.payId = object.getString("Id");
				bean.StartTime = object.getString("StartTime");
				bean.EndTime = object.getString("EndTime");
				bean.Wish = object.getString("Wish");
				bean.WishUserName = object.getString("WishUserName");
				bean.WishForUser = object.getString("WishForUser");
				bean.WishUserSex = object.getString("WishUserSex");
				list.add(bean);
				((WishingLampRecordActivity) getActivity()).getDb().addLampRecord(bean, UserUtils.getMemberId(getActivity()));
			}
			// isRefresh is cleared even when the first page is empty, so the next result goes to
			// setList.
			if (isRefresh) {
				if (list.size() == 0) {
					llTips.setVisibility(View.VISIBLE);
					if (type != 0) {
						tvTips.setText(getString(R.string.gong_deng_text1));
					}
					listView.setPullLoadEnable(false);
				} else {
					mAdapter.refresh(list);
				}
				isRefresh = false;
			} else {
				mAdapter.setList(list);
			}
			progressLayout.setVisibility(View.GONE);
			onLoad();
		} catch (JSONException e) {
			progressLayout.setVisibility(View.GONE);
			isGetFromDB = true;
			getDataFromDB();
			e.printStackTrace();
		}
	}

	/**
	 * Without arguments, onCreate skips reading type and the early lazyLoad, so type stays 0.
	 */
	public final static Fragment newInstance() {
		Fragment fragment = new GongDengFragment();
		return fragment;
	}

	public final static Fragment newInstance(int type) {
		Fragment fragment = new GongDengFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(TYPE, type);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			type = getArguments().getInt(TYPE);
			// For type 0 the fragment counts as prepared from creation, so lazyLoad fetches as
			// soon as the fragment is also visible.
			if (type == TYPE1) {
				isPrepared = true;
				lazyLoad();
			}
		}
		LocalBroastRecever();          //注册广播，收到后刷新数据
	}


	/**
	 * Creates the receiver once and registers it; each "lamp.change.broast" broadcast reloads from
	 * page 1 through onRefresh.
	 */
	private void LocalBroastRecever() {
		if (mReciver == null) {
			mReciver = new CommonBroadcastReceiver(getActivity(), "lamp.change.broast", new CommonBroadcastReceiver.BdReceiveCallback() {
				@Override
				public void handleBdCallback(Intent intent) {
					onRefresh();
				}
			});
		}
		mReciver.registBdReceive();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// With a null root, layout parameters declared on the layout's root element are not
		// applied.
		View view = inflater.inflate(R.layout.fragment_gongdeng, null);
		listView = ViewUtls.find(view, R.id.listview);
		progressLayout = ViewUtls.find(view, R.id.progress_layout);
		llTips = ViewUtls.find(view, R.id.ll_tips);
		tvTips = ViewUtls.find(view, R.id.tv_tips);
		// The tips text is clickable only for type 0 (see onClick), so it is hidden for other
		// types.
		if (type != TYPE1) {
			tvTips.setVisibility(View.INVISIBLE);
		}
		tvTips.setOnClickListener(this);
		// Pauses image loading while the list is scrolling or flinging.
		listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		mAdapter = new CommonAdapter<LampBean>() {
			@Override
			protected View initItemView(final int position, View convertView) {
				//复用convertView
				ViewHolder holder;
				if (convertView == null) {
					convertView = View.inflate(getActivity(), R.layout.item_gongdeng, null);
					holder = new ViewHolder(convertView);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				// The holder's extra view shows only on the first row.
				if (position == 0) {
					holder.view.setVisibility(View.VISIBLE);
				} else {
					holder.view.setVisibility(View.GONE);
				}
				final LampBean bean = mAdapter.getItem(position);
				//status为0或1时显示点亮的灯图标，否则显示默认的灯图标和完成标记
				if (bean.Status == 0 || bean.Status == 1) {
					holder.ivLogo.setBackground(getResources().getDrawable(Constants.bright_lamp[bean.Id - 1]));
					holder.ivComplete.setVisibility(View.GONE);
				} else {
					holder.ivLogo.setBackground(getResources().getDrawable(Constants.default_lamp[bean.Id - 1]));
					holder.ivComplete.setVisibility(View.VISIBLE);
				}
				StringBuffer sb = new StringBuffer();
				// Keeps the first ten characters of each time string; a shorter string throws
				// StringIndexOutOfBoundsException.
				String startTime = bean.StartTime.substring(0, 10);
				String endTime = bean.EndTime.substring(0, 10);
				// WishUserName appears only when WishForUser is non-empty; otherwise the recipient
				// slot falls back to gong_deng_text6.
				sb.append(getString(R.string.gong_deng_text3)).append(startTime).append(" \uff5e ").append(endTime).append("\n")
						.append(getString(R.string.gong_deng_text4)).append(bean.LampName).append("\n")
						.append(bean.WishForUser == null || "".equals(bean.WishForUser) ? "" : bean.WishUserName)
						.append(getString(R.string.gong_deng_text5))
						.append(bean.WishForUser == null || "".equals(bean.WishForUser) ? getString(R.string.gong_deng_text6) : bean.WishForUser)
						.append(getString(R.string.gong_deng_text7));
				holder.tvDes.setText(sb.toString());
				holder.tvHope.setText(bean.Wish == null || "".equals(bean.Wish) ? getString(R.string.gong_deng_text8) : bean.Wish);
				final ViewHolder finalHolder = holder;
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//status为0或1时进入结果界面，否则提示
						clickPosition = position;
						// Only status 0 or 1 opens the result screen, with the lamp icon as the
						// shared transition view; other statuses only show a toast.
						if (bean.Status == 0 || bean.Status == 1) {
							Intent intent = new Intent(getActivity(), WishingLampResultActivity.class)
									.putExtra("isCompleteWishingLamp", true)
									.putExtra("lampBean", bean)
									.putExtra("position", bean.Id - 1);
							EasyTransition.startActivity(intent, EasyTransitionOptions.makeTransitionOptions(getActivity(), finalHolder.ivLogo));
						} else {
							ToastUtil.showShortToast(bean.LampName + getString(R.string.gong_deng_text9));
						}
					}
				});
				return convertView;
			}
		};
		listView.setAdapter(mAdapter);
		isPrepared = true;
		return view;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Each time the fragment becomes visible it tries lazyLoad, but isFirst limits this to one
		// fetch.
		if (getUserVisibleHint()) {
			isVisble = true;
			lazyLoad();
		} else {
			isVisble = false;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void lazyLoad() {
		if (isPrepared && isVisble && isFirst) {
			getData();
			isFirst = false;
		}
	}

	private void getData() {
		// Without a network connection, the fragment goes straight to database paging and shows a
		// toast.
		if (CheckNet.isNetworkConnected(getActivity())) {
			isGetFromDB = false;
			getDataFromNet();
		} else {
			ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
			isGetFromDB = true;
			getDataFromDB();
		}
	}

	private void getDataFromDB() {
		ThreadPoolManager.getsInstance().execute(lampListRunFromDB);
	}

	private void getDataFromNet() {
		ThreadPoolManager.getsInstance().execute(lampRecordRun);
	}

	/**
	 * Ends both the refresh and load-more animations and stamps the header with the current time
	 * as HH:mm:ss.
	 */
	private void onLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
		listView.setRefreshTime(simpleDateFormat.format(new Date()));
	}

	@Override
	public void onRefresh() {
		// Resets to page 1 and replace mode, then re-checks the network, so a refresh can leave
		// database mode.
		pagerIndex = 1;
		isRefresh = true;
		listView.setPullLoadEnable(true);
		getData();
	}

	@Override
	public void onLoadMore() {
		isRefresh = false;
		//分页
		if (isGetFromDB) {
			pagerIndex++;
			getDataFromDB();
		} else {
			if (mTotalNum > pagerIndex * PAGER_RECORD_NUM) {
				pagerIndex++;
				getDataFromNet();
			} else {
				ToastUtil.showShortToast(getString(R.string.gong_deng_text2));
				onLoad();
				listView.setPullLoadEnable(false);
			}
		}
	}

	@Override
	public void onDestroy() {
		if (mReciver != null) {                          //注销广播
			mReciver.unRegisBdReceiver();
		}
		// Asks the pool to cancel both loaders; a result that still arrives is dropped by the
		// handler's getActivity check.
		ThreadPoolManager.getsInstance().cancel(lampRecordRun);
		ThreadPoolManager.getsInstance().cancel(lampListRunFromDB);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// For type 0, tapping the empty-list tips opens the lamp-offering screen with its record
		// entry turned off.
		if (v.getId() == R.id.tv_tips) {
			if (type == TYPE1) {
				//跳转点供灯祈福页
				Intent intent = new Intent(getActivity(), WishingLampActivity.class);
				intent.putExtra("isShowRecord", false);
				startActivity(intent);
			}
		}
	}

	/**
	 * Caches one row's child views so recycled rows skip the findViewById lookups.
	 */
	static class ViewHolder {
		TextView tvDes;
		TextView tvHope;
		ImageView ivLogo;
		ImageView ivComplete;
		View view;

		public ViewHolder(View convertView) {
			tvDes = (TextView) convertView.findViewById(R.id.tv_des);
			tvHope = (TextView) convertView.findViewById(R.id.tv_hope);
			ivLogo = ViewUtls.find(convertView, R.id.iv_lamp);
			ivComplete = ViewUtls.find(convertView, R.id.iv_complete);
			view = ViewUtls.find(convertView, R.id.view);
		}
	}
}
