/*
 * Declares the typed holder for fragment_camera_v19, whose one bound view is a SurfaceView. Each
 * public inflate or bind overload reads the default DataBindingComponent and forwards it to a
 * deprecated overload. That overload calls ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_camera_v19. A concrete subclass hands the surface view to the constructor.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentCameraV19Binding extends ViewDataBinding {

    /**
     * root supplies layout params; the view joins root only when attachToRoot is true.
     */
    public static FragmentCameraV19Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // the default component is read and passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Passes the default binding component.
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }


    /**
     * With no parent passed, the caller must attach the returned root view itself.
     */
    public static FragmentCameraV19Binding inflate(LayoutInflater inflater) {
        // Also reads DataBindingUtil.getDefaultComponent() and passes it on.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, defaultComponent);
    }


    @Deprecated
    public static FragmentCameraV19Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentCameraV19Binding>inflateInternal(inflater, R.layout.fragment_camera_v19, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentCameraV19Binding inflate(LayoutInflater inflater, Object component) {
        // Passes a null root and false, so nothing is attached.
        return ViewDataBinding.<FragmentCameraV19Binding>inflateInternal(inflater, R.layout.fragment_camera_v19, null, false, component);
    }

    /**
     * Wraps an already inflated view from this layout in a binding.
     */
    public static FragmentCameraV19Binding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, defaultComponent);
    }

    @Deprecated
    public static FragmentCameraV19Binding bind(View view, Object component) {
        return (FragmentCameraV19Binding)bind(component, view, R.layout.fragment_camera_v19);
    }

    // fields
    public final SurfaceView surfaceView;

    /**
     * The subclass passes 0 as localFieldCount, since this layout tracks no observables.
     */
    public FragmentCameraV19Binding(Object bindingComponent, View root, int localFieldCount
        , SurfaceView surfaceView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.surfaceView = surfaceView;
    }

}
