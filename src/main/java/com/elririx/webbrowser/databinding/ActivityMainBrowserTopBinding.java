/*
 * Gives typed access to the web-mode top bar layout: it exposes the address EditText and holds the
 * search and web view models that the concrete subclass reads when it rebinds. The static inflate
 * overloads build the R.layout.activity_main_browser_top view tree through
 * ViewDataBinding.inflateInternal. The bind overloads attach to a view tree that already exists.
 * Both routes use DataBindingUtil's default component when none is passed. The model setters are
 * abstract so the subclass can mark its own dirty bits and schedule a rebind.
 */
package com.elririx.webbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elririx.webbrowser.R;
import com.elririx.webbrowser.model.viewmodel.SearchViewModel;
import com.elririx.webbrowser.model.viewmodel.WebViewModel;

/**
 * Binding for the web-mode top bar (favicon, address edit, reload).
 */
public abstract class ActivityMainBrowserTopBinding extends ViewDataBinding {
  @NonNull
  public final EditText edSearch;

  @Bindable
  protected SearchViewModel mSearchViewModel;

  @Bindable
  protected WebViewModel mWebViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and edSearch is taken
   * from the subclass's mapped view array before this call.
   */
  protected ActivityMainBrowserTopBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edSearch = edSearch;
  }

  public abstract void setSearchViewModel(@Nullable SearchViewModel searchViewModel);

  @Nullable
  public SearchViewModel getSearchViewModel() {
    return mSearchViewModel;
  }

  public abstract void setWebViewModel(@Nullable WebViewModel webViewModel);

  @Nullable
  public WebViewModel getWebViewModel() {
    return mWebViewModel;
  }

  @NonNull
  public static ActivityMainBrowserTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; attachToRoot decides whether
    // the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBrowserTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBrowserTopBinding>inflateInternal(inflater, R.layout.activity_main_browser_top, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBrowserTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBrowserTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ActivityMainBrowserTopBinding>inflateInternal(inflater, R.layout.activity_main_browser_top, null, false, component);
  }

  public static ActivityMainBrowserTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBrowserTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to create for the view; the result is then
    // cast to this type.
    return (ActivityMainBrowserTopBinding)bind(component, view, R.layout.activity_main_browser_top);
  }
}
