/*
 * Loads a variable template page from the API, turns its nested area lists into list items with
 * parseItemListData, and inserts them into the shared list model on the main thread through the
 * LoadDataUiUpdate, LoadDataInsertItems, LoadOnClickScroll, EndlessDataInsert and
 * LoadMoreUnitInsert helpers. The mutable vtNetObject holds the URL and ids of the next request;
 * after a response, updateNetObject, updateNetObjectForEndlessClick or updateNetObjectForLayerFix
 * rewrite it from the last area item so that paging continues from there. Tab, filter, gift, kid
 * and sub tab handlers first clear currentState and cancel the network, then build a fresh
 * TemplateNetObject. They route through loadSolitaryData, which chooses the endless path or the
 * normal click path. The state returned by each response is sent back as the "state" parameter,
 * and endless paging is serialized by a Mutex.
 */
package com.minolio.base.presentation.variabletemplate.presenter

import android.view.View
import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.minolio.base.data.entity.advertise.AdvertiseItem
import com.minolio.base.data.entity.varialbletemplate.CategoryTabItem
import com.minolio.base.data.entity.varialbletemplate.FilterData
import com.minolio.base.data.entity.varialbletemplate.FilterListData
import com.minolio.base.data.entity.varialbletemplate.GiftSvcThemeList
import com.minolio.base.data.entity.varialbletemplate.ITCategoryTab
import com.minolio.base.data.entity.varialbletemplate.ITKeywordUnitData
import com.minolio.base.data.entity.template.TPageOption as TPageOptn
import com.minolio.base.data.entity.varialbletemplate.VariableTemplateAreaItem
import com.minolio.base.data.entity.varialbletemplate.VariableTemplateAreaList
import com.minolio.base.presentation.AbstractPresenter
import com.minolio.base.presentation.AbstractPresenter.NetworkException
import com.minolio.base.presentation.productlist.specialstore.entity.SpecialCategoryHeaderData
import com.minolio.base.presentation.variabletemplate.cmm.AbstractVariableTemplatePresenter
import java.util.HashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import unnamed.AdTracker
import unnamed.AdvertiseTarget
import unnamed.AppConfig
import unnamed.SsgPrefs as AppPrefs
import unnamed.BlossomViewHeaderUiData
import unnamed.BridgeCallback
import unnamed.CommType
import unnamed.DebugTemplateUnitData
import unnamed.EndlessCategoryData
import unnamed.GridSpanItem
import unnamed.GroupIndex
import kr.co.minolio.R
import unnamed.ItemCreator
import unnamed.ListItem
import unnamed.ListModel
import unnamed.Logger
import unnamed.ReactingDepthUtil
import unnamed.ReactingLogProvider
import unnamed.RequestParams
import unnamed.StringUtils as StringChecker
import unnamed.SubTab01Data
import unnamed.SubTabItem2
import unnamed.ProductUnit as TagHolder
import unnamed.TemplateNetObject
import unnamed.UrlUtils
import unnamed.StringUtils as ValidationUtil
import unnamed.VariableTemplateContract
import unnamed.VariableTemplateRepository
import unnamed.VariableTemplateType
import unnamed.VariableTemplateView

/**
 * A valid landingUrl takes precedence over webUrl as the first API URL, and refreshData applies
 * the same rule again. Every network entry point launches on viewModelScope, so its work is tied
 * to this presenter's lifetime.
 */
