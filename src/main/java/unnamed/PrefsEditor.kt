/*
 * Key-value preference store whose write methods return the editor for chaining. Reads take a
 * fallback value, which defaults to 0 or null.
 */
package unnamed

interface PrefsEditor {
    fun putString(key: String, value: String): PrefsEditor

    fun putLong(key: String, value: Long): PrefsEditor

    fun remove(key: String): PrefsEditor

    fun apply(): PrefsEditor

    fun commit(): PrefsEditor

    fun getLong(key: String, fallbackValue: Long = 0): Long

    fun getString(key: String, fallbackValue: String? = null): String?
}
