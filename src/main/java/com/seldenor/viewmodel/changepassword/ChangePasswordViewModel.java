/*
 * Relays a view click to a SetChangePasswordCallback registered through ChangePasswordCallback,
 * which has to run before ChangePasswordActions because callback starts null.
 */
package com.seldenor.viewmodel.changepassword;

import android.view.View;

public class ChangePasswordViewModel {

    private SetChangePasswordCallback callback;


    public void ChangePasswordCallback(SetChangePasswordCallback setChangePasswordCallback) {
        this.callback = setChangePasswordCallback;
    }

    public interface SetChangePasswordCallback {

        public void setChangePasswordView(View view);

    }

    public void ChangePasswordActions(View view) {
        callback.setChangePasswordView(view);

    }
}
