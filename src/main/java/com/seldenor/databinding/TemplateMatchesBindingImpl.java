/*
 * Wires a view tree into the fields of TemplateMatchesBinding, including a nested
 * WebviewTryAgainBinding for the webview_try_again layout that slot 1 includes. The public
 * constructor has mapBindings fill an 8-slot array from the root, guided by sIncludes and
 * sViewsWithIds, and the private constructor casts those slots into the superclass fields. One
 * mDirtyFlags long, guarded by synchronizing on this, is shared by the methods: bit 0 marks a
 * change in the nested binding and bit 1 a full rebind. With no layout variables, executeBindings
 * clears the flags and runs the nested binding.
 */
package com.seldenor.databinding;

import android.view.View;

public class TemplateMatchesBindingImpl extends TemplateMatchesBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Slot 1, the RelativeLayout kept in mboundView1, hosts the include; its binding goes to
        // slot 2, which becomes rlTryAgain.
        sIncludes.setIncludes(1, 
            new String[] {"webview_try_again"},
            new int[] {2},
            new int[] {com.seldenor.R.layout.webview_try_again});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot; slots 0 to 2 are taken by the root, the
        // RelativeLayout and the include, so id-matched views run from 3 to 7.
        sViewsWithIds.put(com.seldenor.R.id.lvTabTitle, 3);
        sViewsWithIds.put(com.seldenor.R.id.lvTxtMatchesCount, 4);
        sViewsWithIds.put(com.seldenor.R.id.lvTxtYetToView, 5);
        sViewsWithIds.put(com.seldenor.R.id.lvTxtViewed, 6);
        sViewsWithIds.put(com.seldenor.R.id.pbLoader, 7);
    }
    private final android.widget.RelativeLayout mboundView1;

    public TemplateMatchesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 8 is the highest slot, 7, plus one, and matches the size given to
        // IncludedLayouts.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TemplateMatchesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for rlTryAgain, the only case onFieldChange
        // handles. Arguments follow the superclass parameter order, not slot order, so slot 6
        // comes before slot 5.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[7]
            , (com.seldenor.databinding.WebviewTryAgainBinding) bindings[2]
            );
        this.matchesview.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.rlTryAgain);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops bit 0, since a full rebind covers the nested change too.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, so its views are redone in the same pass.
        rlTryAgain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rlTryAgain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rlTryAgain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRlTryAgain((com.seldenor.databinding.WebviewTryAgainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRlTryAgain(com.seldenor.databinding.WebviewTryAgainBinding RlTryAgain, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps bit 1 if a full rebind is already pending.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(rlTryAgain);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rlTryAgain
        flag 1 (0x2L): full rebind
    */
}
