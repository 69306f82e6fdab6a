/*
 * Builds the rows of the external-log history list from LogBadgeManager.readableLogList, in
 * reverse of stored order. loadInit and onFilter share one path. They read the list on the main
 * thread through withContextMain and wrap each ExtLogInfo in an ExtLogItemUiData for a
 * PropertyViewHolder on Dispatchers.Default. They then hand the rows to setHolderInfoList inside
 * processVM. onFilter with a class narrows the list to that subtype, and with null it falls back
 * to loadInit.
 */
package com.admin.feature.log.ext.vm

import androidx.lifecycle.viewModelScope
import com.admin.feature.log.ext.util.ExtLogInfo
import com.melvetix.vm.GlobalViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ExtLogItemUiData
import unnamed.HolderInfo
import unnamed.ItemViewFactory
import unnamed.LogBadgeManager
import unnamed.PropertyViewHolder
import unnamed.ScreenContext
import unnamed.TaskCanceller
import unnamed.withContextMain

class ExtLogHistoryViewModel(bridgeCallback: ScreenContext) : GlobalViewModel(bridgeCallback) {
    /**
     * Returns no repository and loadApi does nothing, because all data comes from LogBadgeManager.
     */
    override val iRepository: TaskCanceller? get() = null
    override fun loadApi() {}
    override fun loadInit() {
        viewModelScope.launch(Dispatchers.Default) {
            val holderList = arrayListOf<HolderInfo>()
            // The shared list is read and copied by reversed() on the main thread, so the last
            // stored entry becomes the first row.
            val list = withContextMain { LogBadgeManager.readableLogList.reversed() }
            list.forEach {
                holderList.add(
                    ItemViewFactory.create(
                        PropertyViewHolder::class.java, ExtLogItemUiData(
                            info = it
                        )
                    )
                )
            }

            processVM {
                setHolderInfoList(holderList, 0)
            }
        }
    }

    /**
     * ExtLogInfo 서브타입별 필터
     * @param clazz ex. ExtLogInfo.FaceBook::class.java / null 인 경우 전체 필터 해제
     */
    fun onFilter(clazz: Class<out ExtLogInfo>? = null) {
        if (clazz == null) {
            loadInit()
        } else {
            viewModelScope.launch(Dispatchers.Default) {
                val holderList = arrayListOf<HolderInfo>()
                // filterIsInstance keeps entries of clazz or its subclasses. Passing
                // ExtLogInfo.Braze::class.java keeps only Braze entries, and an empty result is
                // still passed on as an empty list.
                val list = withContextMain { LogBadgeManager.readableLogList.reversed().filterIsInstance(clazz) }
                list.forEach {
                    holderList.add(
                        ItemViewFactory.create(
                            PropertyViewHolder::class.java, ExtLogItemUiData(
                                info = it
                            )
                        )
                    )
                }

                processVM {
                    setHolderInfoList(holderList, 0)
                }
            }
        }
    }
}
