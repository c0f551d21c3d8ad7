// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging). The push
// service can't be reached here: the registration token is one made for this process, handed
// over as a completed task, as the real one is once registered.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
