/*
 * Builds the binding of a page that nests six other layouts, a try-again panel, a dashboard
 * header, matches, search, a profile view and payment, over a progress overlay. mapBindings fills
 * a nine-slot array with the root, the two views with ids and the six child bindings.
 * Invalidating, checking for pending work, setting the lifecycle owner and executing bindings all
 * pass on to the children. A change on local field 0 to 5 sets that bit in mDirtyFlags, and bit 6
 * marks a full rebind.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.seldenor.BR;
import com.seldenor.R;

/**
 * Included layouts (webview_try_again, tem_dashboard_header, template_matches, templatesearch, template_view_profile, template_payment) are bound by mapBindings and rebound with this one.
 */
public class WebappsTemplateBindingImpl extends WebappsTemplateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The first argument is slot 0, the root, whose children the includes are; the second
        // array gives each include's slot, 3 to 8, in the order of the layout names.
        sIncludes.setIncludes(0,
            new String[] {"webview_try_again", "tem_dashboard_header", "template_matches", "templatesearch", "template_view_profile", "template_payment"},
            new int[] {3, 4, 5, 6, 7, 8},
            new int[] {R.layout.webview_try_again, R.layout.tem_dashboard_header, R.layout.template_matches, R.layout.templatesearch, R.layout.template_view_profile, R.layout.template_payment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressLayout, 1);
        sViewsWithIds.put(R.id.pbWebLoader, 2);
    }

    public WebappsTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WebappsTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of local fields, one per contained binding; bindings[0], the root
        // LinearLayout, is passed last because it is the parent constructor's last parameter,
        // webTemplate.
        super(bindingComponent, root, 6
            , (com.seldenor.databinding.TemDashboardHeaderBinding) bindings[4]
            , (com.seldenor.databinding.TemplateMatchesBinding) bindings[5]
            , (com.seldenor.databinding.TemplatePaymentBinding) bindings[8]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.seldenor.databinding.WebviewTryAgainBinding) bindings[3]
            , (com.seldenor.databinding.TemplatesearchBinding) bindings[6]
            , (com.seldenor.databinding.TemplateViewProfileBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.webTemplate.setTag(null);
        // Marks each child as contained in this binding, so a child's rebind request goes through
        // this one instead of being scheduled on its own.
        setContainedBinding(this.rlTryAgain);
        setContainedBinding(this.dashlayout);
        setContainedBinding(this.matches);
        setContainedBinding(this.search);
        setContainedBinding(this.viewprofile);
        setContainedBinding(this.pay);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is bit 6, just above the six bits onFieldChange can set, so it never collides
            // with a child's bit.
            mDirtyFlags = 0x40L;
        }
        // Children are invalidated too, so the coming pass rebinds each of them as well.
        rlTryAgain.invalidateAll();
        dashlayout.invalidateAll();
        matches.invalidateAll();
        search.invalidateAll();
        viewprofile.invalidateAll();
        pay.invalidateAll();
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
        if (dashlayout.hasPendingBindings()) {
            return true;
        }
        if (matches.hasPendingBindings()) {
            return true;
        }
        if (search.hasPendingBindings()) {
            return true;
        }
        if (viewprofile.hasPendingBindings()) {
            return true;
        }
        if (pay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed down so each included layout uses the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        rlTryAgain.setLifecycleOwner(lifecycleOwner);
        dashlayout.setLifecycleOwner(lifecycleOwner);
        matches.setLifecycleOwner(lifecycleOwner);
        search.setLifecycleOwner(lifecycleOwner);
        viewprofile.setLifecycleOwner(lifecycleOwner);
        pay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local fields 0 to 5 are the included bindings
        if (localFieldId < 6 && fieldId == BR._all) {
            synchronized(this) {
                // Example: local field 2 reporting BR._all, a change to the whole object, sets 1L
                // << 2, which is 0x4.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change arriving during their pass
            // marks a new rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // Children run in this order, try-again panel first, payment last.
        executeBindingsOn(rlTryAgain);
        executeBindingsOn(dashlayout);
        executeBindingsOn(matches);
        executeBindingsOn(search);
        executeBindingsOn(viewprofile);
        executeBindingsOn(pay);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
