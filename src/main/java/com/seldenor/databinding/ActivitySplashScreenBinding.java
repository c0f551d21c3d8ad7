/*
 * Gives typed access to the three views of the activity_splash_screen layout: the root
 * DrawerLayout, a FragmentContainerView and a FrameLayout. The layout declares no variables, so an
 * instance carries only view references. Instances come from the inflate overloads, which inflate
 * the layout, or from bind, which wraps an existing root. Both paths go through ViewDataBinding,
 * which builds the concrete subclass and passes in the mapped views.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * Binding for the activity_splash_screen layout: the drawer that holds the login navigation host and the right menu frame.
 */
public abstract class ActivitySplashScreenBinding extends ViewDataBinding {

  @NonNull
  public final androidx.fragment.app.FragmentContainerView container;

  /**
   * The drawer is the layout's root view; the subclass takes it from slot 0 of its mapped array.
   */
  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout forgotDrawer;

  @NonNull
  public final android.widget.FrameLayout forgotRightMenuFrame;

  /**
   * The three views have distinct types, so the compiler rejects a subclass call that passes them
   * in the wrong order.
   */
  protected ActivitySplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.fragment.app.FragmentContainerView container,
      androidx.drawerlayout.widget.DrawerLayout forgotDrawer,
      android.widget.FrameLayout forgotRightMenuFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.forgotDrawer = forgotDrawer;
    this.forgotRightMenuFrame = forgotRightMenuFrame;
  }

  /**
   * Passes DataBindingUtil's default component, which stays null unless the app sets one.
   */
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySplashScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash_screen, root, attachToRoot, component);
  }

  /**
   * Inflated without a parent and not attached, so the caller must add the root view itself.
   */
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySplashScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash_screen, null, false, component);
  }

  /**
   * Fails if the view is not the root of an inflated activity_splash_screen layout, because the
   * mapper checks its tag.
   */
  public static ActivitySplashScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashScreenBinding) bind(component, view, R.layout.activity_splash_screen);
  }
}

