/*
 * Binds a LiuYaoHomeVM to a coin-casting item layout of 38 views, recording which inputs changed
 * as bits in a shared dirty mask. executeBindings later reads that mask, pulls the coin index, two
 * click commands and up to six LiuYaoVo entries from the view model, and pushes text, gua type,
 * visibility and click handlers into the views. Changes arrive through setViewModel, invalidateAll
 * and two observable registrations (coinIndex in local slot 0, coinVoS in slot 1). Each of these
 * sets its own bit and then asks for a rebind. The input bits are 0x1 coinIndex, 0x2 coinVoS, 0x4
 * view model and 0x8 full refresh; 0x10 and 0x20 are added only inside executeBindings.
 */
package com.talvirio.overseas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvirio.overseas.BR;
import com.talvirio.overseas.R;
import com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoHomeVM;

/**
 * The three coin image views are handed to the superclass, and every other view is kept in a final
 * field named after its slot in the bindings array.
 */
public class ItemLiuYaoCoinBindingImpl extends ItemLiuYaoCoinBinding {

    /**
     * Stays null because this layout pulls in no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids are placed by this map, while the remaining views are located by their
        // layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // The three coin image ids go to slots 35–37, after the 35 tagged views in slots 0–34.
        sViewsWithIds.put(R.id.iv_coin1, 35);
        sViewsWithIds.put(R.id.iv_coin2, 36);
        sViewsWithIds.put(R.id.iv_coin3, 37);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final me.goldze.mvvmhabit.weight.GuaView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final me.goldze.mvvmhabit.weight.GuaView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final me.goldze.mvvmhabit.weight.GuaView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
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
    @NonNull
    private final android.widget.LinearLayout mboundView29;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final me.goldze.mvvmhabit.weight.GuaView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final me.goldze.mvvmhabit.weight.GuaView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public ItemLiuYaoCoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the size of the bindings array that mapBindings fills: tagged views in slots 0–34
        // and the id-mapped coin images in 35–37.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its expected view type, so a layout whose slot holds a different view
     * type fails here with ClassCastException.
     */
    private ItemLiuYaoCoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots this binding may register, matching slots 0 and 1
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker by which mapBindings found the view; the view itself
        // stays referenced in the field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (me.goldze.mvvmhabit.weight.GuaView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (me.goldze.mvvmhabit.weight.GuaView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (me.goldze.mvvmhabit.weight.GuaView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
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
        this.mboundView31 = (me.goldze.mvvmhabit.weight.GuaView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (me.goldze.mvvmhabit.weight.GuaView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass fills every view, replacing
        // the all-ones value from the field initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The mask is replaced rather than ORed. Bit 0x8 alone is enough, because every group mask
        // in executeBindings (0xd, 0xe, 0xc) contains it.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own mask is checked, since it includes no other bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the id that setViewModel announces through notifyPropertyChanged. Any other id
        // returns false so the caller knows nothing was applied, and a non-LiuYaoHomeVM value with
        // id 26 throws ClassCastException.
        if (26 == variableId) {
            setViewModel((com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoHomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LiuYaoHomeVM ViewModel) {
        // The field is written before the bit is set; executeBindings reads mViewModel outside the
        // lock, after taking the mask.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 reruns all three groups (0xd, 0xe, 0xc), because the observables and
            // commands are all read from the view model.
            mDirtyFlags |= 0x4L;
        }
        // Listeners on this binding hear about variable 26 before the rebind is scheduled.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for coinIndex and 1 for
        // coinVoS. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCoinIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCoinVoS((androidx.databinding.ObservableList<me.goldze.mvvmhabit.pojo.LiuYaoVo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCoinIndex(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCoinIndex, int fieldId) {
        // Only a whole-object change counts; any other fieldId returns false and schedules
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A list change sets 0x2, which reruns only the entry group (0xe) and leaves the index-driven
     * visibility untouched.
     */
    private boolean onChangeViewModelCoinVoS(androidx.databinding.ObservableList<me.goldze.mvvmhabit.pojo.LiuYaoVo> ViewModelCoinVoS, int fieldId) {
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
        long dirtyFlags = 0;
        // The mask is taken and cleared under the lock, so a change arriving while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, 0 or false. As a result, a null view model, a null observable or a
        // missing list entry pushes cleared values into the views rather than skipping them.
        com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoHomeVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCoinIndex = null;
        java.lang.Integer viewModelCoinIndexGet = null;
        int safeUnboxViewModelCoinIndexGet = 0;
        boolean viewModelCoinIndexAbove1 = false;
        boolean viewModelCoinIndexAbove2 = false;
        boolean viewModelCoinIndexAbove3 = false;
        boolean viewModelCoinIndexAbove4 = false;
        boolean viewModelCoinIndexAbove5 = false;
        boolean viewModelCoinIndexAbove6 = false;
        boolean viewModelCoinIndexNotSeven = false;
        boolean viewModelCoinIndexIsSeven = false;
        java.lang.String viewModelCoinIndexStartText = null;
        java.lang.String viewModelCoinIndexTitle = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCoinClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCoinGuaBack = null;
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.pojo.LiuYaoVo> viewModelCoinVoS = null;
        me.goldze.mvvmhabit.pojo.LiuYaoVo viewModelCoinVoS0 = null;
        me.goldze.mvvmhabit.pojo.LiuYaoVo viewModelCoinVoS1 = null;
        me.goldze.mvvmhabit.pojo.LiuYaoVo viewModelCoinVoS2 = null;
        me.goldze.mvvmhabit.pojo.LiuYaoVo viewModelCoinVoS3 = null;
        me.goldze.mvvmhabit.pojo.LiuYaoVo viewModelCoinVoS4 = null;
        me.goldze.mvvmhabit.pojo.LiuYaoVo viewModelCoinVoS5 = null;
        java.lang.String viewModelCoinGuaName0 = null;
        java.lang.String viewModelCoinGuaName1 = null;
        java.lang.String viewModelCoinGuaName2 = null;
        java.lang.String viewModelCoinGuaName3 = null;
        java.lang.String viewModelCoinGuaName4 = null;
        java.lang.String viewModelCoinGuaName5 = null;
        java.lang.String viewModelCoinGuaTag0 = null;
        java.lang.String viewModelCoinGuaTag1 = null;
        java.lang.String viewModelCoinGuaTag2 = null;
        java.lang.String viewModelCoinGuaTag3 = null;
        java.lang.String viewModelCoinGuaTag4 = null;
        java.lang.String viewModelCoinGuaTag5 = null;
        java.lang.String viewModelCoinGuaDesc0 = null;
        java.lang.String viewModelCoinGuaDesc1 = null;
        java.lang.String viewModelCoinGuaDesc2 = null;
        java.lang.String viewModelCoinGuaDesc3 = null;
        java.lang.String viewModelCoinGuaDesc4 = null;
        java.lang.String viewModelCoinGuaDesc5 = null;
        int viewModelCoinGuaType0 = 0;
        int viewModelCoinGuaType1 = 0;
        int viewModelCoinGuaType2 = 0;
        int viewModelCoinGuaType3 = 0;
        int viewModelCoinGuaType4 = 0;
        int viewModelCoinGuaType5 = 0;

        // 0xf covers the four input bits; when none is set, every local keeps its default.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1|0x4|0x8, so the index group runs when the index, the view model or a full
            // refresh changed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coinIndex
                        viewModelCoinIndex = viewModel.coinIndex;
                    }
                    // Registering on every pass moves the listener to whatever coinIndex object
                    // the current view model holds, or drops it when that object is null.
                    updateRegistration(0, viewModelCoinIndex);


                    // With no coinIndex object the Integer stays null, and safeUnbox handles that
                    // case below.
                    if (viewModelCoinIndex != null) {
                        // read viewModel.coinIndex.get()
                        viewModelCoinIndexGet = viewModelCoinIndex.get();
                    }


                    // safeUnbox turns a null Integer into 0, so with no index every Above flag is
                    // false and NotSeven is true. For example, index 3 makes Above1 and Above2
                    // true, Above3 through Above6 false, and IsSeven false.
                    safeUnboxViewModelCoinIndexGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCoinIndexGet);
                    // read viewModel.coinIndex.get() > 4
                    viewModelCoinIndexAbove4 = (safeUnboxViewModelCoinIndexGet) > (4);
                    // read viewModel.coinIndex.get() > 3
                    viewModelCoinIndexAbove3 = (safeUnboxViewModelCoinIndexGet) > (3);
                    // read viewModel.coinIndex.get() != 7
                    viewModelCoinIndexNotSeven = (safeUnboxViewModelCoinIndexGet) != (7);
                    // read viewModel.coinIndex.get() > 2
                    viewModelCoinIndexAbove2 = (safeUnboxViewModelCoinIndexGet) > (2);
                    // read viewModel.coinIndex.get() > 6
                    viewModelCoinIndexAbove6 = (safeUnboxViewModelCoinIndexGet) > (6);
                    // read viewModel.coinIndex.get() == 7
                    viewModelCoinIndexIsSeven = (safeUnboxViewModelCoinIndexGet) == (7);
                    // read viewModel.coinIndex.get() > 1
                    viewModelCoinIndexAbove1 = (safeUnboxViewModelCoinIndexGet) > (1);
                    // read viewModel.coinIndex.get() > 5
                    viewModelCoinIndexAbove5 = (safeUnboxViewModelCoinIndexGet) > (5);
                // Chooses a branch bit from the index: 0x20 when it is exactly 7, otherwise 0x10.
                // The title step checks 0x10 to decide whether to build the start text.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelCoinIndexIsSeven) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }

            // 0xc = 0x4|0x8. The two commands are plain fields rather than observables, so they
            // are re-read only when the view model itself changed or on a full refresh.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coinClick
                        viewModelCoinClick = viewModel.coinClick;
                        // read viewModel.coinGuaBack
                        viewModelCoinGuaBack = viewModel.coinGuaBack;
                    }
            }

            // 0xe = 0x2|0x4|0x8, so entries are re-read when the list, the view model or a full
            // refresh changed.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coinVoS
                        viewModelCoinVoS = viewModel.coinVoS;
                    }
                    // Moves the slot-1 listener to the current list in the same way as for
                    // coinIndex, so later list changes reach onChangeViewModelCoinVoS.
                    updateRegistration(1, viewModelCoinVoS);


