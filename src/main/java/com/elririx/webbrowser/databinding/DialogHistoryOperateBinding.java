/*
 * Declares the abstract binding for the dialog_history_operate layout. It holds one bindable
 * HistoryMarkOperateViewModel and offers static factories. The inflate overloads without a
 * component delegate, with DataBindingUtil's default component, to deprecated overloads that call
 * ViewDataBinding.inflateInternal with the layout id. The bind overloads attach to a view that is
 * already inflated. The subclass implements the setter, which marks the binding dirty so the
 * popup's listeners are rebuilt.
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
import com.elririx.webbrowser.model.viewmodel.HistoryMarkOperateViewModel;

/**
 * Binding for the history row popup: open, copy, delete, close.
 */
public abstract class DialogHistoryOperateBinding extends ViewDataBinding {
  /**
   * Set only through the subclass setter and read by the getter and by the subclass during a
   * rebind. A null value means the popup's texts have no click listeners.
   */
  @Bindable
  protected HistoryMarkOperateViewModel mHistoryMarkOperateViewModel;

  protected DialogHistoryOperateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind rather than updating views at once.
   * Passing null removes every click listener on that rebind.
   */
  public abstract void setHistoryMarkOperateViewModel(@Nullable HistoryMarkOperateViewModel historyMarkOperateViewModel);

  @Nullable
  public HistoryMarkOperateViewModel getHistoryMarkOperateViewModel() {
    return mHistoryMarkOperateViewModel;
  }

  @NonNull
  public static DialogHistoryOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHistoryOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The two-argument inflate overload arrives here with root null and attachToRoot false, so the
    // returned view has no parent.
    return ViewDataBinding.<DialogHistoryOperateBinding>inflateInternal(inflater, R.layout.dialog_history_operate, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHistoryOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHistoryOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogHistoryOperateBinding>inflateInternal(inflater, R.layout.dialog_history_operate, null, false, component);
  }

  public static DialogHistoryOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHistoryOperateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind's result is cast to this type, so the view given here is expected to come from
    // dialog_history_operate.
    return (DialogHistoryOperateBinding)bind(component, view, R.layout.dialog_history_operate);
  }
}
