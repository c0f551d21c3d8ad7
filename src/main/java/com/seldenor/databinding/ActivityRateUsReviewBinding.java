/*
 * Declares the typed view fields and factories for the rate-us review layout: an emoji image and
 * its shadow view, a header and a bottom title, yes and not-now text views, and an empty feedback
 * view. It also holds a model field whose type is RatingBarDialogActivity. Factories without a
 * component argument add DataBindingUtil's default component and defer to the deprecated
 * overloads, which pass R.layout.activity_rate_us_review to ViewDataBinding.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public abstract class ActivityRateUsReviewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView emojiIV;
    @NonNull
    public final android.view.View emojiShadowIV;
    @NonNull
    public final android.view.View feedbackemptyView;
    @NonNull
    public final android.widget.TextView notNowbutton;
    @NonNull
    public final android.widget.TextView ratingbarHeader;
    @NonNull
    public final android.widget.TextView ratingbarbottomTitle;
    @NonNull
    public final android.widget.TextView yesbutton;
    /**
     * Holds the RatingBarDialogActivity given to setViewModel; getViewModel hands back the same
     * reference, or null before one is set.
     */
    public com.seldenor.ui.ratingBar.RatingBarDialogActivity mViewModel;

    /**
     * Views arrive in field declaration order and are only stored, so the subclass must pass each
     * one from the matching slot.
     */
    public ActivityRateUsReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView emojiIV
        , android.view.View emojiShadowIV
        , android.view.View feedbackemptyView
        , android.widget.TextView notNowbutton
        , android.widget.TextView ratingbarHeader
        , android.widget.TextView ratingbarbottomTitle
        , android.widget.TextView yesbutton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emojiIV = emojiIV;
        this.emojiShadowIV = emojiShadowIV;
        this.feedbackemptyView = feedbackemptyView;
        this.notNowbutton = notNowbutton;
        this.ratingbarHeader = ratingbarHeader;
        this.ratingbarbottomTitle = ratingbarbottomTitle;
        this.yesbutton = yesbutton;
    }
    /**
     * Implementations decide whether setting the model schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.seldenor.ui.ratingBar.RatingBarDialogActivity viewModel);
    @Nullable
    public com.seldenor.ui.ratingBar.RatingBarDialogActivity getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityRateUsReviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRateUsReviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRateUsReviewBinding bind(@NonNull android.view.View view) {
        // Uses the default component to bind a view already inflated from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRateUsReviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // With attachToRoot true the tree is added to root; with false, only root's layout
        // parameters are used.
        return androidx.databinding.ViewDataBinding.<ActivityRateUsReviewBinding>inflateInternal(inflater, R.layout.activity_rate_us_review, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityRateUsReviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityRateUsReviewBinding>inflateInternal(inflater, R.layout.activity_rate_us_review, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityRateUsReviewBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast assumes the binding found or created for this layout id is of this type.
        return (ActivityRateUsReviewBinding)bind(component, view, R.layout.activity_rate_us_review);
    }
}
