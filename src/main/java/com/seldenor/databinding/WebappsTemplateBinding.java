/*
 * Holds the views of the webapps_template layout, six as bindings of included layouts and three as
 * plain views, and provides the factories that inflate or bind it. No bindable variable is
 * declared, so callers work through these handles directly, for example reaching into dashlayout
 * or rlTryAgain for their own views.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class WebappsTemplateBinding extends ViewDataBinding {
    /**
     * Included layouts are exposed as their own binding objects; their inner views are reached
     * through those objects, not through this class.
     */
    @NonNull
    public final TemDashboardHeaderBinding dashlayout;
    @NonNull
    public final TemplateMatchesBinding matches;
    @NonNull
    public final TemplatePaymentBinding pay;
    /**
     * pbWebLoader, progressLayout and webTemplate are plain views with no expressions bound here.
     */
    @NonNull
    public final ProgressBar pbWebLoader;
    @NonNull
    public final RelativeLayout progressLayout;
    @NonNull
    public final WebviewTryAgainBinding rlTryAgain;
    @NonNull
    public final TemplatesearchBinding search;
    @NonNull
    public final TemplateViewProfileBinding viewprofile;
    @NonNull
    public final LinearLayout webTemplate;

    /**
     * Stores the nine handles only; the subclass supplies them after mapping the layout.
     */
    public WebappsTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TemDashboardHeaderBinding dashlayout, TemplateMatchesBinding matches, TemplatePaymentBinding pay
        , ProgressBar pbWebLoader, RelativeLayout progressLayout, WebviewTryAgainBinding rlTryAgain
        , TemplatesearchBinding search, TemplateViewProfileBinding viewprofile, LinearLayout webTemplate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dashlayout = dashlayout;
        this.matches = matches;
        this.pay = pay;
        this.pbWebLoader = pbWebLoader;
        this.progressLayout = progressLayout;
        this.rlTryAgain = rlTryAgain;
        this.search = search;
        this.viewprofile = viewprofile;
        this.webTemplate = webTemplate;
    }

    /**
     * Uses the default DataBindingComponent and inflates webapps_template into root, attaching it
     * only when attachToRoot is true.
     */
    @NonNull
    public static WebappsTemplateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }
    @NonNull
    @Deprecated
    public static WebappsTemplateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WebappsTemplateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.webapps_template, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent and with attachToRoot false, so the caller must attach the
     * returned root view.
     */
    @NonNull
    public static WebappsTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, defaultComponent);
    }
    @NonNull
    @Deprecated
    public static WebappsTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (WebappsTemplateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.webapps_template, null, false, component);
    }
    /**
     * Binds a view already inflated from webapps_template instead of creating one, and casts the
     * result to this type.
     */
    public static WebappsTemplateBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, defaultComponent);
    }
    @Deprecated
    public static WebappsTemplateBinding bind(@NonNull View view, @Nullable Object component) {
        return (WebappsTemplateBinding)bind(component, view, R.layout.webapps_template);
    }
}
