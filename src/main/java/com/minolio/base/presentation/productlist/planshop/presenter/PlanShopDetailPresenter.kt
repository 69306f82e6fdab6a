/*
 * Loads a plan shop's header information and then pages through its themes, each theme being a tab
 * in an endless list. initData stores the ids and the AB test flags. loadCategoryData fetches the
 * plan shop info, then fills in the title, header, theme categories and sticky tab row, and starts
 * loadData. loadEndlessData requests one page for the theme at a given index and appends rows
 * built by setThemeItemList. Shared state links the steps: apiSiteNoList from the info decides
 * trip view types, and planShopInfo supplies the dispCmptId used in item search params, so
 * initData must run first and the info must load before item paging.
 */
package com.minolio.base.presentation.productlist.planshop.presenter

import android.net.Uri
import com.minolio.base.R
import com.environs.SsgApplication
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.data.datastore.monitoring.ReqMonitoring
import com.minolio.base.data.datastore.planshopdetail.ReqPlanShopInfo
import com.minolio.base.data.datastore.planshopdetail.ReqPlanShopItem
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.api.abcmm.GetCommonData
import com.minolio.feature.planshopdetail.data.entity.PlanShopInfo
import com.minolio.base.data.entity.common.planshopdetail.PlanShopItemInfo
import com.minolio.base.data.entity.common.planshopdetail.PlanShopThemeItem
import com.minolio.base.data.entity.result.Result
import com.minolio.base.data.entity.trip.FlightItemUnit
import com.minolio.base.data.entity.trip.HotelItemUnit
import com.minolio.base.presentation.BaseEndlessPresenter
import unnamed.AbTest
import unnamed.AbTestUserType
import unnamed.BridgeCallback
import unnamed.DataRequest
import com.melvetix.data.DisplayMall
import unnamed.GridSpanItem
import unnamed.ImageRatio
import unnamed.ItemCreator
import unnamed.ItemIdBuilder
import unnamed.ListItem
import unnamed.ListItemBuilder
import unnamed.ListModel
import unnamed.PlanShopCategory
import unnamed.PlanShopDetailContract
import unnamed.PlanShopDetailView
import unnamed.ProductUnit
import unnamed.ProductUnitBuilder
import unnamed.ProductUnitHelper as ProductUnitMapper
import unnamed.RequestParams
import unnamed.SearchParam

