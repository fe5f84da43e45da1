/*
 * Declares the binding for a history row inflated from adapter_history_item. It exposes the
 * tvTitle text view plus static inflate and bind factories. Having no bindable variable, it leaves
 * the caller to write the title into tvTitle directly.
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
 * Binding for one history row; the adapter sets tvTitle itself.
 */
public abstract class AdapterHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells the base class how many observables a subclass may register.
   */
  protected AdapterHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdapterHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterHistoryItemBinding>inflateInternal(inflater, R.layout.adapter_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row is inflated detached, and the caller must attach it.
    return ViewDataBinding.<AdapterHistoryItemBinding>inflateInternal(inflater, R.layout.adapter_history_item, null, false, component);
  }

  public static AdapterHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an adapter_history_item tree.
    return (AdapterHistoryItemBinding)bind(component, view, R.layout.adapter_history_item);
  }
}
