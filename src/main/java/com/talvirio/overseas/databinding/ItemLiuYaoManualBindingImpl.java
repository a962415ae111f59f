/*
 * Binds one LiuYaoHomeVM to a list item that shows six entries, held in the ObservableFields
 * manualVo1 to manualVo6 of LiuYaoVo, plus six rows wired to chooseLiuYaoClick1 to
 * chooseLiuYaoClick6. The constructor picks 43 views out of the inflated root. After that,
 * setViewModel or a change in one of the six observables sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the object's lock. It reads only
 * the entries whose bits are set, re-registers listeners on their observables, and pushes name,
 * tag, desc and guaType into that entry's views. Each entry has one view that is handed true when
 * its value is null and another that is handed true when it is not, so the empty case and the
 * filled case swap.
 */
package com.talvirio.overseas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Views are numbered 0 to 42, and 0 is the root LinearLayout. Each entry takes seven consecutive
 * indices in this order: a click row, a view flagged for the null case, a container flagged for
 * the non-null case, then name text, GuaView, tag text and desc text. manualVo6 sits at 1 to 7 and
 * manualVo1 at 36 to 42.
 */
public class ItemLiuYaoManualBindingImpl extends ItemLiuYaoManualBinding {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has nothing to
     * attach for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is mapped by id alone; every one of the 43 views comes back from
     * mapBindings by its binding index.
     */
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
     * One of the six LinearLayouts (1, 8, 15, 22, 29, 36) that get a click command in
     * executeBindings. The constructor calls setTag on it without a null check, so the layout has
     * to supply it.
     */
    @Nullable
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Gets manualVo5's guaType through ViewAdapter.setGuaType; it gets 0 whenever that value or
     * the model is null.
     */
    @NonNull
    private final me.goldze.mvvmhabit.weight.GuaView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @Nullable
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final me.goldze.mvvmhabit.weight.GuaView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @Nullable
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final me.goldze.mvvmhabit.weight.GuaView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @Nullable
    private final android.widget.LinearLayout mboundView29;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.LinearLayout mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final me.goldze.mvvmhabit.weight.GuaView mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.widget.TextView mboundView35;
    @Nullable
    private final android.widget.LinearLayout mboundView36;
    @NonNull
    private final android.widget.TextView mboundView37;
    @NonNull
    private final android.widget.LinearLayout mboundView38;
    @NonNull
    private final android.widget.TextView mboundView39;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final me.goldze.mvvmhabit.weight.GuaView mboundView40;
    @NonNull
    private final android.widget.TextView mboundView41;
    @NonNull
    private final android.widget.TextView mboundView42;
    @NonNull
    private final me.goldze.mvvmhabit.weight.GuaView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @Nullable
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks root and returns an array of 43 views indexed by binding number, which the
     * private constructor unpacks. 43 must stay one more than the highest index used below, 42.
     */
    public ItemLiuYaoManualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the already mapped views. Each cast assumes the view at that index has the stated
     * type, so moving or retyping a view in the layout throws ClassCastException here.
     */
    private ItemLiuYaoManualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots the base class keeps. It matches slots 0 to 5
        // used by updateRegistration and onFieldChange, and a seventh observable would need this
        // count raised too.
        super(bindingComponent, root, 6
            );
        // setTag(null) clears the tag that mapBindings read to find the view, so the view's tag is
        // free for other use after construction.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (me.goldze.mvvmhabit.weight.GuaView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (me.goldze.mvvmhabit.weight.GuaView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (me.goldze.mvvmhabit.weight.GuaView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.LinearLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (me.goldze.mvvmhabit.weight.GuaView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.LinearLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.LinearLayout) bindings[38];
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
        this.mboundView5 = (me.goldze.mvvmhabit.weight.GuaView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x80 and requests the first
        // pass. If no model is set by then, that pass passes true for the null-state view of all
        // six entries and null for every click command.
        invalidateAll();
    }

