/*
 * Buffers display-area logs while disabled and sends them once resumed; while enabled, each log is
 * sent immediately. The queue drains in insertion order.
 */
package unnamed

import java.util.LinkedList

class LogQueue2 : LogQueue {
    val queue: LinkedList<LogInfo> = LinkedList()
    var enabled: Boolean = false

    fun addLog(logInfo: LogInfo) {
        if (enabled.not()) {
            queue.offer(logInfo)  // 큐에 아직 담아두자(로그 보내지 않고 )
        } else {
            logInfo.sendLog()
        }
    }

    /**
     * poll returns null on an empty queue, which ends the loop; sendLog returns Unit, so every
     * polled entry keeps the loop going.
     */
    fun flushQueue() {
        // 큐 비우게(로그 보내자)
        @Suppress("ControlFlowWithEmptyBody")
        while (queue.poll()?.sendLog() != null);
    }

    override fun enqueue(logData: BaseDisplayArea?) {
        logData?.let {
            addLog(LogInfo.ReactLogInfo(it))
        }
    }

    /**
     * Only stops immediate sending; queued entries stay until resume, sendLoadedLog or clear.
     */
    fun pause() {
        enabled = false
    }

    override fun resume() {
        enabled = true
        flushQueue()
    }

    /** Drops the queued logs unsent. */
    fun clear() {
        queue.clear()
    }

    /**
     * Flushes even while disabled, so buffered logs go out without re-enabling immediate sending.
     */
    fun sendLoadedLog() {
        flushQueue()
    }

    abstract class LogInfo {
        abstract fun sendLog()

        class ReactLogInfo(val logData: BaseDisplayArea) : LogInfo() {
            override fun sendLog() {
                if (AppConfig.DEBUG) {
                    val tag = ReactLogInfo::class.java.simpleName
                    logData.toString().let {
                        val start = it.indexOf("scrn_cd")
                        val stop = it.indexOf(",", start)
                        Logger.d(tag, it.substring(start-1, stop))
                    }
                }
                LogSender.instance.sendLogReact2(logData)
            }
        }
    }
}
