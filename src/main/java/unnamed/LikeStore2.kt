/*
 * Keeps a process-wide record of liked ids, each mapped to an integer count, plus a separate map
 * of seller post like counts by id. loadLikes rebuilds the liked set from a Like payload under
 * lock and then sends the "UPDATE_MY_CLIP_LIST" event. setLikeData runs that rebuild on a new
 * thread. addLike, removeLike and updateLikeCount change single entries under the same lock. The
 * read methods and both sellerPostLikeCounts methods access their maps without it.
 */
package unnamed

import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import com.api.like.data.Like

@StabilityInferred(parameters = 0)
object LikeStore2 {

    @JvmField
    val myLikes = HashMap<String, Int>()
    @JvmField
    val sellerPostLikeCounts = HashMap<String, Int>()
    @JvmField
    val lock = Any()

    @JvmStatic
    fun loadLikes(like: Like?) {
        synchronized(lock) {
            myLikes.clear()

            // Each id from each list is stored with count 0, so an id that appears in several
            // lists ends up as one entry; a null like leaves the map empty.
            like?.itemLikeList?.forEach { id -> myLikes[id] = 0 }
            like?.brandLikeList?.forEach { id -> myLikes[id] = 0 }
            like?.dispCmptList?.forEach { id -> myLikes[id] = 0 }
            like?.dispCtgLikeList?.forEach { id -> myLikes[id] = 0 }
            like?.eventList?.forEach { id -> myLikes[id] = 0 }
            like?.lifeMagazineList?.forEach { id -> myLikes[id] = 0 }
            like?.postClipList?.forEach { id -> myLikes[id] = 0 }

            // The event goes out while the lock is still held, after the map has been fully
            // rebuilt.
            AppEventBus.get().send("UPDATE_MY_CLIP_LIST")
        }
    }

    @JvmStatic
    fun removeAll(bSendEvent: Boolean) {
        synchronized(lock) { myLikes.clear() }
        if (bSendEvent) {
            AppEventBus.get().send("UPDATE_MY_CLIP_LIST")
        }
    }

    @JvmStatic
    fun setLikeData(like: Like?) {
        // The caller returns before the map is filled, so reads made right after this call may
        // still see the old contents.
        val th = Thread {
            loadLikes(like)
        }
        th.start()
    }

    fun addLike(itemId: String?) {
        if(itemId != null && !TextUtils.isEmpty(itemId)){
            synchronized(lock) {
                // An id that is already present keeps its count; only a new id is inserted, with
                // 0.
                if(!myLikes.containsKey(itemId)) {
                    myLikes[itemId] = 0
                }
            }
        }
    }

    fun getLikeCount(itemId: String): Int {
        if (!TextUtils.isEmpty(itemId)){
            // A missing or empty id gives 0, and so does an id loaded by loadLikes, so 0 alone
            // does not show whether the id is liked.
            if(myLikes.containsKey(itemId)) {
                return myLikes[itemId]!!
            }
        }

        return 0
    }

    fun getMyLikeSize(): Int{
        return myLikes.size
    }

    fun getSellerPostLikeCount(itemId: String): Int {
        if (!TextUtils.isEmpty(itemId)) {
            if(sellerPostLikeCounts.containsKey(itemId)) {
                return sellerPostLikeCounts[itemId]!!
            }
        }

        return 0
    }

    fun isMyLike(id: String?): Boolean {
        return if(id != null){
            myLikes.containsKey(id)
        } else false
    }

    fun removeLike(itemId: String?){
        if(itemId != null && !TextUtils.isEmpty(itemId)){
            synchronized(lock) {
                if(myLikes.containsKey(itemId)) {
                    myLikes.remove(itemId)
                }
            }
        }
    }

    fun updateLikeCount(itemId: String?, count: Int){
        if(itemId != null && !TextUtils.isEmpty(itemId)){
            synchronized(lock) {
                if(myLikes.containsKey(itemId)) {
                    // This only changes ids that are already liked: for example, a count of 0
                    // removes the id so isMyLike returns false, and a count of 5 stores 5.
                    if(count <= 0){
                        myLikes.remove(itemId)
                    } else {
                        myLikes[itemId] = count
                    }
                }
            }
        }
    }

    fun updateLikeCountWithSellerPostCount(itemId: String, count: Int) {
        if (!TextUtils.isEmpty(itemId)) {
            // Unlike updateLikeCount, this inserts any non-empty id with any count, including zero
            // or negative values.
            sellerPostLikeCounts[itemId] = count
        }
    }
}
