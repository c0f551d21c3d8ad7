/*
 * Holds typed references to the views of the toolbar_promo_dashboard layout, so callers reach each
 * view through a field instead of looking it up by id. Instances come from the static inflate and
 * bind factories, which pass the layout id to ViewDataBinding. The concrete subclass then fills
 * the final fields once, through the constructor. The overloads without a component argument
 * supply DataBindingUtil's default component and defer to the overloads that take one.
 */
package com.seldenor.databinding;

import de.hdodenhof.circleimageview.CircleImageView;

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

public abstract class ToolbarPromoDashboardBinding extends ViewDataBinding {

    /**
     * Every view field is final and assigned once in the constructor, so a binding points at the
     * same view objects for its whole life; swapping a view in the hierarchy later does not update
     * these fields.
     */
    @NonNull
    public final ImageView dbPromoAddImage;

    @NonNull
    public final LinearLayout dbPromoAddLinear;

    @NonNull
    public final ImageView dbPromoHamberImage;

    @NonNull
    public final RelativeLayout dbPromoHamberImageParent;

    @NonNull
    public final RelativeLayout dbPromoImageParentRelative;

    @NonNull
    public final TextView dbPromoPromoCntTv;

    @NonNull
    public final TextView dbPromoTrustTv;

    @NonNull
    public final LinearLayout dbPromoUpgradeLinear;

    @NonNull
    public final TextView dbPromoUpgradePendingTv;

    @NonNull
    public final TextView dbPromoUpgradeTv;

    @NonNull
    public final ImageView dbPromoUserIv;

    @NonNull
    public final LinearLayout dbPromoUserNameLinear;

    @NonNull
    public final TextView dbPromoUserNameTv;

    @NonNull
    public final CircleImageView dbPromoUserUserImage;

    /**
     * Unlike the other fields, promoSlot receives the root view of the layout (slot 0 in the
     * subclass), not a child found by id.
     */
    @NonNull
    public final LinearLayout promoSlot;

    public ToolbarPromoDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView dbPromoAddImage, LinearLayout dbPromoAddLinear, ImageView dbPromoHamberImage,
            RelativeLayout dbPromoHamberImageParent, RelativeLayout dbPromoImageParentRelative,
            TextView dbPromoPromoCntTv, TextView dbPromoTrustTv, LinearLayout dbPromoUpgradeLinear,
            TextView dbPromoUpgradePendingTv, TextView dbPromoUpgradeTv, ImageView dbPromoUserIv,
            LinearLayout dbPromoUserNameLinear, TextView dbPromoUserNameTv, CircleImageView dbPromoUserUserImage,
            LinearLayout promoSlot) {
        // The local field count tells ViewDataBinding how many observable fields to track; the
        // subclass passes 0 because this layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.dbPromoAddImage = dbPromoAddImage;
        this.dbPromoAddLinear = dbPromoAddLinear;
        this.dbPromoHamberImage = dbPromoHamberImage;
        this.dbPromoHamberImageParent = dbPromoHamberImageParent;
        this.dbPromoImageParentRelative = dbPromoImageParentRelative;
        this.dbPromoPromoCntTv = dbPromoPromoCntTv;
        this.dbPromoTrustTv = dbPromoTrustTv;
        this.dbPromoUpgradeLinear = dbPromoUpgradeLinear;
        this.dbPromoUpgradePendingTv = dbPromoUpgradePendingTv;
        this.dbPromoUpgradeTv = dbPromoUpgradeTv;
        this.dbPromoUserIv = dbPromoUserIv;
        this.dbPromoUserNameLinear = dbPromoUserNameLinear;
        this.dbPromoUserNameTv = dbPromoUserNameTv;
        this.dbPromoUserUserImage = dbPromoUserUserImage;
        this.promoSlot = promoSlot;
    }

    @NonNull
    public static ToolbarPromoDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root still supplies layout params for the inflated view, but
        // the view is not added to it; the caller must add it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarPromoDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding the data binding framework
        // makes for it; the cast relies on that layout mapping to this class.
        return (ToolbarPromoDashboardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_promo_dashboard, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ToolbarPromoDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarPromoDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent with false means the layout's root params are not resolved against any
        // parent, which suits callers that pass the view to setContentView or add it later.
        return (ToolbarPromoDashboardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_promo_dashboard, null, false, bindingComponent);
    }

    public static ToolbarPromoDashboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarPromoDashboardBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // ViewDataBinding.bind attaches to a view already inflated from this layout; the layout id
        // selects which binding class it returns.
        return (ToolbarPromoDashboardBinding)bind(bindingComponent, view, R.layout.toolbar_promo_dashboard);
    }
}
