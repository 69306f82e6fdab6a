/*
 * Sends statistics logs either at once or in merged batches. sendLogReact2 runs ordinary tasks
 * directly, while tasks with either of two area detail codes go through SendTask. SendTask queues
 * ReactingLogTask instances in the shared pendingQueue and then calls scheduleFlush. A batch is
 * merged and sent as soon as the queue reaches batchSize, and a timer started on the first flush
 * sends whatever is left every flushIntervalMs. All queue, timer and instance state lives in the
 * companion object, so every caller shares it.
 */
package unnamed

import com.api.command.ReqCommand
import com.google.gson.JsonArray
import java.util.LinkedList
import java.util.Queue
import java.util.Timer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.concurrent.timer

/**
 * 통계 로그를 전송하는 class
 */
class LogSender {
    /**
     * 즉시 전송 가능한 task 여부
     */
    private fun isSendableTask(task: BaseDisplayArea) =
            !(task.tareaDtlCd == "t00000" || task.tareaDtlCd == "t10000")

    private class SendTask(private val task: BaseDisplayArea, private val logSender: LogSender) : ReqCommand<Any>() {
        override fun doInBackground(): String {
            try {
                if (task is ReactingLogTask) {
                    pendingQueue?.offer(task)
                } else {
                    task.run()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Called after every task, including ones run directly, so the batch size check and
            // the timer start happen here.
            logSender.scheduleFlush()
            return ""
        }
    }

    private class FlushTask(private val logSender: LogSender) : ReqCommand<Any>() {
        override fun doInBackground(): String {
            try {
                if (pendingQueue!!.size > 0) logSender.setMergeTask(pendingQueue!!.size)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }
    }

    fun scheduleFlush() {
        // With the default batch of 12, a queue of 13 sends one merged log of 12 and leaves 1 for
        // the timer.
        if (pendingQueue!!.size >= batchSize) {
            setMergeTask(batchSize)
        }
        if (flushTimer == null) {
            //주기적으로 자동 로그 전송 스레드를 동작
            val t = flushIntervalMs
            // Non-daemon timer whose first run and each later run come after the same interval,
            // 180000 ms by default.
            flushTimer = timer(null, false, t, t) {
                FlushTask(this@LogSender).send()
            } //interval milli-sec
        }
    }

    /**
     * log 생성 : task, queue
     */
    fun sendLog(task: BaseDisplayArea) {
        task.run()
    }

    /**
     * [Reacting 2.0]통계로그 생성 : task, queue
     */
    fun sendLogReact2(task: BaseDisplayArea?) {
        if (task == null) {
            return
        }

        if (AppConfig.DEBUG) {
            LogUtil.d(LogSender::class.java.simpleName, "[Reacting 2.0]\n$task")
            ProductQueue.getInstance().offer(task)
        }

        //즉시 전송 가능 여부 확인
        if (isSendableTask(task)) {
            sendLog(task)
        } else {
            // The queue is created here on first need, so scheduleFlush and FlushTask rely on a
            // deferred task having arrived first.
            if (pendingQueue == null) pendingQueue = LinkedList()
            SendTask(task, this).send()
        }
    }

    fun setMergeTask(count: Int) {
        if (pendingQueue!!.size > 0) {
            val jsonArray = JsonArray()
            // Polls up to count entries and keeps only the first element of each entry's log data;
            // polls past the end return null and are skipped.
            for (i in 0 until count) {
                val logTask = pendingQueue!!.poll()
                if (logTask != null && logTask is ReactingLogTask) {
                    jsonArray.add(logTask.logData.get(0))
                }
            }
            sendLog(ReactingLogTask(jsonArray))
        }
    }

    companion object {
        private var sharedInstance: LogSender? = null
        private var pendingQueue: Queue<BaseDisplayArea>? = null
        private var executor: ExecutorService? = null
        private var flushIntervalMs: Long = 180000 //interval milli-sec: 3분
        private var batchSize = 12
        private var flushTimer: Timer? = null
        @JvmStatic
        val instance: LogSender
            get() {
                if (sharedInstance == null) {
                    synchronized(this) {
                        if (sharedInstance == null) {
                            sharedInstance = LogSender()
                            init()
                        }
                    }
                }
                return sharedInstance!!
            }

        @JvmStatic
        fun init() {
            executor = Executors.newSingleThreadExecutor { r: Runnable -> newWorkerThread(r) }
        }

        private fun newWorkerThread(r: Runnable): Thread {
            return Thread(r).apply {
                priority = Thread.MIN_PRIORITY
            }
        }
    }
}
