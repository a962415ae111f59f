/*
 * Binds a GroupVo to the item_diy_group views in both directions. setViewModel marks bit 0x1 dirty
 * and requests a rebind, and executeBindings then copies the group name into tvName and hides or
 * shows llRoot according to the status. Bit 0x2, set by invalidateAll, also installs a text
 * watcher whose listener writes each edit of tvName back into the current GroupVo. Both directions
 * read mViewModel at the moment they run, so replacing the model redirects later edits without
 * registering the watcher again.
 */
package com.talvirio.overseas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvirio.overseas.R;

public class ItemDiyGroupBindingImpl extends ItemDiyGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only iv is listed, at slot 2; slot 0 is the root llRoot and slot 1 is tvName, which
     * mapBindings locates without an id entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv, 2);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.groupName
            //         is viewModel.setGroupName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            me.goldze.mvvmhabit.pojo.GroupVo viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setGroupName(callbackArg_0);
            }
        }
    };

    public ItemDiyGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, tvName and iv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDiyGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            );
        // Clears the tags on the two views with bindings, then stores this binding on root so
        // bind(view) can find it.
        this.llRoot.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Field initialisers have just set mDirtyFlags to all ones; invalidateAll narrows it to
        // 0x2, so the first executeBindings both fills the views and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests the view-model work against mask 0x3, so this full-refresh
                // bit also refreshes text and visibility.
                mDirtyFlags = 0x2L;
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
        // 26 is the only variable id this layout accepts; any other id returns false.
        if (26 == variableId) {
            setViewModel((me.goldze.mvvmhabit.pojo.GroupVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable me.goldze.mvvmhabit.pojo.GroupVo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the view-model bit, so the rebind that follows refreshes text and
            // visibility but does not install the watcher again.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change to property 26 before the rebind runs.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setViewModel arriving during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGroupName = null;
        me.goldze.mvvmhabit.pojo.GroupVo viewModel = mViewModel;
        int viewModelStatus = 0;
        boolean viewModelStatus1 = false;
        int viewModelStatus1Int8 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



            // With a null model the status stays 0 and the name stays null, so llRoot is shown and
            // tvName receives null text.
            if (viewModel != null) {
                // read viewModel.status
                viewModelStatus = viewModel.getStatus();
                // read viewModel.groupName
                viewModelGroupName = viewModel.getGroupName();
            }


                // read viewModel.status == 1
                viewModelStatus1 = (viewModelStatus) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelStatus1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.status == 1 ? 8 : 0 (items with status 1 are hidden)
                viewModelStatus1Int8 = ((viewModelStatus1) ? (8) : (0));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: status 1 gives 8, which is View.GONE, so llRoot collapses; status 0 or any
            // other value gives 0, View.VISIBLE.
            this.llRoot.setVisibility(viewModelStatus1Int8);
            // TextViewBindingAdapter.setText skips the write when the view already shows the same
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelGroupName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full refresh; the three null callbacks mean only the inverse listener
            // is attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvNameandroidTextAttrChanged);
        }
    }
    /**
     * All ones at the start, so the binding counts as pending until invalidateAll narrows it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
