/*
 * Generated binding for the library page. mapBindings fills a three-slot array from the inflated
 * layout; the private constructor passes slots 1 and 2 to the base, keeps slot 0 as the root, and
 * marks the binding dirty. Setting the view model through setVm or setVariable stores it without
 * marking anything dirty. As a result executeBindings only clears the flags, and no view changes
 * when the model changes.
 */
package com.talvirio.overseas.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvirio.overseas.BR;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ui.newbazilibrary.NewBaziKuVM;

@SuppressWarnings("unchecked")
public class FragmentNewBazikuBindingImpl extends FragmentNewBazikuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root RelativeLayout; the list and the letter index take slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.baziku_rv, 1);
        sViewsWithIds.put(R.id.side_view, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentNewBazikuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 must equal the highest slot in sViewsWithIds plus one, counting the root in slot
        // 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentNewBazikuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[1]
            , (com.talvirio.overseas.widgets.LetterSideView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, so that tag is free before setRootTag
        // stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; for example, right after construction
                // hasPendingBindings returns true until the first pass runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.vm is accepted. Any other id returns false and leaves mVm unchanged, which tells
        // the caller the variable is not part of this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // null passes through the cast; an object that is not a NewBaziKuVM throws
            // ClassCastException.
            setVm((NewBaziKuVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable NewBaziKuVM Vm) {
        // The layout binds no expression to the view model; it is only held for getVm().
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the same lock as invalidateAll and hasPendingBindings; nothing
        // else happens in a pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
