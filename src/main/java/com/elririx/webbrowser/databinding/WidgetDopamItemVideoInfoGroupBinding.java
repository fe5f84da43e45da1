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
import com.elririx.webbrowser.ui.view.DopamListSubTitleTextView;

/**
 * Binding for the video info row (source, watch count, time).
 */
public abstract class WidgetDopamItemVideoInfoGroupBinding extends ViewDataBinding {
  @NonNull
  public final DopamListSubTitleTextView comment;

  @NonNull
  public final DopamListSubTitleTextView datetime;

  @NonNull
  public final DopamListSubTitleTextView source;

  @Bindable
  protected DopamItemModel mModel;

  protected WidgetDopamItemVideoInfoGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, DopamListSubTitleTextView comment, DopamListSubTitleTextView datetime, DopamListSubTitleTextView source) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.datetime = datetime;
    this.source = source;
  }

  // The Impl registers no observables (local field count 0), so no field change is ever handled.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public abstract void setModel(@Nullable DopamItemModel model);

  @Nullable
  public DopamItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static WidgetDopamItemVideoInfoGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDopamItemVideoInfoGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetDopamItemVideoInfoGroupBinding>inflateInternal(inflater, R.layout.widget_dopam_item_video_info_group, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetDopamItemVideoInfoGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDopamItemVideoInfoGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WidgetDopamItemVideoInfoGroupBinding>inflateInternal(inflater, R.layout.widget_dopam_item_video_info_group, null, false, component);
  }

  public static WidgetDopamItemVideoInfoGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDopamItemVideoInfoGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetDopamItemVideoInfoGroupBinding)bind(component, view, R.layout.widget_dopam_item_video_info_group);
  }
}
