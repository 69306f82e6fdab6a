/*
 * Holds the titles, images and link for one delivery widget content item, plus log data, a finish
 * action and colors that can be set after construction. The show flags and spacing choices are
 * computed once from the four title strings when the object is built. The colors default to the
 * emart and black resources.
 */
package unnamed

import androidx.annotation.ColorInt
import com.talmetec.reacting.dao.ReactingLogData

/**
 * 배송위젯 03 콘텐츠 UI 데이터
 */
data class DeliveryWidgetContentUiData2(
    val mainTitle1: String,
    val mainTitle2: String,
    val subTitle1: String,
    val subTitle2: String,
    val topImgUiData: ImageUiData,
    val bottomImgUiData: ImageUiData,
    val lnkdUrl: String,
    val newBadgeImgUiData: ImageUiData?
){
    var logData: ReactingLogData? = null

    var finishAction: Producer<Unit>? = null

    @ColorInt
    var backgroundColor: Int = ResourceUtil.getColor(R.color.emart)

    @ColorInt
    var textColor: Int = ResourceUtil.getColor(R.color.black)

    val showMainTitle1: Boolean = StringUtils.isValid(mainTitle1)
    val showMainTitle2: Boolean = StringUtils.isValid(mainTitle2)
    val showSubTitle1: Boolean = StringUtils.isValid(subTitle1)
    val showSubTitle2: Boolean = StringUtils.isValid(subTitle2)

    /**
     * Counts how many of the four titles are valid, e.g. a valid mainTitle1 and subTitle1 give 2.
     */
    val validTitleCount = booleanArrayOf(showMainTitle1, showMainTitle2, showSubTitle1, showSubTitle2).count { it }
    private val singleMainTitle = showMainTitle1 xor showMainTitle2
    val hasSubTitle = showSubTitle1 xor showSubTitle2
    /**
     * True when exactly one main title and exactly one subtitle are valid, e.g. only mainTitle1
     * and subTitle2 are set.
     */
    val showSpace10: Boolean = singleMainTitle && hasSubTitle
    /**
     * True when exactly one main title and both subtitles are valid; hasSubTitle is then false, so
     * showSpace10 is false as well.
     */
    val showSpace8 = !showSpace10 && singleMainTitle && showSubTitle1 && showSubTitle2

    /**
     * Lists only the constructor values; logData, finishAction and the colors are left out.
     */
    override fun toString(): String {
        return "TDeliveryWidget03ContentUiData(mainTitle1=$mainTitle1, mainTitle2=$mainTitle2, subTitle1=$subTitle1, subTitle2=$subTitle2, topImgUiData=$topImgUiData, bottomImgUiData=$bottomImgUiData, lnkdUrl=$lnkdUrl, newBadgeImgUiData=$newBadgeImgUiData)"
    }
}
