/*
 * Shows, in a three-column grid, the entries FoDBManage returns for one type. foType selects the
 * type: 0 picks the gongfengFo_text2 string and any other value gongfengFo_text3. Tapping an entry
 * whose id is in foIdArray shows a toast instead of opening it. Tapping any other entry starts
 * FoIntroduction for a result, passing its FoBase. A result code of 1 brings back a "localId"
 * string. The fragment writes the FoBase and that id into the host activity's intent, sets it as
 * the host's result with code 1 and leaves through the host's onBackPressed.
 */
package com.talvirio.overseas.ui.qifufo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.FoAdapter;
import com.talvirio.overseas.ben.FoBase;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.db.FoDBManage;

import java.util.List;

public class FoFragmet extends Fragment implements View.OnClickListener, MyItemClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private int foType, foIdArray[];
    private RecyclerView recyclerview;
    private FoAdapter mAdapter;
    private List<FoBase> mList;
    private FoBase mFoBase;

    /**
     * The type goes under param1 and the id array under param2, so both survive fragment
     * recreation through the arguments bundle.
     */
    public static final Fragment newInstance(int i, int foIdArray[]) {
        Fragment fragment = new FoFragmet();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PARAM1, i);
        bundle.putIntArray(ARG_PARAM2, foIdArray);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments foType stays 0 and foIdArray stays null.
        if (getArguments() != null) {
            foType = getArguments().getInt(ARG_PARAM1);
            foIdArray = getArguments().getIntArray(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fo_fragmet, null);
        viewInfo(view);
        // viewInfo must run first, because setData inside getData uses the recyclerview it finds.
        getData();
        return view;
    }

    private void viewInfo(View view) {
        recyclerview = (RecyclerView) view.findViewById(R.id.id_recyclerview);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(View view, int postion, int type) {
        introductionFo(postion);
    }

    /**
     * 获取数据库数据
     */
    private void getData() {
        String type;
        if (foType == 0) {
            type = getString(R.string.gongfengFo_text2);
        } else {
            type = getString(R.string.gongfengFo_text3);
        }
        //加载数据库里该类型的佛数据
        FoDBManage manage = new FoDBManage(getActivity());
        // The manager is closed right after the query; the returned list stays in mList and is
        // indexed again on item clicks.
        mList = manage.queryFoByType(type);
        manage.closeDb();
        setData();
    }

    private void setData() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerview.setLayoutManager(layoutManager);
        mAdapter = new FoAdapter(mList);
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 佛介绍
     *
     * @param postion 佛对象在list中的位置
     */
    private void introductionFo(int postion) {
        // postion is the adapter position and indexes mList directly, since the adapter was built
        // from that same list.
        mFoBase = mList.get(postion);
        boolean isExisted = isFoExisted(mFoBase.getId());
        if (isExisted) {
            Toast.makeText(getActivity(), mFoBase.getName() + getString(R.string.gongfengFo_text4), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(getActivity(), FoIntroduction.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(FoIntroduction.FO_BASE, mFoBase);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        }
    }

    /**
     * Scans every id and returns true if any equals foId, e.g. array {3, 7} with foId 7 gives true
     * and with foId 5 gives false. foIdArray must be non-null.
     */
    private boolean isFoExisted(int foId) {

        boolean isSelected = false;

        for (int i = 0; i < foIdArray.length; i++) {
            if (foIdArray[i] == foId) {
                isSelected = true;
            }
        }
        return isSelected;
    }

    /**
     * 选择确定佛
     *
     * @param foLocalId 佛的本地id
     */
    private void selectFo(String foLocalId) {
        // The host's own launching intent is reused as the result data, so its existing extras go
        // back together with the FoBase and localId.
        Intent intent = getActivity().getIntent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(FoIntroduction.FO_BASE, mFoBase);
        intent.putExtras(bundle);
        intent.putExtra("localId", foLocalId);
        getActivity().setResult(1, intent);
        getActivity().onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; any result code 1 counts as a selection, and data is
        // expected to carry "localId".
        if (resultCode == 1) {
            String foLocalId = data.getStringExtra("localId");
            selectFo(foLocalId);
        }
    }
}
