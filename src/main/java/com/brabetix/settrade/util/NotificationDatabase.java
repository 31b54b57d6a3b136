/*
 * Stores push notifications in a local SQLite table named notification and reads them back for the
 * signed-in user. One shared helper is created lazily from the application context. Inserts,
 * read-marking and deletes go through its writable database, while queryNotifications filters by
 * the session's userref and optionally by read state, newest first, and turns each row into a
 * NotificationItem. Any schema version change, up or down, drops the table and recreates it empty.
 */
package com.brabetix.settrade.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.brabetix.settrade.local.AppContextHolder;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.models.NotificationItem;
import com.brabetix.settrade.models.SessionInfo;

import java.util.ArrayList;
import java.util.List;

public class NotificationDatabase extends SQLiteOpenHelper {

    /**
     * Set lazily by getInstance; the constructor is private, so the instance methods can only run
     * after this field is assigned, which is why they use it directly.
     */
    private static NotificationDatabase instance;

    private NotificationDatabase(Context context) {
        // This is version 3 of settradeapp.db; changing the number makes SQLiteOpenHelper run
        // onUpgrade or onDowngrade, and both wipe the stored notifications.
        super(context, "settradeapp.db", null, 3);
    }

    public static NotificationDatabase getInstance() {
        if(instance == null)
            instance = new NotificationDatabase(AppContextHolder.getInstance().getContext());
        return instance;
    }

    public long insertNotification(NotificationItem newItem) {
        SQLiteDatabase db = instance.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("userref",newItem.getUserref());
        values.put("title",newItem.getTitle());
        values.put("body",newItem.getBody());
        values.put("url",newItem.getUrl());
        values.put("rule",newItem.getRule());
        values.put("receive_date_time",newItem.getReceiveDateTime());
        // SQLite stores a boolean from ContentValues as 1 or 0, which is why readers compare
        // is_read with "0" and "1".
        values.put("is_read",newItem.isRead());
        // Returns the new row id, or -1 if the insert fails, as SQLiteDatabase.insert does.
        return db.insert("notification",null,values);
    }

    public void markAsRead(int id) {
        SQLiteDatabase db = instance.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("is_read", true);
        // Marks one row by its autoincrement id; an unknown id updates nothing and only logs a
        // count of 0.
        int countUpdate = db.update("notification", values, "id = ?", new String[]{"" + id });
        Log.d("notitray","updateNotificationStatus: " + countUpdate);
    }

    public List listUnreadNotifications(){
        // "0" matches rows stored with is_read false.
        return queryNotifications("0");
    }

    public void deleteNotification(int id) {
        SQLiteDatabase db = instance.getWritableDatabase();
        int countDeleted = db.delete("notification", "id = ?", new String[] { "" + id });
        Log.d("notitray","deleteNotification: " + countDeleted);
    }

    private List queryNotifications(String isRead){
        SessionInfo userInfo  = PreferenceStore.getInstance().getSession(AppContextHolder.getInstance().getContext());
        NotificationDatabase instance = getInstance();
        String username = "";
        SQLiteDatabase db = instance.getReadableDatabase();
        // With no session or no userref the filter uses an empty string, so only rows stored with
        // an empty userref match.
        if(userInfo!=null && userInfo.getUserref()!=null)
            username = userInfo.getUserref();

        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                "id",
                "userref",
                "title",
                "body",
                "url",
                "rule",
                "receive_date_time",
                "is_read"
        };

        // How you want the results sorted in the resulting Cursor
        String sortOrder =
                "receive_date_time DESC";
        String selection = null;
        String[] selectionArgs = null;

        // A null isRead drops the read-state condition, which is how listAllNotifications returns
        // both read and unread rows for the user.
        if(isRead!=null) {
            selection = "userref = ? and is_read = ? ";
            selectionArgs = new String[]{username, isRead};
        } else {
            selection = "userref = ?";
            selectionArgs = new String[]{username};
        }
        Cursor cursor = db.query(
                "notification",
                projection,
                selection,
                selectionArgs,
                null,
                null,
                sortOrder
        );

        List notifications = new ArrayList();
        while(cursor.moveToNext()){
            int id = cursor.getInt(
                    cursor.getColumnIndexOrThrow("id")
            );
            String userref = cursor.getString(
                    cursor.getColumnIndexOrThrow("userref")
            );
            String title = cursor.getString(
                    cursor.getColumnIndexOrThrow("title")
            );
            String body = cursor.getString(
                    cursor.getColumnIndexOrThrow("body")
            );
            String url = cursor.getString(
                    cursor.getColumnIndexOrThrow("url")
            );
            String rule = cursor.getString(
                    cursor.getColumnIndexOrThrow("rule")
            );
            long receiveDateTime = cursor.getLong(
                    cursor.getColumnIndexOrThrow("receive_date_time")
            );
            // is_read is read as text; the stored integer 1 comes back as "1", so equals("1")
            // restores the boolean.
            String is_read = cursor.getString(
                    cursor.getColumnIndexOrThrow("is_read")
            );

            Log.d("notification", "listNotificationFromDB: id " + id);
            Log.d("notification", "listNotificationFromDB: userref " + userref);
            Log.d("notification", "listNotificationFromDB: title " + title);
            Log.d("notification", "listNotificationFromDB: body " + body);
            Log.d("notification", "listNotificationFromDB: url " + url);
            Log.d("notification", "listNotificationFromDB: rule " + rule);
            Log.d("notification", "listNotificationFromDB: receiveDateTime " + receiveDateTime);
            Log.d("notification", "listNotificationFromDB: isRead " + is_read);
            Log.d("notification", "================================");

            NotificationItem newNotification = new NotificationItem(id,userref, title, body, url, rule, receiveDateTime, is_read.equals("1"));
            notifications.add(newNotification);

        }
        // Closing the cursor releases its window; the list is fully built beforehand, so callers
        // never touch the cursor.
        cursor.close();

        Log.d("notification", "listNotificationFromDB: " + notifications.size() );
        return notifications;
    }

    public List listAllNotifications(){
        return queryNotifications(null);
    }

    public void deleteAllNotifications() {
        SQLiteDatabase db = instance.getWritableDatabase();
        // With no where clause this removes every row for every user, not only the signed-in one.
        int countDeleted = db.delete("notification", null, null);
        Log.d("notitray","deleteAllNotification: " + countDeleted);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        String CREATE_TABLE = "CREATE TABLE notification ( id INTEGER PRIMARY KEY AUTOINCREMENT, userref text, title text, body text, url text, rule varchar(10), receive_date_time INTEGER, is_read tinyint(1) )";
        sqLiteDatabase.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldversion, int newversion) {
        // Dropping and recreating the table is the whole migration, so notifications saved under
        // the old schema are lost.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS notification");
        onCreate(sqLiteDatabase);
    }

    @Override
    public void onDowngrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Downgrades reuse the same drop-and-recreate path.
        onUpgrade(sqLiteDatabase, i, i1);
    }
}
