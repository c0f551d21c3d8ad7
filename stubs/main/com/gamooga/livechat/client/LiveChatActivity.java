// Stand-in for com.gamooga.livechat.client.LiveChatActivity of the Gamooga live chat SDK (a
// private SDK, no artifact), with the members the code uses. The screen shows the
// conversation that LiveChatService holds in memory and sends what the visitor types into it.
package com.gamooga.livechat.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.livechat.ChatPanelToggleListener;
import app.livechat.ExitDialogListener;
import app.livechat.FinishActivityListener;
import app.livechat.ScrollToEndRunnable;

public class LiveChatActivity extends Activity {
    public static LiveChatActivity current;

    public LiveChatService service;
    public View foldArrow, chatPanel, inputRow, foldedBar;
    public int unreadCount;
    public String matrimonyId;
    public boolean loggedInEventPending;
    public Dialog progressDialog;

    private LinearLayout lines;
    private ScrollView scrollView;
    private TextView title;
    private int shown;

    /** An agent the visitor can ask for. */
    public static class Agent {
        public int id;
        public String name;

        @Override
        public String toString() {
            return name;
        }
    }

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (!(binder instanceof LiveChatService.LocalBinder)) return;
            service = ((LiveChatService.LocalBinder) binder).getService();
            service.chatActivity = LiveChatActivity.this;
            if (service.chatSettings != null) title.setText(service.chatSettings.optString("online_title", title.getText().toString()));
            showConversation();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        matrimonyId = getIntent().getStringExtra("matriid");
        loggedInEventPending = matrimonyId != null && !matrimonyId.isEmpty();
        progressDialog = new ProgressDialog(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(this);
        header.setBackgroundColor(Color.rgb(0xFF, 0x66, 0x00));
        title = text("Chat with us", Color.WHITE);
        header.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        ImageView arrow = new ImageView(this);
        arrow.setImageResource(android.R.drawable.arrow_down_float);
        foldArrow = arrow;
        header.addView(arrow);
        TextView close = text("Close", Color.WHITE);
        close.setOnClickListener(new FinishActivityListener(this));
        header.addView(close);
        header.setOnClickListener(new ChatPanelToggleListener(this));
        root.addView(header);

        foldedBar = text("Tap the title to open the chat", Color.DKGRAY);
        foldedBar.setVisibility(View.GONE);
        root.addView(foldedBar);

        scrollView = new ScrollView(this);
        scrollView.setId(com.seldenor.R.id.scrollView);
        lines = new LinearLayout(this);
        lines.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(lines);
        chatPanel = scrollView;
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout input = new LinearLayout(this);
        final EditText message = new EditText(this);
        message.setId(com.seldenor.R.id.gmgChatMessage);
        message.setHint("Type your message");
        input.addView(message, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(v -> {
            String text = message.getText().toString().trim();
            if (service == null || text.isEmpty()) return;
            service.connection.send(String.valueOf((char) service.chatLineFrame) + text);
            message.setText("");
            showConversation();
        });
        input.addView(send);
        inputRow = input;
        root.addView(input);
        setContentView(root);

        bindService(new Intent(this, LiveChatService.class), connection, BIND_AUTO_CREATE);
    }

    private TextView text(String value, int color) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextColor(color);
        view.setPadding(16, 16, 16, 16);
        return view;
    }

    /** Adds the conversation lines not shown yet: the visitor's own and the system's. */
    private void showConversation() {
        synchronized (service.conversation) {
            for (; shown < service.conversation.size(); shown++) {
                String[] line = service.conversation.get(shown);
                int type = Integer.parseInt(line[0]);
                if (type == service.chatLineFrame) lines.addView(text("You: " + line[1], Color.BLACK));
                else if (type == service.systemFrame) lines.addView(text(line[1], Color.GRAY));
                else continue;
                if (chatPanel.getVisibility() != View.VISIBLE) unreadCount++;
            }
        }
        scrollView.post(new ScrollToEndRunnable(this, scrollView));
    }

    /** Folds the chat away to its bar. */
    public void foldChat() {
        chatPanel.setVisibility(View.GONE);
        inputRow.setVisibility(View.GONE);
        foldedBar.setVisibility(View.VISIBLE);
        foldArrow.setRotation(foldArrow.getRotation() + 180);
    }

    public void showAlert(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    /** The pre-chat details are in: the chat panel opens. */
    public void onChatReady() {
        chatPanel.setVisibility(View.VISIBLE);
        inputRow.setVisibility(View.VISIBLE);
        foldedBar.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        ExitDialogListener exit = new ExitDialogListener(this);
        new AlertDialog.Builder(this).setMessage("End the chat?").setPositiveButton("End chat", exit)
                .setNegativeButton("Cancel", null).show();
    }

    @Override
    protected void onDestroy() {
        if (service != null) service.chatActivity = null;
        unbindService(connection);
        if (current == this) current = null;
        super.onDestroy();
    }
}
