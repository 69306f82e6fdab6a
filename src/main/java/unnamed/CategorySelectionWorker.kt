/*
 * Builds category-selection list items in two ways: right away from the initial state, or later
 * for a chosen category by calling the repository. Both ways hand the raw data to
 * CategoryItemBuilder, which turns it into HolderInfo lists. loadCategory calls onSuccess only for
 * SUCCESS emissions, and always passes false as the second argument.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.category.module.presentation.unit.ctgheader.selection.data.entity.CategorySelectionDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import unnamed.ResourceStatus.SUCCESS

internal class CategorySelectionWorker(
    private val repository: CategorySelectionApi2,
    private val scope: CoroutineScope,
    private val initialData: DispCategoryState,
    logData: ReactingLogData?,
    isMissingPrior: Boolean,
    private val bridgeCallback: ScreenContext,
) {

    /**
     * isMissingPrior is handed to the builder unchanged.
     */
    private val reactingData =
        CategoryItemBuilder(
            isMissingPrior = isMissingPrior,
            logData,
        )

    fun getInitialData(): ArrayList<HolderInfo> {
        // Picks the first prior entry flagged selected; it is null when priorData is null or no
        // entry is selected.
        val selected = initialData.priorData?.firstOrNull {
            it.isSelected
        }
        return reactingData.procInit(selected, initialData.siblingData)
    }

    fun loadCategory(
        priorData: CategorySelectionPriorUiData,
        onSuccess: (ArrayList<HolderInfo>, Boolean) -> Unit,
    ) {
        // The flow is collected in this coroutine, so onSuccess runs on the Default dispatcher
        // rather than the main thread.
        scope.launch(Dispatchers.Default) {
            val params = RequestParams.create()
            params.put("dispCtgId", priorData.dispCtgId)

            val dispMall = bridgeCallback.displayMall
            val flow = repository.loadApi(
                displayMall = dispMall, params = params
            )

            // Null emissions are dropped, and LOADING and ERROR statuses are ignored, so no
            // failure reaches the caller.
            flow.filterNotNull().collect {
                when (it.status) {
                    SUCCESS -> {
                        onSuccess.invoke(reactingData.procItem(priorData, it.data?.lowerDispCtgList), false)
                    }

                    else -> Unit
                }
            }
        }
    }
}
