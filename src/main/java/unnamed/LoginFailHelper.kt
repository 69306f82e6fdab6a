package unnamed

import android.content.Context
import android.text.TextUtils
import com.minolio.login.data.entity.MemberResponse
import unnamed.Callback2 as Callback
import unnamed.SsgLogger as AppLogger

/**
 * Turns the action of a failed member response into a UI step. A null or unrecognised action falls
 * through to a generic alert.
 */
object LoginFailHelper {
    /** 로그인 실패 시 처리 유형 */
    const val FAIL_ACTION_PAGE_MOVE = "PAGE_MOVE"
    const val FAIL_ACTION_TOKEN_REFRESH = "TOKEN_REFRESH"

    /** 로그인 실패 결과의 action 에 따라 처리 */
    fun loginActionFail(context: Context?, result: MemberResponse<*>, eventCallback: LoginScreenCallback?,
                        loginFragmentBridgeCallback: Callback?) {
        val resultMsg = result.msg
        val action = result.action
        val actionUrl = result.actionUrl

        AppLogger.e(msg = "ERROR : LoginFailHelper >> resultMsg = $resultMsg, action = $action, actionUrl = $actionUrl")

        // With a message, the alert is shown first, and the move to actionUrl (with false) runs in
        // the dialog callback. Without a message, the move (also with false) happens at once.
        if (action == FAIL_ACTION_PAGE_MOVE) {
            if (!TextUtils.isEmpty(resultMsg)) {
                // resultMsg 값이 있는 경우
                eventCallback?.onShowAlertDialog(resultMsg)
                {
                    // eventCallback is non-null here, because the safe call above ran this block.
                    eventCallback.onCloseAndGoUrl(actionUrl, false)
                }
            } else {
                // 메시지 없이 actionUrl 만 있으면 바로 이동
                eventCallback?.onCloseAndGoUrl(actionUrl, false)
            }

        } else if (action == "PAGE_RELOAD") {
            if (!TextUtils.isEmpty(resultMsg)) {
                // resultMsg 값이 있는 경우
                eventCallback?.onShowAlertDialog(resultMsg) { loginFragmentBridgeCallback?.run() }
            } else {
                loginFragmentBridgeCallback?.run()
            }
        } else if (action == "PAGE_CLOSE") {
            if (!TextUtils.isEmpty(resultMsg)) {
                // resultMsg 값이 있는 경우.
                eventCallback?.onShowAlertDialog(resultMsg) { eventCallback.onRemoveScreen() }
            } else {
                eventCallback?.onRemoveScreen()
            }
        } else {
            // 기본 오류 처리
            if (TextUtils.isEmpty(resultMsg)) {
                // The fallback text needs a context. If context or eventCallback is null, no alert
                // is shown.
                if (null != context && null != eventCallback) {
                    eventCallback.onShowAlertDialog(context.getString(R.string.login_fail)) {  }
                }
            } else {
                eventCallback?.onShowAlertDialog(resultMsg) {  }
            }
        }
    }
}
