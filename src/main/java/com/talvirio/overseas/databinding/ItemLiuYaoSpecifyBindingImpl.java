/*
 * Binds a LiuYaoHomeVM to a 39-view item layout. The title and the visibility of each row group
 * follow viewModel.specifyIndex. Six rows of name, gua type, tag and description come from the
 * first six entries of viewModel.specifyVoS, and five views get click commands. setViewModel and
 * the two observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits and rewrites only the view groups whose inputs changed. Bit
 * 0x1 marks the list, 0x2 the index, 0x4 a new view model and 0x8 a full invalidate; 0x10 and 0x20
 * exist only inside one pass and pick the title branch.
 */
package com.talvirio.overseas.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lihang.ShadowLayout;
import com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoHomeVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.goldze.mvvmhabit.pojo.LiuYaoVo;
import me.goldze.mvvmhabit.weight.GuaView;

public class ItemLiuYaoSpecifyBindingImpl extends ItemLiuYaoSpecifyBinding  {

    /**
     * Both tables are null because the layout declares no included layouts and no id-only views,
     * so mapBindings locates every view by its binding tag alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout boundView0;
    /**
     * Each boundViewN field holds bindings[N] from mapBindings, so the suffix is the view's index
     * in the layout's binding order, not its position on screen.
     */
    @NonNull
    private final TextView boundView1;
    @NonNull
    private final GuaView boundView10;
    @NonNull
    private final TextView boundView11;
    @NonNull
    private final TextView boundView12;
    @NonNull
    private final LinearLayout boundView13;
    @NonNull
    private final TextView boundView14;
    @NonNull
    private final GuaView boundView15;
    @NonNull
    private final TextView boundView16;
    @NonNull
    private final TextView boundView17;
    @NonNull
    private final LinearLayout boundView18;
    @NonNull
    private final TextView boundView19;
    @NonNull
    private final ShadowLayout boundView2;
    @NonNull
    private final GuaView boundView20;
    @NonNull
    private final TextView boundView21;
    @NonNull
    private final TextView boundView22;
    @NonNull
    private final LinearLayout boundView23;
    @NonNull
    private final TextView boundView24;
    @NonNull
    private final GuaView boundView25;
    @NonNull
    private final TextView boundView26;
    @NonNull
    private final TextView boundView27;
    @NonNull
    private final LinearLayout boundView28;
    @NonNull
    private final TextView boundView29;
    @NonNull
    private final TextView boundView3;
    @NonNull
    private final GuaView boundView30;
    @NonNull
    private final TextView boundView31;
    @NonNull
    private final TextView boundView32;
    @NonNull
    private final LinearLayout boundView33;
    @NonNull
    private final TextView boundView34;
    @NonNull
    private final GuaView boundView35;
    @NonNull
    private final TextView boundView36;
    @NonNull
    private final TextView boundView37;
    @NonNull
    private final TextView boundView38;
    @NonNull
    private final TextView boundView4;
    @NonNull
    private final TextView boundView5;
    @NonNull
    private final TextView boundView6;
    @NonNull
    private final View boundView7;
    @NonNull
    private final LinearLayout boundView8;
    @NonNull
    private final TextView boundView9;

