/*
 * Shows a paged list of the device's article collections or history, chosen by the type argument,
 * and lets the user select and delete entries. Requests run on a new thread through
 * SharedWebServerData and post their XML reply to a main-thread Handler: message 1 is a list page
 * and message 2 is a delete result. The isRun flag stops a pull-to-refresh or scroll load from
 * starting while a request is running. pageIndex, PageCount and the adapter's footer status
 * together drive the paging. The host must implement OnFragmentInteractionListener, which is told
 * through SHOW and HIDE URIs to show or hide its progress indicator while a delete runs.
 */
package com.talvirio.overseas.ui.information;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.CollectionAdapter;
import com.talvirio.overseas.ben.ArticleCollection;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.OnFragmentInteractionListener;
import com.talvirio.overseas.utils.AnimationUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 收藏与历史
 */
public class CollectionFragmetn extends Fragment implements View.OnClickListener {
	
	/* 控件常量 */
	private static final String ARG_PARAM1 = "param1";//类型
	private static final String ARG_PARAM2 = "param2";
	
	/* 进度显示 */
	private static final String SHOW = "content://com.talvirio.overseas.ui.information/showProgress"; 
	private static final String HIDE = "content://com.talvirio.overseas.ui.information/hideProgress";

	/**控件*/
	private SwipeRefreshLayout mSwipeRefreshLayout;
	private RecyclerView mRecyclerView;
	private LinearLayoutManager mLinearLayoutManager;
	private LinearLayout edit_layout,not_data;
	private TextView all_but,delete_but,complete_but;
	
	private CollectionAdapter mAdapter;
    private List<ArticleCollection> mList=new ArrayList<ArticleCollection>();
    /**
     * The next page to request, starting at 1. parseData increments it after each page, and a
     * refresh resets it to 1.
     */
    private int pageIndex=1;
    /**
     * Total pages and total records as reported by the server in the last parsed reply.
     */
    private int PageCount=0;
    private int RecordCount=0;
    /**
     * Number of items whose SeletStatus is 1. It is kept in step by item taps, select all and
     * deletion, and upSelectCount displays it.
     */
    private int selectCount=0;
    private boolean isAll;
    private int showType=0; //0普通模式 1编辑模式
	
	/**
	 * Busy flag. It is set before a request starts and cleared by the worker thread once its
	 * message is sent, or by getData when there is no network.
	 */
	private boolean isRun=false;
	/**
	 * The type argument from newInstance; the host passes 1 for collections and 0 for history. It
	 * is sent with both the list request and the delete request.
	 */
	private int collectionType;
	private int lastVisibleItem;

	/**服务器回调*/
	class GetArticleCollectionRun implements Runnable{ 
		List<NameValuePair> params;
		GetArticleCollectionRun(List<NameValuePair> params) {
			this.params=params;
		} 
		/**
		 * The body runs while isRun is true. The worker clears isRun after sending the result,
		 * which ends the loop and lets a new refresh, scroll load or delete begin.
		 */
		public void run() { 
			while (isRun) {
				String result =SharedWebServerData.GetIosWebData("ArticleCollectionByDevice",params);
				Message msg = MyHandler.obtainMessage();
				Bundle b = new Bundle(); 
				b.putString("result", result); 
				msg.setData(b);
				msg.what=1;
				MyHandler.sendMessage(msg); 
				isRun=false;
			} 
		}
	}
	
	//删除
	class DelArticleCollectionRun implements Runnable{ 
		List<NameValuePair> params;
		DelArticleCollectionRun(List<NameValuePair> params) {
			this.params=params;
		} 
		public void run() { 
			// The delete reply is posted as message 2 and parsed on the main thread by
			// delParseData.
			String result =SharedWebServerData.GetIosWebData("ArticleCollectionDeleteByDevice",params);
			Message msg = MyHandler.obtainMessage();
			Bundle b = new Bundle(); 
			b.putString("result", result); 
			msg.setData(b);
			msg.what=2;
			MyHandler.sendMessage(msg); 
			isRun=false;
		}
	}
	
