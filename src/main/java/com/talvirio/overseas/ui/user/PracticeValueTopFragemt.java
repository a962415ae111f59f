/*
 * Renders one pager page for a single privilege level: a header showing either a reached-level
 * note or the practice needed for that level, the level's icon, and a horizontal row of its
 * privilege items. newInstance packs the Privilege and page index into arguments, onCreate unpacks
 * them, and viewInfo compares page with the user's current level index read from preferences.
 * Tapping an item either opens GradeActivity, for the first item when the level has gift text, or
 * shows a dialog built by showPracticeDialog. The host activity must implement
 * OnFragmentInteractionListener, which onAttach checks.
 */
package com.talvirio.overseas.ui.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.PracticeItemAdapter;
import com.talvirio.overseas.ben.Privilege;
import com.talvirio.overseas.ben.PrivilegeItem;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.OnFragmentInteractionListener;
import com.talvirio.overseas.utils.QiFuUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;

import java.util.List;

/**
 *我的修行值顶部标题Fragment
 */
public class PracticeValueTopFragemt extends Fragment  {
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	private OnFragmentInteractionListener mListener;
	private Privilege mPrivilege ;
	private List<PrivilegeItem> PrivilegeList;
	private PracticeItemAdapter mAdapter;
	private RecyclerView practiveRecyclerView;
	private StaggeredGridLayoutManager manager;
	private int page;
	private TextView value_title;
	private TextView value_number;
	private ImageView value_icon;
	
	/**
	 * One icon per level, indexed by page, so page must be in 0 to 6.
	 */
	public static int[] gradeIcons = new int[] { R.mipmap.tq_icon1, R.mipmap.tq_icon2, R.mipmap.tq_icon3, R.mipmap.tq_icon4,
			R.mipmap.tq_icon5, R.mipmap.tq_icon6, R.mipmap.tq_icon7 };

	/**
	 * Arguments are used instead of constructor parameters so the framework can recreate the
	 * fragment with the same Privilege and page.
	 */
	public static PracticeValueTopFragemt newInstance(Privilege pri, int page) {
		PracticeValueTopFragemt fragment = new PracticeValueTopFragemt();
		Bundle args = new Bundle();
		args.putSerializable(ARG_PARAM1, pri);
		args.putInt(ARG_PARAM2, page);
		fragment.setArguments(args);
		return fragment;
	}

