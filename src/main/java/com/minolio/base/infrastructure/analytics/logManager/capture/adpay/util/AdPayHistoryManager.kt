/*
 * Keeps an in-memory history of AdPayItem entries in one queue held by the companion object, so
 * every AdPayHistoryManager instance reads and writes the same queue. offer passes each item to an
 * OfferTask whose doInBackground appends it, and data copies the queue's current contents into a
 * new list. init creates the queue if needed and registers an observer on the activity lifecycle
 * from SsgApplication that empties the queue on ON_DESTROY.
 */
package com.minolio.base.infrastructure.analytics.logManager.capture.adpay.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.environs.SsgApplication
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.Queue
import unnamed.AdvertiseLogData as AdPayItem
import com.api.command.BaseCommRequest as BackgroundTask

class AdPayHistoryManager {
    fun clear() {
        // Does nothing if the queue has not been created yet.
        queue?.clear()
    }

    val data: ArrayList<AdPayItem>
        get() {
            // Creating the queue first means a first read returns an empty list.
            ensureQueue()
            val list = ArrayList<AdPayItem>()
            queue?.forEach {
                list.add(it)
            }
            return list
        }


    fun offer(data: AdPayItem?) {
        ensureQueue()
        // The append happens in OfferTask.doInBackground, not in this call itself.
        OfferTask(data).send()
    }

    // Adds the item to the history queue off the main thread
    private class OfferTask(private val data: AdPayItem?) : BackgroundTask<Any>() {
        override fun doInBackground(): String {
            try {
                // A null item goes to the catch below and is only printed, so nothing is queued
                // and the empty string is returned either way.
                if (data == null) throw RuntimeException("data = null")
                queue?.offer(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }
    }

    companion object {
        private var shared = AdPayHistoryManager()
        private var queue: Queue<AdPayItem>? = null
        private fun ensureQueue() {
            if (queue == null) {
                // ConcurrentLinkedQueue allows the background append and the copy in data to run
                // on different threads without extra locking.
                queue = ConcurrentLinkedQueue()
            }
        }

        @JvmStatic
        val instance: AdPayHistoryManager
            get() {
                if (shared == null) synchronized(AdPayHistoryManager::class.java) {
                    if (shared == null) {
                        shared = AdPayHistoryManager()
                        init()
                    }
                }
                return shared
            }

        @JvmStatic
        fun init() {
            ensureQueue()
            SsgApplication.sActivityContext.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event === Lifecycle.Event.ON_DESTROY) {
                        if (queue != null) {
                            queue!!.clear()
                        }
                    }
                }
            })
        }
    }
}
