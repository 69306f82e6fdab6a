package unnamed

import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.time.LocalDateTime

object AdminMenuPrefs {
    const val KEY_MENU_AUTH_VALID_TIME = "KEY_MENU_AUTH_VALID_TIME"
    /**
     * The preferences are looked up again on every access rather than cached.
     */
    val prefs: SharedPreferences
        get() = PrefsManager.getPref("pref_admin_menu")

    @JvmStatic
    fun getToggleState(key: String): Boolean {
        // Only ChromeDebug defaults to the debug flag. Every other key defaults to false.
        return when (key) {
            "ChromeDebug" -> prefs.getBoolean("toggle_$key", AppConfig.DEBUG)
            "ActiveChecker" -> prefs.getBoolean("toggle_$key", false)
            else -> prefs.getBoolean("toggle_$key", false)
        }
    }

    @JvmStatic
    fun saveToggleState(key: String, enabled: Boolean) = prefs.edit().putBoolean("toggle_$key", enabled).apply()

    /**
     * Entries are stored as a string set, so the order they were saved in is not kept on reading
     * back.
     */
    fun getRecentSearches(): List<String> = prefs.getStringSet("recent_searches", emptySet())?.toList() ?: emptyList()

    /**
     * Moves an existing query to the front instead of duplicating it and keeps at most 10 entries.
     */
    fun addSearchQuery(query: String) {
        val currentList = getRecentSearches().toMutableList()
        currentList.remove(query) // 중복 제거
        currentList.add(0, query) // 최신 검색어를 맨 위로

        // 최대 10개까지만 저장
        if (currentList.size > 10) currentList.removeAt(currentList.lastIndex)
        prefs.edit().putStringSet("recent_searches", currentList.toSet()).apply()
    }

    fun clearHistory() = prefs.edit().remove("recent_searches").apply()

    fun removeSearchQuery(query: String) {
        val currentList = getRecentSearches().toMutableList()
        currentList.remove(query)
        prefs.edit().putStringSet("recent_searches", currentList.toSet()).apply()
    }
    var curAppBuildNo
        get() = prefs.getString("cur_app_build_no","") ?: ""
        set(value) { prefs.edit().putString("cur_app_build_no",value).apply() }

    /**
     * Reads fall back to the API_URL menu group key when nothing is stored.
     */
    var categoryKey: String
        set(value) {
            prefs.edit().putString("category_key",value).apply()
        }
        get() = prefs.getString("category_key", MenuGroup.API_URL.key) ?: ""

    /**
     * Stored as LocalDateTime text. A null value is written as the string "null", which fails to
     * parse and reads back as null, as a missing or malformed value does.
     */
    var menuAuthValidTime: LocalDateTime?
        set(value) = prefs.edit {putString(KEY_MENU_AUTH_VALID_TIME, value.toString())}
        get() = try{
            LocalDateTime.parse(prefs.getString(KEY_MENU_AUTH_VALID_TIME,""))
        }catch (e : Exception) {
            null
        }
    /**
     * LiveData로 변경 사항을 방출할 수 있는 Source를 만듭니다.
     * 내부에서만 값을 변경할 수 있도록 MutableLiveData를 사용합니다.
     */
    private val preferenceChangedSource = MutableLiveData<String>()
    /**
     * 외부에서 변경 사항을 관찰할 수 있도록
     * 변경을 가질 수 없는 LiveData로 노출합니다.
     */
    val preferenceChangedEvent: LiveData<String> = preferenceChangedSource

    /**
     * 설정을 저장하고, 관찰자들에게 변경 사실을 알립니다.
     * @param prefName 변경된 토글 키
     */
    fun saveToggleStateAndNotifyPrefChanged(prefName: String,enabled : Boolean) {
        // 1. SharedPreference에 설정값 저장
        saveToggleState(prefName, enabled)

        // 2. LiveData를 통해 변경 사실 방출(Emit)
        // postValue()는 백그라운드 스레드에서도 안전하게 호출 가능합니다.
        preferenceChangedSource.postValue(prefName)
    }

    var moduleCurDate
        get() = prefs.getString("module_cur_date","") ?: ""
        set(value) { prefs.edit().putString("module_cur_date",value).apply() }
}
