/*
 * Binds a PaiPanVM to a grid of ten clickable rows, each a LinearLayout holding three TextViews
 * filled from one entry of a sub list. The row data comes from the da yun entry that
 * daYunSelectIndex picks out of paipanLiveData. liuNianSelectIndex chooses which row gets the
 * highlighted colours and background. Setters and LiveData change callbacks only set bits in a
 * shared dirty-flag word under the object lock. executeBindings later takes those bits and rebinds
 * only the view groups whose inputs changed. A click on row n goes through a numbered callback
 * into _internalCallbackOnClick, which calls vm.liuNianOnClick(n).
 */
package com.talvirio.overseas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvirio.overseas.R;

/**
 * Implementing the click Listener lets all ten per-row OnClickListener objects share this one
 * instance; each listener carries its own numeric id, and _internalCallbackOnClick uses that id to
 * tell the rows apart.
 */
public class LayoutLiunianViewBindingImpl extends LayoutLiunianViewBinding implements com.talvirio.overseas.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by its android:id; every bound view is found through the
     * bindings array by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables stay null for the lifetime of the class and are passed unchanged to
        // mapBindings by the public constructor.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The LinearLayouts at indexes 1, 5, 9, 13, 17, 21, 25, 29, 33 and 37 are the ten clickable
     * rows, so row n sits at index 1 + 4n; for example row 3 is mboundView13. The root is
     * mboundView0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Each row's three TextViews follow its LinearLayout at offsets 1, 2 and 3, showing year,
     * ganZhi and shiShen; for row 2 (layout index 9) these are mboundView10, mboundView11 and
     * mboundView12.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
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
    private final android.widget.LinearLayout mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.LinearLayout mboundView29;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.LinearLayout mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.widget.TextView mboundView35;
    @NonNull
    private final android.widget.TextView mboundView36;
    @NonNull
    private final android.widget.LinearLayout mboundView37;
    @NonNull
    private final android.widget.TextView mboundView38;
    @NonNull
    private final android.widget.TextView mboundView39;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView40;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * Ten click listeners, one per row, each made in the constructor with a fixed id from 1 to 10.
     * The number in a field name is not that id: mCallback256 has id 1 and is attached to row 0,
     * and mCallback265 has id 10 and is attached to row 9.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback257;
    @Nullable
    private final android.view.View.OnClickListener mCallback261;
    @Nullable
    private final android.view.View.OnClickListener mCallback258;
    @Nullable
    private final android.view.View.OnClickListener mCallback262;
    @Nullable
    private final android.view.View.OnClickListener mCallback256;
    @Nullable
    private final android.view.View.OnClickListener mCallback260;
    @Nullable
    private final android.view.View.OnClickListener mCallback265;
    @Nullable
    private final android.view.View.OnClickListener mCallback259;
    @Nullable
    private final android.view.View.OnClickListener mCallback263;
    @Nullable
    private final android.view.View.OnClickListener mCallback264;

    /**
     * mapBindings walks the inflated view tree under root and fills an array of 41 slots, indexes
     * 0 to 40, one for each bound view. The private constructor then reads the views out of that
     * array by position.
     */
    public LayoutLiunianViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to super is the number of observed local fields. It matches the three LiveData
     * registration slots 0, 1 and 2 used in executeBindings and handled in onFieldChange.
     */
    private LayoutLiunianViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            );
        // Each cast must match the view type at that index in the layout. A LinearLayout slot read
        // as a TextView, or the reverse, would throw ClassCastException during construction.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was needed only so that mapBindings could find the view. Clearing it after the
        // field is set leaves the view's tag free for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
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
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.LinearLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Marks the root view with this binding, so the binding can be looked up again from the
        // root view.
        setRootTag(root);
        // listeners
        mCallback257 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 2);
        // Every listener holds this binding and its id. When clicked, it reports back to
        // _internalCallbackOnClick with that id, and the id decides which row index is passed to
        // the view model.
        mCallback261 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 6);
        mCallback258 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 3);
        mCallback262 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 7);
        mCallback256 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 1);
        mCallback260 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 5);
        mCallback265 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 10);
        mCallback259 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 4);
        mCallback263 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 8);
        mCallback264 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 9);
        // Runs last so that all ten listeners already exist. The first executeBindings sees flag 4
        // set and attaches them to the rows.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding. It sets only flag 4 (0x10), but every mask in
     * executeBindings (0x1f, 0x1d, 0x1a and 0x10) contains that bit, so texts, colours,
     * backgrounds and click listeners are all refreshed on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Any other bits already pending are dropped, which is
                // harmless because flag 4 alone triggers every branch.
                mDirtyFlags = 0x10L;
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings instead of running it now, so several changes made in a row
        // are folded into one binding pass.
        requestRebind();
    }

    /**
     * Returns true while either dirty word has any bit set, which is the case between a setter or
     * LiveData change and the next executeBindings. Both words are read under the same lock their
     * writers use.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Generic entry point used when the caller holds only a variable id. Only id 27 is accepted
     * here; it is the same id setVm reports through notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For id 27 the value is cast to PaiPanVM. Passing a value of any other non-null type
        // throws ClassCastException, while null is accepted and clears the view model.
        if (27 == variableId) {
            setVm((com.talvirio.overseas.PaiPanVM) variable);
        }
        else {
            // Any other id is left untouched, and false tells the caller this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets flag 3 (0x8). That flag is in both 0x1d and 0x1a, so the next
     * pass re-reads all three LiveData fields, refreshes texts and colours, and moves the LiveData
     * registrations to the new view model. It is not in 0x10, so the click listeners are not set
     * again.
     */
    @Override
    public void setVm(@Nullable com.talvirio.overseas.PaiPanVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The flag is set under the lock so that executeBindings, which reads and clears the
            // flags under the same lock, cannot lose this update.
            mDirtyFlags |= 0x8L;
        }
        // Tells any observer of this binding's variable 27 that the view model changed.
        notifyPropertyChanged(27);
        // Queues a binding pass; with a null view model that pass clears every text and
        // unregisters all three LiveData observers.
        super.requestRebind();
    }

    /**
     * Called when a registered LiveData emits. localFieldId is the slot given to
     * updateLiveDataRegistration: 0 for daYunSelectIndex, 1 for liuNianSelectIndex, 2 for
     * paipanLiveData. A true return means the binding should rebind; an unknown slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast depends on slot 0 always being registered with daYunSelectIndex in
                // executeBindings; registering another type in that slot would break this cast.
                return onChangeVmDaYunSelectIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmLiuNianSelectIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmPaipanLiveData((androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean>) object, fieldId);
        }
        return false;
    }
    /**
     * A change on slot 0 marks flag 0 (0x1), which is in mask 0x1d only. So picking another da yun
     * entry refreshes the row texts, while colours and backgrounds stay as they are.
     */
    private boolean onChangeVmDaYunSelectIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmDaYunSelectIndex, int fieldId) {
        // Only fieldId 0 is acted on. For a LiveData change that is the only id reported, and any
        // other id is refused so that no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change on slot 1 marks flag 1 (0x2), which is in mask 0x1a only. Selecting another row
     * therefore recomputes colours and backgrounds but does not rewrite any text.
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
     * A change on slot 2 marks flag 2 (0x4), which is in mask 0x1d. New paipan data refreshes all
     * thirty texts through the same path as a da yun selection change.
     */
    private boolean onChangeVmPaipanLiveData(androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> VmPaipanLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the pending flags, then rebinds in three independent groups: texts when 0x1d matches,
     * colours and backgrounds when 0x1a matches, click listeners when 0x10 matches. Each group is
     * computed from scratch from the current view model, so a missing link anywhere in the chain
     * gives null texts rather than an exception.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them in one locked step. A LiveData change that arrives while
        // the views are being updated sets fresh bits and is handled by the next pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Read once into a local so that every value in this pass comes from the same view model,
        // even if setVm runs on another thread meanwhile.
        com.talvirio.overseas.PaiPanVM vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmDaYunSelectIndex = null;
        androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLiuNianSelectIndex = null;
        java.lang.Integer vmDaYunSelectIndexGetValue = null;
        java.lang.Integer vmLiuNianSelectIndexGetValue = null;
        com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataGetValue = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO data = null;
        java.util.List<com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO> daYunList = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO daYun = null;
        java.util.List<com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1> subList = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 subDto0 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 subDto1 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 subDto2 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 subDto3 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 subDto4 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 subDto5 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 subDto6 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 subDto7 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 subDto8 = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.DaYunListDTO.SubListDTO1 subDto9 = null;
        // Holds the da yun index after safeUnbox, so it is never null and defaults to 0.
        int daYunSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmDaYunSelectIndexGetValue = 0;
        // The row index to highlight, again 0 when the LiveData or its value is null.
        int liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue = 0;
        // One flag per row, true only for the row whose index equals the selected row index, so at
        // most one of the ten is true in a pass.
        boolean liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue0 = false;
        boolean liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue1 = false;
        boolean liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue2 = false;
        boolean liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue3 = false;
        boolean liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue4 = false;
        boolean liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue5 = false;
        boolean liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue6 = false;
        boolean liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue7 = false;
        boolean liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue8 = false;
        boolean liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue9 = false;
        // Texts for rows 0 to 9. They stay null when any link from the view model down to the sub
        // list entry is missing, and null is what is then passed to setText.
        java.lang.String year0 = null;
        java.lang.String year1 = null;
        java.lang.String year2 = null;
        java.lang.String year3 = null;
        java.lang.String year4 = null;
        java.lang.String year5 = null;
        java.lang.String year6 = null;
        java.lang.String year7 = null;
        java.lang.String year8 = null;
        java.lang.String year9 = null;
        java.lang.String ganZhi0 = null;
        java.lang.String ganZhi1 = null;
        java.lang.String ganZhi2 = null;
        java.lang.String ganZhi3 = null;
        java.lang.String ganZhi4 = null;
        java.lang.String ganZhi5 = null;
        java.lang.String ganZhi6 = null;
        java.lang.String ganZhi7 = null;
        java.lang.String ganZhi8 = null;
        java.lang.String ganZhi9 = null;
        java.lang.String shiShen0 = null;
        java.lang.String shiShen1 = null;
        java.lang.String shiShen2 = null;
        java.lang.String shiShen3 = null;
        java.lang.String shiShen4 = null;
        java.lang.String shiShen5 = null;
        java.lang.String shiShen6 = null;
        java.lang.String shiShen7 = null;
        java.lang.String shiShen8 = null;
        java.lang.String shiShen9 = null;
        // Colour strings per row and per column. A non-null colour is chosen only inside the 0x1a
        // branch, and that branch is the only one that applies them.
        java.lang.String yearColor0 = null;
        java.lang.String yearColor1 = null;
        java.lang.String yearColor2 = null;
        java.lang.String yearColor3 = null;
        java.lang.String yearColor4 = null;
        java.lang.String yearColor5 = null;
        java.lang.String yearColor6 = null;
        java.lang.String yearColor7 = null;
        java.lang.String yearColor8 = null;
        java.lang.String yearColor9 = null;
        java.lang.String ganZhiColor0 = null;
        java.lang.String ganZhiColor1 = null;
        java.lang.String ganZhiColor2 = null;
        java.lang.String ganZhiColor3 = null;
        java.lang.String ganZhiColor4 = null;
        java.lang.String ganZhiColor5 = null;
        java.lang.String ganZhiColor6 = null;
        java.lang.String ganZhiColor7 = null;
        java.lang.String ganZhiColor8 = null;
        java.lang.String ganZhiColor9 = null;
        java.lang.String shiShenColor0 = null;
        java.lang.String shiShenColor1 = null;
        java.lang.String shiShenColor2 = null;
        java.lang.String shiShenColor3 = null;
        java.lang.String shiShenColor4 = null;
        java.lang.String shiShenColor5 = null;
        java.lang.String shiShenColor6 = null;
        java.lang.String shiShenColor7 = null;
        java.lang.String shiShenColor8 = null;
        java.lang.String shiShenColor9 = null;
        // Resource ids for the row backgrounds. They stay 0 unless the 0x1a branch sets them, and
        // they are applied only in that same branch.
        int background0 = 0;
        int background1 = 0;
        int background2 = 0;
        int background3 = 0;
        int background4 = 0;
        int background5 = 0;
        int background6 = 0;
        int background7 = 0;
        int background8 = 0;
        int background9 = 0;

        // 0x1f is the union of all five flags, so this outer check passes whenever any input
        // changed. The nested checks then pick which of the two computations to run.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1d is flags 0, 2, 3 and 4 (0x1 + 0x4 + 0x8 + 0x10): a da yun index change, new
            // paipan data, a new view model, or invalidateAll. A liuNianSelectIndex change alone
            // (0x2) skips this block.
            if ((dirtyFlags & 0x1dL) != 0) {

                    // With a null view model both LiveData locals stay null, so both registrations
                    // below are cleared and every text ends up null.
                    if (vm != null) {
                        // read vm.daYunSelectIndex
                        vmDaYunSelectIndex = vm.daYunSelectIndex;
                        // read vm.paipanLiveData
                        vmPaipanLiveData = vm.paipanLiveData;
                    }
                    // Registering before reading the values means a later emission from these
                    // LiveData will call onFieldChange with slot 0 or 2. Passing null removes
                    // whatever was registered in that slot before.
                    updateLiveDataRegistration(0, vmDaYunSelectIndex);
                    updateLiveDataRegistration(2, vmPaipanLiveData);


                    if (vmDaYunSelectIndex != null) {
                        // read vm.daYunSelectIndex.getValue()
                        vmDaYunSelectIndexGetValue = vmDaYunSelectIndex.getValue();
                    }
                    if (vmPaipanLiveData != null) {
                        // read vm.paipanLiveData.getValue()
                        vmPaipanLiveDataGetValue = vmPaipanLiveData.getValue();
                    }
                    // read ViewDataBinding.safeUnbox(vm.daYunSelectIndex.getValue())
                    daYunSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmDaYunSelectIndexGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmDaYunSelectIndexGetValue);
                    // Each step of the chain is read only when the step before it is non-null, so
                    // a missing paipan value, data object or da yun list leaves every later local
                    // null.
                    if (vmPaipanLiveDataGetValue != null) {
                        // read vm.paipanLiveData.getValue().getData()
                        data = vmPaipanLiveDataGetValue.getData();
                    }
                    // A null daYunList leaves daYun null, and with it all ten rows.
                    if (data != null) {
                        // read vm.paipanLiveData.getValue().getData().getDaYunList()
                        daYunList = data.getDaYunList();
                    }
                    // safeUnbox has turned a null index into 0, so an unset daYunSelectIndex reads
                    // the first entry. An index outside daYunList gives a null entry.
                    if (daYunList != null) {
                        // read the selected entry of the da yun list
                        daYun = getFromList(daYunList, daYunSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmDaYunSelectIndexGetValue);
                    }
                    // A null sub list leaves all ten rows null and their texts cleared.
                    if (daYun != null) {
                        // read its sub list of ten years
                        subList = daYun.getSubList();
                    }
                    // Indexes 0 to 9 are read with getFromList, so a subList of fewer than ten
                    // entries leaves the missing rows null. Entries past index 9 are never shown.
                    if (subList != null) {
                        subDto0 = getFromList(subList, 0);
                        subDto1 = getFromList(subList, 1);
                        subDto2 = getFromList(subList, 2);
                        subDto3 = getFromList(subList, 3);
                        subDto4 = getFromList(subList, 4);
                        subDto5 = getFromList(subList, 5);
                        subDto6 = getFromList(subList, 6);
                        subDto7 = getFromList(subList, 7);
                        subDto8 = getFromList(subList, 8);
                        subDto9 = getFromList(subList, 9);
                    }
                    // Each row copies its three strings only when its entry exists. For a sub list
                    // of 7 entries, rows 0 to 6 are filled and rows 7 to 9 get null texts.
                    if (subDto0 != null) {
                        year0 = subDto0.getYear();
                        ganZhi0 = subDto0.getGanZhi();
                        shiShen0 = subDto0.getShiShen();
                    }
                    if (subDto1 != null) {
                        year1 = subDto1.getYear();
                        ganZhi1 = subDto1.getGanZhi();
                        shiShen1 = subDto1.getShiShen();
                    }
                    if (subDto2 != null) {
                        year2 = subDto2.getYear();
                        ganZhi2 = subDto2.getGanZhi();
                        shiShen2 = subDto2.getShiShen();
                    }
                    if (subDto3 != null) {
                        year3 = subDto3.getYear();
                        ganZhi3 = subDto3.getGanZhi();
                        shiShen3 = subDto3.getShiShen();
                    }
                    if (subDto4 != null) {
                        year4 = subDto4.getYear();
                        ganZhi4 = subDto4.getGanZhi();
                        shiShen4 = subDto4.getShiShen();
                    }
                    if (subDto5 != null) {
                        year5 = subDto5.getYear();
                        ganZhi5 = subDto5.getGanZhi();
                        shiShen5 = subDto5.getShiShen();
                    }
                    if (subDto6 != null) {
                        year6 = subDto6.getYear();
                        ganZhi6 = subDto6.getGanZhi();
                        shiShen6 = subDto6.getShiShen();
                    }
                    if (subDto7 != null) {
                        year7 = subDto7.getYear();
                        ganZhi7 = subDto7.getGanZhi();
                        shiShen7 = subDto7.getShiShen();
                    }
                    if (subDto8 != null) {
                        year8 = subDto8.getYear();
                        ganZhi8 = subDto8.getGanZhi();
                        shiShen8 = subDto8.getShiShen();
                    }
                    if (subDto9 != null) {
                        year9 = subDto9.getYear();
                        ganZhi9 = subDto9.getGanZhi();
                        shiShen9 = subDto9.getShiShen();
                    }
            }
            // 0x1a is flags 1, 3 and 4 (0x2 + 0x8 + 0x10): a liuNianSelectIndex change, a new view
            // model, or invalidateAll. Colours depend only on the selected row index, so new
            // paipan data alone does not repeat this work.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (vm != null) {
                        // read vm.liuNianSelectIndex
                        vmLiuNianSelectIndex = vm.liuNianSelectIndex;
                    }
                    // Slot 1 is registered or cleared independently of the other two, because this
                    // block can run when the text block does not.
                    updateLiveDataRegistration(1, vmLiuNianSelectIndex);


                    if (vmLiuNianSelectIndex != null) {
                        // read vm.liuNianSelectIndex.getValue()
                        vmLiuNianSelectIndexGetValue = vmLiuNianSelectIndex.getValue();
                    }
                    // read ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue())
                    liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLiuNianSelectIndexGetValue);
                    // read ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue()) == 4
                    liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue4 = (liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue == 4);
                    // read ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue()) == 7
                    liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue7 = (liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue == 7);
                    // read ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue()) == 6
                    liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue6 = (liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue == 6);
                    // read ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue()) == 9
                    liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue9 = (liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue == 9);
                    // read ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue()) == 1
                    liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue1 = (liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue == 1);
                    // read ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue()) == 8
                    liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue8 = (liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue == 8);
                    // read ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue()) == 0
                    liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue0 = (liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue == 0);
                    // read ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue()) == 3
                    liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue3 = (liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue == 3);
                    // read ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue()) == 2
                    liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue2 = (liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue == 2);
                    // read ViewDataBinding.safeUnbox(vm.liuNianSelectIndex.getValue()) == 5
                    liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue5 = (liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue == 5);
                // Each of the ten blocks ORs one of two groups of high bits into the local
                // dirtyFlags, depending on whether that row is the selected one. The later group
                // checks test only 0x1d, 0x1a and 0x10.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue4) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800000000000000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue7) {
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x4000000000000L;
                            dirtyFlags |= 0x400000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x2000000000000L;
                            dirtyFlags |= 0x200000000000000L;
                            dirtyFlags |= 0x8000000000000000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue6) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x800000000000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue9) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000000000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue1) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x20000000000000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue8) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue0) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200000000000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue3) {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x10000000000L;
                            dirtyFlags |= 0x4000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x8000000000L;
                            dirtyFlags |= 0x2000000000000000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue2) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlags |= 0x100000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x2000000000L;
                            dirtyFlags |= 0x80000000000000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue5) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                // the selected year is drawn in white on the orange background
                yearColor0 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue0) ? ("#ffffff") : ("#999999"));
                // Every row uses the same rule: when selected, all three TextViews share one
                // colour string; otherwise year, ganZhi and shiShen each take their own colour
                // string.
                ganZhiColor0 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue0) ? ("#ffffff") : ("#333333"));
                shiShenColor0 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue0) ? ("#ffffff") : ("#EAB569"));
                // The background is a drawable resource when selected and a colour resource
                // otherwise; both are plain int resource ids handed to setBackground. Worked
                // example: liuNianSelectIndex holding 3 makes only the row-3 flag true, so
                // background3 is the drawable and the other nine rows get the colour. A value of
                // 12, or -1, matches no row, so none is highlighted. A null value becomes 0, so
                // row 0 is highlighted.
                background0 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue0) ? (R.drawable.bg_orange_select_r4dp_shape) : (R.color.white));
                // Row 1 follows the same rule as row 0, keyed on the row-1 flag; rows 2 to 9 below
                // repeat it with their own flags.
                yearColor1 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue1) ? ("#ffffff") : ("#999999"));
                ganZhiColor1 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue1) ? ("#ffffff") : ("#333333"));
                shiShenColor1 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue1) ? ("#ffffff") : ("#EAB569"));
                background1 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue1) ? (R.drawable.bg_orange_select_r4dp_shape) : (R.color.white));
                yearColor2 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue2) ? ("#ffffff") : ("#999999"));
                ganZhiColor2 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue2) ? ("#ffffff") : ("#333333"));
                shiShenColor2 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue2) ? ("#ffffff") : ("#EAB569"));
                background2 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue2) ? (R.drawable.bg_orange_select_r4dp_shape) : (R.color.white));
                yearColor3 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue3) ? ("#ffffff") : ("#999999"));
                ganZhiColor3 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue3) ? ("#ffffff") : ("#333333"));
                shiShenColor3 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue3) ? ("#ffffff") : ("#EAB569"));
                background3 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue3) ? (R.drawable.bg_orange_select_r4dp_shape) : (R.color.white));
                yearColor4 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue4) ? ("#ffffff") : ("#999999"));
                ganZhiColor4 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue4) ? ("#ffffff") : ("#333333"));
                shiShenColor4 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue4) ? ("#ffffff") : ("#EAB569"));
                background4 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue4) ? (R.drawable.bg_orange_select_r4dp_shape) : (R.color.white));
                yearColor5 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue5) ? ("#ffffff") : ("#999999"));
                ganZhiColor5 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue5) ? ("#ffffff") : ("#333333"));
                shiShenColor5 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue5) ? ("#ffffff") : ("#EAB569"));
                background5 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue5) ? (R.drawable.bg_orange_select_r4dp_shape) : (R.color.white));
                yearColor6 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue6) ? ("#ffffff") : ("#999999"));
                ganZhiColor6 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue6) ? ("#ffffff") : ("#333333"));
                shiShenColor6 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue6) ? ("#ffffff") : ("#EAB569"));
                background6 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue6) ? (R.drawable.bg_orange_select_r4dp_shape) : (R.color.white));
                yearColor7 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue7) ? ("#ffffff") : ("#999999"));
                ganZhiColor7 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue7) ? ("#ffffff") : ("#333333"));
                shiShenColor7 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue7) ? ("#ffffff") : ("#EAB569"));
                background7 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue7) ? (R.drawable.bg_orange_select_r4dp_shape) : (R.color.white));
                yearColor8 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue8) ? ("#ffffff") : ("#999999"));
                ganZhiColor8 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue8) ? ("#ffffff") : ("#333333"));
                shiShenColor8 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue8) ? ("#ffffff") : ("#EAB569"));
                background8 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue8) ? (R.drawable.bg_orange_select_r4dp_shape) : (R.color.white));
                yearColor9 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue9) ? ("#ffffff") : ("#999999"));
                ganZhiColor9 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue9) ? ("#ffffff") : ("#333333"));
                shiShenColor9 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue9) ? ("#ffffff") : ("#EAB569"));
                background9 = ((liuNianSelectIndexGetValueJavaLangIntegerGetValueViewDataBindingSafeUnboxVmLiuNianSelectIndexGetValue9) ? (R.drawable.bg_orange_select_r4dp_shape) : (R.color.white));
            }
        }

        // Runs when the text inputs changed. All thirty TextViews are set on every such pass,
        // including rows whose strings are null, so stale text from a previous da yun entry cannot
        // remain.
        if ((dirtyFlags & 0x1dL) != 0) {

            // The calls are ordered by view index as text, not by row. Each view still gets its
            // row's value: view 10 is row 2's year because 10 = 1 + 4*2 + 1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, year2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, ganZhi2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, shiShen2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, year3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, ganZhi3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, shiShen3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, year4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, ganZhi4);
            // Row 0's year goes to view 2 (its LinearLayout is view 1); its ganZhi and shiShen go
            // to views 3 and 4 further down the list.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, year0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, shiShen4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, year5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, ganZhi5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, shiShen5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, year6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, ganZhi6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, shiShen6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ganZhi0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, year7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, ganZhi7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, shiShen7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView34, year8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView35, ganZhi8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView36, shiShen8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView38, year9);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView39, ganZhi9);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, shiShen0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView40, shiShen9);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, year1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, ganZhi1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, shiShen1);
        }
        // Applies the per-row colours and backgrounds. This block and the text block above can run
        // in the same pass, or either one alone, depending on which flags were set.
        if ((dirtyFlags & 0x1aL) != 0) {

            // The colour strings are passed to the ViewAdapter helper rather than to TextView
            // directly; each one reaches exactly one TextView, matching the text mapping above.
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView10, yearColor2);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView11, ganZhiColor2);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView12, shiShenColor2);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView14, yearColor3);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView15, ganZhiColor3);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView16, shiShenColor3);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView18, yearColor4);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView19, ganZhiColor4);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView2, yearColor0);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView20, shiShenColor4);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView22, yearColor5);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView23, ganZhiColor5);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView24, shiShenColor5);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView26, yearColor6);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView27, ganZhiColor6);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView28, shiShenColor6);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView3, ganZhiColor0);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView30, yearColor7);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView31, ganZhiColor7);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView32, shiShenColor7);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView34, yearColor8);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView35, ganZhiColor8);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView36, shiShenColor8);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView38, yearColor9);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView39, ganZhiColor9);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView4, shiShenColor0);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView40, shiShenColor9);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView6, yearColor1);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView7, ganZhiColor1);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView8, shiShenColor1);
            // Backgrounds go on the row LinearLayouts, so the highlight covers the whole row with
            // its three texts. Row n uses background n on view 1 + 4n; for example background3
            // goes to view 13.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView1, background0);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView13, background3);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView17, background4);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView21, background5);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView25, background6);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView29, background7);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView33, background8);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView37, background9);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView5, background1);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setBackground(this.mboundView9, background2);
        }
        // Only invalidateAll sets flag 4, and the constructor calls it once, so the listeners are
        // attached on the first pass. They hold no view-model reference, so setVm needs no new
        // listeners.
        if ((dirtyFlags & 0x10L) != 0) {

            // Each row gets the listener whose id is its row index plus one; for example row 3
            // (view 13) gets the id-4 listener, which leads to liuNianOnClick(3).
            this.mboundView1.setOnClickListener(mCallback256);
            this.mboundView13.setOnClickListener(mCallback259);
            this.mboundView17.setOnClickListener(mCallback260);
            this.mboundView21.setOnClickListener(mCallback261);
            this.mboundView25.setOnClickListener(mCallback262);
            this.mboundView29.setOnClickListener(mCallback263);
            this.mboundView33.setOnClickListener(mCallback264);
            this.mboundView37.setOnClickListener(mCallback265);
            this.mboundView5.setOnClickListener(mCallback257);
            this.mboundView9.setOnClickListener(mCallback258);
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



        // The view model is checked for null once. A click arriving while no view model is set is
        // ignored in every case.
        vmJavaLangObjectNull = (vm) != (null);
        // callback ids 1..10 select the years 0..9
        switch(sourceId) {
            // The row index is passed to liuNianOnClick as a literal, not read from the view. Any
            // change in how the selection is handled must happen in the view model, which
            // presumably updates liuNianSelectIndex and so triggers the 0x1a rebind.
            case 1: {
                if (vmJavaLangObjectNull) {
                    vm.liuNianOnClick(0);
                }
                break;
            }
            case 2: {
                if (vmJavaLangObjectNull) {
                    vm.liuNianOnClick(1);
                }
                break;
            }
            case 3: {
                if (vmJavaLangObjectNull) {
                    vm.liuNianOnClick(2);
                }
                break;
            }
            case 4: {
                if (vmJavaLangObjectNull) {
                    vm.liuNianOnClick(3);
                }
                break;
            }
            case 5: {
                if (vmJavaLangObjectNull) {
                    vm.liuNianOnClick(4);
                }
                break;
            }
            case 6: {
                if (vmJavaLangObjectNull) {
                    vm.liuNianOnClick(5);
                }
                break;
            }
            case 7: {
                if (vmJavaLangObjectNull) {
                    vm.liuNianOnClick(6);
                }
                break;
            }
            case 8: {
                if (vmJavaLangObjectNull) {
                    vm.liuNianOnClick(7);
                }
                break;
            }
            case 9: {
                if (vmJavaLangObjectNull) {
                    vm.liuNianOnClick(8);
                }
                break;
            }
            case 10: {
                if (vmJavaLangObjectNull) {
                    vm.liuNianOnClick(9);
                }
                break;
            }
            // Only ids 1 to 10 are ever assigned in the constructor. Any other id falls through
            // here and does nothing.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second dirty word. Like the first, it starts with every bit set; invalidateAll and
     * executeBindings reset it to zero, and hasPendingBindings checks it together with
     * mDirtyFlags.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.daYunSelectIndex
        flag 1 (0x2L): vm.liuNianSelectIndex
        flag 2 (0x4L): vm.paipanLiveData
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
