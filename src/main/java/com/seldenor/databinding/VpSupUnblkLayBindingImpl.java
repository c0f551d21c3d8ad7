/*
 * Wires the vp_sup_unblk_lay views so that taps on three text views reach one
 * ViewProfileViewModel. The constructor fills four slots from the layout and stores them through
 * VpSupUnblkLayBinding. It then creates three OnClickListener objects with source ids 1 to 3 and
 * requests a full rebind, and executeBindings attaches the listeners on that pass. Clicks come
 * back through _internalCallbackOnClick, which forwards them to whichever model is stored when the
 * click happens.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.generated.callback.OnClickListener;
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel;

import androidx.databinding.DataBindingComponent;

public class VpSupUnblkLayBindingImpl extends VpSupUnblkLayBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are placed by id, so all four slots come from the layout's tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * executeBindings maps the source ids to views: 1 is tvSndMailSub, 2 is ivVpNo and 3 is
     * tvVpInnerlayIntUnblockSub. The container gets no listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;

    public VpSupUnblkLayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VpSupUnblkLayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 2 is ivVpNo, 1 is tvSndMailSub, 3 is tvVpInnerlayIntUnblockSub, and 0, the
        // root RelativeLayout, is vpSubiconsContainerUnblock.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.ivVpNo.setTag(null);
        this.tvSndMailSub.setTag(null);
        this.tvVpInnerlayIntUnblockSub.setTag(null);
        this.vpSubiconsContainerUnblock.setTag(null);
        setRootTag(root);
        mCallback40 = new OnClickListener(this, 2);
        mCallback41 = new OnClickListener(this, 3);
        mCallback39 = new OnClickListener(this, 1);
        // Runs after the listeners are built, because the 0x2 bit it sets is what makes
        // executeBindings attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only variable id 27; any other id returns false. A non-null value of another type
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setSubunblkviewModel((ViewProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1, notifies id 27 and requests a rebind. executeBindings ignores 0x1, so the
     * listeners stay as they are and the new model is read on the next click.
     */
    @Override
    public void setSubunblkviewModel(@Nullable ViewProfileViewModel Subunblkviewmodel) {
        this.mSubunblkviewModel = Subunblkviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock, so bits set concurrently survive for the
        // next pass. With 0x2 set the three listeners are attached; with only 0x1 nothing changes.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivVpNo.setOnClickListener(mCallback40);
            this.tvSndMailSub.setOnClickListener(mCallback39);
            this.tvVpInnerlayIntUnblockSub.setOnClickListener(mCallback41);
        }
    }

    /**
     * Takes the model into a local once. Ids 1, 2 and 3 all call onClick with the clicked view
     * when the model is non-null, and do nothing otherwise.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // subunblkviewModel
        ViewProfileViewModel subunblkviewModel = mSubunblkviewModel;
        // subunblkviewModel != null
        boolean subunblkviewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // subunblkviewModel != null
                subunblkviewModelJavaLangObjectNull = (subunblkviewModel) != (null);
                if (subunblkviewModelJavaLangObjectNull) {




                    subunblkviewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // subunblkviewModel != null
                subunblkviewModelJavaLangObjectNull = (subunblkviewModel) != (null);
                if (subunblkviewModelJavaLangObjectNull) {




                    subunblkviewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // subunblkviewModel != null
                subunblkviewModelJavaLangObjectNull = (subunblkviewModel) != (null);
                if (subunblkviewModelJavaLangObjectNull) {




                    subunblkviewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
