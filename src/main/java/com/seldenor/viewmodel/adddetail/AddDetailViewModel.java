/*
 * Holds four bindable sibling-count strings, each starting empty, and passes a click view to the
 * AddDetailCallback registered through setAddDetailCallback.
 */
package com.seldenor.viewmodel.adddetail;

import android.view.View;

import androidx.databinding.ObservableField;

public class AddDetailViewModel {

    private AddDetailCallback callback;

    public final ObservableField<String> MembrotherCount = new ObservableField<>("");
    public final ObservableField<String> MemBrotherMarriedCount = new ObservableField<>("");
    public final ObservableField<String> MemsisterCount = new ObservableField<>("");
    public final ObservableField<String> MemsisterMarriedCount = new ObservableField<>("");

    public interface AddDetailCallback {
        void setsiblingsdetail(View view);
    }
    /**
     * Forwards the click unchanged; setAddDetailCallback has to run first, because callback is
     * null until then.
     */
    public void AddDetailActions(View view) {
        callback.setsiblingsdetail(view);
    }

    public void setAddDetailCallback(AddDetailCallback updatefamilydetailsCallback) {
        this.callback = updatefamilydetailsCallback;
    }
}
