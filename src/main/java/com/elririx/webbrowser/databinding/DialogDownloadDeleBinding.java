/*
 * Declares the binding type for the dialog_download_dele layout. It carries the
 * DialogDownloadDeleViewModel variable and provides static inflate and bind helpers, all of which
 * resolve through the library for that layout id. Only the setter is abstract; the subclass stores
 * the model and schedules the rebind.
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
import com.elririx.webbrowser.model.viewmodel.DialogDownloadDeleViewModel;

/**
 * Binding for the delete-download dialog with its delete-the-file-too check box.
 */
public abstract class DialogDownloadDeleBinding extends ViewDataBinding {
  /**
   * Bindable, so a notifyPropertyChanged for this variable's id reaches listeners of the binding;
   * only subclasses assign it.
   */
  @Bindable
  protected DialogDownloadDeleViewModel mDialogDownloadDeleViewModel;

  protected DialogDownloadDeleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDialogDownloadDeleViewModel(@Nullable DialogDownloadDeleViewModel dialogDownloadDeleViewModel);

  @Nullable
  public DialogDownloadDeleViewModel getDialogDownloadDeleViewModel() {
    return mDialogDownloadDeleViewModel;
  }

  @NonNull
  public static DialogDownloadDeleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDownloadDeleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout parameters, and the tree is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<DialogDownloadDeleBinding>inflateInternal(inflater, R.layout.dialog_download_dele, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDownloadDeleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDownloadDeleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<DialogDownloadDeleBinding>inflateInternal(inflater, R.layout.dialog_download_dele, null, false, component);
  }

  public static DialogDownloadDeleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDownloadDeleBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for this layout id on an already inflated view, creating it if needed.
    return (DialogDownloadDeleBinding)bind(component, view, R.layout.dialog_download_dele);
  }
}
