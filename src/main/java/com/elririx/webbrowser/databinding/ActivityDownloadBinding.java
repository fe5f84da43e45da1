/*
 * Declares the typed handle for the download layout: the list and toolbar views, a bindable
 * DownloadListViewModel slot and factory methods. The inflate overloads without a component
 * argument pass the default component from DataBindingUtil, and every inflate path reaches
 * inflateInternal with R.layout.activity_download. bind attaches to a view already inflated from
 * that layout instead of inflating a new one. A concrete subclass implements
 * setDownloadListViewModel and fills the view fields.
 */
package com.elririx.webbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elririx.webbrowser.R;
import com.elririx.webbrowser.model.viewmodel.DownloadListViewModel;

/**
 * Binding for the download list screen; the empty hint follows downloadListViewModel.downloadIsEmpty.
 */
public abstract class ActivityDownloadBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only by the subclass setter; getDownloadListViewModel returns it as is, so it is null
   * until a view model is set.
   */
  @Bindable
  protected DownloadListViewModel mDownloadListViewModel;

  protected ActivityDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the value and schedules a rebind that recomputes the empty hint's
   * visibility.
   */
  public abstract void setDownloadListViewModel(@Nullable DownloadListViewModel downloadListViewModel);

  @Nullable
  public DownloadListViewModel getDownloadListViewModel() {
    return mDownloadListViewModel;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadBinding>inflateInternal(inflater, R.layout.activity_download, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ActivityDownloadBinding>inflateInternal(inflater, R.layout.activity_download, null, false, component);
  }

  public static ActivityDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDownloadBinding)bind(component, view, R.layout.activity_download);
  }
}
