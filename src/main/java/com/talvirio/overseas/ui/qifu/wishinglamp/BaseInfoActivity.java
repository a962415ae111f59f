/*
 * Collects the details for lighting a wishing lamp (the wisher's name, sex, who it is for, chosen
 * wish tags and free text), asks for confirmation, then sends them to the server on a background
 * thread. The server reply goes back to the UI thread through mHandler and is handled in
 * parseData, which copies the returned wish fields into lampBean and sends a local
 * "lamp.change.broast" broadcast on success. Then, depending on the isGoBackResult extra, it
 * either opens WishingLampResultActivity or returns lampBean to the caller with INTENT_RESULT.
 * Leaving with back also sends the broadcast, and may also open the result page, marked as not
 * completed.
 */
package com.talvirio.overseas.ui.qifu.wishinglamp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.LampBean;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.CommonBroadcastReceiver;
import com.talvirio.overseas.common.SelfDialog;
import com.talvirio.overseas.utils.ToastUtil;
import com.talvirio.overseas.utils.UnitConverterUtils;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.ThreadPoolManager;
import com.talvirio.overseas.webserver.WebServiceData;
import com.talvirio.overseas.widgets.AutoFlowLayout;
import com.talvirio.overseas.widgets.TextViewEdittext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @description 祈福基本信息页
 */
public class BaseInfoActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, TextWatcher, View.OnClickListener {

    private RadioButton maleBtn, famaleBtn;

    private RadioGroup radioGroup;
    private EditText etHope;
    private TextViewEdittext tvName, tvGongdeng;
    private TextView tvDianDeng, tvNumSum;
    private String[] mData = null;
    /**
     * LAMP_LIGHT is used both as the handler message code and as the lit value written into
     * lampBean.Status; INTENT_RESULT is the result code returned when isGoBackResult is false.
     */
    public static final int LAMP_LIGHT = 1, INTENT_RESULT = 111;
    /**
     * These hold the same key strings that getIntentData and parseData spell out as literals, so
     * callers can use them to build the launching intent.
     */
    public static final String LAMP_BEAN = "lampBean", POSITION = "position", IS_GO_BACK_RESULT = "isGoBackResult";
    private List<String> mSelectedData = new ArrayList<>();

