/*
 * Builds reacting-log records for the app widget and sends each one with a text value that depends
 * on the action. getReactingLogData makes the record with a "text" detail info.
 * sendReactingLogData then maps the action name to a UnitTextInfo and passes both to sendLogData.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import kotlinx.coroutines.Dispatchers

/**
 * Returns at once, because the send runs in a coroutine launched on Dispatchers.IO, so callers get
 * no result or error back.
 */
internal fun sendLogData(reactingLogData: ReactingLogData, textInfo: UnitTextInfo) {
    launchCoroutineScope(Dispatchers.IO) {
        sendReacting(
            "t00060",
            reactingLogData,
            arrayOf(textInfo))
    }
}

fun getReactingLogData(
    tareaCd: String
) :ReactingLogData {
    val reactingLogData = ReactingLogData(
        "SsgPointAppWidget",
        MallManager.getPackageMall().siteNo,
        tareaCd
    )
    reactingLogData.tarea_dtl_info= ReactingLogData.DtlInfo("text")
    return reactingLogData
}

fun sendReactingLogData(
    action:String?,
    reactingLogData: ReactingLogData
) {
    // A null action or an unmatched name sends nothing.
    when (action) {
        "TAG_COMMON_CLICK_POINT_LOGIN" -> {
            sendLogData(reactingLogData, UnitTextInfo("tarea_addt_val", "통합회원가입"))
        }
        "REACTING_INSTALL" -> {
            sendLogData(reactingLogData, UnitTextInfo("tarea_addt_val", "설치"))
        }
        "TAG_COMMON_CLICK_LOGIN" -> {
            sendLogData(reactingLogData, UnitTextInfo("tarea_addt_val", "로그인"))
        }
        "TAG_COMMON_CLICK_POINT" -> {
            sendLogData(reactingLogData, UnitTextInfo("tarea_addt_val", "바코드"))
        }
    }
}
const val MALL_SSG = "SSG"
