/*
 * Gives R.layout.item_pinned_header a typed handle. It exposes the cityTip text view and static
 * calls to inflate the layout or wrap an inflated one. It carries no variables, so callers set the
 * text on cityTip directly.
 */
package com.talvirio.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvirio.overseas.R;

/**
 * Views of R.layout.item_pinned_header: the letter heading a group of the library list.
 */
public abstract class ItemPinnedHeaderBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor from the subclass's view lookup, so it points at the
   * same view for the binding's whole life.
   */
  @NonNull
  public final TextView cityTip;

  /**
   * The subclass passes a local field count of 0, since it observes nothing.
   */
  protected ItemPinnedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cityTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityTip = cityTip;
  }

  /**
   * Uses the app-wide default component; root supplies layout params, and attachToRoot decides
   * whether the view is added to it.
   */
  @NonNull
  public static ItemPinnedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPinnedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPinnedHeaderBinding>inflateInternal(inflater, R.layout.item_pinned_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPinnedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPinnedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller adds the returned root itself.
    return ViewDataBinding.<ItemPinnedHeaderBinding>inflateInternal(inflater, R.layout.item_pinned_header, null, false, component);
  }

  public static ItemPinnedHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPinnedHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root of item_pinned_header, because the lookup uses that layout id and
    // casts the result to this type.
    return (ItemPinnedHeaderBinding)bind(component, view, R.layout.item_pinned_header);
  }
}
