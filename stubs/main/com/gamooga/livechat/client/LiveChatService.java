// Stand-in for com.gamooga.livechat.client.LiveChatService of the Gamooga live chat SDK (a
// private SDK, no artifact), with the members the code uses. The
// chat server is held in memory: the HTTP calls the client makes (new visitor id, visitor info,
// the account's chat configuration, visitor details) are answered here from
// what the service holds, and what the client sends over the chat connection (events, visitor
// details, chat messages) is kept in the conversation. Nothing leaves the process.
package com.gamooga.livechat.client;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.util.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;

public class LiveChatService extends Service {
    /** Frame types of the chat connection: an event, a system message, visitor details, a chat line. */
    public final int eventFrame = 1, systemFrame = 2, visitorDetailsFrame = 3, chatLineFrame = 4;
    /** Separator between the parts of a frame. */
    public final String separator = String.valueOf((char) 30);

    public int siteId, mode;
    public Context context;
    public SharedPreferences prefs;
    public String accountKey, cdnUrl, apiUrl, visitorInfoHost;
    public boolean newVisitor;
    public String visitorId, sessionId, visitorSessionId;
    public JSONObject chatSettings, accountConfig;
    public final Connection connection = new Connection();
    public final Queue<Pair<String, JSONObject>> pendingEvents = new LinkedList<>();
    public LiveChatActivity chatActivity;  // the chat screen when it is open
    public boolean connected;              // the chat connection is up
    public boolean prechatPending;         // the pre-chat form is still to be filled
    public final Map<Integer, String> availableAgents = new HashMap<>(); // by id

    /** What the chat connection carried, oldest first: each entry is {type, text}. */
    public final List<String[]> conversation = new ArrayList<>();

    public class LocalBinder extends Binder {
        public LiveChatService getService() {
            return LiveChatService.this;
        }
    }

    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** The chat connection: each frame is its type as a char, then its parts joined by separator. */
    public class Connection {
        public void send(String frame) {
            synchronized (conversation) {
                conversation.add(new String[]{String.valueOf((int) frame.charAt(0)), frame.substring(1).replace(separator, " ")});
            }
        }
    }

    /** Answers a GET of the chat server's API from what this service holds. */
    public String fetch(String url) throws IOException {
        Uri uri = Uri.parse(url);
        String path = uri.getPath() == null ? "" : uri.getPath();
        try {
            if (path.startsWith("/nv/")) {
                return UUID.randomUUID().toString().replace("-", "");
            } else if (path.startsWith("/vi/")) {
                return new JSONObject().toString();
            } else if (path.startsWith("/naconf/")) {
                return new JSONObject().put("settings", settings()).toString();
            } else if (path.startsWith("/vnameemail_post/")) {
                prefs.edit().putString("vne", new JSONObject().put("name", uri.getQueryParameter("name"))
                        .put("email", uri.getQueryParameter("email")).toString()).apply();
                return "1";
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        throw new IOException("Not found: " + path);
    }

    /** The account's chat settings: chat open, no pre-chat form, offline messages allowed. */
    private JSONObject settings() throws JSONException {
        return new JSONObject().put("dcw", false).put("eca", false).put("ep", false)
                .put("dom", false).put("enoffun", false)
                .put("prgrt", "").put("ontit", "Chat with us").put("ongrt", "How can we help you?")
                .put("offtit", "Leave a message").put("offgrt", "We are away now. Leave a message and we will get back to you.")
                .put("msghint", "Type your message").put("offuntitle", "Chat unavailable")
                .put("offungreet", "Chat is unavailable now.").put("chps", 0).put("chpsoff", 0)
                .put("cc", true).put("mskfl", "").put("vdp", new JSONArray()).put("vds", false)
                .put("chcss", "").put("chsize", 0).put("imen", false).put("titcl", "#FF6600");
    }

    /** The configuration is read: the chat connection comes up and the queued events go out. */
    public void connect() {
        connected = true;
        prechatPending = chatSettings != null && chatSettings.optBoolean("enable_prechat");
        while (!pendingEvents.isEmpty()) {
            Pair<String, JSONObject> event = pendingEvents.remove();
            sendEvent(event.first, event.second);
        }
    }

    /** Sends an event over the chat connection, or queues it until the connection is up. */
    public void sendEvent(String name, JSONObject data) {
        if (connected) {
            connection.send(String.valueOf((char) eventFrame) + name + separator + data + separator + "2");
        } else {
            pendingEvents.add(new Pair<>(name, data));
        }
    }
}
