/*
 * Shows a real-time search keyword layer: one category section plus ranked keyword sections, with
 * the detail item of one keyword loaded at a time through ApiWorker. Keyword sections are cached
 * per category id and loaded items per section key, so a revisited category or keyword is redrawn
 * from the cache instead of the API. loadInit(data) starts everything, and category or keyword
 * clicks then swap or re-select the cached sections.
 */
package com.minolio.base.presentation.malltemplate.common.realtime.vm

import androidx.lifecycle.MutableLiveData
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.template.data.entity.unit.keyword.CateList
import com.minolio.base.data.entity.ssg.RealTimeKeyword
import com.minolio.base.presentation.malltemplate.common.realtime.RealTimeKeywordLayerFragment.ExtraData
import unnamed.ApiWorker
import unnamed.BridgeCallback
import unnamed.DialogHelper
import unnamed.HolderInfo
import unnamed.KeywordData
import unnamed.NetworkLoadState as NetworkState
import unnamed.RealTimeRepository
import unnamed.RepositoryHolder
import unnamed.Section
import unnamed.SectionDataHolder
import unnamed.SectionKeyHelper
import kr.co.minolio.R
import unnamed.WorkerAction
import unnamed.setOrPostValue

class RealTimeKeywordViewModel(
    override val iRepository: RealTimeRepository,
    private val workerAction: MutableLiveData<WorkerAction>,
    bridgeCallback: BridgeCallback
) : GlobalViewModel(bridgeCallback), RepositoryHolder {

    /**
     * Shared with ApiWorker, so the keys it hands out and initialSectionKey are seen by both.
     */
    private val sectionKeyHelper = SectionKeyHelper()

    /**
     * Holds keyword section lists by category id and loaded items by section key; emptied in
     * onCleared.
     */
    private val sectionDataHolder = SectionDataHolder()
    private val apiWorker = ApiWorker(iRepository, sectionKeyHelper, bridgeCallback)

    /**
     * Rebuilds each body so it keeps only keyword rows, with the cached item placed right after
     * the keyword of the selected section, so an item shown earlier elsewhere is dropped. Every
     * row, kept or dropped, is flagged changed. Example: selecting key 7 turns section 7 into
     * [keyword, item] and marks only that keyword selected.
     */
    private fun changeKeywordItem(list: ArrayList<Section>, selectedSectionKey: Int) {

        list.forEach { section ->

            val newList = arrayListOf<HolderInfo>()

            section.bodyList.forEach { holderInfo ->
                if (holderInfo.data is KeywordData) {
                    newList.add(holderInfo)
                    if (section.sectionKey == selectedSectionKey) {
                        sectionDataHolder.getItem(selectedSectionKey)?.let { newList.add(it) }
                    }
                    (holderInfo.data as KeywordData).select = holderInfo.indexInfo.sectionKey == selectedSectionKey
                }

                holderInfo.changed = true
            }

            section.bodyList.clear()
            section.bodyList.addAll(newList)
        }
    }

    /**
     * Picks the current category's keyword whose bestRankg equals rank; null when the category
     * list or entry is absent.
     */
    private fun getInitialDto(extraData: ExtraData): RealTimeKeyword? {
        val dto = extraData.ctgList?.get(extraData.currentCtgId)?.rltimeSrchwdBestList?.first { it.bestRankg == extraData.rank }
        return dto
    }

    /**
     * An error message shows an OK popup and calls onDone; otherwise a parsed row, if any, goes to
     * onItem. Loading is hidden in both cases.
     */
    private fun loadItems(keyword: RealTimeKeyword, onItem: (holderInfo: HolderInfo) -> Unit, onDone: (() -> Unit)? = null) {
        processVM {
            apiWorker.loadRealTimeData(keyword, { resData, listPath, elmPath ->
                if (!resData.resMsg.isNullOrEmpty()) {
                    //오류메시지가 응답되었으면 팝업
                    _popup.setOrPostValue(
                        DialogHelper.Builder(bridgeCallback.fragmentActivity)
                            .setMessage(resData.resMsg)
                            .setPositiveButton(R.string.ok)
                    )
                    onDone?.invoke()
                } else {
                    val resultHolderInfo = apiWorker.procItemList(resData.itemList, listPath)
                    if (resultHolderInfo != null) {
                        onItem(resultHolderInfo)
                    }
                }
                hideLoading()
            }, {
                // loading state
                _isLoading.setOrPostValue(it)
            }, {
                // network state update
                _networkState.setOrPostValue(NetworkState.Loading)
            })
        }
    }

    /**
     * Caches only the keyword sections, not the category section, under the category id; the
     * callback records the initial section key that loadInit reads later.
     */
    private fun preLoadData(data: ExtraData) {

        processVM {
            data.ctgList?.get(data.currentCtgId)?.let { dto ->
                val list = arrayListOf<Section>()

                val category = apiWorker.procCategory(data)
                val newList = apiWorker.procKeywordList(dto, data.rank) {
                    sectionKeyHelper.initialSectionKey = it
                }

                list.add(category)
                list.addAll(newList)

                addOrUpdateSectionList(list)
                sectionDataHolder.addSectionList(dto.value, newList)
            }
        }
    }

    /**
     * The category section is not in the cached list, so it stays on screen.
     */
    private fun removeKeywordSectionList(previousCtdId: String) {
        sectionDataHolder.getSectionList(previousCtdId)?.let { sectionList ->
            sectionList.forEach {
                removeSection(it.sectionKey)
            }
        }
    }

    /**
     * Refreshes the clicked category section, then shows ctgId's cached keywords; does nothing
     * when none are cached.
     */
    private fun updateAll(selectedCtgSectionKey: Int, ctgId: String) {
        sectionDataHolder.getSectionList(ctgId)?.let { sectionList ->
            updateSection(selectedCtgSectionKey)
            addOrUpdateSectionList(sectionList)
        }
    }

    /**
     * First visit to a category: its sections are built as rank "1", cached, and the first
     * keyword's detail is requested. The old sections are removed only once a response arrives; on
     * an error message the new sections appear without an item.
     */
    private fun updateSectionListUsingApi(cateList: CateList, previousCtdId: String, selectedCtdId: String, sectionKey: Int) {
        var selectedSectionKey: Int = 0
        val sectionList = apiWorker.procKeywordList(cateList, "1") { sectionKey ->
            selectedSectionKey = sectionKey
        }
        sectionDataHolder.addSectionList(selectedCtdId, sectionList)

        val dto: RealTimeKeyword = cateList.rltimeSrchwdBestList[0]
        loadItems(dto, onItem = {
            removeKeywordSectionList(previousCtdId)
            sectionList[0].bodyList.add(it)
            sectionDataHolder.addItem(selectedSectionKey, it)
            updateAll(sectionKey, selectedCtdId)
        }, onDone = {
            removeKeywordSectionList(previousCtdId)
            updateAll(sectionKey, selectedCtdId)
        })
    }

    /**
     * These hooks do nothing; loading starts from loadInit(data).
     */
    override fun loadApi() {}
    override fun loadInit() {}

    /**
     * Cached categories are swapped in at once; others are fetched.
     */
    override fun onCategoryClicked(cateList: CateList, selectedCtdId: String, previousCtdId: String, index: HolderInfo.IndexInfo) {

        val list = sectionDataHolder.getSectionList(selectedCtdId)
        if (list != null) {
            processVM {
                removeKeywordSectionList(previousCtdId)
                updateAll(index.sectionKey, selectedCtdId)
            }
        } else {
            updateSectionListUsingApi(cateList, previousCtdId, selectedCtdId, index.sectionKey)
        }
    }

    override fun onCleared() {
        super.onCleared()
        sectionDataHolder.clear()
    }

    override fun onKeywordClicked(sectionKey: Int, ctgId: String, position: Int) {

        // A keyword whose item is already cached is re-selected without a request.
        if (sectionDataHolder.hasItem(sectionKey)) {
            processVM {
                sectionDataHolder.getSectionList(ctgId)?.let { changeKeywordItem(it, sectionKey) }
            }
            return
        }

        val section = sectionDataHolder.getSection(ctgId, sectionKey)
        // Each keyword row loads its origin keyword; the result is cached under sectionKey and the
        // category redrawn.
        section?.bodyList?.forEach {
            if (it.data is KeywordData) {
                (it.data as KeywordData).origin.let {
                    loadItems(it, onItem = {
                        sectionDataHolder.addItem(sectionKey, it)
                        sectionDataHolder.getSectionList(ctgId)?.let { changeKeywordItem(it, sectionKey) }
                    })
                }
            }
        }
    }

    /**
     * Prebuilds the sections, then requests the initially ranked keyword's detail; without such a
     * keyword, loading is just hidden.
     */
    fun loadInit(data: ExtraData) {
        showLoading()

        //카테고리와 랭킹표시기 미리 가져오기.
        preLoadData(data)

        val dto = getInitialDto(data)
        if (dto == null) {
            hideLoading()
        } else {
            loadItems(dto, onItem = {
                data.ctgList?.get(data.currentCtgId)?.let { dto ->
                    sectionDataHolder.addItem(sectionKeyHelper.initialSectionKey, it)

                    sectionDataHolder.getSectionList(dto.value)?.let { list ->
                        changeKeywordItem(list, sectionKeyHelper.initialSectionKey)
                    }

                    // Reports the rank, parsed from its string form, to workerAction observers.
                    workerAction.setOrPostValue(WorkerAction.Rank(data.rank.toInt()))
                }
            })
        }
    }

}
