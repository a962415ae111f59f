/*
 * Typed handle for R.layout.layout_dayun_view that carries the PaiPanVM variable vm. It names none
 * of its own views, and its static calls inflate the layout or wrap an already inflated one.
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

/**
 * Binding of R.layout.layout_dayun_view, the row of eight decades: only the PaiPanVM variable "vm";
 * the views are bound by the subclass.
 */
public abstract class LayoutDayunViewBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setVm, which also schedules a rebind; a direct write to this field
   * refreshes nothing.
   */
  @Bindable
  protected PaiPanVM mVm;

  /**
   * _localFieldCount tells the base class how many observables the subclass may watch.
   */
  protected LayoutDayunViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Takes null as well as a model.
   */
  public abstract void setVm(@Nullable PaiPanVM vm);

  @Nullable
  public PaiPanVM getVm() {
    return mVm;
  }

  /**
   * Uses the default component; root supplies layout params, and the root view is added to it only
   * when attachToRoot is true.
   */
  @NonNull
  public static LayoutDayunViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDayunViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDayunViewBinding>inflateInternal(inflater, R.layout.layout_dayun_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDayunViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDayunViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<LayoutDayunViewBinding>inflateInternal(inflater, R.layout.layout_dayun_view, null, false, component);
  }

  public static LayoutDayunViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDayunViewBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from layout_dayun_view; the lookup is keyed by that layout id
    // and the result is cast to this type.
    return (LayoutDayunViewBinding)bind(component, view, R.layout.layout_dayun_view);
  }
}
