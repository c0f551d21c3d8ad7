/*
 * Builds the concrete binding for matches_tab_fragment. mapBindings collects the root and seven
 * id'd views into eight slots, which the private constructor passes to MatchesTabFragmentBinding
 * in field order. Its dirty flags use 0x1 for viewModel and 0x2 for a full invalidate.
 * setViewModel and invalidateAll set these bits and schedule a rebind, hasPendingBindings reports
 * them, and executeBindings clears them without changing any view.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.BR;
import com.seldenor.R;

/**
 * Sets viewModel and rebinds; the layout has no expressions that read it.
 */
public class MatchesTabFragmentBindingImpl extends MatchesTabFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 7 follow this put order, with slot 0 for the root; hence the count of
        // 8 given to mapBindings.
        sViewsWithIds.put(R.id.cnslHeaderContainer, 1);
        sViewsWithIds.put(R.id.lvTxtMatchesCount, 2);
        sViewsWithIds.put(R.id.lvTxtYetToView, 3);
        sViewsWithIds.put(R.id.lvTxtViewed, 4);
        sViewsWithIds.put(R.id.lvRVMatchTabs, 5);
        sViewsWithIds.put(R.id.llMatchesContainer, 6);
        sViewsWithIds.put(R.id.flMatchesContainer, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MatchesTabFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MatchesTabFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. Nothing is observed, so onFieldChange never marks the
        // binding dirty.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root LinearLayout sits in slot 0. Its tag is cleared, and setRootTag stores this
        // binding on it before the first rebind.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidate bit. Assigning it replaces the all-ones starting value.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Other ids return false, and a value of another type fails
        // the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.seldenor.viewmodel.matches.MatchesTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldenor.viewmodel.matches.MatchesTabViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // ORs in 0x1 so that a pending invalidate bit 0x2 survives. For example, flags of 0x2
            // become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers the property changed, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets every bit and writes no view, so hasPendingBindings turns false after the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
