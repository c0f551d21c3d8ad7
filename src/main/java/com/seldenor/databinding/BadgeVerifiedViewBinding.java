package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
 * Base type for the verified-badge layout. Its three views are assigned once in the constructor
 * and never change.
 */
public abstract class BadgeVerifiedViewBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout cnslVerifiedView;
    public final androidx.appcompat.widget.AppCompatImageView ivVerified;
    public final androidx.appcompat.widget.AppCompatTextView tvVerifiedContent;

    /**
     * This constructor will initialize the BadgeVerifiedViewBinding.
     */
    public BadgeVerifiedViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout cnslVerifiedView
        , androidx.appcompat.widget.AppCompatImageView ivVerified
        , androidx.appcompat.widget.AppCompatTextView tvVerifiedContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cnslVerifiedView = cnslVerifiedView;
        this.ivVerified = ivVerified;
        this.tvVerifiedContent = tvVerifiedContent;
    }

    //region binders
    public static BadgeVerifiedViewBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Static read; the value is passed on.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }

    @Deprecated
    public static BadgeVerifiedViewBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the new view is not added
        // to it. With true, it is added.
        return ViewDataBinding.<BadgeVerifiedViewBinding>inflateInternal(inflater, R.layout.badge_verified_view, root, attachToRoot, bindingComponent);
    }

    public static BadgeVerifiedViewBinding inflate(LayoutInflater inflater) {
        // Static read; the value is passed on.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, defaultComponent);
    }

    @Deprecated
    public static BadgeVerifiedViewBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // Inflates with no parent, so the root view gets no layout params from one and stays
        // detached.
        return ViewDataBinding.<BadgeVerifiedViewBinding>inflateInternal(inflater, R.layout.badge_verified_view, null, false, bindingComponent);
    }
    //endregion

    //region binds
    /**
     * This function will bind the view
     * @return a BadgeVerifiedViewBinding
     */
    public static BadgeVerifiedViewBinding bind(View view) {
        // Static read; the value is passed on.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Uses the default binding component and passes through to the deprecated overload.
        return bind(view, defaultComponent);
    }

    /**
     * This function will bind the view
     * @return a BadgeVerifiedViewBinding
     */
    @Deprecated
    public static BadgeVerifiedViewBinding bind(View view,
        Object bindingComponent) {
        // Binds an existing view tree instead of inflating one. The layout id names the layout the
        // view is expected to come from.
        return (BadgeVerifiedViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.badge_verified_view);
    }
    //endregion


}
