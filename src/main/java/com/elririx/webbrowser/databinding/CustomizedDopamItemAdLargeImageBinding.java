/*
 * Declares the binding type for the large-image ad item layout. It exposes the title view and a
 * bindable DopamItemModel. Its static factories inflate the layout, or wrap an existing view,
 * through the data binding library, which hands back the generated subclass. Callers create the
 * binding first and then call setModel, which the subclass implements.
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
 * Binding for the large-image ad item; the image and info group are private to the Impl.
 */
public abstract class CustomizedDopamItemAdLargeImageBinding extends ViewDataBinding {
  @NonNull
  public final DopamListTitleTextView tvTitle;

  @Bindable
  protected DopamItemModel mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register.
   */
  protected CustomizedDopamItemAdLargeImageBinding(Object _bindingComponent, View _root, int _localFieldCount, DopamListTitleTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable DopamItemModel model);

  @Nullable
  public DopamItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static CustomizedDopamItemAdLargeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component for callers that have no component of their
    // own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomizedDopamItemAdLargeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates customized_dopam_item_ad_large_image; when attachToRoot is false
    // the view is not added to root, and root only supplies layout params.
    return ViewDataBinding.<CustomizedDopamItemAdLargeImageBinding>inflateInternal(inflater, R.layout.customized_dopam_item_ad_large_image, root, attachToRoot, component);
  }

  @NonNull
  public static CustomizedDopamItemAdLargeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomizedDopamItemAdLargeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated view is detached and gets no layout params from a container.
    return ViewDataBinding.<CustomizedDopamItemAdLargeImageBinding>inflateInternal(inflater, R.layout.customized_dopam_item_ad_large_image, null, false, component);
  }

  public static CustomizedDopamItemAdLargeImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomizedDopamItemAdLargeImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast expects view to come from this same layout.
    return (CustomizedDopamItemAdLargeImageBinding)bind(component, view, R.layout.customized_dopam_item_ad_large_image);
  }
}
