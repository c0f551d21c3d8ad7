/*
 * Abstract binding for the online_user_list_item layout that holds nine of its views as public
 * final fields. The static inflate methods build the view tree from that layout, and the bind
 * methods wrap a tree that already exists. Each path ends in a ViewDataBinding call keyed by the
 * layout id, and the instance it returns is cast to this type. Overloads without a component
 * argument fetch DataBindingUtil's default component and hand it to the deprecated forms that take
 * one.
 */
package com.seldenor.databinding;

import de.hdodenhof.circleimageview.CircleImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class OnlineUserListItemBinding extends ViewDataBinding {
    /**
     * Each view reference is fixed for the life of the binding. The constructor fills these fields
     * from the views the subclass located in the inflated tree.
     */
    public final TextView chOnlineBasicViewTv;
    public final TextView chOnlineStatusTv;
    public final CircleImageView chProfileBgCiv;
    public final CircleImageView chProfileCiv;
    public final TextView chProfileIdTv;
    public final TextView chProfileNameTv;
    public final View divider;
    public final View horizontalDivider;
    public final RelativeLayout onlineUserHolder;

    public OnlineUserListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView chOnlineBasicViewTv
        , TextView chOnlineStatusTv
        , CircleImageView chProfileBgCiv
        , CircleImageView chProfileCiv
        , TextView chProfileIdTv
        , TextView chProfileNameTv
        , View divider
        , View horizontalDivider
        , RelativeLayout onlineUserHolder
    ) {
        // The base state is set up before the fields are assigned. A field is null only if the
        // caller passed null for it.
        super(_bindingComponent, _root, _localFieldCount);
        this.chOnlineBasicViewTv = chOnlineBasicViewTv;
        this.chOnlineStatusTv = chOnlineStatusTv;
        this.chProfileBgCiv = chProfileBgCiv;
        this.chProfileCiv = chProfileCiv;
        this.chProfileIdTv = chProfileIdTv;
        this.chProfileNameTv = chProfileNameTv;
        this.divider = divider;
        this.horizontalDivider = horizontalDivider;
        this.onlineUserHolder = onlineUserHolder;
    }
    /**
     * Passes the default binding component to the four-argument form. When attachToRoot is true, the
     * new view is added to root.
     */
    public static OnlineUserListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }
    /**
     * Inflates without a parent, so the new view is not attached anywhere and no parent's layout
     * params are applied to it.
     */
    public static OnlineUserListItemBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, defaultComponent);
    }
    @Deprecated
    public static OnlineUserListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds because inflateInternal is given online_user_list_item. A different
        // layout id here would fail at the cast.
        return (OnlineUserListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.online_user_list_item, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static OnlineUserListItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Same as the four-argument form with a null root and attachToRoot set to false.
        return (OnlineUserListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.online_user_list_item, null, false, bindingComponent);
    }
    /**
     * view should be the root inflated from online_user_list_item. Binding with the default component goes
     * through the two-argument form.
     */
    public static OnlineUserListItemBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, defaultComponent);
    }
    @Deprecated
    public static OnlineUserListItemBinding bind(View view, Object bindingComponent) {
        // This calls ViewDataBinding's static bind with the layout id. The cast succeeds only when
        // view was inflated from online_user_list_item.
        return (OnlineUserListItemBinding)bind(bindingComponent, view, R.layout.online_user_list_item);
    }
}
