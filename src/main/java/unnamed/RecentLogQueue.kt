/*
 * Process-wide holder of recent log items in a ConcurrentLinkedQueue, with a LiveData count of
 * offers since the last read. offer hands each item to an OfferCommand; getData copies the queue
 * into a list and resets the count to zero.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedQueue
import unnamed.PushDataShowItem as RecentLogItem

object RecentLogQueue {
    var queue: ConcurrentLinkedQueue<RecentLogItem>? = null

    val countData = MutableLiveData(0)

    val count : LiveData<Int>
        get() = countData

    const val MAX_SIZE = 100

    init {
        ensureQueue()
    }

    private fun ensureQueue(){
        if(this.queue == null){
            this.queue = ConcurrentLinkedQueue()
        }
    }

    fun clear() {
        queue?.clear()
    }

    fun getData(): ArrayList<RecentLogItem> {
        ensureQueue()

        val result : ArrayList<RecentLogItem>  = queue?.let { ArrayList(it) } ?: arrayListOf()
        countData.setOrPostValue(0)

        return result
    }

    fun offer(data: RecentLogItem) {
        // The next count is taken from the current LiveData value when offer is called, not when
        // the command runs.
        OfferCommand(data, (count.value ?: 0)+1).send()
    }
}
