package com.minolio.base.presentation.ssgtalk.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.minolio.base.data.entity.ssgtalk.ContactData;
import com.minolio.base.data.entity.ssgtalk.SsgGroupChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads lists from the local talk store (SSGDBManager): the member's sellers (SSGDBManager.MS) as
 * ContactData of the SELLER group, and the chat list (GET_CHAT_LIST) as SsgGroupChannel, newest
 * first. Queries run on a background thread unless sync is set; the listener always hears on the
 * main thread.
 */
public final class SSGTalkDataHandler {
    /** Query type of the chat list. */
    public static final String GET_CHAT_LIST = "GET_CHAT_LIST";

    private static final ExecutorService DB_EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private SSGTalkDataHandler() {
    }

    /**
     * Loads the list of type. ids, when not empty, keeps only the rows of those ids (seller ids or
     * channel URLs); keyword, when not empty, keeps only the sellers whose nickname contains it.
     * The value handed to onResultSuccess is an ArrayList of the type's items; an unknown type or
     * a failed query goes to onResultError with the reason.
     */
    public static void geList(final SSGDBListener listener, final ArrayList<?> ids, final String type,
                              final String keyword, final boolean sync, final Context context) {
        if (listener == null) return;
        if (context == null) {
            listener.onResultError(type, "no context");
            return;
        }
        final Context appContext = context.getApplicationContext();
        listener.onStartLoading();
        Runnable query = () -> {
            Object result;
            boolean success;
            try {
                SQLiteDatabase db = SSGDBManager.getInstance(appContext).getReadableDatabase();
                if (SSGDBManager.MS.equals(type)) {
                    result = readSellers(db, ids, keyword);
                    success = true;
                } else if (GET_CHAT_LIST.equals(type)) {
                    result = readChannels(db, ids);
                    success = true;
                } else {
                    result = "unknown type " + type;
                    success = false;
                }
            } catch (RuntimeException e) {
                result = e.getMessage();
                success = false;
            }
            final Object value = result;
            final boolean ok = success;
            Runnable deliver = () -> {
                if (ok) {
                    listener.onResultSuccess(type, value);
                } else {
                    listener.onResultError(type, value);
                }
                listener.onFinishLoading();
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                deliver.run();
            } else {
                MAIN.post(deliver);
            }
        };
        if (sync) {
            query.run();
        } else {
            DB_EXECUTOR.execute(query);
        }
    }

    private static ArrayList<ContactData> readSellers(SQLiteDatabase db, List<?> ids, String keyword) {
        StringBuilder where = new StringBuilder();
        ArrayList<String> args = new ArrayList<>();
        appendIdFilter(where, args, SSGDBManager.COL_ID, ids);
        if (keyword != null && !keyword.isEmpty()) {
            if (where.length() > 0) where.append(" AND ");
            where.append(SSGDBManager.COL_NICK_NAME).append(" LIKE ?");
            args.add("%" + keyword + "%");
        }
        ArrayList<ContactData> list = new ArrayList<>();
        try (Cursor c = db.query(SSGDBManager.TABLE_SELLER, null, where.length() > 0 ? where.toString() : null,
                args.toArray(new String[0]), null, null, SSGDBManager.COL_NICK_NAME + " COLLATE LOCALIZED ASC")) {
            while (c.moveToNext()) {
                ContactData contact = new ContactData();
                contact.setId(c.getString(c.getColumnIndexOrThrow(SSGDBManager.COL_ID)));
                contact.setTalkId(c.getString(c.getColumnIndexOrThrow(SSGDBManager.COL_TALK_ID)));
                contact.setNickName(c.getString(c.getColumnIndexOrThrow(SSGDBManager.COL_NICK_NAME)));
                contact.setProfileUrl(c.getString(c.getColumnIndexOrThrow(SSGDBManager.COL_PROFILE_URL)));
                contact.setSplVenId(c.getString(c.getColumnIndexOrThrow(SSGDBManager.COL_SPL_VEN_ID)));
                contact.setBookmarked(c.getInt(c.getColumnIndexOrThrow(SSGDBManager.COL_BOOKMARKED)) != 0);
                contact.setGroup(ContactData.GROUP.SELLER);
                list.add(contact);
            }
        }
        return list;
    }

    /** The stored channels this process knows; a channel not loaded since the app started is left out. */
    private static ArrayList<SsgGroupChannel> readChannels(SQLiteDatabase db, List<?> ids) {
        StringBuilder where = new StringBuilder();
        ArrayList<String> args = new ArrayList<>();
        appendIdFilter(where, args, SSGDBManager.COL_CHANNEL_URL, ids);
        ArrayList<SsgGroupChannel> list = new ArrayList<>();
        try (Cursor c = db.query(SSGDBManager.TABLE_CHAT, new String[]{SSGDBManager.COL_CHANNEL_URL},
                where.length() > 0 ? where.toString() : null, args.toArray(new String[0]),
                null, null, SSGDBManager.COL_LAST_MESSAGE_AT + " DESC")) {
            while (c.moveToNext()) {
                SsgGroupChannel channel = toChannel(c.getString(0));
                if (channel != null) list.add(channel);
            }
        }
        return list;
    }

    private static SsgGroupChannel toChannel(String url) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeString(url);
            parcel.writeInt(0);
            parcel.setDataPosition(0);
            return SsgGroupChannel.CREATOR.createFromParcel(parcel);
        } catch (IllegalStateException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    private static void appendIdFilter(StringBuilder where, List<String> args, String column, List<?> ids) {
        if (ids == null || ids.isEmpty()) return;
        where.append(column).append(" IN (");
        for (int i = 0; i < ids.size(); i++) {
            where.append(i == 0 ? "?" : ",?");
            args.add(String.valueOf(ids.get(i)));
        }
        where.append(")");
    }
}
