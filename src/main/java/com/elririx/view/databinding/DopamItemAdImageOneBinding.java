/*
 * Holds typed references to the views of the dopam_item_ad_image_one layout and to the model they
 * show. The implementation class fills these fields and supplies setModel and the update logic.
 * The static inflate and bind methods build an instance through the default binding component.
 * infoGroup is itself a binding for the included ad info layout, not a view.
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
 * Base binding for dopam_item_ad_image_one (hand-written in the generated pattern; the wiring is in DopamItemAdImageOneBindingImpl).
 */
public abstract class DopamItemAdImageOneBinding extends ViewDataBinding {

    @NonNull
    public final WidgetAdInfoGroupBinding infoGroup;

    @NonNull
    public final android.widget.ImageView ivImage;

    @NonNull
    public final android.widget.LinearLayout layoutMain;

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
    protected DopamItemAdImageOneBinding(Object _bindingComponent, View _root, int _localFieldCount, WidgetAdInfoGroupBinding infoGroup, android.widget.ImageView ivImage, android.widget.LinearLayout layoutMain, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoGroup = infoGroup;
        this.ivImage = ivImage;
        this.layoutMain = layoutMain;
        this.tvTitle = tvTitle;
    }

    public abstract void setModel(@Nullable com.elririx.view.component.dopamList.DopamItemModel model);

    @Nullable
    public com.elririx.view.component.dopamList.DopamItemModel getModel() {
        return mModel;
    }

    @NonNull
    public static DopamItemAdImageOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the parent only supplies layout parameters and the new view
        // is not added to it.
        return ViewDataBinding.<DopamItemAdImageOneBinding>inflateInternal(inflater, R.layout.dopam_item_ad_image_one, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DopamItemAdImageOneBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout attributes that depend on a parent are not applied to the
        // root.
        return ViewDataBinding.<DopamItemAdImageOneBinding>inflateInternal(inflater, R.layout.dopam_item_ad_image_one, null, false, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DopamItemAdImageOneBinding bind(@NonNull View view) {
        // Expects a view inflated from this layout and returns its binding, cast to this type.
        return (DopamItemAdImageOneBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dopam_item_ad_image_one);
    }
}
