/*
 * Holds an image banner's display fields together with its source BannerList. The reacting log
 * data sits outside the constructor, so it stays mutable, is set after creation and is left out of
 * equals and copy.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

/**
 * 이미지배너_BR UI Data
 */
data class ImgBannerBrItemUiData(
    val isRounded : Boolean,
    val isBlackLabel: Boolean,
    val isDescArea : Boolean,
    val imageViewUiData: ImageUiData,
    val mainTitleNm1 : String,
    val mainTitleNm2 : String,
    val subTitleNm1 : String,
    val blackLabelText: String,
    val blackLabelBgColorCd : Int,
    val textColorCd : Int,
    val origin : BannerList
) {
    var reactingLogData: ReactingLogData? = null
}
