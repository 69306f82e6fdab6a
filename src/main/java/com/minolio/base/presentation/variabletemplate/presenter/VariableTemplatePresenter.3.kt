package com.minolio.base.presentation.variabletemplate.presenter

import android.view.View
import androidx.collection.ArrayMap
import com.minolio.base.data.entity.advertise.AdvertiseItem
import com.minolio.base.data.entity.varialbletemplate.CategoryTabItem
import com.minolio.base.data.entity.varialbletemplate.FilterData
import com.minolio.base.data.entity.varialbletemplate.FilterListData
import com.minolio.base.data.entity.varialbletemplate.GiftSvcThemeList
import com.minolio.base.data.entity.varialbletemplate.ITCategoryTab
import com.minolio.base.data.entity.varialbletemplate.VariableTemplateAreaItem
import com.minolio.base.data.entity.varialbletemplate.VariableTemplateAreaList
import com.minolio.base.presentation.variabletemplate.cmm.AbstractVariableTemplatePresenter
import unnamed.AdTracker
import unnamed.RequestParams
import unnamed.TemplateNetObject
import unnamed.ListItem
import unnamed.AdvertiseTarget
import unnamed.IdRes
import unnamed.EndlessCategoryData
import unnamed.ItemCreator
import unnamed.GridSpanCount
import unnamed.ReactingDepthUtil
import unnamed.VariableTemplateView
import unnamed.VariableTemplateContract
import unnamed.GroupIndex

