/*
 * Exposes the single Toolbar of the widget_web_toolbar layout and offers static ways to get the
 * binding. It can inflate with or without a parent, or bind a view already inflated, each time
 * with the default binding component. There is no variable, so the binding only caches the view.
 */
package com.elririx.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elririx.view.R;

/**
 * Base binding for widget_web_toolbar (hand-written in the generated pattern; the wiring is in WidgetWebToolbarBindingImpl).
 */
public abstract class WidgetWebToolbarBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbarVideo;

    protected WidgetWebToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbarVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarVideo = toolbarVideo;
    }

    @NonNull
    public static WidgetWebToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned root itself.
        return ViewDataBinding.<WidgetWebToolbarBinding>inflateInternal(inflater, R.layout.widget_web_toolbar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetWebToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<WidgetWebToolbarBinding>inflateInternal(inflater, R.layout.widget_web_toolbar, null, false, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetWebToolbarBinding bind(@NonNull View view) {
        return (WidgetWebToolbarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.widget_web_toolbar);
    }
}
