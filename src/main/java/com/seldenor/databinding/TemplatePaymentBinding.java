/*
 * Declares the public view fields of the template_payment layout and the static ways to obtain
 * them, either by inflating the layout or by binding an existing view. Each non-deprecated helper
 * adds DataBindingUtil's default component and forwards to a deprecated overload, which passes
 * R.layout.template_payment to ViewDataBinding's inflateInternal or bind and casts the result. A
 * subclass such as TemplatePaymentBindingImpl supplies the views through the constructor.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TemplatePaymentBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView lvTxtMatchesCount;

    public final androidx.appcompat.widget.AppCompatTextView lvTxtViewed;

    public final androidx.appcompat.widget.AppCompatTextView lvTxtYetToView;

    public final android.widget.LinearLayout payment;

    /**
     * The final fields are set once here; _localFieldCount is passed on so the base class knows
     * how many observable fields it tracks.
     */
    public TemplatePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView lvTxtMatchesCount
        , androidx.appcompat.widget.AppCompatTextView lvTxtViewed
        , androidx.appcompat.widget.AppCompatTextView lvTxtYetToView
        , android.widget.LinearLayout payment
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lvTxtMatchesCount = lvTxtMatchesCount;
        this.lvTxtViewed = lvTxtViewed;
        this.lvTxtYetToView = lvTxtYetToView;
        this.payment = payment;
    }

    /**
     * Passes no parent, so the inflated root is left detached.
     */
    public static TemplatePaymentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TemplatePaymentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from template_payment, since bind looks the binding
     * up by that layout id.
     */
    public static TemplatePaymentBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplatePaymentBinding bind(android.view.View view, Object _component) {
        return (TemplatePaymentBinding)bind(_component, view, com.seldenor.R.layout.template_payment);
    }

    @Deprecated
    public static TemplatePaymentBinding inflate(android.view.LayoutInflater inflater, Object _component) {
        return (TemplatePaymentBinding)inflateInternal(inflater, com.seldenor.R.layout.template_payment, null, false, _component);
    }

    @Deprecated
    public static TemplatePaymentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object _component) {
        return (TemplatePaymentBinding)inflateInternal(inflater, com.seldenor.R.layout.template_payment, root, attachToRoot, _component);
    }

}
