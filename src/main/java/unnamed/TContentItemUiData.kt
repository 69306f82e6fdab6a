/*
 * Holds one T content unit item, made of a banner, its product list and optional like info.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.like.data.LikeInfo
import unnamed.TContentItemProductItemUiData as ProductItemUiData

/**
 * T콘텐츠 유닛 아이템 UI 데이터 클래스
 */
data class TContentItemUiData(
    val banr: BannerData,
    val productList: ArrayList<ProductItemUiData>,
    val likeInfo: LikeInfo?,
) {
    /**
     * Not part of the constructor, so it is null until assigned.
     */
    var swipeLogData: ReactingLogData? = null
    var isKeepTextAreaWhenEmpty = false
}
