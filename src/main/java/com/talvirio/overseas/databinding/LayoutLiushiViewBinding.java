/*
 * Serves as the base binding type for layout_liushi_view: it holds the PaiPanVM the layout is
 * bound to and provides static ways to get an instance. The inflate overloads inflate that layout,
 * and the bind overloads attach to a view that is already inflated. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take it as Object. mVm is
 * readable through getVm and is set through the abstract setVm that subclasses implement.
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

import com.talvirio.overseas.PaiPanVM;
import com.talvirio.overseas.R;

public abstract class LayoutLiushiViewBinding extends ViewDataBinding {

  @Bindable
  protected PaiPanVM mVm;
  /**
   * _localFieldCount is the number of observables the subclass watches, passed through unchanged.
   */
  protected LayoutLiushiViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable PaiPanVM vm);

  @Nullable
  public PaiPanVM getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutLiushiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutLiushiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_liushi_view and returns the binding created for it,
    // typed as this class.
    return ViewDataBinding.<LayoutLiushiViewBinding>inflateInternal(inflater, R.layout.layout_liushi_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLiushiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutLiushiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree itself.
    return ViewDataBinding.<LayoutLiushiViewBinding>inflateInternal(inflater, R.layout.layout_liushi_view, null, false, component);
  }

  @NonNull
  public static LayoutLiushiViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutLiushiViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_liushi_view; the binding found for it is cast to
    // this type.
    return (LayoutLiushiViewBinding)bind(component, view, R.layout.layout_liushi_view);
  }
}
