/*
 * Keeps a date row in sync with a LiuYaoHomeVM: one TextView shows either the current-date string
 * or the chosen-date string, and two ImageViews forward clicks to the view model's commands.
 * Setting the view model, or any change in its three observed fields, ORs a bit into mDirtyFlags
 * and schedules a rebind. executeBindings later takes and clears those bits and updates only the
 * views whose inputs changed. The date type is read first because its value decides which of the
 * two string fields is read, registered and shown in that pass.
 */
package com.talvirio.overseas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemLiuYaoDateBindingImpl extends ItemLiuYaoDateBinding {

    /**
     * Both are null because the layout has no included layouts and no id-only views, so
     * mapBindings needs no extra lookup tables.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Starts with every bit set so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLiuYaoDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 4 tagged views, whose slots 0 to 3
        // the private constructor casts in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLiuYaoDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots: updateRegistration uses ids 0, 1 and 2, and
        // onFieldChange dispatches on the same ids.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the layout used to locate this view, so the view no longer carries
        // it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x10 alone passes both the 0x1f and 0x18
                // masks, so this single bit is enough to refresh every view.
                mDirtyFlags = 0x10L;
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
        // Only variable id 26 is handled, and the cast throws ClassCastException for an object of
        // another type. Any other id returns false so the caller knows the variable was not taken.
        if (26 == variableId) {
            setViewModel((com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoHomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoHomeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 passes both masks 0x1f and 0x18, so a new view model rereads the click
            // commands as well as the date fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is the
        // current date, 1 the chosen date and 2 the date type. Unknown slots return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentDateStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGuaDateStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGuaDateType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentDateStr(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentDateStr, int fieldId) {
        // ObservableField.set reports fieldId 0. Returning true makes the base class schedule a
        // rebind, while other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGuaDateStr(androidx.databinding.ObservableField<java.lang.String> ViewModelGuaDateStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGuaDateType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelGuaDateType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change that arrives while views are
        // updating sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGuaDateStrGet = null;
        com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoHomeVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelGuaDateType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentDateStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGuaDateStr = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelGuaDateTypeInt0 = false;
        java.lang.String viewModelCurrentDateStrGet = null;
        java.lang.String viewModelGuaDateStrViewModelCurrentDateStrViewModelGuaDateStr = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand chooseDateGuaClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand guaCurrentDateClick = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Click commands are reread only when the view model was replaced or everything was
            // invalidated (bits 0x8 or 0x10). A field change such as 0x4 skips this step.
            if((dirtyFlags & 0x18L) != 0) {
                if(viewModel != null) {
                    chooseDateGuaClick = viewModel.chooseDateGuaClick;
                    guaCurrentDateClick = viewModel.guaCurrentDateClick;
                }
            }

                if (viewModel != null) {
                    viewModelGuaDateType = viewModel.guaDateType;
                }
                // Re-registering on every pass keeps slot 2 listening to the current view model's
                // field. With a null view model, null is registered.
                updateRegistration(2, viewModelGuaDateType);

                // a date type of 0 shows the current date, anything else the chosen one
                androidXDatabindingViewDataBindingSafeUnboxViewModelGuaDateTypeInt0 = ViewDataBinding.safeUnbox(viewModelGuaDateType != null ? viewModelGuaDateType.get() : null) == 0;
            // Bits 0x40 and 0x20 live only in this local copy and choose which string is read
            // below. For example, when the date type is set to 2, dirtyFlags is 0x4, safeUnbox
            // yields 2, the test fails, 0x20 is added and the chosen-date field is shown. A null
            // field unboxes to 0 and takes the current-date path.
            if((dirtyFlags & 0x1fL) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxViewModelGuaDateTypeInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {
                if (viewModel != null) {
                    viewModelCurrentDateStr = viewModel.currentDateStr;
                }
                // Registers slot 0 only on the pass that shows the current date, so its later
                // changes request a rebind.
                updateRegistration(0, viewModelCurrentDateStr);
                if (viewModelCurrentDateStr != null) {
                    viewModelCurrentDateStrGet = viewModelCurrentDateStr.get();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                if (viewModel != null) {
                    viewModelGuaDateStr = viewModel.guaDateStr;
                }
                updateRegistration(1, viewModelGuaDateStr);
                if (viewModelGuaDateStr != null) {
                    viewModelGuaDateStrGet = viewModelGuaDateStr.get();
                }
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // With a null view model, the date type unboxes to 0 and the current-date field is
            // null, so the text is set to null.
            viewModelGuaDateStrViewModelCurrentDateStrViewModelGuaDateStr = androidXDatabindingViewDataBindingSafeUnboxViewModelGuaDateTypeInt0 ? viewModelCurrentDateStrGet : viewModelGuaDateStrGet;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelGuaDateStrViewModelCurrentDateStrViewModelGuaDateStr);
        }
        // Handlers are re-attached only when the commands were reread under the same 0x18 mask
        // above. Otherwise the null locals would overwrite working handlers.
        if ((dirtyFlags & 0x18L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, chooseDateGuaClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, guaCurrentDateClick, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.currentDateStr
        flag 1 (0x2L): viewModel.guaDateStr
        flag 2 (0x4L): viewModel.guaDateType
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): viewModel.guaDateType.get() != 0, shows viewModel.guaDateStr.get()
        flag 6 (0x40L): viewModel.guaDateType.get() == 0, shows viewModel.currentDateStr.get()
    flag mapping end*/
}
