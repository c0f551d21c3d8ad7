/*
 * Wires the close and submit buttons of a call-notification screen to a single view model. The
 * constructor maps the inflated tree into seven slots and creates two click callbacks with source
 * ids 1 and 2. It then marks everything dirty, so the first executeBindings attaches those
 * callbacks to the close and submit buttons. Clicks come back through _internalCallbackOnClick,
 * which forwards them to whatever view model is set at that moment. Dirty flags are read and
 * written only under the lock on this.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;

public class ActivityVideoCallNotificationBindingImpl extends ActivityVideoCallNotificationBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are found through this id table. Slot 0 is the root, and slots 1 and 2 are
        // the two buttons that get click listeners, located through their binding tags rather than
        // an entry here.
        sViewsWithIds.put(R.id.videoIntermediateLayout, 3);
        sViewsWithIds.put(R.id.videocallheader, 4);
        sViewsWithIds.put(R.id.videocallsubtitle, 5);
        sViewsWithIds.put(R.id.benifitsRecycleView, 6);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    private final android.view.View.OnClickListener mCallback58;
    private final android.view.View.OnClickListener mCallback57;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass. Bit 0x1
     * marks a view model change and bit 0x2 marks that the listeners need attaching.
     */
    private long mDirtyFlags = -1L;

    public ActivityVideoCallNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVideoCallNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.SubmitBtn.setTag(null);
        this.closeBtn.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.seldenor.generated.callback.OnClickListener(this, 2);
        mCallback57 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, so a full invalidate reattaches the listeners but does not
                // count as a view model change.
                mDirtyFlags = 2;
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
        // Variable id 30 is the only one this binding accepts; any other id leaves state untouched
        // and returns false.
        if (30 == variableId) {
            setVideoviewmodel((com.seldenor.viewmodel.videoCall.VideoCallNotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoviewmodel(com.seldenor.viewmodel.videoCall.VideoCallNotificationViewModel Videoviewmodel) {
        this.mVideoviewmodel = Videoviewmodel;
        synchronized(this) {
            // executeBindings does nothing for bit 0x1, so swapping the view model never touches
            // the views. The new model is picked up on the next click, because the callback reads
            // the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock, then applying outside it, means a change
            // made during the pass sets fresh bits that stay pending for the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, the constructor's invalidateAll leaves 0x2, so the first pass attaches both
        // listeners. A later setVideoviewmodel leaves only 0x1, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.SubmitBtn.setOnClickListener(mCallback58);
            this.closeBtn.setOnClickListener(mCallback57);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // only the two registered callbacks (1: close, 2: submit) are handled
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelNotNull = false;
        // viewmodel
        com.seldenor.viewmodel.videoCall.VideoCallNotificationViewModel viewmodel = mVideoviewmodel;



        viewmodelNotNull = (viewmodel) != (null);
        // With no view model set, both buttons do nothing. Both ids reach the same onClick, so the
        // view model tells the buttons apart by the view passed in.
        if (viewmodelNotNull) {




            viewmodel.onClick(view);
        }
    }
}
