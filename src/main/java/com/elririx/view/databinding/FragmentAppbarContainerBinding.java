/*
 * Exposes the NestedScrollWebView of the fragment_appbar_container layout, together with static
 * entry points that inflate the layout or attach to an existing tree. Each entry point uses the
 * fixed layout id and the default component from DataBindingUtil. The object returned is the
 * subclass, whose constructor fills the single public field once.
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
 * Base binding for fragment_appbar_container (hand-written in the generated pattern; the wiring is in FragmentAppbarContainerBindingImpl).
 */
public abstract class FragmentAppbarContainerBinding extends ViewDataBinding {

    @NonNull
    public final com.elririx.view.component.web.NestedScrollWebView normalWebView;

    /**
     * The web view arrives already located by the subclass; the superclass reserves
     * _localFieldCount observable slots, 0 for this layout.
     */
    protected FragmentAppbarContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.elririx.view.component.web.NestedScrollWebView normalWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.normalWebView = normalWebView;
    }

    @NonNull
    public static FragmentAppbarContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentAppbarContainerBinding>inflateInternal(inflater, R.layout.fragment_appbar_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAppbarContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null as root leaves layout parameters unresolved until a parent adds the
        // returned root view.
        return ViewDataBinding.<FragmentAppbarContainerBinding>inflateInternal(inflater, R.layout.fragment_appbar_container, null, false, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAppbarContainerBinding bind(@NonNull View view) {
        // Succeeds only when view is the root of a fragment_app bar_container tree; otherwise the
        // lookup by layout id does not yield this type and the cast fails.
        return (FragmentAppbarContainerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_appbar_container);
    }
}
