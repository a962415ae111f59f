/*
 * Shows one family member's card: avatar, name, date, a score and a text excerpt, with one panel
 * made visible according to the Family's isFree, status, qiYun, passYun and isLock values. Taps
 * open the detail activity or the edit screen. For a locked paid entry, a tap instead offers a
 * free unlock if the stored count allows, or a three-option credit purchase dialog. Purchase and
 * unlock requests run on a new thread and post the raw reply to a Handler as message 1 or 2. The
 * matching parse method then updates stored credits or the unlock count, clears the lock flag and
 * redraws through upFamilyYunShi. Arguments packed by newInstance are read in onCreate before
 * onCreateView fills the card from them.
 */
package com.talvirio.overseas.ui.yunshi;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.Family;
import com.talvirio.overseas.ben.MonthPayData;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.CircleImageView;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.ui.user.IntegrationActivity;
import com.talvirio.overseas.utils.DialogUtils;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.utils.WaitingDialog;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.WebServiceData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * A single onClick serves every view registered in viewInfo and routes by view id, so adding a
 * clickable view means adding both a registration and a case.
 */
public class MainFamilyFragment extends Fragment implements View.OnClickListener {

    /**
     * Bundle keys for the Family, the month string and the MonthPayData list stored by
     * newInstance.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    /**
     * Family shown on the card, taken from the arguments; when it is null, viewInfo hides the
     * content layout and the day link.
     */
    private Family mFamily;
    private String monthDate;
    private CircleImageView user_icon;
    private TextView user_name, user_date, user_MonthName, user_Warn, user_score;
    private TextView qiyun_but, qiyun_but01, passyun_but, edit_but, lock_text, qiyun_text;
    private LinearLayout yushi_layout01, yushi_layout02, yushi_layout03, yushi_layout04, yushi_lock, laout01;
    /**
     * Purchase option sent to the server as a string: 4, 5 or 6 for the first, second or third row
     * of the pay dialog, and 0 when the first row can't be bought.
     */
    private int payType;
    /**
     * End date of the chosen option, copied from the selected MonthPayData and sent with the
     * purchase.
     */
    private String endDate;
    /**
     * Set true just before a worker thread starts; the worker's loop sends one result and clears
     * it, so each start produces one message.
     */
    private boolean isBuyRun;
    /**
     * Purchase options from the arguments; the pay dialog reads entries 0, 1 and 2.
     */
    private List<MonthPayData> monthPayList = null;
    private TextView lock_dayYunShi;
    /**
     * Credits for the chosen option. It starts at 130, but showPayPromptDialog replaces it with
     * the first row's price when that row is buyable, and the row listeners compare against it to
     * detect a change of selection.
     */
    private int payCredit = 130;

