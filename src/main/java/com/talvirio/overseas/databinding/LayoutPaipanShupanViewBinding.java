/*
 * Binds R.layout.layout_paipan_shupan_view to a PaiPanVM. It exposes no view fields, only the
 * model, so whatever the layout shows comes from its binding expressions, not from direct view
 * access. Views are obtained either through the inflate overloads, which use the default component
 * unless one is passed, or through bind on an existing view. A subclass stores the model in setVm.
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

public abstract class LayoutPaipanShupanViewBinding extends ViewDataBinding {
  @Bindable
  protected PaiPanVM mVm;

  /**
   * Takes no view arguments because the layout exposes no views to Java code.
   */
  protected LayoutPaipanShupanViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable PaiPanVM vm);

  @Nullable
  public PaiPanVM getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root supplies only layout params and does not receive the view.
   */
  @NonNull
  public static LayoutPaipanShupanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaipanShupanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPaipanShupanViewBinding>inflateInternal(inflater, R.layout.layout_paipan_shupan_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPaipanShupanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaipanShupanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPaipanShupanViewBinding>inflateInternal(inflater, R.layout.layout_paipan_shupan_view, null, false, component);
  }

  public static LayoutPaipanShupanViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPaipanShupanViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_paipan_shupan_view for the cast to succeed.
    return (LayoutPaipanShupanViewBinding)bind(component, view, R.layout.layout_paipan_shupan_view);
  }
}
