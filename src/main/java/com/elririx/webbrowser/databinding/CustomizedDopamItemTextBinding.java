/*
 * Declares the binding type for the text-only dopam item layout. The binding exposes the title
 * view and keeps a bindable model. The static inflate and bind methods go through the data binding
 * library to build the generated subclass, and setModel, implemented there, is how a caller
 * supplies the item's data afterwards.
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

import com.elririx.view.component.dopamList.DopamItemModel;
import com.elririx.webbrowser.R;
import com.elririx.webbrowser.ui.view.DopamListTitleTextView;

/**
 * Binding for the text-only news item.
 */
public abstract class CustomizedDopamItemTextBinding extends ViewDataBinding {
  @NonNull
  public final DopamListTitleTextView tvTitle;

  @Bindable
  protected DopamItemModel mModel;

  /**
   * The title view is passed in by the subclass after it has located it in the inflated tree.
   */
  protected CustomizedDopamItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount, DopamListTitleTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable DopamItemModel model);

  @Nullable
  public DopamItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static CustomizedDopamItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the default component registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomizedDopamItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates customized_dopam_item_text; attachToRoot decides whether the new view is added to
    // root or only measured against its layout params.
    return ViewDataBinding.<CustomizedDopamItemTextBinding>inflateInternal(inflater, R.layout.customized_dopam_item_text, root, attachToRoot, component);
  }

  @NonNull
  public static CustomizedDopamItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomizedDopamItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<CustomizedDopamItemTextBinding>inflateInternal(inflater, R.layout.customized_dopam_item_text, null, false, component);
  }

  public static CustomizedDopamItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomizedDopamItemTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to have been inflated from customized_dopam_item_text.
    return (CustomizedDopamItemTextBinding)bind(component, view, R.layout.customized_dopam_item_text);
  }
}
