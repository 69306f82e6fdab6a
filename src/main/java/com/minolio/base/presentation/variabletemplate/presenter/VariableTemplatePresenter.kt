package com.minolio.base.presentation.variabletemplate.presenter

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.minolio.base.data.entity.advertise.AdvertiseItem
import com.minolio.base.data.entity.varialbletemplate.CategoryTabItem
import com.minolio.base.data.entity.varialbletemplate.FilterListData
import com.minolio.base.data.entity.varialbletemplate.TPageOptn
import com.minolio.base.data.entity.varialbletemplate.VariableTemplateAreaItem
import com.minolio.base.data.entity.varialbletemplate.VariableTemplateAreaList
import com.minolio.base.presentation.AbstractPresenter
import com.minolio.base.presentation.productlist.specialstore.entity.SpecialCategoryHeaderData
import com.minolio.base.presentation.variabletemplate.cmm.AbstractVariableTemplatePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import unnamed.AdvertiseTarget
import unnamed.AppConfig
import unnamed.AppPrefs
import unnamed.BlossomViewHeaderData
import unnamed.BridgeCallback
import unnamed.ListGroup
import unnamed.ListItem
import unnamed.ListModel
import unnamed.Logger
import unnamed.ReactingLogProvider
import unnamed.RequestParams
import unnamed.StringChecker
import unnamed.SubTab01Data
import unnamed.TagHolder
import unnamed.TemplateNetObject
import unnamed.UrlUtils
import unnamed.VariableTemplateContract
import unnamed.VariableTemplateRepository
import unnamed.VariableTemplateType
import unnamed.VariableTemplateView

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

    private val TITLEBAR_UNFREEZE = "UNFREEZE"

    private val mutex = Mutex()

    /* Network data */
    private var vtNetObject: TemplateNetObject =
        TemplateNetObject(if (StringChecker.isValid(landingUrl)) landingUrl else webUrl)

    /* advertise data */
    private var advertiseItem: AdvertiseItem = AdvertiseItem()

    /* other data */
    private val menuDispNm: String = menuDispNm
    private var spcshopId: String = ""

    /* activity's Intent data */
    private var landingUrl: String = landingUrl

    /* params */
    private var currentState: String? = null

    private val onlyOneViewTypes: HashSet<Int> = HashSet()
    private val reactingLogProvider: ReactingLogProvider = ReactingLogProvider(bridgeCallback)

    /* 임시 url 요청때 사용하는 파라메터 정보 */
    private val extraParams: ArrayMap<String, RequestParams> = ArrayMap()

    /* 카테고리에 layerfix 존재 유무 맵*/
    private val categoryHasFixedLayerInfoMap = HashMap<String, String>()

    /* 아기단위에서 호출되었는지 유무 */
    private var isBabyUnitCheck = false

    /* 공식매장 데이터 */
    private var subTab01Data: SubTab01Data? = null

    /* 페이지 옵션 데이터 */
    private var pageOptn: TPageOptn? = null

    private var brandStoreCategorySiblingData: SpecialCategoryHeaderData? = null

    /* 카테고리탭 반응형 로그 전처리용 */
    private var stickyCategoryReactingPrefix: String? = null

    /* Total item count */
    private var totalItemCount: Int = 0

    private var removeTempData: Any? = null
    private var stickerIndex = 0
    private val _popupLiveData = MutableLiveData<Any>()

    private var blossomViewHeaderUiData: BlossomViewHeaderData? = null

    /**
     * Template 의 API 호출시 parameters 에 값을 추가한다.
     * 1. siteNo 추가
     * 2. 탬플릿 현재 날짜 추가 (TemplateURL)
     * 3. state 추가
     * 4. API URL 에 포함된 별도 Param 추가
     */
    private fun getCommonParameters(): RequestParams {
        val params = RequestParams.create()
        params.put("siteNo", displayMall.origin)
        if (!AppPrefs.getTemplateCurDate().isNullOrEmpty()) {
            params.put("curDate", AppPrefs.getTemplateCurDate())
        }
        val currentState = this.currentState
        if (currentState != null) {
            params.put("state", currentState)
        }
        val apiUrl = vtNetObject.getApiUrl()
        UrlUtils.setParametersFromUrl(params, apiUrl)
        return params
    }

    /**
     * onlyOneViewTypes 을 이용하여 템플릿 화면에서 동일 정보에 대해 <br></br>
     * 하나의 unitType 만 사용되도록 지원
     */
    private fun containAndPutOnlyOneViewType(viewType: Int): Boolean {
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
     * Returns the first CATEGORY_TAB item flagged isLayerEndress, scanning areas in order. A null
     * list yields null.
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

    private fun checkLayerFixItem(areaList: ArrayList<ArrayList<VariableTemplateAreaItem>>): Boolean {
        if ((getLayerFixItem(areaList) == null)) {
            return false
        }
        return true
    }

    /* 다음 페이지 유무 및 더보기 사용 여부 설정 */
    private fun defineHasNextNLoadType(list: VariableTemplateAreaList) {
        val layerFixItem = getLayerFixItem(list.areaList)
        val lastItem = list.areaList?.lastOrNull()?.lastOrNull()
        if (layerFixItem != null) {
            setHasNext(true)
            setUseMoreUnit(false)
            setEndMainData(true)
        } else if (list.hasNext == "true") {
            setHasNext(true)
            setUseMoreUnit(false)
            setEndMainData(false)
        } else {
            setHasNext(lastItem?.hasNext)
            setUseMoreUnit(true)
            setEndMainData(false)
        }
    }

    private fun clearAdvertiseItemUnitInfoList() {
        advertiseItem.unitinfolist.clear()
    }

    /* subTab 선택 index 반환 */
    private fun getSubTabSelectedIndexBy(areaItem: VariableTemplateAreaItem): Int {
        // Falls back to 0 when subPageOrdr is empty or not a number, or when it is not below the
        // sub-page count. For example, "3" with 2 sub pages gives 0.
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

    private fun isAdvertiseItem(item: AdvertiseTarget): Boolean {
        // Both the bid id and the account id must be non-empty. One alone does not count as an
        // advertise item.
        return item.advertBidId.isNullOrEmpty() == false && item.advertAcctId.isNullOrEmpty() == false
    }

    /* TAG_ITEM 이 일치하는 첫 아이템의 index 반환 (없으면 0) */
    private fun findFirstModelIndex(targetItem: Any?): Int {
        // Matches by reference (===), not equals. A miss also returns 0, so "not found" cannot be
        // told apart from a match at the first item.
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
    private fun findStartAndEndGroupIndex(targetItem: Any?): Pair<Int, Int> {
        // The range starts at the tagged item and extends until the first item whose group
        // differs. Items without a group do not end the range. If the start item has no group or
        // cannot be read, (0, 0) is returned.
        val start = findFirstModelIndex(targetItem)
        var group: ListGroup? = null
        try {
            val first = model.items[start]
            group = if (first.hasGroup()) first.group else null
            if (group == null) {
                return Pair(0, 0)
            }
        } catch (e: Exception) {
            return Pair(0, 0)
        }
        var end = model.getItemLastPosition()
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
        // With an item to freeze, change notifications are turned off before loading so the list
        // does not redraw mid-update.
        if (itemFreeze != null) {
            setNotifyOnChange(false)
        }
        setLoading(true)
        setUseMoreUnit(false)
        // The request and parsing run on Dispatchers.Default. Every view update is switched back
        // to Main.
        viewModelScope.launch(Dispatchers.Default) {
            val data: VariableTemplateAreaList = loadApi(vtNetObject.getApiUrl(), getCommonParameters())
            try {
                Logger.d(
                    "\nTEMPLATE > (" + menuDispNm + "): loadData: \nurl = " + vtNetObject.getApiUrl() + "\npage = " + currentPage + "\n> loadData 호출 성공"
                )
                // The state returned here is sent as the "state" parameter on the next request.
                currentState = data.state
                // Page-level UI such as the header is set only for the first page. Later pages
                // only insert items.
                if (currentPage.toInt() == 1) {
                    withContext(Dispatchers.Main) {
                        LoadDataUiUpdate(data, this@VariableTemplatePresenter)
                    }
                }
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
        // Only CategoryTabItem and FilterListData are copied. Any other value is returned as the
        // same reference.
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
        val declareTypes = VariableTemplateType.DECLARED_TYPES.keys
        // A whole area row is dropped if even one of its units has a type missing from
        // DECLARED_TYPES. Declared units in that row are lost as well.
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
            // The log is written only when SEVER_MODE is non-zero. The removal happens in every
            // mode.
            if ((AppConfig.SEVER_MODE != 0)) {
                Logger.e(
                    "\nTEMPLATE > ($menuDispNm) : UNDECLARED TYPE DETECTED!"
                )
            }
        }
        // This modifies the caller's list in place.
        areaList.removeAll(declareInvalidItem)
    }

}