    private SelfDialog selfDialog = null;
    private SharedPreferences mShare;
    private boolean isGoBackResult = true;// 是否需要直接回到 上一页面
    private LampBean lampBean;
    /**
     * Stays -1 when the launcher gives no position; it is only passed on unchanged to the result
     * page.
     */
    private int mPosition = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_info);
        mLayoutInflater = LayoutInflater.from(this);
        mData = getResources().getStringArray(R.array.lamp_hope);
        this.setTitleText(getString(R.string.Make_a_wish));
        sex = getString(R.string.male1);
        // The "ShareLoginTag" preferences supply the prefilled name ("Name") and the stored
        // profile string ("Userstring") read in initView.
        mShare = this.getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
        getIntentData();
        // 给页面友盟统计添加点
        MobclickAgent.onEvent(this, "OpenXuyuan");
        initView();
    }

    private void getIntentData() {
        // Defaults to true, so a caller that sets no extras gets the result-page flow rather than
        // setResult.
        isGoBackResult = getIntent().getBooleanExtra("isGoBackResult", true);
        lampBean = (LampBean) getIntent().getSerializableExtra("lampBean");
        mPosition = getIntent().getIntExtra("position", -1);
    }

    private void initView() {
        ViewUtls.find(this, R.id.activity_return01).setOnClickListener(this);
        ViewUtls.find(this, R.id.iv_back).setOnClickListener(this);
        ViewUtls.find(this, R.id.tv_xuyuan).setOnClickListener(this);
        ViewUtls.find(this, R.id.activity_share).setVisibility(View.GONE);
        ViewUtls.find(this, R.id.activity_edit01).setVisibility(View.GONE);
        ViewUtls.find(this, R.id.base_title_layout01).setVisibility(View.GONE);
        tvDianDeng = ViewUtls.find(this, R.id.activity_text);
        tvDianDeng.setText("许愿");
        tvDianDeng.setTextColor(Color.WHITE);
        tvDianDeng.setTextSize(UnitConverterUtils.sp2px(this, 6));
        tvDianDeng.setOnClickListener(this);
        tvName = ViewUtls.find(this, R.id.tv_name);
        tvName.setRightText(mShare.getString("Name", ""));
        maleBtn = ViewUtls.find(this, R.id.radioMale);
        famaleBtn = ViewUtls.find(this, R.id.radioFemale);
        // The profile string is split on "|" and field index 1 is taken as the sex, so it must
        // hold at least two fields; a null or blank string keeps the default male value set in
        // onCreate.
        String info = mShare.getString("Userstring", null);
        if (info != null && !info.trim().equals("")) {
            String[] strInfo = info.split("\\|");
            sex = strInfo[1];
            if (sex.equals(getString(R.string.male1))) {
                maleBtn.setChecked(true);
                famaleBtn.setChecked(false);
            } else {
                maleBtn.setChecked(false);
                famaleBtn.setChecked(true);
            }
        }
        tvGongdeng = ViewUtls.find(this, R.id.tv_gongdeng);
        radioGroup = ViewUtls.find(this, R.id.radioGroup);
        tvNumSum = ViewUtls.find(this, R.id.tv_num_sum);
        etHope = ViewUtls.find(this, R.id.et_hope);
        autoFlowLayout = ViewUtls.find(this, R.id.afl_cotent);
        initAutoFlowLayout();
        // The listener is attached only after the prefill above, so the stored sex string is kept
        // as read and not replaced by onCheckedChanged.
        radioGroup.setOnCheckedChangeListener(this);
        etHope.addTextChangedListener(this);
        setProgressVisibility(View.GONE);
    }

    private AutoFlowLayout autoFlowLayout;
    private LayoutInflater mLayoutInflater = null;

    /**
     * Inflates one sub_item per entry of R.array.lamp_hope; each tag view keeps its own text as
     * its tag, and clicking it adds that text to mSelectedData or removes it, with the selected
     * state changed to match.
     */
    private void initAutoFlowLayout() {
        for (int i = 0; i < mData.length; i++) {
            final View view = mLayoutInflater.inflate(R.layout.sub_item, null);
            final TextView tvAttrTag = (TextView) view.findViewById(R.id.tv_attr_tag);
            tvAttrTag.setTag(mData[i]);
            tvAttrTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectedData == null) {
                        mSelectedData = new ArrayList<String>();
                    }
                    // Selection is tracked by string value, so two tags with the same text would
                    // share one entry in the list.
                    if (mSelectedData.contains(tvAttrTag.getTag())) {
                        mSelectedData.remove(tvAttrTag.getTag());
                        tvAttrTag.setSelected(false);
                    } else {
                        mSelectedData.add((String) tvAttrTag.getTag());
                        tvAttrTag.setSelected(true);
                    }
                }
            });
            tvAttrTag.setText(mData[i]);
            autoFlowLayout.addView(view);
        }
        // Tags wrap onto at most three left-aligned lines, and several can be checked at once.
        autoFlowLayout.setLineCenter(false);
        autoFlowLayout.setSingleLine(false);
        autoFlowLayout.setMaxLines(3);
        autoFlowLayout.setMultiChecked(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_return01:
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.activity_text:
            case R.id.tv_xuyuan:
                // The name is checked first. Then at least one tag or some free text is required.
                // Only when both checks pass does the confirmation dialog appear, which also
                // guarantees that lampLightRunnable gets non-empty wish input.
                if (TextUtils.isEmpty(tvName.getRightText().getText().toString())) {
                    ToastUtil.showShortToast(getString(R.string.input_your_name));
                    return;
                }
                if ((mSelectedData != null && mSelectedData.size() != 0) || !TextUtils.isEmpty(etHope.getText().toString())) {
                    showTipsDialog();
                } else {
                    ToastUtil.showShortToast(getString(R.string.baseinfo_text2));
                }
                break;
        }
    }

    private void showTipsDialog() {
        // The dialog is built once and reused; onBackPressed sets it back to null so the next
        // request builds a new one.
        if (selfDialog == null) {
            selfDialog = new SelfDialog(BaseInfoActivity.this);
            selfDialog.setTitle(getString(R.string.prompt));
            selfDialog.setMessage(getString(R.string.baseinfo_text3));
            selfDialog.setYesOnclickListener(getString(R.string.Ensure), new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    selfDialog.dismiss();
                    // The request is queued only when a network is connected, and the progress
                    // indicator stays visible until parseData hides it.
                    if (CheckNet.isNetworkConnected(BaseInfoActivity.this)) {
                        ThreadPoolManager.getsInstance().execute(lampLightRunnable);// 点灯
                        setProgressVisibility(View.VISIBLE);
                    } else {
                        ToastUtil.showShortToast(getString(R.string.Network_Unavailable1));
                    }
                }
            });
            selfDialog.setNoOnclickListener(getString(R.string.dialog_text2), new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    selfDialog.dismiss();
                }
            });
        }
        selfDialog.show();
    }

    /**
     * Runs on a ThreadPoolManager thread. It reads the form, makes the blocking WebServiceData
     * call, and posts the raw reply string under the "result" key with what = LAMP_LIGHT.
     */
    Runnable lampLightRunnable = new Runnable() {
        @Override
        public void run() {
            String name = tvName.getRightText().getText().toString();
            String forName = tvGongdeng.getRightText().getText().toString();
            String hope;
            StringBuffer sb = new StringBuffer();
            if (mSelectedData != null && mSelectedData.size() > 0) {
                for (String item : mSelectedData) {
                    sb.append(item);
                    sb.append("，");
                }
            }
            // With tags ["A","B"] and no free text, sb is "A，B，" and dropping the last character
            // gives "A，B"; with free text "C" it becomes "A，B，C". With no tags, hope is just the
            // free text. This relies on onClick having required at least one of the two, because
            // an empty sb with no text would fail at substring.
            if (TextUtils.isEmpty(etHope.getText().toString())) {
                hope = sb.substring(0, sb.length() - 1);
            } else {
                hope = sb.append(etHope.getText().toString()).toString();
            }
            // lampBean comes from the launching intent, and its payId names the lamp being lit.
            String result = WebServiceData.getLampLighting(BaseInfoActivity.this, lampBean.payId, hope, name, forName, sex);
            Message msg = mHandler.obtainMessage();
            Bundle data = new Bundle();
            data.putString("result", result);
            msg.what = LAMP_LIGHT;
            msg.setData(data);
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Created while the activity is constructed on the main thread, so handleMessage and parseData
     * run on the UI thread and can update views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LAMP_LIGHT:
                    String lampResult = msg.getData().getString("result");
                    parseData(lampResult);
                    break;
            }
        }
    };

    private String sex;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The sex is chosen by comparing the checked button's label with R.string.male1; any other
        // label counts as Female1.
        RadioButton rb = (RadioButton) radioGroup.findViewById(checkedId);
        if (rb.getText().equals(getString(R.string.male1))) {
            sex = getString(R.string.male1);
        } else {
            sex = getString(R.string.Female1);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the current length against a limit of 100, for example "5/100字" after typing five
        // characters.
        tvNumSum.setText(etHope.getText().toString().length() + "/100字");
    }

    /**
     * A null or blank reply, a reply that is not JSON, or one missing any of the four wish keys
     * (getString throws) shows the failure toast and hides progress. Otherwise the action is
     * chosen by Status.
     */
    private void parseData(String data) {
        if (data == null || data.trim().equals("")) {
            ToastUtil.showShortToast(getString(R.string.baseinfo_text1));
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            JSONObject json = new JSONObject(data);
            // optInt gives 0 when "Status" is absent, so a reply without it takes the failure
            // branch.
            int status = json.optInt("Status");
            // The wish fields and the lit status are written into lampBean before Status is
            // checked, so they are overwritten even when Status is 0.
            lampBean.WishUserSex = json.getString("WishUserSex");
            lampBean.Wish = json.getString("Wish");
            lampBean.WishUserName = json.getString("WishUserName");
            lampBean.WishForUser = json.getString("WishForUser");
            lampBean.Status = LAMP_LIGHT;// 点亮状态
            // Status values other than 0 and 1 show no message and only hide the progress
            // indicator after the switch.
            switch (status) {
                case 0:// 点灯失败
                    ToastUtil.showShortToast(getString(R.string.baseinfo_text1));
                    break;
                case 1:// 点灯成功
                    Intent broadIntent = new Intent();
                    broadIntent.setAction("lamp.change.broast");
                    // The broadcast goes out before either navigation branch, so listeners hear of
                    // the change whether the result page is opened or a result is returned.
                    CommonBroadcastReceiver.sendLocalBroadcast(this, broadIntent);
                    if (isGoBackResult) {
                        Intent intent = new Intent(this, WishingLampResultActivity.class);
                        intent.putExtra("isCompleteWishingLamp", true);
                        intent.putExtra("lampBean", lampBean);
                        intent.putExtra("position", mPosition);
                        intent.putExtra("isComeWithAnimate", false);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                        finish();
                    } else {
                        // With isGoBackResult false the updated lampBean is handed back to the
                        // caller through setResult instead of opening a new page.
                        Intent intent = new Intent();
                        intent.putExtra("lampBean", lampBean);
                        setResult(INTENT_RESULT, intent);
                        finish();
                    }
                    break;
            }
            setProgressVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            setProgressVisibility(View.GONE);
            ToastUtil.showShortToast(getString(R.string.baseinfo_text1));
        }
    }

    @Override
    public void onBackPressed() {
        // A press while the dialog is showing only closes it; the next press leaves the page.
        if (selfDialog != null && selfDialog.isShowing()) {
            selfDialog.dismiss();
        } else {
            selfDialog = null;
            // Mirrors the success path of parseData, except that isCompleteWishingLamp is false,
            // so the result page opens without a finished wish.
            if (isGoBackResult) {
                Intent broadIntent = new Intent();
                broadIntent.setAction("lamp.change.broast");
                CommonBroadcastReceiver.sendLocalBroadcast(this, broadIntent);
                Intent intent = new Intent(this, WishingLampResultActivity.class);
                intent.putExtra("isCompleteWishingLamp", false);
                intent.putExtra("lampBean", lampBean);
                intent.putExtra("position", mPosition);
                intent.putExtra("isComeWithAnimate", false);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }
            finish();
        }
    }

    @Override
    protected void onResume() {
        // 此两行为统计页面时长
        MobclickAgent.onPageStart("OpenXuyuan");
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // 此两行页面时长
        MobclickAgent.onPageEnd("OpenXuyuan");
        MobclickAgent.onPause(this);
        super.onPause();
    }
}
