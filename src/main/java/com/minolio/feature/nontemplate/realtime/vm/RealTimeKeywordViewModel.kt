/*
 * Drives a realtime keyword layer: it builds a category section plus keyword sections from the
 * fragment's extra data, then fetches a detail item for the chosen keyword through ApiWorker and
 * shows it under that keyword. SectionDataHolder caches section lists by category id and loaded
 * items by section key, so clicking a category or keyword again reuses cached data instead of
 * calling the API. sectionKeyHelper is shared with ApiWorker, and loadInit reads the
 * initialSectionKey that preloading stores there. Display changes go through the base view model's
 * section methods, and the scroll target is posted to workerAction.
 */
package com.minolio.feature.nontemplate.realtime.vm

import androidx.lifecycle.MutableLiveData
import com.melvetix.vm.GlobalViewModel
import com.minolio.base.presentation.malltemplate.common.realtime.RealTimeKeywordLayerFragment
import com.minolio.feature.template.data.entity.unit.keyword.CateList
import com.minolio.feature.template.data.entity.unit.keyword.RealTimeKeyword
import unnamed.RealTimeKeywordApiWorker as ApiWorker
import unnamed.CustomAlertDialog as CommonAlertDialog
import unnamed.BridgeCallback
import unnamed.HolderInfo
import unnamed.TaskCanceller as IRepository
import unnamed.RealTimeKeywordItemData as ItemData
import unnamed.LiveDataUtils
import unnamed.NetworkLoadState as NetworkState
import unnamed.RealTimeKeywordContract
import unnamed.SectionDataHolder
import unnamed.SectionInfo as SectionItem
import unnamed.SectionKeyHelper
import kr.co.minolio.R
import unnamed.WorkerAction

