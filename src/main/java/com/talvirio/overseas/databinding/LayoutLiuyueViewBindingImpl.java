/*
 * Binds a grid of twelve month cells to a PaiPanVM. Each cell is a LinearLayout with four
 * TextViews that show the name, date, ganZhi and shiShen of one entry in a nested list, reached
 * through paipanLiveData, daYunSelectIndex and liuNianSelectIndex. The cell whose position equals
 * liuyueSelectIndex gets a highlight background and #ffffff text. Four LiveData observers and
 * setVm set bits in a shared dirty word under the object lock; executeBindings takes and clears
 * that word, recomputes only the texts, only the colors, or both, and writes them to the views.
 * Twelve click listeners feed _internalCallbackOnClick, which passes a month position from 0 to 11
 * to the view model.
 */
package com.talvirio.overseas.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.PaiPanDataBean;
import com.talvirio.overseas.generated.callback.OnClickListener;

import java.util.List;

/**
 * Implements the abstract binding for this layout and is also the target of the twelve click
 * listeners it creates, so every click on those listeners ends up in _internalCallbackOnClick on
 * this instance. The view fields are final and are filled once in the private constructor from the
 * array that mapBindings returns. The mutable state kept here is the two dirty words, plus mVm,
 * which setVm writes.
 */
public class LayoutLiuyueViewBindingImpl extends LayoutLiuyueViewBinding implements OnClickListener.Listener {

    /**
     * Null, so mapBindings gets no table of included layouts to resolve while it collects the
     * views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Also null: no view is looked up through a separate id table, so every view is reached only
     * by its position in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Layout of the first month cell, position 0. In general the cell at position k sits at index
     * 1 + 5k, and its name, date, ganZhi and shiShen TextViews sit at 2 + 5k to 5 + 5k. Example:
     * position 3 gives cell 16 and TextViews 17, 18, 19 and 20.
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * ShiShen TextView of position 1, because 5 + 5·1 = 10. It shows entry 1's getShiShen() string
     * and is colored with liuyueIndex1ShiShenColor.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Cell layout for position 2 (1 + 5·2 = 11). It carries mCallback11, the listener with source
     * id 3, and receives liuyueIndex2Background.
     */
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final LinearLayout mboundView16;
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
    private final LinearLayout mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final LinearLayout mboundView26;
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
    private final LinearLayout mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.widget.TextView mboundView35;
    @NonNull
    private final LinearLayout mboundView36;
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
    private final LinearLayout mboundView41;
    @NonNull
    private final android.widget.TextView mboundView42;
    @NonNull
    private final android.widget.TextView mboundView43;
    @NonNull
    private final android.widget.TextView mboundView44;
    @NonNull
    private final android.widget.TextView mboundView45;
    @NonNull
    private final LinearLayout mboundView46;
    @NonNull
    private final android.widget.TextView mboundView47;
    @NonNull
    private final android.widget.TextView mboundView48;
    @NonNull
    private final android.widget.TextView mboundView49;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView50;
    @NonNull
    private final LinearLayout mboundView51;
    @NonNull
    private final android.widget.TextView mboundView52;
    @NonNull
    private final android.widget.TextView mboundView53;
    @NonNull
    private final android.widget.TextView mboundView54;
    @NonNull
    private final android.widget.TextView mboundView55;
    @NonNull
    private final LinearLayout mboundView56;
    @NonNull
    private final android.widget.TextView mboundView57;
    @NonNull
    private final android.widget.TextView mboundView58;
    @NonNull
    private final android.widget.TextView mboundView59;
    /**
     * Cell layout for position 1 (1 + 5·1 = 6). It holds mCallback6 and receives
     * liuyueIndex1Background; its TextViews are mboundView7 to mboundView10.
     */
    @NonNull
    private final LinearLayout mboundView6;
    /**
     * Last slot of the bindings array: the shiShen TextView of position 11, since 5 + 5·11 = 60.
     * This is why mapBindings is asked for 61 slots.
     */
    @NonNull
    private final android.widget.TextView mboundView60;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Listener fields are named after the view index they are attached to, not after their source
     * id. mCallback31 is set on mboundView31, the cell at position 6, and carries source id 7.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Listener for position 0, with source id 1. Unlike the other eleven, it is attached to
     * mboundView0 and not to a cell layout; mboundView1, the first cell layout, gets no click
     * listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback0;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Dirty bits in the main word: 0x1 daYunSelectIndex, 0x2 liuNianSelectIndex, 0x4
     * liuyueSelectIndex, 0x8 paipanLiveData, 0x10 vm, 0x20 full refresh. Both words start with
     * every bit set, but the constructor's call to invalidateAll replaces them with 0x20 and 0
     * before any binding runs. The high word is set to zero in invalidateAll and executeBindings,
     * and hasPendingBindings reads it together with the main word.
     */
    private long mDirtyFlagsHigh = 0xffffffffffffffffL;

