/*
 * Keeps an app-wide, in-memory history of ad log entries for viewing and filtering. The queue
 * lives in the companion object, so every instance and every AdPayOfferCommand share it.
 * getInstance creates the singleton and calls init, which builds the queue and clears it when the
 * activity lifecycle reaches ON_DESTROY. Entries arrive through offer, which sends an
 * AdPayOfferCommand that appends to the queue, and leave only through clear or that lifecycle
 * event.
 */
package com.admin.feature.log.adpay.util

import com.api.command.ReqCommand
import com.environs.SsgApplication
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.Queue
import unnamed.AdvertiseLogData as AdPayLog
import unnamed.CollectionUtils
import unnamed.AdType as LogType

class AdPayHistoryManager {

    fun offer(data: AdPayLog?) {
        ensureQueue()
        AdPayOfferCommand(data).send()
    }

    /**
     * Copies the queue into a fresh list, so filtering never alters the stored history. debugMode
     * 1 passes isNotClick and 2 passes isNotPv to CollectionUtils.removeAll, and any other value
     * returns every entry.
     */
    fun getData(debugMode: Int): ArrayList<AdPayLog> {
        ensureQueue()

        val list = ArrayList<AdPayLog>()
        queue?.run { list.addAll(this) }

        when (debugMode) {
            1 -> CollectionUtils.removeAll(list, ::isNotClick)
            2 -> CollectionUtils.removeAll(list, ::isNotPv)
        }

        return list
    }

    fun clear() {
        queue?.clear()
    }

    class AdPayOfferCommand(private val data: AdPayLog?) : ReqCommand<Any?>() {

        override fun doInBackground(): String {
            try {
                // A null entry throws here and lands in the catch, so nothing is queued and the
                // command still returns an empty string.
                data ?: throw RuntimeException("data = null")

                queue?.offer(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }
    }

    companion object {
        private var instance: AdPayHistoryManager? = null

        @JvmStatic
        fun getInstance(): AdPayHistoryManager {
            if (instance == null) {
                synchronized(this) {
                    // Checked again inside the lock so that two threads racing past the first
                    // check create one manager and register one lifecycle observer.
                    if (instance == null) {
                        instance = AdPayHistoryManager()
                        init()
                    }
                }
            }
            return instance!!
        }

        private fun isNotClick(log: AdPayLog): Boolean {
            return LogType.CLICK != log.logData.type
        }

        private fun isNotPv(log: AdPayLog): Boolean {
            return LogType.PV != log.logData.type
        }

        @Suppress("SpellCheckingInspection")
        private var queue: Queue<AdPayLog>? = null

        @JvmStatic
        fun init() {
            ensureQueue()

            val lifeCycle = SsgApplication.sActivityContext.lifecycle
            lifeCycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        queue?.clear()
                    }
                }
            })
        }

        private fun ensureQueue() {
            if (queue == null) {
                queue = ConcurrentLinkedQueue<AdPayLog>()
            }
        }
    }
}
