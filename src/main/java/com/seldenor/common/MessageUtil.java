package com.seldenor.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The messages and interests the member left unsent for a profile, kept on the device until they
 * are sent or dropped (by profile id, interests also by their state).
 */
public class MessageUtil {

    public static final int NOTACCEPTEDEI = 1;

    private static MessageUtil instance;
    private final SharedPreferences store;

    private MessageUtil(Context context) {
        store = context.getApplicationContext().getSharedPreferences("MsgDatabase", Context.MODE_PRIVATE);
    }

    public static MessageUtil getInstance(Context context) {
        if (instance == null) {
            instance = new MessageUtil(context);
        }
        return instance;
    }

    public void deleteFromMsgDatabase(String profileId) {
        store.edit().remove("PM_" + profileId).apply();
    }

    public void deleteFromMsgDatabaseEi(String profileId, int state) {
        store.edit().remove("EI_" + state + "_" + profileId).apply();
    }
}
