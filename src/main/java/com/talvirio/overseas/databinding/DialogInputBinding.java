/*
 * Gives typed access to the 31 named views of the dialog_input layout as final fields, filled once
 * by the constructor so callers can set listeners and read input without id lookups. The fields
 * include text views and an EditText, a RadioGroup with two RadioButtons, four NumPicker fields, a
 * CheckBox, two Buttons and three ShadowLayout containers. The inflate overloads create a new tree
 * from the layout, and the bind overloads wrap an existing one. Those without a component pass
 * DataBindingUtil's default component to the deprecated versions.
 */
package com.talvirio.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ui.widget.NumPicker;

public abstract class DialogInputBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout baizipaipanTitle;

  @NonNull
  public final TextView baziBirthLabel;

  @NonNull
  public final TextView baziBirthTip;

  /**
   * No binding variable holds the checked state of baziGenderBoy or baziGenderGirl, so callers
   * read it from these views directly.
   */
  @NonNull
  public final RadioButton baziGenderBoy;

  @NonNull
  public final RadioButton baziGenderGirl;

  @NonNull
  public final RadioGroup baziGenderGroup;

  @NonNull
  public final TextView baziGenderLabel;

  @NonNull
  public final EditText baziNameInput;

  @NonNull
  public final TextView baziNameLabel;

  @NonNull
  public final Button baziStart;

  @NonNull
  public final LinearLayout calendarLinear;

  /**
   * dayPick, hourPick, monthPick and yearPick share the NumPicker type, so swapping two of them in
   * an assignment still compiles; each must come from its own slot.
   */
  @NonNull
  public final NumPicker dayPick;

  /**
   * gongliRadio and nongliRadio are declared as TextView, so only TextView methods apply to them.
   */
  @NonNull
  public final TextView gongliRadio;

  @NonNull
  public final NumPicker hourPick;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final Button inputReturn;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View inputView;

  @NonNull
  public final ShadowLayout ivToBazi;

  @NonNull
  public final CheckBox leapCheckbox;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final NumPicker monthPick;

  @NonNull
  public final TextView nongliRadio;

  @NonNull
  public final LinearLayout numPickLinear;

  @NonNull
  public final ShadowLayout slGongli;

  @NonNull
  public final ShadowLayout slNongli;

  @NonNull
  public final TextView tvBottomCancel;

  /**
   * The name tvBottomConfrim is derived from the view id tv_bottom_confrim and must be used as
   * spelled.
   */
  @NonNull
  public final TextView tvBottomConfrim;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NumPicker yearPick;

  /**
   * Parameters come in the same order as the fields, and each is stored unchanged.
   * DialogInputBindingImpl supplies them from array slots in this order, for example
   * baizipaipanTitle from slot 3 and yearPick from slot 24.
   */
  protected DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout baizipaipanTitle, TextView baziBirthLabel, TextView baziBirthTip,
      RadioButton baziGenderBoy, RadioButton baziGenderGirl, RadioGroup baziGenderGroup,
      TextView baziGenderLabel, EditText baziNameInput, TextView baziNameLabel, Button baziStart,
      LinearLayout calendarLinear, NumPicker dayPick, TextView gongliRadio, NumPicker hourPick,
      LinearLayout inputLayout, Button inputReturn, View inputView, ShadowLayout ivToBazi,
      CheckBox leapCheckbox, LinearLayout llBottom, LinearLayout llHeader, NumPicker monthPick,
      TextView nongliRadio, LinearLayout numPickLinear, ShadowLayout slGongli,
      ShadowLayout slNongli, TextView tvBottomCancel, TextView tvBottomConfrim,
      TextView tvCurrentTime, TextView tvTitle, NumPicker yearPick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baizipaipanTitle = baizipaipanTitle;
    this.baziBirthLabel = baziBirthLabel;
    this.baziBirthTip = baziBirthTip;
    this.baziGenderBoy = baziGenderBoy;
    this.baziGenderGirl = baziGenderGirl;
    this.baziGenderGroup = baziGenderGroup;
    this.baziGenderLabel = baziGenderLabel;
    this.baziNameInput = baziNameInput;
    this.baziNameLabel = baziNameLabel;
    this.baziStart = baziStart;
    this.calendarLinear = calendarLinear;
    this.dayPick = dayPick;
    this.gongliRadio = gongliRadio;
    this.hourPick = hourPick;
    this.inputLayout = inputLayout;
    this.inputReturn = inputReturn;
    this.inputView = inputView;
    this.ivToBazi = ivToBazi;
    this.leapCheckbox = leapCheckbox;
    this.llBottom = llBottom;
    this.llHeader = llHeader;
    this.monthPick = monthPick;
    this.nongliRadio = nongliRadio;
    this.numPickLinear = numPickLinear;
    this.slGongli = slGongli;
    this.slNongli = slNongli;
    this.tvBottomCancel = tvBottomCancel;
    this.tvBottomConfrim = tvBottomConfrim;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTitle = tvTitle;
    this.yearPick = yearPick;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root, when given, supplies layout params and receives the tree
    // only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root is detached.
    return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, null, false, component);
  }

  public static DialogInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type; the view should be the root of a dialog_input tree.
    return (DialogInputBinding)bind(component, view, R.layout.dialog_input);
  }
}