	/**
	 * This handler is created together with the fragment. Its messages are handled on the thread
	 * that created it, so parseData and delParseData can update views even though the requests run
	 * on worker threads.
	 */
	private Handler MyHandler = new Handler() { 
		public void handleMessage(Message msg) {
			super.handleMessage(msg); 
			String result="";
			switch (msg.what) {
			case 1: //读取数据
				result = msg.getData().getString("result"); 
			    parseData(result);
				break;
			case 2:
				result = msg.getData().getString("result"); 
			    delParseData(result);
				break;
			}
			
		}
	};
	
	private OnFragmentInteractionListener mListener;
	
	//修改类型
	public static Fragment newInstance(int collectionType) {
		// The type is stored in the arguments bundle, which the fragment reads back in onCreate.
		Fragment CollectionFragmetn= new CollectionFragmetn();
		Bundle args = new Bundle();
		args.putInt(ARG_PARAM1, collectionType);
		CollectionFragmetn.setArguments(args);
        return CollectionFragmetn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        	collectionType = getArguments().getInt(ARG_PARAM1);
        }
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.collection_fragmetn,group,false);
		viewInfo(view);
		// isRun is set before the first request so that a pull or scroll during the first load
		// does not start a second one.
		isRun=true;
		getData();
		return view;
	}

	private void viewInfo(View view){
		mSwipeRefreshLayout=(SwipeRefreshLayout)view.findViewById(R.id.collection_SwipeRefreshLayout);
		mRecyclerView=(RecyclerView)view.findViewById(R.id.collection_RecyclerView);
		edit_layout=(LinearLayout)view.findViewById(R.id.edit_layout);
		all_but=(TextView)view.findViewById(R.id.all_but);
		delete_but=(TextView)view.findViewById(R.id.delete_but);
		complete_but=(TextView)view.findViewById(R.id.complete_but);
		not_data=(LinearLayout)view.findViewById(R.id.not_data);
		mLinearLayoutManager=new LinearLayoutManager(getActivity());
		mRecyclerView.setLayoutManager(mLinearLayoutManager);
		mAdapter=new CollectionAdapter(getActivity(),mList);
		mAdapter.setOnItemClickListener(new MyItemClickListener() {
			@Override
			public void onItemClick(View view, int postion, int type) {
				// In normal mode a tap opens the article. In edit mode a tap toggles the item's
				// SeletStatus between 0 and 1 and moves selectCount by one, so the delete label
				// and the select-all state stay in step.
				if(view.getId()==R.id.item_layout){
					if(showType==0){
						openInformation(postion);
					}else{	//选择
						if(mList.get(postion).getSeletStatus()==0){
				    		selectCount++;
				    		mList.get(postion).setSeletStatus(1);
				    	}else{
				    		selectCount--;
				    		mList.get(postion).setSeletStatus(0);
				    	}
				    	upSelectCount();
			    		mAdapter.notifyDataSetChanged();
					}
				}
			}
		});
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator()); //默认动画

		//设置下拉监听
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			public void onRefresh() { 
				// A refresh while a request is running is ignored. Otherwise paging restarts at
				// page 1, and parseData then clears the list when its reply arrives.
				if(!isRun){
					pageIndex=1;
					isRun=true;
				    getData();
				}
			}
		});
		
		//设置上啦监听
		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				
				//newState ==RecyclerView.SCROLL_STATE_IDLE 表示滚动停止
				if(newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount() && pageIndex<=PageCount){
					//设置状态：加载中
					mAdapter.changeMoreStatus(1);
					mAdapter.notifyDataSetChanged();
					if(!isRun){
					  isRun=true;
				      getData();
					}
				}  
			}
			
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				 //记录最后可见的条目位置
				lastVisibleItem=mLinearLayoutManager.findLastVisibleItemPosition(); 
			}
		});	
		
		all_but.setOnClickListener(this);
		complete_but.setOnClickListener(this);
		delete_but.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_but:
			// Toggles between selecting every item, with selectCount set to the list size, and
			// clearing every selection, with selectCount set to 0.
			if(!isAll){
				isAll=true;
				all_but.setText(getString(R.string.Cancel));
				selectCount=mList.size();
				upArticleCollectionStatus(1);
				upSelectCount();
			}else{
				isAll=false;
				all_but.setText(getString(R.string.all_secect));
				selectCount=0;
				upArticleCollectionStatus(0);
				upSelectCount();
			}
			break;
		case R.id.delete_but:
			 showDelDialog();
			break;
		case R.id.complete_but:
			showType=0;
			// Leaves edit mode by hiding the bottom bar and telling the adapter to use normal
			// mode. Item SeletStatus values are not reset here.
			AnimationUtils.HideBottonAnimation(edit_layout);
			mAdapter.setShowType(showType);
			mAdapter.notifyDataSetChanged();
			break;
		}
	}
	
	 /**显示删除确认对话框*/
    private void showDelDialog(){
  	   AlertDialog.Builder delBuilder=new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.month_shipping_text36))
  	    .setTitle(getString(R.string.Ensure)).setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
  		    public void onClick(final DialogInterface dialog, int id){
  			      dialog.dismiss();
  			      // Deletion runs only after the user confirms in the dialog.
  			      getDeleteData();
  		     }
  	    }).setNegativeButton(getString(R.string.Cancel),null);
  	    delBuilder.show();
  }
	
	private void getDeleteData(){
		  StringBuffer buffer=new StringBuffer();
		  // Joins the ids of the selected items with commas. For example, selected ids 12 and 15
		  // give "12,15,", and the trailing comma is removed before sending. When nothing is
		  // selected, a toast is shown instead.
		  for(int i=0;i<mList.size();i++){
			  ArticleCollection model=mList.get(i);
			  if(model.getSeletStatus()==1){
				  buffer.append(model.getArticleId()+",");
			  }
		  }
		  String atricleIds=buffer.toString();
		  if(atricleIds.length()>0){
			  delete(atricleIds.substring(0, atricleIds.length()-1));
		  }else{
			  Toast.makeText(getActivity(), getString(R.string.collection_text1), Toast.LENGTH_SHORT).show();
		  }
	}
	
	private void delete(String atricleIds){
		if(CheckNet.isNetworkConnected(getActivity())){
    		List<NameValuePair> params = new ArrayList<NameValuePair>();
    		params.add(new BasicNameValuePair("memberId",SharedWebServerData.getMemberId(getActivity())));
    		params.add(new BasicNameValuePair("collectionType",collectionType+""));
    		params.add(new BasicNameValuePair("articleIdList",atricleIds));
    		params.add(new BasicNameValuePair("source","1"));
    	    params.add(new BasicNameValuePair("deviceId",SharedWebServerData.getDeviceId(getActivity())));
    		params.add(new BasicNameValuePair("version",SharedWebServerData.getVersion(getActivity())));
    		// Progress is shown before the worker starts. Every path through delParseData then
    		// sends HIDE.
    		mListener.onFragmentInteraction(Uri.parse(SHOW));
    		isRun=true;
    		Runnable runnable = new DelArticleCollectionRun(params); 
			new Thread(runnable).start(); 
    	}else{
    		Toast.makeText(getActivity(), getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
    	}
	}
	
	
	private void delParseData(String result){
		// A null reply, with no parse, dismisses the waiting dialog and hides the progress
		// indicator.
		if(result==null) {
			WaitingDialog.dismiss();
			onButtonPressed(Uri.parse(HIDE));
			return;
		}
		try {
			XmlPullParser  xmlPullParser = Xml.newPullParser();
	        xmlPullParser.setInput(new StringReader(result));
	        // 获得事件类型
	        int eventType =xmlPullParser.getEventType();
	        int userPractice=0;
	        boolean isUpgrade=false;
	        int Status=0;
	        String PracticeLevel="";
	        String PracticeLevel2="";
	        while(eventType!=XmlPullParser.END_DOCUMENT){
	        	String tagName=xmlPullParser.getName();
	        	switch (eventType) {
				case XmlPullParser.START_TAG:
					if("UserPractice".equals(tagName)){
	        			// The reply also carries practice values, which are passed to
	        			// UserUtils.setPractice after a successful delete.
	        			userPractice=Integer.parseInt(xmlPullParser.nextText());
	        		}else if("IsUpgrade".equals(tagName)){
	        			isUpgrade=Boolean.parseBoolean(xmlPullParser.nextText());
	        		}else if("Status".equals(tagName)){
	        			Status=Integer.parseInt(xmlPullParser.nextText());
	        		}else if("PracticeLevel".equals(tagName)){
	        			PracticeLevel=xmlPullParser.nextText();
	        		}else if("PracticeLevel2".equals(tagName)){
	        			PracticeLevel2=xmlPullParser.nextText();
	        		}
					break;
				}
	        	 eventType=xmlPullParser.next();
	        }
	        
	        // Status 1 means success: a toast is shown, the selected rows are removed locally
	        // without reloading, and the practice values are stored. Any other status shows the
	        // failure toast. An exception during parsing shows neither toast, but progress is
	        // still hidden after the catch.
	        if(Status==1){
	        	Toast.makeText(getActivity(), getString(R.string.mingge_choose_text4), Toast.LENGTH_SHORT).show();
	        	//刷新数据
	            delListData();
	            UserUtils.setPractice(getActivity(),userPractice,PracticeLevel,PracticeLevel2,isUpgrade,"CollectionFragment");
	        }else{
	        	Toast.makeText(getActivity(), getString(R.string.mingge_choose_text5), Toast.LENGTH_SHORT).show();
	        }
	        
		} catch (Exception e) {
			e.printStackTrace();
		}
		onButtonPressed(Uri.parse(HIDE));
	}
	
	private void delListData(){
		// After a removal, i steps back so the item that shifted into slot i is checked too. For
		// example, statuses [1,1,0] remove index 0 twice and keep the last item.
		for(int i=0;i<mList.size();i++){
			 if(mList.get(i).getSeletStatus()==1){
				 mList.remove(i);
				 i--;	
			 }
		 }
		selectCount=0;
		upSelectCount();
    	mAdapter.notifyDataSetChanged();		
	}
	
	
	/**获得数据*/
	public void getData(){ 
		// The request carries the current pageIndex. Without a network, isRun is cleared so a
		// later pull or scroll can try again.
		if(CheckNet.isNetworkConnected(getActivity())){
    		List<NameValuePair> params = new ArrayList<NameValuePair>(); 
    		params.add(new BasicNameValuePair("memberId",SharedWebServerData.getMemberId(getActivity()))); 
    		params.add(new BasicNameValuePair("collectionType",collectionType+""));  //1 文章收藏 0历史记录
    		params.add(new BasicNameValuePair("source","1")); 
    		params.add(new BasicNameValuePair("pageIndex",pageIndex+""));
    	    params.add(new BasicNameValuePair("deviceId",SharedWebServerData.getDeviceId(getActivity())));
    		params.add(new BasicNameValuePair("version",SharedWebServerData.getVersion(getActivity())));
    		Runnable runnable = new GetArticleCollectionRun(params); 
			new Thread(runnable).start(); 
    	}else{
    		isRun=false;
    		Toast.makeText(getActivity(), getString(R.string.Network_Unavailable1), Toast.LENGTH_SHORT).show();
    	}
	}
	
	//解析数据
	private void parseData(String result){
		// A null reply dismisses the waiting dialog and returns without touching the list or the
		// refresh indicator.
		if(result==null) {
			WaitingDialog.dismiss();
			return;
		}
		try {
			System.out.println("result: "+result);
			XmlPullParser  xmlPullParser = Xml.newPullParser();
	        xmlPullParser.setInput(new StringReader(result));
	        // 获得事件类型
	        int eventType =xmlPullParser.getEventType();
	        ArticleCollection ArticleCollection = null;
	        while(eventType!=XmlPullParser.END_DOCUMENT){
	        	String tagName=xmlPullParser.getName();
	        	switch (eventType) {
				case XmlPullParser.START_TAG:
					// A "List" tag in the page 1 reply clears the old items, so a refresh replaces
					// the list while later pages append to it.
					if("List".equals(tagName)){
						if(pageIndex==1&&mList.size()>0){
	        			   mList.clear();
						}
	        		}else if("ArticleCollectionBaseResult".equals(tagName)){
	        			// Each ArticleCollectionBaseResult start tag opens a new item, the
	        			// following tags fill in its fields, and the matching end tag appends it
	        			// to mList.
	        			ArticleCollection=new ArticleCollection();
	        		}else if("Title".equals(tagName)){
	        			ArticleCollection.setTitle(xmlPullParser.nextText());
	        		}else if("ArticleId".equals(tagName)){
	        			ArticleCollection.setArticleId(xmlPullParser.nextText());
	        		}else if("From".equals(tagName)){
	        			ArticleCollection.setFrom(xmlPullParser.nextText());
	        		}else if("ArticleAddTime".equals(tagName)){
	        			ArticleCollection.setArticleAddTime(xmlPullParser.nextText());
	        		}else if("PageCount".equals(tagName)){
						PageCount=Integer.parseInt(xmlPullParser.nextText());
	        		}else if("RecordCount".equals(tagName)){
						RecordCount=Integer.parseInt(xmlPullParser.nextText());
	        		}
					break;
				case XmlPullParser.END_TAG:
					if("ArticleCollectionBaseResult".equals(tagName)){
						mList.add(ArticleCollection);
						ArticleCollection=null;
					}
					break;
				}
	        	 eventType=xmlPullParser.next();
	        }
	        mSwipeRefreshLayout.setRefreshing(false);
			// pageIndex moves to the next page here. With PageCount 2, the first reply makes it 2,
			// which gives footer status 0 (load more), and the second makes it 3, which gives -1
			// (no more).
			if(++pageIndex>PageCount){
				mAdapter.changeMoreStatus(-1); //没有更多
			}else{
				mAdapter.changeMoreStatus(0); //上拉加载更多
			}
			mAdapter.notifyDataSetChanged();
			// The empty view follows RecordCount from the reply, not the size of mList. If the
			// reply has no RecordCount tag, the previous value stays in effect.
			if(RecordCount>0){
				not_data.setVisibility(View.GONE);
			}else{
				not_data.setVisibility(View.VISIBLE);
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	
	/*
	 * 全部选中状态
	 */
	private void upArticleCollectionStatus(int status){
		// Applies one status to every item, 1 for selected or 0 for unselected. selectCount is set
		// separately by the caller.
		for(int i=0;i<mList.size();i++){
			mList.get(i).setSeletStatus(status);
		}
		mAdapter.notifyDataSetChanged();
	}
	
	private void upSelectCount(){
		if(selectCount>0){
			// The delete label shows the count in full-width brackets, for example "（3）" when
			// three items are selected.
			delete_but.setText(getString(R.string.delete)+"（"+selectCount+"）");
		}else{
			delete_but.setText(getString(R.string.delete));
		}
		
		// Keeps the select-all button in step with the count. When selectCount reaches the list
		// size the button switches to Cancel, and when the count drops below the size it switches
		// back. An empty list with a count of 0 counts as all selected.
		if(selectCount>=mList.size()&&!isAll){
			isAll=true;
			all_but.setText(getString(R.string.Cancel));
		}
		
		if(selectCount<mList.size()&&isAll){
			isAll=false;
			all_but.setText(getString(R.string.all_secect));
		}
	}
	
	/**打开文章详情*/
	private void openInformation(int postion){
		//打开内容介绍
		Intent intent=new Intent(getActivity(),InformationText.class);
		// The article id is passed to InformationText under the "target_id" extra.
		intent.putExtra("target_id",mList.get(postion).getArticleId());
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_sotpt);
	}
	

	/*
	 * 显示编辑布局
	 */
	public void showEditLayout(){
		// Entering edit mode again while already in it does nothing, so the bottom-bar animation
		// does not replay.
		if(showType!=1){
			showType=1;
			AnimationUtils.showViewAnimation(edit_layout);
			mAdapter.setShowType(showType);
			mAdapter.notifyDataSetChanged();
		}
	}
	
	public void onButtonPressed(Uri uri) {
		// Messages sent while the fragment is not attached are dropped, because onDetach clears
		// mListener.
		if (mListener != null) {
			mListener.onFragmentInteraction(uri);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Attaching to a host that does not implement OnFragmentInteractionListener fails
		// immediately with a RuntimeException.
		if (context instanceof OnFragmentInteractionListener) {
			mListener = (OnFragmentInteractionListener) context;
		} else {
			throw new RuntimeException(context.toString()+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

}
