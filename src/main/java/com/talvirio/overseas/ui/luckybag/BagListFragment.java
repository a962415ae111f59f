/*
 * Shows the brands of the LuckyBagBen passed in its arguments as a three-column grid. Tapping a
 * brand opens BagDetailsActivity with that brand's id and object. The host context must implement
 * OnFragmentInteractionListener, or attaching throws.
 */
package com.talvirio.overseas.ui.luckybag;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.BagAdapter;
import com.talvirio.overseas.ben.BrandBen;
import com.talvirio.overseas.ben.LuckyBagBen;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.OnFragmentInteractionListener;
import com.talvirio.overseas.utils.ViewUtls;

import java.util.List;

/**福袋-介绍-界面
 */
public class BagListFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private LuckyBagBen mLuckyBagBen;
    private RecyclerView bag_recycler;
    private BagAdapter mBagAdapter;
    private List<BrandBen> BrandList;
    private OnFragmentInteractionListener mListener;
    /**
     * Puts the object in the arguments Bundle as Serializable, and onCreate reads it back from
     * there.
     */
    public static Fragment newInstance(LuckyBagBen mLuckyBagBen) {
        BagListFragment fragment = new BagListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, mLuckyBagBen);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments BrandList stays null, and the adapter receives that null.
        if (getArguments() != null) {
            mLuckyBagBen = (LuckyBagBen) getArguments().getSerializable(ARG_PARAM1);
            BrandList = mLuckyBagBen.getBrandList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bag_list, container, false);
        infoView(view);                                        // 初始化界面
        return view;
    }

    private void infoView(View view) {
        bag_recycler = ViewUtls.find(view,R.id.bag_recycler);
        setBayRecyclerView();
    }

    private void setBayRecyclerView() {
        // The grid has three columns.
        GridLayoutManager manager = new GridLayoutManager(getActivity(),3);
        bag_recycler.setLayoutManager(manager);
        mBagAdapter = new BagAdapter(getActivity(),BrandList);
        mBagAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View v, int postion, int type) {
               // The position indexes BrandList. Both the id and the whole BrandBen are sent, so
               // the details screen has data before its own server reply.
               Intent intent = new Intent(getActivity(),BagDetailsActivity.class);
                intent.putExtra(BagDetailsActivity.BRAND_ID,BrandList.get(postion).getId());
                intent.putExtra(BagDetailsActivity.BRAND_BEN,BrandList.get(postion));
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }
        });
        bag_recycler.setAdapter(mBagAdapter);
        bag_recycler.setItemAnimator(new DefaultItemAnimator());
        // The grid takes no part in nested scrolling with a parent.
        bag_recycler.setNestedScrollingEnabled(false);
    }

    /**
     * Passes the Uri to the host only while it is attached, because onDetach clears mListener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement the listener fails here with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

}
