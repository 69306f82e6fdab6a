/*
 * Keeps an in-memory queue of tracking entries in companion-level state, so every
 * TrackingHistoryManager instance sees the same queue. offer wraps an entry in an OfferCommand
 * whose doInBackground appends it, and getData returns a copy of what has been queued so far.
 * getInstance runs init once, inside the lock, which registers an observer that empties the queue
 * when the activity reports ON_DESTROY.
 */
package com.admin.capture.tracking.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.api.command.ReqCommand
import com.environs.SsgApplication
import java.util.LinkedList
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.Queue
import unnamed.TrackingParam as TrackingData

class TrackingHistoryManager {
    class OfferCommand(val data: TrackingData?) : ReqCommand<Any>() {
        override fun doInBackground(): String {
            try {
                // A null entry is thrown and caught just below, so it is only printed: nothing is
                // queued and "" is still returned.
                if (data == null) {
                    throw RuntimeException("data = null")
                }

                history?.offer(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return ""
        }
    }

    companion object {
        private var instance: TrackingHistoryManager? = null
        /**
         * Created lazily by ensureHistory. ConcurrentLinkedQueue allows the command's offer and
         * getData's iteration to run on different threads without extra locking.
         */
        private var history: Queue<TrackingData>? = null

        fun ensureHistory() {
            if (history == null) {
                history = ConcurrentLinkedQueue()
            }
        }

        @JvmStatic
        fun getInstance(): TrackingHistoryManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = TrackingHistoryManager()
                        // init runs only when the instance is first created, so the lifecycle
                        // observer is added once.
                        init()
                    }
                }
            }

            return instance!!
        }

        @JvmStatic
        fun init() {
            ensureHistory()
            // Drop the collected history once the activity is destroyed
            SsgApplication.sActivityContext.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        history?.clear()
                    }
                }
            })
        }
    }

    fun clear() {
        history?.clear()
    }

    fun offer(data: TrackingData?) {
        ensureHistory()
        // ensureHistory runs first because the command offers through history?.; a null queue
        // would drop the entry silently.
        OfferCommand(data).send()
    }

    fun getData(): ArrayList<TrackingData> {
        ensureHistory()

        // The copy keeps queue order and does not change with later offers or clears.
        val items = ArrayList<TrackingData>()
        history?.forEach {
            items.add(it)
        }

        return items
    }
}
