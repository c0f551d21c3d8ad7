/*
 * Fills RegistrationFourthBinding from an inflated tree and keeps the click listeners of eight
 * views in step with the action variable. The public constructor has mapBindings collect the views
 * into a 21-slot array, with slot 0 holding the root LinearLayout, and the private constructor
 * hands the slots to the superclass in its parameter order. Setters set a dirty bit and request a
 * rebind; executeBindings snapshots and clears the bits, and only a change to action or a full
 * invalidation rebuilds the listeners.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.BR;
import com.seldenor.R;

/**
 * Sets action, content and rebinds; the layout binds its buttons' clicks to action.RegVerifyActions.
 */
public class RegistrationFourthBindingImpl extends RegistrationFourthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 20; the constructor below must read the same slot
        // for each view, so renumbering here needs the matching change there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mobileVerification, 1);
        sViewsWithIds.put(R.id.memMatriid, 2);
        sViewsWithIds.put(R.id.memMobile, 3);
        sViewsWithIds.put(R.id.editMobile, 4);
        sViewsWithIds.put(R.id.mobilePinno, 5);
        sViewsWithIds.put(R.id.mobileVerify, 6);
        sViewsWithIds.put(R.id.fetchcode, 7);
        sViewsWithIds.put(R.id.resend_pin, 8);
        sViewsWithIds.put(R.id.callmetxt, 9);
        sViewsWithIds.put(R.id.verifyMissedcall, 10);
        sViewsWithIds.put(R.id.veryfy_callmobno, 11);
        sViewsWithIds.put(R.id.veryfy_callmobno1, 12);
        sViewsWithIds.put(R.id.verify_call_now, 13);
        sViewsWithIds.put(R.id.skipverify, 14);
        sViewsWithIds.put(R.id.skipnow, 15);
        sViewsWithIds.put(R.id.needhelp, 16);
        sViewsWithIds.put(R.id.helpline, 17);
        sViewsWithIds.put(R.id.domainPromo, 18);
        sViewsWithIds.put(R.id.fraudNumber, 19);
        sViewsWithIds.put(R.id.fraudnumberTxt, 20);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RegistrationFourthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private RegistrationFourthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass parameter order, so the slots are not ascending: the
        // first parameter, callmetxt, takes slot 9, the slot mapped from R.id.callmetxt.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 is the root, kept here because the superclass takes no argument for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the bit for a full invalidation, above 0x1 for action and 0x2 for content.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only action and content are accepted; any other id returns false, and a value of the
        // wrong class throws ClassCastException at the cast.
        if (BR.action == variableId) {
            setAction((com.seldenor.registration.RegistrationVerifyfrag) variable);
        }
        else if (BR.content == variableId) {
            setContent((com.seldenor.registration.RegisterController) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAction(@Nullable com.seldenor.registration.RegistrationVerifyfrag action) {
        this.mAction = action;
        synchronized(this) {
            // ORed in, so an earlier unprocessed bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }

    @Override
    public void setContent(@Nullable com.seldenor.registration.RegisterController content) {
        this.mContent = content;
        synchronized(this) {
            // Sets 0x2, a bit that executeBindings never tests, so a new content value on its own
            // changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.content);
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
            // Copying then zeroing under the lock means a setter that runs during the work below
            // leaves its bit set for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.seldenor.registration.RegistrationVerifyfrag action = mAction;
        // 0x5 covers bits 0x1 and 0x4: after setAction the flags are 0x1 and 0x1 & 0x5 is nonzero,
        // while after only setContent they are 0x2 and 0x2 & 0x5 is 0, so the listeners stay as
        // they were.
        if ((dirtyFlags & 0x5L) != 0) {
            // the layout binds these views' clicks to action.RegVerifyActions(View)
            android.view.View.OnClickListener actionClick = action == null ? null : action::RegVerifyActions;
            // The same listener goes to all eight views; RegVerifyActions receives the clicked
            // View, and a null action sets a null listener on each view.
            this.editMobile.setOnClickListener(actionClick);
            this.verifyMissedcall.setOnClickListener(actionClick);
            this.mobileVerify.setOnClickListener(actionClick);
            this.skipnow.setOnClickListener(actionClick);
            this.veryfyCallmobno.setOnClickListener(actionClick);
            this.veryfyCallmobno1.setOnClickListener(actionClick);
            this.verifyCallNow.setOnClickListener(actionClick);
            this.resendPin.setOnClickListener(actionClick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
