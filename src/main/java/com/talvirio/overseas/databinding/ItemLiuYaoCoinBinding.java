/*
 * Gives typed access to the three ImageViews ivCoin1 to ivCoin3 of the item_liu_yao_coin layout
 * and holds the LiuYaoHomeVM it binds to. All static inflate and bind factories pass
 * R.layout.item_liu_yao_coin to ViewDataBinding. The subclass that ViewDataBinding returns fills
 * the three fields through the protected constructor and implements setViewModel.
 */
package com.talvirio.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvirio.overseas.R;
import com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoHomeVM;

public abstract class ItemLiuYaoCoinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCoin1;

  @NonNull
  public final ImageView ivCoin2;

  @NonNull
  public final ImageView ivCoin3;

  /**
   * Null until setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected LiuYaoHomeVM mViewModel;

  /**
   * The three views must arrive in this order, matching the field each is assigned to.
   */
  protected ItemLiuYaoCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCoin1, ImageView ivCoin2, ImageView ivCoin3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCoin1 = ivCoin1;
    this.ivCoin2 = ivCoin2;
    this.ivCoin3 = ivCoin3;
  }

  public abstract void setViewModel(@Nullable LiuYaoHomeVM viewModel);

  @Nullable
  public LiuYaoHomeVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLiuYaoCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiuYaoCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_liu_yao_coin into root, attaching it only if attachToRoot is true,
    // and casts the returned binding.
    return ViewDataBinding.<ItemLiuYaoCoinBinding>inflateInternal(inflater, R.layout.item_liu_yao_coin, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiuYaoCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiuYaoCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLiuYaoCoinBinding>inflateInternal(inflater, R.layout.item_liu_yao_coin, null, false, component);
  }

  @NonNull
  public static ItemLiuYaoCoinBinding bind(@NonNull View view) {
    // For a view already inflated from item_liu_yao_coin; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiuYaoCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id passed is item_liu_yao_coin.
    return (ItemLiuYaoCoinBinding)bind(component, view, R.layout.item_liu_yao_coin);
  }
}
