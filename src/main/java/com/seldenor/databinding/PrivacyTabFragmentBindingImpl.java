/*
 * Binds the privacy tab layout, attaching one click handler to the save view and forwarding clicks
 * to the current view model. The constructor gathers twenty-four slots: slots 0 to 2, which are
 * absent from the id table, hold the root ScrollView, an inner RelativeLayout and editSave, and
 * slots 3 to 23 come from the id table. It then creates the click callback and requests the first
 * pass. Bit 0x2 means the constant listener still has to be attached and bit 0x1 means the view
 * model changed. executeBindings acts only on 0x2, because the click handler reads mViewModel at
 * click time.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public class PrivacyTabFragmentBindingImpl extends PrivacyTabFragmentBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 3 because slots 0 to 2 hold the root, mboundView1 and editSave, which
        // the constructor reads directly.
        sViewsWithIds.put(R.id.error_layout, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.privacy_heading, 5);
        sViewsWithIds.put(R.id.llMyPrivacy, 6);
        sViewsWithIds.put(R.id.voip_call_lay, 7);
        sViewsWithIds.put(R.id.call_patching_num_txt, 8);
        sViewsWithIds.put(R.id.latest_version_txt, 9);
        sViewsWithIds.put(R.id.spinner_lay, 10);
        sViewsWithIds.put(R.id.device_spinner, 11);
        sViewsWithIds.put(R.id.select_device_lay, 12);
        sViewsWithIds.put(R.id.select_device_txt, 13);
        sViewsWithIds.put(R.id.vertical_line, 14);
        sViewsWithIds.put(R.id.change_txt, 15);
        sViewsWithIds.put(R.id.instruction_txt, 16);
        sViewsWithIds.put(R.id.know_more, 17);
        sViewsWithIds.put(R.id.privacy_radio_group, 18);
        sViewsWithIds.put(R.id.privacy_button_layout, 19);
        sViewsWithIds.put(R.id.progress_layout, 20);
        sViewsWithIds.put(R.id.add_layout, 21);
        sViewsWithIds.put(R.id.add_content, 22);
        sViewsWithIds.put(R.id.add_cta, 23);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Created once in the constructor and reused; it calls back into _internalCallbackOnClick with
     * source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback256;

    public PrivacyTabFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private PrivacyTabFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.editSave.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback256 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the constant-listener bit, replacing the all-ones start value; the
                // view model bit stays clear until setViewModel runs.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the id this binding gives its view model variable, the same id setViewModel sends
        // to notifyPropertyChanged; any other id returns false and is ignored.
        if (31 == variableId) {
            setViewModel((com.seldenor.viewmodel.privacy.PrivacyTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldenor.viewmodel.privacy.PrivacyTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks bit 0x1. Because executeBindings does nothing for that bit alone, the rebind
            // just clears the flags and the new model takes effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a concurrent setViewModel is not
        // lost: its bit lands in the fresh field for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so the first pass sets the listener; a
        // later pass from setViewModel sees only 0x1 and touches no views.
        if ((dirtyFlags & 0x2L) != 0) {
            this.editSave.setOnClickListener(mCallback256);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model into a local once, so the null check and the call use the same
        // reference; with no model the click is dropped. sourceId is not checked because only one
        // callback, with id 1, exists.
        com.seldenor.viewmodel.privacy.PrivacyTabViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onSaveClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
