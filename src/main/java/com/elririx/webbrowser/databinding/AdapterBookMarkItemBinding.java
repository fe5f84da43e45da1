/*
 * Declares the binding for a bookmark row inflated from adapter_book_mark_item. It exposes only
 * the tvTitle text view plus static inflate and bind factories. Having no bindable variable, it
 * leaves the caller to write the title into tvTitle directly.
 */
package com.elririx.webbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elririx.webbrowser.R;

/**
 * Binding for one bookmark row; the adapter sets tvTitle itself.
 */
public abstract class AdapterBookMarkItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes 0 for _localFieldCount because this row observes nothing.
   */
  protected AdapterBookMarkItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdapterBookMarkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBookMarkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterBookMarkItemBinding>inflateInternal(inflater, R.layout.adapter_book_mark_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterBookMarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBookMarkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row is inflated detached, and the caller must attach it.
    return ViewDataBinding.<AdapterBookMarkItemBinding>inflateInternal(inflater, R.layout.adapter_book_mark_item, null, false, component);
  }

  public static AdapterBookMarkItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterBookMarkItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an adapter_book_mark_item tree.
    return (AdapterBookMarkItemBinding)bind(component, view, R.layout.adapter_book_mark_item);
  }
}
