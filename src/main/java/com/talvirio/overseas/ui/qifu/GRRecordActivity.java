/*
 * Lists completed worship records in a pull-to-refresh list. A logged-in user gets pages from the
 * server on a thread pool, while a guest gets local records with names looked up in the local
 * GuiRen table. Server replies come back to mHandler as message 2, and message 1 only stops the
 * refresh and load indicators. Refresh starts again from page 1, and load-more asks for the next
 * page while page does not exceed PageCount.
 */
package com.talvirio.overseas.ui.qifu;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.WorshipRecordAdapter;
import com.talvirio.overseas.ben.GuiRen;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.OnFragmentInteractionListener;
import com.talvirio.overseas.db.GuiRenDBManage;
import com.talvirio.overseas.db.RecordDBOperator;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.xlist.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GRRecordActivity extends Fragment implements XListView.IXListViewListener {
    private String memberid;
    /**
     * The next page to request. It starts at 1, goes back to 1 on refresh and rises by one after
     * each parse that leaves the list non-empty.
     */
    int page = 1;
    private int PageCount;
    private XListView list_gr;
    private WorshipRecordAdapter mAdapter;
    private String[] guirenNames;
    /**
     * The adapter shares this list, so it is changed in place and the adapter is then notified.
     */
    private List<GuiRen> guiRenList = new ArrayList<GuiRen>();
    private RecordDBOperator db;
    private OnFragmentInteractionListener mListener;
    private ImageView img_noguiren;

    public GRRecordActivity() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gr_record, null);
        list_gr = (XListView) view.findViewById(R.id.list_gr);

        // Image loading pauses while the list scrolls and while it flings.
        list_gr.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        list_gr.setXListViewListener(this);
        list_gr.setPullLoadEnable(true);
        list_gr.setPullRefreshEnable(true);
        memberid = UserUtils.getMemberId(getActivity());
        img_noguiren = (ImageView) view.findViewById(R.id.img_noguiren);


        mAdapter = new WorshipRecordAdapter(getActivity(), guiRenList);

        list_gr.setAdapter(mAdapter);

        if (UserUtils.isLanded(getActivity())) {
            getServiceData();
        } else {
            getData();
        }

        return view;
    }

    private void getServiceData() {
        if (CheckNet.isNetworkConnected(getActivity())) {
            // The same URI is sent when a request starts and again when its reply is handled.
            // Nothing is sent when mListener is null.
            onButtonPressed(Uri.parse("content://com.talvirio.calendar.ui.memo/showProgress"));
            // Kept in a field so that onDestroy can cancel it.
            run = new MemberFinishGuiRen(memberid);
            ThreadPoolManager.getsInstance().execute(run);
        } else {
            CheckNet.showOpenNetwork(getActivity());
        }
    }

    private MemberFinishGuiRen run;

    class MemberFinishGuiRen implements Runnable {
        String memberid;

        MemberFinishGuiRen(String memberid) {
            this.memberid = memberid;
        }

        @Override
        public void run() {
            // Reads the page field when the task runs, not when it is created.
            String result = WebServiceData.MemberFinishGuiRenByPage(memberid, page);

            Message msg = mHandler.obtainMessage();
            Bundle b = new Bundle();
            b.putString("result", result);
            msg.setData(b);
            msg.what = 2;
            mHandler.sendMessage(msg);
        }
    }


    private void getData() {
        GuiRenDBManage guiRenDBManage = new GuiRenDBManage(getActivity());
        List<GuiRen> guiRen = guiRenDBManage.queryGuiRen();
        guiRenDBManage.closeDb();
        db = new RecordDBOperator(getActivity());
        List<GuiRen> record = db.getWorshipRecord();
        for (int i = 0; i < record.size(); i++) {
            // Each record's GuiRenId is used as a 1-based position in the GuiRen list, so id 3
            // takes element 2. The id must be between 1 and the list size.
            GuiRen guiRen2 = guiRen.get(record.get(i).getGuiRenId() - 1);
            record.get(i).setName(guiRen2.getName());
        }
        guiRenList.addAll(record);
        if (guiRenList.size() == 0) {
            img_noguiren.setVisibility(View.VISIBLE);
        } else {
            mAdapter.notifyDataSetChanged();
            img_noguiren.setVisibility(View.INVISIBLE);
        }
    }

    protected void MemberFinishGuiRenParseData(String result) {
        if (result == null) {
            onLoad();
            onButtonPressed(Uri.parse("content://com.talvirio.calendar.ui.memo/showProgress"));
            return;
        }
        System.out.println("供养完满的记录:" + result);
        try {
            // A first-page reply replaces the list, so a refresh leaves no duplicates. Later pages
            // append.
            if (page == 1) {
                if (guiRenList.size() > 0) {
                    guiRenList.removeAll(guiRenList);
                }
            }

            JSONObject json = new JSONObject(result);
            // A missing PageCount reads as 0, and load-more then stops at once because page is at
            // least 1.
            PageCount = json.optInt("PageCount");
            JSONArray json2 = json.optJSONArray("List");
            if (json2 != null && json2.length() > 0) {
                for (int i = 0; i < json2.length(); i++) {
                    JSONObject json3 = json2.optJSONObject(i);
                    GuiRen guiRen = new GuiRen();
                    guiRen.setAddTime(json3.optLong("AddTime"));
                    guiRen.setName(json3.optString("GuiRenName"));
                    guiRen.setGuiRenId(json3.optInt("GuiRenId"));
                    guiRen.setId(json3.optInt("Id"));
                    guiRenList.add(guiRen);
                }
            }
            mAdapter.notifyDataSetChanged();
            if (guiRenList.size() == 0) {
                img_noguiren.setVisibility(View.VISIBLE);
            } else {
                // After page 1 loads, page is 2. With a PageCount of 2, one more load is allowed,
                // after which page 3 exceeds it and loading stops.
                page++;
                img_noguiren.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Indicators stop and the progress URI is sent even when parsing fails.
            onLoad();
            onButtonPressed(Uri.parse("content://com.talvirio.calendar.ui.memo/showProgress"));
        }
    }

    /**
     * Deletes only the local row. The displayed list and the adapter are not changed here.
     */
    public void delRecord(int id) {
        db = new RecordDBOperator(getActivity());
        db.delWorshipRecord(id);

        db.getWorshipRecord();
    }

    @Override
    public void onRefresh() {
        if (UserUtils.isLanded(getActivity()) && CheckNet.isNetworkConnected(getActivity())) {
            page = 1;
            getServiceData();
        } else {
            // A guest, or a user who is offline, only has the spinner stopped after 500 ms, so the
            // list does not reload.
            mHandler.sendEmptyMessageDelayed(1, 500);
        }
    }

    @Override
    public void onLoadMore() {
        // Another page is requested only while page does not exceed PageCount. Otherwise only the
        // indicator is stopped.
        if (UserUtils.isLanded(getActivity()) && CheckNet.isNetworkConnected(getActivity()) && page <= PageCount) {
            getServiceData();
        } else {
            mHandler.sendEmptyMessageDelayed(1, 500);
        }
    }

    private void onLoad() {
        list_gr.stopRefresh();
        list_gr.stopLoadMore();
        // Stamps the refresh header with the current time of day.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        list_gr.setRefreshTime(format.format(new Date()));
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    onLoad();
                    break;
                case 2:
                    String result = msg.getData().getString("result");
                    MemberFinishGuiRenParseData(result);
                    break;
            }
        }
    };

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the pending server task when the fragment is destroyed.
        ThreadPoolManager.getsInstance().cancel(run);
        super.onDestroy();
    }
}
