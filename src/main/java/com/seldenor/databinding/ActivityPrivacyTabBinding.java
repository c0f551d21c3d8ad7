/*
 * Declares the typed view fields and factory methods for the privacy tab layout: final references
 * to the tab strip, toolbar and view pager, plus the current PrivacyTabViewModel. The factories
 * without a component argument forward to their deprecated overloads with DataBindingUtil's
 * default component. Those overloads hand R.layout.activity_privacy_tab to ViewDataBinding to
 * inflate or bind.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public abstract class ActivityPrivacyTabBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;
    @NonNull
    public final android.view.View toolbar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpager;
    /**
     * Written by the subclass's setViewModel; getViewModel returns it, and it is null until a
     * model is set.
     */
    public com.seldenor.viewmodel.privacy.PrivacyTabViewModel mViewModel;

    public ActivityPrivacyTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabs
        , android.view.View toolbar
        , androidx.viewpager.widget.ViewPager viewpager
    ) {
        // The views are only stored, so callers must pass ones taken from this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }
    public abstract void setViewModel(@Nullable com.seldenor.viewmodel.privacy.PrivacyTabViewModel viewModel);
    @Nullable
    public com.seldenor.viewmodel.privacy.PrivacyTabViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityPrivacyTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPrivacyTabBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPrivacyTabBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPrivacyTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<ActivityPrivacyTabBinding>inflateInternal(inflater, R.layout.activity_privacy_tab, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityPrivacyTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Passing no parent and false gives a detached tree that the caller must add itself.
        return androidx.databinding.ViewDataBinding.<ActivityPrivacyTabBinding>inflateInternal(inflater, R.layout.activity_privacy_tab, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityPrivacyTabBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Binds an already inflated view under this layout id; the cast assumes the binding for
        // this layout is of this type.
        return (ActivityPrivacyTabBinding)bind(component, view, R.layout.activity_privacy_tab);
    }
}
