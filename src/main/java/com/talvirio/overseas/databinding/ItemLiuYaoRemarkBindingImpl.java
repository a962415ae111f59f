/*
 * Shows one remark, its text and date, taken from the RemarkVo held in an ItemRemarkVM's entity
 * field, and hooks the delete view to the model's itemClick1 command. A change of entity sets bit
 * 0, a new model sets bit 1, and invalidateAll sets bit 2; executeBindings takes and clears those
 * bits under the lock. The two texts depend on both entity and model, so any bit redraws them,
 * while the click is re-wired only for bits 1 and 2. Slot 0 always follows whatever entity field
 * the current model holds.
 */
package com.talvirio.overseas.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvirio.overseas.mvvm.liuyao.vm.ItemRemarkVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.goldze.mvvmhabit.pojo.LiuYaoResultVo;

/**
 * Binds an ItemRemarkVM onto item_liu_yao_remark: view 1 shows the remark text, view 2 its date,
 * and view 3 (delete) runs itemClick1, which asks the screen to confirm the deletion.
 */
public class ItemLiuYaoRemarkBindingImpl extends ItemLiuYaoRemarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ItemLiuYaoRemarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sizes the bindings array, read at indexes 0 to 3: root row, remark text, date and
        // delete.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLiuYaoRemarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: 0 entity.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first full bind before the item is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone matches both masks in executeBindings (0x7 and 0x6), so the texts
                // and the click are all refreshed.
                mDirtyFlags = 0x4L;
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
        // 26: viewModel variable id
        if (26 == variableId) {
            setViewModel((ItemRemarkVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ItemRemarkVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 also matches both masks, since a new model brings both a new entity and a new
            // itemClick1.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the whole-value notice (field id 0) from the entity in slot 0 marks the texts
        // dirty; any other notice is ignored.
        if (localFieldId == 0 && fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemRemarkVM viewModel = mViewModel;
        ObservableField<LiuYaoResultVo.RemarkVo> viewModelEntity = null;
        LiuYaoResultVo.RemarkVo viewModelEntityGet = null;
        String viewModelEntityRemarksContent = null;
        String viewModelEntityDateDescn = null;
        BindingCommand viewModelItemClick1 = null;

        // Example: entity.set(newVo) fires, so dirtyFlags is 0x1. Since 0x1 & 0x7 is nonzero,
        // entity is re-read and both texts are set; 0x1 & 0x6 is 0, so the click stays as bound.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.entity
                viewModelEntity = viewModel.entity;
            }
            // Registering null clears slot 0 when the model is gone or holds no entity field.
            updateRegistration(0, viewModelEntity);
            if (viewModelEntity != null) {
                viewModelEntityGet = viewModelEntity.get();
            }
            // A null RemarkVo leaves both strings null, so the text and date views are emptied
            // instead of keeping the previous remark.
            if (viewModelEntityGet != null) {
                viewModelEntityRemarksContent = viewModelEntityGet.getRemarksContent();
                viewModelEntityDateDescn = viewModelEntityGet.getDateDescn();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelItemClick1 = viewModel.itemClick1;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelEntityRemarksContent);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelEntityDateDescn);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With no model, the command passed here is null.
            ViewAdapter.onClickCommand(this.mboundView3, viewModelItemClick1, false);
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
