/*
 * Shows a vertically paged intro of three cards, each with a title, an asset icon path and a
 * description, that repeats without end. The adapter reports Integer.MAX_VALUE pages and builds
 * page n from entry n % 3 of mTitles, icon_array and mDes. Fragments are cached in mFragments by
 * page index. item follows the current page so the next button can move one page on.
 */
package com.talvirio.overseas.ui.qifu.wishinglamp;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.widgets.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

public class LightingLampIntroActivity extends BaseActivity implements
		View.OnClickListener, ViewPager.OnPageChangeListener {
	private VerticalViewPager vViewPager;
	/**
	 * Index of the current page. It is updated both by swipes, through onPageSelected, and by the
	 * next button.
	 */
	int item = 0;

	private List<FragmentInner> mFragments;

	private String[] mTitles = null;

	private String[] mDes = null;

	FragmentAdapter fragmentAdapter = null;

	/**
	 * These paths match the title and description arrays by index. Both string arrays must have at
	 * least three entries.
	 */
	private String[] icon_array = {"Lamp/gongdeng_sm1.png",
			"Lamp/gongdeng_sm2.png",
			"Lamp/gongdeng_sm3.png"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lamp_light_intro);

		mTitles = getResources().getStringArray(R.array.lamp_intro_title);
		mDes = getResources().getStringArray(R.array.lamp_intro_des);

		initData();
		initView();

		this.setProgressVisibility(View.GONE);
	}

	@Override
	public int getStatusBarColor() {
		return ContextCompat.getColor(this, R.color.halftransparent);
	}

	private void initData() {
		// Pages 0 to 2 are built ahead of time, so the first three positions reuse these
		// fragments.
		mFragments = new ArrayList<FragmentInner>();
		FragmentInner f1 = FragmentInner.newInstance(mTitles[0], icon_array[0],
				mDes[0]);
		FragmentInner f2 = FragmentInner.newInstance(mTitles[1], icon_array[1],
				mDes[1]);
		FragmentInner f3 = FragmentInner.newInstance(mTitles[2], icon_array[2],
				mDes[2]);
		mFragments.add(f1);
		mFragments.add(f2);
		mFragments.add(f3);
	}

	private void initView() {
		ViewUtls.find(this, R.id.base_title_layout01).setVisibility(View.GONE);
		
		ViewUtls.find(this, R.id.iv_next).setOnClickListener(this);
		
		vViewPager = (VerticalViewPager) ViewUtls.find(this, R.id.viewpager);
		fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
		vViewPager.setAdapter(fragmentAdapter);
		vViewPager.setOnPageChangeListener(this);

		vViewPager.setCurrentItem(item);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_next:
			// item is incremented before scrolling, and onPageSelected then writes the same value
			// back.
			vViewPager.setCurrentItem(++item);
			break;
		}
	}

	class FragmentAdapter extends FragmentPagerAdapter {

		public FragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			FragmentInner fInner = null;
			// A cached fragment at this index is returned as is.
			if (mFragments.size() > position) {
				fInner = mFragments.get(position);

				if (fInner != null)
					return fInner;
			}

			// The list is padded with nulls up to the requested index and then filled at that
			// slot. For example, position 7 with size 3 adds nulls until size 8, and 7 % 3 = 1
			// stores the second card at index 7. The list grows to the highest page visited.
			while (position >= mFragments.size())
				mFragments.add(null);
			switch (position % 3) {
			case 0:
				fInner = FragmentInner.newInstance(mTitles[0], icon_array[0],
						mDes[0]);
				mFragments.set(position, fInner);
				break;
			case 1:
				fInner = FragmentInner.newInstance(mTitles[1], icon_array[1],
						mDes[1]);
				mFragments.set(position, fInner);
				break;
			case 2:
				fInner = FragmentInner.newInstance(mTitles[2], icon_array[2],
						mDes[2]);
				mFragments.set(position, fInner);
				break;
			}

			return fInner;
		}

		@Override
		public int getCount() {
			// Reporting Integer.MAX_VALUE pages lets the three cards cycle with no end page.
			return Integer.MAX_VALUE;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Keeps item in step with swipes, so the next button moves on from the page now shown.
		item = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
