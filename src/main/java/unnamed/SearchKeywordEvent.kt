/*
 * Keyword events: a click with its Offset and query, or a recent-word removal.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

sealed class SearchKeywordEvent {
    data class KeywordClicked(val fromLocation: Offset, val query: String) : SearchKeywordEvent()
    data class KeywordRemoved(val removeUiData: RecentWordItemUiData) : SearchKeywordEvent()
}
