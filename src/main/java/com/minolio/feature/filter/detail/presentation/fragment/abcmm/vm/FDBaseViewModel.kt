package com.minolio.feature.filter.detail.presentation.fragment.abcmm.vm

import androidx.annotation.UiThread

import com.melvetix.vm.GlobalViewModel

import unnamed.BridgeCallback
import unnamed.ProductListRequest as FilterDetailInfo
import unnamed.TaskCanceller as IRepository
import unnamed.ReactingBridgeHandler as LogProvider
import unnamed.FilterSectionType as Section
import unnamed.FilterStateBridge as Status
import unnamed.BaseStatusHandler as StatusAware

abstract class FDBaseViewModel(
    val info: Info,
    bridgeCallback: BridgeCallback
) : GlobalViewModel(bridgeCallback) {

    /**
     * These are final, so no subclass can add a repository, API call or initial load.
     */
    final override val iRepository: IRepository?
        get() = null
    final override fun loadApi() = Unit
    final override fun loadInit() = Unit

    /**
     * sectionKey에 해당하는 SectionList의 각 HolderInfo에 Status 정보 변경을 반영하고,
     * 변경된 경우 HolderInfo 갱신요청을 한다.
     */
    open suspend fun onReload() {
        // Without a status there is nothing to apply, so reload does nothing.
        if (info.status != null) {
            findSection(sectionKey)?.applyAll { holderInfo ->
                val items = holderInfo.data as? StatusAware
                // Only holders whose data is StatusAware and reports a change are refreshed; the
                // rest stay as they are.
                if (items?.onChangeStatusData(info.status) == true) {
                    updateHolderInfo(holderInfo)
                }
            }
        }
    }

    fun reload() {
        processVM {
            onReload()
        }
    }

    val logProvider = info.logProvider
    /**
     * A null section falls back to 0, the same key as the first Section constant.
     */
    val sectionKey = info.section?.ordinal ?: 0

    /**
     * filterDetailInfo : 필터 디테일화면용 정보
     * section : 해당 섹션 정보
     * status : 필터 디테일화면용 필터 상태정보
     * filterType : 필터 디테일화면의 타입값
     */
    data class Info(
        val filterDetailInfo: FilterDetailInfo?,
        val section: Section?,
        val status: Status?,
        val filterType: String?,
        val logProvider: LogProvider?
    ) {
        // status 기준으로 filterType이 선택된 상태인지 체크
        @UiThread
        fun isSelectedFilterType(): Boolean = status?.isSelectedFilterType(
            filterType = filterType ?: ""
        ) ?: false


    }
}
