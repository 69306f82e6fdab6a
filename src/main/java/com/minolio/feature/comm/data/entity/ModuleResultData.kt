/*
 * Holds the data for one display module unit in a single flat object, with fields for many kinds
 * of unit content such as banners, FAQ and ranking lists, flight tabs, filters, item lists and
 * layout colours and margins. It implements IModuleDataBase through the overridden unitType,
 * reactPrefix and tareaCd, and AdvertiseTarget through the advert fields and members declared in
 * the class body. The advertising view of an instance comes from the advertArea flag, constant
 * values and the advert identifiers passed at construction.
 */
package com.minolio.feature.comm.data.entity

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.DispCtgList
import com.minolio.feature.category.data.entity.BrandItem
import com.minolio.feature.legacy.trip.entity.SCTripSearchCondition
import com.minolio.feature.legacy.trip.entity.SCTripTab
import com.minolio.feature.search.data.entity.FilterNoti
import com.minolio.feature.search.data.entity.MoreData
import com.minolio.feature.search.data.entity.OptionFilter
import com.minolio.feature.search.data.entity.SCItemUnit
import com.minolio.feature.search.data.entity.StarfieldData
import com.minolio.feature.search.data.entity.unit.faqcollection.FaqCollectionItemDiData
import com.minolio.feature.search.data.entity.unit.srchranking.SrchRankingItemDiData
import com.minolio.feature.search.data.entity.unit.srchwdrl.SrchwdrlItemDiData
import com.minolio.feature.search_old.data.entity.DayOffInfo
import com.minolio.feature.search_old.data.entity.SearchBannerList

import unnamed.AdvertiseTarget

/**
 * Only a handful of list parameters and the five advert identifiers have defaults, so every other
 * parameter, nullable or not, must be passed by the caller. The only mutable properties are
 * unitType, pnshopBanrList, banrRollingList, banrInfo and ctgList, so these are the only ones that
 * can change after construction. The advert identifiers default to an empty string rather than
 * null, so an instance built without them still reports a non-null value for each.
 */
class ModuleResultData(
    override var unitType: String,
    override val reactPrefix: String,
    override val tareaCd: String,
    val unitInx: Int?,
    val unitText: List<UnitText>?,
    val cachedUnit : Boolean,
    /**
     * 상단 고정 여부
     */
    val isSticky: Boolean,

    val srchrlList: ArrayList<SrchwdrlItemDiData>? = null,

    val banrList: ArrayList<SearchBannerList>? = null,

    val faqList: ArrayList<FaqCollectionItemDiData>? = null,

    val tripleBanrList: ArrayList<SearchBannerList>? = null,

    val closedDaysList: ArrayList<DayOffInfo>? = null,

    val flightTabList: ArrayList<SCTripTab>? = null,

    val rltimeSrchwdBestList: ArrayList<SrchRankingItemDiData>? = null,

    val description: String,
    val redirectKeyword: String,
    val moreButtonName: String,

    val react: ReactInfo,
    val filterType: String,
    val filterNoti: FilterNoti,
    val optionFilter: OptionFilter,
    val sortFilter: OptionFilter,
    val dtlUrl: String,
    val clsList:ArrayList<ModuleFilterData>?,
    val parentFilter: ModuleFilterData?,
    val isExpand: Boolean?,
    val item: SCItemUnit,
    val fixedViewType: String?,
    val displayItemTopArea: Boolean?,

    val maiTitleNm1: String,
    val maiTitleNm2: String,
    val subtitlNm1: String,
    val typeInfoText: String,
    val dataCount: String,
    val imgList: ArrayList<String?>,
    val dataList: ArrayList<SCItemUnit>?,
    val moreData: MoreData?,

    val titleName: String?,

    val keyword: String,
    val text: String,
    val highlightText: String?,
    val highlightColor: String?,

    val itemCount: String,
    val moreBtnText: String?,
    val viewAllUrl : String,
    val title: String,

    val linkUrl: String,

    val showAll: Boolean,
    val hasNext: Boolean,

    val flightSearchCondition: SCTripSearchCondition,
    val flightDefaultImg : String,

    val moreUrl: String?,

    val maxCount: String?,
    val btnTitle: String,

    val starfield: StarfieldData,

    val floatingFilterList: ArrayList<ModuleFilterData>? = null,

    val unitHeight: String,

    val backgroundColor: String?,
    val advertArea: Boolean?,
    val leftMargin: String?,
    val topMargin: String?,
    val rightMargin: String?,
    val bottomMargin: String?,
    override val advertAcctId: String? = "",
    override val advertBidId: String? = "",
    override val advertBilngTypeCd: String? = "",
    override val advertKindCd: String? = "",
    override val advertExtensTeryDivCd: String? = "",

    val filterList: ArrayList<ModuleFilterData>?,

    var pnshopBanrList: ArrayList<BannerList>?, // 추천 배너
    var banrRollingList: ArrayList<BannerList>?, // 배너 롤링
    var banrInfo: BannerList?, // 배너 정보
    var ctgList: ArrayList<DispCtgList>?, // 카테고리 리스트

    val banr: BannerList?, // 배너 정보
    val vod: BannerList?, // vod 정보

    val isCompact: Boolean?,
    val brandList: ArrayList<BrandItem>?,
    val optionList: ArrayList<ModuleFilterData>?,
    val bannerList: ArrayList<BannerList>?,
    val bakgrndColrCdVal: String?, // 배경색
    val textColrCdVal: String?, // 글자색
    val btnColrCdVal: String?, // 버튼색

    val type: String?,
    val arrowType: String?,
    val typeEndDate: String?,
    val recommendCategoryList: ArrayList<BannerList>?,
    val recommendCategoryTitle: String?,
    val advertInfo: String?,

    val gmPopTitle: String?,
    val gmPopUrl: String?,

    val maxCountWithMore: Int?,
    val header: HeaderData?,
) : IModuleDataBase, AdvertiseTarget {
    // Fixed in the class body rather than taken from the constructor, so every instance reports
    // null here whatever data it was built from.
    override val advertAcctClsId: String? = null

    // Always null, like the other body-level advert members, so no instance carries an item
    // identifier for advertising.
    override val itemId: String? = null

    // Always null for every instance, regardless of the advert identifiers supplied to the
    // constructor.
    override val priorAdvertAcctGrpId: String? = null

    // Because advertArea is a nullable Boolean, the explicit comparison with true makes null count
    // as false. For example, advertArea = true gives true, while false or null both give false.
    override fun isAdvertise(): Boolean = advertArea == true

    // The getter returns the same constant for every instance, independent of the unitType value,
    // even after unitType is reassigned.
    override val adUnitType: String
        get() = "item"
}
