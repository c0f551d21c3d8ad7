/*
 * Abstract binding for the inbox_declined_promo layout that exposes its text view and photo button
 * as final fields and offers static factories. Each factory without a component argument reads
 * DataBindingUtil's default component, which may be null when none has been set, and forwards it
 * to a deprecated overload. That overload does the work through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.inbox_declined_promo and casts the result.
 * InboxDeclinedPromoBindingImpl looks the views up and fills the fields.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class InboxDeclinedPromoBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTxt;
    @NonNull
    public final AppCompatTextView promoBtnPhoto;

    /**
     * Both fields are set once from views that a subclass has already looked up. _localFieldCount
     * goes unchanged to ViewDataBinding.
     */
    public InboxDeclinedPromoBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull TextView firstTxt, @NonNull AppCompatTextView promoBtnPhoto
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTxt = firstTxt;
        this.promoBtnPhoto = promoBtnPhoto;
    }

    @NonNull
    public static InboxDeclinedPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is read and passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // The default component read above is passed on.
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }

    @NonNull
    @Deprecated
    public static InboxDeclinedPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters for the inflated view.
        // With true, the view is also added to root as a child.
        return (InboxDeclinedPromoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.inbox_declined_promo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static InboxDeclinedPromoBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is read and passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, defaultComponent);
    }

    @NonNull
    @Deprecated
    public static InboxDeclinedPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with false returns a detached view whose layout attributes have no parent
        // to resolve against.
        return (InboxDeclinedPromoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.inbox_declined_promo, null, false, bindingComponent);
    }

    public static InboxDeclinedPromoBinding bind(@NonNull View view) {
        // the default component is read and passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, defaultComponent);
    }

    @Deprecated
    public static InboxDeclinedPromoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must have been inflated from inbox_declined_promo, because the layout id passed
        // here decides which binding is built and the cast relies on that.
        return (InboxDeclinedPromoBinding)bind(bindingComponent, view, R.layout.inbox_declined_promo);
    }

}
