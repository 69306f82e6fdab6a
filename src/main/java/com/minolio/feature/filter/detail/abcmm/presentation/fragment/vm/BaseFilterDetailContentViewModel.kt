/*
 * Base view model for filter detail content that returns no repository and turns loadInit and
 * loadApi into no-ops. Subclasses instead supply onPreRefresh and onReload, and reload runs
 * onReload through processVM. The constructor's ContentInfo holds the filter state, the filter
 * type and the log provider that subclasses use.
 */
package com.minolio.feature.filter.detail.abcmm.presentation.fragment.vm

import androidx.annotation.UiThread
import androidx.lifecycle.LifecycleOwner
import com.melvetix.vm.GlobalViewModel
import unnamed.ScreenContext
import unnamed.ProductListRequest as FilterDetailInfo
import unnamed.FilterStateBridge as FilterDetailStatus
import unnamed.ReactingBridgeHandler as LogProvider
import unnamed.TaskController

abstract class BaseFilterDetailContentViewModel(
    val info: ContentInfo,
    bridgeCallback: ScreenContext
) : GlobalViewModel(bridgeCallback) {
    data class ContentInfo(
        val filterDetailInfo: FilterDetailInfo?,
        val screenSectionKey: Int,
        val status: FilterDetailStatus?,
        val filterType: String?,
        val logProvider: LogProvider?
    ) {
        /**
         * Returns false when status is null; a null filterType is checked as an empty string.
         */
        @UiThread
        fun isSelectedFilterType() =
            status?.isSelectedFilterType(filterType ?: "") ?: false

    }

    final override val iRepository: TaskController? get() {
        return null
    }

    final override fun loadInit() {
        // do nothing
    }

    final override fun loadApi() {
        // do nothing
    }

    val screenSectionKey = info.screenSectionKey
    val logProvider = info.logProvider

    abstract fun onPreRefresh(viewLifecycleOwner: LifecycleOwner)

    abstract suspend fun onReload()

    /**
     * The only entry point for running onReload, which executes inside processVM.
     */
    fun reload() {
        processVM {
            onReload()
        }
    }
}
