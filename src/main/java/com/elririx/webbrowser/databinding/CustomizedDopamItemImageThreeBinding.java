/*
 * Declares the binding type for the customized_dopam_item_image_three layout. It exposes a
 * ConstraintLayout, three image views and a title view, which a concrete subclass supplies through
 * the protected constructor, and it keeps the DopamItemModel most recently passed to setModel. The
 * static inflate and bind methods name this layout's id and let ViewDataBinding build the matching
 * subclass. The overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * and otherwise behave the same.
 */
package com.elririx.webbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elririx.view.component.dopamList.DopamItemModel;
import com.elririx.webbrowser.R;
import com.elririx.webbrowser.ui.view.DopamListTitleTextView;

public abstract class CustomizedDopamItemImageThreeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clImageListLayout;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final DopamListTitleTextView tvTitle;

  /**
   * The subclass's setModel writes this field before it requests a rebind, and getModel reads it.
   * It stays null until a model is set.
   */
  @Bindable
  protected DopamItemModel mModel;

  protected CustomizedDopamItemImageThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clImageListLayout, ImageView ivImage1,
      ImageView ivImage2, ImageView ivImage3, DopamListTitleTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clImageListLayout = clImageListLayout;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable DopamItemModel model);

  @Nullable
  public DopamItemModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With a root and false, root only
   * supplies layout parameters, and the caller adds the view later.
   */
  @NonNull
  public static CustomizedDopamItemImageThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomizedDopamItemImageThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomizedDopamItemImageThreeBinding>inflateInternal(inflater, R.layout.customized_dopam_item_image_three, root, attachToRoot, component);
  }

  @NonNull
  public static CustomizedDopamItemImageThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned view is detached and has no
   * parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static CustomizedDopamItemImageThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomizedDopamItemImageThreeBinding>inflateInternal(inflater, R.layout.customized_dopam_item_image_three, null, false, component);
  }

  public static CustomizedDopamItemImageThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a customized_dopam_item_image_three layout. The generic result of
   * ViewDataBinding.bind is cast to this type.
   */
  @Deprecated
  public static CustomizedDopamItemImageThreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CustomizedDopamItemImageThreeBinding)bind(component, view, R.layout.customized_dopam_item_image_three);
  }
}
