/*
 * Each entry pairs a unit code with the data class for that unit. In every entry the Kotlin name
 * is spelled the same as its unitType, so the enum name and the code are interchangeable; keeping
 * that needs both renamed together. The parameter type bounds diClass to subclasses of
 * BaseClientModuleItemDiData, so a listed class outside that hierarchy does not compile.
 * Declaration order fixes ordinal() and the order of values().
 */
package unnamed

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.abcmm.data.entity.module.unit.balloonnotice.BalloonNoticeDiData
import com.minolio.feature.abcmm.data.entity.module.unit.filterdescription.FilterDescriptionDiData
import com.minolio.feature.abcmm.data.entity.module.unit.floatingfilter.FloatingFilterDiData
import com.minolio.feature.abcmm.data.entity.module.unit.imagecollection.ImageCollectionDiData
import com.minolio.feature.abcmm.data.entity.module.unit.imgitemswipe.ClientModuleImgItemSwipeDiData
import com.minolio.feature.abcmm.data.entity.module.unit.itemunit.ClientModuleItemUnitDiData
import com.minolio.feature.abcmm.data.entity.module.unit.lightprod.ClientModuleSingleLightProdDiData
import com.minolio.feature.abcmm.data.entity.module.unit.morebutton.MoreButtonDiData
import com.minolio.feature.abcmm.data.entity.module.unit.separatorunit.SeparatorUnitDiData
import com.minolio.feature.abcmm.data.entity.module.unit.titleunit.TitleUnitDiData
import com.minolio.feature.search.abcmm.data.entity.unit.keywordswipe.KeywordSwipeDiData
import com.minolio.feature.search.result.data.entity.unit.collectionbanr.CollectionBanrDiData
import com.minolio.feature.search.result.data.entity.unit.collectionbanrswipe.CollectionBanrSwipeDiData
import com.minolio.feature.search.result.data.entity.unit.deliveryguide.DeliveryGuideTitleQuickSrchDiData
import com.minolio.feature.search.result.data.entity.unit.faqcollection.FaqCollectionDiData
import com.minolio.feature.search.result.data.entity.unit.flightquicksearch.FlightQuickSearchDiData
import com.minolio.feature.search.result.data.entity.unit.giftbanr.GiftBanrDiData
import com.minolio.feature.search.result.data.entity.unit.highlighttitleunit.HighlightTitleUnitDiData
import com.minolio.feature.search.result.data.entity.unit.miniitemswipe.MiniItemSwipeDiData
import com.minolio.feature.search.result.data.entity.unit.multibanr.MultiBanrDiData
import com.minolio.feature.search.result.data.entity.unit.searchkeyin.SearchKeyInDiData
import com.minolio.feature.search.result.data.entity.unit.searchpropertyfilter.SearchPropertyFilterDiData
import com.minolio.feature.search.result.data.entity.unit.sortviewfilter.SortViewFilterDiData
import com.minolio.feature.search.result.data.entity.unit.srchbanr.SrchBanrDiData
import com.minolio.feature.search.result.data.entity.unit.srchdescription.SrchDescriptionDiData
import com.minolio.feature.search.result.data.entity.unit.srchrelation.SrchRelationDiData
import com.minolio.feature.search.result.data.entity.unit.srchwdrl.SrchwdrlDiData
import com.minolio.feature.search.result.data.entity.unit.ssgtv.SsgTvUnitDiData
import com.minolio.feature.search.result.data.entity.unit.storeheader.StoreHeaderDiData
import com.minolio.feature.search.result.data.entity.unit.swipefilter.SwipeFilterDiData
import com.minolio.feature.search.result.data.entity.unit.triplebanr.TripleBanrDiData

/**
 * The units a client module list (search result, AI pick, category and brand store modules) can
 * hold. [unitType] is the code the response sends in each unit's "unitType" field, and [diClass]
 * is the class that unit is parsed into.
 */
