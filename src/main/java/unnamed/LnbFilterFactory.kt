package unnamed

import com.minolio.feature.legacy.presentation.constants.ModuleData
import com.minolio.feature.search.ui.filter.LnbFilterMainViewModel
import javax.inject.Inject

/**
 * Builds the LNB filter view model with the injected use case and repository and the panel's own
 * collaborators.
 */
class LnbFilterFactory @Inject constructor(
    private val lnbFilterUseCase: LnbFilterUseCase,
    private val searchRepository: SearchRepository
) {
    fun create(
        bridgeCallback: BridgeCallback,
        reacting: ReactingProvider,
        filterManager: FilterManager,
        lnbStateListener: LnbStateListener,
        moduleData: ModuleData,
        dynamicUrl: String
    ): LnbFilterMainViewModel = LnbFilterMainViewModel(
        lnbFilterUseCase,
        searchRepository,
        bridgeCallback,
        reacting,
        filterManager,
        lnbStateListener,
        moduleData,
        dynamicUrl
    )
}
