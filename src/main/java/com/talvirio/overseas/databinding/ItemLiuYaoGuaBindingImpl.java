/*
 * Binds a row of eight option TextViews and a title TextView to an ItemLiuYaoVM. The view model's
 * entity list gives the option texts by position 0 to 7, its title field gives the heading, and
 * eight click commands attach to the option views in the same order. Setters and observable
 * callbacks OR bits into mDirtyFlags and schedule a rebind. executeBindings then takes and clears
 * the bits and uses masks 0xd, 0xc and 0xe to rewrite only the option texts, the click handlers or
 * the title. The list and the title are re-registered each time they are read, so changes in the
 * current view model's objects keep arriving.
 */
package com.talvirio.overseas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemLiuYaoGuaBindingImpl extends ItemLiuYaoGuaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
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
     * All bits start set so a binding counts as pending before the constructor's invalidateAll
     * narrows the flags to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLiuYaoGuaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 10 tagged views: slot 0 is the root layout, slot 1 the title, and
        // slots 2 to 9 the option texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemLiuYaoGuaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the entity list and 1 for the title. Slot 1 of the array
        // becomes the inherited tvTitle field.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // tvTitle is assigned in the superclass constructor, so its tag is cleared here after that
        // constructor has run.
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone passes all three masks 0xd, 0xc and 0xe, so it forces texts,
                // handlers and title to refresh.
                mDirtyFlags = 0x8L;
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
        // Only variable id 26 is taken. A value of another type throws ClassCastException, and
        // other ids return false.
        if (26 == variableId) {
            setViewModel((com.talvirio.overseas.mvvm.liuyao.vm.ItemLiuYaoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talvirio.overseas.mvvm.liuyao.vm.ItemLiuYaoVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 passes every mask, because a new view model can bring a new list, title and
            // commands.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the entity list and 1 is the
        // title.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableList<java.lang.String> ViewModelEntity, int fieldId) {
        // Any change to the list reaches here with fieldId 0, and that marks every option text for
        // rewrite.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // ObservableField.set reports fieldId 0. Returning true lets the base class schedule a
        // rebind.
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
        // Snapshot and clear under the lock, so changes made during the pass set new bits instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand itemClick1 = null;
        java.lang.String viewModelEntityItemSix = null;
        java.lang.String viewModelEntityItemSeven = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand itemClick2 = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand itemClick3 = null;
        java.lang.String viewModelEntityItemOne = null;
        java.lang.String viewModelEntityItemTwo = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand itemClick5 = null;
        java.lang.String viewModelEntityItemThree = null;
        com.talvirio.overseas.mvvm.liuyao.vm.ItemLiuYaoVM viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand itemClick4 = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand itemClick6 = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand itemClick7 = null;
        java.lang.String viewModelEntityItemZero = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand itemClick8 = null;
        java.lang.String viewModelEntityItemFour = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableList<java.lang.String> viewModelEntity = null;
        java.lang.String viewModelEntityItemFive = null;

        if ((dirtyFlags & 0xfL) != 0) {

        // Mask 0xd is entity, view model or invalidate. A title-only change (0x2) skips the eight
        // list reads.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelEntity = viewModel.entity;
                }


                // Re-registers slot 0 to the current list, or to null when there is no view model,
                // so the old list's changes stop arriving.
                updateRegistration(0, viewModelEntity);


                // Example: a list of five items fills positions 0 to 4, and the views for
                // positions 5, 6 and 7 are given null text.
                if (viewModelEntity != null) {
                    // getFromList yields null for missing indexes
                    viewModelEntityItemZero = getFromList(viewModelEntity, 0);
                    viewModelEntityItemOne = getFromList(viewModelEntity, 1);
                    viewModelEntityItemTwo = getFromList(viewModelEntity, 2);
                    viewModelEntityItemThree = getFromList(viewModelEntity, 3);
                    viewModelEntityItemFour = getFromList(viewModelEntity, 4);
                    viewModelEntityItemFive = getFromList(viewModelEntity, 5);
                    viewModelEntityItemSix = getFromList(viewModelEntity, 6);
                    viewModelEntityItemSeven = getFromList(viewModelEntity, 7);
                }
            }
            // Mask 0xc is view model or invalidate, because the commands are plain fields that
            // nothing observes.
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModel != null) {
                    itemClick1 = viewModel.itemClick1;
                    itemClick2 = viewModel.itemClick2;
                    itemClick3 = viewModel.itemClick3;
                    itemClick4 = viewModel.itemClick4;
                    itemClick5 = viewModel.itemClick5;
                    itemClick6 = viewModel.itemClick6;
                    itemClick7 = viewModel.itemClick7;
                    itemClick8 = viewModel.itemClick8;
                }
            }
            // Mask 0xe is title, view model or invalidate.
            if((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
        }
        // Uses the same mask as the reads above, so these locals always hold fresh values when
        // written to the views.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEntityItemZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEntityItemOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEntityItemTwo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelEntityItemThree);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelEntityItemFour);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelEntityItemFive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelEntityItemSix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelEntityItemSeven);
        }
        // Command i goes to option view i+1 (mboundView2 to mboundView9). The title view gets no
        // click handler.
        if ((dirtyFlags & 0xcL) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, itemClick1, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, itemClick2, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, itemClick3, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, itemClick4, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, itemClick5, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, itemClick6, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, itemClick7, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, itemClick8, false);
        }
        // Example: title.set with a new string gives dirtyFlags 0x2. 0x2 & 0xe passes, so only the
        // title text changes here.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
