/*
 * Gives typed access to the views of the customized_dopam_item_ad_image_one layout (one image, a
 * main linear layout and a title view) and holds the bindable item model. Callers get an instance
 * from inflate, which builds the layout from its resource, or from bind, which wraps a view
 * already inflated from it. The concrete subclass supplies setModel and pushes the model into the
 * views. Each overload without a component argument forwards to its component overload, passing
 * DataBindingUtil's default component.
 */
package com.elririx.webbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elririx.view.component.dopamList.DopamItemModel;
import com.elririx.webbrowser.R;
import com.elririx.webbrowser.ui.view.DopamListTitleTextView;

public abstract class CustomizedDopamItemAdImageOneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final DopamListTitleTextView tvTitle;

  @Bindable
  protected DopamItemModel mModel;

  /**
   * Stores the views the subclass has already located; _localFieldCount tells the base class how
   * many observable fields the subclass may register listeners on.
   */
  protected CustomizedDopamItemAdImageOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage, LinearLayout layoutMain,
      DopamListTitleTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.layoutMain = layoutMain;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable DopamItemModel model);

  @Nullable
  public DopamItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static CustomizedDopamItemAdImageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, following LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomizedDopamItemAdImageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomizedDopamItemAdImageOneBinding>inflateInternal(inflater, R.layout.customized_dopam_item_ad_image_one, root, attachToRoot, component);
  }

  @NonNull
  public static CustomizedDopamItemAdImageOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomizedDopamItemAdImageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<CustomizedDopamItemAdImageOneBinding>inflateInternal(inflater, R.layout.customized_dopam_item_ad_image_one, null, false, component);
  }

  public static CustomizedDopamItemAdImageOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomizedDopamItemAdImageOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this same layout, because the binding is
    // created for this layout's resource id.
    return (CustomizedDopamItemAdImageOneBinding)bind(component, view, R.layout.customized_dopam_item_ad_image_one);
  }
}
