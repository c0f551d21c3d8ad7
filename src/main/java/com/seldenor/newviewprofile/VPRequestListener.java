package com.seldenor.newviewprofile;

import android.view.View;

/**
 * Told when a member taps "Request" on a view-profile field whose detail the member has to ask
 * for (ViewProfileUtilNew): url is the request's content text, params its request type, mView
 * the label that was tapped.
 */
public interface VPRequestListener {
    void InvokeRequestDialog(String url, String params, View mView);
}
