/*
 * Abstract binding for pay_pro_sticky that exposes five of its views and one ViewProfileViewModel
 * variable. Subclasses implement setStickyviewModel and must store the model in mStickyviewModel,
 * because getStickyviewModel returns that field. The static inflate methods build the tree from
 * the layout and the bind methods wrap an existing one. Overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated forms, which call
 * ViewDataBinding with the layout id and cast the result.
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
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class PayProStickyBinding extends ViewDataBinding {
    public final TextView leftMenuUserStatusF;
    public final TextView leftMenuUserStatusM;
    public final RelativeLayout paymentPromoBottom;
    public final androidx.appcompat.widget.AppCompatTextView upgradeNewFooter;
    public final LinearLayout vpVsmAlreadyPaidUser;
    /**
     * Stays null until setStickyviewModel is called. The subclass reads it at click time, not when
     * the binding is set up.
     */
    public ViewProfileViewModel mStickyviewModel;

    public PayProStickyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView leftMenuUserStatusF
        , TextView leftMenuUserStatusM
        , RelativeLayout paymentPromoBottom
        , androidx.appcompat.widget.AppCompatTextView upgradeNewFooter
        , LinearLayout vpVsmAlreadyPaidUser
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftMenuUserStatusF = leftMenuUserStatusF;
        this.leftMenuUserStatusM = leftMenuUserStatusM;
        this.paymentPromoBottom = paymentPromoBottom;
        this.upgradeNewFooter = upgradeNewFooter;
        this.vpVsmAlreadyPaidUser = vpVsmAlreadyPaidUser;
    }
    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setStickyviewModel(ViewProfileViewModel ViewModel);

    /**
     * Returns whatever the last setStickyviewModel call stored, or null if it was never called.
     */
    public ViewProfileViewModel getStickyviewModel() {
        return mStickyviewModel;
    }

    /**
     * Passes the default binding component. When attachToRoot is true, the new view is added to root.
     */
    public static PayProStickyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }
    /**
     * Inflates with no parent, so the view is not attached and no parent's layout params apply.
     */
    public static PayProStickyBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, defaultComponent);
    }
    @Deprecated
    public static PayProStickyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast is valid because the binding is created for pay_pro_sticky.
        return (PayProStickyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pay_pro_sticky, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static PayProStickyBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Equivalent to the four-argument form with a null root and attachToRoot set to false.
        return (PayProStickyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pay_pro_sticky, null, false, bindingComponent);
    }
    /**
     * Fetches the default component, as the no-component inflate overloads do, and passes it on.
     * view must be the root of a pay_pro_sticky tree.
     */
    public static PayProStickyBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, defaultComponent);
    }
    @Deprecated
    public static PayProStickyBinding bind(View view, Object bindingComponent) {
        // Calls ViewDataBinding's static bind with the layout id. A view from any other layout
        // fails this cast.
        return (PayProStickyBinding)bind(bindingComponent, view, R.layout.pay_pro_sticky);
    }
}
