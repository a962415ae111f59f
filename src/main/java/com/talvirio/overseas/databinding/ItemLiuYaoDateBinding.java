/*
 * Abstract binding for the item_liu_yao_date layout that holds a LiuYaoHomeVM for its subclass to
 * bind. Every inflate and bind overload ends in ViewDataBinding with that layout id, using
 * DataBindingUtil's default component when none is passed.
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

public abstract class ItemLiuYaoDateBinding extends ViewDataBinding {
  /**
   * Bindable so observers can track it; subclasses write it in setViewModel, and getViewModel
   * returns null until one is set.
   */
  @Bindable
  protected LiuYaoHomeVM mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass may register.
   */
  protected ItemLiuYaoDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LiuYaoHomeVM viewModel);

  @Nullable
  public LiuYaoHomeVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLiuYaoDateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemLiuYaoDateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiuYaoDateBinding>inflateInternal(inflater, R.layout.item_liu_yao_date, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiuYaoDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemLiuYaoDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ItemLiuYaoDateBinding>inflateInternal(inflater, R.layout.item_liu_yao_date, null, false, component);
  }

  public static ItemLiuYaoDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemLiuYaoDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the result is then cast
    // to this type.
    return (ItemLiuYaoDateBinding)bind(component, view, R.layout.item_liu_yao_date);
  }
}
