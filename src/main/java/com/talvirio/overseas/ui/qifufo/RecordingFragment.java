/*
 * Shows a member's records as a paged list, read from a web service on a background thread when
 * the user is logged in, or from the local database when not. Each background thread posts its raw
 * result to the handler: message 1 carries the record list and message 2 carries one record's
 * details. The handler parses it on the handler's thread and appends it to mlist or to the details
 * dialog. Tapping a record resets the detail paging and opens a dialog that pages further in the
 * same way. Adapter load callbacks request the next page only while isGetData or TisgetData says
 * more data exists.
 */
package com.talvirio.overseas.ui.qifufo;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.GFDetailsAdapter;
import com.talvirio.overseas.adapter.RecordingAdapter;
import com.talvirio.overseas.ben.GongFengBase;
import com.talvirio.overseas.ben.QifuBase;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.db.FoDBManage;
import com.talvirio.overseas.utils.BitmapUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click listener for the start button and for list rows, so onClick and onItemClick
 * are called by the views and the adapter.
 */
public class RecordingFragment extends Fragment implements View.OnClickListener , MyItemClickListener {
	
	private static final String ARG_PARAM1 = "param1";
	/**
	 * Set true just before a list thread starts; the thread clears it after one request, and
	 * onDestroy clears it too.
	 */
	private boolean isRun;
	/**
	 * Same role as isRun, but for the details thread.
	 */
	private boolean isTBRun;
	private TextView no_data_description;
	private Button start_qiFu;
    private LinearLayout no_data_layout;
	private RecordingAdapter mAdapter;
	private List<QifuBase> mlist = new ArrayList<QifuBase>();
	/**
	 * pageIndex is the next list page to request and starts at 1; PageCount is the total the
	 * server reported for the list.
	 */
	private int pageIndex=1,PageCount=0;
	/**
	 * Paging state for the details dialog; onItemClick resets both before each new record's
	 * details.
	 */
	private int tPageIndex = 1,tPageCount=1;
	/**
	 * True only while another list page may exist; the adapter's load callback checks it before
	 * calling getData.
	 */
	private boolean isGetData=false;
	private boolean TisgetData=false;
	/**
	 * Index into mlist of the record whose details are shown, kept so later detail pages fetch the
	 * same record.
	 */
	private int postion;
	/**
	 * Read from the arguments; 0 selects one set of empty-state texts and filters out status 1
	 * records from server pages, and the value is also sent as the status filter.
	 */
	private int foType;
	/**
	 * Null until the details dialog is built; showDetails uses null to decide between building a
	 * dialog and appending a page.
	 */
	private GFDetailsAdapter GFAdapter;
	
	public RecordingFragment() {
		super();
	}
	
