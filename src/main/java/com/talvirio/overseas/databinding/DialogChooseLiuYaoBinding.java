/*
 * Gives typed access to the views of the dialog_choose_liu_yao layout. Each public final field
 * holds one view from that layout and is set once in the constructor, so callers reach the views
 * without id lookups. The static inflate overloads build a new tree from the layout through the
 * data binding library, and the bind overloads wrap a tree that was already inflated. Each
 * overload without a component argument passes DataBindingUtil's default component to its
 * deprecated twin.
 */
package com.talvirio.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvirio.overseas.R;

import me.goldze.mvvmhabit.weight.GuaView;

public abstract class DialogChooseLiuYaoBinding extends ViewDataBinding {
  @NonNull
  public final GuaView guaView1;

  @NonNull
  public final GuaView guaView3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views already found in the inflated tree and stores them unchanged;
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding.
   */
  protected DialogChooseLiuYaoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GuaView guaView1, GuaView guaView3, ImageView ivClose, LinearLayout ll1, LinearLayout ll2,
      LinearLayout ll3, LinearLayout ll4, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guaView1 = guaView1;
    this.guaView3 = guaView3;
    this.ivClose = ivClose;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogChooseLiuYaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; root, when not null, also supplies
    // layout params for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChooseLiuYaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChooseLiuYaoBinding>inflateInternal(inflater, R.layout.dialog_choose_liu_yao, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseLiuYaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChooseLiuYaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is created detached and the caller must add it
    // to a container.
    return ViewDataBinding.<DialogChooseLiuYaoBinding>inflateInternal(inflater, R.layout.dialog_choose_liu_yao, null, false, component);
  }

  public static DialogChooseLiuYaoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseLiuYaoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a tree inflated from dialog_choose_liu_yao; the library's
    // result is cast to this type.
    return (DialogChooseLiuYaoBinding)bind(component, view, R.layout.dialog_choose_liu_yao);
  }
}
