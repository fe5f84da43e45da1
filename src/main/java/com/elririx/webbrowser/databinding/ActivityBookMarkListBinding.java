/*
 * Declares the bookmark list screen's RecyclerView, Toolbar and BookMarkListViewModel, plus static
 * ways to create the binding for activity_book_mark_list. Each non-deprecated inflate or bind
 * forwards to a deprecated overload with the default component. That overload calls
 * inflateInternal or bind with the layout id. The subclass implements setBookMarkListViewModel,
 * and the getter returns whatever was last stored, or null before that.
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
import com.elririx.webbrowser.model.viewmodel.BookMarkListViewModel;

/**
 * Binding for the bookmark list screen; the empty hint follows bookMarkListViewModel.bookMarkIsEmpty.
 */
public abstract class ActivityBookMarkListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only by the subclass setter. The annotation gives it the bindable id 28 that
   * setVariable and notifyPropertyChanged use.
   */
  @Bindable
  protected BookMarkListViewModel mBookMarkListViewModel;

  protected ActivityBookMarkListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setBookMarkListViewModel(@Nullable BookMarkListViewModel bookMarkListViewModel);

  @Nullable
  public BookMarkListViewModel getBookMarkListViewModel() {
    return mBookMarkListViewModel;
  }

  @NonNull
  public static ActivityBookMarkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root is added to the given parent; with false the parent only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookMarkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed on to inflateInternal as given; @Nullable marks null as accepted.
    return ViewDataBinding.<ActivityBookMarkListBinding>inflateInternal(inflater, R.layout.activity_book_mark_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookMarkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookMarkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBookMarkListBinding>inflateInternal(inflater, R.layout.activity_book_mark_list, null, false, component);
  }

  public static ActivityBookMarkListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookMarkListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBookMarkListBinding)bind(component, view, R.layout.activity_book_mark_list);
  }
}
