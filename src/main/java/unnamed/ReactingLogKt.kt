/*
 * Builds reacting log tasks from ReactingLogData and then sends them through LogSender, or queues
 * them on a ScreenContext when one is given. The sendReacting overloads always send immediately.
 * The enqueue functions send immediately only when the ScreenContext is null. A null log data, or
 * a null task from it, sends nothing.
 */
@file:JvmName("ReactingLogKt")

package unnamed

import android.view.View
import android.widget.Toast
import com.talmetec.braze.BrazeLogData
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication

/**
 * The screen context comes from the fragment that findFragment resolves for this view.
 */
fun View.enqueueImpression(logData: ReactingLogData?) {
    enqueueImpression(findFragment(), logData)
}

/**
 * Null logData or null impression tasks sends nothing; each task is queued on the screen when a
 * ScreenContext is given, otherwise sent immediately.
 */
fun enqueueImpression(bridgeCallback: ScreenContext?, logData: ReactingLogData?) {
    logData?.getImpressionTasks()?.forEach { logTask ->
        if (bridgeCallback != null) {
            bridgeCallback.enqueueLog(logTask)
        } else {
            LogSender.instance.sendLogReact2(logTask)
        }
    }
}

/**
 * Passes the vararg array to the array overload, and brazeLogData keeps its null default.
 */
fun sendReacting(tareaDtlCd: String, data: ReactingLogData?, vararg unitTextInfos: UnitTextInfo) {
    sendReacting(tareaDtlCd, data, unitTextInfos)
}

/**
 * Same forwarding as above, except that the volatile info goes into the task as well.
 */
fun sendReacting(tareaDtlCd: String, data: ReactingLogData?, volatileInfo: ReactingInfoHolder?, vararg unitTextInfos: UnitTextInfo) {
    sendReacting(tareaDtlCd, data, volatileInfo, unitTextInfos)
}

fun sendReacting(tareaDtlCd: String, logData: ReactingLogData?, unitTextInfos: Array<out UnitTextInfo>, brazeLogData: BrazeLogData? = null) {
    // The array is spread back into varargs for getLogTask, so an empty array still asks for a
    // task with no unit text.
    val reacting = logData?.getLogTask(tareaDtlCd, *unitTextInfos, brazeLogData = brazeLogData)
    if (reacting != null) {
        LogSender.instance.sendLogReact2(reacting)
    }
}

fun sendReacting(tareaDtlCd: String, logData: ReactingLogData?, volatileInfo: ReactingInfoHolder?, unitTextInfos: Array<out UnitTextInfo>, brazeLogData: BrazeLogData? = null) {
    val reacting = logData?.getLogTask(tareaDtlCd, volatileInfo, *unitTextInfos, brazeLogData = brazeLogData)
    if (reacting != null) {
        LogSender.instance.sendLogReact2(reacting)
    }

}

/**
 * Unlike sendReacting, this function queues the task on the screen. It falls back to sending at
 * once only when no ScreenContext is given.
 */
fun enqueueReacting(bridgeCallback: ScreenContext?, tareaDtlCd: String, logData: ReactingLogData?, volatileInfo: ReactingInfoHolder?, vararg unitTextInfos: UnitTextInfo) {
    logData?.getLogTask(tareaDtlCd, volatileInfo, *unitTextInfos)?.let { logTask ->
        if (bridgeCallback != null) {
            bridgeCallback.enqueueLog(logTask)
        } else {
            // In debug builds, a short toast reports that the log skipped the queue, along with
            // the log's tarea_cd.
            if (AppConfig.DEBUG) Toast.makeText(SsgApplication.sActivityContext, "OnFragmentBridgeCallback 이 Null 입니다!\nEnqueue 되지 않고 바로 Send 됩니다.\ntareaCd : " + logData.tarea_cd, Toast.LENGTH_SHORT).show()
            LogSender.instance.sendLogReact2(logTask)
        }
    }
}
