/*
 * Concrete binding for the popup that keeps the profile name and details TextViews in two-way sync
 * with the view model's profileName and profileDetails fields, and sends clicks on the Cancel and
 * Yes buttons to the view model's PopupActions. Changes are tracked as bits in mDirtyFlags.
 * setViewmodel, invalidateAll and the ObservableField change callbacks set these bits.
 * executeBindings takes them under a lock and updates only the views the set bits select. Field
 * observers are re-registered on every pass that touches a field, so an old view model's fields
 * stop triggering rebinds.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldenor.R;
import com.seldenor.viewmodel.confirmei.ConfirmEIPopupViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.InverseBindingListener;

/**
 * Implementing Listener lets the generated OnClickListener objects call _internalCallbackOnClick
 * with their numeric source id.
 */
public class ConfirmeiPopupBindingImpl extends ConfirmeiPopupBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions get fixed slots 5 to 8 in the bindings array;
        // the root and the four bound views fill slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.popup_top_layout, 5);
        sViewsWithIds.put(R.id.popup_comm_image, 6);
        sViewsWithIds.put(R.id.popup_text, 7);
        sViewsWithIds.put(R.id.photo_allow, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback294;
    /**
     * Ids 1 and 2 given to these listeners in the constructor select the case taken in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback295;
    // Inverse Binding Event Handlers
    private InverseBindingListener popupVpNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited name back into viewmodel.profileName
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(ConfirmeiPopupBindingImpl.this.popupVpName);
            ConfirmEIPopupViewModel viewmodel = ConfirmeiPopupBindingImpl.this.mViewmodel;
            if (viewmodel != null) {
                ObservableField<java.lang.String> viewmodelProfileName = viewmodel.profileName;
                if (viewmodelProfileName != null) {
                    viewmodelProfileName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back as the name listener, but for popupVpText into profileDetails.
     */
    private InverseBindingListener popupVpTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited details back into viewmodel.profileDetails
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(ConfirmeiPopupBindingImpl.this.popupVpText);
            ConfirmEIPopupViewModel viewmodel = ConfirmeiPopupBindingImpl.this.mViewmodel;
            if (viewmodel != null) {
                ObservableField<java.lang.String> viewmodelProfileDetails = viewmodel.profileDetails;
                if (viewmodelProfileDetails != null) {
                    viewmodelProfileDetails.set(callbackArg_0);
                }
            }
        }
    };

    public ConfirmeiPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills nine slots: the root at 0, bound views at 1 to 4, and the
        // sViewsWithIds views at 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ConfirmeiPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: slot 0 for profileDetails and slot 1 for profileName,
        // matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags used to locate the bound views are cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.popupBtnCancel.setTag(null);
        this.popupBtnYes.setTag(null);
        this.popupVpName.setTag(null);
        this.popupVpText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback294 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        mCallback295 = new com.seldenor.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first pass installs listeners and fills both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing leaves only flag 3 set; since 0x8 lies in both masks
                // 0xd and 0xe, both fields are still re-read.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending; there are no included child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is the one variable id this binding accepts; setViewmodel notifies with the same id,
        // and any other id returns false.
        if (32 == variableId) {
            setViewmodel((com.seldenor.viewmodel.confirmei.ConfirmEIPopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.seldenor.viewmodel.confirmei.ConfirmEIPopupViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 2 (0x4) is in masks 0xd and 0xe, so a new view model re-reads and re-registers
            // both fields, but listeners (0x8) are not reinstalled.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot is ignored by
        // returning false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelProfileDetails((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelProfileName((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelProfileDetails(ObservableField<java.lang.String> object, int fieldId) {
        // ObservableField.set notifies with field id 0, the whole-value change; returning true
        // makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProfileName(ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so changes arriving mid-pass set fresh
        // bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelProfileDetailsGet = null;
        com.seldenor.viewmodel.confirmei.ConfirmEIPopupViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelProfileNameGet = null;
        ObservableField<java.lang.String> viewmodelProfileDetails1 = null;
        ObservableField<java.lang.String> viewmodelProfileName1 = null;

        // 0xf covers all four flags.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is flags 0, 2 and 3: details changed, view model replaced, or full
                // invalidation.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.profileDetails
                        viewmodelProfileDetails1 = viewmodel.profileDetails;
                    }
                    // Moves the observer onto the current field, or drops it when null, so the old
                    // view model's details field no longer marks this binding dirty.
                    updateRegistration(0, viewmodelProfileDetails1);
                    if (viewmodelProfileDetails1 != null) {
                        // read viewmodel.profileDetails.get()
                        viewmodelProfileDetailsGet = viewmodelProfileDetails1.get();
                    }
                }
                // 0xe is flags 1, 2 and 3: name changed, view model replaced, or full
                // invalidation.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.profileName
                        viewmodelProfileName1 = viewmodel.profileName;
                    }
                    updateRegistration(1, viewmodelProfileName1);
                    if (viewmodelProfileName1 != null) {
                        // read viewmodel.profileName.get()
                        viewmodelProfileNameGet = viewmodelProfileName1.get();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Only flag 3 reaches here, set just by invalidateAll, so listeners are attached once
            // per full invalidation.
            this.popupBtnCancel.setOnClickListener(mCallback294);
            this.popupBtnYes.setOnClickListener(mCallback295);
            // Only the after-change listener is passed; it writes each edit back into the view
            // model.
            TextViewBindingAdapter.setTextWatcher(this.popupVpName, null, null, null, popupVpNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.popupVpText, null, null, null, popupVpTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // setText skips text equal to what is shown, so writing back an edit does not loop
            // through the watcher again.
            TextViewBindingAdapter.setText(this.popupVpName, viewmodelProfileNameGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.popupVpText, viewmodelProfileDetailsGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.seldenor.viewmodel.confirmei.ConfirmEIPopupViewModel viewmodel = mViewmodel;



        // Both ids lead to the same PopupActions call; only the clicked view passed in differs,
        // and a null view model makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.PopupActions(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.PopupActions(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.profileDetails
        flag 1 (0x2L): viewmodel.profileName
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
