/*
 * Concrete binding for pop_group. It finds its views once in the constructor and tracks only a
 * dirty flag. mapBindings walks the tree into a six-slot array, the constructor hands slots 2 to 5
 * to PopGroupBinding, and it then keeps slots 0 and 1 itself. invalidateAll marks the binding
 * dirty and requestRebind later runs executeBindings. Because the layout has no variables or
 * expressions, executeBindings only clears the flag.
 */
package com.talvirio.overseas.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvirio.overseas.R;

public class PopGroupBindingImpl extends PopGroupBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array. Slots 0 and 1 are left for the root and one more
   * view found by tag rather than by id.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_cancel, 2);
    sViewsWithIds.put(R.id.tv_confirm, 3);
    sViewsWithIds.put(R.id.rv, 4);
    sViewsWithIds.put(R.id.tv_add, 5);
  }
  // views
  @NonNull
  private final com.lihang.ShadowLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public PopGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // A size of 6 is one slot for each of the four id views plus the two tagged ones. An index
    // missing from this count would throw when read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PopGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from field order: rv is 4, tvAdd is 5, tvCancel is 2 and tvConfirm is 3,
    // matching sViewsWithIds.
    super(bindingComponent, root, 0
        , (com.talvirio.overseas.widgets.MaxHeightRecyclerView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (com.lihang.ShadowLayout) bindings[0];
    // Clears the tag that was used to find this view during mapping, so the view's tag is free
    // afterwards.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding on the root so DataBindingUtil can find it again from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses. Any nonzero value means a rebind is pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The read happens under the same lock that executeBindings uses to clear the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }


  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared for this layout, so nothing is stored for any variableId and the
    // result is always true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the field count passed up is 0), so no change ever causes
    // a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to apply, so a rebind only resets the flag, which makes
      // hasPendingBindings report false.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
