/*
 * Holds the views of the widget_normal_web layout (a SmartRefreshLayout, a source text view and a
 * WebProgress bar) and one bindable NormalWebWidgetUtil variable whose source text the layout
 * shows. WidgetNormalWebBindingImpl implements the setter. It stores the util, marks it dirty and
 * observes the util's sourceText field, so tvWebSource follows later changes to that field. The
 * static factories inflate or bind R.layout.widget_normal_web.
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
 * Base binding for widget_normal_web (hand-written in the generated pattern; the wiring is in WidgetNormalWebBindingImpl).
 */
public abstract class WidgetNormalWebBinding extends ViewDataBinding {

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final android.widget.TextView tvWebSource;

    @NonNull
    public final com.elririx.view.component.webwidget.WebProgress webProgress;

    /**
     * Null until setNormalWebWidgetUtil runs. executeBindings reads sourceText from whatever this
     * holds at rebind time.
     */
    @Bindable
    protected com.elririx.view.component.web.NormalWebWidgetUtil mNormalWebWidgetUtil;

    /**
     * The subclass passes _localFieldCount 1, which reserves the slot used to observe sourceText.
     */
    protected WidgetNormalWebBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout, android.widget.TextView tvWebSource, com.elririx.view.component.webwidget.WebProgress webProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvWebSource = tvWebSource;
        this.webProgress = webProgress;
    }

    /**
     * Setting a new util makes the next rebind observe the new util's sourceText instead of the
     * old one.
     */
    public abstract void setNormalWebWidgetUtil(@Nullable com.elririx.view.component.web.NormalWebWidgetUtil normalWebWidgetUtil);

    @Nullable
    public com.elririx.view.component.web.NormalWebWidgetUtil getNormalWebWidgetUtil() {
        return mNormalWebWidgetUtil;
    }

    @NonNull
    public static WidgetNormalWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating creates the subclass, which schedules a first rebind that writes null text
        // until a util is set.
        return ViewDataBinding.<WidgetNormalWebBinding>inflateInternal(inflater, R.layout.widget_normal_web, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetNormalWebBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<WidgetNormalWebBinding>inflateInternal(inflater, R.layout.widget_normal_web, null, false, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetNormalWebBinding bind(@NonNull View view) {
        return (WidgetNormalWebBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.widget_normal_web);
    }
}
