/*
 * Loads a brand store subcategory product list page by page and fills the list model with header,
 * subcategory, filter header and product items. loadListData builds request parameters from
 * moduleData, sortCd, the page and the selected filters, then sends ReqBrandStoreCategory. On
 * success a response whose page is 1 rebuilds the whole list through processTargetAll, and a later
 * page only appends products through processTargetItem. initData and setFilterHelper must run
 * before loading, since moduleData and mFilterHelper are dereferenced with !!. The footer choice
 * depends on whether the model holds only the header and filter view types 11 to 15.
 */
package com.minolio.base.presentation.productlist.specialstore.sub.category.presenter

import android.text.TextUtils
import android.view.ViewGroup
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.data.datastore.specialstore.ReqBrandStoreCategory
import com.minolio.base.data.entity.category.SiblingCtg
import com.api.abcmm.GetCommonData
import com.minolio.base.data.entity.specialstore.BrandStoreCategoryData
import com.minolio.base.data.entity.specialstore.CtgItemData
import com.minolio.base.data.entity.specialstore.MenuItem
import com.minolio.base.presentation.common.presenter.FreezingListRefreshPresenter
import com.minolio.base.presentation.productlist.specialstore.entity.SpecialCategoryHeaderData
import com.minolio.base.presentation.productlist.specialstore.view.DetailWebViewFooterLayout
import com.minolio.feature.legacy.presentation.constants.ModuleData
import unnamed.BrandStoreSubCategoryPresenterContract
import unnamed.BrandStoreSubCategoryView
import unnamed.BridgeCallback
import unnamed.DataRequest
import unnamed.FilterHeaderData
import unnamed.FilterParamAppender
import unnamed.GridSpanItem
import unnamed.IconColors
import unnamed.ListItem
import unnamed.ListModel
import unnamed.MenuBarDataProvider
import unnamed.OptionReacting
import unnamed.ProductUnitBuilder
import unnamed.RequestParams
import unnamed.SearchFilterHelper
import unnamed.SearchViewTypeUtil
import unnamed.StoreType

/**
 * 브랜드관 서브카테고리 화면 presenter
 */
