package unnamed

import android.view.View

/**
 * Hears a click on one item view of a MapperView; [data] is the item the clicked view shows.
 */
interface ItemClickListener {
    fun onClick(view: View, data: MapperUiData?)
}
