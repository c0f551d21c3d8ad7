/*
 * Declares the typed view fields and the view-model slot of the contextual promo binding, and
 * leaves setViewModel and all rebinding work to a subclass. Each view field is assigned once in
 * the constructor and never reassigned. Every static factory ends in the base class's
 * inflateInternal or bind with R.layout.activity_contextual_promo. The overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * The contextual upgrade screen (ActivityContextualPromo): profile photo, heading, content, offer,
 * benefit list and the call-to-action; close and the call-to-action go to the view model's onClick.
 */
public abstract class ActivityContextualPromoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.widget.ImageView imProfile;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listview;
    @NonNull
    public final android.widget.LinearLayout parent;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.widget.RelativeLayout relativeparent;
    @NonNull
    public final android.widget.TextView tvConetnt;
    @NonNull
    public final android.widget.TextView tvHeading;
    @NonNull
    public final android.widget.TextView tvfmcnctav;
    @NonNull
    public final android.widget.TextView tvoffers;
    /**
     * Null until setViewModel runs, and the getter returns it unchanged. The subclass's click
     * handler reads this field at the moment of each click, so a model set later still receives
     * clicks.
     */
    @Nullable
    protected com.seldenor.contextual_promo.ContextualPromoViewModel mViewModel;

    /**
     * The caller passes each view already resolved and cast from the inflated layout, and the
     * argument order decides which view lands in which field. _localFieldCount goes straight to
     * the base class as the number of observable fields the subclass tracks.
     */
    protected ActivityContextualPromoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView close
        , android.widget.ImageView imProfile
        , androidx.recyclerview.widget.RecyclerView listview
        , android.widget.LinearLayout parent
        , android.widget.ProgressBar progress
        , android.widget.RelativeLayout relativeparent
        , android.widget.TextView tvConetnt
        , android.widget.TextView tvHeading
        , android.widget.TextView tvfmcnctav
        , android.widget.TextView tvoffers
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.imProfile = imProfile;
        this.listview = listview;
        this.parent = parent;
        this.progress = progress;
        this.relativeparent = relativeparent;
        this.tvConetnt = tvConetnt;
        this.tvHeading = tvHeading;
        this.tvfmcnctav = tvfmcnctav;
        this.tvoffers = tvoffers;
    }

    /**
     * The subclass stores the model, marks its dirty bit, notifies observers and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable com.seldenor.contextual_promo.ContextualPromoViewModel viewModel);

    @Nullable
    public com.seldenor.contextual_promo.ContextualPromoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * root supplies layout parameters and, when attachToRoot is true, also receives the inflated
     * views.
     */
    @NonNull
    public static ActivityContextualPromoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the layout root's own layout parameters are not applied until
     * the view is added to one.
     */
    @NonNull
    public static ActivityContextualPromoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of an inflated activity_contextual_promo layout.
     */
    @NonNull
    public static ActivityContextualPromoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityContextualPromoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The layout id tells the component's mapper which binding to create, and the result is
        // typed as this class.
        return androidx.databinding.ViewDataBinding.<ActivityContextualPromoBinding>inflateInternal(inflater, R.layout.activity_contextual_promo, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityContextualPromoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityContextualPromoBinding>inflateInternal(inflater, R.layout.activity_contextual_promo, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityContextualPromoBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // bind resolves the binding for this layout id, and the result is cast to this class.
        return (ActivityContextualPromoBinding)bind(component, view, R.layout.activity_contextual_promo);
    }
}
