/*
 * Binds one history row (a swipe-menu root holding a clickable row, three text views and a button)
 * to an ItemHistoryVM. Setting the view model, or a change in its entity field, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of those bits and
 * clears them. It reads the entity's fields and writes the title, a combined type and name line,
 * and a prefixed time line. It rebinds the two click commands only when the view model itself
 * changed or everything was invalidated.
 */
package com.talvirio.overseas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemLiuYaoHistoryBindingImpl extends ItemLiuYaoHistoryBinding {

    /**
     * Both tables are null, so there are no included layouts or extra id'd views, and mapBindings
     * locates only the six views below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final com.mcxtzhang.swipemenulib.SwipeMenuLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;

    /**
     * mapBindings fills a six-slot array whose indices 0 to 5 line up with mboundView0 to
     * mboundView5.
     */
    public ItemLiuYaoHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLiuYaoHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields tracked; only viewModel.entity is
        // tracked, as local field 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (com.mcxtzhang.swipemenulib.SwipeMenuLayout) bindings[0];
        // Each mapped view has its tag cleared once it has been stored in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x4 is matched by both the 0x7 and 0x6 masks, so
                // every view is refreshed on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 26 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (26 == variableId) {
            setViewModel((com.talvirio.overseas.mvvm.liuyao.vm.ItemHistoryVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talvirio.overseas.mvvm.liuyao.vm.ItemHistoryVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls in both masks, so a new view model refreshes the texts and the click
            // commands; notifyPropertyChanged(26) then reports the change to observers of this
            // binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the entity field that executeBindings registers.
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<me.goldze.mvvmhabit.pojo.LiuYaoCollectVo.CollectList>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<me.goldze.mvvmhabit.pojo.LiuYaoCollectVo.CollectList> ViewModelEntity, int fieldId) {
        // Only fieldId 0 sets the entity bit and returns true; any other id is ignored and returns
        // false.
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
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelEntityTitle = null;
        com.talvirio.overseas.mvvm.liuyao.vm.ItemHistoryVM viewModel = mViewModel;
        java.lang.String stringFormatGuoHex = null;
        java.lang.String stringFormatBaoCunShiJian = null;
        me.goldze.mvvmhabit.pojo.LiuYaoCollectVo.CollectList guoHex = null;
        androidx.databinding.ObservableField<me.goldze.mvvmhabit.pojo.LiuYaoCollectVo.CollectList> viewModelEntity = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClickBindingCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick1BindingCommand = null;
        java.lang.String viewModelEntityBenGuaName = null;
        java.lang.String viewModelEntityTypeDesc = null;
        java.lang.String viewModelEntityBianGuaName = null;
        java.lang.String viewModelEntityCreateTime = null;

        synchronized(this) {
            // The flags are copied and reset under the lock, so changes that arrive during binding
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, an entity change alone gives 0x1: 0x1 & 0x7 is nonzero, so the texts
        // refresh, but 0x1 & 0x6 is zero, so the click commands below are skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }
                // Re-registers local field 0 on the current entity, so the listener follows
                // whichever view model is set now.
                updateRegistration(0, viewModelEntity);


                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    guoHex = viewModelEntity.get();
                }


                // When the entity holds no value, the title stays null but the concatenations
                // below still run, and each missing piece appears as the text null.
                if (guoHex != null) {
                    // read viewModel.entity.get().benGuaName
                    viewModelEntityBenGuaName = guoHex.getBenGuaName();
                    // read viewModel.entity.get().typeDesc
                    viewModelEntityTypeDesc = guoHex.getTypeDesc();
                    // read viewModel.entity.get().bianGuaName
                    viewModelEntityBianGuaName = guoHex.getBianGuaName();
                    // read viewModel.entity.get().createTime
                    viewModelEntityCreateTime = guoHex.getCreateTime();
                    // read viewModel.entity.get().title
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEntityTitle = guoHex.getTitle();
                }


                // read ((viewModel.entity.get().typeDesc) + (":"))
                stringFormatGuoHex = (viewModelEntityTypeDesc) + (":");
                // read ("保存時間：") + (viewModel.entity.get().createTime)
                stringFormatBaoCunShiJian = ("保存時間：") + (viewModelEntityCreateTime);
                // read (((viewModel.entity.get().typeDesc) + (":")) + (viewModel.entity.get().benGuaName))
                stringFormatGuoHex = (stringFormatGuoHex) + (viewModelEntityBenGuaName);
                // read ((((viewModel.entity.get().typeDesc) + (":")) + (viewModel.entity.get().benGuaName)) + (viewModel.entity.get().bianGuaName))
                stringFormatGuoHex = (stringFormatGuoHex) + (viewModelEntityBianGuaName);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemClick
                    viewModelItemClickBindingCommand = viewModel.itemClick;
                    // read viewModel.itemClick1
                    viewModelItemClick1BindingCommand = viewModel.itemClick1;
                }
        }
        // Click commands depend only on the view model, so they are rebound when bit 0x2 or 0x4 is
        // set, not when the entity changes.
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelItemClickBindingCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelItemClick1BindingCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // mboundView2 shows the raw title, mboundView3 the combined type and name line, and
            // mboundView4 the prefixed save time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelEntityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringFormatGuoHex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringFormatBaoCunShiJian);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
