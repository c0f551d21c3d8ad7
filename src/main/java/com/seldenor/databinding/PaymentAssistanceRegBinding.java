/*
 * Abstract binding for payment_assistance_reg that exposes four of its views and has no variables.
 * The static inflate methods create the tree from that layout, and the bind methods wrap one that
 * already exists. Overloads without a component argument take DataBindingUtil's default component
 * and delegate to the deprecated forms. Those call ViewDataBinding with the layout id and cast
 * what it returns.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class PaymentAssistanceRegBinding extends ViewDataBinding {
    public final LinearLayout linearContact;
    public final TextView membershipTollNumberReg;
    public final RelativeLayout paymentAssistance;
    public final TextView tvChatnowReg;

    public PaymentAssistanceRegBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearContact
        , TextView membershipTollNumberReg
        , RelativeLayout paymentAssistance
        , TextView tvChatnowReg
    ) {
        // The base class is initialised before the four view fields are assigned. The fields do
        // not change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.linearContact = linearContact;
        this.membershipTollNumberReg = membershipTollNumberReg;
        this.paymentAssistance = paymentAssistance;
        this.tvChatnowReg = tvChatnowReg;
    }
    /**
     * Passes the default binding component. When attachToRoot is true, the new view is added to root.
     */
    public static PaymentAssistanceRegBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }
    /**
     * Inflates with no parent, so the result is not attached to any view group.
     */
    public static PaymentAssistanceRegBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, defaultComponent);
    }
    @Deprecated
    public static PaymentAssistanceRegBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on the binding being created for payment_assistance_reg.
        return (PaymentAssistanceRegBinding)ViewDataBinding.inflateInternal(inflater, R.layout.payment_assistance_reg, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static PaymentAssistanceRegBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Same as the four-argument form with a null root and attachToRoot set to false.
        return (PaymentAssistanceRegBinding)ViewDataBinding.inflateInternal(inflater, R.layout.payment_assistance_reg, null, false, bindingComponent);
    }
    /**
     * Uses the default component. view must be the root of a payment_assistance_reg tree.
     */
    public static PaymentAssistanceRegBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, defaultComponent);
    }
    @Deprecated
    public static PaymentAssistanceRegBinding bind(View view, Object bindingComponent) {
        // Calls ViewDataBinding's static bind with this layout id. A view from another layout
        // fails the cast.
        return (PaymentAssistanceRegBinding)bind(bindingComponent, view, R.layout.payment_assistance_reg);
    }
}
