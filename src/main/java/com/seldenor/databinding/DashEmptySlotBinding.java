/*
 * Offers the inflate and bind factories for dash_empty_slot, whose binding has no view fields
 * beyond the root. Inflation goes through ViewDataBinding.inflateInternal with
 * R.layout.dash_empty_slot, and binding an existing view looks the class up by the same id. The
 * overloads without a component pass DataBindingUtil's default one.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/** Binding of the layout dash_empty_slot: its views with ids. */
public abstract class DashEmptySlotBinding extends ViewDataBinding {

    /**
     * The shown subclass passes 0 local fields because no observables are used.
     */
    protected DashEmptySlotBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DashEmptySlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DashEmptySlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the result to root; false only borrows root's layout parameters.
        return ViewDataBinding.<DashEmptySlotBinding>inflateInternal(inflater, R.layout.dash_empty_slot, root, attachToRoot, component);
    }

    @NonNull
    public static DashEmptySlotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DashEmptySlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: getRoot() still has to be added to a parent by the caller.
        return ViewDataBinding.<DashEmptySlotBinding>inflateInternal(inflater, R.layout.dash_empty_slot, null, false, component);
    }

    public static DashEmptySlotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DashEmptySlotBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of a dash_empty_slot tree.
        return (DashEmptySlotBinding) bind(component, view, R.layout.dash_empty_slot);
    }
}
