/*
 * Keeps login settings, auth tokens and app identifiers in key-value preferences, with each
 * property tied to one key. Tokens and pcid go to EncryptedPrefsManager.encryptedPreferences and
 * everything else goes to PreferenceStore.pref, so a getter and its setter must use the same store
 * and key. Each getter supplies its own default for a missing key, and clear() writes those
 * defaults back.
 */
package unnamed

import com.minolio.login.presentation.gate.entity.LoginMethod

object AuthPrefs {
    /**
     * Stored as the enum constant's name. A missing key, or a stored name that is not a
     * LoginMethod constant such as "X" (which makes valueOf throw), reads as NONE instead of
     * failing.
     */
    var lastLoginMethod: LoginMethod
        get() = PreferenceStore.pref.getString("LAST_LOGIN_MEHTOD", null)?.let {
            try {
                LoginMethod.valueOf(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        } ?: LoginMethod.NONE
        set(value) = PreferenceStore.setStringPref("LAST_LOGIN_MEHTOD", value.name)

    /**
     * Uses the same name-based storage and NONE fallback as lastLoginMethod, but under its own
     * key.
     */
    var tryLoginMethod: LoginMethod
        get() = PreferenceStore.pref.getString("TRY_LOGIN_MEHTOD", null)?.let {
            try {
                LoginMethod.valueOf(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        } ?: LoginMethod.NONE
        set(value) = PreferenceStore.setStringPref("TRY_LOGIN_MEHTOD", value.name)

    @JvmStatic
    var authToken: String?
        get() = EncryptedPrefsManager.encryptedPreferences.getString("AUTH_TOKEN", null)
            .takeIf { !it.isNullOrEmpty() }
        set(value) = EncryptedPrefsManager.saveString("AUTH_TOKEN", value)

    @JvmStatic
    var refreshToken: String?
        get() = EncryptedPrefsManager.encryptedPreferences.getString("REFRESH_TOKEN", null)
            .takeIf { !it.isNullOrEmpty() }
        set(value) = EncryptedPrefsManager.saveString("REFRESH_TOKEN", value)

    /**
     * Unlike the tokens, an empty string here is returned as it is and is not turned into null.
     */
    var pcid: String?
        get() = EncryptedPrefsManager.encryptedPreferences.getString("PCID", null)
        set(value) = EncryptedPrefsManager.saveString("PCID", value)

    /**
     * Defaults to true when never written, while the bio and fingerprint flags below default to
     * false.
     */
    @JvmStatic
    var useAutoLogin: Boolean
        get() = PreferenceStore.pref.getBoolean("USE_AUTO_LOGIN", true)
        set(value) = PreferenceStore.setBooleanPref("USE_AUTO_LOGIN", value)

    @JvmStatic
    var useBioLogin: Boolean
        get() = PreferenceStore.pref.getBoolean("USE_BIO_LOGIN", false)
        set(value) = PreferenceStore.setBooleanPref("USE_BIO_LOGIN", value)

    @JvmStatic
    var useFingerPrint: Boolean
        get() = PreferenceStore.pref.getBoolean("USE_FINGER_PRINT", false)
        set(value) = PreferenceStore.setBooleanPref("USE_FINGER_PRINT", value)

    /**
     * Read inside a lock on PreferenceStore, with 0 as the default. Writes go through
     * PreferenceStore.setServerZone instead of a generic setter.
     */
    var serverZone: Int
        get() = synchronized(PreferenceStore) {
            PreferenceStore.pref.getInt("SERVER_ZONE", 0)
        }
        set(value) = PreferenceStore.setServerZone(value)

    var instlDvcd: String?
        get() = PreferenceStore.pref.getString("INSTL_DVCD", null)
        set(value) = PreferenceStore.setStringPref("INSTL_DVCD", value)

    var appNo: String?
        get() = PreferenceStore.pref.getString("APP_NO", null)
        set(value) = PreferenceStore.setStringPref("APP_NO", value)

    var appFuncNo: String?
        get() = PreferenceStore.pref.getString("APP_FUNC_NO", null)
        set(value) = PreferenceStore.setStringPref("APP_FUNC_NO", value)

    var pkgName: String?
        get() = PreferenceStore.pref.getString("PACKAGE_NAME", null)
        set(value) = PreferenceStore.setStringPref("PACKAGE_NAME", value)

    var versionName: String?
        get() = PreferenceStore.pref.getString("VERSION_NAME", null)
        set(value) = PreferenceStore.setStringPref("VERSION_NAME", value)

    var viewSiteNo: String?
        get() = PreferenceStore.pref.getString("VIEW_SITE_NO", null)
        set(value) = PreferenceStore.setStringPref("VIEW_SITE_NO", value)

    var scheme: String?
        get() = PreferenceStore.pref.getString("APP_SCHEME", null)
        set(value) = PreferenceStore.setStringPref("APP_SCHEME", value)


    /**
     * Writes each value back to its getter's default, so afterwards lastLoginMethod reads NONE and
     * useAutoLogin reads true. instlDvcd, appFuncNo and viewSiteNo are left unchanged.
     */
    fun clear() {
        useAutoLogin = true
        useBioLogin = false
        useFingerPrint = false
        pcid = null
        refreshToken = null
        authToken = null
        appNo = null
        serverZone = 0
        versionName = null
        scheme = null
        pkgName = null
        lastLoginMethod = LoginMethod.NONE
        tryLoginMethod = LoginMethod.NONE
    }
}
