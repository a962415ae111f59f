/*
 * Shows one page of saved favourites for a single list type, passed through newInstance and read
 * back in onCreate. Each saved entry is one string of '#'-separated fields: type 1 shows the first
 * three fields plus text assembled from a '|'-separated fourth field, type 4 joins three fields,
 * and other types show the first field with the second as score. Data is fetched from the host
 * activity's NameDBManage only once, when the view exists and the page is visible. Rows can be
 * removed through a confirm dialog, and a tapped row opens a detail screen chosen by type; on
 * return, onResume drops that row if the database no longer holds it.
 */
package com.talvirio.overseas.ui.minghancesuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.CommonAdapter;
import com.talvirio.overseas.common.SelfDialog;
import com.talvirio.overseas.db.NameDBManage;
import com.talvirio.overseas.utils.ViewUtls;

import java.util.ArrayList;
import java.util.List;

public class MinghaoCollectFragment extends Fragment {
    private ListView listView;
    private static final String TYPE = "type";
    private boolean isFirst = true;//标志位，标志数据尚未首次加载。
    /**
     * Set true at the end of onCreateView, once listView, llTips and mAdapter exist for getData to
     * use.
     */
    private boolean isPrepared = false;
    private LinearLayout progressLayout;
    private int type = -1;//列表类型
    NameDBManage dbManage;
    private List<String> mList = new ArrayList<>();
    private CommonAdapter<String> mAdapter = null;
    private LinearLayout llTips;
    /**
     * Index of the last tapped row, kept so onResume can check whether that entry still exists; it
     * is -1 until a row is tapped.
     */
    private int clickPosition = -1;
    private boolean isVisble;
    private boolean isCanDelete = true;
    /**
     * Created on first use and reused; only the confirm callback is replaced on each call.
     */
    private SelfDialog selfDialog = null;

