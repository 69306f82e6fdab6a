/*
 * Keeps reacting log entries in one concurrent queue held in the companion object, shared by every
 * instance. getInstance lazily creates the single instance and calls init. init makes sure the
 * queue exists and clears it when sActivityContext reports ON_DESTROY. Entries are added through a
 * ReqCommand, and getData returns a filtered copy of the queue.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.api.command.ReqCommand
import com.environs.SsgApplication
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import unnamed.AdType as LogType

class ReactingLogQueue {
    companion object {
        @JvmField
        var logQueue: Queue<AdvertiseLogData>? = null
        @JvmField
        var instance: ReactingLogQueue? = null

        @JvmStatic
        fun getInstance(): ReactingLogQueue {
            // Checked again inside the lock, so two threads that both pass the first check create
            // only one instance and register only one observer.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = ReactingLogQueue()
                        init()
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun init() {
            ensureQueue()
            SsgApplication.sActivityContext.lifecycle.addObserver(OnDestroyObserver())
        }

        fun ensureQueue() {
            if (logQueue == null) logQueue = ConcurrentLinkedQueue()
        }

        private class OnDestroyObserver : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    logQueue?.clear()
                }
            }
        }

        private fun isNotPv(el1: AdvertiseLogData): Boolean =
            LogType.PV != el1.logData.type

        private fun isNotClick(el1: AdvertiseLogData): Boolean =
            LogType.CLICK != el1.logData.type
    }

    fun offer(data: AdvertiseLogData?) {
        ensureQueue()
        OfferCommand(data).send()
    }

    private class OfferCommand(val data: AdvertiseLogData?) : ReqCommand<Any>() {

        override fun doInBackground(): String {
            try {
                // A null entry throws here; the exception is printed and nothing is queued. The
                // command returns an empty string either way.
                data ?: throw RuntimeException("data = null")
                logQueue?.offer(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }
    }


    fun getData(debugMode: Int): ArrayList<AdvertiseLogData> {
        ensureQueue()
        // Works on a copy, so filtering never removes entries from the shared queue. Mode 1 keeps
        // only CLICK entries, mode 2 keeps only PV entries, and any other value returns
        // everything.
        var list: ArrayList<AdvertiseLogData> = logQueue?.let { ArrayList(it) } ?: ArrayList()
        when (debugMode) {
            1 -> {
                // 클릭이 아닌 파라메터를 제거하자.
                list.removeAll { isNotClick(it) }
            }
            2 -> {
                // PV가 아닌 파라메터를 제거하자
                list.removeAll { isNotPv(it) }
            }
        }
        return list
    }

    fun clear() {
        logQueue?.clear()
    }
}
