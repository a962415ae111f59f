/*
 * Typed handle for R.layout.layout_liunian_80_view. It exposes the liunian80Rv list, carries the
 * PaiPanVM variable vm, and offers static calls to inflate the layout or wrap an inflated one; the
 * subclass binds vm to the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talvirio.overseas.PaiPanVM;
import com.talvirio.overseas.R;

/**
 * Binding of R.layout.layout_liunian_80_view, the eighty years: the year list and the PaiPanVM
 * variable "vm".
 */
public abstract class LayoutLiunian80ViewBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor, so callers always reach the same year list through it.
   */
  @NonNull
  public final RecyclerView liunian80Rv;

  /**
   * Written by the subclass's setVm, which also asks for a rebind; a direct write leaves the views
   * unchanged.
   */
  @Bindable
  protected PaiPanVM mVm;

  /**
   * The subclass hands in the RecyclerView it found, and _localFieldCount sets how many
   * observables it may watch.
   */
  protected LayoutLiunian80ViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView liunian80Rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liunian80Rv = liunian80Rv;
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
   * Uses the default component; when attachToRoot is true, the root is also added to root.
   */
  @NonNull
  public static LayoutLiunian80ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiunian80ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLiunian80ViewBinding>inflateInternal(inflater, R.layout.layout_liunian_80_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLiunian80ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiunian80ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<LayoutLiunian80ViewBinding>inflateInternal(inflater, R.layout.layout_liunian_80_view, null, false, component);
  }

  public static LayoutLiunian80ViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLiunian80ViewBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from layout_liunian_80_view; the lookup uses that layout id and
    // casts the result to this type.
    return (LayoutLiunian80ViewBinding)bind(component, view, R.layout.layout_liunian_80_view);
  }
}
