/*
 * Shows the user's incense-burning records in a pull-to-refresh list. When the user is logged in,
 * records come page by page from the web service; otherwise they come from the local record
 * database. Server fetches run on a pool thread, and the raw result comes back through the
 * handler, which parses it into the shared list, updates the adapter and advances page. The list,
 * page and pageCount are shared by the refresh, load-more and parse paths. Each path ends with
 * onLoad, called directly or through handler message 1, so the list's indicators stop.
 */
package com.talvirio.overseas.ui.qifu;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.XiangRecordAdapter;
import com.talvirio.overseas.ben.ShongXiang;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.OnFragmentInteractionListener;
import com.talvirio.overseas.db.RecordDBOperator;
import com.talvirio.overseas.db.XiongDBManage;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.xlist.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * 燒香界麵
 * 
 */

public class SXRecordActivity extends Fragment implements XListView.IXListViewListener {

	/**
	 * Backing list given to the adapter in both modes; it is filled in place so
	 * notifyDataSetChanged can show the new rows.
	 */
	private List<ShongXiang> shaongXiangList = new ArrayList<ShongXiang>();
	private XiangRecordAdapter mAdapter;
	private OnFragmentInteractionListener mListener;
	private XListView list_gr;
	
	/**
	 * Next server page to request; it starts at 1, is reset to 1 by onRefresh and is raised by one
	 * after each parsed response.
	 */
	private int page = 1;
	/**
	 * Page total last reported by the server; while it is still 0 before the first response,
	 * load-more makes no request.
	 */
	private int pageCount = 0;
	private String memberid;
	private ImageView img_nosx;
	 public XiongDBManage xiangDB;
	private RecordDBOperator db;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 View view = inflater.inflate(R.layout.sx_record, null);
		 memberid=UserUtils.getMemberId(getActivity());
		 list_gr=(XListView) view.findViewById(R.id.list_sx);
		 list_gr.setOnScrollListener(new PauseOnScrollListener(ImageLoader
					.getInstance(), true, true));

