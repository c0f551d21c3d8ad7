/*
 * Exposes the views of the activity_phone_permission layout as final fields and carries one
 * PrivacyTabViewModel variable for that layout. An instance comes either from the static inflate
 * overloads, which inflate the layout first, or from bind, which wraps a root that is already
 * inflated. Both paths end in ViewDataBinding, which builds the implementing subclass and hands
 * this constructor the mapped views. setViewModel is abstract, so the implementing subclass
 * decides how a model is stored, while getViewModel returns whatever sits in mViewModel.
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

/** Binding of the layout activity_phone_permission: its views with ids and its variables. */
public abstract class ActivityPhonePermissionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView autoNo1Txt;

    @NonNull
    public final android.widget.TextView autoNo2Txt;

    @NonNull
    public final android.widget.TextView autoNo3Txt;

    @NonNull
    public final android.widget.TextView autoNo4Txt;

    @NonNull
    public final android.widget.TextView autoNo5Txt;

    @NonNull
    public final android.widget.TextView needToEnable;

    @NonNull
    public final android.widget.TextView powerNo1Txt;

    @NonNull
    public final android.widget.TextView powerNo2Txt;

    @NonNull
    public final android.widget.TextView powerNo3Txt;

    @NonNull
    public final android.widget.TextView powerNo4Txt;

    /**
     * Typed only as View, so code that needs toolbar-specific calls must cast it first.
     */
    @NonNull
    public final android.view.View toolbar;

    @NonNull
    public final android.widget.TextView useFollowSteps;

    @Bindable
    protected com.seldenor.viewmodel.privacy.PrivacyTabViewModel mViewModel;

    /**
     * The views must arrive in exactly this parameter order. Eleven of them share the TextView
     * type, so a swapped pair still compiles but points a field at the wrong view.
     */
    protected ActivityPhonePermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView autoNo1Txt
        , android.widget.TextView autoNo2Txt
        , android.widget.TextView autoNo3Txt
        , android.widget.TextView autoNo4Txt
        , android.widget.TextView autoNo5Txt
        , android.widget.TextView needToEnable
        , android.widget.TextView powerNo1Txt
        , android.widget.TextView powerNo2Txt
        , android.widget.TextView powerNo3Txt
        , android.widget.TextView powerNo4Txt
        , android.view.View toolbar
        , android.widget.TextView useFollowSteps) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoNo1Txt = autoNo1Txt;
        this.autoNo2Txt = autoNo2Txt;
        this.autoNo3Txt = autoNo3Txt;
        this.autoNo4Txt = autoNo4Txt;
        this.autoNo5Txt = autoNo5Txt;
        this.needToEnable = needToEnable;
        this.powerNo1Txt = powerNo1Txt;
        this.powerNo2Txt = powerNo2Txt;
        this.powerNo3Txt = powerNo3Txt;
        this.powerNo4Txt = powerNo4Txt;
        this.toolbar = toolbar;
        this.useFollowSteps = useFollowSteps;
    }

    public abstract void setViewModel(@Nullable com.seldenor.viewmodel.privacy.PrivacyTabViewModel viewModel);

    /**
     * Returns null until a non-null model has been stored in mViewModel.
     */
    @Nullable
    public com.seldenor.viewmodel.privacy.PrivacyTabViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless the app has set one. With
     * attachToRoot true, the inflated root is added to root.
     */
    @NonNull
    public static ActivityPhonePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPhonePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its resource id and returns the binding that the
        // data binding mapper creates for that id.
        return ViewDataBinding.<ActivityPhonePermissionBinding>inflateInternal(inflater, R.layout.activity_phone_permission, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against a
     * container until the caller adds the view.
     */
    @NonNull
    public static ActivityPhonePermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPhonePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPhonePermissionBinding>inflateInternal(inflater, R.layout.activity_phone_permission, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_phone_permission layout. The mapper
     * rejects a view whose tag belongs to any other layout.
     */
    public static ActivityPhonePermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhonePermissionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPhonePermissionBinding) bind(component, view, R.layout.activity_phone_permission);
    }
}
