/*
 * Declares the ten views of the vp_sup_eipm_lay tree that callers reach, among them two
 * AppCompatImageView buttons, a compose ImageView and a RelativeLayout of icons. It also declares
 * a ViewProfileViewModel variable for the layout. A subclass receives the views through the
 * constructor and must implement setSubeiviewModel. getSubeiviewModel reads mSubeiviewModel, so it
 * returns null until something has stored a model there. The static inflate and bind methods
 * create or attach the binding, and those without a component pass DataBindingUtil's default one.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.seldenor.R;
import com.seldenor.generated.callback.OnClickListener;
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

/**
 * Views of R.layout.vp_sup_eipm_lay, in the order VpSupEipmLayBindingImpl passes them.
 */
public abstract class VpSupEipmLayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView actionCompose;

  @NonNull
  public final android.widget.TextView actionSingleclick;

  @NonNull
  public final android.widget.ImageView ivVpNo;

  @NonNull
  public final android.widget.LinearLayout singleclick;

  @NonNull
  public final android.view.View stroke;

  @NonNull
  public final android.widget.TextView tvSndMailSub;

  @NonNull
  public final android.widget.ImageView tvVpInnerlayIntMailSub;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView vpNoBtn;

  @NonNull
  public final android.widget.RelativeLayout vpSubiconsContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView vpYesBtn;

  @Bindable
  protected ViewProfileViewModel mSubeiviewModel;

  /**
   * Views arrive in the field declaration order; a subclass must keep this order exactly, since
   * several parameters share a type and a swapped pair would still compile.
   */
  protected VpSupEipmLayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView actionCompose, android.widget.TextView actionSingleclick, android.widget.ImageView ivVpNo, android.widget.LinearLayout singleclick, android.view.View stroke, android.widget.TextView tvSndMailSub, android.widget.ImageView tvVpInnerlayIntMailSub, androidx.appcompat.widget.AppCompatImageView vpNoBtn, android.widget.RelativeLayout vpSubiconsContainer, androidx.appcompat.widget.AppCompatImageView vpYesBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCompose = actionCompose;
    this.actionSingleclick = actionSingleclick;
    this.ivVpNo = ivVpNo;
    this.singleclick = singleclick;
    this.stroke = stroke;
    this.tvSndMailSub = tvSndMailSub;
    this.tvVpInnerlayIntMailSub = tvVpInnerlayIntMailSub;
    this.vpNoBtn = vpNoBtn;
    this.vpSubiconsContainer = vpSubiconsContainer;
    this.vpYesBtn = vpYesBtn;
  }

  public abstract void setSubeiviewModel(@Nullable ViewProfileViewModel subeiviewModel);

  @Nullable
  public ViewProfileViewModel getSubeiviewModel() {
    return mSubeiviewModel;
  }

  @NonNull
  public static VpSupEipmLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VpSupEipmLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<VpSupEipmLayBinding>inflateInternal(inflater, R.layout.vp_sup_eipm_lay, root, attachToRoot, component);
  }

  @NonNull
  public static VpSupEipmLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VpSupEipmLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<VpSupEipmLayBinding>inflateInternal(inflater, R.layout.vp_sup_eipm_lay, null, false, component);
  }

  public static VpSupEipmLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VpSupEipmLayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a tree inflated from vp_sup_eipm_lay.
    return (VpSupEipmLayBinding)bind(component, view, R.layout.vp_sup_eipm_lay);
  }
}
