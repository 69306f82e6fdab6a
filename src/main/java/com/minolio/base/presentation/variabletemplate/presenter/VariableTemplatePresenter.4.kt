package com.minolio.base.presentation.variabletemplate.presenter

import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.minolio.base.data.entity.varialbletemplate.FilterListData
import com.minolio.base.data.entity.varialbletemplate.ITCategoryTab
import com.minolio.base.data.entity.varialbletemplate.TPageOptn
import com.minolio.base.data.entity.varialbletemplate.VariableTemplateAreaList
import com.minolio.base.presentation.AbstractPresenter.NetworkException
import com.minolio.base.presentation.productlist.specialstore.entity.SpecialCategoryHeaderData
import com.minolio.base.presentation.variabletemplate.cmm.AbstractVariableTemplatePresenter
import unnamed.BlossomViewHeaderUiData
import unnamed.Logger
import unnamed.RequestParams
import unnamed.SubTab01Data
import unnamed.TemplateNetObject
import unnamed.VariableTemplateContract
import unnamed.VariableTemplateView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex

open class VariableTemplatePresenter<V: VariableTemplateView>:
    AbstractVariableTemplatePresenter<V>(), VariableTemplateContract<V> {

    /**
     * Chooses where the next request goes. If the last item of the last area has more pages, its
     * API target is used. Otherwise the layer-fix item and the selected category tab are used.
     */
    fun updateNetObjectForLayerFix(data: VariableTemplateAreaList) {
        val layerItem = getLayerFixItem(data.areaList)
        val lastItem = (data.areaList?.lastOrNull()?.lastOrNull())

        // The server sends hasNext as a string, and a missing value counts as "false".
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
                // Without an apiUrl on the layer item, vtNetObject keeps its previous target
                // fields.
                if(!layerItem.apiUrl.isNullOrEmpty()) {
                    vtNetObject.apiUrl   = layerItem.apiUrl!!
                    vtNetObject.pageId   = layerItem.pageId
                    vtNetObject.pageSetId   = layerItem.pageSetId
                    vtNetObject.pageCmptId   = layerItem.pageCmptId
                }
            }

            val ctgData = getTargetCtgData()

            vtNetObject.cornrSetId = ctgData?.cornrSetId
            vtNetObject.dispCtgId = ctgData?.dispCtgId

            // The filter comes from a weak reference, so it may be null once collected and is
            // passed on as null.
            setFilterSelect(vtNetObject, ctgData?.categoryTabData?.filterWeakRef?.get() as FilterListData?)
        }
    }

    override fun cancelNetwork() {
        // 진행 중인 로딩이 잡고 있는 락을 풀어 줌
        if (mutex.isLocked)
            mutex.unlock()
        super.cancelNetwork()
    }

    fun clearFilterType(netObject: TemplateNetObject) {
        netObject.itemType = ""
        netObject.shppType = ""
        netObject.ageType = ""
        netObject.genderType = ""
    }

    override fun init() {
        super.init()
    }

    /**
     * The loading flag is set on the calling thread before the coroutine starts, so the UI shows
     * loading even while waiting for the lock.
     */
    override fun loadEndlessData(tabIndex: Int, vararg reqParams: String) {
        setLoading(true)
        viewModelScope.launch(Dispatchers.Default) {
            // 로딩이 끝나거나 cancelNetwork 에서 풀릴 때까지 다음 로딩은 대기
            mutex.lock()

            // The page key must be set before createParameters below, so the request asks for this
            // tab's page.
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

                // A top-level "true" wins. Only otherwise is the last area item inspected to
                // decide whether paging continues.
                if (jsonObj.hasNext == "true") {
                    hasNext = true
                } else {
                    val last =
                        (jsonObj.areaList?.lastOrNull()?.lastOrNull())

                    val nextCheck = last?.hasNext ?: "false"

                    // The last item has no next page but still has its own apiUrl. That marks a
                    // further layer, so the net object is retargeted and the tab page reset.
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

                        val categoryTabData = getTargetCtgData()

                        vtNetObject.cornrSetId = categoryTabData?.cornrSetId
                        vtNetObject.dispCtgId = categoryTabData?.dispCtgId

                        /**
                         * 2. 없을 경우 겟 카테고리 컬렉션 탭 아이템이 null 이면 fasle
                         */
                        if (categoryTabData == null) {
                            hasNext = false
                        } else {
                            hasNext = true
                        }

                    } else {
                        updateItemHasNext(tabIndex, nextCheck.toBoolean(), 0)

                        val categoryTabData = getTargetCtgData()

                        val categoryTabSubControl = categoryTabData?.categoryTabData
                        val filterData = categoryTabSubControl?.filterWeakRef?.get() as FilterListData?

                        vtNetObject.cornrSetId = categoryTabData?.cornrSetId
                        vtNetObject.dispCtgId = categoryTabData?.dispCtgId

                        setFilterSelect(vtNetObject, filterData)

                        /**
                         * 2. 없을 경우 겟 카테고리 컬렉션 탭 아이템이 null 이면 fasle
                         */
                        if (categoryTabData == null) {
                            hasNext = false
                        } else {
                            hasNext = true
                        }
                    }
                }

                // An empty first page still gets one category-name item, so the tab does not
                // render blank.
                if (parameters["page"] == "1" && itemList.isEmpty()) {
                    val ctgItem = safeGet(tabIndex)
                    val categoryItem = makeBaseItem(31, "", true, true, tabIndex, makeGroupIndex(ctgItem?.categoryTabData))
                    itemList.add(setEndlessCategoryName(categoryItem, tabIndex))
                }

                // The list is inserted on the main thread because the insert touches the UI.
                withContext(Dispatchers.Main) {
                    EndlessDataInsert(itemList).invoke()
                }
            } catch (e: NetworkException) {
                Logger.e(e.message.toString())
                e.printStackTrace()
            }
            // Reached after success and after a NetworkException. cancelNetwork may already have
            // released the lock.
            if (mutex.isLocked) {
                mutex.unlock()
            }
        }
    }

    override fun loadFilter(data: FilterListData) {
        // A filter without an apiUrl is ignored and the current state is left untouched.
        if(data.apiUrl.isNullOrEmpty()) return

        initCurrentState()

        // Stops any endless load in progress and frees its lock before the filtered data loads.
        cancelNetwork()

        val ctgControl = data.ctgWeakRef?.get() as ITCategoryTab?

        val categoryItem = ctgControl?.selectedCtgItem

        val netObject = TemplateNetObject(data.apiUrl ?: "")

        netObject.pageId = data.pageId
        netObject.pageSetId = data.pageSetId
        netObject.pageCmptId = data.pageCmptId
        // With no selected category these fall back to empty strings. The endless paths assign
        // null instead.
        netObject.cornrSetId = categoryItem?.cornrSetId ?: ""
        netObject.dispCtgId = categoryItem?.dispCtgId ?: ""

        setFilterSelect(netObject, data)

        loadSolitaryData(netObject, data)
        Logger.d("\nTEMPLATE > (${menuDispNm}): loadFilter:\nurl = ${netObject.apiUrl}\npage = ${currentPage}\n> 필터 클릭")
    }

    fun getPopupLiveData(): LiveData<Any> = _popupLiveData

    override fun getPopUpLiveData(): LiveData<Any> {
       return getPopupLiveData()
    }

    private val mutex = Mutex()
    protected lateinit var vtNetObject: TemplateNetObject

    private val extraParams = ArrayMap<String, RequestParams>()

    private val _popupLiveData: MutableLiveData<Any> = MutableLiveData()

    override var spcshopId: String

    override val menuDispNm: String

    override var blossomViewHeaderUiData: BlossomViewHeaderUiData? = null

    override var brandStoreCategorySiblingData:
            SpecialCategoryHeaderData? = null

    var pageOptn: TPageOptn? = null

    private var currentState: String? = null

    val TITLEBAR_UNFREEZE: String

    private var subTab01Data: SubTab01Data? = null

    override val savedSubTab01Data: SubTab01Data?
        get() = subTab01Data

    private var stickyCategoryReactingPrefix: String? = null

    /**
     * Empty string when no sticky category prefix has been stored.
     */
    override val tabLayoutReactingDepth1: String
        get() = stickyCategoryReactingPrefix ?: ""

    fun initCurrentState() {
        currentState = null
    }
}
