/*
 * Declares the view fields of the row_all_matches_view layout and the static factories that create
 * or attach its binding. Factories without a component argument fetch DataBindingUtil's default
 * component and forward it to the deprecated overloads. Those overloads call ViewDataBinding
 * helpers with R.layout.row_all_matches_view. The fields come after the factories in the source,
 * but being final they are set only by the constructor.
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
 * Generated base for row_all_matches_view: the end-of-matches row (title, link to the other list, edit-preference and extended-matches rows); no variables.
 */
public abstract class RowAllMatchesViewBinding extends ViewDataBinding {

    public static RowAllMatchesViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one has been registered; it is passed on unchanged.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }

    public static RowAllMatchesViewBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, defaultComponent);
    }

    @Deprecated
    public static RowAllMatchesViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // A non-null root supplies layout parameters, and the view is added to it only when
        // attachToRoot is true.
        return ViewDataBinding.<RowAllMatchesViewBinding>inflateInternal(inflater, R.layout.row_all_matches_view, root, attachToRoot, component);
    }

    @Deprecated
    public static RowAllMatchesViewBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the caller adds getRoot() to a container itself.
        return ViewDataBinding.<RowAllMatchesViewBinding>inflateInternal(inflater, R.layout.row_all_matches_view, null, false, component);
    }

    public static RowAllMatchesViewBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, defaultComponent);
    }

    @Deprecated
    public static RowAllMatchesViewBinding bind(View view, Object component) {
        // The cast holds only when view was inflated from row_all_matches_view, since the library
        // picks the binding by layout id.
        return (RowAllMatchesViewBinding)bind(component, view, R.layout.row_all_matches_view);
    }

    // fields
    public final android.widget.TextView tvTitle;
    public final android.widget.RelativeLayout seeAllMatchesRl;
    public final android.widget.TextView seeMatches;
    public final android.widget.RelativeLayout preferenceToViewMoreRl;
    public final android.widget.TextView viewExtendedMatches;

    /**
     * Public, and takes the five views in the same order as the fields; swapping the two
     * RelativeLayout or the TextView arguments would compile and cross the fields.
     */
    public RowAllMatchesViewBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView tvTitle
        , android.widget.RelativeLayout seeAllMatchesRl
        , android.widget.TextView seeMatches
        , android.widget.RelativeLayout preferenceToViewMoreRl
        , android.widget.TextView viewExtendedMatches
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.seeAllMatchesRl = seeAllMatchesRl;
        this.seeMatches = seeMatches;
        this.preferenceToViewMoreRl = preferenceToViewMoreRl;
        this.viewExtendedMatches = viewExtendedMatches;
    }
}
