package unnamed

import android.view.View
import com.minolio.feature.legacy.presentation.constants.ModuleData

/** The search result list's navigation: back, keyword animation, a new search and the GNB text. */
interface SearchNavigationCallback : KeywordListener {
    fun goBack()

    fun keywordClicked(view: View, keyword: String)

    fun openNewSearchResult(query: String, moduleData: ModuleData.Search)

    fun setKeywordText(keyword: String)
}
