package unnamed

import android.view.View
import android.widget.TextView
import com.minolio.feature.search_old.data.entity.FilterNotiInfo
import com.minolio.feature.search_old.presentation.result.SearchResultFragment

/** The one-time tutorials of the old search result screen. */
object TutorialUtil {

    /**
     * Shows the filter tooltip of the result's filter bar when the result names a filter to point
     * at ([FilterNotiInfo.type]): tapping its text opens that filter, the close button dismisses
     * it; either way the tooltip is hidden.
     */
    @JvmStatic
    fun showSearchLnbTutorial(
        toolTip: View,
        toolTipText: TextView,
        toolTipClose: View,
        filter: FilterNotiInfo?,
        listener: SearchResultFragment.TutorialListener
    ) {
        if (filter?.type.isNullOrEmpty()) {
            toolTip.visibility = View.GONE
            return
        }
        toolTip.visibility = View.VISIBLE
        toolTipText.setOnClickListener {
            toolTip.visibility = View.GONE
            listener.onTutorialClicked()
        }
        toolTipClose.setOnClickListener {
            toolTip.visibility = View.GONE
            listener.onTutorialClosed()
        }
    }
}
