package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * A template screen whose list scrolling its host follows: the host hands over a scroll listener
 * that the screen adds to its list once the list is made.
 */
interface TemplateListHost {
    fun addOnScrollListener(clbScroll: RecyclerView.OnScrollListener?)

    /** Promotion popups of the template page. */
    fun showMainPopup(popupData: MainPopupData?)
}
