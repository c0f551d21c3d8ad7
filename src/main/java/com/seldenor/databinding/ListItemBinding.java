/*
 * Abstract binding for the list_item row layout. It exposes thirteen views, two of them
 * CircleImageView widgets, as final fields and offers static factories. Each factory without a
 * component argument reads DataBindingUtil's default component and forwards it to a deprecated
 * overload. That overload calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.list_item and casts the result to this type. ListItemBindingImpl looks up the thirteen
 * views and passes them to the constructor.
 */
package com.seldenor.databinding;

import de.hdodenhof.circleimageview.CircleImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView chLastMessageTv;
    @NonNull
    public final TextView chMessageTimeTv;
    @NonNull
    public final ImageView chOnlineStatusIcon;
    @NonNull
    public final TextView chOnlineStatusTv;
    @NonNull
    public final CircleImageView chProfileBgCiv;
    @NonNull
    public final CircleImageView chProfileCiv;
    @NonNull
    public final TextView chProfileIdTv;
    @NonNull
    public final TextView chProfileNameTv;
    @NonNull
    public final LinearLayout chUnreadCountHolder;
    @NonNull
    public final TextView chUnreadCountTv;
    @NonNull
    public final View divider;
    @NonNull
    public final View horizontalDivider;
    /**
     * The row's root view, which ListItemBindingImpl fills from index 0 of its bindings array.
     */
    @NonNull
    public final RelativeLayout myChatHolder;

    /**
     * Parameters run in field-name order, not layout order. ListItemBindingImpl relies on this
     * when it passes bindings[11] first and bindings[0] last, so adding or renaming a view means
     * keeping both lists in step.
     */
    public ListItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull TextView chLastMessageTv, @NonNull TextView chMessageTimeTv,
        @NonNull ImageView chOnlineStatusIcon, @NonNull TextView chOnlineStatusTv,
        @NonNull CircleImageView chProfileBgCiv, @NonNull CircleImageView chProfileCiv,
        @NonNull TextView chProfileIdTv, @NonNull TextView chProfileNameTv,
        @NonNull LinearLayout chUnreadCountHolder, @NonNull TextView chUnreadCountTv,
        @NonNull View divider, @NonNull View horizontalDivider, @NonNull RelativeLayout myChatHolder
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chLastMessageTv = chLastMessageTv;
        this.chMessageTimeTv = chMessageTimeTv;
        this.chOnlineStatusIcon = chOnlineStatusIcon;
        this.chOnlineStatusTv = chOnlineStatusTv;
        this.chProfileBgCiv = chProfileBgCiv;
        this.chProfileCiv = chProfileCiv;
        this.chProfileIdTv = chProfileIdTv;
        this.chProfileNameTv = chProfileNameTv;
        this.chUnreadCountHolder = chUnreadCountHolder;
        this.chUnreadCountTv = chUnreadCountTv;
        this.divider = divider;
        this.horizontalDivider = horizontalDivider;
        this.myChatHolder = myChatHolder;
    }

    /**
     * With attachToRoot false the row takes root's layout parameters but is not added to it. With
     * true it is also added as a child of root.
     */
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is read and passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // The default component read above is passed on.
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }

    /**
     * Every inflate overload ends here. The layout id decides which binding inflateInternal
     * builds, and the cast relies on that binding being a ListItemBinding.
     */
    @NonNull
    @Deprecated
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is read and passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Delegates with no parent, so the row is never attached at inflation.
        return inflate(inflater, defaultComponent);
    }

    @NonNull
    @Deprecated
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // No parent is given, so layout attributes on the row root have nothing to resolve
        // against, and the row comes back detached.
        return (ListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item, null, false, bindingComponent);
    }

    public static ListItemBinding bind(@NonNull View view) {
        // the default component is read and passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // The default component read above is passed on.
        return bind(view, defaultComponent);
    }

    /**
     * view must come from list_item, because the layout id is what the lookup uses to choose the
     * binding class.
     */
    @Deprecated
    public static ListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListItemBinding)bind(bindingComponent, view, R.layout.list_item);
    }

}
