/*
 * Declares the three text views of the video info group and the model they show. It also gives
 * static factories that inflate or bind the widget_video_info_group layout with the default
 * binding component. The subclass supplies setModel and fills the views. getModel returns whatever
 * mModel last held, or null if nothing was set.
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
 * Base binding for widget_video_info_group (hand-written in the generated pattern; the wiring is in WidgetVideoInfoGroupBindingImpl).
 */
public abstract class WidgetVideoInfoGroupBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView comment;

    @NonNull
    public final android.widget.TextView datetime;

    @NonNull
    public final android.widget.TextView source;

    @Bindable
    protected com.elririx.view.component.dopamList.DopamItemModel mModel;

    protected WidgetVideoInfoGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView comment, android.widget.TextView datetime, android.widget.TextView source) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comment = comment;
        this.datetime = datetime;
        this.source = source;
    }

    public abstract void setModel(@Nullable com.elririx.view.component.dopamList.DopamItemModel model);

    @Nullable
    public com.elririx.view.component.dopamList.DopamItemModel getModel() {
        return mModel;
    }

    @NonNull
    public static WidgetVideoInfoGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to root. With false, root only
        // supplies layout parameters and the caller adds the view itself.
        return ViewDataBinding.<WidgetVideoInfoGroupBinding>inflateInternal(inflater, R.layout.widget_video_info_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetVideoInfoGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<WidgetVideoInfoGroupBinding>inflateInternal(inflater, R.layout.widget_video_info_group, null, false, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetVideoInfoGroupBinding bind(@NonNull View view) {
        // For a view already inflated from widget_video_info_group; the layout id selects which
        // binding class is built for it.
        return (WidgetVideoInfoGroupBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.widget_video_info_group);
    }
}
