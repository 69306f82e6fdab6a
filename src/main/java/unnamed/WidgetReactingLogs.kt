package unnamed

import com.talmetec.reacting.dao.ReactingLogData

/**
 * The reacting log of the area whose code is this string (e.g. "00131_000000535"). App widgets
 * have no screen, so only the top mall's site is set besides the area.
 */
fun String.getReactingLogData(): ReactingLogData =
    ReactingLogData(null, MallManager.topDisplayMall.siteNo, this, null, null)

/**
 * Sends [logData] with this string as the detail code (a widget click's action, for example).
 * A null code sends nothing.
 */
fun String?.sendReactingLogData(logData: ReactingLogData?) {
    if (this == null) return
    ReactingLogger.sendReacting(this, logData)
}
