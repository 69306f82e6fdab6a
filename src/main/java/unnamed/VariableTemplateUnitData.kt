package unnamed

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.template.TPageOption
import com.minolio.base.data.entity.varialbletemplate.VariableTemplateAreaItem

/**
 * Unit data that a variable template area item is turned into (see VariableTemplateAreaItem.kt).
 * Every value is the string the server sent for the area, unchanged.
 */

/** The reacting (click/impression log) prefix that a unit hands on to its views. */
interface IReactingExtra {
    val reactPrefix: String
}

/** A null prefix becomes "", so a unit's log prefix is never null. */
fun getIReactingExtra(reacting: String?): IReactingExtra = object : IReactingExtra {
    override val reactPrefix: String = reacting.orEmpty()
}

/** An empty spacer of the given size and background color. */
data class BlankUnit(
    val width: String?,
    val height: String?,
    val bgColor: String?,
    val reacting: IReactingExtra,
)

/** A grid of link banners under a two-part title; link is the "more" link of the title. */
data class QuickLinkGridData(
    val leftTitle: String?,
    val rightTitle: String?,
    val link: String?,
    val itemList: List<BannerList>,
)

/** The area's banners shown as the quick link grid; an area without banners gives an empty grid. */
fun VariableTemplateAreaItem.getQuickLinkGridItemList(): List<BannerList> = banrList.orEmpty()

/** A search bar with a two-part colored title and two hint texts. */
data class SearchBarData(
    val leftTitle: String?,
    val rightTitle: String?,
    val leftTitleColor: String?,
    val rightTitleColor: String?,
    val hint1: String?,
    val hint2: String?,
    val pageCmptId: String?,
    val pageId: String?,
    val pageSetId: String?,
    val modulePropId: String?,
    val autocompleteUrl: String?,
    val reacting: IReactingExtra,
    val pageOptn: TPageOption? = null,
    val mGnbYn: Boolean = false,
)

/**
 * The live schedule: exprCnt is the least number of entries to show, imgFileName the image shown
 * in place of the list when there are fewer.
 */
data class SsgLiveScheduleData(
    val itemList: List<BannerList>,
    val exprCnt: String?,
    val imgFileName: String?,
    val reactingExtra: IReactingExtra,
)

/** The area's banners as the live schedule entries; an area without banners gives none. */
fun VariableTemplateAreaItem.getSsgLiveScheduleItemList(): List<BannerList> = banrList.orEmpty()

/** A title with a sticker image; decoType picks the decoration of the title. */
data class StickerTitleData(
    val leftTitle: String?,
    val rightTitle: String?,
    val subTitle1: String?,
    val subTitle2: String?,
    val leftTitleColor: String?,
    val rightTitleColor: String?,
    val imgFileNm: String?,
    val decoType: Int,
)
