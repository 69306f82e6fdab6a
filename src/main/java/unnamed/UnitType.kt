/*
 * Maps each module-list unit code to the data class its JSON is parsed into, with one enum entry
 * per code. Each pair is fixed where the entry is declared. The generic bound on diClass admits
 * only subclasses of BaseClientModuleItemDiData. Entries are grouped by feature: category headers
 * and grids, brand, banners, items, search and AI pick, and filter detail. Declaration order sets
 * each entry's ordinal and its place in values().
 */
package unnamed

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.abcmm.data.entity.module.unit.filterdescription.FilterDescriptionDiData
import com.minolio.feature.abcmm.data.entity.module.unit.floatingfilter.FloatingFilterDiData
import com.minolio.feature.abcmm.data.entity.module.unit.imagecollection.ImageCollectionDiData
import com.minolio.feature.abcmm.data.entity.module.unit.imgitemswipe.ClientModuleImgItemSwipeDiData
import com.minolio.feature.abcmm.data.entity.module.unit.itemunit.ClientModuleItemUnitDiData
import com.minolio.feature.abcmm.data.entity.module.unit.morebutton.MoreButtonDiData
import com.minolio.feature.abcmm.data.entity.module.unit.separatorunit.SeparatorUnitDiData
import com.minolio.feature.abcmm.data.entity.module.unit.titleunit.TitleUnitDiData
import com.minolio.feature.category.module.data.entity.unit.brandlist.BrandListDiData
import com.minolio.feature.category.module.data.entity.unit.brandlistsimple.BrandListSimpleDiData
import com.minolio.feature.category.module.data.entity.unit.ctgheader.CtgHeaderDiData
import com.minolio.feature.category.module.data.entity.unit.imgbanr.ImgBanrDiData
import com.minolio.feature.category.module.data.entity.unit.imgrollingbanr.ImgRollingBanrDiData
import com.minolio.feature.category.module.data.entity.unit.imgtagbanr.ImgTagBanrDiData
import com.minolio.feature.category.module.data.entity.unit.itemcountsort.ItemCountAndSortDiData
import com.minolio.feature.category.module.data.entity.unit.itemimgbanr.ItemImgBanrDiData
import com.minolio.feature.category.module.data.entity.unit.prodempty.ProdEmptyDiData
import com.minolio.feature.category.module.data.entity.unit.siblingsctgimgswipe.SiblingsCtgImageSwipeDiData
import com.minolio.feature.category.module.data.entity.unit.siblingsctglistdrawer.SiblingsCtgListDrawerDiData
import com.minolio.feature.category.module.data.entity.unit.siblingsctglistgrid.SiblingsCtgListGridDiData
import com.minolio.feature.category.module.data.entity.unit.siblingsctglistgrocery.SiblingsCtgListGroceryDiData
import com.minolio.feature.category.module.data.entity.unit.siblingsctgtextswipe.SiblingsCtgTextSwipeDiData
import com.minolio.feature.category.module.data.entity.unit.simpleimgrollingbanr.SimpleImgRollingBanrDiData
import com.minolio.feature.category.module.data.entity.unit.swipefilter.CMSwipeFilterDiData
import com.minolio.feature.category.module.data.entity.unit.vodbanr.VodBanrDiData
import com.minolio.feature.filter.detail.abcmm.data.entity.unit.categoryfilter.CategoryFilterDiData
import com.minolio.feature.filter.detail.abcmm.data.entity.unit.colorfilter.ColorFilterDiData
import com.minolio.feature.filter.detail.abcmm.data.entity.unit.customsetting.CustomSettingDiData
import com.minolio.feature.filter.detail.abcmm.data.entity.unit.pricefilter.PriceFilterDiData
import com.minolio.feature.filter.detail.abcmm.data.entity.unit.selectfilter.SelectFilterDiData
import com.minolio.feature.filter.detail.abcmm.data.entity.unit.textfilter.TextFilterDiData
import com.minolio.feature.filter.detail.abcmm.data.entity.unit.usermadefilter.UserMadeFilterDiData
import com.minolio.feature.scfilter.brandproducts.data.entity.BrandHeaderDiData
import com.minolio.feature.search.abcmm.data.entity.unit.keywordswipe.KeywordSwipeDiData
import com.minolio.feature.search.abcmm.data.entity.unit.tripleimgitem.TripleImgItemDiData
import com.minolio.feature.search.aipick.data.entity.unit.quickhoribanner.QuickHoriBannerDiData
import com.minolio.feature.search.result.data.entity.unit.deliveryguide.DeliveryGuideTitleQuickSrchDiData
import com.minolio.feature.search.result.data.entity.unit.srchbanr.SrchBanrDiData
import com.minolio.feature.search.result.data.entity.unit.storeheader.StoreHeaderDiData

/**
 * The units of the category, brand store, AI pick and filter detail module lists. [unitType] is
 * the code the response sends in each unit's "unitType" field, and [diClass] is the class that
 * unit is parsed into (one class may serve several codes, as the category headers do).
 */