    public LayoutLiuyueViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 61 is the length of the bindings array. Indices 0 to 60 match the mboundView field
        // numbers, and a shorter array would make bindings[60] in the private constructor fail
        // with ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to the declared type of its field. If the view at a slot has another
     * type, the cast throws ClassCastException; if a slot is null, the setTag call after it throws
     * NullPointerException. Assignments follow the string order of the field names (10 after 1, 2
     * after 19). That order does not matter, because each step touches only its own slot.
     */
    private LayoutLiuyueViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields this binding tracks. It matches local ids 0 to 3,
        // which executeBindings uses for updateLiveDataRegistration and onFieldChange uses in its
        // switch.
        super(bindingComponent, root, 4
            );
        // bindings[0] becomes mboundView0, a LinearLayout that is not one of the twelve cell
        // layouts but still receives position 0's click listener.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag of each view once the view has been taken from the array. The same pair
        // of steps repeats for all 61 views below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        // Name TextView of position 0. The date TextView mboundView3 uses the same color variable,
        // liuyueIndex0NameColor.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (LinearLayout) bindings[26];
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
        this.mboundView31 = (LinearLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (LinearLayout) bindings[36];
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
        this.mboundView41 = (LinearLayout) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (LinearLayout) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.TextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.widget.TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (android.widget.TextView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (LinearLayout) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (android.widget.TextView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (android.widget.TextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (android.widget.TextView) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (android.widget.TextView) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView56 = (LinearLayout) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView57 = (android.widget.TextView) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView58 = (android.widget.TextView) bindings[58];
        this.mboundView58.setTag(null);
        this.mboundView59 = (android.widget.TextView) bindings[59];
        this.mboundView59.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView60 = (android.widget.TextView) bindings[60];
        this.mboundView60.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Records this binding on the root view, so code that holds only the root view can find
        // this binding again.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        // Source ids run from 1 to 12, and _internalCallbackOnClick maps each to month position id
        // − 1; here 7 becomes position 6. The order in which the listeners are created does not
        // matter, because they are attached later, in the first pass of executeBindings that sees
        // bit 0x20.
        mCallback31 = new OnClickListener(this, 7);
        mCallback36 = new OnClickListener(this, 8);
        mCallback11 = new OnClickListener(this, 3);
        mCallback26 = new OnClickListener(this, 6);
        mCallback21 = new OnClickListener(this, 5);
        // Source id 1 is handled by case 1, which calls liuYueOnClick(0).
        mCallback0 = new OnClickListener(this, 1);
        mCallback16 = new OnClickListener(this, 4);
        mCallback41 = new OnClickListener(this, 9);
        mCallback56 = new OnClickListener(this, 12);
        mCallback46 = new OnClickListener(this, 10);
        mCallback51 = new OnClickListener(this, 11);
        // Sets the full-refresh bit and asks for a rebind, so the first binding pass attaches all
        // listeners and sets every text and color, even before a view model is set. With mVm still
        // null, that pass writes null texts and highlights position 0, because a missing index
        // unboxes to 0.
        invalidateAll();
    }

    /**
     * Marks everything dirty by assigning 0x20 rather than OR-ing it in, which drops any finer
     * bits that were pending. Nothing is lost, because 0x20 alone passes every mask that
     * executeBindings tests: 0x3f, 0x3b, 0x34 and 0x20.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
                mDirtyFlagsHigh = 0x0L;
        }
        // Runs after the lock is released, once the bit is already stored, so the rebind it
        // schedules finds the full-refresh bit set.
        requestRebind();
    }

    /**
     * Reports pending work when either dirty word is nonzero. Both words are read under the same
     * lock that setVm and the onChange handlers use to write bits, so a bit they have set is seen
     * here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlagsHigh != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 27, the same id that setVm reports through notifyPropertyChanged.
     * For that id the value is cast to PaiPanVM, so an object of another type throws
     * ClassCastException, while null is passed on and clears mVm.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setVm((com.talvirio.overseas.PaiPanVM) variable);
        }
        else {
            // Any other id leaves the binding untouched, and returning false signals that this
            // binding did not take the variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.talvirio.overseas.PaiPanVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is in both 0x3b and 0x34. A new view model therefore makes the next pass
            // re-read every text, recompute the highlight, and re-register all four LiveData
            // observers on the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        // Reports the change under id 27 before the rebind is requested, while mVm already holds
        // the new value.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Routes a change from one of the four registered LiveData fields to the handler that sets its
     * dirty bit. The route uses the local id under which executeBindings registered the field: 0
     * daYunSelectIndex, 1 liuNianSelectIndex, 2 liuyueSelectIndex, 3 paipanLiveData. The casts
     * depend on that registration order.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmDaYunSelectIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmLiuNianSelectIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmLiuyueSelectIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            // The generic cast is unchecked, so a wrong element type would surface only later,
            // when the value is read as a PaiPanDataBean in executeBindings.
            case 3 :
                return onChangeVmPaipanLiveData((androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean>) object, fieldId);
        }
        // An id outside 0 to 3 reports no change, so it sets no bit.
        return false;
    }
    /**
     * Only fieldId 0 counts as a change here; other fieldIds return false and set nothing. The bit
     * it sets, 0x1, is in 0x3b but not in 0x34, so the next pass redraws the texts and leaves the
     * highlight as it was.
     */
    private boolean onChangeVmDaYunSelectIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmDaYunSelectIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2. A new liuNianSelectIndex picks a different sub list inside the
     * current daYun entry, so only the text path runs again.
     */
    private boolean onChangeVmLiuNianSelectIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLiuNianSelectIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is the only bit in 0x34 that is not in 0x3b, so a new month selection recolors the
     * twelve cells without reading any list. Example: from 0 a change gives 0x4; then 0x4 & 0x3b =
     * 0 and 0x4 & 0x34 = 0x4.
     */
    private boolean onChangeVmLiuyueSelectIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLiuyueSelectIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 marks a new PaiPanDataBean. It triggers only the text path, because the highlight
     * depends on liuyueSelectIndex alone.
     */
    private boolean onChangeVmPaipanLiveData(androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> VmPaipanLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: take and clear the dirty word, compute the values whose inputs
     * changed, and write them to the views. Each compute block and its write block test the same
     * mask (0x3b for texts, 0x34 for colors and backgrounds), so the null and zero defaults of a
     * skipped compute block never reach a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the words under the lock. A change that arrives while this pass runs
        // sets a fresh bit in the field instead of being wiped, and that bit stays pending for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlagsHigh = 0;
        }
        // Every intermediate value starts as null, 0 or false. If the chain from vm down to a
        // month entry breaks at a null, every value past that point keeps its default, and the
        // matching TextViews receive null text.
        java.lang.Integer vmDaYunSelectIndexGetValue = null;
        int daYunIndex = 0;
        com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataGetValue = null;
        int liuyueIndex = 0;
        java.lang.Integer vmLiuNianSelectIndexGetValue = null;
        int liuNianIndex = 0;
        // Reads mVm once into a local, and everything below uses that copy, so a setVm call during
        // the pass cannot mix two view models in one update.
        com.talvirio.overseas.PaiPanVM vm = mVm;
        java.lang.Integer vmLiuyueSelectIndexGetValue = null;
        androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmDaYunSelectIndex = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLiuNianSelectIndex = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLiuyueSelectIndex = null;
        PaiPanDataBean.DataDTO localData = null;
        List<PaiPanDataBean.DataDTO.DaYunListDTO> daYunListDTO = null;
        PaiPanDataBean.DataDTO.DaYunListDTO daYunListDTOGet = null;
        List<PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1> subListDTO1 = null;
        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 subListDTO1Get = null;
        List<PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1.SubListDTO2> subListDTO2 = null;
        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1.SubListDTO2 subListDTO2Get0 = null;
        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1.SubListDTO2 subListDTO2Get1 = null;
        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1.SubListDTO2 subListDTO2Get2 = null;
        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1.SubListDTO2 subListDTO2Get3 = null;
        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1.SubListDTO2 subListDTO2Get4 = null;
        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1.SubListDTO2 subListDTO2Get5 = null;
        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1.SubListDTO2 subListDTO2Get6 = null;
        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1.SubListDTO2 subListDTO2Get7 = null;
        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1.SubListDTO2 subListDTO2Get8 = null;
        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1.SubListDTO2 subListDTO2Get9 = null;
        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1.SubListDTO2 subListDTO2Get10 = null;
        PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1.SubListDTO2 subListDTO2Get11 = null;
        java.lang.String subListDTO2Get0Name = null;
        java.lang.String subListDTO2Get0Date = null;
        java.lang.String subListDTO2Get0GanZhi = null;
        java.lang.String subListDTO2Get0ShiShen = null;
        java.lang.String subListDTO2Get1Name = null;
        java.lang.String subListDTO2Get1Date = null;
        java.lang.String subListDTO2Get1GanZhi = null;
        java.lang.String subListDTO2Get1ShiShen = null;
        java.lang.String subListDTO2Get2Name = null;
        java.lang.String subListDTO2Get2Date = null;
        java.lang.String subListDTO2Get2GanZhi = null;
        java.lang.String subListDTO2Get2ShiShen = null;
        java.lang.String subListDTO2Get3Name = null;
        java.lang.String subListDTO2Get3Date = null;
        java.lang.String subListDTO2Get3GanZhi = null;
        java.lang.String subListDTO2Get3ShiShen = null;
        java.lang.String subListDTO2Get4Name = null;
        java.lang.String subListDTO2Get4Date = null;
        java.lang.String subListDTO2Get4GanZhi = null;
        java.lang.String subListDTO2Get4ShiShen = null;
        java.lang.String subListDTO2Get5Name = null;
        java.lang.String subListDTO2Get5Date = null;
        java.lang.String subListDTO2Get5GanZhi = null;
        java.lang.String subListDTO2Get5ShiShen = null;
        java.lang.String subListDTO2Get6Name = null;
        java.lang.String subListDTO2Get6Date = null;
        java.lang.String subListDTO2Get6GanZhi = null;
        java.lang.String subListDTO2Get6ShiShen = null;
        java.lang.String subListDTO2Get7Name = null;
        java.lang.String subListDTO2Get7Date = null;
        java.lang.String subListDTO2Get7GanZhi = null;
        java.lang.String subListDTO2Get7ShiShen = null;
        java.lang.String subListDTO2Get8Name = null;
        java.lang.String subListDTO2Get8Date = null;
        java.lang.String subListDTO2Get8GanZhi = null;
        java.lang.String subListDTO2Get8ShiShen = null;
        java.lang.String subListDTO2Get9Name = null;
        java.lang.String subListDTO2Get9Date = null;
        java.lang.String subListDTO2Get9GanZhi = null;
        java.lang.String subListDTO2Get9ShiShen = null;
        java.lang.String subListDTO2Get10Name = null;
        java.lang.String subListDTO2Get10Date = null;
        java.lang.String subListDTO2Get10GanZhi = null;
        java.lang.String subListDTO2Get10ShiShen = null;
        java.lang.String subListDTO2Get11Name = null;
        java.lang.String subListDTO2Get11Date = null;
        java.lang.String subListDTO2Get11GanZhi = null;
        java.lang.String subListDTO2Get11ShiShen = null;
        // One flag per month position. A flag is true only for the position equal to liuyueIndex,
        // so at most one is true, and none is when the index lies outside 0 to 11.
        boolean liuyueIndex0 = false;
        boolean liuyueIndex1 = false;
        boolean liuyueIndex2 = false;
        boolean liuyueIndex3 = false;
        boolean liuyueIndex4 = false;
        boolean liuyueIndex5 = false;
        boolean liuyueIndex6 = false;
        boolean liuyueIndex7 = false;
        boolean liuyueIndex8 = false;
        boolean liuyueIndex9 = false;
        boolean liuyueIndex10 = false;
        boolean liuyueIndex11 = false;
        // Background resource id per position: either the selection drawable or the white color
        // resource. Both kinds are passed as plain int ids to the same setBackground adapter.
        int liuyueIndex0Background = 0;
        int liuyueIndex1Background = 0;
        int liuyueIndex2Background = 0;
        int liuyueIndex3Background = 0;
        int liuyueIndex4Background = 0;
        int liuyueIndex5Background = 0;
        int liuyueIndex6Background = 0;
        int liuyueIndex7Background = 0;
        int liuyueIndex8Background = 0;
        int liuyueIndex9Background = 0;
        int liuyueIndex10Background = 0;
        int liuyueIndex11Background = 0;
        // Text color string per position for the name TextView. The date TextView of the same cell
        // uses the same string.
        java.lang.String liuyueIndex0NameColor = null;
        java.lang.String liuyueIndex1NameColor = null;
        java.lang.String liuyueIndex2NameColor = null;
        java.lang.String liuyueIndex3NameColor = null;
        java.lang.String liuyueIndex4NameColor = null;
        java.lang.String liuyueIndex5NameColor = null;
        java.lang.String liuyueIndex6NameColor = null;
        java.lang.String liuyueIndex7NameColor = null;
        java.lang.String liuyueIndex8NameColor = null;
        java.lang.String liuyueIndex9NameColor = null;
        java.lang.String liuyueIndex10NameColor = null;
        java.lang.String liuyueIndex11NameColor = null;
        java.lang.String liuyueIndex0GanZhiColor = null;
        java.lang.String liuyueIndex1GanZhiColor = null;
        java.lang.String liuyueIndex2GanZhiColor = null;
        java.lang.String liuyueIndex3GanZhiColor = null;
        java.lang.String liuyueIndex4GanZhiColor = null;
        java.lang.String liuyueIndex5GanZhiColor = null;
        java.lang.String liuyueIndex6GanZhiColor = null;
        java.lang.String liuyueIndex7GanZhiColor = null;
        java.lang.String liuyueIndex8GanZhiColor = null;
        java.lang.String liuyueIndex9GanZhiColor = null;
        java.lang.String liuyueIndex10GanZhiColor = null;
        java.lang.String liuyueIndex11GanZhiColor = null;
        java.lang.String liuyueIndex0ShiShenColor = null;
        java.lang.String liuyueIndex1ShiShenColor = null;
        java.lang.String liuyueIndex2ShiShenColor = null;
        java.lang.String liuyueIndex3ShiShenColor = null;
        java.lang.String liuyueIndex4ShiShenColor = null;
        java.lang.String liuyueIndex5ShiShenColor = null;
        java.lang.String liuyueIndex6ShiShenColor = null;
        java.lang.String liuyueIndex7ShiShenColor = null;
        java.lang.String liuyueIndex8ShiShenColor = null;
        java.lang.String liuyueIndex9ShiShenColor = null;
        java.lang.String liuyueIndex10ShiShenColor = null;
        java.lang.String liuyueIndex11ShiShenColor = null;

        // 0x3f is the union of all six bits, and both inner masks lie inside it. A pass with none
        // of them set computes nothing here, and every write block below is skipped as well.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x3b = daYun 0x1 + liuNian 0x2 + paipan 0x8 + vm 0x10 + full 0x20, every input that
            // feeds the texts. liuyueSelectIndex (0x4) is left out because the texts do not depend
            // on the month selection.
            if ((dirtyFlags & 0x3bL) != 0) {

                // With a null view model the three LiveData references stay null, so the
                // registration calls below receive null and drop any observers held from an
                // earlier model.
                if (vm != null) {
                    // read vm.daYunSelectIndex
                    vmDaYunSelectIndex = vm.daYunSelectIndex;
                    // read vm.liuNianSelectIndex
                    vmLiuNianSelectIndex = vm.liuNianSelectIndex;
                    // read vm.paipanLiveData
                    vmPaipanLiveData = vm.paipanLiveData;
                }
                // Registers before the values are read, under the local ids that onFieldChange
                // switches on; later value changes on these fields reach the onChange handlers
                // only through these registrations. Id 2 is registered in the color block instead.
                updateLiveDataRegistration(0, vmDaYunSelectIndex);
                updateLiveDataRegistration(1, vmLiuNianSelectIndex);
                updateLiveDataRegistration(3, vmPaipanLiveData);


                // getValue() can return null, for example before any value has been set. The null
                // then reaches safeUnbox below.
                if (vmDaYunSelectIndex != null) {
                    // read vm.daYunSelectIndex.getValue()
                    vmDaYunSelectIndexGetValue = vmDaYunSelectIndex.getValue();
                }
                if (vmLiuNianSelectIndex != null) {
                    // read vm.liuNianSelectIndex.getValue()
                    vmLiuNianSelectIndexGetValue = vmLiuNianSelectIndex.getValue();
                }
                if (vmPaipanLiveData != null) {
                    // read vm.paipanLiveData.getValue()
                    vmPaipanLiveDataGetValue = vmPaipanLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())
                daYunIndex = androidx.databinding.ViewDataBinding.safeUnbox(vmDaYunSelectIndexGetValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())
                liuNianIndex = androidx.databinding.ViewDataBinding.safeUnbox(vmLiuNianSelectIndexGetValue);
                // safeUnbox above turns a null Integer into 0, so missing indices select the first
                // daYun entry and the first entry of its sub list. From here each level is read
                // only when the one before it is not null: bean, data, daYun list, entry at
                // daYunIndex, its sub list, entry at liuNianIndex, then that entry's list of
                // months.
                if (vmPaipanLiveDataGetValue != null) {
                    // read vm.paipanLiveData.getValue().getData()
                    localData = vmPaipanLiveDataGetValue.getData();
                }
                if (localData != null) {
                    // read vm.paipanLiveData.getValue().getData().getDaYunList()
                    daYunListDTO = localData.getDaYunList();
                }
                // List.get with daYunIndex has no range check before it, so an index outside 0 to
                // size − 1 throws IndexOutOfBoundsException. daYunSelectIndex has to stay within
                // the daYun list whenever the list is present.
                if (daYunListDTO != null) {
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue()))
                    daYunListDTOGet = daYunListDTO.get(daYunIndex);
                }
                if (daYunListDTOGet != null) {
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList()
                    subListDTO1 = daYunListDTOGet.getSubList();
                }
                // The same rule holds for liuNianIndex, which must be a valid position in the
                // selected daYun entry's sub list. Example: in a sub list of 10 entries, index 9
                // reads the last entry and index 10 throws.
                if (subListDTO1 != null) {
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue()))
                    subListDTO1Get = subListDTO1.get(liuNianIndex);
                }
                if (subListDTO1Get != null) {
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList()
                    subListDTO2 = subListDTO1Get.getSubList();
                }
                // Reads positions 0 to 11 of the month list unconditionally, so a non-null list
                // needs at least 12 entries, or get(11) throws IndexOutOfBoundsException. Entries
                // after position 11 are never shown. An entry can itself be null, and the checks
                // below handle that.
                if (subListDTO2 != null) {
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(2)
                    subListDTO2Get2 = subListDTO2.get(2);
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(4)
                    subListDTO2Get4 = subListDTO2.get(4);
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(0)
                    subListDTO2Get0 = subListDTO2.get(0);
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(6)
                    subListDTO2Get6 = subListDTO2.get(6);
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(8)
                    subListDTO2Get8 = subListDTO2.get(8);
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(10)
                    subListDTO2Get10 = subListDTO2.get(10);
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(3)
                    subListDTO2Get3 = subListDTO2.get(3);
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(1)
                    subListDTO2Get1 = subListDTO2.get(1);
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(5)
                    subListDTO2Get5 = subListDTO2.get(5);
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(7)
                    subListDTO2Get7 = subListDTO2.get(7);
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(9)
                    subListDTO2Get9 = subListDTO2.get(9);
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(11)
                    subListDTO2Get11 = subListDTO2.get(11);
                }
                // Each non-null entry gives four strings: name, date, ganZhi and shiShen. Entry k
                // feeds the TextViews at 2 + 5k to 5 + 5k; for entry 2 these are mboundView12 to
                // mboundView15. A null entry leaves its four strings null.
                if (subListDTO2Get2 != null) {
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(2).getShiShen()
                    subListDTO2Get2ShiShen = subListDTO2Get2.getShiShen();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(2).getDate()
                    subListDTO2Get2Date = subListDTO2Get2.getDate();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(2).getName()
                    subListDTO2Get2Name = subListDTO2Get2.getName();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(2).getGanZhi()
                    subListDTO2Get2GanZhi = subListDTO2Get2.getGanZhi();
                }
                if (subListDTO2Get4 != null) {
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(4).getName()
                    subListDTO2Get4Name = subListDTO2Get4.getName();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(4).getDate()
                    subListDTO2Get4Date = subListDTO2Get4.getDate();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(4).getGanZhi()
                    subListDTO2Get4GanZhi = subListDTO2Get4.getGanZhi();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(4).getShiShen()
                    subListDTO2Get4ShiShen = subListDTO2Get4.getShiShen();
                }
                // Entry 0 feeds mboundView2 to mboundView5, which sit in the cell mboundView1.
                if (subListDTO2Get0 != null) {
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(0).getName()
                    subListDTO2Get0Name = subListDTO2Get0.getName();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(0).getDate()
                    subListDTO2Get0Date = subListDTO2Get0.getDate();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(0).getShiShen()
                    subListDTO2Get0ShiShen = subListDTO2Get0.getShiShen();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(0).getGanZhi()
                    subListDTO2Get0GanZhi = subListDTO2Get0.getGanZhi();
                }
                if (subListDTO2Get6 != null) {
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(6).getDate()
                    subListDTO2Get6Date = subListDTO2Get6.getDate();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(6).getShiShen()
                    subListDTO2Get6ShiShen = subListDTO2Get6.getShiShen();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(6).getName()
                    subListDTO2Get6Name = subListDTO2Get6.getName();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(6).getGanZhi()
                    subListDTO2Get6GanZhi = subListDTO2Get6.getGanZhi();
                }
                if (subListDTO2Get8 != null) {
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(8).getGanZhi()
                    subListDTO2Get8GanZhi = subListDTO2Get8.getGanZhi();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(8).getName()
                    subListDTO2Get8Name = subListDTO2Get8.getName();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(8).getShiShen()
                    subListDTO2Get8ShiShen = subListDTO2Get8.getShiShen();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(8).getDate()
                    subListDTO2Get8Date = subListDTO2Get8.getDate();
                }
                if (subListDTO2Get10 != null) {
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(10).getShiShen()
                    subListDTO2Get10ShiShen = subListDTO2Get10.getShiShen();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(10).getName()
                    subListDTO2Get10Name = subListDTO2Get10.getName();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(10).getGanZhi()
                    subListDTO2Get10GanZhi = subListDTO2Get10.getGanZhi();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(10).getDate()
                    subListDTO2Get10Date = subListDTO2Get10.getDate();
                }
                if (subListDTO2Get3 != null) {
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(3).getGanZhi()
                    subListDTO2Get3GanZhi = subListDTO2Get3.getGanZhi();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(3).getShiShen()
                    subListDTO2Get3ShiShen = subListDTO2Get3.getShiShen();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(3).getName()
                    subListDTO2Get3Name = subListDTO2Get3.getName();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(3).getDate()
                    subListDTO2Get3Date = subListDTO2Get3.getDate();
                }
                if (subListDTO2Get1 != null) {
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(1).getGanZhi()
                    subListDTO2Get1GanZhi = subListDTO2Get1.getGanZhi();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(1).getName()
                    subListDTO2Get1Name = subListDTO2Get1.getName();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(1).getDate()
                    subListDTO2Get1Date = subListDTO2Get1.getDate();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(1).getShiShen()
                    subListDTO2Get1ShiShen = subListDTO2Get1.getShiShen();
                }
                if (subListDTO2Get5 != null) {
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(5).getName()
                    subListDTO2Get5Name = subListDTO2Get5.getName();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(5).getGanZhi()
                    subListDTO2Get5GanZhi = subListDTO2Get5.getGanZhi();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(5).getShiShen()
                    subListDTO2Get5ShiShen = subListDTO2Get5.getShiShen();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(5).getDate()
                    subListDTO2Get5Date = subListDTO2Get5.getDate();
                }
                if (subListDTO2Get7 != null) {
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(7).getGanZhi()
                    subListDTO2Get7GanZhi = subListDTO2Get7.getGanZhi();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(7).getName()
                    subListDTO2Get7Name = subListDTO2Get7.getName();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(7).getDate()
                    subListDTO2Get7Date = subListDTO2Get7.getDate();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(7).getShiShen()
                    subListDTO2Get7ShiShen = subListDTO2Get7.getShiShen();
                }
                if (subListDTO2Get9 != null) {
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(9).getName()
                    subListDTO2Get9Name = subListDTO2Get9.getName();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(9).getShiShen()
                    subListDTO2Get9ShiShen = subListDTO2Get9.getShiShen();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(9).getGanZhi()
                    subListDTO2Get9GanZhi = subListDTO2Get9.getGanZhi();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(9).getDate()
                    subListDTO2Get9Date = subListDTO2Get9.getDate();
                }
                // Entry 11 feeds mboundView57 to mboundView60, the last four slots of the bindings
                // array.
                if (subListDTO2Get11 != null) {
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(11).getGanZhi()
                    subListDTO2Get11GanZhi = subListDTO2Get11.getGanZhi();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(11).getDate()
                    subListDTO2Get11Date = subListDTO2Get11.getDate();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(11).getShiShen()
                    subListDTO2Get11ShiShen = subListDTO2Get11.getShiShen();
                    // read vm.paipanLiveData.getValue().getData().getDaYunList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())).getSubList().get(androidx.databinding.ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())).getSubList().get(11).getName()
                    subListDTO2Get11Name = subListDTO2Get11.getName();
                }
            }

            // 0x34 = liuyue 0x4 + vm 0x10 + full 0x20, the only inputs that decide which cell is
            // highlighted. A change to daYun, liuNian or paipan alone skips this block and keeps
            // the current colors.
            if ((dirtyFlags & 0x34L) != 0) {



                if (vm != null) {
                    // read vm.liuyueSelectIndex
                    vmLiuyueSelectIndex = vm.liuyueSelectIndex;
                }
                // Registers liuyueSelectIndex under local id 2, which onFieldChange routes to the
                // handler that sets 0x4. With a null vm this call gets null and drops the earlier
                // observer.
                updateLiveDataRegistration(2, vmLiuyueSelectIndex);


                // A null value unboxes to 0 below, so an unset selection highlights position 0.
                if (vmLiuyueSelectIndex != null) {
                    // read vm.liuyueSelectIndex.getValue()
                    vmLiuyueSelectIndexGetValue = vmLiuyueSelectIndex.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.liuyueSelectIndex.getValue())
                liuyueIndex = androidx.databinding.ViewDataBinding.safeUnbox(vmLiuyueSelectIndexGetValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.liuyueSelectIndex.getValue()) == 9
                liuyueIndex9 = (liuyueIndex) == (9);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.liuyueSelectIndex.getValue()) == 3
                liuyueIndex3 = (liuyueIndex) == (3);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.liuyueSelectIndex.getValue()) == 4
                liuyueIndex4 = (liuyueIndex) == (4);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.liuyueSelectIndex.getValue()) == 11
                liuyueIndex11 = (liuyueIndex) == (11);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.liuyueSelectIndex.getValue()) == 1
                liuyueIndex1 = (liuyueIndex) == (1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.liuyueSelectIndex.getValue()) == 6
                liuyueIndex6 = (liuyueIndex) == (6);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.liuyueSelectIndex.getValue()) == 2
                liuyueIndex2 = (liuyueIndex) == (2);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.liuyueSelectIndex.getValue()) == 5
                liuyueIndex5 = (liuyueIndex) == (5);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.liuyueSelectIndex.getValue()) == 8
                liuyueIndex8 = (liuyueIndex) == (8);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.liuyueSelectIndex.getValue()) == 0
                liuyueIndex0 = (liuyueIndex) == (0);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.liuyueSelectIndex.getValue()) == 7
                liuyueIndex7 = (liuyueIndex) == (7);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.liuyueSelectIndex.getValue()) == 10
                liuyueIndex10 = (liuyueIndex) == (10);
            // Each position flag now sets one bit of a pair, in the local copy only; the bit for
            // true is twice the bit for false. For position 9 the bits are 0x8000000, 0x80000000
            // and 0x200000000000000 when selected, and the halves 0x4000000, 0x40000000 and
            // 0x100000000000000 otherwise. Every such bit is 0x40 or higher, so none changes the
            // 0x20, 0x34 or 0x3b tests below, and they are gone after this pass because the field
            // was already cleared.
            if((dirtyFlags & 0x34L) != 0) {
                if(liuyueIndex9) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000000000L;
                }
            }
            // The repeated 0x34 test always passes inside this block, because after the outer test
            // bits are only added to the local copy, never removed.
            if((dirtyFlags & 0x34L) != 0) {
                if(liuyueIndex3) {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x80000000000000L;
                        dirtyFlags |= 0x800000000000000L;
                        // 0x8000000000000000 is the sign bit of a long, so the local copy turns
                        // negative. No harm follows: every later test masks with & and compares
                        // the result with 0.
                        dirtyFlags |= 0x8000000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x40000000000000L;
                        dirtyFlags |= 0x400000000000000L;
                        dirtyFlags |= 0x4000000000000000L;
                }
            }
            if((dirtyFlags & 0x34L) != 0) {
                if(liuyueIndex4) {
                        // Position 4 sets one pair only, 0x2000000000 or 0x1000000000. The number
                        // of pairs differs between positions, from one (positions 0 and 4) to four
                        // (position 3).
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            if((dirtyFlags & 0x34L) != 0) {
                if(liuyueIndex11) {
                        // Position 11's pairs are 0x800/0x400, 0x2000000000000/0x1000000000000 and
                        // 0x20000000000000/0x10000000000000. Each pair again keeps the ratio of 2
                        // between the bit for selected and the bit for not selected.
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000000000000L;
                        dirtyFlags |= 0x10000000000000L;
                }
            }
            if((dirtyFlags & 0x34L) != 0) {
                if(liuyueIndex1) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000000000L;
                }
            }
            if((dirtyFlags & 0x34L) != 0) {
                if(liuyueIndex6) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000000000L;
                }
            }
            if((dirtyFlags & 0x34L) != 0) {
                if(liuyueIndex2) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x100000000000L;
                }
            }
            if((dirtyFlags & 0x34L) != 0) {
                if(liuyueIndex5) {
                        // Position 5 uses the lowest pair in the scheme, 0x80/0x40. It sits just
                        // above the six input bits, so even this pair cannot disturb the
                        // 0x3f-based masks.
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0x34L) != 0) {
                if(liuyueIndex8) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000000000L;
                }
            }
            if((dirtyFlags & 0x34L) != 0) {
                if(liuyueIndex0) {
                        // Position 0 sets only 0x2000 or 0x1000. Position 0 is also the one
                        // highlighted when liuyueSelectIndex is null or vm is missing, because
                        // both cases unbox to 0.
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x34L) != 0) {
                if(liuyueIndex7) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlags |= 0x2000000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags |= 0x1000000000000000L;
                }
            }
            if((dirtyFlags & 0x34L) != 0) {
                if(liuyueIndex10) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x400000000L;
                }
            }


                // selected month: highlighted background and white text; others: white background and grey/dark/orange text
                liuyueIndex9GanZhiColor = ((liuyueIndex9) ? ("#ffffff") : ("#333333"));
                // Example with liuyueIndex 9: the flag for position 9 is true, so cell
                // mboundView46 gets the selection drawable and its TextViews mboundView47 to
                // mboundView50 get #ffffff. The other eleven cells get R.color.white, #999999 for
                // name and date, #333333 for ganZhi and #EAB569 for shiShen.
                liuyueIndex9Background = ((liuyueIndex9) ? (R.drawable.bg_orange_select_r4dp_shape) : (R.color.white));
                liuyueIndex9ShiShenColor = ((liuyueIndex9) ? ("#ffffff") : ("#EAB569"));
                liuyueIndex9NameColor = ((liuyueIndex9) ? ("#ffffff") : ("#999999"));
                // The assignments are not in position order, but each depends only on its own
                // flag, so their order has no effect on the result.
                liuyueIndex3NameColor = ((liuyueIndex3) ? ("#ffffff") : ("#999999"));
                liuyueIndex3ShiShenColor = ((liuyueIndex3) ? ("#ffffff") : ("#EAB569"));
                liuyueIndex3GanZhiColor = ((liuyueIndex3) ? ("#ffffff") : ("#333333"));
                liuyueIndex3Background = ((liuyueIndex3) ? (R.drawable.bg_orange_select_r4dp_shape) : (R.color.white));
                liuyueIndex4ShiShenColor = ((liuyueIndex4) ? ("#ffffff") : ("#EAB569"));
                liuyueIndex4GanZhiColor = ((liuyueIndex4) ? ("#ffffff") : ("#333333"));
                liuyueIndex4Background = ((liuyueIndex4) ? (R.drawable.bg_orange_select_r4dp_shape) : (R.color.white));
                liuyueIndex4NameColor = ((liuyueIndex4) ? ("#ffffff") : ("#999999"));
                liuyueIndex11NameColor = ((liuyueIndex11) ? ("#ffffff") : ("#999999"));
                liuyueIndex11GanZhiColor = ((liuyueIndex11) ? ("#ffffff") : ("#333333"));
                liuyueIndex11ShiShenColor = ((liuyueIndex11) ? ("#ffffff") : ("#EAB569"));
                liuyueIndex11Background = ((liuyueIndex11) ? (R.drawable.bg_orange_select_r4dp_shape) : (R.color.white));
                liuyueIndex1ShiShenColor = ((liuyueIndex1) ? ("#ffffff") : ("#EAB569"));
                liuyueIndex1Background = ((liuyueIndex1) ? (R.drawable.bg_orange_select_r4dp_shape) : (R.color.white));
                liuyueIndex1NameColor = ((liuyueIndex1) ? ("#ffffff") : ("#999999"));
                liuyueIndex1GanZhiColor = ((liuyueIndex1) ? ("#ffffff") : ("#333333"));
                liuyueIndex6NameColor = ((liuyueIndex6) ? ("#ffffff") : ("#999999"));
                liuyueIndex6Background = ((liuyueIndex6) ? (R.drawable.bg_orange_select_r4dp_shape) : (R.color.white));
                liuyueIndex6GanZhiColor = ((liuyueIndex6) ? ("#ffffff") : ("#333333"));
                liuyueIndex6ShiShenColor = ((liuyueIndex6) ? ("#ffffff") : ("#EAB569"));
                liuyueIndex2ShiShenColor = ((liuyueIndex2) ? ("#ffffff") : ("#EAB569"));
                liuyueIndex2NameColor = ((liuyueIndex2) ? ("#ffffff") : ("#999999"));
                liuyueIndex2Background = ((liuyueIndex2) ? (R.drawable.bg_orange_select_r4dp_shape) : (R.color.white));
                liuyueIndex2GanZhiColor = ((liuyueIndex2) ? ("#ffffff") : ("#333333"));
                liuyueIndex5Background = ((liuyueIndex5) ? (R.drawable.bg_orange_select_r4dp_shape) : (R.color.white));
                liuyueIndex5NameColor = ((liuyueIndex5) ? ("#ffffff") : ("#999999"));
                liuyueIndex5ShiShenColor = ((liuyueIndex5) ? ("#ffffff") : ("#EAB569"));
                liuyueIndex5GanZhiColor = ((liuyueIndex5) ? ("#ffffff") : ("#333333"));
                liuyueIndex8NameColor = ((liuyueIndex8) ? ("#ffffff") : ("#999999"));
                liuyueIndex8GanZhiColor = ((liuyueIndex8) ? ("#ffffff") : ("#333333"));
                liuyueIndex8ShiShenColor = ((liuyueIndex8) ? ("#ffffff") : ("#EAB569"));
                liuyueIndex8Background = ((liuyueIndex8) ? (R.drawable.bg_orange_select_r4dp_shape) : (R.color.white));
                liuyueIndex0ShiShenColor = ((liuyueIndex0) ? ("#ffffff") : ("#EAB569"));
                liuyueIndex0NameColor = ((liuyueIndex0) ? ("#ffffff") : ("#999999"));
                liuyueIndex0Background = ((liuyueIndex0) ? (R.drawable.bg_orange_select_r4dp_shape) : (R.color.white));
                liuyueIndex0GanZhiColor = ((liuyueIndex0) ? ("#ffffff") : ("#333333"));
                liuyueIndex7NameColor = ((liuyueIndex7) ? ("#ffffff") : ("#999999"));
                liuyueIndex7GanZhiColor = ((liuyueIndex7) ? ("#ffffff") : ("#333333"));
                liuyueIndex7Background = ((liuyueIndex7) ? (R.drawable.bg_orange_select_r4dp_shape) : (R.color.white));
                liuyueIndex10NameColor = ((liuyueIndex10) ? ("#ffffff") : ("#999999"));
                liuyueIndex10Background = ((liuyueIndex10) ? (R.drawable.bg_orange_select_r4dp_shape) : (R.color.white));
                liuyueIndex10ShiShenColor = ((liuyueIndex10) ? ("#ffffff") : ("#EAB569"));
                liuyueIndex7ShiShenColor = ((liuyueIndex7) ? ("#ffffff") : ("#EAB569"));
                liuyueIndex10GanZhiColor = ((liuyueIndex10) ? ("#ffffff") : ("#333333"));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full refresh (0x20), which invalidateAll sets;
            // passes started by LiveData or setVm leave them as they are. The handler reads mVm at
            // click time, so a new view model needs no re-attachment.
            this.mboundView0.setOnClickListener(mCallback0);
            this.mboundView11.setOnClickListener(mCallback11);
            this.mboundView16.setOnClickListener(mCallback16);
            this.mboundView21.setOnClickListener(mCallback21);
            this.mboundView26.setOnClickListener(mCallback26);
            this.mboundView31.setOnClickListener(mCallback31);
            this.mboundView36.setOnClickListener(mCallback36);
            this.mboundView41.setOnClickListener(mCallback41);
            this.mboundView46.setOnClickListener(mCallback46);
            this.mboundView51.setOnClickListener(mCallback51);
            this.mboundView56.setOnClickListener(mCallback56);
            // mboundView1, the first cell layout, does not appear in this list; position 0's
            // listener is attached to mboundView0 above.
            this.mboundView6.setOnClickListener(mCallback6);
        }
        // Writes the twelve backgrounds and 48 text colors under the same 0x34 mask that guarded
        // their computation, so the null colors and zero resource ids declared at the top are
        // never applied.
        if ((dirtyFlags & 0x34L) != 0) {

            // Backgrounds go to the cell layouts at 1 + 5k. The calls are sorted by view field
            // name, so positions are interleaved: mboundView10, which is position 1's shiShen,
            // comes right after mboundView1.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView1, liuyueIndex0Background);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView10, liuyueIndex1ShiShenColor);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView11, liuyueIndex2Background);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView12, liuyueIndex2NameColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView13, liuyueIndex2NameColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView14, liuyueIndex2GanZhiColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView15, liuyueIndex2ShiShenColor);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView16, liuyueIndex3Background);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView17, liuyueIndex3NameColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView18, liuyueIndex3NameColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView19, liuyueIndex3GanZhiColor);
            // mboundView2 and mboundView3 both use liuyueIndex0NameColor. In every cell the name
            // and date TextViews share one color, while ganZhi and shiShen each have their own.
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView2, liuyueIndex0NameColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView20, liuyueIndex3ShiShenColor);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView21, liuyueIndex4Background);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView22, liuyueIndex4NameColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView23, liuyueIndex4NameColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView24, liuyueIndex4GanZhiColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView25, liuyueIndex4ShiShenColor);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView26, liuyueIndex5Background);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView27, liuyueIndex5NameColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView28, liuyueIndex5NameColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView29, liuyueIndex5GanZhiColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView3, liuyueIndex0NameColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView30, liuyueIndex5ShiShenColor);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView31, liuyueIndex6Background);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView32, liuyueIndex6NameColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView33, liuyueIndex6NameColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView34, liuyueIndex6GanZhiColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView35, liuyueIndex6ShiShenColor);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView36, liuyueIndex7Background);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView37, liuyueIndex7NameColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView38, liuyueIndex7NameColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView39, liuyueIndex7GanZhiColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView4, liuyueIndex0GanZhiColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView40, liuyueIndex7ShiShenColor);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView41, liuyueIndex8Background);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView42, liuyueIndex8NameColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView43, liuyueIndex8NameColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView44, liuyueIndex8GanZhiColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView45, liuyueIndex8ShiShenColor);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView46, liuyueIndex9Background);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView47, liuyueIndex9NameColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView48, liuyueIndex9NameColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView49, liuyueIndex9GanZhiColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView5, liuyueIndex0ShiShenColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView50, liuyueIndex9ShiShenColor);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView51, liuyueIndex10Background);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView52, liuyueIndex10NameColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView53, liuyueIndex10NameColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView54, liuyueIndex10GanZhiColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView55, liuyueIndex10ShiShenColor);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView56, liuyueIndex11Background);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView57, liuyueIndex11NameColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView58, liuyueIndex11NameColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView59, liuyueIndex11GanZhiColor);
            // Position 1's background appears this late only because of the ordering by field
            // name; it is mboundView6, the cell that holds mCallback6.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView6, liuyueIndex1Background);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView60, liuyueIndex11ShiShenColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView7, liuyueIndex1NameColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView8, liuyueIndex1NameColor);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView9, liuyueIndex1GanZhiColor);
        }
        // Writes the 48 texts under the 0x3b mask that guarded their computation. A change to
        // liuyueSelectIndex alone (0x4) skips this block, so switching months reads no list.
        if ((dirtyFlags & 0x3bL) != 0) {

            // Texts follow the same layout as the colors, 2 + 5k to 5 + 5k: mboundView10 is
            // position 1's shiShen, so it takes entry 1's shiShen string. Null strings from a
            // broken chain are passed to setText as they are.
            TextViewBindingAdapter.setText(this.mboundView10, subListDTO2Get1ShiShen);
            TextViewBindingAdapter.setText(this.mboundView12, subListDTO2Get2Name);
            TextViewBindingAdapter.setText(this.mboundView13, subListDTO2Get2Date);
            TextViewBindingAdapter.setText(this.mboundView14, subListDTO2Get2GanZhi);
            TextViewBindingAdapter.setText(this.mboundView15, subListDTO2Get2ShiShen);
            TextViewBindingAdapter.setText(this.mboundView17, subListDTO2Get3Name);
            TextViewBindingAdapter.setText(this.mboundView18, subListDTO2Get3Date);
            TextViewBindingAdapter.setText(this.mboundView19, subListDTO2Get3GanZhi);
            TextViewBindingAdapter.setText(this.mboundView2, subListDTO2Get0Name);
            TextViewBindingAdapter.setText(this.mboundView20, subListDTO2Get3ShiShen);
            TextViewBindingAdapter.setText(this.mboundView22, subListDTO2Get4Name);
            TextViewBindingAdapter.setText(this.mboundView23, subListDTO2Get4Date);
            TextViewBindingAdapter.setText(this.mboundView24, subListDTO2Get4GanZhi);
            TextViewBindingAdapter.setText(this.mboundView25, subListDTO2Get4ShiShen);
            TextViewBindingAdapter.setText(this.mboundView27, subListDTO2Get5Name);
            TextViewBindingAdapter.setText(this.mboundView28, subListDTO2Get5Date);
            TextViewBindingAdapter.setText(this.mboundView29, subListDTO2Get5GanZhi);
            TextViewBindingAdapter.setText(this.mboundView3, subListDTO2Get0Date);
            TextViewBindingAdapter.setText(this.mboundView30, subListDTO2Get5ShiShen);
            TextViewBindingAdapter.setText(this.mboundView32, subListDTO2Get6Name);
            TextViewBindingAdapter.setText(this.mboundView33, subListDTO2Get6Date);
            TextViewBindingAdapter.setText(this.mboundView34, subListDTO2Get6GanZhi);
            TextViewBindingAdapter.setText(this.mboundView35, subListDTO2Get6ShiShen);
            TextViewBindingAdapter.setText(this.mboundView37, subListDTO2Get7Name);
            TextViewBindingAdapter.setText(this.mboundView38, subListDTO2Get7Date);
            TextViewBindingAdapter.setText(this.mboundView39, subListDTO2Get7GanZhi);
            TextViewBindingAdapter.setText(this.mboundView4, subListDTO2Get0GanZhi);
            TextViewBindingAdapter.setText(this.mboundView40, subListDTO2Get7ShiShen);
            TextViewBindingAdapter.setText(this.mboundView42, subListDTO2Get8Name);
            TextViewBindingAdapter.setText(this.mboundView43, subListDTO2Get8Date);
            TextViewBindingAdapter.setText(this.mboundView44, subListDTO2Get8GanZhi);
            TextViewBindingAdapter.setText(this.mboundView45, subListDTO2Get8ShiShen);
            TextViewBindingAdapter.setText(this.mboundView47, subListDTO2Get9Name);
            TextViewBindingAdapter.setText(this.mboundView48, subListDTO2Get9Date);
            TextViewBindingAdapter.setText(this.mboundView49, subListDTO2Get9GanZhi);
            TextViewBindingAdapter.setText(this.mboundView5, subListDTO2Get0ShiShen);
            TextViewBindingAdapter.setText(this.mboundView50, subListDTO2Get9ShiShen);
            TextViewBindingAdapter.setText(this.mboundView52, subListDTO2Get10Name);
            TextViewBindingAdapter.setText(this.mboundView53, subListDTO2Get10Date);
            TextViewBindingAdapter.setText(this.mboundView54, subListDTO2Get10GanZhi);
            TextViewBindingAdapter.setText(this.mboundView55, subListDTO2Get10ShiShen);
            TextViewBindingAdapter.setText(this.mboundView57, subListDTO2Get11Name);
            TextViewBindingAdapter.setText(this.mboundView58, subListDTO2Get11Date);
            TextViewBindingAdapter.setText(this.mboundView59, subListDTO2Get11GanZhi);
            TextViewBindingAdapter.setText(this.mboundView60, subListDTO2Get11ShiShen);
            TextViewBindingAdapter.setText(this.mboundView7, subListDTO2Get1Name);
            TextViewBindingAdapter.setText(this.mboundView8, subListDTO2Get1Date);
            TextViewBindingAdapter.setText(this.mboundView9, subListDTO2Get1GanZhi);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.talvirio.overseas.PaiPanVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Source id n, from 1 to 12, maps to liuYueOnClick(n − 1); an id outside that range
        // matches no case, and the click does nothing. Example: mCallback41 carries id 9, so a
        // click on mboundView41, the cell at position 8, calls liuYueOnClick(8).
        switch(sourceId) {
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {


                    // With mVm null the click is ignored. The binding changes no view state on its
                    // own; a visible change of highlight needs liuyueSelectIndex to change, which
                    // sets 0x4 through its observer.
                    vm.liuYueOnClick(0);
                }
                break;
            }
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {


                    // Case 2 comes from mCallback6 on mboundView6, the cell at position 1.
                    vm.liuYueOnClick(1);
                }
                break;
            }
            case 3: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {


                    vm.liuYueOnClick(2);
                }
                break;
            }
            case 4: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {


                    vm.liuYueOnClick(3);
                }
                break;
            }
            case 5: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {


                    vm.liuYueOnClick(4);
                }
                break;
            }
            case 6: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {


                    // Case 6 comes from mCallback26 on mboundView26, the cell at position 5 (1 +
                    // 5·5 = 26).
                    vm.liuYueOnClick(5);
                }
                break;
            }
            case 7: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {


                    vm.liuYueOnClick(6);
                }
                break;
            }
            case 8: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {


                    vm.liuYueOnClick(7);
                }
                break;
            }
            case 9: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {


                    vm.liuYueOnClick(8);
                }
                break;
            }
            case 10: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {


                    vm.liuYueOnClick(9);
                }
                break;
            }
            case 11: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {


                    vm.liuYueOnClick(10);
                }
                break;
            }
            case 12: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {


                    // Case 12 comes from mCallback56 on mboundView56, the last cell (1 + 5·11 =
                    // 56), whose TextViews are mboundView57 to mboundView60.
                    vm.liuYueOnClick(11);
                }
                break;
            }
        }
    }
}
