/*
 * Holds the views of one call_history_log_item row and creates or attaches bindings for that
 * layout. The inflate and bind factories pass the layout id and a binding component to
 * ViewDataBinding, which builds the concrete subclass. The subclass then calls the constructor,
 * which stores the twelve views it mapped. Callers reach each widget through these final fields
 * without looking up ids.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
 * Its instances are created only through the static methods or a subclass, since the class is
 * abstract.
 */
public abstract class CallHistoryLogItemBinding extends ViewDataBinding {

    /**
     * The root of the row, per the subclass, which passes bindings[0] here.
     */
    public final android.widget.RelativeLayout callHistoryholder;
    public final android.widget.TextView chOnlineStatusTv;
    /**
     * Two separate CircleImageView widgets from the hdodenhof library, matched to the
     * ch_profile_bg_civ and ch_profile_civ ids.
     */
    public final de.hdodenhof.circleimageview.CircleImageView chProfileBgCiv;
    public final de.hdodenhof.circleimageview.CircleImageView chProfileCiv;
    public final android.widget.TextView chProfileIdTv;
    public final android.widget.TextView chProfileNameTv;
    /**
     * Both dividers are typed as plain View, so only View methods are available on them.
     */
    public final View divider;
    public final View horizontalDivider;
    public final android.widget.TextView vcMessageTimeTv;
    public final android.widget.ImageView vcOverflow;
    public final android.widget.ImageView videoCallIcon;
    public final android.widget.TextView videoCallMessage;
    /**
     * This constructor will initialize the CallHistoryLogItemBinding.
     */
    public CallHistoryLogItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout callHistoryholder
        , android.widget.TextView chOnlineStatusTv
        , de.hdodenhof.circleimageview.CircleImageView chProfileBgCiv
        , de.hdodenhof.circleimageview.CircleImageView chProfileCiv
        , android.widget.TextView chProfileIdTv
        , android.widget.TextView chProfileNameTv
        , View divider
        , View horizontalDivider
        , android.widget.TextView vcMessageTimeTv
        , android.widget.ImageView vcOverflow
        , android.widget.ImageView videoCallIcon
        , android.widget.TextView videoCallMessage
    ) {
        // Must run before the field assignments, as Java requires. It passes on the local field
        // count, which is 0 from the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.callHistoryholder = callHistoryholder;
        this.chOnlineStatusTv = chOnlineStatusTv;
        this.chProfileBgCiv = chProfileBgCiv;
        this.chProfileCiv = chProfileCiv;
        this.chProfileIdTv = chProfileIdTv;
        this.chProfileNameTv = chProfileNameTv;
        this.divider = divider;
        this.horizontalDivider = horizontalDivider;
        this.vcMessageTimeTv = vcMessageTimeTv;
        this.vcOverflow = vcOverflow;
        this.videoCallIcon = videoCallIcon;
        this.videoCallMessage = videoCallMessage;
    }

    //region binders
    public static CallHistoryLogItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Static read; the value is passed on.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Passes the default binding component to the deprecated overload.
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }

    @Deprecated
    public static CallHistoryLogItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        // Inflates call_history_log_item. root is used as the parent and receives the tree only
        // when attachToRoot is true.
        return ViewDataBinding.<CallHistoryLogItemBinding>inflateInternal(inflater, R.layout.call_history_log_item, root, attachToRoot, bindingComponent);
    }

    public static CallHistoryLogItemBinding inflate(LayoutInflater inflater) {
        // Static read; the value is passed on.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Passes the default component on to the deprecated overload that takes no parent.
        return inflate(inflater, defaultComponent);
    }

    @Deprecated
    public static CallHistoryLogItemBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // Detached inflation: the caller adds binding.getRoot() to a container, such as a list row
        // holder.
        return ViewDataBinding.<CallHistoryLogItemBinding>inflateInternal(inflater, R.layout.call_history_log_item, null, false, bindingComponent);
    }
    //endregion

    //region binds
    /**
     * This function will bind the view
     * @return a CallHistoryLogItemBinding
     */
    public static CallHistoryLogItemBinding bind(View view) {
        // Static read; the value is passed on.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Uses the default component. The view must already hold a call_history_log_item tree.
        return bind(view, defaultComponent);
    }

    /**
     * This function will bind the view
     * @return a CallHistoryLogItemBinding
     */
    @Deprecated
    public static CallHistoryLogItemBinding bind(View view,
        Object bindingComponent) {
        // The cast succeeds only if the view was inflated from call_history_log_item.
        return (CallHistoryLogItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.call_history_log_item);
    }
    //endregion


}
