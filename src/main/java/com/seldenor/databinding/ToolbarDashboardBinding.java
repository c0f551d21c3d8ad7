/*
 * Gives typed access to the nine views of the toolbar_dashboard layout, the FrameLayout root
 * toolHide among them, through public final fields. Static helpers inflate that layout or bind an
 * existing instance. Those without a component argument substitute DataBindingUtil's default
 * component and call deprecated overloads, which pass R.layout.toolbar_dashboard to
 * ViewDataBinding's inflateInternal or bind and cast the outcome. The fields are filled only by
 * the constructor, which ToolbarDashboardBindingImpl calls with the views found in the tree.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarDashboardBinding extends ViewDataBinding {

    public final android.widget.FrameLayout framiamge;

    public final de.hdodenhof.circleimageview.CircleImageView headerImg;

    public final android.widget.ImageView imgMenu;

    public final android.widget.TextView nameTxt;

    public final android.widget.ImageView paidcrown;

    /**
     * Typed as a plain View, so callers get only View methods without a cast.
     */
    public final android.view.View redDotIcon;

    public final android.widget.FrameLayout toolHide;

    public final android.widget.RelativeLayout userDetail;

    public final android.widget.TextView welcomeTxt;

    /**
     * Each final field is assigned once from the matching argument after the base constructor
     * runs.
     */
    public ToolbarDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout framiamge
        , de.hdodenhof.circleimageview.CircleImageView headerImg
        , android.widget.ImageView imgMenu
        , android.widget.TextView nameTxt
        , android.widget.ImageView paidcrown
        , android.view.View redDotIcon
        , android.widget.FrameLayout toolHide
        , android.widget.RelativeLayout userDetail
        , android.widget.TextView welcomeTxt
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.framiamge = framiamge;
        this.headerImg = headerImg;
        this.imgMenu = imgMenu;
        this.nameTxt = nameTxt;
        this.paidcrown = paidcrown;
        this.redDotIcon = redDotIcon;
        this.toolHide = toolHide;
        this.userDetail = userDetail;
        this.welcomeTxt = welcomeTxt;
    }

    /**
     * With no parent, the inflated toolbar is not attached anywhere.
     */
    public static ToolbarDashboardBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarDashboardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from toolbar_dashboard, as bind looks up the binding by that layout id.
     */
    public static ToolbarDashboardBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarDashboardBinding bind(android.view.View view, Object _component) {
        return (ToolbarDashboardBinding)bind(_component, view, com.seldenor.R.layout.toolbar_dashboard);
    }

    @Deprecated
    public static ToolbarDashboardBinding inflate(android.view.LayoutInflater inflater, Object _component) {
        return (ToolbarDashboardBinding)inflateInternal(inflater, com.seldenor.R.layout.toolbar_dashboard, null, false, _component);
    }

    @Deprecated
    public static ToolbarDashboardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object _component) {
        return (ToolbarDashboardBinding)inflateInternal(inflater, com.seldenor.R.layout.toolbar_dashboard, root, attachToRoot, _component);
    }

}
