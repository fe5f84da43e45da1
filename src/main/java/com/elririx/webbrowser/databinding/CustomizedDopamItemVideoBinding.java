/*
 * Declares the binding type for the video dopam item layout. The binding exposes the cover
 * ImageView and the title view, and keeps a bindable model. Static factories inflate the layout,
 * or bind an existing view, through the data binding library, which returns the generated
 * subclass. A caller then supplies data via setModel, which that subclass implements.
 */
package com.elririx.webbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elririx.view.component.dopamList.DopamItemModel;
import com.elririx.webbrowser.R;
import com.elririx.webbrowser.ui.view.DopamListTitleTextView;

/**
 * Binding for the video news item: title, cover and the video info group.
 */
public abstract class CustomizedDopamItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final DopamListTitleTextView tvTitle;

  @Bindable
  protected DopamItemModel mModel;

  /**
   * Both views are located by the subclass and passed up here in this order: image first, then
   * title.
   */
  protected CustomizedDopamItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, DopamListTitleTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable DopamItemModel model);

  @Nullable
  public DopamItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static CustomizedDopamItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, then defers to the overload that takes one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomizedDopamItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates customized_dopam_item_video; with attachToRoot false, root is used only for layout
    // params.
    return ViewDataBinding.<CustomizedDopamItemVideoBinding>inflateInternal(inflater, R.layout.customized_dopam_item_video, root, attachToRoot, component);
  }

  @NonNull
  public static CustomizedDopamItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomizedDopamItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the returned binding's root is not attached to anything.
    return ViewDataBinding.<CustomizedDopamItemVideoBinding>inflateInternal(inflater, R.layout.customized_dopam_item_video, null, false, component);
  }

  public static CustomizedDopamItemVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomizedDopamItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from customized_dopam_item_video, or the cast to this type fails.
    return (CustomizedDopamItemVideoBinding)bind(component, view, R.layout.customized_dopam_item_video);
  }
}
