/*
 * Binds a registration form layout to a RegisterController held in mContent and to a
 * RegistrationSecondfrag held in mClickaction, and hands both on to an included location-details
 * binding. Setters and observable callbacks only set bits in mDirtyFlags under a lock and ask for
 * a rebind. executeBindings later takes and clears those bits, reads content once, and pushes text
 * and VISIBLE or GONE values into the views. Seven text views copy user edits back into
 * ObservableField strings on content, and nine click wrappers route taps to the fragment's
 * Regcheckaction or RegtwoAction. The 0x400 bit, set by invalidateAll, is the only path that
 * attaches those listeners and text watchers.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The class is both the binding and the target of its own click wrappers, so one object holds the
 * view references, the dirty state and the tap dispatch.
 */
public class RegistrationSecondBindingImpl extends RegistrationSecondBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: slot 26 of the bindings array receives the nested
     * location-details binding, which is found inside the view at slot 1. The table depends only
     * on the layout, so it is static and shared by every instance.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that are found by id rather than by tag, together with the bindings slot each
     * one fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 41 is the size of the bindings array that mapBindings fills, covering slots 0 through
        // 40; slot 40 is the highest one used below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(41);
        // The three arrays are parallel: the layout name, its bindings slot 26 and its layout
        // resource id sit at the same position. The leading 1 is the slot of the parent view that
        // holds the include.
        sIncludes.setIncludes(1, 
            new String[] {"registration_locationdet"},
            new int[] {26},
            new int[] {com.seldenor.R.layout.registration_locationdet});
        // Maps view ids to slots 27 to 40 for views with no binding expressions, so mapBindings
        // places them by id; slots 0 to 25 are tagged views and slot 26 is the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldenor.R.id.scroll, 27);
        sViewsWithIds.put(com.seldenor.R.id.regToppromotwo, 28);
        sViewsWithIds.put(com.seldenor.R.id.regMaritalStatus, 29);
        sViewsWithIds.put(com.seldenor.R.id.errMaritalTxt, 30);
        sViewsWithIds.put(com.seldenor.R.id.errNoChildTxt, 31);
        sViewsWithIds.put(com.seldenor.R.id.errCasteTxt, 32);
        sViewsWithIds.put(com.seldenor.R.id.errCastefreeTxt, 33);
        // Slot 29 is cast to a Spinner in the constructor, so the view with this id must stay a
        // Spinner in the layout.
        sViewsWithIds.put(com.seldenor.R.id.errSubCasteTxt, 34);
        sViewsWithIds.put(com.seldenor.R.id.errSubCastefreeTxt, 35);
        sViewsWithIds.put(com.seldenor.R.id.errGothramTxt, 36);
        sViewsWithIds.put(com.seldenor.R.id.errGothramfreeTxt, 37);
        sViewsWithIds.put(com.seldenor.R.id.errDoshamTxt, 38);
        sViewsWithIds.put(com.seldenor.R.id.prof_created_for_row, 39);
        // Slot 40 is the last entry and fits the array size of 41 given above; adding a view here
        // needs a larger size as well.
        sViewsWithIds.put(com.seldenor.R.id.communication, 40);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * A view named mboundView plus a number has no id field in the superclass, and the number is
     * the bindings slot the constructor reads it from. executeBindings sets only its text or
     * visibility.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback67;
    /**
     * Each callback is built once in the constructor with a fixed id and attached only in the
     * full-rebind pass. The number in a field name is not that id: mCallback70, for example,
     * carries id 8.
     */
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback68;
    private final android.view.View.OnClickListener mCallback71;
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback66;
    private final android.view.View.OnClickListener mCallback63;
    private final android.view.View.OnClickListener mCallback69;
    /**
     * Two-way path for regCasteFreeTxt. The text watcher attached in executeBindings calls it on
     * each text change, and it copies the view's current text into content.MemCasteTxt. mContent
     * is read once into a local, so the null check and the write act on the same object.
     */
    private androidx.databinding.InverseBindingListener regCasteFreeTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: content.MemCasteTxt.get()
            //         is: content.MemCasteTxt.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regCasteFreeTxt);
            // localize variables for thread safety
            // content.MemCasteTxt != null
            boolean contentMemCasteTxtJavaLangObjectNull = false;
            // content.MemCasteTxt
            androidx.databinding.ObservableField<java.lang.String> contentMemCasteTxt = null;
            // content != null
            boolean contentJavaLangObjectNull = false;
            // content
            com.seldenor.registration.RegisterController content = mContent;



            // With no controller bound, typed text stays only in the view. It reaches a model only
            // after setContent and the next edit, which copies the whole current text.
            contentJavaLangObjectNull = (content) != (null);
            if (contentJavaLangObjectNull) {


                contentMemCasteTxt = content.MemCasteTxt;

                contentMemCasteTxtJavaLangObjectNull = (contentMemCasteTxt) != (null);
                if (contentMemCasteTxtJavaLangObjectNull) {




                    // Setting the field fires the observer at slot 0, which sets bit 0x1 and
                    // schedules a rebind. That rebind writes the same string back, and
                    // TextViewBindingAdapter.setText leaves a view alone when its text already
                    // matches, so the round trip ends there.
                    contentMemCasteTxt.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same two-way path for regEtCaste into content.MemCaste. Its echo sets slot 2's bit 0x4, and
     * executeBindings rewrites regEtCaste under mask 0x40c.
     */
    private androidx.databinding.InverseBindingListener regEtCasteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: content.MemCaste.get()
            //         is: content.MemCaste.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regEtCaste);
            // localize variables for thread safety
            // content.MemCaste != null
            boolean contentMemCasteJavaLangObjectNull = false;
            // content
            com.seldenor.registration.RegisterController content = mContent;
            // content != null
            boolean contentJavaLangObjectNull = false;
            // content.MemCaste
            androidx.databinding.ObservableField<java.lang.String> contentMemCaste = null;



            contentJavaLangObjectNull = (content) != (null);
            if (contentJavaLangObjectNull) {


                contentMemCaste = content.MemCaste;

                // A controller whose MemCaste is null drops the edit without error, just as a null
                // controller does.
                contentMemCasteJavaLangObjectNull = (contentMemCaste) != (null);
                if (contentMemCasteJavaLangObjectNull) {




                    contentMemCaste.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Two-way path for regEtDosham into content.MemDosham, whose echo sets slot 8's bit 0x100 and
     * redraws under mask 0x508. regEtDosham also has click wrapper id 6, so both taps and typing
     * reach the fragment or the controller.
     */
    private androidx.databinding.InverseBindingListener regEtDoshamandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: content.MemDosham.get()
            //         is: content.MemDosham.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regEtDosham);
            // localize variables for thread safety
            // content != null
            boolean contentJavaLangObjectNull = false;
            // content
            com.seldenor.registration.RegisterController content = mContent;
            // content.MemDosham
            androidx.databinding.ObservableField<java.lang.String> contentMemDosham = null;
            // content.MemDosham != null
            boolean contentMemDoshamJavaLangObjectNull = false;




            // The checks run in order, controller first and then the field, so a present
            // controller with a null MemDosham also drops the edit.
            contentJavaLangObjectNull = (content) != (null);
            if (contentJavaLangObjectNull) {


                contentMemDosham = content.MemDosham;

                contentMemDoshamJavaLangObjectNull = (contentMemDosham) != (null);
                if (contentMemDoshamJavaLangObjectNull) {




                    contentMemDosham.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Two-way path for regEtGothram into content.MemGothram (slot 1, bit 0x2, mask 0x40a). It is
     * separate from regGothramFreeTxt, which writes MemGothramTxt instead.
     */
    private androidx.databinding.InverseBindingListener regEtGothramandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: content.MemGothram.get()
            //         is: content.MemGothram.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regEtGothram);
            // localize variables for thread safety
            // content.MemGothram != null
            boolean contentMemGothramJavaLangObjectNull = false;
            // content
            com.seldenor.registration.RegisterController content = mContent;
            // content.MemGothram
            androidx.databinding.ObservableField<java.lang.String> contentMemGothram = null;
            // content != null
            boolean contentJavaLangObjectNull = false;



            contentJavaLangObjectNull = (content) != (null);
            if (contentJavaLangObjectNull) {


                contentMemGothram = content.MemGothram;

                contentMemGothramJavaLangObjectNull = (contentMemGothram) != (null);
                if (contentMemGothramJavaLangObjectNull) {




                    contentMemGothram.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Two-way path for regEtSubCaste into content.MemSubCaste (slot 6, bit 0x40, mask 0x448).
     * MemSubCaste and MemSubcasteTxt differ only in letter case and are distinct fields.
     */
    private androidx.databinding.InverseBindingListener regEtSubCasteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: content.MemSubCaste.get()
            //         is: content.MemSubCaste.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regEtSubCaste);
            // localize variables for thread safety
            // content.MemSubCaste != null
            boolean contentMemSubCasteJavaLangObjectNull = false;
            // content
            com.seldenor.registration.RegisterController content = mContent;
            // content.MemSubCaste
            androidx.databinding.ObservableField<java.lang.String> contentMemSubCaste = null;
            // content != null
            boolean contentJavaLangObjectNull = false;



            contentJavaLangObjectNull = (content) != (null);
            if (contentJavaLangObjectNull) {


                contentMemSubCaste = content.MemSubCaste;

                contentMemSubCasteJavaLangObjectNull = (contentMemSubCaste) != (null);
                if (contentMemSubCasteJavaLangObjectNull) {




                    contentMemSubCaste.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Two-way path for regGothramFreeTxt into content.MemGothramTxt (slot 7, bit 0x80, mask
     * 0x488). This view has no click wrapper, so typing is its only route into the model.
     */
    private androidx.databinding.InverseBindingListener regGothramFreeTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: content.MemGothramTxt.get()
            //         is: content.MemGothramTxt.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regGothramFreeTxt);
            // localize variables for thread safety
            // content.MemGothramTxt != null
            boolean contentMemGothramTxtJavaLangObjectNull = false;
            // content
            com.seldenor.registration.RegisterController content = mContent;
            // content.MemGothramTxt
            androidx.databinding.ObservableField<java.lang.String> contentMemGothramTxt = null;
            // content != null
            boolean contentJavaLangObjectNull = false;



            contentJavaLangObjectNull = (content) != (null);
            if (contentJavaLangObjectNull) {


                contentMemGothramTxt = content.MemGothramTxt;

                contentMemGothramTxtJavaLangObjectNull = (contentMemGothramTxt) != (null);
                if (contentMemGothramTxtJavaLangObjectNull) {




                    contentMemGothramTxt.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Two-way path for regSubCasteFreeTxt into content.MemSubcasteTxt (slot 4, bit 0x10, mask
     * 0x418). Like the other free-text fields it has no click wrapper.
     */
    private androidx.databinding.InverseBindingListener regSubCasteFreeTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: content.MemSubcasteTxt.get()
            //         is: content.MemSubcasteTxt.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regSubCasteFreeTxt);
            // localize variables for thread safety
            // content != null
            boolean contentJavaLangObjectNull = false;
            // content.MemSubcasteTxt != null
            boolean contentMemSubcasteTxtJavaLangObjectNull = false;
            // content.MemSubcasteTxt
            androidx.databinding.ObservableField<java.lang.String> contentMemSubcasteTxt = null;
            // content
            com.seldenor.registration.RegisterController content = mContent;



            contentJavaLangObjectNull = (content) != (null);
            if (contentJavaLangObjectNull) {


                contentMemSubcasteTxt = content.MemSubcasteTxt;

                contentMemSubcasteTxtJavaLangObjectNull = (contentMemSubcasteTxt) != (null);
                if (contentMemSubcasteTxtJavaLangObjectNull) {




                    contentMemSubcasteTxt.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Public entry point. mapBindings walks root once, using the two static tables, and returns
     * the 41-slot array of views and the nested binding. The private constructor then casts that
     * array into typed fields.
     */
    public RegistrationSecondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * The casts passed to super must follow the superclass constructor's parameter order. Moving a
     * slot or a parameter binds the wrong view or throws ClassCastException.
     */
    private RegistrationSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots this binding uses, and it matches registration ids 0
        // to 8 in onFieldChange and in the flag mapping.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[7]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (com.seldenor.databinding.RegistrationLocationdetBinding) bindings[26]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[16]
            , (android.widget.Spinner) bindings[20]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[18]
            , (android.widget.Spinner) bindings[29]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ScrollView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing each tag removes the marker mapBindings used to find the view and leaves the
        // tag free. Views placed by id only, such as the error texts at slots 30 to 38, are not
        // touched.
        this.Castelabel.setTag(null);
        this.OthercommNo.setTag(null);
        this.OthercommYes.setTag(null);
        this.childlivingno.setTag(null);
        this.childlivingyes.setTag(null);
        this.childrenLivingStatus.setTag(null);
        this.doshamlabel.setTag(null);
        // Marks the included binding from slot 26 as this binding's child. invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings all forward to it.
        setContainedBinding(this.locationdet);
        // Slot 0 is the layout's root RelativeLayout; it gets no expression, only its tag cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.pagetwo.setTag(null);
        this.regCasteFreeTxt.setTag(null);
        this.regEtCaste.setTag(null);
        this.regEtDosham.setTag(null);
        this.regEtGothram.setTag(null);
        this.regEtHavDosham.setTag(null);
        this.regEtSubCaste.setTag(null);
        this.regGothramFreeTxt.setTag(null);
        this.regNoofchild.setTag(null);
        this.regSubCasteFreeTxt.setTag(null);
        this.regSubmitTwo.setTag(null);
        this.tvDoshamLbl.setTag(null);
        this.tvSubCasteLbl.setTag(null);
        // Stores this binding on the root view so that the binding can be found again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback67 = new com.seldenor.generated.callback.OnClickListener(this, 5);
        // Ids 1 to 9 given to the wrappers are the case numbers in _internalCallbackOnClick. Ids
        // 1, 2, 7 and 8 reach Regcheckaction, and ids 3 to 6 and 9 reach RegtwoAction.
        mCallback70 = new com.seldenor.generated.callback.OnClickListener(this, 8);
        mCallback68 = new com.seldenor.generated.callback.OnClickListener(this, 6);
        mCallback71 = new com.seldenor.generated.callback.OnClickListener(this, 9);
        mCallback65 = new com.seldenor.generated.callback.OnClickListener(this, 3);
        mCallback64 = new com.seldenor.generated.callback.OnClickListener(this, 2);
        mCallback66 = new com.seldenor.generated.callback.OnClickListener(this, 4);
        mCallback63 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        mCallback69 = new com.seldenor.generated.callback.OnClickListener(this, 7);
        // Runs last, after the callbacks exist, because the first pass attaches them. It replaces
        // the all-ones initial value of mDirtyFlags with 0x400 and requests that first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x400 alone is enough because every mask tested in
        // executeBindings includes 0x400, so this one bit forces every view to rebind.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // The child is invalidated too, so its pass, run through executeBindingsOn at the end of
        // executeBindings, redraws everything.
        locationdet.invalidateAll();
        // Schedules executeBindings, which reads the flags set above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set by another thread is
        // seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included binding has some.
        if (locationdet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for variable ids 5 and 7. Any other id changes nothing and returns
        // false.
        boolean variableSet = true;
        // A value of the wrong type for either id throws ClassCastException in the cast below.
        if (5 == variableId) {
            setClickaction((com.seldenor.registration.RegistrationSecondfrag) variable);
        }
        else if (7 == variableId) {
            setContent((com.seldenor.registration.RegisterController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickaction(@Nullable com.seldenor.registration.RegistrationSecondfrag Clickaction) {
        // The fragment is not registered as an observable, so calling this setter is the only way
        // a new one reaches the included layout. The click wrappers read mClickaction at tap time
        // and need no rebind.
        this.mClickaction = Clickaction;
        synchronized(this) {
            // Bit 0x200 is tested only in mask 0x600, which drives locationdet.setClickaction.
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding that variable 5 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable com.seldenor.registration.RegisterController Content) {
        // Registers the new controller as observable slot 3 before storing it, replacing any
        // earlier registration. A change notice on the controller itself then sets bit 0x8 through
        // onChangeContent.
        updateRegistration(3, Content);
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x8 is part of every content mask (0x408, 0x409, 0x40a, 0x40c, 0x418, 0x448,
            // 0x488, 0x508). A new controller therefore re-reads all its fields, visibility flags
            // and labels.
            mDirtyFlags |= 0x8L;
        }
        // Variable id 7 here matches the id that setVariable routes to setContent.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding observes with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        locationdet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentMemCasteTxt(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeContentMemGothram(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 2 :
                return onChangeContentMemCaste(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 3 :
                // Slot 3 is the controller itself, registered in setContent. The other slots are
                // its ObservableField members, registered in executeBindings.
                return onChangeContent(((com.seldenor.registration.RegisterController) object), fieldId);
            case 4 :
                return onChangeContentMemSubcasteTxt(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 5 :
                return onChangeLocationdet(((com.seldenor.databinding.RegistrationLocationdetBinding) object), fieldId);
            case 6 :
                return onChangeContentMemSubCaste(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 7 :
                return onChangeContentMemGothramTxt(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 8 :
                return onChangeContentMemDosham(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeContentMemCasteTxt(androidx.databinding.ObservableField<java.lang.String> ContentMemCasteTxt, int fieldId) {
        // Only fieldId 0 sets the bit. A notice with any other property id returns false and
        // triggers no rebind, and the same rule holds in each onChange method below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemGothram(androidx.databinding.ObservableField<java.lang.String> ContentMemGothram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemCaste(androidx.databinding.ObservableField<java.lang.String> ContentMemCaste, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-controller notice sets bit 0x8. That is the only way, short of setContent or
     * invalidateAll, to refresh the plain boolean and label fields, which have no observer of
     * their own.
     */
    private boolean onChangeContent(com.seldenor.registration.RegisterController Content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemSubcasteTxt(androidx.databinding.ObservableField<java.lang.String> ContentMemSubcasteTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocationdet(com.seldenor.databinding.RegistrationLocationdetBinding Locationdet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemSubCaste(androidx.databinding.ObservableField<java.lang.String> ContentMemSubCaste, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemGothramTxt(androidx.databinding.ObservableField<java.lang.String> ContentMemGothramTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemDosham(androidx.databinding.ObservableField<java.lang.String> ContentMemDosham, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step. A change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so every step of this pass uses the same objects even if a
        // setter runs meanwhile.
        com.seldenor.registration.RegistrationSecondfrag clickaction = mClickaction;
        com.seldenor.registration.RegisterController content = mContent;
        java.lang.String contentMemCasteTxtGet = null;
        androidx.databinding.ObservableField<java.lang.String> contentMemCasteTxt = null;
        androidx.databinding.ObservableField<java.lang.String> contentMemGothram = null;
        java.lang.String contentMemSubcasteTxtGet = null;
        java.lang.String contentMemDoshamGet = null;
        java.lang.String contentMemCasteGet = null;
        java.lang.String contentMemGothramTxtGet = null;
        androidx.databinding.ObservableField<java.lang.String> contentMemSubcasteTxt = null;
        androidx.databinding.ObservableField<java.lang.String> contentMemGothramTxt = null;
        java.lang.String contentMemSubCasteGet = null;
        java.lang.String contentMemGothramGet = null;
        androidx.databinding.ObservableField<java.lang.String> contentMemDosham = null;
        androidx.databinding.ObservableField<java.lang.String> contentMemSubCaste = null;
        androidx.databinding.ObservableField<java.lang.String> contentMemCaste = null;
        // These default to 0, View.VISIBLE, but a default is never applied. The views receive
        // these values only under mask 0x408, and the values are always computed under that same
        // mask.
        int contentChildrenVisibleVISIBLEViewGONE = 0;
        int contentChildrenlivingvisViewVISIBLEViewGONE = 0;
        int contentSetdosamvisViewVISIBLEViewGONE = 0;
        int contentGothramfreetxtViewVISIBLEViewGONE = 0;
        int contentCastefreetxtViewVISIBLEViewGONE = 0;
        int contentDoshamdetViewVISIBLEViewGONE = 0;
        int contentSubcasteetVISIBLEViewGONE = 0;
        int contentSubcastefreetxtViewVISIBLEViewGONE = 0;
        java.lang.String contentCastelabelGet = null;
        int contentGothrametVISIBLEViewGONE = 0;
        java.lang.String contentSubcastelabelGet = null;

        // 0x5df covers 0x400 and every content bit (0x1, 0x2, 0x4, 0x8, 0x10, 0x40, 0x80, 0x100),
        // but not 0x20 or 0x200. A change of clickaction alone therefore skips every read from
        // content.
        if ((dirtyFlags & 0x5dfL) != 0) {


            // Example: an echo from regCasteFreeTxt leaves dirtyFlags at 0x1, and 0x1 & 0x409 is
            // nonzero. Only this group and the matching setText run. A new controller (0x8) passes
            // every group.
            if ((dirtyFlags & 0x409L) != 0) {

                    if (content != null) {
                        // read content.MemCasteTxt
                        contentMemCasteTxt = content.MemCasteTxt;
                    }
                // Re-registers slot 0 with the current field, dropping the observer on any earlier
                // one. With a null controller this passes null and clears the slot, and the view's
                // text below becomes null.
                updateRegistration(0, contentMemCasteTxt);


                if (contentMemCasteTxt != null) {
                    // read content.MemCasteTxt.get()
                    contentMemCasteTxtGet = contentMemCasteTxt.get();
                }
            }
            // The same three steps for MemGothram at slot 1: read the field, re-register it, read
            // its value. They repeat below for slots 2, 4, 6, 7 and 8.
            if ((dirtyFlags & 0x40aL) != 0) {

                    if (content != null) {
                        // read content.MemGothram
                        contentMemGothram = content.MemGothram;
                    }
                updateRegistration(1, contentMemGothram);


                if (contentMemGothram != null) {
                    // read content.MemGothram.get()
                    contentMemGothramGet = contentMemGothram.get();
                }
            }
            if ((dirtyFlags & 0x40cL) != 0) {

                    if (content != null) {
                        // read content.MemCaste
                        contentMemCaste = content.MemCaste;
                    }
                updateRegistration(2, contentMemCaste);


                if (contentMemCaste != null) {
                    // read content.MemCaste.get()
                    contentMemCasteGet = contentMemCaste.get();
                }
            }
            // The booleans and labels read here are plain members, not observables. They are
            // re-read only when bit 0x8 or 0x400 is set, so changing one on the controller shows
            // nothing until setContent, a whole-controller notice or invalidateAll.
            if ((dirtyFlags & 0x408L) != 0) {
                // Defaults of false mean a null controller turns every view driven here to GONE
                // (8) and sets both label texts to null.
                boolean contentGothramtxt = false;
                boolean contentSubcastefreetxt = false;
                boolean contentSubcasteet = false;
                boolean contentCastefreetxt = false;
                boolean contentChildrenvis = false;
                boolean contentGothramet = false;
                boolean contentDoshamdet = false;
                boolean contentChildrenlivingvis = false;
                boolean contentSetdosamvis = false;

                    if (content != null) {
                        // read content.gothramtxt
                        contentGothramtxt = content.gothramtxt;
                        // read content.subcastefreetxt
                        contentSubcastefreetxt = content.subcastefreetxt;
                        // read content.subcasteet
                        contentSubcasteet = content.subcasteet;
                        // read content.castefreetxt
                        contentCastefreetxt = content.castefreetxt;
                        // read content.subcastelabel
                        contentSubcastelabelGet = content.subcastelabel;
                        // read content.childrenvis
                        contentChildrenvis = content.childrenvis;
                        // read content.gothramet
                        contentGothramet = content.gothramet;
                        // read content.castelabel
                        contentCastelabelGet = content.castelabel;
                        // read content.doshamdet
                        contentDoshamdet = content.doshamdet;
                        // read content.childrenlivingvis
                        contentChildrenlivingvis = content.childrenlivingvis;
                        // read content.setdosam_vis
                        contentSetdosamvis = content.setdosam_vis;
                    }
                    // Each outcome of a boolean is recorded as its own bit in the local dirtyFlags
                    // copy, following the flag mapping kept with mDirtyFlags. Each test repeats
                    // the enclosing 0x408 condition.
                    if((dirtyFlags & 0x408L) != 0) {
                        if(contentGothramtxt) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x408L) != 0) {
                        if(contentSubcastefreetxt) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    if((dirtyFlags & 0x408L) != 0) {
                        if(contentSubcasteet) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    if((dirtyFlags & 0x408L) != 0) {
                        if(contentCastefreetxt) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if((dirtyFlags & 0x408L) != 0) {
                        if(contentChildrenvis) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x408L) != 0) {
                        if(contentGothramet) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    if((dirtyFlags & 0x408L) != 0) {
                        if(contentDoshamdet) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    if((dirtyFlags & 0x408L) != 0) {
                        if(contentChildrenlivingvis) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    if((dirtyFlags & 0x408L) != 0) {
                        if(contentSetdosamvis) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }


                    // read content.gothramtxt ? 0 : 8
                    contentGothramfreetxtViewVISIBLEViewGONE = ((contentGothramtxt) ? (0) : (8));
                    // read content.subcastefreetxt ? 0 : 8
                    contentSubcastefreetxtViewVISIBLEViewGONE = ((contentSubcastefreetxt) ? (0) : (8));
                    // read content.subcasteet ? 0 : 8
                    contentSubcasteetVISIBLEViewGONE = ((contentSubcasteet) ? (0) : (8));
                    // read content.castefreetxt ? 0 : 8
                    contentCastefreetxtViewVISIBLEViewGONE = ((contentCastefreetxt) ? (0) : (8));
                    // read content.childrenvis ? 0 : 8
                    contentChildrenVisibleVISIBLEViewGONE = ((contentChildrenvis) ? (0) : (8));
                    // read content.gothramet ? 0 : 8
                    contentGothrametVISIBLEViewGONE = ((contentGothramet) ? (0) : (8));
                    // read content.doshamdet ? 0 : 8
                    contentDoshamdetViewVISIBLEViewGONE = ((contentDoshamdet) ? (0) : (8));
                    // read content.childrenlivingvis ? 0 : 8
                    contentChildrenlivingvisViewVISIBLEViewGONE = ((contentChildrenlivingvis) ? (0) : (8));
                    // read content.setdosam_vis ? 0 : 8
                    contentSetdosamvisViewVISIBLEViewGONE = ((contentSetdosamvis) ? (0) : (8));
            }
            // MemSubcasteTxt is slot 4, bit 0x10, mask 0x418, and it feeds regSubCasteFreeTxt, not
            // regEtSubCaste.
            if ((dirtyFlags & 0x418L) != 0) {

                    if (content != null) {
                        // read content.MemSubcasteTxt
                        contentMemSubcasteTxt = content.MemSubcasteTxt;
                    }
                updateRegistration(4, contentMemSubcasteTxt);


                if (contentMemSubcasteTxt != null) {
                    // read content.MemSubcasteTxt.get()
                    contentMemSubcasteTxtGet = contentMemSubcasteTxt.get();
                }
            }
            // MemSubCaste is slot 6, bit 0x40, and it feeds regEtSubCaste.
            if ((dirtyFlags & 0x448L) != 0) {

                    if (content != null) {
                        // read content.MemSubCaste
                        contentMemSubCaste = content.MemSubCaste;
                    }
                updateRegistration(6, contentMemSubCaste);


                if (contentMemSubCaste != null) {
                    // read content.MemSubCaste.get()
                    contentMemSubCasteGet = contentMemSubCaste.get();
                }
            }
            // MemGothramTxt is slot 7 and feeds regGothramFreeTxt, while MemGothram at slot 1
            // feeds regEtGothram.
            if ((dirtyFlags & 0x488L) != 0) {

                    if (content != null) {
                        // read content.MemGothramTxt
                        contentMemGothramTxt = content.MemGothramTxt;
                    }
                updateRegistration(7, contentMemGothramTxt);


                if (contentMemGothramTxt != null) {
                    // read content.MemGothramTxt.get()
                    contentMemGothramTxtGet = contentMemGothramTxt.get();
                }
            }
            // MemDosham's bit 0x100 sits above the low byte, which is why its mask reads 0x508
            // rather than 0x4xx.
            if ((dirtyFlags & 0x508L) != 0) {

                    if (content != null) {
                        // read content.MemDosham
                        contentMemDosham = content.MemDosham;
                    }
                updateRegistration(8, contentMemDosham);


                if (contentMemDosham != null) {
                    // read content.MemDosham.get()
                    contentMemDoshamGet = contentMemDosham.get();
                }
            }
        }
        // Writes labels and visibility only when the controller bit or the full-rebind bit is set.
        // Several flags drive two views at once: castefreetxt shows or hides both mboundView9 and
        // regCasteFreeTxt, so each such pair always appears together.
        if ((dirtyFlags & 0x408L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.Castelabel, contentCastelabelGet);
                this.childrenLivingStatus.setVisibility(contentChildrenlivingvisViewVISIBLEViewGONE);
                this.doshamlabel.setVisibility(contentDoshamdetViewVISIBLEViewGONE);
                // Passes the same controller, or null, down to the included layout; its own pass
                // runs later at executeBindingsOn.
                this.locationdet.setContent(content);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, contentSubcastelabelGet);
                this.mboundView13.setVisibility(contentSubcastefreetxtViewVISIBLEViewGONE);
                this.mboundView15.setVisibility(contentGothrametVISIBLEViewGONE);
                this.mboundView17.setVisibility(contentGothramfreetxtViewVISIBLEViewGONE);
                this.mboundView2.setVisibility(contentChildrenVisibleVISIBLEViewGONE);
                this.mboundView9.setVisibility(contentCastefreetxtViewVISIBLEViewGONE);
                this.regCasteFreeTxt.setVisibility(contentCastefreetxtViewVISIBLEViewGONE);
                this.regEtDosham.setVisibility(contentDoshamdetViewVISIBLEViewGONE);
                this.regEtGothram.setVisibility(contentGothrametVISIBLEViewGONE);
                // setdosam_vis controls regEtHavDosham and tvDoshamLbl, while doshamdet controls
                // doshamlabel and regEtDosham. The two sets of views can differ in visibility.
                this.regEtHavDosham.setVisibility(contentSetdosamvisViewVISIBLEViewGONE);
                this.regEtSubCaste.setVisibility(contentSubcasteetVISIBLEViewGONE);
                this.regGothramFreeTxt.setVisibility(contentGothramfreetxtViewVISIBLEViewGONE);
                this.regNoofchild.setVisibility(contentChildrenVisibleVISIBLEViewGONE);
                this.regSubCasteFreeTxt.setVisibility(contentSubcastefreetxtViewVISIBLEViewGONE);
                this.tvDoshamLbl.setVisibility(contentSetdosamvisViewVISIBLEViewGONE);
                this.tvSubCasteLbl.setVisibility(contentSubcasteetVISIBLEViewGONE);
        }
        // Listeners and text watchers are attached only on the full-rebind bit, normally once
        // after construction. They read mContent and mClickaction when they fire, so later setter
        // calls need not re-attach them.
        if ((dirtyFlags & 0x400L) != 0) {

                this.OthercommNo.setOnClickListener(mCallback69);
                this.OthercommYes.setOnClickListener(mCallback70);
                this.childlivingno.setOnClickListener(mCallback63);
                this.childlivingyes.setOnClickListener(mCallback64);
                // Only the inverse listener is passed, with null before, on and after callbacks.
                // It is what copies typed text back into content.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regCasteFreeTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regCasteFreeTxtandroidTextAttrChanged);
                this.regEtCaste.setOnClickListener(mCallback65);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEtCaste, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regEtCasteandroidTextAttrChanged);
                this.regEtDosham.setOnClickListener(mCallback68);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEtDosham, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regEtDoshamandroidTextAttrChanged);
                this.regEtGothram.setOnClickListener(mCallback67);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEtGothram, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regEtGothramandroidTextAttrChanged);
                this.regEtSubCaste.setOnClickListener(mCallback66);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEtSubCaste, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regEtSubCasteandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regGothramFreeTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regGothramFreeTxtandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regSubCasteFreeTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regSubCasteFreeTxtandroidTextAttrChanged);
                // The submit view uses id 9, which reaches RegtwoAction like the four field taps.
                this.regSubmitTwo.setOnClickListener(mCallback71);
        }
        // 0x600 is the full-rebind bit plus clickaction's 0x200, so a new fragment reaches the
        // included layout without content being re-read.
        if ((dirtyFlags & 0x600L) != 0) {

                this.locationdet.setClickaction(clickaction);
        }
        // Text writes come after the watchers above are attached. Each runs under the same mask as
        // the read that filled its value, so a view is never overwritten by a value that was not
        // read in this pass.
        if ((dirtyFlags & 0x409L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regCasteFreeTxt, contentMemCasteTxtGet);
        }
        if ((dirtyFlags & 0x40cL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regEtCaste, contentMemCasteGet);
        }
        // Example: only MemDosham changed, leaving dirtyFlags at 0x100. Of all the text writes,
        // only this one runs, because 0x100 & 0x508 is nonzero.
        if ((dirtyFlags & 0x508L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regEtDosham, contentMemDoshamGet);
        }
        if ((dirtyFlags & 0x40aL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regEtGothram, contentMemGothramGet);
        }
        if ((dirtyFlags & 0x448L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regEtSubCaste, contentMemSubCasteGet);
        }
        if ((dirtyFlags & 0x488L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regGothramFreeTxt, contentMemGothramTxtGet);
        }
        if ((dirtyFlags & 0x418L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regSubCasteFreeTxt, contentMemSubcasteTxtGet);
        }
        // Runs the included binding's pending work last, after content and clickaction have been
        // handed to it.
        executeBindingsOn(locationdet);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickaction
        com.seldenor.registration.RegistrationSecondfrag clickaction = mClickaction;
        // clickaction != null
        boolean clickactionJavaLangObjectNull = false;

        // Receives each tap with the id given to its wrapper in the constructor, plus the tapped
        // view. A tap while no fragment is set does nothing, and an id outside 1 to 9 matches no
        // case.
        switch(sourceId) {
            // Ids 1 and 2 belong to childlivingno and childlivingyes. Both go to Regcheckaction,
            // which receives the exact view that was tapped.
            case 1: {

                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {


                    clickaction.Regcheckaction(callbackArg_0);
                }
                break;
            }
            case 2: {

                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {


                    clickaction.Regcheckaction(callbackArg_0);
                }
                break;
            }
            // Ids 3 to 6 belong to regEtCaste, regEtSubCaste, regEtGothram and regEtDosham in that
            // order, and all go to RegtwoAction.
            case 3: {

                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {


                    clickaction.RegtwoAction(callbackArg_0);
                }
                break;
            }
            case 4: {

                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {


                    clickaction.RegtwoAction(callbackArg_0);
                }
                break;
            }
            case 5: {

                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {


                    clickaction.RegtwoAction(callbackArg_0);
                }
                break;
            }
            case 6: {

                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {


                    clickaction.RegtwoAction(callbackArg_0);
                }
                break;
            }
            // Ids 7 and 8 belong to OthercommNo and OthercommYes, which go to Regcheckaction like
            // the children-living pair.
            case 7: {

                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {


                    clickaction.Regcheckaction(callbackArg_0);
                }
                break;
            }
            case 8: {

                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {


                    clickaction.Regcheckaction(callbackArg_0);
                }
                break;
            }
            // Id 9 belongs to regSubmitTwo.
            case 9: {

                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {


                    clickaction.RegtwoAction(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content.MemCasteTxt
        flag 1 (0x2L): content.MemGothram
        flag 2 (0x4L): content.MemCaste
        flag 3 (0x8L): content
        flag 4 (0x10L): content.MemSubcasteTxt
        flag 5 (0x20L): locationdet
        flag 6 (0x40L): content.MemSubCaste
        flag 7 (0x80L): content.MemGothramTxt
        flag 8 (0x100L): content.MemDosham
        flag 9 (0x200L): clickaction
        flag 10 (0x400L): null
        flag 11 (0x800L): content.childrenvis ? 0 : 8
        flag 12 (0x1000L): content.childrenvis ? 0 : 8
        flag 13 (0x2000L): content.gothramtxt ? 0 : 8
        flag 14 (0x4000L): content.gothramtxt ? 0 : 8
        flag 15 (0x8000L): content.castefreetxt ? 0 : 8
        flag 16 (0x10000L): content.castefreetxt ? 0 : 8
        flag 17 (0x20000L): content.doshamdet ? 0 : 8
        flag 18 (0x40000L): content.doshamdet ? 0 : 8
        flag 19 (0x80000L): content.subcasteet ? 0 : 8
        flag 20 (0x100000L): content.subcasteet ? 0 : 8
        flag 21 (0x200000L): content.subcastefreetxt ? 0 : 8
        flag 22 (0x400000L): content.subcastefreetxt ? 0 : 8
        flag 23 (0x800000L): content.gothramet ? 0 : 8
        flag 24 (0x1000000L): content.gothramet ? 0 : 8
        flag 25 (0x2000000L): content.childrenlivingvis ? 0 : 8
        flag 26 (0x4000000L): content.childrenlivingvis ? 0 : 8
        flag 27 (0x8000000L): content.setdosam_vis ? 0 : 8
        flag 28 (0x10000000L): content.setdosam_vis ? 0 : 8
    flag mapping end*/
}
