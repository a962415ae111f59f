/*
 * Base binding for the item_liu_yao_word layout, exposing its EditText as etWord and holding the
 * LiuYaoHomeVM that the generated subclass applies. The static inflate and bind methods all funnel
 * into ViewDataBinding using that one layout resource; the variants without a component pass the
 * default component from DataBindingUtil.
 */
package com.talvirio.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvirio.overseas.R;
import com.talvirio.overseas.mvvm.liuyao.vm.LiuYaoHomeVM;

public abstract class ItemLiuYaoWordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etWord;

  @Bindable
  protected LiuYaoHomeVM mViewModel;

  protected ItemLiuYaoWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etWord = etWord;
  }

  /**
   * Implemented by the generated subclass, which stores the value in mViewModel and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable LiuYaoHomeVM viewModel);

  @Nullable
  public LiuYaoHomeVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLiuYaoWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiuYaoWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiuYaoWordBinding>inflateInternal(inflater, R.layout.item_liu_yao_word, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiuYaoWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiuYaoWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This variant passes a null parent and false, so the inflated view is not attached anywhere
    // and its layout params are not taken from a parent.
    return ViewDataBinding.<ItemLiuYaoWordBinding>inflateInternal(inflater, R.layout.item_liu_yao_word, null, false, component);
  }

  public static ItemLiuYaoWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiuYaoWordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_liu_yao_word. bind looks up or
    // creates the binding for that layout id.
    return (ItemLiuYaoWordBinding)bind(component, view, R.layout.item_liu_yao_word);
  }
}
