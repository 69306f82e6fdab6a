/*
 * Backs a long-value store with SharedPreferences, writing synchronously through commit.
 */
package unnamed

import android.content.SharedPreferences

class SharedPrefsStore(
    private val sharedPreferences: SharedPreferences) : LongPreferenceStore {

    override fun getLong(key: String, defaultVal: Long): Long {
        return sharedPreferences.getLong(key, defaultVal)
    }

    override fun putLong(key: String, value: Long): Boolean {
        return sharedPreferences.edit().putLong(key, value).commit()
    }

    override fun deleteKey(key: String) {
        // Unlike putLong, this discards the commit result.
        sharedPreferences.edit().remove(key).commit()
    }
}
