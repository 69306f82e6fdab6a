/*
 * Maps each setting to one key of a single SharedPreferences file, with a fixed default, and reads
 * that file through prefs, which asks PrefsManager on every call. All writes go through
 * edit()...apply(), so the next read sees the new value at once while the disk write happens in
 * the background. Lists of strings are stored as one JSON array text by putStringList and read
 * back by getStringList. The two per-install ids are created on first read by getOrCreateId. The
 * checker switch alone is kept in AdminMenuPrefs rather than here, so reset leaves it as it was.
 */
package unnamed

import android.content.SharedPreferences
import org.json.JSONArray
import java.time.LocalDateTime
import java.util.UUID

/**
 * The app's own settings, kept in the [PrefsManager.SSG_PREF_NAME] preferences: start-up and
 * popup state, push and login options, cached server values and the admin debug switches.
 *
 * Java reads every setting through its getX()/isX()/setX() methods. A setting that Kotlin code
 * also reads or assigns as a property has a property of the same name over those methods.
 */
object SsgPrefs {
    /**
     * Shared by getStackInfo, setStackInfo and resetStackInfo, so all three read, replace or drop
     * the same entry.
     */
    private const val KEY_STACK_INFO = "stack_info"
    /**
     * Written by setTimeInvisibleMktPopup and read by getMktPopup; the two method names differ,
     * but this one key ties them together.
     */
    private const val KEY_TIME_INVISIBLE_MKT_POPUP = "time_invisible_mkt_popup"

    /** Looked up on every access; [PrefsManager] caches the instance. */
    private val prefs: SharedPreferences
        get() = PrefsManager.getPref(PrefsManager.SSG_PREF_NAME)

    /** Clears every setting of this file. */
    @JvmStatic
    fun reset() {
        // clear() drops every key in this file, device_id and uuid included, so the next
        // getDeviceId or getUuid makes new ids; the ActiveChecker toggle in AdminMenuPrefs is
        // untouched.
        prefs.edit().clear().apply()
    }

    /**
     * A generic read by any key, null when absent. SharedPreferences throws ClassCastException if
     * the key holds a non-string value, such as one of the boolean switches below.
     */
    @JvmStatic
    fun getString(key: String): String? = prefs.getString(key, null)

