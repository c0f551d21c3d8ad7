/*
 * Connects the view tree of one layout to FragmentChooseOneMonthBinding. The static tables tell
 * mapBindings where each id-bearing view and the single included layout land in an 11-slot array,
 * and the private constructor casts those slots into the parent's fields. The constructor then
 * registers the included binding, clears the root's tag, tags the root with this binding and marks
 * everything dirty. Pending state is one dirty-flag word guarded by the instance lock.
 * Invalidation, pending checks, lifecycle owner and binding execution are each passed on to the
 * included assistanceView.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.seldenor.R;

/**
 * Binding for the fragment_choose_one_month layout. The one-month package page: price, benefits, pay button and the help strip. It binds no expressions: the screen sets the views
 * itself, so executeBindings has nothing of its own to apply.
 */
public class FragmentChooseOneMonthBindingImpl extends FragmentChooseOneMonthBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 11 slots. Slot 0 is the root, slot 1 the included payment_assistance
        // binding, and slots 2 to 10 the id-bearing views listed below. The count must agree with
        // the 11 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits under slot 0, the root, and its binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"payment_assistance"},
            new int[]{1},
            new int[]{R.layout.payment_assistance});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, which the constructor casts by.
        sViewsWithIds.put(R.id.classic_benifits_details, 2);
        sViewsWithIds.put(R.id.classic_packages_benifits_drawable, 3);
        sViewsWithIds.put(R.id.new_offer_lay_txt, 4);
        sViewsWithIds.put(R.id.pkg_name, 5);
        sViewsWithIds.put(R.id.tv_actual_pkg_price, 6);
        sViewsWithIds.put(R.id.tv_currency, 7);
        sViewsWithIds.put(R.id.tvPayNow, 8);
        sViewsWithIds.put(R.id.tv_pkg_content, 9);
        sViewsWithIds.put(R.id.tv_pkg_price, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentChooseOneMonthBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentChooseOneMonthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count handed to the parent. A cast that does not match the
        // view's real type throws ClassCastException here.
        super(bindingComponent, root, 1
            , (com.seldenor.databinding.PaymentAssistanceBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests go through this binding.
        setContainedBinding(this.assistanceView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so a later bind or getBinding call on the same view
        // returns this instance.
        setRootTag(root);
        // The field initializer already sets every flag bit, but only invalidateAll schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Dirties the include as well, so executeBindingsOn below has work for it on the next
        // pass.
        assistanceView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included binding is dirty.
        if (assistanceView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included layout the same lifecycle owner as this one.
        assistanceView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock before any work, so an invalidation that arrives
            // during the pass sets them again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(assistanceView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
