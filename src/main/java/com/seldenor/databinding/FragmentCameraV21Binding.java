/*
 * Declares the typed holder for fragment_camera_v21, whose one bound view is an
 * AutoFitTextureView. The public inflate and bind overloads look up the default
 * DataBindingComponent and pass it to deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_camera_v21. A concrete subclass
 * supplies the texture view through the constructor.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import co.quarofen.livenesscheck.camera.AutoFitTextureView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentCameraV21Binding extends ViewDataBinding {

    /**
     * Under LayoutInflater rules, the view is added to root only when attachToRoot is true; root
     * still supplies layout params.
     */
    public static FragmentCameraV21Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // the default component is read and passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Passes the default binding component.
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }


    /**
     * No parent is given, so the caller is responsible for attaching the root view.
     */
    public static FragmentCameraV21Binding inflate(LayoutInflater inflater) {
        // Also reads DataBindingUtil.getDefaultComponent() and passes it on.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, defaultComponent);
    }


    @Deprecated
    public static FragmentCameraV21Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentCameraV21Binding>inflateInternal(inflater, R.layout.fragment_camera_v21, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentCameraV21Binding inflate(LayoutInflater inflater, Object component) {
        // A null root and false keep the inflated view detached.
        return ViewDataBinding.<FragmentCameraV21Binding>inflateInternal(inflater, R.layout.fragment_camera_v21, null, false, component);
    }

    /**
     * Creates a binding for a view already inflated from this layout.
     */
    public static FragmentCameraV21Binding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, defaultComponent);
    }

    @Deprecated
    public static FragmentCameraV21Binding bind(View view, Object component) {
        return (FragmentCameraV21Binding)bind(component, view, R.layout.fragment_camera_v21);
    }

    // fields
    public final AutoFitTextureView textureView;

    /**
     * localFieldCount is handed to the base class; the concrete subclass passes 0.
     */
    public FragmentCameraV21Binding(Object bindingComponent, View root, int localFieldCount
        , AutoFitTextureView textureView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textureView = textureView;
    }

}