enum class UnitType(val unitType: String, val diClass: Class<out BaseClientModuleItemDiData>) {
    /**
     * Three codes share one class: CtgHeaderDiData parses the plain, grocery and theme headers
     * alike. A lookup from diClass back to an entry therefore cannot tell these three apart; only
     * the code can.
     */
    CTG_HEADER("CTG_HEADER", CtgHeaderDiData::class.java),
    CTG_HEADER_GROCERY("CTG_HEADER_GROCERY", CtgHeaderDiData::class.java),
    CTG_HEADER_THEME("CTG_HEADER_THEME", CtgHeaderDiData::class.java),
    /**
     * Every code string in this enum is spelled exactly like its constant's name. Renaming a
     * constant changes name() but leaves the code that is matched against the response unchanged.
     */
    SWIPE_FILTER("SWIPE_FILTER", CMSwipeFilterDiData::class.java),
    IMAGE_COLLECTION("IMAGE_COLLECTION", ImageCollectionDiData::class.java),
    SIBLINGS_CTG_LIST_GRID("SIBLINGS_CTG_LIST_GRID", SiblingsCtgListGridDiData::class.java),
    /**
     * SUB_CTG_LIST_GRID reuses the siblings grid class, so sub-category and sibling grids share
     * one data shape and differ only by code.
     */
    SUB_CTG_LIST_GRID("SUB_CTG_LIST_GRID", SiblingsCtgListGridDiData::class.java),
    SIBLINGS_CTG_LIST_GROCERY("SIBLINGS_CTG_LIST_GROCERY", SiblingsCtgListGroceryDiData::class.java),
    SIBLINGS_CTG_TEXT_SWIPE("SIBLINGS_CTG_TEXT_SWIPE", SiblingsCtgTextSwipeDiData::class.java),
    SIBLINGS_CTG_IMG_SWIPE("SIBLINGS_CTG_IMG_SWIPE", SiblingsCtgImageSwipeDiData::class.java),
    SIBLINGS_CTG_LIST_DRAWER("SIBLINGS_CTG_LIST_DRAWER", SiblingsCtgListDrawerDiData::class.java),
    /**
     * BrandHeaderDiData comes from the brand products filter feature, while the brand list entries
     * that follow come from the category module.
     */
    BRAND_HEADER("BRAND_HEADER", BrandHeaderDiData::class.java),
    BRAND_LIST("BRAND_LIST", BrandListDiData::class.java),
    BRAND_LIST_SIMPLE("BRAND_LIST_SIMPLE", BrandListSimpleDiData::class.java),
    /**
     * From here to ITEM_IMG_BANR each banner code maps to its own class, so here, unlike with the
     * header entries, a class identifies exactly one entry.
     */
    IMG_BANR("IMG_BANR", ImgBanrDiData::class.java),
    IMG_TAG_BANR("IMG_TAG_BANR", ImgTagBanrDiData::class.java),
    IMG_ROLLING_BANR("IMG_ROLLING_BANR", ImgRollingBanrDiData::class.java),
    SIMPLE_IMG_ROLLING_BANR("SIMPLE_IMG_ROLLING_BANR", SimpleImgRollingBanrDiData::class.java),
    VOD_BANR("VOD_BANR", VodBanrDiData::class.java),
    ITEM_IMG_BANR("ITEM_IMG_BANR", ItemImgBanrDiData::class.java),
    /**
     * ITEM_UNIT and IMG_ITEM_SWIPE parse into the client module item classes from the abcmm
     * module, not into category-specific ones.
     */
    ITEM_UNIT("ITEM_UNIT", ClientModuleItemUnitDiData::class.java),
    IMG_ITEM_SWIPE("IMG_ITEM_SWIPE", ClientModuleImgItemSwipeDiData::class.java),
    ITEM_COUNT_AND_SORT("ITEM_COUNT_AND_SORT", ItemCountAndSortDiData::class.java),
    TITLE_UNIT("TITLE_UNIT", TitleUnitDiData::class.java),
    PROD_EMPTY("PROD_EMPTY", ProdEmptyDiData::class.java),
    MORE_BUTTON("MORE_BUTTON", MoreButtonDiData::class.java),
    /**
     * FLOATING_FILTER through FILTER_DESCRIPTION also parse into abcmm module classes.
     */
    FLOATING_FILTER("FLOATING_FILTER", FloatingFilterDiData::class.java),
    SEPARATOR_UNIT("SEPARATOR_UNIT", SeparatorUnitDiData::class.java),
    FILTER_DESCRIPTION("FILTER_DESCRIPTION", FilterDescriptionDiData::class.java),
    /**
     * The search result units follow: the delivery guide title, the store header and the search
     * banner, whose classes belong to the search result feature.
     */
    DELIVERY_GUIDE_TITLE_QUICK_SRCH("DELIVERY_GUIDE_TITLE_QUICK_SRCH", DeliveryGuideTitleQuickSrchDiData::class.java),
    STORE_HEADER("STORE_HEADER", StoreHeaderDiData::class.java),
    SRCH_BANR("SRCH_BANR", SrchBanrDiData::class.java),
    /**
     * The AI pick quick banner comes next, then the keyword swipe and triple image item units from
     * the search abcmm module.
     */
    QUICK_HORI_BANNER("QUICK_HORI_BANNER", QuickHoriBannerDiData::class.java),
    AIPICK_KEYWORD_SWIPE("AIPICK_KEYWORD_SWIPE", KeywordSwipeDiData::class.java),
    TRIPLE_IMG_ITEM("TRIPLE_IMG_ITEM", TripleImgItemDiData::class.java),
    /**
     * The seven filter detail units close the list; adding new entries after USERMADE_FILTER
     * leaves every earlier entry's ordinal unchanged.
     */
    CATEGORY_FILTER("CATEGORY_FILTER", CategoryFilterDiData::class.java),
    COLOR_FILTER("COLOR_FILTER", ColorFilterDiData::class.java),
    CUSTOM_SETTING("CUSTOM_SETTING", CustomSettingDiData::class.java),
    PRICE_FILTER("PRICE_FILTER", PriceFilterDiData::class.java),
    SELECT_FILTER("SELECT_FILTER", SelectFilterDiData::class.java),
    TEXT_FILTER("TEXT_FILTER", TextFilterDiData::class.java),
    /**
     * The semicolon ends the entry list, so any members added to the enum must go after it.
     */
    USERMADE_FILTER("USERMADE_FILTER", UserMadeFilterDiData::class.java);
}
