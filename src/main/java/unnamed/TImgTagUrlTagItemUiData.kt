package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BanrTagTgtItemDiData

/**
 * 이미지 태그 대상 아이템.
 */
data class TImgTagUrlTagItemUiData(
    val origin: BanrTagTgtItemDiData,
    val dispTxt: String?,
    val linkUrl: String?,
    override val coorX: Float?,
    override val coorY: Float?,
    override val gravity: BannerGravityMapper
) : PositionedItem {

    // region ### 값 변경 가능한 속성
    var isWhiteColor: Boolean = false
    /**
     * Declared outside the constructor, so this is left out of equals, hashCode and copy.
     */
    var logData: ReactingLogData? = null
    // endregion
}
