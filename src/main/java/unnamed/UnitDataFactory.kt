package unnamed

import com.minolio.base.data.entity.specialstore.CornerDataListI

/**
 * Builds the rows of the special store main's list-type banners (the quick link list of a "3QB"
 * corner): each row shows the banner's icon (its shortcut image, else its image), name and
 * description and opens its link; reactingPos is the "page|area|" prefix its click log starts
 * with, the banner name being the clicked content.
 */
class UnitDataFactory {

    /** One list-type banner row. */
    data class ListBannerUnitData(
        val imageUrl: String?,
        val imageWidth: String?,
        val imageHeight: String?,
        val title: String?,
        val description: String?,
        val linkUrl: String?,
        val reactingPos: String
    ) {
        /** The click log of this row: the prefix followed by the banner name. */
        val reactingText: String
            get() = reactingPos + title.orEmpty()
    }

    companion object {
        fun build(item: CornerDataListI, pos: String): ListBannerUnitData = ListBannerUnitData(
            imageUrl = item.shortcutImg?.takeIf { it.isNotEmpty() } ?: item.imgFileNm,
            imageWidth = item.imgWidth,
            imageHeight = item.imgHeight,
            title = item.banrNm,
            description = item.banrDesc,
            linkUrl = item.lnkdUrl?.takeIf { it.isNotEmpty() } ?: item.url,
            reactingPos = pos
        )
    }
}
