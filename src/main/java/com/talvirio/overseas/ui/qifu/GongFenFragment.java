/*
 * One page of the picker: shows four consecutive images from the sixteen-image table and forwards
 * taps to the hosting GongFenActivity. newInstance stores the page index in the arguments,
 * onCreate reads it back, and onCreateView and onClick derive the image indices 4p to 4p+3 from
 * it.
 */
package com.talvirio.overseas.ui.qifu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.talvirio.overseas.R;

/**
 * 供奉 贵人
 */
public class GongFenFragment extends Fragment implements View.OnClickListener {
    /**
     * Arguments key holding the page index.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Stays 0 when no arguments are set; only 0 to 3 are valid, since 4p+3 must stay below
     * sixteen.
     */
    private int position;

    private ImageView btn_gr_01,btn_gr_02,btn_gr_03,btn_gr_04;

    private int[] guiren_pic_ids = new int[]{
            R.mipmap.btn_gr_01, R.mipmap.btn_gr_02,
            R.mipmap.btn_gr_03, R.mipmap.btn_gr_04,
            R.mipmap.btn_gr_05, R.mipmap.btn_gr_06,
            R.mipmap.btn_gr_07, R.mipmap.btn_gr_08,
            R.mipmap.btn_gr_09, R.mipmap.btn_gr_10,
            R.mipmap.btn_gr_11, R.mipmap.btn_gr_12,
            R.mipmap.btn_gr_13, R.mipmap.btn_gr_14,
            R.mipmap.btn_gr_15, R.mipmap.btn_gr_16};

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Page index of the fragment.
     * @return A new instance of fragment GongFenFragment.
     */
    public static final Fragment newInstance(int param1) {
        // The index goes through the arguments bundle so it is still available when the framework
        // recreates the fragment.
        Fragment fragment = new GongFenFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }
    public GongFenFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_PARAM1);

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.gongfeng_item1, null);
        btn_gr_01 = (ImageView) view.findViewById(R.id.btn_gr_01);
        btn_gr_02 = (ImageView) view.findViewById(R.id.btn_gr_02);
        btn_gr_03 = (ImageView) view.findViewById(R.id.btn_gr_03);
        btn_gr_04 = (ImageView) view.findViewById(R.id.btn_gr_04);

        // Example: page 2 shows images 8 to 11.
        btn_gr_01.setBackgroundResource(guiren_pic_ids[position*4]);
        btn_gr_02.setBackgroundResource(guiren_pic_ids[position*4+1]);
        btn_gr_03.setBackgroundResource(guiren_pic_ids[position*4+2]);
        btn_gr_04.setBackgroundResource(guiren_pic_ids[position*4+3]);

        btn_gr_01.setOnClickListener(this);
        btn_gr_02.setOnClickListener(this);
        btn_gr_03.setOnClickListener(this);
        btn_gr_04.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Assumes the host is GongFenActivity and passes a zero-based index. Example: the third
        // button on page 1 passes 6, which the activity turns into gongFenId 7.
        switch (v.getId()){
            case R.id.btn_gr_01:
                 ((GongFenActivity) getActivity()).showGuiRenLayout(position*4);
                break;
            case R.id.btn_gr_02:
                 ((GongFenActivity) getActivity()).showGuiRenLayout(position*4+1);
                break;
            case R.id.btn_gr_03:
                ((GongFenActivity) getActivity()).showGuiRenLayout(position*4+2);
                break;
            case R.id.btn_gr_04:
                ((GongFenActivity) getActivity()).showGuiRenLayout(position*4+3);
                break;
            default:
                break;
        }
    }

}
