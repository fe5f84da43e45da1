/*
 * Types the layout_tag_item layout around one bindable TagViewModel and exposes no view fields.
 * setTagViewModel is abstract, and the concrete subclass decides how a new model reaches the
 * views. getTagViewModel returns the last stored model, or null before one is set. Every inflate
 * and bind overload resolves to ViewDataBinding with R.layout.layout_tag_item, using the default
 * component when none is passed.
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
import com.elririx.webbrowser.model.viewmodel.TagViewModel;

/**
 * Binding for one row of the tab list popup.
 */
public abstract class LayoutTagItemBinding extends ViewDataBinding {
  /**
   * The subclass notifies property id 13 and rebinds when this is replaced.
   */
  @Bindable
  protected TagViewModel mTagViewModel;

  /**
   * No view handles are taken because none of the layout's views has an id.
   */
  protected LayoutTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is accepted and resets the row's views.
   */
  public abstract void setTagViewModel(@Nullable TagViewModel tagViewModel);

  @Nullable
  public TagViewModel getTagViewModel() {
    return mTagViewModel;
  }

  @NonNull
  public static LayoutTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTagItemBinding>inflateInternal(inflater, R.layout.layout_tag_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the row is returned detached, so the caller must add it to a container.
    return ViewDataBinding.<LayoutTagItemBinding>inflateInternal(inflater, R.layout.layout_tag_item, null, false, component);
  }

  public static LayoutTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTagItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on R.layout.layout_tag_item resolving to this binding type.
    return (LayoutTagItemBinding)bind(component, view, R.layout.layout_tag_item);
  }
}
