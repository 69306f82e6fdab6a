/*
 * Holds title unit UI state; only mainTitle, subTitle and origin take part in equality, hashing
 * and toString, while the mutable image, link, advert and padding fields do not.
 */
package unnamed

import androidx.annotation.Px
import com.minolio.feature.abcmm.data.entity.module.unit.titleunit.TitleUnitDiData

data class TitleUnitUiData2(
    val mainTitle: String?,
    val subTitle: String?,
    val origin: TitleUnitDiData
) {
    var mainImgUrl: String? = null
    var linkUrl: String? = null
    var advertMessage: String? = null

    @get:Px
    var topPadding: Int = MathUtils3.roundToInt(UiFormatUtils.toPx(40))

    @get:Px
    var bottomPadding: Int = 0

    override fun toString(): String =
        "TitleUnitUiData(mainTitle=$mainTitle, subTitle=$subTitle, origin=$origin)"
}