open class VariableTemplatePresenter<V : VariableTemplateView>(
    repository: VariableTemplateRepository,
    view: V,
    listModel: ListModel,
    bridgeCallback: BridgeCallback,
    webUrl: String,
    landingUrl: String,
    menuDispNm: String,
    dispSiteNo: String
) : AbstractVariableTemplatePresenter<V>(
    repository,
    view,
    listModel,
    bridgeCallback,
    webUrl,
    dispSiteNo
), VariableTemplateContract<V> {

    val TITLEBAR_UNFREEZE = "UNFREEZE"

    /**
     * Serializes loadEndlessData coroutines: each one locks it with its own owner token and
     * unlocks it when finished, while cancelNetwork force-releases it so that a new load is not
     * left waiting behind a cancelled one.
     */
    private val mutex = Mutex()

    /* Network data */
    internal var vtNetObject: TemplateNetObject =
        TemplateNetObject(if (StringChecker.isValid(landingUrl)) landingUrl else webUrl)

    /* advertise data */
    private var advertiseItem: AdvertiseItem = AdvertiseItem()

    /* other data */
    override val menuDispNm: String = menuDispNm
    /**
     * Each assignment also pushes the new id to the reacting log provider under CommType.SPCSHOP,
     * so the provider and this property stay in step.
     */
    override var spcshopId: String = ""
        set(value) {
            field = value
            reactingLogProvider.setCommTypeAndId(CommType.SPCSHOP, value)
        }

    /* activity's Intent data */
    private var landingUrl: String = landingUrl

    /* params */
    private var currentState: String? = null

    /**
     * Records view types that have already produced an item, so containAndPutOnlyOneViewType lets
     * the header types 83 and 76 be emitted once; refreshData clears it so they can appear again
     * after a reload.
     */
    private val onlyOneViewTypes: HashSet<Int> = HashSet()
    /**
     * Built from the same bridge callback that is handed to the base presenter, and it receives
     * the community type and id whenever spcshopId changes.
     */
    internal val reactingLogProvider: ReactingLogProvider = ReactingLogProvider(bridgeCallback)

    /* 임시 url 요청때 사용하는 파라메터 정보 */
    private val extraParams: ArrayMap<String, RequestParams> = ArrayMap()

    /* 카테고리에 layerfix 존재 유무 맵*/
    private val categoryHasFixedLayerInfoMap = HashMap<String, String>()

    /* 아기단위에서 호출되었는지 유무 */
    private var isBabyUnitCheck = false

    /* 공식매장 데이터 */
    private var subTab01Data: SubTab01Data? = null

    /* 페이지 옵션 데이터 */
    var pageOptn: TPageOptn? = null

    /**
     * Source of the single view type 76 item made by makeBaseItemForBrandStoreCategorySibling;
     * onCleared sets it to null.
     */
    override var brandStoreCategorySiblingData: SpecialCategoryHeaderData? = null

    /* 카테고리탭 반응형 로그 전처리용 */
    private var stickyCategoryReactingPrefix: String? = null

    /* Total item count */
    internal var totalItemCount: Int = 0

    internal var removeTempData: Any? = null
    private var stickerIndex = 0
    /**
     * Backing mutable holder, which is handed out only as read-only LiveData through
     * getPopupLiveData and popUpLiveData.
     */
    private val _popupLiveData = MutableLiveData<Any>()

    /**
     * When set, it feeds the sticky view type 83 header item, and refreshData hands the reload to
     * its logo click callback instead of the base refresh.
     */
    override var blossomViewHeaderUiData: BlossomViewHeaderUiData? = null

    /**
     * Template 의 API 호출시 parameters 에 값을 추가한다.
     * 1. siteNo 추가
     * 2. 탬플릿 현재 날짜 추가 (TemplateURL)
     * 3. state 추가
     * 4. API URL 에 포함된 별도 Param 추가
     */
    private fun getCommonParameters(): RequestParams {
        // Builds a new parameter set in a fixed order: siteNo from displayMall.origin, then
        // curDate only when the stored template date is non-empty, then the state from the last
        // response, and finally any query parameters already present in vtNetObject.apiUrl.
        val params = RequestParams.create()
        params.put("siteNo", displayMall.origin)
        if (!AppPrefs.getTemplateCurDate().isNullOrEmpty()) {
            params.put("curDate", AppPrefs.getTemplateCurDate())
        }
        // Copied into a local so that the null check smart-casts; the property is a mutable var
        // that background coroutines also write.
        val currentState = this.currentState
        if (currentState != null) {
            params.put("state", currentState)
        }
        val apiUrl = vtNetObject.apiUrl
        params.setParametersFromUrl(apiUrl)
        return params
    }

    /**
     * onlyOneViewTypes 을 이용하여 템플릿 화면에서 동일 정보에 대해 <br></br>
     * 하나의 unitType 만 사용되도록 지원
     */
    private fun containAndPutOnlyOneViewType(viewType: Int): Boolean {
        // Returns true when the type was already recorded and false on its first use, and it
        // records the type in that case. For example, the first call with 83 returns false, so the
        // caller builds the header; a second call returns true, so the caller skips it.
        val ret = onlyOneViewTypes.contains(viewType)
        if (!ret) {
            onlyOneViewTypes.add(viewType)
        }
        return ret
    }

    private fun clearOnlyOneViewType() {
        onlyOneViewTypes.clear()
    }


    /**
     * Scans the rows in order and returns the first CATEGORY_TAB area item that has isLayerEndress
     * set; it returns null for a null list or when no item matches.
     */
    private fun getLayerFixItem(areaList: ArrayList<ArrayList<VariableTemplateAreaItem>>?): VariableTemplateAreaItem? {
        if (areaList != null) {
            for (areaItems in areaList) {
                for (areaItem in areaItems) {
                    if (("CATEGORY_TAB" == areaItem.unitType)) {
                        if (areaItem.isLayerEndress) {
                            return areaItem
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * True when a layer-fixed endless category tab exists anywhere in the area list;
     * loadMoreUnitData uses it to pick updateNetObjectForLayerFix.
     */
    internal fun checkLayerFixItem(areaList: ArrayList<ArrayList<VariableTemplateAreaItem>>?): Boolean {
        if ((getLayerFixItem(areaList) == null)) {
            return false
        }
        return true
    }

    /* 다음 페이지 유무 및 더보기 사용 여부 설정 */
    internal fun defineHasNextNLoadType(list: VariableTemplateAreaList) {
        // Three cases are checked in order. If a layer-fixed tab is present, there are more pages,
        // the more unit is not used, and the main data counts as ended. Otherwise, if the
        // list-level hasNext is exactly "true", there are more pages without a more unit.
        // Otherwise hasNext comes from the last item of the last row and the more unit is used.
        // Example: list hasNext "false" with a last item hasNext "true" gives the third case with
        // hasNext "true".
        val layerFixItem = getLayerFixItem(list.areaList)
        val lastItem = list.areaList?.lastOrNull()?.lastOrNull()
        if (layerFixItem != null) {
            setHasNext(true)
            useMoreUnit = false
            isEndMainData = true
        } else if (list.hasNext == "true") {
            setHasNext(true)
            useMoreUnit = false
            isEndMainData = false
        } else {
            setHasNext(lastItem?.hasNext)
            useMoreUnit = true
            isEndMainData = false
        }
    }

    /**
     * Empties the ad unit list that settingAdvertiseItem accumulates, so the next tracking call
     * starts from nothing.
     */
    private fun clearAdvertiseItemUnitInfoList() {
        advertiseItem.unitinfolist.clear()
    }

    /* subTab 선택 index 반환 */
    private fun getSubTabSelectedIndexBy(areaItem: VariableTemplateAreaItem): Int {
        // Reads subPageOrdr as a number and keeps it only if it is below the sub page count.
        // Example: "2" with 3 sub pages gives 2, "5" gives 0, and "abc" throws inside the try and
        // gives 0. A null or empty value also gives 0.
        val idxStr = areaItem.subPageOrdr
        var subTabIdx = 0
        if (!idxStr.isNullOrEmpty()) {
            try {
                val idx = idxStr.toInt()
                val subTabListSize = areaItem.subPageList?.size ?: 0
                subTabIdx = if ((idx < subTabListSize)) {
                    idx
                } else {
                    0
                }
            } catch (e: Exception) {
                // 예외처리가 발생할경우 0 번째 반환
            }
        }
        return subTabIdx
    }

    /**
     * An item counts as an advertisement only when both its bid id and its account id are
     * non-empty.
     */
    private fun isAdvertiseItem(item: AdvertiseTarget): Boolean {
        return item.advertBidId.isNullOrEmpty() == false && item.advertAcctId.isNullOrEmpty() == false
    }

    /* TAG_ITEM 이 일치하는 첫 아이템의 index 반환 (없으면 0) */
    internal fun findFirstModelIndex(targetItem: Any?): Int {
        // Compares each model item's TAG_ITEM by identity (===), so a copied object does not
        // match. A miss returns 0, which callers cannot tell apart from a match at index 0.
        val iterator = model.items.listIterator()
        while (iterator.hasNext()) {
            val index = iterator.nextIndex()
            if (iterator.next().get("TAG_ITEM") === targetItem) {
                return index
            }
        }
        return 0
    }

    /**
     * items 에서 Tag 값이 일치하는 값을 찾아서 탬플릿 항목 단위로 <br></br>
     * start ~ end 반환한다.
     */
    internal fun findStartAndEndGroupIndex(targetItem: Any?): Pair<Int, Int> {
        // Starts at the first identity match and extends over following items until one has a
        // different group; items without a group stay in the range. Example: groups A, A, B at
        // positions 3, 4 and 5 with the target at 3 give (3, 4). If the start item has no group or
        // the index is out of range, the result is (0, 0).
        val start = findFirstModelIndex(targetItem)
        var group: GroupIndex? = null
        try {
            val first = model.items[start]
            group = if (first.hasGroup()) first.group else null
            if (group == null) {
                return Pair(0, 0)
            }
        } catch (e: Exception) {
            return Pair(0, 0)
        }
        var end = model.itemLastPosition
        var index = start
        while (index <= end) {
            val item1 = model.items[index]
            if (item1.hasGroup() && group != item1.group) {
                end = index - 1
                break
            }
            index++
        }
        return Pair(start, end)
    }

    /**
     * 데이터 갱신
     *
     * @param itemFreeze 데이터 갱신시 고정시킬 아이템
     */
    private fun loadData(itemFreeze: Any?) {
        // A non-null freeze item turns change notifications off while items are inserted. Loading
        // is flagged, the more unit is disabled, and then the request runs on Dispatchers.Default
        // with only the common parameters.
        if (itemFreeze != null) {
            isNotifyOnChange = false
        }
        setLoading(true)
        useMoreUnit = false
        viewModelScope.launch(Dispatchers.Default) {
            val data: VariableTemplateAreaList = loadApi(vtNetObject.apiUrl, getCommonParameters())
            try {
                Logger.d(
                    "\nTEMPLATE > (" + menuDispNm + "): loadData: \nurl = " + vtNetObject.apiUrl + "\npage = " + currentPage + "\n> loadData 호출 성공"
                )
                // Stored so that the next getCommonParameters call echoes it back to the server as
                // "state".
                currentState = data.state
                // Page-level UI such as headers is updated only for the first page; later pages
                // only insert items.
                if (currentPage.toInt() == 1) {
                    withContext(Dispatchers.Main) {
                        LoadDataUiUpdate(data, this@VariableTemplatePresenter)
                    }
                }
                // A response without an area list inserts an empty list, so the insert helper
                // still runs and can end the loading state.
                val itemList = data.areaList?.let { parseItemListData(it) } ?: ArrayList()
                withContext(Dispatchers.Main) {
                    LoadDataInsertItems(this@VariableTemplatePresenter, itemList, data, itemFreeze)
                }
            } catch (e: AbstractPresenter.NetworkException) {
                Logger.e(e.message.toString())
                e.printStackTrace()
            }
        }
    }

    /**
     * AreaItem 아이템 추가
     */
    private fun addBaseItemAndReacting(
        itemListData: ArrayList<ListItem>,
        areaItem: VariableTemplateAreaItem,
        groupName: String?,
        templateData: ListItem
    ) {
        // The reacting prefix and the debug data are attached before the item is added, so the
        // list never holds an item without them.
        setReacting(areaItem, templateData)
        setDebugData(areaItem, groupName, templateData)
        itemListData.add(templateData)
    }

    /**
     * 자식 데이터 추가
     */
    private fun addChild(addList: ArrayList<TagHolder>, addItem: TagHolder) {
        addList.add(addItem)
    }

    /* 복사할 객체 타입 정의 */
    private fun getCopiedData(removeTargetData: Any?): Any? {
        // Only CategoryTabItem and FilterListData are duplicated with copy(), so the placeholder
        // item does not share the clicked object's instance; any other value, null included, is
        // returned as is.
        var clsData = removeTargetData
        if (removeTargetData is CategoryTabItem) {
            clsData = removeTargetData.copy()
        } else if (removeTargetData is FilterListData) {
            clsData = removeTargetData.copy()
        }
        return clsData
    }

    /**
     * 명시된 데이터 타입만 유효
     */
    private fun checkDataValidity(areaList: ArrayList<ArrayList<VariableTemplateAreaItem>>) {
        // ############################
        //  선언된 타입 외 유닛 확인
        // ############################
        val declareInvalidItem = ArrayList<ArrayList<VariableTemplateAreaItem>>()
        // Removes a whole row when even one of its units has a type missing from
        // VariableTemplateType.DECLARED_TYPES. Example: a row holding one declared unit and one
        // undeclared unit is dropped entirely. Bad rows are collected first and removed
        // afterwards, so the list is not changed while it is iterated, and the caller's list is
        // modified in place.
        val declareTypes = VariableTemplateType.DECLARED_TYPES.keys
        for (areaItems in areaList) {
            // 하나라도 유효성 검증 실패 관련 타입이 있는 경우에만 체크 및 삭제
            val isInvalidData =
                areaItems.any { areaItem -> !declareTypes.contains(areaItem.unitType) }
            if ((isInvalidData)) {
                declareInvalidItem.add(areaItems)
            }
        }

        // check invalid item
        if (declareInvalidItem.isNotEmpty()) {
            // The undeclared-type error is logged only when the server mode is not 0; removal
            // happens either way.
            if ((AppConfig.SEVER_MODE != 0)) {
                Logger.e(
                    "\nTEMPLATE > ($menuDispNm) : UNDECLARED TYPE DETECTED!"
                )
            }
        }
        areaList.removeAll(declareInvalidItem)
    }

    /************************
     * Normal Click Scenario
     ***********************/
    private fun loadOnClick(vtNetObject: TemplateNetObject,
                            targetObject: Any?,
                            needContinue: Boolean?,
                            needScrollToStart: Boolean = true) {
        // Runs the normal (non-endless) click load on Dispatchers.Default and always requests page
        // "1". needContinue carries the tab's or filter's isMorePage value.
        viewModelScope.launch(Dispatchers.Default) {
            val reqParams = getCommonParameters()
            // Per-page-set filter parameters from extraParams are merged after the common ones, so
            // for a shared key the net object's value is the one sent.
            reqParams.putAll(vtNetObject.createParameters(extraParams))

            val response = loadApi(vtNetObject.apiUrl, reqParams, "1", needScrollToStart) as VariableTemplateAreaList

            try {
                Logger.d("\nTEMPLATE > (${menuDispNm}): loadOnClick:"
                        + "\nurl = ${vtNetObject.apiUrl}"
                        + "\npage = $currentPage"
                        + "\n> loadOnClick 호출 성공")

                currentState = response.state

                // The second argument marks this as a click-driven parse; a response without an
                // area list gives an empty list, which leads into the placeholder branch below.
                val baseItems: ArrayList<ListItem> =
                    if (response.areaList != null) parseItemListData(response.areaList!!, true)
                    else arrayListOf()

                // a lone item of view type 60 is kept aside and appended after the empty item
                var slideBanner: ListItem? = null
                if (baseItems.size == 1 && baseItems[0].viewType == 60) {
                    slideBanner = baseItems[0]
                    baseItems.clear()
                }

                // When nothing remains to show, a single full-width view type 31 item is built. It
                // carries a copy of the clicked data and a category name and reuses the group of
                // the model item holding the target, so it takes that group's place in the list.
                if(baseItems.isEmpty()){
                    val temp: Any?
                    val categoryName: String

                    // A View target carries no data itself, so the category tab item at the
                    // current tabIndex is used instead.
                    if(targetObject is View){
                        temp = getCopiedData(safeGet(tabIndex))
                    }else{
                        temp = getCopiedData(targetObject)
                    }

                    // The category name comes from the selected category of the tab, the tab
                    // behind a filter's weak reference, or the tab item itself; any other target,
                    // or a reference that has been collected, gives an empty name.
                    when(targetObject){
                        /**역할**/
                        is ITCategoryTab -> {
                            categoryName = targetObject.selectedCtgItem?.dispCtgNm ?: ""
                        }
                        /**가로형**/
                        is FilterListData -> {
                            categoryName = (targetObject.ctgWeakRef?.get() as ITCategoryTab?)?.selectedCtgItem?.dispCtgNm ?: ""
                        }
                        is CategoryTabItem -> {
                            categoryName = targetObject.dispCtgNm ?: ""
                        }
                        else -> {
                            categoryName = ""
                        }
                    }
                    // Falls back to an empty group index ("", "") when no model item is found at
                    // the resolved index.
                    val modelGroup = model.getItemAtDataArea(findFirstModelIndex(targetObject))?.group
                    baseItems.add(makeBaseItem(31,temp,true,false,compDes = modelGroup ?: makeGroupIndex(null)).setCategoryName(categoryName))
                    if(slideBanner!=null){
                        baseItems.add(slideBanner)
                    }
                }

                // Passed by reference to LoadOnClickScroll, which receives true only when paging
                // continues and the net object has been moved to the next page.
                var findGroup = Ref.BooleanRef()

                // Continued paging happens only when needContinue is true and the last area item
                // says "true"; otherwise hasNext is cleared, but only in the needContinue case.
                if (needContinue == true) {
                    if(response.areaList?.lastOrNull()?.lastOrNull()?.hasNext == "true"){
                        updateNetObject(response)
                        findGroup.element = true
                    }else{
                        setHasNext(false)
                    }
                }

                // Model and view changes happen on the main thread; parsing and the request stay
                // on Dispatchers.Default.
                withContext(Dispatchers.Main) {
                    LoadOnClickScroll(this@VariableTemplatePresenter, targetObject, baseItems, findGroup).invoke()
                }
            } catch (e: AbstractPresenter.NetworkException) {
                Logger.e(e.message.toString())
                e.printStackTrace()
            }
        }
    }

    /***************************
     * Infinite Click Scenario
     **************************/
    private fun loadOnEndlessClick(vtNetObject: TemplateNetObject,
                                   targetObject: Any?,
                                   isRecursive: Boolean = false,
                                   needScrollToStart: Boolean = true) {
        // Hides the more-scroll control while the endless category reload runs. The launch has no
        // explicit dispatcher, so it runs on viewModelScope's main dispatcher and can change the
        // model directly.
        view.updateMoreScroll(false)

        viewModelScope.launch {
            val reqParams = getCommonParameters()
            reqParams.putAll(vtNetObject.createParameters(extraParams))

            val response = loadApi(vtNetObject.apiUrl, reqParams, "1", needScrollToStart) as VariableTemplateAreaList


            try {
                Logger.d("\nTEMPLATE > (${menuDispNm}): loadSolitaryData:"
                        + "\nurl = ${vtNetObject.apiUrl}"
                        + "\npage = $currentPage"
                        + "\n> loadSolitaryData 호출 성공")

                currentState = response.state

                val baseItems: ArrayList<ListItem> =
                    if (response.areaList != null) parseItemListData(response.areaList!!, true)
                    else arrayListOf()

                // Snapshots the target category data and index before the model changes, because
                // the rest of the function, including the recursion decision, depends on them.
                val targetCtgData = targetCtgData
                val targetCtgIndex = targetCtgIndex

                if(baseItems.isEmpty()){
                    val temp = if(targetObject is View){
                        getCopiedData(safeGet(tabIndex))
                    }else{
                        getCopiedData(targetObject)
                    }
                    val modelGroup = model.getItemAtDataArea(findFirstModelIndex(targetObject))?.group

                    // The placeholder gets targetCtgIndex as its sticky index and takes its name
                    // from the tab at tabIndex, unlike the click path, which names it from the
                    // target object.
                    baseItems.add(makeBaseItem(31,temp,true,true,targetCtgIndex,modelGroup ?: makeGroupIndex(null)).setEndlessCategoryName(tabIndex))
                }

                Logger.d("${Thread.currentThread()} | baseItems=$baseItems isRecursive = $isRecursive")

                val targetModel = model

                val itemIndex: Int
                // A recursive call appends the next category's items to the end of the list, and
                // -1 suppresses scrolling.
                if (isRecursive) {
                    targetModel.addItems(baseItems)
                    view.updateListView(hasNext())
                    itemIndex = -1
                } else {
                    val (startIndex, endIndex) = findStartAndEndGroupIndex(targetObject)

                    // For a filter, the scroll goes to the start of the group holding the selected
                    // category's endless data, or nowhere when removeTargetSkip is set or the
                    // references are gone; for any other target it goes to the group start.
                    itemIndex = when (targetObject) {
                        is FilterListData -> {
                            ((targetObject as? FilterListData)?.ctgWeakRef?.get() as ITCategoryTab?)?.selectedCtgItem?.endlessCategoryData?.let { endlessCategoryData ->
                                if(!targetObject.removeTargetSkip){
                                    findStartAndEndGroupIndex(endlessCategoryData).first
                                }else{
                                    -1
                                }
                            } ?: -1
                        }
                        else -> startIndex
                    }

                    // replace the group's old range with the new items, right after its start
                    val adjustedIndex = startIndex + 1
                    // Keeps the group's first item and swaps out the rest. Example: a group
                    // spanning 10 to 15 has items 11 to 15 released, and the new items are
                    // inserted from 11.
                    releaseScreen(adjustedIndex,endIndex)
                    targetModel.addItemsAtList(adjustedIndex,baseItems)

                    view.updateListView(hasNext())
                }

                // Turns notifications back on and clears loading, undoing what loadSolitaryData
                // set before the request.
                isNotifyOnChange = true
                setLoading(false)

                if (itemIndex != -1) view.scrollToPosition(itemIndex)

                // Without a target category there is nothing further to page through, so paging
                // stops.
                if(targetCtgData==null){
                    setHasNext(false)
                }else{
                    // If the last area item reports more pages, the net object is moved on, the
                    // page counter is reset and the next page is fetched without a reacting log.
                    // Otherwise the same update runs and then either the next category is loaded
                    // or paging ends.
                    when(response.areaList?.lastOrNull()?.lastOrNull()?.hasNext){
                        "true"->{
                            updateNetObjectForEndlessClick(response)
                            initCurrentPage()
                            moreDataWithoutReacting()
                        }
                        else -> {
                            updateNetObjectForEndlessClick(response)
                            initCurrentPage()
                            if(tabIndex<categoryList.size){
                                // continue with the next category using the updated net object ids
                                vtNetObject.cornrSetId = this@VariableTemplatePresenter.vtNetObject.cornrSetId
                                vtNetObject.dispCtgId = this@VariableTemplatePresenter.vtNetObject.dispCtgId
                                // baseItems cannot be empty here, because an empty result has
                                // already received a placeholder, so last() has an item to return.
                                val targetItem: Any = baseItems.last().item
                                loadOnEndlessClick(vtNetObject,targetItem,true)
                            }else{
                                setHasNext(false)
                                view.updateMoreScroll(hasNext())
                            }
                        }
                    }
                }
            } catch (e: AbstractPresenter.NetworkException) {
                Logger.e(e.message.toString())
                e.printStackTrace()
            }
        }
    }

    private fun loadSolitaryData(
        netObject: TemplateNetObject,
        any: Any?,
        isFirst: Boolean = true,
    ) {
        view.updateMoreScroll(false)
        // Resolves the category tab from each kind of target. A View must carry an ITCategoryTab
        // under R.id.data, or the cast throws. A filter resolves through its weak reference,
        // endless data through its area item, and anything else gives null.
        val tab: ITCategoryTab? = when (any) {
            is ITCategoryTab -> any
            is FilterListData -> any.ctgWeakRef?.get() as ITCategoryTab?
            is View -> any.getTag(R.id.data) as ITCategoryTab
            is EndlessCategoryData -> any.areaItem
            else -> null
        }
        // isMorePage comes from the tab first, then from a filter target; a gift theme list target
        // overrides both.
        var isMorePage = tab?.isMorePage
        if(isMorePage == null) {
            isMorePage = (any as? FilterListData)?.isMorePage
        }

        //상품권 카테고리 전용 isMorePage 처리 영역
        val giftSvcThemeList = any as? GiftSvcThemeList
        if(giftSvcThemeList != null) {
            isMorePage = giftSvcThemeList.isMorePage
        }
        //상품권 카테고리 전용 isMorePage 처리 영역 종료

        isNotifyOnChange = false
        // Notifications are turned off and loading is flagged before either path starts; the
        // endless path turns notifications back on when it finishes.
        setLoading(true)

        // An endless tab sets tabIndex and recalibrates paging for the selected category before
        // the request, because loadOnEndlessClick reads tabIndex and the target category.
        if (tab?.isLayerEndress == true) {
            tabIndex = tab.selectedCtgIndex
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
        spanItem: GridSpanItem? = null
    ): ListItem {
        // An explicit spanItem wins. Otherwise a full-span item gets a universal SupportGridSpan
        // and any other item gets a NarrowGridSpan.
        val spanItemProvider = spanItem ?: if (isFullSpan) {
            GridSpanItem.SupportGridSpan(
                supportUniversal = true
            )
        } else {
            GridSpanItem.NarrowGridSpan(true)
        }
        return ListItem(viewType, item, spanItemProvider).apply {
            // The sticky index is assigned only when the item is stickyable and a real tab index
            // is given; the default -1 leaves the item's index untouched.
            if (isStickyableItem && tabIndex != -1) this.index = tabIndex
            group = compDes
        }
    }

    // 헤더 데이터가 있고 아직 추가되지 않은 경우에만 sticky 헤더 아이템을 만든다.
    internal fun makeBaseItemForBlossomViewHeader(): ListItem? {
        // Because of the short-circuit, a null header never records type 83, so a header that
        // arrives later can still be added once.
        if (blossomViewHeaderUiData != null && !containAndPutOnlyOneViewType(83)) {
            return ListItem(83, blossomViewHeaderUiData?.gnbBlossomViewUiData, true).apply {
                setStickyable(true)
            }
        }
        return null
    }

    internal fun makeBaseItemForBrandStoreCategorySibling(): ListItem? {
        // Produces at most one view type 76 item until refreshData clears the record; a null
        // sibling value does not use up the slot.
        return if (brandStoreCategorySiblingData != null && !containAndPutOnlyOneViewType(76)) {
            ListItem(76, brandStoreCategorySiblingData, true)
        } else {
            null
        }
    }

    /**
     * A null area item, or missing ids, yields GroupIndex("", ""), which loadOnClick and
     * loadOnEndlessClick use as the fallback group.
     */
    internal fun makeGroupIndex(areaItem: VariableTemplateAreaItem?): GroupIndex {
        val pageSetId = areaItem?.pageSetId.orEmpty()
        val pageId = areaItem?.pageId.orEmpty()
        return GroupIndex(pageSetId, pageId)
    }

    /**
     * Same flow as loadFilter but without the category ids, and with isFirst false, which is
     * forwarded as needScrollToStart.
     */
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
        // The name is stored on the list item under the "categoryName" key for the placeholder's
        // view to read.
        this["categoryName"] = categoryName
        return this
    }

    private fun ListItem.setEndlessCategoryName(currentTabIndex: Int): ListItem {
        // Reads the display name of the category tab at the given index; a missing tab or name
        // gives an empty string.
        val name = (safeGet(currentTabIndex) as CategoryTabItem?)?.dispCtgNm.orEmpty()
        this["categoryName"] = name
        return this
    }

    /**
     * Collects the active price bounds under the keys the filter supplies, plus the gender pair
     * when both key and value are present, and stores them under the list's pageSetId, replacing
     * any earlier entry. createParameters(extraParams) later adds them to requests.
     */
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
        extraParams[list.pageSetId] = requestParams
    }

    /**
     * Clears the four filter types and then applies each selected slot from 0 to 3 in order, so a
     * later slot overwrites the same type field. Each call to setExtraParams replaces the
     * pageSetId entry, so only the last selected slot's filter value stays in extraParams.
     * Example: with slots 0 and 2 selected, slot 2's value remains.
     */
    private fun setFilterSelect(netObject: TemplateNetObject, data: FilterListData?) {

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
     * Only non-empty values overwrite the net object, so an empty field keeps whatever was set
     * before.
     */
    private fun setFilterSelectType(netObject: TemplateNetObject, data: FilterData) {
        if (!data.itemType.isNullOrEmpty()) netObject.itemType = data.itemType
        if (!data.shppType.isNullOrEmpty()) netObject.shppType = data.shppType
        if (!data.ageType.isNullOrEmpty()) netObject.ageType = data.ageType
        if (!data.genderType.isNullOrEmpty()) netObject.genderType = data.genderType
    }

    /**
     * Unlike setFilterSelectType, this resets all four types first, so the area item fully defines
     * the filter state.
     */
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
        // A missing prefix leaves the item without reacting data; otherwise the prefix is split
        // into two depths and applied through ItemCreator.
        item.reactPrefix?.let {
            val tg = ReactingDepthUtil.splitDepth1AndDepth2(it)
            with(ItemCreator) {
                setReacting(listItem, tg.first, tg.second)
            }
        }
    }

    /**
     * Each call resets the fixed type, site number and media code and appends one unit entry when
     * a target is given. Entries accumulate until clearAdvertiseItemUnitInfoList runs, and
     * sendAdvertiseTracking sends only a non-empty list.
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
     * Changes the net object only when the list-level hasNext is not "true", the last item of the
     * last row says "true" and that item has a non-empty URL. In that case the page counter is
     * reset and the URL, ids and filter types are copied from that item.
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

    /**
     * Always records the last item's hasNext on the tab at tabIndex, then either follows that
     * item's URL to the next page or points the net object back at the target category tab's URL,
     * ids and filter.
     */
    private fun updateNetObjectForEndlessClick(
        list: VariableTemplateAreaList
    ) {
        //다음 페이지가 존재하는지 검사한다.
        if (list.hasNext != "true") {
            //다음 페이지가 없으므로, 더보기 갱신을 위해 hasNext값을 갱신한다.
            (list.areaList?.lastOrNull()?.lastOrNull()?.hasNext ?: "false").also { hasNext ->
                val item = list.areaList?.lastOrNull()?.lastOrNull()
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

                    val targetData = targetCtgData
                    val ctgTab = targetData?.categoryTabData

                    // The URL and page ids are overwritten only when present, but the corner set
                    // id and category id are assigned even when null.
                    ctgTab?.apiUrl?.let { vtNetObject.apiUrl = it }
                    ctgTab?.pageId?.let { vtNetObject.pageId = it }
                    ctgTab?.pageSetId?.let { vtNetObject.pageSetId = it }
                    vtNetObject.cornrSetId = targetData?.cornrSetId
                    vtNetObject.dispCtgId = targetData?.dispCtgId
                    setFilterSelect(vtNetObject, ctgTab?.filterWeakRef?.get() as FilterListData?)
                }
            }
        }
    }

    /**
     * Unlike updateNetObject, it ignores the list-level hasNext. A last item reporting "true" is
     * followed; otherwise the layer-fixed tab's URL and page ids are used if its URL is non-empty,
     * together with the target category's ids and filter.
     */
    fun updateNetObjectForLayerFix(data: VariableTemplateAreaList) {
        val layerItem = getLayerFixItem(data.areaList)
        val lastItem = (data.areaList?.lastOrNull()?.lastOrNull())

        val HasNextCheck = lastItem?.hasNext ?: "false"

        updateItemHasNext(tabIndex, HasNextCheck.toBoolean(), 1)

        if(HasNextCheck == "true") {
            lastItem?.apply {
                vtNetObject.apiUrl   = this.apiUrl!!
                vtNetObject.pageId   = this.pageId
                vtNetObject.pageSetId   = this.pageSetId
                vtNetObject.pageCmptId   = this.pageCmptId
                vtNetObject.dispCtgId   = this.dispCtgId
                vtNetObject.cornrSetId   = this.cornrSetId

                setFilterSelectType2(vtNetObject, this)
            }
        } else {
            layerItem?.apply {
                if(!layerItem.apiUrl.isNullOrEmpty()) {
                    vtNetObject.apiUrl   = layerItem.apiUrl!!
                    vtNetObject.pageId   = layerItem.pageId
                    vtNetObject.pageSetId   = layerItem.pageSetId
                    vtNetObject.pageCmptId   = layerItem.pageCmptId
                }
            }

            val ctgData = targetCtgData

            vtNetObject.cornrSetId = ctgData?.cornrSetId
            vtNetObject.dispCtgId = ctgData?.dispCtgId

            setFilterSelect(vtNetObject, ctgData?.categoryTabData?.filterWeakRef?.get() as FilterListData?)
        }
    }

    /**
     * The lock is released without an owner, which frees a lock held by any loadEndlessData
     * coroutine; that coroutine's own holdsLock check then fails and it skips a second unlock.
     * Both sites synchronize on the mutex object so that the check and the unlock stay paired.
     */
    override fun cancelNetwork() {
        // 진행 중인 로딩이 잡고 있는 락을 풀어 줌
        synchronized(mutex) {
            if (mutex.isLocked)
                mutex.unlock()
        }
        super.cancelNetwork()
    }

    /**
     * Empty strings are used rather than null, so setFilterSelectType can overwrite them
     * selectively afterwards.
     */
    fun clearFilterType(netObject: TemplateNetObject) {
        netObject.itemType = ""
        netObject.shppType = ""
        netObject.ageType = ""
        netObject.genderType = ""
    }

    /**
     * Adds nothing to the base init; onSubTabSelected calls it as part of its full reset.
     */
    override fun init() {
        super.init()
    }

    /**
     * Flags loading and then waits on the mutex with a fresh owner token, so endless page loads
     * run one after another.
     */
    override fun loadEndlessData(tabIndex: Int, vararg reqParams: String) {
        setLoading(true)
        viewModelScope.launch(Dispatchers.Default) {
            // 로딩이 끝나거나 cancelNetwork 에서 풀릴 때까지 다음 로딩은 대기
            val lockOwner = Any()
            mutex.lock(lockOwner)

            // The page number is taken from the tab's item before the parameters are built, so the
            // request asks for that tab's page.
            safeGet(tabIndex)?.let {
                cItem -> updateCurrentPage(cItem.page)
            } //가져 오기 전에 업데이트 페이지 키를 업데이트

            val parameters = getCommonParameters()
            /**
             * 공통 파라미터에 net object 의 파라미터를 붙힙니다.
             */
            parameters.putAll(vtNetObject.createParameters(extraParams))

            val jsonObj =
                loadApi(vtNetObject.apiUrl, parameters) as VariableTemplateAreaList

            try {
                Logger.d(
                    "\nTEMPLATE > (${menuDispNm}): loadEndlessData:\n" +
                            "url = ${vtNetObject.apiUrl}\npage = ${currentPage}\n> loadEndlessData 호출 성공"
                )

                currentState = jsonObj.state

                val itemList =
                    if (jsonObj.areaList != null) parseItemListData(jsonObj.areaList) else ArrayList()

                // When the list-level hasNext is not "true", the branch depends on whether the
                // last item has a URL. Either way, hasNext ends up true only if a target category
                // exists, which lets paging continue into the next category.
                if (jsonObj.hasNext == "true") {
                    setHasNext(true)
                } else {
                    val last =
                        (jsonObj.areaList?.lastOrNull()?.lastOrNull())

                    val nextCheck = last?.hasNext ?: "false"

                    if (nextCheck != "true" && !last?.apiUrl.isNullOrEmpty()) {
                        /**
                         * 1. null 체크를 통과했을 경우는 다시 한 레이어 더 눌러야 하는 상황임
                         *  -> 다시 & 업데이트 네트워크 오브젝트에 적용 해야 함
                         */
                        updateNetObject(jsonObj)
                        updateItemHasNextAndResetTabPage(
                            tabIndex,
                            nextCheck.toBoolean(),
                            0,
                            2
                        )

                        val categoryTabData = targetCtgData

                        vtNetObject.cornrSetId = categoryTabData?.cornrSetId
                        vtNetObject.dispCtgId = categoryTabData?.dispCtgId

                        /**
                         * 2. 없을 경우 겟 카테고리 컬렉션 탭 아이템이 null 이면 fasle
                         */
                        if (categoryTabData == null) {
                            setHasNext(false)
                        } else {
                            setHasNext(true)
                        }

                    } else {
                        // Records the last item's flag on the tab, then reapplies the target
                        // category's ids and filter so the net object is ready for that category.
                        updateItemHasNext(tabIndex, nextCheck.toBoolean(), 0)

                        val categoryTabData = targetCtgData

                        val categoryTabSubControl = categoryTabData?.categoryTabData
                        val filterData = categoryTabSubControl?.filterWeakRef?.get() as FilterListData?

                        vtNetObject.cornrSetId = categoryTabData?.cornrSetId
                        vtNetObject.dispCtgId = categoryTabData?.dispCtgId

                        setFilterSelect(vtNetObject, filterData)

                        /**
                         * 2. 없을 경우 겟 카테고리 컬렉션 탭 아이템이 null 이면 fasle
                         */
                        if (categoryTabData == null) {
                            setHasNext(false)
                        } else {
                            setHasNext(true)
                        }
                    }
                }

                // A first page with no items still gets a view type 31 placeholder, sticky at
                // tabIndex and grouped by the tab's area item, so the category keeps a row in the
                // list.
                if (parameters["page"] == "1" && itemList.isEmpty()) {
                    val ctgItem = safeGet(tabIndex)
                    val categoryItem = makeBaseItem(31, "", true, true, tabIndex, makeGroupIndex(ctgItem?.categoryTabData as? VariableTemplateAreaItem))
                    itemList.add(categoryItem.setEndlessCategoryName(tabIndex))
                }

                withContext(Dispatchers.Main) {
                    EndlessDataInsert(this@VariableTemplatePresenter, itemList).invoke()
                }
            } catch (e: NetworkException) {
                Logger.e(e.message.toString())
                e.printStackTrace()
            }
            // Unlocks only if this coroutine still owns the lock, because cancelNetwork may
            // already have released it. Unlocking with a mismatched owner would make kotlinx Mutex
            // throw IllegalStateException.
            synchronized(mutex) {
                if (mutex.holdsLock(lockOwner)) {
                    mutex.unlock(lockOwner)
                }
            }
        }
    }

    override fun loadFilter(data: FilterListData) {
        // A filter without a URL is ignored before any state is reset or the network is cancelled.
        if(data.apiUrl.isNullOrEmpty()) return

        initCurrentState()

        cancelNetwork()

        // Category ids come from the tab behind the filter's weak reference and become empty
        // strings if that tab has been collected.
        val ctgControl = data.ctgWeakRef?.get() as ITCategoryTab?

        val categoryItem = ctgControl?.selectedCtgItem

        val netObject = TemplateNetObject(data.apiUrl ?: "")

        netObject.pageId = data.pageId
        netObject.pageSetId = data.pageSetId
        netObject.pageCmptId = data.pageCmptId
        netObject.cornrSetId = categoryItem?.cornrSetId ?: ""
        netObject.dispCtgId = categoryItem?.dispCtgId ?: ""

        setFilterSelect(netObject, data)

        loadSolitaryData(netObject, data)
        Logger.d("\nTEMPLATE > (${menuDispNm}): loadFilter:\nurl = ${netObject.apiUrl}\npage = ${currentPage}\n> 필터 클릭")
    }

    fun getPopupLiveData(): LiveData<Any> = _popupLiveData

    override val popUpLiveData: LiveData<Any>
        get() = getPopupLiveData()

    override val savedSubTab01Data: SubTab01Data?
        get() = subTab01Data

    /**
     * Returns an empty string when no sticky category prefix has been stored.
     */
    override fun getTabLayoutReactingDepth1(): String = stickyCategoryReactingPrefix ?: ""

    fun initCurrentState() {
        currentState = null
    }

    override fun moreData(reactingLevel: String?) {
        Logger.d("\nTEMPLATE > (${menuDispNm}): moreData:\nreactingDepth1 = $reactingLevel")

        super.moreData(reactingLevel)
    }

    /**
     * Loads the next page on Dispatchers.Default, decides the paging mode, then moves the net
     * object along the layer-fix path or the normal path before anything is inserted.
     */
    override fun loadMoreUnitData() {
        setLoading(true)

        viewModelScope.launch(Dispatchers.Default) {
            val ah =
                getCommonParameters().apply {
                    putAll(vtNetObject.createParameters(extraParams))
                }

            val list =
                loadApi(
                    vtNetObject.apiUrl,
                    ah,
                ) as VariableTemplateAreaList
            try {
                Logger.d("\nTEMPLATE > ($menuDispNm): loadMoreUnitData:\nurl = ${vtNetObject.apiUrl}\npage = $currentPage\n> loadMoreUnitData 호출 성공")
                currentState = list.state

                val moreList =
                    if (list.areaList != null) {
                        parseItemListData(list.areaList)
                    } else {
                        arrayListOf()
                    }

                defineHasNextNLoadType(list)

                if (checkLayerFixItem(list.areaList)) {
                    updateNetObjectForLayerFix(list)
                } else {
                    updateNetObject(list)
                }

                // Nothing to show on this page yet, so request the next one right away
                if (moreList.isEmpty() && hasNext()) {
                    moreData(moreReactingDepth1)
                    return@launch
                }

                withContext(Dispatchers.Main) {
                    LoadMoreUnitInsert(list, this@VariableTemplatePresenter, moreList).invoke()
                }
            } catch (e: AbstractPresenter.NetworkException) {
                Logger.e(e.message.toString())
                e.printStackTrace()
            }
        }
    }

    open fun makeJson(areaItem: VariableTemplateAreaItem): String {
        // The unit is serialized with Gson only when the debug template unit preference is on;
        // otherwise an empty string is returned.
        return if (AppPrefs.isDebugTemplateUnit()) {
            Gson().toJson(areaItem)
        } else ""
    }

    override fun onCategoryTabClicked(tab: ITCategoryTab?) {
        // The return inside the inline apply leaves onCategoryTabClicked itself, so a tab without
        // a URL changes nothing.
        tab?.apply tab@{
            if (apiUrl.isNullOrEmpty()) {
                return
            }
            initCurrentState()
            cancelNetwork()

            val dcc1 =
                    TemplateNetObject(apiUrl ?: "").apply {
                        pageId = this@tab.pageId
                        pageSetId = this@tab.pageSetId
                        pageCmptId = this@tab.pageCmptId

                        cornrSetId = this@tab.selectedCtgItem?.cornrSetId

                        dispCtgId = this@tab.selectedCtgItem?.dispCtgId
                    }

            setFilterSelect(
                dcc1,
                this@tab.filterWeakRef?.get() as? FilterListData
            )

            // Chooses the target in priority order: an attached gift theme list, then the tab
            // itself when its filter sets removeTargetSkip, then the filter, or the tab if no
            // filter is attached.
            if (this@tab.giftFilterWeakRef?.get() as? GiftSvcThemeList != null) {
                loadSolitaryData(dcc1, this@tab.giftFilterWeakRef?.get() as? GiftSvcThemeList ?: this@tab)

            } else {
                if(this@tab.filterWeakRef?.get() as? FilterListData != null
                    && (this@tab.filterWeakRef?.get() as? FilterListData)?.removeTargetSkip == true) {
                    loadSolitaryData(dcc1, this@tab)
                } else {
                    loadSolitaryData(dcc1, this@tab.filterWeakRef?.get() as? FilterListData ?: this@tab)
                }
            }


            Logger.d("\nTEMPLATE > ($menuDispNm): onCategoryTabClicked:\nurl = ${dcc1.apiUrl}\npage = $currentPage\n> Non Sticky에서 Tab 클릭")
        }
    }

    override fun onClickGiftSvc(giftSvcThemeList: GiftSvcThemeList?) {
        // A null list is ignored. Otherwise the net object also carries the active theme's corner
        // component id, and the category id comes from the weakly referenced tab, or is empty.
        giftSvcThemeList ?: return
        initCurrentState()
        cancelNetwork()

        val dcc1 =
            TemplateNetObject(giftSvcThemeList.apiUrl ?: "").apply {
                pageId = giftSvcThemeList.pageId
                pageSetId =
                    giftSvcThemeList.pageSetId
                pageCmptId =
                    giftSvcThemeList.pageCmptId

                cornrSetId =
                    giftSvcThemeList.activatedThemeItem?.cornrSetId

                cornrCmptId =
                    giftSvcThemeList.activatedThemeItem?.cornrCmptId

                dispCtgId = giftSvcThemeList.ctgWeakRef?.get()?.selectedCtgItem?.dispCtgId ?: ""
            }

        // The gift price and gender filters are written into extraParams before the load, so the
        // request picks them up through createParameters.
        setExtraParams(giftSvcThemeList)

        loadSolitaryData(dcc1, giftSvcThemeList)
    }

    override fun onKidSelect(unit: ITKeywordUnitData) {
        // Nothing happens until a kid is selected; the selected kid's sequence value is then sent
        // as targetId.
        unit.selectedKid ?: return

        initCurrentState()
        cancelNetwork()

        val dcc1 =
            TemplateNetObject(unit.apiUrl ?: "").apply {
                pageId = unit.pageId
                pageSetId = unit.pageSetId

                targetId = unit.selectedKid?.mbrCldrSeq
            }

        loadSolitaryData(dcc1, unit)
    }

    /**
     * Fully resets paging, the net object, extraParams and the layer info, then reloads from the
     * sub tab's link URL with the clicked object as the freeze item.
     */
    override fun onSubTabSelected(any: Any, subTabItem2: SubTabItem2) {
        initCurrentState()
        cancelNetwork()

        init()
        initNextIndexes()

        isEndMainData = false

        vtNetObject?.reset()
        vtNetObject?.apiUrl = subTabItem2.linkUrl

        extraParams.clear()
        categoryHasFixedLayerInfoMap.clear()

        Logger.d("\nTEMPLATE > ($menuDispNm): onSubTabSelected:\nurl = ${vtNetObject.apiUrl}\npage = $currentPage\nsubTab=$subTabItem2\n> Sub Tab 클릭")

        loadData(any)
    }

    override fun onLoadDataSelectTab(tabPosition: Int) {
        // Requires a CategoryTabItem at the position that has both tab data and endless data, and
        // a tab URL; if any is missing, nothing changes.
        val tabItem = safeGet(tabPosition) as? CategoryTabItem

        val categoryTab = tabItem?.categoryTabData

        val endlessCategoryData = tabItem?.endlessCategoryData

        categoryTab ?: return
        endlessCategoryData ?: return

        if (categoryTab.apiUrl.isNullOrEmpty()) {
            return
        }

        initCurrentState()
        cancelNetwork()

        val dcc1 = TemplateNetObject(categoryTab.apiUrl ?: "").apply {
            pageId = categoryTab.pageId
            pageSetId = categoryTab.pageSetId
            pageCmptId = categoryTab.pageCmptId

            cornrSetId = categoryTab.selectedCtgItem?.cornrSetId

            dispCtgId = categoryTab.selectedCtgItem?.dispCtgId
        }

        setFilterSelect(
            dcc1,
            categoryTab.filterWeakRef?.get() as? FilterListData
        )

        if (categoryTab.giftFilterWeakRef?.get() as? GiftSvcThemeList != null) {
            loadSolitaryData(dcc1, categoryTab.giftFilterWeakRef?.get() ?: categoryTab)
        } else {
            // Mirrors onCategoryTabClicked, except that the endless category data, not the tab, is
            // the fallback target.
            if(categoryTab.filterWeakRef?.get() != null
                && (categoryTab.filterWeakRef?.get() as? FilterListData)?.removeTargetSkip == true) {
                loadSolitaryData(dcc1, endlessCategoryData)
            }
            else {
                loadSolitaryData(dcc1, categoryTab.filterWeakRef?.get() ?: endlessCategoryData)
            }
        }

        Logger.d("\nTEMPLATE > ($menuDispNm): onLoadDataSelectTab:\nurl = ${dcc1.apiUrl}\npage = $currentPage\n> Sticky에서 Tab 클릭")
    }

    override fun onUpdateEndlessView(position: Int) {
        (view as VariableTemplateView)?.setDefaultIndex(position)
    }

    /**
     * Drops the two header sources so they are not kept after the base cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        brandStoreCategorySiblingData = null
        blossomViewHeaderUiData = null
    }

    override fun refreshData() {
        // Restores the first URL, clears the filter params, layer info, state, saved sub tab data
        // and one-time view types, so the reload starts from scratch.
        useMoreUnit = false
        vtNetObject.reset()
        vtNetObject.apiUrl = if (ValidationUtil.isValid(landingUrl)) landingUrl else webUrl
        extraParams.clear()
        categoryHasFixedLayerInfoMap.clear()
        initCurrentState()
        subTab01Data = null
        clearOnlyOneViewType()

        // With a blossom header the refresh is delegated to its logo click handler
        if (blossomViewHeaderUiData != null) {
            // Returning here skips super.refreshData().
            blossomViewHeaderUiData?.gnbBlossomViewUiData?.onLogoClicked?.invoke()
            return
        }

        super.refreshData()
    }

    override fun refreshKidSetting() {
        // Reloads only when isBabyUnitCheck is set; otherwise a kid setting change is ignored.
        if (isBabyUnitCheck) {
            refreshData()
        }
    }

    override fun refreshLandingUrl(landUrl: String) {
        // The new URL is stored first because refreshData reads landingUrl to choose the starting
        // URL.
        landingUrl = landUrl
        refreshData()
    }

    override fun requestData() {
        loadData()
    }

    override fun sendAdvertiseTracking() {
        // Nothing is sent when no ad units have been collected by settingAdvertiseItem.
        if (advertiseItem.unitinfolist.isNotEmpty())
            AdTracker.sendAdvertiseTracking(advertiseItem)
    }

    fun setDebugData(area: VariableTemplateAreaItem, debugTag: String?, baseItem: ListItem) {
        // Attaches the second reacting depth, the data type, the unit type, the area code and the
        // caller's tag as debug data; missing values become empty strings.
        baseItem.setDebugTemplateUnitData(
            DebugTemplateUnitData(
                dpthId = ReactingDepthUtil.splitDepth1AndDepth2(area.reactPrefix.orEmpty()).second,
                dataTp = area.dataType.orEmpty(),
                untTp = area.unitType.orEmpty(),
                debugTag = debugTag,
                tareaCd = area.tareaCd,
            )
        )
    }

    private fun setExtraParams(key: String?, data: FilterData) {
        // A null key stores nothing. Otherwise a new parameter set replaces the entry for that
        // key, holding the filter's type and value, or nothing when filterType is null.
        key?.let {
            val params = RequestParams.create()
            data.filterType?.let { params.put(it, data.filterValue) }
            extraParams[key] = params
        }
    }

}
