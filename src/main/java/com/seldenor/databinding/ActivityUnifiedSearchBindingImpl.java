/*
 * Binds the unified search screen's views to a UnifiedSearchViewModel. Two ObservableField<String>
 * values, searchKeyword and noResultMsg, set the text of etSearchKeyword and tvNoResult, and
 * two-way text watchers write edits back into those fields. Setters and field-change callbacks
 * only raise bits in mDirtyFlags under the instance lock and ask for a rebind. executeBindings
 * later takes and clears those bits and updates only the views they cover. Clicks on ibClose and
 * tvSearch pass through generated OnClickListener objects into _internalCallbackOnClick, which
 * forwards them to the view model when one is set.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.modifiedunified.UnifiedSearchViewModel;

import androidx.databinding.DataBindingComponent;

/**
 * Implements the generated OnClickListener.Listener so that each click listener made in the
 * constructor calls back into _internalCallbackOnClick with its own source id.
 */
public class ActivityUnifiedSearchBindingImpl extends ActivityUnifiedSearchBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views that have an id but no binding expression are listed here, at slots 5 and 6
        // of the bindings array; slots 0 to 4 hold the root and the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pbLoader, 5);
        sViewsWithIds.put(R.id.rvProfiles, 6);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public ActivityUnifiedSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityUnifiedSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, ids 0 and 1, that onFieldChange and
        // updateRegistration use for searchKeyword and noResultMsg.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags frees them once mapBindings has used them to find the bound views.
        this.etSearchKeyword.setTag(null);
        this.ibClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNoResult.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 select the close and search cases in _internalCallbackOnClick;
        // executeBindings gives mCallback1 to ibClose and mCallback2 to tvSearch.
        mCallback2 = new com.seldenor.generated.callback.OnClickListener(this, 2);
        // Instance initializers have already run after the super call, so this overwrites the
        // all-ones start value of mDirtyFlags, and the inverse listeners exist before any pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, yet it is part of both masks 0xd and 0xe in
                // executeBindings, so a full invalidation re-reads both fields and also installs
                // the watchers and click listeners.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Id 31 is the only variable this binding accepts; any other id changes nothing and
        // returns false.
        if (31 == variableId) {
            setViewModel((UnifiedSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(UnifiedSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside both 0xd and 0xe, so a new view model makes the next pass
            // re-register and re-read both of its fields, but it does not reinstall the listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is registered with searchKeyword and local field 1 with
                // noResultMsg in executeBindings; any other id returns false, so no rebind is
                // requested.
                return onChangeViewModelSearchKeyword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNoResultMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchKeyword(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchKeyword, int fieldId) {
        // ObservableField reports a set value with field id 0; other ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x1 overlaps only mask 0xd, so the next pass refreshes the keyword text
                    // and leaves tvNoResult alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoResultMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelNoResultMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being updated sets fresh bits for another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchKeywordGet = null;
        java.lang.String viewModelNoResultMsgGet = null;
        com.seldenor.modifiedunified.UnifiedSearchViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchKeyword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNoResultMsg = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Example: after setViewModel the flags are 0x4, and 0x4 & 0xd is 0x4, so this block
            // runs; after only noResultMsg changed they are 0x2, and 0x2 & 0xd is 0, so it is
            // skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchKeyword
                    viewModelSearchKeyword = viewModel.searchKeyword;
                }
                // Moves the change listener for local field 0 onto the current field object; with
                // a null view model the argument is null and any earlier registration is dropped,
                // so a replaced field no longer triggers rebinds.
                updateRegistration(0, viewModelSearchKeyword);


                if (viewModelSearchKeyword != null) {
                    // read viewModel.searchKeyword.get()
                    viewModelSearchKeywordGet = viewModelSearchKeyword.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.noResultMsg
                    viewModelNoResultMsg = viewModel.noResultMsg;
                }
                updateRegistration(1, viewModelNoResultMsg);


                if (viewModelNoResultMsg != null) {
                    // read viewModel.noResultMsg.get()
                    viewModelNoResultMsgGet = viewModelNoResultMsg.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model or no field the value stays null, so the text is set to null; the
            // adapter leaves a view alone when its text already matches, which keeps the two-way
            // watcher from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearchKeyword, viewModelSearchKeywordGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when bit 0x8 is set, which only invalidateAll does; data changes alone do
            // not reinstall these watchers and listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearchKeyword, null, null, null, etSearchKeywordandroidTextAttrChanged);
            this.ibClose.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvNoResult, null, null, null, tvNoResultandroidTextAttrChanged);
            this.tvSearch.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoResult, viewModelNoResultMsgGet);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchKeywordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the text back out of etSearchKeyword and writes it into viewModel.searchKeyword;
        // if the view model or the field is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchKeyword.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearchKeyword);
            // localize variables for thread safety
            // viewModel.searchKeyword != null
            boolean viewModelSearchKeywordJavaLangObjectNull = false;
            // viewModel.searchKeyword
            androidx.databinding.ObservableField<java.lang.String> viewModelSearchKeyword = null;
            // viewModel
            com.seldenor.modifiedunified.UnifiedSearchViewModel viewModel = mViewModel;



            viewModelSearchKeywordJavaLangObjectNull = (viewModel) != (null);

            if (viewModelSearchKeywordJavaLangObjectNull) {

                // read viewModel.searchKeyword
                viewModelSearchKeyword = viewModel.searchKeyword;

                viewModelSearchKeywordJavaLangObjectNull = (viewModelSearchKeyword) != (null);
                if (viewModelSearchKeywordJavaLangObjectNull) {




                    // Setting the field notifies its observers, which raises bit 0x1 through
                    // onChangeViewModelSearchKeyword and schedules a pass that finds the text
                    // already equal.
                    viewModelSearchKeyword.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvNoResultandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes tvNoResult's text back into viewModel.noResultMsg in the same way, again skipped
        // when the view model or the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.noResultMsg.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvNoResult);
            // localize variables for thread safety
            // viewModel.noResultMsg != null
            boolean viewModelNoResultMsgJavaLangObjectNull = false;
            // viewModel.noResultMsg
            androidx.databinding.ObservableField<java.lang.String> viewModelNoResultMsg = null;
            // viewModel
            com.seldenor.modifiedunified.UnifiedSearchViewModel viewModel = mViewModel;



            viewModelNoResultMsgJavaLangObjectNull = (viewModel) != (null);
            if (viewModelNoResultMsgJavaLangObjectNull) {

                // read viewModel.noResultMsg
                viewModelNoResultMsg = viewModel.noResultMsg;


                viewModelNoResultMsgJavaLangObjectNull = (viewModelNoResultMsg) != (null);
                if (viewModelNoResultMsgJavaLangObjectNull) {

                    // Raises bit 0x2 through onChangeViewModelNoResultMsg, so the next pass
                    // refreshes only tvNoResult.
                    viewModelNoResultMsg.set(callbackArg_0);
                }
            }
        }
    };
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.seldenor.modifiedunified.UnifiedSearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so the null check and the call use the same
        // object; ids other than 1 and 2 do nothing, and with no view model set a click is
        // ignored.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCloseClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSearchClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchKeyword
        flag 1 (0x2L): viewModel.noResultMsg
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
