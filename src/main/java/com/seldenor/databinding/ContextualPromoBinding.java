/*
 * Declares the four view handles and the list variable for one row inflated from
 * R.layout.contextual_promo, plus static factories that either inflate that layout or bind a view
 * already inflated from it. The returned object is a subclass, since this class is abstract. That
 * subclass fills the final view fields through the constructor and implements setList to store
 * mList and schedule a rebind, while getList only reads back the stored value.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * One benefit row of the contextual upgrade screen: its two icons, its text and the separator
 * (promoview) below it.
 */
public abstract class ContextualPromoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.ImageView ivIcons;
    @NonNull
    public final android.view.View promoview;
    @NonNull
    public final android.widget.TextView tvText;
    /**
     * Holds the last PromoList handed to setList and is null until then, so getList can return a
     * value that the screen shows only after the next binding pass.
     */
    @Nullable
    protected com.seldenor.contextual_promo.PromoList mList;

    /**
     * The four views arrive already located, so the constructor only stores them; _localFieldCount
     * goes unchanged to ViewDataBinding.
     */
    protected ContextualPromoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIcon
        , android.widget.ImageView ivIcons
        , android.view.View promoview
        , android.widget.TextView tvText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivIcons = ivIcons;
        this.promoview = promoview;
        this.tvText = tvText;
    }

    public abstract void setList(@Nullable com.seldenor.contextual_promo.PromoList list);

    @Nullable
    public com.seldenor.contextual_promo.PromoList getList() {
        return mList;
    }

    /**
     * Uses the default binding component and leaves the inflation to the deprecated four-argument
     * overload.
     */
    @NonNull
    public static ContextualPromoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static ContextualPromoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that was already inflated from R.layout.contextual_promo instead of inflating a
     * new one.
     */
    @NonNull
    public static ContextualPromoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContextualPromoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ContextualPromoBinding>inflateInternal(inflater, R.layout.contextual_promo, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ContextualPromoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ContextualPromoBinding>inflateInternal(inflater, R.layout.contextual_promo, null, false, component);
    }
    /**
     * The layout id given here, not the view, selects the binding that is built, and the result is
     * cast to this type.
     */
    @NonNull
    @Deprecated
    public static ContextualPromoBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ContextualPromoBinding)bind(component, view, R.layout.contextual_promo);
    }
}
