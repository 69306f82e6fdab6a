package unnamed

import android.widget.TextView

/**
 * Taps in the search home's keyword lists (recent, recommended and autocomplete keywords).
 */
interface RecommendListener {
    /** A keyword was chosen; [view] shows it, so the host can move it up into the search box. */
    fun onKeywordMoveTop(view: TextView, isResult: Boolean, isEnterKey: Boolean)

    fun onLinkClicked(link: String)

    fun onBannerClicked(link: String)
}
