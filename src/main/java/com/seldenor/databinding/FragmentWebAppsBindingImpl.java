/*
 * Concrete binding for fragment_web_apps: it maps three slots (root, included template, WebView)
 * and tracks one observed field, the template. It has no variables of its own, so each pass only
 * clears its bits and runs the template's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner pass through to the template.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public class FragmentWebAppsBindingImpl extends FragmentWebAppsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root layout at 0, the template include at 1, and the id'd WebView at 2,
        // which is why mapBindings below is called with 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"webapps_template"},
            new int[] {1},
            new int[] {R.layout.webapps_template});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wvWebApps, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentWebAppsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWebAppsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, matching onFieldChange's single case 0 for the template.
        super(bindingComponent, root, 1
            , (com.seldenor.databinding.WebappsTemplateBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.template);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks "everything". It is assigned, not ORed, and the template is
                // invalidated next.
                mDirtyFlags = 0x2L;
        }
        template.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or the template has work still waiting.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (template.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The template observes LiveData with the same owner as this binding.
        template.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTemplate((com.seldenor.databinding.WebappsTemplateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTemplate(com.seldenor.databinding.WebappsTemplateBinding template, int fieldId) {
        // Only fieldId 0, a change to the whole template, sets bit 0 and asks for a rebind; other
        // ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are cleared without being read because no expression here depends on them; the
        // template's own pass does the work.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(template);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): template
        flag 1 (0x2L): null
    flag mapping end*/
}
