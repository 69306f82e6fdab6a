/*
 * Stores displayed-area log entries in an app-wide queue and returns filtered snapshots of them.
 * The ConcurrentLinkedQueue sits in the companion object and is shared by every instance and every
 * ReactOfferCommand. getInstance builds the singleton and calls init, which creates the queue and
 * empties it on the activity's ON_DESTROY event. offer passes each entry to a ReactOfferCommand
 * that appends it, and getData applies up to two independent filters to a copy.
 */
package com.admin.feature.log.reacting.util

import com.api.command.ReqCommand
import com.environs.SsgApplication
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ConcurrentLinkedQueue
import unnamed.CollectionUtils
import unnamed.BaseDisplayArea as ReactLog

/**
 * 반응형 로그 데이터 저장 매니저
 */
class ReactHistoryManager {

    fun offer(data: ReactLog?) {
        ensureQueue()
        ReactOfferCommand(data).send()
    }

    /**
     * The two filters stack on the same copy. debugMode 1 passes isNotDefaultArea and 2 passes
     * isDefaultArea to CollectionUtils.removeAll, and isAdvertiseOnly then adds isNotAdvertise.
     * For example, mode 2 with isAdvertiseOnly true applies both isDefaultArea and isNotAdvertise.
     */
    fun getData(debugMode: Int, isAdvertiseOnly: Boolean): ArrayList<ReactLog> {
        ensureQueue()

        val list = ArrayList<ReactLog>()
        queue?.run { list.addAll(this) }

        when (debugMode) {
            1 -> CollectionUtils.removeAll(list, ::isNotDefaultArea)
            2 -> CollectionUtils.removeAll(list, ::isDefaultArea)
        }

        if (isAdvertiseOnly) {
            CollectionUtils.removeAll(list, ::isNotAdvertise)
        }

        return list
    }

    fun clear() {
        queue?.clear()
    }

    class ReactOfferCommand(private val data: ReactLog?) : ReqCommand<Any?>() {
        override fun doInBackground(): String {
            try {
                // Null input throws into the catch below, so it is logged and dropped rather than
                // queued.
                data ?: throw RuntimeException("data = null")

                queue?.offer(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return ""
        }
    }

    companion object {
        private var instance: ReactHistoryManager? = null

        private var queue: ConcurrentLinkedQueue<ReactLog>? = null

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

        /**
         * True unless tareaDtlCd equals one of the two literal codes. isDefaultArea below is its
         * exact negation, so modes 1 and 2 use complementary predicates.
         */
        private fun isNotDefaultArea(log: ReactLog): Boolean =
            "t00000" != log.tareaDtlCd && "t10000" != log.tareaDtlCd

        private fun isDefaultArea(log: ReactLog): Boolean =
            "t00000" == log.tareaDtlCd || "t10000" == log.tareaDtlCd

        private fun isNotAdvertise(log: ReactLog): Boolean = !log.isAdvertise

        private fun ensureQueue() {
            if (queue == null) {
                queue = ConcurrentLinkedQueue<ReactLog>()
            }
        }

        @JvmStatic
        fun getInstance(): ReactHistoryManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = ReactHistoryManager()
                        init()
                    }
                }
            }
            return instance!!
        }
    }
}
