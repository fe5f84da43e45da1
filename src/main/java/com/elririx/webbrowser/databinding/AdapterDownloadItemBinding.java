/*
 * Declares the abstract binding for a download row built from adapter_download_item. It holds the
 * bindable DownloadItemViewModel and offers static inflate and bind factories. Unlike the bookmark
 * and history bindings it exposes no view fields, so all row content is driven through
 * setViewModel, which the subclass implements.
 */
package com.elririx.webbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elririx.webbrowser.R;
import com.elririx.webbrowser.model.viewmodel.DownloadItemViewModel;

/**
 * Binding for one download row: name, status, progress and the start/stop button.
 */
public abstract class AdapterDownloadItemBinding extends ViewDataBinding {
  /**
   * Stays null until setViewModel runs; getViewModel returns whatever was last set, null included.
   */
  @Bindable
  protected DownloadItemViewModel mViewModel;

  /**
   * Takes no view arguments, because only the subclass reaches the layout's views.
   */
  protected AdapterDownloadItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DownloadItemViewModel viewModel);

  @Nullable
  public DownloadItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdapterDownloadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDownloadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterDownloadItemBinding>inflateInternal(inflater, R.layout.adapter_download_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDownloadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and detached, so the caller must attach the returned root.
    return ViewDataBinding.<AdapterDownloadItemBinding>inflateInternal(inflater, R.layout.adapter_download_item, null, false, component);
  }

  public static AdapterDownloadItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDownloadItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an adapter_download_item tree.
    return (AdapterDownloadItemBinding)bind(component, view, R.layout.adapter_download_item);
  }
}