	/**
	 * Putting the type in the arguments Bundle lets onCreate read it back, including when the
	 * system recreates the fragment.
	 */
	public static final Fragment newInstance(int type) {
		Fragment f = new RecordingFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(ARG_PARAM1, type);
		f.setArguments(bundle);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			foType = getArguments().getInt(ARG_PARAM1);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fo_fragmet, null);
		// viewInfo must run before getData, because the local path of getData uses mAdapter and
		// no_data_layout straight away.
		viewInfo(v);
		getData();
		return v;
	}
	
	private void viewInfo(View v) {
		no_data_layout=(LinearLayout)v.findViewById(R.id.no_data_layout);
		no_data_description=(TextView)v.findViewById(R.id.no_data_description);
		start_qiFu = (Button)v.findViewById(R.id.start_qiFu);
		if (foType==0) {
			no_data_description.setText(getString(R.string.fo_text4));
			start_qiFu.setText(getString(R.string.fo_text5));
		}else {
			no_data_description.setText(getString(R.string.gongfengFo_text27));
			start_qiFu.setText(getString(R.string.gongfengFo_text28));
		}
		
		RecyclerView mRecyclerView = (RecyclerView) v.findViewById(R.id.id_recyclerview);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mAdapter = new RecordingAdapter(getActivity(), mlist,foType);
		mAdapter.setOnItemClickListener(this);
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mRecyclerView.setItemViewCacheSize(10);
		// Further pages are loaded only when the previous page showed more data exists; otherwise
		// onLoad does nothing.
		mAdapter.setLoadCallback(new RecordingAdapter.ILoadCallback() {
			@Override
			public void onLoad() {
				if (isGetData) {
					getData();
				}
			}
		});
		
		mAdapter.setItemButtonClickListener(new RecordingAdapter.MyItemButtonClickListener() {
			@Override
			public void onItemButtonClick(View view, int postion) {
				
			}	
		});
						
		start_qiFu.setOnClickListener(this);
	}
	
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {		
		case R.id.start_qiFu:
			// The start button simply leaves this screen through the host's back handling.
			getActivity().onBackPressed();
			break;	
		default:
			break;
		}
	}
	
	
	@Override
	public void onItemClick(View view, int postion, int type) {
		// Clearing GFAdapter makes showDetails build a fresh dialog instead of appending to the
		// previous record's one.
		this.postion=postion;
		tPageIndex=1;
		tPageCount=0;
		GFAdapter=null;
		getDetails(postion);	
	}
	
	/**
	 * Logged-in users get details from the server asynchronously; otherwise a page is read from
	 * the database and shown at once.
	 */
	private void getDetails(int postion){
		String memberId=UserUtils.getMemberId(getActivity());
		QifuBase qifuBase=mlist.get(postion);
		if (UserUtils.isLanded(getActivity())) {
			if (CheckNet.isNetworkConnected(getActivity())) {
				((QifuRecording) getActivity()).setProgressVisibility(View.VISIBLE);
				getTributeLogListByBuddhaId(memberId,qifuBase.getId(), tPageIndex);
			}else {
				CheckNet.showOpenNetwork(getActivity());
			}
		}else {
			FoDBManage manage = new FoDBManage(getActivity());
			List<GongFengBase> tributeLogListByBuddhaId=manage.queryGongFengAll(memberId, qifuBase.getLocalId(), tPageIndex);
			manage.closeDb();
			// The local path advances the page right after the query, while the remote path
			// advances it after parsing.
			tPageIndex++;
			// A full page of 10 rows suggests more may follow; for example 10 rows sets TisgetData
			// true, and 7 rows sets it false.
			if (tributeLogListByBuddhaId.size()<10) {
				TisgetData=false;
			}else {
				TisgetData=true;
			}
			showDetails(tributeLogListByBuddhaId);
		}
	}
	
	
	private void getTributeLogListByBuddhaId(String memberId,String buddhaLogId,int pageIndex){
		isTBRun = true;
		GetTributeRun runnable = new GetTributeRun(memberId,buddhaLogId,pageIndex);
		new Thread(runnable).start();
	}
	
	
	
	class GetTributeRun implements Runnable{
		
		private String memberId;
		private String buddhaLogId;
		private int pageIndex;
		GetTributeRun(String memberId,String buddhaLogId,int pageIndex){
			this.memberId=memberId;
			this.buddhaLogId=buddhaLogId;
			this.pageIndex=pageIndex;
		}
		@Override
		public void run() {
			// The flag is cleared at the end of the body, so the loop makes one request; if the
			// flag is already false when the thread starts, nothing is sent.
			while (isTBRun) {
				List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
				valuePairs.add(new BasicNameValuePair("memberId",memberId));
				valuePairs.add(new BasicNameValuePair("buddhaLogId", buddhaLogId + ""));
				valuePairs.add(new BasicNameValuePair("pageIndex", pageIndex + ""));
				// Blocking network call on the worker thread; a null result is handled in
				// tributeParseData.
				String result = SharedWebServerData.GetIosWebData("GetTributeLogListByBuddhaIdForTraditional", valuePairs);
				Message msg = handler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putString("result", result);
				msg.setData(bundle);
				// what 2 routes this result to tributeParseData.
				msg.what = 2;
				handler.sendMessage(msg);
				isTBRun=false;
			}
		}
	}
	
	
	protected void tributeParseData(String result) {
		if (result == null) {
			if (getActivity()!=null) {
				((QifuRecording) getActivity()).setProgressVisibility(View.GONE);
			}
			return;
		}
		try {
			// The service response is converted to JSON with "List" and "PageCount" fields before
			// parsing.
			String json = SharedWebServerData.splitXMLToJSon(result);
			System.out.println("tPageIndex"+tPageIndex);
			System.out.println(json);
			JSONObject object = new JSONObject(json);
			JSONArray jsonArray = object.optJSONArray("List");
			// A missing PageCount becomes 0, which makes TisgetData false.
			tPageCount=object.optInt("PageCount", 0);
			Gson gson = new Gson();
			Type typeToken = new TypeToken<List<GongFengBase>>(){}.getType();
			List<GongFengBase> list = gson.fromJson(jsonArray.toString(), typeToken);
			// Compared before the increment: with tPageCount 3, page 1 gives 3>1 (more data), and
			// page 3 gives 3>3 (stop).
			if (tPageCount>tPageIndex) {
				TisgetData=true;
			}else {
				TisgetData=false;
			}
			showDetails(list);
			tPageIndex++;
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (getActivity()!=null) {
				((QifuRecording) getActivity()).setProgressVisibility(View.GONE);
			}
		}
	}
	
	
	
	/**
	 * Loads the next record page, remotely through a thread and the handler, or locally in one
	 * synchronous step.
	 */
	private void getData() {
        String memberId=UserUtils.getMemberId(getActivity());
		if (UserUtils.isLanded(getActivity())) {
			if (CheckNet.isNetworkConnected(getActivity())) {
				((QifuRecording) getActivity()).setProgressVisibility(View.VISIBLE);
				getBuddhaListByMemberId(memberId,foType, pageIndex);
			}else {
				CheckNet.showOpenNetwork(getActivity());
			}
		}else {
		    // Only the first local page replaces existing rows; later pages append.
		    if (pageIndex==1) {
                if (mlist.size()>0) {
                    mlist.clear();
                }
            }
            FoDBManage manage = new FoDBManage(getActivity());
            List<QifuBase> qifuAll = manage.queryQiFuAll(memberId, foType, pageIndex);
            manage.closeDb();
            // With 10 rows per full page, 25 stored records give pages of 10, 10 and 5, and
            // loading stops after the third.
            pageIndex++;
            if (qifuAll.size()<10) {
                isGetData=false;
            }else {
                isGetData=true;
            }
            mlist.addAll(qifuAll);
            mAdapter.notifyDataSetChanged();
            if (mlist.size()>0) {
                no_data_layout.setVisibility(View.GONE);
            }else {
                no_data_layout.setVisibility(View.VISIBLE);
            }
		}
	}
	
	
	/**
	 * The status parameter carries foType.
	 */
	private void getBuddhaListByMemberId(String memberId,int status,int pageIndex){
		isRun = true;
		GetBuddhaListRun runnable = new GetBuddhaListRun(memberId,status,pageIndex);
		new Thread(runnable).start();
	}
	
	class GetBuddhaListRun implements Runnable{
		
		private String memberId;
		private int status;
		private int pageIndex;
		GetBuddhaListRun(String memberId,int status,int pageIndex){
			this.memberId=memberId;
			this.status=status;
			this.pageIndex=pageIndex;
		}
		@Override
		public void run() {
			// Runs once, like GetTributeRun; a result of null still reaches the handler.
			while (isRun) {
				List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
				valuePairs.add(new BasicNameValuePair("memberId",memberId));
				valuePairs.add(new BasicNameValuePair("status", status + ""));
				valuePairs.add(new BasicNameValuePair("pageIndex", pageIndex + ""));
				String result = SharedWebServerData.GetIosWebData("GetBuddhaListByMemberIdForTraditional", valuePairs);
				Message msg = handler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putString("result", result);
				msg.setData(bundle);
				// what 1 routes this result to qifuParseData.
				msg.what = 1;
				handler.sendMessage(msg);
				isRun=false;
			}
		}
	}
	
	protected void qifuParseData(String result) {
		if (result == null) {
			if (getActivity()!=null) {
				((QifuRecording) getActivity()).setProgressVisibility(View.GONE);
			}
			return;
		}
		try {
			String json = SharedWebServerData.splitXMLToJSon(result);
			// A first-page response replaces the current list; later pages are appended after it.
			if (mlist.size()>0&&pageIndex==1) {
				mlist.removeAll(mlist);
			}
			JSONObject object = new JSONObject(json);
			JSONArray jsonArray = object.optJSONArray("List");
			PageCount=object.optInt("PageCount", 0);
			Gson gson = new Gson();
			Type typeToken = new TypeToken<List<QifuBase>>(){}.getType();
			List<QifuBase> list = gson.fromJson(jsonArray.toString(), typeToken);
			// For type 0, status 1 records are removed; i-- re-examines the slot that the next
			// element shifted into.
			if (foType==0) {
				for (int i = 0; i < list.size(); i++) {
					QifuBase qifuBase=list.get(i);
					if (qifuBase.getStatus()==1) {
						list.remove(i);
						i--;
					}
				}
			}	
			mlist.addAll(list);
			// pageIndex is advanced before the comparison, so it names the next page to request.
			// With PageCount 3, page 1 moves it to 2 and 3>=2 keeps loading on. Page 3 moves it to
			// 4 and loading stops.
			pageIndex++;
			if (PageCount>=pageIndex) {
				isGetData=true;
			}else {
				isGetData=false;
			}
			// The whole list is redrawn, and the empty view follows whether any row remains.
			mAdapter.notifyDataSetChanged();
			if (mlist.size()>0) {
				no_data_layout.setVisibility(View.GONE);
			}else {
				no_data_layout.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (getActivity()!=null) {
				((QifuRecording) getActivity()).setProgressVisibility(View.GONE);
			}
		}
	}
	
	
	/**
	 * A null GFAdapter means this is the first page for the clicked record, so a dialog is built.
	 * Later pages are appended to it only when they are non-empty.
	 */
	private void showDetails(List<GongFengBase> gfList){
		if (GFAdapter!=null) {
			if (gfList.size()>0) {
				GFAdapter.upData(gfList);
			}
			return;
		}
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View layout=inflater.inflate(R.layout.gongfeng_details, null);
		ImageView close_icon = (ImageView)layout.findViewById(R.id.close_icon);
		TextView prompt_text = (TextView)layout.findViewById(R.id.prompt_text);
		RecyclerView details_recyclerview = (RecyclerView) layout.findViewById(R.id.details_recyclerview);
		details_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
		GFAdapter = new GFDetailsAdapter(getActivity());
		GFAdapter.upData(gfList);
		details_recyclerview.setAdapter(GFAdapter);
		
		// The prompt appears only when the first detail page is empty; later empty pages are
		// ignored.
		if (gfList.size()==0) {
			prompt_text.setVisibility(View.VISIBLE);
		}
		// Reuses the record list's callback type; getDetails is called again with the stored
		// postion while TisgetData allows it.
		GFAdapter.setLoadCallback(new RecordingAdapter.ILoadCallback() {
			@Override
			public void onLoad() {
				if (TisgetData) {
					getDetails(postion);
				}
			}
		});
		
		// Held in a final local so the close icon's listener can dismiss this dialog.
		final Dialog dialog = new Dialog(getActivity(), R.style.car_order_dialog);
		dialog.setContentView(layout);
		dialog.show();
		close_icon.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});	
		
	}	
	
	
	/**
	 * Created without an explicit Looper, so it handles messages on the thread that builds the
	 * fragment, where the parse methods can update views.
	 */
	Handler handler = new Handler() {
		 @Override
		public void handleMessage(Message msg) {
			 
			super.handleMessage(msg);
			 
			 // Message codes other than 1 and 2 are ignored.
			 switch (msg.what) {
			case 1:
				String qifuData = msg.getData().getString("result");
				qifuParseData(qifuData);
				break;
			 case 2:
				 String tributeData = msg.getData().getString("result");
				 tributeParseData(tributeData);
				break;
			}
		}
	};
	
	
	@Override
	public void onDestroy() {
		// Stopping the list flag here means a list thread that has not yet entered its loop sends
		// no request.
		closeeRun();
		super.onDestroy();
	}
 
    /**
     * Clears only isRun; a request already in progress still posts its result to the handler.
     */
    private void closeeRun() {
    	if (isRun) {
			isRun=false;
		}
    }
    
    private void openQQ(String imagePath,String url) {
		
	}
   
    private void sendWeiXin(String imagePath,int shareType,String url) {
	
	}
    
	protected void sendjWeiBo(String imagePath,String Url) {
		
	}

	/**
	 * Each share option dismisses the picker, saves a snapshot of the given view as template_id +
	 * "_icon.jpg", and passes that path and the share URL on; WeChat passes type 1 for chat and 2
	 * for the circle.
	 */
	protected void showShareDialog(View v,String url,final String template_id) {
		final String Url = "http://m.share.example/Share/Buddha/Default.aspx?id="+url;	
		final View view=v;
		FoSelectShareDialog dialog = new FoSelectShareDialog(getActivity(), new FoSelectShareDialog.MyDialogInterface() {
			@Override
			public void weiboShare(Dialog mDialog) {
				mDialog.dismiss();				
				String imagePath = BitmapUtil.saveShareBitmapToView(getActivity(), view, template_id+"_icon"+".jpg");
				sendjWeiBo(imagePath,Url);
			}

			@Override
			public void qqShare(Dialog mDialog) {
				mDialog.dismiss();
				String imagePath = BitmapUtil.saveShareBitmapToView(getActivity(), view, template_id+"_icon"+".jpg");
				openQQ(imagePath,Url);
			}

			@Override
			public void WechatShare(Dialog mDialog) {
				mDialog.dismiss();
				String imagePath = BitmapUtil.saveShareBitmapToView(getActivity(), view, template_id+"_icon"+".jpg");
				sendWeiXin(imagePath,1,Url);
			}

			@Override
			public void WechatCircleShare(Dialog mDialog) {
				mDialog.dismiss();
				String imagePath = BitmapUtil.saveShareBitmapToView(getActivity(), view, template_id+"_icon"+".jpg");
				sendWeiXin(imagePath,2,Url);
			}	
		});
		dialog.show();
	}
}
