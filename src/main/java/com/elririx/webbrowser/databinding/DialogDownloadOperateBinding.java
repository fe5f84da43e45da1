/*
 * Declares the abstract binding for the dialog_download_operate layout. It holds one bindable
 * DownloadOperateViewModel and offers static factories. The inflate overloads that take no
 * component pass DataBindingUtil's default component to their deprecated counterparts, which call
 * ViewDataBinding.inflateInternal with the layout id. The bind overloads do the same for a view
 * that is already inflated. The concrete subclass supplies the setter, which must mark the binding
 * dirty so the popup's click listeners are rebuilt.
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
import com.elririx.webbrowser.model.viewmodel.DownloadOperateViewModel;

/**
 * Binding for the download row popup: re-download, copy, delete, close.
 */
public abstract class DialogDownloadOperateBinding extends ViewDataBinding {
  /**
   * Written only through the subclass setter and read by the getter and by the subclass when it
   * rebinds. A null value means the popup's texts carry no click listeners.
   */
  @Bindable
  protected DownloadOperateViewModel mDownloadOperateViewModel;

  protected DialogDownloadOperateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind, so the change reaches the views later
   * rather than during this call. Passing null clears every click listener on that rebind.
   */
  public abstract void setDownloadOperateViewModel(@Nullable DownloadOperateViewModel downloadOperateViewModel);

  @Nullable
  public DownloadOperateViewModel getDownloadOperateViewModel() {
    return mDownloadOperateViewModel;
  }

  @NonNull
  public static DialogDownloadOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDownloadOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The two-argument inflate overload reaches this path with root null and attachToRoot false.
    // In that case the inflated view comes back detached from any parent.
    return ViewDataBinding.<DialogDownloadOperateBinding>inflateInternal(inflater, R.layout.dialog_download_operate, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDownloadOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDownloadOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogDownloadOperateBinding>inflateInternal(inflater, R.layout.dialog_download_operate, null, false, component);
  }

  public static DialogDownloadOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDownloadOperateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind's result is cast to this type, so the view passed in is expected to have been
    // inflated from dialog_download_operate.
    return (DialogDownloadOperateBinding)bind(component, view, R.layout.dialog_download_operate);
  }
}
