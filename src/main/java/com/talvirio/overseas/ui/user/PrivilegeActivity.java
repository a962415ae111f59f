/*
 * Shows the user's practice grades as a row of icons, with the privileges of the selected grade in
 * a three-column grid below. onCreate builds the row from grade_array and values stored in
 * SharedPreferences. onResume calls getData, which starts a PracticeListRun thread; its reply goes
 * through handler to taskParseData on the main thread. taskParseData fills privilegeListv and
 * selects the user's grade through setImageViewLayoutParams. Tapping an icon repeats that
 * selection for another grade, and setItemText keeps the shown Privilege in mPrivilege for the
 * gift icon to pass on. The isRun flag is shared by the UI thread and the worker.
 */
package com.talvirio.overseas.ui.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.PrivilegeAdapter;
import com.talvirio.overseas.ben.Privilege;
import com.talvirio.overseas.ben.PrivilegeItem;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.CircleImageView;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 特权页面
 */
public class PrivilegeActivity extends BaseActivity implements OnClickListener {
    // 返回,修行数值图标，礼包
    private ImageView activity_return, wenhao, packs_text;
    // 修行值，礼包描述
    private TextView user_practice, gift_descn;

    private ViewPager pvivilege_viewPger;

    /**
     * Container for the grade row; setGradeRecyclerView empties and refills it.
     */
    private LinearLayout privilege_layout;

    private RecyclerView privilege_recyclerview;

    /**
     * Parallel arrays indexed by grade position. setImageViewLayoutParams walks all seven slots,
     * so setGradeRecyclerView must have filled each one before any selection.
     */
    private CircleImageView[] images = new CircleImageView[7];
    private ImageView[] Indicators = new ImageView[7];

    /**
     * Index of the selected grade. It starts at 0, so the first icon is drawn enlarged when the
     * row is built, and icon taps change it.
     */
    private int selectId = 0;
    /**
     * Pixel sizes for unselected (40 dp) and selected (50 dp) icons, set in viewInfo before the
     * row is built.
     */
    private int width1;
    private int width2;

    /**
     * One Privilege per grade in server order; entry i belongs to icon i.
     */
    private List<Privilege> privilegeListv = new ArrayList<Privilege>();

    /**
     * Privilege last shown by setItemText, sent to GradeActivity; null until the first reply is
     * parsed.
     */
    private Privilege mPrivilege;
    /**
     * Set true just before the worker starts; the worker clears it after one send, and
     * onBackPressed also clears it.
     */
    private boolean isRun;

    /**
     * Reassigned from a string resource, then stored prefs, then the server field, then the
     * selected grade's name.
     */
    private String practiceLevel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // resources are only available once the activity is attached
        practiceLevel = getString(R.string.practice_value_text6);
        MobclickAgent.onEvent(this, "PrivilegeActivity_Open");
        setContentView(R.layout.privilege_activity);
        setTitleContent(getString(R.string.privilege), View.GONE, View.GONE);
        setProgressVisibility(View.GONE);

