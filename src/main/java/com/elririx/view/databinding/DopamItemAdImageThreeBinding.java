/*
 * Holds typed references to the views of the dopam_item_ad_image_three layout: a constraint layout
 * holding three image views, a title and the included ad info group binding, plus the model they
 * show. The implementation class assigns these fields through the protected constructor and
 * supplies setModel and the update logic. The static inflate and bind methods create an instance
 * through the default binding component.
 */
package com.elririx.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elririx.view.R;

/**
 * Base binding for dopam_item_ad_image_three (hand-written in the generated pattern; the wiring is in DopamItemAdImageThreeBindingImpl).
 */
public abstract class DopamItemAdImageThreeBinding extends ViewDataBinding {

    /**
     * The implementation fills this from an id-only slot; no value is bound to it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clImageListLayout;

    @NonNull
    public final WidgetAdInfoGroupBinding infoGroup;

    @NonNull
    public final android.widget.ImageView ivImage1;

    @NonNull
    public final android.widget.ImageView ivImage2;

    @NonNull
    public final android.widget.ImageView ivImage3;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Written only by the subclass's setModel; getModel returns null until a model has been set.
     */
    @Bindable
    protected com.elririx.view.component.dopamList.DopamItemModel mModel;

    /**
     * The local field count is the number of observables this binding can watch at once; the
     * implementation passes 1.
     */
    protected DopamItemAdImageThreeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clImageListLayout, WidgetAdInfoGroupBinding infoGroup, android.widget.ImageView ivImage1, android.widget.ImageView ivImage2, android.widget.ImageView ivImage3, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clImageListLayout = clImageListLayout;
        this.infoGroup = infoGroup;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
        this.tvTitle = tvTitle;
    }

    public abstract void setModel(@Nullable com.elririx.view.component.dopamList.DopamItemModel model);

    @Nullable
    public com.elririx.view.component.dopamList.DopamItemModel getModel() {
        return mModel;
    }

    @NonNull
    public static DopamItemAdImageThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the parent only supplies layout parameters and the new view
        // is not added to it.
        return ViewDataBinding.<DopamItemAdImageThreeBinding>inflateInternal(inflater, R.layout.dopam_item_ad_image_three, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DopamItemAdImageThreeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout attributes that depend on a parent are not applied to the
        // root.
        return ViewDataBinding.<DopamItemAdImageThreeBinding>inflateInternal(inflater, R.layout.dopam_item_ad_image_three, null, false, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DopamItemAdImageThreeBinding bind(@NonNull View view) {
        // Expects a view inflated from this layout and returns its binding, cast to this type.
        return (DopamItemAdImageThreeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dopam_item_ad_image_three);
    }
}
