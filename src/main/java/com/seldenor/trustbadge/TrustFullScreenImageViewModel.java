/*
 * Bound to the full-screen image layout, it finishes the activity on close and forwards the upload
 * click to the registered TrustFullScreenImageCallback, which must be set before that button is
 * used.
 */
package com.seldenor.trustbadge;

public class TrustFullScreenImageViewModel {
    private TrustFullScreenImageActivity mActivity;
    private TrustFullScreenImageCallback mCallback;

    public TrustFullScreenImageViewModel(TrustFullScreenImageActivity activity) {
        this.mActivity = activity;
    }

    public void onCloseClick() {
        mActivity.finish();
    }

    public void onUploadClick() {
        mCallback.onUploadClick();
    }

    public void setTrustFullScreenImageCallback(TrustFullScreenImageCallback callback) {
        this.mCallback = callback;
    }

    public interface TrustFullScreenImageCallback {
        void onUploadClick();
    }
}
