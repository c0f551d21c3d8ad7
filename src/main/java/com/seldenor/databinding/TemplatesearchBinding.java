/*
 * Exposes the eight views of the templatesearch layout as public final fields and offers static
 * entry points that inflate the layout or bind an existing view of it. Calls without a component
 * argument take DataBindingUtil's default component and go through the deprecated overloads. Those
 * run ViewDataBinding's inflateInternal or bind against R.layout.templatesearch and cast to this
 * type. The constructor is the only place the fields are assigned; TemplatesearchBindingImpl
 * invokes it with the views it mapped, and the root LinearLayout arrives as searchView.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TemplatesearchBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout cnslMatchesHeader;

    public final com.seldenor.dashboard.loadingdots.AnimatedDotsView discoverMatchesLoader;

    public final androidx.appcompat.widget.AppCompatImageView ivDivider;

    public final androidx.appcompat.widget.AppCompatImageView ivMore;

    public final android.widget.ImageView lvImgSortRefine;

    public final androidx.appcompat.widget.AppCompatTextView lvTxtViewed;

    public final android.widget.LinearLayout searchView;

    public final androidx.appcompat.widget.AppCompatTextView tvMatchesTitle1;

    /**
     * _localFieldCount goes to the base class, which uses it as the number of observable fields it
     * can track.
     */
    public TemplatesearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout cnslMatchesHeader
        , com.seldenor.dashboard.loadingdots.AnimatedDotsView discoverMatchesLoader
        , androidx.appcompat.widget.AppCompatImageView ivDivider
        , androidx.appcompat.widget.AppCompatImageView ivMore
        , android.widget.ImageView lvImgSortRefine
        , androidx.appcompat.widget.AppCompatTextView lvTxtViewed
        , android.widget.LinearLayout searchView
        , androidx.appcompat.widget.AppCompatTextView tvMatchesTitle1
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cnslMatchesHeader = cnslMatchesHeader;
        this.discoverMatchesLoader = discoverMatchesLoader;
        this.ivDivider = ivDivider;
        this.ivMore = ivMore;
        this.lvImgSortRefine = lvImgSortRefine;
        this.lvTxtViewed = lvTxtViewed;
        this.searchView = searchView;
        this.tvMatchesTitle1 = tvMatchesTitle1;
    }

    /**
     * The result is detached, as no parent is given.
     */
    public static TemplatesearchBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the view.
     */
    public static TemplatesearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind relies on the view having been inflated from templatesearch, since the lookup uses that
     * layout id.
     */
    public static TemplatesearchBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplatesearchBinding bind(android.view.View view, Object _component) {
        return (TemplatesearchBinding)bind(_component, view, com.seldenor.R.layout.templatesearch);
    }

    @Deprecated
    public static TemplatesearchBinding inflate(android.view.LayoutInflater inflater, Object _component) {
        return (TemplatesearchBinding)inflateInternal(inflater, com.seldenor.R.layout.templatesearch, null, false, _component);
    }

    @Deprecated
    public static TemplatesearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object _component) {
        return (TemplatesearchBinding)inflateInternal(inflater, com.seldenor.R.layout.templatesearch, root, attachToRoot, _component);
    }

}
