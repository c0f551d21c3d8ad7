/*
 * Binds the change-password layout and routes three clicks to the view model. The constructor
 * captures the views and creates three click listeners with source ids 1 to 3. It then calls
 * invalidateAll, whose 0x2 bit makes the first executeBindings attach them to closeBtn,
 * changepassResend and changepassAction. On a click, _internalCallbackOnClick reads mViewModel at
 * that moment and passes the clicked view to ChangePasswordActions. After construction, every read
 * and write of mDirtyFlags happens under the object's lock.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;

public class ActivityChangepasswordBindingImpl extends ActivityChangepasswordBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 4 to 14 are found by id; slots 0 to 3 come from the layout's binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.changepasstitle, 4);
        sViewsWithIds.put(R.id.contextualPromoTitle, 5);
        sViewsWithIds.put(R.id.otp_layout, 6);
        sViewsWithIds.put(R.id.otp_text_content, 7);
        sViewsWithIds.put(R.id.otp_txt_input_layout, 8);
        sViewsWithIds.put(R.id.layout_otp_txt, 9);
        sViewsWithIds.put(R.id.password_layout, 10);
        sViewsWithIds.put(R.id.new_password_input_lay, 11);
        sViewsWithIds.put(R.id.newpassword_txt, 12);
        sViewsWithIds.put(R.id.confirm_password_input_lay, 13);
        sViewsWithIds.put(R.id.confirmpassword_txt, 14);
    }
    /**
     * Root view at slot 0, with no public field.
     */
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Source id 2, attached to changepassResend.
     */
    private final View.OnClickListener mCallback283;
    /**
     * Source id 3, attached to changepassAction.
     */
    private final View.OnClickListener mCallback284;
    /**
     * Source id 1, attached to closeBtn.
     */
    private final View.OnClickListener mCallback282;

    public ActivityChangepasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 slots, indices 0 to 14, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityChangepasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tagged slots map as 1 closeBtn, 2 changepassResend, 3 changepassAction; the others
        // follow sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Binding tags are removed after capture, and setRootTag ties the root to this binding.
        this.changepassAction.setTag(null);
        this.changepassResend.setTag(null);
        this.closeBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback283 = new com.seldenor.generated.callback.OnClickListener(this, 2);
        mCallback284 = new com.seldenor.generated.callback.OnClickListener(this, 3);
        mCallback282 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        // Runs last so the listener fields are assigned before any rebind reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is left, so the first pass attaches the listeners.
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
        // 31 is the view-model variable id; other ids return false.
        if (31 == variableId) {
            setViewModel((com.seldenor.viewmodel.changepassword.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.seldenor.viewmodel.changepassword.ChangePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the model change. executeBindings tests only 0x2, so listeners are
            // not attached again; clicks still reach the new model because the callbacks read
            // mViewModel when they fire.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 31 changed, then schedules a rebind.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is ever reported as changed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy, then clear under the lock, so bits set by a setter during this pass remain for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, right after construction the flags are 0x2 and the listeners are attached;
        // a later setViewModel leaves only 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.changepassAction.setOnClickListener(mCallback284);
            this.changepassResend.setOnClickListener(mCallback283);
            this.closeBtn.setOnClickListener(mCallback282);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is closeBtn, 2 is changepassResend and 3 is changepassAction; all three call
        // the same ChangePasswordActions with the clicked view as its only argument.
        switch(sourceId) {
            case 2: {
                // Read once into a local so the null check and the call use the same reference.
                com.seldenor.viewmodel.changepassword.ChangePasswordViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model attached, the click is dropped.
                if (viewModelJavaLangObjectNull) {




                    viewModel.ChangePasswordActions(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.seldenor.viewmodel.changepassword.ChangePasswordViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.ChangePasswordActions(callbackArg_0);
                }
                break;
            }
            // Close-button path, with the same null guard as the other cases.
            case 1: {
                com.seldenor.viewmodel.changepassword.ChangePasswordViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.ChangePasswordActions(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
