package unnamed

import com.melvetix.constants.GnbType as MallGnbType

/**
 * Turns the [GnbUiData] a landing picks into the GNB type a [com.melvetix.data.DisplayMall] keeps.
 */
object MallGnbTypeMapper {
    /**
     * NONE gives no GNB, NORMAL the site's standard GNB, and each vertical type its store's GNB in
     * the main-page or sub-page form.
     */
    fun toMallGnbType(gnbUiData: GnbUiData, siteNo: String): MallGnbType = when (gnbUiData.gnbType) {
        GnbType.NONE -> MallGnbType.None()
        GnbType.NORMAL -> MallGnbType.Normal(siteNo)
        GnbType.LUXURY -> MallGnbType.Vertical.Luxury(false)
        GnbType.LUXURY_MAIN -> MallGnbType.Vertical.Luxury(true)
        GnbType.BEAUTY -> MallGnbType.Vertical.Beauty(false)
        GnbType.BEAUTY_MAIN -> MallGnbType.Vertical.Beauty(true)
        GnbType.FOOD -> MallGnbType.Vertical.Food(false)
        GnbType.FOOD_MAIN -> MallGnbType.Vertical.Food(true)
    }
}
