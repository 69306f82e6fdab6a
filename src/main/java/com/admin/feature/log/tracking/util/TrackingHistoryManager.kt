/*
 * Holds tracking log entries in an app-wide queue and hands out snapshots of them. The queue is a
 * plain LinkedList in the companion object, shared by every instance and every
 * TrackingOfferCommand, so each read, append and clear locks on the queue object itself.
 * getInstance creates the singleton and calls init, which builds the queue and clears it when the
 * activity lifecycle reports ON_DESTROY.
 */
package com.admin.feature.log.tracking.util

import com.api.command.ReqCommand
import com.environs.SsgApplication
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.LinkedList
import java.util.Queue
import unnamed.TrackingParam as TrackingLog

class TrackingHistoryManager {

    fun offer(data: TrackingLog?) {
        ensureQueue()
        TrackingOfferCommand(data).send()
    }

    fun getData(): ArrayList<TrackingLog> {
        ensureQueue()

        val list = ArrayList<TrackingLog>()
        // Copying under the queue's lock keeps an append from changing the LinkedList
        // mid-iteration. The returned list is a separate copy that callers may change freely.
        queue?.run { synchronized(this) { list.addAll(this) } }
        return list
    }

    fun clear() {
        queue?.let { synchronized(it) { it.clear() } }
    }

    class TrackingOfferCommand(
        private val data: TrackingLog?
    ) : ReqCommand<Any?>() {
        override fun doInBackground(): String {
            try {
                data ?: throw RuntimeException("data = null")

                // Uses the same lock as getData and clear. LinkedList is not thread-safe, so an
                // unlocked offer could corrupt it during a concurrent copy or clear.
                queue?.let { synchronized(it) { it.offer(data) } }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }
    }

    companion object {
        private var instance: TrackingHistoryManager? = null

        private var queue: Queue<TrackingLog>? = null

        private fun ensureQueue() {
            if (queue == null) {
                queue = LinkedList<TrackingLog>()
            }
        }

        @JvmStatic
        fun getInstance(): TrackingHistoryManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = TrackingHistoryManager()
                        init()
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun init() {
            ensureQueue()

            val lifeCycle = SsgApplication.sActivityContext.lifecycle
            lifeCycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        queue?.let { synchronized(it) { it.clear() } }
                    }
                }
            })
        }

    }

}
