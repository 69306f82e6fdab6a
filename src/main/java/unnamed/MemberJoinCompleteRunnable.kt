/*
 * Reads mbrId and mbrTypeCd from the JsonObject payload and forwards both, in that order, to
 * WebAppBridge.memberJoinComplete.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace
import com.google.gson.JsonObject

class MemberJoinCompleteRunnable(
    private val value: Any?,
    private val trace: CurrentTrace
) : Runnable {
    override fun run() {
        val data = value as JsonObject
        val mbrId = data.getString("mbrId")
        val mbrTypeCd = data.getString("mbrTypeCd")

        WebAppBridge.memberJoinComplete(mbrId, mbrTypeCd)
    }
}
