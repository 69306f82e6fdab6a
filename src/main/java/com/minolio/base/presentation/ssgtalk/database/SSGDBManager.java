package com.minolio.base.presentation.ssgtalk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local SQLite store of SSG Talk: the member's sellers (type MS), one row per seller home
 * with the contact fields the seller lists show, and the member's chat list (the channel URLs in
 * the order of their last message).
 */
public class SSGDBManager extends SQLiteOpenHelper {
    /** Query type and table of the member's sellers. */
    public static final String MS = "MS";

    static final String DB_NAME = "ssgtalk.db";
    static final int DB_VERSION = 1;

    static final String TABLE_SELLER = "my_seller";
    static final String COL_ID = "id";
    static final String COL_TALK_ID = "talk_id";
    static final String COL_NICK_NAME = "nick_name";
    static final String COL_PROFILE_URL = "profile_url";
    static final String COL_SPL_VEN_ID = "spl_ven_id";
    static final String COL_BOOKMARKED = "bookmarked";

    static final String TABLE_CHAT = "chat_list";
    static final String COL_CHANNEL_URL = "channel_url";
    static final String COL_LAST_MESSAGE_AT = "last_message_at";

    private static volatile SSGDBManager instance;

    private SSGDBManager(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static SSGDBManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SSGDBManager.class) {
                if (instance == null) {
                    instance = new SSGDBManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_SELLER + " ("
                + COL_ID + " TEXT PRIMARY KEY, "
                + COL_TALK_ID + " TEXT, "
                + COL_NICK_NAME + " TEXT, "
                + COL_PROFILE_URL + " TEXT, "
                + COL_SPL_VEN_ID + " TEXT, "
                + COL_BOOKMARKED + " INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE " + TABLE_CHAT + " ("
                + COL_CHANNEL_URL + " TEXT PRIMARY KEY, "
                + COL_LAST_MESSAGE_AT + " INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SELLER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CHAT);
        onCreate(db);
    }
}