        viewInfo();
    }

    private void viewInfo() {
        activity_return = (ImageView) findViewById(R.id.activity_return01);
        wenhao = (ImageView) findViewById(R.id.wenhao);
        user_practice = (TextView) findViewById(R.id.user_practice);
        gift_descn = (TextView) findViewById(R.id.gift_descn);
        packs_text = (ImageView) findViewById(R.id.packs_text);

        // Computed here because setGradeRecyclerView, called just below, reads both widths.
        width1 = UnitConverterUtils.dip2px(this, 40);
        width2 = UnitConverterUtils.dip2px(this, 50);

        privilege_layout = (LinearLayout) findViewById(R.id.privilege_layout);
        privilege_recyclerview = (RecyclerView) findViewById(R.id.privilege_recyclerview);

        // Builds the row before the server data exists; privileges appear only after onResume
        // loads them.
        setGradeRecyclerView();

        activity_return.setOnClickListener(this);
        wenhao.setOnClickListener(this);
        packs_text.setOnClickListener(this);
    }

    private void setGradeRecyclerView() {
        // Cleared first so a repeated call does not append a second row.
        privilege_layout.removeAllViews();
        SharedPreferences shareTag = getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
        practiceLevel = shareTag.getString("PracticeLevel", "");
        String avatar = shareTag.getString("Appavatar", "");
        // Grade index of the stored level; it decides which icon shows the user's avatar.
        int level = UserUtils.getPracticeLevelByNumber(this, practiceLevel, practiceLevel);
        String[] titles = getResources().getStringArray(com.talvirio.overseas.R.array.grade_array);
        for (int i = 0; i < titles.length; i++) {
            View view = LayoutInflater.from(this).inflate(
                    com.talvirio.overseas.R.layout.grade_item, null);
            View line = view.findViewById(R.id.grade_line);
            CircleImageView icon = (CircleImageView) view.findViewById(R.id.grade_icon);
            TextView name = (TextView) view.findViewById(R.id.grade_name);
            ImageView selector = (ImageView) view.findViewById(R.id.grade_mark);

            name.setText(titles[i]);
            // gradeIcons is indexed by the same i, so it needs at least as many entries as titles.
            icon.setBackgroundResource(UserUtils.gradeIcons[i]);
            images[i] = icon;
            Indicators[i] = selector;

            // Copied into a final local so each listener keeps its own grade index.
            final int finalI = i;
            icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectId = finalI;
                    setImageViewLayoutParams(selectId);
                }
            });

            // The last grade has no following item, so its connector line is hidden.
            if (i == titles.length - 1) {
                line.setVisibility(View.GONE);
            }
            // The avatar replaces the icon only on the user's own grade, and only when one is
            // stored. Values not starting with http are treated as a file name under the server
            // image path.
            if (level == i && avatar != null && !avatar.equals("")) {
                if (avatar.startsWith("http")) {
                    ImageLoader.getInstance().displayImage(avatar, icon);
                } else if (avatar.startsWith("http://")) {
                    ImageLoader.getInstance().displayImage(avatar, icon);
                } else {
                    ImageLoader.getInstance().displayImage(
                            "http://wap.example/images/user/" + avatar, icon);
                }
            }

            // First draw of the selected icon at the large size; the others keep the size from
            // grade_item.
            if (selectId == i) {
                selector.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams param = icon.getLayoutParams();
                param.height = width2;
                param.width = width2;
                icon.setLayoutParams(param);

            }
            privilege_layout.addView(view);
        }
    }

    /**
     * 修行等级选中带有遮罩层的item及其段位介绍
     * @param pos
     */
    private void setImageViewLayoutParams(int pos) {
        // Called first. It returns early when privilegeListv has no entry at pos, but the icons
        // below are still resized.
        setItemView(pos);
        for (int i = 0; i < images.length; i++) {
            if (i == pos) {
                Indicators[i].setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = images[i].getLayoutParams();
                params.height = width2;
                params.width = width2;
                images[i].setLayoutParams(params);
            } else {
                Indicators[i].setVisibility(View.INVISIBLE);
                ViewGroup.LayoutParams params = images[i].getLayoutParams();
                params.height = width1;
                params.width = width1;
                images[i].setLayoutParams(params);
            }

        }
    }

    private void setItemView(int position) {
        // Shows nothing unless privilegeListv already holds an entry at position. The list is filled
        // only by taskParseData, so clicking a grade before data arrives has nothing to show.
        if (position >= privilegeListv.size()) {
            return;
        }
        setItemText(position);
        setPrivilegeRecyclerView(privilegeListv.get(position).getPrivilegeList());
    }

    private void setPrivilegeRecyclerView(List<PrivilegeItem> privilegeList) {
        // A new layout manager and adapter are made on each selection, replacing the previous
        // grade's grid.
        GridLayoutManager mRecyclerViewLayoutManager = new GridLayoutManager(this, 3);
        privilege_recyclerview.setLayoutManager(mRecyclerViewLayoutManager);
        PrivilegeAdapter mAdapter = new PrivilegeAdapter(this, privilegeList);
        privilege_recyclerview.setAdapter(mAdapter);
        privilege_recyclerview.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_return01:
                onBackPressed();
                break;
            case R.id.packs_text:
                Intent gradeIntent = new Intent(this, GradeActivity.class);
                // Passes whichever Privilege setItemText stored last, so GradeActivity shows the
                // grade currently selected.
                gradeIntent.putExtra("Privilege", mPrivilege);
                startActivity(gradeIntent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                break;
            case R.id.wenhao:
                showPracticeValueDialog(this);
                break;
            default:
                break;
        }
    }

    /**
     * 显示修行值相关介绍
     * @param context
     */
    private void showPracticeValueDialog(Context context) {
        View dialog = getLayoutInflater()
                .inflate(R.layout.practice_value_dialog, null);
        ImageView icon = (ImageView) dialog.findViewById(R.id.close_icon);
        Button close = (Button) dialog.findViewById(R.id.close_but);
        // The close icon only dismisses the dialog; the button dismisses it and opens
        // PracticeValue.
        final Dialog builder = new Dialog(context,
                R.style.car_order_dialog);
        builder.setContentView(dialog);
        builder.show();
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        close.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                builder.dismiss();
                Intent introduceIntent = new Intent(PrivilegeActivity.this, PracticeValue.class);
                startActivity(introduceIntent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }
        });
    }

    public void getData() {
        // Without a connection no request is made; only the network prompt is shown.
        if (CheckNet.isNetworkConnected(this)) {
            setProgressVisibility(View.VISIBLE);
            List<NameValuePair> parms = new ArrayList<NameValuePair>();
            parms.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
            parms.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(this)));
            parms.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
            parms.add(new BasicNameValuePair("source", "1"));
            // Must be true before the thread starts, or the worker's loop body never runs.
            isRun = true;
            PracticeListRun run = new PracticeListRun(parms);
            new Thread(run).start();
        } else
            CheckNet.showOpenNetwork(this);
    }

    /**
     * Runs on the main thread through handler. A null reply only hides the progress indicator.
     */
    protected void taskParseData(String msg) {
        if (msg == null) {
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            // Emptied first so each resume reloads the list instead of appending to it.
            if (privilegeListv.size() > 0) {
                privilegeListv.removeAll(privilegeListv);
            }
            int position = 0;
            // The reply comes wrapped in XML and is turned into a JSON string before parsing.
            msg = SharedWebServerData.splitXMLToJSon(msg);
            JSONObject fun = new JSONObject(msg);
            // 获取修行等级
            practiceLevel = fun.optString("practiceLevel2");
            // Position stays 0 when practiceLevel2 is missing or empty.
            if (practiceLevel != null && !practiceLevel.equals("")) {
                position = UserUtils.getPracticeLevelByNumber(this, practiceLevel, practiceLevel);
            }
            // 各等级特权列表
            JSONArray list = fun.optJSONArray("List");
            if (list != null && list.length() > 0) {
                Gson gs = new Gson();
                Type type = new TypeToken<List<Privilege>>() {
                }.getType();
                List<Privilege> datas = gs.fromJson(list.toString(), type);
                // The list is used only if it covers the user's grade. For example, position 3
                // needs at least 4 entries; otherwise nothing is added and the list stays empty.
                if (datas != null && datas.size() > position) {
                    privilegeListv.addAll(datas);
                    setImageViewLayoutParams(position);
                }
            }
        } catch (Exception e) {
            // Any parse failure is only printed, and the finally block hides the progress
            // indicator on every path.
            e.printStackTrace();
        } finally {
            setProgressVisibility(View.GONE);
        }
    }

    private void setItemText(int position) {
        // This local shadows the field until it is copied into it below.
        Privilege mPrivilege = privilegeListv.get(position);
        user_practice.setText(mPrivilege.getRange());
        practiceLevel = mPrivilege.getName2();
        this.mPrivilege = mPrivilege;
        // Grade 0 has no gift, so its description and gift icon are hidden.
        if (position == 0) {
            gift_descn.setVisibility(View.GONE);
            packs_text.setVisibility(View.GONE);
        } else {
            gift_descn.setVisibility(View.VISIBLE);
            packs_text.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageEnd("PrivilegeActivity_Open");
        MobclickAgent.onPause(this);
        // Requests data on every resume, so returning from another screen reloads the privileges.
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PrivilegeActivity_Open");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing the flag stops the worker's loop if it has not finished yet.
        isRun = false;
        overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
        finish();
    }

    // 修行等级列表
    class PracticeListRun implements Runnable {
        private List<NameValuePair> params;//网络请求参数

        PracticeListRun(List<NameValuePair> params) {
            this.params = params;
        }

        /**
         * The loop body runs at most once: fetch, post a what=1 message, then clear isRun. If
         * isRun is already false, nothing is sent.
         */
        public void run() {
            while (isRun) {
                // Blocking network call, which is why it runs on this worker thread and not the UI
                // thread.
                String xml = SharedWebServerData.GetIosWebData("Privilege", params);
                Message pmsg = handler.obtainMessage();
                Bundle data = new Bundle();
                data.putString("result", xml);
                pmsg.setData(data);
                pmsg.what = 1;

                handler.sendMessage(pmsg);
                isRun = false;
            }
        }
    }

    /**
     * Created during activity construction on the main thread, so handleMessage and the view
     * updates it triggers run there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what=1 carries a privilege reply; other messages are ignored.
            if (msg.what == 1) {
                String result = msg.getData().getString("result");
                taskParseData(result);
            }
        }
    };

}
