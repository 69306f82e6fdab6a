/*
 * Drives an option selection layer whose holders sit in three keyed sections: 0 holds a spacer and
 * one list per option, 1 holds the chosen options, and 2 holds a placeholder guide that is added
 * when section 1 is empty. loadData fills the sections from the data it is given. onOptionSelected
 * toggles an item in section 1 with a cap of four, and removeOption deletes a chosen holder and
 * clears its flag in an option list. Both of these refresh section 0. There is no repository and
 * loadApi and loadInit do nothing, so content arrives only through loadData.
 */
package com.minolio.feature.product.detail.presentation.common.option.layer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talmetec.reacting.dao.ReactingLogData
import com.melvetix.vm.GlobalViewModel

import kotlin.math.roundToInt

import unnamed.ScreenContext
import unnamed.CartOptionViewHolder
import unnamed.DynamicSpaceHolder
import unnamed.HolderFactory
import unnamed.HolderInfo
import unnamed.GridSpanItem
import unnamed.OptionInfoUiData as OptionInfoUi
import unnamed.OptionItemUiData as OptionItem
import unnamed.OptionListViewHolder
import unnamed.OptionSelectionHandler
import unnamed.OptionUiData
import unnamed.PlaceholderViewHolder
import unnamed.StringResources
import unnamed.TaskController
import unnamed.addTimeStampParam
import unnamed.requestCart
import unnamed.toPx
import unnamed.updateOptionItem

class OptionInfoLayerViewModel(
    bridgeCallback: ScreenContext
) : GlobalViewModel(bridgeCallback), OptionSelectionHandler {

    override val iRepository: TaskController?
        get() = null

    /**
     * Passed into each holder as it is created, so it must be set before loadData or a selection
     * for those holders to carry it.
     */
    var logData: ReactingLogData? = null

    private val _message = MutableLiveData<Int>()
    val message: LiveData<Int> get() = _message

    /**
     * 옵션 아이템 추가
     */
    private fun addOptionItem(data: OptionItem?) {
        // A null item, such as a null result of updateOptionItem, adds nothing.
        data ?: return
        addHolderInfo(
            holderInfo = HolderFactory.create(
                clazz = CartOptionViewHolder::class.java,
                item = data,
                spanCount = GridSpanItem.NarrowGridSpan(),
                logData = logData
            ),
            key = 1
        )
    }
    private fun removeOptionItem(holderInfo: HolderInfo, sectionKey: Int) {
        removeHolderInfo(holderInfo, sectionKey)

        // 옵션 영역 변경되었을 때, 빈 뷰 체크
        checkAndAddGuideView()
    }

    // 선택된 옵션이 없으면 가이드 뷰 추가
    private fun checkAndAddGuideView() {
        // A section that was never created gives null and counts as empty, so the guide is added
        // then as well.
        val pListSectionInfo = findSection(1)
        val siInfoList = pListSectionInfo?.bodyList
        if (siInfoList.isNullOrEmpty()) {
            addHolderInfo(
                holderInfo = HolderFactory.create(
                    clazz = PlaceholderViewHolder::class.java
                ),
                key = 2
            )
        }
    }

    override fun loadApi() {}

    /**
     * 초기 데이터 세팅
     *
     * @param data
     * @param lastSelectedItem
     */
    fun loadData(
        data: OptionInfoUi,
        lastSelectedItem: OptionItem?
    ) {
        // The spacer height is 20 converted with toPx and rounded to an Int.
        processVM {
            addHolderInfo(HolderFactory.create(
                DynamicSpaceHolder::class.java,
                20.toPx().roundToInt()
            ), 0)
            data.optionList.forEachIndexed { index, optionInfo ->
                val auOptionInfo = optionInfo.copy()
                // lastSelectedItem이 존재하고 옵션 뎁스가 동일하면 선택된 아이템을 추가
                if (lastSelectedItem != null && index == lastSelectedItem.optionDepth) {
                    addOptionItem(updateOptionItem(auOptionInfo, lastSelectedItem))
                }
                addHolderInfo(
                    holderInfo = HolderFactory.create(
                        clazz = OptionListViewHolder::class.java,
                        item = auOptionInfo,
                        logData = logData
                    ),
                    key = 0
                )
            }

            // 최초 가이드 뷰 로직 체크
            checkAndAddGuideView()
        }
    }

    override fun loadInit() {}

    /**
     * 옵션 아이템 클릭
     */
    override fun onOptionSelected(data: OptionItem){
        processVM {
            val pListSectionInfo = findSection(1)
            val siInfoList = pListSectionInfo?.bodyList
            // 선택 아이템 추가
            if(!data.isSelected) {
                // 선택 가능 개수 비교
                if(siInfoList.isNullOrEmpty()){
                    // siInfoList was read before the new item is added, so the guide is removed
                    // only when this is the first selection.
                    removeSection(2)
                }
                // With four items already chosen, a fifth tap posts the message and returns before
                // the flag is set, so section 0 is not updated.
                if(siInfoList != null && siInfoList.size >= 4) {
                    _message.postValue(StringResources.pd_option_info_layer_select_dialog_message)
                    return@processVM
                }
                data.isSelected = true
                addOptionItem(data)
                // 선택 취소
            }else{
                data.isSelected = false
                // The chosen holder is matched by key, not by object identity, so a different
                // instance with the same key is still removed.
                siInfoList?.find {
                    (it.data as? OptionItem)?.key == data.key
                }?.let { removeHolderInfo ->
                    removeOptionItem(removeHolderInfo, 1)
                }
            }
            updateSection(0)
        }
    }

    /**
     *   옵션 아이템 삭제
     */
    override fun removeOption(indexInfo: HolderInfo.IndexInfo, data: OptionItem) {
        processVM {
            // The holder is found by item index within the section named in indexInfo.
            findSection(indexInfo.sectionKey)?.let {
                it.find { findItem ->
                    findItem.indexInfo.itemIndex == indexInfo.itemIndex
                }?.let { removeItem ->
                    removeOptionItem(removeItem, indexInfo.sectionKey)
                }
            }
            // Only the last holder in section 0 is examined, and its showList entry with the same
            // key has its flag cleared.
            findSection(0)?.bodyList?.last()?.data?.let { lastData ->
                (lastData as? OptionUiData)?.showList?.find {
                    it.key == data.key
                }?.isSelected = false
            }
            updateSection(0)
        }
    }

    /**
     * 장바구니 실질 담기 요청 호출
     */
    override fun requestCartApi(optionItem: OptionItem, tareaCd: String?, timeStamp: Long) {
        // An item without cartParams sends no request.
        optionItem.cartParams?.let { cartParam ->
            addTimeStampParam(cartParam, tareaCd, timeStamp)
            // The loading callback writes _isLoading directly with each state that requestCart
            // reports.
            requestCart(bridgeCallback, cartParam, optionItem.cartItemData, { isLoading ->
                _isLoading.value = isLoading
            })
        }
    }

}
