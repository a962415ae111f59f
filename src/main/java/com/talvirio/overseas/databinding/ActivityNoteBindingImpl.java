/*
 * Keeps the views of one layout in step with a PaiPanVM view model and its thirteen
 * MutableLiveData fields. Each LiveData has a local id from 0 to 12 and a matching dirty bit from
 * 0x1 to 0x1000. The view model variable uses bit 0x2000, and a full refresh uses bit 0x4000.
 * setViewModel, onFieldChange and invalidateAll set bits and lead to a rebind. executeBindings
 * later takes and clears the bits, re-reads only the affected values, re-registers observers and
 * writes text, colors, stroke colors, visibility and an icon into the views. The remark EditText
 * is two-way: a listener writes typed text back into viewModel.mRemark, and that change comes back
 * through the same bit path.
 */
package com.talvirio.overseas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.talvirio.overseas.R;

/**
 * Extends ActivityNoteBinding, which holds the public view fields passed to super and the
 * mViewModel field this class reads and sets; those members are inherited, not declared here.
 */
public class ActivityNoteBindingImpl extends ActivityNoteBinding {

    /**
     * Always null, so mapBindings has no included layouts to resolve in this view tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to fixed slots 43 to 53 of the
        // bindings array, so mapBindings can place them by id. The private constructor then passes
        // those slots to the superclass fields, e.g. back_iv lands in slot 43 and is the first
        // view argument to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_iv, 43);
        sViewsWithIds.put(R.id.input_btn, 44);
        sViewsWithIds.put(R.id.edit_input_btn, 45);
        sViewsWithIds.put(R.id.n_item_xiyong, 46);
        sViewsWithIds.put(R.id.nYongshenTv, 47);
        sViewsWithIds.put(R.id.nXishenTv, 48);
        sViewsWithIds.put(R.id.nJishenTv, 49);
        sViewsWithIds.put(R.id.nChoushenTv, 50);
        sViewsWithIds.put(R.id.nXianshenTv, 51);
        sViewsWithIds.put(R.id.imgSizeCountTv, 52);
        sViewsWithIds.put(R.id.save_w_btn, 53);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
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
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * mboundView2 and mboundView3 are shown in turn: executeBindings makes exactly one of them
     * VISIBLE and the other GONE, based on whether intentUserString's value is null.
     */
    @NonNull
    private final com.lihang.ShadowLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.LinearLayout mboundView29;
    @NonNull
    private final com.lihang.ShadowLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.LinearLayout mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.LinearLayout mboundView35;
    @NonNull
    private final android.widget.TextView mboundView36;
    @NonNull
    private final android.widget.LinearLayout mboundView38;
    @NonNull
    private final android.widget.TextView mboundView39;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * mboundView40 is the only view with a two-way binding: executeBindings writes mRemark into
     * it, and mboundView40androidTextAttrChanged writes its text back.
     */
    @NonNull
    private final android.widget.EditText mboundView40;
    /**
     * Receives the remark length counter text built from mRemark, in the form length + "/200字".
     */
    @NonNull
    private final android.widget.TextView mboundView41;
    /**
     * Receives the sex icon resource chosen from the bean that Constants.convertToEightWordBean
     * returns.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView40androidTextAttrChanged = new InverseBindingListener() {
        // Fires on every text change of mboundView40, once executeBindings has attached it with
        // setTextWatcher during a 0x4000 pass. mViewModel is read once into a local, so the null
        // check and the use see the same object. If the view model or its mRemark is null, the
        // typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of remark
            //         is viewModel.mRemark.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView40);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mRemark
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMRemark = null;
            // viewModel
            com.talvirio.overseas.PaiPanVM viewModel = mViewModel;
            // viewModel.mRemark != null
            boolean viewModelMRemarkJavaLangObjectNull1 = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMRemark = viewModel.mRemark;

                viewModelMRemarkJavaLangObjectNull1 = (viewModelMRemark) != (null);
                if (viewModelMRemarkJavaLangObjectNull1) {




                    // The setValue call fires this binding's own observer, which sets bit 0x800
                    // and schedules a pass that writes the same text back into mboundView40.
                    // TextViewBindingAdapter.setText returns early when the content is unchanged,
                    // so this round trip does not loop or move the cursor.
                    viewModelMRemark.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * The low 13 bits follow local LiveData ids 0 to 12, 0x2000 marks a new view model and 0x4000
     * marks a full refresh. Access is guarded by synchronized(this). The start value -1L sets
     * every bit, but the constructor's invalidateAll replaces it with 0x4000 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree and fills an array of 54 slots, one per tagged or
     * id-mapped view, which the private constructor then unpacks.
     */
    public ActivityNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private ActivityNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 tells the base class how many observable fields to track, matching localFieldId 0
        // to 12 in onFieldChange. The other arguments are views in slot order that become the
        // superclass's public fields. Each cast throws ClassCastException if the layout puts a
        // different view type in that slot.
        super(bindingComponent, root, 13
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[45]
            , (com.lihang.ShadowLayout) bindings[37]
            , (com.lihang.ShadowLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.TextView) bindings[52]
            , (com.lihang.ShadowLayout) bindings[44]
            , (com.lihang.ShadowLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[50]
            , (com.lihang.ShadowLayout) bindings[19]
            , (com.lihang.ShadowLayout) bindings[16]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[47]
            , (com.lihang.ShadowLayout) bindings[53]
            , (com.lihang.ShadowLayout) bindings[34]
            , (com.lihang.ShadowLayout) bindings[25]
            , (com.lihang.ShadowLayout) bindings[28]
            );
        // setTag(null) clears the binding tag that mapBindings used to find each captured view, on
        // the public fields here and on every private view below.
        this.gejuBtn.setTag(null);
        this.hunyinBtn.setTag(null);
        this.imgAddRv.setTag(null);
        this.jinjiBtn.setTag(null);
        this.ll.setTag(null);
        // Each private view comes from the slot whose number its name carries, e.g. mboundView40
        // from slot 40. Its cast must match the layout's view type in that slot.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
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
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (com.lihang.ShadowLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (com.lihang.ShadowLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (android.widget.LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView35 = (android.widget.LinearLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView38 = (android.widget.LinearLayout) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.EditText) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.nItemArea.setTag(null);
        this.nItemGroup.setTag(null);
        this.wangshuaiBtn.setTag(null);
        this.xueliBtn.setTag(null);
        this.zhiyeBtn.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from the
        // view, e.g. with DataBindingUtil.getBinding.
        setRootTag(root);
        // Schedules the first full pass. The layout manager and the remark text watcher are set
        // only under bit 0x4000. Without this call they would stay unset, even after a view model
        // is supplied.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, the dirty bits with 0x4000. Every block mask in executeBindings
     * includes 0x4000, so the next pass recomputes and rewrites every binding.
     */
    @Override
    public void invalidateAll() {
        // Takes the same lock as executeBindings' snapshot, so the bit is never lost between its
        // read and its reset.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including the time between setViewModel or an
     * observer callback and the pass that consumes the bits.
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
     * Accepts only variable id 26, which must be a PaiPanVM or null; any other object throws
     * ClassCastException. Returning false for other ids tells the caller that this layout has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setViewModel((com.talvirio.overseas.PaiPanVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model before marking bit 0x2000. Every block mask includes 0x2000, so
     * the next pass re-reads every LiveData from the new object and moves all 13 observers onto
     * its fields. Passing null clears them all.
     */
    @Override
    public void setViewModel(@Nullable com.talvirio.overseas.PaiPanVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Or-ing keeps bits that other changes have already set but no pass has consumed yet.
            mDirtyFlags |= 0x2000L;
        }
        // Notifies listeners registered on this binding's own observable properties that property
        // 26 changed. requestRebind then schedules executeBindings.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * The base class calls this when a LiveData registered under localFieldId emits. Each id
     * dispatches to one handler that owns one dirty bit, e.g. id 10 (popType) sets 0x400. Ids
     * outside 0 to 12 return false, so no rebind follows. The unchecked casts rely on
     * executeBindings registering each LiveData under these same ids.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGejuStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHunyinStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPaiPanColorStr((androidx.lifecycle.MutableLiveData<java.util.HashMap<java.lang.String, java.lang.String>>) object, fieldId);
            case 3 :
                return onChangeViewModelIntentUserString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelWangshuaiStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelXueliStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelZhiyeStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelRegion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelPaipanLiveData((androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean>) object, fieldId);
            case 9 :
                return onChangeViewModelJinjiStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelPopType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelMRemark((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelGroupStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0. On that id the handler ORs in its bit and returns
     * true, so the base class schedules a rebind. The same pattern repeats for each handler below,
     * with bits doubling from 0x1 (gejuStr) to 0x1000 (groupStr).
     */
    private boolean onChangeViewModelGejuStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGejuStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHunyinStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHunyinStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaiPanColorStr(androidx.lifecycle.MutableLiveData<java.util.HashMap<java.lang.String, java.lang.String>> ViewModelPaiPanColorStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIntentUserString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIntentUserString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWangshuaiStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWangshuaiStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelXueliStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelXueliStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZhiyeStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelZhiyeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRegion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 feeds two blocks: the 0x6104 color block and the nested 0x6100 text block. A new
     * paipanLiveData value therefore refreshes the stem and branch texts, their colors and both
     * calendar lines.
     */
    private boolean onChangeViewModelPaipanLiveData(androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> ViewModelPaipanLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelJinjiStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelJinjiStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 alone drives the eight stroke colors, since one popType value decides all of them.
     */
    private boolean onChangeViewModelPopType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPopType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * This bit is also set when mboundView40's inverse listener calls mRemark.setValue, so typing
     * refreshes the length counter.
     */
    private boolean onChangeViewModelMRemark(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGroupStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases under the same masks. First it computes every needed value into locals,
     * then it writes them to views. Each block mask combines 0x4000 and 0x2000 with that block's
     * LiveData bit or bits. For example, when only hunyinStr changed, the snapshot is 0x2, so only
     * the 0x6002 compute and apply blocks run and only mboundView24 is touched.
     */
    @Override
    protected void executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock. A change that arrives
        // during this pass sets fresh bits and schedules another pass, instead of being wiped out
        // when the pass ends.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once and may be null. In that case every LiveData reference stays
        // null, each updateLiveDataRegistration call drops its observer, and views get values
        // built from nulls. For example, the counter shows "0/200字", mboundView2 is VISIBLE and
        // all eight strokes use bg_f6.
        com.talvirio.overseas.PaiPanVM viewModel = mViewModel;
        java.lang.String gejuValue = null;
        int gejuTextColor = 0;
        java.lang.String hunyinValue = null;
        int hunyinTextColor = 0;
        java.lang.String tianGan0 = null;
        java.lang.String tianGan1 = null;
        java.lang.String tianGan2 = null;
        java.lang.String tianGan3 = null;
        java.lang.String diZhi0 = null;
        java.lang.String diZhi1 = null;
        java.lang.String diZhi2 = null;
        java.lang.String diZhi3 = null;
        java.lang.String tianGan0Color = null;
        java.lang.String tianGan1Color = null;
        java.lang.String tianGan2Color = null;
        java.lang.String tianGan3Color = null;
        java.lang.String diZhi0Color = null;
        java.lang.String diZhi1Color = null;
        java.lang.String diZhi2Color = null;
        java.lang.String diZhi3Color = null;
        java.lang.String gongLiText = null;
        java.lang.String nongLiText = null;
        int mboundView2Visibility = 0;
        int mboundView3Visibility = 0;
        java.lang.String intentUserStringGetName = null;
        int sexIconRes = 0;
        java.lang.String wangshuaiValue = null;
        int wangshuaiTextColor = 0;
        java.lang.String xueliValue = null;
        int xueliTextColor = 0;
        java.lang.String zhiyeValue = null;
        int zhiyeTextColor = 0;
        java.lang.String regionValue = null;
        int regionTextColor = 0;
        java.lang.String jinjiValue = null;
        int jinjiTextColor = 0;
        int nItemGroupStrokeColor = 0;
        int nItemAreaStrokeColor = 0;
        int hunyinBtnStrokeColor = 0;
        int xueliBtnStrokeColor = 0;
        int zhiyeBtnStrokeColor = 0;
        int jinjiBtnStrokeColor = 0;
        int wangshuaiBtnStrokeColor = 0;
        int gejuBtnStrokeColor = 0;
        java.lang.String remarkValue = null;
        java.lang.String remarkCount = null;
        java.lang.String groupValue = null;


        // 0x7fff covers bits 0 to 14, every bit that the handlers, setViewModel and invalidateAll
        // can set. When none is set, every apply mask below fails as well, and the pass does
        // nothing.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // The value is compared with the literal "未知", null first. A match uses color text99;
            // anything else, including null, uses text35. Both colors are resolved through
            // mboundView39, the view that shows this value.
            if ((dirtyFlags & 0x6001L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> gejuStr = null;

                    if (viewModel != null) {
                        // read viewModel.gejuStr
                        gejuStr = viewModel.gejuStr;
                    }
                    // Moves the observer for local id 0 onto the current gejuStr and drops it from
                    // any earlier one, or from all when gejuStr is null. LiveData is only observed
                    // once the binding has a lifecycle owner; without one, values are read on each
                    // pass but changes do not trigger a rebind.
                    updateLiveDataRegistration(0, gejuStr);


                    if (gejuStr != null) {
                        // read viewModel.gejuStr.getValue()
                        gejuValue = gejuStr.getValue();
                    }


                    // read viewModel.gejuStr.getValue().equals("未知")
                    boolean gejuUnknown = (gejuValue != null) && gejuValue.equals("未知");
                if((dirtyFlags & 0x6001L) != 0) {
                    if(gejuUnknown) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                    // read viewModel.gejuStr.getValue().equals("未知") ? @color/text99 : @color/text35
                    gejuTextColor = ((gejuUnknown) ? (getColorFromResource(mboundView39, R.color.text99)) : (getColorFromResource(mboundView39, R.color.text35)));
            }

            // Same rule as the gejuStr block, for hunyinStr at local id 1; the text and color go
            // to mboundView24.
            if ((dirtyFlags & 0x6002L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> hunyinStr = null;

                    if (viewModel != null) {
                        // read viewModel.hunyinStr
                        hunyinStr = viewModel.hunyinStr;
                    }
                    updateLiveDataRegistration(1, hunyinStr);


                    if (hunyinStr != null) {
                        // read viewModel.hunyinStr.getValue()
                        hunyinValue = hunyinStr.getValue();
                    }


                    // read viewModel.hunyinStr.getValue().equals("未知")
                    boolean hunyinUnknown = (hunyinValue != null) && hunyinValue.equals("未知");
                if((dirtyFlags & 0x6002L) != 0) {
                    if(hunyinUnknown) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                    // read viewModel.hunyinStr.getValue().equals("未知") ? @color/text99 : @color/text35
                    hunyinTextColor = ((hunyinUnknown) ? (getColorFromResource(mboundView24, R.color.text99)) : (getColorFromResource(mboundView24, R.color.text35)));
            }

            // Runs when the color map (0x4) or the result data (0x100) changes, because each color
            // is looked up by a stem or branch string. Both LiveData are registered here. The
            // value, getData and getPaiPanResult chain is guarded for null at each step, and any
            // null link leaves all eight strings null.
            if ((dirtyFlags & 0x6104L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.util.HashMap<java.lang.String, java.lang.String>> paiPanColorStr = null;
                    androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> paipanLiveData = null;
                    java.util.HashMap<java.lang.String, java.lang.String> paiPanColorStrGet = null;
                    com.talvirio.overseas.ben.PaiPanDataBean paipanLiveDataGetValue = null;
                    com.talvirio.overseas.ben.PaiPanDataBean.DataDTO paipanLiveDataGetValueGetData = null;
                    com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResultDTO = null;
                    java.util.List<java.lang.String> paiPanResultDTOGetTianGan = null;
                    java.util.List<java.lang.String> paiPanResultDTOGetDiZhi = null;

                    if (viewModel != null) {
                        // read viewModel.paiPanColorStr
                        paiPanColorStr = viewModel.paiPanColorStr;
                        // read viewModel.paipanLiveData
                        paipanLiveData = viewModel.paipanLiveData;
                    }
                    updateLiveDataRegistration(2, paiPanColorStr);
                    updateLiveDataRegistration(8, paipanLiveData);


                    // Reads the color map even when the result chain is empty, so the map is ready
                    // for the lookups below.
                    if (paiPanColorStr != null) {
                        // read viewModel.paiPanColorStr.getValue()
                        paiPanColorStrGet = paiPanColorStr.getValue();
                    }


                    if (paipanLiveData != null) {
                        // read viewModel.paipanLiveData.getValue()
                        paipanLiveDataGetValue = paipanLiveData.getValue();
                    }


                    if (paipanLiveDataGetValue != null) {
                        // read viewModel.paipanLiveData.getValue().getData()
                        paipanLiveDataGetValueGetData = paipanLiveDataGetValue.getData();
                    }


                    if (paipanLiveDataGetValueGetData != null) {
                        // read viewModel.paipanLiveData.getValue().getData().getPaiPanResult()
                        paiPanResultDTO = paipanLiveDataGetValueGetData.getPaiPanResult();
                    }


                    // One result object supplies both lists. A result without a TianGan list still
                    // lets the DiZhi list bind, and the other way round.
                    if (paiPanResultDTO != null) {
                        // read viewModel.paipanLiveData.getValue().getData().getPaiPanResult().getTianGan()
                        paiPanResultDTOGetTianGan = paiPanResultDTO.getTianGan();
                        // read viewModel.paipanLiveData.getValue().getData().getPaiPanResult().getDiZhi()
                        paiPanResultDTOGetDiZhi = paiPanResultDTO.getDiZhi();
                    }


                    // getFromList returns null for a null list or an index outside the list. A
                    // list with fewer than four entries therefore leaves the later strings null
                    // instead of throwing.
                    if (paiPanResultDTOGetTianGan != null) {
                        // read viewModel.paipanLiveData.getValue().getData().getPaiPanResult().getTianGan().get(0..3)
                        tianGan0 = getFromList(paiPanResultDTOGetTianGan, 0);
                        tianGan2 = getFromList(paiPanResultDTOGetTianGan, 2);
                        tianGan1 = getFromList(paiPanResultDTOGetTianGan, 1);
                        tianGan3 = getFromList(paiPanResultDTOGetTianGan, 3);
                    }


                    if (paiPanResultDTOGetDiZhi != null) {
                        // read viewModel.paipanLiveData.getValue().getData().getPaiPanResult().getDiZhi().get(0..3)
                        diZhi2 = getFromList(paiPanResultDTOGetDiZhi, 2);
                        diZhi1 = getFromList(paiPanResultDTOGetDiZhi, 1);
                        diZhi3 = getFromList(paiPanResultDTOGetDiZhi, 3);
                        diZhi0 = getFromList(paiPanResultDTOGetDiZhi, 0);
                    }


                    // The strings themselves are the map keys. If tianGan0 is "X" and the map
                    // holds "X" mapped to "#ff0000", tianGan0Color becomes "#ff0000". A string
                    // missing from the map gives a null color, and HashMap accepts a null key, so
                    // a null string looks up the null key.
                    if (paiPanColorStrGet != null) {
                        // read viewModel.paiPanColorStr.getValue().get(TianGan0)
                        tianGan0Color = paiPanColorStrGet.get(tianGan0);
                        // read viewModel.paiPanColorStr.getValue().get(TianGan2)
                        tianGan2Color = paiPanColorStrGet.get(tianGan2);
                        // read viewModel.paiPanColorStr.getValue().get(TianGan1)
                        tianGan1Color = paiPanColorStrGet.get(tianGan1);
                        // read viewModel.paiPanColorStr.getValue().get(TianGan3)
                        tianGan3Color = paiPanColorStrGet.get(tianGan3);
                        // read viewModel.paiPanColorStr.getValue().get(DiZhi2)
                        diZhi2Color = paiPanColorStrGet.get(diZhi2);
                        // read viewModel.paiPanColorStr.getValue().get(DiZhi1)
                        diZhi1Color = paiPanColorStrGet.get(diZhi1);
                        // read viewModel.paiPanColorStr.getValue().get(DiZhi3)
                        diZhi3Color = paiPanColorStrGet.get(diZhi3);
                        // read viewModel.paiPanColorStr.getValue().get(DiZhi0)
                        diZhi0Color = paiPanColorStrGet.get(diZhi0);
                    }


                    // The calendar texts depend only on the result data, so a change to just the
                    // color map (bit 0x4) skips this nested block. Each text is a fixed literal
                    // prefix plus the string from getGongLiString or getNongLiString.
                    if ((dirtyFlags & 0x6100L) != 0) {
                        java.lang.String paiPanResultDTOGetGongLiString = null;
                        java.lang.String paiPanResultDTOGetNongLiString = null;

                        if (paiPanResultDTO != null) {
                            // read viewModel.paipanLiveData.getValue().getData().getPaiPanResult().getGongLiString()
                            paiPanResultDTOGetGongLiString = paiPanResultDTO.getGongLiString();
                            // read viewModel.paipanLiveData.getValue().getData().getPaiPanResult().getNongLiString()
                            paiPanResultDTOGetNongLiString = paiPanResultDTO.getNongLiString();
                        }


                        // read ("公歷 ") + (viewModel.paipanLiveData.getValue().getData().getPaiPanResult().getGongLiString())
                        gongLiText = ("公歷 ") + (paiPanResultDTOGetGongLiString);


                        // read ("農歷 ") + (viewModel.paipanLiveData.getValue().getData().getPaiPanResult().getNongLiString())
                        nongLiText = ("農歷 ") + (paiPanResultDTOGetNongLiString);
                    }
            }

            // A null intentUserString value makes mboundView2 VISIBLE and mboundView3 GONE. A
            // non-null value does the reverse. Constants.convertToEightWordBean is called with the
            // value even when it is null. If it returns null, the name and sex stay null.
            if ((dirtyFlags & 0x6008L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> intentUserString = null;
                    java.lang.String intentUserStringValue = null;
                    java.lang.String intentUserStringGetSex = null;

                    if (viewModel != null) {
                        // read viewModel.intentUserString
                        intentUserString = viewModel.intentUserString;
                    }
                    // Registers local id 3 on intentUserString, so a new value re-runs this block
                    // through bit 0x8.
                    updateLiveDataRegistration(3, intentUserString);


                    if (intentUserString != null) {
                        // read viewModel.intentUserString.getValue()
                        intentUserStringValue = intentUserString.getValue();
                    }


                    // read viewModel.intentUserString.getValue() == null
                    boolean intentUserStringEqualsJavaLangObjectNull = (intentUserStringValue) == (null);
                    // read com.talvirio.overseas.base.Constants.convertToEightWordBean(viewModel.intentUserString.getValue())
                    com.talvirio.overseas.ben.EightWordBean intentUserStringConvertToEightWordBean = com.talvirio.overseas.base.Constants.convertToEightWordBean(intentUserStringValue);
                if((dirtyFlags & 0x6008L) != 0) {
                    if(intentUserStringEqualsJavaLangObjectNull) {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }
                    // read viewModel.intentUserString.getValue() == null ? View.VISIBLE : View.GONE
                    mboundView2Visibility = ((intentUserStringEqualsJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.intentUserString.getValue() == null ? View.GONE : View.VISIBLE
                    mboundView3Visibility = ((intentUserStringEqualsJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                    // Name and sex come from one converted bean, so they always refresh together
                    // under mask 0x6008.
                    if(intentUserStringConvertToEightWordBean != null) {
                        // read com.talvirio.overseas.base.Constants.convertToEightWordBean(viewModel.intentUserString.getValue()).getSex()
                        intentUserStringGetSex = intentUserStringConvertToEightWordBean.getSex();
                        // read com.talvirio.overseas.base.Constants.convertToEightWordBean(viewModel.intentUserString.getValue()).getName()
                        intentUserStringGetName = intentUserStringConvertToEightWordBean.getName();
                    }


                    // read ("男").equals(com.talvirio.overseas.base.Constants.convertToEightWordBean(viewModel.intentUserString.getValue()).getSex())
                    boolean isMale = ("男").equals(intentUserStringGetSex);
                if((dirtyFlags & 0x6008L) != 0) {
                    if(isMale) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read ("男").equals(...getSex()) ? @mipmap/icon_male_editor : @mipmap/icon_female_editor
                    sexIconRes = ((isMale) ? (R.mipmap.icon_male_editor) : (R.mipmap.icon_female_editor));
            }

            // Same "未知" rule for wangshuaiStr at local id 4; the text and color go to
            // mboundView36.
            if ((dirtyFlags & 0x6010L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> wangshuaiStr = null;

                    if (viewModel != null) {
                        // read viewModel.wangshuaiStr
                        wangshuaiStr = viewModel.wangshuaiStr;
                    }
                    updateLiveDataRegistration(4, wangshuaiStr);


                    if (wangshuaiStr != null) {
                        // read viewModel.wangshuaiStr.getValue()
                        wangshuaiValue = wangshuaiStr.getValue();
                    }


                    // read viewModel.wangshuaiStr.getValue().equals("未知")
                    boolean wangshuaiUnknown = (wangshuaiValue != null) && wangshuaiValue.equals("未知");
                if((dirtyFlags & 0x6010L) != 0) {
                    if(wangshuaiUnknown) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                    // read viewModel.wangshuaiStr.getValue().equals("未知") ? @color/text99 : @color/text35
                    wangshuaiTextColor = ((wangshuaiUnknown) ? (getColorFromResource(mboundView36, R.color.text99)) : (getColorFromResource(mboundView36, R.color.text35)));
            }

            // Same "未知" rule for xueliStr at local id 5; the text and color go to mboundView27.
            if ((dirtyFlags & 0x6020L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> xueliStr = null;

                    if (viewModel != null) {
                        // read viewModel.xueliStr
                        xueliStr = viewModel.xueliStr;
                    }
                    updateLiveDataRegistration(5, xueliStr);


                    if (xueliStr != null) {
                        // read viewModel.xueliStr.getValue()
                        xueliValue = xueliStr.getValue();
                    }


                    // read viewModel.xueliStr.getValue().equals("未知")
                    boolean xueliUnknown = (xueliValue != null) && xueliValue.equals("未知");
                if((dirtyFlags & 0x6020L) != 0) {
                    if(xueliUnknown) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }
                    // read viewModel.xueliStr.getValue().equals("未知") ? @color/text99 : @color/text35
                    xueliTextColor = ((xueliUnknown) ? (getColorFromResource(mboundView27, R.color.text99)) : (getColorFromResource(mboundView27, R.color.text35)));
            }

            // Same "未知" rule for zhiyeStr at local id 6; the text and color go to mboundView30.
            if ((dirtyFlags & 0x6040L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> zhiyeStr = null;

                    if (viewModel != null) {
                        // read viewModel.zhiyeStr
                        zhiyeStr = viewModel.zhiyeStr;
                    }
                    updateLiveDataRegistration(6, zhiyeStr);


                    if (zhiyeStr != null) {
                        // read viewModel.zhiyeStr.getValue()
                        zhiyeValue = zhiyeStr.getValue();
                    }


                    // read viewModel.zhiyeStr.getValue().equals("未知")
                    boolean zhiyeUnknown = (zhiyeValue != null) && zhiyeValue.equals("未知");
                if((dirtyFlags & 0x6040L) != 0) {
                    if(zhiyeUnknown) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read viewModel.zhiyeStr.getValue().equals("未知") ? @color/text99 : @color/text35
                    zhiyeTextColor = ((zhiyeUnknown) ? (getColorFromResource(mboundView30, R.color.text99)) : (getColorFromResource(mboundView30, R.color.text35)));
            }

            // Same "未知" rule for region at local id 7; the text and color go to mboundView21.
            if ((dirtyFlags & 0x6080L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> region = null;

                    if (viewModel != null) {
                        // read viewModel.region
                        region = viewModel.region;
                    }
                    updateLiveDataRegistration(7, region);


                    if (region != null) {
                        // read viewModel.region.getValue()
                        regionValue = region.getValue();
                    }


                    // read viewModel.region.getValue().equals("未知")
                    boolean regionUnknown = (regionValue != null) && regionValue.equals("未知");
                if((dirtyFlags & 0x6080L) != 0) {
                    if(regionUnknown) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read viewModel.region.getValue().equals("未知") ? @color/text99 : @color/text35
                    regionTextColor = ((regionUnknown) ? (getColorFromResource(mboundView21, R.color.text99)) : (getColorFromResource(mboundView21, R.color.text35)));
            }

            // Same "未知" rule for jinjiStr at local id 9; the text and color go to mboundView33.
            if ((dirtyFlags & 0x6200L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> jinjiStr = null;

                    if (viewModel != null) {
                        // read viewModel.jinjiStr
                        jinjiStr = viewModel.jinjiStr;
                    }
                    updateLiveDataRegistration(9, jinjiStr);


                    if (jinjiStr != null) {
                        // read viewModel.jinjiStr.getValue()
                        jinjiValue = jinjiStr.getValue();
                    }


                    // read viewModel.jinjiStr.getValue().equals("未知")
                    boolean jinjiUnknown = (jinjiValue != null) && jinjiValue.equals("未知");
                if((dirtyFlags & 0x6200L) != 0) {
                    if(jinjiUnknown) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read viewModel.jinjiStr.getValue().equals("未知") ? @color/text99 : @color/text35
                    jinjiTextColor = ((jinjiUnknown) ? (getColorFromResource(mboundView33, R.color.text99)) : (getColorFromResource(mboundView33, R.color.text35)));
            }

            // safeUnbox turns a null Integer into 0. The value picks which ShadowLayout gets
            // stroke colorPrimaryNew: 1 nItemGroup, 2 nItemArea, 3 hunyinBtn, 4 xueliBtn, 5
            // zhiyeBtn, 6 jinjiBtn, 7 wangshuaiBtn, 8 gejuBtn. All others get bg_f6. For example,
            // popType 5 highlights only zhiyeBtn, while 0, null or any value above 8 highlights
            // none.
            if ((dirtyFlags & 0x6400L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> popType = null;
                    java.lang.Integer popTypeGet = null;

                    if (viewModel != null) {
                        // read viewModel.popType
                        popType = viewModel.popType;
                    }
                    updateLiveDataRegistration(10, popType);


                    if (popType != null) {
                        // read viewModel.popType.getValue()
                        popTypeGet = popType.getValue();
                    }


                    // read safeUnbox(viewModel.popType.getValue())
                    int popTypeValue = androidx.databinding.ViewDataBinding.safeUnbox(popTypeGet);
                    // The comparisons are exclusive, so at most one of the eight flags is true for
                    // any popType value.
                    boolean popTypeGroup = popTypeValue == 1;
                    boolean popTypeHunyin = popTypeValue == 3;
                    boolean popTypeJinji = popTypeValue == 6;
                    boolean popTypeZhiye = popTypeValue == 5;
                    boolean popTypeGeju = popTypeValue == 8;
                    boolean popTypeArea = popTypeValue == 2;
                    boolean popTypeXueli = popTypeValue == 4;
                    boolean popTypeWangshuai = popTypeValue == 7;
                if((dirtyFlags & 0x6400L) != 0) {
                    if(popTypeGroup) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x6400L) != 0) {
                    if(popTypeHunyin) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
                if((dirtyFlags & 0x6400L) != 0) {
                    if(popTypeJinji) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                if((dirtyFlags & 0x6400L) != 0) {
                    if(popTypeZhiye) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                if((dirtyFlags & 0x6400L) != 0) {
                    if(popTypeGeju) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x6400L) != 0) {
                    if(popTypeArea) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                if((dirtyFlags & 0x6400L) != 0) {
                    if(popTypeXueli) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }
                if((dirtyFlags & 0x6400L) != 0) {
                    if(popTypeWangshuai) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }

                    // read viewModel.popType.getValue() == 1 ? @color/colorPrimaryNew : @color/bg_f6
                    nItemGroupStrokeColor = ((popTypeGroup) ? (getColorFromResource(nItemGroup, R.color.colorPrimaryNew)) : (getColorFromResource(nItemGroup, R.color.bg_f6)));
                    // read viewModel.popType.getValue() == 3 ? @color/colorPrimaryNew : @color/bg_f6
                    hunyinBtnStrokeColor = ((popTypeHunyin) ? (getColorFromResource(hunyinBtn, R.color.colorPrimaryNew)) : (getColorFromResource(hunyinBtn, R.color.bg_f6)));
                    // read viewModel.popType.getValue() == 6 ? @color/colorPrimaryNew : @color/bg_f6
                    jinjiBtnStrokeColor = ((popTypeJinji) ? (getColorFromResource(jinjiBtn, R.color.colorPrimaryNew)) : (getColorFromResource(jinjiBtn, R.color.bg_f6)));
                    // read viewModel.popType.getValue() == 5 ? @color/colorPrimaryNew : @color/bg_f6
                    zhiyeBtnStrokeColor = ((popTypeZhiye) ? (getColorFromResource(zhiyeBtn, R.color.colorPrimaryNew)) : (getColorFromResource(zhiyeBtn, R.color.bg_f6)));
                    // read viewModel.popType.getValue() == 8 ? @color/colorPrimaryNew : @color/bg_f6
                    gejuBtnStrokeColor = ((popTypeGeju) ? (getColorFromResource(gejuBtn, R.color.colorPrimaryNew)) : (getColorFromResource(gejuBtn, R.color.bg_f6)));
                    // read viewModel.popType.getValue() == 2 ? @color/colorPrimaryNew : @color/bg_f6
                    nItemAreaStrokeColor = ((popTypeArea) ? (getColorFromResource(nItemArea, R.color.colorPrimaryNew)) : (getColorFromResource(nItemArea, R.color.bg_f6)));
                    // read viewModel.popType.getValue() == 4 ? @color/colorPrimaryNew : @color/bg_f6
                    xueliBtnStrokeColor = ((popTypeXueli) ? (getColorFromResource(xueliBtn, R.color.colorPrimaryNew)) : (getColorFromResource(xueliBtn, R.color.bg_f6)));
                    // read viewModel.popType.getValue() == 7 ? @color/colorPrimaryNew : @color/bg_f6
                    wangshuaiBtnStrokeColor = ((popTypeWangshuai) ? (getColorFromResource(wangshuaiBtn, R.color.colorPrimaryNew)) : (getColorFromResource(wangshuaiBtn, R.color.bg_f6)));
            }

            // Registers local id 11 on mRemark, so both the EditText text and its counter follow
            // the value, including values set by the inverse listener.
            if ((dirtyFlags & 0x6800L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> mRemark = null;

                    if (viewModel != null) {
                        // read viewModel.mRemark
                        mRemark = viewModel.mRemark;
                    }
                    updateLiveDataRegistration(11, mRemark);


                    if (mRemark != null) {
                        // read viewModel.mRemark.getValue()
                        remarkValue = mRemark.getValue();
                    }


                    // length() counts UTF-16 code units, so a character outside the Basic
                    // Multilingual Plane adds 2. For example, "hello" gives "5/200字", and a null
                    // remark gives "0/200字".
                    int remarkLength = 0;
                if (remarkValue != null) {
                    // read viewModel.mRemark.getValue().length()
                    remarkLength = remarkValue.length();
                }


                    // read (viewModel.mRemark.getValue().length()) + ("/200字")
                    remarkCount = (remarkLength) + ("/200字");
            }

            // Only the raw value is read here, with no color rule; it becomes mboundView18's text.
            // Mask 0x7000 joins bit 0x1000 with the view model and refresh bits.
            if ((dirtyFlags & 0x7000L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> groupStr = null;

                    if (viewModel != null) {
                        // read viewModel.groupStr
                        groupStr = viewModel.groupStr;
                    }
                    updateLiveDataRegistration(12, groupStr);


                    if (groupStr != null) {
                        // read viewModel.groupStr.getValue()
                        groupValue = groupStr.getValue();
                    }
            }
        }

        // The apply phase begins here. The eight stroke colors are written together under the
        // popType mask through the mvvmhabit shadow ViewAdapter, so a change of selection both
        // clears the old highlight and sets the new one.
        if ((dirtyFlags & 0x6400L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.shadow.ViewAdapter.setStrokeColor(this.gejuBtn, gejuBtnStrokeColor);
            me.goldze.mvvmhabit.binding.viewadapter.shadow.ViewAdapter.setStrokeColor(this.hunyinBtn, hunyinBtnStrokeColor);
            me.goldze.mvvmhabit.binding.viewadapter.shadow.ViewAdapter.setStrokeColor(this.jinjiBtn, jinjiBtnStrokeColor);
            me.goldze.mvvmhabit.binding.viewadapter.shadow.ViewAdapter.setStrokeColor(this.nItemArea, nItemAreaStrokeColor);
            me.goldze.mvvmhabit.binding.viewadapter.shadow.ViewAdapter.setStrokeColor(this.nItemGroup, nItemGroupStrokeColor);
            me.goldze.mvvmhabit.binding.viewadapter.shadow.ViewAdapter.setStrokeColor(this.wangshuaiBtn, wangshuaiBtnStrokeColor);
            me.goldze.mvvmhabit.binding.viewadapter.shadow.ViewAdapter.setStrokeColor(this.xueliBtn, xueliBtnStrokeColor);
            me.goldze.mvvmhabit.binding.viewadapter.shadow.ViewAdapter.setStrokeColor(this.zhiyeBtn, zhiyeBtnStrokeColor);
        }
        // Runs only when bit 0x4000 is set, which happens through invalidateAll, not through
        // setViewModel or a LiveData change. It gives imgAddRv a grid(3) layout manager and
        // attaches the inverse listener to mboundView40. The null before, on and after callbacks
        // mean only that listener is attached.
        if ((dirtyFlags & 0x4000L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.imgAddRv, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView40, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView40androidTextAttrChanged);
        }
        // The colors are guarded by 0x6104, because they change with either the map or the
        // strings. The texts below use 0x6100 and are rewritten only when the result data changes.
        // mboundView6 and mboundView11 hold the calendar lines and get no color here.
        if ((dirtyFlags & 0x6104L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView10, tianGan3Color);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView12, diZhi0Color);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView13, diZhi1Color);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView14, diZhi2Color);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView15, diZhi3Color);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView7, tianGan0Color);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView8, tianGan1Color);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.mboundView9, tianGan2Color);
        }
        // mboundView7 to mboundView10 show TianGan entries 0 to 3, and mboundView12 to
        // mboundView15 show DiZhi entries 0 to 3. This matches the color order above, so each
        // view's text and color come from the same entry.
        if ((dirtyFlags & 0x6100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, tianGan3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, nongLiText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, diZhi0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, diZhi1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, diZhi2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, diZhi3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, gongLiText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, tianGan0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, tianGan1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, tianGan2);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, groupValue);
        }
        // The visibility pair, the name and the sex icon are applied together, because all of them
        // come from the one intentUserString value read in the 0x6008 block.
        if ((dirtyFlags & 0x6008L) != 0) {
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mboundView3.setVisibility(mboundView3Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, intentUserStringGetName);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setSrc(this.mboundView5, sexIconRes);
        }
        // Each choice row writes its text and color under the same mask, so a row's color never
        // lags behind its text.
        if ((dirtyFlags & 0x6080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, regionValue);
            this.mboundView21.setTextColor(regionTextColor);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, hunyinValue);
            this.mboundView24.setTextColor(hunyinTextColor);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, xueliValue);
            this.mboundView27.setTextColor(xueliTextColor);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, zhiyeValue);
            this.mboundView30.setTextColor(zhiyeTextColor);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, jinjiValue);
            this.mboundView33.setTextColor(jinjiTextColor);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView36, wangshuaiValue);
            this.mboundView36.setTextColor(wangshuaiTextColor);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView39, gejuValue);
            this.mboundView39.setTextColor(gejuTextColor);
        }
        // When this pass comes from the inverse listener's own setValue, remarkValue already
        // equals the EditText content, so only the counter visibly changes.
        if ((dirtyFlags & 0x6800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView40, remarkValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView41, remarkCount);
        }
    }
}
