/*
 * Writes single values to a shared SharedPreferences instance, with one synchronized setter per
 * value type.
 */
package unnamed

import android.content.SharedPreferences

public object PreferenceStore {
    /**
     * Must be assigned before any setter runs, or the lateinit access throws.
     */
    public lateinit var pref: SharedPreferences

    @Synchronized
    public fun setServerZone(serverZone: Int) {
        val edit: SharedPreferences.Editor = this.pref.edit()
        edit.putInt("SERVER_ZONE", serverZone)
        edit.apply()
    }

    @Synchronized
    public fun setStringPref(key: String, value: String?) {
        val edit: SharedPreferences.Editor = this.pref.edit()
        // A null value removes the key, as SharedPreferences does for putString.
        edit.putString(key, value)
        edit.apply()
    }

    @Synchronized
    public fun setBooleanPref(key: String, value: Boolean) {
        val edit: SharedPreferences.Editor = this.pref.edit()
        edit.putBoolean(key, value)
        edit.apply()
    }
}
