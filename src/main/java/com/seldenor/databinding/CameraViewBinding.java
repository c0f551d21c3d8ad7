/*
 * Holds the controls of the camera_view layout and provides the inflate and bind factories for it.
 * Each factory passes R.layout.camera_view and a binding component to ViewDataBinding, which
 * builds the concrete subclass. The subclass then passes the twelve mapped views to the
 * constructor. Code that drives the camera screen reads buttons, the timer seek bar and the text
 * views through these final fields.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
 * Abstract, so instances come from the static methods through ViewDataBinding.
 */
public abstract class CameraViewBinding extends ViewDataBinding {

    /**
     * Declared as a plain Button, while btnFlash and btnImageCapture are AppCompatButton. Each
     * type has to match the class that the layout inflates.
     */
    public final Button btnFilter;
    public final androidx.appcompat.widget.AppCompatButton btnFlash;
    public final androidx.appcompat.widget.AppCompatButton btnImageCapture;
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    public final androidx.appcompat.widget.AppCompatImageView ivGallery;
    public final androidx.appcompat.widget.AppCompatImageView ivRecord;
    public final androidx.appcompat.widget.AppCompatImageView ivSwitchCamera;
    public final android.widget.LinearLayout llActions;
    public final android.widget.SeekBar seekTimer;
    public final androidx.appcompat.widget.AppCompatTextView tvInfo;
    public final androidx.appcompat.widget.AppCompatTextView tvTimer;
    /**
     * Its type comes from the app's own cameralib package.
     */
    public final com.seldenor.videoprofile.cameralib.PortraitFrameLayout wrapView;
    /**
     * This constructor will initialize the CameraViewBinding.
     */
    public CameraViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnFilter
        , androidx.appcompat.widget.AppCompatButton btnFlash
        , androidx.appcompat.widget.AppCompatButton btnImageCapture
        , androidx.appcompat.widget.AppCompatImageView ivBack
        , androidx.appcompat.widget.AppCompatImageView ivGallery
        , androidx.appcompat.widget.AppCompatImageView ivRecord
        , androidx.appcompat.widget.AppCompatImageView ivSwitchCamera
        , android.widget.LinearLayout llActions
        , android.widget.SeekBar seekTimer
        , androidx.appcompat.widget.AppCompatTextView tvInfo
        , androidx.appcompat.widget.AppCompatTextView tvTimer
        , com.seldenor.videoprofile.cameralib.PortraitFrameLayout wrapView
    ) {
        // Runs first, as Java requires. The subclass passes 0 local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFilter = btnFilter;
        this.btnFlash = btnFlash;
        this.btnImageCapture = btnImageCapture;
        this.ivBack = ivBack;
        this.ivGallery = ivGallery;
        this.ivRecord = ivRecord;
        this.ivSwitchCamera = ivSwitchCamera;
        this.llActions = llActions;
        this.seekTimer = seekTimer;
        this.tvInfo = tvInfo;
        this.tvTimer = tvTimer;
        this.wrapView = wrapView;
    }

    //region binders
    public static CameraViewBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Static read; the value is passed on.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Passes the default binding component to the deprecated overload.
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }

    @Deprecated
    public static CameraViewBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        // Inflates camera_view into root when attachToRoot is true. Otherwise root only serves as
        // the parent for layout parameters.
        return ViewDataBinding.<CameraViewBinding>inflateInternal(inflater, R.layout.camera_view, root, attachToRoot, bindingComponent);
    }

    public static CameraViewBinding inflate(LayoutInflater inflater) {
        // Static read; the value is passed on.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Forwards the default component to the overload below, which passes no parent.
        return inflate(inflater, defaultComponent);
    }

    @Deprecated
    public static CameraViewBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // With no parent, the returned root is detached, and the caller has to attach it, for
        // example through setContentView.
        return ViewDataBinding.<CameraViewBinding>inflateInternal(inflater, R.layout.camera_view, null, false, bindingComponent);
    }
    //endregion

    //region binds
    /**
     * This function will bind the view
     * @return a CameraViewBinding
     */
    public static CameraViewBinding bind(View view) {
        // Static read; the value is passed on.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Uses the default component. The view must already hold a camera_view tree.
        return bind(view, defaultComponent);
    }

    /**
     * This function will bind the view
     * @return a CameraViewBinding
     */
    @Deprecated
    public static CameraViewBinding bind(View view,
        Object bindingComponent) {
        // The cast assumes the view is the root of a camera_view tree.
        return (CameraViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.camera_view);
    }
    //endregion


}
