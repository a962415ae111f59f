/*
 * Shows up to six offering items of one kind, read from the local database, and lets the user
 * present one to the current Buddha record. Selecting a slot stores it in mTribute and opens a
 * confirm dialog. Confirming sends owned paid items to the server, starts a purchase for paid
 * items with none left, and saves free items to the server or, when not logged in, records them
 * locally. Worker threads post replies to the handler with what codes 1, 2 and 3, and parsers then
 * update the UI and database on the main thread. A saved offering returns result code 3 with TYPE
 * and the tribute under "TributeBase", then closes the screen.
 */
package com.talvirio.overseas.ui.qifufo;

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

public class GongGuoActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Intent extra keys read in onCreate; TYPE is also written back into the result intent.
     */
    public static final String FO_LOCAL_ID = "foLocalId";
    public static final String POSITION = "position";
    public static final String BUDDHALOG_ID = "buddhaLogId";//祈福记录ID
    public static final String TYPE = "type";
    public static final String FO_ID = "foId";

    /**
     * Any value other than 0 takes the second branch everywhere, choosing the second description,
     * catalogue label and analytics event.
     */
    private int type = 0;//0点供果，1点供奉
    private String foLocalId;
    private int foId;
    private String buddhaLogId;
    /**
     * isRun guards the purchase and add-offering worker loops and is cleared by closeeRun;
     * GrowUpIs separately guards the grow-up worker loop.
     */
    private boolean GrowUpIs, isRun;

    /**
     * The three id arrays are parallel: index i in each names the icon, label and price views of
     * the same slot, six slots in all.
     */
    private int[] gong_guos =
            {R.id.gong_guo01, R.id.gong_guo02, R.id.gong_guo03, R.id.gong_guo04, R.id.gong_guo05, R.id.gong_guo06};
    private int[] gong_guo_names =
            {R.id.gong_guo_name01, R.id.gong_guo_name02, R.id.gong_guo_name03, R.id.gong_guo_name04, R.id.gong_guo_name05, R.id.gong_guo_name06};
    private int[] gong_guo_Prices =
            {R.id.gong_guo_price01, R.id.gong_guo_price02, R.id.gong_guo_price03, R.id.gong_guo_price04, R.id.gong_guo_price05, R.id.gong_guo_price06};

    /**
     * Filled by viewInfo from the id arrays above, so their length of six must match the id
     * arrays.
     */
    private ImageView[] icons = new ImageView[6];
    private TextView[] names = new TextView[6];
    private TextView[] credits = new TextView[6];

    private TextView gong_feng_description;
    /**
     * Catalogue rows of the current kind; setContentData puts row i into slot i, so it holds at
     * most six rows, one per slot.
     */
    private List<Tribute> mList;

    /**
     * The last selected item, read later by IsFree, saveServer and both reply parsers after the
     * asynchronous request returns.
     */
    private Tribute mTribute;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gong_guo_activity);
        this.setTitleVisibility(View.GONE);

        // A missing extra gives 0, which selects the first kind of item.
        type = this.getIntent().getIntExtra(TYPE, 0);
        foLocalId = this.getIntent().getStringExtra(FO_LOCAL_ID);
        foId = this.getIntent().getIntExtra(FO_ID, 0);
        buddhaLogId = this.getIntent().getStringExtra(BUDDHALOG_ID);

        //type=0 供果 1 供奉
        if (type == 0)
            MobclickAgent.onEvent(GongGuoActivity.this, "OpenFruit");
        else
            MobclickAgent.onEvent(GongGuoActivity.this, "OpenPastry");

        // viewInfo must run before getData, because setContentData writes into the view arrays
        // that viewInfo fills.
        viewInfo();
        getData();
        // The catalogue load is synchronous, so no progress indicator is needed at this point.
        this.setProgressVisibility(View.GONE);
    }

    private void viewInfo()
    {
        gong_feng_description = (TextView) findViewById(R.id.gong_feng_description);
        if (type == 0)
        {
            gong_feng_description.setText(getString(R.string.gongFeng_text14));
        } else
        {
            gong_feng_description.setText(getString(R.string.gongFeng_text15));
        }

        // Binds every slot's views and routes icon taps to onClick; label and price views take no
        // clicks.
        for (int i = 0; i < gong_guos.length; i++)
        {
            icons[i] = (ImageView) findViewById(gong_guos[i]);
            icons[i].setOnClickListener(this);
            names[i] = (TextView) findViewById(gong_guo_names[i]);
            credits[i] = (TextView) findViewById(gong_guo_Prices[i]);
        }
    }

    @Override
    public void onClick(View v)
    {
        // The size check ignores slots without a catalogue row; with four rows, taps on slots five
        // and six do nothing.
        for (int i = 0; i < gong_guos.length; i++)
        {
            if (v.getId() == gong_guos[i] && i < mList.size())
            {
                selectGongGuo(i);
            }
        }
    }

    /**
     * 获取数据
     */
    private void getData()
    {
        // The filter label is one of two string resources chosen by type; the same label is the
        // flag stored with local offerings.
        FoDBManage manage = new FoDBManage(this);
        mList =
                manage.queryTributeByType((type == 0 ? this.getString(R.string.gongFeng_text7) : this.getString(R.string.gongFeng_text8)));
        // The database is closed right after the query; getData runs again after a purchase to
        // refresh the owned counts.
        manage.closeDb();
        setContentData();
    }

    /**
     * 赋值
     */
    private void setContentData()
    {
        // Slots beyond the list size keep whatever the layout gives them.
        for (int i = 0; i < mList.size(); i++)
        {
            Tribute mTri = mList.get(i);
            int resource = FoUtis.getTributeIcon(mTri.getId());
            icons[i].setBackgroundResource(resource);
            if (UserUtils.isLanded(this))
            {
                // The owned count appears only for a logged-in user and only when positive, e.g. a
                // label "X" with 3 owned shows "X(3)".
                int quantity = mTri.getHasQuantity();
                if (quantity > 0)
                    names[i].setText(mTri.getLabel() + "(" + quantity + ")");
                else
                    names[i].setText(mTri.getLabel());
            } else
            {
                names[i].setText(mTri.getLabel());
            }
            // isFree 1 shows name2 plus a free suffix; otherwise name2 is followed by the credit
            // and a unit string in parentheses.
            if (mTri.getIsFree() == 1)
                credits[i].setText(mTri.getName2() + getString(R.string.gongFeng_text4));
            else
                credits[i].setText(mTri.getName2() + "(" + mTri.getCredit() + getString(R.string.month_pay_text3)
                        + ")");
        }
    }

    /**
     * Paid items (isFree 0) require a logged-in user and stop at a tip dialog otherwise; free
     * items go straight to the dialog.
     */
    private void selectGongGuo(final int position)
    {
        mTribute = mList.get(position);
        if (mTribute.getIsFree() == 0)
        {
            if (!UserUtils.isLanded(this))
            {
                WaitingDialog.showTipDialog(GongGuoActivity.this, getString(R.string.gongFeng_text5));
                return;
            }
        }
        // A dialog result of 0 continues with the offering; any other result opens
        // IntegrationActivity with a left slide transition.
        FoUtis.showGongFnDialog(GongGuoActivity.this, mTribute, new FoUtis.MyDialogInterface()
        {
            @Override
            public void determineButton(int which)
            {
                if (which == 0)
                {
                    IsFree();
                } else
                {
                    Intent gointent = new Intent(GongGuoActivity.this, IntegrationActivity.class);
                    startActivity(gointent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                }
            }
        });
    }

    /**
     * Decides the next step for mTribute: paid and owned goes to saveServer, paid and not owned to
     * buyTribute, and free to startGongGuo.
     */
    protected void IsFree()
    {
        if (mTribute.getIsFree() == 0)
        {
            if (mTribute.getHasQuantity() > 0)
            {
                // At least one is already owned, so the add-offering request is sent directly.
                saveServer();
            } else
            {
                // A successful purchase only updates the stored count and reloads the slots; the
                // user must select the item again to offer it.
                buyTribute(mTribute.getId());
            }
        } else
        {
            startGongGuo();
        }
    }

    private void buyTribute(final int tributeId)
    {
        // Without a network the user is prompted and no request is made.
        if (CheckNet.isNetworkConnected(this))
        {
            final String memberId = UserUtils.getMemberId(this);
            // The flag is raised before the thread starts so its loop runs its single pass.
            isRun = true;
            Runnable runnable = new BuyTributeRun(memberId, tributeId);
            new Thread(runnable).start();
            // Hidden again by buyTributeParseData, on every path after the reply arrives.
            this.setProgressVisibility(View.VISIBLE);
        } else
        {
            CheckNet.showOpenNetwork(this);
        }
    }

    /**
     * Runs the purchase request on a worker thread; the while loop makes one pass and then clears
     * isRun, so it sends at most one request.
     */
    class BuyTributeRun implements Runnable
    {
        private String memberId;
        private int tributeId;

        BuyTributeRun(String mMemberId, int mTributeId)
        {
            memberId = mMemberId;
            tributeId = mTributeId;
        }

        @Override
        public void run()
        {
            while (isRun)
            {
                List<NameValuePair> nvps = new ArrayList<NameValuePair>();
                nvps.add(new BasicNameValuePair("memberId", memberId));
                nvps.add(new BasicNameValuePair("tributeId", tributeId + ""));
                nvps.add(new BasicNameValuePair("source", "1"));
                nvps.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(GongGuoActivity.this)));
                nvps.add(new BasicNameValuePair("fr", SharedWebServerData.getFRName(GongGuoActivity.this)));
                nvps.add(new BasicNameValuePair("market", SharedWebServerData.getMarket(GongGuoActivity.this)));
                nvps.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(GongGuoActivity.this)));
                // Blocking network call; the reply string, possibly null, travels to the handler
                // in the bundle under "result".
                String responseStr = SharedWebServerData.GetIosWebData("BuyTributeByDevice201901", nvps);
                Message message = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("result", responseStr);
                message.setData(bundle);
                // Code 2 routes the reply to buyTributeParseData on the main thread.
                message.what = 2;
                handler.sendMessage(message);
                isRun = false;
            }
        }
    }

    /**
     * Converts the XML reply to JSON; Status 1 means success, and a missing Status defaults to 0,
     * which counts as failure.
     */
    protected void buyTributeParseData(String responseStr)
    {
        // A null reply only hides the progress indicator, with no message to the user.
        if (responseStr == null)
        {
            this.setProgressVisibility(View.GONE);
            return;
        }
        try
        {
            String xmlToJSon = SharedWebServerData.splitXMLToJSon(responseStr);
            JSONObject json = new JSONObject(xmlToJSon);

            int mType = json.optInt("Status", 0);
            // Count is the new owned quantity, written to the database on success.
            int Count = json.optInt("Count", 0);

            if (mType == 1)
            {
                // The server's practice values and credit balance are stored for the user before
                // the local count changes.
                Toast.makeText(this, getString(R.string.main_family_text9), Toast.LENGTH_LONG).show();
                int userPractice = json.optInt("UserPractice");
                String practiceLevel = json.optString("PracticeLevel");
                String practiceLevel2 = json.optString("PracticeLevel2");
                long credit = json.optLong("Credit");
                boolean IsUpgrade = json.optBoolean("IsUpgrade");
                UserUtils.setPractice(GongGuoActivity.this, userPractice, practiceLevel, practiceLevel2, credit, IsUpgrade, 1);
                FoDBManage foDBManage = new FoDBManage(GongGuoActivity.this);
                // Stores Count for the selected tribute id; getData then reloads the list so the
                // label shows the new count in parentheses.
                foDBManage.upTributeByQuantity(mTribute.getId(), Count);
                foDBManage.closeDb();
                getData();
            } else
            {
                Toast.makeText(this, getString(R.string.lamp_introduec_text1), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e)
        {
            // Conversion or parse errors are only logged; the finally block still hides the
            // progress indicator.
            e.printStackTrace();
        } finally
        {
            this.setProgressVisibility(View.GONE);
        }
    }

    /**
     * 如果登录了直接存服务器，否则记录到本地
     */
    protected void startGongGuo()
    {
        // A logged-in user's offering goes to the server; otherwise it is stored locally and the
        // screen closes at once.
        if (UserUtils.isLanded(this))
        {
            saveServer();
        } else
        {
            final String memberId = UserUtils.getMemberId(GongGuoActivity.this);
            long time = System.currentTimeMillis();
            FoDBManage foManage = new FoDBManage(GongGuoActivity.this);
            String flag = type == 0 ? this.getString(R.string.gongFeng_text7) :
                    this.getString(R.string.gongFeng_text8);
            // The server record id is empty here, while parseData stores the id returned by the
            // server.
            foManage.addGongFeng(memberId, "", foLocalId, foId, mTribute, flag, time);
            foManage.closeDb();
            // Reports the action with the tribute id as ext; it is skipped when offline and its
            // reply only reaches growUpParse.
            GrowUpAction(getString(R.string.gongfengFo_text33), mTribute.getId() + "", "");
            //通知上一个页面更新
            Intent intent = this.getIntent();
            // The launch intent is reused, so its original extras go back along with TYPE and the
            // serialized tribute.
            intent.putExtra(TYPE, type);
            Bundle bundle = new Bundle();
            bundle.putSerializable("TributeBase", mTribute);
            intent.putExtras(bundle);
            this.setResult(3, intent);
            onBackPressed();
        }
    }

    /**
     * Unlike buyTributeRun and saveServer, no prompt is shown when offline; the report is just
     * skipped.
     */
    private void GrowUpAction(String action, String ext, String ext2)
    {
        if (CheckNet.isNetworkConnected(this))
        {
            GrowUpIs = true;
            GrowUpActionRun growUpActionRun = new GrowUpActionRun(action, ext, ext2);
            (new Thread(growUpActionRun)).start();
        }
    }

    /**
     * Sends one grow-up report on a worker thread; GrowUpIs limits the loop to one pass and
     * closeeRun leaves it untouched.
     */
    class GrowUpActionRun implements Runnable
    {
        private String ext, ext2, action;

        GrowUpActionRun(String action, String ext, String ext2)
        {
            this.ext = ext;
            this.ext2 = ext2;
            this.action = action;
        }

        @Override
        public void run()
        {
            while (GrowUpIs)
            {
                String responseStr =
                        SharedWebServerData.GrowUpAction(GongGuoActivity.this, action, ext, ext2);

                Message message = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("result", responseStr);
                message.setData(bundle);
                // Code 3 routes the reply to growUpParse.
                message.what = 3;
                handler.sendMessage(message);
                GrowUpIs = false;
            }
        }
    }

    /**
     * Created in a field initializer on the main thread, so handleMessage runs there and the
     * parsers may touch views; codes 1, 2 and 3 select the add, purchase and grow-up parsers, and
     * other codes are ignored.
     */
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 1:
                    String responseStr = msg.getData().getString("result");
                    parseData(responseStr);
                    break;
                case 2:
                    String responseStr2 = msg.getData().getString("result");
                    buyTributeParseData(responseStr2);
                    break;
                case 3:
                    String responseStr3 = msg.getData().getString("result");
                    growUpParse(responseStr3);
                    break;
            }
        }
    };

    /**
     * Has no null check; any exception from converting or parsing the reply is only logged.
     */
    private void growUpParse(String responseStr)
    {
        try
        {
            String xmlToJSon = SharedWebServerData.splitXMLToJSon(responseStr);
            JSONObject json = new JSONObject(xmlToJSon);
            // Without a default, optInt gives 0 for a missing Status, so only an explicit 1
            // updates the practice values.
            int mType = json.optInt("Status");
            if (mType == 1)
            {
                int userPractice = json.optInt("UserPractice");
                String practiceLevel = json.optString("PracticeLevel");
                String practiceLevel2 = json.optString("PracticeLevel2");
                boolean levelUp = json.optBoolean("IsUpgrade");
                UserUtils.setPracticeByActivity(GongGuoActivity.this, userPractice, practiceLevel,
                        practiceLevel2, levelUp);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 保存到服务器
     */
    private void saveServer()
    {
        // Shows progress only once the request has started; parseData hides it again.
        if (CheckNet.isNetworkConnected(this))
        {
            String memberId = UserUtils.getMemberId(GongGuoActivity.this);
            addTributeByBuddha(memberId, buddhaLogId, mTribute.getId() + "");
            this.setProgressVisibility(View.VISIBLE);
        } else
        {
            CheckNet.showOpenNetwork(this);
        }
    }

    /**
     * Same single-pass pattern as BuyTributeRun, sharing isRun and posting code 1 for parseData.
     */
    class AddTributeRun implements Runnable
    {
        private String memberId;
        private String buddhaLogId;
        private String tributeId;

        AddTributeRun(String mMemberId, String mBuddhaLogId, String mTributeId)
        {
            memberId = mMemberId;
            buddhaLogId = mBuddhaLogId;
            tributeId = mTributeId;
        }

        @Override
        public void run()
        {
            while (isRun)
            {
                List<NameValuePair> nvps = new ArrayList<NameValuePair>();
                nvps.add(new BasicNameValuePair("memberId", memberId));
                nvps.add(new BasicNameValuePair("buddhaLogId", buddhaLogId));
                nvps.add(new BasicNameValuePair("tributeId", tributeId));
                nvps.add(new BasicNameValuePair("source", "1"));
                nvps.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(GongGuoActivity.this)));
                nvps.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(GongGuoActivity.this)));
                // Sends the member, the record id from the intent and the tribute id; the reply
                // may be null.
                String responseStr = SharedWebServerData.GetIosWebData("AddTributeByBuddhaByDevice", nvps);
                Message message = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("result", responseStr);
                message.setData(bundle);
                message.what = 1;
                handler.sendMessage(message);
                isRun = false;
            }
        }
    }

    /**
     * 联网保存供奉
     */
    private void addTributeByBuddha(String memberId, String buddhaLogId, String tributeId)
    {
        // Raised before the thread starts; clearing it first through closeeRun would make the
        // thread skip its request.
        isRun = true;
        AddTributeRun rn = new AddTributeRun(memberId, buddhaLogId, tributeId);
        new Thread(rn).start();
    }


    /**
     * Status 0, -1, -2 and -3 each show their own toast and keep the screen open; 1 saves the
     * offering and closes; any other value does nothing visible.
     */
    protected void parseData(String responseStr)
    {
        if (responseStr == null)
        {
            this.setProgressVisibility(View.GONE);
            return;
        }
        try
        {
            String xmlToJSon = SharedWebServerData.splitXMLToJSon(responseStr);
            // Prints the converted reply to standard output before parsing.
            System.out.println(xmlToJSon);
            JSONObject json = new JSONObject(xmlToJSon);
            int mType = json.optInt("Status");
            switch (mType)
            {
                case 0:
                    Toast.makeText(this, getString(R.string.gongfengFo_text25), Toast.LENGTH_LONG).show();
                    break;
                case -1:
                    Toast.makeText(this, getString(R.string.gongfengFo_text13), Toast.LENGTH_LONG).show();
                    break;
                case -2:
                    Toast.makeText(this, getString(R.string.gongfengFo_text14), Toast.LENGTH_LONG).show();
                    break;
                case -3:
                    Toast.makeText(this, getString(R.string.gongfengFo_text15), Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    int userPractice = json.optInt("UserPractice");
                    String practiceLevel = json.optString("PracticeLevel");
                    String practiceLevel2 = json.optString("PracticeLevel2");
                    boolean levelUp = json.optBoolean("IsUpgrade");
                    UserUtils.setPracticeByActivity(GongGuoActivity.this, userPractice, practiceLevel,
                            practiceLevel2, levelUp);
                    // The server's id for the new record is stored locally, linking this row to
                    // the server copy.
                    int id = json.optInt("Id");
                    final String memberId = UserUtils.getMemberId(GongGuoActivity.this);
                    long time = System.currentTimeMillis();
                    FoDBManage foManage = new FoDBManage(GongGuoActivity.this);
                    String flag = type == 0 ? this.getString(R.string.gongFeng_text7) :
                            this.getString(R.string.gongFeng_text8);
                    foManage.addGongFeng(memberId, id + "", foLocalId, foId, mTribute, flag, time);
                    foManage.closeDb();
                    //通知上一个页面更新
                    Intent intent = this.getIntent();
                    // Builds the same result as the local path in startGongGuo, so the previous
                    // screen handles both cases alike.
                    intent.putExtra(TYPE, type);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("TributeBase", mTribute);
                    intent.putExtras(bundle);
                    this.setResult(3, intent);
                    onBackPressed();
                    break;
                default:
                    break;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            // Runs even after onBackPressed has closed the screen, and on every path after the
            // null check.
            this.setProgressVisibility(View.GONE);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("OpenGongGuoActivity"); // 统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("OpenGongGuoActivity"); // 统计页面
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy()
    {
        // Clearing isRun only stops a worker that has not reached its loop check yet; a request
        // already running still posts its reply.
        closeeRun();
        super.onDestroy();
    }

    /**
     * Only isRun is cleared; a grow-up report in progress is not affected.
     */
    private void closeeRun()
    {
        if (isRun)
        {
            isRun = false;
        }
    }


    @Override
    public void onBackPressed()
    {
        // Stops pending request loops and plays a right-slide exit transition; onDestroy calls
        // closeeRun again.
        super.onBackPressed();
        closeeRun();
        this.overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
        this.finish();
    }
}
