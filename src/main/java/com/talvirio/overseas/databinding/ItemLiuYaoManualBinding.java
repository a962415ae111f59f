/*
 * Declares the binding type for the item_liu_yao_manual layout; it holds a LiuYaoHomeVM that
 * subclasses store through setViewModel. Each inflate or bind overload without a component passes
 * DataBindingUtil's default component on to its deprecated counterpart. The inflate overloads end
 * in inflateInternal with this layout's id, and bind casts the binding made for an existing view.
 */
package com.talvirio.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvirio.overseas.R;
import com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoHomeVM;

public abstract class ItemLiuYaoManualBinding extends ViewDataBinding {
  @Bindable
  protected LiuYaoHomeVM mViewModel;

  protected ItemLiuYaoManualBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LiuYaoHomeVM viewModel);

  @Nullable
  public LiuYaoHomeVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLiuYaoManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiuYaoManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot flag pass straight through, so attaching is up to the caller.
    return ViewDataBinding.<ItemLiuYaoManualBinding>inflateInternal(inflater, R.layout.item_liu_yao_manual, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiuYaoManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiuYaoManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form inflates with no parent and never attaches the result.
    return ViewDataBinding.<ItemLiuYaoManualBinding>inflateInternal(inflater, R.layout.item_liu_yao_manual, null, false, component);
  }

  public static ItemLiuYaoManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemLiuYaoManualBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against this layout id and returns the result typed as this
    // binding.
    return (ItemLiuYaoManualBinding)bind(component, view, R.layout.item_liu_yao_manual);
  }
}
