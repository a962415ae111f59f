/*
 * Lists saved calculation history records from the local NameDBManage database and lets the user
 * reopen one, delete one or clear them all. onCreate builds the views and the CommonAdapter in
 * initView before getDataFromDB fills mList. The adapter reads that same mList by position, so
 * every removal or insert is made on mList and followed by notifyDataSetChanged. Each record's
 * name is a '#'-separated string whose fields depend on typeId, and row rendering and item clicks
 * split it the same way. A tap opens the matching result screen and sets isGoDetail and
 * clickPosition, which onResume uses to move that record to the top in both the database and the
 * list.
 */
package com.talvirio.overseas.ui.minghancesuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.CommonAdapter;
import com.talvirio.overseas.ben.CemingBean;
import com.talvirio.overseas.common.SelfDialog;
import com.talvirio.overseas.db.NameDBManage;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.ViewUtls;

import java.util.ArrayList;

public class CemingRecordActivity extends BaseActivity implements
        View.OnClickListener {
    private ListView listView;
    /**
     * Backed by mList: initItemView indexes mList directly, so the adapter must be notified after
     * every change to mList.
     */
    private CommonAdapter<CemingBean> mAdapter;
    /**
     * Empty-state view, shown whenever mList holds no records.
     */
    private LinearLayout llTips;
    /**
     * Opened in onCreate, then closed and set to null in onDestroy.
     */
    NameDBManage nameDB = null;
    private ArrayList<CemingBean> mList;
    /**
     * Created on first use and then reused for both the single-delete prompt and the clear-all
     * prompt.
     */
    private SelfDialog selfDialog = null;
    private boolean isGoDetail = false;//是否进入详情页面
    /**
     * Stays -1 until an item is clicked; onResume reads it only when isGoDetail is true.
     */
    private int clickPosition = -1;//记录点击的条目

    /**
     * initView must run before getDataFromDB, because loading calls mAdapter.refresh and toggles
     * llTips, and both are created in initView.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minghao_record);
        MobclickAgent.onEvent(this, "OPenMh_history");
        setTitleText(getString(R.string.cengsuan_history));// 设置标题
        initView();// 初始化空间
        nameDB = new NameDBManage(this);
        getDataFromDB();
        setProgressVisibility(View.GONE);
    }

    /**
     * Loads every stored record into mList. It passes the list to the adapter only when it is
     * non-empty and shows the tips view when the query returns null or an empty list.
     */
    private void getDataFromDB() {
        // 从数据库中拿到所有的历史记录
        mList = nameDB.queryRecordData();
        if (mList == null || mList.size() == 0) {
            llTips.setVisibility(View.VISIBLE);
        } else {
            mAdapter.refresh(mList);
            llTips.setVisibility(View.GONE);
        }

        if (mList != null && mList.size() != 0) {
            llTips.setVisibility(View.GONE);
        } else {
            llTips.setVisibility(View.VISIBLE);
        }
        setProgressVisibility(View.GONE);
    }

    /**
     * 初始化布局View
     */
    private void initView() {
        // The fifth '|' field of a type-1 record's time part is parsed as an index into this
        // array, so it must be a valid index.
        final String[] dizhis = getResources().getStringArray(R.array.hehun_dizhis);
        ImageView imageView = (ImageView) ViewUtls.find(this, R.id.activity_return01);
        imageView.setOnClickListener(this);

        View share = ViewUtls.find(this, R.id.activity_share);
        share.setVisibility(View.GONE);

        View edit = ViewUtls.find(this, R.id.activity_edit01);
        edit.setVisibility(View.GONE);

        // The title bar's text slot serves as the clear-all button; onClick tells it apart by the
        // id activity_text.
        TextView tvClean = (TextView) ViewUtls.find(this, R.id.activity_text);
        tvClean.setText(getString(R.string.ceming_record_text1));
        tvClean.setOnClickListener(this);

        listView = (ListView) ViewUtls.find(this, R.id.listview);
        llTips = (LinearLayout) ViewUtls.find(this, R.id.ll_tips);

        // Pauses Universal Image Loader requests while the list scrolls and while it flings (both
        // flags true).
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader
                .getInstance(), true, true));
        listView.setOnItemClickListener(new ListItemClistener());

        mAdapter = new CommonAdapter<CemingBean>() {

            @Override
            protected View initItemView(final int position, View convertView) {
                // Recycled rows keep their ViewHolder in the view tag, so the lookups run only
                // when a row is first inflated.
                ViewHolder mHolder = null;
                if (convertView == null) {
                    convertView = View.inflate(CemingRecordActivity.this,
                            R.layout.name_result_list, null);
                    mHolder = new ViewHolder(convertView);
                    convertView.setTag(mHolder);
                } else {
                    mHolder = (ViewHolder) convertView.getTag();
                }
                // For typeId 1 the fields are name part 0, name part 1, sex and a '|'-separated
                // time string; typeId 4 joins the first three fields, and typeIds 2 and 3 use only
                // the first.
                String[] nameStr = mList.get(position).name.split("#");
                int typeId = mList.get(position).typeId;
                if (typeId == 1) {//姓名测算
                    // Example: a time field 'a|b|c|d|4' gives 'ab/c/d  ' followed by dizhis[4] and
                    // the time suffix, because the first two parts are joined with no separator.
                    String[] timeString = nameStr[3].split("\\|");
                    String str = timeString[0] + timeString[1] + "/"
                            + timeString[2] + "/" + timeString[3] + "  " + dizhis[Integer.parseInt(timeString[4])] + getString(R.string.time);
                    StringBuffer sbString = new StringBuffer().append(nameStr[0])
                            .append(nameStr[1]).append(" ").append(nameStr[2]).append(" ")
                            .append(str);
                    mHolder.text.setText(sbString.toString());
                    mHolder.ivLogo.setImageDrawable(getResources().getDrawable(R.mipmap.mh_grm));
                } else if (typeId == 4) {//车牌号测算
                    StringBuffer sbString = new StringBuffer().append(nameStr[0])
                            .append(nameStr[1]).append(nameStr[2]);
                    mHolder.text.setText(getString(R.string.number_plate) + "：" + sbString.toString());
                    mHolder.ivLogo.setImageDrawable(getResources().getDrawable(R.mipmap.mh_cph));
                } else if (typeId == 2) {//企业名测算
                    mHolder.text.setText(getString(R.string.Company_Name) + "：" + nameStr[0]);
                    mHolder.ivLogo.setImageDrawable(getResources().getDrawable(R.mipmap.mh_gsm));
                } else if (typeId == 3) {//手机号码测算
                    mHolder.text.setText(getString(R.string.phone_number) + "：" + nameStr[0]);
                    mHolder.ivLogo.setImageDrawable(getResources().getDrawable(R.mipmap.mh_sjh));
                }
                // A new listener is set on every bind, so a recycled row deletes the record at the
                // position it now shows.
                mHolder.image.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        showTipsDialog(position, 0);

                    }
                });
                return convertView;
            }

        };
        listView.setAdapter(mAdapter);

    }

    /**
     * type 0 deletes the record at position; any other type clears all records, and position is
     * then ignored (the caller passes -1). The yes listener and the message are reset on every
     * call because the dialog is shared, while the cancel listener is set only when the dialog is
     * first created.
     */
    private void showTipsDialog(final int position, final int type) {

        if (selfDialog == null) {// 如果对话框的名字是空的，那么重新创建
            selfDialog = new SelfDialog(this);
            selfDialog.setTitle(getString(R.string.prompt));
            selfDialog.setNoOnclickListener(getString(R.string.Cancel),
                    new SelfDialog.onNoOnclickListener() {

                        @Override
                        public void onNoClick() {
                            selfDialog.dismiss();
                        }
                    });
        }
        selfDialog.setYesOnclickListener(getString(R.string.Ensure),
                new SelfDialog.onYesOnclickListener() {

                    @Override
                    public void onYesClick() {
                        selfDialog.dismiss();
                        if (type == 0) {
                            // Uses the position captured when the dialog was shown.
                            deleteRecord(mList.get(position), position);
                        } else {
                            clearData();
                        }

                    }
                });
        if (type == 0) {
            selfDialog.setMessage(getString(R.string.ceming_record_text2));
        } else {
            selfDialog.setMessage(getString(R.string.ceming_record_text3));
        }

        selfDialog.show();
    }

    /**
     * 删除数据
     *
     * @param nameBean
     * @param position
     */
    private void deleteRecord(CemingBean nameBean, int position) {
        nameDB.delectRecord(nameBean);
        mList.remove(position);

        mAdapter.notifyDataSetChanged();
        if (mList.size() == 0) {
            llTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds a row's text, its type icon and its delete button, looked up once per inflated row.
     */
    static class ViewHolder {
        public TextView text;
        public ImageView ivLogo;
        public RelativeLayout image;

        public ViewHolder(View convertView) {
            text = (TextView) convertView.findViewById(R.id.name_result_list_text);
            ivLogo = (ImageView) convertView.findViewById(R.id.iv_logo);
            image = (RelativeLayout) ViewUtls.find(convertView, R.id.name_result_list_image);
        }
    }

    /**
     * Rebuilds the extras each result screen expects from the '#'-separated name and starts that
     * screen. For type 1, with fields A, B, M and T, userInfo becomes 'AB|M|T'.
     */
    class ListItemClistener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            clickPosition = position;//记录点击的条目
            Intent mIntent = new Intent();
            String[] nameStr = mList.get(position).name.split("#");
            int typeId = mList.get(position).typeId;
            switch (typeId) {
                case 1://姓名测算
                    mIntent.setClass(CemingRecordActivity.this,
                            NewNameResultActivity.class);
                    mIntent.putExtra("xing", nameStr[0]);
                    mIntent.putExtra("ming", nameStr[1]);
                    mIntent.putExtra("sex", nameStr[2]);
                    mIntent.putExtra("userInfo", nameStr[0] + nameStr[1] + "|"
                            + nameStr[2] + "|" + nameStr[3]);
                    break;
                case 2://公司名测算
                    mIntent.setClass(CemingRecordActivity.this,
                            CompanyResult.class);
                    mIntent.putExtra("company_name", nameStr[0]);
                    break;
                case 4://车牌号测算
                    mIntent.setClass(CemingRecordActivity.this, PlateResult.class);
                    mIntent.putExtra("plate_text01", nameStr[0]);
                    mIntent.putExtra("plate_text02", nameStr[1]);
                    mIntent.putExtra("plate_text03", nameStr[2]);
                    break;
                case 3://手机号码测算
                    mIntent.setClass(CemingRecordActivity.this,
                            NumberResult.class);
                    mIntent.putExtra("phone_number", nameStr[0]);
                    break;

                default:
                    break;
            }
            startActivity(mIntent);
            // Makes the next onResume move the clicked record to the top of the list.
            isGoDetail = true;

        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_return01:// 返回
                onBackPressed();
                break;
            case R.id.activity_text:// 清除所有数据
                // The clear-all prompt appears only when there is at least one record.
                if (mList != null && mList.size() > 0) {
                    showTipsDialog(-1, 1);
                }

                break;

            default:
                break;
        }
    }

    // 清除数据
    private void clearData() {
        // Deletes each record from the database one at a time, then empties mList and shows the
        // empty-state tips.
        for (int i = 0; i < mList.size(); i++) {
            CemingBean nameBean = mList.get(i);
            nameDB.delectRecord(nameBean);

        }
        mList.clear();
        mAdapter.notifyDataSetChanged();
        ToastUtil.showShortToast(getString(R.string.ceming_record_text4));
        llTips.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        // After returning from a result screen, the viewed record is deleted and re-added in the
        // database and moved from clickPosition to index 0 of mList. Example: with [A, B, C] and a
        // click on C at position 2, mList becomes [C, A, B]. The flag is cleared afterwards so a
        // later resume does not move it again.
        if (isGoDetail) {
            // 将查看过的记录移到列表顶部
            CemingBean nameBean = mList.get(clickPosition);
            nameDB.delectRecord(nameBean);
            mList.remove(clickPosition);
            // typeId is passed to the database as a string.
            nameDB.addRecordData(nameBean.name, nameBean.typeId + "");
            mList.add(0, nameBean);
            mAdapter.notifyDataSetChanged();
            isGoDetail = false;
        }

        // Page timing started here is ended in onPause under the same page name.
        MobclickAgent.onPageStart("OPenMh_history");
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The null check and reset let the handle be closed only once.
        if (nameDB != null) {
            nameDB.closeDb();
            nameDB = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open dialog instead of leaving the screen.
        if (selfDialog != null && selfDialog.isShowing()) {
            selfDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OPenMh_history");
        MobclickAgent.onPause(this);
    }
}
