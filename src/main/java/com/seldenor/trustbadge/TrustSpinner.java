/*
 * AppCompatSpinner that tells one optional listener about every window focus change, both gain and
 * loss, without passing the new focus state.
 */
package com.seldenor.trustbadge;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatSpinner;

public class TrustSpinner extends AppCompatSpinner {

    private onSpinnerFocusListener mListener;

    public TrustSpinner(Context context) {
        super(context);
    }

    public TrustSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrustSpinner(Context context, int mode) {
        super(context, mode);
    }

    /**
     * Logs the new state and notifies the listener on both gain and loss; with no listener set,
     * only the log line runs.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d("myspinfocuschanges",hasFocus + "~");
        if (mListener != null)
            mListener.onBadgeSpinnerFocusChanged();
    }

    /**
     * Holds a single listener; each call replaces the previous one, and null stops notifications.
     */
    public void setOnSpinnerFocusListener(onSpinnerFocusListener listener){
        mListener = listener;
    }

    public interface onSpinnerFocusListener{
        void onBadgeSpinnerFocusChanged();
    }
}
