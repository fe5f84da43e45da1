/*
 * Gives typed access to the footer bar layout and holds the OperateViewModel and WebViewModel that
 * the concrete subclass reads when it rebinds. The static inflate overloads create the
 * R.layout.activity_main_footer tree through ViewDataBinding.inflateInternal, and the bind
 * overloads attach to an existing tree. Both use DataBindingUtil's default component when none is
 * given. The setters are abstract so the subclass can record which model changed and schedule a
 * rebind.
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
import com.elririx.webbrowser.model.viewmodel.OperateViewModel;
import com.elririx.webbrowser.model.viewmodel.WebViewModel;

/**
 * Binding for the footer bar (back, forward, home, tabs, menu).
 */
public abstract class ActivityMainFooterBinding extends ViewDataBinding {
  @Bindable
  protected OperateViewModel mOperateViewModel;

  @Bindable
  protected WebViewModel mWebViewModel;

  /**
   * No views are passed up here; _localFieldCount is the subclass's number of observable slots.
   */
  protected ActivityMainFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOperateViewModel(@Nullable OperateViewModel operateViewModel);

  @Nullable
  public OperateViewModel getOperateViewModel() {
    return mOperateViewModel;
  }

  public abstract void setWebViewModel(@Nullable WebViewModel webViewModel);

  @Nullable
  public WebViewModel getWebViewModel() {
    return mWebViewModel;
  }

  @NonNull
  public static ActivityMainFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainFooterBinding>inflateInternal(inflater, R.layout.activity_main_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityMainFooterBinding>inflateInternal(inflater, R.layout.activity_main_footer, null, false, component);
  }

  public static ActivityMainFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base bind creates for the view before the cast.
    return (ActivityMainFooterBinding)bind(component, view, R.layout.activity_main_footer);
  }
}