    public static final Fragment newInstance() {
        MinghaoCollectFragment f = new MinghaoCollectFragment();
        return f;
    }
    /**
     * The type goes into the arguments Bundle so it survives the system recreating the fragment;
     * onCreate reads it back.
     */
    public  static final Fragment newInstance(int type) {
        Fragment f = new MinghaoCollectFragment();
        Bundle b = new Bundle();
        b.putInt(TYPE, type);
        f.setArguments(b);
        return f;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(
                R.layout.minghao_collect_list, null);
        listView = (ListView) ViewUtls.find(layout,R.id.listview);
        progressLayout = (LinearLayout) ViewUtls.find(layout,R.id.progress_layout);
        llTips = (LinearLayout) ViewUtls.find(layout,R.id.ll_tips);
        // 当在列表中又快滑出新的行是不要执行图片加载任务
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        listView.setOnItemClickListener(new ListItemClistener());
        final String[] dizhis = getResources().getStringArray(R.array.hehun_dizhis);//地支
        mAdapter = new CommonAdapter<String>() {
            @Override
            protected View initItemView(final int position, View convertView) {
                ViewHolder holder;
                if (convertView == null) {
                    convertView = View.inflate(getActivity(), R.layout.item_minghao_collect, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                String[] temp = mList.get(position).split("#");
                // Example for type 1: "Li#Ming#m#a|b|20|24|5|6|3#95" gives timetemps[2..6] = 20,
                // 24, 5, 6, 3, so the text is "LiMing m 2024/5/6  " + dizhis[3] + the time string,
                // and the score is "95". The seventh '|' piece must parse to a valid index into
                // dizhis.
                if (type == 1) {
                    // The pipe is escaped because split takes a regex, where a bare | would split
                    // between every character.
                    String[] timetemps =  temp[3].split("\\|");
                    StringBuffer time = new StringBuffer().append(timetemps[2]).append(timetemps[3]).append("/").append(timetemps[4]).append("/").append(timetemps[5]).append("  ").append(dizhis[Integer.parseInt(timetemps[6])]).append(getString(R.string.time));
                    StringBuffer str = new StringBuffer().append(temp[0]).append(temp[1]).append(" ").append(temp[2]).append(" ").append(time.toString());
                    holder.tvDes.setText(str.toString());
                    holder.tvScore.setText(temp[4]);
                } else if (type == 4) {
                    StringBuffer str = new StringBuffer().append(temp[0]).append(temp[1]).append(temp[2]);
                    holder.tvDes.setText(str.toString());
                    holder.tvScore.setText(temp[3]);
                } else {
                    holder.tvDes.setText(temp[0]);
                    holder.tvScore.setText(temp[1]);
                }
                // Rows are recycled, so the listener is set again on every bind to capture this
                // row's current position.
                holder.ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCancelDialog(position);
                    }
                });
                return convertView;
            }

        };
        listView.setAdapter(mAdapter);
        isPrepared = true;
        // A page that was shown before its view existed (the first page, or any page a pager opens
        // on) loads now; lazyLoad does nothing for a page that is not shown.
        lazyLoad();
        return layout;
    }

    private void showCancelDialog(final int position) {
        if (selfDialog == null) {
            selfDialog = new SelfDialog(getActivity());
            selfDialog.setTitle(getString(R.string.prompt));
            selfDialog.setNoOnclickListener(getString(R.string.Cancel), new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    selfDialog.dismiss();

                }
            });
        }
        // The cancel listener is set only when the dialog is created. This one is replaced on each
        // call so that confirm acts on the row tapped last.
        selfDialog.setYesOnclickListener(getString(R.string.Ensure), new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                selfDialog.dismiss();
                cancelCollect(mList.get(position),position);
            }
        });

        selfDialog.setMessage(getString(R.string.name_collect_text2));
        selfDialog.show();
    }

    /**
     * 取消收藏，删除选中字段信息
     */
    private void cancelCollect(String content, int position) {
        // dbManage was set by getData, which ran before any row could exist. The type is passed as
        // its decimal string, so type 2 becomes "2".
        dbManage.cancelCollect(content,type+"");
        mList.remove(position);
        mAdapter.notifyDataSetChanged();
        if (mList.size() == 0) {
            llTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager calls this as pages are shown or hidden, possibly before onCreateView. In that
        // case isPrepared is still false, and loading waits for the lazyLoad call in onCreateView.
        if (this.getUserVisibleHint()) {
            isVisble = true;
            lazyLoad(); //正在被显示
        } else {
            isVisble = false;
        }
    }
    /**
     * 惰性加载数据
     */
    private void lazyLoad() {
        // Both flags must hold. isFirst makes this a one-time load, so later visits to the page
        // keep the list already shown.
        if(isPrepared && isVisble){
            if(isFirst){
                //如果数据未加载，首次加载数据
                getData();
                isFirst = false;
            }

        }
    }

    private void getData() {
        // The cast requires the host to be MinghaoCollectActivity. The shared manager is also kept
        // for cancelCollect and onResume.
        dbManage = ((MinghaoCollectActivity)getActivity()).getDbManager();
        // A null or empty result shows the tips layout and leaves the adapter untouched.
        mList = dbManage.queryCollectData(type+"");
        if (mList != null && mList.size() != 0) {
            mAdapter.refresh(mList);
            llTips.setVisibility(View.GONE);
        } else {
            llTips.setVisibility(View.VISIBLE);
        }
        if (mList != null && mList.size() != 0) {
            llTips.setVisibility(View.GONE);
        } else {
            llTips.setVisibility(View.VISIBLE);
        }
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        // Acts only after a row tap, and runs before super.onResume. If the tapped index is still
        // in range and the database no longer holds that entry for this type, the row is removed;
        // for example, tapping row 2 of 5 and returning with that entry gone leaves 4 rows.
        if(clickPosition != -1) {
            if (mList != null && mList.size() > 0 && clickPosition < mList.size()) {
                if (!dbManage.queryCollectExist(mList.get(clickPosition), type+"")) {
                    mList.remove(clickPosition);
                    mAdapter.notifyDataSetChanged();
                    if (mList.size() == 0) {
                        llTips.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
        super.onResume();
    }

    /**
     * Holds a row's views and is stored as the row view's tag, so recycled rows skip the lookups.
     */
    static class ViewHolder {
        TextView tvDes;
        TextView tvScore;
        RelativeLayout ivCancel;
        LinearLayout llContent;
        public ViewHolder(View convertView) {
            tvDes= (TextView) convertView.findViewById(R.id.tv_des);
            tvScore= (TextView) convertView.findViewById(R.id.tv_score);
            ivCancel = (RelativeLayout) ViewUtls.find(convertView,R.id.iv_cancel);
            llContent = (LinearLayout) ViewUtls.find(convertView,R.id.ll_content);
        }
    }

    class ListItemClistener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            // Recorded before starting the detail screen so that onResume can recheck this entry
            // on return.
            clickPosition = position;
            Intent intent = new Intent();
            // Uses the same '#' layout as initItemView. Type 1 passes its fourth field whole as
            // userInfo, type 4 passes its first three fields separately, and types 2 and 3 pass
            // only the first field.
            String[] temp = mList.get(position).split("#");
            switch (type){
                case 1:
                    intent.setClass(getActivity(), NewNameResultActivity.class);
                    intent.putExtra("xing",temp[0]);
                    intent.putExtra("ming",temp[1]);
                    intent.putExtra("sex",temp[2]);
                    intent.putExtra("userInfo",temp[3]);
                    break;
                case 2:
                    intent.setClass(getActivity(), CompanyResult.class);
                    intent.putExtra("company_name",temp[0]);
                    break;
                case 3:
                    intent.setClass(getActivity(), NumberResult.class);
                    intent.putExtra("phone_number",temp[0]);
                    break;
                case 4:
                    intent.setClass(getActivity(), PlateResult.class);
                    intent.putExtra("plate_text01",temp[0]);
                    intent.putExtra("plate_text02",temp[1]);
                    intent.putExtra("plate_text03",temp[2]);
                    break;
            }
            startActivity(intent);
        }

    }
}
