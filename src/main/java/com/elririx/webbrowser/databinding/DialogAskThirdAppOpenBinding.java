/*
 * Declares the binding type for the dialog_ask_third_app_open layout. It exposes no view fields
 * and holds one bindable view model. Static factories inflate the layout, or wrap an existing
 * view, through the data binding library. The caller then passes an AskThirdAppOpenViewModel to
 * the setter implemented in the subclass, and the getter returns whatever was set last.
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
import com.elririx.webbrowser.model.viewmodel.AskThirdAppOpenViewModel;

/**
 * Binding for the open-in-another-app dialog.
 */
public abstract class DialogAskThirdAppOpenBinding extends ViewDataBinding {
  @Bindable
  protected AskThirdAppOpenViewModel mAskThirdAppOpenViewModel;

  /**
   * Only the component, the root and the local field count go up to the base; no view is exposed
   * as a field.
   */
  protected DialogAskThirdAppOpenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAskThirdAppOpenViewModel(@Nullable AskThirdAppOpenViewModel askThirdAppOpenViewModel);

  @Nullable
  public AskThirdAppOpenViewModel getAskThirdAppOpenViewModel() {
    return mAskThirdAppOpenViewModel;
  }

  @NonNull
  public static DialogAskThirdAppOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then defers to the overload that takes one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAskThirdAppOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_ask_third_app_open; when attachToRoot is false, root only lends its layout
    // params.
    return ViewDataBinding.<DialogAskThirdAppOpenBinding>inflateInternal(inflater, R.layout.dialog_ask_third_app_open, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAskThirdAppOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAskThirdAppOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself, for instance as
    // the dialog's content.
    return ViewDataBinding.<DialogAskThirdAppOpenBinding>inflateInternal(inflater, R.layout.dialog_ask_third_app_open, null, false, component);
  }

  public static DialogAskThirdAppOpenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAskThirdAppOpenBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to have been inflated from dialog_ask_third_app_open, so that the cast holds.
    return (DialogAskThirdAppOpenBinding)bind(component, view, R.layout.dialog_ask_third_app_open);
  }
}
