/*
 * Connects one LiuYaoResultVM to the views of a result screen: the constructor takes every view
 * from a 192-slot array built by mapBindings, and executeBindings copies view-model data into
 * those views. Changes arrive as bits in mDirtyFlags, set by setViewModel, by invalidateAll and by
 * the seven onChange handlers that onFieldChange dispatches to. Each rebind request ends in one
 * executeBindings pass, which reads and clears those bits and then refreshes only the view groups
 * whose mask matches. The LiuYaoResultVo in the view model's mData field supplies the header texts
 * and the six guaPanArray entries (yao0 to yao5). Each entry is spread over text views, GuaView
 * widgets and click targets. Two inverse listeners carry text typed into the remark EditText and
 * tvTitle back into the remarkStr and title fields, which sets dirty bits and triggers another
 * pass.
 */
package com.talvirio.overseas.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.talvirio.overseas.R;
import com.talvirio.overseas.base.Constants;
import com.talvirio.overseas.mvvm.liuyao.vm.ItemRemarkVM;
import com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoResultVM;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.goldze.mvvmhabit.pojo.LiuYaoResultVo;
import me.goldze.mvvmhabit.weight.GuaView;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Holds one final reference per bound view and keeps no data of its own beyond the dirty bits.
 * Every value shown comes from mViewModel when executeBindings runs, so changing what a view shows
 * means changing the matching read or write in executeBindings.
 */
