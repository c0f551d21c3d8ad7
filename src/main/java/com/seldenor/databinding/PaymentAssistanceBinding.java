/*
 * Abstract binding for payment_assistance that exposes four of its views and declares no
 * variables. The static inflate methods build the view tree from the layout, and the bind methods
 * wrap an existing tree. Overloads without a component argument fetch DataBindingUtil's default
 * component and pass it to the deprecated forms. Those call ViewDataBinding with the layout id and
 * cast the result.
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

public abstract class PaymentAssistanceBinding extends ViewDataBinding {
    public final LinearLayout linearContact;
    public final TextView membershipTollNumber;
    public final RelativeLayout paymentAssistance;
    public final TextView tvChatnow;

    public PaymentAssistanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearContact
        , TextView membershipTollNumber
        , RelativeLayout paymentAssistance
        , TextView tvChatnow
    ) {
        // The base state is set up before the view fields are assigned. The fields are fixed after
        // construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.linearContact = linearContact;
        this.membershipTollNumber = membershipTollNumber;
        this.paymentAssistance = paymentAssistance;
        this.tvChatnow = tvChatnow;
    }
    /**
     * Passes the default binding component. When attachToRoot is true, the new view is added to root.
     */
    public static PaymentAssistanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }
    /**
     * Inflates with no parent, so the view is returned unattached.
     */
    public static PaymentAssistanceBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, defaultComponent);
    }
    @Deprecated
    public static PaymentAssistanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on the binding being created for payment_assistance.
        return (PaymentAssistanceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.payment_assistance, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static PaymentAssistanceBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Same as the four-argument form with a null root and attachToRoot set to false.
        return (PaymentAssistanceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.payment_assistance, null, false, bindingComponent);
    }
    /**
     * Uses the default component. view must be the root of a payment_assistance tree.
     */
    public static PaymentAssistanceBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, defaultComponent);
    }
    @Deprecated
    public static PaymentAssistanceBinding bind(View view, Object bindingComponent) {
        // Calls ViewDataBinding's static bind keyed by the layout id. A view from another layout
        // fails this cast.
        return (PaymentAssistanceBinding)bind(bindingComponent, view, R.layout.payment_assistance);
    }
}
