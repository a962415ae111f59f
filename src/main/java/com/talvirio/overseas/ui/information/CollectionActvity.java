/*
 * Hosts two list fragments, one for collections and one for history, in the collection_content
 * container and switches between them with two tab buttons. On start it shows the collections
 * fragment, reusing any instance the fragment manager already holds under its tag, and creates the
 * history fragment only when its tab is first chosen. The header's edit text forwards to the
 * fragment on the visible tab, and the fragments report back through onFragmentInteraction with
 * fixed URI strings that show or hide the progress indicator.
 */
package com.talvirio.overseas.ui.information;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.OnFragmentInteractionListener;

/*
 * 收藏与历史
 */
public class CollectionActvity extends BaseActivity implements View.OnClickListener,OnFragmentInteractionListener {
  
    private TextView collection_but,history_but;
	private FragmentManager manager;
	private FragmentTransaction transaction;
	//收藏
	private Fragment fragment01; 
	//历史
	private Fragment  fragment02;
	/**
	 * Index of the visible tab: 0 is collections and 1 is history. It starts at 0 because
	 * ContentInfo shows the collections fragment first.
	 */
	private int onPosition=0;
	
	/* 进度显示 */
	private static final String SHOW = "content://com.talvirio.overseas.ui.information/showProgress"; 
	private static final String HIDE = "content://com.talvirio.overseas.ui.information/hideProgress";
	
	/**********************切换fragment*****************************/
	private Fragment mContent;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onEvent(this, "OpenCollectionActvity");
		// The layout must be set before viewInfo, because viewInfo looks up the header and tab
		// views from it.
		setContentView(R.layout.collection_actvity);
		setTitleContent("收藏与历史",View.GONE,View.GONE);
		// viewInfo comes first so the tab views and click listeners exist. ContentInfo then
		// commits the first fragment, and mContent is set before any tab click reaches
		// switchContent.
		viewInfo();
		ContentInfo();
		setProgressVisibility(View.GONE);
	}
	
	private void viewInfo(){
		ImageView activity_return01=(ImageView)findViewById(R.id.activity_return01);
		TextView activity_text=(TextView)findViewById(R.id.activity_text);
		activity_text.setText("编辑");
		collection_but=(TextView)findViewById(R.id.collection_but);
		history_but=(TextView)findViewById(R.id.history_but);
		//获得实例化fragmen manage
	    manager= getSupportFragmentManager();
	    activity_return01.setOnClickListener(this);
	    collection_but.setOnClickListener(this);
	    activity_text.setOnClickListener(this);
	    history_but.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_return01:
			this.onBackPressed();
			break;
		case R.id.activity_text:
			// The fragment on the visible tab is asked to enter edit mode. fragment02 stays null
			// until the history tab has been opened once, which is why the null check is needed.
			CollectionFragmetn CollectionFragmetn=null;
			if(onPosition==0){
				CollectionFragmetn=(CollectionFragmetn)fragment01;
			}else{
				CollectionFragmetn=(CollectionFragmetn)fragment02;
			}
			if(CollectionFragmetn!=null){
				CollectionFragmetn.showEditLayout();
			}
			break;
		case R.id.collection_but:
			// A click on the tab that is already showing does nothing, so the fragment is not
			// shown again.
			if(onPosition!=0){
				setContontView(0);
			}
			break;
		case R.id.history_but:
			if(onPosition!=1){
				setContontView(1);
			}
			break;
		}
	}
	
	/**
	 * Swaps the selected and unselected background and text colours between the two tabs and shows
	 * the matching fragment. Each fragment is created lazily with its type argument: 1 for
	 * collections, 0 for history.
	 */
	private void setContontView(int postion){
		onPosition=postion;
		transaction=manager.beginTransaction();
		int background=ContextCompat.getColor(this, R.color.exit01);
		int white=ContextCompat.getColor(this, R.color.white);
		int zeji_view01=ContextCompat.getColor(this, R.color.zeji_view01);
			switch (postion) {
			case 0: //收藏
				collection_but.setBackgroundResource(R.drawable.background26_selector);
				history_but.setBackgroundColor(background);
				collection_but.setTextColor(white);
				history_but.setTextColor(zeji_view01);
				if(fragment01==null){
					fragment01= CollectionFragmetn.newInstance(1); //1 收藏
				}
				switchContent(fragment01,"fragment01");
				break;
			case 1://历史
				collection_but.setBackgroundColor(background);
				history_but.setBackgroundResource(R.drawable.background26_selector);
				collection_but.setTextColor(zeji_view01);
				history_but.setTextColor(white);
				if(fragment02==null){
					fragment02= CollectionFragmetn.newInstance(0); //0 历史
				}
				switchContent(fragment02,"fragment02");
				break;
		    }
	   }
	
	/**设置默认布局*/
   	private void ContentInfo(){
		// Fragments are looked up by tag first, so an instance the manager already holds under
		// that tag is reused instead of being added a second time.
		FragmentManager fgManager=getSupportFragmentManager();
		fragment01=fgManager.findFragmentByTag("fragment01");
		fragment02=fgManager.findFragmentByTag("fragment02");
		if(fragment01==null){
			fragment01= CollectionFragmetn.newInstance(1); //1 收藏
		}
		FragmentTransaction transaction=fgManager.beginTransaction();
		if(fragment01.isAdded()){
			transaction.show(fragment01);
		}else{
			transaction.add(R.id.collection_content,fragment01,"fragment01").show(fragment01);
		}
		// A history fragment restored by the manager would otherwise stay visible on top of the
		// collections list.
		if(fragment02!=null){
			transaction.hide(fragment02);
		}
		mContent=fragment01;
		transaction.commit();
	}	
	
	/**
	 * 切换Fragment
	 */
	public void switchContent(Fragment to,String tag){
    	 // Does nothing when the target is already current. Otherwise it hides the current
    	 // fragment and then either adds the target under its tag on first use or just shows it.
    	 // It records the target in mContent so the next switch knows what to hide.
    	 if(mContent!=to){
    		FragmentManager manager = getSupportFragmentManager();
    		FragmentTransaction transaction = manager.beginTransaction();
    		if(!to.isAdded()){
    			transaction.hide(mContent).add(R.id.collection_content, to,tag).commit();
    		}else{
    			transaction.hide(mContent).show(to).commit();
    		}
    		mContent = to;
    	 }
    }
    
    @Override
	public void onFragmentInteraction(Uri uri) {
		// The fragments signal by URI string only. Any URI other than these two is ignored.
		if(uri.toString().equals(SHOW)){
			setProgressVisibility(View.VISIBLE); 
	    }else if(uri.toString().equals(HIDE)){
	    	setProgressVisibility(View.GONE); 
	    }
	}
    
	@Override
	protected void onResume() {
		super.onResume();
		// The page start and end calls in onResume and onPause are paired under the same page name
		// for the analytics library.
		MobclickAgent.onPageStart("OpenCollectionActvity"); //统计页面
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OpenCollectionActvity");
		MobclickAgent.onPause(this);
	}
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		// The slide-out transition is set after the default back handling, so it applies to the
		// closing of this screen.
		overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
		finish();
	}
}