public class ActivityLiuYaoResultBindingImpl extends ActivityLiuYaoResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings that the layout has no included layouts to resolve.
        sIncludes = null;
        // These views are found by resource id rather than by binding tag. The stored value is
        // each view's slot in the bindings array, so rl_title lands at 190 and ll_content at 191,
        // and the private constructor reads them from those slots for the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 190);
        sViewsWithIds.put(R.id.ll_content, 191);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows ganZhiPart1, the token at index 1 of the split ganZhi text, without a label. It is
     * empty when the split yields fewer than two tokens.
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * Shows yao4DongYao beside the Other column of guaPanArray entry 4. The same value also goes
     * to mboundView93 and mboundView166.
     */
    @NonNull
    private final TextView mboundView100;
    /**
     * LiuShen cell of entry 4 in the two-column group. Its text is yao4LiuShen, its background
     * follows yao4LiuShenIndex, and taps run liuShenClick5, the same command as mboundView167.
     */
    @NonNull
    private final TextView mboundView101;
    /**
     * FuShen text of entry 4. It is set to INVISIBLE, not removed, when that text is null or
     * empty.
     */
    @NonNull
    private final TextView mboundView102;
    @NonNull
    private final TextView mboundView103;
    /**
     * First FuLei part of entry 5 in the two-column group. Its background follows
     * yao5FuLeiPartOneIndex, and taps run sixLeftClick1, which it shares with mboundView169.
     */
    @NonNull
    private final TextView mboundView104;
    /**
     * Second FuLei part of entry 5. It has text only, with no background and no click binding.
     */
    @NonNull
    private final TextView mboundView105;
    /**
     * Third FuLei part of entry 5. It shares sixLeftClick2 with mboundView107, mboundView171 and
     * mboundView172, so tapping any of the four runs the same command.
     */
    @NonNull
    private final TextView mboundView106;
    /**
     * Fourth FuLei part of entry 5. It has no background binding but is still clickable through
     * sixLeftClick2.
     */
    @NonNull
    private final TextView mboundView107;
    /**
     * GuaView for the main column of entry 5. Its type is 0 when yao5GuaXiangIndex is 1 and 1 for
     * any other index.
     */
    @NonNull
    private final GuaView mboundView108;
    /**
     * ShiYing text of entry 5, main column.
     */
    @NonNull
    private final TextView mboundView109;
    /**
     * Shows ganZhiPart2, token index 2 of the split ganZhi text.
     */
    @NonNull
    private final TextView mboundView11;
    /**
     * DongYao text of entry 5, placed after the main column in the two-column group.
     */
    @NonNull
    private final TextView mboundView110;
    /**
     * First Other FuLei part of entry 5. Its background follows yao5OtherFuLeiPartOneIndex, and
     * taps run sixRightClick1.
     */
    @NonNull
    private final TextView mboundView111;
    /**
     * Second Other FuLei part of entry 5, read through getOtherFuLeiPartTow. It has text only.
     */
    @NonNull
    private final TextView mboundView112;
    @NonNull
    private final TextView mboundView113;
    @NonNull
    private final TextView mboundView114;
    /**
     * GuaView for the Other column of entry 5. It is driven by yao5OtherGuaXiangIndex under the
     * same rule: 1 gives 0 and anything else gives 1.
     */
    @NonNull
    private final GuaView mboundView115;
    /**
     * Other ShiYing text of entry 5.
     */
    @NonNull
    private final TextView mboundView116;
    /**
     * Repeats yao5DongYao after the Other column. The same value also goes to mboundView110 and
     * mboundView175.
     */
    @NonNull
    private final TextView mboundView117;
    /**
     * LiuShen cell of entry 5 in the two-column group. Taps run liuShenClick6, the command also
     * bound to mboundView176.
     */
    @NonNull
    private final TextView mboundView118;
    /**
     * FuShen text of entry 5. It is INVISIBLE when empty, so its space in the layout stays
     * reserved.
     */
    @NonNull
    private final TextView mboundView119;
    /**
     * Shows ganZhiPart3, token index 3 of the split ganZhi text.
     */
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView120;
    /**
     * Container that receives bianGuaHidden. It is always given the opposite flag to mboundView14
     * in the same pass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView121;
    /**
     * benGuaName in the single-column group. Its background follows benGuaIndex, and taps run
     * guaNameClick1, the same command as mboundView15.
     */
    @NonNull
    private final TextView mboundView122;
    /**
     * Shows benGuaWuXingText, the parenthesised benGuaGongWuXing. The same text also goes to
     * mboundView16.
     */
    @NonNull
    private final TextView mboundView123;
    /**
     * First FuLei part of entry 0 in the single-column group. It shares oneLeftClick1 with
     * mboundView19.
     */
    @NonNull
    private final TextView mboundView124;
    /**
     * Second FuLei part of entry 0, single-column group. It has text only.
     */
    @NonNull
    private final TextView mboundView125;
    /**
     * Third FuLei part of entry 0, single-column group. Its tap runs oneLeftClick2, the command
     * shared with mboundView127, mboundView21 and mboundView22.
     */
    @NonNull
    private final TextView mboundView126;
    /**
     * Fourth FuLei part of entry 0, single-column group. It is clickable through oneLeftClick2 but
     * has no background binding.
     */
    @NonNull
    private final TextView mboundView127;
    /**
     * GuaView of entry 0 in the single-column group. It gets the same yao0GuaType as mboundView23.
     */
    @NonNull
    private final GuaView mboundView128;
    /**
     * ShiYing text of entry 0, single-column group.
     */
    @NonNull
    private final TextView mboundView129;
    /**
     * Shows ganZhiPart4, token index 4. Tokens after index 4 are shown by no view.
     */
    @NonNull
    private final TextView mboundView13;
    /**
     * DongYao text of entry 0, single-column group.
     */
    @NonNull
    private final TextView mboundView130;
    /**
     * LiuShen cell of entry 0, single-column group. Taps run liuShenClick1, shared with
     * mboundView33.
     */
    @NonNull
    private final TextView mboundView131;
    /**
     * FuShen text of entry 0, single-column group. It is INVISIBLE when yao0FuShen is null or
     * empty.
     */
    @NonNull
    private final TextView mboundView132;
    /**
     * First FuLei part of entry 1, single-column group. It shares twoLeftClick1 with mboundView36.
     */
    @NonNull
    private final TextView mboundView133;
    /**
     * Second FuLei part of entry 1, single-column group. It has text only.
     */
    @NonNull
    private final TextView mboundView134;
    /**
     * Third FuLei part of entry 1. Taps run twoLeftClick2, the command shared with mboundView136,
     * mboundView38 and mboundView39.
     */
    @NonNull
    private final TextView mboundView135;
    /**
     * Fourth FuLei part of entry 1. It is clickable through twoLeftClick2.
     */
    @NonNull
    private final TextView mboundView136;
    /**
     * GuaView of entry 1, single-column group. It gets yao1GuaType.
     */
    @NonNull
    private final GuaView mboundView137;
    /**
     * ShiYing text of entry 1, single-column group.
     */
    @NonNull
    private final TextView mboundView138;
    /**
     * DongYao text of entry 1, single-column group.
     */
    @NonNull
    private final TextView mboundView139;
    /**
     * Container that receives bianGuaStatsu directly, the opposite of the bianGuaHidden flag
     * passed to mboundView121.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    /**
     * LiuShen cell of entry 1, single-column group. Its background follows yao1LiuShenIndex, and
     * taps run liuShenClick2.
     */
    @NonNull
    private final TextView mboundView140;
    /**
     * FuShen text of entry 1, single-column group, with INVISIBLE when empty.
     */
    @NonNull
    private final TextView mboundView141;
    /**
     * First FuLei part of entry 2, single-column group. It shares threeLeftClick1 with
     * mboundView53.
     */
    @NonNull
    private final TextView mboundView142;
    /**
     * Second FuLei part of entry 2. It has text only.
     */
    @NonNull
    private final TextView mboundView143;
    /**
     * Third FuLei part of entry 2. Taps run threeLeftClick2, shared with mboundView145,
     * mboundView55 and mboundView56.
     */
    @NonNull
    private final TextView mboundView144;
    /**
     * Fourth FuLei part of entry 2, clickable through threeLeftClick2.
     */
    @NonNull
    private final TextView mboundView145;
    /**
     * GuaView of entry 2, single-column group.
     */
    @NonNull
    private final GuaView mboundView146;
    /**
     * ShiYing text of entry 2, single-column group.
     */
    @NonNull
    private final TextView mboundView147;
    /**
     * DongYao text of entry 2, single-column group.
     */
    @NonNull
    private final TextView mboundView148;
    /**
     * LiuShen cell of entry 2, single-column group. Taps run liuShenClick3, also bound to
     * mboundView67.
     */
    @NonNull
    private final TextView mboundView149;
    /**
     * benGuaName header of the two-column group. Its background follows benGuaIndex, and taps run
     * guaNameClick1, like mboundView122.
     */
    @NonNull
    private final TextView mboundView15;
    /**
     * FuShen text of entry 2, single-column group.
     */
    @NonNull
    private final TextView mboundView150;
    /**
     * First FuLei part of entry 3, single-column group. It shares fourLeftClick1 with
     * mboundView70.
     */
    @NonNull
    private final TextView mboundView151;
    /**
     * Second FuLei part of entry 3. It has text only.
     */
    @NonNull
    private final TextView mboundView152;
    /**
     * Third FuLei part of entry 3. Taps run fourLeftClick2, shared with mboundView154,
     * mboundView72 and mboundView73.
     */
    @NonNull
    private final TextView mboundView153;
    /**
     * Fourth FuLei part of entry 3, clickable through fourLeftClick2.
     */
    @NonNull
    private final TextView mboundView154;
    /**
     * GuaView of entry 3, single-column group.
     */
    @NonNull
    private final GuaView mboundView155;
    /**
     * ShiYing text of entry 3, single-column group.
     */
    @NonNull
    private final TextView mboundView156;
    /**
     * DongYao text of entry 3, single-column group.
     */
    @NonNull
    private final TextView mboundView157;
    /**
     * LiuShen cell of entry 3, single-column group. Taps run liuShenClick4, also bound to
     * mboundView84.
     */
    @NonNull
    private final TextView mboundView158;
    /**
     * FuShen text of entry 3, single-column group.
     */
    @NonNull
    private final TextView mboundView159;
    /**
     * Second display of benGuaWuXingText, paired with the benGuaName header in mboundView15.
     */
    @NonNull
    private final TextView mboundView16;
    /**
     * First FuLei part of entry 4, single-column group. It shares fiveLeftClick1 with
     * mboundView87.
     */
    @NonNull
    private final TextView mboundView160;
    /**
     * Second FuLei part of entry 4. It has text only.
     */
    @NonNull
    private final TextView mboundView161;
    /**
     * Third FuLei part of entry 4. Taps run fiveLeftClick2, shared with mboundView163,
     * mboundView89 and mboundView90.
     */
    @NonNull
    private final TextView mboundView162;
    /**
     * Fourth FuLei part of entry 4, clickable through fiveLeftClick2.
     */
    @NonNull
    private final TextView mboundView163;
    /**
     * GuaView of entry 4, single-column group.
     */
    @NonNull
    private final GuaView mboundView164;
    /**
     * ShiYing text of entry 4, single-column group.
     */
    @NonNull
    private final TextView mboundView165;
    /**
     * DongYao text of entry 4, single-column group.
     */
    @NonNull
    private final TextView mboundView166;
    /**
     * LiuShen cell of entry 4, single-column group. Taps run liuShenClick5, the same command as
     * mboundView101.
     */
    @NonNull
    private final TextView mboundView167;
    /**
     * FuShen text of entry 4, single-column group.
     */
    @NonNull
    private final TextView mboundView168;
    /**
     * First FuLei part of entry 5, single-column group. Taps run sixLeftClick1, like
     * mboundView104.
     */
    @NonNull
    private final TextView mboundView169;
    /**
     * bianGuaName header. Its background follows bianGuaIndex, and taps run guaNameClick2, which
     * is bound to no other view.
     */
    @NonNull
    private final TextView mboundView17;
    /**
     * Second FuLei part of entry 5, single-column group.
     */
    @NonNull
    private final TextView mboundView170;
    /**
     * Third FuLei part of entry 5, single-column group. Taps run sixLeftClick2.
     */
    @NonNull
    private final TextView mboundView171;
    /**
     * Fourth FuLei part of entry 5, single-column group. Taps run sixLeftClick2.
     */
    @NonNull
    private final TextView mboundView172;
    /**
     * GuaView of entry 5, single-column group. It gets yao5GuaType, like mboundView108.
     */
    @NonNull
    private final GuaView mboundView173;
    /**
     * ShiYing text of entry 5, single-column group.
     */
    @NonNull
    private final TextView mboundView174;
    /**
     * DongYao text of entry 5, single-column group.
     */
    @NonNull
    private final TextView mboundView175;
    /**
     * LiuShen cell of entry 5, single-column group. Taps run liuShenClick6.
     */
    @NonNull
    private final TextView mboundView176;
    /**
     * FuShen text of entry 5, single-column group.
     */
    @NonNull
    private final TextView mboundView177;
    /**
     * Two-way remark field: its text is filled from remarkStr, and user edits flow back through
     * mboundView178androidTextAttrChanged.
     */
    @NonNull
    private final EditText mboundView178;
    /**
     * Copies the EditText's text into remarkStr on every edit. The text watcher that calls it is
     * installed only in the 0x100 block of executeBindings. When there is no view model, or its
     * remarkStr field is null, the edit is dropped and the view simply keeps the typed text.
     */
    private androidx.databinding.InverseBindingListener mboundView178androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.remarkStr
            //         is viewModel.remarkStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView178);
            // localize variables for thread safety
            // viewModel.remarkStr != null
            boolean viewModelRemarkStrJavaLangObjectNull = false;
            // viewModel
            com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoResultVM viewModel = mViewModel;
            // viewModel.remarkStr
            androidx.databinding.ObservableField<java.lang.String> viewModelRemarkStr = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Both levels are checked because the listener can fire before setViewModel has been
            // called, or after it was given null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRemarkStr = viewModel.remarkStr;

                viewModelRemarkStrJavaLangObjectNull = (viewModelRemarkStr) != (null);
                if (viewModelRemarkStrJavaLangObjectNull) {




                    // set() notifies slot 5, which sets bit 0x20 and schedules a pass. That pass
                    // refreshes the length counter mboundView179.
                    viewModelRemarkStr.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.title
            //         is viewModel.title.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvTitle);
            // localize variables for thread safety
            // viewModel.title
            androidx.databinding.ObservableField viewModelTitle = null;
            // viewModel.title != null
            boolean viewModelTitleJavaLangObjectNull = false;
            // viewModel
            com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoResultVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTitle = viewModel.title;

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {




                    // Notifies slot 1, which sets bit 0x2. The next pass writes the same text back
                    // into tvTitle.
                    viewModelTitle.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Character counter for the remark. It shows the current length followed by /200, for example
     * 12/200.
     */
    @NonNull
    private final TextView mboundView179;
    /**
     * Shows bianGuaWuXingText, the parenthesised bianGuaGongWuXing.
     */
    @NonNull
    private final TextView mboundView18;
    /**
     * Save button for the remark. Taps run saveRemarkClick.
     */
    @NonNull
    private final ShadowLayout mboundView180;
    /**
     * List of ItemRemarkVM rows. It gets a null item animator and a linear layout manager once per
     * full invalidate, and its adapter whenever the list, the view model or a full invalidate
     * changes.
     */
    @NonNull
    private final RecyclerView mboundView181;
    /**
     * Shows benGuaNameText, the benGuaName followed by a fixed escaped suffix.
     */
    @NonNull
    private final TextView mboundView182;
    /**
     * Container toggled by hasBenGuaDescn, which is true only for a non-empty benGuaDescn.
     */
    @NonNull
    private final ShadowLayout mboundView183;
    /**
     * Shows benGuaDescnText, with each ### turned into a line break.
     */
    @NonNull
    private final TextView mboundView184;
    /**
     * Plain View given noBianGuaName. It always receives the opposite flag to mboundView186.
     */
    @NonNull
    private final View mboundView185;
    /**
     * Shows bianGuaNameText and is given hasBianGuaName for visibility.
     */
    @NonNull
    private final TextView mboundView186;
    /**
     * Container toggled by hasBianGuaDescn.
     */
    @NonNull
    private final ShadowLayout mboundView187;
    /**
     * Shows bianGuaDescnText, with ### replaced by line breaks.
     */
    @NonNull
    private final TextView mboundView188;
    /**
     * First FuLei part of entry 0 in the two-column group. Taps run oneLeftClick1.
     */
    @NonNull
    private final TextView mboundView19;
    /**
     * Second FuLei part of entry 0, two-column group. It has text only.
     */
    @NonNull
    private final TextView mboundView20;
    /**
     * Third FuLei part of entry 0, two-column group. Taps run oneLeftClick2.
     */
    @NonNull
    private final TextView mboundView21;
    /**
     * Fourth FuLei part of entry 0, two-column group. Taps run oneLeftClick2.
     */
    @NonNull
    private final TextView mboundView22;
    /**
     * GuaView for the main column of entry 0.
     */
    @NonNull
    private final GuaView mboundView23;
    /**
     * ShiYing text for the main column of entry 0.
     */
    @NonNull
    private final TextView mboundView24;
    /**
     * DongYao text of entry 0, placed between the main and Other columns.
     */
    @NonNull
    private final TextView mboundView25;
    /**
     * First Other FuLei part of entry 0. Its background follows yao0OtherFuLeiPartOneIndex, and
     * taps run oneRightClick1.
     */
    @NonNull
    private final TextView mboundView26;
    /**
     * Second Other FuLei part of entry 0. It has text only.
     */
    @NonNull
    private final TextView mboundView27;
    @NonNull
    private final TextView mboundView28;
    @NonNull
    private final TextView mboundView29;
    /**
     * Share button. It is the only view bound through onLimitClickCommand rather than
     * onClickCommand.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * GuaView for the Other column of entry 0. It gets yao0OtherGuaType.
     */
    @NonNull
    private final GuaView mboundView30;
    /**
     * Other ShiYing text of entry 0.
     */
    @NonNull
    private final TextView mboundView31;
    /**
     * Repeats yao0DongYao after the Other column.
     */
    @NonNull
    private final TextView mboundView32;
    /**
     * LiuShen cell of entry 0 in the two-column group. Taps run liuShenClick1.
     */
    @NonNull
    private final TextView mboundView33;
    /**
     * FuShen text of entry 0, two-column group, with INVISIBLE when empty.
     */
    @NonNull
    private final TextView mboundView34;
    @NonNull
    private final TextView mboundView35;
    /**
     * First FuLei part of entry 1, two-column group. Taps run twoLeftClick1.
     */
    @NonNull
    private final TextView mboundView36;
    /**
     * Second FuLei part of entry 1, two-column group.
     */
    @NonNull
    private final TextView mboundView37;
    /**
     * Third FuLei part of entry 1, two-column group. Taps run twoLeftClick2.
     */
    @NonNull
    private final TextView mboundView38;
    /**
     * Fourth FuLei part of entry 1, two-column group. Taps run twoLeftClick2.
     */
    @NonNull
    private final TextView mboundView39;
    /**
     * Collect button. Taps run collectGuaClick, and its visibility follows showCollect through the
     * 0x188 block.
     */
    @NonNull
    private final TextView mboundView4;
    /**
     * GuaView for the main column of entry 1.
     */
    @NonNull
    private final GuaView mboundView40;
    /**
     * ShiYing text for the main column of entry 1.
     */
    @NonNull
    private final TextView mboundView41;
    /**
     * DongYao text of entry 1, between the columns.
     */
    @NonNull
    private final TextView mboundView42;
    /**
     * First Other FuLei part of entry 1. Taps run twoRightClick1.
     */
    @NonNull
    private final TextView mboundView43;
    /**
     * Second Other FuLei part of entry 1. It has text only.
     */
    @NonNull
    private final TextView mboundView44;
    @NonNull
    private final TextView mboundView45;
    @NonNull
    private final TextView mboundView46;
    /**
     * GuaView for the Other column of entry 1.
     */
    @NonNull
    private final GuaView mboundView47;
    /**
     * Other ShiYing text of entry 1.
     */
    @NonNull
    private final TextView mboundView48;
    /**
     * Repeats yao1DongYao after the Other column.
     */
    @NonNull
    private final TextView mboundView49;
    /**
     * Indicator shown according to showCollected. It has no click binding.
     */
    @NonNull
    private final TextView mboundView5;
    /**
     * LiuShen cell of entry 1, two-column group. Taps run liuShenClick2.
     */
    @NonNull
    private final TextView mboundView50;
    /**
     * FuShen text of entry 1, two-column group.
     */
    @NonNull
    private final TextView mboundView51;
    @NonNull
    private final TextView mboundView52;
    /**
     * First FuLei part of entry 2, two-column group. Taps run threeLeftClick1.
     */
    @NonNull
    private final TextView mboundView53;
    /**
     * Second FuLei part of entry 2, two-column group.
     */
    @NonNull
    private final TextView mboundView54;
    /**
     * Third FuLei part of entry 2, two-column group. Taps run threeLeftClick2.
     */
    @NonNull
    private final TextView mboundView55;
    /**
     * Fourth FuLei part of entry 2, two-column group. Taps run threeLeftClick2.
     */
    @NonNull
    private final TextView mboundView56;
    /**
     * GuaView for the main column of entry 2.
     */
    @NonNull
    private final GuaView mboundView57;
    /**
     * ShiYing text for the main column of entry 2.
     */
    @NonNull
    private final TextView mboundView58;
    /**
     * DongYao text of entry 2, between the columns.
     */
    @NonNull
    private final TextView mboundView59;
    /**
     * Shows the title taken from the LiuYaoResultVo. This is separate from tvTitle, which shows
     * the view model's own title field.
     */
    @NonNull
    private final TextView mboundView6;
    /**
     * First Other FuLei part of entry 2. Taps run threeRightClick1.
     */
    @NonNull
    private final TextView mboundView60;
    /**
     * Second Other FuLei part of entry 2.
     */
    @NonNull
    private final TextView mboundView61;
    @NonNull
    private final TextView mboundView62;
    @NonNull
    private final TextView mboundView63;
    /**
     * GuaView for the Other column of entry 2.
     */
    @NonNull
    private final GuaView mboundView64;
    /**
     * Other ShiYing text of entry 2.
     */
    @NonNull
    private final TextView mboundView65;
    /**
     * Repeats yao2DongYao after the Other column.
     */
    @NonNull
    private final TextView mboundView66;
    /**
     * LiuShen cell of entry 2, two-column group. Taps run liuShenClick3.
     */
    @NonNull
    private final TextView mboundView67;
    /**
     * FuShen text of entry 2, two-column group.
     */
    @NonNull
    private final TextView mboundView68;
    @NonNull
    private final TextView mboundView69;
    /**
     * Shows typeText, a fixed escaped label, then ': ', then typeDescn.
     */
    @NonNull
    private final TextView mboundView7;
    /**
     * First FuLei part of entry 3, two-column group. Taps run fourLeftClick1.
     */
    @NonNull
    private final TextView mboundView70;
    /**
     * Second FuLei part of entry 3, two-column group.
     */
    @NonNull
    private final TextView mboundView71;
    /**
     * Third FuLei part of entry 3, two-column group. Taps run fourLeftClick2.
     */
    @NonNull
    private final TextView mboundView72;
    /**
     * Fourth FuLei part of entry 3, two-column group. Taps run fourLeftClick2.
     */
    @NonNull
    private final TextView mboundView73;
    /**
     * GuaView for the main column of entry 3.
     */
    @NonNull
    private final GuaView mboundView74;
    /**
     * ShiYing text for the main column of entry 3.
     */
    @NonNull
    private final TextView mboundView75;
    /**
     * DongYao text of entry 3, between the columns.
     */
    @NonNull
    private final TextView mboundView76;
    /**
     * First Other FuLei part of entry 3. Taps run fourRightClick1.
     */
    @NonNull
    private final TextView mboundView77;
    /**
     * Second Other FuLei part of entry 3.
     */
    @NonNull
    private final TextView mboundView78;
    @NonNull
    private final TextView mboundView79;
    /**
     * Shows timeText, a fixed escaped label, then ': ', then timeDescn.
     */
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView80;
    /**
     * GuaView for the Other column of entry 3.
     */
    @NonNull
    private final GuaView mboundView81;
    /**
     * Other ShiYing text of entry 3.
     */
    @NonNull
    private final TextView mboundView82;
    /**
     * Repeats yao3DongYao after the Other column.
     */
    @NonNull
    private final TextView mboundView83;
    /**
     * LiuShen cell of entry 3, two-column group. Taps run liuShenClick4.
     */
    @NonNull
    private final TextView mboundView84;
    /**
     * FuShen text of entry 3, two-column group.
     */
    @NonNull
    private final TextView mboundView85;
    @NonNull
    private final TextView mboundView86;
    /**
     * First FuLei part of entry 4, two-column group. Taps run fiveLeftClick1.
     */
    @NonNull
    private final TextView mboundView87;
    /**
     * Second FuLei part of entry 4, two-column group.
     */
    @NonNull
    private final TextView mboundView88;
    /**
     * Third FuLei part of entry 4, two-column group. Taps run fiveLeftClick2.
     */
    @NonNull
    private final TextView mboundView89;
    /**
     * Shows ganZhiText, the labelled token at index 0 of the split ganZhi text.
     */
    @NonNull
    private final TextView mboundView9;
    /**
     * Fourth FuLei part of entry 4, two-column group. Taps run fiveLeftClick2.
     */
    @NonNull
    private final TextView mboundView90;
    /**
     * GuaView for the main column of entry 4.
     */
    @NonNull
    private final GuaView mboundView91;
    /**
     * ShiYing text for the main column of entry 4.
     */
    @NonNull
    private final TextView mboundView92;
    /**
     * DongYao text of entry 4, between the columns.
     */
    @NonNull
    private final TextView mboundView93;
    /**
     * First Other FuLei part of entry 4. Taps run fiveRightClick1.
     */
    @NonNull
    private final TextView mboundView94;
    /**
     * Second Other FuLei part of entry 4.
     */
    @NonNull
    private final TextView mboundView95;
    @NonNull
    private final TextView mboundView96;
    @NonNull
    private final TextView mboundView97;
    /**
     * GuaView for the Other column of entry 4.
     */
    @NonNull
    private final GuaView mboundView98;
    /**
     * Other ShiYing text of entry 4.
     */
    @NonNull
    private final TextView mboundView99;

    /**
     * Holds the pending-change bits: 0x1 mData, 0x2 title, 0x4 itemDataList, 0x8 showCollect, 0x10
     * showCollected, 0x20 remarkStr, 0x40 sharing, 0x80 a new view model and 0x100 a full
     * invalidate. It starts as -1, with every bit set, until the constructor's invalidateAll
     * overwrites it with 0x100. Every read and write of it holds the lock on this binding.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second flag word. invalidateAll and executeBindings both store zero in it, and
     * hasPendingBindings reports it alongside mDirtyFlags.
     */
    private long mDirtyFlags_1 = -1L;
    /**
     * Entry point used when the layout is inflated. mapBindings walks the root's view tree and
     * fills a 192-slot array: tagged views go to their binding index, and the two id-mapped views
     * go to 190 and 191. The array is then handed to the private constructor.
     */
    public ActivityLiuYaoResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 192, sIncludes, sViewsWithIds));
    }
    /**
     * Takes each view out of the array and casts it to its declared widget type. A layout whose
     * view at some index has a different type fails here with ClassCastException.
     */
    private ActivityLiuYaoResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots. It matches localFieldId 0 to 6 in onFieldChange
        // and the slot numbers passed to updateRegistration in executeBindings.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[189], (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[191], (android.widget.RelativeLayout) bindings[190]
            , (android.widget.TextView) bindings[1]);
        // Clearing each tag removes the binding marker that mapBindings matched on, so the views
        // carry no leftover tags.
        this.ivApp.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView100 = (android.widget.TextView) bindings[100];
        this.mboundView100.setTag(null);
        this.mboundView101 = (android.widget.TextView) bindings[101];
        this.mboundView101.setTag(null);
        this.mboundView102 = (android.widget.TextView) bindings[102];
        this.mboundView102.setTag(null);
        this.mboundView103 = (android.widget.TextView) bindings[103];
        this.mboundView103.setTag(null);
        this.mboundView104 = (android.widget.TextView) bindings[104];
        this.mboundView104.setTag(null);
        this.mboundView105 = (android.widget.TextView) bindings[105];
        this.mboundView105.setTag(null);
        this.mboundView106 = (android.widget.TextView) bindings[106];
        this.mboundView106.setTag(null);
        this.mboundView107 = (android.widget.TextView) bindings[107];
        this.mboundView107.setTag(null);
        this.mboundView108 = (me.goldze.mvvmhabit.weight.GuaView) bindings[108];
        this.mboundView108.setTag(null);
        this.mboundView109 = (android.widget.TextView) bindings[109];
        this.mboundView109.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView110 = (android.widget.TextView) bindings[110];
        this.mboundView110.setTag(null);
        this.mboundView111 = (android.widget.TextView) bindings[111];
        this.mboundView111.setTag(null);
        this.mboundView112 = (android.widget.TextView) bindings[112];
        this.mboundView112.setTag(null);
        this.mboundView113 = (android.widget.TextView) bindings[113];
        this.mboundView113.setTag(null);
        this.mboundView114 = (android.widget.TextView) bindings[114];
        this.mboundView114.setTag(null);
        this.mboundView115 = (me.goldze.mvvmhabit.weight.GuaView) bindings[115];
        this.mboundView115.setTag(null);
        this.mboundView116 = (android.widget.TextView) bindings[116];
        this.mboundView116.setTag(null);
        this.mboundView117 = (android.widget.TextView) bindings[117];
        this.mboundView117.setTag(null);
        this.mboundView118 = (android.widget.TextView) bindings[118];
        this.mboundView118.setTag(null);
        this.mboundView119 = (android.widget.TextView) bindings[119];
        this.mboundView119.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView120 = (android.widget.TextView) bindings[120];
        this.mboundView120.setTag(null);
        this.mboundView121 = (android.widget.LinearLayout) bindings[121];
        this.mboundView121.setTag(null);
        this.mboundView122 = (android.widget.TextView) bindings[122];
        this.mboundView122.setTag(null);
        this.mboundView123 = (android.widget.TextView) bindings[123];
        this.mboundView123.setTag(null);
        this.mboundView124 = (android.widget.TextView) bindings[124];
        this.mboundView124.setTag(null);
        this.mboundView125 = (android.widget.TextView) bindings[125];
        this.mboundView125.setTag(null);
        this.mboundView126 = (android.widget.TextView) bindings[126];
        this.mboundView126.setTag(null);
        this.mboundView127 = (android.widget.TextView) bindings[127];
        this.mboundView127.setTag(null);
        this.mboundView128 = (me.goldze.mvvmhabit.weight.GuaView) bindings[128];
        this.mboundView128.setTag(null);
        this.mboundView129 = (android.widget.TextView) bindings[129];
        this.mboundView129.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView130 = (android.widget.TextView) bindings[130];
        this.mboundView130.setTag(null);
        this.mboundView131 = (android.widget.TextView) bindings[131];
        this.mboundView131.setTag(null);
        this.mboundView132 = (android.widget.TextView) bindings[132];
        this.mboundView132.setTag(null);
        this.mboundView133 = (android.widget.TextView) bindings[133];
        this.mboundView133.setTag(null);
        this.mboundView134 = (android.widget.TextView) bindings[134];
        this.mboundView134.setTag(null);
        this.mboundView135 = (android.widget.TextView) bindings[135];
        this.mboundView135.setTag(null);
        this.mboundView136 = (android.widget.TextView) bindings[136];
        this.mboundView136.setTag(null);
        this.mboundView137 = (me.goldze.mvvmhabit.weight.GuaView) bindings[137];
        this.mboundView137.setTag(null);
        this.mboundView138 = (android.widget.TextView) bindings[138];
        this.mboundView138.setTag(null);
        this.mboundView139 = (android.widget.TextView) bindings[139];
        this.mboundView139.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView140 = (android.widget.TextView) bindings[140];
        this.mboundView140.setTag(null);
        this.mboundView141 = (android.widget.TextView) bindings[141];
        this.mboundView141.setTag(null);
        this.mboundView142 = (android.widget.TextView) bindings[142];
        this.mboundView142.setTag(null);
        this.mboundView143 = (android.widget.TextView) bindings[143];
        this.mboundView143.setTag(null);
        this.mboundView144 = (android.widget.TextView) bindings[144];
        this.mboundView144.setTag(null);
        this.mboundView145 = (android.widget.TextView) bindings[145];
        this.mboundView145.setTag(null);
        this.mboundView146 = (me.goldze.mvvmhabit.weight.GuaView) bindings[146];
        this.mboundView146.setTag(null);
        this.mboundView147 = (android.widget.TextView) bindings[147];
        this.mboundView147.setTag(null);
        this.mboundView148 = (android.widget.TextView) bindings[148];
        this.mboundView148.setTag(null);
        this.mboundView149 = (android.widget.TextView) bindings[149];
        this.mboundView149.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView150 = (android.widget.TextView) bindings[150];
        this.mboundView150.setTag(null);
        this.mboundView151 = (android.widget.TextView) bindings[151];
        this.mboundView151.setTag(null);
        this.mboundView152 = (android.widget.TextView) bindings[152];
        this.mboundView152.setTag(null);
        this.mboundView153 = (android.widget.TextView) bindings[153];
        this.mboundView153.setTag(null);
        this.mboundView154 = (android.widget.TextView) bindings[154];
        this.mboundView154.setTag(null);
        this.mboundView155 = (me.goldze.mvvmhabit.weight.GuaView) bindings[155];
        this.mboundView155.setTag(null);
        this.mboundView156 = (android.widget.TextView) bindings[156];
        this.mboundView156.setTag(null);
        this.mboundView157 = (android.widget.TextView) bindings[157];
        this.mboundView157.setTag(null);
        this.mboundView158 = (android.widget.TextView) bindings[158];
        this.mboundView158.setTag(null);
        this.mboundView159 = (android.widget.TextView) bindings[159];
        this.mboundView159.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView160 = (android.widget.TextView) bindings[160];
        this.mboundView160.setTag(null);
        this.mboundView161 = (android.widget.TextView) bindings[161];
        this.mboundView161.setTag(null);
        this.mboundView162 = (android.widget.TextView) bindings[162];
        this.mboundView162.setTag(null);
        this.mboundView163 = (android.widget.TextView) bindings[163];
        this.mboundView163.setTag(null);
        this.mboundView164 = (me.goldze.mvvmhabit.weight.GuaView) bindings[164];
        this.mboundView164.setTag(null);
        this.mboundView165 = (android.widget.TextView) bindings[165];
        this.mboundView165.setTag(null);
        this.mboundView166 = (android.widget.TextView) bindings[166];
        this.mboundView166.setTag(null);
        this.mboundView167 = (android.widget.TextView) bindings[167];
        this.mboundView167.setTag(null);
        this.mboundView168 = (android.widget.TextView) bindings[168];
        this.mboundView168.setTag(null);
        this.mboundView169 = (android.widget.TextView) bindings[169];
        this.mboundView169.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView170 = (android.widget.TextView) bindings[170];
        this.mboundView170.setTag(null);
        this.mboundView171 = (android.widget.TextView) bindings[171];
        this.mboundView171.setTag(null);
        this.mboundView172 = (android.widget.TextView) bindings[172];
        this.mboundView172.setTag(null);
        this.mboundView173 = (me.goldze.mvvmhabit.weight.GuaView) bindings[173];
        this.mboundView173.setTag(null);
        this.mboundView174 = (android.widget.TextView) bindings[174];
        this.mboundView174.setTag(null);
        this.mboundView175 = (android.widget.TextView) bindings[175];
        this.mboundView175.setTag(null);
        this.mboundView176 = (android.widget.TextView) bindings[176];
        this.mboundView176.setTag(null);
        this.mboundView177 = (android.widget.TextView) bindings[177];
        this.mboundView177.setTag(null);
        this.mboundView178 = (android.widget.EditText) bindings[178];
        this.mboundView178.setTag(null);
        this.mboundView179 = (android.widget.TextView) bindings[179];
        this.mboundView179.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView180 = (com.lihang.ShadowLayout) bindings[180];
        this.mboundView180.setTag(null);
        this.mboundView181 = (androidx.recyclerview.widget.RecyclerView) bindings[181];
        this.mboundView181.setTag(null);
        this.mboundView182 = (android.widget.TextView) bindings[182];
        this.mboundView182.setTag(null);
        this.mboundView183 = (com.lihang.ShadowLayout) bindings[183];
        this.mboundView183.setTag(null);
        this.mboundView184 = (android.widget.TextView) bindings[184];
        this.mboundView184.setTag(null);
        this.mboundView185 = (android.view.View) bindings[185];
        this.mboundView185.setTag(null);
        this.mboundView186 = (android.widget.TextView) bindings[186];
        this.mboundView186.setTag(null);
        this.mboundView187 = (com.lihang.ShadowLayout) bindings[187];
        this.mboundView187.setTag(null);
        this.mboundView188 = (android.widget.TextView) bindings[188];
        this.mboundView188.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (me.goldze.mvvmhabit.weight.GuaView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (me.goldze.mvvmhabit.weight.GuaView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (me.goldze.mvvmhabit.weight.GuaView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (me.goldze.mvvmhabit.weight.GuaView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.TextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.widget.TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (android.widget.TextView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (android.widget.TextView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (android.widget.TextView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (android.widget.TextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (android.widget.TextView) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (android.widget.TextView) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView56 = (android.widget.TextView) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView57 = (me.goldze.mvvmhabit.weight.GuaView) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView58 = (android.widget.TextView) bindings[58];
        this.mboundView58.setTag(null);
        this.mboundView59 = (android.widget.TextView) bindings[59];
        this.mboundView59.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView60 = (android.widget.TextView) bindings[60];
        this.mboundView60.setTag(null);
        this.mboundView61 = (android.widget.TextView) bindings[61];
        this.mboundView61.setTag(null);
        this.mboundView62 = (android.widget.TextView) bindings[62];
        this.mboundView62.setTag(null);
        this.mboundView63 = (android.widget.TextView) bindings[63];
        this.mboundView63.setTag(null);
        this.mboundView64 = (me.goldze.mvvmhabit.weight.GuaView) bindings[64];
        this.mboundView64.setTag(null);
        this.mboundView65 = (android.widget.TextView) bindings[65];
        this.mboundView65.setTag(null);
        this.mboundView66 = (android.widget.TextView) bindings[66];
        this.mboundView66.setTag(null);
        this.mboundView67 = (android.widget.TextView) bindings[67];
        this.mboundView67.setTag(null);
        this.mboundView68 = (android.widget.TextView) bindings[68];
        this.mboundView68.setTag(null);
        this.mboundView69 = (android.widget.TextView) bindings[69];
        this.mboundView69.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView70 = (android.widget.TextView) bindings[70];
        this.mboundView70.setTag(null);
        this.mboundView71 = (android.widget.TextView) bindings[71];
        this.mboundView71.setTag(null);
        this.mboundView72 = (android.widget.TextView) bindings[72];
        this.mboundView72.setTag(null);
        this.mboundView73 = (android.widget.TextView) bindings[73];
        this.mboundView73.setTag(null);
        this.mboundView74 = (me.goldze.mvvmhabit.weight.GuaView) bindings[74];
        this.mboundView74.setTag(null);
        this.mboundView75 = (android.widget.TextView) bindings[75];
        this.mboundView75.setTag(null);
        this.mboundView76 = (android.widget.TextView) bindings[76];
        this.mboundView76.setTag(null);
        this.mboundView77 = (android.widget.TextView) bindings[77];
        this.mboundView77.setTag(null);
        this.mboundView78 = (android.widget.TextView) bindings[78];
        this.mboundView78.setTag(null);
        this.mboundView79 = (android.widget.TextView) bindings[79];
        this.mboundView79.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView80 = (android.widget.TextView) bindings[80];
        this.mboundView80.setTag(null);
        this.mboundView81 = (me.goldze.mvvmhabit.weight.GuaView) bindings[81];
        this.mboundView81.setTag(null);
        this.mboundView82 = (android.widget.TextView) bindings[82];
        this.mboundView82.setTag(null);
        this.mboundView83 = (android.widget.TextView) bindings[83];
        this.mboundView83.setTag(null);
        this.mboundView84 = (android.widget.TextView) bindings[84];
        this.mboundView84.setTag(null);
        this.mboundView85 = (android.widget.TextView) bindings[85];
        this.mboundView85.setTag(null);
        this.mboundView86 = (android.widget.TextView) bindings[86];
        this.mboundView86.setTag(null);
        this.mboundView87 = (android.widget.TextView) bindings[87];
        this.mboundView87.setTag(null);
        this.mboundView88 = (android.widget.TextView) bindings[88];
        this.mboundView88.setTag(null);
        this.mboundView89 = (android.widget.TextView) bindings[89];
        this.mboundView89.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView90 = (android.widget.TextView) bindings[90];
        this.mboundView90.setTag(null);
        this.mboundView91 = (me.goldze.mvvmhabit.weight.GuaView) bindings[91];
        this.mboundView91.setTag(null);
        this.mboundView92 = (android.widget.TextView) bindings[92];
        this.mboundView92.setTag(null);
        this.mboundView93 = (android.widget.TextView) bindings[93];
        this.mboundView93.setTag(null);
        this.mboundView94 = (android.widget.TextView) bindings[94];
        this.mboundView94.setTag(null);
        this.mboundView95 = (android.widget.TextView) bindings[95];
        this.mboundView95.setTag(null);
        this.mboundView96 = (android.widget.TextView) bindings[96];
        this.mboundView96.setTag(null);
        this.mboundView97 = (android.widget.TextView) bindings[97];
        this.mboundView97.setTag(null);
        this.mboundView98 = (me.goldze.mvvmhabit.weight.GuaView) bindings[98];
        this.mboundView98.setTag(null);
        this.mboundView99 = (android.widget.TextView) bindings[99];
        this.mboundView99.setTag(null);
        this.tvTitle.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first pass with bit 0x100. Every mask in executeBindings includes that
        // bit, so the first pass fills all views and also installs the text watchers, the item
        // animator and the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses assignment rather than OR. 0x100 alone is enough, because every block in
        // executeBindings tests a mask containing 0x100, so any bits already set would add
        // nothing.
        synchronized(this) {
                mDirtyFlags = 0x100L;
                mDirtyFlags_1 = 0x0L;
        }
        // Called after leaving the lock. It schedules a pass that later calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while either flag word holds any bit. executeBindings clears both under the
        // same lock, so true means some change has not yet been consumed by a pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the only variable id this layout accepts, and it is the same id that setViewModel
        // announces. Any other id leaves the binding untouched and returns false. Passing a
        // non-LiuYaoResultVM object under id 26 throws ClassCastException from the cast.
        if (26 == variableId) {
            setViewModel((com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoResultVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoResultVM ViewModel) {
        // The field is written before the lock is taken, and bit 0x80 then marks every value
        // derived from the view model as stale. Null is accepted: the next pass calls
        // updateRegistration with null for all seven slots and pushes null commands and default
        // values into the views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that the viewModel variable changed. The views
        // themselves are refreshed by the rebind requested next.
        notifyPropertyChanged(26);
        // With 0x80 set, every mask except the 0x100-only one matches. For example, 0x80 & 0x181
        // and 0x80 & 0x1c0 are both non-zero, so all data-driven views refresh, but the text
        // watchers and the layout manager are not installed again.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by the listeners that updateRegistration attached. localFieldId is the slot
        // number used there: 0 mData, 1 title, 2 itemDataList, 3 showCollect, 4 showCollected, 5
        // remarkStr, 6 sharing. A true return makes the framework request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMData((androidx.databinding.ObservableField<me.goldze.mvvmhabit.pojo.LiuYaoResultVo>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelItemDataList((androidx.databinding.ObservableList<com.talvirio.overseas.mvvm.liuyao.vm.ItemRemarkVM>) object, fieldId);
            case 3 :
                return onChangeViewModelShowCollect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelShowCollected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelRemarkStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSharing((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // Reached only for a slot number outside 0 to 6, which no updateRegistration call in this
        // class uses, so no rebind is requested.
        return false;
    }
    /**
     * fieldId 0 is the whole-object change that ObservableField.set reports. A new LiuYaoResultVo
     * reference therefore sets bit 0x1, and the 0x181 block recomputes everything derived from it.
     * Setting the same reference again does not notify, and any other fieldId returns false.
     */
    private boolean onChangeViewModelMData(androidx.databinding.ObservableField<me.goldze.mvvmhabit.pojo.LiuYaoResultVo> ViewModelMData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes only tvTitle, through the 0x182 block. The value is read as an Object and
     * cast to CharSequence at that point.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * List mutations such as add, remove or replace reach here with fieldId 0. They set bit 0x4,
     * so the 0x184 block passes the list and itemBinding to the RecyclerView again.
     */
    private boolean onChangeViewModelItemDataList(androidx.databinding.ObservableList<com.talvirio.overseas.mvvm.liuyao.vm.ItemRemarkVM> ViewModelItemDataList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads showCollect and updates only the visibility of the collect button
     * mboundView4.
     */
    private boolean onChangeViewModelShowCollect(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowCollect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads showCollected and updates only mboundView5.
     */
    private boolean onChangeViewModelShowCollected(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowCollected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Typing in the EditText sets remarkStr through the inverse listener, which leads here and
     * schedules a pass. TextViewBindingAdapter.setText then finds the same text already present
     * and leaves the EditText alone, which ends the round trip without resetting the cursor.
     */
    private boolean onChangeViewModelRemarkStr(androidx.databinding.ObservableField<java.lang.String> ViewModelRemarkStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-reads sharing and updates only the visibility of ivApp.
     */
    private boolean onChangeViewModelSharing(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSharing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, then compute outside it. A change that arrives while
        // views are being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // mViewModel is read once into a local, so every block below works from the same instance
        // even if setViewModel runs during the pass.
        LiuYaoResultVM viewModel = mViewModel;
        // Locals start as null, false or 0. Each one reaches a view only inside a write block
        // whose mask matched the same bits as the block that computes it, so values from a skipped
        // block are never pushed.
        boolean bianGuaStatsu = false;
        boolean bianGuaHidden = false;
        boolean hasBianGuaName = false;
        boolean noBianGuaName = false;
        boolean hasBenGuaDescn = false;
        boolean hasBianGuaDescn = false;
        String title = null;
        String benGuaName = null;
        String bianGuaName = null;
        String benGuaNameText = null;
        String bianGuaNameText = null;
        String benGuaWuXingText = null;
        String bianGuaWuXingText = null;
        String timeText = null;
        String typeText = null;
        String ganZhiText = null;
        String ganZhiPart1 = null;
        String ganZhiPart2 = null;
        String ganZhiPart3 = null;
        String ganZhiPart4 = null;
        String benGuaDescnText = null;
        String bianGuaDescnText = null;
        int benGuaNameBackground = 0;
        int bianGuaNameBackground = 0;

        // Per-entry values for guaPanArray index 0. The same nineteen locals repeat below for
        // indexes 1 to 5.
        String yao0FuLeiPartOne = null;
        String yao0FuLeiPartTwo = null;
        String yao0FuLeiPartThree = null;
        String yao0FuLeiPartFour = null;
        String yao0FuShen = null;
        String yao0ShiYing = null;
        String yao0DongYao = null;
        String yao0LiuShen = null;
        String yao0OtherFuLeiPartOne = null;
        String yao0OtherFuLeiPartTow = null;
        String yao0OtherFuLeiPartThree = null;
        String yao0OtherShiYing = null;
        int yao0FuLeiPartOneBackground = 0;
        int yao0FuLeiPartThreeBackground = 0;
        int yao0LiuShenBackground = 0;
        int yao0OtherFuLeiPartOneBackground = 0;
        int yao0GuaType = 0;
        int yao0OtherGuaType = 0;
        int yao0FuShenVisibility = 0;

        String yao1FuLeiPartOne = null;
        String yao1FuLeiPartTwo = null;
        String yao1FuLeiPartThree = null;
        String yao1FuLeiPartFour = null;
        String yao1FuShen = null;
        String yao1ShiYing = null;
        String yao1DongYao = null;
        String yao1LiuShen = null;
        String yao1OtherFuLeiPartOne = null;
        String yao1OtherFuLeiPartTow = null;
        String yao1OtherFuLeiPartThree = null;
        String yao1OtherShiYing = null;
        int yao1FuLeiPartOneBackground = 0;
        int yao1FuLeiPartThreeBackground = 0;
        int yao1LiuShenBackground = 0;
        int yao1OtherFuLeiPartOneBackground = 0;
        int yao1GuaType = 0;
        int yao1OtherGuaType = 0;
        int yao1FuShenVisibility = 0;

        String yao2FuLeiPartOne = null;
        String yao2FuLeiPartTwo = null;
        String yao2FuLeiPartThree = null;
        String yao2FuLeiPartFour = null;
        String yao2FuShen = null;
        String yao2ShiYing = null;
        String yao2DongYao = null;
        String yao2LiuShen = null;
        String yao2OtherFuLeiPartOne = null;
        String yao2OtherFuLeiPartTow = null;
        String yao2OtherFuLeiPartThree = null;
        String yao2OtherShiYing = null;
        int yao2FuLeiPartOneBackground = 0;
        int yao2FuLeiPartThreeBackground = 0;
        int yao2LiuShenBackground = 0;
        int yao2OtherFuLeiPartOneBackground = 0;
        int yao2GuaType = 0;
        int yao2OtherGuaType = 0;
        int yao2FuShenVisibility = 0;

        String yao3FuLeiPartOne = null;
        String yao3FuLeiPartTwo = null;
        String yao3FuLeiPartThree = null;
        String yao3FuLeiPartFour = null;
        String yao3FuShen = null;
        String yao3ShiYing = null;
        String yao3DongYao = null;
        String yao3LiuShen = null;
        String yao3OtherFuLeiPartOne = null;
        String yao3OtherFuLeiPartTow = null;
        String yao3OtherFuLeiPartThree = null;
        String yao3OtherShiYing = null;
        int yao3FuLeiPartOneBackground = 0;
        int yao3FuLeiPartThreeBackground = 0;
        int yao3LiuShenBackground = 0;
        int yao3OtherFuLeiPartOneBackground = 0;
        int yao3GuaType = 0;
        int yao3OtherGuaType = 0;
        int yao3FuShenVisibility = 0;

        String yao4FuLeiPartOne = null;
        String yao4FuLeiPartTwo = null;
        String yao4FuLeiPartThree = null;
        String yao4FuLeiPartFour = null;
        String yao4FuShen = null;
        String yao4ShiYing = null;
        String yao4DongYao = null;
        String yao4LiuShen = null;
        String yao4OtherFuLeiPartOne = null;
        String yao4OtherFuLeiPartTow = null;
        String yao4OtherFuLeiPartThree = null;
        String yao4OtherShiYing = null;
        int yao4FuLeiPartOneBackground = 0;
        int yao4FuLeiPartThreeBackground = 0;
        int yao4LiuShenBackground = 0;
        int yao4OtherFuLeiPartOneBackground = 0;
        int yao4GuaType = 0;
        int yao4OtherGuaType = 0;
        int yao4FuShenVisibility = 0;

        String yao5FuLeiPartOne = null;
        String yao5FuLeiPartTwo = null;
        String yao5FuLeiPartThree = null;
        String yao5FuLeiPartFour = null;
        String yao5FuShen = null;
        String yao5ShiYing = null;
        String yao5DongYao = null;
        String yao5LiuShen = null;
        String yao5OtherFuLeiPartOne = null;
        String yao5OtherFuLeiPartTow = null;
        String yao5OtherFuLeiPartThree = null;
        String yao5OtherShiYing = null;
        int yao5FuLeiPartOneBackground = 0;
        int yao5FuLeiPartThreeBackground = 0;
        int yao5LiuShenBackground = 0;
        int yao5OtherFuLeiPartOneBackground = 0;
        int yao5GuaType = 0;
        int yao5OtherGuaType = 0;
        int yao5FuShenVisibility = 0;

        // Click commands stay null unless the 0x180 block copies them from a non-null view model.
        // A null view model therefore passes null commands to every click binding.
        BindingCommand onBackClick = null;
        BindingCommand shareClick = null;
        BindingCommand collectGuaClick = null;
        BindingCommand saveRemarkClick = null;
        BindingCommand guaNameClick1 = null;
        BindingCommand guaNameClick2 = null;
        BindingCommand liuShenClick1 = null;
        BindingCommand liuShenClick2 = null;
        BindingCommand liuShenClick3 = null;
        BindingCommand liuShenClick4 = null;
        BindingCommand liuShenClick5 = null;
        BindingCommand liuShenClick6 = null;
        BindingCommand oneLeftClick1 = null;
        BindingCommand oneLeftClick2 = null;
        BindingCommand oneRightClick1 = null;
        BindingCommand oneRightClick2 = null;
        BindingCommand twoLeftClick1 = null;
        BindingCommand twoLeftClick2 = null;
        BindingCommand twoRightClick1 = null;
        BindingCommand twoRightClick2 = null;
        BindingCommand threeLeftClick1 = null;
        BindingCommand threeLeftClick2 = null;
        BindingCommand threeRightClick1 = null;
        BindingCommand threeRightClick2 = null;
        BindingCommand fourLeftClick1 = null;
        BindingCommand fourLeftClick2 = null;
        BindingCommand fourRightClick1 = null;
        BindingCommand fourRightClick2 = null;
        BindingCommand fiveLeftClick1 = null;
        BindingCommand fiveLeftClick2 = null;
        BindingCommand fiveRightClick1 = null;
        BindingCommand fiveRightClick2 = null;
        BindingCommand sixLeftClick1 = null;
        BindingCommand sixLeftClick2 = null;
        BindingCommand sixRightClick1 = null;
        BindingCommand sixRightClick2 = null;

        // Values read from the smaller observables. Each is filled only by its own block, and the
        // matching write block below uses the same mask.
        Object viewModelTitleGet = null;
        ItemBinding<ItemRemarkVM> viewModelItemBinding = null;
        ObservableList<ItemRemarkVM> viewModelItemDataList = null;
        Boolean viewModelShowCollectGet = null;
        Boolean viewModelShowCollectedGet = null;
        Boolean viewModelSharingGet = null;
        String viewModelRemarkStrGet = null;
        String remarkLengthText = null;

        // 0x1ff covers all nine dirty bits, so this outer test skips every read when nothing is
        // pending.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x181 is mData (0x1) plus a new view model (0x80) plus a full invalidate (0x100).
            // The whole LiuYaoResultVo-derived section reruns when any one of those three is set.
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<LiuYaoResultVo> viewModelMData = null;
                LiuYaoResultVo viewModelMDataGet = null;

                if (viewModel != null) {
                    // read viewModel.mData
                    viewModelMData = viewModel.mData;
                }
                // Re-points slot 0 at the current mData field and drops any listener left on a
                // previous view model's field. Passing null only removes the listener. This is
                // what lets a later set() on this field reach onChangeViewModelMData.
                updateRegistration(0, viewModelMData);

                if (viewModelMData != null) {
                    // read viewModel.mData.get()
                    viewModelMDataGet = viewModelMData.get();
                }

                int benGuaIndex = 0;
                int bianGuaIndex = 0;
                String benGuaGongWuXing = null;
                String bianGuaGongWuXing = null;
                String ganZhi = null;
                String timeDescn = null;
                String typeDescn = null;
                String benGuaDescn = null;
                String bianGuaDescn = null;
                List<LiuYaoResultVo.GuaPanArrayVo> guaPanArray = null;
                // Without a LiuYaoResultVo, all these reads are skipped, and the texts and flags
                // below are built from null, false and 0.
                if (viewModelMDataGet != null) {
                    bianGuaName = viewModelMDataGet.getBianGuaName();
                    title = viewModelMDataGet.getTitle();
                    bianGuaStatsu = viewModelMDataGet.isBianGuaStatsu();
                    benGuaGongWuXing = viewModelMDataGet.getBenGuaGongWuXing();
                    ganZhi = viewModelMDataGet.getGanZhi();
                    benGuaIndex = viewModelMDataGet.getBenGuaIndex();
                    guaPanArray = viewModelMDataGet.getGuaPanArray();
                    bianGuaIndex = viewModelMDataGet.getBianGuaIndex();
                    benGuaName = viewModelMDataGet.getBenGuaName();
                    benGuaDescn = viewModelMDataGet.getBenGuaDescn();
                    timeDescn = viewModelMDataGet.getTimeDescn();
                    typeDescn = viewModelMDataGet.getTypeDescn();
                    bianGuaGongWuXing = viewModelMDataGet.getBianGuaGongWuXing();
                    bianGuaDescn = viewModelMDataGet.getBianGuaDescn();
                }

                // The name is followed by a fixed escaped suffix. A null bianGuaName is
                // concatenated as the four letters null, followed by the suffix.
                bianGuaNameText = bianGuaName + "\uff08\u53d8\u5366\uff09";
                // bianGuaHidden and bianGuaStatsu are always opposite. mboundView121 receives one
                // of them and mboundView14 the other.
                bianGuaHidden = !bianGuaStatsu;
                // The split result is null-checked below. When it is null, all five ganZhi parts
                // stay null.
                String[] ganZhiSplit = Constants.spliSpace(ganZhi);
                benGuaNameText = benGuaName + "\uff08\u4e3b\u5366\uff09";
                // Each label is a fixed escaped string followed by ': ' and the value. A null
                // value becomes the text null rather than an empty string.
                timeText = "\u6642\u9593: " + timeDescn;
                typeText = "\u6392\u6cd5: " + typeDescn;
                // Wraps the value in ASCII parentheses: abc gives (abc), and null gives (null).
                benGuaWuXingText = "(" + benGuaGongWuXing + ")";
                bianGuaWuXingText = "(" + bianGuaGongWuXing + ")";
                // an index of -1 means no dashed underline
                benGuaNameBackground = benGuaIndex == -1 ? -1 : R.drawable.bottom_dash_line;
                bianGuaNameBackground = bianGuaIndex == -1 ? -1 : R.drawable.bottom_dash_line;

                // Presence is decided by length, not only by null, so an empty name counts as
                // absent. For null or "", hasBianGuaName is false and noBianGuaName is true, and
                // mboundView186 and mboundView185 receive them.
                int bianGuaNameLength = bianGuaName != null ? bianGuaName.length() : 0;
                hasBianGuaName = bianGuaNameLength > 0;
                noBianGuaName = bianGuaNameLength == 0;

                // The length is taken from the raw text before ### is turned into line breaks. A
                // null description gives length 0 and leaves benGuaDescnText null. In replaceAll,
                // # has no regex meaning, so a###b becomes a, a newline, then b.
                int benGuaDescnLength = 0;
                if (benGuaDescn != null) {
                    benGuaDescnLength = benGuaDescn.length();
                    benGuaDescnText = benGuaDescn.replaceAll("###", "\n");
                }
                hasBenGuaDescn = benGuaDescnLength > 0;

                // Follows the same rule for the bian description: the null check controls both the
                // replaced text and the length that hasBianGuaDescn tests.
                int bianGuaDescnLength = 0;
                if (bianGuaDescn != null) {
                    bianGuaDescnText = bianGuaDescn.replaceAll("###", "\n");
                    bianGuaDescnLength = bianGuaDescn.length();
                }
                hasBianGuaDescn = bianGuaDescnLength > 0;

                // getFromArray returns null for an index past the end of the array. A split with
                // three tokens fills parts 0 to 2 and leaves parts 3 and 4 null, which show as
                // empty text.
                String ganZhiPart0 = null;
                if (ganZhiSplit != null) {
                    ganZhiPart4 = getFromArray(ganZhiSplit, 4);
                    ganZhiPart1 = getFromArray(ganZhiSplit, 1);
                    ganZhiPart3 = getFromArray(ganZhiSplit, 3);
                    ganZhiPart2 = getFromArray(ganZhiSplit, 2);
                    ganZhiPart0 = getFromArray(ganZhiSplit, 0);
                }
                // Only part 0 gets the label. Parts 1 to 4 go unlabeled to mboundView10 through
                // mboundView13.
                ganZhiText = "\u5e72\u652f: " + ganZhiPart0;

                LiuYaoResultVo.GuaPanArrayVo yao0 = null;
                LiuYaoResultVo.GuaPanArrayVo yao1 = null;
                LiuYaoResultVo.GuaPanArrayVo yao2 = null;
                LiuYaoResultVo.GuaPanArrayVo yao3 = null;
                LiuYaoResultVo.GuaPanArrayVo yao4 = null;
                LiuYaoResultVo.GuaPanArrayVo yao5 = null;
                // get(5) throws IndexOutOfBoundsException for a list shorter than six, so a
                // non-null guaPanArray must hold at least six entries. A null list leaves all six
                // entries null, and entries after index 5 are never read.
                if (guaPanArray != null) {
                    yao5 = guaPanArray.get(5);
                    yao3 = guaPanArray.get(3);
                    yao4 = guaPanArray.get(4);
                    yao1 = guaPanArray.get(1);
                    yao2 = guaPanArray.get(2);
                    yao0 = guaPanArray.get(0);
                }

                // When an entry is null, its strings stay null and its indexes stay 0. Because 0
                // is not -1, its backgrounds still get R.drawable.bottom_dash_line; because 0 is
                // not 1, its GuaView types become 1.
                int yao0FuLeiPartOneIndex = 0;
                int yao0FuLeiPartThreeIndex = 0;
                int yao0GuaXiangIndex = 0;
                int yao0LiuShenIndex = 0;
                int yao0OtherFuLeiPartOneIndex = 0;
                int yao0OtherGuaXiangIndex = 0;
                if (yao0 != null) {
                    yao0FuLeiPartOne = yao0.getFuLeiPartOne();
                    yao0FuLeiPartTwo = yao0.getFuLeiPartTwo();
                    yao0FuLeiPartThree = yao0.getFuLeiPartThree();
                    yao0FuLeiPartFour = yao0.getFuLeiPartFour();
                    yao0FuShen = yao0.getFuShen();
                    yao0ShiYing = yao0.getShiYing();
                    yao0DongYao = yao0.getDongYao();
                    yao0LiuShen = yao0.getLiuShen();
                    yao0OtherFuLeiPartOne = yao0.getOtherFuLeiPartOne();
                    yao0OtherFuLeiPartTow = yao0.getOtherFuLeiPartTow();
                    yao0OtherFuLeiPartThree = yao0.getOtherFuLeiPartThree();
                    yao0OtherShiYing = yao0.getOtherShiYing();
                    yao0FuLeiPartOneIndex = yao0.getFuLeiPartOneIndex();
                    yao0FuLeiPartThreeIndex = yao0.getFuLeiPartThreeInex();
                    yao0GuaXiangIndex = yao0.getGuaXiangIndex();
                    yao0LiuShenIndex = yao0.getLiuShenIndex();
                    yao0OtherFuLeiPartOneIndex = yao0.getOtherFuLeiPartOneIndex();
                    yao0OtherGuaXiangIndex = yao0.getOtherGuaXiangIndex();
                }

                int yao1FuLeiPartOneIndex = 0;
                int yao1FuLeiPartThreeIndex = 0;
                int yao1GuaXiangIndex = 0;
                int yao1LiuShenIndex = 0;
                int yao1OtherFuLeiPartOneIndex = 0;
                int yao1OtherGuaXiangIndex = 0;
                if (yao1 != null) {
                    yao1FuLeiPartOne = yao1.getFuLeiPartOne();
                    yao1FuLeiPartTwo = yao1.getFuLeiPartTwo();
                    yao1FuLeiPartThree = yao1.getFuLeiPartThree();
                    yao1FuLeiPartFour = yao1.getFuLeiPartFour();
                    yao1FuShen = yao1.getFuShen();
                    yao1ShiYing = yao1.getShiYing();
                    yao1DongYao = yao1.getDongYao();
                    yao1LiuShen = yao1.getLiuShen();
                    yao1OtherFuLeiPartOne = yao1.getOtherFuLeiPartOne();
                    yao1OtherFuLeiPartTow = yao1.getOtherFuLeiPartTow();
                    yao1OtherFuLeiPartThree = yao1.getOtherFuLeiPartThree();
                    yao1OtherShiYing = yao1.getOtherShiYing();
                    yao1FuLeiPartOneIndex = yao1.getFuLeiPartOneIndex();
                    yao1FuLeiPartThreeIndex = yao1.getFuLeiPartThreeInex();
                    yao1GuaXiangIndex = yao1.getGuaXiangIndex();
                    yao1LiuShenIndex = yao1.getLiuShenIndex();
                    yao1OtherFuLeiPartOneIndex = yao1.getOtherFuLeiPartOneIndex();
                    yao1OtherGuaXiangIndex = yao1.getOtherGuaXiangIndex();
                }

                int yao2FuLeiPartOneIndex = 0;
                int yao2FuLeiPartThreeIndex = 0;
                int yao2GuaXiangIndex = 0;
                int yao2LiuShenIndex = 0;
                int yao2OtherFuLeiPartOneIndex = 0;
                int yao2OtherGuaXiangIndex = 0;
                if (yao2 != null) {
                    yao2FuLeiPartOne = yao2.getFuLeiPartOne();
                    yao2FuLeiPartTwo = yao2.getFuLeiPartTwo();
                    yao2FuLeiPartThree = yao2.getFuLeiPartThree();
                    yao2FuLeiPartFour = yao2.getFuLeiPartFour();
                    yao2FuShen = yao2.getFuShen();
                    yao2ShiYing = yao2.getShiYing();
                    yao2DongYao = yao2.getDongYao();
                    yao2LiuShen = yao2.getLiuShen();
                    yao2OtherFuLeiPartOne = yao2.getOtherFuLeiPartOne();
                    yao2OtherFuLeiPartTow = yao2.getOtherFuLeiPartTow();
                    yao2OtherFuLeiPartThree = yao2.getOtherFuLeiPartThree();
                    yao2OtherShiYing = yao2.getOtherShiYing();
                    yao2FuLeiPartOneIndex = yao2.getFuLeiPartOneIndex();
                    yao2FuLeiPartThreeIndex = yao2.getFuLeiPartThreeInex();
                    yao2GuaXiangIndex = yao2.getGuaXiangIndex();
                    yao2LiuShenIndex = yao2.getLiuShenIndex();
                    yao2OtherFuLeiPartOneIndex = yao2.getOtherFuLeiPartOneIndex();
                    yao2OtherGuaXiangIndex = yao2.getOtherGuaXiangIndex();
                }

                int yao3FuLeiPartOneIndex = 0;
                int yao3FuLeiPartThreeIndex = 0;
                int yao3GuaXiangIndex = 0;
                int yao3LiuShenIndex = 0;
                int yao3OtherFuLeiPartOneIndex = 0;
                int yao3OtherGuaXiangIndex = 0;
                if (yao3 != null) {
                    yao3FuLeiPartOne = yao3.getFuLeiPartOne();
                    yao3FuLeiPartTwo = yao3.getFuLeiPartTwo();
                    yao3FuLeiPartThree = yao3.getFuLeiPartThree();
                    yao3FuLeiPartFour = yao3.getFuLeiPartFour();
                    yao3FuShen = yao3.getFuShen();
                    yao3ShiYing = yao3.getShiYing();
                    yao3DongYao = yao3.getDongYao();
                    yao3LiuShen = yao3.getLiuShen();
                    yao3OtherFuLeiPartOne = yao3.getOtherFuLeiPartOne();
                    yao3OtherFuLeiPartTow = yao3.getOtherFuLeiPartTow();
                    yao3OtherFuLeiPartThree = yao3.getOtherFuLeiPartThree();
                    yao3OtherShiYing = yao3.getOtherShiYing();
                    yao3FuLeiPartOneIndex = yao3.getFuLeiPartOneIndex();
                    yao3FuLeiPartThreeIndex = yao3.getFuLeiPartThreeInex();
                    yao3GuaXiangIndex = yao3.getGuaXiangIndex();
                    yao3LiuShenIndex = yao3.getLiuShenIndex();
                    yao3OtherFuLeiPartOneIndex = yao3.getOtherFuLeiPartOneIndex();
                    yao3OtherGuaXiangIndex = yao3.getOtherGuaXiangIndex();
                }

                int yao4FuLeiPartOneIndex = 0;
                int yao4FuLeiPartThreeIndex = 0;
                int yao4GuaXiangIndex = 0;
                int yao4LiuShenIndex = 0;
                int yao4OtherFuLeiPartOneIndex = 0;
                int yao4OtherGuaXiangIndex = 0;
                if (yao4 != null) {
                    yao4FuLeiPartOne = yao4.getFuLeiPartOne();
                    yao4FuLeiPartTwo = yao4.getFuLeiPartTwo();
                    yao4FuLeiPartThree = yao4.getFuLeiPartThree();
                    yao4FuLeiPartFour = yao4.getFuLeiPartFour();
                    yao4FuShen = yao4.getFuShen();
                    yao4ShiYing = yao4.getShiYing();
                    yao4DongYao = yao4.getDongYao();
                    yao4LiuShen = yao4.getLiuShen();
                    yao4OtherFuLeiPartOne = yao4.getOtherFuLeiPartOne();
                    yao4OtherFuLeiPartTow = yao4.getOtherFuLeiPartTow();
                    yao4OtherFuLeiPartThree = yao4.getOtherFuLeiPartThree();
                    yao4OtherShiYing = yao4.getOtherShiYing();
                    yao4FuLeiPartOneIndex = yao4.getFuLeiPartOneIndex();
                    yao4FuLeiPartThreeIndex = yao4.getFuLeiPartThreeInex();
                    yao4GuaXiangIndex = yao4.getGuaXiangIndex();
                    yao4LiuShenIndex = yao4.getLiuShenIndex();
                    yao4OtherFuLeiPartOneIndex = yao4.getOtherFuLeiPartOneIndex();
                    yao4OtherGuaXiangIndex = yao4.getOtherGuaXiangIndex();
                }

                int yao5FuLeiPartOneIndex = 0;
                int yao5FuLeiPartThreeIndex = 0;
                int yao5GuaXiangIndex = 0;
                int yao5LiuShenIndex = 0;
                int yao5OtherFuLeiPartOneIndex = 0;
                int yao5OtherGuaXiangIndex = 0;
                if (yao5 != null) {
                    yao5FuLeiPartOne = yao5.getFuLeiPartOne();
                    yao5FuLeiPartTwo = yao5.getFuLeiPartTwo();
                    yao5FuLeiPartThree = yao5.getFuLeiPartThree();
                    yao5FuLeiPartFour = yao5.getFuLeiPartFour();
                    yao5FuShen = yao5.getFuShen();
                    yao5ShiYing = yao5.getShiYing();
                    yao5DongYao = yao5.getDongYao();
                    yao5LiuShen = yao5.getLiuShen();
                    yao5OtherFuLeiPartOne = yao5.getOtherFuLeiPartOne();
                    yao5OtherFuLeiPartTow = yao5.getOtherFuLeiPartTow();
                    yao5OtherFuLeiPartThree = yao5.getOtherFuLeiPartThree();
                    yao5OtherShiYing = yao5.getOtherShiYing();
                    yao5FuLeiPartOneIndex = yao5.getFuLeiPartOneIndex();
                    yao5FuLeiPartThreeIndex = yao5.getFuLeiPartThreeInex();
                    yao5GuaXiangIndex = yao5.getGuaXiangIndex();
                    yao5LiuShenIndex = yao5.getLiuShenIndex();
                    yao5OtherFuLeiPartOneIndex = yao5.getOtherFuLeiPartOneIndex();
                    yao5OtherGuaXiangIndex = yao5.getOtherGuaXiangIndex();
                }

                if ((dirtyFlags & 0x181L) != 0) {
                    dirtyFlags |= benGuaIndex == -1 ? 4194304L : 2097152L;
                    dirtyFlags |= yao5FuLeiPartOneIndex == -1 ? 67108864L : 33554432L;
                    dirtyFlags |= yao5FuLeiPartThreeIndex == -1 ? 16777216L : 8388608L;
                    if (yao5OtherGuaXiangIndex != 1) {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                    dirtyFlags |= yao3FuLeiPartOneIndex == -1 ? 70368744177664L : 35184372088832L;
                    dirtyFlags |= yao3LiuShenIndex == -1 ? 281474976710656L : 140737488355328L;
                    dirtyFlags |= yao3OtherFuLeiPartOneIndex == -1 ? 4611686018427387904L : 2305843009213693952L;
                    dirtyFlags |= yao3FuLeiPartThreeIndex == -1 ? 4398046511104L : 2199023255552L;
                    dirtyFlags |= yao3OtherGuaXiangIndex == 1 ? 17179869184L : 8589934592L;
                    dirtyFlags |= yao4LiuShenIndex == -1 ? 268435456L : 134217728L;
                    dirtyFlags |= yao4OtherFuLeiPartOneIndex == -1 ? 1048576L : 524288L;
                    dirtyFlags |= yao4OtherGuaXiangIndex == 1 ? 1152921504606846976L : 576460752303423488L;
                    dirtyFlags |= yao4FuLeiPartThreeIndex == -1 ? 4294967296L : 2147483648L;
                    dirtyFlags |= yao1OtherGuaXiangIndex == 1 ? 1125899906842624L : 562949953421312L;
                    dirtyFlags |= yao1FuLeiPartOneIndex == -1 ? 1099511627776L : 549755813888L;
                    dirtyFlags |= yao1LiuShenIndex == -1 ? 1024L : 512L;
                    dirtyFlags |= yao1OtherFuLeiPartOneIndex == -1 ? 274877906944L : 137438953472L;
                    dirtyFlags |= yao2LiuShenIndex == -1 ? 65536L : 32768L;
                    dirtyFlags |= yao2OtherFuLeiPartOneIndex == -1 ? 18014398509481984L : 9007199254740992L;
                    dirtyFlags |= yao2OtherGuaXiangIndex == 1 ? 4503599627370496L : 2251799813685248L;
                    dirtyFlags |= yao2FuLeiPartThreeIndex == -1 ? 4096L : 2048L;
                    dirtyFlags |= yao0OtherGuaXiangIndex == 1 ? 1073741824L : 536870912L;
                    dirtyFlags |= yao0GuaXiangIndex == 1 ? 288230376151711744L : 144115188075855872L;
                }

                // Only -1 is special. An index of 0, 3 or any other value selects the drawable.
                yao0FuLeiPartOneBackground = yao0FuLeiPartOneIndex == -1 ? -1 : R.drawable.bottom_dash_line;
                yao0FuLeiPartThreeBackground = yao0FuLeiPartThreeIndex == -1 ? -1 : R.drawable.bottom_dash_line;
                yao0LiuShenBackground = yao0LiuShenIndex == -1 ? -1 : R.drawable.bottom_dash_line;
                yao0OtherFuLeiPartOneBackground = yao0OtherFuLeiPartOneIndex == -1 ? -1 : R.drawable.bottom_dash_line;
                // The type is 0 only when GuaXiangIndex is 1; -1, 0 and 2 all give 1. The Other
                // variant applies the same rule to OtherGuaXiangIndex and drives the second
                // GuaView of the entry.
                yao0GuaType = yao0GuaXiangIndex == 1 ? 0 : 1;
                yao0OtherGuaType = yao0OtherGuaXiangIndex == 1 ? 0 : 1;

                yao1FuLeiPartOneBackground = yao1FuLeiPartOneIndex == -1 ? -1 : R.drawable.bottom_dash_line;
                yao1FuLeiPartThreeBackground = yao1FuLeiPartThreeIndex == -1 ? -1 : R.drawable.bottom_dash_line;
                yao1LiuShenBackground = yao1LiuShenIndex == -1 ? -1 : R.drawable.bottom_dash_line;
                yao1OtherFuLeiPartOneBackground = yao1OtherFuLeiPartOneIndex == -1 ? -1 : R.drawable.bottom_dash_line;
                yao1GuaType = yao1GuaXiangIndex == 1 ? 0 : 1;
                yao1OtherGuaType = yao1OtherGuaXiangIndex == 1 ? 0 : 1;

                yao2FuLeiPartOneBackground = yao2FuLeiPartOneIndex == -1 ? -1 : R.drawable.bottom_dash_line;
                yao2FuLeiPartThreeBackground = yao2FuLeiPartThreeIndex == -1 ? -1 : R.drawable.bottom_dash_line;
                yao2LiuShenBackground = yao2LiuShenIndex == -1 ? -1 : R.drawable.bottom_dash_line;
                yao2OtherFuLeiPartOneBackground = yao2OtherFuLeiPartOneIndex == -1 ? -1 : R.drawable.bottom_dash_line;
                yao2GuaType = yao2GuaXiangIndex == 1 ? 0 : 1;
                yao2OtherGuaType = yao2OtherGuaXiangIndex == 1 ? 0 : 1;

                yao3FuLeiPartOneBackground = yao3FuLeiPartOneIndex == -1 ? -1 : R.drawable.bottom_dash_line;
                yao3FuLeiPartThreeBackground = yao3FuLeiPartThreeIndex == -1 ? -1 : R.drawable.bottom_dash_line;
                yao3LiuShenBackground = yao3LiuShenIndex == -1 ? -1 : R.drawable.bottom_dash_line;
                yao3OtherFuLeiPartOneBackground = yao3OtherFuLeiPartOneIndex == -1 ? -1 : R.drawable.bottom_dash_line;
                yao3GuaType = yao3GuaXiangIndex == 1 ? 0 : 1;
                yao3OtherGuaType = yao3OtherGuaXiangIndex == 1 ? 0 : 1;

                yao4FuLeiPartOneBackground = yao4FuLeiPartOneIndex == -1 ? -1 : R.drawable.bottom_dash_line;
                yao4FuLeiPartThreeBackground = yao4FuLeiPartThreeIndex == -1 ? -1 : R.drawable.bottom_dash_line;
                yao4LiuShenBackground = yao4LiuShenIndex == -1 ? -1 : R.drawable.bottom_dash_line;
                yao4OtherFuLeiPartOneBackground = yao4OtherFuLeiPartOneIndex == -1 ? -1 : R.drawable.bottom_dash_line;
                yao4GuaType = yao4GuaXiangIndex == 1 ? 0 : 1;
                yao4OtherGuaType = yao4OtherGuaXiangIndex == 1 ? 0 : 1;

                yao5FuLeiPartOneBackground = yao5FuLeiPartOneIndex == -1 ? -1 : R.drawable.bottom_dash_line;
                yao5FuLeiPartThreeBackground = yao5FuLeiPartThreeIndex == -1 ? -1 : R.drawable.bottom_dash_line;
                yao5LiuShenBackground = yao5LiuShenIndex == -1 ? -1 : R.drawable.bottom_dash_line;
                yao5OtherFuLeiPartOneBackground = yao5OtherFuLeiPartOneIndex == -1 ? -1 : R.drawable.bottom_dash_line;
                yao5GuaType = yao5GuaXiangIndex == 1 ? 0 : 1;
                yao5OtherGuaType = yao5OtherGuaXiangIndex == 1 ? 0 : 1;

                // A FuShen text counts as present only when it is non-empty; null and "" both give
                // false.
                boolean yao5HasFuShen = (yao5FuShen != null ? yao5FuShen.length() : 0) > 0;
                boolean yao3HasFuShen = (yao3FuShen != null ? yao3FuShen.length() : 0) > 0;
                boolean yao4HasFuShen = (yao4FuShen != null ? yao4FuShen.length() : 0) > 0;
                boolean yao1HasFuShen = (yao1FuShen != null ? yao1FuShen.length() : 0) > 0;
                boolean yao2HasFuShen = (yao2FuShen != null ? yao2FuShen.length() : 0) > 0;
                boolean yao0HasFuShen = (yao0FuShen != null ? yao0FuShen.length() : 0) > 0;

                if ((dirtyFlags & 0x181L) != 0) {
                    dirtyFlags |= yao5HasFuShen ? 17592186044416L : 8796093022208L;
                    dirtyFlags |= yao3HasFuShen ? 72057594037927936L : 36028797018963968L;
                    dirtyFlags |= yao4HasFuShen ? 68719476736L : 34359738368L;
                    dirtyFlags |= yao1HasFuShen ? 16384L : 8192L;
                    dirtyFlags |= yao0HasFuShen ? 262144L : 131072L;
                }

                // INVISIBLE rather than GONE, so a missing FuShen keeps its space in the layout
                // and the views around it stay in place.
                yao5FuShenVisibility = yao5HasFuShen ? View.VISIBLE : View.INVISIBLE;
                yao3FuShenVisibility = yao3HasFuShen ? View.VISIBLE : View.INVISIBLE;
                yao4FuShenVisibility = yao4HasFuShen ? View.VISIBLE : View.INVISIBLE;
                yao1FuShenVisibility = yao1HasFuShen ? View.VISIBLE : View.INVISIBLE;
                yao2FuShenVisibility = yao2HasFuShen ? View.VISIBLE : View.INVISIBLE;
                yao0FuShenVisibility = yao0HasFuShen ? View.VISIBLE : View.INVISIBLE;
            }

            // The commands are plain fields, not observables. They are re-read only for a new view
            // model or a full invalidate, so replacing one inside the view model is not seen until
            // one of those happens.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                oneRightClick1 = viewModel.oneRightClick1;
                fourLeftClick1 = viewModel.fourLeftClick1;
                threeRightClick1 = viewModel.threeRightClick1;
                fourLeftClick2 = viewModel.fourLeftClick2;
                sixLeftClick2 = viewModel.sixLeftClick2;
                fiveRightClick1 = viewModel.fiveRightClick1;
                threeRightClick2 = viewModel.threeRightClick2;
                fiveRightClick2 = viewModel.fiveRightClick2;
                oneRightClick2 = viewModel.oneRightClick2;
                threeLeftClick2 = viewModel.threeLeftClick2;
                saveRemarkClick = viewModel.saveRemarkClick;
                liuShenClick6 = viewModel.liuShenClick6;
                sixRightClick1 = viewModel.sixRightClick1;
                sixLeftClick1 = viewModel.sixLeftClick1;
                shareClick = viewModel.shareClick;
                sixRightClick2 = viewModel.sixRightClick2;
                liuShenClick4 = viewModel.liuShenClick4;
                threeLeftClick1 = viewModel.threeLeftClick1;
                liuShenClick5 = viewModel.liuShenClick5;
                twoLeftClick1 = viewModel.twoLeftClick1;
                twoRightClick2 = viewModel.twoRightClick2;
                twoLeftClick2 = viewModel.twoLeftClick2;
                guaNameClick1 = viewModel.guaNameClick1;
                liuShenClick2 = viewModel.liuShenClick2;
                oneLeftClick2 = viewModel.oneLeftClick2;
                collectGuaClick = viewModel.collectGuaClick;
                guaNameClick2 = viewModel.guaNameClick2;
                liuShenClick3 = viewModel.liuShenClick3;
                onBackClick = viewModel.onBackClick;
                fourRightClick2 = viewModel.fourRightClick2;
                fiveLeftClick1 = viewModel.fiveLeftClick1;
                liuShenClick1 = viewModel.liuShenClick1;
                oneLeftClick1 = viewModel.oneLeftClick1;
                fourRightClick1 = viewModel.fourRightClick1;
                fiveLeftClick2 = viewModel.fiveLeftClick2;
                twoRightClick1 = viewModel.twoRightClick1;
            }

            // 0x182 adds the title bit to the view-model and invalidate bits. This block feeds
            // only tvTitle.
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableField viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Registers slot 1 on the current title field, so its set() calls reach
                // onChangeViewModelTitle.
                updateRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }

            // itemBinding is read in the same block but is not observed; only the list is
            // registered, in slot 2. A new itemBinding is therefore picked up only with a new view
            // model or a full invalidate.
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemDataList
                    viewModelItemDataList = viewModel.itemDataList;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                updateRegistration(2, viewModelItemDataList);
            }

            // 0x188 covers showCollect; the Boolean read here is passed as it is, null included,
            // to mboundView4.
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableField<Boolean> viewModelShowCollect = null;
                if (viewModel != null) {
                    // read viewModel.showCollect
                    viewModelShowCollect = viewModel.showCollect;
                }
                updateRegistration(3, viewModelShowCollect);

                if (viewModelShowCollect != null) {
                    // read viewModel.showCollect.get()
                    viewModelShowCollectGet = viewModelShowCollect.get();
                }
            }

            // 0x190 covers showCollected, which feeds mboundView5 only.
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<Boolean> viewModelShowCollected = null;
                if (viewModel != null) {
                    // read viewModel.showCollected
                    viewModelShowCollected = viewModel.showCollected;
                }
                updateRegistration(4, viewModelShowCollected);

                if (viewModelShowCollected != null) {
                    // read viewModel.showCollected.get()
                    viewModelShowCollectedGet = viewModelShowCollected.get();
                }
            }

            // 0x1a0 covers remarkStr. The text and its counter are computed together, so both
            // views always come from the same read.
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<String> viewModelRemarkStr = null;
                if (viewModel != null) {
                    // read viewModel.remarkStr
                    viewModelRemarkStr = viewModel.remarkStr;
                }
                updateRegistration(5, viewModelRemarkStr);

                if (viewModelRemarkStr != null) {
                    // read viewModel.remarkStr.get()
                    viewModelRemarkStrGet = viewModelRemarkStr.get();
                }

                // Counts the characters of the current remark: hello gives 5/200, and a null
                // remark gives 0/200. The number 200 appears only in the displayed text.
                int remarkLength = 0;
                if (viewModelRemarkStrGet != null) {
                    // read viewModel.remarkStr.get().length()
                    remarkLength = viewModelRemarkStrGet.length();
                }
                remarkLengthText = remarkLength + "/200";
            }

            // 0x1c0 covers sharing, which feeds ivApp only.
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<Boolean> viewModelSharing = null;
                if (viewModel != null) {
                    // read viewModel.sharing
                    viewModelSharing = viewModel.sharing;
                }
                updateRegistration(6, viewModelSharing);

                if (viewModelSharing != null) {
                    // read viewModel.sharing.get()
                    viewModelSharingGet = viewModelSharing.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1c0L) != 0) {
            // The Boolean is null when the view model or its sharing field is null, and it is
            // passed on unchanged.
            ViewAdapter.isVisible(this.ivApp, viewModelSharingGet);
        }
        // Binds each click target to a command. Several commands serve more than one view; for
        // example, oneLeftClick2 is bound to mboundView21, mboundView22, mboundView126 and
        // mboundView127, so one command handles taps on all four. Every call here except the share
        // button uses onClickCommand with false as its third argument.
        if ((dirtyFlags & 0x180L) != 0) {
            ViewAdapter.onClickCommand(this.ivBack, onBackClick, false);
            ViewAdapter.onClickCommand(this.mboundView101, liuShenClick5, false);
            ViewAdapter.onClickCommand(this.mboundView103, liuShenClick2, false);
            ViewAdapter.onClickCommand(this.mboundView104, sixLeftClick1, false);
            ViewAdapter.onClickCommand(this.mboundView106, sixLeftClick2, false);
            ViewAdapter.onClickCommand(this.mboundView107, sixLeftClick2, false);
            ViewAdapter.onClickCommand(this.mboundView111, sixRightClick1, false);
            ViewAdapter.onClickCommand(this.mboundView113, sixRightClick2, false);
            ViewAdapter.onClickCommand(this.mboundView114, sixRightClick2, false);
            ViewAdapter.onClickCommand(this.mboundView118, liuShenClick6, false);
            ViewAdapter.onClickCommand(this.mboundView120, liuShenClick2, false);
            ViewAdapter.onClickCommand(this.mboundView122, guaNameClick1, false);
            ViewAdapter.onClickCommand(this.mboundView124, oneLeftClick1, false);
            ViewAdapter.onClickCommand(this.mboundView126, oneLeftClick2, false);
            ViewAdapter.onClickCommand(this.mboundView127, oneLeftClick2, false);
            ViewAdapter.onClickCommand(this.mboundView131, liuShenClick1, false);
            ViewAdapter.onClickCommand(this.mboundView133, twoLeftClick1, false);
            ViewAdapter.onClickCommand(this.mboundView135, twoLeftClick2, false);
            ViewAdapter.onClickCommand(this.mboundView136, twoLeftClick2, false);
            ViewAdapter.onClickCommand(this.mboundView140, liuShenClick2, false);
            ViewAdapter.onClickCommand(this.mboundView142, threeLeftClick1, false);
            ViewAdapter.onClickCommand(this.mboundView144, threeLeftClick2, false);
            ViewAdapter.onClickCommand(this.mboundView145, threeLeftClick2, false);
            ViewAdapter.onClickCommand(this.mboundView149, liuShenClick3, false);
            ViewAdapter.onClickCommand(this.mboundView15, guaNameClick1, false);
            ViewAdapter.onClickCommand(this.mboundView151, fourLeftClick1, false);
            ViewAdapter.onClickCommand(this.mboundView153, fourLeftClick2, false);
            ViewAdapter.onClickCommand(this.mboundView154, fourLeftClick2, false);
            ViewAdapter.onClickCommand(this.mboundView158, liuShenClick4, false);
            ViewAdapter.onClickCommand(this.mboundView160, fiveLeftClick1, false);
            ViewAdapter.onClickCommand(this.mboundView162, fiveLeftClick2, false);
            ViewAdapter.onClickCommand(this.mboundView163, fiveLeftClick2, false);
            ViewAdapter.onClickCommand(this.mboundView167, liuShenClick5, false);
            ViewAdapter.onClickCommand(this.mboundView169, sixLeftClick1, false);
            ViewAdapter.onClickCommand(this.mboundView17, guaNameClick2, false);
            ViewAdapter.onClickCommand(this.mboundView171, sixLeftClick2, false);
            ViewAdapter.onClickCommand(this.mboundView172, sixLeftClick2, false);
            ViewAdapter.onClickCommand(this.mboundView176, liuShenClick6, false);
            ViewAdapter.onClickCommand(this.mboundView180, saveRemarkClick, false);
            ViewAdapter.onClickCommand(this.mboundView19, oneLeftClick1, false);
            ViewAdapter.onClickCommand(this.mboundView21, oneLeftClick2, false);
            ViewAdapter.onClickCommand(this.mboundView22, oneLeftClick2, false);
            ViewAdapter.onClickCommand(this.mboundView26, oneRightClick1, false);
            ViewAdapter.onClickCommand(this.mboundView28, oneRightClick2, false);
            ViewAdapter.onClickCommand(this.mboundView29, oneRightClick2, false);
            // The share button gets onLimitClickCommand, with no third argument.
            ViewAdapter.onLimitClickCommand(this.mboundView3, shareClick);
            ViewAdapter.onClickCommand(this.mboundView33, liuShenClick1, false);
            ViewAdapter.onClickCommand(this.mboundView35, liuShenClick2, false);
            ViewAdapter.onClickCommand(this.mboundView36, twoLeftClick1, false);
            ViewAdapter.onClickCommand(this.mboundView38, twoLeftClick2, false);
            ViewAdapter.onClickCommand(this.mboundView39, twoLeftClick2, false);
            ViewAdapter.onClickCommand(this.mboundView4, collectGuaClick, false);
            ViewAdapter.onClickCommand(this.mboundView43, twoRightClick1, false);
            ViewAdapter.onClickCommand(this.mboundView45, twoRightClick2, false);
            ViewAdapter.onClickCommand(this.mboundView46, twoRightClick2, false);
            ViewAdapter.onClickCommand(this.mboundView50, liuShenClick2, false);
            ViewAdapter.onClickCommand(this.mboundView52, liuShenClick2, false);
            ViewAdapter.onClickCommand(this.mboundView53, threeLeftClick1, false);
            ViewAdapter.onClickCommand(this.mboundView55, threeLeftClick2, false);
            ViewAdapter.onClickCommand(this.mboundView56, threeLeftClick2, false);
            ViewAdapter.onClickCommand(this.mboundView60, threeRightClick1, false);
            ViewAdapter.onClickCommand(this.mboundView62, threeRightClick2, false);
            ViewAdapter.onClickCommand(this.mboundView63, threeRightClick2, false);
            ViewAdapter.onClickCommand(this.mboundView67, liuShenClick3, false);
            ViewAdapter.onClickCommand(this.mboundView69, liuShenClick2, false);
            ViewAdapter.onClickCommand(this.mboundView70, fourLeftClick1, false);
            ViewAdapter.onClickCommand(this.mboundView72, fourLeftClick2, false);
            ViewAdapter.onClickCommand(this.mboundView73, fourLeftClick2, false);
            ViewAdapter.onClickCommand(this.mboundView77, fourRightClick1, false);
            ViewAdapter.onClickCommand(this.mboundView79, fourRightClick2, false);
            ViewAdapter.onClickCommand(this.mboundView80, fourRightClick2, false);
            ViewAdapter.onClickCommand(this.mboundView84, liuShenClick4, false);
            ViewAdapter.onClickCommand(this.mboundView86, liuShenClick2, false);
            ViewAdapter.onClickCommand(this.mboundView87, fiveLeftClick1, false);
            ViewAdapter.onClickCommand(this.mboundView89, fiveLeftClick2, false);
            ViewAdapter.onClickCommand(this.mboundView90, fiveLeftClick2, false);
            ViewAdapter.onClickCommand(this.mboundView94, fiveRightClick1, false);
            ViewAdapter.onClickCommand(this.mboundView96, fiveRightClick2, false);
            ViewAdapter.onClickCommand(this.mboundView97, fiveRightClick2, false);
        }
        // Writes every LiuYaoResultVo-derived value. Each guaPanArray entry is written twice: once
        // to a group that also shows the Other values (for entry 0, mboundView19 to mboundView34)
        // and once to a group without them (for entry 0, mboundView124 to mboundView132).
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, ganZhiPart1);
            TextViewBindingAdapter.setText(this.mboundView100, yao4DongYao);
            ViewAdapter.setBackground(this.mboundView101, yao4LiuShenBackground);
            TextViewBindingAdapter.setText(this.mboundView101, yao4LiuShen);
            TextViewBindingAdapter.setText(this.mboundView102, yao4FuShen);
            this.mboundView102.setVisibility(yao4FuShenVisibility);
            ViewAdapter.setBackground(this.mboundView103, yao1LiuShenBackground);
            TextViewBindingAdapter.setText(this.mboundView103, yao1LiuShen);
            ViewAdapter.setBackground(this.mboundView104, yao5FuLeiPartOneBackground);
            TextViewBindingAdapter.setText(this.mboundView104, yao5FuLeiPartOne);
            TextViewBindingAdapter.setText(this.mboundView105, yao5FuLeiPartTwo);
            ViewAdapter.setBackground(this.mboundView106, yao5FuLeiPartThreeBackground);
            TextViewBindingAdapter.setText(this.mboundView106, yao5FuLeiPartThree);
            TextViewBindingAdapter.setText(this.mboundView107, yao5FuLeiPartFour);
            ViewAdapter.setGuaType(this.mboundView108, yao5GuaType);
            TextViewBindingAdapter.setText(this.mboundView109, yao5ShiYing);
            TextViewBindingAdapter.setText(this.mboundView11, ganZhiPart2);
            TextViewBindingAdapter.setText(this.mboundView110, yao5DongYao);
            ViewAdapter.setBackground(this.mboundView111, yao5OtherFuLeiPartOneBackground);
            TextViewBindingAdapter.setText(this.mboundView111, yao5OtherFuLeiPartOne);
            TextViewBindingAdapter.setText(this.mboundView112, yao5OtherFuLeiPartTow);
            ViewAdapter.setBackground(this.mboundView113, yao5FuLeiPartThreeBackground);
            TextViewBindingAdapter.setText(this.mboundView113, yao5OtherFuLeiPartThree);
            TextViewBindingAdapter.setText(this.mboundView114, yao5FuLeiPartFour);
            ViewAdapter.setGuaType(this.mboundView115, yao5OtherGuaType);
            TextViewBindingAdapter.setText(this.mboundView116, yao5OtherShiYing);
            TextViewBindingAdapter.setText(this.mboundView117, yao5DongYao);
            ViewAdapter.setBackground(this.mboundView118, yao5LiuShenBackground);
            TextViewBindingAdapter.setText(this.mboundView118, yao5LiuShen);
            TextViewBindingAdapter.setText(this.mboundView119, yao5FuShen);
            this.mboundView119.setVisibility(yao5FuShenVisibility);
            TextViewBindingAdapter.setText(this.mboundView12, ganZhiPart3);
            ViewAdapter.setBackground(this.mboundView120, yao1LiuShenBackground);
            TextViewBindingAdapter.setText(this.mboundView120, yao1LiuShen);
            // mboundView121 gets bianGuaHidden here, while mboundView14 further down gets
            // bianGuaStatsu, so the two always receive opposite values in the same pass.
            ViewAdapter.isVisible(this.mboundView121, bianGuaHidden);
            ViewAdapter.setBackground(this.mboundView122, benGuaNameBackground);
            TextViewBindingAdapter.setText(this.mboundView122, benGuaName);
            TextViewBindingAdapter.setText(this.mboundView123, benGuaWuXingText);
            ViewAdapter.setBackground(this.mboundView124, yao0FuLeiPartOneBackground);
            TextViewBindingAdapter.setText(this.mboundView124, yao0FuLeiPartOne);
            TextViewBindingAdapter.setText(this.mboundView125, yao0FuLeiPartTwo);
            ViewAdapter.setBackground(this.mboundView126, yao0FuLeiPartThreeBackground);
            TextViewBindingAdapter.setText(this.mboundView126, yao0FuLeiPartThree);
            TextViewBindingAdapter.setText(this.mboundView127, yao0FuLeiPartFour);
            ViewAdapter.setGuaType(this.mboundView128, yao0GuaType);
            TextViewBindingAdapter.setText(this.mboundView129, yao0ShiYing);
            TextViewBindingAdapter.setText(this.mboundView13, ganZhiPart4);
            TextViewBindingAdapter.setText(this.mboundView130, yao0DongYao);
            ViewAdapter.setBackground(this.mboundView131, yao0LiuShenBackground);
            TextViewBindingAdapter.setText(this.mboundView131, yao0LiuShen);
            TextViewBindingAdapter.setText(this.mboundView132, yao0FuShen);
            this.mboundView132.setVisibility(yao0FuShenVisibility);
            ViewAdapter.setBackground(this.mboundView133, yao1FuLeiPartOneBackground);
            TextViewBindingAdapter.setText(this.mboundView133, yao1FuLeiPartOne);
            TextViewBindingAdapter.setText(this.mboundView134, yao1FuLeiPartTwo);
            ViewAdapter.setBackground(this.mboundView135, yao1FuLeiPartThreeBackground);
            TextViewBindingAdapter.setText(this.mboundView135, yao1FuLeiPartThree);
            TextViewBindingAdapter.setText(this.mboundView136, yao1FuLeiPartFour);
            ViewAdapter.setGuaType(this.mboundView137, yao1GuaType);
            TextViewBindingAdapter.setText(this.mboundView138, yao1ShiYing);
            TextViewBindingAdapter.setText(this.mboundView139, yao1DongYao);
            ViewAdapter.isVisible(this.mboundView14, bianGuaStatsu);
            ViewAdapter.setBackground(this.mboundView140, yao1LiuShenBackground);
            TextViewBindingAdapter.setText(this.mboundView140, yao1LiuShen);
            TextViewBindingAdapter.setText(this.mboundView141, yao1FuShen);
            this.mboundView141.setVisibility(yao1FuShenVisibility);
            ViewAdapter.setBackground(this.mboundView142, yao2FuLeiPartOneBackground);
            TextViewBindingAdapter.setText(this.mboundView142, yao2FuLeiPartOne);
            TextViewBindingAdapter.setText(this.mboundView143, yao2FuLeiPartTwo);
            ViewAdapter.setBackground(this.mboundView144, yao2FuLeiPartThreeBackground);
            TextViewBindingAdapter.setText(this.mboundView144, yao2FuLeiPartThree);
            TextViewBindingAdapter.setText(this.mboundView145, yao2FuLeiPartFour);
            ViewAdapter.setGuaType(this.mboundView146, yao2GuaType);
            TextViewBindingAdapter.setText(this.mboundView147, yao2ShiYing);
            TextViewBindingAdapter.setText(this.mboundView148, yao2DongYao);
            ViewAdapter.setBackground(this.mboundView149, yao2LiuShenBackground);
            TextViewBindingAdapter.setText(this.mboundView149, yao2LiuShen);
            ViewAdapter.setBackground(this.mboundView15, benGuaNameBackground);
            TextViewBindingAdapter.setText(this.mboundView15, benGuaName);
            TextViewBindingAdapter.setText(this.mboundView150, yao2FuShen);
            this.mboundView150.setVisibility(yao2FuShenVisibility);
            ViewAdapter.setBackground(this.mboundView151, yao3FuLeiPartOneBackground);
            TextViewBindingAdapter.setText(this.mboundView151, yao3FuLeiPartOne);
            TextViewBindingAdapter.setText(this.mboundView152, yao3FuLeiPartTwo);
            ViewAdapter.setBackground(this.mboundView153, yao3FuLeiPartThreeBackground);
            TextViewBindingAdapter.setText(this.mboundView153, yao3FuLeiPartThree);
            TextViewBindingAdapter.setText(this.mboundView154, yao3FuLeiPartFour);
            ViewAdapter.setGuaType(this.mboundView155, yao3GuaType);
            TextViewBindingAdapter.setText(this.mboundView156, yao3ShiYing);
            TextViewBindingAdapter.setText(this.mboundView157, yao3DongYao);
            ViewAdapter.setBackground(this.mboundView158, yao3LiuShenBackground);
            TextViewBindingAdapter.setText(this.mboundView158, yao3LiuShen);
            TextViewBindingAdapter.setText(this.mboundView159, yao3FuShen);
            this.mboundView159.setVisibility(yao3FuShenVisibility);
            TextViewBindingAdapter.setText(this.mboundView16, benGuaWuXingText);
            ViewAdapter.setBackground(this.mboundView160, yao4FuLeiPartOneBackground);
            TextViewBindingAdapter.setText(this.mboundView160, yao4FuLeiPartOne);
            TextViewBindingAdapter.setText(this.mboundView161, yao4FuLeiPartTwo);
            ViewAdapter.setBackground(this.mboundView162, yao4FuLeiPartThreeBackground);
            TextViewBindingAdapter.setText(this.mboundView162, yao4FuLeiPartThree);
            TextViewBindingAdapter.setText(this.mboundView163, yao4FuLeiPartFour);
            ViewAdapter.setGuaType(this.mboundView164, yao4GuaType);
            TextViewBindingAdapter.setText(this.mboundView165, yao4ShiYing);
            TextViewBindingAdapter.setText(this.mboundView166, yao4DongYao);
            ViewAdapter.setBackground(this.mboundView167, yao4LiuShenBackground);
            TextViewBindingAdapter.setText(this.mboundView167, yao4LiuShen);
            TextViewBindingAdapter.setText(this.mboundView168, yao4FuShen);
            this.mboundView168.setVisibility(yao4FuShenVisibility);
            ViewAdapter.setBackground(this.mboundView169, yao5FuLeiPartOneBackground);
            TextViewBindingAdapter.setText(this.mboundView169, yao5FuLeiPartOne);
            ViewAdapter.setBackground(this.mboundView17, bianGuaNameBackground);
            TextViewBindingAdapter.setText(this.mboundView17, bianGuaName);
            TextViewBindingAdapter.setText(this.mboundView170, yao5FuLeiPartTwo);
            ViewAdapter.setBackground(this.mboundView171, yao5FuLeiPartThreeBackground);
            TextViewBindingAdapter.setText(this.mboundView171, yao5FuLeiPartThree);
            TextViewBindingAdapter.setText(this.mboundView172, yao5FuLeiPartFour);
            ViewAdapter.setGuaType(this.mboundView173, yao5GuaType);
            TextViewBindingAdapter.setText(this.mboundView174, yao5ShiYing);
            TextViewBindingAdapter.setText(this.mboundView175, yao5DongYao);
            ViewAdapter.setBackground(this.mboundView176, yao5LiuShenBackground);
            TextViewBindingAdapter.setText(this.mboundView176, yao5LiuShen);
            TextViewBindingAdapter.setText(this.mboundView177, yao5FuShen);
            this.mboundView177.setVisibility(yao5FuShenVisibility);
            TextViewBindingAdapter.setText(this.mboundView18, bianGuaWuXingText);
            TextViewBindingAdapter.setText(this.mboundView182, benGuaNameText);
            // The two description containers and the bian name views are toggled by the
            // length-based flags from the 0x181 block, so empty strings hide them the same way
            // null does.
            ViewAdapter.isVisible(this.mboundView183, hasBenGuaDescn);
            TextViewBindingAdapter.setText(this.mboundView184, benGuaDescnText);
            ViewAdapter.isVisible(this.mboundView185, noBianGuaName);
            ViewAdapter.isVisible(this.mboundView186, hasBianGuaName);
            TextViewBindingAdapter.setText(this.mboundView186, bianGuaNameText);
            ViewAdapter.isVisible(this.mboundView187, hasBianGuaDescn);
            TextViewBindingAdapter.setText(this.mboundView188, bianGuaDescnText);
            ViewAdapter.setBackground(this.mboundView19, yao0FuLeiPartOneBackground);
            TextViewBindingAdapter.setText(this.mboundView19, yao0FuLeiPartOne);
            TextViewBindingAdapter.setText(this.mboundView20, yao0FuLeiPartTwo);
            ViewAdapter.setBackground(this.mboundView21, yao0FuLeiPartThreeBackground);
            TextViewBindingAdapter.setText(this.mboundView21, yao0FuLeiPartThree);
            TextViewBindingAdapter.setText(this.mboundView22, yao0FuLeiPartFour);
            ViewAdapter.setGuaType(this.mboundView23, yao0GuaType);
            TextViewBindingAdapter.setText(this.mboundView24, yao0ShiYing);
            TextViewBindingAdapter.setText(this.mboundView25, yao0DongYao);
            ViewAdapter.setBackground(this.mboundView26, yao0OtherFuLeiPartOneBackground);
            TextViewBindingAdapter.setText(this.mboundView26, yao0OtherFuLeiPartOne);
            TextViewBindingAdapter.setText(this.mboundView27, yao0OtherFuLeiPartTow);
            ViewAdapter.setBackground(this.mboundView28, yao0FuLeiPartThreeBackground);
            TextViewBindingAdapter.setText(this.mboundView28, yao0OtherFuLeiPartThree);
            TextViewBindingAdapter.setText(this.mboundView29, yao0FuLeiPartFour);
            ViewAdapter.setGuaType(this.mboundView30, yao0OtherGuaType);
            TextViewBindingAdapter.setText(this.mboundView31, yao0OtherShiYing);
            TextViewBindingAdapter.setText(this.mboundView32, yao0DongYao);
            ViewAdapter.setBackground(this.mboundView33, yao0LiuShenBackground);
            TextViewBindingAdapter.setText(this.mboundView33, yao0LiuShen);
            TextViewBindingAdapter.setText(this.mboundView34, yao0FuShen);
            this.mboundView34.setVisibility(yao0FuShenVisibility);
            ViewAdapter.setBackground(this.mboundView35, yao1LiuShenBackground);
            TextViewBindingAdapter.setText(this.mboundView35, yao1LiuShen);
            ViewAdapter.setBackground(this.mboundView36, yao1FuLeiPartOneBackground);
            TextViewBindingAdapter.setText(this.mboundView36, yao1FuLeiPartOne);
            TextViewBindingAdapter.setText(this.mboundView37, yao1FuLeiPartTwo);
            ViewAdapter.setBackground(this.mboundView38, yao1FuLeiPartThreeBackground);
            TextViewBindingAdapter.setText(this.mboundView38, yao1FuLeiPartThree);
            TextViewBindingAdapter.setText(this.mboundView39, yao1FuLeiPartFour);
            ViewAdapter.setGuaType(this.mboundView40, yao1GuaType);
            TextViewBindingAdapter.setText(this.mboundView41, yao1ShiYing);
            TextViewBindingAdapter.setText(this.mboundView42, yao1DongYao);
            ViewAdapter.setBackground(this.mboundView43, yao1OtherFuLeiPartOneBackground);
            TextViewBindingAdapter.setText(this.mboundView43, yao1OtherFuLeiPartOne);
            TextViewBindingAdapter.setText(this.mboundView44, yao1OtherFuLeiPartTow);
            ViewAdapter.setBackground(this.mboundView45, yao1FuLeiPartThreeBackground);
            TextViewBindingAdapter.setText(this.mboundView45, yao1OtherFuLeiPartThree);
            TextViewBindingAdapter.setText(this.mboundView46, yao1FuLeiPartFour);
            ViewAdapter.setGuaType(this.mboundView47, yao1OtherGuaType);
            TextViewBindingAdapter.setText(this.mboundView48, yao1OtherShiYing);
            TextViewBindingAdapter.setText(this.mboundView49, yao1DongYao);
            ViewAdapter.setBackground(this.mboundView50, yao1LiuShenBackground);
            TextViewBindingAdapter.setText(this.mboundView50, yao1LiuShen);
            TextViewBindingAdapter.setText(this.mboundView51, yao1FuShen);
            this.mboundView51.setVisibility(yao1FuShenVisibility);
            ViewAdapter.setBackground(this.mboundView52, yao1LiuShenBackground);
            TextViewBindingAdapter.setText(this.mboundView52, yao1LiuShen);
            ViewAdapter.setBackground(this.mboundView53, yao2FuLeiPartOneBackground);
            TextViewBindingAdapter.setText(this.mboundView53, yao2FuLeiPartOne);
            TextViewBindingAdapter.setText(this.mboundView54, yao2FuLeiPartTwo);
            ViewAdapter.setBackground(this.mboundView55, yao2FuLeiPartThreeBackground);
            TextViewBindingAdapter.setText(this.mboundView55, yao2FuLeiPartThree);
            TextViewBindingAdapter.setText(this.mboundView56, yao2FuLeiPartFour);
            ViewAdapter.setGuaType(this.mboundView57, yao2GuaType);
            TextViewBindingAdapter.setText(this.mboundView58, yao2ShiYing);
            TextViewBindingAdapter.setText(this.mboundView59, yao2DongYao);
            TextViewBindingAdapter.setText(this.mboundView6, title);
            ViewAdapter.setBackground(this.mboundView60, yao2OtherFuLeiPartOneBackground);
            TextViewBindingAdapter.setText(this.mboundView60, yao2OtherFuLeiPartOne);
            TextViewBindingAdapter.setText(this.mboundView61, yao2OtherFuLeiPartTow);
            ViewAdapter.setBackground(this.mboundView62, yao2FuLeiPartThreeBackground);
            TextViewBindingAdapter.setText(this.mboundView62, yao2OtherFuLeiPartThree);
            TextViewBindingAdapter.setText(this.mboundView63, yao2FuLeiPartFour);
            ViewAdapter.setGuaType(this.mboundView64, yao2OtherGuaType);
            TextViewBindingAdapter.setText(this.mboundView65, yao2OtherShiYing);
            TextViewBindingAdapter.setText(this.mboundView66, yao2DongYao);
            ViewAdapter.setBackground(this.mboundView67, yao2LiuShenBackground);
            TextViewBindingAdapter.setText(this.mboundView67, yao2LiuShen);
            TextViewBindingAdapter.setText(this.mboundView68, yao2FuShen);
            this.mboundView68.setVisibility(yao2FuShenVisibility);
            ViewAdapter.setBackground(this.mboundView69, yao1LiuShenBackground);
            TextViewBindingAdapter.setText(this.mboundView69, yao1LiuShen);
            TextViewBindingAdapter.setText(this.mboundView7, typeText);
            ViewAdapter.setBackground(this.mboundView70, yao3FuLeiPartOneBackground);
            TextViewBindingAdapter.setText(this.mboundView70, yao3FuLeiPartOne);
            TextViewBindingAdapter.setText(this.mboundView71, yao3FuLeiPartTwo);
            ViewAdapter.setBackground(this.mboundView72, yao3FuLeiPartThreeBackground);
            TextViewBindingAdapter.setText(this.mboundView72, yao3FuLeiPartThree);
            TextViewBindingAdapter.setText(this.mboundView73, yao3FuLeiPartFour);
            ViewAdapter.setGuaType(this.mboundView74, yao3GuaType);
            TextViewBindingAdapter.setText(this.mboundView75, yao3ShiYing);
            TextViewBindingAdapter.setText(this.mboundView76, yao3DongYao);
            ViewAdapter.setBackground(this.mboundView77, yao3OtherFuLeiPartOneBackground);
            TextViewBindingAdapter.setText(this.mboundView77, yao3OtherFuLeiPartOne);
            TextViewBindingAdapter.setText(this.mboundView78, yao3OtherFuLeiPartTow);
            ViewAdapter.setBackground(this.mboundView79, yao3FuLeiPartThreeBackground);
            TextViewBindingAdapter.setText(this.mboundView79, yao3OtherFuLeiPartThree);
            TextViewBindingAdapter.setText(this.mboundView8, timeText);
            TextViewBindingAdapter.setText(this.mboundView80, yao3FuLeiPartFour);
            ViewAdapter.setGuaType(this.mboundView81, yao3OtherGuaType);
            TextViewBindingAdapter.setText(this.mboundView82, yao3OtherShiYing);
            TextViewBindingAdapter.setText(this.mboundView83, yao3DongYao);
            ViewAdapter.setBackground(this.mboundView84, yao3LiuShenBackground);
            TextViewBindingAdapter.setText(this.mboundView84, yao3LiuShen);
            TextViewBindingAdapter.setText(this.mboundView85, yao3FuShen);
            this.mboundView85.setVisibility(yao3FuShenVisibility);
            ViewAdapter.setBackground(this.mboundView86, yao1LiuShenBackground);
            TextViewBindingAdapter.setText(this.mboundView86, yao1LiuShen);
            ViewAdapter.setBackground(this.mboundView87, yao4FuLeiPartOneBackground);
            TextViewBindingAdapter.setText(this.mboundView87, yao4FuLeiPartOne);
            TextViewBindingAdapter.setText(this.mboundView88, yao4FuLeiPartTwo);
            ViewAdapter.setBackground(this.mboundView89, yao4FuLeiPartThreeBackground);
            TextViewBindingAdapter.setText(this.mboundView89, yao4FuLeiPartThree);
            TextViewBindingAdapter.setText(this.mboundView9, ganZhiText);
            TextViewBindingAdapter.setText(this.mboundView90, yao4FuLeiPartFour);
            ViewAdapter.setGuaType(this.mboundView91, yao4GuaType);
            TextViewBindingAdapter.setText(this.mboundView92, yao4ShiYing);
            TextViewBindingAdapter.setText(this.mboundView93, yao4DongYao);
            ViewAdapter.setBackground(this.mboundView94, yao4OtherFuLeiPartOneBackground);
            TextViewBindingAdapter.setText(this.mboundView94, yao4OtherFuLeiPartOne);
            TextViewBindingAdapter.setText(this.mboundView95, yao4OtherFuLeiPartTow);
            ViewAdapter.setBackground(this.mboundView96, yao4FuLeiPartThreeBackground);
            TextViewBindingAdapter.setText(this.mboundView96, yao4OtherFuLeiPartThree);
            TextViewBindingAdapter.setText(this.mboundView97, yao4FuLeiPartFour);
            ViewAdapter.setGuaType(this.mboundView98, yao4OtherGuaType);
            TextViewBindingAdapter.setText(this.mboundView99, yao4OtherShiYing);
        }
        // The EditText and its counter are written from the same remarkStr read, which keeps them
        // in step.
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView178, viewModelRemarkStrGet);
            TextViewBindingAdapter.setText(this.mboundView179, remarkLengthText);
        }
        // This block runs only on a full invalidate, so the watchers and the list layout are set
        // up once, not on every view-model change. The layout manager is installed before the
        // adapter, which the 0x184 block sets further down in the same pass.
        if ((dirtyFlags & 0x100L) != 0) {
            // The three nulls supply no extra text callbacks. The InverseBindingListener is called
            // on each text change and copies the text into remarkStr.
            TextViewBindingAdapter.setTextWatcher(this.mboundView178, null, null, null, mboundView178androidTextAttrChanged);
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setItemAnimator(this.mboundView181, null);
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView181, LayoutManagers.linear());
            TextViewBindingAdapter.setTextWatcher(this.tvTitle, null, null, null, tvTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // itemBinding and the list are both null when the view model is null. The four
            // trailing nulls supply none of the optional adapter settings.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView181, viewModelItemBinding, viewModelItemDataList, null, null, null, null);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            ViewAdapter.isVisible(this.mboundView4, viewModelShowCollectGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            ViewAdapter.isVisible(this.mboundView5, viewModelShowCollectedGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The cast throws ClassCastException if title holds anything that is not a
            // CharSequence; a null value clears the text.
            TextViewBindingAdapter.setText(this.tvTitle, (CharSequence) viewModelTitleGet);
        }
    }
}
