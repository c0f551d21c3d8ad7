/*
 * Binds a layout whose seven clickable views all forward clicks to one ViewProfileViewModel. The
 * constructor maps the view tree into ten slots and hands the typed views to VpSupEipmLayBinding.
 * It then builds seven OnClickListener objects with source ids 1 to 7 and marks everything dirty,
 * so executeBindings attaches those listeners on its first pass. Each click arrives in
 * _internalCallbackOnClick, which reads the view model at that moment, so swapping the model
 * through setSubeiviewModel changes the click target without reattaching listeners. mDirtyFlags,
 * guarded by synchronized(this), is the state the setters and executeBindings share.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.generated.callback.OnClickListener;
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel;

import androidx.databinding.DataBindingComponent;

public class VpSupEipmLayBindingImpl extends VpSupEipmLayBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are placed by id into the given slot of the array mapBindings returns:
     * stroke goes to slot 8 and tv_snd_mail_sub to slot 9, which the constructor passes on as a
     * View and a TextView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stroke, 8);
        sViewsWithIds.put(R.id.tv_snd_mail_sub, 9);
    }
    /**
     * Each listener carries one source id, and executeBindings sets them as follows: ivVpNo 1,
     * tvVpInnerlayIntMailSub 2, vpNoBtn 3, vpYesBtn 4, singleclick 5, actionSingleclick 6,
     * actionCompose 7. The container vpSubiconsContainer gets no listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback302;
    @Nullable
    private final android.view.View.OnClickListener mCallback303;
    @Nullable
    private final android.view.View.OnClickListener mCallback300;
    @Nullable
    private final android.view.View.OnClickListener mCallback301;
    @Nullable
    private final android.view.View.OnClickListener mCallback298;
    @Nullable
    private final android.view.View.OnClickListener mCallback299;
    @Nullable
    private final android.view.View.OnClickListener mCallback297;

    /**
     * mapBindings walks root and returns an array of ten slots, 0 to 9, which the private
     * constructor unpacks.
     */
    public VpSupEipmLayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VpSupEipmLayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass expects, so a different view type at a slot
        // makes construction fail with ClassCastException. A local field count of 0 means no
        // observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // Tags are cleared on the bound views so they hold no leftover layout tag; setRootTag then
        // records this binding on root.
        this.actionCompose.setTag(null);
        this.actionSingleclick.setTag(null);
        this.ivVpNo.setTag(null);
        this.singleclick.setTag(null);
        this.tvVpInnerlayIntMailSub.setTag(null);
        this.vpNoBtn.setTag(null);
        this.vpSubiconsContainer.setTag(null);
        this.vpYesBtn.setTag(null);
        setRootTag(root);
        mCallback302 = new OnClickListener(this, 6);
        mCallback303 = new OnClickListener(this, 7);
        mCallback300 = new OnClickListener(this, 4);
        mCallback301 = new OnClickListener(this, 5);
        mCallback298 = new OnClickListener(this, 2);
        mCallback299 = new OnClickListener(this, 3);
        mCallback297 = new OnClickListener(this, 1);
        // The listeners must exist before this call, because the 0x2 bit it sets is what makes
        // executeBindings attach them.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x2, the bit meaning every view must be rebound, then schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still set, that is, between a setter or invalidateAll
     * and the next executeBindings.
     */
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
     * Only variable id 26 is accepted; any other id returns false and changes nothing. A non-null
     * value that is not a ViewProfileViewModel throws ClassCastException, and null is passed
     * through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setSubeiviewModel((ViewProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and requests a rebind, but executeBindings only acts on 0x2, so no listener
     * changes. The new model is simply read at the next click.
     */
    @Override
    public void setSubeiviewModel(@Nullable ViewProfileViewModel Subeiviewmodel) {
        this.mSubeiviewModel = Subeiviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter running meanwhile sets fresh
        // bits for the next pass instead of losing them. Example: after the constructor dirtyFlags
        // is 0x2, so the listeners are set; after only setSubeiviewModel it is 0x1 and nothing is
        // touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionCompose.setOnClickListener(mCallback303);
            this.actionSingleclick.setOnClickListener(mCallback302);
            this.ivVpNo.setOnClickListener(mCallback297);
            this.singleclick.setOnClickListener(mCallback301);
            this.tvVpInnerlayIntMailSub.setOnClickListener(mCallback298);
            this.vpNoBtn.setOnClickListener(mCallback299);
            this.vpYesBtn.setOnClickListener(mCallback300);
        }
    }

    /**
     * Reads mSubeiviewModel once into a local, so the null check and the call use the same
     * reference.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // subeiviewModel != null
        boolean subeiviewModelJavaLangObjectNull = false;
        // subeiviewModel
        ViewProfileViewModel subeiviewModel = mSubeiviewModel;



        // Source ids 1 to 7 all do the same thing: call onClick with the clicked view if the model
        // is non-null. A null model makes the click a no-op, and an id outside 1 to 7 is ignored.
        switch(sourceId) {
            case 1: {
                // subeiviewModel != null
                subeiviewModelJavaLangObjectNull = (subeiviewModel) != (null);
                if (subeiviewModelJavaLangObjectNull) {




                    subeiviewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // subeiviewModel != null
                subeiviewModelJavaLangObjectNull = (subeiviewModel) != (null);
                if (subeiviewModelJavaLangObjectNull) {




                    subeiviewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // subeiviewModel != null
                subeiviewModelJavaLangObjectNull = (subeiviewModel) != (null);
                if (subeiviewModelJavaLangObjectNull) {




                    subeiviewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // subeiviewModel != null
                subeiviewModelJavaLangObjectNull = (subeiviewModel) != (null);
                if (subeiviewModelJavaLangObjectNull) {




                    subeiviewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // subeiviewModel != null
                subeiviewModelJavaLangObjectNull = (subeiviewModel) != (null);
                if (subeiviewModelJavaLangObjectNull) {




                    subeiviewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // subeiviewModel != null
                subeiviewModelJavaLangObjectNull = (subeiviewModel) != (null);
                if (subeiviewModelJavaLangObjectNull) {




                    subeiviewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // subeiviewModel != null
                subeiviewModelJavaLangObjectNull = (subeiviewModel) != (null);
                if (subeiviewModelJavaLangObjectNull) {




                    subeiviewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any binding runs. Bit 0x1 marks a new view model and bit 0x2 a full rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
