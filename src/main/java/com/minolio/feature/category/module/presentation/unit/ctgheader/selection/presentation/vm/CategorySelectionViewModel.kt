/*
 * Serves the category selection list: a click on a prior category cancels network work, then has a
 * CategorySelectionWorker load that category. The worker's callback result is handed to the base
 * class through processVM and setHolderInfoList under a single fixed key. The worker is built once
 * from the constructor arguments and shares viewModelScope, so its loads end with the view model.
 * loadInit and loadApi do nothing here.
 */
package com.minolio.feature.category.module.presentation.unit.ctgheader.selection.presentation.vm

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope

import com.talmetec.reacting.dao.ReactingLogData
import com.melvetix.vm.GlobalViewModel

import unnamed.CategorySelectionApi2
import unnamed.CategorySelectionPriorUiData
import unnamed.CategorySelectionWorker
import unnamed.DispCategoryState
import unnamed.HolderInfo
import unnamed.PriorCategoryClickListener
import unnamed.ScreenContext
import unnamed.TaskCanceller

@StabilityInferred(parameters = 0)
class CategorySelectionViewModel(
    private val repository: CategorySelectionApi2,
    initialData: DispCategoryState,
    logData: ReactingLogData?,
    isMissingPrior: Boolean,
    bridgeCallback: ScreenContext
) : GlobalViewModel(bridgeCallback), PriorCategoryClickListener {
    companion object {
        /**
         * Every list from a prior-category load is stored under this one key, so each load
         * replaces the previous list.
         */
        private const val DEFAULT_KEY = 0
    }

    private val apiWorker: CategorySelectionWorker =
        CategorySelectionWorker(repository, viewModelScope, initialData, logData, isMissingPrior, bridgeCallback)

    /**
     * The base class reaches the repository only through this TaskCanceller view.
     */
    override val iRepository: TaskCanceller
        get() = repository

    override fun loadInit() {
    }

    override fun loadApi() {
    }

    override fun onClickPriorCategory(data: CategorySelectionPriorUiData) {
        // Runs before the new load is started, so that load is not raced by earlier requests.
        cancelNetwork()
        apiWorker.loadCategory(data) { list, loadMore ->
            processVM(loadMore) {
                setHolderInfoList(list, DEFAULT_KEY)
            }
        }
    }

    /**
     * Read each time from the worker, not cached here.
     */
    public val initialData: ArrayList<HolderInfo> get() = apiWorker.getInitialData()
}
