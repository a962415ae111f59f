/*
 * Shows one article category as a paged list with an advert image header, loading pages off the
 * main thread and marking articles the user has opened. onCreateView posts a delayed message, and
 * the handler then starts GetDataRun on a worker thread. That thread fetches page pageIndex and
 * posts the raw result back, where parseData01 either replaces the list (type 1) or appends to it
 * (type 2), and updates the header advert. Pull-to-refresh resets pageIndex to 1, and load-more
 * reuses the current pageIndex. InfoOnItemClick and parseData01 share the local read-article store
 * through InfoDBManage.
 */
package com.talvirio.overseas.ui.information;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.HomeAdapter;
import com.talvirio.overseas.ben.InfoBean;
import com.talvirio.overseas.db.InfoDBManage;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.webserver.WebServiceInfoData;
import com.talvirio.overseas.xlist.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoNewFragment01 extends Fragment implements XListView.IXListViewListener {
	private RelativeLayout progress_layout;
	private LinearLayout progress_layout01, progress_layout02;
	private static final String ARG_PARAM1 = "param1";
	private int fragmentIndex;
	private XListView listview;
	private ImageView topImage;
	static final int sleepTime = 500;
	private HomeAdapter adapter;
	/**
	 * Shared by parseData01 and InfoOnItemClick; a type 1 load swaps in a new list object, so the
	 * adapter is rebuilt at that point rather than notified.
	 */
	List<InfoBean> lists = new ArrayList<InfoBean>();
	/**
	 * Next page to request; the worker thread reads it when GetDataRun runs, and handleMessage
	 * writes it.
	 */
	private int pageIndex = 1;
	private View image_view = null;

	/**
	 * Messages are handled on the looper of the thread that builds the fragment, so parsing and
	 * all view updates happen there, not on the fetch threads.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// arg1 carries the GetDataRun type; pageIndex advances only on a non-null result, so a
			// failed fetch asks for the same page again. Example: refresh sets it to 1, a
			// successful result makes it 2, and the next load-more requests page 2.
			case 0:
				String result = msg.getData().getString("result");
				parseData01(result, msg.arg1);
				if (result != null) {
					pageIndex++;
				}
				break;
			case 1:
				msg.getData().getString("result");
				break;
			// Delayed first load; type 1 makes it replace whatever the list holds.
			case 2:
				new Thread(new GetDataRun(1)).start();
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Use this factory method to create a new instance of this fragment using
	 * the provided parameters.
	 * 
	 * @param fragmentIndex
	 *            Index of the article category shown by this fragment.
	 * @return A new instance of fragment InfoNewFragment01.
	 */
	public static final Fragment newInstance(int fragmentIndex) {
		Fragment fragment = new InfoNewFragment01();
		Bundle args = new Bundle();
		args.putInt(ARG_PARAM1, fragmentIndex);
		fragment.setArguments(args);
		return fragment;
	}

	public InfoNewFragment01() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			fragmentIndex = getArguments().getInt(ARG_PARAM1);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.info_list01, null);

		// The fragment can outlive its view, so a rebuilt view starts again from the first page.
		pageIndex = 1;
		progress_layout = (RelativeLayout) view
				.findViewById(R.id.progress_layout);
		progress_layout01 = (LinearLayout) view
				.findViewById(R.id.progress_layout01);
		progress_layout02 = (LinearLayout) view
				.findViewById(R.id.progress_layout02);
		listview = (XListView) view.findViewById(R.id.info_listview);

		// The two true flags pause image loading both while the list scrolls and while it flings.
		listview.setOnScrollListener(new PauseOnScrollListener(ImageLoader
				.getInstance(), true, true));
		adapter = new HomeAdapter(getActivity(), lists);
		InfoOnItemClick infoOnItemClick = new InfoOnItemClick();
		listview.setOnItemClickListener(infoOnItemClick);
		listview.setXListViewListener(this);
		listview.setPullLoadEnable(true);
		listview.setPullRefreshEnable(true);

		// image_view is inflated once for each new view. It is added only while
		// the list has fewer than two headers.
		if (listview.getHeaderViewsCount() < 2) {
			if (image_view == null) {
				getActivity().getLayoutInflater();
				image_view = LayoutInflater.from(getActivity()).inflate(
						R.layout.info_list_top_image, null);
			}
			listview.addHeaderView(image_view);
			topImage = (ImageView) image_view
					.findViewById(R.id.info_list_top_image);
			int deviceWidth = UnitConverterUtils.getDeviceWidth(getActivity());

			ViewGroup.LayoutParams para = topImage.getLayoutParams();
			// Header height is 46% of screen width, truncated: a 1080 px wide screen gives 496 px.
			para.height = (int) (deviceWidth * 0.46);
			topImage.setLayoutParams(para);
		}
		Message msg = handler.obtainMessage();
		msg.what = 2;
		// The first fetch starts sleepTime (500 ms) after the view is built, through message 2.
		handler.sendMessageDelayed(msg, sleepTime);
		return view;

	}

	private void parseData01(String result, int what) {

		if (result == null) {
			// A null result ends the refresh/load-more animations and keeps the list.
			onLoad();
			return;
		}
		List<InfoBean> infoList = new ArrayList<InfoBean>();
		JSONArray jsonArray = null;
		try {
			JSONObject json = new JSONObject(result);
			// If "listBase" is absent, jsonArray is null and the loop throws; the broad catch
			// swallows it, so the list, the header and the pull animations stay as they were.
			jsonArray = json.optJSONArray("listBase");
			InfoDBManage infoDBManage = new InfoDBManage(getActivity());
			for (int i = 0; i < jsonArray.length(); i++) {
				InfoBean infoBean = new InfoBean();
				JSONObject jsonObject1 = jsonArray.getJSONObject(i);
				String iD = jsonObject1.optString("ArticleId");
				infoBean.setArticleId(iD);
				infoBean.setTitle(jsonObject1.optString("Title"));
				infoBean.setThumbImage(jsonObject1.optString("ThumbImage"));
				infoBean.setDescr(jsonObject1.optString("Descr"));
				infoBean.setComment(jsonObject1.optInt("Comment"));
				// Read state comes from the same local store that InfoOnItemClick writes to when
				// an article is opened.
				if (infoDBManage.queryArticleId(iD)) {
					infoBean.setRead(true);
				} else {
					infoBean.setRead(false);
				}
				infoList.add(infoBean);

			}
			infoDBManage.closeDb();
			// The advert header is rebuilt on every page, load-more included, so the latest
			// response decides its image and click target.
			JSONObject adJson = json.optJSONObject("adBase");
			String types = adJson.optString("Type");
			String detail = adJson.optString("Detail");
			String topimage = adJson.optString("Image");
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showStubImage(R.mipmap.mall_cbg)
					.showImageForEmptyUri(R.mipmap.mall_cbg)
					.showImageOnFail(R.mipmap.mall_cbg).cacheInMemory(true)
					.cacheOnDisc(true).build();
			ImageLoader.getInstance().displayImage(topimage.toString(),
					topImage, options);
			topImage.setOnClickListener(new ImageOnClick(types, detail));
			// Type 1 replaces the data and sets a fresh adapter; type 2 appends to the current
			// list and notifies the existing adapter.
			if (what == 1) {
				lists = infoList;
				adapter = new HomeAdapter(getActivity(), lists);
				listview.setAdapter(adapter);
			} else if (what == 2) {
				lists.addAll(infoList);
				adapter.notifyDataSetChanged();
				handler.sendEmptyMessage(3);
			}
			onLoad();
			// With data, the whole progress overlay is hidden; with an empty list,
			// progress_layout01 is hidden and progress_layout02 is shown in its place.
			if (lists.size() > 0) {
				progress_layout.setVisibility(View.GONE);
			} else {
				progress_layout01.setVisibility(View.GONE);
				progress_layout02.setVisibility(View.VISIBLE);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the header lets the next onCreateView inflate a new one instead of reusing a
		// view tied to the old list.
		image_view = null;
	}

	/**
	 * Runs the blocking web call on its own thread and sends type back in arg1 so the handler
	 * knows whether to replace or append.
	 */
	class GetDataRun implements Runnable {
		private int type;

		GetDataRun(int type) {
			this.type = type;
		}

		@Override
		public void run() {
			String result;
			// Pages are 10 articles long, filtered by the category index passed to newInstance.
			result = WebServiceInfoData.GetAppArticleList((pageIndex),
					10, fragmentIndex);
			Message msg = handler.obtainMessage();
			Bundle data = new Bundle();
			data.putString("result", result);
			msg.setData(data);
			msg.what = 0;
			msg.arg1 = type;
			handler.sendMessage(msg);
		}

	}

	/**
	 * Ends the refresh/load-more animations and updates the refresh time.
	 */
	private void onLoad() {
		listview.stopRefresh();
		listview.stopLoadMore();
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		listview.setRefreshTime(dateFormat.format(new Date()));
	}

	@Override
	public void onRefresh() {
		// Reset before the thread starts, so the refresh always fetches page 1.
		pageIndex = 1;
		new Thread(new GetDataRun(1)).start();
	}

	/**
	 * load more data
	 */
	@Override
	public void onLoadMore() {
		// Fetches the page that the last successful load advanced pageIndex to.
		new Thread(new GetDataRun(2)).start();
	}

	class InfoOnItemClick implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// Positions 0 and 1 are treated as header rows, so position 2 maps to lists index 0.
			if (arg2 < 2) {
				return;
			}
			String articleId = lists.get(arg2 - 2).getArticleId();
			InfoDBManage infoDBManage = new InfoDBManage(getActivity());
			// Only the first open of an article writes to the store and redraws the row as read.
			if (!infoDBManage.queryArticleId(articleId)) {
				infoDBManage.addAticleId(articleId);
				lists.get(arg2 - 2).setRead(true);
				adapter.notifyDataSetChanged();
			}
			infoDBManage.closeDb();
			Intent intent = new Intent(getActivity(), InformationText.class);
			intent.putExtra("target_id", articleId);
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.push_left_in,
					R.anim.push_sotpt);
		}

	}

	/**
	 * A new instance is attached on each parse and holds that response's advert type and detail.
	 */
	class ImageOnClick implements View.OnClickListener {
		private String Types;
		private String detail;

		ImageOnClick(String Types, String detail) {
			this.Types = Types;
			this.detail = detail;
		}

		@Override
		public void onClick(View arg0) {
			// "News" opens detail as an article id, "Expert" does nothing, "Link" opens detail as
			// a URI through ACTION_VIEW, and any other type is ignored.
			if (Types.equals("News")) {
				Intent intent = new Intent(getActivity(), InformationText.class);
				intent.putExtra("target_id", detail);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_left_in,
						R.anim.push_sotpt);
			} else if (Types.equals("Expert")) {
				return;
			} else if (Types.equals("Link")) {
				Intent intent = new Intent("android.intent.action.VIEW",
						Uri.parse(detail));
				startActivity(intent);
			}
		}

	}

}
