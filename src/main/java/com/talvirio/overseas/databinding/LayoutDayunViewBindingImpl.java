/*
 * Keeps eight fixed rows of a layout in step with a PaiPanVM, taking each row's text from
 * vm.paipanLiveData and its colours from vm.daYunSelectIndex. setVm and the two LiveData observers
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later snapshots and clears
 * those bits and recomputes just the parts they mark. Bit 0x1 marks a selection change, 0x2 a data
 * change, 0x4 a new vm and 0x8 a full refresh, so a selection change recolours rows without
 * re-reading the list. Click listeners are wired once, on the full refresh the constructor
 * requests, and look up mVm only when a click arrives.
 */
package com.talvirio.overseas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvirio.overseas.BR;

/**
 * Binds eight DaYun items from vm.paipanLiveData into eight fixed rows and highlights the row
 * whose index equals vm.daYunSelectIndex. Clicking row k passes k to vm.dayunOnClick. The view
 * indices, the selection flags and the click ids all assume eight rows; a shorter list leaves the
 * last rows empty.
 */
public class LayoutDayunViewBindingImpl extends LayoutDayunViewBinding implements com.talvirio.overseas.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null: the layout has no included layouts and no id-only views, so
     * mapBindings finds every view through the 41 binding indexes alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Rows are laid out five indexes apart. Row k's container is binding index 1+5k, and the next
     * four indexes are its year, age, ganZhi and shiShen TextViews. For example, row 0 uses 1 to 5
     * and row 7 uses 36 to 40. Index 0 is the root and belongs to no row.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Row 1's shiShen text. Row 1 starts with its container at index 6, followed by year 7, age 8
     * and ganZhi 9.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Row 3's container. By the 1+5k rule its year, age, ganZhi and shiShen views are 17, 18, 19
     * and 20.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.LinearLayout mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.widget.TextView mboundView35;
    @NonNull
    private final android.widget.LinearLayout mboundView36;
    @NonNull
    private final android.widget.TextView mboundView37;
    @NonNull
    private final android.widget.TextView mboundView38;
    @NonNull
    private final android.widget.TextView mboundView39;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView40;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback124;
    /**
     * Each listener carries a source id one above the index of its row. mCallback123 has id 1 for
     * row 0, and so on up to mCallback130 with id 8 for row 7. _internalCallbackOnClick turns that
     * id back into the row index.
     */
    private final android.view.View.OnClickListener mCallback125;
    private final android.view.View.OnClickListener mCallback123;
    private final android.view.View.OnClickListener mCallback128;
    private final android.view.View.OnClickListener mCallback129;
    private final android.view.View.OnClickListener mCallback126;
    private final android.view.View.OnClickListener mCallback130;
    private final android.view.View.OnClickListener mCallback127;
    // binding size 41
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both flag words start at all ones, but the constructor's invalidateAll replaces them with
     * 0x8 and 0 before any pass runs. mDirtyFlags_1 is reset in the same places as mDirtyFlags and
     * counts in hasPendingBindings.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;

    /**
     * Collects the 41 bound views from the inflated root by binding index: the root plus five
     * views for each of eight rows. It then passes them to the private constructor, which casts
     * and stores them.
     */
    public LayoutDayunViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private LayoutDayunViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local field slots 0 and 1. updateLiveDataRegistration and onFieldChange
        // use these slots for vm.daYunSelectIndex and vm.paipanLiveData.
        super(bindingComponent, root, 2
            );
        // Each cast assumes a LinearLayout at the container indexes (0, 1, 6, 11, ..., 36) and a
        // TextView at every other index. Any other view type at one of these indexes throws
        // ClassCastException during construction.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout's tags only serve to locate views in mapBindings, so each tag is cleared once
        // its view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.LinearLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.LinearLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so that the binding can be found again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback124 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 2);
        // The listener objects call back into this binding and hold no vm, so they can be built
        // before any vm is set.
        mCallback125 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 3);
        mCallback123 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 1);
        mCallback128 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 6);
        mCallback129 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 7);
        mCallback126 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 4);
        mCallback130 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 8);
        mCallback127 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 5);
        // Starts with bit 0x8 set, so the first executeBindings attaches the click listeners and
        // computes colours and text for every row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing into them. 0x8 alone meets both the 0xd and 0xe
        // masks in executeBindings, so every recomputation runs on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x8L;
                mDirtyFlags_1 = 0x0L;
        }
        // Only schedules a pass; the views keep their current values until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the moment any change sets a bit until executeBindings zeroes both
            // words. The reads sit under the same lock that every writer of the flags takes.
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
        // Only variable id 27 is accepted, which is the same id that setVm notifies. For any other
        // id nothing changes, and false tells the caller that the variable is not bound here.
        if (27 == variableId) {
            // A non-PaiPanVM object under id 27 throws ClassCastException at this cast. A null
            // passes through and clears the vm.
            setVm((com.talvirio.overseas.PaiPanVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.talvirio.overseas.PaiPanVM Vm) {
        // mVm is inherited, not declared here. It is written before the flag is set, so the pass
        // that the flag triggers reads the new vm.
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe. A new vm therefore makes executeBindings re-read both
            // its selection index and its data, and move both LiveData observers to the new vm's
            // fields.
            mDirtyFlags |= 0x4L;
        }
        // Tells property listeners on this binding that variable 27 changed; this call does not
        // update any view itself.
        notifyPropertyChanged(27);
        // Views change only when the scheduled executeBindings runs, not here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the selection
        // LiveData and 1 for the chart data. Returning true makes the base class schedule a
        // rebind, while an unknown slot returns false and nothing happens.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDaYunSelectIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmPaipanLiveData((androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDaYunSelectIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmDaYunSelectIndex, int fieldId) {
        // Only a change reported with fieldId BR._all counts, and any other fieldId returns false.
        // The bit it sets, 0x1, is inside 0xd but outside 0xe, so only colours and backgrounds get
        // recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPaipanLiveData(androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> VmPaipanLiveData, int fieldId) {
        // 0x2 is inside 0xe but outside 0xd. A data change therefore refreshes the text of all
        // eight rows and leaves the highlight colours untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // A local copy of the snapshot. Bits ORed into it later in this method never touch the
        // field.
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means a change that lands while this pass runs
        // sets fresh bits and gets a pass of its own, instead of being wiped out here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // mVm is read once, so a setVm that arrives during the pass cannot mix two vms in the same
        // set of views.
        com.talvirio.overseas.PaiPanVM vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmDaYunSelectIndex = null;
        java.lang.Integer vmDaYunSelectIndexGetValue = null;
        // Stays 0 unless the selection block below runs, and it is read only inside that block.
        int selectIndex = 0;
        boolean vmDaYunSelectIndexInt0 = false;
        boolean vmDaYunSelectIndexInt1 = false;
        boolean vmDaYunSelectIndexInt2 = false;
        boolean vmDaYunSelectIndexInt3 = false;
        boolean vmDaYunSelectIndexInt4 = false;
        boolean vmDaYunSelectIndexInt5 = false;
        boolean vmDaYunSelectIndexInt6 = false;
        boolean vmDaYunSelectIndexInt7 = false;
        // per item: background, year/age color, ganZhi color, shiShen color
        int dayun0Background = 0;
        int dayun1Background = 0;
        int dayun2Background = 0;
        int dayun3Background = 0;
        int dayun4Background = 0;
        int dayun5Background = 0;
        int dayun6Background = 0;
        int dayun7Background = 0;
        java.lang.String dayun0YearColor = null;
        java.lang.String dayun1YearColor = null;
        java.lang.String dayun2YearColor = null;
        java.lang.String dayun3YearColor = null;
        java.lang.String dayun4YearColor = null;
        java.lang.String dayun5YearColor = null;
        java.lang.String dayun6YearColor = null;
        java.lang.String dayun7YearColor = null;
        java.lang.String dayun0GanZhiColor = null;
        java.lang.String dayun1GanZhiColor = null;
        java.lang.String dayun2GanZhiColor = null;
        java.lang.String dayun3GanZhiColor = null;
        java.lang.String dayun4GanZhiColor = null;
        java.lang.String dayun5GanZhiColor = null;
        java.lang.String dayun6GanZhiColor = null;
        java.lang.String dayun7GanZhiColor = null;
        java.lang.String dayun0ShiShenColor = null;
        java.lang.String dayun1ShiShenColor = null;
        java.lang.String dayun2ShiShenColor = null;
        java.lang.String dayun3ShiShenColor = null;
        java.lang.String dayun4ShiShenColor = null;
        java.lang.String dayun5ShiShenColor = null;
        java.lang.String dayun6ShiShenColor = null;
        java.lang.String dayun7ShiShenColor = null;
        // The data chain below stops at the first null link, leaving everything after it null.
        androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
        com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataGetValue = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanData = null;
        java.util.List<com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO> vmPaipanDataDaYunList = null;
        // dayun0 to dayun7 hold list items 0 to 7 by position, and item k feeds row k.
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO dayun0 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO dayun1 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO dayun2 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO dayun3 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO dayun4 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO dayun5 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO dayun6 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO dayun7 = null;
        // Strings left null here reach setText as null, which leaves that TextView with no text.
        java.lang.String dayun0Year = null;
        java.lang.String dayun1Year = null;
        java.lang.String dayun2Year = null;
        java.lang.String dayun3Year = null;
        java.lang.String dayun4Year = null;
        java.lang.String dayun5Year = null;
        java.lang.String dayun6Year = null;
        java.lang.String dayun7Year = null;
        java.lang.String dayun0Age = null;
        java.lang.String dayun1Age = null;
        java.lang.String dayun2Age = null;
        java.lang.String dayun3Age = null;
        java.lang.String dayun4Age = null;
        java.lang.String dayun5Age = null;
        java.lang.String dayun6Age = null;
        java.lang.String dayun7Age = null;
        java.lang.String dayun0GanZhi = null;
        java.lang.String dayun1GanZhi = null;
        java.lang.String dayun2GanZhi = null;
        java.lang.String dayun3GanZhi = null;
        java.lang.String dayun4GanZhi = null;
        java.lang.String dayun5GanZhi = null;
        java.lang.String dayun6GanZhi = null;
        java.lang.String dayun7GanZhi = null;
        java.lang.String dayun0ShiShen = null;
        java.lang.String dayun1ShiShen = null;
        java.lang.String dayun2ShiShen = null;
        java.lang.String dayun3ShiShen = null;
        java.lang.String dayun4ShiShen = null;
        java.lang.String dayun5ShiShen = null;
        java.lang.String dayun6ShiShen = null;
        java.lang.String dayun7ShiShen = null;

        // If none of the four low bits is set, the three guarded blocks after this one fail as
        // well, and the pass changes nothing.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1 (selection change) | 0x4 (new vm) | 0x8 (full refresh). A data-only
                // pass with just 0x2 skips this block and keeps the current highlight.
                if ((dirtyFlags & 0xdL) != 0) {

                        // With a null vm, vmDaYunSelectIndex stays null, the observer on slot 0 is
                        // dropped, and the index unboxes to 0.
                        if (vm != null) {
                            // read vm.daYunSelectIndex
                            vmDaYunSelectIndex = vm.daYunSelectIndex;
                        }
                        // Points the slot 0 observer at the current LiveData, so its changes reach
                        // onFieldChange with localFieldId 0. Passing the same object again keeps
                        // the existing observer, and a new vm's LiveData replaces the old one.
                        updateLiveDataRegistration(0, vmDaYunSelectIndex);

                        // getValue can be null before anything is posted; safeUnbox below covers
                        // that case.
                        if (vmDaYunSelectIndex != null) {
                            // read vm.daYunSelectIndex.getValue()
                            vmDaYunSelectIndexGetValue = vmDaYunSelectIndex.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())
                        selectIndex = androidx.databinding.ViewDataBinding.safeUnbox(vmDaYunSelectIndexGetValue);

                        // safeUnbox turns a null value into 0, so a null index highlights row 0.
                        // At most one of the eight flags can be true. An index outside 0 to 7,
                        // such as 8 or -1, makes all of them false, and no row is highlighted.
                        vmDaYunSelectIndexInt1 = selectIndex == 1;
                        vmDaYunSelectIndexInt4 = selectIndex == 4;
                        vmDaYunSelectIndexInt7 = selectIndex == 7;
                        vmDaYunSelectIndexInt2 = selectIndex == 2;
                        vmDaYunSelectIndexInt5 = selectIndex == 5;
                        vmDaYunSelectIndexInt0 = selectIndex == 0;
                        vmDaYunSelectIndexInt3 = selectIndex == 3;
                        vmDaYunSelectIndexInt6 = selectIndex == 6;
                    // The bits ORed in these eight blocks go into the local copy only, one group
                    // for each branch of each row's flag. They never reach mDirtyFlags or
                    // hasPendingBindings.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(vmDaYunSelectIndexInt1) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x80000000L;
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x40000000L;
                                dirtyFlags |= 0x10000000000L;
                        }
                    }
                    // Each block tests the same 0xd mask already true for this whole section, so
                    // the test always passes here; only the row flag decides which group of bits
                    // is set.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(vmDaYunSelectIndexInt4) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x8000000L;
                                dirtyFlags |= 0x200000000000000L;
                                dirtyFlags |= 0x2000000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x100000000000000L;
                                dirtyFlags |= 0x1000000000000000L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(vmDaYunSelectIndexInt7) {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000000000L;
                                dirtyFlags |= 0x20000000000000L;
                                dirtyFlags |= 0x8000000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000000000L;
                                dirtyFlags |= 0x10000000000000L;
                                dirtyFlags |= 0x4000000000000000L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(vmDaYunSelectIndexInt2) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x2000000000L;
                                dirtyFlags |= 0x2000000000000L;
                                dirtyFlags |= 0x8000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x1000000000L;
                                dirtyFlags |= 0x1000000000000L;
                                dirtyFlags |= 0x4000000000000L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(vmDaYunSelectIndexInt5) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000000L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(vmDaYunSelectIndexInt0) {
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x20000000L;
                                dirtyFlags |= 0x200000000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x10000000L;
                                dirtyFlags |= 0x100000000000L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(vmDaYunSelectIndexInt3) {
                                dirtyFlags |= 0x800000000000L;
                                dirtyFlags |= 0x80000000000000L;
                                dirtyFlags |= 0x800000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000000L;
                                dirtyFlags |= 0x40000000000000L;
                                dirtyFlags |= 0x400000000000000L;
                        }
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(vmDaYunSelectIndexInt6) {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x800000000L;
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x400000000L;
                                dirtyFlags |= 0x4000000000L;
                        }
                    }


                        // selected item: orange background and white text
                        dayun0Background = (vmDaYunSelectIndexInt0) ? (com.talvirio.overseas.R.drawable.bg_orange_select_r4dp_shape) : (com.talvirio.overseas.R.color.white);
                        // The year colour also drives the age view, mboundView3 for row 0, so a
                        // row's year and age always share a colour.
                        dayun0YearColor = (vmDaYunSelectIndexInt0) ? ("#ffffff") : ("#999999");
                        dayun0GanZhiColor = (vmDaYunSelectIndexInt0) ? ("#ffffff") : ("#333333");
                        dayun0ShiShenColor = (vmDaYunSelectIndexInt0) ? ("#ffffff") : ("#EAB569");

                        // Rows 1 to 7 repeat row 0's rule with their own flag. For example, with
                        // selectIndex 2 only the dayun2 values take the selected branch, and the
                        // other seven rows get #999999, #333333 and #EAB569 on the white colour
                        // resource.
                        dayun1Background = (vmDaYunSelectIndexInt1) ? (com.talvirio.overseas.R.drawable.bg_orange_select_r4dp_shape) : (com.talvirio.overseas.R.color.white);
                        dayun1YearColor = (vmDaYunSelectIndexInt1) ? ("#ffffff") : ("#999999");
                        dayun1GanZhiColor = (vmDaYunSelectIndexInt1) ? ("#ffffff") : ("#333333");
                        dayun1ShiShenColor = (vmDaYunSelectIndexInt1) ? ("#ffffff") : ("#EAB569");

                        dayun2Background = (vmDaYunSelectIndexInt2) ? (com.talvirio.overseas.R.drawable.bg_orange_select_r4dp_shape) : (com.talvirio.overseas.R.color.white);
                        dayun2YearColor = (vmDaYunSelectIndexInt2) ? ("#ffffff") : ("#999999");
                        dayun2GanZhiColor = (vmDaYunSelectIndexInt2) ? ("#ffffff") : ("#333333");
                        dayun2ShiShenColor = (vmDaYunSelectIndexInt2) ? ("#ffffff") : ("#EAB569");

                        dayun3Background = (vmDaYunSelectIndexInt3) ? (com.talvirio.overseas.R.drawable.bg_orange_select_r4dp_shape) : (com.talvirio.overseas.R.color.white);
                        dayun3YearColor = (vmDaYunSelectIndexInt3) ? ("#ffffff") : ("#999999");
                        dayun3GanZhiColor = (vmDaYunSelectIndexInt3) ? ("#ffffff") : ("#333333");
                        dayun3ShiShenColor = (vmDaYunSelectIndexInt3) ? ("#ffffff") : ("#EAB569");

                        dayun4Background = (vmDaYunSelectIndexInt4) ? (com.talvirio.overseas.R.drawable.bg_orange_select_r4dp_shape) : (com.talvirio.overseas.R.color.white);
                        dayun4YearColor = (vmDaYunSelectIndexInt4) ? ("#ffffff") : ("#999999");
                        dayun4GanZhiColor = (vmDaYunSelectIndexInt4) ? ("#ffffff") : ("#333333");
                        dayun4ShiShenColor = (vmDaYunSelectIndexInt4) ? ("#ffffff") : ("#EAB569");

                        dayun5Background = (vmDaYunSelectIndexInt5) ? (com.talvirio.overseas.R.drawable.bg_orange_select_r4dp_shape) : (com.talvirio.overseas.R.color.white);
                        dayun5YearColor = (vmDaYunSelectIndexInt5) ? ("#ffffff") : ("#999999");
                        dayun5GanZhiColor = (vmDaYunSelectIndexInt5) ? ("#ffffff") : ("#333333");
                        dayun5ShiShenColor = (vmDaYunSelectIndexInt5) ? ("#ffffff") : ("#EAB569");

                        dayun6Background = (vmDaYunSelectIndexInt6) ? (com.talvirio.overseas.R.drawable.bg_orange_select_r4dp_shape) : (com.talvirio.overseas.R.color.white);
                        dayun6YearColor = (vmDaYunSelectIndexInt6) ? ("#ffffff") : ("#999999");
                        dayun6GanZhiColor = (vmDaYunSelectIndexInt6) ? ("#ffffff") : ("#333333");
                        dayun6ShiShenColor = (vmDaYunSelectIndexInt6) ? ("#ffffff") : ("#EAB569");

                        dayun7Background = (vmDaYunSelectIndexInt7) ? (com.talvirio.overseas.R.drawable.bg_orange_select_r4dp_shape) : (com.talvirio.overseas.R.color.white);
                        dayun7YearColor = (vmDaYunSelectIndexInt7) ? ("#ffffff") : ("#999999");
                        dayun7GanZhiColor = (vmDaYunSelectIndexInt7) ? ("#ffffff") : ("#333333");
                        dayun7ShiShenColor = (vmDaYunSelectIndexInt7) ? ("#ffffff") : ("#EAB569");
                }
                // 0xe is 0x2 (data change) | 0x4 (new vm) | 0x8 (full refresh). A selection-only
                // pass with just 0x1 skips this block, so the text is neither re-read nor re-set.
                if ((dirtyFlags & 0xeL) != 0) {

                        // Null is handled the same way as for the selection: a null vm drops the
                        // slot 1 observer, and every row's strings stay null.
                        if (vm != null) {
                            // read vm.paipanLiveData
                            vmPaipanLiveData = vm.paipanLiveData;
                        }
                        // Slot 1 is registered before its value is read, so a later change to
                        // vm.paipanLiveData reaches onFieldChange with localFieldId 1 and sets bit
                        // 0x2.
                        updateLiveDataRegistration(1, vmPaipanLiveData);

                        if (vmPaipanLiveData != null) {
                            // read vm.paipanLiveData.getValue()
                            vmPaipanLiveDataGetValue = vmPaipanLiveData.getValue();
                        }
                        // getData and getDaYunList are called only on non-null parents. A null
                        // bean, null data object or null list leaves all eight items null.
                        if (vmPaipanLiveDataGetValue != null) {
                            // read vm.paipanLiveData.getValue().getData()
                            vmPaipanData = vmPaipanLiveDataGetValue.getData();
                        }
                        if (vmPaipanData != null) {
                            // read vm.paipanLiveData.getValue().getData().getDaYunList()
                            vmPaipanDataDaYunList = vmPaipanData.getDaYunList();
                        }
                        // getFromList gives null for an index past the end, so a list of five
                        // entries leaves items 5 to 7 null and their rows empty. A null list
                        // leaves all eight items null.
                        if (vmPaipanDataDaYunList != null) {
                            // Positions are fixed: item 3 of the list always lands in row 3's
                            // views 17 to 20, whatever the list's length.
                            dayun0 = getFromList(vmPaipanDataDaYunList, 0);
                            dayun1 = getFromList(vmPaipanDataDaYunList, 1);
                            dayun2 = getFromList(vmPaipanDataDaYunList, 2);
                            dayun3 = getFromList(vmPaipanDataDaYunList, 3);
                            dayun4 = getFromList(vmPaipanDataDaYunList, 4);
                            dayun5 = getFromList(vmPaipanDataDaYunList, 5);
                            dayun6 = getFromList(vmPaipanDataDaYunList, 6);
                            dayun7 = getFromList(vmPaipanDataDaYunList, 7);
                        }
                        // A null item, whether past the end of the list or a null entry inside it,
                        // leaves that row's four strings null.
                        if (dayun0 != null) {
                            dayun0Year = dayun0.getYear();
                            dayun0Age = dayun0.getAge();
                            dayun0GanZhi = dayun0.getGanZhi();
                            dayun0ShiShen = dayun0.getShiShen();
                        }
                        // The same four getters run for each row, so the year, age, ganZhi and
                        // shiShen of a row always come from a single list item.
                        if (dayun1 != null) {
                            dayun1Year = dayun1.getYear();
                            dayun1Age = dayun1.getAge();
                            dayun1GanZhi = dayun1.getGanZhi();
                            dayun1ShiShen = dayun1.getShiShen();
                        }
                        if (dayun2 != null) {
                            dayun2Year = dayun2.getYear();
                            dayun2Age = dayun2.getAge();
                            dayun2GanZhi = dayun2.getGanZhi();
                            dayun2ShiShen = dayun2.getShiShen();
                        }
                        if (dayun3 != null) {
                            dayun3Year = dayun3.getYear();
                            dayun3Age = dayun3.getAge();
                            dayun3GanZhi = dayun3.getGanZhi();
                            dayun3ShiShen = dayun3.getShiShen();
                        }
                        if (dayun4 != null) {
                            dayun4Year = dayun4.getYear();
                            dayun4Age = dayun4.getAge();
                            dayun4GanZhi = dayun4.getGanZhi();
                            dayun4ShiShen = dayun4.getShiShen();
                        }
                        if (dayun5 != null) {
                            dayun5Year = dayun5.getYear();
                            dayun5Age = dayun5.getAge();
                            dayun5GanZhi = dayun5.getGanZhi();
                            dayun5ShiShen = dayun5.getShiShen();
                        }
                        if (dayun6 != null) {
                            dayun6Year = dayun6.getYear();
                            dayun6Age = dayun6.getAge();
                            dayun6GanZhi = dayun6.getGanZhi();
                            dayun6ShiShen = dayun6.getShiShen();
                        }
                        if (dayun7 != null) {
                            dayun7Year = dayun7.getYear();
                            dayun7Age = dayun7.getAge();
                            dayun7GanZhi = dayun7.getGanZhi();
                            dayun7ShiShen = dayun7.getShiShen();
                        }

                        // age + "\u6b72"
                        dayun0Age = dayun0Age + "\u6b72";
                        // The suffixed strings go to the age views 3, 8, 13, 18, 23, 28, 33 and
                        // 38, one per row.
                        dayun1Age = dayun1Age + "\u6b72";
                        dayun2Age = dayun2Age + "\u6b72";
                        dayun3Age = dayun3Age + "\u6b72";
                        dayun4Age = dayun4Age + "\u6b72";
                        dayun5Age = dayun5Age + "\u6b72";
                        dayun6Age = dayun6Age + "\u6b72";
                        dayun7Age = dayun7Age + "\u6b72";
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback123);
            // Listeners are attached only on a full refresh (0x8), which the constructor requests.
            // A later setVm leaves them in place because they read mVm at click time. Container k
            // gets the listener with id k+1; for example, mboundView11 is row 2 and mCallback125
            // has id 3.
            this.mboundView11.setOnClickListener(mCallback125);
            this.mboundView16.setOnClickListener(mCallback126);
            this.mboundView21.setOnClickListener(mCallback127);
            this.mboundView26.setOnClickListener(mCallback128);
            this.mboundView31.setOnClickListener(mCallback129);
            this.mboundView36.setOnClickListener(mCallback130);
            // Row 1's container is wired last but still gets id 2 through mCallback124. The order
            // of these calls has no effect.
            this.mboundView6.setOnClickListener(mCallback124);
        }
        // Applies only the values computed in the 0xd block, using the same mask. Without a
        // matching guard the colour locals would still hold their 0 and null defaults.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView1, dayun0Background);
            // These calls run in the textual order of the field names, not row order. mboundView10
            // here is row 1's shiShen view.
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView10, dayun1ShiShenColor);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView11, dayun2Background);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView12, dayun2YearColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView13, dayun2YearColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView14, dayun2GanZhiColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView15, dayun2ShiShenColor);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView16, dayun3Background);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView17, dayun3YearColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView18, dayun3YearColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView19, dayun3GanZhiColor);
            // mboundView2 and mboundView3 are row 0's year and age views, and both take
            // dayun0YearColor.
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView2, dayun0YearColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView20, dayun3ShiShenColor);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView21, dayun4Background);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView22, dayun4YearColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView23, dayun4YearColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView24, dayun4GanZhiColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView25, dayun4ShiShenColor);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView26, dayun5Background);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView27, dayun5YearColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView28, dayun5YearColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView29, dayun5GanZhiColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView3, dayun0YearColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView30, dayun5ShiShenColor);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView31, dayun6Background);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView32, dayun6YearColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView33, dayun6YearColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView34, dayun6GanZhiColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView35, dayun6ShiShenColor);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView36, dayun7Background);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView37, dayun7YearColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView38, dayun7YearColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView39, dayun7GanZhiColor);
            // mboundView4 is row 0's ganZhi view and mboundView5, two lines below, its shiShen
            // view.
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView4, dayun0GanZhiColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView40, dayun7ShiShenColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView5, dayun0ShiShenColor);
            // Row 1's container and its year, age and ganZhi views come last, completing the set
            // begun by mboundView10 above.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView6, dayun1Background);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView7, dayun1YearColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView8, dayun1YearColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView9, dayun1GanZhiColor);
        }
        // Text is set only under 0xe, matching the block that fetched it. A selection-only pass
        // keeps the text from the last data pass.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, dayun1ShiShen);
            // Each row's four TextViews get year, suffixed age, ganZhi and shiShen in that layout
            // order; for example, row 2 uses views 12 to 15.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, dayun2Year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, dayun2Age);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, dayun2GanZhi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, dayun2ShiShen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, dayun3Year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, dayun3Age);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, dayun3GanZhi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dayun0Year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, dayun3ShiShen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, dayun4Year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, dayun4Age);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, dayun4GanZhi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, dayun4ShiShen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, dayun5Year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, dayun5Age);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, dayun5GanZhi);
            // mboundView3 receives the suffixed age string, not the raw value from getAge.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dayun0Age);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, dayun5ShiShen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, dayun6Year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, dayun6Age);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView34, dayun6GanZhi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView35, dayun6ShiShen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView37, dayun7Year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView38, dayun7Age);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView39, dayun7GanZhi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dayun0GanZhi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView40, dayun7ShiShen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dayun0ShiShen);
            // Row 1's views 7 to 9 come last; its shiShen view 10 was set at the top of this
            // block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dayun1Year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dayun1Age);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dayun1GanZhi);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.talvirio.overseas.PaiPanVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // sourceId is the id given to the listener in the constructor, from 1 to 8, and each case
        // calls dayunOnClick with sourceId minus 1. For example, a click on row 4's container (id
        // 5) passes 4. An id outside 1 to 8 matches no case and does nothing.
        switch(sourceId) {
            // Re-reading mVm inside the case uses the vm that is current at click time, so a vm
            // set after the listeners were attached still receives the click.
            case 2: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // A click that arrives before any vm is set, or after the vm was set to null, is
                // dropped without error.
                if (vmJavaLangObjectNull) {




                    // Passes 1 because id 2 belongs to row 1's container, mboundView6.
                    vm.dayunOnClick(1);
                }
                // Each case ends with break, so one click runs exactly one dayunOnClick, whatever
                // the order of the cases.
                break;
            }
            case 3: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.dayunOnClick(2);
                }
                break;
            }
            case 1: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Row 0's container (mboundView1 with mCallback123) passes 0, the same index
                    // that safeUnbox yields for a null selection.
                    vm.dayunOnClick(0);
                }
                break;
            }
            case 6: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.dayunOnClick(5);
                }
                break;
            }
            case 7: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.dayunOnClick(6);
                }
                break;
            }
            case 4: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.dayunOnClick(3);
                }
                break;
            }
            case 8: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Id 8 belongs to the last row's container, mboundView36, so 7 is the highest
                    // index that dayunOnClick receives from this binding.
                    vm.dayunOnClick(7);
                }
                break;
            }
            case 5: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.dayunOnClick(4);
                }
                break;
            }
        }
    }
}
