/*
 * Shows one lamp-description page with a title, a network image and a description, all taken from
 * the fragment arguments that newInstance packs. onCreateView only binds the views and wires the
 * scroll listener, and onActivityCreated later fills them from those arguments. The image is
 * loaded by Universal Image Loader from a fixed base URL plus the image argument. When the inner
 * scroll view reaches its top or bottom, it lets its parent intercept touches again so the parent
 * can take over the gesture.
 */
package com.talvirio.overseas.ui.qifu.wishinglamp;

import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.talvirio.overseas.R;
import com.talvirio.overseas.utils.BitmapUtil;
import com.talvirio.overseas.widgets.SmartScrollView;

public class FragmentInner extends Fragment {

	public static final String KEY_TITLE = "KEY_TITLE";
	public static final String KEY_DES = "KEY_DES";
	public static final String KEY_IMG = "KEY_IMG";

	private LinearLayout llContent;
	private TextView mTextView;
	private TextView mTvDes;
	private ImageView mImageView;
	private float downY = 0;
	private SmartScrollView scrollView;         //自定义ScrollView
	/**
	 * No memory or disk caching, so each display of the image fetches it again.
	 */
	DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisc(false).build();

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_inner, container, false);
		llContent = view.findViewById(R.id.ll_content);
		mTextView = view.findViewById(R.id.tv_title);
		mTvDes = view.findViewById(R.id.tv_des);
		mImageView = view.findViewById(R.id.iv_logo);
		scrollView = view.findViewById(R.id.scrollView);
		// 滑动到顶部或底部时允许父控件拦截触摸事件
		scrollView.setScanScrollChangedListener(new SmartScrollView.ISmartScrollChangedListener() {
			@Override
			public void onScrolledToBottom() {
				scrollView.getParent().requestDisallowInterceptTouchEvent(false);
			}

			@Override
			public void onScrolledToTop() {
				scrollView.getParent().requestDisallowInterceptTouchEvent(false);
			}
		});
		return view;
	}

	/**
	 * The image argument is only a file name, which gets appended to the base URL in
	 * onActivityCreated.
	 */
	public static FragmentInner newInstance(String title, String imgPath, String des) {
		Bundle bundle = new Bundle();
		bundle.putString(KEY_TITLE, title);
		bundle.putString(KEY_DES, des);
		bundle.putString(KEY_IMG, imgPath);
		FragmentInner fragmentInner = new FragmentInner();
		fragmentInner.setArguments(bundle);
		return fragmentInner;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Assumes the fragment came from newInstance; with no arguments this is null and the
		// getString calls throw.
		Bundle bundle = getArguments();
		Bitmap bitmap = BitmapUtil.CreateBitamp(getResources(), R.mipmap.gongdeng_shuomingbg, 2);
		llContent.setBackground(BitmapUtil.getDrawableFromBitmap(bitmap));
		mTextView.setText(bundle.getString(KEY_TITLE));
		// A missing KEY_IMG is joined into the URL as the text "null" by Java string
		// concatenation.
		ImageLoader.getInstance().displayImage("http://img.lampservice.example/Images/App/AndoidTraditional/" + bundle.getString(KEY_IMG), mImageView, options);
		mTvDes.setText(bundle.getString(KEY_DES));

	}
}
