/*
 * Exposes the single FrameLayout of the web apps layout and the static factories that inflate or
 * bind R.layout.activity_web_apps. Non-deprecated factories add DataBindingUtil's default
 * component and forward to the deprecated ones, which call ViewDataBinding to create the binding.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityWebAppsBinding extends ViewDataBinding {

    public final FrameLayout flWepApps;

    public ActivityWebAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flWepApps) {
        // The Impl subclass passes 0 for _localFieldCount, so no observable objects are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.flWepApps = flWepApps;
    }

    /**
     * Forwards with the default component. attachToRoot only matters when root is non-null.
     */
    public static ActivityWebAppsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }

    public static ActivityWebAppsBinding inflate(LayoutInflater inflater) {
        // With no parent, nothing is attached and the root's XML layout params are not applied.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, defaultComponent);
    }

    @Deprecated
    public static ActivityWebAppsBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityWebAppsBinding>inflateInternal(inflater, R.layout.activity_web_apps, null, false, component);
    }

    @Deprecated
    public static ActivityWebAppsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityWebAppsBinding>inflateInternal(inflater, R.layout.activity_web_apps, root, attachToRoot, component);
    }

    public static ActivityWebAppsBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, defaultComponent);
    }

    @Deprecated
    public static ActivityWebAppsBinding bind(View view, Object component) {
        // The cast assumes view is the root of an inflated R.layout.activity_web_apps.
        return (ActivityWebAppsBinding)ViewDataBinding.bind(component, view, R.layout.activity_web_apps);
    }
}
