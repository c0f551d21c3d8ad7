/*
 * Binds the image-pick layout by sorting its views into eight slots through a static table,
 * handing them to the superclass and linking the included bottom-sheet binding as a child. A long
 * of dirty bits, guarded by synchronized(this), records pending work: invalidateAll and changes in
 * the child set bits, and executeBindings clears them. Binding work only forwards to the child,
 * because executeBindings reads nothing from the TrustImagePickerViewModel that setVariable and
 * setViewModel store.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.trustbadge.TrustImagePickerViewModel;

public class ActivityImagePickBindingImpl extends ActivityImagePickBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root CoordinatorLayout, the bottom_sheet_gallery layout is included into
        // slot 1, and the ids below fill slots 2 to 7, which are the indexes the private
        // constructor casts from.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"bottom_sheet_gallery"},
            new int[]{1},
            new int[]{R.layout.bottom_sheet_gallery});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flCameraContainer, 2);
        sViewsWithIds.put(R.id.actionbarBg, 3);
        sViewsWithIds.put(R.id.back_close, 4);
        sViewsWithIds.put(R.id.camera_title, 5);
        sViewsWithIds.put(R.id.rvStorageGallery, 6);
        sViewsWithIds.put(R.id.tvTakePic, 7);
    }
    // views
    private final CoordinatorLayout mboundView0;

    public ActivityImagePickBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns an 8-entry array matching those slots;
        // the included layout arrives as its own binding object, not as a View.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityImagePickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (com.seldenor.databinding.BottomSheetGalleryBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Links the bottom sheet to this binding, so a rebind the child requests is passed up and
        // runs from here.
        setContainedBinding(this.bottomLayout);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can later return it for that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report work, and 0x4 stays apart from
                // the 0x1 bit that onChangeBottomLayout sets.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, since executeBindings reaches it only through
        // executeBindingsOn.
        bottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 31 leaves the view model unset and returns false, telling the caller
        // this layout has no such variable.
        if (31 == variableId) {
            setViewModel((com.seldenor.trustbadge.TrustImagePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldenor.trustbadge.TrustImagePickerViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomLayout((com.seldenor.databinding.BottomSheetGalleryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomLayout(com.seldenor.databinding.BottomSheetGalleryBinding BottomLayout, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true; any other field id returns false and leaves
        // the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change arriving during that run sets a
            // fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bottomLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
