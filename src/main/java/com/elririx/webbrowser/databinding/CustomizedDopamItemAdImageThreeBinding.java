/*
 * Exposes the views of the customized_dopam_item_ad_image_three layout (a constraint layout
 * holding three image views, plus a title view) and holds the bindable item model. Instances come
 * from inflate, which creates the layout, or from bind, which wraps an existing root of that
 * layout. The subclass implements setModel to fill the views. Shorter overloads supply
 * DataBindingUtil's default component and delegate to the longer ones.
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

public abstract class CustomizedDopamItemAdImageThreeBinding extends ViewDataBinding {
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

  @Bindable
  protected DopamItemModel mModel;

  /**
   * Receives the views already found by the subclass in a fixed order; _localFieldCount is the
   * number of observable fields the subclass can listen to.
   */
  protected CustomizedDopamItemAdImageThreeBinding(Object _bindingComponent, View _root,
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

  @NonNull
  public static CustomizedDopamItemAdImageThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters and the caller adds the
    // view later; with true it is added to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomizedDopamItemAdImageThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomizedDopamItemAdImageThreeBinding>inflateInternal(inflater, R.layout.customized_dopam_item_ad_image_three, root, attachToRoot, component);
  }

  @NonNull
  public static CustomizedDopamItemAdImageThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomizedDopamItemAdImageThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view carries no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<CustomizedDopamItemAdImageThreeBinding>inflateInternal(inflater, R.layout.customized_dopam_item_ad_image_three, null, false, component);
  }

  public static CustomizedDopamItemAdImageThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomizedDopamItemAdImageThreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of the three-image layout, otherwise the cast does not hold.
    return (CustomizedDopamItemAdImageThreeBinding)bind(component, view, R.layout.customized_dopam_item_ad_image_three);
  }
}
