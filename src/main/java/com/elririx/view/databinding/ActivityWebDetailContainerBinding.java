/*
 * Abstract binding for activity_web_detail_container: exposes the rootLayout FrameLayout and the
 * toolbar, and holds two bindable variables, the page title and a WebDetailViewModel. Getters read
 * the protected fields directly, while setters are abstract so the concrete binding can mark its
 * dirty bits and schedule a rebind. Inflation and bind go through the default component with this
 * layout's id.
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
 * Base binding for activity_web_detail_container (hand-written in the generated pattern; the wiring is in ActivityWebDetailContainerBindingImpl).
 */
public abstract class ActivityWebDetailContainerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout rootLayout;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Null until setPageTitle, or setVariable with BR.pageTitle, stores a value.
     */
    @Bindable
    protected java.lang.String mPageTitle;

    @Bindable
    protected com.elririx.view.ui.activity.model.WebDetailViewModel mWebDetailViewModel;

    /**
     * Both views must be non-null and come already cast from the subclass's mapped view array.
     */
    protected ActivityWebDetailContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout rootLayout, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

    /**
     * Abstract because a plain field write would not mark the title dirty, so the TextView would
     * keep its old text.
     */
    public abstract void setPageTitle(@Nullable java.lang.String pageTitle);

    @Nullable
    public java.lang.String getPageTitle() {
        return mPageTitle;
    }

    /**
     * Swapping the view model also moves the binding's watch to the new model's observable during
     * the next rebind.
     */
    public abstract void setWebDetailViewModel(@Nullable com.elririx.view.ui.activity.model.WebDetailViewModel webDetailViewModel);

    @Nullable
    public com.elririx.view.ui.activity.model.WebDetailViewModel getWebDetailViewModel() {
        return mWebDetailViewModel;
    }

    @NonNull
    public static ActivityWebDetailContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityWebDetailContainerBinding>inflateInternal(inflater, R.layout.activity_web_detail_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebDetailContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityWebDetailContainerBinding>inflateInternal(inflater, R.layout.activity_web_detail_container, null, false, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebDetailContainerBinding bind(@NonNull View view) {
        return (ActivityWebDetailContainerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_web_detail_container);
    }
}
