/*
 * Connects the phone permission layout to typed view fields. A static table gives each of twelve
 * identified views a slot in the array that mapBindings fills from the root, and the private
 * constructor passes those slots to the superclass in the order its parameters expect. Slot 0 is
 * the root LinearLayout. One dirty-flag word tracks pending work: the constructor ends with
 * invalidateAll, and executeBindings later clears the word without writing to any view.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public class ActivityPhonePermissionBindingImpl extends ActivityPhonePermissionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view resource ids and values are array slots; each slot must be unique and
        // below the 13 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.seldenor.R.id.use_follow_steps, 2);
        sViewsWithIds.put(com.seldenor.R.id.power_no1_txt, 3);
        sViewsWithIds.put(com.seldenor.R.id.power_no2_txt, 4);
        sViewsWithIds.put(com.seldenor.R.id.power_no3_txt, 5);
        sViewsWithIds.put(com.seldenor.R.id.power_no4_txt, 6);
        sViewsWithIds.put(com.seldenor.R.id.need_to_enable, 7);
        sViewsWithIds.put(com.seldenor.R.id.auto_no1_txt, 8);
        sViewsWithIds.put(com.seldenor.R.id.auto_no2_txt, 9);
        sViewsWithIds.put(com.seldenor.R.id.auto_no3_txt, 10);
        sViewsWithIds.put(com.seldenor.R.id.auto_no4_txt, 11);
        sViewsWithIds.put(com.seldenor.R.id.auto_no5_txt, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPhonePermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slot 0 for the root plus slots 1 to 12 from sViewsWithIds, so adding a slot
        // means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPhonePermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the first is slot 8
        // and the last is slot 2; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets it
                // to zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set, so this is true from construction until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            // A value of another type under id 31 fails this cast with ClassCastException; any
            // other id is refused by returning false.
            setViewModel((com.seldenor.viewmodel.privacy.PrivacyTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldenor.viewmodel.privacy.PrivacyTabViewModel ViewModel) {
        // Only stores the model; no flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
