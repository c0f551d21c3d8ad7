/*
 * Holds typed references to the three views of the trust_badge_tab_view layout: a status icon and
 * two tab title texts. The static inflate and bind factories pass the layout id to
 * ViewDataBinding, and the subclass fills the final fields through the constructor. Overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public abstract class TrustBadgeTabViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivVerifiedStatus;

    /**
     * tvTabTitle and tvTabTitleSelected are two separate views; nothing here switches between
     * them.
     */
    @NonNull
    public final AppCompatTextView tvTabTitle;

    @NonNull
    public final AppCompatTextView tvTabTitleSelected;

    public TrustBadgeTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivVerifiedStatus, AppCompatTextView tvTabTitle, AppCompatTextView tvTabTitleSelected) {
        // The superclass gets the component, the root and the observable field count; the three
        // view fields are then fixed for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVerifiedStatus = ivVerifiedStatus;
        this.tvTabTitle = tvTabTitle;
        this.tvTabTitleSelected = tvTabTitleSelected;
    }

    @NonNull
    public static TrustBadgeTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is true, the inflated LinearLayout becomes a child of root; otherwise
        // root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrustBadgeTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TrustBadgeTabViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.trust_badge_tab_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TrustBadgeTabViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrustBadgeTabViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflating without a parent leaves the view detached, so the caller must add it, for
        // example as a custom tab view.
        return (TrustBadgeTabViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.trust_badge_tab_view, null, false, bindingComponent);
    }

    public static TrustBadgeTabViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrustBadgeTabViewBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast to this type depends on the view having been inflated from
        // trust_badge_tab_view.
        return (TrustBadgeTabViewBinding)bind(bindingComponent, view, R.layout.trust_badge_tab_view);
    }
}