// 기획전 상세
class PlanShopDetailPresenter(
    view: PlanShopDetailView,
    model: ListModel,
    displayMall: DisplayMall,
    bridgeCallback: BridgeCallback
) : BaseEndlessPresenter<PlanShopDetailView, PlanShopCategory>(
    view,
    model,
    bridgeCallback,
), PlanShopDetailContract {
    /**
     * Null until the info request succeeds, so search params built before that get a null plan
     * shop id.
     */
    var planShopInfo: PlanShopInfo? = null
    /**
     * True only when initData received a non-null dispCmptId that AbTest marks as a target.
     */
    var isABTestPlanShop = false
    /**
     * Stays A unless initData ran with a non-null dispCmptId.
     */
    var isABTestUser = AbTestUserType.A

    /*
      cornrSetDivCd	코너설정구분코드
      10 일반, 30 항공, 40 호텔
    */
    private val CORNR_SET_DIV_CD_NORMAL = "10"
    /**
     * getViewTypeInTrip maps these codes to view types 13, 14 and 15, and any other code to 1.
     */
    private val CORNR_SET_DIV_CD_FLIGHT = "30"
    private val CORNR_SET_DIV_CD_HOTEL = "40"

    /**
     * Copied from planShopInfo.aplSiteNoList; while it is null, checkApiSiteNo returns false and
     * every theme uses the plain type 1 list.
     */
    private var apiSiteNoList: ArrayList<String>? = null
    private var themeId: String? = null
    private var planShopSiteNo: String? = null
    private var dispCmptId: String? = null
    /**
     * When true, insertHistory skips its site number selection.
     */
    private var isForcedSiteNo = false
    /**
     * Read only for monitoring, when the info response code is not "200" and this url contains
     * app_banrId.
     */
    private var url: String? = null

    /**
     * Call this before loadCategoryData, because the requests read these fields. The AB flags
     * change only for a non-null dispCmptId, so a null id keeps their earlier values.
     */
    fun initData(
        planShopSiteNo: String?,
        dispCmptId: String?,
        themeId: String?,
        isForcedSiteNo: Boolean,
        url: String?,
    ) {
        this.planShopSiteNo = planShopSiteNo
        this.dispCmptId = dispCmptId
        this.themeId = themeId
        this.isForcedSiteNo = isForcedSiteNo
        this.url = url

        if (dispCmptId != null) {
            isABTestPlanShop = AbTest.isTargetPlanShop(dispCmptId)
            isABTestUser = AbTest.isTargetUser()
        }
    }

    override fun loadCategoryData(vararg reqParams: String) {
        // The loading view is shown only while a view is attached.
        if (!isDettachView) {
            view.showLoadingView()
        }
        val params = RequestParams.create()
        params.put("siteNo", planShopSiteNo)
        params.put("dispCmptId", dispCmptId)
        // The request is routed with displayMall.siteNo, while the params carry planShopSiteNo,
        // which may be a different site.
        ReqPlanShopInfo().send(
            ApiRequest.MallSiteInfo(displayMall.siteNo),
            params,
            object : DataRequest.ResultCallback<ReqPlanShopInfo, GetCommonData<PlanShopInfo>>() {
                override fun onResultSuccess(
                    flag: Boolean,
                    request: ReqPlanShopInfo,
                    data: GetCommonData<PlanShopInfo>?,
                ) {
                    // A null payload or a detached view ends handling here.
                    if (data?.data != null && !isDettachView) {
                        // A code other than "200" with a payload is still shown normally; it only
                        // triggers a monitoring log.
                        val isSuccess = "200" == data.code
                        if (!isSuccess && null != url) {
                            if (url!!.contains("app_banrId")) {
                                val uri = Uri.parse(url)
                                val params2 = RequestParams.create()
                                // The log id joins the mall site and banner id, e.g. site "6004"
                                // and app_banrId=77 give "6004_77".
                                params2.put(
                                    "logId3",
                                    displayMall.siteNo + "_" + uri.getQueryParameter("app_banrId")
                                )
                                params2.put("logCntt", data.msg + ", " + url)
                                ReqMonitoring().send(
                                    ApiRequest.MallSiteInfo(displayMall.siteNo),
                                    params2
                                )
                            }
                        }

                        planShopInfo = data.data
                        // Copied so that later item search params can read the id through
                        // planShopInfo.
                        planShopInfo!!.dispCmptId = dispCmptId
                        // Must be set before insertHistory and before any item page, since both
                        // consult this list.
                        apiSiteNoList = planShopInfo!!.aplSiteNoList
                        view.setTitle(planShopInfo)
                        view.addPlanShopHeader(planShopInfo)
                        insertHistory()

                        // The match ignores case, so "TRUE" also counts. An ended plan shop shows
                        // the popup and footer 2, and no item pages are requested.
                        if ("true".equals(planShopInfo!!.isShowEndPlanshopLayer, ignoreCase = true)) {
                            // 기획전이 종료된 경우
                            view.showPlanShopEndPop(planShopInfo)
                            view.setFooterView(2)
                            updateListView()
                            view.hideLoadingView()
                        } else {
                            // With no themes there are no tabs; only footer 2 is shown.
                            if (planShopInfo!!.themeList.isNullOrEmpty()) {
                                view.setFooterView(2)
                                view.hideLoadingView()
                            } else {
                                val categoryList = arrayListOf<PlanShopCategory>()
                                
                                planShopInfo!!.themeList?.let {
                                    // rearrangeThemeList reorders the info's own list in place,
                                    // putting the requested theme first.
                                    rearrangeThemeList(it).forEach { category ->
                                        categoryList.add(
                                            PlanShopCategory.build(category)
                                        )
                                    }
                                }

                                setCategoryList(categoryList)
                                view.createStickyView(convertedTabDataList)

                                // Tab(Sticky영역)
                                val tabData = arrayListOf<ListItem>()
                                // A single sticky tab row of type 11 is added with hasNext false,
                                // ahead of any item rows.
                                ListItemBuilder.setBaseItem(
                                    tabData,
                                    11,
                                    view.getStickyAdapterView()
                                )
                                addDataANDUpdateView(tabData, false)
                                // The main data is marked as finished before loadData starts
                                // paging.
                                isEndMainData = true
                                loadData()
                            }
                        }
                    }
                }

                override fun onResultError(
                    request: ReqPlanShopInfo,
                    data: GetCommonData<PlanShopInfo>?
                ): Boolean {
                    if (isDettachView) return true
                    processResultError(data)
                    view.setFooterView(2)
                    view.hideLoadingView()
                    return true
                }
            })
    }

    /**
     * c indexes categoryList. An index out of range, or originData that is not a
     * PlanShopThemeItem, sends no request.
     */
    override fun loadEndlessData(c: Int, vararg reqParams: String) {
        val category = categoryList?.getOrNull(c)?.originData
        if (category is PlanShopThemeItem) {
            // Captured at send time so the callback tests the page this request was for; the page
            // param itself comes from currentPage.
            val pageNo = intCurrentPage
            val params = RequestParams.create()
            params.put("siteNo", planShopSiteNo)
            params.put("dispCmptId", dispCmptId)
            params.put("cornrId", category.cornrId)
            params.put("themeId", category.themeId)
            params.put("cornrSetDivCd", category.cornrSetDivCd)
            params.put("repAplSiteNo", category.repAplSiteNo)
            params.put("page", currentPage)

            ReqPlanShopItem().send(
                ApiRequest.MallSiteInfo(displayMall.siteNo),
                params,
                object : DataRequest.ResultCallback<ReqPlanShopItem, GetCommonData<PlanShopItemInfo>>() {
                    // The error popup follows the response code through processResultError; the
                    // footer is left unchanged.
                    override fun onResultError(
                        request: ReqPlanShopItem,
                        data: GetCommonData<PlanShopItemInfo>?
                    ): Boolean {
                        processResultError(data)
                        view.hideLoadingView()
                        return true
                    }

                    override fun onResultSuccess(
                        flag: Boolean,
                        request: ReqPlanShopItem,
                        data: GetCommonData<PlanShopItemInfo>?,
                    ) {
                        if (data?.data != null) {
                            // The network status screen for view type 11 is released before the
                            // rows are built.
                            releaseScreenWithNetworkStatus(11)
                            val list = ArrayList<ListItem>()
                            setThemeItemList(data.data!!, list, c)

                            // Only page 1 gets the theme header row (type 12) at position 0, plus
                            // a type 17 placeholder when no items came back, e.g. an empty page 1
                            // yields [header, placeholder]. On trip sites the type 16 row keeps
                            // the list non-empty.
                            if (1 == pageNo) {
                                if (list.isEmpty()) {
                                    // 빈데이터 UI
                                    val emptyData = ItemCreator.create(
                                        17,
                                        ""
                                    )
                                    emptyData.index = c
                                    list.add(emptyData)
                                }

                                // TAB변경시 UI
                                val unit = ItemCreator.create(
                                    12,
                                    category.themeNm
                                )
                                unit.index = c
                                list.add(0, unit)
                            }
                            // The next page state is set from hasNext before the rows are
                            // appended, so endlessHasNext reflects this response.
                            setNextIndex(data.data!!.hasNext)
                            addDataANDUpdateView(list, endlessHasNext)
                            setLoading(false)
                        } else {
                            view.hideLoadingView()
                        }
                    }
                })
        }
    }

    /**
     * Prefix used for the tab reacting depth of this screen.
     */
    override fun getTabLayoutReactingDepth1(): String = "기획전_상세|네비게이션|"

    /**
     * Example: "30" gives 14 (flight rows), and null or "20" gives 1 (plain product rows).
     */
    private fun getViewTypeInTrip(cornrSetDivCd: String?): Int {
        return when (cornrSetDivCd) {
            CORNR_SET_DIV_CD_NORMAL -> 13
            CORNR_SET_DIV_CD_FLIGHT -> 14
            CORNR_SET_DIV_CD_HOTEL -> 15
            else -> 1
        }
    }

    /**
     * Each flight becomes a wide grid row whose id joins the departure and arrival city names with
     * "_", tagged with the theme index.
     */
    private fun setFlightItemList(list: ArrayList<ListItem>, units: ArrayList<FlightItemUnit>?, type: Int, index: Int) {
        units?.forEach { item ->
            item.productUnit = ProductUnitMapper.getProductUnitData(item, bridgeCallback)
            val itemId = item.dparTcityNm + "_" + item.arvlTcityNm
            val flightItem = ItemCreator.create(
                type,
                item,
                "기획전_상세",
                "상품_목록",
                "상품_클릭",
                itemId,
                GridSpanItem.WideGridSpan(true),
                SearchParam.Builder().setPlanShopId(planShopInfo?.dispCmptId).toParam()
            )
            flightItem.index = index
            list.add(flightItem)
        }
    }

    /**
     * Hotel row ids are built from the hotel name, or "" when it is null, with the hotel id
     * appended.
     */
    private fun setHotelItemList(list: ArrayList<ListItem>, units: ArrayList<HotelItemUnit>?, type: Int, index: Int) {
        units?.forEach { item ->
            item.productUnit = ProductUnitMapper.getProductUnitData(item, bridgeCallback)
            val itemId = ItemIdBuilder(item.hotelNm ?: "").apply { appendItemId(item.hotelId) }.build()
            val hotelItem = ItemCreator.create(
                type,
                item,
                "기획전_상세",
                "상품_목록",
                "상품_클릭",
                itemId,
                GridSpanItem.WideGridSpan(true),
                SearchParam.Builder().setPlanShopId(planShopInfo?.dispCmptId).toParam()
            )
            hotelItem.index = index
            list.add(hotelItem)
        }
    }

    /**
     * Product units are built for the given view type, get their image ratio set, and then get
     * reacting data whose id carries the AB group label only for AB target plan shops. For
     * example, user B on a target plan shop gets "기획전_상세_AB테스트-B".
     */
    private fun setItemList(list: ArrayList<ListItem>, units: ArrayList<ItemUnit>?, type: Int, index: Int) {
        units?.let {
            for (i in it.indices) {
                val productUnit = ProductUnitBuilder.getProductUnit(type, it[i], bridgeCallback, true)
                // 기획전_상세 AB테스트 작업항목
                val itemId = when {
                    isABTestPlanShop -> {
                        when (isABTestUser) {
                            AbTestUserType.A -> {
                                "기획전_상세_AB테스트-A"
                            }
                            AbTestUserType.B -> {
                                "기획전_상세_AB테스트-B"
                            }
                        }
                    }
                    else -> {
                        "기획전_상세"
                    }
                }
                setABTestRatio(productUnit, type)
                ItemCreator.setReacting(
                    productUnit,
                    itemId,
                    "상품_목록",
                    searchParam = SearchParam.Builder().setPlanShopId(planShopInfo?.dispCmptId).toParam()
                )
                productUnit.index = index
                list.add(productUnit)
            }
        }
    }

    /**
     * RECTANGLE is used only for an AB target plan shop, user B and type 1. For example, user B on
     * trip type 13 still gets SQUARE, and items that are not ProductUnit are left untouched.
     */
    private fun setABTestRatio(listItem: ListItem, type: Int) {
        (listItem.item as? ProductUnit)?.let {
            // AB테스트 이미지비율 세팅
            // B사용자의 기본 리스트 타입만 RECTANGLE, 그 외에는 SQUARE
            it.repMediaData.ratio = if (isABTestPlanShop
                && AbTestUserType.B == isABTestUser
                && type == 1
            ) {
                ImageRatio.RECTANGLE
            } else {
                ImageRatio.SQUARE
            }
        }
    }

    /**
     * The type stays 1 unless "7013" is in apiSiteNoList. In that case the corner code picks the
     * type, and page 1 first gets a type 16 row. Types 14 and 15 read the flight and hotel lists;
     * every other type reads itemList.
     */
    private fun setThemeItemList(itemInfo: PlanShopItemInfo, list: ArrayList<ListItem>, index: Int) {
        val isApiSiteNo = checkApiSiteNo("7013")
        var type = 1
        if (isApiSiteNo) {
            type = getViewTypeInTrip(itemInfo.cornrSetDivCd)
            if (intCurrentPage == 1) {
                ListItemBuilder.setEmptyData(list, 16)
            }
        }

        when (type) {
            14 -> setFlightItemList(list, itemInfo.flightItemList, type, index)
            15 -> setHotelItemList(list, itemInfo.hotelItemList, type, index)
            else -> setItemList(list, itemInfo.itemList, type, index)
        }
    }

    /**
     * A null or empty list gives false, as in the case before the info has loaded.
     */
    private fun checkApiSiteNo(apiSiteNo: String): Boolean {
        return if (apiSiteNoList.isNullOrEmpty()) {
            false
        } else {
            apiSiteNoList!!.contains(apiSiteNo)
        }
    }

    /**
     * With mall site "6004", the first entry of apiSiteNoList is chosen, falling back to the mall
     * site; other malls use their own site number.
     */
    private fun insertHistory() {
        // 사이트번호만 조회하며 히스토리 저장은 하지 않음
        if (!isForcedSiteNo) {
            if ("6004" == displayMall.siteNo) {
                val siteNo = apiSiteNoList?.getOrNull(0)
                if (siteNo != null) {
                    siteNo
                } else {
                    displayMall.siteNo
                }
            } else {
                displayMall.siteNo
            }
        }
    }

    /**
     * A null result or null code is ignored, as are codes other than 601, 604 and 603.
     */
    private fun processResultError(data: Result?) {
        if (null == data) return
        if (null == data.code) return
        val msg = data.msg
        when (data.code) {
            "601" -> {
                // 기획전 종료
                var message = msg
                // A blank server message on 601 falls back to the app's default end message; 604
                // passes the message as is.
                if (msg.isNullOrBlank()) {
                    message = SsgApplication.getContext().getString(R.string.planshop_detail_end_msg)
                }
                view.planShopEnd(message)
            }
            "604" -> {
                view.planShopEnd(msg)
            }
            "603" -> {
                view.showStaffPlanshopLoginPop(msg)
            }
        }
    }

    /**
     * Example: themes [t1, t2, t3] with themeId t3 become [t3, t1, t2]. A blank themeId or no
     * match leaves the order unchanged, and only the first match moves.
     */
    private fun rearrangeThemeList(themeList: ArrayList<PlanShopThemeItem>): ArrayList<PlanShopThemeItem> {
        if (themeId.isNullOrBlank()) return themeList
        themeList.find { it.themeId == themeId }?.let {
            themeList.remove(it)
            themeList.add(0, it)
        }
        return themeList
    }

    /**
     * Forwards the index of the current endless tab to the view as its default.
     */
    override fun onUpdateEndlessView(index: Int) {
        view.setDefaultIndex(index)
    }
}
