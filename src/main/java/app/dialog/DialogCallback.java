/*
 * Callback handed a Dialog; implementations may throw UnsupportedEncodingException.
 */
package app.dialog;

import android.app.Dialog;

import java.io.UnsupportedEncodingException;

public interface DialogCallback {
     void voiceCallBack(Dialog dialog) throws UnsupportedEncodingException;
}
