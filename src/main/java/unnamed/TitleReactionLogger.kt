package unnamed

import com.talmetec.reacting.dao.ReactingLogData

/**
 * Sends the title bar reacting log (t00060) for a title bar button given by its button code, with
 * the same log texts the app bar buttons send for these codes (ActionButtonBar, TitleBarView).
 */
object TitleReactionLogger {

    private val BUTTON_LOG_TEXTS = mapOf(
        "BACK" to "뒤로가기",
        "TITLE" to "타이틀",
        "SETTING" to "설정",
        "HOME" to "홈",
        "MHOME" to "홈",
        "SEARCH" to "검색",
        "SHARE" to "공유하기",
        "CLIP" to "좋아요",
        "ALARM_TALK" to "알림함",
        "CART" to "장바구니",
        "BARO_QUICK_CART" to "장바구니",
        "SSGLENS" to "Acme렌즈",
        "X" to "닫기",
        "FOOD_COMMUNITY" to "미식로그"
    )

    /**
     * Buttons without a log text (e.g. PROFILE) send nothing, as on the app bar.
     */
    @JvmStatic
    fun sendTitleReacting(buttonType: String, logData: ReactingLogData?) {
        val text = BUTTON_LOG_TEXTS[buttonType] ?: return
        sendTitleReacting(text, null, logData)
    }
}
