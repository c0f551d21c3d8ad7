/*
 * Gives typed access to the promo banner ImageView of notification_promo_card and holds a
 * NotificationUtil.ItemClickHandler variable. Subclasses supply the banner through the constructor
 * and implement setHandle; getHandle returns whatever mHandle holds, which is null until something
 * writes it. The inflate and bind overloads all resolve the concrete binding through
 * ViewDataBinding for R.layout.notification_promo_card, using the default component when none is
 * given.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.seldenor.notification.NotificationUtil;
import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.seldenor.R;

/**
 * Views of R.layout.notification_promo_card, in the order NotificationPromoCardBindingImpl passes them.
 */
public abstract class NotificationPromoCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivPromoBanner;

  @Bindable
  protected NotificationUtil.ItemClickHandler mHandle;

  protected NotificationPromoCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivPromoBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPromoBanner = ivPromoBanner;
  }

  public abstract void setHandle(@Nullable NotificationUtil.ItemClickHandler handle);

  @Nullable
  public NotificationUtil.ItemClickHandler getHandle() {
    return mHandle;
  }

  @NonNull
  public static NotificationPromoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationPromoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The typed inflateInternal call replaces a cast; the result is whatever binding the library
    // maps this layout to.
    return ViewDataBinding.<NotificationPromoCardBinding>inflateInternal(inflater, R.layout.notification_promo_card, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationPromoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationPromoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NotificationPromoCardBinding>inflateInternal(inflater, R.layout.notification_promo_card, null, false, component);
  }

  public static NotificationPromoCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationPromoCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated notification_promo_card root; the inherited three-argument bind
    // does the lookup.
    return (NotificationPromoCardBinding)bind(component, view, R.layout.notification_promo_card);
  }
}
