/*
 * Declares the typed view handles and the view-model slot for the vp_sup_unblk_lay layout, plus
 * the static factories that inflate or bind it. Callers get an instance from inflate or bind, then
 * hand it a ViewProfileViewModel through setSubunblkviewModel, which VpSupUnblkLayBindingImpl
 * implements.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class VpSupUnblkLayBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivVpNo;
    @NonNull
    public final TextView tvSndMailSub;
    @NonNull
    public final TextView tvVpInnerlayIntUnblockSub;
    @NonNull
    public final RelativeLayout vpSubiconsContainerUnblock;
    /**
     * The field is public so the subclass can store it. Writing it directly skips the dirty flag
     * and property notification that setSubunblkviewModel performs.
     */
    @Bindable
    public ViewProfileViewModel mSubunblkviewModel;

    /**
     * Only stores the view references; the subclass supplies them from the mapped layout and then
     * sets tags and listeners.
     */
    public VpSupUnblkLayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView ivVpNo, TextView tvSndMailSub, TextView tvVpInnerlayIntUnblockSub
        , RelativeLayout vpSubiconsContainerUnblock
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVpNo = ivVpNo;
        this.tvSndMailSub = tvSndMailSub;
        this.tvVpInnerlayIntUnblockSub = tvVpInnerlayIntUnblockSub;
        this.vpSubiconsContainerUnblock = vpSubiconsContainerUnblock;
    }

    public abstract void setSubunblkviewModel(@Nullable ViewProfileViewModel Subunblkviewmodel);

    @Nullable
    public ViewProfileViewModel getSubunblkviewModel() {
        return mSubunblkviewModel;
    }

    /**
     * Uses the default DataBindingComponent and delegates to the four-argument form, which
     * inflates vp_sup_unblk_lay into root and attaches it only when attachToRoot is true.
     */
    @NonNull
    public static VpSupUnblkLayBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }
    @NonNull
    @Deprecated
    public static VpSupUnblkLayBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (VpSupUnblkLayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vp_sup_unblk_lay, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and with attachToRoot false, so the caller must add the returned
     * root view to a hierarchy itself.
     */
    @NonNull
    public static VpSupUnblkLayBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, defaultComponent);
    }
    @NonNull
    @Deprecated
    public static VpSupUnblkLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (VpSupUnblkLayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vp_sup_unblk_lay, null, false, component);
    }
    /**
     * Binds a view already inflated from vp_sup_unblk_lay instead of inflating a new one, and
     * casts the result to this type.
     */
    public static VpSupUnblkLayBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, defaultComponent);
    }
    @Deprecated
    public static VpSupUnblkLayBinding bind(@NonNull View view, @Nullable Object component) {
        return (VpSupUnblkLayBinding)bind(component, view, R.layout.vp_sup_unblk_lay);
    }
}
