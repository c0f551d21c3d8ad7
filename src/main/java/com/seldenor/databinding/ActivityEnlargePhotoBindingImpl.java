/*
 * Maps the 23 slots of the enlarged-photo layout into the base class fields, including the nested
 * binding of the undo toast, and sends every click to the view model through one shared listener.
 * The constructor clears the resolved views' tags and registers toastLayout as a contained
 * binding. It then calls invalidateAll, which marks bit 0x4 and invalidates the toast as well. The
 * first executeBindings pass attaches the listener to eight views and the toast's two undo
 * buttons. Every pass also rebinds the toast. setViewmodel only marks bit 0x2 and schedules a
 * pass.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.seldenor.R;
import com.seldenor.viewmodel.enlargePhoto.EnlargePhotoViewModel;

/**
 * Binding for activity_enlarge_photo. Slots 1 to 8 are the clickable views (found by their
 * binding_N tags), 9 the holder of the included undo toast (slot 10), 11 to 22 the views with ids.
 * Every click, including the toast's two undo buttons, goes to viewmodel.onClick.
 */
public class ActivityEnlargePhotoBindingImpl extends ActivityEnlargePhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 23 slots. Slot 9 is the include's parent view and slot 10 the binding inflated
        // there from en_ei_accept_undo.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(9, new String[]{"en_ei_accept_undo"},
            new int[]{10},
            new int[]{R.layout.en_ei_accept_undo});
        // Views with ids start at slot 11, after the root (0), the clickable views (1 to 8) and
        // the include (9 and 10).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 11);
        sViewsWithIds.put(R.id.tempImageview, 12);
        sViewsWithIds.put(R.id.indicator, 13);
        sViewsWithIds.put(R.id.ProgressBar, 14);
        sViewsWithIds.put(R.id.PhotoInfo, 15);
        sViewsWithIds.put(R.id.enlargeBottomLay, 16);
        sViewsWithIds.put(R.id.upgradeLay, 17);
        sViewsWithIds.put(R.id.upgardeText, 18);
        sViewsWithIds.put(R.id.enlargeActionLayout, 19);
        sViewsWithIds.put(R.id.likeText, 20);
        sViewsWithIds.put(R.id.shortlistIcon, 21);
        sViewsWithIds.put(R.id.shortlistText, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These two are the root ConstraintLayout and the include's LinearLayout holder. They are kept
     * only so that their tags can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private final View.OnClickListener mCallbackClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // One listener serves all ten clickable views, so which view was clicked reaches
            // onClick only through the view argument. A null view model drops the click.
            EnlargePhotoViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                viewmodel.onClick(view);
            }
        }
    };

    public ActivityEnlargePhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityEnlargePhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the included toast binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[12]
            , (com.seldenor.databinding.EnEiAcceptUndoBinding) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (com.seldenor.enlarge.SmoothViewpager) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings has already resolved every slot, so the tags of the root, the holder and the
        // clickable views are cleared. setRootTag later stores this binding on the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.PhotoTabToRetry.setTag(null);
        this.backicon.setTag(null);
        this.yesbtn.setTag(null);
        this.actionMsg.setTag(null);
        this.shortlistLay.setTag(null);
        this.messagebtn.setTag(null);
        this.callbtn.setTag(null);
        this.viewProfileText.setTag(null);
        // Registers toastLayout as a binding contained in this one, so its rebind requests are
        // handled through this binding.
        setContainedBinding(this.toastLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4, the listener bit, is set here. The toast is invalidated
                // separately, and its own dirty state is reported by hasPendingBindings.
                mDirtyFlags = 0x4L;
        }
        toastLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When none of this binding's bits are set, pending work in the toast still counts as
        // pending.
        return toastLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 32 returns false and stores nothing. A value of another type throws
        // ClassCastException on the cast.
        boolean variableSet = true;
        // 32 is the BR id of viewmodel.
        if (32 == variableId) {
            setViewmodel((EnlargePhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable EnlargePhotoViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear that property 32 changed, and then a pass is scheduled
        // that attaches nothing new.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The toast gets the same owner, so any LiveData it observes follows the same lifecycle as
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        toastLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change on the toast binding reported with field id 0 sets bit 0x1 and returns true, so
        // the base class schedules a rebind. Any other local field or field id returns false.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so changes that arrive mid-pass are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners read the view model when clicked, so they are attached once.
            this.PhotoTabToRetry.setOnClickListener(mCallbackClick);
            this.backicon.setOnClickListener(mCallbackClick);
            this.yesbtn.setOnClickListener(mCallbackClick);
            this.actionMsg.setOnClickListener(mCallbackClick);
            this.shortlistLay.setOnClickListener(mCallbackClick);
            this.messagebtn.setOnClickListener(mCallbackClick);
            this.callbtn.setOnClickListener(mCallbackClick);
            this.viewProfileText.setOnClickListener(mCallbackClick);
            this.toastLayout.myEiUndo.setOnClickListener(mCallbackClick);
            this.toastLayout.myPmUndo.setOnClickListener(mCallbackClick);
        }
        // Runs on every pass, whatever bits were set, so the toast applies its own pending changes
        // as part of this binding's pass.
        executeBindingsOn(toastLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toastLayout
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
