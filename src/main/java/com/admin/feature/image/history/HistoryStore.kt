/*
 * Keeps a bounded list of image history entries that the whole process shares, behind a singleton
 * created on first use. Each addition is posted to the main thread. There an entry with a matching
 * id and src is refreshed in place instead of appended. getData and getArrHistory hand out the
 * live list itself, so holders see later changes.
 */
package com.admin.feature.image.history

import android.os.Handler
import android.os.Looper
import unnamed.ImageHistoryData as ImageHistoryItem

class HistoryStore {
    private val handler = Handler(Looper.getMainLooper())
    companion object {
        private var instance: HistoryStore? = null
        // Lives in the companion, so every HistoryStore instance and the static accessors share
        // one list; setArrHistory replaces the reference, and lists handed out earlier no longer
        // track it.
        private var history: ArrayList<ImageHistoryItem> = ArrayList()
        private var maxSize = 100
        @JvmStatic
        fun getInstance(): HistoryStore =
            instance ?: synchronized(this) {
                instance ?: HistoryStore().also { instance = it }
            }
        @JvmStatic
        fun init(){
        }
        fun setArrHistory(list : ArrayList<ImageHistoryItem>){
            history = list
        }

        fun getArrHistory(): ArrayList<ImageHistoryItem> {
            return history
        }
    }
    fun getData(): ArrayList<ImageHistoryItem>{
        return history
    }

    fun add(value: ImageHistoryItem) {
        // The change is deferred to the main looper, so getData called right after add does not
        // yet include the value.
        handler.post{
            storeEntry(value)
        }
    }
    private fun storeEntry(value: ImageHistoryItem) {
        if (!updateIfPresent(value)) {
            history.add(value)
            trimTo(maxSize)
        }
    }
    // Refreshes an existing entry with the same id and src instead of adding a duplicate.
    private fun updateIfPresent(value: ImageHistoryItem): Boolean {
        for (gc in history) {
            if (gc.id == value.id && gc.src == value.src) {
                gc.updateDataFresco(value)
                return true
            }
        }
        return false
    }
    // Drops the oldest entry once the history exceeds the limit.
    private fun trimTo(max: Int) {
        // Only one entry is removed per call, which is enough because each add grows the list by
        // at most one: appending the 101st entry evicts index 0.
        if (history.size > max) {
            history.removeAt(0)
        }
    }
    fun release(){
        // Clears in place, so any reference previously returned by getData now sees an empty list.
        history.clear()
    }
}