		    list_gr.setXListViewListener(this);
	        list_gr.setPullLoadEnable(true);
	        //设置在拉条拉到尽头的时候有个滑动的效果
	        list_gr.setPullRefreshEnable(true);
	        img_nosx=(ImageView) view.findViewById(R.id.img_nosx);
		// The same adapter is used either way; only the source differs, the server for a logged-in
		// user and local records otherwise.
		if (UserUtils.isLanded(getActivity())) {
			mAdapter=new XiangRecordAdapter(getActivity(), shaongXiangList);
	        list_gr.setAdapter(mAdapter);
            getServiceData();
        } else {
        	mAdapter=new XiangRecordAdapter(getActivity(), shaongXiangList);
        	list_gr.setAdapter(mAdapter);
        	getData();
        }
	      return view;
	}
	/**
	 * 得到本地数据
	 */
	private void getData(){
		if (page==0) {
			shaongXiangList.clear();
		}
		db=new RecordDBOperator(getActivity());
		List<ShongXiang> shongxiang=db.getXiangRecord(UserUtils.getMemberId(getActivity()));
		if (shongxiang.size()>0) {
			shaongXiangList.addAll(shongxiang);
		}
		if (shaongXiangList.size()<=0) {
			img_nosx.setVisibility(View.VISIBLE);
		}else {
			img_nosx.setVisibility(View.INVISIBLE);
			mAdapter.notifyDataSetChanged();
		}
		// No network call happens on this path, so the delayed message 1 is what stops the refresh
		// and load-more indicators.
		myHadler.sendEmptyMessageDelayed(1, 500);
	}
	/**
	 * 得到数据
	 */
	private void getServiceData(){
		// Without a connection no request is made, and the user is prompted to turn on the network
		// instead.
		if (CheckNet.isNetworkConnected(getActivity())) {
			onButtonPressed(Uri.parse("content://"+"com.talvirio.calendar.ui.memo"+"/showProgress"));
			// The task is kept in run so onDestroy can pass it to the pool for cancelling.
			run=new MemberBurnIncenseLog(memberid);
			ThreadPoolManager.getsInstance().execute(run);
		}else {
			CheckNet.showOpenNetwork(getActivity());
		}
	}
	/**
	 * 得到燒香记录信息
	 *
	 */
	class MemberBurnIncenseLog implements Runnable{
		String memberid;
		MemberBurnIncenseLog(String memberid){
			this.memberid=memberid;
		}
		@Override
		public void run() {
			String str=WebServiceData.MemberBurnIncenseLogByPage(memberid,page);
			Message msg = myHadler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putString("result", str);
			msg.setData(bundle);
			// what=2 sends the raw string, possibly null, to the parser on the handler's thread.
			msg.what = 2;
			myHadler.sendMessage(msg);			
		}		
	}
	/**
	 * Built with no looper argument, so it uses the looper of the thread that creates the
	 * fragment; message 1 stops the indicators and message 2 carries a server result.
	 */
	Handler myHadler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:							
				// 刷新加载数据
				onLoad();
				break;
			case 2:
				String result = msg.getData().getString("result");
				MemberBurnIncenseLogParseData(result);
				break;
			}
		}
	};
	/**
	 * 获取燒香信息
	 * @param result
	 */
	protected void MemberBurnIncenseLogParseData(String result) {
		// A null result means no usable response; the indicators and progress are stopped and page
		// is left unchanged, so the same page is requested next time.
		if (result==null) {
			onLoad();
			onButtonPressed(Uri.parse("content://"+"com.talvirio.calendar.ui.memo"+"/hideProgress"));
			return;
		}
		try {
			// Only a first-page response replaces the list, and later pages append. For example,
			// after a refresh page is 1, so the old rows are cleared, the parsed rows are added
			// and page becomes 2.
			if (page==1) {
				if (shaongXiangList.size()>0) {
					shaongXiangList.clear();
				}
			}
			JSONObject datajson=new JSONObject(result);
			// Missing keys give 0 or null from the opt calls rather than an exception.
			pageCount=datajson.optInt("PageCount");
			JSONArray MemberList = datajson.optJSONArray("List");
			if (MemberList != null && MemberList.length() > 0) {
				for (int i = 0; i < MemberList.length(); i++) {
					JSONObject childjson = MemberList.optJSONObject(i);
					ShongXiang sx=new ShongXiang();
					sx.setId(childjson.optInt("IncenseId"));
					sx.setName2(childjson.optString("IncenseName"));
					sx.setAddTime(childjson.optLong("AddTime"));
					sx.setContent(childjson.optString("Content"));
					shaongXiangList.add(sx);
				}
			}
			if (shaongXiangList.size() <= 0) {
				img_nosx.setVisibility(View.VISIBLE);
			} else {
				img_nosx.setVisibility(View.GONE);
			}
			mAdapter.notifyDataSetChanged();
			// Advanced only after a successful parse; an exception skips this line, so a failed
			// page is requested again.
			page++;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs whether parsing succeeds or throws, so the indicators and progress are stopped
			// on both paths.
			onLoad();
			onButtonPressed(Uri.parse("content://"+"com.talvirio.calendar.ui.memo"+"/hideProgress"));
		}
		WaitingDialog.dismiss();
	}
	/**
	 * 删除燒香记录
	 * @param nameId
	 */
	private void delRecord(final int nameId){
		// Deletes a local record by id through a new database operator; the list and adapter are
		// not updated here.
		db=new RecordDBOperator(getActivity());
		db.delXiangRecord(nameId);
	}
	@Override
	public void onRefresh() {
		if (UserUtils.isLanded(getActivity()) && CheckNet.isNetworkConnected(getActivity())) {
			// Resetting page to 1 makes the parser clear the list before it adds the new first
			// page.
			page=1;	
			getServiceData();
		}else {
			myHadler.sendEmptyMessageDelayed(1, 500);
		}
	}

	@Override
	public void onLoadMore() {
		// More is requested only while page does not exceed the reported pageCount.
		if (UserUtils.isLanded(getActivity()) && CheckNet.isNetworkConnected(getActivity()) && page<=pageCount) {
			// With pageCount 3, pages 1 to 3 are fetched; once the third response sets page to 4,
			// load-more only stops the indicator.
			getServiceData();
		}else {
			myHadler.sendEmptyMessageDelayed(1, 500);
		}
	}
	/**
	 * Stops both list indicators and stamps the header with the current time as HH:mm:ss.
	 */
	private void onLoad() {
        list_gr.stopRefresh();
        list_gr.stopLoadMore();
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        String date = dateFormat.format(new Date());
        list_gr.setRefreshTime(date);
    }
	/**
	 * Passes the URI to the interaction listener when one is set; the showProgress and
	 * hideProgress URIs bracket each server fetch.
	 */
	public void onButtonPressed(Uri uri) {
		if (mListener != null) {
			mListener.onFragmentInteraction(uri);
		}
	}
	@Override
	public void onDestroy(){
		// Hands the last fetch task to the pool for cancelling before teardown.
		ThreadPoolManager.getsInstance().cancel(run);
		super.onDestroy();
	}	
	private MemberBurnIncenseLog run;
}
