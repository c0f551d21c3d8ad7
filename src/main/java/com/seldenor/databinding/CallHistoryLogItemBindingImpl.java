/*
 * Maps the call_history_log_item tree into the twelve fields of CallHistoryLogItemBinding and
 * keeps the dirty flag. The RelativeLayout root is the callHistoryholder field itself, so no
 * private root field is needed. There are no variables, so a rebind only clears the flag.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public class CallHistoryLogItemBindingImpl extends CallHistoryLogItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ch_profile_bg_civ, 1);
        sViewsWithIds.put(R.id.ch_profile_civ, 2);
        sViewsWithIds.put(R.id.ch_profileName_tv, 3);
        sViewsWithIds.put(R.id.vc_overflow, 4);
        sViewsWithIds.put(R.id.ch_profileId_tv, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.ch_onlineStatus_tv, 7);
        sViewsWithIds.put(R.id.video_call_icon, 8);
        sViewsWithIds.put(R.id.video_call_message, 9);
        sViewsWithIds.put(R.id.vc_messageTime_tv, 10);
        sViewsWithIds.put(R.id.horizontal_divider, 11);
    }

    public CallHistoryLogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the root plus eleven ids, which fill slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CallHistoryLogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot order. For example,
        // bindings[7] (ch_onlineStatus_tv) is the second argument, chOnlineStatusTv, and
        // bindings[1] (ch_profile_bg_civ) is the third. Reordering these casts would put views
        // into the wrong fields or make a cast fail.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the root's tag after mapping, before the binding registers itself on the root.
        this.callHistoryholder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true.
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
        synchronized(this) {
            // Returns the binding to its settled state, with no work pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
