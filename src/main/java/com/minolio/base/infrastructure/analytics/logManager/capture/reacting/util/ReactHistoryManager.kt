/*
 * Keeps a process-wide queue of react history items that callers fill through offer and read back
 * through getData, which filters a copy by detail code and advertise flag. The queue lives in the
 * companion object, so every instance shares it. ensureHistory creates the queue lazily, and init
 * registers a lifecycle observer that empties it when the activity context is destroyed.
 */
package com.minolio.base.infrastructure.analytics.logManager.capture.reacting.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.environs.SsgApplication
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.Queue
import com.api.command.BaseCommRequest as BackgroundTask
import unnamed.BaseDisplayArea as ReactHistoryItem

class ReactHistoryManager {

    /**
     * Hands the insert to a task whose doInBackground adds the item; a null item triggers the
     * thrown exception, which is caught and logged, so it is never enqueued.
     */
    fun offer(qt: ReactHistoryItem?) {
        ensureHistory()
        object : BackgroundTask<Any?>() {
            override fun doInBackground(): String {
                try {
                    if (qt == null) {
                        throw RuntimeException("data = null")
                    }
                    history?.offer(qt)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The empty string carries no data; only the enqueue side effect matters here.
                return ""
            }
        }.send()
    }

    fun clear() {
        history?.clear()
    }

    fun getData(debugMode: Int, isAdvertiseOnly: Boolean): ArrayList<ReactHistoryItem> {
        ensureHistory()
        // Works on an ArrayList copy so the removals below never touch the shared queue; with no
        // queue the result is an empty list.
        val list: ArrayList<ReactHistoryItem> = history?.let { ArrayList(it) } ?: ArrayList()
        // 1 keeps only the t00000/t10000 detail codes, 2 drops them
        if (debugMode == 1 || debugMode == 2) {
            when (debugMode) {
                1 -> list.removeAll { it.tareaDtlCd != "t00000" && it.tareaDtlCd != "t10000" }
                2 -> list.removeAll { it.tareaDtlCd == "t00000" || it.tareaDtlCd == "t10000" }
            }

        }
        // Applied after the detail-code filter, so with debugMode 1 and true only advertise items
        // coded t00000 or t10000 remain.
        if (isAdvertiseOnly) {
            list.removeAll { !it.isAdvertise }
        }
        return list
    }

    companion object {
        /**
         * Unbounded, thread-safe queue shared by all instances; items leave it only through clear
         * or the ON_DESTROY observer.
         */
        private var history: Queue<ReactHistoryItem>? = null

        private var instance: ReactHistoryManager = ReactHistoryManager()

        @JvmStatic
        fun init() {
            ensureHistory()
            // Ties the history to the activity context's lifecycle, so items collected during that
            // activity are dropped at its ON_DESTROY.
            SsgApplication.sActivityContext.lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            history?.clear()
                        }
                    }
                })
        }

        /**
         * Creates the queue on first use; later calls keep the existing queue and its items.
         */
        fun ensureHistory() {
            if (history == null) {
                history = ConcurrentLinkedQueue()
            }
        }

        @JvmStatic
        fun getInstance(): ReactHistoryManager {
            if (instance == null) {
                synchronized(ReactHistoryManager::class.java) {
                    if (instance == null) {
                        instance = ReactHistoryManager()
                        init()
                    }
                }
            }
            return instance
        }
    }
}