    /**
     * Packs the three values into the argument bundle. The family must be Serializable, and the
     * list is cast to Serializable, so a list type that isn't Serializable throws
     * ClassCastException here; a null list passes through as null.
     */
    public static MainFamilyFragment newInstance(Family family, String month, List<MonthPayData> monthPayList) {
        MainFamilyFragment fragment = new MainFamilyFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, family);
        args.putString(ARG_PARAM2, month);
        args.putSerializable(ARG_PARAM3, (Serializable) monthPayList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unpacks what newInstance stored; without arguments all three fields stay null, and
        // viewInfo then shows an empty card.
        if (getArguments() != null) {
            mFamily = (Family) getArguments().getSerializable(ARG_PARAM1);
            monthDate = getArguments().getString(ARG_PARAM2);
            monthPayList = (List<MonthPayData>) getArguments().getSerializable(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment_family, container, false);
        // The view is inflated without attaching, because the fragment manager adds it to the
        // container; it is fully bound and filled before being returned.
        viewInfo(view);
        return view;
    }

    /**
     * Looks up every view, underlines the link-like text views, registers this fragment as their
     * click listener, and then fills the card from mFamily.
     */
    private void viewInfo(View view) {

        laout01 = (LinearLayout) view.findViewById(R.id.family_content_layout);
        user_icon = (CircleImageView) view.findViewById(R.id.user_icon);
        user_name = (TextView) view.findViewById(R.id.user_name);
        user_date = (TextView) view.findViewById(R.id.user_date);
        user_score = (TextView) view.findViewById(R.id.user_score);
        user_MonthName = (TextView) view.findViewById(R.id.user_MonthName);
        user_Warn = (TextView) view.findViewById(R.id.user_Warn);

        yushi_layout01 = (LinearLayout) view.findViewById(R.id.yushi_layout01);
        yushi_layout02 = (LinearLayout) view.findViewById(R.id.yushi_layout02);
        yushi_layout03 = (LinearLayout) view.findViewById(R.id.yushi_layout03);
        yushi_layout04 = (LinearLayout) view.findViewById(R.id.yushi_layout04);
        qiyun_text = (TextView) view.findViewById(R.id.qiyun_text);
        passyun_but = (TextView) view.findViewById(R.id.passyun_but);
        qiyun_but = (TextView) view.findViewById(R.id.qiyun_but);
        qiyun_but01 = (TextView) view.findViewById(R.id.qiyun_but01);
        edit_but = (TextView) view.findViewById(R.id.edit_but);
        lock_text = (TextView) view.findViewById(R.id.lock_text);
        lock_dayYunShi = (TextView) view.findViewById(R.id.lock_dayYunShi);
        yushi_lock = (LinearLayout) view.findViewById(R.id.yushi_lock);

        qiyun_but.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        qiyun_but.getPaint().setAntiAlias(true);//抗锯齿
        qiyun_but01.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        qiyun_but01.getPaint().setAntiAlias(true);//抗锯齿

        edit_but.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        edit_but.getPaint().setAntiAlias(true);//抗锯齿

        lock_dayYunShi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        lock_dayYunShi.getPaint().setAntiAlias(true);
        //响应点击事件
        user_MonthName.setOnClickListener(this);
        user_Warn.setOnClickListener(this);
        lock_text.setOnClickListener(this);

        user_icon.setOnClickListener(this);
        qiyun_but.setOnClickListener(this);
        qiyun_but01.setOnClickListener(this);
        passyun_but.setOnClickListener(this);
        lock_dayYunShi.setOnClickListener(this);

        // Avatar options: the bundled portrait shows while loading, for an empty URI and on
        // failure, and loaded images are cached in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.mipmap.head_portrait01)
                .showImageForEmptyUri(R.mipmap.head_portrait01)
                .showImageOnFail(R.mipmap.head_portrait01)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();//加载图片配置项

        if (mFamily != null) {
            laout01.setVisibility(View.VISIBLE);
            String avatar = mFamily.getAvatar();
            // Only a non-empty avatar that isn't the literal string "anyType{}" is loaded;
            // otherwise the image view keeps what the layout gives it.
            if (avatar != null && !avatar.equals("") && !avatar.equals("anyType{}")) {
                ImageLoader.getInstance().displayImage(avatar, user_icon, options);
            }
            user_name.setText(mFamily.getName());
            // The date line is the month value followed by the cycle in parentheses.
            user_date.setText(mFamily.getNongLiMonth() + "(" + mFamily.getCycle() + ")");
            // upFamilyYunShi chooses the visible panel from the same flags that the day-link test
            // below uses.
            upFamilyYunShi();
            // The day link shows only when status isn't "0" and qiYun is true while passYun is
            // false; both isFree branches apply the same test, so isFree doesn't change the
            // result.
            if (mFamily.getStatus().equals("0")) {
                lock_dayYunShi.setVisibility(View.GONE);
            } else {
                if (mFamily.getIsFree() == 0) {
                    if (mFamily.isQiYun() && !mFamily.isPassYun()) {
                        lock_dayYunShi.setVisibility(View.VISIBLE);
                    } else {
                        lock_dayYunShi.setVisibility(View.GONE);
                    }
                } else {
                    if (mFamily.isQiYun() && !mFamily.isPassYun()) {
                        lock_dayYunShi.setVisibility(View.VISIBLE);
                    } else {
                        lock_dayYunShi.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // With no family, the content and the day link are hidden so the card shows nothing to
            // tap into.
            laout01.setVisibility(View.GONE);
            lock_dayYunShi.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Allowed while Constant.FamilyNumber is below 21, so 20 passes and 21 shows the limit
            // toast; a logged-in user goes to InviteFriends with open_type 1, and others are sent
            // through UserUtils.startChooseLanding.
            case R.id.add_family: {
                MobclickAgent.onEvent(getActivity(), "card_click5");
                MobclickAgent.onEvent(getActivity(), "addFamily03");
                if (Constant.FamilyNumber < 21) {
                    boolean isLanded = UserUtils.isLanded(getActivity());
                    if (isLanded) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), InviteFriends.class);
                        intent.putExtra("open_type", 1);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                    } else {
                        UserUtils.startChooseLanding(getActivity());
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.main_card_text10), Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case R.id.lock_text:
            // The lock text and the month name share one decision path; a status of "0" always
            // leads to editing, whatever the other flags are.
            case R.id.user_MonthName: {
                MobclickAgent.onEvent(getActivity(), "card_click5");
                if (mFamily.getStatus().equals("0")) {
                    editFamilyBazi();
                } else {
                    if (mFamily.getIsFree() == 0) {
                        if (mFamily.isQiYun() && !mFamily.isPassYun()) {
                            // Locked entry: a positive stored family_lock_number offers the unlock
                            // dialog, and 0 or below opens the credit purchase dialog. For
                            // example, 1 gives the unlock dialog; after a successful unlock,
                            // UnlockParseData lowers it to 0 and the next tap shows the pay
                            // dialog.
                            if (mFamily.getIsLock() == 1) {
                                int lockNumber = SharedPreferencesUtil.getInt(getActivity(), "family_lock_number");
                                if (lockNumber > 0) {
                                    showLockPromptDialog();
                                } else {
                                    showPayPromptDialog();
                                }
                            } else {
                                // Paid and unlocked: open the detail with open_type 1 and isUnlock
                                // true.
                                openFamilyYunShi(1, true);
                            }
                        } else {
                            editFamilyBazi();
                        }
                    } else {
                        // Free entries skip the lock check: a family that is qiYun but not passYun
                        // opens directly, and anything else goes to editing.
                        if (mFamily.isQiYun() && !mFamily.isPassYun()) {
                            openFamilyYunShi(1, true);
                        } else {
                            editFamilyBazi();
                        }
                    }
                }
            }
            break;
            // qiyun_but and qiyun_but01 show the same explanatory text dialog with a single
            // acknowledge button.
            case R.id.qiyun_but: {
                MobclickAgent.onEvent(getActivity(), "card_click5");
                String tip = getString(R.string.main_family_text1);
                DialogUtils.showTextDialog(getActivity(), getString(R.string.main_fragment_text2), getString(R.string.know), tip);
            }
            break;
            case R.id.qiyun_but01: {
                MobclickAgent.onEvent(getActivity(), "card_click5");
                String tip = getString(R.string.main_family_text1);
                DialogUtils.showTextDialog(getActivity(), getString(R.string.main_fragment_text2), getString(R.string.know), tip);
            }
            break;
            // The passYun link goes straight to the edit screen.
            case R.id.passyun_but:
                MobclickAgent.onEvent(getActivity(), "card_click5");
                editFamilyBazi();
                break;
            case R.id.user_Warn: {
                MobclickAgent.onEvent(getActivity(), "card_click5");
                // The excerpt opens the detail as unlocked without reading the lock flag;
                // upFamilyYunShi shows the excerpt only when the entry is not locked or is free.
                openFamilyYunShi(1, true);
            }
            break;
            case R.id.lock_dayYunShi: {
                MobclickAgent.onEvent(getActivity(), "card_click5");
                MobclickAgent.onEvent(getActivity(), "lookOver_familyToDayYunShi");
                // The day link opens open_type 0 with isUnlock false; it is visible only under the
                // condition set in viewInfo.
                openFamilyYunShi(0, false);
            }
            break;
            case R.id.user_icon: {
                // Tapping the avatar also goes to the edit screen.
                MobclickAgent.onEvent(getActivity(), "card_click5");
                editFamilyBazi();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Builds a three-row purchase dialog from monthPayList and keeps the current choice in
     * payCredit, payType and endDate until the pay button hands it to payFamilyByLack.
     */
    private void showPayPromptDialog() {
        ImageView select_icon01, select_icon02, select_icon03;
        TextView date01, date02, date03;
        TextView credit01, credit02, credit03;
        LinearLayout pay_type01, pay_type02, pay_type03;
        int color1 = ContextCompat.getColor(getActivity(), R.color.Text15);
        // color2 greys out rows that can't be bought.
        int color2 = ContextCompat.getColor(getActivity(), R.color.Text14);
        // An empty list gives a toast and a return before anything is inflated; past this point
        // the first three entries are read, so the list must hold at least three.
        if (monthPayList.size() == 0) {
            Toast.makeText(getActivity(), getString(R.string.main_family_text2), Toast.LENGTH_SHORT).show();
            return;
        }
        // Inflated with a null parent because Dialog.setContentView supplies the container.
        View view = getActivity().getLayoutInflater().inflate(R.layout.family_pay_month_diaolg, null);
        ImageView close_icon = (ImageView) view.findViewById(R.id.close_icon);
        pay_type01 = (LinearLayout) view.findViewById(R.id.pay_type01);
        pay_type02 = (LinearLayout) view.findViewById(R.id.pay_type02);
        pay_type03 = (LinearLayout) view.findViewById(R.id.pay_type03);
        select_icon01 = (ImageView) view.findViewById(R.id.select_icon01);
        select_icon02 = (ImageView) view.findViewById(R.id.select_icon02);
        select_icon03 = (ImageView) view.findViewById(R.id.select_icon03);
        date01 = (TextView) view.findViewById(R.id.unlocked_date01);
        date02 = (TextView) view.findViewById(R.id.unlocked_date02);
        date03 = (TextView) view.findViewById(R.id.unlocked_date03);
        credit01 = (TextView) view.findViewById(R.id.select_Credit01);
        credit02 = (TextView) view.findViewById(R.id.select_Credit02);
        credit03 = (TextView) view.findViewById(R.id.select_Credit03);

        final MonthPayData mMonthPayData1 = monthPayList.get(0);
        final MonthPayData mMonthPayData2 = monthPayList.get(1);
        final MonthPayData mMonthPayData3 = monthPayList.get(2);

        date01.setText(mMonthPayData1.getCycle());
        date02.setText(mMonthPayData2.getCycle());
        date03.setText(mMonthPayData3.getCycle());

        credit01.setText(mMonthPayData1.getCredit() + getString(R.string.month_pay_text3));
        credit02.setText(mMonthPayData2.getCredit() + getString(R.string.month_pay_text3));
        credit03.setText(mMonthPayData3.getCredit() + getString(R.string.month_pay_text3));

        // The dialog is shown before its listeners are attached; taps are only delivered after
        // this method returns on the same thread, so none are missed.
        final Dialog dialog = new Dialog(getActivity(), R.style.car_order_dialog);
        dialog.setContentView(view);
        dialog.show();

        // If row 1 can't be bought, every row is greyed, payType is 0, and this method attaches no
        // row or pay-button listener, so the close icon is the only action it sets.
        if (!mMonthPayData1.isCanBuy()) {
            payType = 0;
            date01.setTextColor(color2);
            date02.setTextColor(color2);
            date03.setTextColor(color2);
            credit01.setTextColor(color2);
            credit02.setTextColor(color2);
            credit03.setTextColor(color2);
            pay_type01.setBackgroundResource(R.drawable.background59_selector2);
            pay_type02.setBackgroundResource(R.drawable.background59_selector2);
            pay_type03.setBackgroundResource(R.drawable.background59_selector2);
            select_icon01.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
            select_icon02.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
            select_icon03.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
        } else {
            // Row 1 is preselected: its price, type 4 and end date are copied before any tap, so
            // pressing pay at once buys row 1.
            payType = 4;
            payCredit = mMonthPayData1.getCredit();
            endDate = mMonthPayData1.getEndDate();
            pay_type01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row reselects only when its price differs from the current payCredit. With
                    // prices 100, 250 and 600, tapping row 2 after the default sets 250 and type
                    // 5, while tapping the already selected row does nothing.
                    if (payCredit != mMonthPayData1.getCredit()) {
                        payCredit = mMonthPayData1.getCredit();
                        payType = 4;
                        endDate = mMonthPayData1.getEndDate();
                        pay_type01.setBackgroundResource(R.drawable.background59_selector1);
                        pay_type02.setBackgroundResource(R.drawable.background59_selector2);
                        pay_type03.setBackgroundResource(R.drawable.background59_selector2);
                        select_icon01.setBackgroundResource(R.mipmap.gyunshi_xuanze1);
                        select_icon02.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
                        select_icon03.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
                    }
                }
            });
            // When row 2 can't be bought, rows 2 and 3 are greyed together; row 3 is still tested
            // on its own below and gets a listener if it is buyable.
            if (!mMonthPayData2.isCanBuy()) {
                date02.setTextColor(color2);
                date03.setTextColor(color2);
                credit02.setTextColor(color2);
                credit03.setTextColor(color2);
                pay_type02.setBackgroundResource(R.drawable.background59_selector2);
                pay_type03.setBackgroundResource(R.drawable.background59_selector2);
                select_icon02.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
                select_icon03.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
            } else {
                pay_type02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (payCredit != mMonthPayData2.getCredit()) {
                            payCredit = mMonthPayData2.getCredit();
                            endDate = mMonthPayData2.getEndDate();
                            payType = 5;
                            pay_type01.setBackgroundResource(R.drawable.background59_selector2);
                            pay_type02.setBackgroundResource(R.drawable.background59_selector1);
                            pay_type03.setBackgroundResource(R.drawable.background59_selector2);
                            select_icon01.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
                            select_icon02.setBackgroundResource(R.mipmap.gyunshi_xuanze1);
                            select_icon03.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
                        }
                    }
                });
            }

            // Row 3 gives type 6 when picked.
            if (!mMonthPayData3.isCanBuy()) {
                date03.setTextColor(color2);
                credit03.setTextColor(color2);
                pay_type03.setBackgroundResource(R.drawable.background59_selector2);
                select_icon03.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
            } else {
                pay_type03.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (payCredit != mMonthPayData3.getCredit()) {
                            payCredit = mMonthPayData3.getCredit();
                            endDate = mMonthPayData3.getEndDate();
                            payType = 6;
                            pay_type01.setBackgroundResource(R.drawable.background59_selector2);
                            pay_type02.setBackgroundResource(R.drawable.background59_selector2);
                            pay_type03.setBackgroundResource(R.drawable.background59_selector1);
                            select_icon01.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
                            select_icon02.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
                            select_icon03.setBackgroundResource(R.mipmap.gyunshi_xuanze1);
                        }
                    }
                });
            }

            // Pay closes the dialog first, then passes the current selection and the family id (as
            // a string) and name to payFamilyByLack, which checks credits and the network.
            Button pay_but = (Button) view.findViewById(R.id.pay_but);
            pay_but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    payFamilyByLack(payCredit, mFamily.getId() + "", mFamily.getName(), payType + "", endDate);
                }
            });
        }
        // Closing dismisses the dialog without starting a payment; the selection fields keep their
        // last values for the next time the dialog opens.
        close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                pay_type03.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (payCredit != mMonthPayData3.getCredit()) {
                            payCredit = mMonthPayData3.getCredit();
                            endDate = mMonthPayData3.getEndDate();
                            payType = 6;
                            pay_type01.setBackgroundResource(R.drawable.background59_selector2);
                            pay_type02.setBackgroundResource(R.drawable.background59_selector2);
                            pay_type03.setBackgroundResource(R.drawable.background59_selector1);
                            select_icon01.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
                            select_icon02.setBackgroundResource(R.mipmap.gyunshi_xuanze2);
                            select_icon03.setBackgroundResource(R.mipmap.gyunshi_xuanze1);
                        }
                    }
                });
            }
        });
    }


    /**
     * Offers a free unlock. The title and description embed the family name and the birth text
     * from UserUtils.getUserStringToBirth; edit_bazi goes to editing and lock_but calls
     * MemberFamilyUnlock, each after dismissing the dialog.
     */
    private void showLockPromptDialog() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.family_lock_promot_diaolg, null);
        ImageView close_icon = (ImageView) view.findViewById(R.id.close_icon);
        TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        TextView dialog_dear = (TextView) view.findViewById(R.id.dialog_descn);
        TextView edit_bazi = (TextView) view.findViewById(R.id.edit_bazi);
        Button lock_but = (Button) view.findViewById(R.id.lock_but);
        dialog_title.setText(getString(R.string.main_family_text3) + mFamily.getName() + getString(R.string.main_family_text4));
        dialog_dear.setText(getString(R.string.main_family_text5) + mFamily.getName() + getString(R.string.main_family_text6) +
                UserUtils.getUserStringToBirth(getActivity(), mFamily.getUserString()) + "，" + getString(R.string.main_family_text7));
        edit_bazi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        edit_bazi.getPaint().setAntiAlias(true);//抗锯齿
        final Dialog dialog = new Dialog(getActivity(), R.style.car_order_dialog);
        dialog.setContentView(view);
        dialog.show();
        close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        edit_bazi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                editFamilyBazi();
            }
        });
        lock_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                MemberFamilyUnlock();
            }
        });
    }

    /**
     * Needs strictly more credits than the price: holding 130 with 130 asked shows the top-up
     * prompt, while holding 131 proceeds. The waiting dialog opened here is closed by parseData
     * when the reply arrives.
     */
    private void payFamilyByLack(int payCredit, String id, String name, String payType, String endDate) {
        if (UserUtils.getCredit(getActivity()) > payCredit) {
            // Without a network, only the prompt to enable one is shown and nothing is sent.
            boolean isNet = CheckNet.isNetworkConnected(getActivity());
            if (isNet) {
                WaitingDialog.show(getActivity());
                isBuyRun = true;
                BuyRow mBuyRow = new BuyRow(id, name, payType, endDate);
                new Thread(mBuyRow).start();
            } else {
                CheckNet.showOpenNetwork(getActivity());
            }
        } else {
            payCreditPromptDialog();
        }
    }

    /**
     * Spends one stored unlock. It sends the saved family_lock_order id with the family id, source
     * "1" and the member, device and version values from SharedWebServerData; UnlockRun performs
     * the request and UnlockParseData handles the reply.
     */
    private void MemberFamilyUnlock() {
        boolean isNet = CheckNet.isNetworkConnected(getActivity());
        if (isNet) {
            WaitingDialog.show(getActivity());
            String orderId = SharedPreferencesUtil.getString(getActivity(), "family_lock_order");
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("orderId", orderId));
            params.add(new BasicNameValuePair("friendId", mFamily.getId() + ""));
            params.add(new BasicNameValuePair("source", "1"));
            params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(getActivity())));
            params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(getActivity())));
            params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(getActivity())));
            isBuyRun = true;
            UnlockRun mBuyRow = new UnlockRun(params);
            new Thread(mBuyRow).start();
        } else {
            CheckNet.showOpenNetwork(getActivity());
        }
    }

    /**
     * Not-enough-credits prompt: the middle button is hidden, but01 opens IntegrationActivity
     * while this dialog stays shown, and only but03 dismisses it.
     */
    private void payCreditPromptDialog() {
        String text;
        View view;
        Button but01, but02, but03;
        text = getString(R.string.main_family_text8);
        view = getActivity().getLayoutInflater().inflate(R.layout.buy_dialog, null);
        TextView buy_dialog_text = (TextView) view.findViewById(R.id.buy_dialog_text);
        buy_dialog_text.setText(text);
        but01 = (Button) view.findViewById(R.id.buy_dialog_but01);
        but02 = (Button) view.findViewById(R.id.buy_dialog_but02);
        but03 = (Button) view.findViewById(R.id.buy_dialog_but03);
        but02.setVisibility(View.GONE);
        final Dialog dialog = new Dialog(getActivity(), R.style.car_order_dialog);
        dialog.setContentView(view);
        dialog.show();

        but01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), IntegrationActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }
        });

        but03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens the detail activity with the whole Family as an extra; callers pass (1, true) from the
     * month name, lock text and excerpt, and (0, false) from the day link.
     */
    public void openFamilyYunShi(int openType, boolean isUnlock) {
        Intent intent = new Intent(getActivity(), FamilyYnuShiActivity.class);
        intent.putExtra("open_type", openType);
        intent.putExtra("my_family", mFamily);
        intent.putExtra("isUnlock", isUnlock);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
    }

    /**
     * Opens AddFriend with type 3 and addType 1 for this family's id; several taps and the lock
     * dialog share this edit path.
     */
    private void editFamilyBazi() {
        Intent intent = new Intent(getActivity(), AddFriend.class);
        intent.putExtra("type", 3);
        intent.putExtra("addType", 1);
        intent.putExtra("UserId", mFamily.getId());
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
    }


    /**
     * Bound to the looper of the thread that creates the fragment, so the parse methods touch
     * views on that thread. Message 1 is a purchase reply and message 2 an unlock reply; the reply
     * string travels in the bundle under "result".
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what)

            {
                case 1: {
                    String result = msg.getData().getString("result");
                    parseData(result);
                }
                break;
                case 2: {
                    String result = msg.getData().getString("result");
                    UnlockParseData(result);
                }
                break;
            }
            // Returning false also lets the Handler's own handleMessage see the message.
            return false;
        }
    });

    /**
     * Handles the purchase reply as plain JSON. The waiting dialog is closed first, so it goes
     * away on every outcome, including an empty reply or a parse exception.
     */
    void parseData(String result) {
        WaitingDialog.dismiss();
        if (result == null || result.equals("")) {
            Toast.makeText(getActivity(), getString(R.string.monthShipping_text6), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            System.out.println("购买：" + result);
            JSONObject object = new JSONObject(result);
            // Status 1 means success; optInt returns 0 for a missing key, so a reply without
            // Status gets the failure toast.
            int status = object.optInt("Status");
            if (status == 1) {
                Toast.makeText(getActivity(), getString(R.string.main_family_text9), Toast.LENGTH_SHORT).show();
                String payno = object.optString("Payno");
                long Credit = object.optLong("Credit");
                int Package = object.optInt("Package");
                int UserPractice = object.optInt("UserPractice");
                String PracticeLevel = object.optString("PracticeLevel");
                String PracticeLevel2 = object.optString("PracticeLevel2");
                boolean IsUpgrade = object.optBoolean("IsUpgrade");
                // Stores the returned credit balance and practice values through
                // UserUtils.setPractice, then clears the lock and redraws so the score and excerpt
                // appear.
                UserUtils.setPractice(getActivity(), UserPractice, PracticeLevel, PracticeLevel2, Credit, IsUpgrade);
                mFamily.setIsLock(0);
                upFamilyYunShi();
            } else {
                Toast.makeText(getActivity(), getString(R.string.lamp_introduec_text1), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The unlock reply comes wrapped in XML; splitXMLToJSon extracts the JSON before parsing, and
     * the same empty-reply and exception handling as parseData applies.
     */
    void UnlockParseData(String result) {
        WaitingDialog.dismiss();
        if (result == null || result.equals("")) {
            Toast.makeText(getActivity(), getString(R.string.monthShipping_text6), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            System.out.println("解锁：" + result);
            String json = SharedWebServerData.splitXMLToJSon(result);
            JSONObject object = new JSONObject(json);
            int status = object.optInt("Status");
            if (status == 1) {
                Toast.makeText(getActivity(), getString(R.string.monthShipping_text11), Toast.LENGTH_LONG).show();
                mFamily.setIsLock(0);
                // Each success lowers the stored count by one, so 2 becomes 1; onClick reads this
                // count to choose between the unlock and pay dialogs.
                int lockNumber = SharedPreferencesUtil.getInt(getActivity(), "family_lock_number");
                lockNumber = lockNumber - 1;
                SharedPreferencesUtil.putInt(getActivity(), "family_lock_number", lockNumber);
                upFamilyYunShi();
            } else {
                Toast.makeText(getActivity(), getString(R.string.main_family_text10), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses one visible panel and fills the score and month name. For free entries (isFree 1):
     * status "0" shows layout04, qiYun with passYun shows layout03, qiYun alone shows layout01
     * with the score, and otherwise layout02 with the qiYun text. Any other isFree uses the lock
     * panel, except an unlocked qiYun-but-not-passYun family, which gets layout01.
     */
    private void upFamilyYunShi() {
        int isFree = mFamily.getIsFree();
        String status = mFamily.getStatus();
        boolean isQiYun = mFamily.isQiYun();
        boolean isPassYun = mFamily.isPassYun();
        int isLock = mFamily.getIsLock();
        if (isFree == 1) {//如果是免费用户
            if (status.equals("0")) {
                user_score.setText("?");
                user_score.setBackgroundResource(R.mipmap.haoyou_yunshi2);
                user_MonthName.setText(getString(R.string.main_family_text11));
                yushi_layout01.setVisibility(View.GONE);
                yushi_layout02.setVisibility(View.GONE);
                yushi_layout03.setVisibility(View.GONE);
                yushi_layout04.setVisibility(View.VISIBLE);
                yushi_lock.setVisibility(View.GONE);
            } else {
                if (isQiYun) {
                    if (isPassYun) {
                        user_score.setText("?");
                        user_score.setBackgroundResource(R.mipmap.haoyou_yunshi2);
                        user_MonthName.setText(getString(R.string.main_family_text12));
                        yushi_layout01.setVisibility(View.GONE);
                        yushi_layout02.setVisibility(View.GONE);
                        yushi_layout03.setVisibility(View.VISIBLE);
                        yushi_layout04.setVisibility(View.GONE);
                        yushi_lock.setVisibility(View.GONE);
                    } else {
                        yushi_layout01.setVisibility(View.VISIBLE);
                        yushi_layout02.setVisibility(View.GONE);
                        yushi_layout03.setVisibility(View.GONE);
                        yushi_layout04.setVisibility(View.GONE);
                        yushi_lock.setVisibility(View.GONE);
                        user_score.setText(mFamily.getScore());
                        // The score string must parse as an integer or parseInt throws; 40 and
                        // above gets fenshu_bg1, so "39" keeps the grey background and "40"
                        // switches.
                        if (Integer.parseInt(mFamily.getScore()) >= 40) {
                            user_score.setBackgroundResource(R.mipmap.fenshu_bg1);
                        } else {
                            user_score.setBackgroundResource(R.mipmap.haoyou_yunshi2);
                        }
                        user_MonthName.setText(mFamily.getMonthName());
                        String swingText = mFamily.getSwingText();
                        int length = swingText.length();
                        // The excerpt is capped at 46 characters and always gets "..." appended:
                        // 60 characters become the first 46 plus "...", and 20 stay whole with
                        // "..." added. Eight spaces lead the text, which goes through
                        // Html.fromHtml.
                        if (length > 46) swingText = swingText.substring(0, 46);
                        user_Warn.setText(Html.fromHtml("        " + swingText + "..."));
                    }
                } else {
                    user_score.setText("?");
                    user_score.setBackgroundResource(R.mipmap.haoyou_yunshi2);
                    user_MonthName.setText(getString(R.string.main_family_text12));
                    qiyun_text.setText(mFamily.getQiYunStr());
                    yushi_layout01.setVisibility(View.GONE);
                    yushi_layout02.setVisibility(View.VISIBLE);
                    yushi_layout03.setVisibility(View.GONE);
                    yushi_layout04.setVisibility(View.GONE);
                    yushi_lock.setVisibility(View.GONE);
                }
            }
        } else {
            // Paid with status "0": the lock panel shows text5, and qiyun_but01 is hidden.
            if (status.equals("0")) {
                yushi_layout01.setVisibility(View.GONE);
                yushi_layout02.setVisibility(View.GONE);
                yushi_layout03.setVisibility(View.GONE);
                yushi_layout04.setVisibility(View.GONE);
                yushi_lock.setVisibility(View.VISIBLE);
                user_score.setText("?");
                user_score.setBackgroundResource(R.mipmap.haoyou_yunshi2);
                user_MonthName.setText(getString(R.string.main_family_text11));
                lock_text.setText(getString(R.string.main_fragment_text5));
                qiyun_but01.setVisibility(View.GONE);
            } else {
                // The three other panels are hidden up front; only layout01 and the lock panel
                // vary below.
                yushi_layout02.setVisibility(View.GONE);
                yushi_layout03.setVisibility(View.GONE);
                yushi_layout04.setVisibility(View.GONE);
                if (isQiYun) {
                    if (isPassYun) {
                        yushi_layout01.setVisibility(View.GONE);
                        yushi_lock.setVisibility(View.VISIBLE);
                        user_score.setText("?");
                        user_score.setBackgroundResource(R.mipmap.haoyou_yunshi2);
                        user_MonthName.setText(getString(R.string.main_family_text12));
                        lock_text.setText(getString(R.string.main_fragment_text5));
                        qiyun_but01.setVisibility(View.GONE);
                    } else {
                        user_score.setText(mFamily.getScore());
                        if (Integer.parseInt(mFamily.getScore()) >= 40) {
                            user_score.setBackgroundResource(R.mipmap.fenshu_bg1);
                        } else {
                            user_score.setBackgroundResource(R.mipmap.haoyou_yunshi2);
                        }
                        user_MonthName.setText(mFamily.getMonthName());
                        // The score and month name show even when the entry is locked; only the
                        // excerpt is replaced by the lock panel.
                        if (isLock == 1) {
                            yushi_layout01.setVisibility(View.GONE);
                            yushi_lock.setVisibility(View.VISIBLE);
                            lock_text.setText(getString(R.string.main_fragment_text5));
                            qiyun_but01.setVisibility(View.GONE);
                        } else {
                            yushi_layout01.setVisibility(View.VISIBLE);
                            yushi_lock.setVisibility(View.GONE);
                            String swingText = mFamily.getSwingText();
                            int length = swingText.length();
                            if (length > 46) swingText = swingText.substring(0, 46);
                            user_Warn.setText(Html.fromHtml("        " + swingText + "..."));
                        }
                    }
                } else {
                    // Not qiYun: the lock panel shows text1, and the qiyun_but01 link is visible
                    // and opens the text dialog.
                    yushi_layout01.setVisibility(View.GONE);
                    yushi_lock.setVisibility(View.VISIBLE);
                    user_score.setText("?");
                    user_score.setBackgroundResource(R.mipmap.haoyou_yunshi2);
                    user_MonthName.setText(getString(R.string.main_family_text12));
                    lock_text.setText(getString(R.string.main_fragment_text1));
                    qiyun_but01.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Adds space on the left, right and bottom of each item, and on top only for position 0, so
     * neighbours are separated by one space, not two. With space 8, the first item gets 8 above
     * and 8 below, and the second gets 0 above.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            if (parent.getChildPosition(view) == 0)
                outRect.top = space;
        }
    }


    /**
     * Carries the purchase fields to a worker thread, so the WebServiceData call runs off the
     * handler's thread; its string result goes to the handler as message 1.
     */
    class BuyRow implements Runnable {
        private String friendId, name, type, endDate;

        BuyRow(String friendId, String name, String type, String endDate) {
            this.friendId = friendId;
            this.name = name;
            this.type = type;
            this.endDate = endDate;

        }

        @Override
        public void run() {
            // The loop body runs once per start because isBuyRun is cleared after the message is
            // sent.
            while (isBuyRun) {
                String result = WebServiceData.AndroidCreditPayFamilyMonthByMemberIdDevice(getActivity(),
                        friendId, name, type, endDate);
                Message msg = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("result", result);
                msg.setData(bundle);
                msg.what = 1;
                handler.sendMessage(msg);
                isBuyRun = false;
            }
        }
    }

    /**
     * Uses the same pattern for the unlock request: it calls the MemberFamilyUnlock method through
     * SharedWebServerData.GetIosWebData with the prepared params and posts the reply as message 2.
     */
    class UnlockRun implements Runnable {
        List<NameValuePair> params;

        UnlockRun(List<NameValuePair> params) {
            this.params = params;
        }

        @Override
        public void run() {
            while (isBuyRun) {
                String methodName = "MemberFamilyUnlock";
                String result = SharedWebServerData.GetIosWebData(methodName, params);
                Message msg = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("result", result);
                msg.setData(bundle);
                msg.what = 2;
                handler.sendMessage(msg);
                isBuyRun = false;
            }
        }
    }
}
