/*
 * Types the dialog_tags layout. llTagRoot is the one view exposed as a field, and three bindable
 * slots hold an OperateViewModel, a WebViewModel and a DialogTagsViewModel. The setters are
 * abstract, so the concrete subclass decides which of them mark the layout dirty. The getters
 * return whatever was last stored, or null before any setter runs. All inflate and bind overloads
 * reach ViewDataBinding with R.layout.dialog_tags, using the default component when none is given.
 */
package com.elririx.webbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elririx.webbrowser.R;
import com.elririx.webbrowser.model.viewmodel.DialogTagsViewModel;
import com.elririx.webbrowser.model.viewmodel.OperateViewModel;
import com.elririx.webbrowser.model.viewmodel.WebViewModel;

/**
 * Binding for the tab list popup; the tab rows are inflated into llTagRoot by TagsPopWindow.
 */
public abstract class DialogTagsBinding extends ViewDataBinding {
  /**
   * Exposed only because it has an id. No expression in the layout writes to it.
   */
  @NonNull
  public final LinearLayout llTagRoot;

  /**
   * The subclass setter notifies property id 20 when this changes.
   */
  @Bindable
  protected OperateViewModel mOperateViewModel;

  /**
   * The subclass setter stores this value without notifying or rebinding.
   */
  @Bindable
  protected WebViewModel mWebViewModel;

  /**
   * The subclass setter notifies property id 14 when this changes.
   */
  @Bindable
  protected DialogTagsViewModel mDialogTagsViewModel;

  /**
   * The single view handle comes from the subclass. The subclass passes a local field count of 1,
   * which reserves one observed field.
   */
  protected DialogTagsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llTagRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTagRoot = llTagRoot;
  }

  /**
   * Passing null clears the model. The subclass then shows the count as 0.
   */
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

  public abstract void setDialogTagsViewModel(@Nullable DialogTagsViewModel dialogTagsViewModel);

  @Nullable
  public DialogTagsViewModel getDialogTagsViewModel() {
    return mDialogTagsViewModel;
  }

  @NonNull
  public static DialogTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTagsBinding>inflateInternal(inflater, R.layout.dialog_tags, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the view is returned detached, so the caller must attach it.
    return ViewDataBinding.<DialogTagsBinding>inflateInternal(inflater, R.layout.dialog_tags, null, false, component);
  }

  public static DialogTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on R.layout.dialog_tags resolving to this binding type.
    return (DialogTagsBinding)bind(component, view, R.layout.dialog_tags);
  }
}
