/*
 * Binds a popup layout's ten id-bearing views and one included layout. The constructor has
 * mapBindings fill a twelve-slot array, passes the views to the base class and registers the
 * included vpToastLayout binding as contained. mDirtyFlags is guarded by synchronized(this).
 * invalidateAll sets bit 0x2 and passes the call on to the included binding, and onFieldChange
 * sets bit 0x1 when that binding reports a change to all its fields. executeBindings clears the
 * flags and runs the included binding's pending work; this layout has no variables of its own to
 * bind.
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
 * Included layouts (video_ei_accept_undo) are bound by mapBindings and rebound with this one.
 */
public class FragmentVideoCommunicationIntiationPopupBindingImpl extends FragmentVideoCommunicationIntiationPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The twelve slots are the root (0), the ten id views (1 to 10) and the include (11).
        // setIncludes on index 0 says the include sits under the root and lands in slot 11 with
        // layout video_ei_accept_undo.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"video_ei_accept_undo"},
            new int[] {11},
            new int[] {R.layout.video_ei_accept_undo});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoCallIntiationPopupCloseIv, 1);
        sViewsWithIds.put(R.id.vcProfileCiv, 2);
        sViewsWithIds.put(R.id.vcProfileNameTv, 3);
        sViewsWithIds.put(R.id.vcProfileIdTv, 4);
        sViewsWithIds.put(R.id.vcContent1, 5);
        sViewsWithIds.put(R.id.vcContent2, 6);
        sViewsWithIds.put(R.id.eiPMsentContent, 7);
        sViewsWithIds.put(R.id.deviceSelectionBgHolder, 8);
        sViewsWithIds.put(R.id.deviceSelectionSubmitTv, 9);
        sViewsWithIds.put(R.id.eiPMSubmitLoader, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentVideoCommunicationIntiationPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentVideoCommunicationIntiationPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, local field 0, which holds the
        // included vpToastLayout binding and is what onFieldChange tests with localFieldId < 1.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.seldenor.databinding.VideoEiAcceptUndoBinding) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's plain tag drops the marker mapBindings used to find it, so the tag
        // no longer carries it.
        this.mboundView0.setTag(null);
        // Once registered as contained, the included binding's rebinds run through this binding
        // rather than on their own.
        setContainedBinding(this.vpToastLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is this binding's rebind-all bit; bit 0x1 is reserved for local field 0, the
            // included binding.
            mDirtyFlags = 0x2L;
        }
        vpToastLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending here, since it is only run
        // through executeBindings below.
        if (vpToastLayout.hasPendingBindings()) {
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
        // The included binding gets the same lifecycle owner, so both observe under one lifecycle.
        vpToastLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local fields 0 to 0 are the included bindings
        if (localFieldId < 1 && fieldId == BR._all) {
            synchronized(this) {
                // Example: a change reported by local field 0 sets 1L << 0 = 0x1; any other field
                // id, or a fieldId other than BR._all, is ignored and returns false.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read; no view of this layout takes an
            // expression, so the only work left is the include's.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings in the same pass.
        executeBindingsOn(vpToastLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
