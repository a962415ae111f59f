/*
 * Lets the user pick one of sixteen images spread over four pager pages, shows that item's details
 * in a dialog, and on confirmation records the choice for the slot given by the launching intent.
 * GongFenFragment pages call showGuiRenLayout with a zero-based index, which stores the one-based
 * gongFenId that gongFen and saveData read later. When UserUtils.isLanded is true and the network
 * is up, ChoiceGuiRenRun calls WebServiceData.ChoiceGuiRen on the thread pool and posts the reply
 * to myHandler; when isLanded is false, saveData runs at once with record id 0. saveData writes
 * the record, returns it in the result intent with code 1 and finishes.
 */
package com.talvirio.overseas.ui.qifu;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.GuiRen;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.db.GuiRenDBManage;
import com.talvirio.overseas.db.GuiRenRecordDBManage;
import com.talvirio.overseas.utils.MxgsaTagHandler;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 供奉贵人
 */
public class GongFenActivity extends BaseActivity implements View.OnClickListener{
    private Button btn_quit;
    private LinearLayout viewGroup;
    private ViewPager viewPager;
    /**
     * The four page fragments in page order; MyAdapter serves them by position.
     */
    private List<Fragment> list = null;
    private FragmentManager manager;


    // 贵人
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
     * Last request submitted to the pool, kept so onDestroy can cancel it; stays null if no
     * request was started.
     */
    private ChoiceGuiRenRun mChoiceGuiRenRun;
    /**
     * Message code for a finished ChoiceGuiRen call.
     */
    private static final int GET_DATA = 1;

    private  int fengtaiID;//点击的是哪个坛
    /**
     * Member id used both to load existing records and to stamp the new one.
     */
    private String memberid;

    private List<GuiRen> guiRenList;
    /**
     * Loaded once in onCreate, so a record added while this screen is open is not reflected until
     * it is reopened.
     */
    private int[] GuiRenId;		//贵人ID
    private GuiRenDBManage guiRenDB;

