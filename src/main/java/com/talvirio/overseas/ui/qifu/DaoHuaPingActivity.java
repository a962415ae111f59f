/*
 * Shows up to six tribute slots loaded from the local database and lets the user offer, buy or
 * earn credit for the tribute in a tapped slot. A slot tap opens a dialog. Its answer either
 * uploads the offering and then writes a local record, buys more stock and reloads the slots, or
 * opens IntegrationActivity. Network calls run on one-shot threads that post the reply to the
 * handler, coded 1 for the upload, 2 for the purchase and 3 for growth. A completed offering
 * returns result code 2 with the ShongXiang and closes the screen.
 */
package com.talvirio.overseas.ui.qifu;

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
import com.talvirio.overseas.ben.ShongXiang;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.db.RecordDBOperator;
import com.talvirio.overseas.db.XiongDBManage;
import com.talvirio.overseas.ui.user.IntegrationActivity;
import com.talvirio.overseas.utils.FoUtis;
import com.talvirio.overseas.utils.QiFuUtils;
import com.talvirio.overseas.utils.TimeUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.WebServiceData;

import java.util.List;

import org.json.JSONObject;

public class DaoHuaPingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These three id arrays and the three view arrays below are index-aligned, so slot i uses
     * element i of each. All are sized six.
     */
    private int[] huaPings = {R.id.hua_ping01, R.id.hua_ping02, R.id.hua_ping03, R.id.hua_ping04, R.id.hua_ping05,
            R.id.hua_ping06};
    private int[] huaNames = {R.id.hua_name01, R.id.hua_name02, R.id.hua_name03, R.id.hua_name04, R.id.hua_name05,
            R.id.hua_name06};
    private int[] huaCredits = {R.id.hua_credit01, R.id.hua_credit02, R.id.hua_credit03, R.id.hua_credit04,
            R.id.hua_credit05, R.id.hua_credit06};

    private ImageView[] icons = new ImageView[6];
    private TextView[] names = new TextView[6];
    private TextView[] credits = new TextView[6];

    /**
     * Shared by BuyTributeRun, BurnIncenseRun and closeeRun. Each thread sets it false after one
     * request, so its loop body runs once. Clearing it before a thread reaches its loop check
     * skips that request.
     */
    private boolean isRun;
    private boolean GrowUpIs;

    /**
     * Taken from the intent, defaulting to 0, and passed unchanged to both the server upload and
     * the local record.
     */
    private int location;
    private String daylist, guiRenLogList, recordId01, recordId02;
    private List<ShongXiang> mList;
    private ShongXiang mShongXiang;

    public static final String RECORD_ID_01 = "recordId01";
    public static final String RECORD_ID_02 = "recordId02";
    public static final String DAY_LIST = "daylist";
    public static final String GUI_REN_LOG_LIST = "guiRenLogList";
    public static final String LOCATION = "location";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this, "OpenHuaPingActivity");
        setContentView(R.layout.dao_hua_ping_activity);
        setTitleVisibility(View.GONE);
        // The two record ids and the two list strings are only forwarded, to BurnIncenseRun and
        // insertXiangRecord.
        recordId01 = getIntent().getStringExtra(RECORD_ID_01);
        recordId02 = getIntent().getStringExtra(RECORD_ID_02);
        guiRenLogList = getIntent().getStringExtra(GUI_REN_LOG_LIST);
        daylist = getIntent().getStringExtra(DAY_LIST);
        location = getIntent().getIntExtra(LOCATION, 0);

        // viewInfo must run before getData, because setContentData writes into the views it looks
        // up.
        viewInfo();
        getData();
        setProgressVisibility(View.GONE);
    }

    private void viewInfo() {
        for (int i = 0; i < huaPings.length; i++) {
            icons[i] = (ImageView) findViewById(huaPings[i]);
            icons[i].setOnClickListener(this);

            names[i] = (TextView) findViewById(huaNames[i]);
            credits[i] = (TextView) findViewById(huaCredits[i]);
        }

    }

    @Override
    public void onClick(View v) {
        // Maps the clicked view back to its slot index by comparing it against each image id.
        for (int i = 0; i < huaPings.length; i++) {
            if (v.getId() == huaPings[i]) {
                selectHuaPing(i);
            }
        }
    }

    private void getData() {
        XiongDBManage xiongDBManage = new XiongDBManage(this);
        // Entries are filtered by a localized string resource, and their order in the result
        // decides which slot each one fills.
        mList = xiongDBManage.queryXiongByTributeType(getString(R.string.gongFeng_text3));
        xiongDBManage.closeDb();
        setContentData();
    }

    private void setContentData() {
        System.out.println("mList: " + mList.size());
        // Entry i fills slot i, so the query must return at most six entries to fit the six view
        // arrays.
        for (int i = 0; i < mList.size(); i++) {
            ShongXiang shongxiang = mList.get(i);
            // The owned count is appended only for a logged-in user with stock. For example, a
            // label "X" with a count of 3 shows "X(3)".
            if (UserUtils.isLanded(this)) {
                int buyFlag = shongxiang.getHasQuantity();
                if (buyFlag > 0) {
                    names[i].setText(shongxiang.getLabel() + "(" + buyFlag + ")");
                } else {
                    names[i].setText(shongxiang.getLabel());
                }
            } else {
                names[i].setText(shongxiang.getLabel());
            }
            // Type 0 shows name2 with a fixed suffix. Every other type shows its price and a unit
            // string in parentheses.
            if (shongxiang.getType() == 0) {
                credits[i].setText(shongxiang.getName2() + getString(R.string.gongFeng_text4));
            } else {
                credits[i].setText(shongxiang.getName2() + "(" + shongxiang.getPrice() + getString(R.string.month_pay_text3) + ")");
            }
        }
    }

    /**
     * The parameter is the tapped slot index and shadows the location field, which is left
     * untouched here.
     */
    private void selectHuaPing(int location) {
        // A slot with no entry behind it shows the tip instead of an offer.
        if (mList.size() <= location) {
            WaitingDialog.showTipDialog(this, getString(R.string.gongFeng_text5));
            return;
        }
        mShongXiang = mList.get(location);
        // Type 1 tributes need a logged-in user; a guest gets the same tip as an empty slot.
        if (mShongXiang.getType() == 1 && !UserUtils.isLanded(this)) {
            WaitingDialog.showTipDialog(this, getString(R.string.gongFeng_text5));
            return;
        }
        FoUtis.showGongFnDialogByDao(this, mShongXiang, new FoUtis.MyDialogInterface() {
            @Override
            public void determineButton(int type) {
                // A dialog answer of 0 continues to IsFree. Any other answer opens
                // IntegrationActivity.
                if (type == 0) {
                    IsFree();
                } else {
                    Intent mIntent = new Intent(DaoHuaPingActivity.this, IntegrationActivity.class);
                    startActivity(mIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                }
            }
        });
    }

    /**
     * A type 1 tribute with stock is offered straight away, and one without stock is bought first.
     * Any other type goes through startGongHu. A purchase only restocks, so the tribute is offered
     * when the slot is chosen again.
     */
    protected void IsFree() {
        if (mShongXiang.getType() == 1) {
            if (mShongXiang.getHasQuantity() > 0) {
                mShongXiang.setAddTime(System.currentTimeMillis());
                saveServer(mShongXiang);
            } else {
                buyTribute(mShongXiang.getId(), mShongXiang.getQuantity(), mShongXiang.getHasQuantity());
            }
        } else {
            startGongHu();
        }
    }


    /**
     * When offline, only the network prompt is shown and no thread starts. Otherwise the progress
     * view stays up until buyTributeParseData hides it.
     */
    private void buyTribute(int incenseId, int quantity, int hasQuantity) {
        MobclickAgent.onEvent(this, "DaoPayTribute");
        if (CheckNet.isNetworkConnected(this)) {
            isRun = true;
            BuyTributeRun run = new BuyTributeRun(incenseId, quantity, hasQuantity);
            new Thread(run).start();
            setProgressVisibility(View.VISIBLE);
        } else {
            CheckNet.showOpenNetwork(this);
        }
    }

    class BuyTributeRun implements Runnable {
        private int incenseId, quantity, hasQuantity;

        BuyTributeRun(int incenseId, int quantity, int hasQuantity) {
            this.incenseId = incenseId;
            this.quantity = quantity;
            this.hasQuantity = hasQuantity;
        }

        @Override
        public void run() {
            while (isRun) {
                String result = WebServiceData.IncenseBuy(DaoHuaPingActivity.this, incenseId);

                // The quantity bought and the stock held travel in arg1 and arg2, so the handler
                // can work out the new stock without reading the fields.
                Message msg = handler.obtainMessage();
                Bundle b = new Bundle();
                b.putString("result", result);
                msg.setData(b);
                msg.what = 2;
                msg.arg1 = quantity;
                msg.arg2 = hasQuantity;
                handler.sendMessage(msg);
                isRun = false;
            }
        }
    }

    /**
     * A null reply only hides progress. Status -2 and -1 show errors, any other status except 1
     * shows nothing, and a parse failure is swallowed. The finally block hides progress in every
     * case.
     */
    protected void buyTributeParseData(String result, int quantity, int hasQuantity) {
        if (result == null) {
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            int status = json.optInt("Status");
            switch (status) {
                case -2:
                    WaitingDialog.showErrorDialog(this, getString(R.string.no_login));
                    break;
                case -1:
                    WaitingDialog.showErrorDialog(this, getString(R.string.Insufficient_points));
                    break;
                case 1:
                    Toast.makeText(this, getString(R.string.main_family_text9), Toast.LENGTH_LONG).show();
                    UserUtils.setPractice(this, json.optInt("UserPractice"), json.optString("PracticeLevel"), json.optString("PracticeLevel2"), json.optLong("Credit"), json.optBoolean("IsUpgrade"), 1);

                    XiongDBManage xiongDBManage = new XiongDBManage(this);
                    // The new stock is the old stock plus the amount bought: holding 0 and buying
                    // 5 stores 5. getData then rereads the rows so the labels show the new count.
                    xiongDBManage.upTributeByQuantity(mShongXiang.getId(), (hasQuantity + quantity));
                    xiongDBManage.closeDb();
                    getData();
                    break;
            }
        } catch (Exception e) {

        } finally {
            setProgressVisibility(View.GONE);
        }
    }

    /**
     * A logged-in user's offering is uploaded first. A guest's offering is recorded locally with
     * upload flag 0 and service id 0.
     */
    protected void startGongHu() {
        if (UserUtils.isLanded(this)) {
            mShongXiang.setAddTime(System.currentTimeMillis());
            saveServer(mShongXiang);
        } else {
            saveLocalDB(0, 0);
        }
    }

    /**
     * The add time is stamped again here, so the local record uses this time rather than the one
     * sent to the server.
     */
    private void saveLocalDB(int upload, int serviceId) {
        mShongXiang.setAddTime(System.currentTimeMillis());
        String memberId = UserUtils.getMemberId(this);
        RecordDBOperator mdb = new RecordDBOperator(this);
        int currentData = QiFuUtils.getCurrentData(mShongXiang.getAddTime());
        String currentTime = TimeUtil.getToDate(mShongXiang.getAddTime());
        // TimeUtil.getToDate must give a digits-only string for Integer.parseInt. Otherwise a
        // NumberFormatException escapes before the result is set.
        mdb.insertXiangRecord(memberId, serviceId, mShongXiang.getId(), mShongXiang.getAddTime(), currentData, "", recordId01, recordId02, location, Integer.parseInt(currentTime), mShongXiang.getTributeType(), upload);

        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ShongXiang", mShongXiang);
        intent.putExtras(bundle);
        // Result code 2 with the serialized ShongXiang tells the caller that an offering was
        // recorded. onBackPressed then finishes the activity.
        setResult(2, intent);
        onBackPressed();
    }

    private void GrowUpAction(String Action, String Ext, String Ext2) {
        // When offline this does nothing and shows no prompt. The reply comes back to the handler
        // as message 3.
        if (CheckNet.isNetworkConnected(this)) {
            GrowUpIs = true;
            GrowUpActionRun run = new GrowUpActionRun(Action, Ext, Ext2);
            new Thread(run).start();
        }
    }

    class GrowUpActionRun implements Runnable {//修行成长
        private String Action, Ext, Ext2;

        GrowUpActionRun(String Action, String Ext, String Ext2) {
            this.Ext = Ext;
            this.Ext2 = Ext2;
            this.Action = Action;
        }

        @Override
        public void run() {
            while (GrowUpIs) {
                String result = SharedWebServerData.GrowUpAction(DaoHuaPingActivity.this, Action, Ext, Ext2);

                Message msg = handler.obtainMessage();
                Bundle b = new Bundle();
                b.putString("result", result);
                msg.setData(b);
                msg.what = 3;
                handler.sendMessage(msg);
                GrowUpIs = false;
            }
        }
    }

    private void growUpParse(String result) {
        try {
            String jsonData;
            // The growth reply is XML-wrapped and is turned into JSON before parsing. Only status
            // 1 updates the stored practice values.
            jsonData = SharedWebServerData.splitXMLToJSon(result);
            JSONObject json = new JSONObject(jsonData);
            int status = json.optInt("Status");
            switch (status) {
                case 1://成功
                    UserUtils.setPracticeByActivity(this, json.optInt("UserPractice"), json.optString("PracticeLevel"), json.optString("PracticeLevel2"), json.optBoolean("IsUpgrade"));
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Progress is shown once the upload thread starts, and parseData hides it.
     */
    private void saveServer(ShongXiang mShongXiang) {
        if (CheckNet.isNetworkConnected(this)) {
            addTributeByBuddha(UserUtils.getMemberId(this), location, mShongXiang);
            setProgressVisibility(View.VISIBLE);
        } else {
            CheckNet.showOpenNetwork(this);
        }
    }

    private void addTributeByBuddha(String MemberId, int Location,
                                    ShongXiang mShongXiang) {
        isRun = true;
        // The tribute id and add time are sent as strings, and the content argument is always
        // empty.
        BurnIncenseRun run = new BurnIncenseRun(MemberId, Location, "" + mShongXiang.getId(), guiRenLogList, daylist, mShongXiang.getAddTime() + "", "");
        new Thread(run).start();
    }

    class BurnIncenseRun implements Runnable {
        private String memberId;
        private int location;
        private String incenseId;
        private String guiRenList;
        private String daylist;
        private String addtime;
        private String content;

        BurnIncenseRun(String memberId, int location, String incenseId, String guiRenList, String daylist, String addtime, String content) {
            this.memberId = memberId;
            this.location = location;
            this.incenseId = incenseId;
            this.guiRenList = guiRenList;
            this.daylist = daylist;
            this.addtime = addtime;
            this.content = content;
        }

        @Override
        public void run() {
            while (isRun) {
                String result = WebServiceData.BurnIncense(DaoHuaPingActivity.this, memberId, location, incenseId, guiRenList, daylist, addtime, content);
                Message msg = handler.obtainMessage();
                Bundle b = new Bundle();
                b.putString("result", result);
                msg.setData(b);
                msg.what = 1;
                handler.sendMessage(msg);
                isRun = false;
            }
        }
    }

    /**
     * Progress is hidden before the null check, so a failed request also clears it. On success,
     * saveLocalDB is given upload flag 1 and the server's ReturnId, and the screen closes. Any
     * other status shows a toast and keeps the screen open.
     */
    protected void parseData(String result) {
        System.out.println("上香上传: " + result);
        setProgressVisibility(View.GONE);
        if (result == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            int status = json.optInt("Status");
            switch (status) {
                case 1:// 值是成功
                    UserUtils.setPractice(this, json.optInt("UserPractice"), json.optString("PracticeLevel"), json.optString("PracticeLevel2"), json.optBoolean("IsUpgrade"), "DaoHuaPingActiity");
                    saveLocalDB(1, json.optInt("ReturnId"));
                    break;
                default:// 失败
                    Toast.makeText(this, getString(R.string.gongFeng_text19), Toast.LENGTH_SHORT).show();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created on the main thread, so all three parse methods run there and can touch the views.
     * Message codes: 1 is the upload, 2 the purchase, 3 growth.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String result = msg.getData().getString("result");
                    parseData(result);
                    break;
                case 2:
                    String outcome = msg.getData().getString("result");
                    buyTributeParseData(outcome, msg.arg1, msg.arg2);
                    break;
                case 3:
                    String growUp = msg.getData().getString("result");
                    growUpParse(growUp);
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageEnd("OpenHuaPingActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OpenHuaPingActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        // Clears the run flag so a thread that has not yet entered its loop makes no request.
        closeeRun();
        super.onDestroy();
    }

    /**
     * A request already in flight still posts its reply, because clearing the flag cannot stop it.
     */
    private void closeeRun() {
        if (isRun) {
            isRun = false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeeRun();
        overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
        finish();
    }

}
