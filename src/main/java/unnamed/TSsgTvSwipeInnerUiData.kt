/*
 * Holds the UI state for one video item: title, tag, video data, replacement text, URL, ratio and
 * a no-title flag come in through the constructor, and the other fields are set after
 * construction. setAdvertiseItem copies fields from an AdvertInfo into a SwipeAdvertiseItem, and
 * isAdvertise reads from that item.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

/**
 * @property maiTitleNm 동영상 제목
 * @property tagNm 동영상 태그명
 * @property useRounded 둥근 모서리 처리 여부
 * @property ratio 비율값
 */
data class TSsgTvSwipeInnerUiData(
    val maiTitleNm: String?,
    val tagNm: String?,
    val videoData: VideoData,
    val videoReplaceText: String,
    val ssgliveUrl: String,
    val ratio : Float,
    val isNoTitle : Boolean,
) {

    /**
     * Properties declared in the body are left out of the data class equals, hashCode, toString
     * and copy, so a copy() starts with them back at their defaults.
     */
    var logData: ReactingLogData? = null        // 로깅 데이터, reacting 라이브러리에서 이용하기 위한 arg
    var advertiseItem: SwipeAdvertiseItem? = null

    /**
     * False until setAdvertiseItem has run, and false when the stored item is not an
     * advertisement.
     */
    val isAdvertise: Boolean
        get() = advertiseItem?.isAdvertise ?: false
    var useRounded = false

    var thumbnailUrl: String? = null

    fun setAdvertiseItem(data: AdvertInfo) {
        advertiseItem = SwipeAdvertiseItem(
            isAdvertise = data.isAdvertise,
            itemId = data.itemId,
            advertAcctId = data.advertAcctId,
            advertBidId = data.advertBidId,
            advertBilngTypeCd = data.advertBilngTypeCd,
            advertKindCd = data.advertKindCd,
            advertExtensTeryDivCd = data.advertExtensTeryDivCd,
            priorAdvertAcctGrpId = data.priorAdvertAcctGrpId,
            advertAcctClsId = data.advertAcctClsId,
            adUnitType = data.adUnitType,
            adIdx = data.adIdx
        )
    }
}
