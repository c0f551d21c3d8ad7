/*
 * Exposes the two views of the adap_mailbox_identity_badge layout, the root LinearLayout and a
 * TextView. It also holds a MailBoxRecord slot, filled by the subclass's setRowData and read back
 * through getRowData. Instances come from inflate, which inflates the layout, or from bind, which
 * wraps an existing root. Both paths go through ViewDataBinding, which creates the implementing
 * subclass.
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
 * Base binding for adap_mailbox_identity_badge. The identity-badge promo row of the pending tab.
 */
public abstract class AdapMailboxIdentityBadgeBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the subclass's mapped array, the layout's only id-marked child.
   */
  @NonNull
  public final android.widget.TextView identityBadgeTime;

  /**
   * This is the layout's root, taken from slot 0.
   */
  @NonNull
  public final android.widget.LinearLayout identityParentRow;

  @Nullable
  protected com.seldenor.model.api.entity.MailBoxRecord mRowData;

  /**
   * The text view comes before the row, matching the subclass's casts from slots 1 and 0.
   */
  protected AdapMailboxIdentityBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView identityBadgeTime, android.widget.LinearLayout identityParentRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.identityBadgeTime = identityBadgeTime;
    this.identityParentRow = identityParentRow;
  }

  public abstract void setRowData(@Nullable com.seldenor.model.api.entity.MailBoxRecord rowData);

  /**
   * Returns null until setRowData stores a record.
   */
  @Nullable
  public com.seldenor.model.api.entity.MailBoxRecord getRowData() {
    return mRowData;
  }

  /**
   * Passes DataBindingUtil's default component, which is null unless the app has set one.
   */
  @NonNull
  public static AdapMailboxIdentityBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapMailboxIdentityBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapMailboxIdentityBadgeBinding>inflateInternal(inflater, R.layout.adap_mailbox_identity_badge, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the row view to its container.
   */
  @NonNull
  public static AdapMailboxIdentityBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapMailboxIdentityBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapMailboxIdentityBadgeBinding>inflateInternal(inflater, R.layout.adap_mailbox_identity_badge, null, false, component);
  }

  public static AdapMailboxIdentityBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapMailboxIdentityBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from adap_mailbox_identity_badge, whose root tag the mapper checks.
    return (AdapMailboxIdentityBadgeBinding)bind(component, view, R.layout.adap_mailbox_identity_badge);
  }
}
