/*
 * Binds a layout made of a LinearLayout root, sixteen TextViews and a RecyclerView to a PaiPanVM,
 * filling the text views from the daYunList inside the view model's paipanLiveData. setVm stores
 * the view model and sets one dirty flag, a change reported by the observed LiveData sets another,
 * and invalidateAll sets a third; each of these schedules executeBindings. executeBindings takes
 * and clears the flags, re-registers the LiveData observer, walks vm to LiveData value to data to
 * daYunList, and writes the year of entries 0 to 7, and of the tenth subList entry of each, into
 * the sixteen views. mDirtyFlags is the state these paths share, and they read and write it under
 * the instance lock.
 */
package com.talvirio.overseas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvirio.overseas.R;

/**
 * Built through mapBindings in the public constructor; the RecyclerView is handed to the
 * superclass, and the other seventeen views are kept here as final fields.
 */
public class LayoutLiunian80ViewBindingImpl extends LayoutLiunian80ViewBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that are found by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 17 comes after the tagged views in slots 0 to 16, which is why the public
        // constructor asks mapBindings for 18 slots.
        sViewsWithIds.put(R.id.liunian_80_rv, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the year of daYunList entry 0; mboundView1 to mboundView8 show the years of entries 0
     * to 7 in order.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * mboundView9 to mboundView16 show the year of the tenth subList entry of daYunList entries 0
     * to 7; for example, mboundView10 belongs to entry 1.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks root once and returns an array of 18 views indexed by tag number or by
     * sViewsWithIds, which the private constructor then casts slot by slot.
     */
    public LayoutLiunian80ViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutLiunian80ViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only paipanLiveData, which is local field
        // 0 in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            );
        // Each cast depends on the layout having a LinearLayout in slot 0 and TextViews in slots 1
        // to 16; a layout that breaks this throws ClassCastException here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag only served to locate the view during mapBindings, so it is cleared once the
        // view has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to root, so a later bind on the same root can find it.
        setRootTag(root);
        // Sets flag 0x4 and schedules the first pass, so all sixteen texts are written once even
        // before setVm is called; with no vm, every one of them is set to null.
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of OR-ing it in; because executeBindings tests the combined mask 0x7,
     * any pending flags lead to the same full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports only whether a flag is pending: true from construction until the first
     * executeBindings, and again after any setVm, invalidateAll or LiveData change until the next
     * pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 27, the same id that setVm reports through notifyPropertyChanged;
     * any other id returns false and leaves the binding unchanged. A non-null object for id 27
     * that is not a PaiPanVM throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setVm((com.talvirio.overseas.PaiPanVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing the view model does not register an observer on its LiveData; that happens in the
     * next executeBindings through updateLiveDataRegistration.
     */
    public void setVm(@Nullable com.talvirio.overseas.PaiPanVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that the vm property changed, before the texts have been
        // rebound.
        notifyPropertyChanged(27);
        // Only schedules the rebind; the texts change when executeBindings runs.
        super.requestRebind();
    }

    /**
     * Called when an observed local field reports a change; only local field 0, the LiveData
     * registered in executeBindings, is handled, and returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmPaipanLiveData((androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPaipanLiveData(androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> VmPaipanLiveData, int fieldId) {
        // Only fieldId 0 sets flag 0x1; any other fieldId returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside one lock means a flag set while this pass runs is kept for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once, so the whole pass works from one view model even if setVm runs
        // meanwhile.
        com.talvirio.overseas.PaiPanVM vm = mVm;
        // Every link starts as null, so a missing link anywhere in the chain leaves its texts null
        // rather than carrying over values from an earlier pass.
        androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
        com.talvirio.overseas.ben.PaiPanDataBean vmPaipan = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanData = null;
        java.util.List<com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO> vmPaipanDataDaYunList = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO vmPaipanDataDaYunList0 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO vmPaipanDataDaYunList1 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO vmPaipanDataDaYunList2 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO vmPaipanDataDaYunList3 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO vmPaipanDataDaYunList4 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO vmPaipanDataDaYunList5 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO vmPaipanDataDaYunList6 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO vmPaipanDataDaYunList7 = null;
        java.util.List<com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1> vmPaipanDataDaYunList0SubList = null;
        java.util.List<com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1> vmPaipanDataDaYunList1SubList = null;
        java.util.List<com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1> vmPaipanDataDaYunList2SubList = null;
        java.util.List<com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1> vmPaipanDataDaYunList3SubList = null;
        java.util.List<com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1> vmPaipanDataDaYunList4SubList = null;
        java.util.List<com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1> vmPaipanDataDaYunList5SubList = null;
        java.util.List<com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1> vmPaipanDataDaYunList6SubList = null;
        java.util.List<com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1> vmPaipanDataDaYunList7SubList = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 vmPaipanDataDaYunList0SubList9 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 vmPaipanDataDaYunList1SubList9 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 vmPaipanDataDaYunList2SubList9 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 vmPaipanDataDaYunList3SubList9 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 vmPaipanDataDaYunList4SubList9 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 vmPaipanDataDaYunList5SubList9 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 vmPaipanDataDaYunList6SubList9 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 vmPaipanDataDaYunList7SubList9 = null;
        java.lang.String vmPaipanDataDaYunList0Year = null;
        java.lang.String vmPaipanDataDaYunList1Year = null;
        java.lang.String vmPaipanDataDaYunList2Year = null;
        java.lang.String vmPaipanDataDaYunList3Year = null;
        java.lang.String vmPaipanDataDaYunList4Year = null;
        java.lang.String vmPaipanDataDaYunList5Year = null;
        java.lang.String vmPaipanDataDaYunList6Year = null;
        java.lang.String vmPaipanDataDaYunList7Year = null;
        java.lang.String vmPaipanDataDaYunList0SubList9Year = null;
        java.lang.String vmPaipanDataDaYunList1SubList9Year = null;
        java.lang.String vmPaipanDataDaYunList2SubList9Year = null;
        java.lang.String vmPaipanDataDaYunList3SubList9Year = null;
        java.lang.String vmPaipanDataDaYunList4SubList9Year = null;
        java.lang.String vmPaipanDataDaYunList5SubList9Year = null;
        java.lang.String vmPaipanDataDaYunList6SubList9Year = null;
        java.lang.String vmPaipanDataDaYunList7SubList9Year = null;

        // The three flags share the mask 0x7, so a new vm, a new LiveData value or invalidateAll
        // each re-reads the whole chain; for example, flag 0x1 alone gives 0x1 & 0x7 = 1, which is
        // not zero, so a full pass runs.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.paipanLiveData
                    vmPaipanLiveData = vm.paipanLiveData;
                }
                // Runs even when vmPaipanLiveData is null, which drops the observer on a LiveData
                // from an earlier vm. With a non-null LiveData, its later value changes reach
                // onFieldChange as field 0 once the binding has a lifecycle owner.
                updateLiveDataRegistration(0, vmPaipanLiveData);
                // read vm.paipanLiveData.getValue()
                vmPaipan = vmPaipanLiveData != null ? vmPaipanLiveData.getValue() : null;
                // read vmPaipan.data
                vmPaipanData = vmPaipan != null ? vmPaipan.getData() : null;
                // read vmPaipanData.daYunList
                vmPaipanDataDaYunList = vmPaipanData != null ? vmPaipanData.getDaYunList() : null;
                // read vmPaipanDataDaYunList.get(1)
                vmPaipanDataDaYunList1 = vmPaipanDataDaYunList != null ? getFromList(vmPaipanDataDaYunList, 1) : null;
                // read vmPaipanDataDaYunList.get(2)
                vmPaipanDataDaYunList2 = vmPaipanDataDaYunList != null ? getFromList(vmPaipanDataDaYunList, 2) : null;
                // read vmPaipanDataDaYunList.get(0)
                vmPaipanDataDaYunList0 = vmPaipanDataDaYunList != null ? getFromList(vmPaipanDataDaYunList, 0) : null;
                // read vmPaipanDataDaYunList.get(3)
                vmPaipanDataDaYunList3 = vmPaipanDataDaYunList != null ? getFromList(vmPaipanDataDaYunList, 3) : null;
                // read vmPaipanDataDaYunList.get(4)
                vmPaipanDataDaYunList4 = vmPaipanDataDaYunList != null ? getFromList(vmPaipanDataDaYunList, 4) : null;
                // read vmPaipanDataDaYunList.get(5)
                vmPaipanDataDaYunList5 = vmPaipanDataDaYunList != null ? getFromList(vmPaipanDataDaYunList, 5) : null;
                // read vmPaipanDataDaYunList.get(6)
                vmPaipanDataDaYunList6 = vmPaipanDataDaYunList != null ? getFromList(vmPaipanDataDaYunList, 6) : null;
                // read vmPaipanDataDaYunList.get(7)
                vmPaipanDataDaYunList7 = vmPaipanDataDaYunList != null ? getFromList(vmPaipanDataDaYunList, 7) : null;

                // At this point entries 0 through 7 have all been read. getFromList gives null past
                // the end, so a daYunList of fewer than 8 entries leaves the missing ones null. A
                // null vm, LiveData value, data or daYunList leaves every text null. A null entry
                // leaves only its own year and subList null.
                if(vmPaipanDataDaYunList1!=null) {
                    // read vmPaipanDataDaYunList.get(1).year
                    vmPaipanDataDaYunList1Year = vmPaipanDataDaYunList1.getYear();
                    // read vmPaipanDataDaYunList.get(1).subList
                    vmPaipanDataDaYunList1SubList = vmPaipanDataDaYunList1.getSubList();
                }
                // Each entry block fills only its own locals, so neither the order of the blocks
                // nor the order of the year and subList reads changes the result.
                if(vmPaipanDataDaYunList2!=null) {
                    // read vmPaipanDataDaYunList.get(2).subList
                    vmPaipanDataDaYunList2SubList = vmPaipanDataDaYunList2.getSubList();
                    // read vmPaipanDataDaYunList.get(2).year
                    vmPaipanDataDaYunList2Year = vmPaipanDataDaYunList2.getYear();
                }
                if(vmPaipanDataDaYunList0!=null) {
                    // read vmPaipanDataDaYunList.get(0).subList
                    vmPaipanDataDaYunList0SubList = vmPaipanDataDaYunList0.getSubList();
                    // read vmPaipanDataDaYunList.get(0).year
                    vmPaipanDataDaYunList0Year = vmPaipanDataDaYunList0.getYear();
                }
                if(vmPaipanDataDaYunList3!=null) {
                    // read vmPaipanDataDaYunList.get(3).year
                    vmPaipanDataDaYunList3Year = vmPaipanDataDaYunList3.getYear();
                    // read vmPaipanDataDaYunList.get(3).subList
                    vmPaipanDataDaYunList3SubList = vmPaipanDataDaYunList3.getSubList();
                }
                if(vmPaipanDataDaYunList4!=null) {
                    // read vmPaipanDataDaYunList.get(4).year
                    vmPaipanDataDaYunList4Year = vmPaipanDataDaYunList4.getYear();
                    // read vmPaipanDataDaYunList.get(4).subList
                    vmPaipanDataDaYunList4SubList = vmPaipanDataDaYunList4.getSubList();
                }
                if(vmPaipanDataDaYunList5!=null) {
                    // read vmPaipanDataDaYunList.get(5).year
                    vmPaipanDataDaYunList5Year = vmPaipanDataDaYunList5.getYear();
                    // read vmPaipanDataDaYunList.get(5).subList
                    vmPaipanDataDaYunList5SubList = vmPaipanDataDaYunList5.getSubList();
                }
                if(vmPaipanDataDaYunList6!=null) {
                    // read vmPaipanDataDaYunList.get(6).subList
                    vmPaipanDataDaYunList6SubList = vmPaipanDataDaYunList6.getSubList();
                    // read vmPaipanDataDaYunList.get(6).year
                    vmPaipanDataDaYunList6Year = vmPaipanDataDaYunList6.getYear();
                }
                if(vmPaipanDataDaYunList7!=null) {
                    // read vmPaipanDataDaYunList.get(7).year
                    vmPaipanDataDaYunList7Year = vmPaipanDataDaYunList7.getYear();
                    // read vmPaipanDataDaYunList.get(7).subList
                    vmPaipanDataDaYunList7SubList = vmPaipanDataDaYunList7.getSubList();
                }


                // Index 9 is read with getFromList, so a subList of fewer than 10 entries, like a
                // null subList, leaves its tenth-entry text null.
                if(vmPaipanDataDaYunList1SubList!=null) {
                    // read vmPaipanDataDaYunList.get(1).subList.get(9)
                    vmPaipanDataDaYunList1SubList9 = getFromList(vmPaipanDataDaYunList1SubList, 9);
                }
                // A null subList for an entry skips the read and leaves that entry's tenth-entry
                // year null, the same result as a subList that is too short.
                if(vmPaipanDataDaYunList2SubList!=null) {
                    // read vmPaipanDataDaYunList.get(2).subList.get(9)
                    vmPaipanDataDaYunList2SubList9 = getFromList(vmPaipanDataDaYunList2SubList, 9);
                }
                if(vmPaipanDataDaYunList0SubList!=null) {
                    // read vmPaipanDataDaYunList.get(0).subList.get(9)
                    vmPaipanDataDaYunList0SubList9 = getFromList(vmPaipanDataDaYunList0SubList, 9);
                }
                if(vmPaipanDataDaYunList3SubList!=null) {
                    // read vmPaipanDataDaYunList.get(3).subList.get(9)
                    vmPaipanDataDaYunList3SubList9 = getFromList(vmPaipanDataDaYunList3SubList, 9);
                }
                if(vmPaipanDataDaYunList4SubList!=null) {
                    // read vmPaipanDataDaYunList.get(4).subList.get(9)
                    vmPaipanDataDaYunList4SubList9 = getFromList(vmPaipanDataDaYunList4SubList, 9);
                }
                if(vmPaipanDataDaYunList5SubList!=null) {
                    // read vmPaipanDataDaYunList.get(5).subList.get(9)
                    vmPaipanDataDaYunList5SubList9 = getFromList(vmPaipanDataDaYunList5SubList, 9);
                }
                if(vmPaipanDataDaYunList6SubList!=null) {
                    // read vmPaipanDataDaYunList.get(6).subList.get(9)
                    vmPaipanDataDaYunList6SubList9 = getFromList(vmPaipanDataDaYunList6SubList, 9);
                }
                if(vmPaipanDataDaYunList7SubList!=null) {
                    // read vmPaipanDataDaYunList.get(7).subList.get(9)
                    vmPaipanDataDaYunList7SubList9 = getFromList(vmPaipanDataDaYunList7SubList, 9);
                }


                // The tenth subList entry's year is read only when that entry exists; for example,
                // a subList of 9 entries gives null at index 9 and a null text in the matching
                // view.
                if(vmPaipanDataDaYunList1SubList9!=null) {
                    // read vmPaipanDataDaYunList.get(1).subList.get(9).year
                    vmPaipanDataDaYunList1SubList9Year = vmPaipanDataDaYunList1SubList9.getYear();
                }
                if(vmPaipanDataDaYunList2SubList9!=null) {
                    // read vmPaipanDataDaYunList.get(2).subList.get(9).year
                    vmPaipanDataDaYunList2SubList9Year = vmPaipanDataDaYunList2SubList9.getYear();
                }
                if(vmPaipanDataDaYunList0SubList9!=null) {
                    // read vmPaipanDataDaYunList.get(0).subList.get(9).year
                    vmPaipanDataDaYunList0SubList9Year = vmPaipanDataDaYunList0SubList9.getYear();
                }
                if(vmPaipanDataDaYunList3SubList9!=null) {
                    // read vmPaipanDataDaYunList.get(3).subList.get(9).year
                    vmPaipanDataDaYunList3SubList9Year = vmPaipanDataDaYunList3SubList9.getYear();
                }
                if(vmPaipanDataDaYunList4SubList9!=null) {
                    // read vmPaipanDataDaYunList.get(4).subList.get(9).year
                    vmPaipanDataDaYunList4SubList9Year = vmPaipanDataDaYunList4SubList9.getYear();
                }
                if(vmPaipanDataDaYunList5SubList9!=null) {
                    // read vmPaipanDataDaYunList.get(5).subList.get(9).year
                    vmPaipanDataDaYunList5SubList9Year = vmPaipanDataDaYunList5SubList9.getYear();
                }
                if(vmPaipanDataDaYunList6SubList9!=null) {
                    // read vmPaipanDataDaYunList.get(6).subList.get(9).year
                    vmPaipanDataDaYunList6SubList9Year = vmPaipanDataDaYunList6SubList9.getYear();
                }
                if(vmPaipanDataDaYunList7SubList9!=null) {
                    // read vmPaipanDataDaYunList.get(7).subList.get(9).year
                    vmPaipanDataDaYunList7SubList9Year = vmPaipanDataDaYunList7SubList9.getYear();
                }
        }
        // This uses the same mask as the read block, so the writes run exactly when the reads
        // above ran. All sixteen texts are written together, so views for entries past the end of
        // the list are reset on every pass.
        if ((dirtyFlags & 0x7L) != 0) {
            // Views 1 to 8 get the years of entries 0 to 7, and views 9 to 16 get the tenth
            // subList year of the same entries. For example, a daYunList of 3 entries with long
            // enough subLists fills views 1 to 3 and 9 to 11 and passes null for 4 to 8 and 12 to
            // 16.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmPaipanDataDaYunList0Year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmPaipanDataDaYunList1SubList9Year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmPaipanDataDaYunList2SubList9Year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmPaipanDataDaYunList3SubList9Year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, vmPaipanDataDaYunList4SubList9Year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, vmPaipanDataDaYunList5SubList9Year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, vmPaipanDataDaYunList6SubList9Year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, vmPaipanDataDaYunList7SubList9Year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmPaipanDataDaYunList1Year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmPaipanDataDaYunList2Year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmPaipanDataDaYunList3Year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmPaipanDataDaYunList4Year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmPaipanDataDaYunList5Year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmPaipanDataDaYunList6Year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmPaipanDataDaYunList7Year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmPaipanDataDaYunList0SubList9Year);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.paipanLiveData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
