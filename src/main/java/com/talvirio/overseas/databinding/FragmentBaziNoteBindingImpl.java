/*
 * Keeps the views of a layout in step with a PaiPanVM view model through the androidx data binding
 * library. The constructors collect the layout's 37 views into an array and hand most of them to
 * the FragmentBaziNoteBinding base class. One long bit mask, mDirtyFlags, is the shared state:
 * setViewModel, invalidateAll and the LiveData change callbacks set bits in it under a lock, and
 * executeBindings takes and clears them, then re-reads only the affected LiveData values and
 * writes text and text colour into eight TextViews. Each colour is entry 0 or entry 1 of the view
 * model's lsColors list, chosen by a yes/no flag or by whether region's value is null.
 */
package com.talvirio.overseas.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvirio.overseas.BR;
import com.talvirio.overseas.R;

import me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter;

/**
 * Binds one variable, the view model, and observes 16 of its LiveData fields under local ids 0 to
 * 15; a pass redraws only the views whose dirty bits are set.
 */
public class FragmentBaziNoteBindingImpl extends FragmentBaziNoteBinding  {

    /**
     * Stays null because the layout pulls in no included layouts, so mapBindings has no nested
     * bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array. Slots 0 to 8 get no entry, so
     * mapBindings finds those views another way; the constructor reads slot 0 as the root and slot
     * 1 as the header TextView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs an id with a fixed slot, and the private constructor casts the same slot
        // numbers, so changing a number on one side only would cast the wrong view and throw
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 9);
        sViewsWithIds.put(R.id.n_item_group, 10);
        sViewsWithIds.put(R.id.fenzhu_tag, 11);
        sViewsWithIds.put(R.id.n_item_area, 12);
        sViewsWithIds.put(R.id.diqu_tag, 13);
        sViewsWithIds.put(R.id.hunyin_btn, 14);
        sViewsWithIds.put(R.id.hunyin_tag, 15);
        sViewsWithIds.put(R.id.xueli_btn, 16);
        sViewsWithIds.put(R.id.xueli_tag, 17);
        sViewsWithIds.put(R.id.zhiye_btn, 18);
        sViewsWithIds.put(R.id.zhiye_tag, 19);
        sViewsWithIds.put(R.id.jinji_btn, 20);
        sViewsWithIds.put(R.id.jinji_tag, 21);
        sViewsWithIds.put(R.id.wangshuai_btn, 22);
        sViewsWithIds.put(R.id.wangshuai_tag, 23);
        sViewsWithIds.put(R.id.geju_btn, 24);
        sViewsWithIds.put(R.id.geju_tag, 25);
        sViewsWithIds.put(R.id.n_item_xiyong, 26);
        sViewsWithIds.put(R.id.n_yongshen_tv, 27);
        sViewsWithIds.put(R.id.n_xishen_tv, 28);
        sViewsWithIds.put(R.id.n_jishen_tv, 29);
        sViewsWithIds.put(R.id.n_choushen_tv, 30);
        sViewsWithIds.put(R.id.n_xianshen_tv, 31);
        sViewsWithIds.put(R.id.et_note, 32);
        sViewsWithIds.put(R.id.et_text_count, 33);
        sViewsWithIds.put(R.id.img_add_rv, 34);
        sViewsWithIds.put(R.id.img_size_count_tv, 35);
        sViewsWithIds.put(R.id.save_btn, 36);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Header TextView from slot 1; executeBindings writes groupStr's value into it whenever bit
     * 0x400 or a full pass applies.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * mapBindings walks the inflated root once and fills a 37-element array covering slots 0 to 36
     * before the private constructor unpacks it.
     */
    public FragmentBaziNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 16 to the base as the number of observable local fields, matching the 16 cases of
     * onFieldChange, then casts array slots to the base class's view fields in the order its
     * constructor takes them.
     */
    private FragmentBaziNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 16
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[36]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        // Slot 0 is the root RelativeLayout. Its tag and the tags of the other bound views are
        // cleared after mapping so the tags used to locate them do not stay on the views.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.nAreaTv.setTag(null);
        this.nGejuTv.setTag(null);
        this.nHunyinTv.setTag(null);
        this.nJinjiTv.setTag(null);
        this.nWangsuaiTv.setTag(null);
        this.nXueliTv.setTag(null);
        this.nZhiyeTv.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones default of mDirtyFlags with just the invalidate bit and schedules
        // the first pass, which then reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
     * Stores the view model and sets bit 0x10000, which every group mask contains, so the next
     * pass re-reads all 16 LiveData fields from the new object and moves the observers onto them.
     * With null every field reads as null and every boolean flag unboxes to false.
     */
    public void setViewModel(@Nullable com.talvirio.overseas.PaiPanVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Tells listeners on this binding that property 26 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelXueliStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGejuStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsUnknownXueli((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsUnknownWangshuai((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelZhiyeStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelHunyinStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelRegion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsUnknownGeju((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelLsColors((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 9 :
                return onChangeViewModelJinjiStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelGroupStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelIsUnknownJinji((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelWangshuaiStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelIsUnknownHunyin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelIsUnknownZhiye((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelSolarTimeStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one pattern: a LiveData change arrives with fieldId BR._all, the
     * handler ORs its own single bit (0x1 for local id 0 up to 0x8000 for id 15) into mDirtyFlags
     * under the lock and returns true to report the binding dirty; any other fieldId changes
     * nothing. Bit 0x1 drives only nXueliTv's text.
     */
    private boolean onChangeViewModelXueliStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelXueliStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only nGejuTv's text; its colour depends on 0x80 and 0x100.
     */
    private boolean onChangeViewModelGejuStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGejuStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds only the colour choice for nXueliTv, never its text.
     */
    private boolean onChangeViewModelIsUnknownXueli(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsUnknownXueli, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds only the colour choice for nWangsuaiTv.
     */
    private boolean onChangeViewModelIsUnknownWangshuai(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsUnknownWangshuai, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only nZhiyeTv's text.
     */
    private boolean onChangeViewModelZhiyeStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelZhiyeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives only nHunyinTv's text.
     */
    private boolean onChangeViewModelHunyinStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHunyinStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-runs the null test on region, which sets nAreaTv's colour; region's value is
     * shown nowhere.
     */
    private boolean onChangeViewModelRegion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRegion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds only the colour choice for nGejuTv.
     */
    private boolean onChangeViewModelIsUnknownGeju(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsUnknownGeju, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is part of all seven colour masks, so one change to the colour list recolours all
     * seven views.
     */
    private boolean onChangeViewModelLsColors(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ViewModelLsColors, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives only nJinjiTv's text.
     */
    private boolean onChangeViewModelJinjiStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelJinjiStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives only the header TextView's text.
     */
    private boolean onChangeViewModelGroupStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGroupStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 feeds only the colour choice for nJinjiTv.
     */
    private boolean onChangeViewModelIsUnknownJinji(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsUnknownJinji, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives only nWangsuaiTv's text.
     */
    private boolean onChangeViewModelWangshuaiStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWangshuaiStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 feeds only the colour choice for nHunyinTv.
     */
    private boolean onChangeViewModelIsUnknownHunyin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsUnknownHunyin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 feeds only the colour choice for nZhiyeTv.
     */
    private boolean onChangeViewModelIsUnknownZhiye(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsUnknownZhiye, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 drives nAreaTv's text, which comes from solarTimeStr.
     */
    private boolean onChangeViewModelSolarTimeStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSolarTimeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving while views are being
        // written sets fresh bits and triggers a later pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false; a value whose mask does not match stays unused, and
        // its view is not written.
        java.lang.String viewModelGejuStrGetValue = null;
        boolean viewModelIsUnknownWangshuai = false;
        com.talvirio.overseas.PaiPanVM viewModel = mViewModel;
        java.lang.String viewModelGroupStrGetValue = null;
        java.lang.String viewModelRegionGetValue = null;
        boolean viewModelIsUnknownHunyin = false;
        java.lang.String viewModelXueliStrGetValue = null;
        boolean viewModelRegionNull = false;
        java.lang.String viewModelSolarTimeStrGetValue = null;
        boolean viewModelIsUnknownXueli = false;
        boolean viewModelIsUnknownZhiye = false;
        boolean viewModelIsUnknownGeju = false;
        java.lang.String viewModelJinjiStrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsUnknownWangshuai1 = null;
        boolean viewModelIsUnknownJinji = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGejuStr = null;
        java.lang.String viewModelWangshuaiStrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHunyinStr = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsUnknownGeju1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsUnknownXueli1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGroupStr = null;
        java.lang.String viewModelZhiyeStrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelZhiyeStr = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRegion = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWangshuaiStr = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelXueliStr = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelJinjiStr = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsUnknownHunyin1 = null;
        java.lang.String viewModelHunyinStrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsUnknownJinji1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsUnknownZhiye1 = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> viewModelLsColors = null;
        java.util.List<java.lang.String> viewModelLsColorsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSolarTimeStr = null;
        java.lang.String viewModelXueliStrViewModelLsColor = null;
        java.lang.String viewModelWangshuaiStrViewModelLsColor = null;
        java.lang.String viewModelGejuStrViewModelLsColor = null;
        java.lang.String viewModelHunyinStrViewModelLsColor = null;
        java.lang.String viewModelJinjiStrViewModelLsColor = null;
        java.lang.String viewModelZhiyeStrViewModelLsColor = null;
        java.lang.String viewModelRegionViewModelLsColor = null;
        java.lang.String viewModelLsColorsViewModelLsColor = null;
        java.lang.String viewModelLsColorsViewModelLsColor1 = null;

        // 0x3ffff covers the 16 field bits plus the view model and invalidate bits; with none of
        // them set, no LiveData is read.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            // Each group mask is its field's own bit plus 0x30000, so a new view model or a full
            // invalidate re-reads every field.
            if ((dirtyFlags & 0x30001L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.xueliStr
                        viewModelXueliStr = viewModel.xueliStr;
                    }
                    // Moves the observer for local id 0 onto whatever LiveData the view model now
                    // holds; with a null reference the old observer is dropped, so a replaced view
                    // model no longer drives this view.
                    updateLiveDataRegistration(0, viewModelXueliStr);


                    // A missing LiveData leaves the text value null, and that null is what gets
                    // written.
                    if (viewModelXueliStr != null) {
                        // read viewModel.xueliStr.getValue()
                        viewModelXueliStrGetValue = viewModelXueliStr.getValue();
                    }
            }
            // Same read, register and get pattern for gejuStr under local id 1.
            if ((dirtyFlags & 0x30002L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.gejuStr
                        viewModelGejuStr = viewModel.gejuStr;
                    }
                    updateLiveDataRegistration(1, viewModelGejuStr);


                    if (viewModelGejuStr != null) {
                        // read viewModel.gejuStr.getValue()
                        viewModelGejuStrGetValue = viewModelGejuStr.getValue();
                    }
            }
            // Mask 0x30104 adds lsColors' bit 0x100 to the flag's own 0x4, so a new colour list
            // also re-runs this choice.
            if ((dirtyFlags & 0x30104L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isUnknownXueli
                        viewModelIsUnknownXueli1 = viewModel.isUnknownXueli;
                    }
                    updateLiveDataRegistration(2, viewModelIsUnknownXueli1);


                    // read viewModel.isUnknownXueli.getValue()
                    viewModelIsUnknownXueli = ViewDataBinding.safeUnbox(viewModelIsUnknownXueli1 != null ? viewModelIsUnknownXueli1.getValue() : null);
                // Records the branch in the local copy: true sets 0x80000000 and later selects
                // list entry 1, false sets 0x40000000 and selects entry 0; safeUnbox turns a null
                // value or a missing LiveData into false.
                if((dirtyFlags & 0x30104L) != 0) {
                    if(viewModelIsUnknownXueli) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x30108L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isUnknownWangshuai
                        viewModelIsUnknownWangshuai1 = viewModel.isUnknownWangshuai;
                    }
                    updateLiveDataRegistration(3, viewModelIsUnknownWangshuai1);


                    // read viewModel.isUnknownWangshuai.getValue()
                    viewModelIsUnknownWangshuai = ViewDataBinding.safeUnbox(viewModelIsUnknownWangshuai1 != null ? viewModelIsUnknownWangshuai1.getValue() : null);
                // Same branch recording for the wangshuai flag: true sets 0x80000, false sets
                // 0x40000.
                if((dirtyFlags & 0x30108L) != 0) {
                    if(viewModelIsUnknownWangshuai) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            // Reads zhiyeStr under local id 4 for nZhiyeTv's text.
            if ((dirtyFlags & 0x30010L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.zhiyeStr
                        viewModelZhiyeStr = viewModel.zhiyeStr;
                    }
                    updateLiveDataRegistration(4, viewModelZhiyeStr);


                    if (viewModelZhiyeStr != null) {
                        // read viewModel.zhiyeStr.getValue()
                        viewModelZhiyeStrGetValue = viewModelZhiyeStr.getValue();
                    }
            }
            // Reads hunyinStr under local id 5 for nHunyinTv's text.
            if ((dirtyFlags & 0x30020L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.hunyinStr
                        viewModelHunyinStr = viewModel.hunyinStr;
                    }
                    updateLiveDataRegistration(5, viewModelHunyinStr);


                    if (viewModelHunyinStr != null) {
                        // read viewModel.hunyinStr.getValue()
                        viewModelHunyinStrGetValue = viewModelHunyinStr.getValue();
                    }
            }
            if ((dirtyFlags & 0x30140L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.region
                        viewModelRegion = viewModel.region;
                    }
                    updateLiveDataRegistration(6, viewModelRegion);


                    if (viewModelRegion != null) {
                        // read viewModel.region.getValue()
                        viewModelRegionGetValue = viewModelRegion.getValue();
                    }


                    // read viewModel.region.getValue() == null
                    viewModelRegionNull = (viewModelRegionGetValue) == (null);
                // Only whether region's value is null matters: null sets 0x2000000 and picks entry
                // 1, any non-null value sets 0x1000000 and picks entry 0.
                if((dirtyFlags & 0x30140L) != 0) {
                    if(viewModelRegionNull) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x30180L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isUnknownGeju
                        viewModelIsUnknownGeju1 = viewModel.isUnknownGeju;
                    }
                    updateLiveDataRegistration(7, viewModelIsUnknownGeju1);


                    // read viewModel.isUnknownGeju.getValue()
                    viewModelIsUnknownGeju = ViewDataBinding.safeUnbox(viewModelIsUnknownGeju1 != null ? viewModelIsUnknownGeju1.getValue() : null);
                // Geju flag: true sets 0x200000, false sets 0x100000.
                if((dirtyFlags & 0x30180L) != 0) {
                    if(viewModelIsUnknownGeju) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            // jinjiStr is registered under local id 9; id 8 is kept for the colour list read
            // further down.
            if ((dirtyFlags & 0x30200L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.jinjiStr
                        viewModelJinjiStr = viewModel.jinjiStr;
                    }
                    updateLiveDataRegistration(9, viewModelJinjiStr);


                    if (viewModelJinjiStr != null) {
                        // read viewModel.jinjiStr.getValue()
                        viewModelJinjiStrGetValue = viewModelJinjiStr.getValue();
                    }
            }
            // Reads groupStr under local id 10 for the header text.
            if ((dirtyFlags & 0x30400L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.groupStr
                        viewModelGroupStr = viewModel.groupStr;
                    }
                    updateLiveDataRegistration(10, viewModelGroupStr);


                    if (viewModelGroupStr != null) {
                        // read viewModel.groupStr.getValue()
                        viewModelGroupStrGetValue = viewModelGroupStr.getValue();
                    }
            }
            if ((dirtyFlags & 0x30900L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isUnknownJinji
                        viewModelIsUnknownJinji1 = viewModel.isUnknownJinji;
                    }
                    updateLiveDataRegistration(11, viewModelIsUnknownJinji1);


                    // read viewModel.isUnknownJinji.getValue()
                    viewModelIsUnknownJinji = ViewDataBinding.safeUnbox(viewModelIsUnknownJinji1 != null ? viewModelIsUnknownJinji1.getValue() : null);
                // Jinji flag: true sets 0x800000, false sets 0x400000.
                if((dirtyFlags & 0x30900L) != 0) {
                    if(viewModelIsUnknownJinji) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            // Reads wangshuaiStr under local id 12 for nWangsuaiTv's text.
            if ((dirtyFlags & 0x31000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.wangshuaiStr
                        viewModelWangshuaiStr = viewModel.wangshuaiStr;
                    }
                    updateLiveDataRegistration(12, viewModelWangshuaiStr);


                    if (viewModelWangshuaiStr != null) {
                        // read viewModel.wangshuaiStr.getValue()
                        viewModelWangshuaiStrGetValue = viewModelWangshuaiStr.getValue();
                    }
            }
            if ((dirtyFlags & 0x32100L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isUnknownHunyin
                        viewModelIsUnknownHunyin1 = viewModel.isUnknownHunyin;
                    }
                    updateLiveDataRegistration(13, viewModelIsUnknownHunyin1);


                    // read viewModel.isUnknownHunyin.getValue()
                    viewModelIsUnknownHunyin = ViewDataBinding.safeUnbox(viewModelIsUnknownHunyin1 != null ? viewModelIsUnknownHunyin1.getValue() : null);
                // Hunyin flag: true sets 0x8000000, false sets 0x4000000.
                if((dirtyFlags & 0x32100L) != 0) {
                    if(viewModelIsUnknownHunyin) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x34100L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isUnknownZhiye
                        viewModelIsUnknownZhiye1 = viewModel.isUnknownZhiye;
                    }
                    updateLiveDataRegistration(14, viewModelIsUnknownZhiye1);


                    // read viewModel.isUnknownZhiye.getValue()
                    viewModelIsUnknownZhiye = ViewDataBinding.safeUnbox(viewModelIsUnknownZhiye1 != null ? viewModelIsUnknownZhiye1.getValue() : null);
                // Zhiye flag: true sets 0x20000000, false sets 0x10000000.
                if((dirtyFlags & 0x34100L) != 0) {
                    if(viewModelIsUnknownZhiye) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
            // Reads solarTimeStr under local id 15; it is the text source for nAreaTv.
            if ((dirtyFlags & 0x38000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.solarTimeStr
                        viewModelSolarTimeStr = viewModel.solarTimeStr;
                    }
                    updateLiveDataRegistration(15, viewModelSolarTimeStr);


                    if (viewModelSolarTimeStr != null) {
                        // read viewModel.solarTimeStr.getValue()
                        viewModelSolarTimeStrGetValue = viewModelSolarTimeStr.getValue();
                    }
            }
        }
        // the colour list is only read when one of the conditional colour flags is set
        if ((dirtyFlags & 0xfffc0000L) != 0) {


                // Any colour condition that ran this pass has set one branch bit, so the list is
                // read then and registered as local id 8, which makes a later change to it set
                // 0x100.
                if (viewModel != null) {
                    // read viewModel.lsColors
                    viewModelLsColors = viewModel.lsColors;
                }
                updateLiveDataRegistration(8, viewModelLsColors);


                if (viewModelLsColors != null) {
                    // read viewModel.lsColors.getValue()
                    viewModelLsColorsGetValue = viewModelLsColors.getValue();
                }


                // 0x55540000 is the union of the seven entry-0 branch bits, so entry 0 is fetched
                // only if some condition took that branch. getFromList yields null when the index
                // is past the end of the list.
                if ((dirtyFlags & 0x55540000L) != 0 && viewModelLsColorsGetValue != null) {
                        // read viewModel.lsColors.getValue().get(0)
                        viewModelLsColorsViewModelLsColor = getFromList(viewModelLsColorsGetValue, 0);
                }
                // 0xaaa80000 is the union of the seven entry-1 bits. Example: only isUnknownXueli
                // turns true, so dirtyFlags is 0x4; the 0x30104 group adds 0x80000000, this mask
                // matches and entry 1 is read while entry 0 stays null; nXueliTv is then
                // recoloured, but its text is not rewritten because 0x30001 does not match.
                if ((dirtyFlags & 0xaaa80000L) != 0 && viewModelLsColorsGetValue != null) {
                        // read viewModel.lsColors.getValue().get(1)
                        viewModelLsColorsViewModelLsColor1 = getFromList(viewModelLsColorsGetValue, 1);
                }
        }
        // Each colour takes the entry of the branch its condition took, and that entry was fetched
        // above because its branch bit was set.
        if ((dirtyFlags & 0x30108L) != 0) {
                // read viewModel.isUnknownWangshuai ? viewModel.lsColors.getValue().get(1) : viewModel.lsColors.getValue().get(0)
                viewModelWangshuaiStrViewModelLsColor = ((viewModelIsUnknownWangshuai) ? (viewModelLsColorsViewModelLsColor1) : (viewModelLsColorsViewModelLsColor));
        }
        if ((dirtyFlags & 0x30180L) != 0) {
                // read viewModel.isUnknownGeju ? viewModel.lsColors.getValue().get(1) : viewModel.lsColors.getValue().get(0)
                viewModelGejuStrViewModelLsColor = ((viewModelIsUnknownGeju) ? (viewModelLsColorsViewModelLsColor1) : (viewModelLsColorsViewModelLsColor));
        }
        if ((dirtyFlags & 0x30900L) != 0) {
                // read viewModel.isUnknownJinji ? viewModel.lsColors.getValue().get(1) : viewModel.lsColors.getValue().get(0)
                viewModelJinjiStrViewModelLsColor = ((viewModelIsUnknownJinji) ? (viewModelLsColorsViewModelLsColor1) : (viewModelLsColorsViewModelLsColor));
        }
        if ((dirtyFlags & 0x30140L) != 0) {
                // read viewModel.region.getValue() == null ? viewModel.lsColors.getValue().get(1) : viewModel.lsColors.getValue().get(0)
                viewModelRegionViewModelLsColor = ((viewModelRegionNull) ? (viewModelLsColorsViewModelLsColor1) : (viewModelLsColorsViewModelLsColor));
        }
        if ((dirtyFlags & 0x32100L) != 0) {
                // read viewModel.isUnknownHunyin ? viewModel.lsColors.getValue().get(1) : viewModel.lsColors.getValue().get(0)
                viewModelHunyinStrViewModelLsColor = ((viewModelIsUnknownHunyin) ? (viewModelLsColorsViewModelLsColor1) : (viewModelLsColorsViewModelLsColor));
        }
        if ((dirtyFlags & 0x34100L) != 0) {
                // read viewModel.isUnknownZhiye ? viewModel.lsColors.getValue().get(1) : viewModel.lsColors.getValue().get(0)
                viewModelZhiyeStrViewModelLsColor = ((viewModelIsUnknownZhiye) ? (viewModelLsColorsViewModelLsColor1) : (viewModelLsColorsViewModelLsColor));
        }
        if ((dirtyFlags & 0x30104L) != 0) {
                // read viewModel.isUnknownXueli ? viewModel.lsColors.getValue().get(1) : viewModel.lsColors.getValue().get(0)
                viewModelXueliStrViewModelLsColor = ((viewModelIsUnknownXueli) ? (viewModelLsColorsViewModelLsColor1) : (viewModelLsColorsViewModelLsColor));
        }
        // Views are written only when their own mask matched, so a pass caused by one field
        // touches just that view's text or colour.
        if ((dirtyFlags & 0x30400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelGroupStrGetValue);
        }
        // nAreaTv's colour follows the region null test (0x40) and its text follows solarTimeStr
        // (0x8000), so the two writes are driven by different bits.
        if ((dirtyFlags & 0x30140L) != 0) {
            ViewAdapter.setTextColor(this.nAreaTv, viewModelRegionViewModelLsColor);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nAreaTv, viewModelSolarTimeStrGetValue);
        }
        if ((dirtyFlags & 0x30180L) != 0) {
            ViewAdapter.setTextColor(this.nGejuTv, viewModelGejuStrViewModelLsColor);
        }
        // Text masks lack 0x100, so a new colour list recolours the seven views without rewriting
        // their text.
        if ((dirtyFlags & 0x30002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nGejuTv, viewModelGejuStrGetValue);
        }
        if ((dirtyFlags & 0x32100L) != 0) {
            ViewAdapter.setTextColor(this.nHunyinTv, viewModelHunyinStrViewModelLsColor);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nHunyinTv, viewModelHunyinStrGetValue);
        }
        if ((dirtyFlags & 0x30900L) != 0) {
            ViewAdapter.setTextColor(this.nJinjiTv, viewModelJinjiStrViewModelLsColor);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nJinjiTv, viewModelJinjiStrGetValue);
        }
        // nWangsuaiTv's colour follows the wangshuai flag, bit 0x8.
        if ((dirtyFlags & 0x30108L) != 0) {
            ViewAdapter.setTextColor(this.nWangsuaiTv, viewModelWangshuaiStrViewModelLsColor);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nWangsuaiTv, viewModelWangshuaiStrGetValue);
        }
        // nXueliTv's colour mask is the one traced in the example above.
        if ((dirtyFlags & 0x30104L) != 0) {
            ViewAdapter.setTextColor(this.nXueliTv, viewModelXueliStrViewModelLsColor);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nXueliTv, viewModelXueliStrGetValue);
        }
        if ((dirtyFlags & 0x34100L) != 0) {
            ViewAdapter.setTextColor(this.nZhiyeTv, viewModelZhiyeStrViewModelLsColor);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nZhiyeTv, viewModelZhiyeStrGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
