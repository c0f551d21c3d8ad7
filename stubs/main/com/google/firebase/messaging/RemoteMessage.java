// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging): a push
// message's data, from the Bundle it came in.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            data.put(key, bundle.getString(key));
        }
    }

    public Map<String, String> getData() {
        return data;
    }
}
