/*
 * Abstract data-binding base for the activity_choose_gua layout. It holds final references to
 * three views and the ChooseGuaVM currently bound, while the subclass supplies setViewModel and
 * the rebinding work. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.talvirio.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvirio.overseas.R;
import com.talvirio.overseas.mvvm.liuyao.vm.ChooseGuaVM;

public abstract class ActivityChooseGuaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigned only through the subclass's setViewModel and null before that, so getViewModel can
   * return null.
   */
  @Bindable
  protected ChooseGuaVM mViewModel;

  /**
   * The subclass passes the views it located in the inflated hierarchy and the number of
   * observable fields it watches.
   */
  protected ActivityChooseGuaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RelativeLayout rlTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable ChooseGuaVM viewModel);

  @Nullable
  public ChooseGuaVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChooseGuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseGuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated root is added to root, or root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityChooseGuaBinding>inflateInternal(inflater, R.layout.activity_choose_gua, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityChooseGuaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller has to place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseGuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityChooseGuaBinding>inflateInternal(inflater, R.layout.activity_choose_gua, null, false, bindingComponent);
  }

  /**
   * Wraps a view that is already inflated. The cast assumes the view came from
   * activity_choose_gua.
   */
  public static ActivityChooseGuaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseGuaBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityChooseGuaBinding)bind(bindingComponent, view, R.layout.activity_choose_gua);
  }
}
