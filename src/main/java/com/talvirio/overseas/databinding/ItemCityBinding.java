/*
 * Exposes the views of the item_city layout as final fields and holds four bindable variables:
 * three Boolean flags and an EightWord model. Instances come from the static inflate or bind
 * factories, which all pass R.layout.item_city to ViewDataBinding. The returned subclass fills the
 * fields through the protected constructor and supplies the abstract setters, and each getter
 * returns the last value its setter stored.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.talvirio.overseas.R;

import me.goldze.mvvmhabit.db.EightWord;

public abstract class ItemCityBinding extends ViewDataBinding {
  @NonNull
  public final TextView birDayTv;

  @NonNull
  public final ImageView ivBatch;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llBirh;

  @NonNull
  public final LinearLayout llGanzhi;

  /**
   * A ShadowLayout from the com.lihang library, not a platform view class.
   */
  @NonNull
  public final ShadowLayout slAddMember;

  @NonNull
  public final TextView tvEightWord;

  @NonNull
  public final TextView tvGanzhi;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvRemindDay;

  /**
   * The three flags are boxed Booleans, so each getter returns null before its setter runs;
   * callers that unbox them must check for null first.
   */
  @Bindable
  protected Boolean mShowBitrh;

  @Bindable
  protected Boolean mIsGregorian;

  @Bindable
  protected Boolean mShowAddMember;

  /**
   * Null until setViewModel is called.
   */
  @Bindable
  protected EightWord mViewModel;

  /**
   * Views must arrive in exactly this parameter order; ItemCityBindingImpl casts each slot of its
   * bindings array to the matching type.
   */
  protected ItemCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView birDayTv, ImageView ivBatch, LinearLayout ll, LinearLayout llBirh,
      LinearLayout llGanzhi, ShadowLayout slAddMember, TextView tvEightWord, TextView tvGanzhi,
      TextView tvName, TextView tvRemark, TextView tvRemind, TextView tvRemindDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birDayTv = birDayTv;
    this.ivBatch = ivBatch;
    this.ll = ll;
    this.llBirh = llBirh;
    this.llGanzhi = llGanzhi;
    this.slAddMember = slAddMember;
    this.tvEightWord = tvEightWord;
    this.tvGanzhi = tvGanzhi;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvRemind = tvRemind;
    this.tvRemindDay = tvRemindDay;
  }

  /**
   * ItemCityBindingImpl implements each of these setters by storing the value in its field.
   */
  public abstract void setShowBitrh(@Nullable Boolean showBitrh);

  @Nullable
  public Boolean getShowBitrh() {
    return mShowBitrh;
  }

  public abstract void setIsGregorian(@Nullable Boolean isGregorian);

  @Nullable
  public Boolean getIsGregorian() {
    return mIsGregorian;
  }

  public abstract void setShowAddMember(@Nullable Boolean showAddMember);

  @Nullable
  public Boolean getShowAddMember() {
    return mShowAddMember;
  }

  public abstract void setViewModel(@Nullable EightWord viewModel);

  @Nullable
  public EightWord getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_city into root, attaching it only if attachToRoot is true, and
    // returns the binding cast to this type.
    return ViewDataBinding.<ItemCityBinding>inflateInternal(inflater, R.layout.item_city, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCityBinding>inflateInternal(inflater, R.layout.item_city, null, false, component);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View view) {
    // For a view already inflated from item_city; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only because the layout id passed is item_city.
    return (ItemCityBinding)bind(component, view, R.layout.item_city);
  }
}
