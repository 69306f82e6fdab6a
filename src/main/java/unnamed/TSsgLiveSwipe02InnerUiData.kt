/*
 * Holds one banner item with video, view count, optional ranking and product data, and decides
 * whether it is live now from its start and end dates.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import java.util.Date

data class TSsgLiveSwipe02InnerUiData(
    val rankingData: RankingDao?,
    val videoData: VideoData,
    val viewCnt: String?,
    val startDate: Date?,
    val endDate: Date?,
    val productInfo: ProductInfo?,
    val origin: BannerList
) {

    /**
     * 아이템의 로깅 데이터
     */
    var logData: ReactingLogData? = null

    data class ProductInfo(
        val imgUrl: String,
        val itemNm: String,
        val strikeOutPrice: String,
        val dispPrice: String,
        val deliveryPrice: String
    )

    /**
     * 현재 기기 시간을 기준으로 Live 상태 여부를 판단한다.
     */
    fun isLive(): Boolean {
        val start = startDate
        val end = endDate
        /**
         * If either date is missing, the item is not live.
         */
        if (start == null || end == null) return false

        val now = Date(System.currentTimeMillis())

        /**
         * Both bounds are exclusive, so at exactly the start or end instant the item is not live.
         */
        return start < now && end > now
    }
}
