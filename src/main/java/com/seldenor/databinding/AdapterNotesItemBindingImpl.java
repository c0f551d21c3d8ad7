/*
 * Binds one note row by copying a NotesFromAPI record's name, HTML comments, profile status and
 * thumbnail name into the row's views. setNoteresult, or setVariable with id 18, sets dirty bit
 * 0x1 and requests a rebind, and invalidateAll sets bit 0x4. Later, executeBindings takes and
 * clears those bits under the object lock and, when either bit is present, recomputes every value
 * and pushes it to the views. mDirtyFlags is the only state that the setters and executeBindings
 * share, so every read or write of it happens inside synchronized(this).
 */
package com.seldenor.databinding;

import de.hdodenhof.circleimageview.CircleImageView;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.common.ConstantsNew;
import com.seldenor.model.api.entity.NotesFromAPI;
import com.seldenor.viewmodel.notes.NotesItemViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class AdapterNotesItemBindingImpl extends AdapterNotesItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These two containers are found by id and get fixed slots 5 and 6 in the array that
        // mapBindings fills; slots 0 to 4 hold the other views, with the root at 0.
        sViewsWithIds.put(R.id.profile_info_container, 5);
        sViewsWithIds.put(R.id.other_info_container, 6);
    }
    // views
    @NonNull
    private final TextView mboundView3;

    public AdapterNotesItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: five bound views plus the two containers found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterNotesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are tracked, which is why onFieldChange has no cases; each cast
        // reads a fixed slot, so these indices must stay in step with sViewsWithIds and the
        // layout.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[5]
            );
        // Slot 3 shows the comments text and has no field in the base class, so it is kept here.
        this.mboundView3 = (TextView) bindings[3];
        // The tags are cleared once the views have been looked up, so they do not stay on the
        // views.
        this.mboundView3.setTag(null);
        this.nameContainer.setTag(null);
        this.notesArrow.setTag(null);
        this.notesItemCont.setTag(null);
        this.notesProfile.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so every view is filled even before any record is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already passes every 0x5 test in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // Any id other than 18 or 32 returns false, telling the caller the variable does not
        // belong to this layout; a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (18 == variableId) {
            setNoteresult((NotesFromAPI) variable);
        }
        else if (32 == variableId) {
            setViewmodel((NotesItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNoteresult(@Nullable NotesFromAPI Noteresult) {
        this.mNoteresult = Noteresult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires the same id 18 that setVariable accepts, then schedules executeBindings.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable NotesItemViewModel Viewmodel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change callback reports false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets under the lock, so a setter that runs while the views
            // are being updated leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean PROFILESTATUSboolean = false;
        String noteresultNAME = null;
        String noteresultTHUMBNAME = null;
        Spanned COMMENTSandroidTextSpanned = null;
        String noteresultTHUMBNAMEnoteresultTHUMBNAMEAndroidEmptyNoteresultTHUMBNAME = null;
        int PROFILESTATUSViewViewGONEViewVISIBLE = 0;
        int noteresultPROFILESTATUS = 0;
        NotesFromAPI noteresult = mNoteresult;
        boolean noteresultTHUMBNAMEJavaLangObjectNull = false;

        // 0x5 covers bit 0x1 (record set) and bit 0x4 (invalidateAll); either one recomputes all
        // four values.
        if ((dirtyFlags & 0x5L) != 0) {
                String noteresultCOMMENTS = null;

                // With a null record every value keeps its default: no name, no comments, status 0
                // and no thumbnail.
                if (noteresult != null) {
                    // read noteresult.PROFILESTATUS
                    noteresultPROFILESTATUS = noteresult.getPROFILESTATUS();
                    // read noteresult.NAME
                    noteresultNAME = noteresult.getNAME();
                    // read noteresult.COMMENTS
                    noteresultCOMMENTS = noteresult.getCOMMENTS();
                    // read noteresult.THUMBNAME
                    noteresultTHUMBNAME = noteresult.getTHUMBNAME();
                }

                // read noteresult.PROFILESTATUS != 0
                PROFILESTATUSboolean = (noteresultPROFILESTATUS) != (0);
                // read Html.fromHtml(noteresult.COMMENTS)
                COMMENTSandroidTextSpanned = ((noteresultCOMMENTS) != (null)) ? Html.fromHtml(noteresultCOMMENTS) : null;
                // read (noteresult.THUMBNAME) != (null)
                noteresultTHUMBNAMEJavaLangObjectNull = (noteresultTHUMBNAME) != (null);
            // The branch bits 0x40 or 0x20 and 0x10 or 0x8 go into the local copy only; later
            // tests look at 0x5 alone.
            if((dirtyFlags & 0x5L) != 0) {
                if(PROFILESTATUSboolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(noteresultTHUMBNAMEJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read noteresult.PROFILESTATUS != 0 ? View.GONE : View.VISIBLE
                PROFILESTATUSViewViewGONEViewVISIBLE = ((PROFILESTATUSboolean) ? (View.GONE) : (View.VISIBLE));
        }

        // A missing thumbnail name becomes an empty string, so ConstantsNew.setImage always
        // receives a non-null String.
        if ((dirtyFlags & 0x5L) != 0) {
                // read (noteresult.THUMBNAME) != (null) ? noteresult.THUMBNAME : ""
                noteresultTHUMBNAMEnoteresultTHUMBNAMEAndroidEmptyNoteresultTHUMBNAME = ((noteresultTHUMBNAMEJavaLangObjectNull) ? (noteresultTHUMBNAME) : (""));
        }
        // For example, status 2 hides the arrow with GONE, while status 0 or a null record gives
        // VISIBLE; comments "<b>Hi</b>" show as styled text through Html.fromHtml, and null
        // comments clear the text.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, COMMENTSandroidTextSpanned);
            TextViewBindingAdapter.setText(this.nameContainer, noteresultNAME);
            this.notesArrow.setVisibility(PROFILESTATUSViewViewGONEViewVISIBLE);
            ConstantsNew.setImage(this.notesProfile, noteresultTHUMBNAMEnoteresultTHUMBNAMEAndroidEmptyNoteresultTHUMBNAME);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
