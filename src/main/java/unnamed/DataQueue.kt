/*
 * Holds tracking params in one thread-safe queue kept in the companion, so every DataQueue
 * instance reads and writes the same store. The lazy singleton calls init, which creates the queue
 * and observes the lifecycle of SsgApplication.sActivityContext so that ON_DESTROY empties it.
 * offer hands the item to OfferCommand, which appends it, and data returns a copied snapshot.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.api.command.ReqCommand
import com.environs.SsgApplication
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.Queue

/**
 * 트래킹 데이터를 쌓아두는 큐. 액티비티가 종료(ON_DESTROY)되면 비워진다.
 */
class DataQueue {
    companion object Companion {
        private var queue: Queue<TrackingParam>? = null
        @JvmStatic
        val instance : DataQueue by lazy {
            DataQueue().also {
                init()
            }
        }

        @JvmStatic
        fun init() {
            ensureQueue()

            // Each call to init registers another observer on this lifecycle.
            SsgApplication.sActivityContext.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        queue?.clear()
                    }
                }
            })
        }

        private fun ensureQueue() {
            if (queue == null) {
                queue = ConcurrentLinkedQueue<TrackingParam>()
            }
        }
    }

    val data: ArrayList<TrackingParam>
        get() {
            ensureQueue()
            // Copying into a new list keeps callers from changing the queue; iteration of a
            // ConcurrentLinkedQueue is weakly consistent, so items offered during the copy may or
            // may not appear.
            return ArrayList<TrackingParam>().apply {
                queue?.forEach {
                    add(it)
                }
            }
        }

    fun offer(data: TrackingParam?) {
        ensureQueue()
        OfferCommand(data).send()
    }

    fun clear() {
        queue?.clear()
    }

    class OfferCommand(val data: TrackingParam?) : ReqCommand<Any>() {
        override fun doInBackground(): String {
            try {
                // A null item becomes an exception that the catch below logs, so it is dropped
                // without reaching the queue.
                if (data == null) {
                    throw RuntimeException("data = null")
                }

                queue?.offer(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return ""
        }
    }
}
