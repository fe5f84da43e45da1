/*
 * Declares the binding type for the dialog_book_mark layout. It exposes no view fields and keeps
 * one bindable DialogBookMarkViewModel. The static factories inflate the layout, or bind an
 * existing view, through the data binding library. Callers then supply the view model through the
 * setter, which the generated subclass implements.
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
import com.elririx.webbrowser.model.viewmodel.DialogBookMarkViewModel;

/**
 * Binding for the add/edit bookmark dialog; the two EditTexts write back to title and url.
 */
public abstract class DialogBookMarkBinding extends ViewDataBinding {
  @Bindable
  protected DialogBookMarkViewModel mDialogBookMarkViewModel;

  protected DialogBookMarkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count is whatever the subclass registers; this base adds no view fields of
    // its own.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDialogBookMarkViewModel(@Nullable DialogBookMarkViewModel dialogBookMarkViewModel);

  @Nullable
  public DialogBookMarkViewModel getDialogBookMarkViewModel() {
    return mDialogBookMarkViewModel;
  }

  @NonNull
  public static DialogBookMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBookMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_book_mark; the new view is added to root only when attachToRoot is true.
    return ViewDataBinding.<DialogBookMarkBinding>inflateInternal(inflater, R.layout.dialog_book_mark, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBookMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBookMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent; attaching the returned root is left to the caller.
    return ViewDataBinding.<DialogBookMarkBinding>inflateInternal(inflater, R.layout.dialog_book_mark, null, false, component);
  }

  public static DialogBookMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBookMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated dialog_book_mark view; a view from another layout will not cast to
    // this type.
    return (DialogBookMarkBinding)bind(component, view, R.layout.dialog_book_mark);
  }
}
