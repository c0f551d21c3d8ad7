/*
 * Declares handles for the twelve views of R.layout.contextual_promo_popup and two variables: a
 * ContextualPromotions handler and the ContextualData that fills the views. Static factories
 * inflate the layout or bind an existing view, and the returned subclass stores each variable
 * through setAction or setContextual and schedules a rebind. The getters only read back the last
 * stored values. The handler is consulted when the button is clicked, while the data decides the
 * pictures and texts during binding.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * The contextual promotion popup (ContextualPromotions): the promo icon, the member's photo and
 * earlier photos, the heading and text, and the action button that opens the payment.
 */
public abstract class ContextualPromoPopupBinding extends ViewDataBinding {
    /**
     * Its label comes from the ContextualData, and the concrete binding routes its click to the
     * handler's openPayment.
     */
    @NonNull
    public final android.widget.Button contextualAction;
    @NonNull
    public final android.widget.TextView contextualContent;
    @NonNull
    public final android.widget.ImageView contextualMemberImage;
    @NonNull
    public final android.widget.TextView contextualName;
    @NonNull
    public final android.widget.ImageView contextualOldImage;
    @NonNull
    public final android.widget.ImageView icnMem3;
    @NonNull
    public final android.widget.ImageView icnMem4;
    @NonNull
    public final android.widget.ImageView icnOthers;
    /**
     * The three FrameLayouts and twoImages are held only as handles, and no variable writes to
     * them during binding.
     */
    @NonNull
    public final android.widget.FrameLayout otherView;
    @NonNull
    public final android.widget.FrameLayout recentWvmpView;
    @NonNull
    public final android.widget.FrameLayout recentWvmpView1;
    @NonNull
    public final android.widget.LinearLayout twoImages;
    /**
     * Read when the action button is clicked rather than during binding, so a replacement takes
     * effect on the next click.
     */
    @Nullable
    protected com.seldenor.ContextualPromotions mAction;
    /**
     * Source of every picture and text in the popup; while it is null, a binding pass leaves those
     * views as they were.
     */
    @Nullable
    protected com.seldenor.ContextualData mContextual;

    /**
     * The twelve views are passed in field order and stored unchanged, and _localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected ContextualPromoPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button contextualAction
        , android.widget.TextView contextualContent
        , android.widget.ImageView contextualMemberImage
        , android.widget.TextView contextualName
        , android.widget.ImageView contextualOldImage
        , android.widget.ImageView icnMem3
        , android.widget.ImageView icnMem4
        , android.widget.ImageView icnOthers
        , android.widget.FrameLayout otherView
        , android.widget.FrameLayout recentWvmpView
        , android.widget.FrameLayout recentWvmpView1
        , android.widget.LinearLayout twoImages
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contextualAction = contextualAction;
        this.contextualContent = contextualContent;
        this.contextualMemberImage = contextualMemberImage;
        this.contextualName = contextualName;
        this.contextualOldImage = contextualOldImage;
        this.icnMem3 = icnMem3;
        this.icnMem4 = icnMem4;
        this.icnOthers = icnOthers;
        this.otherView = otherView;
        this.recentWvmpView = recentWvmpView;
        this.recentWvmpView1 = recentWvmpView1;
        this.twoImages = twoImages;
    }

    /**
     * Implementations store the handler in mAction, which getAction returns until the next call.
     */
    public abstract void setAction(@Nullable com.seldenor.ContextualPromotions action);

    @Nullable
    public com.seldenor.ContextualPromotions getAction() {
        return mAction;
    }

    /**
     * Implementations store the data in mContextual and schedule a pass that redraws the images
     * and texts.
     */
    public abstract void setContextual(@Nullable com.seldenor.ContextualData contextual);

    @Nullable
    public com.seldenor.ContextualData getContextual() {
        return mContextual;
    }

    /**
     * Passes the default binding component to the deprecated overload, which hands
     * R.layout.contextual_promo_popup to inflateInternal.
     */
    @NonNull
    public static ContextualPromoPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller places getRoot() itself.
     */
    @NonNull
    public static ContextualPromoPopupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from the popup layout rather than inflating a new one.
     */
    @NonNull
    public static ContextualPromoPopupBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContextualPromoPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ContextualPromoPopupBinding>inflateInternal(inflater, R.layout.contextual_promo_popup, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ContextualPromoPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ContextualPromoPopupBinding>inflateInternal(inflater, R.layout.contextual_promo_popup, null, false, component);
    }
    /**
     * The layout id selects the binding built for the view, and the result is cast to this type.
     */
    @NonNull
    @Deprecated
    public static ContextualPromoPopupBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ContextualPromoPopupBinding)bind(component, view, R.layout.contextual_promo_popup);
    }
}
