/*
 * Hosts the news section: a ViewPager of eight fragments, with a horizontal title strip that stays
 * in step with it in both directions. Tapping a title calls selectTitleItem, which moves the
 * pager; swiping the pager calls setTitleBg through ViewPageListerner to highlight the matching
 * title. The toolbar's edit and share icons open the collection screen and InfoSearch.
 */
package com.talvirio.overseas.ui.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.utils.HorizontTitleUtils;

import java.util.ArrayList;
import java.util.List;

public class InformationActivity extends BaseActivity implements
		View.OnClickListener, HorizontTitleUtils.HorizontTitleInterface {
	private FragmentManager manager;
	private ViewPager viewPager;
	private HorizontalScrollView new_info_scrollView;
	private LinearLayout new_info_scrollView_layout;

	private HorizontTitleUtils titleUtils;

	private MyAdapter adapter; // Adapter
	private List<Fragment> list = null;
	private String[] titleList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onEvent(this, "OpenInformation");
		setContentView(R.layout.main_info_fragme01);
		setTitleContent(getString(R.string.news_title), View.VISIBLE, View.VISIBLE);
		// Titles are matched to pages by position, so this array's order must follow the fragment
		// list built in viewInfo.
		titleList = getResources().getStringArray(R.array.news_types);
		viewInfo();
		setProgressVisibility(View.GONE);
	}

	private void viewInfo() {
		ImageView img_return = (ImageView) findViewById(R.id.activity_return01);
		ImageView edit_return = (ImageView) findViewById(R.id.activity_edit01);
		ImageView share_return = (ImageView) findViewById(R.id.activity_share);
		edit_return.setBackgroundResource(R.mipmap.topznx_shouchauang);
		share_return.setImageResource(R.mipmap.topznx_soushuo);
		new_info_scrollView = (HorizontalScrollView) findViewById(R.id.new_info_scrollView);
		new_info_scrollView_layout = (LinearLayout) findViewById(R.id.new_info_scrollView_layout);

		list = new ArrayList<Fragment>();
		// The argument passed to each fragment is not its pager position: page 1 gets 3 and page 3
		// gets 1, and the eighth page is a different fragment type.
		list.add(InfoNewFragment01.newInstance(0));
		list.add(InfoNewFragment01.newInstance(3));
		list.add(InfoNewFragment01.newInstance(2));
		list.add(InfoNewFragment01.newInstance(1));
		list.add(InfoNewFragment01.newInstance(4));
		list.add(InfoNewFragment01.newInstance(5));
		list.add(InfoNewFragment01.newInstance(6));
		list.add(InfoFragment02.newInstance());

		manager = getSupportFragmentManager();
		viewPager = (ViewPager) findViewById(R.id.new_info_name_viewpager);
		adapter = new MyAdapter(manager);
		viewPager.setAdapter(adapter);
		// Keeps up to five pages on each side of the current one alive, so most of the eight pages
		// stay loaded.
		viewPager.setOffscreenPageLimit(5);

		// The utility is given this activity as its callback, which is how title taps reach
		// selectTitleItem.
		titleUtils = new HorizontTitleUtils(this, new_info_scrollView,
				new_info_scrollView_layout, titleList, this);
		ViewPageListerner vpl = new ViewPageListerner();
		viewPager.setOnPageChangeListener(vpl);
		img_return.setOnClickListener(this);
		edit_return.setOnClickListener(this);
		share_return.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.activity_return01:
			onBackPressed();
			break;
		case R.id.activity_edit01:
			startActivity(new Intent(InformationActivity.this,
					CollectionActvity.class));
			overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
			break;
		case R.id.activity_share:
			startActivity(new Intent(InformationActivity.this,
					InfoSearch.class));
			overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
			break;
		}
	}

	@Override
	public void selectTitleItem(int positon) {
		viewPager.setCurrentItem(positon);
	}

	public class MyAdapter extends FragmentStatePagerAdapter {
		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the instance built in viewInfo rather than a new one, so each page keeps the
			// arguments it was created with.
			return list.get(position);// 显示第position页
		}

		@Override
		public int getCount() {
			return list.size();// 共有多少页
		}
	}

	class ViewPageListerner implements ViewPager.OnPageChangeListener {
		public ViewPageListerner() {
			super();
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			// Highlights the title at the same index as the page now shown.
			titleUtils.setTitleBg(position);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OpenInformation");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OpenInformation");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onBackPressed() {
		// The reverse slide animation is set after the back handling so it applies to this
		// screen's close.
		super.onBackPressed();
		overridePendingTransition(R.anim.day_push_right_in01,
				R.anim.day_push_right_out);
		finish();
	}
}
