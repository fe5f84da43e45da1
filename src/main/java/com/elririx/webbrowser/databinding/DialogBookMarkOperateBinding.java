/*
 * Declares the binding type for the dialog_book_mark_operate layout. It holds the
 * DialogBookMarkOperateViewModel variable and offers static inflate and bind helpers, each ending
 * in the library's inflateInternal or bind for that layout id. The setter is left to the concrete
 * subclass, which records the model and schedules a rebind.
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
import com.elririx.webbrowser.model.viewmodel.DialogBookMarkOperateViewModel;

/**
 * Binding for the bookmark row popup: open, edit, copy, delete, close.
 */
public abstract class DialogBookMarkOperateBinding extends ViewDataBinding {
  /**
   * Marked Bindable so notifyPropertyChanged on its id reaches listeners of this binding;
   * subclasses write it and the getter only reads it.
   */
  @Bindable
  protected DialogBookMarkOperateViewModel mDialogBookMarkOperateViewModel;

  protected DialogBookMarkOperateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDialogBookMarkOperateViewModel(@Nullable DialogBookMarkOperateViewModel dialogBookMarkOperateViewModel);

  @Nullable
  public DialogBookMarkOperateViewModel getDialogBookMarkOperateViewModel() {
    return mDialogBookMarkOperateViewModel;
  }

  @NonNull
  public static DialogBookMarkOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBookMarkOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // the layout parameters.
    return ViewDataBinding.<DialogBookMarkOperateBinding>inflateInternal(inflater, R.layout.dialog_book_mark_operate, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBookMarkOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBookMarkOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the layout is inflated detached and without parent layout parameters.
    return ViewDataBinding.<DialogBookMarkOperateBinding>inflateInternal(inflater, R.layout.dialog_book_mark_operate, null, false, component);
  }

  public static DialogBookMarkOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBookMarkOperateBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout id on a view that is already inflated.
    return (DialogBookMarkOperateBinding)bind(component, view, R.layout.dialog_book_mark_operate);
  }
}