open class VariableTemplatePresenter<V : VariableTemplateView> : AbstractVariableTemplatePresenter<V>(),
    VariableTemplateContract<V> {

    lateinit var vtNetObject: TemplateNetObject

    private val extraParams: ArrayMap<String, RequestParams> = ArrayMap()

    private fun loadSolitaryData(
        netObject: TemplateNetObject,
        any: Any?,
        isFirst: Boolean = true,
    ) {
        view.updateMoreScroll(false)
        // The argument can be a tab, a filter list (read through a weak reference, which may
        // already be cleared), a view tagged with its tab, or endless category data. Any other
        // type yields no tab.
        val tab: ITCategoryTab? = when (any) {
            is ITCategoryTab -> any
            is FilterListData -> any.ctgWeakRef?.get() as ITCategoryTab?
            is View -> any.getTag(IdRes.data) as ITCategoryTab
            is EndlessCategoryData -> any.areaItem
            else -> null
        }
        // The tab's flag wins. The filter list's own flag is used only when there is no tab or the
        // tab's flag is null.
        var isMorePage = tab?.isMorePage
        if(isMorePage == null) {
            isMorePage = (any as? FilterListData)?.isMorePage
        }

        //상품권 카테고리 전용 isMorePage 처리 영역
        val giftSvcThemeList = any as? GiftSvcThemeList
        // A gift theme list always overrides the flag found above, even when its own value is
        // null.
        if(giftSvcThemeList != null) {
            isMorePage = giftSvcThemeList.isMorePage
        }
        //상품권 카테고리 전용 isMorePage 처리 영역 종료

        setNotifyOnChange(false)
        setLoading(true)

        // Endless layer tabs select the tab and recalibrate paging before loading. They always
        // pass false as the more-page flag.
        if (tab?.isLayerEndress == true) {
            setTabIndex(tab.selectedCtgIndex)
            calibrateHasNextNPage(tab.selectedCtgIndex)

            loadOnEndlessClick(netObject, any, false, isFirst)
        } else {
            loadOnClick(netObject, any, isMorePage, isFirst)
        }
    }

    /**
     * 기본 정보만으로 [ListItem] 제작하는 함수
     *
     * @param viewType 리스트 아이템 생성 뷰 타입
     * @param item 리스트 아이템에 들어갈 item
     * @param isFullSpan Full Span 여부 (한 줄 다씀)
     * @param isStickyableItem Sticky 리스트 아이템 여부
     * @param tabIndex Sticky 리스트 아이템이 있을 경우 탭 인덱스
     * @param compDes 블록에서 사용하는 표준번호
     * @param spanItem Span item 생성하는 기본로직에서 SpanItem을 분기해서 가져야 하는 블록이 있을 때
     * @return [ListItem]
     */
    private fun makeBaseItem(
        viewType: Int,
        item: Any?,
        isFullSpan: Boolean,
        isStickyableItem: Boolean = true,
        tabIndex: Int = -1,
        compDes: GroupIndex,
        spanItem: GridSpanCount? = null
    ): ListItem {
        // An explicit spanItem takes precedence over isFullSpan.
        val spanItemProvider = spanItem ?: if (isFullSpan) {
            GridSpanCount.FullSpan(
                itemFullSpan = true
            )
        } else {
            GridSpanCount.Count(true)
        }
        return ListItem(viewType, item, spanItemProvider).apply {
            // -1 means no tab. The index is set only for sticky items that have a real tab index.
            if (isStickyableItem && tabIndex != -1) this.index = tabIndex
            templateGroup = compDes
        }
    }

    // 헤더 데이터가 있고 아직 추가되지 않은 경우에만 sticky 헤더 아이템을 만든다.
    internal fun makeBaseItemForBlossomViewHeader(): ListItem? {
        // View type 83 is added at most once per list, even if header data is present on later
        // calls.
        if (getBlossomViewHeaderUiData() != null && !containAndPutOnlyOneViewType(83)) {
            return ListItem(83, getBlossomViewHeaderUiData()?.gnbBlossomViewUiData, true).apply {
                stickyable = true
            }
        }
        return null
    }

    internal fun makeBaseItemForBrandStoreCategorySibling(): ListItem? {
        return if (getBrandStoreCategorySiblingData() != null && !containAndPutOnlyOneViewType(76)) {
            ListItem(76, getBrandStoreCategorySiblingData(), true)
        } else {
            null
        }
    }

    internal fun makeGroupIndex(areaItem: VariableTemplateAreaItem?): GroupIndex {
        // A null area item gives a GroupIndex of two empty strings.
        val pageSetId = areaItem?.pageSetId.orEmpty()
        val pageId = areaItem?.pageId.orEmpty()
        return GroupIndex(pageSetId, pageId)
    }

    private fun onSelectLayerFilter(data: FilterListData?) {
        data?.let { _data ->
            initCurrentState()
            cancelNetwork()
            val netObject = TemplateNetObject(_data.apiUrl.orEmpty()).apply {
                pageId = _data.pageId
                pageSetId = _data.pageSetId
                pageCmptId = _data.pageCmptId
                setFilterSelect(this, _data)
            }

            loadSolitaryData(netObject, _data, false)
        }
    }

    private fun ListItem.setCategoryName(categoryName: String): ListItem {
        this["categoryName"] = categoryName
        return this
    }

    private fun ListItem.setEndlessCategoryName(currentTabIndex: Int): ListItem {
        // A null entry at this index gives an empty category name.
        val name = (safeGet(currentTabIndex) as CategoryTabItem?)?.dispCtgNm.orEmpty()
        this["categoryName"] = name
        return this
    }

    private fun setExtraParams(list: GiftSvcThemeList) {
        val requestParams = RequestParams.create()
        list.activatedPriceFilter?.let { priceFilter ->
            priceFilter.maxPrice?.let { requestParams.put(priceFilter.maxPriceKey, it) }
            priceFilter.minPrice?.let { requestParams.put(priceFilter.minPriceKey, it) }
        }
        list.activatedGenderFilterList?.let { genderFilterList ->
            val key = genderFilterList.filterKey
            val value = genderFilterList.value
            if (key != null && value != null) {
                requestParams.put(key, value)
            }
        }
        // Params are kept per page set, and each call replaces the earlier entry. With no active
        // filters an empty param set is stored.
        extraParams[list.pageSetId] = requestParams
    }

    private fun setFilterSelect(netObject: TemplateNetObject, data: FilterListData?) {

        // Clear first so filter types from a previous selection don't carry over.
        clearFilterType(netObject)

        data?.let { _data ->
            _data.getSelectedItem(0)?.let {
                if (_data.isSelected(0)) {
                    setFilterSelectType(netObject, it)
                    setExtraParams(_data.pageSetId, it)
                }
            }
            _data.getSelectedItem(1)?.let {
                if (_data.isSelected(1)) {
                    setFilterSelectType(netObject, it)
                    setExtraParams(_data.pageSetId, it)
                }
            }
            _data.getSelectedItem(2)?.let {
                if (_data.isSelected(2)) {
                    setFilterSelectType(netObject, it)
                    setExtraParams(_data.pageSetId, it)
                }
            }
            _data.getSelectedItem(3)?.let {
                if (_data.isSelected(3)) {
                    setFilterSelectType(netObject, it)
                    setExtraParams(_data.pageSetId, it)
                }
            }

        }
    }

    /**
     * Empty values leave the current field unchanged, so after clearing an absent type stays
     * cleared.
     */
    private fun setFilterSelectType(netObject: TemplateNetObject, data: FilterData) {
        if (!data.itemType.isNullOrEmpty()) netObject.itemType = data.itemType
        if (!data.shppType.isNullOrEmpty()) netObject.shppType = data.shppType
        if (!data.ageType.isNullOrEmpty()) netObject.ageType = data.ageType
        if (!data.genderType.isNullOrEmpty()) netObject.genderType = data.genderType
    }

    private fun setFilterSelectType2(netObject: TemplateNetObject, item: VariableTemplateAreaItem) {

        clearFilterType(netObject)

        if (!item.itemType.isNullOrEmpty()) netObject.itemType = item.itemType
        if (!item.shppType.isNullOrEmpty()) netObject.shppType = item.shppType
        if (!item.ageType.isNullOrEmpty()) netObject.ageType = item.ageType
        if (!item.genderType.isNullOrEmpty()) netObject.genderType = item.genderType
    }

    /**
     * API에서 내려온 reactPrefix 파라미터 적용
     */
    private fun setReacting(item : VariableTemplateAreaItem, listItem : ListItem){
        item.reactPrefix?.let {
            // reactPrefix is split into a depth-1 part and a depth-2 part, which are applied to
            // the list item.
            val tg = ReactingDepthUtil.splitDepth1AndDepth2(it)
            with(ItemCreator) {
                listItem.setReacting(tg.first, tg.second)
            }
        }
    }

    private lateinit var advertiseItem : AdvertiseItem
    /**
     * advertiseItem is lateinit and must be assigned before this call, otherwise it throws. Each
     * call appends another unit entry.
     */
    internal fun settingAdvertiseItem(target : AdvertiseTarget?){
        advertiseItem.type = "pv"
        advertiseItem.siteno = displayMall.siteNo
        advertiseItem.mediacd = "30"
        target?.let {
            advertiseItem.unitinfolist.add(AdTracker.getItem(it))
        }
    }

    /**
     * This only acts when the list itself has no next page and its last area's last item says
     * "true" with a non-empty URL. Then the page counter is reset and the request is retargeted to
     * that item.
     */
    internal fun updateNetObject(list: VariableTemplateAreaList) {
        //다음 페이지가 존재하는지 검사한다.
        if (list.hasNext != "true") {
            (list.areaList?.lastOrNull()?.lastOrNull()?.hasNext ?: "false").let { hasNext ->
                if (hasNext == "true") {
                    (list.areaList?.lastOrNull()?.lastOrNull()?.apiUrl)?.takeIf { url -> url.isNotEmpty() }
                        ?.let { url ->
                            initCurrentPage()
                            list.areaList?.lastOrNull()?.lastOrNull()?.let {
                                vtNetObject.apiUrl = url
                                vtNetObject.pageId = it.pageId
                                vtNetObject.pageSetId = it.pageSetId
                                vtNetObject.pageCmptId = it.pageCmptId
                                vtNetObject.dispCtgId = it.dispCtgId
                                vtNetObject.cornrSetId = it.cornrSetId
                                setFilterSelectType2(vtNetObject, it)
                            }
                        }
                }
            }
        }
    }

    private fun updateNetObjectForEndlessClick(
        list: VariableTemplateAreaList
    ) {
        //다음 페이지가 존재하는지 검사한다.
        if (list.hasNext != "true") {
            //다음 페이지가 없으므로, 더보기 갱신을 위해 hasNext값을 갱신한다.
            (list.areaList?.lastOrNull()?.lastOrNull()?.hasNext ?: "false").also { hasNext ->
                val item = list.areaList?.lastOrNull()?.lastOrNull()
                // toBoolean() is true only for "true" in any letter case. The item's hasNext is
                // updated whether or not another page follows.
                updateItemHasNext(tabIndex, hasNext.toBoolean(), 1)
                if (hasNext == "true") {
                    (list.areaList?.lastOrNull()?.lastOrNull()?.apiUrl)?.let { url ->

                        item?.let {
                            vtNetObject.apiUrl = url
                            vtNetObject.pageId = it.pageId
                            vtNetObject.pageSetId = it.pageSetId
                            vtNetObject.pageCmptId = it.pageCmptId
                            vtNetObject.dispCtgId = it.dispCtgId
                            vtNetObject.cornrSetId = it.cornrSetId
                            setFilterSelectType2(vtNetObject, item)
                        }
                    }
                    // 엔드리스 일 때
                } else {

                    // When no item continues, the request falls back to the target category tab.
                    // Null tab fields keep their current values, but cornrSetId and dispCtgId are
                    // always overwritten, even with null.
                    val targetData = targetCtgData
                    val ctgTab = targetData?.categoryTabData

                    ctgTab?.apiUrl?.let { vtNetObject.apiUrl = it }
                    ctgTab?.pageId?.let { vtNetObject.pageId = it }
                    ctgTab?.pageSetId?.let { vtNetObject.pageSetId = it }
                    vtNetObject.cornrSetId = targetData?.cornrSetId
                    vtNetObject.dispCtgId = targetData?.dispCtgId
                    // If the weak reference is cleared, this only clears the filter types.
                    setFilterSelect(vtNetObject, ctgTab?.filterWeakRef?.get() as FilterListData?)
                }
            }
        }
    }

}
