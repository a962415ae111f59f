/*
 * Shows a two-column grid of wishing lamps and routes each tap to a lamp's introduction or to the
 * user's own lamp record. onCreate starts the flow: getData fetches the lamp catalogue on a pool
 * thread, and mHandler hands each reply to a parser on the UI thread. parseData fills mList. For a
 * logged-in user it then fetches the user's lamps, and parseUserLampData merges them into the same
 * beans, rewrites the local lamp database and offers to finish lamps whose status is 2. A login
 * event or a lamp-change broadcast clears mList and repeats the whole chain. onBackPressed cancels
 * pending work and closes the database before leaving.
 */
package com.talvirio.overseas.ui.qifu.wishinglamp;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.LampListAdapter;
import com.talvirio.overseas.ben.LampBean;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.CommonBroadcastReceiver;
import com.talvirio.overseas.common.Constants;
import com.talvirio.overseas.common.Device;
import com.talvirio.overseas.common.EasyTransition;
import com.talvirio.overseas.common.EasyTransitionOptions;
import com.talvirio.overseas.common.MyItemClickListener;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.db.UserLampDbManager;
import com.talvirio.overseas.ui.qifu.GonFengDao;
import com.talvirio.overseas.ui.qifufo.GongFengFo;
import com.talvirio.overseas.utils.BitmapUtil;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps one shared list of lamp beans that the network parsers fill and that the grid adapter,
 * item clicks and the dialogs read, so every reload must clear it before fetching again.
 */