class RealTimeKeywordViewModel(
    override val iRepository: IRepository,
    private val workerAction : MutableLiveData<WorkerAction>,
    bridgeCallback: BridgeCallback
) : GlobalViewModel(bridgeCallback) , RealTimeKeywordContract {
    private val sectionKeyHelper = SectionKeyHelper()
    private val sectionDataHolder = SectionDataHolder()
    private val apiWorker = ApiWorker(iRepository,sectionKeyHelper,bridgeCallback)
    /**
     * Rebuilds every section's body in place. Only holders whose data is ItemData are kept, so
     * other holders are dropped. In the selected section, the cached item holder is inserted right
     * after each keyword holder. Every holder, including dropped ones, is flagged isChanged.
     */
    private fun changeKeywordItem(sectionList: ArrayList<SectionItem>, selectedSectionKey:Int) {
        sectionList.forEach { sectionItem ->
            val list : ArrayList<HolderInfo>  = arrayListOf()
            sectionItem.bodyList.forEach {
                if(it.data is ItemData){
                    list.add(it)
                    if(sectionItem.sectionKey == selectedSectionKey){
                       sectionDataHolder.getItem(selectedSectionKey)?.let {
                            list.add(it)
                        }
                    }
                    (it.data as ItemData).isSelect = it.indexInfo.sectionKey == selectedSectionKey
                }
                it.isChanged = true
            }
            // The list is cleared and refilled rather than replaced, so the section objects cached
            // in sectionDataHolder keep the new contents.
            sectionItem.bodyList.clear()
            sectionItem.bodyList.addAll(list)
        }
    }

    private fun getInitialDto(extraData: RealTimeKeywordLayerFragment.ExtraData): RealTimeKeyword? {
        // A null category list or a missing category yields null, but first throws if no entry's
        // bestRankg equals the requested rank.
        return extraData.ctgList?.get(extraData.currentCtgId)?.rltimeSrchwdBestList?.first { realTimeKeyword->
            realTimeKeyword.bestRankg == extraData.rank
        }
    }
    private fun loadItems(
        keyword: RealTimeKeyword,
        onSuccess: ((HolderInfo) -> Unit),
        onEmpty: (() -> Unit)? = null
    ) {
        processVM {
            // The second lambda forwards its flag to _isLoading and the third posts
            // NetworkState.Loading.
            apiWorker.loadRealTimeData(keyword, { realTimeData, ctgId, _ ->
                realTimeData.run {
                    // A non-empty resMsg shows an alert and takes the onEmpty path instead of
                    // parsing items. hideLoading runs after either branch.
                    if (!resMsg.isNullOrEmpty()) {
                        LiveDataUtils.setOrPostValue(
                            _popup,
                            CommonAlertDialog.Builder(bridgeCallback.fragmentActivity).setMessage(resMsg)
                                .setPositiveButton(R.string.ok)
                        )
                        onEmpty?.let { it() }
                    } else {
                        // When procItemList returns null, onSuccess is skipped and nothing is
                        // cached.
                        apiWorker.procItemList(itemList, ctgId)?.let {
                            onSuccess(it)
                        }
                    }
                    hideLoading()
                }
            }, {
                LiveDataUtils.setOrPostValue(_isLoading, it)
            }, {
                LiveDataUtils.setOrPostValue(_networkState, NetworkState.Loading)
            })
        }
    }
    /**
     * Places the category section first and the keyword sections after it. It caches the keyword
     * sections under the category's value, and procKeywordList's callback records the initial
     * section key.
     */
    private fun preLoadData(data: RealTimeKeywordLayerFragment.ExtraData){
        processVM {
            data.ctgList?.get(data.currentCtgId)?.let { default ->
                val set = arrayListOf<SectionItem>()
                val categorySection = apiWorker.procCategory(data)
                val properties = apiWorker.procKeywordList(default,data.rank){
                    sectionKeyHelper.initialSectionKey = it
                }
                set.add(categorySection)
                set.addAll(properties)
                addOrUpdateSectionList(set)
                sectionDataHolder.addSectionList(default.value,properties)
            }
        }
    }
    override fun loadInit() {

    }
    override fun loadApi() {

    }
    /**
     * preLoadData is called first so that the cached section list and initialSectionKey are set up
     * before onSuccess reads them. If there is no initial keyword, loading is hidden at once.
     */
    fun loadInit(data: RealTimeKeywordLayerFragment.ExtraData){
        showLoading()
        preLoadData(data)
        getInitialDto(data)?.let {keyword->
            loadItems(keyword,
                onSuccess = {
                    data.ctgList?.get(data.currentCtgId)?.let {cateList->
                        sectionDataHolder.addItem(sectionKeyHelper.initialSectionKey,it)
                        sectionDataHolder.getSectionList(cateList.value)?.let {
                            changeKeywordItem(it,sectionKeyHelper.initialSectionKey)
                        }
                        // The rank string is converted to a scroll position, for example rank "3"
                        // gives Position(3). A non-numeric rank throws.
                        LiveDataUtils.setOrPostValue(workerAction,WorkerAction.Position(data.rank.toInt()))
                    }
                }
            )
        } ?: hideLoading()

    }

    /**
     * Only removes the sections from the display. The cached list stays, so switching back needs
     * no API call.
     */
    private fun removeKeywordSectionList(previousCtdId:String){
        sectionDataHolder.getSectionList(previousCtdId)?.let {list->
            list.forEach {
                removeSection(it.sectionKey)
            }
        }
    }
    /**
     * Refreshes the category section so its selection redraws, then re-adds the cached keyword
     * sections for the new category.
     */
    private fun updateAll(selectedCtgSectionKey: Int,ctgId:String){
        sectionDataHolder.getSectionList(ctgId)?.let {list->
            updateSection(selectedCtgSectionKey)
            addOrUpdateSectionList(list)
        }

    }
    /**
     * A category that is already cached is swapped in locally. Otherwise its sections are built
     * and its first keyword is fetched.
     */
    override fun onCategoryClicked(cateList:CateList, selectedCtdId:String, previousCtdId:String,index: HolderInfo.IndexInfo){
        if(sectionDataHolder.getSectionList(selectedCtdId) != null){
            processVM {
                removeKeywordSectionList(previousCtdId)
                updateAll(selectedCtgSectionKey = index.sectionKey, ctgId = selectedCtdId)
            }
        }else{
            updateSectionListUsingApi(cateList,previousCtdId, ctgId = selectedCtdId, selectedCtgSectionKey = index.sectionKey)
        }
    }
    private fun updateSectionListUsingApi(cateList:CateList, previousCtdId:String, ctgId:String, selectedCtgSectionKey:Int){
            // Receives the section key that procKeywordList reports for rank "1", so the fetched
            // item is cached under that section. The later !! throws if the callback never set it.
            var realTimeKeywordLayerAdapter: Int? = null
            val list = apiWorker.procKeywordList(cateList,
                "1"){
                realTimeKeywordLayerAdapter = it
            }
            sectionDataHolder.addSectionList(ctgId,list)
            // A null best list leaves the new sections cached but never displayed. An empty list
            // makes it[0] throw.
            cateList.rltimeSrchwdBestList?.let {
                loadItems(
                    keyword = it[0],
                    onSuccess = {
                        removeKeywordSectionList(previousCtdId)
                        val textItem = list[0]
                        textItem.bodyList.add(it)
                        sectionDataHolder.addItem(realTimeKeywordLayerAdapter!!,it)
                        updateAll(selectedCtgSectionKey,ctgId)
                    },
                    onEmpty = {
                        removeKeywordSectionList(previousCtdId)
                        updateAll(selectedCtgSectionKey,ctgId)
                    }
                )
            }
    }
    override fun onCleared() {
        super.onCleared()
        // Drops all cached sections and items together with the view model.
        sectionDataHolder.clear()
    }

    override fun onKeywordClicked(sectionKey:Int,ctgId: String,position:Int){
        // A keyword whose item is already cached only needs its selection reapplied.
        if(sectionDataHolder.hasItem(sectionKey)){
            processVM {
                sectionDataHolder.getSectionList(ctgId)?.let {
                    changeKeywordItem(it, sectionKey)
                }
            }
        }else{
            val section = sectionDataHolder.getSection(ctgId, sectionKey)
            section?.let {
                // Issues a load for each ItemData holder in the clicked section, and every
                // successful result goes to onKeywordClickedHolder.
                it.bodyList.forEach {
                    if(it.data is ItemData){
                        loadItems(
                            keyword = (it.data as ItemData).origin,
                            onSuccess = {
                                onKeywordClickedHolder(sectionKey,ctgId,it)
                            }
                        )
                    }
                }
            }
        }
    }
    /**
     * Caches the loaded item under the keyword's section key, then redraws the category's sections
     * with that keyword selected.
     */
    private fun onKeywordClickedHolder(sectionKey:Int,ctgId: String,it:HolderInfo){
        sectionDataHolder.addItem(sectionKey,it)
        sectionDataHolder.getSectionList(ctgId)?.let {list->
            changeKeywordItem(list, sectionKey)
        }
    }
}
