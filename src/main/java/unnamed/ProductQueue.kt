/*
 * Collects display areas in one concurrent queue shared across the process and returns filtered
 * copies of it. A lazily created singleton provides access, and creating it registers a listener
 * that clears the queue when the activity current at that time is destroyed. offer adds an area
 * from a background command. getData copies the queue, filters the copy by a debug mode and an
 * advertise-only flag, and leaves the queue itself unchanged.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.api.command.ReqCommand
import com.environs.SsgApplication
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * isNotDefaultArea and isDefaultArea are exact complements over the two codes checked here.
 */
private fun isNotDefaultArea(data: BaseDisplayArea): Boolean = data.tareaDtlCd != "t00000" && data.tareaDtlCd != "t10000"
private fun isDefaultArea(data: BaseDisplayArea): Boolean = data.tareaDtlCd == "t00000" || data.tareaDtlCd == "t10000"
private fun isNotAdvertise(data: BaseDisplayArea): Boolean = !data.isAdvertise

class ProductQueue {
    companion object {
        /**
         * Kept in the companion, so every ProductQueue instance reads and writes the same queue.
         */
        private var queue: ConcurrentLinkedQueue<BaseDisplayArea>? = null
        private fun ensureQueue() {
            if (queue == null) queue = ConcurrentLinkedQueue()
        }

        private var instance: ProductQueue? = null

        @JvmStatic
        fun getInstance(): ProductQueue {
            // The null check repeats inside the lock, so init runs only for the call that actually
            // creates the instance.
            return instance ?: synchronized(this) {
                instance ?: ProductQueue().also {
                    instance = it

                    init()
                }
            }
        }

        @JvmStatic
        fun init() {
            ensureQueue()

            //액티비티가 destroy 될 때 큐 초기화
            val activity = SsgApplication.sActivityContext
            // Each call to init adds one more observer to whatever activity is current at that
            // moment.
            activity.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        queue?.clear()
                    }
                }
            })
        }
    }

    fun clear() {
        queue?.clear()
    }

    fun getData(debugMode: Int, isAdvertiseOnly: Boolean): ArrayList<BaseDisplayArea> {
        ensureQueue()

        // Copy queue into new ArrayList for filtering
        val works: ArrayList<BaseDisplayArea> = ArrayList(queue ?: emptyList())
        // Example: with areas coded t00000, t10000 and t00025, mode 1 keeps the first two, mode 2
        // keeps only t00025, and any other mode keeps all three.
        when (debugMode) {
            1 -> works.removeAll { isNotDefaultArea(it) }
            2 -> works.removeAll { isDefaultArea(it) }
            else -> {}
        }

        when {
            // Applied after the debug filter, so both filters can narrow the same copy.
            isAdvertiseOnly -> {
                works.removeAll {
                    isNotAdvertise(it)
                }
            }
        }

        return works
    }

    /**
     * The add happens inside a background command, so a getData call made right after offer may
     * not see the new area yet.
     */
    fun offer(data: BaseDisplayArea?) {
        ensureQueue()

        object : ReqCommand<Any?>() {
            override fun doInBackground(): String {
                try {
                    // A null area is never queued. The thrown exception is caught just below, and
                    // its stack trace is printed.
                    data ?: throw RuntimeException("data = null")

                    queue?.offer(data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return ""
            }
        }.send()
    }
}
