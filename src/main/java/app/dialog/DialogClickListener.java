/*
 * Click listener that dismisses the holder's connectDialog and then runs the callback, printing an
 * UnsupportedEncodingException instead of passing it on.
 */
package app.dialog;

import android.view.View;

import java.io.UnsupportedEncodingException;

public class DialogClickListener implements View.OnClickListener {
    public final DialogManager dialogHolder;
    public final DialogCallback callback;

    public DialogClickListener(DialogManager dialogHolder, DialogCallback callback) {
        this.dialogHolder = dialogHolder;
        this.callback = callback;
    }


    @Override
    public void onClick(View view) {
      dialogHolder.connectDialog.dismiss();

        try {
            // The callback gets null, not the dismissed dialog, so implementations must not use
            // the argument.
            callback.voiceCallBack(null);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }
}