    /**
     * mDirtyFlags bits are 0x1 manualVo1, 0x2 manualVo3, 0x4 manualVo5, 0x8 manualVo2, 0x10
     * manualVo4, 0x20 manualVo6, 0x40 model reference, 0x80 full rebind. Every mask in
     * executeBindings contains 0x80, so this one bit refreshes all entries and all click commands.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are replaced. Nothing is lost,
                // because 0x80 alone already selects every block that any other bit would.
                mDirtyFlags = 0x80L;
        }
        // Called outside the lock. The view work happens later in executeBindings, which reads the
        // bit set here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Holds the same lock as the writers, so a bit set on another thread is seen here.
        synchronized(this) {
            // True from construction until the first pass clears the flags, and again after any
            // setViewModel call or observable change that has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry used by callers that only know the variable id. Only id 26 is accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26: viewModel variable id
        if (26 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type comes in
            // under id 26. Null is accepted and leads to the empty state for all entries on the
            // next pass.
            setViewModel((com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoHomeVM) variable);
        }
        else {
            // Any other id leaves the binding untouched and returns false, so the caller can tell
            // the variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoHomeVM ViewModel) {
        // Only the reference is swapped here. Listeners on the previous model's observables are
        // replaced on the next pass, when updateRegistration is called with the new model's
        // fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every mask in executeBindings, so a new model refreshes all six
            // entries and rewires all six click commands.
            mDirtyFlags |= 0x40L;
        }
        // Notifies property 26 so anything listening to this binding learns that the model
        // changed.
        notifyPropertyChanged(26);
        // The rebind is only requested here; views keep their old values until executeBindings
        // runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 manualVo1, 1 manualVo3, 2
        // manualVo5, 3 manualVo2, 4 manualVo4, 5 manualVo6. Slots are not in the order of the
        // field names, so the handler, bit and mask for each field must be looked up, not assumed
        // from its number.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelManualVo1((androidx.databinding.ObservableField<me.goldze.mvvmhabit.pojo.LiuYaoVo>) object, fieldId);
            case 1 :
                return onChangeViewModelManualVo3((androidx.databinding.ObservableField<me.goldze.mvvmhabit.pojo.LiuYaoVo>) object, fieldId);
            case 2 :
                return onChangeViewModelManualVo5((androidx.databinding.ObservableField<me.goldze.mvvmhabit.pojo.LiuYaoVo>) object, fieldId);
            case 3 :
                return onChangeViewModelManualVo2((androidx.databinding.ObservableField<me.goldze.mvvmhabit.pojo.LiuYaoVo>) object, fieldId);
            case 4 :
                return onChangeViewModelManualVo4((androidx.databinding.ObservableField<me.goldze.mvvmhabit.pojo.LiuYaoVo>) object, fieldId);
            case 5 :
                return onChangeViewModelManualVo6((androidx.databinding.ObservableField<me.goldze.mvvmhabit.pojo.LiuYaoVo>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested for it.
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelManualVo1(androidx.databinding.ObservableField<me.goldze.mvvmhabit.pojo.LiuYaoVo> ViewModelManualVo1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 selects the manualVo1 block (mask 0xc1) and views 37 to 42.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 and bit 0x2. Mask 0xc2 uses this bit to refresh manualVo3 and views 23 to 28.
     */
    private boolean onChangeViewModelManualVo3(androidx.databinding.ObservableField<me.goldze.mvvmhabit.pojo.LiuYaoVo> ViewModelManualVo3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 and bit 0x4. Mask 0xc4 uses this bit to refresh manualVo5 and views 9 to 14.
     */
    private boolean onChangeViewModelManualVo5(androidx.databinding.ObservableField<me.goldze.mvvmhabit.pojo.LiuYaoVo> ViewModelManualVo5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 and bit 0x8. Mask 0xc8 uses this bit to refresh manualVo2 and views 30 to 35.
     */
    private boolean onChangeViewModelManualVo2(androidx.databinding.ObservableField<me.goldze.mvvmhabit.pojo.LiuYaoVo> ViewModelManualVo2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 and bit 0x10. Mask 0xd0 uses this bit to refresh manualVo4 and views 16 to 21.
     */
    private boolean onChangeViewModelManualVo4(androidx.databinding.ObservableField<me.goldze.mvvmhabit.pojo.LiuYaoVo> ViewModelManualVo4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 and bit 0x20. Mask 0xe0 uses this bit to refresh manualVo6 and views 2 to 7.
     */
    private boolean onChangeViewModelManualVo6(androidx.databinding.ObservableField<me.goldze.mvvmhabit.pojo.LiuYaoVo> ViewModelManualVo6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each entry's block reads viewModel.manualVoN, re-registers it, calls get() and null-checks
     * every step. A null model, null field or null value therefore leaves name, tag and desc null,
     * guaType 0, and the null flag true.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a change that arrives while
        // views are being set gets fresh bits and another pass, instead of being wiped out by this
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start at null, 0 or false. A skipped block leaves its locals at the
        // defaults, but its view updates use the same mask and are skipped too, so the defaults
        // never reach the views.
        int viewModelManualVo1GuaType = 0;
        // Read once, outside the lock. A setViewModel that runs during this pass sets 0x40 again,
        // so the following pass picks up the newer model.
        com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoHomeVM viewModel = mViewModel;
        me.goldze.mvvmhabit.pojo.LiuYaoVo viewModelManualVo1Get = null;
        java.lang.String viewModelManualVo3Name = null;
        java.lang.String viewModelManualVo1Name = null;
        java.lang.String viewModelManualVo5Tag = null;
        java.lang.String viewModelManualVo3Tag = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelChooseLiuYaoClick6 = null;
        boolean viewModelManualVo3getNull = false;
        java.lang.String viewModelManualVo2Name = null;
        java.lang.String viewModelManualVo1Desc = null;
        int viewModelManualVo2GuaType = 0;
        boolean viewModelManualVo5None = false;
        java.lang.String viewModelManualVo5Name = null;
        androidx.databinding.ObservableField<me.goldze.mvvmhabit.pojo.LiuYaoVo> viewModelManualVo2 = null;
        boolean viewModelManualVo2getNull = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelChooseLiuYaoClick2 = null;
        boolean viewModelManualVo4None = false;
        boolean viewModelManualVo1None = false;
        java.lang.String viewModelManualVo3Desc = null;
        androidx.databinding.ObservableField<me.goldze.mvvmhabit.pojo.LiuYaoVo> viewModelManualVo6 = null;
        int viewModelManualVo4GuaType = 0;
        boolean viewModelManualVo1getNull = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelChooseLiuYaoClick4 = null;
        int viewModelManualVo5GuaType = 0;
        java.lang.String viewModelManualVo4Tag = null;
        java.lang.String viewModelManualVo6Desc = null;
        me.goldze.mvvmhabit.pojo.LiuYaoVo viewModelManualVo3Get = null;
        java.lang.String viewModelManualVo2Tag = null;
        java.lang.String viewModelManualVo6Tag = null;
        me.goldze.mvvmhabit.pojo.LiuYaoVo viewModelManualVo6Get = null;
        java.lang.String viewModelManualVo5Desc = null;
        java.lang.String viewModelManualVo6Name = null;
        java.lang.String viewModelManualVo4Name = null;
        java.lang.String viewModelManualVo4Desc = null;
        me.goldze.mvvmhabit.pojo.LiuYaoVo viewModelManualVo2Get = null;
        me.goldze.mvvmhabit.pojo.LiuYaoVo viewModelManualVo4Get = null;
        int viewModelManualVo6GuaType = 0;
        androidx.databinding.ObservableField<me.goldze.mvvmhabit.pojo.LiuYaoVo> viewModelManualVo3 = null;
        boolean viewModelManualVo3None = false;
        androidx.databinding.ObservableField<me.goldze.mvvmhabit.pojo.LiuYaoVo> viewModelManualVo5 = null;
        boolean viewModelManualVo6None = false;
        me.goldze.mvvmhabit.pojo.LiuYaoVo viewModelManualVo5Get = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelChooseLiuYaoClick3 = null;
        java.lang.String viewModelManualVo1Tag = null;
        androidx.databinding.ObservableField<me.goldze.mvvmhabit.pojo.LiuYaoVo> viewModelManualVo1 = null;
        androidx.databinding.ObservableField<me.goldze.mvvmhabit.pojo.LiuYaoVo> viewModelManualVo4 = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelChooseLiuYaoClick5 = null;
        int viewModelManualVo3GuaType = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelChooseLiuYaoClick1 = null;
        java.lang.String viewModelManualVo2Desc = null;
        boolean viewModelManualVo2None = false;
        boolean viewModelManualVo4getNull = false;
        boolean viewModelManualVo5getNull = false;
        boolean viewModelManualVo6getNull = false;

        // 0xff covers all eight bits, so this test fails only when nothing is dirty. In that case
        // every view update below is skipped as well, since each of their masks lies inside 0xff.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: if only manualVo4 changed, dirtyFlags is 0x10. 0x10 & 0xc1 is 0, so this
            // block and views 37 to 42 are skipped. 0x10 & 0xd0 is 0x10, so only the manualVo4
            // block and views 16 to 21 run.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.manualVo1
                        viewModelManualVo1 = viewModel.manualVo1;
                    }
                    // Called even when the field is null, which drops a listener left in slot 0 by
                    // an earlier model. With a non-null field, later changes to it arrive at
                    // onFieldChange as slot 0.
                    updateRegistration(0, viewModelManualVo1);


                    if (viewModelManualVo1 != null) {
                        // read viewModel.manualVo1.get()
                        viewModelManualVo1Get = viewModelManualVo1.get();
                    }
                    // When the value is null the four locals keep their defaults, so the text
                    // views get null and the GuaView gets 0.
                    if (viewModelManualVo1Get != null) {
                        // read viewModel.manualVo1.get().name
                        viewModelManualVo1Name = viewModelManualVo1Get.getName();
                        // read viewModel.manualVo1.get().guaType
                        viewModelManualVo1GuaType = viewModelManualVo1Get.getGuaType();
                        // read viewModel.manualVo1.get().desc
                        viewModelManualVo1Desc = viewModelManualVo1Get.getDesc();
                        // read viewModel.manualVo1.get().tag
                        viewModelManualVo1Tag = viewModelManualVo1Get.getTag();
                    }


                    // read viewModel.manualVo1.get() == null
                    viewModelManualVo1None = (viewModelManualVo1Get) == (null);
                    // read !viewModel.manualVo1.get() == null
                    viewModelManualVo1getNull = !viewModelManualVo1None;
            }
            // Same steps as the manualVo1 block, for slot 1 and bit 0x2.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.manualVo3
                        viewModelManualVo3 = viewModel.manualVo3;
                    }
                    // Keeps slot 1 pointed at the current model's manualVo3, or empty when there
                    // is none.
                    updateRegistration(1, viewModelManualVo3);


                    if (viewModelManualVo3 != null) {
                        // read viewModel.manualVo3.get()
                        viewModelManualVo3Get = viewModelManualVo3.get();
                    }
                    if (viewModelManualVo3Get != null) {
                        // read viewModel.manualVo3.get().tag
                        viewModelManualVo3Tag = viewModelManualVo3Get.getTag();
                        // read viewModel.manualVo3.get().name
                        viewModelManualVo3Name = viewModelManualVo3Get.getName();
                        // read viewModel.manualVo3.get().guaType
                        viewModelManualVo3GuaType = viewModelManualVo3Get.getGuaType();
                        // read viewModel.manualVo3.get().desc
                        viewModelManualVo3Desc = viewModelManualVo3Get.getDesc();
                    }


                    // read viewModel.manualVo3.get() == null
                    viewModelManualVo3None = (viewModelManualVo3Get) == (null);
                    // read !viewModel.manualVo3.get() == null
                    viewModelManualVo3getNull = !viewModelManualVo3None;
            }
            // Click commands depend only on the model reference, so they are read only when 0x40
            // or 0x80 is set. A change inside one of the observables never rewires them.
            if ((dirtyFlags & 0xc0L) != 0) {

                    // With a null model all six commands stay null and are passed as null to
                    // onClickCommand.
                    if (viewModel != null) {
                        // read viewModel.chooseLiuYaoClick6
                        viewModelChooseLiuYaoClick6 = viewModel.chooseLiuYaoClick6;
                        // read viewModel.chooseLiuYaoClick2
                        viewModelChooseLiuYaoClick2 = viewModel.chooseLiuYaoClick2;
                        // read viewModel.chooseLiuYaoClick4
                        viewModelChooseLiuYaoClick4 = viewModel.chooseLiuYaoClick4;
                        // read viewModel.chooseLiuYaoClick5
                        viewModelChooseLiuYaoClick5 = viewModel.chooseLiuYaoClick5;
                        // read viewModel.chooseLiuYaoClick1
                        viewModelChooseLiuYaoClick1 = viewModel.chooseLiuYaoClick1;
                        // read viewModel.chooseLiuYaoClick3
                        viewModelChooseLiuYaoClick3 = viewModel.chooseLiuYaoClick3;
                    }
            }
            // manualVo5 uses slot 2 and bit 0x4; 0xc4 is 0x80 | 0x40 | 0x4.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.manualVo5
                        viewModelManualVo5 = viewModel.manualVo5;
                    }
                    // Keeps slot 2 pointed at the current model's manualVo5, or empty when there
                    // is none.
                    updateRegistration(2, viewModelManualVo5);


