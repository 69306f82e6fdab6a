package unnamed

import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import com.minolio.base.data.entity.category.SiblingCtg
import com.minolio.base.data.entity.specialstore.BrandStoreCategoryData
import com.minolio.base.data.entity.specialstore.CtgTree
import com.minolio.base.data.entity.specialstore.MenuItem
import com.minolio.base.presentation.productlist.specialstore.entity.SpecialCategoryHeaderData

/**
 * Header colours of brand store screens (icon types "BLACK" or white, background colour strings)
 * and the conversion of a brand store category page's menus into the category rows it shows.
 */
object IconColors {

    /**
     * Colours the system bar with the header background; its icons turn dark for the BLACK icon
     * type.
     */
    @JvmStatic
    fun setHeaderSystemBarTheme(bgColor: String?, iconColor: String?) {
        BrandStoreUtils.setSystemBarTheme(bgColor, iconColor)
    }

    /** Black for the BLACK icon type (any case), white for any other or none. */
    @JvmStatic
    @ColorInt
    fun getColorByIconType(iconType: String?): Int = BrandStoreUtils.getColorByIconType(iconType)

    /** The like button's icon style for the icon type: gray for BLACK, white otherwise. */
    @JvmStatic
    @StyleRes
    fun getClipColorByIconType(iconType: String?): Int = BrandStoreUtils.getColorStyleByIconType(iconType)

    /** The sibling menus of the current category as sibling categories; null when there are none. */
    @JvmStatic
    fun convertSiblingCtgData(menus: List<MenuItem>?): ArrayList<SiblingCtg>? {
        if (menus == null) return null
        return menus.mapTo(ArrayList()) { menu ->
            SiblingCtg(menu.dispCtgId, menu.dispMenuNm, menu.linkUrl).apply {
                dispCtgLinkUrl = menu.linkUrl
                dispCtgTypeCd = menu.dispCtgTypeCd
                menuType = menu.menuType
            }
        }
    }

    /** The sub menus of the current category as category tree nodes; null when there are none. */
    @JvmStatic
    fun convertDataCtgChild(menus: List<MenuItem>?): ArrayList<CtgTree>? =
        menus?.mapTo(ArrayList()) { it.toCtgTree() }

    /**
     * Fills [header] with the store and category of [data]: the store id and name, the current and
     * prior category names, the sub categories and whether the page has no products.
     */
    @JvmStatic
    fun of(header: SpecialCategoryHeaderData, data: BrandStoreCategoryData): SpecialCategoryHeaderData {
        header.spcshopId = data.brandStoreId
        header.spcshopNm = data.spcshopNm
        header.categoryName = data.menuCurrent?.dispMenuNm
        header.prevCategoryName = data.menuPrior?.dispMenuNm
        header.dispCtgLists = convertDataCtgChild(data.menuSub)
        header.isNoItem = data.ctgItemData?.ctgItemList.isNullOrEmpty()
        return header
    }
}

/** See [IconColors.getColorByIconType]. */
@ColorInt
fun getColorByIconType(iconType: String?): Int = IconColors.getColorByIconType(iconType)

/** See [IconColors.getClipColorByIconType]. */
@StyleRes
fun getClipColorByIconType(iconType: String?): Int = IconColors.getClipColorByIconType(iconType)

/** Colour of the search box hint text for the icon type: gray for BLACK, translucent white otherwise. */
@ColorInt
fun getTextColorByIconType(iconType: String?): Int =
    ResourceUtil.getColor(BrandStoreUtils.getTextColorByIconType(iconType))
