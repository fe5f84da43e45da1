/*
 * Types the widget_dopam_item_news_info_group layout around a single bindable DopamItemModel and
 * exposes no view fields. setModel is abstract and is implemented by a concrete subclass. getModel
 * returns the last stored model, or null before any is set. The inflate and bind overloads all
 * resolve to ViewDataBinding with this layout id, supplying DataBindingUtil.getDefaultComponent()
 * when no component is given.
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

/**
 * Binding for the news info row (hot icon, source, time).
 */
public abstract class WidgetDopamItemNewsInfoGroupBinding extends ViewDataBinding {
  /**
   * Holds whatever setModel last stored, and getModel returns it as is.
   */
  @Bindable
  protected DopamItemModel mModel;

  /**
   * No view handles are passed because this class exposes no views as fields. _localFieldCount
   * sizes the base class's observed-field table.
   */
  protected WidgetDopamItemNewsInfoGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  // The Impl registers no observables (local field count 0), so no field change is ever handled.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Null is allowed, so callers can clear the model.
   */
  public abstract void setModel(@Nullable DopamItemModel model);

  @Nullable
  public DopamItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static WidgetDopamItemNewsInfoGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDopamItemNewsInfoGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<WidgetDopamItemNewsInfoGroupBinding>inflateInternal(inflater, R.layout.widget_dopam_item_news_info_group, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetDopamItemNewsInfoGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDopamItemNewsInfoGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the returned view is detached and must be attached by the caller.
    return ViewDataBinding.<WidgetDopamItemNewsInfoGroupBinding>inflateInternal(inflater, R.layout.widget_dopam_item_news_info_group, null, false, component);
  }

  public static WidgetDopamItemNewsInfoGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDopamItemNewsInfoGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id resolving to a binding of this type.
    return (WidgetDopamItemNewsInfoGroupBinding)bind(component, view, R.layout.widget_dopam_item_news_info_group);
  }
}
