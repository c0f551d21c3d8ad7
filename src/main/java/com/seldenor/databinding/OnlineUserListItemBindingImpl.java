/*
 * Concrete binding for online_user_list_item that only finds its views. It fills nine slots from
 * the view tree, passes them to the superclass fields, and never binds any values. Its single
 * dirty flag keeps invalidateAll, hasPendingBindings and executeBindings working as they do for
 * layouts that have variables.
 */
package com.seldenor.databinding;

import android.view.View;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;

public class OnlineUserListItemBindingImpl extends OnlineUserListItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // RelativeLayout, so ids take slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ch_profile_bg_civ, 1);
        sViewsWithIds.put(R.id.ch_profile_civ, 2);
        sViewsWithIds.put(R.id.ch_profileName_tv, 3);
        sViewsWithIds.put(R.id.ch_profileId_tv, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.ch_onlineStatus_tv, 6);
        sViewsWithIds.put(R.id.ch_online_basic_view_tv, 7);
        sViewsWithIds.put(R.id.horizontal_divider, 8);
    }

    private long mDirtyFlags = -1L;

    public OnlineUserListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 9 must be one more than the largest slot in sViewsWithIds, or mapBindings
        // would index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OnlineUserListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order. For example,
        // chOnlineBasicViewTv is slot 7 but the first argument, and onlineUserHolder is slot 0 but
        // the last. A new mapping needs a matching cast in the right position.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Only the root's tag is cleared here, after mapBindings has located it.
        this.onlineUserHolder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. It stays set until executeBindings
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so clearing the flag is the whole pass. After that, hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
