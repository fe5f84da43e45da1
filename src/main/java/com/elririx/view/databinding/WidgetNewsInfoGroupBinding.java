/*
 * Declares the typed binding for the news info widget layout. It holds only the DopamItemModel
 * variable and exposes no view fields, so callers reach its views only through the root. Its
 * static inflate and bind helpers resolve widget_news_info_group through ViewDataBinding and cast
 * the result. A subclass supplies setModel. Overloads without a component argument use
 * DataBindingUtil's default component.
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

public abstract class WidgetNewsInfoGroupBinding extends ViewDataBinding {

    @Bindable
    protected DopamItemModel mModel;

    protected WidgetNewsInfoGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable DopamItemModel model);

    @Nullable
    public DopamItemModel getModel() {
        return mModel;
    }

    @NonNull
    public static WidgetNewsInfoGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetNewsInfoGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to root or only sized by it.
        return ViewDataBinding.<WidgetNewsInfoGroupBinding>inflateInternal(inflater, R.layout.widget_news_info_group, root, attachToRoot, component);
    }
    @NonNull
    public static WidgetNewsInfoGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetNewsInfoGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the returned root is detached.
        return ViewDataBinding.<WidgetNewsInfoGroupBinding>inflateInternal(inflater, R.layout.widget_news_info_group, null, false, component);
    }
    @NonNull
    public static WidgetNewsInfoGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetNewsInfoGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from widget_news_info_group.
        return (WidgetNewsInfoGroupBinding)bind(component, view, R.layout.widget_news_info_group);
    }
}
