/*
 * Declares the typed view fields and factories for the search screen layout: back and filter
 * buttons, a container frame, a divider, a RecyclerView, two text views and an AppCompat toolbar.
 * Unlike the rating and privacy bindings, it carries no model field and no setViewModel. Factories
 * without a component argument forward to the deprecated overloads with DataBindingUtil's default
 * component, and those pass R.layout.activity_search to ViewDataBinding.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton backIcon;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton filterIcon;
    /**
     * The view type is the androidx RecyclerView; its adapter and layout manager are not set here.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView horizontalPreferedLocation;
    @NonNull
    public final android.widget.TextView saveSearchTv;
    @NonNull
    public final android.widget.TextView titleBarText;
    /**
     * Typed as the AppCompat Toolbar, unlike the plain View toolbar fields in the other bindings
     * of this package.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar1;

    public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton backIcon
        , android.widget.FrameLayout container
        , android.view.View divider
        , androidx.appcompat.widget.AppCompatImageButton filterIcon
        , androidx.recyclerview.widget.RecyclerView horizontalPreferedLocation
        , android.widget.TextView saveSearchTv
        , android.widget.TextView titleBarText
        , androidx.appcompat.widget.Toolbar toolbar1
    ) {
        // Each view is only stored, so a subclass must pass them in this parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.container = container;
        this.divider = divider;
        this.filterIcon = filterIcon;
        this.horizontalPreferedLocation = horizontalPreferedLocation;
        this.saveSearchTv = saveSearchTv;
        this.titleBarText = titleBarText;
        this.toolbar1 = toolbar1;
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from activity_search, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // With attachToRoot true the tree is added to root; with false, root is used only for
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivitySearchBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast expects the binding found or made for this layout id to be an
        // ActivitySearchBinding.
        return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
    }
}
