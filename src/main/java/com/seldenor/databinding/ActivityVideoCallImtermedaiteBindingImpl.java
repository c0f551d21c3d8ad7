/*
 * Concrete binding for the video call intermediate layout. Its only behaviour is a click listener
 * on chOnlineMembersHolder, installed on the first binding pass, which forwards each click and its
 * view to VideoCallViewModel.onClick. Setting the view model raises a flag and requests a rebind
 * but updates no view, because the click handler reads the current model when the click happens.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.viewmodel.videoCall.VideoCallViewModel;

import androidx.databinding.DataBindingComponent;

public class ActivityVideoCallImtermedaiteBindingImpl extends ActivityVideoCallImtermedaiteBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The five views with ids but no binding expression fill slots 2 to 6; slots 0 and 1 are
        // the root freememPopLayout and chOnlineMembersHolder, whose tags are cleared in the
        // constructor.
        sViewsWithIds.put(R.id.ch_profile_bg_civ, 2);
        sViewsWithIds.put(R.id.ch_profile_civ, 3);
        sViewsWithIds.put(R.id.memberName, 4);
        sViewsWithIds.put(R.id.upgradeMessage, 5);
        sViewsWithIds.put(R.id.ch_online_members_tv, 6);
    }
    // listeners
    private final View.OnClickListener mCallback255;

    public ActivityVideoCallImtermedaiteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVideoCallImtermedaiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.chOnlineMembersHolder.setTag(null);
        this.freememPopLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback255 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit that executeBindings tests, and only this method sets
                // it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 30 is the only variable accepted; other ids return false.
        if (30 == variableId) {
            setVideoviewmodel((VideoCallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoviewmodel(VideoCallViewModel Videoviewmodel) {
        this.mVideoviewmodel = Videoviewmodel;
        synchronized(this) {
            // Bit 0x1 is recorded but no pass tests it, so a new model leaves the views untouched;
            // clicks still reach the new model because the handler reads mVideoviewmodel on each
            // click.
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
            // Copying and clearing under the lock keeps a flag raised during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only after invalidateAll, so the listener is set once per full invalidation.
            this.chOnlineMembersHolder.setOnClickListener(mCallback255);
        }
    }
    // callback impls
    // com.seldenor.viewmodel.videoCall.VideoCallViewModel.onClick(android.view.View)
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.seldenor.viewmodel.videoCall.VideoCallViewModel viewmodel = mVideoviewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // The model is read once into a local, so the null check and the call use the same object;
        // with no model set, the click is dropped.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            viewmodel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoviewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
