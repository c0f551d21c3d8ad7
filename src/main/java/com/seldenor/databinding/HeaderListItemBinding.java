/*
 * Typed binding for the header_list_item layout, exposing ten views as public final fields. The
 * static inflate and bind methods create or attach a binding through ViewDataBinding and cast it
 * to this type. Field names follow the layout ids as they stand.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public abstract class HeaderListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView Videopromo;

  @NonNull
  public final RelativeLayout acceptpaidpromo;

  @NonNull
  public final ImageView bannerimg;

  @NonNull
  public final TextView bannertext;

  @NonNull
  public final RelativeLayout headerListItem;

  @NonNull
  public final TextView headertitle;

  @NonNull
  public final RelativeLayout layoru;

  @NonNull
  public final ImageView upgradeButton;

  @NonNull
  public final TextView upgradetxt;

  @NonNull
  public final LinearLayout videopromolay;

  /**
   * A subclass must pass the views in exactly this parameter order; each is stored unchanged, and
   * nothing here checks for null despite the NonNull marks.
   */
  public HeaderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView Videopromo, RelativeLayout acceptpaidpromo, ImageView bannerimg,
      TextView bannertext, RelativeLayout headerListItem, TextView headertitle,
      RelativeLayout layoru, ImageView upgradeButton, TextView upgradetxt,
      LinearLayout videopromolay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Videopromo = Videopromo;
    this.acceptpaidpromo = acceptpaidpromo;
    this.bannerimg = bannerimg;
    this.bannertext = bannertext;
    this.headerListItem = headerListItem;
    this.headertitle = headertitle;
    this.layoru = layoru;
    this.upgradeButton = upgradeButton;
    this.upgradetxt = upgradetxt;
    this.videopromolay = videopromolay;
  }

  @NonNull
  public static HeaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only supplies layout params to the inflated view.
    return (HeaderListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.header_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HeaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return (HeaderListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.header_list_item, null, false, bindingComponent);
  }

  public static HeaderListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a header_list_item layout; the cast fails if another binding
    // type is found for it.
    return (HeaderListItemBinding)bind(bindingComponent, view, R.layout.header_list_item);
  }
}
