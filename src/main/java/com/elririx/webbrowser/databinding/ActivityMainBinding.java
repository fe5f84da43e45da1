/*
 * Declares the typed handle for the main layout: the app bar, two background views, two tab bars,
 * the feed pager, the web container and the bindings of three included layouts, plus bindable
 * slots for five view models. Views are final fields filled once through the constructor; each
 * view model slot has an abstract setter and a getter that returns whatever was last set, possibly
 * null. The inflate and bind factories resolve R.layout.activity_main, taking the default
 * component from DataBindingUtil when none is passed.
 */
package com.elririx.webbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.elririx.webbrowser.R;
import com.elririx.webbrowser.model.viewmodel.FeedViewModel;
import com.elririx.webbrowser.model.viewmodel.MainViewModel;
import com.elririx.webbrowser.model.viewmodel.OperateViewModel;
import com.elririx.webbrowser.model.viewmodel.SearchViewModel;
import com.elririx.webbrowser.model.viewmodel.WebViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the main screen; the three includes are fields so the view models reach their edit texts.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Plain View fields; the subclass toggles their visibility and gives both the same click
   * listener.
   */
  @NonNull
  public final View backgroundEdit;

  @NonNull
  public final View backgroundTopEdit;

  @NonNull
  public final TabLayout extraTabBar;

  @NonNull
  public final ViewPager feedGroupLayout;

  /**
   * Child bindings of the included layouts; the subclass forwards view models, invalidation,
   * pending checks and the lifecycle owner to them.
   */
  @NonNull
  public final ActivityMainBrowserTopBinding includeBrowserTop;

  @NonNull
  public final ActivityMainFooterBinding includeFooter;

  @NonNull
  public final ActivityMainSearchBinding includeSearch;

  @NonNull
  public final TabLayout topTabBar;

  @NonNull
  public final FrameLayout webGroupLayout;

  /**
   * Each slot is written by its setter in the subclass, which also notifies the matching property
   * id and requests a rebind.
   */
  @Bindable
  protected MainViewModel mMainViewModel;

  @Bindable
  protected WebViewModel mWebViewModel;

  @Bindable
  protected OperateViewModel mOperateViewModel;

  @Bindable
  protected SearchViewModel mSearchViewModel;

  @Bindable
  protected FeedViewModel mFeedViewModel;

  /**
   * Views arrive already cast from the binding slots and are stored without checks; the
   * annotations promise non-null values to callers.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, View backgroundEdit, View backgroundTopEdit, TabLayout extraTabBar, ViewPager feedGroupLayout, ActivityMainBrowserTopBinding includeBrowserTop, ActivityMainFooterBinding includeFooter, ActivityMainSearchBinding includeSearch, TabLayout topTabBar, FrameLayout webGroupLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backgroundEdit = backgroundEdit;
    this.backgroundTopEdit = backgroundTopEdit;
    this.extraTabBar = extraTabBar;
    this.feedGroupLayout = feedGroupLayout;
    this.includeBrowserTop = includeBrowserTop;
    this.includeFooter = includeFooter;
    this.includeSearch = includeSearch;
    this.topTabBar = topTabBar;
    this.webGroupLayout = webGroupLayout;
  }

  /**
   * Implemented by the subclass; the value takes effect on the next rebind, not during this call.
   */
  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setWebViewModel(@Nullable WebViewModel webViewModel);

  @Nullable
  public WebViewModel getWebViewModel() {
    return mWebViewModel;
  }

  public abstract void setOperateViewModel(@Nullable OperateViewModel operateViewModel);

  @Nullable
  public OperateViewModel getOperateViewModel() {
    return mOperateViewModel;
  }

  public abstract void setSearchViewModel(@Nullable SearchViewModel searchViewModel);

  @Nullable
  public SearchViewModel getSearchViewModel() {
    return mSearchViewModel;
  }

  public abstract void setFeedViewModel(@Nullable FeedViewModel feedViewModel);

  @Nullable
  public FeedViewModel getFeedViewModel() {
    return mFeedViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_main rather than inflating a new one.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
