package com.seldenor.socketchat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.view.videoCall.VideoCallImtermedaite;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URISyntaxException;
import java.util.ArrayList;

import app.network.HostOverride;
import app.prefs.PreferenceHelper;
import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import okhttp3.HttpUrl;

/**
 * The chat window with one member (started with MemID, MemName, MemPhoto, MemCity and the member's
 * BLOCKED state): the pair's messages, a message box and send, over the app's chat socket
 * (AppState.mSocket), and a video call with the member. The socket itself is opened for the
 * logged-in member by connect(); a message from a member whose window is not open is announced by
 * SocketIntentService.
 */
public class SocketChatWindow extends AppCompatActivity {

    /** "Y" while the member in the chat is blocked, "N" when not. */
    public static String BLOCKED;
    /** The chat window on screen, or null. */
    private static SocketChatWindow open;
    /** The member the socket was opened for. */
    private static String socketMember;

    private String memId;
    private String memName;
    private final ArrayList<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.socket_chat_window);
        memId = getIntent().getStringExtra("MemID");
        memName = getIntent().getStringExtra("MemName");
        if (getIntent().getStringExtra("BLOCKED") != null) BLOCKED = getIntent().getStringExtra("BLOCKED");
        ((TextView) findViewById(R.id.chat_member_name)).setText(memName);
        ((TextView) findViewById(R.id.chat_member_city)).setText(getIntent().getStringExtra("MemCity"));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines);
        ((ListView) findViewById(R.id.chat_messages)).setAdapter(adapter);
        input = findViewById(R.id.chat_message_input);
        findViewById(R.id.chat_back).setOnClickListener(v -> finish());
        findViewById(R.id.chat_send).setOnClickListener(v -> send());
        findViewById(R.id.chat_video_call).setOnClickListener(v -> startActivity(new Intent(this, VideoCallImtermedaite.class)
                .putExtra("MATRIID", memId).putExtra("PROFILENAME", memName).putExtra("PHOTOURL", getIntent().getStringExtra("MemPhoto"))));
        connect();
        loadHistory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        open = this;
    }

    @Override
    protected void onPause() {
        if (open == this) open = null;
        super.onPause();
    }

    /** The pair's messages so far, oldest first. */
    private void loadHistory() {
        if (AppState.getInstance().mSocket == null) return;
        try {
            JSONObject with = new JSONObject().put("receiverid", memId);
            AppState.getInstance().mSocket.emit("chathistory", new Object[]{with}, (Ack) args -> runOnUiThread(() -> {
                if (args.length == 0 || !(args[0] instanceof JSONArray)) return;
                JSONArray messages = (JSONArray) args[0];
                lines.clear();
                for (int i = 0; i < messages.length(); i++) lines.add(line(messages.optJSONObject(i)));
                adapter.notifyDataSetChanged();
            }));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** A message as the window lists it: who wrote it, and the text. */
    private String line(JSONObject message) {
        String from = message.optString("senderid").equalsIgnoreCase(AppState.getInstance().getMemberMatriID())
                ? getString(R.string.chat_you) : message.optString("sendername");
        return from + ": " + message.optString("message");
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.chat_type_message, Toast.LENGTH_SHORT).show();
            return;
        }
        if ("Y".equals(BLOCKED)) {
            Toast.makeText(this, getString(R.string.chat_member_blocked, memName), Toast.LENGTH_SHORT).show();
            return;
        }
        Socket socket = AppState.getInstance().mSocket;
        if (socket == null || !socket.connected()) {
            Toast.makeText(this, R.string.check_network_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject message = new JSONObject().put("senderid", AppState.getInstance().getMemberMatriID())
                    .put("receiverid", memId).put("message", text);
            socket.emit("sendmessage", new Object[]{message}, (Ack) args -> runOnUiThread(() -> {
                JSONObject sent = args.length > 0 && args[0] instanceof JSONObject ? (JSONObject) args[0] : null;
                if (sent == null || sent.has("error")) {
                    Toast.makeText(this, getString(R.string.chat_not_sent), Toast.LENGTH_SHORT).show();
                    return;
                }
                lines.add(line(sent));
                adapter.notifyDataSetChanged();
            }));
            input.setText("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the chat socket for the logged-in member, once (again when another member logged in
     * or the connection was lost): the login's chat server (ChatUrl), the member's ID and token in
     * the handshake. While it is open chat is in socket mode (chatEnable 2).
     */
    public static synchronized void connect() {
        AppState state = AppState.getInstance();
        String member = state.getMemberMatriID();
        if (member == null || member.isEmpty()) return;
        if (state.mSocket != null && member.equals(socketMember) && state.mSocket.connected()) return;
        disconnect();
        try {
            HttpUrl chat = HttpUrl.get(HostOverride.url((String) PreferenceHelper.create().getValueOrDefault("ChatUrl", "https://chat.example/")));
            IO.Options options = new IO.Options();
            options.forceNew = true;
            options.query = "ID=" + member + "&TOKENID=" + state.getMemberTokenID();
            Socket socket = IO.socket(chat.scheme() + "://" + chat.host() + ":" + chat.port(), options);
            socket.on(Socket.EVENT_CONNECT, args -> state.chatEnable = 2);
            socket.on(Socket.EVENT_DISCONNECT, args -> state.chatEnable = 0);
            socket.on("receivemessage", args -> {
                if (args.length > 0 && args[0] instanceof JSONObject) {
                    JSONObject message = (JSONObject) args[0];
                    new Handler(Looper.getMainLooper()).post(() -> received(message));
                }
            });
            state.mSocket = socket;
            socketMember = member;
            socket.connect();
        } catch (URISyntaxException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /** Closes the chat socket (no window then shows its messages). */
    public static synchronized void disconnect() {
        AppState state = AppState.getInstance();
        if (state.mSocket != null) {
            state.mSocket.off();
            state.mSocket.disconnect();
            state.mSocket = null;
        }
        socketMember = null;
        open = null;
        state.chatEnable = 0;
    }

    /** A message that reached this member: shown in its open window, else counted and announced. */
    private static void received(JSONObject message) {
        String from = message.optString("senderid");
        if (open != null && from.equalsIgnoreCase(open.memId)) {
            open.lines.add(open.line(message));
            open.adapter.notifyDataSetChanged();
            return;
        }
        AppState.getInstance().ChatCount.merge(from, 1, Integer::sum);
        Bundle bundle = new Bundle();
        bundle.putString("MemID", from);
        bundle.putString("MemName", message.optString("sendername"));
        bundle.putString("Message", message.optString("message"));
        bundle.putString("time", message.optString("time"));
        bundle.putString("millitimestamp", message.optString("millitimestamp"));
        BmAppstate context = BmAppstate.getInstance();
        context.startService(new Intent(context, SocketIntentService.class).putExtra("BUNDLE", bundle));
    }
}
