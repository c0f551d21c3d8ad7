/*
 * Declares the typed view fields and factories for the rating bar dialog layout. The views are a
 * loader container with a progress bar, the main UI holder, header, title and bottom title text
 * views, an emoji image, an SvgRatingBar and its holder, and a button. A field also holds the
 * current RatingViewModel. Factories without a component argument forward to the deprecated
 * overloads with DataBindingUtil's default component, and those pass
 * R.layout.activity_rating_bar_dialog to ViewDataBinding.
 */
package com.seldenor.databinding;

import Util.SvgRatingBar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public abstract class ActivityRatingBarDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView button;
    @NonNull
    public final android.widget.ImageView emojiIV;
    /**
     * A custom rating bar class from the Util package, so the layout must declare that exact view
     * type for the subclass cast to succeed.
     */
    @NonNull
    public final SvgRatingBar ratingBar;
    @NonNull
    public final android.widget.LinearLayout ratingBarholder;
    @NonNull
    public final android.widget.ProgressBar ratingSubmitLoader;
    @NonNull
    public final android.widget.RelativeLayout ratingUILoader;
    @NonNull
    public final android.widget.TextView ratingbarHeader;
    @NonNull
    public final android.widget.TextView ratingbarTitle;
    @NonNull
    public final android.widget.TextView ratingbarbottomTitle;
    @NonNull
    public final android.widget.RelativeLayout uiHolder;
    /**
     * Set by the subclass's setViewModel and returned by getViewModel; it is null until a model is
     * given.
     */
    public com.seldenor.ui.ratingBar.RatingViewModel mViewModel;

    public ActivityRatingBarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView button
        , android.widget.ImageView emojiIV
        , SvgRatingBar ratingBar
        , android.widget.LinearLayout ratingBarholder
        , android.widget.ProgressBar ratingSubmitLoader
        , android.widget.RelativeLayout ratingUILoader
        , android.widget.TextView ratingbarHeader
        , android.widget.TextView ratingbarTitle
        , android.widget.TextView ratingbarbottomTitle
        , android.widget.RelativeLayout uiHolder
    ) {
        // The ten views are stored as given, in the order the parameters are declared, and the
        // subclass maps array slots to that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.emojiIV = emojiIV;
        this.ratingBar = ratingBar;
        this.ratingBarholder = ratingBarholder;
        this.ratingSubmitLoader = ratingSubmitLoader;
        this.ratingUILoader = ratingUILoader;
        this.ratingbarHeader = ratingbarHeader;
        this.ratingbarTitle = ratingbarTitle;
        this.ratingbarbottomTitle = ratingbarbottomTitle;
        this.uiHolder = uiHolder;
    }
    /**
     * Whether a new model triggers a rebind is left to the implementation.
     */
    public abstract void setViewModel(@Nullable com.seldenor.ui.ratingBar.RatingViewModel viewModel);
    @Nullable
    public com.seldenor.ui.ratingBar.RatingViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityRatingBarDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRatingBarDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRatingBarDialogBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRatingBarDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // With attachToRoot true the tree joins root; with false, root only supplies layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<ActivityRatingBarDialogBinding>inflateInternal(inflater, R.layout.activity_rating_bar_dialog, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityRatingBarDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // A null parent and false give a detached tree.
        return androidx.databinding.ViewDataBinding.<ActivityRatingBarDialogBinding>inflateInternal(inflater, R.layout.activity_rating_bar_dialog, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityRatingBarDialogBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast expects the binding for this layout id to be of this type.
        return (ActivityRatingBarDialogBinding)bind(component, view, R.layout.activity_rating_bar_dialog);
    }
}
