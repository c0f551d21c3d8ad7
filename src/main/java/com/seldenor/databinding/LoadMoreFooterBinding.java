/*
 * Abstract binding for the load_more_footer layout. It exposes a progress bar, a text view and the
 * root LinearLayout as final fields. Each factory without a component argument reads
 * DataBindingUtil's default component and forwards it to a deprecated overload. That overload
 * calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.load_more_footer and
 * casts the result. LoadMoreFooterBindingImpl performs the view lookup and fills the fields.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LoadMoreFooterBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar loadMoreProgressBar;
    @NonNull
    public final TextView loadMoreTabView;
    /**
     * The footer's root view, filled by LoadMoreFooterBindingImpl from index 0.
     */
    @NonNull
    public final LinearLayout searchFooterContainer;

    /**
     * Parameters arrive in field-name order. The subclass passes views in that order, not by their
     * array index.
     */
    public LoadMoreFooterBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull ProgressBar loadMoreProgressBar,
        @NonNull TextView loadMoreTabView, @NonNull LinearLayout searchFooterContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadMoreProgressBar = loadMoreProgressBar;
        this.loadMoreTabView = loadMoreTabView;
        this.searchFooterContainer = searchFooterContainer;
    }

    /**
     * With attachToRoot false the footer gets root's layout parameters but is not added. With true
     * it also becomes a child of root.
     */
    @NonNull
    public static LoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is read and passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // The default component read above is forwarded.
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }

    @NonNull
    @Deprecated
    public static LoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate path ends here. The cast holds because the layout id decides which binding
        // inflateInternal builds.
        return (LoadMoreFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.load_more_footer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is read and passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, defaultComponent);
    }

    @NonNull
    @Deprecated
    public static LoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with false yields a detached footer.
        return (LoadMoreFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.load_more_footer, null, false, bindingComponent);
    }

    public static LoadMoreFooterBinding bind(@NonNull View view) {
        // the default component is read and passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Forwards the default component read above.
        return bind(view, defaultComponent);
    }

    @Deprecated
    public static LoadMoreFooterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must have been inflated from load_more_footer, because the layout id chooses the
        // binding and the cast depends on it.
        return (LoadMoreFooterBinding)bind(bindingComponent, view, R.layout.load_more_footer);
    }

}
