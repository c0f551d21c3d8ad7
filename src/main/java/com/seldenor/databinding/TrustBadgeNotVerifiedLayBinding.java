/*
 * Holds typed references to the views of the trust_badge_not_verified_lay layout: a badge row, a
 * title and description, two content rows each with an icon and text, three document lines and an
 * info text. Callers obtain an instance through inflate or bind, which hand this layout's id to
 * ViewDataBinding. The subclass supplies the fourteen views to the constructor once. Overloads
 * without a component argument fill in DataBindingUtil's default component.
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

public abstract class TrustBadgeNotVerifiedLayBinding extends ViewDataBinding {

    /**
     * These fields hold child views only; the CardView root is kept privately by the subclass and
     * is reachable through getRoot.
     */
    @NonNull
    public final RelativeLayout badgeRowParent;

    @NonNull
    public final ImageView ivVerified;

    @NonNull
    public final TextView titleBadge;

    @NonNull
    public final TextView titleDesc;

    @NonNull
    public final TextView tvContent1;

    @NonNull
    public final LinearLayout tvContent1Parent;

    @NonNull
    public final TextView tvContent2;

    @NonNull
    public final LinearLayout tvContent2Parent;

    @NonNull
    public final ImageView tvContentImg1;

    @NonNull
    public final ImageView tvContentImg2;

    @NonNull
    public final TextView tvDoc1;

    @NonNull
    public final TextView tvDoc2;

    @NonNull
    public final TextView tvDoc3;

    @NonNull
    public final TextView tvInfoText;

    public TrustBadgeNotVerifiedLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout badgeRowParent, ImageView ivVerified, TextView titleBadge, TextView titleDesc,
            TextView tvContent1, LinearLayout tvContent1Parent, TextView tvContent2,
            LinearLayout tvContent2Parent, ImageView tvContentImg1, ImageView tvContentImg2, TextView tvDoc1,
            TextView tvDoc2, TextView tvDoc3, TextView tvInfoText) {
        // Passes the component, the root and the observable field count up first; the view fields
        // are then assigned once and never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeRowParent = badgeRowParent;
        this.ivVerified = ivVerified;
        this.titleBadge = titleBadge;
        this.titleDesc = titleDesc;
        this.tvContent1 = tvContent1;
        this.tvContent1Parent = tvContent1Parent;
        this.tvContent2 = tvContent2;
        this.tvContent2Parent = tvContent2Parent;
        this.tvContentImg1 = tvContentImg1;
        this.tvContentImg2 = tvContentImg2;
        this.tvDoc1 = tvDoc1;
        this.tvDoc2 = tvDoc2;
        this.tvDoc3 = tvDoc3;
        this.tvInfoText = tvInfoText;
    }

    @NonNull
    public static TrustBadgeNotVerifiedLayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent root lends layout params to the inflated card and, when attachToRoot is true,
        // also receives it as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrustBadgeNotVerifiedLayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding, cast here to this type
        // because the layout id is fixed to this class.
        return (TrustBadgeNotVerifiedLayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.trust_badge_not_verified_lay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TrustBadgeNotVerifiedLayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrustBadgeNotVerifiedLayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent, the card's own layout params are not resolved against anything until the
        // caller attaches the view.
        return (TrustBadgeNotVerifiedLayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.trust_badge_not_verified_lay, null, false, bindingComponent);
    }

    /**
     * Binds an existing view inflated from this layout, using the default component.
     */
    public static TrustBadgeNotVerifiedLayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrustBadgeNotVerifiedLayBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding.bind which binding type to expect for the given
        // view.
        return (TrustBadgeNotVerifiedLayBinding)bind(bindingComponent, view, R.layout.trust_badge_not_verified_lay);
    }
}
