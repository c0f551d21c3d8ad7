package com.seldenor.notification;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.seldenor.socketchat.SocketChatDB;

import java.util.ArrayList;

/**
 * The in-app notifications list. Notifications that arrive (push) are stored on the device and
 * added at the top of the list; the one instance is shared with the push handler.
 */
public class NotificationFragment extends Fragment {

    private static NotificationFragment instance;

    public final ArrayList<NotificationUtil.NotificationItem> notifications = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static NotificationFragment getInstance() {
        if (instance == null) {
            instance = new NotificationFragment();
        }
        return instance;
    }

    /** Adds a notification (the push handler's bundle); mType 1 also stores it on the device. */
    public void addNotification(Context context, int mType, Bundle data) {
        NotificationUtil.NotificationItem item = NotificationUtil.createNotificationItem(mType, new SocketChatDB(context), data);
        notifications.add(0, item);
        if (adapter != null) {
            adapter.insert(item.CONTENT, 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        ArrayList<String> texts = new ArrayList<>();
        for (NotificationUtil.NotificationItem item : notifications) {
            texts.add(item.CONTENT);
        }
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, texts);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onDestroyView() {
        adapter = null;
        super.onDestroyView();
    }
}
