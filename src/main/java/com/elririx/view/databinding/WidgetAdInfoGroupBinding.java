/*
 * Declares the typed binding for the ad info widget layout: its icon view and its DopamItemModel
 * variable. Its static inflate and bind helpers resolve widget_ad_info_group through
 * ViewDataBinding and cast the result to this type. The concrete setModel lives in a subclass,
 * which writes mModel and triggers a rebind. Overloads without a component argument pass
 * DataBindingUtil's default component to the overloads that take one.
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
import com.elririx.view.component.dopamList.DopamItemModel;

public abstract class WidgetAdInfoGroupBinding extends ViewDataBinding {

    /**
     * Icon view that the layout gives an id, exposed so callers can set it up directly.
     */
    public final androidx.appcompat.widget.AppCompatImageView ivIcon;

    @Bindable
    protected DopamItemModel mModel;

    /**
     * The local field count tells the base class how many observable slots the subclass will use.
     */
    protected WidgetAdInfoGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
    }

    public abstract void setModel(@Nullable DopamItemModel model);

    @Nullable
    public DopamItemModel getModel() {
        return mModel;
    }

    @NonNull
    public static WidgetAdInfoGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetAdInfoGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WidgetAdInfoGroupBinding>inflateInternal(inflater, R.layout.widget_ad_info_group, root, attachToRoot, component);
    }
    @NonNull
    public static WidgetAdInfoGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetAdInfoGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view to
        // a hierarchy itself.
        return ViewDataBinding.<WidgetAdInfoGroupBinding>inflateInternal(inflater, R.layout.widget_ad_info_group, null, false, component);
    }
    @NonNull
    public static WidgetAdInfoGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetAdInfoGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from widget_ad_info_group. The cast assumes the
        // view really comes from that layout.
        return (WidgetAdInfoGroupBinding)bind(component, view, R.layout.widget_ad_info_group);
    }
}
