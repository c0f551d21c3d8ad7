/*
 * Binds the add-detail popup layout to an AddDetailViewModel. Four text views show the view
 * model's sibling counts, which are ObservableField<String> members, and write user edits back
 * into them. Fourteen clickable views all forward their clicks to
 * viewModel.AddDetailActions(view). Every change source (setViewModel, a field notification
 * arriving in onFieldChange, or invalidateAll) only sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes a snapshot of those bits, refreshes only the texts whose
 * bits are set, and moves the field listeners with updateRegistration. Click listeners and text
 * watchers are attached only on a pass that carries the invalidateAll bit.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldenor.BR;
import com.seldenor.R;

public class ActivityAddDetailPopupBindingImpl extends ActivityAddDetailPopupBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 20 to 30 of the 31-entry array that mapBindings fills. Slots 0 to 19
     * hold the views the layout marks by binding tag, and the constructor clears those tags with
     * setTag(null).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must agree with the index the constructor casts. For example,
        // occupationRecycleView lands in slot 21 and reaches the base class as the RecyclerView
        // read from bindings[21].
        sViewsWithIds.put(R.id.tileTxt, 20);
        sViewsWithIds.put(R.id.occupationRecycleView, 21);
        sViewsWithIds.put(R.id.aboutFamilyLayout, 22);
        sViewsWithIds.put(R.id.siblingsLayout, 23);
        sViewsWithIds.put(R.id.brotherMarriedLayout, 24);
        sViewsWithIds.put(R.id.sisterMarriedLayout, 25);
        sViewsWithIds.put(R.id.LifeStyleLayout, 26);
        sViewsWithIds.put(R.id.errLifeStyleTxt, 27);
        sViewsWithIds.put(R.id.eatingRecycleView, 28);
        sViewsWithIds.put(R.id.drinkingRecycleView, 29);
        sViewsWithIds.put(R.id.smokingRecycleView, 30);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * These views are held only by this class, not the base class: the root ScrollView, its
     * RelativeLayout child, and the four count text views from slots 10, 13, 16 and 7, whose text
     * is two-way bound.
     */
    @Nullable
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * There is one click listener per clickable view. Each wraps this binding with a source id
     * from 1 to 14, which equals the field's number minus 308, e.g. mCallback314 carries id 6.
     * _internalCallbackOnClick receives that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback314;
    @Nullable
    private final android.view.View.OnClickListener mCallback310;
    @Nullable
    private final android.view.View.OnClickListener mCallback322;
    @Nullable
    private final android.view.View.OnClickListener mCallback318;
    @Nullable
    private final android.view.View.OnClickListener mCallback315;
    @Nullable
    private final android.view.View.OnClickListener mCallback311;
    @Nullable
    private final android.view.View.OnClickListener mCallback319;
    @Nullable
    private final android.view.View.OnClickListener mCallback316;
    @Nullable
    private final android.view.View.OnClickListener mCallback320;
    @Nullable
    private final android.view.View.OnClickListener mCallback312;
    @Nullable
    private final android.view.View.OnClickListener mCallback313;
    @Nullable
    private final android.view.View.OnClickListener mCallback321;
    @Nullable
    private final android.view.View.OnClickListener mCallback317;
    @Nullable
    private final android.view.View.OnClickListener mCallback309;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView10androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // This listener is installed as the text watcher of mboundView10 on the invalidateAll
        // pass, so it runs on each user edit. When the view model or its field is null, the edit
        // is not stored anywhere.
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.MemBrotherMarriedCount
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // Reads mViewModel once into a local, so the null check and the write use the same
            // instance even if setViewModel runs in between.
            com.seldenor.viewmodel.adddetail.AddDetailViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> count = viewModel.MemBrotherMarriedCount;
                if (count != null) {
                    // Setting the field notifies this binding through the registration made in
                    // executeBindings, which marks flag 0x1 and rebinds.
                    // TextViewBindingAdapter.setText skips text equal to what the view already
                    // shows, so the edit does not loop back into the view.
                    count.set(text);
                }
            }
        }
    };
    /**
     * Same write-back as for mboundView10, here from mboundView13 into MemsisterCount; the field
     * notification re-marks flag 0x2.
     */
    private androidx.databinding.InverseBindingListener mboundView13androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.MemsisterCount
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView13);
            com.seldenor.viewmodel.adddetail.AddDetailViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> count = viewModel.MemsisterCount;
                if (count != null) {
                    count.set(text);
                }
            }
        }
    };
    /**
     * Same write-back, from mboundView16 into MemsisterMarriedCount; the field notification
     * re-marks flag 0x4.
     */
    private androidx.databinding.InverseBindingListener mboundView16androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.MemsisterMarriedCount
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView16);
            com.seldenor.viewmodel.adddetail.AddDetailViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> count = viewModel.MemsisterMarriedCount;
                if (count != null) {
                    count.set(text);
                }
            }
        }
    };
    /**
     * Same write-back, from mboundView7 into MembrotherCount; the field notification re-marks flag
     * 0x8.
     */
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.MembrotherCount
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            com.seldenor.viewmodel.adddetail.AddDetailViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> count = viewModel.MembrotherCount;
                if (count != null) {
                    count.set(text);
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills a 31-slot array, using sViewsWithIds for slots 20 to 30.
     * The private constructor then reads the views out of that array.
     */
    public ActivityAddDetailPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityAddDetailPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching the registration ids 0 to 3 used
        // in executeBindings and dispatched in onFieldChange. The arguments must follow the base
        // constructor's order exactly, because each slot is cast to the type expected at its
        // position.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags left on the mapped views once their slots have been read.
        this.PassedAway.setTag(null);
        this.aboutfamilyEditText.setTag(null);
        this.closeBtn.setTag(null);
        this.decreaseBrotherCount.setTag(null);
        this.decreaseBrothermarriedCount.setTag(null);
        this.decreaseSisterCount.setTag(null);
        this.decreaseSisterMarriedCount.setTag(null);
        this.increaseBrotherCount.setTag(null);
        this.increaseBrothermarriedCount.setTag(null);
        this.increaseSisterCount.setTag(null);
        this.increaseSisterMarriedCount.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.next.setTag(null);
        this.noSiblings.setTag(null);
        this.viewSamples.setTag(null);
        // Tags root with this binding, so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback314 = new com.seldenor.generated.callback.OnClickListener(this, 6);
        mCallback310 = new com.seldenor.generated.callback.OnClickListener(this, 2);
        mCallback322 = new com.seldenor.generated.callback.OnClickListener(this, 14);
        mCallback318 = new com.seldenor.generated.callback.OnClickListener(this, 10);
        mCallback315 = new com.seldenor.generated.callback.OnClickListener(this, 7);
        mCallback311 = new com.seldenor.generated.callback.OnClickListener(this, 3);
        mCallback319 = new com.seldenor.generated.callback.OnClickListener(this, 11);
        mCallback316 = new com.seldenor.generated.callback.OnClickListener(this, 8);
        mCallback320 = new com.seldenor.generated.callback.OnClickListener(this, 12);
        mCallback312 = new com.seldenor.generated.callback.OnClickListener(this, 4);
        mCallback313 = new com.seldenor.generated.callback.OnClickListener(this, 5);
        mCallback321 = new com.seldenor.generated.callback.OnClickListener(this, 13);
        mCallback317 = new com.seldenor.generated.callback.OnClickListener(this, 9);
        mCallback309 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        // This call must follow the creation of the listener fields, because the first
        // executeBindings pass attaches them. The rebind runs later, when requestRebind schedules
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them, replacing the all-ones start
                // value. The single 0x20 bit is enough, because every mask tested in
                // executeBindings contains it, so one pass refreshes all four texts and attaches
                // every listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any flag is waiting for executeBindings, which includes the moment
        // right after construction.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the only variable id this binding accepts, the same id setViewModel reports
        // through notifyPropertyChanged. Any other id returns false and changes nothing.
        if (31 == variableId) {
            // A value of any other type makes this cast throw ClassCastException.
            setViewModel((com.seldenor.viewmodel.adddetail.AddDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.seldenor.viewmodel.adddetail.AddDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x10 is in all four text masks, so a new view model re-reads every count field
            // and moves all four registrations onto its fields; the 0x20 listener pass is not
            // repeated. A null view model takes the same path and ends with every registration
            // removed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration: 0 is MemBrotherMarriedCount, 1
        // MemsisterCount, 2 MemsisterMarriedCount and 3 MembrotherCount. An unknown id returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMemBrotherMarriedCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMemsisterCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMemsisterMarriedCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMembrotherCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMemBrotherMarriedCount(androidx.databinding.ObservableField<java.lang.String> ViewModelMemBrotherMarriedCount, int fieldId) {
        // ObservableField.set notifies with BR._all, so that id marks flag 0x1. Returning true
        // tells the base class to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemsisterCount(androidx.databinding.ObservableField<java.lang.String> ViewModelMemsisterCount, int fieldId) {
        // Same check as above, marking flag 0x2 for the sister count.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemsisterMarriedCount(androidx.databinding.ObservableField<java.lang.String> ViewModelMemsisterMarriedCount, int fieldId) {
        // Same check, marking flag 0x4 for the married-sister count.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMembrotherCount(androidx.databinding.ObservableField<java.lang.String> ViewModelMembrotherCount, int fieldId) {
        // Same check, marking flag 0x8 for the brother count.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, then binds outside it. A
        // change that arrives during the pass sets fresh bits for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelMembrotherCountGet = null;
        java.lang.String ViewModelMemsisterMarriedCountGet = null;
        java.lang.String ViewModelMemsisterCountGet = null;
        java.lang.String ViewModelMemBrotherMarriedCountGet = null;
        com.seldenor.viewmodel.adddetail.AddDetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMemBrotherMarriedCount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMemsisterCount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMemsisterMarriedCount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMembrotherCount = null;

        // 0x3f covers all six flags. For example, if only MemsisterCount changed, dirtyFlags is
        // 0x2, so of the four reads below only the 0x32 block runs and only mboundView13 is
        // updated.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is flag 0 (this field) plus flag 4 (view model) plus flag 5 (invalidateAll).
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.MemBrotherMarriedCount
                    viewModelMemBrotherMarriedCount = viewModel.MemBrotherMarriedCount;
                }
                // Runs even when the field is null, so a listener left on an old view model's
                // field is dropped. A non-null field becomes the source of onFieldChange id 0.
                updateRegistration(0, viewModelMemBrotherMarriedCount);


                if (viewModelMemBrotherMarriedCount != null) {
                    // read viewModel.MemBrotherMarriedCount.get()
                    ViewModelMemBrotherMarriedCountGet = viewModelMemBrotherMarriedCount.get();
                }
            }
            // 0x32, 0x34 and 0x38 repeat this pattern for flags 1, 2 and 3, each combined with
            // 0x10 and 0x20.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.MemsisterCount
                    viewModelMemsisterCount = viewModel.MemsisterCount;
                }
                updateRegistration(1, viewModelMemsisterCount);


                if (viewModelMemsisterCount != null) {
                    // read viewModel.MemsisterCount.get()
                    ViewModelMemsisterCountGet = viewModelMemsisterCount.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.MemsisterMarriedCount
                    viewModelMemsisterMarriedCount = viewModel.MemsisterMarriedCount;
                }
                updateRegistration(2, viewModelMemsisterMarriedCount);


                if (viewModelMemsisterMarriedCount != null) {
                    // read viewModel.MemsisterMarriedCount.get()
                    ViewModelMemsisterMarriedCountGet = viewModelMemsisterMarriedCount.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.MembrotherCount
                    viewModelMembrotherCount = viewModel.MembrotherCount;
                }
                updateRegistration(3, viewModelMembrotherCount);


                if (viewModelMembrotherCount != null) {
                    // read viewModel.MembrotherCount.get()
                    ViewModelMembrotherCountGet = viewModelMembrotherCount.get();
                }
            }
        }
        // Runs only on an invalidateAll pass. The listener objects are final, so later passes have
        // no reason to attach them again.
        if ((dirtyFlags & 0x20L) != 0) {

            this.PassedAway.setOnClickListener(mCallback310);
            this.aboutfamilyEditText.setOnClickListener(mCallback311);
            this.closeBtn.setOnClickListener(mCallback309);
            this.decreaseBrotherCount.setOnClickListener(mCallback313);
            this.decreaseBrothermarriedCount.setOnClickListener(mCallback315);
            this.decreaseSisterCount.setOnClickListener(mCallback317);
            this.decreaseSisterMarriedCount.setOnClickListener(mCallback319);
            this.increaseBrotherCount.setOnClickListener(mCallback314);
            this.increaseBrothermarriedCount.setOnClickListener(mCallback316);
            this.increaseSisterCount.setOnClickListener(mCallback318);
            this.increaseSisterMarriedCount.setOnClickListener(mCallback320);
            // Each watcher is given only the inverse listener, so a text change in the view is fed
            // straight into the matching view model field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView13, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView13androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView16, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView16androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            this.next.setOnClickListener(mCallback322);
            this.noSiblings.setOnClickListener(mCallback321);
            this.viewSamples.setOnClickListener(mCallback312);
        }
        // When the view model or its field is null, the value passed here is null.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, ViewModelMemBrotherMarriedCountGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, ViewModelMemsisterCountGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, ViewModelMemsisterMarriedCountGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, ViewModelMembrotherCountGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 for closeBtn, 2
        // PassedAway, 3 aboutfamilyEditText, and so on up to 14 for next. All fourteen ids take
        // the same branch, so only the view passed to AddDetailActions tells them apart. Any other
        // id does nothing.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14: {
                // every clickable view is handled by viewModel.AddDetailActions(view)
                com.seldenor.viewmodel.adddetail.AddDetailViewModel viewModel = mViewModel;
                // A click that arrives before a view model is set, or after it is cleared, is
                // dropped.
                if (viewModel != null) {
                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.MemBrotherMarriedCount
        flag 1 (0x2L): viewModel.MemsisterCount
        flag 2 (0x4L): viewModel.MemsisterMarriedCount
        flag 3 (0x8L): viewModel.MembrotherCount
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
