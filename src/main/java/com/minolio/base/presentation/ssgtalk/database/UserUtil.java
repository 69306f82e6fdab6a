package com.minolio.base.presentation.ssgtalk.database;

import android.content.Context;
import android.database.DatabaseUtils;

/**
 * Counts of the member's talk data in the local store.
 */
public class UserUtil {

    /** How many of the member's sellers the local store holds (the sellers the edit list shows); 0 without a context. */
    public int getCntModifySeller(Context context) {
        if (context == null) return 0;
        return (int) DatabaseUtils.queryNumEntries(SSGDBManager.getInstance(context).getReadableDatabase(), SSGDBManager.TABLE_SELLER);
    }
}
