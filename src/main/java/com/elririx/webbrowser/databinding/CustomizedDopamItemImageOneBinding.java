/*
 * Declares the binding type for the customized_dopam_item_image_one layout. It exposes the image
 * view, the main LinearLayout and the title view, which a concrete subclass supplies through the
 * protected constructor, and it keeps the DopamItemModel most recently passed to setModel. The
 * static inflate and bind methods name this layout's id and let ViewDataBinding build the matching
 * subclass. The overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * and otherwise behave the same.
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

public abstract class CustomizedDopamItemImageOneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final DopamListTitleTextView tvTitle;

  /**
   * The subclass's setModel stores the item model here before it schedules a rebind, so getModel
   * returns null until a model has been set.
   */
  @Bindable
  protected DopamItemModel mModel;

  protected CustomizedDopamItemImageOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, LinearLayout layoutMain, DopamListTitleTextView tvTitle) {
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

  /**
   * With attachToRoot true the inflated view is added to root. With a root and false, root only
   * supplies layout parameters, and the caller must add the view itself.
   */
  @NonNull
  public static CustomizedDopamItemImageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomizedDopamItemImageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomizedDopamItemImageOneBinding>inflateInternal(inflater, R.layout.customized_dopam_item_image_one, root, attachToRoot, component);
  }

  @NonNull
  public static CustomizedDopamItemImageOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned view is detached and has
   * no parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static CustomizedDopamItemImageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomizedDopamItemImageOneBinding>inflateInternal(inflater, R.layout.customized_dopam_item_image_one, null, false, component);
  }

  public static CustomizedDopamItemImageOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a customized_dopam_item_image_one layout. The generic result from
   * ViewDataBinding.bind is cast to this type.
   */
  @Deprecated
  public static CustomizedDopamItemImageOneBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomizedDopamItemImageOneBinding)bind(component, view, R.layout.customized_dopam_item_image_one);
  }
}
