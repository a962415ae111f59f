/*
 * Shows a modal dialog with five slots, each holding one entry from the "||"-separated
 * ShouDongData, and lets the user reassign them through a drop-down before saving. Callers chain
 * setData, then build (which inflates the layout and fills the slots through initData), then set
 * the callback before the confirm button is pressed. The slot text views are the shared state:
 * onClick writes them, setDefaultUI compares them with the default layout to enable the restore
 * button, and the confirm handler turns them into two encoded strings. Those strings are stored
 * through XiYongManage and passed to DialogCallBack.
 */
package com.talvirio.overseas.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.talvirio.overseas.R;
import com.talvirio.overseas.db.XiYongManage;
import com.talvirio.overseas.widgets.DropDownPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import selnovio.com.mylibrary.urils.UserUtils;

public class XiYongDialog extends Dialog implements View.OnClickListener {

    Activity activity;
    DialogCallBack dialogCallBack;

    TextView bazi_dialog_content;
    /**
     * rl1 to rl5 are the clickable slot containers and tv1 to tv5 show each slot's entry, both in
     * slot order 1 to 5.
     */
    RelativeLayout rl1, rl2, rl3, rl4, rl5;
    TextView tv1, tv2, tv3, tv4, tv5, tv6;
    Button btnDefault;

    /**
     * Raw inputs from setData: ShouDongData is split on "||", the two XiYong strings on runs of
     * three spaces, and userString is replaced from UserUtils when empty at save time.
     */
    String ShouDongData;
    String XiYongString;
    String userString;
    String defaultXiYongString;
    Context context;

    /**
     * Maps the first character of each ShouDongData entry to the whole entry; a later entry with
     * the same first character replaces an earlier one, and the values feed every slot's drop-down
     * list.
     */
    private Map<String, String> fiveAndGod = new HashMap<>();
    /**
     * These three maps are keyed by the slot container, so the single onClick can find that slot's
     * text view and its open and closed drawables.
     */
    private Map<View, TextView> viewMap = new HashMap<>();
    private Map<View, Integer> back_up = new HashMap<>();
    private Map<View, Integer> back_down = new HashMap<>();
    /**
     * Concatenated slot text captured right after the first fill, used by the confirm button to
     * detect that nothing changed.
     */
    String oriStr = "";
    /**
     * Built by initData in getCurrentShouDong's format; it stays empty when initData returns
     * early, which keeps the restore button disabled.
     */
    String defaultShouYong = "";

    /**
     * The confirm handler calls onSure with the ShouDong string first, then callBack with it plus
     * the three-space WuXing string; callBack has an empty default body, so implementing it is
     * optional.
     */
    public interface DialogCallBack {
        void onSure(String shouDong);

        default void callBack(String shouDong, String xiYongString) {

        }
    }

    public XiYongDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    /**
     * Only stores the values; they are read when build runs initData, so this must be called
     * before build.
     */
    public XiYongDialog setData(String ShouDongData, String XiYongString, String userString, String defaultXiYongString) {
        this.ShouDongData = ShouDongData;
        this.XiYongString = XiYongString;
        this.userString = userString;
        this.defaultXiYongString = defaultXiYongString;
        Log.e("XiYongDialog", "ShouDongData = " + ShouDongData + "  XiYongString = " + XiYongString + "  defaultXiYongString = " + defaultXiYongString);
        return this;
    }


    /**
     * Must follow setData, because inflating the layout also fills the slots from the stored
     * strings.
     */
    public XiYongDialog build() {
        initView();
        return this;
    }

    public XiYongDialog setDialogCallback(DialogCallBack callback) {
        dialogCallBack = callback;
        return this;
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.dialog_xi_yong, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initView(view);
        //设置属性显示位置
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
    }

