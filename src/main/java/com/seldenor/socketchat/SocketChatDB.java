/*
 * Keeps in-app notifications in one SQLite table. insertNotification copies a bundle's fields into
 * a row, and getNotifications turns all rows back into bundles with the same keys.
 * checkNotificationavail and updateNotification find and rewrite rows by msg_id. Each method opens
 * the database through SQLiteOpenHelper, which creates the table on first use.
 */
package com.seldenor.socketchat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * The app's local store of in-app notifications: one row per notification received (its type,
 * members, text, photo, read state, actions and time), kept on the device.
 */
public class SocketChatDB extends SQLiteOpenHelper {

    private static final String DB_NAME = "socketchat.db";
    /**
     * Raising this makes onUpgrade drop the table, losing all stored notifications.
     */
    private static final int DB_VERSION = 1;
    private static final String TABLE_NOTIFICATION = "notification";

    public SocketChatDB(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is the row key. msg_id is not unique, so several rows may share one value.
        // updateNotification writes dateadded as System.currentTimeMillis().
        db.execSQL("CREATE TABLE " + TABLE_NOTIFICATION + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER, matriid TEXT, senderid TEXT, ngrpid TEXT, notifyids TEXT, message TEXT, image TEXT, readstatus INTEGER, msgtype INTEGER, primary_cta INTEGER, secondary_cta INTEGER, disp_status INTEGER, primary_cnt TEXT, secondary_cnt TEXT, sendername TEXT, dateadded INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Stored rows are not carried over to a new version; the table starts empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATION);
        onCreate(db);
    }

    /** Stores a notification given as the bundle the push handler builds. */
    public void insertNotification(Bundle data) {
        ContentValues values = new ContentValues();
        // A key missing from the bundle is stored as 0 for the int and long fields and as NULL for
        // the text fields, following Bundle's defaults.
        values.put("msg_id", data.getInt("msg_id"));
        values.put("matriid", data.getString("matriid"));
        values.put("senderid", data.getString("senderid"));
        values.put("ngrpid", data.getString("ngrpid"));
        values.put("notifyids", data.getString("notifyids"));
        values.put("message", data.getString("message"));
        values.put("image", data.getString("image"));
        values.put("readstatus", data.getInt("readstatus"));
        values.put("msgtype", data.getInt("msgtype"));
        values.put("primary_cta", data.getInt("primary_cta"));
        values.put("secondary_cta", data.getInt("secondary_cta"));
        values.put("disp_status", data.getInt("disp_status"));
        values.put("primary_cnt", data.getString("primary_cnt"));
        values.put("secondary_cnt", data.getString("secondary_cnt"));
        values.put("sendername", data.getString("sendername"));
        values.put("dateadded", data.getLong("dateadded"));
        // The new row id, or -1 on failure, is not returned to the caller.
        getWritableDatabase().insert(TABLE_NOTIFICATION, null, values);
    }

    /** The stored notifications, newest first, each as the bundle it was stored from. */
    public ArrayList<Bundle> getNotifications() {
        ArrayList<Bundle> stored = new ArrayList<>();
        // try-with-resources closes the cursor even if a column lookup throws. Rows with the same
        // dateadded come back in no set order.
        try (Cursor c = getReadableDatabase().query(TABLE_NOTIFICATION, null, null, null, null, null, "dateadded DESC")) {
            while (c.moveToNext()) {
                Bundle data = new Bundle();
                // _id is not copied, so a bundle carries no handle to its own row. A NULL text
                // column comes back as null.
                for (String key : new String[]{"matriid", "senderid", "ngrpid", "notifyids", "message", "image", "primary_cnt", "secondary_cnt", "sendername"}) {
                    data.putString(key, c.getString(c.getColumnIndexOrThrow(key)));
                }
                for (String key : new String[]{"msg_id", "readstatus", "msgtype", "primary_cta", "secondary_cta", "disp_status"}) {
                    data.putInt(key, c.getInt(c.getColumnIndexOrThrow(key)));
                }
                data.putLong("dateadded", c.getLong(c.getColumnIndexOrThrow("dateadded")));
                stored.add(data);
            }
        }
        return stored;
    }

    /** The stored notifications of type msgId (empty when there is none). */
    public Cursor checkNotificationavail(String msgId) {
        // The caller owns the returned cursor and must close it.
        return getReadableDatabase().query(TABLE_NOTIFICATION, null, "msg_id = ?", new String[]{msgId}, null, null, null);
    }

    /** Replaces the text of the stored notifications of type msgId, marks them unread and dates them now. */
    public void updateNotification(int msgId, String message) {
        ContentValues values = new ContentValues();
        values.put("message", message);
        values.put("readstatus", 0);
        values.put("dateadded", System.currentTimeMillis());
        // Every row with this msg_id is changed. When none match, nothing changes and no error is
        // raised.
        getWritableDatabase().update(TABLE_NOTIFICATION, values, "msg_id = ?", new String[]{String.valueOf(msgId)});
    }
}
