/*
 * Declares the fragment_dopam_list binding: three views (the list layout, a floating image button
 * and the root FrameLayout) plus two bindable variables, an android View and a
 * DopamVideoFragmentViewModel. The setters are abstract, so how setting a variable marks the
 * binding dirty and schedules a rebind is left to the subclass. The getters return whatever is
 * held in the protected fields. The static factories inflate or bind R.layout.fragment_dopam_list
 * with the default component.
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
 * Base binding for fragment_dopam_list (hand-written in the generated pattern; the wiring is in FragmentDopamListBindingImpl).
 */
public abstract class FragmentDopamListBinding extends ViewDataBinding {

    @NonNull
    public final com.elririx.view.component.dopamList.DopamRecycleViewLayout dopamRecycleViewLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView floatingBtn;

    @NonNull
    public final android.widget.FrameLayout rootLayout;

    @Bindable
    protected android.view.View mView;

    @Bindable
    protected com.elririx.view.ui.fragment.model.DopamVideoFragmentViewModel mDopamVideoFragmentViewModel;

    /**
     * Each view is stored once in a final field; _localFieldCount tells the superclass how many
     * observable slots the subclass needs.
     */
    protected FragmentDopamListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.elririx.view.component.dopamList.DopamRecycleViewLayout dopamRecycleViewLayout, androidx.appcompat.widget.AppCompatImageView floatingBtn, android.widget.FrameLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dopamRecycleViewLayout = dopamRecycleViewLayout;
        this.floatingBtn = floatingBtn;
        this.rootLayout = rootLayout;
    }

    /**
     * Abstract, so calling it on this type runs the subclass's version; getView only reflects what
     * that version stores in mView.
     */
    public abstract void setView(@Nullable android.view.View view);

    @Nullable
    public android.view.View getView() {
        // Returns null before any value has been stored in mView.
        return mView;
    }

    /**
     * The cast-free typed path for the view model; generic callers go through setVariable with its
     * BR id instead.
     */
    public abstract void setDopamVideoFragmentViewModel(@Nullable com.elririx.view.ui.fragment.model.DopamVideoFragmentViewModel dopamVideoFragmentViewModel);

    @Nullable
    public com.elririx.view.ui.fragment.model.DopamVideoFragmentViewModel getDopamVideoFragmentViewModel() {
        return mDopamVideoFragmentViewModel;
    }

    @NonNull
    public static FragmentDopamListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentDopamListBinding>inflateInternal(inflater, R.layout.fragment_dopam_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDopamListBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentDopamListBinding>inflateInternal(inflater, R.layout.fragment_dopam_list, null, false, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDopamListBinding bind(@NonNull View view) {
        // view must be the root of an inflated fragment_dopam_list, or the cast fails.
        return (FragmentDopamListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dopam_list);
    }
}