                    if (viewModelManualVo5 != null) {
                        // read viewModel.manualVo5.get()
                        viewModelManualVo5Get = viewModelManualVo5.get();
                    }
                    if (viewModelManualVo5Get != null) {
                        // read viewModel.manualVo5.get().guaType
                        viewModelManualVo5GuaType = viewModelManualVo5Get.getGuaType();
                        // read viewModel.manualVo5.get().tag
                        viewModelManualVo5Tag = viewModelManualVo5Get.getTag();
                        // read viewModel.manualVo5.get().name
                        viewModelManualVo5Name = viewModelManualVo5Get.getName();
                        // read viewModel.manualVo5.get().desc
                        viewModelManualVo5Desc = viewModelManualVo5Get.getDesc();
                    }


                    // read viewModel.manualVo5.get() == null
                    viewModelManualVo5None = (viewModelManualVo5Get) == (null);

                    // read !viewModel.manualVo5.get() == null
                    viewModelManualVo5getNull = !viewModelManualVo5None;
            }
            // manualVo2 uses slot 3 and bit 0x8, though it is the second entry by name; 0xc8 is
            // 0x80 | 0x40 | 0x8.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.manualVo2
                        viewModelManualVo2 = viewModel.manualVo2;
                    }
                    // Keeps slot 3 pointed at the current model's manualVo2, or empty when there
                    // is none.
                    updateRegistration(3, viewModelManualVo2);


                    if (viewModelManualVo2 != null) {
                        // read viewModel.manualVo2.get()
                        viewModelManualVo2Get = viewModelManualVo2.get();
                    }
                    if (viewModelManualVo2Get != null) {
                        // read viewModel.manualVo2.get().desc
                        viewModelManualVo2Desc = viewModelManualVo2Get.getDesc();
                        // read viewModel.manualVo2.get().tag
                        viewModelManualVo2Tag = viewModelManualVo2Get.getTag();
                        // read viewModel.manualVo2.get().name
                        viewModelManualVo2Name = viewModelManualVo2Get.getName();
                        // read viewModel.manualVo2.get().guaType
                        viewModelManualVo2GuaType = viewModelManualVo2Get.getGuaType();
                    }


                    // read viewModel.manualVo2.get() == null
                    viewModelManualVo2None = (viewModelManualVo2Get) == (null);
                    // read !viewModel.manualVo2.get() == null
                    viewModelManualVo2getNull = !viewModelManualVo2None;
            }
            // manualVo4 uses slot 4 and bit 0x10; 0xd0 is 0x80 | 0x40 | 0x10.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.manualVo4
                        viewModelManualVo4 = viewModel.manualVo4;
                    }
                    // Keeps slot 4 pointed at the current model's manualVo4, or empty when there
                    // is none.
                    updateRegistration(4, viewModelManualVo4);


                    if (viewModelManualVo4 != null) {
                        // read viewModel.manualVo4.get()
                        viewModelManualVo4Get = viewModelManualVo4.get();
                    }
                    if (viewModelManualVo4Get != null) {
                        // read viewModel.manualVo4.get().name
                        viewModelManualVo4Name = viewModelManualVo4Get.getName();
                        // read viewModel.manualVo4.get().guaType
                        viewModelManualVo4GuaType = viewModelManualVo4Get.getGuaType();
                        // read viewModel.manualVo4.get().tag
                        viewModelManualVo4Tag = viewModelManualVo4Get.getTag();
                        // read viewModel.manualVo4.get().desc
                        viewModelManualVo4Desc = viewModelManualVo4Get.getDesc();
                    }


                    // read viewModel.manualVo4.get() == null
                    viewModelManualVo4None = (viewModelManualVo4Get) == (null);
                    // read !viewModel.manualVo4.get() == null
                    viewModelManualVo4getNull = !viewModelManualVo4None;
            }
            // manualVo6 uses slot 5 and bit 0x20; 0xe0 is 0x80 | 0x40 | 0x20.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.manualVo6
                        viewModelManualVo6 = viewModel.manualVo6;
                    }
                    // Keeps slot 5 pointed at the current model's manualVo6, or empty when there
                    // is none.
                    updateRegistration(5, viewModelManualVo6);


                    if (viewModelManualVo6 != null) {
                        // read viewModel.manualVo6.get()
                        viewModelManualVo6Get = viewModelManualVo6.get();
                    }
                    if (viewModelManualVo6Get != null) {
                        // read viewModel.manualVo6.get().guaType
                        viewModelManualVo6GuaType = viewModelManualVo6Get.getGuaType();
                        // read viewModel.manualVo6.get().name
                        viewModelManualVo6Name = viewModelManualVo6Get.getName();
                        // read viewModel.manualVo6.get().tag
                        viewModelManualVo6Tag = viewModelManualVo6Get.getTag();
                        // read viewModel.manualVo6.get().desc
                        viewModelManualVo6Desc = viewModelManualVo6Get.getDesc();
                    }


                    // read viewModel.manualVo6.get() == null
                    viewModelManualVo6None = (viewModelManualVo6Get) == (null);

                    // read !viewModel.manualVo6.get() == null
                    viewModelManualVo6getNull = !viewModelManualVo6None;
            }
        }

        // Each command goes to the row that starts its entry's group: click6 to view 1, click5 to
        // 8, click4 to 15, click3 to 22, click2 to 29 and click1 to 36.
        if ((dirtyFlags & 0xc0L) != 0) {


            // The same false is passed for every row.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelChooseLiuYaoClick6, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, viewModelChooseLiuYaoClick4, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView22, viewModelChooseLiuYaoClick3, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView29, viewModelChooseLiuYaoClick2, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView36, viewModelChooseLiuYaoClick1, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelChooseLiuYaoClick5, false);
        }
        // Views 9 to 14 show manualVo5. View 9 gets the null flag and view 10 the non-null flag,
        // and since one is the negation of the other, exactly one of the pair is passed true.
        if ((dirtyFlags & 0xc4L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView10, viewModelManualVo5getNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelManualVo5Name);
            // Gets 0 when the value is null, because that is the local's default.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setGuaType(this.mboundView12, viewModelManualVo5GuaType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelManualVo5Tag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelManualVo5Desc);
            // Call order inside the block does not matter, since each call targets a different
            // view.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView9, viewModelManualVo5None);
        }
        // Views 16 to 21 show manualVo4. View 16 gets the null flag and view 17 the non-null flag,
        // followed by name, guaType, tag and desc.
        if ((dirtyFlags & 0xd0L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView16, viewModelManualVo4None);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView17, viewModelManualVo4getNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelManualVo4Name);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setGuaType(this.mboundView19, viewModelManualVo4GuaType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewModelManualVo4Tag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, viewModelManualVo4Desc);
        }
        // Views 2 to 7 show manualVo6. View 2 gets the null flag and view 3 the non-null flag.
        if ((dirtyFlags & 0xe0L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView2, viewModelManualVo6None);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView3, viewModelManualVo6getNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelManualVo6Name);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setGuaType(this.mboundView5, viewModelManualVo6GuaType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelManualVo6Tag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelManualVo6Desc);
        }
        // Views 23 to 28 show manualVo3. View 23 gets the null flag and view 24 the non-null flag.
        if ((dirtyFlags & 0xc2L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView23, viewModelManualVo3None);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView24, viewModelManualVo3getNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, viewModelManualVo3Name);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setGuaType(this.mboundView26, viewModelManualVo3GuaType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, viewModelManualVo3Tag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, viewModelManualVo3Desc);
        }
        // Views 30 to 35 show manualVo2. View 30 gets the null flag and view 31 the non-null flag.
        if ((dirtyFlags & 0xc8L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView30, viewModelManualVo2None);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView31, viewModelManualVo2getNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, viewModelManualVo2Name);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setGuaType(this.mboundView33, viewModelManualVo2GuaType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView34, viewModelManualVo2Tag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView35, viewModelManualVo2Desc);
        }
        // Views 37 to 42 show manualVo1. Example: when manualVo1 holds null, view 37 is passed
        // true and view 38 false, views 39, 41 and 42 get null text, and view 40 gets guaType 0.
        if ((dirtyFlags & 0xc1L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView37, viewModelManualVo1None);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView38, viewModelManualVo1getNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView39, viewModelManualVo1Name);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setGuaType(this.mboundView40, viewModelManualVo1GuaType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView41, viewModelManualVo1Tag);
            // This is the last update of the pass. mDirtyFlags is not touched here, so any bit set
            // while this pass ran stays set for the next one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView42, viewModelManualVo1Desc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
