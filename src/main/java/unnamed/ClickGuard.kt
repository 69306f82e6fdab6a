package unnamed

import android.os.SystemClock

/**
 * 클릭 방지 구현용 클래스
 */
class ClickGuard {

    companion object {
        //앱종료 클릭 간격 시간
        const val APP_FINISH_CLICK_INTERVAL_TIME = 2500
        //중복 클릭 간격 시간
        const val DOUBLE_CLICK_INTERVAL_TIME = 500
        //마지막 클릭 시간
        private var lastClickTime = 0L

        //클릭 간격 체크
        @JvmStatic
        fun checkAppFinishDoubleClick(): Boolean {
            return isClickTooSoon(APP_FINISH_CLICK_INTERVAL_TIME)
        }

        //중복 클릭 체크: 마지막 클릭 후 DOUBLE_CLICK_INTERVAL_TIME 안이면 true
        @JvmStatic
        fun checkDoubleClick(): Boolean {
            return isClickTooSoon(DOUBLE_CLICK_INTERVAL_TIME)
        }

        //클릭간격 체크,
        fun isClickTooSoon(clickInterval: Int): Boolean {
            // elapsedRealtime is monotonic, so wall-clock changes can't reopen or block clicks.
            val now = SystemClock.elapsedRealtime()
            val diff = now - lastClickTime

            if (diff < clickInterval) {
                LogUtil.debugDefault("### skip click.... interval = $clickInterval ,diff: $diff")
                return true
            }

            // Updated only on an accepted click; with 2500 ms, taps at 1000, 2000 and 3600 give
            // accept, skip, accept.
            lastClickTime = SystemClock.elapsedRealtime()
            return false
        }
    }
}

//중복 클릭 체크: ClickGuard.checkDoubleClick 과 같음
fun checkDoubleClick(): Boolean = ClickGuard.checkDoubleClick()
