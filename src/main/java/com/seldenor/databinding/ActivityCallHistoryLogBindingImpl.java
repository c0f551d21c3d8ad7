/*
 * Finds the call-history views, hands them to the superclass, and keeps a dirty-flag word for the
 * binding cycle. No view property here depends on the view model, so executeBindings only clears
 * the flags and setViewModel only stores the reference.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;

public class ActivityCallHistoryLogBindingImpl extends ActivityCallHistoryLogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array built by mapBindings; slots 0 and 1 are filled from the
     * layout's binding tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.call_history_progressbar, 2);
        sViewsWithIds.put(R.id.callHistroytoolbar, 3);
        sViewsWithIds.put(R.id.iv_callHistoryBackIcon, 4);
        sViewsWithIds.put(R.id.tvCallHostroyLabel, 5);
        sViewsWithIds.put(R.id.callhistroyEmpty, 6);
        sViewsWithIds.put(R.id.emptymsg, 7);
        sViewsWithIds.put(R.id.receivedVideoCallLog, 8);
        sViewsWithIds.put(R.id.deviceName, 9);
        sViewsWithIds.put(R.id.callHistoryEditIcon, 10);
        sViewsWithIds.put(R.id.rvCallLog, 11);
    }
    /**
     * Slot 1 view, kept so its binding tag can be cleared; it has no public field.
     */
    private final android.widget.LinearLayout mboundView1;

    public ActivityCallHistoryLogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the array size: slots 0 to 11, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCallHistoryLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // Binding tags are removed once the views are captured, and setRootTag then tags the root
        // with this binding so a later bind on it can find it.
        this.activityMain.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and it replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 31 is the variable id this layout takes for its view model; any other id returns false
        // so the caller knows the value was not taken.
        if (31 == variableId) {
            setViewModel((com.seldenor.ui.callhistory.CallHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.seldenor.ui.callhistory.CallHistoryViewModel ViewModel) {
        // No dirty bit is set and no notification is sent, so this call schedules no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is no change to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock pairs with invalidateAll, so hasPendingBindings reports
            // false afterwards.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
