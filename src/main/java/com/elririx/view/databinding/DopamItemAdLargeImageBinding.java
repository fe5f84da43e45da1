/*
 * Holds typed references to the title view and the included ad info group binding of the
 * dopam_item_ad_large_image layout, plus the model they show. The layout's image view has no
 * public field here; the implementation keeps it privately. The static inflate and bind methods
 * create an instance through the default binding component.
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
 * Base binding for dopam_item_ad_large_image (hand-written in the generated pattern; the wiring is in DopamItemAdLargeImageBindingImpl).
 */
public abstract class DopamItemAdLargeImageBinding extends ViewDataBinding {

    @NonNull
    public final WidgetAdInfoGroupBinding infoGroup;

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
    protected DopamItemAdLargeImageBinding(Object _bindingComponent, View _root, int _localFieldCount, WidgetAdInfoGroupBinding infoGroup, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoGroup = infoGroup;
        this.tvTitle = tvTitle;
    }

    public abstract void setModel(@Nullable com.elririx.view.component.dopamList.DopamItemModel model);

    @Nullable
    public com.elririx.view.component.dopamList.DopamItemModel getModel() {
        return mModel;
    }

    @NonNull
    public static DopamItemAdLargeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the parent only supplies layout parameters and the new view
        // is not added to it.
        return ViewDataBinding.<DopamItemAdLargeImageBinding>inflateInternal(inflater, R.layout.dopam_item_ad_large_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DopamItemAdLargeImageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout attributes that depend on a parent are not applied to the
        // root.
        return ViewDataBinding.<DopamItemAdLargeImageBinding>inflateInternal(inflater, R.layout.dopam_item_ad_large_image, null, false, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DopamItemAdLargeImageBinding bind(@NonNull View view) {
        // Expects a view inflated from this layout and returns its binding, cast to this type.
        return (DopamItemAdLargeImageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dopam_item_ad_large_image);
    }
}
