package com.minolio.base.presentation.variabletemplate.presenter

import android.view.View
import androidx.collection.ArrayMap
import androidx.lifecycle.viewModelScope
import com.minolio.base.data.entity.varialbletemplate.CategoryTabItem
import com.minolio.base.data.entity.varialbletemplate.FilterListData
import com.minolio.base.data.entity.varialbletemplate.ITCategoryTab
import com.minolio.base.data.entity.varialbletemplate.VariableTemplateAreaList
import com.minolio.base.presentation.AbstractPresenter
import com.minolio.base.presentation.variabletemplate.cmm.AbstractVariableTemplatePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import unnamed.ListItem
import unnamed.Logger
import unnamed.RequestParams
import unnamed.TemplateNetObject
import unnamed.VariableTemplateContract
import unnamed.VariableTemplateView

open class VariableTemplatePresenter<V : VariableTemplateView> : AbstractVariableTemplatePresenter<V>(), VariableTemplateContract<V> {

    lateinit var menuDispNm: String

    lateinit var vtNetObject: TemplateNetObject
    /**
     * This holds the state of the latest response, whichever load produced it.
     */
    private var currentState: String? = null

    private lateinit var extraParams: ArrayMap<String, RequestParams>


    /************************
     * Normal Click Scenario
     ***********************/
    private fun loadOnClick(vtNetObject: TemplateNetObject,
                            targetObject: Any?,
                            needContinue: Boolean?,
                            needScrollToStart: Boolean = true) {
        viewModelScope.launch(Dispatchers.Default) {
            val reqParams = getCommonParameters()
            reqParams.putAll(vtNetObject.createParameters(extraParams))

            val response = loadApi(vtNetObject.apiUrl, reqParams, "1", needScrollToStart) as VariableTemplateAreaList

            try {
                Logger.d("\nTEMPLATE > (${menuDispNm}): loadOnClick:"
                        + "\nurl = ${vtNetObject.apiUrl}"
                        + "\npage = $currentPage"
                        + "\n> loadOnClick 호출 성공")

                currentState = response.state

                val baseItems: ArrayList<ListItem> =
                    if (response.areaList != null) parseItemListData(response.areaList!!, true)
                    else arrayListOf()

                // a lone item of view type 60 is kept aside and appended after the empty item
                var slideBanner: ListItem? = null
                if (baseItems.size == 1 && baseItems[0].viewType == 60) {
                    slideBanner = baseItems[0]
                    baseItems.clear()
                }

                // An empty result is shown as a single type 31 item that carries the category
                // name, with any set-aside banner placed after it.
                if(baseItems.isEmpty()){
                    val temp: Any?
                    val categoryName: String

                    // A View target carries no data of its own, so the data is taken from the tab
                    // at tabIndex.
                    if(targetObject is View){
                        temp = getCopiedData(safeGet(tabIndex))
                    }else{
                        temp = getCopiedData(targetObject)
                    }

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
                    val modelGroup = model.getItemAtDataArea(findFirstModelIndex(targetObject)).group
                    baseItems.add(setCategoryName(makeBaseItem(31,temp,true,false,group = modelGroup),categoryName))
                    if(slideBanner!=null){
                        baseItems.add(slideBanner)
                    }
                }

                // This flag is set only when continuation was requested and the last item reports
                // another page.
                var findGroup = Ref.BooleanRef()

                if (needContinue == true) {
                    // hasNext is compared as the string "true". A null area list or an empty last
                    // area ends paging.
                    if(response.areaList?.lastOrNull()?.lastOrNull()?.hasNext == "true"){
                        updateNetObject(response)
                        findGroup.element = true
                    }else{
                        setHasNext(false)
                    }
                }

                // The list and scroll updates are done on the main thread, while parsing above
                // runs on Dispatchers.Default.
                withContext(Dispatchers.Main) {
                    LoadOnClickScroll(targetObject, baseItems,findGroup)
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
        // More-scroll stays off while this request is in flight, so the user cannot trigger
        // another page load meanwhile.
        view.updateMoreScroll(false)

        // No dispatcher is given, so this runs on the viewModelScope default, the main thread,
        // which the direct view calls below rely on.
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

                // Local copies keep the values read at this point for the checks below, even if
                // the properties change while this coroutine runs.
                val targetCtgData = targetCtgData
                val targetCtgIndex = targetCtgIndex

                if(baseItems.isEmpty()){
                    val temp = if(targetObject is View){
                        getCopiedData(safeGet(tabIndex))
                    }else{
                        getCopiedData(targetObject)
                    }
                    val modelGroup = model.getItemAtDataArea(findFirstModelIndex(targetObject)).group

                    baseItems.add(setEndlessCategoryName(makeBaseItem(31,temp,needScrollToTop = true,isEndless = true,targetGroupIndex = targetCtgIndex,group = modelGroup),tabIndex))
                }

                Logger.d("${Thread.currentThread()} | baseItems=$baseItems isRecursive = $isRecursive")

                val targetModel = model

                val itemIndex: Int
                // Recursive calls come from the previous category's finished load, so their items
                // are appended at the end of the model instead of replacing a group.
                if (isRecursive) {
                    targetModel.addItems(baseItems)
                    view.updateListView(hasNext())
                    itemIndex = -1
                } else {
                    val (startIndex, endIndex) = findStartAndEndGroupIndex(targetObject)

                    // -1 means no scroll. A FilterListData target scrolls to the start of its
                    // endless category group unless removeTargetSkip is set or no such group data
                    // exists.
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
                    // With startIndex 4 and endIndex 9, the range from 5 to 9 is released and the
                    // new items are inserted at 5, so the item at the group start stays in place.
                    releaseScreen(adjustedIndex,endIndex)
                    targetModel.addItemsAtList(adjustedIndex,baseItems)

                    view.updateListView(hasNext())
                }

                setNotifyOnChange(true)
                setLoading(false)

                if (itemIndex != -1) view.scrollToPosition(itemIndex)

                // Without target category data there is nothing to continue, so paging ends.
                if(targetCtgData==null){
                    setHasNext(false)
                }else{
                    when(response.areaList?.lastOrNull()?.lastOrNull()?.hasNext){
                        "true"->{
                            updateNetObjectForEndlessClick(response)
                            initCurrentPage()
                            moreDataWithoutReacting()
                        }
                        else -> {
                            updateNetObjectForEndlessClick(response)
                            initCurrentPage()
                            // Both branches refresh the net object and reset the page. Here the
                            // current category has no more pages, so loading moves on while
                            // tabIndex is below categoryList.size and stops otherwise.
                            if(tabIndex<categoryList.size){
                                // continue with the next category using the updated net object ids
                                vtNetObject.cornrSetId = this@VariableTemplatePresenter.vtNetObject.cornrSetId
                                vtNetObject.dispCtgId = this@VariableTemplatePresenter.vtNetObject.dispCtgId
                                // baseItems is never empty at this point, because an empty result
                                // got a placeholder item above, so last() always has an element to
                                // continue from.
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

}
