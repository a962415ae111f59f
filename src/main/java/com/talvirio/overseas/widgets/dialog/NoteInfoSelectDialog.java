/*
 * Shows a bottom-sheet dialog with a three-column grid of choices, whose title and options depend
 * on the integer type given to the constructor. onCreate builds the grid and fills it with one of
 * six fixed lists for types 0 to 5, or for type 6 with names taken from the supplied group list.
 * The caller's SelectItemListener goes to the grid adapter and also to a CostomInputDialog opened
 * from a separate button, so grid picks and typed entries both reach the caller through one
 * callback. onStart then pins the window to the bottom of the screen at full width.
 */
package com.talvirio.overseas.widgets.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.R;
import com.talvirio.overseas.adapter.NoewInfoSelectAdapter;
import com.talvirio.overseas.common.GridSpacingItemDecoration;
import com.talvirio.overseas.utils.UnitConverterUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.pojo.GroupVo;

public class NoteInfoSelectDialog extends AppCompatDialog {
    /**
     * Selects the title and the option list in onCreate; a value outside 0 to 6 leaves the grid
     * empty and the title as the layout defines it.
     */
    int type;
    Context mContext;
    SelectItemListener selectItemListener;
    /**
     * Read only when type is 6, and set only by the four-argument constructor, so using the
     * three-argument constructor with type 6 gives an empty grid.
     */
    List<GroupVo> groupVoList;

    /**
     * For the fixed lists, types 0 to 5; groupVoList stays null here.
     */
    public NoteInfoSelectDialog(int type, Context context, SelectItemListener selectItemListener) {
        super(context, R.style.Theme_BottomDialog_Base);
        this.mContext = context;
        this.type = type;
        this.selectItemListener = selectItemListener;
    }

    public NoteInfoSelectDialog(int type, List<GroupVo> groupVoList, Context context, SelectItemListener selectItemListener) {
        super(context, R.style.Theme_BottomDialog_Base);
        this.mContext = context;
        this.type = type;
        this.groupVoList = groupVoList;
        this.selectItemListener = selectItemListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_note_info_select_view);
        TextView titleTv = findViewById(R.id.title_tv);
        ImageView closeIv = findViewById(R.id.colose_btn);
        closeIv.setOnClickListener(v -> {
            dismiss();
        });
        TextView customBtn = findViewById(R.id.custom_btn);
        // Shows the free-input dialog first and then dismisses this one; the new dialog is built
        // on mContext, not on this dialog, so dismissing this one does not close it.
        customBtn.setOnClickListener(v -> {
            CostomInputDialog costomInputDialog = new CostomInputDialog(mContext, selectItemListener);
            costomInputDialog.show();
            dismiss();
        });
        TextView tagTv = findViewById(R.id.tag_t);
        RecyclerView infoRv = findViewById(R.id.info_rv);
        infoRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Converts 10dp to pixels for the current density, e.g. 30 px at density 3, and uses it as
        // the gap for the three columns.
        int spac = UnitConverterUtils.dip2px(mContext, 10);
        infoRv.addItemDecoration(new GridSpacingItemDecoration(3, spac, true));
        infoRv.setItemAnimator(new DefaultItemAnimator());
        // The caller's listener goes straight to the adapter; this dialog registers no item-click
        // handling of its own.
        NoewInfoSelectAdapter adapter = new NoewInfoSelectAdapter(selectItemListener);
        infoRv.setAdapter(adapter);
        // Each branch sets the title and hands the adapter a freshly built list, so reopening the
        // dialog never carries items over.
        if (type == 0) {
            titleTv.setText("選擇婚姻");
            List<String> infoList = new ArrayList<>();
            infoList.add("未知");
            infoList.add("未婚");
            infoList.add("已婚");
            infoList.add("二婚");
            infoList.add("三婚");
            infoList.add("離異");
            infoList.add("喪偶");
            infoList.add("其他");
            adapter.setItems(infoList);

        } else if (type == 1) {
            titleTv.setText("選擇學歷");
            List<String> infoList = new ArrayList<>();
            infoList.add("未知");
            infoList.add("小學");
            infoList.add("國中");
            infoList.add("高職");
            infoList.add("高中");
            infoList.add("大專");
            infoList.add("本科");
            infoList.add("碩士");
            infoList.add("博士");
            adapter.setItems(infoList);

        } else if (type == 2) {
            titleTv.setText("選擇職業");
            List<String> infoList = new ArrayList<>();
            infoList.add("未知");
            infoList.add("從政");
            infoList.add("務農");
            infoList.add("經商");
            infoList.add("職工");
            infoList.add("教師");
            infoList.add("醫生");
            infoList.add("軍警");
            adapter.setItems(infoList);
        } else if (type == 3) {
            titleTv.setText("選擇經濟");
            List<String> infoList = new ArrayList<>();
            infoList.add("未知");
            infoList.add("工薪");
            infoList.add("小康");
            infoList.add("中產");
            infoList.add("富豪");

            adapter.setItems(infoList);
        } else if (type == 4) {
            titleTv.setText("選擇旺衰");
            List<String> infoList = new ArrayList<>();
            infoList.add("未知");
            infoList.add("太旺");
            infoList.add("偏旺");
            infoList.add("平和");
            infoList.add("偏弱");
            infoList.add("太弱");
            infoList.add("從弱");
            infoList.add("從强");
            infoList.add("假從强");
            infoList.add("假從弱");

            adapter.setItems(infoList);
        } else if (type == 5) {
            titleTv.setText("選擇格局");
            List<String> infoList = new ArrayList<>();
            infoList.add("未知");
            infoList.add("建祿");
            infoList.add("劫財");
            infoList.add("食神");
            infoList.add("傷官");
            infoList.add("正財");
            infoList.add("偏財");
            infoList.add("正印");
            infoList.add("偏印");
            infoList.add("正官");
            infoList.add("七殺");
            infoList.add("曲直");
            infoList.add("炎上");
            infoList.add("嫁牆");
            infoList.add("從革");
            infoList.add("潤下");
            infoList.add("從兒");
            infoList.add("從財");
            infoList.add("從殺");
            infoList.add("從强");
            infoList.add("從弱");


            adapter.setItems(infoList);
        } else if (type == 6) {
            titleTv.setText("選擇分組");
            List<String> infoList = new ArrayList<>();

            // Only groups whose logo value is positive become options, so a null list or one with
            // no such group gives an empty grid. Concatenating with "" turns a null name into the
            // text null instead of failing.
            if (groupVoList != null) {
                for (int i = 0; i < groupVoList.size(); i++) {
                    GroupVo vo = groupVoList.get(i);
                    if (vo.getGroupLogo() > 0) {
                        infoList.add("" + vo.getGroupName());
                    }
                }
            }
            adapter.setItems(infoList);
        }

    }

    /**
     * Runs on every show, after the content view exists: the width fills the screen, the window
     * sits at the bottom, and the height comes from getPeekHeight.
     */
    @Override
    protected void onStart() {
        super.onStart();

        Window window = this.getWindow();
        if (null != window) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, getPeekHeight());
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
    }

    /**
     * A subclass can override this to set the sheet height; the default wraps the content, so the
     * sheet is only as tall as the title and grid need.
     */
    protected int getPeekHeight() {

        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * The one callback for both paths; the boolean lets the receiver tell a typed entry from a
     * grid pick, as set by whichever side calls it.
     */
    public interface SelectItemListener {
        void onSelectInfo(String str, boolean isCustom);
    }
}
