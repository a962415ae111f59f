/*
 * Keeps the two hexagram-name labels of one LiuYaoHomeVM on screen and wires their click commands.
 * The three views are picked up once in the constructor. After that, every change only sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings later reads and clears the bits and
 * touches only the views whose bits are set. Bits 0 and 1 come from onFieldChange when guaName1 or
 * guaName2 fires, bit 2 from setViewModel, and bit 3 from invalidateAll. Every read and write of
 * mDirtyFlags happens under the instance lock, so a change that arrives during a rebind is kept
 * for the next pass.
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

import com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoHomeVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds a LiuYaoHomeVM onto item_liu_yao_name: view 1 shows guaName1 and opens the picker for the
 * original hexagram (chooseGuaClick1), view 2 shows guaName2 and opens it for the changed one
 * (chooseGuaClick2).
 */
public class ItemLiuYaoNameBindingImpl extends ItemLiuYaoNameBinding {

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

    public ItemLiuYaoNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 sizes the bindings array, which the private constructor reads at indexes 0, 1 and
        // 2: the root row, label 1 and label 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLiuYaoNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 guaName1, 1 guaName2.
        super(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Ends construction by scheduling a first full bind, so the labels and clicks are set
        // before any change is seen.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 3 alone falls inside every mask in
                // executeBindings (0xd, 0xe and 0xc), so one pass redoes both labels and both
                // clicks.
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
        // 26: viewModel variable id
        if (26 == variableId) {
            setViewModel((LiuYaoHomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LiuYaoHomeVM ViewModel) {
        // The field is written before the dirty bit is set, so a rebind started by that bit always
        // reads the new model; a null model binds null texts and null commands.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, the whole-value notice that ObservableField sends on set, counts here;
        // any other id is ignored and returns false.
        if (fieldId != 0) {
            return false;
        }
        // localFieldId is the slot that was passed to updateRegistration: 0 for guaName1, 1 for
        // guaName2.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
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
        // Takes the bits and zeroes them in one locked step, so bits set by another thread after
        // this point start a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiuYaoHomeVM viewModel = mViewModel;
        ObservableField<String> viewModelGuaName1 = null;
        ObservableField<String> viewModelGuaName2 = null;
        String viewModelGuaName1Get = null;
        String viewModelGuaName2Get = null;
        BindingCommand viewModelChooseGuaClick1 = null;
        BindingCommand viewModelChooseGuaClick2 = null;

        // Example: guaName2 fires, so dirtyFlags is 0x2. Then 0x2 & 0xd is 0, 0x2 & 0xe is 2 and
        // 0x2 & 0xc is 0, so only label 2 is read and set.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.guaName1
                    viewModelGuaName1 = viewModel.guaName1;
                }
                // Runs even when the field is null, so slot 0 drops any field it watched for an
                // earlier model; each pass re-points slot 0 at the current model's guaName1.
                updateRegistration(0, viewModelGuaName1);
                if (viewModelGuaName1 != null) {
                    viewModelGuaName1Get = viewModelGuaName1.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.guaName2
                    viewModelGuaName2 = viewModel.guaName2;
                }
                updateRegistration(1, viewModelGuaName2);
                if (viewModelGuaName2 != null) {
                    viewModelGuaName2Get = viewModelGuaName2.get();
                }
            }
            // The commands are re-read only when the model itself changed or on a full rebind; a
            // name change never re-wires the clicks.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelChooseGuaClick1 = viewModel.chooseGuaClick1;
                    viewModelChooseGuaClick2 = viewModel.chooseGuaClick2;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewAdapter.onClickCommand(this.mboundView1, viewModelChooseGuaClick1, false);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelChooseGuaClick2, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no model, or a null field, the label is given null text.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelGuaName1Get);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelGuaName2Get);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.guaName1
        flag 1 (0x2L): viewModel.guaName2
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