    @JvmStatic
    fun putString(key: String, value: String?) {
        // A null value removes the key, the way SharedPreferences.Editor.putString treats null, so
        // getString then returns null.
        prefs.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun removeValue(key: String) {
        prefs.edit().remove(key).apply()
    }

    /** A random id made on first use and kept from then on, so it stays the same per install. */
    @JvmStatic
    fun getDeviceId(): String = getOrCreateId("device_id")

    /** Like [getDeviceId], a per-install id, kept under its own key. */
    @JvmStatic
    fun getUuid(): String = getOrCreateId("uuid")

    /**
     * Synchronized on the object so that the read, the creation and the write happen as one step,
     * and two threads asking for the same id at first use get the same value. apply() updates the
     * in-memory map before it returns, so any later call sees the id at once.
     */
    @Synchronized
    private fun getOrCreateId(key: String): String {
        // A stored empty string counts as absent and is replaced by a new id, so the result is
        // never empty.
        prefs.getString(key, null)?.takeIf { it.isNotEmpty() }?.let { return it }
        // A random version-4 UUID in its 36-character 8-4-4-4-12 hex text form.
        val id = UUID.randomUUID().toString()
        prefs.edit().putString(key, id).apply()
        return id
    }

    /** "Y" until [setFirstYn] records that the first run is over, then "N". */
    @JvmStatic
    fun getFirstYn(): String = if (prefs.getBoolean("first_yn", true)) "Y" else "N"

    /**
     * The flag is stored as a boolean and mapped to text on read: after setFirstYn(false)
     * getFirstYn returns "N"; after setFirstYn(true), or with nothing stored, it returns "Y".
     */
    @JvmStatic
    fun setFirstYn(first: Boolean) {
        prefs.edit().putBoolean("first_yn", first).apply()
    }

    @JvmStatic
    fun addPushGnbCount() {
        // A read followed by a write on push_gnb_count. With nothing stored the count starts at 0,
        // so the first call stores 1 and the third stores 3.
        setPushGnbCount(getPushGnbCount() + 1)
    }

    @JvmStatic
    fun addPushIconCount() {
        // The same read-then-write on push_icon_count, starting from 0 when nothing is stored.
        setPushIconCount(getPushIconCount() + 1)
    }

    /** The time until which a brand store's blossom tooltip stays hidden, 0 when none. */
    @JvmStatic
    fun getBlossomTooltip(brandStoreId: String?): Long = prefs.getLong("blossom_tooltip_$brandStoreId", 0L)

    @JvmStatic
    fun setBlossomTooltip(brandStoreId: String?, time: Long) {
        // The store id goes into the key as text, so each store gets its own entry; a null id
        // becomes the key "blossom_tooltip_null", which every null caller shares.
        prefs.edit().putLong("blossom_tooltip_$brandStoreId", time).apply()
    }

    /** When "don't show again" was last clicked on the dynamic message, null when never. */
    @JvmStatic
    fun getDynamicMessageDontShowClickedDateTime(): LocalDateTime? =
        prefs.getString("dynamic_message_dont_show_clicked", null)?.let {
            // parse expects the ISO-8601 local date-time text that the setter writes with
            // toString; any other text reads as null instead of throwing, the same as never
            // clicked.
            try {
                LocalDateTime.parse(it)
            } catch (e: Exception) {
                null
            }
        }

    @JvmStatic
    fun setDynamicMessageDontShowClickedDateTime(dateTime: LocalDateTime?) {
        // Null removes the key, because putString with null does so, and the getter then returns
        // null.
        prefs.edit().putString("dynamic_message_dont_show_clicked", dateTime?.toString()).apply()
    }

    @JvmStatic
    fun setFilterNotiCount(key: String, count: Int) {
        // One count per caller key, stored under filter_noti_count_ followed by that key, so
        // counts for different keys never overwrite each other.
        prefs.edit().putInt("filter_noti_count_$key", count).apply()
    }

    @JvmStatic
    fun setGoogleStoreReviewCallYN(called: Boolean) {
        // Read back by isGoogleStoreReviewCallYN, which returns false while nothing is stored.
        prefs.edit().putBoolean("google_store_review_call_yn", called).apply()
    }

    @JvmStatic
    fun setGoogleStoreReviewShowYN(shown: Boolean) {
        prefs.edit().putBoolean("google_store_review_show_yn", shown).apply()
    }

    /** Whether a screen asked for the store review (set by setGoogleStoreReviewCallYN). */
    @JvmStatic
    val isGoogleStoreReviewCallYN: Boolean
        get() = prefs.getBoolean("google_store_review_call_yn", false)

    /** Whether the store review flow was already launched once. */
    @JvmStatic
    val isGoogleStoreReviewShowYN: Boolean
        get() = prefs.getBoolean("google_store_review_show_yn", false)

    /** The time until which the marketing popup stays hidden ("not today"), 0 when none. */
    @JvmStatic
    fun getMktPopup(): Long = prefs.getLong(KEY_TIME_INVISIBLE_MKT_POPUP, 0L)

    @JvmStatic
    fun setTimeInvisibleMktPopup(time: Long) {
        // Writes the key that getMktPopup reads, so storing 0 makes getMktPopup report no
        // hidden-until time, the same as never set.
        prefs.edit().putLong(KEY_TIME_INVISIBLE_MKT_POPUP, time).apply()
    }

    /** Shows the early-morning popup again by dropping its hidden-until time. */
    @JvmStatic
    fun resetEMorningPopup() {
        // With the key removed, getTimeInvisibleEmPopup falls back to 0, the same value as on a
        // fresh install.
        prefs.edit().remove("time_invisible_em_popup").apply()
    }

    /** Recent flight searches, each one JSON string, newest first. */
    @JvmStatic
    fun getFlightRecentlySearchList(): ArrayList<String> = getStringList("flight_recently_search_list")

    @JvmStatic
    fun setFlightRecentlySearchList(list: List<String>) {
        // Replaces the whole stored list in the order given, so a caller that wants the newest
        // entry first must put it at index 0.
        putStringList("flight_recently_search_list", list)
    }

    /** Recent hotel searches, each one JSON string, newest first. */
    var hotelRecentlySearchList: ArrayList<String>
        get() = getStringList("hotel_recently_search_list")
        set(value) = putStringList("hotel_recently_search_list", value)

    /** The landing URLs of the screen stack saved on pause, for restoring it. */
    @JvmStatic
    fun getStackInfo(): ArrayList<String> = getStringList(KEY_STACK_INFO)

    @JvmStatic
    fun setStackInfo(urls: List<String>) {
        // Overwrites the previous stack in full; an empty list is stored as "[]" and reads back as
        // an empty list.
        putStringList(KEY_STACK_INFO, urls)
    }

    @JvmStatic
    fun resetStackInfo() {
        // After removal, getStackInfo returns an empty list, the same as before any stack was
        // saved.
        prefs.edit().remove(KEY_STACK_INFO).apply()
    }

    /**
     * The image, section and unit debug switches each default to false, so a fresh install or a
     * reset shows none of them until its setter stores true.
     */
    @JvmStatic
    fun isShowingImageDebug(): Boolean = prefs.getBoolean("show_image_debug", false)

    @JvmStatic
    fun setShowImageDebug(show: Boolean) {
        prefs.edit().putBoolean("show_image_debug", show).apply()
    }

    @JvmStatic
    fun isShowingSectionInfo(): Boolean = prefs.getBoolean("show_section_info", false)

    @JvmStatic
    fun setShowSectionInfo(show: Boolean) {
        prefs.edit().putBoolean("show_section_info", show).apply()
    }

    @JvmStatic
    fun isShowingUnitData(): Boolean = prefs.getBoolean("show_unit_data", false)

    @JvmStatic
    fun setShowUnitData(show: Boolean) {
        prefs.edit().putBoolean("show_unit_data", show).apply()
    }

    /** How often the For You tutorial has been shown. */
    @JvmStatic
    fun isShowedCountOfForyouTutorial(): Int = prefs.getInt("showed_count_of_foryou_tutorial", 0)

    @JvmStatic
    fun setShowedCountOfForyouTutorial() {
        // Adds one rather than setting a value: with nothing stored, three calls leave
        // isShowedCountOfForyouTutorial returning 3.
        prefs.edit().putInt("showed_count_of_foryou_tutorial", isShowedCountOfForyouTutorial() + 1).apply()
    }

    /** True until [setShowedMainTutorial] records that the main tutorial was shown. */
    @JvmStatic
    fun willShowMainTutorial(): Boolean = !prefs.getBoolean("showed_main_tutorial", false)

    @JvmStatic
    fun setShowedMainTutorial() {
        // No typed setter here writes false, so willShowMainTutorial stays false until the key is
        // removed by reset or removeValue.
        prefs.edit().putBoolean("showed_main_tutorial", true).apply()
    }

    @JvmStatic
    fun isShownAutoPlayPopup(): Boolean = prefs.getBoolean("shown_auto_play_popup", false)

    @JvmStatic
    fun setShownAutoPlayPopup() {
        // One-way, like setShowedMainTutorial: from here on isShownAutoPlayPopup returns true
        // until the key is removed.
        prefs.edit().putBoolean("shown_auto_play_popup", true).apply()
    }

    /**
     * Builds a new list on each call, so changing the result does not change storage until a
     * setter writes it back; the stored JSON array is read element by element with getString.
     */
    private fun getStringList(key: String): ArrayList<String> {
        val list = ArrayList<String>()
        // A missing key gives an empty list, never null, so callers need no null check.
        val json = prefs.getString(key, null) ?: return list
        try {
            val array = JSONArray(json)
            for (i in 0 until array.length()) {
                list.add(array.getString(i))
            }
        } catch (e: Exception) {
            // A value that is not a readable JSON array is removed, so the next read starts clean;
            // this call returns whatever was read before the failure, usually nothing.
            prefs.edit().remove(key).apply()
        }
        return list
    }

    private fun putStringList(key: String, list: List<String>) {
        // JSONArray escapes each element, so strings that are themselves JSON, such as the search
        // entries, survive the round trip; listOf("a", "b") is stored as ["a","b"].
        prefs.edit().putString(key, JSONArray(list).toString()).apply()
    }

    @JvmStatic
    fun getAdvertisingId(): String? = prefs.getString("advertising_id", null)

    /**
     * Null removes the key, so getAdvertisingId returns null again.
     */
    @JvmStatic
    fun setAdvertisingId(value: String?) = prefs.edit().putString("advertising_id", value).apply()

    @JvmStatic
    fun isApiMonitoring(): Boolean = prefs.getBoolean("api_monitoring", false)

    @JvmStatic
    fun setApiMonitoring(value: Boolean) = prefs.edit().putBoolean("api_monitoring", value).apply()

    /** The version code last run; -1 until one is stored. */
    @JvmStatic
    fun getAppVersion(): Int = prefs.getInt("app_version", -1)

    /**
     * Any stored value replaces the -1 that getAppVersion returns on a fresh install or after a
     * reset.
     */
    @JvmStatic
    fun setAppVersion(value: Int) = prefs.edit().putInt("app_version", value).apply()

    @JvmStatic
    fun isApplyReplaceData(): Boolean = prefs.getBoolean("apply_replace_data", false)

    @JvmStatic
    fun setApplyReplaceData(value: Boolean) = prefs.edit().putBoolean("apply_replace_data", value).apply()

    /**
     * Returns null when nothing is stored; in this object, only the generic putString and
     * removeValue can change auth_token.
     */
    @JvmStatic
    fun getAuthToken(): String? = prefs.getString("auth_token", null)

    @JvmStatic
    fun getAuthorityPopupFirstCheck(): Boolean = prefs.getBoolean("authority_popup_first_check", false)

    @JvmStatic
    fun setAuthorityPopupFirstCheck(value: Boolean) = prefs.edit().putBoolean("authority_popup_first_check", value).apply()

    var authorityPopupFirstCheck: Boolean
        @JvmName("authorityPopupFirstCheckValue")
        get() = getAuthorityPopupFirstCheck()
        @JvmName("authorityPopupFirstCheckValue")
        set(value) {
            setAuthorityPopupFirstCheck(value)
        }

    @JvmStatic
    fun getAutoLogin(): Boolean = prefs.getBoolean("auto_login", false)

    @JvmStatic
    fun setAutoLogin(value: Boolean) = prefs.edit().putBoolean("auto_login", value).apply()

    /**
     * The same pattern as authorityPopupFirstCheck: the renamed accessors avoid a JVM signature
     * clash with getAutoLogin and setAutoLogin, and both paths read and write auto_login.
     */
    var autoLogin: Boolean
        @JvmName("autoLoginValue")
        get() = getAutoLogin()
        @JvmName("autoLoginValue")
        set(value) {
            setAutoLogin(value)
        }

    @JvmStatic
    fun isBioLogin(): Boolean = prefs.getBoolean("bio_login", false)

    @JvmStatic
    fun setBioLogin(value: Boolean) = prefs.edit().putBoolean("bio_login", value).apply()

    @JvmStatic
    fun isDebugTemplateUnit(): Boolean = prefs.getBoolean("debug_template_unit", false)

    @JvmStatic
    fun setDebugTemplateUnit(value: Boolean) = prefs.edit().putBoolean("debug_template_unit", value).apply()

    /** -1 when no density was recorded. */
    @JvmStatic
    fun getDensityDpi(): Int = prefs.getInt("density_dpi", -1)

    /** True until the first-run permission request has been made. */
    @JvmStatic
    fun getEssentialPermissionCheck(): Boolean = prefs.getBoolean("essential_permission_check", true)

    /**
     * Storing false ends the default-true state of getEssentialPermissionCheck; once the key is
     * absent again, as after a reset, it reports true.
     */
    @JvmStatic
    fun setEssentialPermissionCheck(value: Boolean) = prefs.edit().putBoolean("essential_permission_check", value).apply()

    /** The member id registered for FIDO login on this device; empty when none. */
    @JvmStatic
    fun setFidoReg(value: String) = prefs.edit().putString("fido_reg", value).apply()

    var fidoReg: String
        @JvmName("fidoRegValue")
        get() = prefs.getString("fido_reg", "") ?: ""
        @JvmName("fidoRegValue")
        set(value) {
            setFidoReg(value)
        }

    @JvmStatic
    fun getFlightPopup(): Long = prefs.getLong("flight_popup", 0L)

    /**
     * Returns an empty string, not null, when nothing is stored.
     */
    @JvmStatic
    fun getFontInfo(): String = prefs.getString("font_info", "") ?: ""

    /** 0 when no font scale was stored. */
    @JvmStatic
    fun getFontScale(): Float = prefs.getFloat("font_scale", 0f)

    /**
     * A read-only view of getFontScale, renamed for the JVM so its getter does not clash with that
     * function; 0 still means no scale is stored.
     */
    val fontScale: Float
        @JvmName("fontScaleValue")
        get() = getFontScale()

    /**
     * -1 when nothing is stored, the same unset marker that getAppVersion uses.
     */
    @JvmStatic
    fun getFontWeightAdjustment(): Int = prefs.getInt("font_weight_adjustment", -1)

    @JvmStatic
    fun getFrescoDiskCacheClearTime(): Long = prefs.getLong("fresco_disk_cache_clear_time", 0L)

    @JvmStatic
    fun setFrescoDiskCacheClearTime(value: Long) = prefs.edit().putLong("fresco_disk_cache_clear_time", value).apply()

    val groceryTabTooltipCheckedTime: String
        get() = prefs.getString("grocery_tab_tooltip_checked_time", "") ?: ""

    @JvmStatic
    fun getHotelPopup(): Long = prefs.getLong("hotel_popup", 0L)

    /**
     * Like the other nullable string setters here, null removes the key instead of storing text.
     */
    @JvmStatic
    fun setHtua(value: String?) = prefs.edit().putString("htua", value).apply()

    @JvmStatic
    fun getJoinMbrId(): String? = prefs.getString("join_mbr_id", null)

    @JvmStatic
    fun setJoinMbrId(value: String?) = prefs.edit().putString("join_mbr_id", value).apply()

    @JvmStatic
    fun getLastOrderNo(): String? = prefs.getString("last_order_no", null)

    @JvmStatic
    fun setLastOrderNo(value: String?) = prefs.edit().putString("last_order_no", value).apply()

    /** When the main screen last paused, in epoch millis; 0 when never stored. */
    @JvmStatic
    fun getLifecyclePauseTime(): Long = prefs.getLong("lifecycle_pause_time", 0L)

    /**
     * Overwrites the previous pause time; the getter returns 0 until the first call.
     */
    @JvmStatic
    fun setLifecyclePauseTime(value: Long) = prefs.edit().putLong("lifecycle_pause_time", value).apply()

    @JvmStatic
    fun isMaskWebView(): Boolean = prefs.getBoolean("mask_web_view", false)

    @JvmStatic
    fun setMaskWebView(value: Boolean) = prefs.edit().putBoolean("mask_web_view", value).apply()

    @JvmStatic
    fun getMembershipMbrId(): String? = prefs.getString("membership_mbr_id", null)

    @JvmStatic
    fun setMembershipMbrId(value: String?) = prefs.edit().putString("membership_mbr_id", value).apply()

    @JvmStatic
    fun setMinOsAskAgain(value: Boolean) = prefs.edit().putBoolean("min_os_ask_again", value).apply()

    /**
     * No function shares this name, so the accessors keep their default JVM names and Java reaches
     * them through SsgPrefs.INSTANCE; empty string when unset.
     */
    var newServiceNoticePopupKey: String
        get() = prefs.getString("new_service_notice_popup_key", "") ?: ""
        set(value) = prefs.edit().putString("new_service_notice_popup_key", value).apply()

    var newTemplatePopupKey: String
        get() = prefs.getString("new_template_popup_key", "") ?: ""
        set(value) = prefs.edit().putString("new_template_popup_key", value).apply()

    @JvmStatic
    fun getNewVersion(): String? = prefs.getString("new_version", null)

    @JvmStatic
    fun setNewVersion(value: String?) = prefs.edit().putString("new_version", value).apply()

    @JvmStatic
    fun setPcid(value: String?) = prefs.edit().putString("pcid", value).apply()

    @JvmStatic
    fun isPrivatePushEnable(): Boolean = prefs.getBoolean("private_push_enable", false)

    @JvmStatic
    fun setPrivatePushEnable(value: Boolean) = prefs.edit().putBoolean("private_push_enable", value).apply()

    @JvmStatic
    fun getPromotionPopupKey(): String? = prefs.getString("promotion_popup_key", null)

    @JvmStatic
    fun setPromotionPopupKey(value: String?) = prefs.edit().putString("promotion_popup_key", value).apply()

    @JvmStatic
    fun getPushAdEnable(): Boolean = prefs.getBoolean("push_ad_enable", false)

    @JvmStatic
    fun setPushAdEnable(value: Boolean) = prefs.edit().putBoolean("push_ad_enable", value).apply()

    @JvmStatic
    fun getPushAlarmFirstCheck(): Boolean = prefs.getBoolean("push_alarm_first_check", false)

    @JvmStatic
    fun setPushAlarmFirstCheck(value: Boolean) = prefs.edit().putBoolean("push_alarm_first_check", value).apply()

    /**
     * Renamed accessors, as for authorityPopupFirstCheck, that share push_alarm_first_check with
     * the functions above.
     */
    var pushAlarmFirstCheck: Boolean
        @JvmName("pushAlarmFirstCheckValue")
        get() = getPushAlarmFirstCheck()
        @JvmName("pushAlarmFirstCheckValue")
        set(value) {
            setPushAlarmFirstCheck(value)
        }

    @JvmStatic
    fun getPushCommandEnable(): Boolean = prefs.getBoolean("push_command_enable", false)

    @JvmStatic
    fun setPushCommandEnable(value: Boolean) = prefs.edit().putBoolean("push_command_enable", value).apply()

    @JvmStatic
    fun getPushEnable(): Boolean = prefs.getBoolean("push_enable", false)

    @JvmStatic
    fun setPushEnable(value: Boolean) = prefs.edit().putBoolean("push_enable", value).apply()

    /**
     * The same pattern, so pushEnable and getPushEnable/setPushEnable always see the same
     * push_enable value.
     */
    var pushEnable: Boolean
        @JvmName("pushEnableValue")
        get() = getPushEnable()
        @JvmName("pushEnableValue")
        set(value) {
            setPushEnable(value)
        }

    @JvmStatic
    fun getPushGnbCount(): Int = prefs.getInt("push_gnb_count", 0)

    @JvmStatic
    fun setPushGnbCount(value: Int) = prefs.edit().putInt("push_gnb_count", value).apply()

    /**
     * The count that addPushGnbCount raises; the property reads and writes the same key as those
     * functions and is renamed to avoid their JVM signatures.
     */
    var pushGnbCount: Int
        @JvmName("pushGnbCountValue")
        get() = getPushGnbCount()
        @JvmName("pushGnbCountValue")
        set(value) {
            setPushGnbCount(value)
        }

    @JvmStatic
    fun getPushIconCount(): Int = prefs.getInt("push_icon_count", 0)

    @JvmStatic
    fun setPushIconCount(value: Int) = prefs.edit().putInt("push_icon_count", value).apply()

    /**
     * The same for push_icon_count, which addPushIconCount raises by one per call.
     */
    var pushIconCount: Int
        @JvmName("pushIconCountValue")
        get() = getPushIconCount()
        @JvmName("pushIconCountValue")
        set(value) {
            setPushIconCount(value)
        }

    @JvmStatic
    fun getReferrer(): String = prefs.getString("referrer", "") ?: ""

    /**
     * Takes a non-null String, so this setter never removes the key; getReferrer returns "" until
     * it is first written.
     */
    @JvmStatic
    fun setReferrer(value: String) = prefs.edit().putString("referrer", value).apply()

    /**
     * Returns null when nothing is stored; as with auth_token, only the generic putString and
     * removeValue can change it in this object.
     */
    @JvmStatic
    fun getRefreshToken(): String? = prefs.getString("refresh_token", null)

    @JvmStatic
    fun isRemoteImageViewMode(): Boolean = prefs.getBoolean("remote_image_view_mode", false)

    @JvmStatic
    fun setRemoteImageViewMode(value: Boolean) = prefs.edit().putBoolean("remote_image_view_mode", value).apply()

    @JvmStatic
    fun getSaveFilePath(): String? = prefs.getString("save_file_path", null)

    @JvmStatic
    fun setSaveFilePath(value: String?) = prefs.edit().putString("save_file_path", value).apply()

    @JvmStatic
    fun isSecureMapi(): Boolean = prefs.getBoolean("secure_mapi", false)

    @JvmStatic
    fun setSecureMapi(value: Boolean) = prefs.edit().putBoolean("secure_mapi", value).apply()

    @JvmStatic
    fun setSentryActive(value: Boolean) = prefs.edit().putBoolean("sentry_active", value).apply()

    val sentryActive: Boolean
        @JvmName("sentryActiveValue")
        get() = prefs.getBoolean("sentry_active", false)

    @JvmStatic
    fun setSentryKey(value: String) = prefs.edit().putString("sentry_key", value).apply()

    val sentryKey: String
        @JvmName("sentryKeyValue")
        get() = prefs.getString("sentry_key", "") ?: ""

    @JvmStatic
    fun setSentryRate(value: String) = prefs.edit().putString("sentry_rate", value).apply()

    /**
     * Kept as text, not as a number, and empty until setSentryRate writes it.
     */
    val sentryRate: String
        @JvmName("sentryRateValue")
        get() = prefs.getString("sentry_rate", "") ?: ""

    @JvmStatic
    fun isServerNoCache(): Boolean = prefs.getBoolean("server_no_cache", false)

    @JvmStatic
    fun setServerNoCache(value: Boolean) = prefs.edit().putBoolean("server_no_cache", value).apply()

    @JvmStatic
    fun isShowAppMonitoring(): Boolean = prefs.getBoolean("show_app_monitoring", false)

    @JvmStatic
    fun setShowAppMonitoring(value: Boolean) = prefs.edit().putBoolean("show_app_monitoring", value).apply()

    @JvmStatic
    fun isShowCookieInfo(): Boolean = prefs.getBoolean("show_cookie_info", false)

    @JvmStatic
    fun setShowCookieInfo(value: Boolean) = prefs.edit().putBoolean("show_cookie_info", value).apply()

    @JvmStatic
    fun isShowCustomUrlInfo(): Boolean = prefs.getBoolean("show_custom_url_info", false)

    @JvmStatic
    fun setShowCustomUrlInfo(value: Boolean) = prefs.edit().putBoolean("show_custom_url_info", value).apply()

    @JvmStatic
    fun isShowPermissionNotice(): Boolean = prefs.getBoolean("show_permission_notice", false)

    @JvmStatic
    fun setShowPermissionNotice(value: Boolean) = prefs.edit().putBoolean("show_permission_notice", value).apply()

    /**
     * The getter goes through isShowPermissionNotice; the rename avoids a clash with
     * setShowPermissionNotice, whose signature the default setter would repeat.
     */
    var showPermissionNotice: Boolean
        @JvmName("showPermissionNoticeValue")
        get() = isShowPermissionNotice()
        @JvmName("showPermissionNoticeValue")
        set(value) {
            setShowPermissionNotice(value)
        }

    @JvmStatic
    fun isShowProductInfo(): Boolean = prefs.getBoolean("show_product_info", false)

    @JvmStatic
    fun setShowProductInfo(value: Boolean) = prefs.edit().putBoolean("show_product_info", value).apply()

    @JvmStatic
    fun isShowViewHolderName(): Boolean = prefs.getBoolean("show_view_holder_name", false)

    @JvmStatic
    fun setShowViewHolderName(value: Boolean) = prefs.edit().putBoolean("show_view_holder_name", value).apply()

    @JvmStatic
    fun isShowedMemoPopup(): Boolean = prefs.getBoolean("showed_memo_popup", false)

    @JvmStatic
    fun setShowedMemoPopup(value: Boolean) = prefs.edit().putBoolean("showed_memo_popup", value).apply()

    @JvmStatic
    fun getSilentEnable(): Boolean = prefs.getBoolean("silent_enable", false)

    @JvmStatic
    fun setSilentEnable(value: Boolean) = prefs.edit().putBoolean("silent_enable", value).apply()

    /**
     * The splash start time, end time and file name are plain strings, empty when unset; nothing
     * here checks their format or their order.
     */
    @JvmStatic
    fun getSplashImgEndTime(): String = prefs.getString("splash_img_end_time", "") ?: ""

    @JvmStatic
    fun setSplashImgEndTime(value: String) = prefs.edit().putString("splash_img_end_time", value).apply()

    @JvmStatic
    fun getSplashImgFileName(): String = prefs.getString("splash_img_file_name", "") ?: ""

    @JvmStatic
    fun setSplashImgFileName(value: String) = prefs.edit().putString("splash_img_file_name", value).apply()

    @JvmStatic
    fun getSplashImgStartTime(): String = prefs.getString("splash_img_start_time", "") ?: ""

    @JvmStatic
    fun setSplashImgStartTime(value: String) = prefs.edit().putString("splash_img_start_time", value).apply()

    @JvmStatic
    fun getSsgLensTooltipCount(): Int = prefs.getInt("ssg_lens_tooltip_count", 0)

    /**
     * Stores the given count as is; unlike the push counts, there is no add method for it.
     */
    @JvmStatic
    fun setSsgLensTooltipCount(value: Int) = prefs.edit().putInt("ssg_lens_tooltip_count", value).apply()

    /** True until the live mini player guide has been shown. */
    var ssgLiveMiniGuide: Boolean
        get() = prefs.getBoolean("ssg_live_mini_guide", true)
        set(value) = prefs.edit().putBoolean("ssg_live_mini_guide", value).apply()

    /** True until the live tutorial has been shown. */
    @JvmStatic
    fun getSsgLiveTutorial(): Boolean = prefs.getBoolean("ssg_live_tutorial", true)

    @JvmStatic
    fun setSsgLiveTutorial(value: Boolean) = prefs.edit().putBoolean("ssg_live_tutorial", value).apply()

    /**
     * Uses the same key as getSsgLiveTutorial and setSsgLiveTutorial, so it also reads true until
     * false is stored.
     */
    var ssgLiveTutorial: Boolean
        @JvmName("ssgLiveTutorialValue")
        get() = getSsgLiveTutorial()
        @JvmName("ssgLiveTutorialValue")
        set(value) {
            setSsgLiveTutorial(value)
        }

    @JvmStatic
    fun getTalkKc(): String? = prefs.getString("talk_kc", null)

    /**
     * Null removes the key, so getTalkKc returns null again.
     */
    @JvmStatic
    fun setTalkKc(value: String?) = prefs.edit().putString("talk_kc", value).apply()

    @JvmStatic
    fun getTemplateCurDate(): String? = prefs.getString("template_cur_date", null)

    @JvmStatic
    fun setTemplateCurDate(value: String?) = prefs.edit().putString("template_cur_date", value).apply()

    @JvmStatic
    fun getTemplatePopupKey(): String? = prefs.getString("template_popup_key", null)

    @JvmStatic
    fun setTemplatePopupKey(value: String?) = prefs.edit().putString("template_popup_key", value).apply()

    @JvmStatic
    fun setThemeGnbVersion(value: String?) = prefs.edit().putString("theme_gnb_version", value).apply()

    @JvmStatic
    fun setThemeProductVersion(value: String?) = prefs.edit().putString("theme_product_version", value).apply()

    @JvmStatic
    fun getTimeInvisibleChnnlPopup(): Long = prefs.getLong("time_invisible_chnnl_popup", 0L)

    /**
     * The same kind of key as time_invisible_mkt_popup, 0 when unset.
     */
    @JvmStatic
    fun setTimeInvisibleChnnlPopup(value: Long) = prefs.edit().putLong("time_invisible_chnnl_popup", value).apply()

    @JvmStatic
    fun getTimeInvisibleEmPopup(): Long = prefs.getLong("time_invisible_em_popup", 0L)

    /**
     * resetEMorningPopup clears this value again by removing its key.
     */
    @JvmStatic
    fun setTimeInvisibleEmPopup(value: Long) = prefs.edit().putLong("time_invisible_em_popup", value).apply()

    /** The checked time of each tooltip, as JSON. */
    var tooltipCheckedTime: String
        get() = prefs.getString("tooltip_checked_time", "") ?: ""
        set(value) = prefs.edit().putString("tooltip_checked_time", value).apply()

    @JvmStatic
    fun getUpdateLinkUrl(): String? = prefs.getString("update_link_url", null)

    @JvmStatic
    fun setUpdateLinkUrl(value: String?) = prefs.edit().putString("update_link_url", value).apply()

    /**
     * A read-only property over getUpdateLinkUrl, renamed so its getter does not clash with that
     * function.
     */
    val updateLinkUrl: String?
        @JvmName("updateLinkUrlValue")
        get() = getUpdateLinkUrl()

    @JvmStatic
    fun isUseFingerPrint(): Boolean = prefs.getBoolean("use_finger_print", false)

    @JvmStatic
    fun setUseFingerPrint(value: Boolean) = prefs.edit().putBoolean("use_finger_print", value).apply()

    /** False skips the member popup once, on the next login. */
    @JvmStatic
    fun isUsePopupAfterLogin(): Boolean = prefs.getBoolean("use_popup_after_login", true)

    /**
     * A stored false holds until something writes true again; the default true applies only while
     * the key is absent, as after a reset.
     */
    @JvmStatic
    fun setUsePopupAfterLogin(value: Boolean) = prefs.edit().putBoolean("use_popup_after_login", value).apply()

    /**
     * The getter goes through isUsePopupAfterLogin; the rename matters for the setter, whose
     * default name would repeat setUsePopupAfterLogin.
     */
    var usePopupAfterLogin: Boolean
        @JvmName("usePopupAfterLoginValue")
        get() = isUsePopupAfterLogin()
        @JvmName("usePopupAfterLoginValue")
        set(value) {
            setUsePopupAfterLogin(value)
        }

    @JvmStatic
    fun isUseTargetPopup(): Boolean = prefs.getBoolean("use_target_popup", false)

    @JvmStatic
    fun setUseTargetPopup(value: Boolean) = prefs.edit().putBoolean("use_target_popup", value).apply()

    @JvmStatic
    fun isWebviewJsDebug(): Boolean = prefs.getBoolean("webview_js_debug", false)

    @JvmStatic
    fun setWebviewJsDebug(value: Boolean) = prefs.edit().putBoolean("webview_js_debug", value).apply()

    // Admin debug switches read by com.admin.AdminSettingFragment and CheckerManager (as AdminConfig).
    // The checker switch is the admin menu's "ActiveChecker" toggle.

    @JvmStatic
    fun isCheckerEnable(): Boolean = AdminMenuPrefs.getToggleState("ActiveChecker")

    /**
     * Saves under the same "ActiveChecker" name that isCheckerEnable reads, so this setter and the
     * admin menu toggle change one value; reset() in this object leaves it alone.
     */
    @JvmStatic
    fun setCheckerEnable(value: Boolean) = AdminMenuPrefs.saveToggleState("ActiveChecker", value)

    /**
     * The admin switches from here to the end are ordinary keys of this file: each is false until
     * stored, and reset clears them all.
     */
    @JvmStatic
    fun isImgTest(): Boolean = prefs.getBoolean("img_test", false)

    @JvmStatic
    fun setImgTest(value: Boolean) = prefs.edit().putBoolean("img_test", value).apply()

    @JvmStatic
    fun isShowBaseComponent(): Boolean = prefs.getBoolean("show_base_component", false)

    @JvmStatic
    fun setShowBaseComponent(value: Boolean) = prefs.edit().putBoolean("show_base_component", value).apply()

    /**
     * show_mock_up_data is false on a fresh install and after a reset, like the switches around
     * it.
     */
    @JvmStatic
    fun isShowMockUpData(): Boolean = prefs.getBoolean("show_mock_up_data", false)

    @JvmStatic
    fun setShowMockUpData(value: Boolean) = prefs.edit().putBoolean("show_mock_up_data", value).apply()

    @JvmStatic
    fun isShowWebViewWebMessage(): Boolean = prefs.getBoolean("show_web_view_web_message", false)

    @JvmStatic
    fun setShowWebViewWebMessage(value: Boolean) = prefs.edit().putBoolean("show_web_view_web_message", value).apply()

    @JvmStatic
    fun isWebViewCache(): Boolean = prefs.getBoolean("web_view_cache", false)

    @JvmStatic
    fun setWebViewCache(value: Boolean) = prefs.edit().putBoolean("web_view_cache", value).apply()

    @JvmStatic
    fun isWebviewJsErrorDebug(): Boolean = prefs.getBoolean("webview_js_error_debug", false)

    /**
     * Like the other admin switches, a stored true holds until it is set to false or the file is
     * reset.
     */
    @JvmStatic
    fun setWebviewJsErrorDebug(value: Boolean) = prefs.edit().putBoolean("webview_js_error_debug", value).apply()
}
