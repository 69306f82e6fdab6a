/*
 * Puts pages that may arrive out of order back in order and passes them to a callback in ascending
 * page order. Each call to onAddHolderInfoSafe stores its page under the mutex, then drains
 * consecutive pages starting at nextPage. Page 0 is a pre-saved page, sent as page 1 just before
 * the real page 1. The order restarts at page 1 once the last page sent reports no next page and
 * nothing is left pending.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class StorePageMutexHelper {
    /**
     * Keyed by page number, with key 0 holding the pre-saved page.
     */
    private val pendingPages = ConcurrentHashMap<Int, PendingPage>()
    private val mutex = Mutex()
    /**
     * The page number that must arrive before anything more is sent. It advances by one for each
     * page sent.
     */
    private var nextPage = 1

    suspend fun onAddHolderInfoSafe(
        realPage: Int,
        list: ArrayList<HolderInfo>,
        hasNext: Boolean,
        sectionKey: Int,
        addList: (Int, Int, ArrayList<HolderInfo>, Boolean) -> Unit,
    ) {
        mutex.withLock {
            pendingPages[realPage] = PendingPage(
                sectionKey = sectionKey,
                holderInfoList = list,
                hasNext = hasNext,
            )

            // Deliver pages strictly in order; a pre-saved page 0 goes out together with page 1
            var lastHasNext = true
            // A gap stops the loop. For example, with nextPage at 1 and pages 2 and 3 stored,
            // nothing goes out until page 1 arrives; then 1, 2 and 3 are sent in that one call.
            while (pendingPages.containsKey(nextPage)) {
                // Page 0 is only sent right before page 1, and it reaches the callback labelled as
                // page 1.
                if (nextPage == 1 && pendingPages.containsKey(0)) {
                    pendingPages.remove(0)?.let { pendingPage ->
                        addList(1, pendingPage.sectionKey, pendingPage.holderInfoList, pendingPage.hasNext)
                    }
                }
                pendingPages.remove(nextPage)?.let { pendingPage ->
                    addList(nextPage, pendingPage.sectionKey, pendingPage.holderInfoList, pendingPage.hasNext)
                    lastHasNext = pendingPage.hasNext
                    nextPage++
                }
            }
            // Uses hasNext of the last page delivered above. For example, pages 1 and 2 are delivered,
            // then page 3 arrives with hasNext false, so nextPage returns to 1.
            if (lastHasNext.not() && pendingPages.isEmpty()) {
                // Reached only if this call sent at least one page, because lastHasNext starts as
                // true.
                resetMutex()
            }
        }
    }

    /**
     * Drops only page 0. Other pending pages and nextPage are kept.
     */
    fun removePreSavedMutex() {
        pendingPages.remove(0)
    }

    /**
     * Drops every pending page, page 0 included.
     */
    fun resetMutex() {
        pendingPages.clear()
        nextPage = 1
    }

    class PendingPage(
        val sectionKey: Int,
        val holderInfoList: ArrayList<HolderInfo>,
        val hasNext: Boolean,
    )
}