    /**
     * One-based: index 0 gives 1. It must be set by showGuiRenLayout before gongFen runs, because
     * gongFen reads am_guirenNames at gongFenId - 1.
     */
    private int gongFenId = 0;//点击的是哪一个贵人


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gongfeng);
        MobclickAgent.onEvent(this, "OpenGongFenActivity");
        // Falls back to 0 when the launching intent has no fengTaiID extra.
        fengtaiID = getIntent().getIntExtra("fengTaiID",0);
        memberid = UserUtils.getMemberId(this);
        setTitleVisibility(View.GONE);

        // Both databases are queried synchronously and closed again before any view is built.
        GuiRenRecordDBManage guiRenRecordDB = new GuiRenRecordDBManage(this);
        GuiRenId = guiRenRecordDB.queryGuiRenAll(memberid);
        guiRenRecordDB.closeDb();

        guiRenDB = new GuiRenDBManage(this);
        guiRenList = guiRenDB.queryGuiRen();
        guiRenDB.closeDb();

        btn_quit = (Button) findViewById(R.id.btn_quitgr);
        viewGroup = (LinearLayout)findViewById(R.id.viewGroup);
        viewPager = (ViewPager)findViewById(R.id.guidePages);

        btn_quit.setOnClickListener(this);

        // Each fragment covers four images (page p shows indices 4p to 4p+3), so four pages cover
        // all sixteen entries of guiren_pic_ids.
        list = new ArrayList<Fragment>();
        list.add(GongFenFragment.newInstance(0));
        list.add(GongFenFragment.newInstance(1));
        list.add(GongFenFragment.newInstance(2));
        list.add(GongFenFragment.newInstance(3));
        manager = getSupportFragmentManager();

        MyAdapter adapter = new MyAdapter(manager);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new TestPagerListener());

        // One dot per page; the first dot starts highlighted to match page 0.
        loadPositionImage(4);

        setProgressVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_quitgr:
                onBackPressed();
                break;
            default:
                break;
        }

    }

    /**
     * 弹出layout
     */
    public void showGuiRenLayout(final int id) {
        final Dialog dialog = new Dialog(this, R.style.car_order_dialog);

        View layout = this.getLayoutInflater().inflate(R.layout.guiren_content_layout, null);
        final ImageView btn_close = (ImageView) layout.findViewById(R.id.buirne_content_close);
        ImageView image = (ImageView) layout.findViewById(R.id.img_gr);
        TextView title = (TextView) layout.findViewById(R.id.titile);
        TextView name = (TextView) layout.findViewById(R.id.text_gr_name);
        TextView time = (TextView) layout.findViewById(R.id.text_gr_time);
        TextView con = (TextView) layout.findViewById(R.id.text_gr_content);
        Button btn_cancel = (Button) layout.findViewById(R.id.btn_cancel);
        Button btn_gongfen = (Button) layout.findViewById(R.id.btn_querengf);
        TextView btn_sale = (TextView) ViewUtls.find(layout, R.id.tv_sale_des);
        // Example: id 5 shows guiren_pic_ids[5] and sets gongFenId to 6.
        gongFenId = id + 1;
        image.setBackgroundResource(guiren_pic_ids[id]);

        // The confirm button starts visible and is hidden if gongFenId is already among this
        // member's records, leaving only close and the relabelled cancel button.
        btn_gongfen.setVisibility(View.VISIBLE);
        for(int i=0;i<GuiRenId.length;i++){
            if(gongFenId == GuiRenId[i]){
                btn_gongfen.setVisibility(View.GONE);//隐藏供奉按钮
                btn_cancel.setText(getString(R.string.gongFeng_text12));
            }
        }

        // Details are looked up by list position, not by id; if the list is shorter, the text
        // views keep their layout defaults.
        if (guiRenList.size() > id) {
            GuiRen guiRen = guiRenList.get(id);
            title.setText(guiRen.getName());
            name.setText(guiRen.getFunc());

            time.setText(guiRen.getDuration() + getString(R.string.gongFeng_text13));
            con.setText(guiRen.getDescn());

            // When IsShowSale is 1, the sale description is shown in grey, followed by the sale
            // title underlined in red inside a custom mxgsa tag that MxgsaTagHandler handles with
            // SaleUrl.
            if (guiRen.IsShowSale == 1) {
                btn_sale.setText(Html.fromHtml("<font color='#3d3d3d' size='16'>" +
                                guiRen.SaleDescn +
                                "</font>\t \t" +
                                "<font color='red' size='16'><u>" +
                                "<mxgsa>" + guiRen.SaleTitle + "</mxgsa>" +
                                "</u></font>",
                        null,
                        new MxgsaTagHandler(this, guiRen.SaleUrl)));

                btn_sale.setClickable(true);
                // Needed for any clickable span in this text to receive taps.
                btn_sale.setMovementMethod(LinkMovementMethod.getInstance());
                btn_sale.setVisibility(View.VISIBLE);
            } else {
                btn_sale.setVisibility(View.GONE);
            }
        }
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_gongfen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissed before gongFen, since gongFen may finish the activity straight away
                // through saveData.
                dialog.dismiss();
                gongFen();
            }
        });
        dialog.setContentView(layout);
        dialog.show();
    }


    /**
     * 供奉 贵人
     */
    private void gongFen() {
        // Logs an analytics event named after the chosen item, so am_guirenNames needs at least
        // gongFenId entries.
        MobclickAgent.onEvent(this, getResources().getStringArray(R.array.am_guirenNames)[gongFenId - 1]);
        if (UserUtils.isLanded(this)) {//判断是否登陆
            if (CheckNet.isNetworkConnected(this)) {
                setProgressVisibility(View.VISIBLE);
                // The slot is sent as location and the day count is always 0.
                mChoiceGuiRenRun = new ChoiceGuiRenRun(fengtaiID, gongFenId, 0);
                // The reply comes back through myHandler, which hides the progress indicator.
                ThreadPoolManager.getsInstance().execute(mChoiceGuiRenRun);
            } else {
                CheckNet.showOpenNetwork(this);
            }
        } else {//未登录
            // Without a logged-in user nothing is sent; the choice is stored locally with record
            // id 0.
            saveData(0);
        }
    }

    /**
     * Captures its arguments at creation, so later taps do not alter a request already queued.
     */
    class ChoiceGuiRenRun implements Runnable {
        int location;
        int guiRenId;
        int day;

        ChoiceGuiRenRun(int location, int guiRenId, int day) {
            this.location = location;
            this.guiRenId = guiRenId;
            this.day = day;
        }

        @Override
        public void run() {
            // The result may be null; ChoiceGuiRenData treats that as a failure.
            String result = WebServiceData.ChoiceGuiRen(GongFenActivity.this, location, guiRenId, day);

            Message msg = myHandler.obtainMessage();
            Bundle data = new Bundle();
            data.putString("result", result);
            msg.setData(data);
            msg.what = GET_DATA;
            // The slot is echoed back in arg1 for the handler.
            msg.arg1 = location;
            myHandler.sendMessage(msg);
        }
    }

    /**
     * Built without a Looper argument, so it is bound to the thread creating the activity and
     * ChoiceGuiRenData runs there.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_DATA:
                    String result = msg.getData().getString("result");
                    ChoiceGuiRenData(result, msg.arg1);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * A null result only hides the progress indicator. With Status 1, the returned Id becomes the
     * record id, the practice fields go to UserUtils.setPractice, and saveData ends the activity;
     * any other status or unparsable JSON leaves the screen open.
     */
    protected void ChoiceGuiRenData(String result, int location) {
        if (result == null) {
            setProgressVisibility(View.GONE);
            return;
        }

        int RecordId;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("Status") == 1) {
                RecordId = jsonObject.optInt("Id");
                UserUtils.setPractice(this, jsonObject.optInt("UserPractice"), jsonObject.optString("PracticeLevel"),
                        jsonObject.optString("PracticeLevel2"),
                        jsonObject.optBoolean("IsUpgrade"),
                        "GonFenActivity");
                saveData(RecordId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs after both success and parse failure, so the progress indicator never stays
            // visible once a reply arrives.
            setProgressVisibility(View.GONE);
        }
    }

    /**
     * id is the server record id, or 0 when the choice was made without logging in.
     */
    private void saveData(int id) {
        GuiRen guiRen = new GuiRen();
        guiRen.setMemberId(memberid);
        guiRen.setId(id);						/** 记录id */
        guiRen.setGuiRenId(gongFenId);				/** 贵人id */
        guiRen.setDuration(0);                /** 还有多少天完成 */
        guiRen.setLocation(fengtaiID);			/** 坛id */
        guiRen.setAddTime(System.currentTimeMillis());            /** 时间 */
        // Concatenation, not addition: gongFenId 3 at 1000 ms gives "31000".
        guiRen.setRecordId("" + gongFenId + System.currentTimeMillis());                  /** 以贵人id+系统时间，这样来做标识 */
        guiRen.setShangxiangTime(0L);

        GuiRenRecordDBManage guiRenRecordDB = new GuiRenRecordDBManage(this);
        guiRenRecordDB.addGuiRenList(guiRen);
        guiRenRecordDB.closeDb();

        // The launching intent is reused to carry the new GuiRen back under "GuiRen" with result
        // code 1.
        Intent intent = getIntent();
        intent.putExtra("GuiRen", guiRen);
        setResult(1, intent);
        finish();
    }

    /**
     * Example: size 4 adds one point1 dot followed by three point2 dots.
     */
    protected void loadPositionImage(int size) {

        for (int i = 0; i < size; i++) {
            ImageView point = new ImageView(this);
            //给image加上边距
            point.setPadding(10, 10, 10, 10);
            if (i == 0) {
                point.setImageResource(R.mipmap.point1);
            } else {
                point.setImageResource(R.mipmap.point2);
            }
            viewGroup.addView(point);
        }

    }

    /**
     * count must not exceed the number of dots added by loadPositionImage. Example: position 2
     * highlights only the third dot.
     */
    public void changePositionImage(int count, int positon) {
        for (int i = 0; i < count; i++) {
            ImageView imageView = (ImageView) viewGroup.getChildAt(i);
            if (i != positon - 0) {
                imageView.setImageResource(R.mipmap.point2);
            } else {
                imageView.setImageResource(R.mipmap.point1);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OpenGongFenActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OpenGongFenActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the last submitted request, or null if none was started.
        ThreadPoolManager.getsInstance().cancel(mChoiceGuiRenRun);
        System.gc();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        System.gc();
    }



    class TestPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The count 4 matches the four dots added in onCreate.
            changePositionImage(4, position);
        }


    }




    /**
     * Page count is the size of list, four here.
     */
    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);

        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
