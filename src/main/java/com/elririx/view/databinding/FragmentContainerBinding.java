/*
 * Gives typed access to the root FrameLayout of the fragment_container layout, with static methods
 * that inflate the layout or bind an existing one through the default data binding component. The
 * subclass passes the root into the protected constructor, and that root is the only view this
 * binding exposes.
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
 * Base binding for fragment_container (hand-written in the generated pattern; the wiring is in FragmentContainerBindingImpl).
 */
public abstract class FragmentContainerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout rootLayout;

    /**
     * rootLayout is the layout's root view itself, not a child, so it is the same view that
     * getRoot returns.
     */
    protected FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentContainerBinding>inflateInternal(inflater, R.layout.fragment_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentContainerBinding>inflateInternal(inflater, R.layout.fragment_container, null, false, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentContainerBinding bind(@NonNull View view) {
        // The view passed in must be the root of an inflated fragment_container; otherwise the
        // cast to this type fails.
        return (FragmentContainerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_container);
    }
}
