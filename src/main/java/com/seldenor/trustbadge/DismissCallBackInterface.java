package com.seldenor.trustbadge;

import android.app.Dialog;

/** Told by DialogManager's trust-badge and gesture-demo dialogs when they close, with the dialog. */
public interface DismissCallBackInterface {
    void dismissCallBack(Dialog dialog);
}
