/*
 * Holds the injected SearchRepository and, in create, passes it with six collaborators from the
 * screen to a new SearchResultViewModel.
 */
package unnamed

import com.minolio.feature.legacy.presentation.constants.ModuleData
import com.minolio.feature.search.ui.result.SearchResultViewModel
import javax.inject.Inject

/**
 * Builds the search result view model with the injected repository and the screen's own
 * collaborators.
 */
class SearchResultViewModelFactory @Inject constructor(
    private val searchRepository: SearchRepository
) {
    /**
     * Arguments go to the constructor in the order they arrive, after the repository; each call
     * builds a new instance.
     */
    fun create(
        reactingProvider: ReactingProvider,
        filterManager: FilterManager,
        moduleData: ModuleData.Search,
        lnbStateListener: LnbStateListener,
        bridgeCallback: BridgeCallback,
        keywordListener: KeywordListener
    ): SearchResultViewModel = SearchResultViewModel(
        searchRepository,
        reactingProvider,
        filterManager,
        moduleData,
        lnbStateListener,
        bridgeCallback,
        keywordListener
    )
}