                    // getFromList returns null for an index past the end. For example, a list of
                    // four items leaves entries 4 and 5 null, and their views get null text and
                    // gua type 0.
                    if (viewModelCoinVoS != null) {
                        // read viewModel.coinVoS[3]
                        viewModelCoinVoS3 = getFromList(viewModelCoinVoS, 3);
                        // read viewModel.coinVoS[2]
                        viewModelCoinVoS2 = getFromList(viewModelCoinVoS, 2);
                        // read viewModel.coinVoS[1]
                        viewModelCoinVoS1 = getFromList(viewModelCoinVoS, 1);
                        // read viewModel.coinVoS[5]
                        viewModelCoinVoS5 = getFromList(viewModelCoinVoS, 5);
                        // read viewModel.coinVoS[0]
                        viewModelCoinVoS0 = getFromList(viewModelCoinVoS, 0);
                        // read viewModel.coinVoS[4]
                        viewModelCoinVoS4 = getFromList(viewModelCoinVoS, 4);
                    }


                    // Each entry's four values are read only when the entry exists; otherwise its
                    // locals keep the null and 0 defaults.
                    if (viewModelCoinVoS3 != null) {
                        // read viewModel.coinVoS[3].guaType
                        viewModelCoinGuaType3 = viewModelCoinVoS3.getGuaType();
                        // read viewModel.coinVoS[3].desc
                        viewModelCoinGuaDesc3 = viewModelCoinVoS3.getDesc();
                        // read viewModel.coinVoS[3].tag
                        viewModelCoinGuaTag3 = viewModelCoinVoS3.getTag();
                        // read viewModel.coinVoS[3].name
                        viewModelCoinGuaName3 = viewModelCoinVoS3.getName();
                    }
                    if (viewModelCoinVoS2 != null) {
                        // read viewModel.coinVoS[2].desc
                        viewModelCoinGuaDesc2 = viewModelCoinVoS2.getDesc();
                        // read viewModel.coinVoS[2].guaType
                        viewModelCoinGuaType2 = viewModelCoinVoS2.getGuaType();
                        // read viewModel.coinVoS[2].tag
                        viewModelCoinGuaTag2 = viewModelCoinVoS2.getTag();
                        // read viewModel.coinVoS[2].name
                        viewModelCoinGuaName2 = viewModelCoinVoS2.getName();
                    }
                    if (viewModelCoinVoS1 != null) {
                        // read viewModel.coinVoS[1].tag
                        viewModelCoinGuaTag1 = viewModelCoinVoS1.getTag();
                        // read viewModel.coinVoS[1].desc
                        viewModelCoinGuaDesc1 = viewModelCoinVoS1.getDesc();
                        // read viewModel.coinVoS[1].guaType
                        viewModelCoinGuaType1 = viewModelCoinVoS1.getGuaType();
                        // read viewModel.coinVoS[1].name
                        viewModelCoinGuaName1 = viewModelCoinVoS1.getName();
                    }
                    if (viewModelCoinVoS5 != null) {
                        // read viewModel.coinVoS[5].guaType
                        viewModelCoinGuaType5 = viewModelCoinVoS5.getGuaType();
                        // read viewModel.coinVoS[5].desc
                        viewModelCoinGuaDesc5 = viewModelCoinVoS5.getDesc();
                        // read viewModel.coinVoS[5].tag
                        viewModelCoinGuaTag5 = viewModelCoinVoS5.getTag();
                        // read viewModel.coinVoS[5].name
                        viewModelCoinGuaName5 = viewModelCoinVoS5.getName();
                    }
                    if (viewModelCoinVoS0 != null) {
                        // read viewModel.coinVoS[0].guaType
                        viewModelCoinGuaType0 = viewModelCoinVoS0.getGuaType();
                        // read viewModel.coinVoS[0].desc
                        viewModelCoinGuaDesc0 = viewModelCoinVoS0.getDesc();
                        // read viewModel.coinVoS[0].tag
                        viewModelCoinGuaTag0 = viewModelCoinVoS0.getTag();
                        // read viewModel.coinVoS[0].name
                        viewModelCoinGuaName0 = viewModelCoinVoS0.getName();
                    }
                    if (viewModelCoinVoS4 != null) {
                        // read viewModel.coinVoS[4].tag
                        viewModelCoinGuaTag4 = viewModelCoinVoS4.getTag();
                        // read viewModel.coinVoS[4].desc
                        viewModelCoinGuaDesc4 = viewModelCoinVoS4.getDesc();
                        // read viewModel.coinVoS[4].guaType
                        viewModelCoinGuaType4 = viewModelCoinVoS4.getGuaType();
                        // read viewModel.coinVoS[4].name
                        viewModelCoinGuaName4 = viewModelCoinVoS4.getName();
                    }
                }
        }
        // The start text is built only on the 0x10 branch, so for index 7 it is never formed. A
        // null index concatenates as the word null inside the text, while the visibility flags use
        // the unboxed 0.
        if ((dirtyFlags & 0x10L) != 0) {
                // read "開始第" + viewModel.coinIndex.get() + "次搖掛 (共6次)"
                viewModelCoinIndexStartText = "開始第" + viewModelCoinIndexGet + "次搖掛 (共6次)";
        }
        // Index 7 selects the fixed completion text; any other value, including a null index, uses
        // the start text built above.
        if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.coinIndex.get() == 7 ? "完成選擇" : start text
                viewModelCoinIndexTitle = viewModelCoinIndexIsSeven ? "完成選擇" : viewModelCoinIndexStartText;
        }
        // Each entry fills four consecutive slots in the order name, gua type, tag, desc. Entry 0
        // goes to 30–33, 1 to 25–28, 2 to 20–23, 3 to 15–18, 4 to 10–13 and 5 to 5–8.
        if ((dirtyFlags & 0xeL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelCoinGuaName4);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setGuaType(this.mboundView11, viewModelCoinGuaType4);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelCoinGuaTag4);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelCoinGuaDesc4);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelCoinGuaName3);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setGuaType(this.mboundView16, viewModelCoinGuaType3);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelCoinGuaTag3);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelCoinGuaDesc3);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewModelCoinGuaName2);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setGuaType(this.mboundView21, viewModelCoinGuaType2);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, viewModelCoinGuaTag2);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, viewModelCoinGuaDesc2);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, viewModelCoinGuaName1);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setGuaType(this.mboundView26, viewModelCoinGuaType1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, viewModelCoinGuaTag1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, viewModelCoinGuaDesc1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, viewModelCoinGuaName0);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setGuaType(this.mboundView31, viewModelCoinGuaType0);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, viewModelCoinGuaTag0);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, viewModelCoinGuaDesc0);
                // Entry 5 fills slots 5–8, which sit right after view 4; view 4 is shown only once
                // the index passes 6.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCoinGuaName5);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.setGuaType(this.mboundView6, viewModelCoinGuaType5);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelCoinGuaTag5);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelCoinGuaDesc5);
        }
        // Views 29, 24, 19, 14, 9 and 4 each precede the slots of entries 0 to 5, and appear once
        // the index exceeds 1, 2, 3, 4, 5 and 6 respectively. For example, index 3 shows 29 and 24
        // and hides 19, 14, 9 and 4.
        if ((dirtyFlags & 0xdL) != 0) {

            // Views 1 and 3 stay visible for any index other than 7, and view 34 shows once the
            // index exceeds 1.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView1, viewModelCoinIndexNotSeven);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView14, viewModelCoinIndexAbove4);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView19, viewModelCoinIndexAbove3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCoinIndexTitle);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView24, viewModelCoinIndexAbove2);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView29, viewModelCoinIndexAbove1);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView3, viewModelCoinIndexNotSeven);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView34, viewModelCoinIndexAbove1);
            // At index 7 both view 4 and view 9 are shown, so all six entry groups are visible
            // while views 1 and 3 are hidden.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView4, viewModelCoinIndexAbove6);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView9, viewModelCoinIndexAbove5);
        }
        // Click handlers are rebound only when the view model changed or on a full refresh: view 3
        // runs coinClick and view 34 runs coinGuaBack.
        if ((dirtyFlags & 0xcL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelCoinClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView34, viewModelCoinGuaBack, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
