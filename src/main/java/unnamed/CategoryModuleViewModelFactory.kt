/*
 * Builds a CategoryModuleViewModel from the CategoryRepository injected once into this factory and
 * the collaborators each screen passes to create.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import com.minolio.feature.category.presentation.CategoryModuleViewModel
import com.minolio.feature.legacy.presentation.constants.ModuleData
import javax.inject.Inject

/**
 * Builds the category module view model with the injected repository and the screen's own
 * collaborators.
 */
class CategoryModuleViewModelFactory @Inject constructor(
    private val categoryRepository: CategoryRepository
) {
    /**
     * Each call builds a new view model. All view models from one factory share its repository,
     * and the other arguments pass through unchanged in constructor order.
     */
    fun create(
        savedStateHandle: SavedStateHandle,
        reactingProvider: ReactingProvider,
        filterManager: FilterManager,
        moduleData: ModuleData.Category,
        lnbStateListener: LnbStateListener,
        bridgeCallback: BridgeCallback
    ): CategoryModuleViewModel = CategoryModuleViewModel(
        categoryRepository,
        savedStateHandle,
        reactingProvider,
        filterManager,
        moduleData,
        lnbStateListener,
        bridgeCallback
    )
}
