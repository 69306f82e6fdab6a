package unnamed

import com.minolio.feature.comm.data.entity.RootReactInfo

/**
 * One-off UI events of the search result list: the first page's react info (also posted, empty,
 * after a failed load) and a redirect to a direct URL that replaces the result screen.
 */
sealed class SearchUiState {
    data class ReactUpdate(val reactInfo: RootReactInfo? = null) : SearchUiState()
    data class DirectUrl(val directUrl: String) : SearchUiState()
}
