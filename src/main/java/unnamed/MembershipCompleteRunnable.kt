/*
 * Reads mbrId, mbrTypeCd, mbrspJoinSiteCd and mbrspJoinRndSeq from the JsonObject payload and
 * forwards all four, in that order, to WebAppBridge.membershipComplete without any WebView.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace
import com.google.gson.JsonObject

class MembershipCompleteRunnable(
    private val value: Any?,
    private val trace: CurrentTrace
) : Runnable {
    override fun run() {
        val data = value as JsonObject
        val mbrId = data.getString("mbrId")
        val mbrTypeCd = data.getString("mbrTypeCd")
        val mbrspJoinSiteCd = data.getString("mbrspJoinSiteCd")
        val mbrspJoinRndSeq = data.getString("mbrspJoinRndSeq")

        WebAppBridge.membershipComplete(mbrId, mbrTypeCd, mbrspJoinSiteCd, mbrspJoinRndSeq)
    }
}
