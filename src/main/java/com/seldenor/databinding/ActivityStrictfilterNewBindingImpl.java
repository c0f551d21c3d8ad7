/*
 * Concrete binding for the strict filter screen; it attaches a click listener to the submit button
 * and keeps the included toolbar binding in step. mapBindings fills 19 slots: the root at 0, the
 * submit button at 1, the toolbar include at 2 and the listed ids at 3 to 18. Three dirty bits
 * drive updates: 0x1 when the toolbar reports a change, 0x2 when the view model is set, and 0x4 on
 * full invalidation. executeBindings takes and clears all three under the lock, attaches the
 * listener only for 0x4, then runs the toolbar's pending bindings. A click reads the current view
 * model and calls filterSubmit on it when it is not null.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.generated.callback.OnClickListener;

import androidx.lifecycle.LifecycleOwner;

public class ActivityStrictfilterNewBindingImpl extends ActivityStrictfilterNewBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 19 matches the slot count given to mapBindings, and the entry below puts
        // my_toolbar_new, found under the root at index 0, into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"my_toolbar_new"},
            new int[] {2},
            new int[] {R.layout.my_toolbar_new});
        // Slots 1 and 2 do not appear here: slot 1 is the submit button, found through its layout
        // tag, and slot 2 is the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.strict_filter_content, 3);
        sViewsWithIds.put(R.id.basic_pref_lay, 4);
        sViewsWithIds.put(R.id.basicpref_title_content, 5);
        sViewsWithIds.put(R.id.part_pref_bas_det_Layout, 6);
        sViewsWithIds.put(R.id.religious_pref_lay, 7);
        sViewsWithIds.put(R.id.religious_title_content, 8);
        sViewsWithIds.put(R.id.part_pref_rel_det_Layout, 9);
        sViewsWithIds.put(R.id.prof_pref_lay, 10);
        sViewsWithIds.put(R.id.prof_title_content, 11);
        sViewsWithIds.put(R.id.part_pref_prof_det_Layout, 12);
        sViewsWithIds.put(R.id.prof_loc_lay, 13);
        sViewsWithIds.put(R.id.loc_title_content, 14);
        sViewsWithIds.put(R.id.part_pref_loc_det_Layout, 15);
        sViewsWithIds.put(R.id.strict_submit_lay, 16);
        sViewsWithIds.put(R.id.ProgressBar, 17);
        sViewsWithIds.put(R.id.ProgressBar_custom, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback348;

    public ActivityStrictfilterNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityStrictfilterNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because slot 0 observes the toolbar binding, and
        // onFieldChange routes that slot to onChangeToolbar.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TableLayout) bindings[6]
            , (android.widget.TableLayout) bindings[15]
            , (android.widget.TableLayout) bindings[12]
            , (android.widget.TableLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (com.seldenor.databinding.MyToolbarNewBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the layout tag that the button carried for lookup, as was done for the root.
        this.strictSubmitBtn.setTag(null);
        // Makes the toolbar binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback348 = new OnClickListener(this, 1);
        // This call must come after the listener is created: it sets 0x4, and the first
        // executeBindings uses that bit to attach the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any 0x1 or 0x2 bits, and 0x4 alone is enough because
                // executeBindings has no separate work for the others.
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own flags, so it is invalidated as well, or its views would not
        // refresh.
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
        // Work still pending in the toolbar counts as pending here, because executeBindings runs
        // it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the only variable id this binding accepts; any other id returns false, so the
        // caller knows the value was not taken.
        if (25 == variableId) {
            // A value of any other type fails this cast with a ClassCastException.
            setStrictviewmodel((com.seldenor.viewmodel.strictfliters.StrictFilterNewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStrictviewmodel(@Nullable com.seldenor.viewmodel.strictfliters.StrictFilterNewViewModel Strictviewmodel) {
        this.mStrictviewmodel = Strictviewmodel;
        synchronized(this) {
            // Bit 0x2 is recorded, but executeBindings acts only on 0x4, because the view model is
            // read again at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.seldenor.databinding.MyToolbarNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.seldenor.databinding.MyToolbarNewBinding Toolbar, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the toolbar binding observes with the same lifecycle as
        // this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a flag set while binding runs is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full invalidation, not when only the view model
            // or the toolbar changed.
            this.strictSubmitBtn.setOnClickListener(mCallback348);
        }
        // This runs after this binding's own work and even when no local bit was set, so toolbar
        // changes are applied on every pass.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        com.seldenor.viewmodel.strictfliters.StrictFilterNewViewModel strictviewmodel = mStrictviewmodel;
        // strictviewmodel != null
        boolean strictviewmodelJavaLangObjectNull = false;



        strictviewmodelJavaLangObjectNull = (strictviewmodel) != (null);
        if (strictviewmodelJavaLangObjectNull) {






            // While the view model is null, a click does nothing.
            strictviewmodel.filterSubmit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Toolbar
        flag 1 (0x2L): strictviewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
