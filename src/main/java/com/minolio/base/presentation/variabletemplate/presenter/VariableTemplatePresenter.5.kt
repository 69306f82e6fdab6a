package com.minolio.base.presentation.variabletemplate.presenter

import androidx.collection.ArrayMap
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.minolio.base.data.entity.varialbletemplate.CategoryTabItem
import com.minolio.base.data.entity.varialbletemplate.FilterListData
import com.minolio.base.data.entity.varialbletemplate.GiftSvcThemeList
import com.minolio.base.data.entity.varialbletemplate.ITCategoryTab
import com.minolio.base.data.entity.varialbletemplate.ITKeywordUnitData
import com.minolio.base.data.entity.varialbletemplate.VariableTemplateAreaItem
import com.minolio.base.data.entity.varialbletemplate.VariableTemplateAreaList
import com.minolio.base.presentation.AbstractPresenter
import com.minolio.base.presentation.variabletemplate.cmm.AbstractVariableTemplatePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppPrefs
import unnamed.Logger
import unnamed.RequestParams
import unnamed.SubTabItem2
import unnamed.TemplateNetObject
import unnamed.VariableTemplateContract
import unnamed.VariableTemplateView

open class VariableTemplatePresenter<V : VariableTemplateView>(
    val menuDispNm: String,
) : AbstractVariableTemplatePresenter<V>(), VariableTemplateContract<V> {

    private var currentState: String? = null

    var vtNetObject = TemplateNetObject()

    private val categoryHasFixedLayerInfoMap = HashMap<String, String>()

    private val extraParams: ArrayMap<String, RequestParams> =
        ArrayMap<String, RequestParams>()

    override fun moreData(reactingLevel: String?) {
        Logger.d("\nTEMPLATE > (${menuDispNm}): moreData:\nreactingDepth1 = $reactingLevel")

        super.moreData(reactingLevel)
    }

    override fun loadMoreUnitData() {
        setLoading(true)

        // Parameter building and parsing run off the main thread; only the view insert below
        // switches to Main.
        viewModelScope.launch(Dispatchers.Default) {
            val ah =
                getCommonParameters().apply {
                    // Added after the common parameters, so any key also set by the net object
                    // replaces the common value. This includes extra params stored by
                    // onClickGiftSvc.
                    putAll(vtNetObject.createParameters(extraParams))
                }

            val list =
                loadApi(
                    vtNetObject.apiUrl,
                    ah,
                ) as VariableTemplateAreaList
            try {
                Logger.d("\nTEMPLATE > ($menuDispNm): loadMoreUnitData:\nurl = ${vtNetObject.apiUrl}\npage = $currentPage\n> loadMoreUnitData 호출 성공")
                // Kept from each page response; every tab, kid or sub-tab selection clears it
                // through initCurrentState.
                currentState = list.state

                val moreList =
                    if (list.areaList != null) {
                        parseItemListData(list.areaList)
                    } else {
                        arrayListOf()
                    }

                // Runs before the empty-page check below, which reads hasNext().
                defineHasNextNLoadType(list)

                // Pages holding a layer-fixed item update the net object along a separate path.
                if (checkLayerFixItem(list.areaList)) {
                    updateNetObjectForLayerFix(list)
                } else {
                    updateNetObject(list)
                }

                // Nothing to show on this page yet, so request the next one right away
                if (moreList.isEmpty() && hasNext()) {
                    moreData(moreReactingDepth1)
                    // An empty page is never inserted; the follow-up request replaces it.
                    return@launch
                }

                withContext(Dispatchers.Main) {
                    loadMoreUnitInsert(list, this@VariableTemplatePresenter, moreList)
                }
            } catch (e: AbstractPresenter.NetworkException) {
                Logger.e(e.message.toString())
                e.printStackTrace()
            }
        }
    }

    open fun makeJson(areaItem: VariableTemplateAreaItem): String {
        // Serialization only happens when the debug-template preference is on; otherwise the
        // result is empty.
        return if (AppPrefs.isDebugTemplateUnit()) {
            Gson().toJson(areaItem)
        } else ""
    }

    override fun onCategoryTabClicked(tab: ITCategoryTab?) {
        tab?.apply tab@{
            // A tab without a URL does nothing, and the current state and request stay as they
            // are.
            if (apiUrl.isNullOrEmpty()) {
                return
            }
            // Every selection handler resets state and cancels the network before building its own
            // request object.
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

            // A gift filter wins over a category filter. With removeTargetSkip set, the tab itself
            // is passed instead of the filter.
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

                // Falls back to an empty string, while the tab handlers leave dispCtgId null when
                // no category is selected.
                dispCtgId = giftSvcThemeList.ctgWeakRef?.get()?.selectedCtgItem?.dispCtgId ?: ""
            }

        // Stored here so later loadMoreUnitData pages keep sending these parameters until a
        // sub-tab change clears them.
        setExtraParams(giftSvcThemeList)

        loadSolitaryData(dcc1, giftSvcThemeList)
    }

    override fun onKidSelect(unit: ITKeywordUnitData) {
        // Without a selected kid, nothing is reset or loaded.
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

    override fun onSubTabSelected(any: Any, subTabItem2: SubTabItem2) {
        initCurrentState()
        cancelNetwork()

        // A sub-tab change is a full restart: paging, URL, extra params and the fixed-layer map
        // all go back to empty before loadData.
        init()
        initNextIndexes()

        setEndMainData(false)

        vtNetObject?.reset()
        vtNetObject?.apiUrl = subTabItem2.linkUrl

        extraParams.clear()
        categoryHasFixedLayerInfoMap.clear()

        Logger.d("\nTEMPLATE > ($menuDispNm): onSubTabSelected:\nurl = ${vtNetObject.apiUrl}\npage = $currentPage\nsubTab=$subTabItem2\n> Sub Tab 클릭")

        loadData(any)
    }

    override fun onLoadDataSelectTab(tabPosition: Int) {
        // Positions that do not hold a CategoryTabItem end the call below with no effect.
        val tabItem = safeGet(tabPosition) as? CategoryTabItem

        val categoryTab = tabItem?.categoryTabData

        val endlessCategoryData = tabItem?.endlessCategoryData

        // Both the tab data and the endless data are required. The endless data stands in when no
        // filter is attached.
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
            if(categoryTab.filterWeakRef?.get() != null
                && (categoryTab.filterWeakRef?.get() as? FilterListData)?.removeTargetSkip == true) {
                // With removeTargetSkip set, the endless data is passed instead of the filter.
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

    override fun onCleared() {
        super.onCleared()
        setBrandStoreCategorySiblingData(null)
        setBlossomViewHeaderUiData(null)
    }
}
