/*
 * Screen that lists up to six tributes of one type from the local database in fixed slots and lets
 * the user offer one, either recorded locally for a guest or sent to the server. onCreate reads
 * the intent extras, binds the slot views and loads the list. A tap leads through selectXiaongLu
 * and a dialog to IsFree, which routes to a purchase, a server offering or a local record. Worker
 * threads post raw server replies to the handler, which parses them on the main thread. The isRun
 * flag is shared by the buy and add workers, and mTribute holds the selection that every later
 * callback reads.
 */
package com.talvirio.overseas.ui.qifufo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.Tribute;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.db.FoDBManage;
import com.talvirio.overseas.ui.user.IntegrationActivity;
import com.talvirio.overseas.utils.FoUtis;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.SharedWebServerData;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class XiangLuActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Keys for the intent extras; onCreate reads the local id, the numeric id and the log id that
     * is later sent with server offerings.
     */
    public static final String BUDDHALOG_ID = "buddhaLogId";
    public static final String ARG_PARAM1 = "param1";
    public static final String FO_LOCAL_ID = "foLocalId";
    public static final String FO_ID = "foId";

    /**
     * isRun controls the single pass of both BuyTributeRun and AddTributeRun and is cleared in
     * onDestroy; GrowUpIs does the same for GrowUpActionRun.
     */
    private boolean isRun, isShowXiongToday, GrowUpIs;
    private String foLocalId, buddhaLogId;
    private int foId;

    /**
     * mList is reloaded from the database by getData; mTribute is the slot last tapped and is read
     * again when the server replies.
     */
    private List<Tribute> mList;
    private Tribute mTribute;

    /**
     * Parallel id arrays: index i in each one belongs to the same slot, and the view arrays below
     * are sized six to match.
     */
    private int[] xiaongLus = {R.id.xiaong_lu01, R.id.xiaong_lu02, R.id.xiaong_lu03, R.id.xiaong_lu04, R.id.xiaong_lu05,
            R.id.xiaong_lu06};

    private int[] xiaongNames = {R.id.xiaong_name01, R.id.xiaong_name02, R.id.xiaong_name03, R.id.xiaong_name04,
            R.id.xiaong_name05, R.id.xiaong_name06};

    private int[] xiaongCredits = {R.id.xiaong_credit01, R.id.xiaong_credit02, R.id.xiaong_credit03,
            R.id.xiaong_credit04, R.id.xiaong_credit05, R.id.xiaong_credit06};

    /**
     * setContentData indexes these by list position, so it assumes the query returns at most six
     * tributes.
     */
    private ImageView[] icons = new ImageView[6];
    private TextView[] names = new TextView[6];
    private TextView[] credits = new TextView[6];

    /**
     * Runs on the main thread and dispatches worker results by what code: 1 is the add-tribute
     * reply, 2 the purchase reply and 3 the growth report; each carries the raw server string
     * under "result".
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String data = msg.getData().getString("result");
                    parseData(data);
                    break;
                case 2:
                    String data1 = msg.getData().getString("result");
                    buyTributeParseData(data1);
                    break;
                case 3:
                    String status = msg.getData().getString("result");
                    growUpParse(status);
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewInfo must run before getData, because setContentData writes into the arrays that
        // viewInfo fills; foId falls back to 0 when the extra is absent.
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this, "OpenXiangLuActivity");
        setContentView(R.layout.xiang_lu_activity);
        setTitleVisibility(View.GONE);
        foLocalId = getIntent().getStringExtra(FO_LOCAL_ID);
        foId = getIntent().getIntExtra(FO_ID, 0);
        buddhaLogId = getIntent().getStringExtra(BUDDHALOG_ID);
        viewInfo();
        getData();
        setProgressVisibility(View.GONE);
    }

    /**
     * Only the icons get the click listener; the name and credit views are for display only.
     */
    private void viewInfo() {
        for (int i = 0; i < xiaongLus.length; i++) {
            icons[i] = (ImageView) findViewById(xiaongLus[i]);
            icons[i].setOnClickListener(this);
            names[i] = (TextView) findViewById(xiaongNames[i]);
            credits[i] = (TextView) findViewById(xiaongCredits[i]);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < xiaongLus.length; i++) {
            // The size check ignores taps on empty slots, for example slots five and six when the
            // query returned four tributes.
            if (v.getId() == xiaongLus[i] && i < mList.size()) {
                selectXiaongLu(i);
            }
        }
    }

    /**
     * Loads only tributes whose type equals the gongFeng_text10 string and closes the database
     * before drawing; it runs again after a purchase so that the shown counts are refreshed.
     */
    private void getData() {
        FoDBManage manage = new FoDBManage(this);
        mList = manage.queryTributeByType(getString(R.string.gongFeng_text10));
        manage.closeDb();
        setContentData();
    }

    /**
     * A name gets its owned count appended only when the user is logged in and the count is
     * positive, for example 3 gives "Name(3)". Slots beyond the list keep their layout text.
     */
    private void setContentData() {
        for (int i = 0; i < mList.size(); i++) {
            Tribute tribute = mList.get(i);
            if (UserUtils.isLanded(this)) {
                int num = tribute.getHasQuantity();
                if (num > 0) {
                    names[i].setText(tribute.getName2() + "(" + num + ")");
                } else {
                    names[i].setText(tribute.getName2());
                }
            } else {
                names[i].setText(tribute.getName2());
            }
            // An isFree value of 1 shows fixed text; any other value shows the cost, for example
            // credit 10 gives "(10" followed by the unit string and ")".
            if (tribute.getIsFree() == 1) {
                credits[i].setText(getString(R.string.gongFeng_text4));
            } else {
                credits[i].setText("(" + tribute.getCredit() + getString(R.string.month_pay_text3) + ")");
            }
        }
    }

    /**
     * Paid tributes (isFree 0) need a login and otherwise stop at a tip dialog; free tributes open
     * the dialog even for guests.
     */
    private void selectXiaongLu(int i) {
        mTribute = mList.get(i);
        if (mTribute.getIsFree() == 0) {
            if (!UserUtils.isLanded(this)) {
                WaitingDialog.showTipDialog(this, getString(R.string.gongFeng_text5));
                return;
            }
        }
        FoUtis.showGongFnDialog(this, mTribute, new FoUtis.MyDialogInterface() {
            @Override
            public void determineButton(int pos) {
                // Button 0 goes on with the offering; any other button opens IntegrationActivity
                // instead.
                if (pos == 0) {
                    IsFree();
                } else {
                    Intent mIntent = new Intent(XiangLuActivity.this, IntegrationActivity.class);
                    startActivity(mIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                }
            }
        });
    }

    /**
     * Paid and owned goes to the server; paid and not owned buys first, and after the purchase the
     * user must tap again, since the reloaded list holds new objects while mTribute keeps the old
     * quantity; free goes to startXiaongLu.
     */
    protected void IsFree() {
        if (mTribute.getIsFree() == 0) {
            if (mTribute.getHasQuantity() > 0) {
                saveServer();
            } else {
                buyTribute(mTribute.getId());
            }
        } else {
            startXiaongLu();
        }
    }

    /**
     * A logged-in user takes the same server path as an owned paid tribute. A guest's offering is
     * stored locally with an empty server id, reported for growth and returned with result code 4.
     */
    protected void startXiaongLu() {
        if (UserUtils.isLanded(this)) {
            saveServer();
        } else {
            String memberId = UserUtils.getMemberId(this);
            long cmdTime = System.currentTimeMillis();
            FoDBManage manage = new FoDBManage(this);
            manage.addGongFeng(memberId, "", foLocalId, foId, mTribute, getString(R.string.gongFeng_text10),
                    cmdTime);
            manage.closeDb();
            GrowUpAction(getString(R.string.gongfengFo_text33), mTribute.getId() + "", "");
            Intent mIntent = this.getIntent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("TributeBase", mTribute);
            mIntent.putExtras(bundle);
            this.setResult(4, mIntent);
            onBackPressed();
        }
    }

    /**
     * Does nothing when offline; the report is not retried.
     */
    private void GrowUpAction(String action, String ext1, String ext2) {
        if (CheckNet.isNetworkConnected(this)) {
            GrowUpIs = true;
            GrowUpActionRun mRun = new GrowUpActionRun(action, ext1, ext2);
            new Thread(mRun).start();
        }
    }

    class GrowUpActionRun implements Runnable {

        private String ext1, ext2;
        private String action;

        GrowUpActionRun(String action, String ext1, String ext2) {
            this.ext1 = ext1;
            this.ext2 = ext2;
            this.action = action;
        }

        @Override
        public void run() {
            // The flag is cleared at the end of the body, so the loop makes a single request and
            // posts its reply with code 3.
            while (GrowUpIs) {
                String data = SharedWebServerData.GrowUpAction(XiangLuActivity.this, action, ext1, ext2);
                Message message = handler.obtainMessage();
                Bundle b = new Bundle();
                b.putString("result", data);
                message.setData(b);
                message.what = 3;
                handler.sendMessage(message);
                GrowUpIs = false;
            }
        }
    }

    /**
     * Only Status 1 updates the practice values; other statuses, and parse errors, change nothing.
     */
    private void growUpParse(String status) {
        try {
            String data = SharedWebServerData.splitXMLToJSon(status);
            JSONObject json = new JSONObject(data);
            int satus = json.optInt("Status");
            switch (satus) {
                case 1:
                    int userPractice = json.optInt("UserPractice");
                    String practiceLevel = json.optString("PracticeLevel");
                    String practiceLevel2 = json.optString("PracticeLevel2");
                    boolean isUpgrade = json.optBoolean("IsUpgrade");
                    UserUtils.setPracticeByActivity(this, userPractice, practiceLevel, practiceLevel2, isUpgrade);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When offline only the network prompt is shown; otherwise the progress indicator stays
     * visible until buyTributeParseData hides it.
     */
    private void buyTribute(int tributeId) {
        if (CheckNet.isNetworkConnected(this)) {
            String memberId = UserUtils.getMemberId(this);
            isRun = true;
            BuyTributeRun mRun = new BuyTributeRun(memberId, tributeId);
            new Thread(mRun).start();
            setProgressVisibility(View.VISIBLE);
        } else {
            CheckNet.showOpenNetwork(this);
        }
    }

    class BuyTributeRun implements Runnable {
        private String memberId;
        private int tributeId;

        BuyTributeRun(String memberId, int tributeId) {
            this.memberId = memberId;
            this.tributeId = tributeId;
        }

        @Override
        public void run() {
            // The loop body runs at most once; when onDestroy clears isRun before the thread
            // starts, no request is sent.
            while (isRun) {
                // 建立请求参数
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("memberId", memberId));
                params.add(new BasicNameValuePair("tributeId", tributeId + ""));
                params.add(new BasicNameValuePair("source", "1"));
                params.add(new BasicNameValuePair(
                        "deviceId",
                        SharedWebServerData
                                .getDeviceId(XiangLuActivity.this)));
                params.add(new BasicNameValuePair(
                        "fr",
                        SharedWebServerData
                                .getFRName(XiangLuActivity.this)));
                params.add(new BasicNameValuePair(
                        "market",
                        SharedWebServerData.getMarket(XiangLuActivity.this)));
		  		params.add(new BasicNameValuePair(
		  				"version",
		  				SharedWebServerData.getVersion(XiangLuActivity.this)));
                String data = SharedWebServerData
                        .GetIosWebData("BuyTributeByDevice201901", params);
                Message message = handler.obtainMessage();
                Bundle b = new Bundle();
                b.putString("result", data);
                message.setData(b);
                message.what = 2;
                handler.sendMessage(message);

                // A request already under way when the activity is destroyed still posts its
                // reply, because clearing the flag only stops the next pass.
                isRun = false;
            }
        }
    }

    /**
     * A null reply just hides the progress. With Status 1 it shows a success message, stores the
     * practice and credit values, passes the server's Count to the database (0 when absent) and
     * reloads the slots. Any other status shows a failure message.
     */
    protected void buyTributeParseData(String data) {
        if (data == null) {
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            String status = SharedWebServerData.splitXMLToJSon(data);
            System.out.println("请购：" + status);
            JSONObject json = new JSONObject(status);
            int satus = json.optInt("Status", 0);
            int count = json.optInt("Count", 0);
            if (satus == 1) {
                Toast.makeText(this, getString(R.string.main_family_text9), Toast.LENGTH_LONG).show();
                int userPractice = json.optInt("UserPractice");
                String practiceLevel = json.optString("PracticeLevel");
                String practiceLevel2 = json.optString("PracticeLevel2");
                long self = json.optLong("Credit");
                boolean isUpgrade = json.optBoolean("IsUpgrade");
                UserUtils.setPractice(this, userPractice, practiceLevel, practiceLevel2, self, isUpgrade, 1);

                FoDBManage manage = new FoDBManage(this);
                manage.upTributeByQuantity(mTribute.getId(), count);

                manage.closeDb();
                getData();
            } else {
                Toast.makeText(this, getString(R.string.lamp_introduec_text1), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including parse errors, so the progress indicator never stays
            // visible.
            setProgressVisibility(View.GONE);
        }
    }

    /**
     * The same offline rule as buyTribute applies; here the progress is shown after the worker
     * starts.
     */
    private void saveServer() {
        if (CheckNet.isNetworkConnected(this)) {
            String memberId = UserUtils.getMemberId(this);
            // Sends the log id taken from the intent, which is null when the caller did not supply
            // it.
            addTributeByBuddha(memberId, buddhaLogId, mTribute.getId() + "");
            setProgressVisibility(View.VISIBLE);
        } else {
            CheckNet.showOpenNetwork(this);
        }
    }

    private void addTributeByBuddha(String memberId, String buddhaLogId, String tributeId) {
        isRun = true;
        AddTributeRun mRun = new AddTributeRun(memberId, buddhaLogId, tributeId);
        new Thread(mRun).start();
    }

    class AddTributeRun implements Runnable {
        private String buddhaLogId;
        private String memberId;
        private String tributeId;

        AddTributeRun(String memberId, String buddhaLogId, String tributeId) {
            this.memberId = memberId;
            this.buddhaLogId = buddhaLogId;
            this.tributeId = tributeId;
        }

        @Override
        public void run() {
            // The same single-pass rule as BuyTributeRun applies; the reply is posted with code 1.
            while (isRun) {
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("memberId", memberId));
                params.add(new BasicNameValuePair("buddhaLogId", buddhaLogId));
                params.add(new BasicNameValuePair("tributeId", tributeId));
                params.add(new BasicNameValuePair("source", "1"));
                params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(XiangLuActivity.this)));
                params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(XiangLuActivity.this)));
                String data = SharedWebServerData.GetIosWebData("AddTributeByBuddhaByDevice", params);
                Message message = handler.obtainMessage();
                Bundle b = new Bundle();
                b.putString("result", data);
                message.setData(b);
                message.what = 1;
                handler.sendMessage(message);

                isRun = false;
            }
        }
    }

    /**
     * The statuses -3 to 0 each show their own message. An absent Status reads as 0 through optInt
     * and shows the gongfengFo_text25 message, and an unlisted status shows nothing.
     */
    protected void parseData(String data) {
        if (data == null) {
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            String status = SharedWebServerData.splitXMLToJSon(data);
            System.out.println(status);
            JSONObject json = new JSONObject(status);
            int satus = json.optInt("Status");
            switch (satus) {
                case -3:
                    Toast.makeText(this, getString(R.string.gongfengFo_text15), Toast.LENGTH_LONG).show();
                    break;
                case -2:
                    Toast.makeText(this, getString(R.string.gongfengFo_text14), Toast.LENGTH_LONG).show();
                    break;
                case -1:
                    Toast.makeText(this, getString(R.string.gongfengFo_text13), Toast.LENGTH_LONG).show();
                    break;
                case 0:
                    Toast.makeText(this, getString(R.string.gongfengFo_text25), Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    int userPractice = json.optInt("UserPractice");
                    String practiceLevel = json.optString("PracticeLevel");
                    String practiceLevel2 = json.optString("PracticeLevel2");
                    boolean isUpgrade = json.optBoolean("IsUpgrade");
                    // Unlike the guest path in startXiaongLu, the local record here keeps the Id
                    // returned by the server.
                    int id = json.optInt("Id");

                    UserUtils.setPracticeByActivity(this, userPractice, practiceLevel, practiceLevel2, isUpgrade);
                    String memberId = UserUtils.getMemberId(this);

                    long cmdTime = System.currentTimeMillis();

                    FoDBManage manage = new FoDBManage(this);
                    manage.addGongFeng(memberId, id + "", foLocalId, foId, mTribute,
                            getString(R.string.gongFeng_text10), cmdTime);
                    manage.closeDb();

                    // The caller gets the tribute under "TributeBase" with result code 4, the same
                    // contract as the guest path.
                    Intent mIntent = this.getIntent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("TributeBase", mTribute);
                    mIntent.putExtras(bundle);
                    this.setResult(4, mIntent);
                    onBackPressed();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Hides the progress whatever the status, even when the screen is closing.
            setProgressVisibility(View.GONE);
        }
    }

    public void onResume() {
        super.onResume();
        // Page start and end are paired between onResume and onPause so that the analytics time
        // this screen.
        MobclickAgent.onPageStart("OpenXiangLuActivity");
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OpenXiangLuActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        // Stops workers that have not started their pass before the base class tears down.
        closeeRun();
        super.onDestroy();
    }

    private void closeeRun() {
        if (isRun) {
            isRun = false;
        }
    }

    /**
     * It is also called directly after a successful offering; finish closes the screen after the
     * slide transition is set.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
        finish();
    }

}
