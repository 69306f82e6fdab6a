/*
 * Reads and writes two module settings in a private shared-preferences file, opened once from the
 * application context. Every write, including clearAll, is committed asynchronously through apply.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

import com.environs.SsgApplication

object ScModulePrefs {
    private val pref: SharedPreferences =
        SsgApplication.getContext().getSharedPreferences("pref_sc_module", Context.MODE_PRIVATE)

    fun clearAll() = pref.edit().clear().apply()

    fun getBalloonNoticeState(): String? = pref.getString("BALLOON_NOTICE_STATE", null)

    fun setBalloonNoticeState(value: String?) = pref.edit().putString("BALLOON_NOTICE_STATE", value).apply()

    /**
     * Returns true when no value has been stored or after clearAll.
     */
    fun isShowSsgLensIconHighLight(): Boolean = pref.getBoolean("SHOW_SSGLENS_ICON_HIGHLIGHT", true)

    fun setShowSsgLensIconHighLight(value: Boolean) = pref.edit().putBoolean("SHOW_SSGLENS_ICON_HIGHLIGHT", value).apply()
}
