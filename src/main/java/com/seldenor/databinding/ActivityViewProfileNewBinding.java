/*
 * Holds the five typed views of the profile viewer layout and the static factories that inflate or
 * bind R.layout.activity_view_profile_new. Each non-deprecated factory fetches DataBindingUtil's
 * default component and forwards to its deprecated counterpart. That counterpart hands the layout
 * id to ViewDataBinding to produce the concrete binding. The views are fixed at construction.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.search.WrapContentViewPager;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityViewProfileNewBinding extends ViewDataBinding {

    public final ImageView closeActivity;

    public final Toolbar toolbar;

    public final TextView toolbarTitle;

    public final CoordinatorLayout vpCoordinatorLayout;

    public final WrapContentViewPager vpViewpager;

    public ActivityViewProfileNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView closeActivity, Toolbar toolbar, TextView toolbarTitle,
        CoordinatorLayout vpCoordinatorLayout, WrapContentViewPager vpViewpager) {
        // ActivityViewProfileNewBindingImpl passes 0 for _localFieldCount, so the base class
        // watches no observable objects.
        super(_bindingComponent, _root, _localFieldCount);
        // Parameters are stored in the order the subclass casts its mapped slots, so reordering
        // them here would misassign views.
        this.closeActivity = closeActivity;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.vpCoordinatorLayout = vpCoordinatorLayout;
        this.vpViewpager = vpViewpager;
    }

    /**
     * Forwards with the default component. attachToRoot only matters when root is non-null.
     */
    public static ActivityViewProfileNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }

    public static ActivityViewProfileNewBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Inflates without a parent, so nothing is attached and the root's XML layout params are
        // not applied.
        return inflate(inflater, defaultComponent);
    }

    @Deprecated
    public static ActivityViewProfileNewBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityViewProfileNewBinding>inflateInternal(inflater, R.layout.activity_view_profile_new, null, false, component);
    }

    @Deprecated
    public static ActivityViewProfileNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityViewProfileNewBinding>inflateInternal(inflater, R.layout.activity_view_profile_new, root, attachToRoot, component);
    }

    public static ActivityViewProfileNewBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, defaultComponent);
    }

    @Deprecated
    public static ActivityViewProfileNewBinding bind(View view, Object component) {
        // The cast assumes view is the root of an inflated R.layout.activity_view_profile_new.
        return (ActivityViewProfileNewBinding)ViewDataBinding.bind(component, view, R.layout.activity_view_profile_new);
    }
}
