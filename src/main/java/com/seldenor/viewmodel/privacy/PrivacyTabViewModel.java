/*
 * Keeps the fragment and its binding passed at construction, and forwards save clicks to a
 * PrivacyTabCallback set through setPrivacyTabCallback.
 */
package com.seldenor.viewmodel.privacy;

import com.seldenor.databinding.PrivacyTabFragmentBinding;
import com.seldenor.view.privacy.PrivacyTabFragment;

public class PrivacyTabViewModel {

    private PrivacyTabCallback callback;
    private PrivacyTabFragmentBinding mBinding;
    private PrivacyTabFragment activity;

    public PrivacyTabViewModel(PrivacyTabFragment activity,PrivacyTabFragmentBinding mBinding) {
        this.activity = activity;
        this.mBinding = mBinding;
    }


    /**
     * setPrivacyTabCallback has to run first, because callback is null until then.
     */
    public void onSaveClick() {
        callback.onSaveClick();
    }

    public void setPrivacyTabCallback(PrivacyTabCallback callback) {
        this.callback = callback;
    }

    public interface PrivacyTabCallback {
        void onSaveClick();
    }
}
