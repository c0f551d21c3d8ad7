/*
 * Declares the typed holder for female_safety_banner_layout, whose single bound view is the image
 * ivFemalesafety. The public inflate and bind overloads fetch the default DataBindingComponent and
 * forward it to deprecated overloads. Those overloads pass R.layout.female_safety_banner_layout to
 * ViewDataBinding.inflateInternal or bind. A concrete subclass supplies the image view through the
 * constructor.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class FemaleSafetyBannerLayoutBinding extends ViewDataBinding {

    /**
     * Follows LayoutInflater rules: root provides layout params, and the view is added to root
     * only when attachToRoot is true.
     */
    public static FemaleSafetyBannerLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // the default component is read and passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Passes the default binding component.
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }


    /**
     * The result has no parent, so the caller must place its root view in a container.
     */
    public static FemaleSafetyBannerLayoutBinding inflate(LayoutInflater inflater) {
        // Reads DataBindingUtil.getDefaultComponent() and passes it on, like the other inflate.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, defaultComponent);
    }


    @Deprecated
    public static FemaleSafetyBannerLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FemaleSafetyBannerLayoutBinding>inflateInternal(inflater, R.layout.female_safety_banner_layout, root, attachToRoot, component);
    }

    @Deprecated
    public static FemaleSafetyBannerLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // A null root with attachToRoot false leaves the view detached.
        return ViewDataBinding.<FemaleSafetyBannerLayoutBinding>inflateInternal(inflater, R.layout.female_safety_banner_layout, null, false, component);
    }

    /**
     * Builds a binding around an existing view inflated from this layout.
     */
    public static FemaleSafetyBannerLayoutBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, defaultComponent);
    }

    @Deprecated
    public static FemaleSafetyBannerLayoutBinding bind(View view, Object component) {
        return (FemaleSafetyBannerLayoutBinding)bind(component, view, R.layout.female_safety_banner_layout);
    }

    // fields
    public final ImageView ivFemalesafety;

    /**
     * localFieldCount goes to the base class unchanged; the concrete subclass passes 0.
     */
    public FemaleSafetyBannerLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView ivFemalesafety
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivFemalesafety = ivFemalesafety;
    }

}
