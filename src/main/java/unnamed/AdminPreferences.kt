/*
 * Keeps admin switches (server mode, forced debug, forced toolbar hiding), a cookie query string
 * and a capped URL history in the private "pref_admin" SharedPreferences file. Every accessor goes
 * through getPref, which opens the file lazily, so SsgApplication's context must be ready before
 * the first call. Each setter writes its key with apply(), so the new value can be read at once
 * while the disk write finishes later. The URL history is stored as one "|"-joined string:
 * setUrlHistory caps it and getUrlHistory splits it and removes duplicates.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.environs.SsgApplication

object AdminPreferences {
    const val SERVER_MODE = "server_mode_2"
    const val FORCE_DEBUG = "force_debug"
    const val FORCE_HIDE_TOOLBAR = "force_hide_toolbar"
    const val URL_HISTORY = "url_history"

    private const val URL_HISTORY_MAX = 5
    private const val URL_HISTORY_SEPARATOR = "|"

    /**
     * The file is opened once, on the first getPref call, rather than when the object is
     * initialised.
     */
    private val prefsLazy = lazy { loadPreferences() }
    private fun loadPreferences() = SsgApplication.getContext().getSharedPreferences("pref_admin", Context.MODE_PRIVATE)
    internal fun getPref(): SharedPreferences = prefsLazy.value

    @JvmStatic
    fun getServerMode(def: Int): Int = getPref().getInt(SERVER_MODE, def)
    @JvmStatic
    fun setServerMode(value: Int) {
        with(getPref().edit()) {
            putInt(SERVER_MODE, value)
            apply()
        }
    }

    /**
     * Return true if debug mode is forced.
     */
    @JvmStatic
    fun isForceDebug(): Boolean = getPref().getBoolean(FORCE_DEBUG, false)
    @JvmStatic
    fun setForceDebug(value: Boolean) {
        with(getPref().edit()) {
            putBoolean(FORCE_DEBUG, value)
            apply()
        }
    }

    /**
     * Return true if hiding the toolbar is forced.
     */
    @JvmStatic
    fun isForceHideToolbar(): Boolean = getPref().getBoolean(FORCE_HIDE_TOOLBAR, false)
    @JvmStatic
    fun setForceHideToolbar(value: Boolean) {
        with(getPref().edit()) {
            putBoolean(FORCE_HIDE_TOOLBAR, value)
            apply()
        }
    }

    /**
     * Get/Set current Cookie string
     */
    fun getCookieQuery(): String? = getPref().getString("COOKIE_QUERY", null)
    /**
     * Passing null removes the COOKIE_QUERY key, so getCookieQuery returns null again.
     */
    fun setCookieQuery(value: String?) {
        with(getPref().edit()) {
            putString("COOKIE_QUERY", value)
            apply()
        }
    }

    /**
     * Get URL history without trailing empty entries and duplicates.
     */
    fun getUrlHistory(): ArrayList<String> {
        // A missing or empty value gives an empty list. For example, "a|b|a|" splits into a, b, a
        // and an empty tail; the tail is dropped, and distinct keeps the first occurrence of each,
        // giving [a, b].
        val histories = getPref().getString(URL_HISTORY, "").orEmpty()
            .takeIf { !TextUtils.isEmpty(it) }
            ?.split("\\|".toRegex())
            ?.dropLastWhile { it.isEmpty() }
            ?.distinct() ?: listOf()
        return ArrayList(histories)
    }

    /**
     * Set a new URL history to the prefs.
     * This will only store the first [URL_HISTORY_MAX] entries.
     *
     * @param history
     */
    fun setUrlHistory(history: ArrayList<String>) {
        val buf = StringBuilder()
        // Only indices 0 to 4 are written, so with seven entries the last two are dropped.
        // Duplicates are stored as given and only removed when read back.
        history.forEachIndexed { index, u ->
            if (index < URL_HISTORY_MAX && u != null) {
                if (buf.isNotEmpty()) buf.append(URL_HISTORY_SEPARATOR)
                buf.append(u)
            }
        }
        with(getPref().edit()) {
            putString(URL_HISTORY, buf.toString())
            apply()
        }
    }
}
