/*
 * Concrete binding for fragment_choose_elite_packages that maps seven child views plus the root
 * and evaluates no expressions. The constructor reads an eight-slot array from mapBindings, passes
 * slots 1 to 7 to the parent and keeps slot 0 as the root LinearLayout, then marks the binding
 * dirty. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * object's lock, and executeBindings only clears it.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.seldenor.R;

/**
 * Binding for the fragment_choose_elite_packages layout. The Elite package page: its name, benefits and the get-invited button. It binds no expressions: the screen sets the views
 * itself, so executeBindings has nothing of its own to apply.
 */
public class FragmentChooseElitePackagesBindingImpl extends FragmentChooseElitePackagesBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, which the constructor casts by.
        sViewsWithIds.put(R.id.calssic_benifits_details, 1);
        sViewsWithIds.put(R.id.classic_packages_benifits_drawable, 2);
        sViewsWithIds.put(R.id.highlightleft, 3);
        sViewsWithIds.put(R.id.highlightright, 4);
        sViewsWithIds.put(R.id.paycta_name, 5);
        sViewsWithIds.put(R.id.pkg_name, 6);
        sViewsWithIds.put(R.id.subscribe, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentChooseElitePackagesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A count of 8 is the root in slot 0 plus the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentChooseElitePackagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers and parameter order coincide here, 1 through 7, so an id added to the map
        // must also be added in the matching position.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, which mapBindings has already consumed, before setRootTag
        // records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag bit; the requested rebind ends in executeBindings, which clears
                // it.
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables.
        return false;
    }

    /**
     * Only delegates to the base class. The binding observes no fields (the count passed up is 0),
     * so an owner changes nothing here.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to apply, so hasPendingBindings reports false after this until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
