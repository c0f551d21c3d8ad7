/*
 * Holds typed references to the views of the try_again_screen_new layout, an error image, two
 * messages and a retry button, plus a NotesViewModel variable. The static inflate and bind
 * factories pass the layout id to ViewDataBinding, and a concrete subclass assigns the view fields
 * through the constructor. The view model is read through getViewmodel from mViewmodel, while
 * setting it is left abstract for the subclass.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.viewmodel.notes.NotesViewModel;

public abstract class TryAgainScreenNewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView errorImg;

    @NonNull
    public final LinearLayout tryAgainLayout;

    @NonNull
    public final TextView tryAgainTextView1;

    @NonNull
    public final TextView tryAgainTextView2;

    @NonNull
    public final LinearLayout tryAgainWindow;

    @NonNull
    public final Button tryagain;

    @NonNull
    public final TextView whoViewed;
    /**
     * mViewmodel is null until a value is stored, so getViewmodel can return null.
     */
    public NotesViewModel mViewmodel;

    public TryAgainScreenNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView errorImg, LinearLayout tryAgainLayout, TextView tryAgainTextView1, TextView tryAgainTextView2,
            LinearLayout tryAgainWindow, Button tryagain, TextView whoViewed) {
        // The observable field count goes to the superclass before the seven view fields are
        // assigned once.
        super(_bindingComponent, _root, _localFieldCount);
        this.errorImg = errorImg;
        this.tryAgainLayout = tryAgainLayout;
        this.tryAgainTextView1 = tryAgainTextView1;
        this.tryAgainTextView2 = tryAgainTextView2;
        this.tryAgainWindow = tryAgainWindow;
        this.tryagain = tryagain;
        this.whoViewed = whoViewed;
    }

    @NonNull
    public static TryAgainScreenNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TryAgainScreenNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates try_again_screen_new and casts the resulting binding; attachToRoot decides
        // whether the view is also added to root.
        return (TryAgainScreenNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.try_again_screen_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TryAgainScreenNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TryAgainScreenNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null parent and false, the view is returned unattached and its root layout params
        // are not applied until it is added somewhere.
        return (TryAgainScreenNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.try_again_screen_new, null, false, bindingComponent);
    }

    public static TryAgainScreenNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TryAgainScreenNewBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds a view that was already inflated from this layout, using the given component.
        return (TryAgainScreenNewBinding)bind(bindingComponent, view, R.layout.try_again_screen_new);
    }

    /**
     * The subclass decides how the view model is stored and which views update when it changes.
     */
    public abstract void setViewmodel(@Nullable NotesViewModel viewmodel);

    @Nullable
    public NotesViewModel getViewmodel() {
        return mViewmodel;
    }
}
