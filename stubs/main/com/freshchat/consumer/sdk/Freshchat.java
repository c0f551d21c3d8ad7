// Stand-in for com.freshchat.consumer.sdk.Freshchat of the Freshchat SDK (no served artifact).
// The support conversation is held in memory: the agent messages that arrive by FCM are added to
// it, and resetUser clears it. Opening the conversation or FAQ screens records which one was asked
// for; there is no support service behind it to show.
package com.freshchat.consumer.sdk;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Freshchat {
    private static Freshchat instance;

    public final List<String> conversation = new ArrayList<>();
    public String shownScreen;
    public FaqOptions faqOptions;

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) instance = new Freshchat();
        return instance;
    }

    public static boolean isFreshchatNotification(RemoteMessage message) {
        return "freshchat_user".equals(message.getData().get("source"));
    }

    public static void handleFcmMessage(Context context, RemoteMessage message) {
        Map<String, String> data = message.getData();
        String text = data.get("body") != null ? data.get("body") : data.get("message");
        if (text != null) getInstance(context).conversation.add(text);
    }

    public static void showConversations(Context context) {
        getInstance(context).shownScreen = "conversations";
    }

    public static void showFAQs(Context context, FaqOptions options) {
        Freshchat chat = getInstance(context);
        chat.shownScreen = "faqs";
        chat.faqOptions = options;
    }

    public static void resetUser(Context context) {
        Freshchat chat = getInstance(context);
        chat.conversation.clear();
        chat.shownScreen = null;
    }
}
