/*
 * Gives typed access to the three views of the item_diy_group layout and holds the GroupVo shown
 * by it. The static inflate and bind factories all pass R.layout.item_diy_group to
 * ViewDataBinding. The subclass that ViewDataBinding returns sets the view fields through the
 * protected constructor and implements setViewModel, and getViewModel returns whatever was last
 * set.
 */
package com.talvirio.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvirio.overseas.R;

import me.goldze.mvvmhabit.pojo.GroupVo;

public abstract class ItemDiyGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * An EditText: ItemDiyGroupBindingImpl pushes each edit back into the bound GroupVo through
   * setGroupName.
   */
  @NonNull
  public final EditText tvName;

  /**
   * Null until setViewModel runs; the subclass reads its status and group name on each rebind.
   */
  @Bindable
  protected GroupVo mViewModel;

  /**
   * Views must arrive in this order; ItemDiyGroupBindingImpl passes bindings slots 2, 0 and 1.
   */
  protected ItemDiyGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, LinearLayout llRoot, EditText tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.llRoot = llRoot;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable GroupVo viewModel);

  @Nullable
  public GroupVo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemDiyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_diy_group into root, attaching it only if attachToRoot is true.
    return ViewDataBinding.<ItemDiyGroupBinding>inflateInternal(inflater, R.layout.item_diy_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDiyGroupBinding>inflateInternal(inflater, R.layout.item_diy_group, null, false, component);
  }

  @NonNull
  public static ItemDiyGroupBinding bind(@NonNull View view) {
    // For a view already inflated from item_diy_group; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiyGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id passed is item_diy_group.
    return (ItemDiyGroupBinding)bind(component, view, R.layout.item_diy_group);
  }
}