    @Override
    public void onClick(final View view) {
        // Registered only on rl1 to rl5, so the viewMap, back_up and back_down lookups all find an
        // entry.
        final TextView textView = viewMap.get(view);
        String selectstr = textView.getText().toString();
        final Drawable drawableUp = ContextCompat.getDrawable(context, back_up.get(view));
        Drawable drawableDown = ContextCompat.getDrawable(context, back_down.get(view));
        // Every slot offers the same choices: all fiveAndGod values, in HashMap iteration order
        // rather than input order.
        List<String> stringList = new ArrayList<String>(fiveAndGod.values());

        view.setBackground(drawableUp);

        //设置可以显示的数据
        DropDownPopupWindow dropDownPopupWindow = new DropDownPopupWindow(context, view, stringList, selectstr, drawableDown, false, new DropDownPopupWindow.OnClickListener() {
            @Override
            public void onClick(String result) {
                // Writing the choice into the slot and then rerunning setDefaultUI keeps the
                // restore button in step with the new layout.
                if (viewMap.containsKey(view) && viewMap.get(view) != null) {
                    TextView textView = viewMap.get(view);
                    if (textView != null) {
                        textView.setText(result);
                    }
                }
                setDefaultUI();
            }

            @Override
            public void onDismiss() {
                // Closing always falls back to the same grey background, whichever slot drawable
                // was shown while open.
                view.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_r4_gary));
            }
        });
        dropDownPopupWindow.showAsDropDown(view);
    }

    public void initView(View view) {
        bazi_dialog_content = view.findViewById(R.id.bazi_dialog_content);

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        new SpanUtils()
                .append("        选取用神是非常专业的命理学知识，极为复杂玄妙，目前星辰命盘的准确性能在90%左右，可满足大多数的预测者，如您不是专业研究人员，")
                .append("我们强烈不建议您更改用神").setForegroundColor(Color.RED)
                .append("，因更改用神会导致大多数预测结果发生变化，是牵一发而动全身的重要部分。")
                .create();

        rl1 = view.findViewById(R.id.rl_1);
        tv1 = view.findViewById(R.id.tv_1);
        rl2 = view.findViewById(R.id.rl_2);
        tv2 = view.findViewById(R.id.tv_2);
        rl3 = view.findViewById(R.id.rl_3);
        tv3 = view.findViewById(R.id.tv_3);
        rl4 = view.findViewById(R.id.rl_4);
        tv4 = view.findViewById(R.id.tv_4);
        rl5 = view.findViewById(R.id.rl_5);
        tv5 = view.findViewById(R.id.tv_5);
        tv6 = view.findViewById(R.id.tv_6);

        // Slot order matters: it fixes which label each slot receives in getCurrentWuXing and
        // getCurrentShouDong.
        viewMap.put(rl1, tv1);
        viewMap.put(rl2, tv2);
        viewMap.put(rl3, tv3);
        viewMap.put(rl4, tv4);
        viewMap.put(rl5, tv5);

        back_up.put(rl1, R.drawable.rect_xi_up);
        back_up.put(rl2, R.drawable.rect_yong_up);
        back_up.put(rl3, R.drawable.rect_xiang_up);
        back_up.put(rl4, R.drawable.rect_chou_up);
        back_up.put(rl5, R.drawable.rect_ji_up);

        back_down.put(rl1, R.drawable.rect_xi_down);
        back_down.put(rl2, R.drawable.rect_yong_down);
        back_down.put(rl3, R.drawable.rect_xiang_down);
        back_down.put(rl4, R.drawable.rect_chou_down);
        back_down.put(rl5, R.drawable.rect_ji_down);

        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);
        rl3.setOnClickListener(this);
        rl4.setOnClickListener(this);
        rl5.setOnClickListener(this);

        // Looked up before initData and setDefaultUI run, since setDefaultUI restyles and enables
        // this button.
        btnDefault = view.findViewById(R.id.btn_defatul);

        initData(false);
        setDefaultUI();

        btnDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refills the slots from defaultXiYongString instead of XiYongString; setDefaultUI
                // then finds them equal to the default and disables this button.
                initData(true);
                setDefaultUI();
            }
        });

        // Taken after the first fill, so it reflects the incoming XiYongString layout, not the
        // default one.
        oriStr = getText();
        Button button = view.findViewById(R.id.bazi_dialog_but);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A duplicate returns before dismiss, leaving the dialog open for another pick;
                // the unchanged and saved paths both reach dismiss.
                if (isRepeat()) {
                    ToastUtils.showShort("出现重复，请重新选择！");
                    return;
                } else {
                    if(getText().equals(oriStr)){
                        ToastUtils.showShort("未做更改");
                    }else{
                        String sd = getCurrentShouDong();
                        String wx = getCurrentWuXing();
                        Log.e("XiYongDialog", "-update     wuxing  =   " + wx);
                        XiYongManage xiYongManage = new XiYongManage(context);
                        if (StringUtils.isEmpty(userString)) {
                            userString = UserUtils.getUserInfo(getContext());
                        }
                        // Stores the three-space WuXing string and the parenthesised ShouDong
                        // string together for this user, and closes the database before the
                        // callback runs.
                        xiYongManage.addUserInfo(userString, wx, sd);
                        xiYongManage.closeDb();
                        if (dialogCallBack != null) {
                            dialogCallBack.onSure(sd);
                            dialogCallBack.callBack(sd,getCurrentWuXing2());
                        }
                    }
                }
                dismiss();
            }
        });
    }


    /**
     * Returns without touching the slots when ShouDongData, its split or XiYongString is empty.
     * Past that point defaultXiYongString must split into at least five pieces whose keys exist in
     * fiveAndGod, and each matching entry needs three characters once dashes are removed;
     * otherwise get returns null or substring throws.
     */
    private void initData(boolean isDefault) {
        if (ShouDongData == null || ShouDongData.length() == 0)
            return;
        String[] shouDong = ShouDongData.split("\\|\\|");
        if (shouDong == null || shouDong.length == 0)
            return;
        if (XiYongString == null || XiYongString.length() == 0)
            return;
        new XiYongManage(getContext());
        String[] xiYongStrings;
        if (isDefault) {
            // Each three-space piece is a label character followed by a key, so substring(1) below
            // drops the label and leaves the fiveAndGod key.
            xiYongStrings = defaultXiYongString.split("   ");
        } else {
            xiYongStrings = XiYongString.split("   ");
        }
        if (xiYongStrings == null || xiYongStrings.length == 0)
            return;
        // keyed by the leading element character of each entry
        for (String s : shouDong) {
            if (s != null && s.length() > 0) {
                fiveAndGod.put(s.substring(0, 1), s);
            }
        }
        String[] defaultSplit = defaultXiYongString.split("   ");
        // For a piece "XA" whose entry "A-BC" is stored under "A", substring(1) gives "A" and
        // first becomes "ABC".
        String first = fiveAndGod.get(defaultSplit[0].substring(1)).replace("-", "");
        String second = fiveAndGod.get(defaultSplit[1].substring(1)).replace("-", "");
        String third = fiveAndGod.get(defaultSplit[2].substring(1)).replace("-", "");
        String four = fiveAndGod.get(defaultSplit[3].substring(1)).replace("-", "");
        String five = fiveAndGod.get(defaultSplit[4].substring(1)).replace("-", "");

        // Built in exactly getCurrentShouDong's format so setDefaultUI can compare with equals;
        // with first "ABC" the opening piece is 喜A(BC)|, and slots appear in order 1, 2, 5, 4, 3
        // before the fixed suffix.
        defaultShouYong = "喜" + first.substring(0, 1) + "(" + first.substring(1, 3) + ")|"
                + "用" + second.substring(0, 1) + "(" + second.substring(1, 3) + ")|"
                + "忌" + five.substring(0, 1) + "(" + five.substring(1, 3) + ")|"
                + "仇" + four.substring(0, 1) + "(" + four.substring(1, 3) + ")|"
                + "\u9591" + third.substring(0, 1) + "(" + third.substring(1, 3) + ")|"
                + "格局";

        // Slot i shows the entry keyed by the i-th piece; a key missing from fiveAndGod sets null
        // text.
        tv1.setText(fiveAndGod.get(xiYongStrings[0].substring(1)));
        tv2.setText(fiveAndGod.get(xiYongStrings[1].substring(1)));
        tv3.setText(fiveAndGod.get(xiYongStrings[2].substring(1)));
        tv4.setText(fiveAndGod.get(xiYongStrings[3].substring(1)));
        tv5.setText(fiveAndGod.get(xiYongStrings[4].substring(1)));

    }

    /**
     * Plain concatenation without separators, used only for the no-change check against oriStr.
     */
    private String getText() {
        return tv1.getText().toString() + tv2.getText().toString() + tv3.getText().toString() + tv4.getText().toString() + tv5.getText().toString();
    }

    /**
     * set1 collects first sightings and set2 any text seen again, so true means at least two slots
     * hold the same entry.
     */
    private boolean isRepeat() {
        String s1 = tv1.getText().toString();
        String s2 = tv2.getText().toString();
        String s3 = tv3.getText().toString();
        String s4 = tv4.getText().toString();
        String s5 = tv5.getText().toString();
        List<String> stringList = new ArrayList<>();
        stringList.add(s1);
        stringList.add(s2);
        stringList.add(s3);
        stringList.add(s4);
        stringList.add(s5);
        Set<String> set1 = new HashSet<>();
        Set<String> set2 = new HashSet<>();
        for (String str : stringList) {
            if (set1.contains(str)) {
                set2.add(str);
            } else {
                set1.add(str);
            }
        }
        return set2.size() != 0;
    }

    /**
     * Produces the same three-space label-plus-key layout that initData splits, in slot order 1 to
     * 5, so a stored value can be read back as XiYongString; each slot needs non-empty text.
     */
    private String getCurrentWuXing() {
        String ss1 = tv1.getText().toString().replace("-", "");
        String ss2 = tv2.getText().toString().replace("-", "");
        String ss3 = tv3.getText().toString().replace("-", "");
        String ss4 = tv4.getText().toString().replace("-", "");
        String ss5 = tv5.getText().toString().replace("-", "");
        return "喜" + ss1.substring(0, 1) + "   "
                + "用" + ss2.substring(0, 1) + "   "
                + "\u9591" + ss3.substring(0, 1) + "   "
                + "仇" + ss4.substring(0, 1) + "   "
                + "忌" + ss5.substring(0, 1);
    }

    /**
     * Returns the same string as getCurrentWuXing; this copy is the value passed to callBack.
     */
    private String getCurrentWuXing2() {
        String ss1 = tv1.getText().toString().replace("-", "");
        String ss2 = tv2.getText().toString().replace("-", "");
        String ss3 = tv3.getText().toString().replace("-", "");
        String ss4 = tv4.getText().toString().replace("-", "");
        String ss5 = tv5.getText().toString().replace("-", "");
        return "喜" + ss1.substring(0, 1) + "   "
                + "用" + ss2.substring(0, 1) + "   "
                + "\u9591" + ss3.substring(0, 1) + "   "
                + "仇" + ss4.substring(0, 1) + "   "
                + "忌" + ss5.substring(0, 1);
    }


    /**
     * Same layout as defaultShouYong: each slot's text with dashes removed gives its label, first
     * character and next two characters in parentheses, in slot order 1, 2, 5, 4, 3. Text shorter
     * than three characters throws StringIndexOutOfBoundsException.
     */
    private String getCurrentShouDong() {
        String ss1 = tv1.getText().toString().replace("-", "");
        String ss2 = tv2.getText().toString().replace("-", "");
        String ss3 = tv3.getText().toString().replace("-", "");
        String ss4 = tv4.getText().toString().replace("-", "");
        String ss5 = tv5.getText().toString().replace("-", "");
        return "喜" + ss1.substring(0, 1) + "(" + ss1.substring(1, 3) + ")|"
                + "用" + ss2.substring(0, 1) + "(" + ss2.substring(1, 3) + ")|"
                + "忌" + ss5.substring(0, 1) + "(" + ss5.substring(1, 3) + ")|"
                + "仇" + ss4.substring(0, 1) + "(" + ss4.substring(1, 3) + ")|"
                + "\u9591" + ss3.substring(0, 1) + "(" + ss3.substring(1, 3) + ")|"
                + "格局";
    }

    private void setDefaultUI() {
        if (!StringUtils.isEmpty(defaultShouYong)) {
            Log.e("setDefaultUI", "defaultShouYong = " + defaultShouYong + "       getc   " + getCurrentShouDong());
        }
        // The restore button is enabled only when a default exists and differs from the current
        // layout; the && short-circuit keeps getCurrentShouDong from running when no default was
        // built.
        if (!StringUtils.isEmpty(defaultShouYong) && !defaultShouYong.equals(getCurrentShouDong())) {
            btnDefault.setBackground(context.getDrawable(R.drawable.rect_r25_orange));
            btnDefault.setEnabled(true);
        } else {
            btnDefault.setBackground(context.getDrawable(R.drawable.rect_r25_gary));
            btnDefault.setEnabled(false);
        }
    }

}
