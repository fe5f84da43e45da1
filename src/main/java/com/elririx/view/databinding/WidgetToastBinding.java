/*
 * Declares the widget_toast binding. It has no view fields, only a bindable message string whose
 * abstract setter the subclass implements. The usual inflate and bind factories for
 * R.layout.widget_toast use the default data binding component.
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
 * Base binding for widget_toast (hand-written in the generated pattern; the wiring is in WidgetToastBindingImpl).
 */
public abstract class WidgetToastBinding extends ViewDataBinding {

    @Bindable
    protected java.lang.String mMsg;

    /**
     * No view parameters: the layout's only bound view is its root, which WidgetToastBindingImpl
     * keeps in a private field.
     */
    protected WidgetToastBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Generic callers can reach the same setter through setVariable with BR.msg.
     */
    public abstract void setMsg(@Nullable java.lang.String msg);

    @Nullable
    public java.lang.String getMsg() {
        // Returns the message last stored in mMsg, or null before any.
        return mMsg;
    }

    @NonNull
    public static WidgetToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<WidgetToastBinding>inflateInternal(inflater, R.layout.widget_toast, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetToastBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<WidgetToastBinding>inflateInternal(inflater, R.layout.widget_toast, null, false, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetToastBinding bind(@NonNull View view) {
        // Fails on the cast unless view is the root of an inflated widget_toast.
        return (WidgetToastBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.widget_toast);
    }
}
