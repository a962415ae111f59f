/*
 * Holds typed references to the views of the actvity_liu_yao_home layout and a bindable
 * LiuYaoHomeVM. The static inflate and bind methods build the binding from
 * R.layout.actvity_liu_yao_home through ViewDataBinding and cast it to this type. A subclass
 * supplies setViewModel.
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
import com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoHomeVM;

public abstract class ActvityLiuYaoHomeBinding extends ViewDataBinding {
  /**
   * itemWord and llCoin are bindings of included layouts, so their views are reached through those
   * nested bindings rather than directly.
   */
  @NonNull
  public final ItemLiuYaoWordBinding itemWord;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ItemLiuYaoCoinBinding llCoin;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until the subclass's setViewModel stores a view model.
   */
  @Bindable
  protected LiuYaoHomeVM mViewModel;

  /**
   * The subclass passes the two nested bindings already created, together with the plain views.
   */
  protected ActvityLiuYaoHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemLiuYaoWordBinding itemWord, ImageView ivBack, ItemLiuYaoCoinBinding llCoin,
      RelativeLayout rlTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemWord = itemWord;
    this.ivBack = ivBack;
    this.llCoin = llCoin;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  public LiuYaoHomeVM getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable LiuYaoHomeVM viewModel);

  @NonNull
  public static ActvityLiuYaoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvityLiuYaoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, or attaches there when attachToRoot is true.
    return (ActvityLiuYaoHomeBinding)inflateInternal(inflater, R.layout.actvity_liu_yao_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActvityLiuYaoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvityLiuYaoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller attaches the returned root view.
    return (ActvityLiuYaoHomeBinding)inflateInternal(inflater, R.layout.actvity_liu_yao_home, null, false, component);
  }

  public static ActvityLiuYaoHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActvityLiuYaoHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from actvity_liu_yao_home.
    return (ActvityLiuYaoHomeBinding)bind(component, view, R.layout.actvity_liu_yao_home);
  }
}
