/*
 * Holds four views of hobbies_intermediatepage_new: a Button, a close ImageView, a title TextView
 * and a RecyclerView. A subclass sets them once through the protected constructor. The static
 * factories all end in inflateInternal or the base bind with
 * R.layout.hobbies_intermediatepage_new. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). No bindable variable is declared, so there is no model
 * setter to call.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * The hobbies and interests popup (AddHobbiesPopUpActivity): its title, the chips of the category
 * on show, the next/finish button and the close button.
 */
public abstract class HobbiesIntermediatepageNewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.ImageView closeBtn;
    @NonNull
    public final android.widget.TextView contextualPromoTitle;
    /**
     * This class sets nothing on the RecyclerView; whatever it shows is configured by the caller
     * or the layout.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView hobbiesInterestRv;

    /**
     * The views are assigned positionally, so the subclass must pass them in this order.
     */
    protected HobbiesIntermediatepageNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
        , android.widget.ImageView closeBtn
        , android.widget.TextView contextualPromoTitle
        , androidx.recyclerview.widget.RecyclerView hobbiesInterestRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.closeBtn = closeBtn;
        this.contextualPromoTitle = contextualPromoTitle;
        this.hobbiesInterestRv = hobbiesInterestRv;
    }

    /**
     * Inflates into root, attaching only when attachToRoot is true, using the default component.
     */
    @NonNull
    public static HobbiesIntermediatepageNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Parentless inflate: the root is neither attached nor given layout params from a parent.
     */
    @NonNull
    public static HobbiesIntermediatepageNewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that is already inflated as the root of this layout.
     */
    @NonNull
    public static HobbiesIntermediatepageNewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HobbiesIntermediatepageNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The component is passed as a plain Object straight to inflateInternal together with the
        // layout id.
        return androidx.databinding.ViewDataBinding.<HobbiesIntermediatepageNewBinding>inflateInternal(inflater, R.layout.hobbies_intermediatepage_new, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static HobbiesIntermediatepageNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // root is null and attachToRoot false, as in the parentless overload above.
        return androidx.databinding.ViewDataBinding.<HobbiesIntermediatepageNewBinding>inflateInternal(inflater, R.layout.hobbies_intermediatepage_new, null, false, component);
    }
    @NonNull
    @Deprecated
    public static HobbiesIntermediatepageNewBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The base bind returns a plain ViewDataBinding, hence the cast.
        return (HobbiesIntermediatepageNewBinding)bind(component, view, R.layout.hobbies_intermediatepage_new);
    }
}
