/*
 * Base binding for vh_matches_footer that holds four views: two ConstraintLayouts and two
 * TextViews, as public final fields. Unlike the neighbouring bindings, it carries no nullness
 * annotations and its constructor is public. The inflate and bind methods without a component look
 * up DataBindingUtil.getDefaultComponent() and forward it to the deprecated overloads. Those
 * overloads call ViewDataBinding.inflateInternal or bind with R.layout.vh_matches_footer and
 * return the result as this type.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * Generated base for vh_matches_footer: the list footer (loader while online, tap-to-retry when offline); no variables.
 */
public abstract class VhMatchesFooterBinding extends ViewDataBinding {

    public static VhMatchesFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // The DataBindingComponent local widens to Object when passed to the four-argument
        // overload. A null default component is accepted there.
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }

    public static VhMatchesFooterBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, defaultComponent);
    }

    @Deprecated
    public static VhMatchesFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<VhMatchesFooterBinding>inflateInternal(inflater, R.layout.vh_matches_footer, root, attachToRoot, component);
    }

    @Deprecated
    public static VhMatchesFooterBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<VhMatchesFooterBinding>inflateInternal(inflater, R.layout.vh_matches_footer, null, false, component);
    }

    public static VhMatchesFooterBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, defaultComponent);
    }

    @Deprecated
    public static VhMatchesFooterBinding bind(View view, Object component) {
        // The cast relies on the view having been inflated from vh_matches_footer, because bind
        // resolves the binding from that layout id.
        return (VhMatchesFooterBinding)bind(component, view, R.layout.vh_matches_footer);
    }

    // fields
    public final androidx.constraintlayout.widget.ConstraintLayout cnslFooterParent;
    public final androidx.constraintlayout.widget.ConstraintLayout cnslLoader;
    public final android.widget.TextView lvTxtLoading;
    public final android.widget.TextView lvTxtTapToRetry;

    /**
     * Views arrive in field-name order and are stored as given. localFieldCount passes unchanged
     * to ViewDataBinding, and the subclass supplies 0.
     */
    public VhMatchesFooterBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout cnslFooterParent
        , androidx.constraintlayout.widget.ConstraintLayout cnslLoader
        , android.widget.TextView lvTxtLoading
        , android.widget.TextView lvTxtTapToRetry
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cnslFooterParent = cnslFooterParent;
        this.cnslLoader = cnslLoader;
        this.lvTxtLoading = lvTxtLoading;
        this.lvTxtTapToRetry = lvTxtTapToRetry;
    }
}
