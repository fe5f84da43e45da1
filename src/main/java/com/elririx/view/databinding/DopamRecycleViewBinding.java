/*
 * Gives typed access to the two views of the dopam_recycle_view layout: a pull-to-refresh
 * container and the RecyclerView inside it. The static methods either inflate that layout or
 * attach to a tree that is already inflated, always with the default data binding component. The
 * subclass hands the located views to the protected constructor, so both public fields are set
 * once and never change.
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
 * Base binding for dopam_recycle_view (hand-written in the generated pattern; the wiring is in DopamRecycleViewBindingImpl).
 */
public abstract class DopamRecycleViewBinding extends ViewDataBinding {

    @NonNull
    public final com.ajguan.library.EasyRefreshLayout easyRefreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * _localFieldCount is the number of observable slots the superclass reserves for
     * updateRegistration. The subclass for this layout passes 0.
     */
    protected DopamRecycleViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ajguan.library.EasyRefreshLayout easyRefreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.easyRefreshLayout = easyRefreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static DopamRecycleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new tree is added to root. With false, root only supplies
        // layout parameters, and the caller must add the view itself.
        return ViewDataBinding.<DopamRecycleViewBinding>inflateInternal(inflater, R.layout.dopam_recycle_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DopamRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DopamRecycleViewBinding>inflateInternal(inflater, R.layout.dopam_recycle_view, null, false, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DopamRecycleViewBinding bind(@NonNull View view) {
        // bind looks up the binding class by layout id. The cast holds only when view is the root
        // of an inflated dopam_recycle_view.
        return (DopamRecycleViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dopam_recycle_view);
    }
}
