/*
 * Gives the dialog_splash layout a typed holder with three TextView handles and no bindable
 * variables. Every inflate and bind overload ends in ViewDataBinding with R.layout.dialog_splash.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overload with the same shape. The concrete subclass fills the view fields through the
 * protected constructor.
 */
package com.elririx.webbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elririx.webbrowser.R;

/**
 * Binding for the privacy consent dialog; the activity sets text and clicks itself.
 */
public abstract class DialogSplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvSure;

  /**
   * Only subclasses call this. The three views arrive already looked up, and _localFieldCount
   * sizes the base class's table of observed fields.
   */
  protected DialogSplashBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, TextView tvExit, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvExit = tvExit;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with the process-wide default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSplashBinding>inflateInternal(inflater, R.layout.dialog_splash, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view, so the caller must add it to
    // a window or container itself.
    return ViewDataBinding.<DialogSplashBinding>inflateInternal(inflater, R.layout.dialog_splash, null, false, component);
  }

  public static DialogSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.dialog_splash resolving to a binding of this type.
    return (DialogSplashBinding)bind(component, view, R.layout.dialog_splash);
  }
}
