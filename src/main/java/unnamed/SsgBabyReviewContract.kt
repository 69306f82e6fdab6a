package unnamed

import com.minolio.base.data.entity.ssgbaby.CheckFiletrInfo

/**
 * The baby review list presenter as its screen drives it: the query parameters of the review
 * request, the selected category tab and the photo filters.
 */
interface SsgBabyReviewContract {
    fun addParam(key: String, value: Any?)

    fun clearParams()

    fun getParam(key: String): Any?

    fun setSelectedTab(index: Int)

    fun settingCheckFilter(item: CheckFiletrInfo)
}
