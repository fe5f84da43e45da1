/*
 * Gives typed access to a back button ImageView and the root FrameLayout of the
 * widget_video_full_screen layout. Static methods inflate that layout or bind an already inflated
 * one, using the default data binding component. No bindable variables are declared, so the
 * binding serves only as a holder for the two views.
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
 * Base binding for widget_video_full_screen (hand-written in the generated pattern; the wiring is in WidgetVideoFullScreenBindingImpl).
 */
public abstract class WidgetVideoFullScreenBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backBtn;

    @NonNull
    public final android.widget.FrameLayout rootLayout;

    /**
     * Both views arrive already located and are stored once in final fields.
     */
    protected WidgetVideoFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backBtn, android.widget.FrameLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static WidgetVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // returned root view.
        return ViewDataBinding.<WidgetVideoFullScreenBinding>inflateInternal(inflater, R.layout.widget_video_full_screen, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<WidgetVideoFullScreenBinding>inflateInternal(inflater, R.layout.widget_video_full_screen, null, false, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetVideoFullScreenBinding bind(@NonNull View view) {
        // view must be the root of an inflated widget_video_full_screen, or the cast fails.
        return (WidgetVideoFullScreenBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.widget_video_full_screen);
    }
}
