/*
 * Listens for SMS Retriever broadcasts. On success it takes the first six-digit run from the
 * message, stores it in AppState.smscode, and, when sendotp_topage is set, clears that flag and
 * broadcasts the code as EDITMOBILE_SMSRECEIVED within the app. On timeout it sets
 * AppState.receiver_timedout.
 */
package com.seldenor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sms Receiver
 */
public class SmsReceiver extends BroadcastReceiver {
    private Pattern pattern;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        // Cleared on each broadcast, so no pattern from a previous message carries over.
        pattern = null;
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(action)) {
            Bundle receivedBundle = intent.getExtras();
            Status smsRetrieverStatus = (Status) receivedBundle.get(SmsRetriever.EXTRA_STATUS);
            switch (smsRetrieverStatus.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    try {
                        String receivedSmsBody = (String) receivedBundle
                                .get(SmsRetriever.EXTRA_SMS_MESSAGE);
                        if (receivedSmsBody != null) {
                        // Checking only 6 digit's digit for otp validation
                        pattern = Pattern.compile("[0-9]{6}+");
                        if(pattern != null) {
                            Matcher matcher = pattern.matcher(receivedSmsBody);
                            // If the message has no six-digit run, group() throws and the catch
                            // below leaves smscode unchanged.
                            matcher.find();
                            String otp = matcher.group();
                            if (otp.matches("[0-9]+")) {
                                AppState.getInstance().smscode = otp;
                            }
                            // A one-shot flag: the code is forwarded once, then the flag is
                            // cleared until it is set again.
                            if (AppState.getInstance().sendotp_topage) {
                                AppState.getInstance().sendotp_topage = false;
                                Intent otpIntent = new Intent("EDITMOBILE_SMSRECEIVED");
                                // Setting the package limits delivery to receivers inside this
                                // app.
                                otpIntent.setPackage(context.getPackageName());
                                otpIntent.putExtra("otp",AppState.getInstance().smscode);
                                context.sendBroadcast(otpIntent);
                            }
                        }
                      }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                // On timeout only the flag is set; smscode is left as it was.
                case CommonStatusCodes.TIMEOUT:
                    AppState.getInstance().receiver_timedout = true;
                    break;
            }
        }
    }
}
