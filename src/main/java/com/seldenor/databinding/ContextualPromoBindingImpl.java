/*
 * Connects one row's views to a PromoList. setList records the list and raises dirty bit 0x1, and
 * invalidateAll raises 0x3. Each binding pass in executeBindings takes and clears those bits under
 * the object's lock, then writes the list's content into tvText. The constructor locates the five
 * views with mapBindings, clears the root tag used for that lookup, attaches the binding to the
 * root and schedules the first pass.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * The contextual_promo layout's binding: views by their slots (ids in sViewsWithIds, bound views by their
 * binding_N tags), variables applied in executeBindings.
 */
public class ContextualPromoBindingImpl extends ContextualPromoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must match the casts in the private constructor: 1 to ivIcon, 2 to
        // ivIcons and 3 to promoview.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.iv_icons, 2);
        sViewsWithIds.put(R.id.promoview, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ContextualPromoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers the root in slot 0 plus the four views passed to the parent
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContextualPromoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass even when no list is ever set, so tvText starts cleared to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3 sets the list bit 0x1 together with 0x2, so every binding runs on the next
                // pass.
                mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setList or invalidateAll until the next executeBindings resets the
            // flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and changes nothing, while a value of the wrong type
        // for BR.list throws ClassCastException from the cast.
        if (com.seldenor.BR.list == variableId) {
            setList((com.seldenor.contextual_promo.PromoList) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setList(@Nullable com.seldenor.contextual_promo.PromoList List) {
        // The list is stored before the bit is raised and the rebind requested, so the scheduled
        // pass reads this value.
        this.mList = List;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.seldenor.BR.list);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never marks
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setList that arrives during the
            // pass raises its bit again and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x2 (set by invalidateAll only) attaches the click listeners.
        if ((dirtyFlags & 0x2L) != 0) {
        }
        com.seldenor.contextual_promo.PromoList list = mList;
        if ((dirtyFlags & 0x3L) != 0) {
            // Traced: a null list sets the text to null, a list whose getContent() is null passes
            // an empty string to fromAppHtml, and any other content goes through fromAppHtml
            // unchanged.
            this.tvText.setText(list != null ? com.seldenor.common.Constants.fromAppHtml(list.getContent() == null ? "" : list.getContent()) : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
