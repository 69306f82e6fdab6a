/*
 * Background command that appends a log item to RecentLogQueue, dropping the oldest item once the
 * size has reached MAX_SIZE, then posts the given count to the counter LiveData.
 */
package unnamed

import com.api.command.ReqCommand
import unnamed.PushDataShowItem as RecentLogItem

class OfferCommand (private val data: RecentLogItem?, private val count : Int) : ReqCommand<Any>() {
    override fun doInBackground(): RecentLogItem {
        try {
            // A null item throws into the catch below, so nothing is queued and no count is
            // posted.
            if(data == null) throw RuntimeException("data = null")

            // Elvis binds tighter than >=, so a missing queue counts as size 0; at size 100 one
            // item is polled and one offered, keeping the size at 100.
            if(RecentLogQueue.queue?.size ?: 0 >= RecentLogQueue.MAX_SIZE){
                RecentLogQueue.queue?.poll()
                RecentLogQueue.queue?.offer(data)
            } else {
                RecentLogQueue.queue?.offer(data)
            }

            //count live data 증가
            RecentLogQueue.countData.postValue(count)

        } catch (e: Exception){
            e.printStackTrace()
        }

        // Always returns an empty placeholder item, whatever happened above.
        return RecentLogItem("","","")
    }
}