class BrandStoreSubCategoryPresenter(
    view: BrandStoreSubCategoryView,
    model: ListModel?,
    bridgeCallback: BridgeCallback,
    private val isUniversalMode: Boolean
) : FreezingListRefreshPresenter<BrandStoreSubCategoryView>(view, model, bridgeCallback), BrandStoreSubCategoryPresenterContract {

    /**
     * Set by initData and supplies shopId, ctgId and name; name is filled from the response when
     * it is empty.
     */
    private var moduleData: ModuleData.Special? = null

    private var mFrom: String? = null

    /**
     * Holds the last response that had page 1, as assigned in processTargetAll.
     */
    var storeSub    //전문관 브랜드관
        : BrandStoreCategoryData? = null
    private var currentDispCtgInfo: MenuItem? = null

    // 분류 sibling 목록
    var siblingCtgList: ArrayList<SiblingCtg>? = null
    private var subCtgList: List<MenuItem>? = null
    /**
     * Provided through setFilterHelper; loadListData and processTargetAll use it with !!, so it
     * must be set before the first load.
     */
    private var mFilterHelper: SearchFilterHelper? = null

    // 출시순/낮은가격 순 등
    private var defaultSort: String = "Y"
    /**
     * An empty value means the default sort from the first response is adopted; initData sets it
     * from the caller's sort or to "".
     */
    private var sortCd: String = ""

    /**
     * Changed only when the response option has a non-empty iconType, otherwise the previous value
     * stays.
     */
    var iconType: String? = null

    /**
     * Never assigned in this class, so the filter header always gets showTopMargin = true.
     */
    private var isHowdy = false
    /**
     * Only the first entry is used as the banner footer URL.
     */
    private val mFooterUrls = ArrayList<String>()

    /**
     * Recomputed on every successful response; true when the item data, its list or the list
     * contents are missing.
     */
    private var mNoItem = false

    /**
     * Index of the sibling whose dispCtgId equals moduleData.ctgId; it is not reset when nothing
     * matches, so it keeps its earlier value.
     */
    var siblingPos: Int = -1

    // 목록 뷰 타입
    private var mViewType = -1

    /**
     * HTML배너 영역 View  요청
     */
    private fun makeHtmlBannerFooterView(): ViewGroup? {
        // With no URLs or an empty first URL, no banner is built and the footer is set without
        // one.
        if (mFooterUrls.size == 0 || TextUtils.isEmpty(mFooterUrls[0])) return null
        val layout = DetailWebViewFooterLayout(view!!.context)
        layout.setUrl(mFooterUrls[0])

        return layout
    }

    private fun processTargetAll(storeSub: BrandStoreCategoryData?) {
        if (storeSub == null) return
        this.storeSub = storeSub
        // The response default is taken only when no sort code was given, so later requests send
        // the same sort.
        if (TextUtils.isEmpty(sortCd)) {
            val value1 = storeSub.option?.defaultItemSortType?.value1
            sortCd = value1.toString()

        }

        // The view type is read once per first page and reused for every later page of products.
        mViewType = SearchViewTypeUtil.getCurrent()

        storeSub.spcshopDivCd

        if (storeSub.option?.iconType != null && !TextUtils.isEmpty(
                storeSub.option!!.iconType!!.value1
            )
        ) {
            iconType = storeSub
                .option!!.iconType!!.value1
        }

        siblingCtgList =
            IconColors.convertSiblingCtgData(storeSub.menuSibling)

        currentDispCtgInfo = storeSub.menuCurrent



        subCtgList = storeSub.menuSub


        // Each sibling gets the category reacting depth with the "|카테고리_상단|" suffix, for example
        // "A_블라썸관_서브|카테고리_상단|" for an Exclusive store named "A".
        if (siblingCtgList != null) {
            for (ctg in siblingCtgList!!) {
                ctg.reactingDepth1 = getReactingDepth1("|카테고리_상단|")
            }
        }

        view!!.updateLnbFilterView(mFilterHelper!!.isNewFilterSelected)
        // Header, child and filter items are added only after clearData, so they precede the
        // products in the model.
        clearData()

        //브랜드 이름 & 타이틀 카테고리 데이터
        setCategoryTitle(storeSub, siblingCtgList, currentDispCtgInfo)

        //총건, 정렬 필터
        setFilterData(storeSub)

        //상품 리스트
        if (!mNoItem) {
            // When the response had no items, the list is refreshed with only the header items and
            // paging stops.
            processTargetItem(storeSub.ctgItemData)
        } else {
            // 검색 된 항목이 없음
            setHasNext(false)
            updateListView()
        }
    }

    private fun processTargetItem(data: CtgItemData?) {
        if (data == null) return
        // hasNext is applied before the emptiness check, so an empty page still updates paging.
        setHasNext(data.hasNext)
        val ctgItemList = data.ctgItemList
        // An empty or missing product list adds nothing and skips the list refresh.
        if (ctgItemList != null && ctgItemList.size > 0) {
            model.addItems(
                ProductUnitBuilder.getProductUnitList(
                    mViewType,
                    ctgItemList,
                    bridgeCallback,
                    getReactingDepth1(""),
                    "상품_목록",
                    -1,
                    -1,
                    {},
                    isUniversalMode
                )
            )
            updateListView()
        }
    }

    private fun setCategoryTitle(
        data: BrandStoreCategoryData?,
        list: ArrayList<SiblingCtg>?,
        item: MenuItem?
    ) {
        if (list != null) {
            for (i in list.indices) {
                // The loop stops at the first match; moduleData must have been set by initData.
                if (list[i].dispCtgId == moduleData!!.ctgId) {
                    siblingPos = i
                    break
                }
            }
        }
        // With null data the header item carries null content.
        val headerData = if (data == null) null else IconColors.of(
            SpecialCategoryHeaderData(), data
        )
        // 카테고리 헤더 항목
        val headerItem = ListItem(13, headerData)
        headerItem.spanItem = GridSpanItem.SupportGridSpan(isUniversalMode)
        model.addItem(headerItem)
        // 하위 카테고리 항목
        val childItem = ListItem(
            14,
            IconColors.convertDataCtgChild(data?.menuSub)
        )
        childItem.spanItem = GridSpanItem.SupportGridSpan(isUniversalMode)
        model.addItem(childItem)
    }

    private fun setFilterData(data: BrandStoreCategoryData) {
        val ctgItemData = data.ctgItemData
        // If item data or itemCount is missing, the total count becomes "".
        val totalCount =
            ctgItemData?.itemCount ?: ""
        var headerData: FilterHeaderData? = null
        val total = data.total
        // The filter header (view type 15) is added only when the response has a total.
        if (total != null) {
            mFilterHelper!!.setTotalFromCommon(total)
            // Exclusive stores get the "블라썸관" title, and every other store type gets "브랜드관".
            val title = if ((view!!.brandStoreStype is StoreType.Exclusive)) "블라썸관" else "브랜드관"
            headerData = FilterHeaderData(title, total, totalCount)
            headerData.showTopMargin = !isHowdy
        }
        if (headerData != null) {
            // 필터 헤더 항목
            val listItem = ListItem(15, headerData)
            listItem.spanItem = GridSpanItem.SupportGridSpan(isUniversalMode)

            // The reacting depths are getters, so the depth1 text is computed each time it is
            // read, using the store name at that moment.
            listItem.iReacting = object : OptionReacting {
                override val reactingDepth1: String
                    get() = this@BrandStoreSubCategoryPresenter.getReactingDepth1("")
                override val reactingDepth2: String
                    get() = "상세옵션바"
            }
            model.addItem(listItem)
        }
    }

    /**
     * Appends depth2 to the store prefix; a null or empty depth2 adds nothing, and an Official
     * store named "B" with "X" gives "B_공식브랜드관_서브X".
     */
    fun getReactingDepth1(depth2: String?): String {
        return getReactingDepth1() + (if (TextUtils.isEmpty(depth2)) "" else depth2)
    }

    /**
     * Gives "" when the store name is null or empty.
     */
    val reactingDepth1_forFilter: String
        get() = if (TextUtils.isEmpty(moduleData!!.name)) "" else moduleData!!.name!!

    val spcShopNm: String?
        get() = moduleData!!.name

    /**
     * A null sort becomes "", so the first response's default sort is used.
     */
    fun initData(data: ModuleData.Special?, from: String?, sort: String?) {
        moduleData = data
        mFrom = from
        sortCd = sort ?: ""
    }

    override fun loadListData(currentPage: Int, vararg reqParams: String) {
        // Loading is set on here and turned off in the success callback, on error while the view
        // is attached, and on retry cancel.
        setLoading(true)
        val ah = RequestParams.create()
        //브랜드관 아이디
        ah.put("spcshopId", moduleData!!.shopId)
        //서브 카테고리 아이디
        ah.put("dispCtgId", moduleData!!.ctgId)
        //정렬값
        ah.put("sort", sortCd)
        ah.put("page", this.currentPage)
        ah.put("target", "mobile_all")

        //상단 필터바 및 상세 필터
        FilterParamAppender.appendFilterParams(mFilterHelper!!.selectedFilter, ah, null)
        //딜 kind 파라미터 추가
        FilterParamAppender.addClsFilterParams(mFilterHelper?.selectedFilter, ah, "cls")

        // Choosing any sorting filter switches defaultSort to "N"; nothing in this class sets it
        // back.
        if (mFilterHelper!!.selectedFilter.sortingFilter != null) {
            setDefaultSort()
        }

        // Selected detail filter tags are mapped to the named request keys such as brandIds,
        // minPrc and maxPrc.
        FilterParamAppender.appendDetailFilterParams(
            mFilterHelper!!.selectedFilter.itemTagObjectList,
            ah,
            null,
            "dispCtgId",
            "dispCtgLvl",
            null,
            null,
            "brandIds", "filterSiteNo", "benefit", "minPrc", "maxPrc", null
        )

        ReqBrandStoreCategory().send(
            ApiRequest.MallSiteInfo(displayMall.siteNo),
            ah,
            object :
                DataRequest.ResultCallback<ReqBrandStoreCategory, GetCommonData<BrandStoreCategoryData>>() {
                override fun onResultSuccess(
                    isNext: Boolean,
                    request: ReqBrandStoreCategory,
                    data: GetCommonData<BrandStoreCategoryData>?
                ) {
                    // The screen is released before the response is processed, even when the data
                    // is null.
                    releaseScreen()
                    val dataResponse = data?.data
                    if (dataResponse != null) {

                        view!!.setMenuBarView(
                            MenuBarDataProvider.getMenuBarData(
                                dataResponse,
                                if (moduleData != null) moduleData!!.shopId else null,
                                view!!.brandStoreStype
                            )
                        )
                        // The store name is filled once from the response, so later reacting
                        // strings include it.
                        if (TextUtils.isEmpty(moduleData!!.name)) moduleData!!.name =
                            dataResponse.spcshopNm
                        mNoItem =
                            dataResponse.ctgItemData == null || dataResponse.ctgItemData!!.ctgItemList == null || dataResponse.ctgItemData!!.ctgItemList!!.isEmpty()

                        val pageText = dataResponse.ctgItemData?.page
                        // A missing page is treated as 1. A non-numeric page makes parseInt throw
                        // NumberFormatException.
                        val page = if (pageText != null) Integer.parseInt(pageText) else 1
                        // Page 1 rebuilds the list, a page above 1 appends products, and 0 or a
                        // negative page changes nothing.
                        if (page == 1) processTargetAll(dataResponse) else if (page > 1) processTargetItem(
                            dataResponse.ctgItemData
                        )
                    }
                    setLoading(false)
                }

                override fun onResultError(
                    request: ReqBrandStoreCategory,
                    response: GetCommonData<BrandStoreCategoryData>?
                ): Boolean {
                    // Screen and loading state are touched only while the view is attached, and
                    // the result still comes from the superclass.
                    if (!isDettachView) {
                        releaseScreen()
                        setLoading(false)
                    }
                    return super.onResultError(request, response)
                }

                override fun onRetryCancel() {
                    if (isDettachView) return
                    releaseScreen()
                    setLoading(false)
                }
            }


        )
    }

    /**
     * Always returns an empty string.
     */
    override val pervCtgId: String?
        get() = ""

    fun setDefaultSort() {
        defaultSort = "N"
    }

    fun setFilterHelper(mFilterHelper: SearchFilterHelper?) {
        this.mFilterHelper = mFilterHelper
    }

    override fun setFooter_completeDataLoading() {
        // 목록에 헤더/필터 항목만 있으면 목록 없음 푸터를 노출
        val itemCount = model.count
        var isOptionItem = true

        // Stops at the first item whose view type is outside 11 to 15, which means products are
        // present.
        for (i in 0 until itemCount) {
            val viewType = model.getItemAtDataArea(i).viewType
            when (viewType) {
                11, 12, 13, 14, 15 -> {
                }

                else -> {
                    isOptionItem = false
                    break
                }
            }
        }

        // For example, a model holding only types 13, 14 and 15 gets the no-list footer (type 4);
        // otherwise footer type 2 is used, with the banner when there is one.
        if (isOptionItem) {
            setFooter_noList()
        } else {
            view!!.setFooterView(makeHtmlBannerFooterView(), 2)
        }
    }

    override fun setFooter_noList() {
        view!!.setFooterView(
            makeHtmlBannerFooterView(),
            4
        )
    }

    fun getReactingDepth1(): String {
        // The Brand type, like any type but Exclusive and Official, yields an empty string. For
        // Exclusive (blossom) with the name "A", the result is "A_블라썸관_서브". A null name is
        // formatted as "null".
        var format = when (view!!.brandStoreStype) {
            is StoreType.Brand -> ""
            is StoreType.Exclusive -> "%s_블라썸관_서브"
            is StoreType.Official -> "%s_공식브랜드관_서브"
            else -> ""
        }
        format = String.format(format, spcShopNm)
        return format
    }
}
