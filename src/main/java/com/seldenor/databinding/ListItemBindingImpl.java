/*
 * Concrete binding for the list row: it maps twelve view ids plus the root into a 13-slot array
 * and passes them to ListItemBinding. The root RelativeLayout arrives as myChatHolder. One dirty
 * flag, read and written only under the lock on this, marks whether a rebind is pending. The
 * constructor sets the flag through invalidateAll, and executeBindings clears it without writing
 * to any view.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldenor.R;

public class ListItemBindingImpl extends ListItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id is given its array index. For example, ch_lastMessage_tv lands at 11, and the
        // constructor passes bindings[11] first as chLastMessageTv because the base parameters
        // follow field-name order.
        sViewsWithIds.put(R.id.ch_profile_bg_civ, 1);
        sViewsWithIds.put(R.id.ch_profile_civ, 2);
        sViewsWithIds.put(R.id.ch_profileName_tv, 3);
        sViewsWithIds.put(R.id.ch_unread_count_holder, 4);
        sViewsWithIds.put(R.id.ch_unread_count_tv, 5);
        sViewsWithIds.put(R.id.ch_messageTime_tv, 6);
        sViewsWithIds.put(R.id.ch_profileId_tv, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.ch_onlineStatus_tv, 9);
        sViewsWithIds.put(R.id.ch_onlineStatus_icon, 10);
        sViewsWithIds.put(R.id.ch_lastMessage_tv, 11);
        sViewsWithIds.put(R.id.horizontal_divider, 12);
    }

    public ListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: index 0 for the root RelativeLayout plus the 12 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // myChatHolder is the root at index 0. Its tag is cleared before setRootTag records this
        // binding on the root.
        this.myChatHolder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind asks ViewDataBinding to schedule the pass that ends in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Setting the flag to 0 makes hasPendingBindings return false until invalidateAll sets it
        // to 0x1 again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
