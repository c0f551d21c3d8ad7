package com.seldenor.viewmodel.whatsapp;

import android.view.View;

/**
 * Model of the WhatsApp-notification screen's layout: its buttons' clicks go to the screen.
 */
public class WhatsappViewModel {

    /** The screen runs the step of the tapped view (by its id). */
    public interface WhatappNotifyCallback {
        void setWhatsappNotify(View v);
    }

    private WhatappNotifyCallback callback;

    public void SetWhatsappNotifyCallback(WhatappNotifyCallback callback) {
        this.callback = callback;
    }

    public void onClick(View v) {
        if (callback != null) {
            callback.setWhatsappNotify(v);
        }
    }
}