enum class ClientModuleUnitType(val unitType: String, val diClass: Class<out BaseClientModuleItemDiData>) {
    /**
     * The first run of entries, through SORT_VIEW_FILTER, takes its classes from the search result
     * unit packages.
     */
    SRCHWDRL("SRCHWDRL", SrchwdrlDiData::class.java),
    SRCH_BANR("SRCH_BANR", SrchBanrDiData::class.java),
    GIFT_BANR("GIFT_BANR", GiftBanrDiData::class.java),
    SRCH_DESCRIPTION("SRCH_DESCRIPTION", SrchDescriptionDiData::class.java),
    FLIGHT_QUICK_SEARCH("FLIGHT_QUICK_SEARCH", FlightQuickSearchDiData::class.java),
    STORE_HEADER("STORE_HEADER", StoreHeaderDiData::class.java),
    /**
     * The class spells the code as KeyIn, with a capital I.
     */
    SEARCH_KEYIN("SEARCH_KEYIN", SearchKeyInDiData::class.java),
    SWIPE_FILTER("SWIPE_FILTER", SwipeFilterDiData::class.java),
    SEARCH_PROPERTY_FILTER("SEARCH_PROPERTY_FILTER", SearchPropertyFilterDiData::class.java),
    SORT_VIEW_FILTER("SORT_VIEW_FILTER", SortViewFilterDiData::class.java),
    /**
     * From here through SEPARATOR_UNIT most classes come from the shared module unit packages;
     * MINI_ITEM_SWIPE and FAQ_COLLECTION are the search result exceptions.
     */
    BALLOON_NOTICE("BALLOON_NOTICE", BalloonNoticeDiData::class.java),
    /**
     * This class and those of IMG_ITEM_SWIPE and SINGLE_LIGHT_PROD carry a ClientModule prefix
     * that the code lacks.
     */
    ITEM_UNIT("ITEM_UNIT", ClientModuleItemUnitDiData::class.java),
    IMAGE_COLLECTION("IMAGE_COLLECTION", ImageCollectionDiData::class.java),
    IMG_ITEM_SWIPE("IMG_ITEM_SWIPE", ClientModuleImgItemSwipeDiData::class.java),
    MINI_ITEM_SWIPE("MINI_ITEM_SWIPE", MiniItemSwipeDiData::class.java),
    SINGLE_LIGHT_PROD("SINGLE_LIGHT_PROD", ClientModuleSingleLightProdDiData::class.java),
    FAQ_COLLECTION("FAQ_COLLECTION", FaqCollectionDiData::class.java),
    MORE_BUTTON("MORE_BUTTON", MoreButtonDiData::class.java),
    TITLE_UNIT("TITLE_UNIT", TitleUnitDiData::class.java),
    FILTER_DESCRIPTION("FILTER_DESCRIPTION", FilterDescriptionDiData::class.java),
    SEPARATOR_UNIT("SEPARATOR_UNIT", SeparatorUnitDiData::class.java),
    /**
     * TRIPLE_BANR through MULTI_BANR go back to search result classes.
     */
    TRIPLE_BANR("TRIPLE_BANR", TripleBanrDiData::class.java),
    HIGHLIGHT_TITLE_UNIT("HIGHLIGHT_TITLE_UNIT", HighlightTitleUnitDiData::class.java),
    SRCH_RELATION("SRCH_RELATION", SrchRelationDiData::class.java),
    COLLECTION_BANR("COLLECTION_BANR", CollectionBanrDiData::class.java),
    COLLECTION_BANR_SWIPE("COLLECTION_BANR_SWIPE", CollectionBanrSwipeDiData::class.java),
    MULTI_BANR("MULTI_BANR", MultiBanrDiData::class.java),
    /**
     * The only class from the search feature's own module unit package.
     */
    KEYWORD_SWIPE("KEYWORD_SWIPE", KeywordSwipeDiData::class.java),
    /**
     * A shared module unit class again, between search ones.
     */
    FLOATING_FILTER("FLOATING_FILTER", FloatingFilterDiData::class.java),
    /**
     * The class is spelled SsgTv for the code SSGTV.
     */
    SSGTV_UNIT("SSGTV_UNIT", SsgTvUnitDiData::class.java),
    /**
     * The semicolon ends the entry list; a new entry belongs before it, and adding one at the end
     * appends to values() without shifting earlier ordinals.
     */
    DELIVERY_GUIDE_TITLE_QUICK_SRCH("DELIVERY_GUIDE_TITLE_QUICK_SRCH", DeliveryGuideTitleQuickSrchDiData::class.java);
}
