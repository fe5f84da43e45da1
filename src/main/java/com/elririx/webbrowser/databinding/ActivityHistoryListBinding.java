/*
 * Declares the typed handle for the history layout: the list and toolbar views, a bindable
 * HistoryListViewModel slot and factory methods. The inflate overloads without a component
 * argument take the default component from DataBindingUtil, and every inflate path reaches
 * inflateInternal with R.layout.activity_history_list. bind wraps a view already inflated from
 * that layout. The concrete subclass supplies setHistoryListViewModel and fills the view fields.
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
import com.elririx.webbrowser.model.viewmodel.HistoryListViewModel;

/**
 * Binding for the history list screen; the empty hint follows historyListViewModel.historyIsEmpty.
 */
public abstract class ActivityHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only by the subclass setter; getHistoryListViewModel returns it unchanged, so it is
   * null until a view model is set.
   */
  @Bindable
  protected HistoryListViewModel mHistoryListViewModel;

  protected ActivityHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the value and schedules a rebind that recomputes whether the empty hint is
   * shown.
   */
  public abstract void setHistoryListViewModel(@Nullable HistoryListViewModel historyListViewModel);

  @Nullable
  public HistoryListViewModel getHistoryListViewModel() {
    return mHistoryListViewModel;
  }

  @NonNull
  public static ActivityHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryListBinding>inflateInternal(inflater, R.layout.activity_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<ActivityHistoryListBinding>inflateInternal(inflater, R.layout.activity_history_list, null, false, component);
  }

  public static ActivityHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHistoryListBinding)bind(component, view, R.layout.activity_history_list);
  }
}
