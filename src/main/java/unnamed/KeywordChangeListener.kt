package unnamed

import android.widget.TextView

/**
 * What the old search result's top layout reports when a keyword there is tapped: a related or
 * recommended keyword to search instead ([keywordView] is the view it was shown in), or the
 * original query of a typo-corrected search.
 */
interface KeywordChangeListener {

    fun onKeywordChanged(keywordView: TextView, keyword: String)

    fun onOriginalKeyword(view: TextView?, keyword: String?)
}