public class WishingLampActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Message codes used by the background runnables to tell mHandler which parser should receive
     * the reply.
     */
    private static final int GET_LAMB = 2;
    private static final int GET_USER_LAMB = 4;
    private static final int LAMP_FINISH = 5;
    private static final int SHARE = 1;
    /**
     * Intent extra keys read in onCreate: the lamp to open automatically, whether the popup shows
     * the record entry, and whether the first-visit tip overlay may appear.
     */
    public static final String LAMP_ID = "lampId";
    public static final String IS_SHOW_RECORD = "isShowRecord";
    public static final String IS_NEED_SHOW_TIP = "isNeedShowTip";

    ImageView ivMore;
    RecyclerView recyclerView;
    /**
     * Set back to null on every dismissal made from this class, so the next press of the more
     * button builds a fresh popup.
     */
    PopupWindow popuWindow = null;

    /**
     * Each catalogue entry becomes one bean here; parseData only appends to it, so callers clear
     * it before calling getData to avoid duplicated rows.
     */
    private List<LampBean> mList = new ArrayList<LampBean>();
    LampListAdapter mAdapter = null;

    private RelativeLayout base_title_layout;

    private UserLampDbManager dbManager;

    /**
     * Comma-joined pay ids of lamps with status 2, trailing comma included. Two such lamps give
     * "p1,p2,". The finish request sends it as it stands, and a reply with Status 1 empties it.
     */
    private String mPayIds = "";
    /**
     * The first receiver listens for the lamp-change action; both are unregistered in
     * onBackPressed when they are not null.
     */
    private CommonBroadcastReceiver mReciver = null;
    private CommonBroadcastReceiver mReciver2 = null;

    /**
     * Request code for the type chooser started from the popup title; onActivityResult matches
     * results against it.
     */
    private int qifuType = 300;
    private ImageView ivGlide;
    private View view_glide;
    /**
     * When false, the popup hides its record entry.
     */
    private boolean isShowRecord = true;
    private boolean isNeedShowTips;
    /**
     * The lamp id to open once the lists have loaded; 0 means none, and it is reset to 0 after the
     * first automatic opening.
     */
    private int lampId;

    /**
     * The tip overlay shows the same placeholder image while loading, for an empty URI and on
     * failure, with memory and disk caching turned off.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.gongdeng_tantishi)
            .showImageForEmptyUri(R.mipmap.gongdeng_tantishi)
            .showImageOnFail(R.mipmap.gongdeng_tantishi).cacheInMemory(false)
            .cacheOnDisk(false).build();
    /**
     * Set in onBackPressed once the database is closed, so a late user-lamp reply skips its
     * database writes.
     */
    private boolean isCloseDb = false;

    /**
     * Created without an explicit looper on the UI thread during construction, so every parser it
     * calls runs on that thread and may touch views.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Each fetching runnable stores its raw reply under the key "result"; the message code
            // decides which parser reads it.
            int taskId = msg.what;
            String result = null;
            switch (taskId) {
                case SHARE:
                    setProgressVisibility(View.GONE);
                    break;
                case GET_LAMB:
                    result = msg.getData().getString("result");
                    parseData(result);
                    break;
                case GET_USER_LAMB:
                    result = msg.getData().getString("result");
                    parseUserLampData(result);
                    break;
                case LAMP_FINISH:
                    result = msg.getData().getString("result");
                    lampFinishParse(result);
                    break;
            }
        }
    };

    /**
     * Runs on a pool thread and posts the server's reply to finishing the lamps listed in mPayIds
     * back as LAMP_FINISH.
     */
    Runnable lampFinishRun = new Runnable() {

        @Override
        public void run() {
            String result = WebServiceData.lampFinish(
                    WishingLampActivity.this, mPayIds);
            // 发送异步消息
            Message m = mHandler.obtainMessage();
            Bundle b = new Bundle();
            b.putString("result", result);
            m.what = LAMP_FINISH;
            m.setData(b);
            mHandler.sendMessage(m);
        }
    };

    /**
     * Fetches the logged-in user's lamps off the UI thread; parseData queues it only after the
     * catalogue has been parsed, because the merge needs mList filled.
     */
    Runnable userLampListRunFromNet = new Runnable() {
        @Override
        public void run() {
            String result = WebServiceData
                    .getUserLampList(WishingLampActivity.this);
            Message m = mHandler.obtainMessage();
            Bundle b = new Bundle();
            b.putString("result", result);
            m.what = GET_USER_LAMB;
            m.setData(b);
            mHandler.sendMessage(m);
        }
    };

    /**
     * First step of every load: fetches the lamp catalogue and posts it to mHandler as GET_LAMB.
     */
    Runnable lampListRunFromNet = new Runnable() {

        @Override
        public void run() {
            // 调用web服务，获取灯的基本信息
            String result = WebServiceData.getLampList(WishingLampActivity.this);
            // 发送异步消息
            Message m = mHandler.obtainMessage();
            Bundle b = new Bundle();
            b.putString("result", result);
            m.what = GET_LAMB;
            m.setData(b);
            mHandler.sendMessage(m);
        }
    };

    /**
     * A null reply or a JSON error leaves mPayIds unchanged; only Status 1 clears it.
     */
    private void lampFinishParse(String data) {
        if (data == null) {
            return;
        }
        int status;
        try {
            JSONObject object = new JSONObject(data);
            status = object.getInt("Status");
            // Clearing here stops a later reload from offering the same pay ids again, because
            // parseUserLampData rebuilds mPayIds from the fresh statuses.
            if (status == 1) {
                mPayIds = "";
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Merges the user's lamp records into the catalogue beans by LampId, copying the record fields
     * into the matching bean. It rewrites the local lamp table, picks the screen to open for
     * lampId and gathers the lamps with status 2 for the time-up dialog. A null reply only hides
     * the progress indicator. A JSON error, such as a missing share key, leaves the list
     * unrefreshed and ivMore still not clickable.
     */
    private void parseUserLampData(String data) {
        if (data == null) {
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            // The table is wiped before the merge loop re-adds each matched record, so it holds
            // only the records from this reply.
            if (!isCloseDb)
                dbManager.clear();
            JSONObject object = new JSONObject(data);
            JSONArray array = object.getJSONArray("List");
            // The share URL, title and description are stored in preferences under the keys shown,
            // for reading elsewhere.
            String shareUrl = object.getString("AppLampOrderShareUrl");
            String AppLampOrderShareTitle = object.getString("AppLampOrderShareTitle");
            String AppLampOrderShareDescn = object.getString("AppLampOrderShareDescn");
            SharedPreferencesUtil.putString(this,"appLampOrderShareUrl",shareUrl);
            SharedPreferencesUtil.putString(this,"AppLampOrderShareTitle",AppLampOrderShareTitle);
            SharedPreferencesUtil.putString(this,"AppLampOrderShareDescn",AppLampOrderShareDescn);
            // Remains -1 when no catalogue lamp has the requested id; it is passed on as the
            // position extra.
            int completelamp_id = -1;
            int myLampId;
            int status;
            boolean isValite = false;
            LampBean itemp = null;

            StringBuffer lampNames = new StringBuffer();
            StringBuffer payIds = new StringBuffer();
            // The nested loop compares every catalogue bean with every user record. With 8 lamps
            // and 3 records it makes 24 comparisons, and a bean with no record keeps the Status of
            // -1 set in parseData.
            for (int i = 0; i < mList.size(); i++) {
                LampBean lampBean = mList.get(i);
                // Finds the requested lamp in the catalogue even when the user owns no record of
                // it; that case later opens the introduction screen.
                if (lampBean.Id == this.lampId) {
                    completelamp_id = i;
                    itemp = lampBean;
                }
                // If two records share a LampId, the bean ends with the fields of the later one,
                // while the database gets one write per matching record.
                for (int j = 0; j < array.length(); j++) {
                    JSONObject object1 = array.getJSONObject(j);
                    myLampId = object1.getInt("LampId");
                    status = object1.getInt("Status");
                    String payId = object1.getString("Id");
                    String LampName = object1.getString("LampName");
                    if (lampBean.Id == myLampId) {
                        lampBean.LampName = LampName;
                        lampBean.StartTime = object1.getString("StartTime");
                        lampBean.EndTime = object1.getString("EndTime");
                        lampBean.Wish = object1.getString("Wish");
                        lampBean.WishUserName = object1.getString("WishUserName");
                        lampBean.WishForUser = object1.getString("WishForUser");
                        lampBean.WishUserSex = object1.getString("WishUserSex");
                        lampBean.Status = object1.getInt("Status");
                        lampBean.payId = payId;
                        // The database row is tied to the current member id from UserUtils.
                        if (!isCloseDb)
                            dbManager.addUserLampRecord(lampBean, UserUtils.getMemberId(this));
                        // isValite becomes true only when the user owns a record of the requested
                        // lamp, which selects the result screen over the introduction.
                        if (myLampId == this.lampId) {
                            itemp = lampBean;
                            isValite = true;
                        }
                    }
                }

                // Runs after the merge, so it sees the status taken from the user's record. Lamps
                // A and B with status 2 give lampNames "A,B," and payIds built the same way.
                if (lampBean.Status == 2) {
                    lampNames.append(lampBean.LampName);
                    lampNames.append(",");
                    payIds.append(lampBean.payId).append(",");
                }

            }
            // Requested id 3 at list index 2 with a user record opens the result screen with
            // position 2; without a record it opens the introduction with position 2; with lampId
            // 0 and no lamp of id 0 nothing opens.
            if (isValite) {
                if (itemp != null) {
                    Intent intent = new Intent(this, WishingLampResultActivity.class);
                    intent.putExtra("isCompleteWishingLamp", true);
                    intent.putExtra("position", completelamp_id);
                    intent.putExtra("lampBean", itemp);
                    intent.putExtra("isComeWithAnimate", false);
                    intent.putExtra("send_Lamp", false);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                    Log.e("gdga", "1111");
                }
            } else {
                if (itemp != null) {
                    Intent intent = new Intent(this, LampIntroduceActivity.class);
                    intent.putExtra("lamp", itemp);
                    intent.putExtra("position", completelamp_id);
                    intent.putExtra("isShowAnimation", false);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                }
            }

            // The lamp passed as LAMP_ID opens only on the first load, not on later reloads.
            lampId = 0;
            // Keeps the trailing comma; lampFinishRun sends this string unchanged.
            mPayIds = payIds.toString();
            String payIdsName = "";
            // Drops the trailing comma, so "A,B," becomes "A,B". An empty builder leaves the name
            // string empty, and the dialog then falls back to its default text.
            if (lampNames.length() > 1)
                payIdsName = lampNames.substring(0, lampNames.length() - 1);
            // The dialog appears only when at least one lamp had status 2, so that its confirm
            // button has ids to send.
            if (mPayIds != null && !"".equals(mPayIds)) {
                showTimeUpDialog(payIdsName);
            }
            mAdapter.notifyDataSetChanged();
            // Caches as many item views as there are lamps, so scrolling the grid back does not
            // rebind rows.
            recyclerView.setItemViewCacheSize(mList.size());
            ivMore.setClickable(true);
            setProgressVisibility(View.GONE);
        } catch (JSONException e) {
        }

    }

    /**
     * Modal dialog listing the lamps whose time is up; confirming starts lampFinishRun when the
     * network is up, and the outcome only changes mPayIds.
     */
    public void showTimeUpDialog(String lampNames) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        // A transparent background and zero padding let the inflated layout span the full device
        // width set below.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dialog width equals the device width, with the area behind dimmed to 0.4.
        lp.width = Device.getWidth(this);
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.4f;
        window.setAttributes(lp);
        View dialogView = View.inflate(this, R.layout.dialog_lamps_timeup, null);
        TextView tv_message = (TextView) ViewUtls.find(dialogView, R.id.message);
        // Null or empty names fall back to a default string, so the red span below never has zero
        // length.
        if (lampNames == null || "".equals(lampNames)) {
            lampNames = getString(R.string.wishing_lamp_text4);
        }
        String msg = getString(R.string.wishing_lamp_text5);
        // Every occurrence of the literal "name" in the template is replaced by the joined lamp
        // names.
        msg = msg.replace("name", lampNames);
        tv_message.setText(msg);
        SpannableStringBuilder span = new SpannableStringBuilder(tv_message.getText().toString());
        // Colours the text from character 3 for the length of the names, which covers them only
        // when the template's placeholder starts at index 3. With "A,B" it colours characters 3 to
        // 5.
        span.setSpan(new ForegroundColorSpan(Color.RED), 3, 3 + lampNames.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_message.setText(span);
        // Dismissing first closes the dialog whether or not a network is present; without one
        // nothing is sent, and the ids come back on the next reload.
        ViewUtls.find(dialogView, R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (CheckNet.isNetworkConnected(WishingLampActivity.this)) {
                    ThreadPoolManager.getsInstance().execute(lampFinishRun);
                }
            }
        });
        dialog.setContentView(dialogView);
        // The dialog ignores outside touches and the back key, so the confirm button is its only
        // exit.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Turns the catalogue reply into beans appended to mList and decides what happens next. A
     * logged-in user with a network triggers the user-lamp fetch, which refreshes the grid later.
     * Otherwise the grid refreshes at once and the requested lamp's introduction opens.
     */
    private void parseData(String data) {
        if (data == null) {
            return;
        }
        System.out.print(data);
        JSONArray array;
        try {
            // Records the time of the last successful catalogue fetch in preferences before
            // parsing.
            SharedPreferencesUtil.putLong(this, "getLampListTimeV364", System.currentTimeMillis());
            JSONObject object = new JSONObject(data);
            array = object.getJSONArray("List");
            int completelamp_id = -1;
            LampBean itemp = null;
            // Id, LampName and Descn are required, so a missing one aborts the loop through the
            // JSON catch; Title, Introduce and ApplyTo fall back to empty strings.
            for (int i = 0; i < array.length(); i++) {
                LampBean temp = new LampBean();
                JSONObject object1 = array.getJSONObject(i);
                temp.Id = object1.getInt("Id");
                temp.LampName = object1.getString("LampName");
                temp.Descn = object1.getString("Descn");
                temp.Title = object1.optString("Title");
                temp.Introduce = object1.optString("Introduce");
                temp.ApplyTo = object1.optString("ApplyTo");
                // -1 marks a lamp the user does not own; the item click sends such lamps to the
                // introduction screen.
                temp.Status = -1;
                mList.add(temp);
                if (lampId == temp.Id) {
                    completelamp_id = i;
                    itemp = temp;
                }
            }
            // This second network check runs after the reply arrived, so a lost connection leaves
            // the grid unrefreshed and shows only a toast.
            if (CheckNet.isNetworkConnected(this)) {
                if (UserUtils.isLanded(this)) {
                    ThreadPoolManager.getsInstance().execute(userLampListRunFromNet);
                } else {
                    // Logged-out path: no user statuses exist, so every lamp keeps -1 and the grid
                    // can refresh right away.
                    mAdapter.notifyDataSetChanged();
                    recyclerView.setItemViewCacheSize(mList.size());
                    ivMore.setClickable(true);
                    setProgressVisibility(View.GONE);
                    if (itemp != null) {
                        Intent intent = new Intent(this, LampIntroduceActivity.class);
                        intent.putExtra("lamp", itemp);
                        intent.putExtra("position", completelamp_id);
                        intent.putExtra("isShowAnimation", false);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                        // Reset here so a later reload, after login for example, does not reopen
                        // the same lamp.
                        lampId = 0;
                    }
                }
            } else {
                ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
            }
        } catch (JSONException e) {
            setProgressVisibility(View.GONE);
            ivMore.setClickable(true);
        }
    }

    /**
     * Extras must be read before initView, which uses isNeedShowTips, and before getData, whose
     * parsers use lampId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishing_lamp);
        MobclickAgent.onEvent(this, "OpenXyd");
        dbManager = new UserLampDbManager(this);
        // Without extras the popup shows the record entry, no tip overlay appears and lampId 0
        // opens no lamp automatically.
        isShowRecord = getIntent().getBooleanExtra(IS_SHOW_RECORD, true);
        isNeedShowTips = getIntent().getBooleanExtra(IS_NEED_SHOW_TIP, false);
        lampId = getIntent().getIntExtra(LAMP_ID, 0);
        // Registers the lamp-change receiver and this object on the event bus, so outside changes
        // trigger a full reload.
        LocalBroastRecever();
        EventBus.getDefault().register(this);
        initView();
        getData();
    }

    /**
     * Receives plain string events from the bus; only the login-success action reacts.
     */
    @Subscribe
    public void onEvent(String action) {
        if ("com.talvirio.overseas.app.login.success.broast".equals(action)) {
            // After login the whole chain reruns, so parseData now also fetches the user's lamps;
            // clearing first stops the catalogue from being appended twice.
            if (mList.size() > 0) {
                mList.clear();
            }
            mAdapter.notifyDataSetChanged();
            getData();
        }
    }

    @Override
    public int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.brown_4A1911);
    }

    /**
     * Creates the receiver once and registers it; on the lamp-change action it clears mList,
     * refreshes the empty grid and reloads everything.
     */
    private void LocalBroastRecever() {
        if (mReciver == null) {
            mReciver = new CommonBroadcastReceiver(this,
                    "lamp.change.broast",
                    new CommonBroadcastReceiver.BdReceiveCallback() {
                        @Override
                        public void handleBdCallback(Intent intent) {
                            if (mList.size() > 0) {
                                mList.clear();
                            }
                            mAdapter.notifyDataSetChanged();
                            getData();
                        }
                    });
        }
        mReciver.registBdReceive();

    }

    /**
     * Start of each load; without a network only a toast is shown and the list stays as it is.
     */
    private void getData() {
        if (CheckNet.isNetworkConnected(this)) {
            ThreadPoolManager.getsInstance().execute(lampListRunFromNet);
        } else {
            ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
        }
    }

    /**
     * Binds the views, applies the title background, shows the tip overlay if allowed and wires
     * the grid with its scroll and item listeners.
     */
    private void initView() {
        View hidden_view = ViewUtls.find(this, R.id.base_title_layout01);
        hidden_view.setVisibility(View.GONE);
        base_title_layout = (RelativeLayout) ViewUtls.find(this, R.id.base_title_layout);
        // The title background is decoded from a resource by BitmapUtil, and onBackPressed sets it
        // back to null.
        Bitmap bitmap = BitmapUtil.CreateBitamp(getResources(), R.mipmap.gd_topbg, 2);
        base_title_layout.setBackground(BitmapUtil.getDrawableFromBitmap(bitmap));
        ivMore = (ImageView) ViewUtls.find(this, R.id.iv_more);
        ivMore.setOnClickListener(this);
        // The more button stays disabled until a parser finishes or fails, so the popup cannot
        // open during the first load.
        ivMore.setClickable(false);
        ViewUtls.find(this, R.id.iv_back).setOnClickListener(this);
        view_glide = ViewUtls.find(this, R.id.view_glide);
        ivGlide = (ImageView) ViewUtls.find(this, R.id.iv_glide);

        // The overlay needs the caller's permission and fewer than three earlier dismissals; each
        // tap on it raises the stored count by one.
        if (isNeedShowTips) {
            boolean key = SharedPreferencesUtil.getBoolean(this, "isFirstEnterQifu", true);
            int br = SharedPreferencesUtil.getInt(this, "enterQifuTime");
            // With an absent count taken as below three, the overlay shows for counts 0, 1 and 2
            // and stops after the third tap.
            if (br < 3) {
                ImageLoader.getInstance().displayImage("drawable://353239467", ivGlide, options);
                SharedPreferencesUtil.putInt(this, "qifuType", 0);
                ivGlide.setVisibility(View.VISIBLE);
                view_glide.setVisibility(View.VISIBLE);
            }
        }

        // The listener is set even when the overlay stays hidden; onClick handles it under
        // iv_glide.
        ivGlide.setOnClickListener(this);

        recyclerView = (RecyclerView) ViewUtls.find(this, R.id.recyclerview);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new LampListAdapter(this, mList);
        recyclerView.setAdapter(mAdapter);

        // Pauses the image loader during scrolling and resumes it when the grid comes to rest.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    ImageLoader.getInstance().resume();
                else
                    ImageLoader.getInstance().pause();
            }
        });

        // Routes a tapped lamp by its merged status, with a shared-element transition from the
        // lamp image; a logged-out user is sent to the login chooser.
        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, int type) {
                LampBean lampBean = mList.get(postion);
                // The analytics tag array is indexed by lamp id minus one, so lamp id 1 uses index
                // 0.
                MobclickAgent.onEvent(WishingLampActivity.this, Constants.lamp_tag[lampBean.Id - 1] + "Click");
                if (UserUtils.isLanded(WishingLampActivity.this)) {
                    // Status 0 or 1 opens the user's result screen; -1 (not owned), 2 and any
                    // other value open the introduction.
                    if (lampBean.Status == 0 || lampBean.Status == 1) {
                        Log.e("asdsad", "postion" + postion + "");
                        Intent intent = new Intent(WishingLampActivity.this, WishingLampResultActivity.class);
                        intent.putExtra("isCompleteWishingLamp", true);
                        intent.putExtra("position", postion);
                        intent.putExtra("lampBean", mList.get(postion));
                        EasyTransition.startActivity(intent, EasyTransitionOptions.makeTransitionOptions(WishingLampActivity.this, view.findViewById(R.id.iv_lamp)));
                    } else {
                        // The introduction screen receives the bean and its grid position.
                        Intent intent = new Intent(WishingLampActivity.this, LampIntroduceActivity.class);
                        intent.putExtra("lamp", lampBean);
                        intent.putExtra("position", postion);
                        EasyTransition.startActivity(intent, EasyTransitionOptions.makeTransitionOptions(WishingLampActivity.this, view.findViewById(R.id.iv_lamp)));
                    }
                } else {
                    // Not logged in; a successful login later posts the event that reloads the
                    // list with user statuses.
                    UserUtils.startChooseLanding(WishingLampActivity.this);
                }
            }
        });

    }

    /**
     * Dispatches the back, more and tip-overlay clicks registered in initView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_more:
                MobclickAgent.onEvent(this, "lamp_Huajian");
                if (popuWindow != null && popuWindow.isShowing()) {
                    popuWindow.dismiss();
                    popuWindow = null;
                } else {
                    showPopupWindow();
                }
                break;
            // Hides the overlay and its backdrop, then stores the raised tap count that initView
            // compares with three.
            case R.id.iv_glide:
                ivGlide.setVisibility(View.GONE);
                view_glide.setVisibility(View.GONE);
                SharedPreferencesUtil.putBoolean(this, "isFirstEnterQifu", false);
                int enterTimes = SharedPreferencesUtil.getInt(this, "enterQifuTime");
                SharedPreferencesUtil.putInt(this, "enterQifuTime", ++enterTimes);
                break;
        }
    }

    /**
     * Builds the more menu anew from a fresh layout each time and anchors it below the more
     * button. Its title opens the type chooser for a result, its second entry the user's lamp
     * records and its third the lighting introduction.
     */
    private void showPopupWindow() {
        View popuView = LayoutInflater.from(this).inflate(
                R.layout.qifu_popupwindow, null);
        TextView tv_gen = (TextView) popuView
                .findViewById(R.id.qiuf_popu_but01);
        TextView tv_rec = (TextView) popuView
                .findViewById(R.id.qiuf_popu_but02);
        TextView tv_shareUrl = (TextView) popuView
                .findViewById(R.id.qiuf_popu_but03);
        TextView tv_mainTitle = (TextView) popuView.findViewById(R.id.tv_wishing_lamp);
        tv_mainTitle.setText(getString(R.string.wishing_lamp_text1));
        tv_gen.setText(getString(R.string.wishing_lamp_text2));
        tv_rec.setText(getString(R.string.wishing_lamp_text3));
        tv_shareUrl.setText(getString(R.string.share));
        // The share entry is always hidden, so its listener is never reached through the menu.
        tv_shareUrl.setVisibility(View.GONE);
        if (isShowRecord) {
            tv_gen.setVisibility(View.VISIBLE);
        } else {
            tv_gen.setVisibility(View.GONE);
        }
        // Only a null field creates a new window; the click paths in this class all null it after
        // dismissing.
        if (popuWindow == null) {
            popuWindow = new PopupWindow(popuView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
        }
        // Records type 1 in preferences, then starts the chooser with request code qifuType, so
        // onActivityResult can act on its 301 or 303 result.
        tv_mainTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(WishingLampActivity.this, "Wish_choose");
                SharedPreferencesUtil.putInt(WishingLampActivity.this, "qifuType", 1);
                popuWindow.dismiss();
                popuWindow = null;
                Intent intent = new Intent();
                intent.setClass(WishingLampActivity.this,
                        ChooseQifuTypeActivity.class);
                // Starting the chooser for a result lets onActivityResult handle the type the user
                // picks.
                startActivityForResult(intent, qifuType);

                overridePendingTransition(R.anim.push_left_in,
                        R.anim.day_push_left_out);
            }
        });
        tv_gen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(WishingLampActivity.this, "Xyd_record");
                // Viewing records needs a login; otherwise the login chooser opens and the popup
                // stays visible.
                if (UserUtils.isLanded(WishingLampActivity.this)) {
                    Intent intent = new Intent();
                    intent.setClass(WishingLampActivity.this,
                            WishingLampRecordActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.day_push_left_out);
                    popuWindow.dismiss();
                    popuWindow = null;
                } else {
                    UserUtils.startChooseLanding(WishingLampActivity.this);
                }
            }
        });
        tv_rec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(WishingLampActivity.this, "Xyd_intro");
                Intent intent = new Intent();
                intent.setClass(WishingLampActivity.this,
                        LightingLampIntroActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.day_push_left_out);
                popuWindow.dismiss();
                popuWindow = null;
            }
        });
        tv_shareUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popuWindow.dismiss();
                popuWindow = null;
                sendShare();
            }
        });
        // Outside touches dismiss the window without nulling the field, and focus is off so the
        // activity keeps receiving key events.
        popuWindow.setOutsideTouchable(true);
        ColorDrawable cd = new ColorDrawable(0xFF000000);
        popuWindow.setBackgroundDrawable(cd);
        popuWindow.setFocusable(false);
        popuWindow.showAsDropDown(ivMore, 0, 0);
    }

    private void sendShare() {
    }

    /**
     * The first back press only closes an open popup; the next one tears down the load tasks,
     * handler messages, receivers and database before leaving.
     */
    @Override
    public void onBackPressed() {
        if (popuWindow != null && popuWindow.isShowing()) {
            popuWindow.dismiss();
            popuWindow = null;
        } else {
            // Cancels queued catalogue and finish tasks, and removes pending messages, so no
            // parser runs after the database is closed.
            ThreadPoolManager.getsInstance().cancel(lampListRunFromNet);
            ThreadPoolManager.getsInstance().cancel(lampFinishRun);
            // Removing every message and callback also drops replies already posted but not yet
            // handled.
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }

            if (mReciver != null) {
                mReciver.unRegisBdReceiver();
            }

            if (mReciver2 != null) {
                mReciver2.unRegisBdReceiver();
            }
            // Set before closing so parseUserLampData skips dbManager calls if a user-lamp reply
            // still arrives.
            isCloseDb = true;
            if (dbManager != null)
                dbManager.closeDb();
            // Detaches the decoded title bitmap from the layout before the activity closes.
            base_title_layout.setBackground(null);
            super.onBackPressed();
        }

    }

    /**
     * Unregisters from the event bus so login events stop reaching this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        System.gc();
    }

    /**
     * Handles the chooser started from the popup title: result 301 opens GonFengDao, 303 opens
     * GongFengFo, and each then closes this screen through onBackPressed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than 301 or 303, is ignored.
        if (requestCode == qifuType) {
            switch (resultCode) {
                case 301:
                    Intent intent = new Intent(this, GonFengDao.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.day_push_left_out);
                    onBackPressed();
                    break;
                case 303:
                    intent = new Intent(this, GongFengFo.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.day_push_left_out);
                    onBackPressed();
                    break;
            }
        }
    }

    /**
     * Ends the analytics page timing started in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("许愿灯-首页");
        MobclickAgent.onPause(this);
    }

    /**
     * Starts the analytics page timing for this screen each time it returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("许愿灯-首页");
        MobclickAgent.onResume(this);
    }
}
