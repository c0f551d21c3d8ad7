/*
 * Wires matches_fragment's views and four included bindings, tracks changes in a bit set, and
 * applies the one view-model expression at rebind time. mapBindings fills fifteen slots: slot 0 is
 * the root, slots 1 to 10 come from sViewsWithIds, and slots 11 to 14 hold the included bindings.
 * mDirtyFlags uses bits 0 to 3 for changes reported by included bindings, 0x10 for viewModel and
 * 0x20 for a full invalidate. executeBindings consumes these bits and then rebinds each included
 * binding. Invalidation, pending checks and the lifecycle owner are forwarded to the included
 * bindings, so the tree acts as one.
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
 * Sets viewModel and rebinds; the layout binds lvImgSortRefine's click to viewModel.onSortRefineClick().
 * Included layouts (lv_matches_try_again, lv_no_profile_edit_pp, ui_add_horo_match_lay, matches_comm_undo) are bound by mapBindings and rebound with this one.
 */
public class MatchesFragmentBindingImpl extends MatchesFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen is the total slot count. setIncludes(0, …) places the include tags directly
        // under slot 0, the root, and assigns the four bindings to slots 11 to 14 in the listed
        // order.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"lv_matches_try_again", "lv_no_profile_edit_pp", "ui_add_horo_match_lay", "matches_comm_undo"},
            new int[] {11, 12, 13, 14},
            new int[] {R.layout.lv_matches_try_again, R.layout.lv_no_profile_edit_pp, R.layout.ui_add_horo_match_lay, R.layout.matches_comm_undo});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cnslMatchesHeader, 1);
        sViewsWithIds.put(R.id.tvMatchesTitle1, 2);
        sViewsWithIds.put(R.id.lvImgSortRefine, 3);
        sViewsWithIds.put(R.id.ivDivider, 4);
        sViewsWithIds.put(R.id.lvRVMatches, 5);
        sViewsWithIds.put(R.id.pbLoader, 6);
        sViewsWithIds.put(R.id.progbarLayout, 7);
        sViewsWithIds.put(R.id.mSearching, 8);
        sViewsWithIds.put(R.id.discoverMatchesLoader, 9);
        sViewsWithIds.put(R.id.tvTapToRetry, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MatchesFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private MatchesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 4 reserves one observed slot per included binding. Slots are passed
        // in the superclass's field order, so acceptUndoView comes from slot 14 and tryAgainView
        // from slot 11.
        super(bindingComponent, root, 4
            , (com.seldenor.databinding.MatchesCommUndoBinding) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.seldenor.dashboard.loadingdots.AnimatedDotsView) bindings[9]
            , (com.seldenor.databinding.LvNoProfileEditPpBinding) bindings[12]
            , (com.seldenor.databinding.UiAddHoroMatchLayBinding) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.seldenor.databinding.LvMatchesTryAgainBinding) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes each included binding route its rebind requests through this one, so a change in a
        // child is executed in this binding's pass.
        setContainedBinding(this.tryAgainView);
        setContainedBinding(this.editPPView);
        setContainedBinding(this.horoAddView);
        setContainedBinding(this.acceptUndoView);
        setRootTag(root);
        // Runs after the included bindings are contained, so the invalidation cascade reaches them
        // with their parent already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the full-invalidate bit. It sits above the viewModel bit 0x10 and the four
            // per-include bits 0x1 to 0x8.
            mDirtyFlags = 0x20L;
        }
        // The included bindings are invalidated too; otherwise their own state would not be
        // reapplied on this rebind.
        tryAgainView.invalidateAll();
        editPPView.invalidateAll();
        horoAddView.invalidateAll();
        acceptUndoView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags. Any included binding with pending work makes the
        // whole tree report pending.
        if (tryAgainView.hasPendingBindings()) {
            return true;
        }
        if (editPPView.hasPendingBindings()) {
            return true;
        }
        if (horoAddView.hasPendingBindings()) {
            return true;
        }
        if (acceptUndoView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
        // unchanged, and a value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.seldenor.viewmodel.matches.MatchesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldenor.viewmodel.matches.MatchesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // ORs in 0x10 so that bits already set by an included binding or by invalidateAll are
            // kept.
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged informs observers of this binding that viewModel changed.
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so their rebind scheduling follows the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        tryAgainView.setLifecycleOwner(lifecycleOwner);
        editPPView.setLifecycleOwner(lifecycleOwner);
        horoAddView.setLifecycleOwner(lifecycleOwner);
        acceptUndoView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local fields 0 to 3 are the included bindings
        if (localFieldId < 4 && fieldId == BR._all) {
            // For example, a whole-object change (BR._all) on local field 2 sets 0x4 and returns
            // true. A specific fieldId, or an id of 4 or more, returns false and sets no flag.
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. A change made while binding
            // therefore sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a final local that the click lambda captures. An installed listener keeps
        // the view model it was created with until a later rebind replaces it.
        final com.seldenor.viewmodel.matches.MatchesViewModel viewModel = mViewModel;
        // 0x30 covers the viewModel bit (0x10) and the full-invalidate bit (0x20). Flags of 0x4
        // from an included binding alone skip this and leave the listener as it is. A null
        // viewModel removes the click listener.
        if ((dirtyFlags & 0x30L) != 0) {
            this.lvImgSortRefine.setOnClickListener(viewModel == null ? null : v -> viewModel.onSortRefineClick());
        }
        // Included bindings run after this binding's own views. Each one skips the work if it has
        // nothing pending.
        executeBindingsOn(tryAgainView);
        executeBindingsOn(editPPView);
        executeBindingsOn(horoAddView);
        executeBindingsOn(acceptUndoView);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
