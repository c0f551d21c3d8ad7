// Stand-in for com.gamooga.livechat.client.LiveChatActivity of the Gamooga live chat SDK (a
// private SDK, no artifact), under the member names the SDK ships with and the code uses
// (a = the open chat screen, b = the service, d_2 = an agent, m/n/o/q = arrow, chat panel,
// input row and folded bar, s = unread lines, x = member id, B = "logged in" still to send,
// i_4 = progress dialog, c() = fold, e() = message box, f() = chat ready). The screen shows the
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
    public static LiveChatActivity a;

    public LiveChatService b;
    public View m, n, o, q;
    public int s;
    public String x;
    public boolean B;
    public Dialog i_4;

    private LinearLayout lines;
    private ScrollView scrollView;
    private TextView title;
    private int shown;

    /** An agent the visitor can ask for. */
    public static class d_2 {
        public int a;
        public String b;

        @Override
        public String toString() {
            return b;
        }
    }

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (!(binder instanceof LiveChatService.b_2)) return;
            b = ((LiveChatService.b_2) binder).getService();
            b.P = LiveChatActivity.this;
            if (b.F != null) title.setText(b.F.optString("online_title", title.getText().toString()));
            showConversation();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            b = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a = this;
        x = getIntent().getStringExtra("matriid");
        B = x != null && !x.isEmpty();
        i_4 = new ProgressDialog(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(this);
        header.setBackgroundColor(Color.rgb(0xFF, 0x66, 0x00));
        title = text("Chat with us", Color.WHITE);
        header.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        ImageView arrow = new ImageView(this);
        arrow.setImageResource(android.R.drawable.arrow_down_float);
        m = arrow;
        header.addView(arrow);
        TextView close = text("Close", Color.WHITE);
        close.setOnClickListener(new FinishActivityListener(this));
        header.addView(close);
        header.setOnClickListener(new ChatPanelToggleListener(this));
        root.addView(header);

        q = text("Tap the title to open the chat", Color.DKGRAY);
        q.setVisibility(View.GONE);
        root.addView(q);

        scrollView = new ScrollView(this);
        scrollView.setId(com.seldenor.R.id.scrollView);
        lines = new LinearLayout(this);
        lines.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(lines);
        n = scrollView;
        root.addView(scrollView, new LinearLayout.LayoutParams(-1, 0, 1));

        LinearLayout input = new LinearLayout(this);
        final EditText message = new EditText(this);
        message.setId(com.seldenor.R.id.gmgChatMessage);
        message.setHint("Type your message");
        input.addView(message, new LinearLayout.LayoutParams(0, -2, 1));
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(v -> {
            String text = message.getText().toString().trim();
            if (b == null || text.isEmpty()) return;
            b.L.e(String.valueOf((char) b.k) + text);
            message.setText("");
            showConversation();
        });
        input.addView(send);
        o = input;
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
        synchronized (b.conversation) {
            for (; shown < b.conversation.size(); shown++) {
                String[] line = b.conversation.get(shown);
                int type = Integer.parseInt(line[0]);
                if (type == b.k) lines.addView(text("You: " + line[1], Color.BLACK));
                else if (type == b.h) lines.addView(text(line[1], Color.GRAY));
                else continue;
                if (n.getVisibility() != View.VISIBLE) s++;
            }
        }
        scrollView.post(new ScrollToEndRunnable(this, scrollView));
    }

    /** Folds the chat away to its bar. */
    public void c() {
        n.setVisibility(View.GONE);
        o.setVisibility(View.GONE);
        q.setVisibility(View.VISIBLE);
        m.setRotation(m.getRotation() + 180);
    }

    public void e(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    /** The pre-chat details are in: the chat panel opens. */
    public void f() {
        n.setVisibility(View.VISIBLE);
        o.setVisibility(View.VISIBLE);
        q.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        ExitDialogListener exit = new ExitDialogListener(this);
        new AlertDialog.Builder(this).setMessage("End the chat?").setPositiveButton("End chat", exit)
                .setNegativeButton("Cancel", null).show();
    }

    @Override
    protected void onDestroy() {
        if (b != null) b.P = null;
        unbindService(connection);
        if (a == this) a = null;
        super.onDestroy();
    }
}