	public PracticeValueTopFragemt() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mPrivilege = (Privilege) getArguments().getSerializable(ARG_PARAM1);
			page = getArguments().getInt(ARG_PARAM2);
			// Items of this level, shared with the adapter and looked up by position in
			// showPracticeDialog.
			PrivilegeList= mPrivilege.getPrivilegeList();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_practice_value_top_fragemt, container, false);
		viewInfo(view);
		return view;
	}

	private void viewInfo(View view) {
		value_title=(TextView) ViewUtls.find(view, R.id.value_title);
		value_number=(TextView) ViewUtls.find(view, R.id.value_number);
		value_icon=(ImageView) ViewUtls.find(view, R.id.value_icon);
		
		practiveRecyclerView=(RecyclerView) ViewUtls.find(view, R.id.practiveRecyclerView);
		SharedPreferences share = getActivity().getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
		String practiceLevel = share.getString("PracticeLevel", "");
		int practice = share.getInt("Practice", 0);
		String nuName =share.getString("PracticeLevel", getString(R.string.practice_value_text6));
		// Same level lookup as the activity, so both agree on which pages count as reached.
		int position = UserUtils.getPracticeLevelByNumber(getActivity(), practiceLevel, practiceLevel);
		
		// Levels at or below the user's index show the reached text; higher ones show a title and
		// the practice required, e.g. user index 2 and page 4 shows getNextPractice() of level 5.
		if(page<=position){
			value_title.setVisibility(View.INVISIBLE);
			value_number.setText(getString(R.string.practice_value_text7));
		}else{
			value_title.setVisibility(View.VISIBLE);
			value_number.setText(""+practice);
			value_title.setText(getString(R.string.practice_value_text9));
			// Replaces the practice value set two lines earlier, so the required amount is what
			// appears.
			value_number.setText(""+mPrivilege.getNextPractice());
		}
		value_icon.setBackgroundResource(gradeIcons[page]);
		 // One row laid out horizontally, so items scroll sideways.
		 manager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL);
		practiveRecyclerView.setLayoutManager(manager);
		mAdapter = new PracticeItemAdapter(getActivity(),PrivilegeList);
		mAdapter.setOnItemClickListener(new MyItemClickListener() {
			
			@Override
			public void onItemClick(View view, int postion, int type) {
				// The first item opens the level detail screen only when its second gift
				// description is non-empty; every other tap shows the item dialog.
				if(postion==0&&!mPrivilege.getGiftDescn2().isEmpty()){
					Intent intent = new Intent(getActivity(),GradeActivity.class);
					intent.putExtra("Privilege", mPrivilege);
					startActivity(intent);
					 getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
				}else{
					 showPracticeDialog(postion);
				}
			}
		});
		practiveRecyclerView.setAdapter(mAdapter);
		practiveRecyclerView.setItemAnimator(new DefaultItemAnimator());
	}

	
	private void showPracticeDialog(int postion) {
		View view = getLayoutInflater().inflate(R.layout.practice_dialog, null);
		ImageView icons = (ImageView) view.findViewById(R.id.practice_icon);
		TextView alerts = (TextView) view.findViewById(R.id.practice_text);
		Button complete = (Button) view.findViewById(R.id.complete);
		PrivilegeItem prive = PrivilegeList.get(postion);
		// The item whose name matches practice_value_text8 shows that label with the level's name2
		// and the level's icon instead of the item's own alert and image.
		if(prive.getName()!=null&&prive.getName().equals(getString(R.string.practice_value_text8))){
			alerts.setText(getString(R.string.practice_value_text8)+"："+mPrivilege.getName2());
			icons.setImageResource(gradeIcons[page]);
		}else{
			String texts = prive.getAlert();
			if (texts != null && texts.length() > 0) {
				alerts.setText(texts);
					// Alert text containing the pray string shows the complete button; otherwise
					// text containing the pay_result_text9 string becomes partly clickable.
					if(texts.contains(getString(R.string.pray))){
						complete.setVisibility(View.VISIBLE);
					}else if(texts.contains(getString(R.string.pay_result_text9))){
							SpannableString ss = new SpannableString(texts);
							ss.setSpan(new ClickableSpan() {
								@Override
								public void updateDrawState(TextPaint ds) {
									super.updateDrawState(ds);
									ds.setColor(Color.BLACK);
									ds.setUnderlineText(true);
								}

								@Override
								public void onClick(View v) {
									Constant.opeKefu(getActivity());
								}
							}, texts.indexOf(getString(R.string.pay_result_text9)), texts.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							// A transparent highlight avoids a tinted background when the link is
							// pressed; LinkMovementMethod is what makes the span receive clicks.
							alerts.setHighlightColor(Color.TRANSPARENT);
							alerts.setText(ss);
							alerts.setMovementMethod(LinkMovementMethod.getInstance());
					}
			}
			ImageLoader.getInstance().displayImage(prive.getIcon(), icons);
		}
		final Dialog dialog = new Dialog(getActivity(), R.style.car_order_dialog);
		dialog.setContentView(view);
		dialog.show();

		// The listener is set for every dialog, but the button is made visible here only in the
		// pray case.
		complete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				QiFuUtils.openQifu(getActivity());
			}
		});
	}
	/**
	 * Forwards a URI to the host, which shows or hides its progress indicator for the two URIs it
	 * recognises.
	 */
	public void onButtonPressed(Uri uri) {
		if (mListener != null) {
			mListener.onFragmentInteraction(uri);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Fails fast when the host does not implement the listener interface;
		// PracticeValueActivity does.
		if (context instanceof OnFragmentInteractionListener) {
			mListener = (OnFragmentInteractionListener) context;
		} else {
			throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so the detached fragment no longer calls into its former host.
		mListener = null;
	}
}