    /**
     * mapBindings walks the root view and returns an array of 39 slots, one per tagged view, and
     * the private constructor casts each slot into its field.
     */
    public ItemLiuYaoSpecifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ItemLiuYaoSpecifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots, matching localFieldId 0 for the list and 1 for
        // the index used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            );
        this.boundView0 = (LinearLayout) bindings[0];
        // Each view's tag is cleared once it has been captured, because the tag only served to
        // locate the view during mapBindings.
        this.boundView0.setTag(null);
        this.boundView1 = (TextView) bindings[1];
        this.boundView1.setTag(null);
        this.boundView10 = (GuaView) bindings[10];
        this.boundView10.setTag(null);
        this.boundView11 = (TextView) bindings[11];
        this.boundView11.setTag(null);
        this.boundView12 = (TextView) bindings[12];
        this.boundView12.setTag(null);
        this.boundView13 = (LinearLayout) bindings[13];
        this.boundView13.setTag(null);
        this.boundView14 = (TextView) bindings[14];
        this.boundView14.setTag(null);
        this.boundView15 = (GuaView) bindings[15];
        this.boundView15.setTag(null);
        this.boundView16 = (TextView) bindings[16];
        this.boundView16.setTag(null);
        this.boundView17 = (TextView) bindings[17];
        this.boundView17.setTag(null);
        this.boundView18 = (LinearLayout) bindings[18];
        this.boundView18.setTag(null);
        this.boundView19 = (TextView) bindings[19];
        this.boundView19.setTag(null);
        this.boundView2 = (ShadowLayout) bindings[2];
        this.boundView2.setTag(null);
        this.boundView20 = (GuaView) bindings[20];
        this.boundView20.setTag(null);
        this.boundView21 = (TextView) bindings[21];
        this.boundView21.setTag(null);
        this.boundView22 = (TextView) bindings[22];
        this.boundView22.setTag(null);
        this.boundView23 = (LinearLayout) bindings[23];
        this.boundView23.setTag(null);
        this.boundView24 = (TextView) bindings[24];
        this.boundView24.setTag(null);
        this.boundView25 = (GuaView) bindings[25];
        this.boundView25.setTag(null);
        this.boundView26 = (TextView) bindings[26];
        this.boundView26.setTag(null);
        this.boundView27 = (TextView) bindings[27];
        this.boundView27.setTag(null);
        this.boundView28 = (LinearLayout) bindings[28];
        this.boundView28.setTag(null);
        this.boundView29 = (TextView) bindings[29];
        this.boundView29.setTag(null);
        this.boundView3 = (TextView) bindings[3];
        this.boundView3.setTag(null);
        this.boundView30 = (GuaView) bindings[30];
        this.boundView30.setTag(null);
        this.boundView31 = (TextView) bindings[31];
        this.boundView31.setTag(null);
        this.boundView32 = (TextView) bindings[32];
        this.boundView32.setTag(null);
        this.boundView33 = (LinearLayout) bindings[33];
        this.boundView33.setTag(null);
        this.boundView34 = (TextView) bindings[34];
        this.boundView34.setTag(null);
        this.boundView35 = (GuaView) bindings[35];
        this.boundView35.setTag(null);
        this.boundView36 = (TextView) bindings[36];
        this.boundView36.setTag(null);
        this.boundView37 = (TextView) bindings[37];
        this.boundView37.setTag(null);
        this.boundView38 = (TextView) bindings[38];
        this.boundView38.setTag(null);
        this.boundView4 = (TextView) bindings[4];
        this.boundView4.setTag(null);
        this.boundView5 = (TextView) bindings[5];
        this.boundView5.setTag(null);
        this.boundView6 = (TextView) bindings[6];
        this.boundView6.setTag(null);
        this.boundView7 = (View) bindings[7];
        this.boundView7.setTag(null);
        this.boundView8 = (LinearLayout) bindings[8];
        this.boundView8.setTag(null);
        this.boundView9 = (TextView) bindings[9];
        this.boundView9.setTag(null);
        // setRootTag stores this binding on the root view so a later bind call on the same view
        // can find it again.
        setRootTag(root);
        // mDirtyFlags starts at -1L with all bits set. invalidateAll narrows it to 0x8 and
        // schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, since 0x8 alone is enough: it lies
                // inside every mask executeBindings tests (0xc, 0xd, 0xe), so every view group is
                // rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true while any change bit is waiting for executeBindings to consume
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26: viewModel
        if (26 == variableId) {
            setViewModel((LiuYaoHomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LiuYaoHomeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of all three masks, so a new view model refreshes the click
            // commands, the six list rows and the index-driven views on the next pass.
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged(26) tells observers of this binding that its viewModel property
        // changed. requestRebind then schedules executeBindings.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the list registered in executeBindings and slot 1 is the index field. Any
        // other slot returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSpecifyVoS((ObservableList<LiuYaoVo>) object, fieldId);
            case 1 :
                return onChangeViewModelSpecifyIndex((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSpecifyVoS(ObservableList<LiuYaoVo> ViewModelSpecifyVoS, int fieldId) {
        // Only field id 0 marks the list dirty. Another id returns false without setting 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpecifyIndex(ObservableField<Integer> ViewModelSpecifyIndex, int fieldId) {
        // Same pattern as the list callback, but it sets 0x2, which only the 0xe mask covers, so
        // just the title and visibility views are rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving while this pass runs
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiuYaoHomeVM viewModel = mViewModel;
        Integer viewModelSpecifyIndex = null;
        BindingCommand viewModelSpecifyClick1 = null;
        BindingCommand viewModelSpecifyClick2 = null;
        BindingCommand viewModelSpecifyClick3 = null;
        BindingCommand viewModelSpecifyClick4 = null;
        BindingCommand viewModelSpecifyGuaBack = null;
        int viewModelSpecifyVoSZeroGuaType = 0;
        String viewModelSpecifyVoSZeroTag = null;
        String viewModelSpecifyVoSZeroDesc = null;
        String viewModelSpecifyVoSZeroName = null;
        int viewModelSpecifyVoSOneGuaType = 0;
        String viewModelSpecifyVoSOneTag = null;
        String viewModelSpecifyVoSOneDesc = null;
        String viewModelSpecifyVoSOneName = null;
        int viewModelSpecifyVoSTwoGuaType = 0;
        String viewModelSpecifyVoSTwoTag = null;
        String viewModelSpecifyVoSTwoDesc = null;
        String viewModelSpecifyVoSTwoName = null;
        int viewModelSpecifyVoSThreeGuaType = 0;
        String viewModelSpecifyVoSThreeTag = null;
        String viewModelSpecifyVoSThreeDesc = null;
        String viewModelSpecifyVoSThreeName = null;
        int viewModelSpecifyVoSFourGuaType = 0;
        String viewModelSpecifyVoSFourTag = null;
        String viewModelSpecifyVoSFourDesc = null;
        String viewModelSpecifyVoSFourName = null;
        int viewModelSpecifyVoSFiveGuaType = 0;
        String viewModelSpecifyVoSFiveTag = null;
        String viewModelSpecifyVoSFiveDesc = null;
        String viewModelSpecifyVoSFiveName = null;
        boolean viewModelSpecifyIndexSevenInt = false;
        boolean viewModelSpecifyIndexOneInt = false;
        boolean viewModelSpecifyIndexAboveOne = false;
        boolean viewModelSpecifyIndexAboveTwo = false;
        boolean viewModelSpecifyIndexAboveThree = false;
        boolean viewModelSpecifyIndexAboveFour = false;
        boolean viewModelSpecifyIndexAboveFive = false;
        boolean viewModelSpecifyIndexAboveSix = false;
        boolean viewModelSpecifyIndexBelowSeven = false;

        // 0xf covers all four input bits. The local bits 0x10 and 0x20 are added only inside this
        // block, from the index comparison.
        if ((dirtyFlags & 0xfL) != 0) {
            // The click commands are re-read only when the view model is replaced (0x4) or
            // everything is invalidated (0x8). A list or index change alone leaves the five
            // command views as they were.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel.specifyClick3
                viewModelSpecifyClick3 = viewModel.specifyClick3;
                // read viewModel.specifyClick1
                viewModelSpecifyClick1 = viewModel.specifyClick1;
                // read viewModel.specifyGuaBack
                viewModelSpecifyGuaBack = viewModel.specifyGuaBack;
                // read viewModel.specifyClick4
                viewModelSpecifyClick4 = viewModel.specifyClick4;
                // read viewModel.specifyClick2
                viewModelSpecifyClick2 = viewModel.specifyClick2;
            }
            // 0xd matches list change, new view model or invalidate, but not an index-only change.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableList<LiuYaoVo> viewModelSpecifyVoS = null;
                if (viewModel != null) {
                    // read viewModel.specifyVoS
                    viewModelSpecifyVoS = viewModel.specifyVoS;
                }
                // updateRegistration points observable slot 0 at the current list, or drops the
                // old listener when it is null. Swapping the list on a new view model therefore
                // moves the change callbacks to the new list.
                updateRegistration(0, viewModelSpecifyVoS);

                LiuYaoVo viewModelSpecifyVoSZero = null;
                LiuYaoVo viewModelSpecifyVoSOne = null;
                LiuYaoVo viewModelSpecifyVoSTwo = null;
                LiuYaoVo viewModelSpecifyVoSThree = null;
                LiuYaoVo viewModelSpecifyVoSFour = null;
                LiuYaoVo viewModelSpecifyVoSFive = null;
                // getFromList returns null for a position at or beyond the list's size. With a
                // list of four entries, positions 4 and 5 stay null.
                if (viewModelSpecifyVoS != null) {
                    // read viewModel.specifyVoS.get(3)
                    viewModelSpecifyVoSThree = getFromList(viewModelSpecifyVoS, 3);
                    // read viewModel.specifyVoS.get(4)
                    viewModelSpecifyVoSFour = getFromList(viewModelSpecifyVoS, 4);
                    // read viewModel.specifyVoS.get(0)
                    viewModelSpecifyVoSZero = getFromList(viewModelSpecifyVoS, 0);
                    // read viewModel.specifyVoS.get(5)
                    viewModelSpecifyVoSFive = getFromList(viewModelSpecifyVoS, 5);
                    // read viewModel.specifyVoS.get(1)
                    viewModelSpecifyVoSOne = getFromList(viewModelSpecifyVoS, 1);
                    // read viewModel.specifyVoS.get(2)
                    viewModelSpecifyVoSTwo = getFromList(viewModelSpecifyVoS, 2);
                }

                // A null entry leaves its name, tag and description null and its gua type 0, so
                // that row's views are written with empty values rather than skipped.
                if (viewModelSpecifyVoSThree != null) {
                    viewModelSpecifyVoSThreeGuaType = viewModelSpecifyVoSThree.getGuaType();
                    viewModelSpecifyVoSThreeTag = viewModelSpecifyVoSThree.getTag();
                    viewModelSpecifyVoSThreeDesc = viewModelSpecifyVoSThree.getDesc();
                    viewModelSpecifyVoSThreeName = viewModelSpecifyVoSThree.getName();
                }
                if (viewModelSpecifyVoSFour != null) {
                    viewModelSpecifyVoSFourGuaType = viewModelSpecifyVoSFour.getGuaType();
                    viewModelSpecifyVoSFourDesc = viewModelSpecifyVoSFour.getDesc();
                    viewModelSpecifyVoSFourTag = viewModelSpecifyVoSFour.getTag();
                    viewModelSpecifyVoSFourName = viewModelSpecifyVoSFour.getName();
                }
                if (viewModelSpecifyVoSZero != null) {
                    viewModelSpecifyVoSZeroDesc = viewModelSpecifyVoSZero.getDesc();
                    viewModelSpecifyVoSZeroTag = viewModelSpecifyVoSZero.getTag();
                    viewModelSpecifyVoSZeroGuaType = viewModelSpecifyVoSZero.getGuaType();
                    viewModelSpecifyVoSZeroName = viewModelSpecifyVoSZero.getName();
                }
                if (viewModelSpecifyVoSFive != null) {
                    viewModelSpecifyVoSFiveTag = viewModelSpecifyVoSFive.getTag();
                    viewModelSpecifyVoSFiveDesc = viewModelSpecifyVoSFive.getDesc();
                    viewModelSpecifyVoSFiveGuaType = viewModelSpecifyVoSFive.getGuaType();
                    viewModelSpecifyVoSFiveName = viewModelSpecifyVoSFive.getName();
                }
                if (viewModelSpecifyVoSOne != null) {
                    viewModelSpecifyVoSOneGuaType = viewModelSpecifyVoSOne.getGuaType();
                    viewModelSpecifyVoSOneDesc = viewModelSpecifyVoSOne.getDesc();
                    viewModelSpecifyVoSOneTag = viewModelSpecifyVoSOne.getTag();
                    viewModelSpecifyVoSOneName = viewModelSpecifyVoSOne.getName();
                }
                if (viewModelSpecifyVoSTwo != null) {
                    viewModelSpecifyVoSTwoTag = viewModelSpecifyVoSTwo.getTag();
                    viewModelSpecifyVoSTwoGuaType = viewModelSpecifyVoSTwo.getGuaType();
                    viewModelSpecifyVoSTwoDesc = viewModelSpecifyVoSTwo.getDesc();
                    viewModelSpecifyVoSTwoName = viewModelSpecifyVoSTwo.getName();
                }
            }
            // 0xe matches index change, new view model or invalidate, but not a list-only change.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Integer> viewModelSpecifyIndex1 = null;
                if (viewModel != null) {
                    // read viewModel.specifyIndex
                    viewModelSpecifyIndex1 = viewModel.specifyIndex;
                }
                // Slot 1 is re-pointed the same way, so setting a new value on the field calls
                // onChangeViewModelSpecifyIndex.
                updateRegistration(1, viewModelSpecifyIndex1);

                if (viewModelSpecifyIndex1 != null) {
                    // read viewModel.specifyIndex.get()
                    viewModelSpecifyIndex = viewModelSpecifyIndex1.get();
                }
                // safeUnbox turns a missing or null index into 0. Every comparison below is then
                // false except BelowSeven, which hides all six rows.
                int specifyIndexValue = ViewDataBinding.safeUnbox(viewModelSpecifyIndex);

                // Example with an index of 3: AboveOne and AboveTwo are true, AboveThree through
                // AboveSix are false, OneInt and SevenInt are false, and BelowSeven is true.
                viewModelSpecifyIndexSevenInt = specifyIndexValue == 7;
                viewModelSpecifyIndexAboveFour = specifyIndexValue > 4;
                viewModelSpecifyIndexAboveThree = specifyIndexValue > 3;
                viewModelSpecifyIndexOneInt = specifyIndexValue == 1;
                viewModelSpecifyIndexAboveTwo = specifyIndexValue > 2;
                viewModelSpecifyIndexAboveSix = specifyIndexValue > 6;
                viewModelSpecifyIndexAboveOne = specifyIndexValue > 1;
                viewModelSpecifyIndexAboveFive = specifyIndexValue > 5;
                viewModelSpecifyIndexBelowSeven = specifyIndexValue < 7;
                // Exactly one of 0x20 and 0x10 is set whenever the index is evaluated, and only
                // 0x10 causes the prompt string to be built.
                if(viewModelSpecifyIndexSevenInt) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // prompt text, only built while fewer than seven lines are chosen
        String viewModelSpecifyIndexPrompt = null;
        // The prompt concatenates the boxed viewModelSpecifyIndex, not the unboxed
        // specifyIndexValue used for the comparisons.
        if ((dirtyFlags & 0x10L) != 0) {
            viewModelSpecifyIndexPrompt = "请选择第" + viewModelSpecifyIndex + "爻 (共6次)";
        }
        // The title is null when the index was not evaluated this pass, but that value is never
        // applied because the text write below uses the same 0xe mask.
        String viewModelSpecifyTitle = ((dirtyFlags & 0xeL) != 0)
                ? (viewModelSpecifyIndexSevenInt ? "完成选择" : viewModelSpecifyIndexPrompt)
                : null;

        // Rows appear as the index grows: boundView33 at index 2 or more, boundView28 at 3,
        // boundView23 at 4, boundView18 at 5, boundView13 at 6 and boundView8 only at 7. An index
        // of 3 therefore shows boundView33 and boundView28. boundView2 is shown below 7,
        // boundView7 only at exactly 1, and boundView38 from 2 upward.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.boundView1, viewModelSpecifyTitle);
            ViewAdapter.isVisible(this.boundView13, viewModelSpecifyIndexAboveFive);
            ViewAdapter.isVisible(this.boundView18, viewModelSpecifyIndexAboveFour);
            ViewAdapter.isVisible(this.boundView2, viewModelSpecifyIndexBelowSeven);
            ViewAdapter.isVisible(this.boundView23, viewModelSpecifyIndexAboveThree);
            ViewAdapter.isVisible(this.boundView28, viewModelSpecifyIndexAboveTwo);
            ViewAdapter.isVisible(this.boundView33, viewModelSpecifyIndexAboveOne);
            ViewAdapter.isVisible(this.boundView38, viewModelSpecifyIndexAboveOne);
            ViewAdapter.isVisible(this.boundView7, viewModelSpecifyIndexOneInt);
            ViewAdapter.isVisible(this.boundView8, viewModelSpecifyIndexAboveSix);
        }
        // List position k fills one group of consecutive views: position 0 feeds 34–37, 1 feeds
        // 29–32, 2 feeds 24–27, 3 feeds 19–22, 4 feeds 14–17 and 5 feeds 9–12. Each group is name,
        // gua type, tag, then description.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewAdapter.setGuaType(this.boundView10, viewModelSpecifyVoSFiveGuaType);
            TextViewBindingAdapter.setText(this.boundView11, viewModelSpecifyVoSFiveTag);
            TextViewBindingAdapter.setText(this.boundView12, viewModelSpecifyVoSFiveDesc);
            TextViewBindingAdapter.setText(this.boundView14, viewModelSpecifyVoSFourName);
            ViewAdapter.setGuaType(this.boundView15, viewModelSpecifyVoSFourGuaType);
            TextViewBindingAdapter.setText(this.boundView16, viewModelSpecifyVoSFourTag);
            TextViewBindingAdapter.setText(this.boundView17, viewModelSpecifyVoSFourDesc);
            TextViewBindingAdapter.setText(this.boundView19, viewModelSpecifyVoSThreeName);
            ViewAdapter.setGuaType(this.boundView20, viewModelSpecifyVoSThreeGuaType);
            TextViewBindingAdapter.setText(this.boundView21, viewModelSpecifyVoSThreeTag);
            TextViewBindingAdapter.setText(this.boundView22, viewModelSpecifyVoSThreeDesc);
            TextViewBindingAdapter.setText(this.boundView24, viewModelSpecifyVoSTwoName);
            ViewAdapter.setGuaType(this.boundView25, viewModelSpecifyVoSTwoGuaType);
            TextViewBindingAdapter.setText(this.boundView26, viewModelSpecifyVoSTwoTag);
            TextViewBindingAdapter.setText(this.boundView27, viewModelSpecifyVoSTwoDesc);
            TextViewBindingAdapter.setText(this.boundView29, viewModelSpecifyVoSOneName);
            ViewAdapter.setGuaType(this.boundView30, viewModelSpecifyVoSOneGuaType);
            TextViewBindingAdapter.setText(this.boundView31, viewModelSpecifyVoSOneTag);
            TextViewBindingAdapter.setText(this.boundView32, viewModelSpecifyVoSOneDesc);
            TextViewBindingAdapter.setText(this.boundView34, viewModelSpecifyVoSZeroName);
            ViewAdapter.setGuaType(this.boundView35, viewModelSpecifyVoSZeroGuaType);
            TextViewBindingAdapter.setText(this.boundView36, viewModelSpecifyVoSZeroTag);
            TextViewBindingAdapter.setText(this.boundView37, viewModelSpecifyVoSZeroDesc);
            TextViewBindingAdapter.setText(this.boundView9, viewModelSpecifyVoSFiveName);
        }
        // boundView38 is both shown by the index and wired to specifyGuaBack, while views 3 to 6
        // carry specifyClick1 to specifyClick4 in order.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewAdapter.onClickCommand(this.boundView3, viewModelSpecifyClick1, false);
            ViewAdapter.onClickCommand(this.boundView38, viewModelSpecifyGuaBack, false);
            ViewAdapter.onClickCommand(this.boundView4, viewModelSpecifyClick2, false);
            ViewAdapter.onClickCommand(this.boundView5, viewModelSpecifyClick3, false);
            ViewAdapter.onClickCommand(this.boundView6, viewModelSpecifyClick4, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
