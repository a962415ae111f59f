/*
 * Builds a screen of three video grids and opens a tapped video's URL in `InfoWeb` under "webUrl".
 * The third grid is built locally in `onCreate` from parallel name, URL and image arrays. The
 * first two grids are filled from the server in a chain: `onCreateView` starts a `VideoMyAysn` for
 * type 1, and `videoParse` fills the first grid from that reply and starts the request for type 2.
 * When the type 2 reply arrives, `videoParse` fills the second grid instead. Progress views are
 * toggled depending on whether the type 1 list received any entries.
 */
package com.talvirio.overseas.ui.information;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.VideoAdapter;
import com.talvirio.overseas.ben.VideoBean;
import com.talvirio.overseas.common.MyGridView;
import com.talvirio.overseas.webserver.WebServiceInfoData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoFragment02 extends Fragment{
	
	/**
	 * Inner progress views inside `progress_layout`, swapped when the first list comes back empty.
	 */
	private LinearLayout progress_layout01;
	private LinearLayout progress_layout02;
	private RelativeLayout progress_layout;
	private MyGridView baziGrid,grid,grid03;
	private VideoAdapter videoAdapter01,videoAdapter02,videoAdapter03;
	/**
	 * The first grid is backed by `baziLists`, the second by `videoLists` and the third by
	 * `fengShuiLists`. `VideoItemClick` indexes these same lists by tapped position.
	 */
	private List<VideoBean> baziLists =new ArrayList<VideoBean>();
	private List<VideoBean> videoLists =new ArrayList<VideoBean>();
	private List<VideoBean> fengShuiLists =new ArrayList<VideoBean>();
	//易学视频 图片
	private String [] bzvideImages={"ArticleVideo/video1_1.jpg","ArticleVideo/video1_2.jpg",
			"ArticleVideo/video1_3.jpg","ArticleVideo/video1_4.jpg","ArticleVideo/video1_5.jpg",
			"ArticleVideo/video1_6.jpg","ArticleVideo/video1_7.jpg","ArticleVideo/video1_8.jpg",
			"ArticleVideo/video1_9.jpg"};
	//八字视频图片
	private String [] videImages={"ArticleVideo/video2_1.jpg","ArticleVideo/video2_2.jpg",
			"ArticleVideo/video2_3.jpg","ArticleVideo/video2_4.jpg","ArticleVideo/video2_5.jpg",
			"ArticleVideo/video2_6.jpg","ArticleVideo/video2_7.jpg","ArticleVideo/video2_8.jpg",
			"ArticleVideo/video2_9.jpg","ArticleVideo/video2_10.jpg","ArticleVideo/video2_11.jpg",
			"ArticleVideo/video2_12.jpg","ArticleVideo/video2_13.jpg","ArticleVideo/video2_14.jpg",
			"ArticleVideo/video2_15.jpg","ArticleVideo/video2_16.jpg","ArticleVideo/video2_17.jpg",
			"ArticleVideo/video2_18.jpg","ArticleVideo/video2_19.jpg","ArticleVideo/video2_20.jpg",
			"ArticleVideo/video2_21.jpg"};
	
	//风水视频图片
	private String [] fengShuiImages={"ArticleVideo/wealth_01.jpg","ArticleVideo/wealth_02.jpg",
			"ArticleVideo/wealth_03.jpg","ArticleVideo/wealth_04.jpg","ArticleVideo/wealth_05.jpg",
			"ArticleVideo/marriage_01.jpg","ArticleVideo/marriage_02.jpg","ArticleVideo/marriage_03.jpg",
			"ArticleVideo/health_01.jpg","ArticleVideo/health_02.jpg",
			"ArticleVideo/health_03.jpg"};
	
	//风水视频名字
	private String fengShuiName[] = {
			"何为聚财之宝地", "大门朝向对财运的影响", "明堂摆设的旺运讲究","人房协调与旺财","善用财位，催财有招",
			"阴阳协调与夫妻之道","如何增加婚姻正能量","水对婚姻桃花的影响","风水布局对健康的影响（上）","风水布局对健康的影响（中）",
			"风水布局对健康的影响（下）"};
	//风水视频URL
	private String [] fengShuiUrl={"https://v.qq.com/x/cover/9s03hqx0qorycem/k00144m75te.html",
			"https://v.qq.com/x/cover/9s03hqx0qorycem/n00143859kn.html",
			"https://v.qq.com/x/cover/9s03hqx0qorycem/z0014plqgsn.html",
			"https://v.qq.com/x/cover/9s03hqx0qorycem/x0014c170et.html",
			"https://v.qq.com/x/cover/9s03hqx0qorycem/g0015ga9yak.html",
			"https://v.qq.com/x/cover/9s03hqx0qorycem/j0015qkj7lq.html",
			"https://v.qq.com/x/cover/9s03hqx0qorycem/y0015sgxc98.html",
			"https://v.qq.com/x/cover/9s03hqx0qorycem/g00152s59vg.html",
			"https://v.qq.com/x/cover/9s03hqx0qorycem/d00153x20pp.html",
			"https://v.qq.com/x/cover/9s03hqx0qorycem/t00153vmgj5.html",
			"https://v.qq.com/x/cover/9s03hqx0qorycem/o0015p1daw5.html"};
	
	/**
     * 返回一个Fragment对象
     */
   public static final Fragment newInstance(){
	   // Takes no arguments; every instance builds its content itself.
	   InfoFragment02 canteenFragment = new InfoFragment02();
       return canteenFragment;
   }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The image, name and URL arrays have 11 entries each and are read at the same index, so
		// entry i of each describes one video.
		for(int i=0;i<fengShuiImages.length;i++){
			VideoBean fengShui=new VideoBean();
			fengShui.setName(fengShuiName[i]);
			fengShui.setUrl(fengShuiUrl[i]);
			fengShuiLists.add(fengShui);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the fragment's container does not supply layout
		// parameters.
		View v = inflater.inflate(R.layout.info_video_preview, null);
		progress_layout = (RelativeLayout) v.findViewById(R.id.progress_layout);
		progress_layout01 = (LinearLayout) v.findViewById(R.id.progress_layout01);
		progress_layout02 = (LinearLayout) v.findViewById(R.id.progress_layout02);
		baziGrid = (MyGridView) v.findViewById(R.id.info_video_grid01);
		grid = (MyGridView) v.findViewById(R.id.info_video_grid02);
		grid03 = (MyGridView) v.findViewById(R.id.info_video_grid03);//风水
		videoAdapter03 = new VideoAdapter(getActivity(),fengShuiLists,fengShuiImages);
		grid03.setAdapter(videoAdapter03);
		grid03.setOnItemClickListener(new VideoItemClick(3));
		// The lists are fields, so they can outlive a recreated view; clearing here prevents a
		// reload from duplicating entries.
		if (baziLists.size() != 0) {
			baziLists.removeAll(baziLists);
		}
		//异步获取类型1的视频列表，解析后再获取类型2
		new VideoMyAysn().execute(1);
		return v;
	}
	
	//易学视频,八字视频 解析
	public void videoParse(String dataJson) {
		if(dataJson==null){
			return;
		}
		JSONObject videObject = null;
		// Left holding the `TypeId` of the last parsed item, which chooses the grid below. An
		// empty `listBase` leaves it at 0 and takes the second-grid branch.
		int type=0;
		try {
			videObject = new JSONObject(dataJson);
			JSONArray listJson = videObject.optJSONArray("listBase");
			JSONObject json = null;
			for (int i = 0; i < listJson.length(); i++) {
				VideoBean video = new VideoBean();
				json = listJson.getJSONObject(i);
				video.setVideoId(json.optInt("VideoId"));
				video.setType(json.optString("Type"));
				type=json.optInt("TypeId");
				video.setTypeId(type);
				video.setName(json.optString("Name"));
				video.setImage(json.optString("Image"));
				video.setUrl(json.optString("Url"));
				// The same "Url" value is stored as both URL and mp4; the first grid's click reads
				// the mp4 copy.
				video.setMp4(json.optString("Url"));
				video.setSort(json.optInt("Sort"));
				// Items are routed one by one: `TypeId` 1 goes to the first list and anything else
				// to the second.
				if(type==1){
					baziLists.add(video);
				}else{
					videoLists.add(video);
				}
			}
			if(type==1){
				videoAdapter01 = new VideoAdapter(getActivity(), baziLists,bzvideImages);
				baziGrid.setAdapter(videoAdapter01);
				baziGrid.setOnItemClickListener(new VideoItemClick(1));
				// Clears the second list before its request starts, so a repeated chain does not
				// duplicate rows.
				if (videoLists.size() != 0) {
					videoLists.removeAll(videoLists);
				}
				// Starting type 2 only from the type 1 reply keeps the two requests in sequence.
				new VideoMyAysn().execute(2);
			}else{
				videoAdapter02 = new VideoAdapter(getActivity(), videoLists,videImages);
				grid.setOnItemClickListener(new VideoItemClick(2));
				grid.setAdapter(videoAdapter02);
			}
			// Entries in the first list hide the whole progress area. Otherwise the loading view
			// is replaced by the alternate view.
			if(baziLists.size()>0){
				progress_layout.setVisibility(View.GONE);
			}else{
				progress_layout01.setVisibility(View.GONE);
				progress_layout02.setVisibility(View.VISIBLE);
			}
		} catch (org.json.JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//异步获取指定类型的视频列表
		class VideoMyAysn extends AsyncTask<Integer, Void, String> {
			
			@Override
			protected String doInBackground(Integer... params) {
				// Runs off the main thread; `params[0]` is the video type to request.
				return WebServiceInfoData.GetVideoListint(params[0]);
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				// `onPostExecute` runs on the main thread, so `videoParse` may touch the grids
				// directly.
				videoParse(result);//视频解析
			}
		}
		
		class VideoItemClick implements AdapterView.OnItemClickListener{
			private int typeid;
			VideoItemClick(int typeid){
				this.typeid=typeid;
			}
			
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
				Intent intent = new Intent(getActivity(), InfoWeb.class);
				// The position indexes the list behind the grid this listener was attached to: 1,
				// 2 or 3.
				if(typeid==1){
					intent.putExtra("webUrl", baziLists.get(position).getMp4());
				}else if(typeid==2){
					intent.putExtra("webUrl", videoLists.get(position).getUrl());
				}else{
					intent.putExtra("webUrl", fengShuiLists.get(position).getUrl());
				}
				startActivity(intent);
				// Uses the hosting activity for the enter and exit animations.
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_sotpt);
			}
		}
	@Override
	public void onPause() {
		super.onPause();
	}
}
