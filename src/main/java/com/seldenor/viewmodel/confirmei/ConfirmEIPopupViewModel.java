/*
 * A popup view model that exposes two bindable strings for the profile name and details, and turns
 * clicks on the yes and cancel buttons into confirm or cancel calls on a ConfirmEICallback
 * registered with setConfirmEICallback.
 */
package com.seldenor.viewmodel.confirmei;

import android.view.View;

import com.seldenor.R;
import com.seldenor.view.confirmEI.ConfirmEIPopup;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

public class ConfirmEIPopupViewModel extends Observable.OnPropertyChangedCallback {
    public ObservableField<String> profileName = new ObservableField<>();
    public ObservableField<String> profileDetails = new ObservableField<>();
    private ConfirmEICallback callback;
    private ConfirmEIPopup activity;
    public ConfirmEIPopupViewModel(ConfirmEIPopup activity) {
        this.activity = activity;
    }

    public interface ConfirmEICallback {
        public void confirm();

        public void cancel();
    }

    /**
     * Dispatches on the clicked view's id; any view other than popup_btn_yes or popup_btn_cancel
     * falls through the switch and does nothing.
     */
    public void PopupActions(View view) {
        switch (view.getId()) {
        case R.id.popup_btn_yes:
            callback.confirm();
            break;
        case R.id.popup_btn_cancel:
            callback.cancel();
            break;
        }
    }

    public void setConfirmEICallback(ConfirmEICallback callback) {
        this.callback = callback;
    }

    /**
     * Property changes are received but ignored.
     */
    @Override
    public void onPropertyChanged(Observable observable, int i) {

    }

}
