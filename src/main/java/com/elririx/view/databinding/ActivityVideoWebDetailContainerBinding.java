/*
 * Abstract binding for activity_video_web_detail_container that exposes one FrameLayout,
 * rootLayout, and declares no bindable variables. The static inflate and bind helpers all pass
 * DataBindingUtil's default component and this layout's id, so the concrete class comes from the
 * registered mapper rather than from this code.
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
 * Base binding for activity_video_web_detail_container (hand-written in the generated pattern; the wiring is in ActivityVideoWebDetailContainerBindingImpl).
 */
public abstract class ActivityVideoWebDetailContainerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout rootLayout;

    /**
     * rootLayout arrives already cast from the subclass's mapped view array, and _localFieldCount
     * tells the base how many observables may be registered.
     */
    protected ActivityVideoWebDetailContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    /**
     * With attachToRoot false the views are not added to root, which then only supplies layout
     * params.
     */
    @NonNull
    public static ActivityVideoWebDetailContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityVideoWebDetailContainerBinding>inflateInternal(inflater, R.layout.activity_video_web_detail_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoWebDetailContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityVideoWebDetailContainerBinding>inflateInternal(inflater, R.layout.activity_video_web_detail_container, null, false, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that was inflated from this layout without a binding, such as one made by a
     * plain LayoutInflater.
     */
    @NonNull
    public static ActivityVideoWebDetailContainerBinding bind(@NonNull View view) {
        return (ActivityVideoWebDetailContainerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_video_web_detail_container);
    }
}
