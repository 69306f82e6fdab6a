/*
 * Holds the display data for one tagged item on an image banner, together with its source entity
 * and its position on the image.
 */
package unnamed

import androidx.annotation.ColorInt
import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BanrTagTgtItemDiData
import unnamed.ResourceUtil as AppResources

data class TImgTagItemContentTagUiData(
    val origin: BanrTagTgtItemDiData,
    val itemNm: String?,
    val dcRate: String?,
    val displayPrc: String?,
    val linkUrl: String?,
    val puBenefitList: ArrayList<BenefitViewItem>,
    override val coorX: Float?,
    override val coorY: Float?,
    override val gravity: BannerGravityMapper,
): PositionedItem {
    /**
     * Both body properties default here and are not in the constructor, so equals, hashCode and
     * copy ignore them.
     */
    @ColorInt
    var dcRateColor: Int = AppResources.getColor(R.color.primary)
    var logData: ReactingLogData? = null
}
