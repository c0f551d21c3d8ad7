/*
 * Abstract binding for the lv_matches_try_again layout that exposes a try-again button and its
 * label as final fields. Each factory without a component argument reads DataBindingUtil's default
 * component and forwards it to a deprecated overload. That overload inflates through
 * ViewDataBinding.inflateInternal or attaches through ViewDataBinding.bind with
 * R.layout.lv_matches_try_again, then casts the result. LvMatchesTryAgainBindingImpl looks the
 * views up and fills the fields.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LvMatchesTryAgainBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton lvBtnTryAgain;
    @NonNull
    public final AppCompatTextView lvTxtTryAgainLbl;

    /**
     * lvBtnTryAgain comes before lvTxtTryAgainLbl here, while the subclass finds them at indexes 2
     * and 1, so it passes bindings[2] first.
     */
    public LvMatchesTryAgainBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull AppCompatButton lvBtnTryAgain,
        @NonNull AppCompatTextView lvTxtTryAgainLbl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lvBtnTryAgain = lvBtnTryAgain;
        this.lvTxtTryAgainLbl = lvTxtTryAgainLbl;
    }

    @NonNull
    public static LvMatchesTryAgainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is read and passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Forwards the default component read above.
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }

    @NonNull
    @Deprecated
    public static LvMatchesTryAgainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // This is the single inflation point. With attachToRoot false, root only lends its layout
        // parameters.
        return (LvMatchesTryAgainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lv_matches_try_again, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LvMatchesTryAgainBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is read and passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, defaultComponent);
    }

    @NonNull
    @Deprecated
    public static LvMatchesTryAgainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // The view is inflated with no parent and is not attached.
        return (LvMatchesTryAgainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lv_matches_try_again, null, false, bindingComponent);
    }

    public static LvMatchesTryAgainBinding bind(@NonNull View view) {
        // the default component is read and passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // The default component read above goes on.
        return bind(view, defaultComponent);
    }

    /**
     * view must come from lv_matches_try_again, because the layout id picks the binding that the
     * cast expects.
     */
    @Deprecated
    public static LvMatchesTryAgainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LvMatchesTryAgainBinding)bind(bindingComponent, view, R.layout.lv_matches_try_again);
    }

}
