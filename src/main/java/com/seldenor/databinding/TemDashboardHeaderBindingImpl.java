/*
 * Builds the dashboard header binding from an inflated tree, including the binding of the included
 * try-again layout, and ties that child's rebind cycle to this one. The constructor maps ten views
 * plus the include into an eleven-slot array, registers the child as contained, and calls
 * invalidateAll, which flags both bindings and schedules a rebind. hasPendingBindings and
 * executeBindings also check the child, and lifecycle owners are passed down to it, so callers
 * deal only with this object.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.seldenor.BR;
import com.seldenor.R;

/**
 * Included layouts (webview_try_again) are bound by mapBindings and rebound with this one.
 */
public class TemDashboardHeaderBindingImpl extends TemDashboardHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 slots: the root at 0, the nine id-mapped views at 1 to 9, and the include at 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits under the root, index 0, and its binding is stored in slot 10 of the
        // array.
        sIncludes.setIncludes(0,
            new String[] {"webview_try_again"},
            new int[] {10},
            new int[] {R.layout.webview_try_again});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivProfilePic, 1);
        sViewsWithIds.put(R.id.ivPremiumTag, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvPromoLbl, 4);
        sViewsWithIds.put(R.id.llDashLoader, 5);
        sViewsWithIds.put(R.id.l1, 6);
        sViewsWithIds.put(R.id.l2, 7);
        sViewsWithIds.put(R.id.l3, 8);
        sViewsWithIds.put(R.id.l4, 9);
    }

    public TemDashboardHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TemDashboardHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field matches the included binding, counted as field 0 in onFieldChange. Slot
        // 2 goes to ivPremiumTag and slot 1 to ivProfilePic because the id table decides slot
        // numbers, not field order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.seldenor.dashboard.loadingdots.AnimatedDotsView) bindings[6]
            , (com.seldenor.dashboard.loadingdots.AnimatedDotsView) bindings[7]
            , (com.seldenor.dashboard.loadingdots.AnimatedDotsView) bindings[8]
            , (com.seldenor.dashboard.loadingdots.AnimatedDotsView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (com.seldenor.databinding.WebviewTryAgainBinding) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.dashboardheader.setTag(null);
        // Links the child to this binding, so rebind requests the child makes are forwarded here
        // and both bindings update in one pass.
        setContainedBinding(this.rlTryAgain);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 means invalidate all. Bit 0 is kept for changes the included binding reports
            // through onFieldChange.
            mDirtyFlags = 0x2L;
        }
        // Flags the child as well. Through the link set in the constructor, its rebind request
        // comes back here rather than being scheduled separately.
        rlTryAgain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because executeBindings is what runs
        // it.
        if (rlTryAgain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so both bindings follow one lifecycle.
        rlTryAgain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local fields 0 to 0 are the included bindings
        if (localFieldId < 1 && fieldId == BR._all) {
            // Only localFieldId 0 with BR._all passes, which sets bit 0 (1L << 0 = 0x1). Any other
            // field or property id is ignored and returns false.
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags have been cleared.
        executeBindingsOn(rlTryAgain);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
