/*
 * Declares the typed binding for the pull-to-refresh header layout. It exposes two icon views, a
 * constraint container and a text view, plus a bindable RefreshHeaderView.ViewModel variable. The
 * views are passed in through the constructor and held in final fields. The static inflate and
 * bind helpers resolve widget_refresh_header through ViewDataBinding and cast the result to this
 * type. Overloads without a component argument pass DataBindingUtil's default component to the
 * overloads that take one.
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
import com.elririx.view.component.dopamList.RefreshHeaderView;

public abstract class WidgetRefreshHeaderBinding extends ViewDataBinding {

    public final android.widget.ImageView refreshIcon;
    public final android.widget.ImageView refreshingIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout relativeLayout3;
    public final android.widget.TextView textView;

    @Bindable
    protected RefreshHeaderView.ViewModel mViewModel;

    /**
     * Stores the four views the subclass picks out of the inflated layout, so callers can use them
     * directly without looking them up.
     */
    protected WidgetRefreshHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView refreshIcon, android.widget.ImageView refreshingIcon, androidx.constraintlayout.widget.ConstraintLayout relativeLayout3, android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshIcon = refreshIcon;
        this.refreshingIcon = refreshingIcon;
        this.relativeLayout3 = relativeLayout3;
        this.textView = textView;
    }

    /**
     * Left abstract so a concrete subclass decides which dirty bits mark the change and how the
     * rebind is scheduled.
     */
    public abstract void setViewModel(@Nullable RefreshHeaderView.ViewModel viewModel);

    @Nullable
    public RefreshHeaderView.ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static WidgetRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WidgetRefreshHeaderBinding>inflateInternal(inflater, R.layout.widget_refresh_header, root, attachToRoot, component);
    }
    @NonNull
    public static WidgetRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the caller must attach the returned root
        // itself.
        return ViewDataBinding.<WidgetRefreshHeaderBinding>inflateInternal(inflater, R.layout.widget_refresh_header, null, false, component);
    }
    @NonNull
    public static WidgetRefreshHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetRefreshHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from widget_refresh_header.
        return (WidgetRefreshHeaderBinding)bind(component, view, R.layout.widget_refresh_header);
    }
}
