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
 * The in-app notifications list: those stored on the device, newest first. Notifications that
 * arrive (push) are stored and added at the top of the list; the one instance is shared with the
 * push handler. A tap opens what the notification is about (NotificationUtil.callNavigation).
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
        notifications.clear();
        for (Bundle stored : new SocketChatDB(inflater.getContext()).getNotifications()) {
            notifications.add(new NotificationUtil.NotificationItem(stored));
        }
        ArrayList<String> texts = new ArrayList<>();
        for (NotificationUtil.NotificationItem item : notifications) {
            texts.add(item.CONTENT);
        }
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, texts);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> open(notifications.get(position)));
        return list;
    }

    /**
     * Opens what a notification of a type of NotificationUtil.GCM_NOTIFICATION is about, where its
     * push opens it: the daily recommendations (11), the new matches (5) and shortlisted-you (15)
     * tabs, the mailbox (29, and 83 as 84), the profile of the member who sent it (83).
     */
    private void open(NotificationUtil.NotificationItem item) {
        Bundle target = new Bundle();
        switch (item.TYPE) {
            case 11:
                target.putInt("type", 4);
                break;
            case 5:
                target.putInt("type", 3);
                target.putInt("tab", 1);
                break;
            case 15:
                target.putInt("type", 3);
                target.putInt("tab", 5);
                break;
            case 29:
            case 84:
                target.putInt("type", 2);
                break;
            case 83:
                target.putInt("type", 1);
                target.putString("matriid", item.OPP_MATRIID);
                break;
            default:
                return;
        }
        NotificationUtil.getInstance().callNavigation(requireActivity(), requireContext(), target);
    }

    @Override
    public void onDestroyView() {
        adapter = null;
        super.onDestroyView();
    }
}
