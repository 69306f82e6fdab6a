package com.minolio.base.presentation.ssgtalk.database;

import android.content.Context;

import com.sendbird.android.GroupChannel;

/**
 * Changes to the chat list kept in the local talk store (SSGDBManager).
 */
public class ChannelUtil {

    /** Drops channel from the local chat list; nothing happens without a context or a channel URL. */
    public void remove(GroupChannel channel, Context context) {
        if (context == null || channel == null || channel.getUrl() == null) return;
        SSGDBManager.getInstance(context).getWritableDatabase().delete(
                SSGDBManager.TABLE_CHAT, SSGDBManager.COL_CHANNEL_URL + " = ?", new String[]{channel.getUrl()});
    }
}
