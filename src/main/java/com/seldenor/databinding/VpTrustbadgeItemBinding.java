/*
 * Declares the view handles and two bindable values, a TRUSTBADGEITEM and a TrustBadgeItemModel,
 * for the vp_trustbadge_item layout, plus factories that inflate or bind it. The item is the
 * source of what VpTrustbadgeItemBindingImpl writes into the text and image views. Both setters
 * are abstract, so that subclass decides when a change reaches the views.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.model.api.entity.TRUSTBADGEITEM;
import com.seldenor.viewmodel.viewProfile.TrustBadgeItemModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class VpTrustbadgeItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView vpGetBadgeTxt;
    @NonNull
    public final androidx.cardview.widget.CardView vpTrustBadgeCardView;
    @NonNull
    public final ImageView vpTrustBadgeImage;
    @NonNull
    public final TextView vpTrustBadgeTxt;
    @NonNull
    public final TextView vpTrustBadgeValueTxt;
    /**
     * vpTrustView and vpTrustViewEnd are plain Views with no expressions; they are only held so
     * callers can reach them.
     */
    @NonNull
    public final View vpTrustView;
    @NonNull
    public final View vpTrustViewEnd;
    /**
     * This field is public and is read by executeBindings in the subclass. Assigning it directly
     * marks nothing dirty, so the views stay unchanged until a setter or invalidateAll schedules a
     * pass.
     */
    @Bindable
    public TRUSTBADGEITEM mTrustBadgeResult;
    /**
     * Held for callers; the subclass setter stores it without requesting a rebind.
     */
    @Bindable
    public TrustBadgeItemModel mViewmodel;

    /**
     * Only assigns the seven views; tags, binding state and the first rebind are handled by the
     * subclass constructor.
     */
    public VpTrustbadgeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView vpGetBadgeTxt, androidx.cardview.widget.CardView vpTrustBadgeCardView, ImageView vpTrustBadgeImage
        , TextView vpTrustBadgeTxt, TextView vpTrustBadgeValueTxt, View vpTrustView
        , View vpTrustViewEnd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vpGetBadgeTxt = vpGetBadgeTxt;
        this.vpTrustBadgeCardView = vpTrustBadgeCardView;
        this.vpTrustBadgeImage = vpTrustBadgeImage;
        this.vpTrustBadgeTxt = vpTrustBadgeTxt;
        this.vpTrustBadgeValueTxt = vpTrustBadgeValueTxt;
        this.vpTrustView = vpTrustView;
        this.vpTrustViewEnd = vpTrustViewEnd;
    }

    public abstract void setTrustBadgeResult(@Nullable TRUSTBADGEITEM trustBadgeResult);

    @Nullable
    public TRUSTBADGEITEM getTrustBadgeResult() {
        return mTrustBadgeResult;
    }

    public abstract void setViewmodel(@Nullable TrustBadgeItemModel viewmodel);

    @Nullable
    public TrustBadgeItemModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Uses the default DataBindingComponent and inflates vp_trustbadge_item into root, attaching
     * it only when attachToRoot is true.
     */
    @NonNull
    public static VpTrustbadgeItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }
    @NonNull
    @Deprecated
    public static VpTrustbadgeItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (VpTrustbadgeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vp_trustbadge_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and with attachToRoot false, so the caller must attach the root
     * view.
     */
    @NonNull
    public static VpTrustbadgeItemBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, defaultComponent);
    }
    @NonNull
    @Deprecated
    public static VpTrustbadgeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (VpTrustbadgeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vp_trustbadge_item, null, false, component);
    }
    /**
     * Binds an existing view inflated from vp_trustbadge_item rather than inflating a new one.
     */
    public static VpTrustbadgeItemBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, defaultComponent);
    }
    @Deprecated
    public static VpTrustbadgeItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (VpTrustbadgeItemBinding)bind(component, view, R.layout.vp_trustbadge_item);
    }
}
