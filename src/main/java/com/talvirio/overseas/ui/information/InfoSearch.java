/*
 * Runs the article search screen: on open it fetches recommendations and hot words on a worker
 * thread and shows the stored search history. A search can start from the button, a history row, a
 * hot word, or scrolling to the end of the results. Each one goes through searchData, whose worker
 * thread posts raw XML to the handler; the handler parses it into infoArray and refreshes the
 * adapter. The isRun field is shared between the UI and worker threads as a busy flag: callers set
 * it before starting a request, searches are skipped while it is true, and the worker clears it
 * after posting. pageIndex holds the next page to fetch and goes back to 1 for each new keyword.
 */
package com.talvirio.overseas.ui.information;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Xml;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.HotWordAdapter;
import com.talvirio.overseas.adapter.InfoAdapter;
import com.talvirio.overseas.adapter.SearchAdapter;
import com.talvirio.overseas.ben.InfoBean;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class InfoSearch extends BaseActivity implements View.OnClickListener{
	private ImageView info_srarch_return;
	private EditText info_srarch_edit;
	private Button info_srarch_but;
	private ListView info_srarch_list01;
	private RecyclerView info_srarch_list02;
	private InputMethodManager imm;
	SharedPreferences share;
	private SearchAdapter adapter;
	private InfoAdapter adapter02;
	/**
	 * Busy flag read and written by both the UI thread and the worker threads; it also acts as the
	 * loop guard inside both Runnables.
	 */
	private boolean isRun;
	
	/**
	 * Filled from the comma-separated HotWords tag of the recommend response and shown by
	 * hAdapter, so clearing it here also clears the grid.
	 */
	private List<String> hotWordList = new ArrayList<String>();
	List<InfoBean> recommendList = new ArrayList<InfoBean>();
	
	private LinearLayout search_layout1;
	private RecyclerView hotWord_RecyclerView;
	private RecyclerView recommend_RecyclerView;
	
	private RelativeLayout search_layout2;
	
	private HotWordAdapter hAdapter;
	private InfoAdapter iAdapter;
	
	/**
	 * History entries, newest first, followed by one trailing clear-history label whenever there
	 * is at least one entry.
	 */
	private ArrayList<String> searchArray = new ArrayList<String>();
	/**
	 * Current keyword, kept so that scrolling to load more pages repeats the same search.
	 */
	private String srarch_str = "";
	
	/**
	 * Total page count from the last search response; scroll paging stops once pageIndex passes
	 * it.
	 */
	int PageCount;
	int RecordCount;
	
	private List<InfoBean> infoArray = new ArrayList<InfoBean>();
	private LinearLayoutManager mLinearLayoutManager;
	/**
	 * One-based index of the next page to request; parseData advances it after each response.
	 */
	int pageIndex = 1;
	/**
	 * Updated on every scroll event so the idle-state check can tell whether the last row is
	 * showing.
	 */
	int lastVisibleItem ;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_search);
		MobclickAgent.onEvent(this, "OpenInfoSearch");
		setTitleContent("搜索",View.GONE,View.GONE);
		// setView must run first, because setSearchHistoryData puts its adapter on the ListView
		// that setView looks up.
		setView();
		setSearchHistoryData();
		getData();
	}
	
	
	
	
	
	
	private void setView(){
		info_srarch_return = (ImageView)findViewById(R.id.activity_return01);
		info_srarch_edit = (EditText)findViewById(R.id.info_srarch_edit);
		info_srarch_but = (Button)findViewById(R.id.info_srarch_but);
		
		search_layout1 = (LinearLayout)findViewById(R.id.search_layout1);
		hotWord_RecyclerView = (RecyclerView)findViewById(R.id.hotWord_RecyclerView);
		recommend_RecyclerView = (RecyclerView)findViewById(R.id.recommend_RecyclerView);
		
		
		search_layout2 = (RelativeLayout)findViewById(R.id.search_layout2);
		info_srarch_list01 = (ListView)findViewById(R.id.info_srarch_list01);
		info_srarch_list02 = (RecyclerView)findViewById(R.id.info_srarch_list02);
		
		hotWordInfo();
		recommendInfo();
		searchListInfo();
		
		/**点击历史记录：最后一项清除历史，其余项按该词搜索**/
        info_srarch_list01.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
              // The last row is the clear label added by setSearchHistoryData, so with history
              // "b,a" the rows are b, a, label and tapping index 2 wipes the history.
              if (position == searchArray.size()-1) {
            	  removeScarchData();
			 }else {
				 // A history pick is a new keyword, so paging restarts and parseData will clear
				 // the old results when it sees page 1.
				 pageIndex = 1;
				 srarch_str = searchArray.get(position);
	             info_srarch_edit.setText(srarch_str);
	             // If a request is already running, the keyword is still placed in the box but no
	             // new search starts.
	             if (!isRun) {
		         isRun = true;
         		 searchData(srarch_str);
			   }
			   if(imm.isActive()){
		            imm.hideSoftInputFromWindow(info_srarch_return.getWindowToken(), 0);
		        }
			 }
			}
        	
		});
		
		// Only read inside the click callbacks, which fire after setView has returned, so
		// assigning it after the listener is registered still works.
		imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		
		info_srarch_return.setOnClickListener(this);
		info_srarch_but.setOnClickListener(this);
		info_srarch_edit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				// Any text, including text set by a history or hot-word tap, shows the history
				// list and hides the results; parseData switches back to results once a response
				// reports records.
				String str = info_srarch_edit.getText().toString();
				if (str != null && str.length()>0) {
					info_srarch_but.setVisibility(View.VISIBLE);
					search_layout2.setVisibility(View.VISIBLE);
					info_srarch_list01.setVisibility(View.VISIBLE);
					info_srarch_list02.setVisibility(View.GONE);
				}else {
					// Empty text hides the whole search panel along with the button.
					info_srarch_but.setVisibility(View.GONE);
					search_layout2.setVisibility(View.GONE);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				
			}
		});
		
	}
	
	private void hotWordInfo(){
	// Hot words are laid out five per row.
	hotWord_RecyclerView.setLayoutManager(new GridLayoutManager(InfoSearch.this, 5));
	hAdapter = new HotWordAdapter(InfoSearch.this, hotWordList);
	hotWord_RecyclerView.setAdapter(hAdapter);
	hAdapter.setOnItemClickListener(new MyItemClickListener() {
		@Override
		public void onItemClick(View view, int postion, int type) {
               int id = view.getId();
               // Only taps on the hot_word view start a search; other views inside the item are
               // ignored.
               if(id == R.id.hot_word){
                pageIndex = 1;
            	srarch_str = hotWordList.get(postion);
                info_srarch_edit.setText(srarch_str);
 		        if (!isRun) {
				isRun = true;
				searchData(srarch_str);
			  }
            	   
               }
		}
	});
	hotWord_RecyclerView.setItemAnimator(new DefaultItemAnimator());
	
	
	}
	
	private void recommendInfo(){
		recommend_RecyclerView.setLayoutManager(new LinearLayoutManager(InfoSearch.this));
		iAdapter = new InfoAdapter(InfoSearch.this, recommendList);
		iAdapter.changeMoreStatus(-1);
		iAdapter.setOnItemClickListener(new MyItemClickListener() {
			@Override
			public void onItemClick(View view, int postion, int type) {
				openInformation(recommendList.get(postion).getArticleId());
			}
		});
		recommend_RecyclerView.setAdapter(iAdapter);
		recommend_RecyclerView.setItemAnimator(new DefaultItemAnimator());
		
	}
	
	
	private void searchListInfo(){
		mLinearLayoutManager = new LinearLayoutManager(InfoSearch.this);
        info_srarch_list02.setLayoutManager(mLinearLayoutManager);
        
        adapter02 = new InfoAdapter(InfoSearch.this, infoArray);
        adapter02.setOnItemClickListener(new MyItemClickListener() {
			@Override
			public void onItemClick(View view, int postion, int type) {
		     String id = infoArray.get(postion).getArticleId();
		     openInformation(id);
			}
		});
        
        info_srarch_list02.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// When scrolling stops with the final adapter row visible, the next page is
				// requested; for example, with PageCount 3, pageIndex is 2 after the first page,
				// so pages 2 and 3 load, and after the third page pageIndex is 4 and loading
				// stops.
				if (newState == RecyclerView.SCROLL_STATE_IDLE
		                    && lastVisibleItem + 1 == adapter02.getItemCount()) {
				if (pageIndex <= PageCount) {
				      // The footer state is set to 1 and redrawn before the request begins.
				      adapter02.changeMoreStatus(1);
					  adapter02.notifyDataSetChanged();
					if (!isRun) {
						isRun = true;
						searchData(srarch_str);
					   }
				}
			 }
			}
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
			}
		});
        
        info_srarch_list02.setAdapter(adapter02);
        info_srarch_list02.setItemAnimator(new DefaultItemAnimator());
        
		
		
	}




	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.activity_return01:
			onBackPressed();
			break;
		case R.id.info_srarch_but:
			searchInfo();
			break;

		default:
			break;
		}
	}

	
	
	/**
	 * Sets isRun without checking it first; the recommend worker clears it once the result is
	 * posted. When offline, the progress view is hidden and a toast is shown instead.
	 */
	private void getData() {
		if (CheckNet.isNetworkConnected(this)) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("memberId", SharedWebServerData
			  .getMemberId(this)));
			params.add(new BasicNameValuePair("source", "1"));
			params.add(new BasicNameValuePair("deviceId",
					SharedWebServerData.getDeviceId(this)));
			params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
			isRun = true;
			GetArticleRecommendRun articleRun = new GetArticleRecommendRun(params);
			new Thread(articleRun).start();
		} else {
			setProgressVisibility(View.GONE);
			Toast.makeText(this, getString(R.string.Network_Unavailable1),
					Toast.LENGTH_SHORT).show();
		}
	}
		
	
	
	/**
	 * Created on the activity's thread, so the parsing below touches views and adapters on that
	 * thread, not on the workers. Message 0 carries search XML, 1 carries recommend XML, and 10
	 * repeats the current search if no request is running.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				String ArticleListForHotWord = msg.getData().getString("result");
				parseData(ArticleListForHotWord);
				break;
			case 1:
				String articleRecommend = msg.getData().getString("result");
				recommendParseData(articleRecommend);
				break;
			case 10:
				if (!isRun) {
					isRun = true;
					searchData(srarch_str);
				}
				
				break;
			}
			return false;
		}
	});
	

	
	class GetArticleRecommendRun implements Runnable{
		List<NameValuePair> params;
		
		GetArticleRecommendRun(List<NameValuePair> params) {
			this.params = params;
		}

		@Override
		public void run() {
			// Each pass posts one result and then clears isRun, so a single start sends one
			// response unless isRun is set again in the meantime.
			while (isRun) {
				String articleRecommend = SharedWebServerData.GetIosWebData("ArticleRecommendByDevice", params);
				Message msg = handler.obtainMessage();
				Bundle bu = new Bundle();
				bu.putString("result", articleRecommend);
				msg.setData(bu);
				msg.what = 1;
				handler.sendMessage(msg);
				isRun = false;
			}
		}
	}
	
	private void recommendParseData(String str) {
		// A null response only hides the progress view; the lists are left as they were.
		if (str == null) {
			setProgressVisibility(View.GONE);
			return;
		}
		try {
			InfoBean info = null;
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(str));
			int eventType = parser.getEventType();
			while (eventType != parser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					String name = parser.getName();
					// The list tag empties the previous recommendations before the new ones are
					// added.
					if ("List".equals(name)) {
						recommendList.clear();
					} else if ("ArticleListBaseResult".equals(name)) {
						// Each result element starts a fresh bean, the child tags fill it, and its
						// end tag appends it; a child tag that appears outside a result element
						// would find info null, and the generic catch below would end the parse.
						info = new InfoBean();
					} else if ("ArticleId".equals(name)) {
						info.setArticleId(parser.nextText());
					} else if ("Title".equals(name)) {
						info.setTitle(parser.nextText());
					} else if ("ThumbImage".equals(name)) {
						info.setThumbImage(parser.nextText());
					} else if ("Descr".equals(name)) {
						info.setDescr(parser.nextText());
					}else if ("Created".equals(name)) {
						info.setCreated(parser.nextText());
					}else if ("HotWords".equals(name)) {
						// A value of "x,y" becomes two hot words, and the old words are dropped
						// first.
						hotWordList.clear();
						String hs = parser.nextText();
						String[] ms =hs.split(",");
						for(int i = 0 ;i < ms.length ;i++){
							hotWordList.add(ms[i]);
						}
					}
					break;
				case XmlPullParser.END_TAG:
					name = parser.getName();
					if ("ArticleListBaseResult".equals(name)) {
						recommendList.add(info);
						info = null;
					} 
					break;
				}
				eventType = parser.next();
			}
			hAdapter.notifyDataSetChanged();
			iAdapter.notifyDataSetChanged();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs whether parsing succeeded or threw, so the progress view always disappears.
		setProgressVisibility(View.GONE);
		
	}
	
	
	
	private void searchInfo(){
		srarch_str = info_srarch_edit.getText().toString();
		// Blank or whitespace-only input starts no search and adds no history, but the keyboard is
		// still hidden.
		if (srarch_str != null && !srarch_str.trim().equals("")) {
			// Saving history also rebuilds the history list before the search is sent.
			addSearchDataHistory(srarch_str);
			if (infoArray.size() > 0) {
				// Old results are removed right away so the new keyword starts from an empty list.
				infoArray.removeAll(infoArray);
			}
			pageIndex = 1;
			if (!isRun) {
				isRun = true;
				searchData(srarch_str);
			}
		}
	    if(imm.isActive()){
           imm.hideSoftInputFromWindow(info_srarch_return.getWindowToken(), 0);
       }
	 }
	
	/**设置搜索历史数据**/
    private void setSearchHistoryData() {
    	// Rebuilds the list from preferences each time, so calling this repeatedly does not pile
    	// up copies.
    	if (searchArray.size() > 0) {
    		searchArray.removeAll(searchArray);
		}
    	share = getSharedPreferences("searchArray", Activity.MODE_PRIVATE);
	    String str = share.getString("items", null);
		if (str != null && !str.trim().equals("")) {
			String[] strArray = null;
			// Stored as one comma-joined string, newest first; "b,a" gives entries b and a.
			if (str.contains(",")) {
				strArray = str.split("\\,");
				for (int i = 0; i < strArray.length; i++) {
					searchArray.add(strArray[i]);
				}
			}else {
				searchArray.add(str);
			}
			if (searchArray.size() > 0) {
				// The label goes last, which is the position the history click handler checks for.
				searchArray.add("清除历史记录");
			}
			// A new adapter is created on each rebuild, so removeScarchData notifies whichever
			// adapter was set last.
			adapter = new SearchAdapter(InfoSearch.this, searchArray);
			info_srarch_list01.setAdapter(adapter);
		}
    }
    
   /**删除缓存搜索的数据**/
    protected void removeScarchData() {
    	share = getSharedPreferences("searchArray",
				Activity.MODE_PRIVATE);
    	// commit writes synchronously, so the key is gone before the list is cleared.
    	share.edit().remove("items").commit();
		if (searchArray.size() > 0) {
			searchArray.removeAll(searchArray);
		}
		// Clearing the list also removes the clear label, so the history view becomes empty.
		adapter.notifyDataSetChanged();
	}
	
	
	/**添加搜索的历史记录**/
	protected void addSearchDataHistory(String str) {
		share = getSharedPreferences("searchArray",
				Activity.MODE_PRIVATE);
		// The new keyword is put in front and duplicates are kept: searching "a" and then "b"
		// stores "b,a", and searching "a" again stores "a,b,a".
		String items = share.getString("items", "");
		if (items == null || items.equals("")) {
			items = str;
		}else {
			items = str+","+items;
		}
		share.edit().putString("items", items).commit();
		setSearchHistoryData();
	}
	
	class SearchDataRun implements Runnable{
		private List<NameValuePair> params;
		
		SearchDataRun(List<NameValuePair> params){
			this.params = params;
		}
		@Override
		public void run() {
			// Same single-pass pattern as the recommend worker, but it posts with what 0 so the
			// handler routes the XML to parseData.
			while (isRun) {
				 String result = SharedWebServerData.GetIosWebData("ArticleSearchListForTraditional", params);
				 Message msg = handler.obtainMessage();
				 Bundle bu = new Bundle();
				 bu.putString("result", result);
				 msg.setData(bu);
				 msg.what = 0;
				 handler.sendMessage(msg);
				 isRun = false;
			}
		}
		
	}

	
	
	/**搜索信息**/
   protected void searchData(String srarch_str2) {
	if (CheckNet.isNetworkConnected(this)) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Uses the field rather than a parameter, so callers reset pageIndex before the call for a
		// new keyword.
		params.add(new BasicNameValuePair("pageIndex", pageIndex+""));
		params.add(new BasicNameValuePair("keyword", srarch_str2));
		params.add(new BasicNameValuePair("memberId", SharedWebServerData
				.getMemberId(InfoSearch.this)));
		params.add(new BasicNameValuePair("source", "1"));
		params.add(new BasicNameValuePair("deviceId",
				SharedWebServerData.getDeviceId(this)));
		params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
		SearchDataRun searchRun = new SearchDataRun(params);
		new Thread(searchRun).start();
	}else {
		// No worker starts when offline, so the flag is cleared here; otherwise later searches
		// would be blocked.
		isRun = false;
		Toast.makeText(this, getString(R.string.Network_Unavailable1),
				Toast.LENGTH_SHORT).show();
	}
 }
	
	
	protected void parseData(String str) {
		if (str == null) {
			return;
		}
		try {
			     InfoBean info = null;
				 XmlPullParser parser = Xml.newPullParser();
				 parser.setInput(new StringReader(str));
				 int eventType = parser.getEventType();
			     while (eventType != parser.END_DOCUMENT) {
				 	  switch (eventType) {
				 	   case XmlPullParser.START_DOCUMENT:
					     break;
					   case XmlPullParser.START_TAG:
						 String name = parser.getName();
						 // On page 1 the list tag clears earlier results, so a new keyword
						 // replaces them, while later pages append.
						 if ("listBase".equals(name)) {
							if(pageIndex == 1){
							     if (infoArray.size() > 0) {
								    infoArray.clear();
							     }
							   }
						 }else if ("ArticleListBaseResult".equals(name)) {
							info = new InfoBean();
						 }else if ("ArticleId".equals(name)) {
							info.setArticleId(parser.nextText());
						 }else if ("Title".equals(name)) {
							info.setTitle(parser.nextText());
						 }else if("ThumbImage".equals(name)){
							info.setThumbImage(parser.nextText());
						 }else if("Descr".equals(name)){
							info.setDescr(parser.nextText());
						 }else if("Created".equals(name)){
							info.setCreated(parser.nextText());
					     }else if("PageCount".equals(name)){
					    	// A non-numeric value throws, and the generic catch below stops the
					    	// parse; the page counter and the adapter refresh are then skipped.
					    	PageCount = Integer.parseInt(parser.nextText());
					     }else if("RecordCount".equals(name)){
					    	RecordCount = Integer.parseInt(parser.nextText());	
					     }
					     break;		
				   case XmlPullParser.END_TAG:
					  name = parser.getName();
					  if ("ArticleListBaseResult".equals(name)) {	
						infoArray.add(info);
						info = null;
					  }
					  break;
				  }
				  eventType = parser.next();
			     }
			     // Advanced once per parsed response, so pageIndex always names the page that
			     // follows the one just shown.
			     pageIndex +=1;
			     adapter02.notifyDataSetChanged();
			     // A response with no records leaves the history list showing instead of switching
			     // to an empty results list.
			     if (RecordCount > 0) {
					info_srarch_list01.setVisibility(View.GONE);
					info_srarch_list02.setVisibility(View.VISIBLE);
				}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} 
					
				
	}
   
   private void openInformation(String ArticleId){
		// The article screen receives the id under the target_id extra.
		Intent intent = new Intent(InfoSearch.this, InformationText.class);
		intent.putExtra("target_id", ArticleId);
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_sotpt);
		
	}

    
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OpenInfoSearch"); 
	    MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OpenInfoSearch");  
	    MobclickAgent.onPause(this);
	}	
	
	@Override
	public void onBackPressed() {
		// The exit animation is set right after the back handling so it applies to this screen's
		// close.
		super.onBackPressed();
		overridePendingTransition(R.anim.day_push_right_in01,
				R.anim.day_push_right_out);
		finish();
	}
}
