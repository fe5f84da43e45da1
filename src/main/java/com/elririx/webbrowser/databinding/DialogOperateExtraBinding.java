/*
 * Declares the abstract binding for the dialog_operate_extra layout, holding one bindable
 * DialogOperateViewModel. The overloads without a component use DataBindingUtil's default
 * component and delegate to deprecated overloads. Those call ViewDataBinding.inflateInternal, or
 * the base bind for an existing view, with the layout id. The subclass implements the setter,
 * which must flag the binding dirty so its nine menu listeners are rebuilt.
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
import com.elririx.webbrowser.model.viewmodel.DialogOperateViewModel;

/**
 * Binding for the operate menu popup.
 */
public abstract class DialogOperateExtraBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setter and read by the getter and during rebinds. A null value
   * means none of the menu texts react to clicks.
   */
  @Bindable
  protected DialogOperateViewModel mDialogOperateViewModel;

  protected DialogOperateExtraBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind. Passing null clears all the menu
   * listeners on that pass.
   */
  public abstract void setDialogOperateViewModel(@Nullable DialogOperateViewModel dialogOperateViewModel);

  @Nullable
  public DialogOperateViewModel getDialogOperateViewModel() {
    return mDialogOperateViewModel;
  }

  @NonNull
  public static DialogOperateExtraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOperateExtraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The single-argument inflate path reaches this code with root null and attachToRoot false,
    // returning a view with no parent.
    return ViewDataBinding.<DialogOperateExtraBinding>inflateInternal(inflater, R.layout.dialog_operate_extra, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOperateExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOperateExtraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogOperateExtraBinding>inflateInternal(inflater, R.layout.dialog_operate_extra, null, false, component);
  }

  public static DialogOperateExtraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOperateExtraBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind's result is cast to this type, so the view is expected to have been inflated
    // from dialog_operate_extra.
    return (DialogOperateExtraBinding)bind(component, view, R.layout.dialog_operate_extra);
  }
}
