/*
 * Connects the fragment_login_via_otp tree to FragmentLoginViaOtpBinding through an 18-slot array.
 * Slot 0 is the root, slots 1 to 16 the id-bearing views, and slot 17 the included toolbar
 * binding. The constructor casts the slots into the parent's fields, registers toolbar as a
 * contained binding, clears and retags the root, then invalidates. One dirty-flag word under the
 * instance lock uses bit 0x2 for full invalidation and bit 0x1 for a change on local field 0.
 * Invalidation, pending checks, lifecycle owner and execution are each passed on to toolbar.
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

/**
 * This layout has no variables; binding runs the included bindings.
 */
public class FragmentLoginViaOtpBindingImpl extends FragmentLoginViaOtpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 must agree with the 18 given to mapBindings and leave room for the highest slot used,
        // 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The include hangs off slot 0, the root, and its binding lands in slot 17, after the
        // sixteen mapped ids.
        sIncludes.setIncludes(0, new String[]{"my_toolbar_new"},
            new int[]{17},
            new int[]{R.layout.my_toolbar_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.LoginViaOtpScroll, 1);
        sViewsWithIds.put(R.id.title_substring, 2);
        sViewsWithIds.put(R.id.log_otp_matri_id_hint, 3);
        sViewsWithIds.put(R.id.LoignViaOtpEmailaddress, 4);
        sViewsWithIds.put(R.id.errmatriid_txt, 5);
        sViewsWithIds.put(R.id.fp_mobile_no_hint, 6);
        sViewsWithIds.put(R.id.log_otp_mobile_no_code, 7);
        sViewsWithIds.put(R.id.log_otp_mobileno, 8);
        sViewsWithIds.put(R.id.errmblno_txt, 9);
        sViewsWithIds.put(R.id.login_via_otp_sub_btn, 10);
        sViewsWithIds.put(R.id.otp_pin_container, 11);
        sViewsWithIds.put(R.id.layout_otp_pin_txt, 12);
        sViewsWithIds.put(R.id.OtpPinTxt, 13);
        sViewsWithIds.put(R.id.resend_layout, 14);
        sViewsWithIds.put(R.id.otp_pin_resend, 15);
        sViewsWithIds.put(R.id.otp_btn_continue, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLoginViaOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentLoginViaOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0, the one onFieldChange reacts to. The casts follow
        // the parent's field order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (com.seldenor.databinding.MyToolbarNewBinding) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding toolbar's container, so the toolbar's rebind requests go through this
        // binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, kept apart from 0x1, which onFieldChange sets.
                // For example, invalidateAll followed by a field-0 change leaves 0x3 until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // Dirties the include as well, so executeBindingsOn(toolbar) has work on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in toolbar counts even when this binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner, so its lifecycle-aware observation follows
        // the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with fieldId 0, the id for a change to the whole object, counts.
        // Returning true makes the base class request a rebind. Any other pair returns false and
        // leaves the flags untouched.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        // The OR keeps bits already set. For example, 0x2 from invalidateAll
                        // becomes 0x3.
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags first under the lock, so a change that arrives during the pass sets
            // new bits instead of being erased.
            mDirtyFlags = 0;
        }
        // Runs the contained toolbar binding's pending work here, within this pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
