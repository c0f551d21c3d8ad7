/*
 * Abstract binding for the lv_no_profile_edit_pp layout that exposes one text view, lvTxtEditPP,
 * as a final field. Each factory without a component argument reads DataBindingUtil's default
 * component, which may be null, and forwards it to a deprecated overload. That overload calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.lv_no_profile_edit_pp and
 * casts the result to this type. A subclass that looks up the view supplies it to the constructor.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LvNoProfileEditPpBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView lvTxtEditPP;

    /**
     * The view must already have been found by the subclass. _localFieldCount goes straight to
     * ViewDataBinding.
     */
    public LvNoProfileEditPpBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull AppCompatTextView lvTxtEditPP) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lvTxtEditPP = lvTxtEditPP;
    }

    @NonNull
    public static LvNoProfileEditPpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is read and passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // The default component read above is forwarded.
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }

    @NonNull
    @Deprecated
    public static LvNoProfileEditPpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate path ends here. attachToRoot decides whether the inflated view is added to
        // root or only given root's layout parameters.
        return (LvNoProfileEditPpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lv_no_profile_edit_pp, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LvNoProfileEditPpBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is read and passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, defaultComponent);
    }

    @NonNull
    @Deprecated
    public static LvNoProfileEditPpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With no parent and false, the view comes back detached.
        return (LvNoProfileEditPpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lv_no_profile_edit_pp, null, false, bindingComponent);
    }

    public static LvNoProfileEditPpBinding bind(@NonNull View view) {
        // the default component is read and passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // The default component read above goes on.
        return bind(view, defaultComponent);
    }

    /**
     * view must come from lv_no_profile_edit_pp, because the layout id picks the binding and the
     * cast depends on it.
     */
    @Deprecated
    public static LvNoProfileEditPpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LvNoProfileEditPpBinding)bind(bindingComponent, view, R.layout.lv_no_profile_edit_pp);
    }

}
