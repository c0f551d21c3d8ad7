/*
 * Gives callers a typed handle to the vh_occupation_multi_select layout, exposing two CheckBoxes,
 * a divider View, an ImageView and a TextView. The static factories create it, with inflate and
 * bind fetching DataBindingUtil's default component and passing it to deprecated overloads. Those
 * overloads call inflateInternal or bind with R.layout.vh_occupation_multi_select.
 * VhOccupationMultiSelectBindingImpl looks the views up and passes them into the constructor. This
 * binding carries no variables.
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

/** Binding of the layout vh_occupation_multi_select: its views with ids. */
public abstract class VhOccupationMultiSelectBinding extends ViewDataBinding {

    /**
     * Each of the five view fields is final and assigned only in the constructor.
     */
    @NonNull
    public final android.widget.CheckBox cbOccuHeaderText;

    /**
     * Second CheckBox, assigned in the constructor next to cbOccuHeaderText.
     */
    @NonNull
    public final android.widget.CheckBox cbOccuName;

    /**
     * Plain View with no widget type, assigned with the others.
     */
    @NonNull
    public final android.view.View divider;

    /**
     * Image view assigned in the constructor with the rest.
     */
    @NonNull
    public final android.widget.ImageView ibEdit;

    /**
     * Last view parameter of the constructor.
     */
    @NonNull
    public final android.widget.TextView tvMatchesCount;

    /**
     * Views come in field-declaration order, which VhOccupationMultiSelectBindingImpl matches as
     * slots 1 to 5.
     */
    protected VhOccupationMultiSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox cbOccuHeaderText
        , android.widget.CheckBox cbOccuName
        , android.view.View divider
        , android.widget.ImageView ibEdit
        , android.widget.TextView tvMatchesCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbOccuHeaderText = cbOccuHeaderText;
        this.cbOccuName = cbOccuName;
        this.divider = divider;
        this.ibEdit = ibEdit;
        this.tvMatchesCount = tvMatchesCount;
    }

    @NonNull
    public static VhOccupationMultiSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which may be null when none is configured.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VhOccupationMultiSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root; false uses root only for layout parameters.
        return ViewDataBinding.<VhOccupationMultiSelectBinding>inflateInternal(inflater, R.layout.vh_occupation_multi_select, root, attachToRoot, component);
    }

    @NonNull
    public static VhOccupationMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VhOccupationMultiSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the caller adds the returned binding's root to a container.
        return ViewDataBinding.<VhOccupationMultiSelectBinding>inflateInternal(inflater, R.layout.vh_occupation_multi_select, null, false, component);
    }

    public static VhOccupationMultiSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VhOccupationMultiSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated vh_occupation_multi_select layout for the cast to
        // hold.
        return (VhOccupationMultiSelectBinding) bind(component, view, R.layout.vh_occupation_multi_select);
    }
}
