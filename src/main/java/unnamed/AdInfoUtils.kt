package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * The ad info layer of an ad icon, for callers that know the icon by its AdMode. A grouped icon
 * opens the layer as a popup, so it is not laid out inside the group; any other opens it inline.
 */
object AdInfoUtils {

    fun onClickAdIcon(itemView: ViewGroup, anchorView: View, dispTxt: String?, mode: AdMode, hGap: Int = 0) {
        val showType = if (mode == AdMode.Grouped) AdInfoShowType.Popup else AdInfoShowType.Inline
        onClickAdIcon(itemView, anchorView, dispTxt, showType, hGap)
    }

    fun removeAdInfoLayerView(itemView: ViewGroup) {
        unnamed.removeAdInfoLayerView(itemView)
    }

    fun removeAdInfoLayerTagData(itemView: ViewGroup) {
        unnamed.removeAdInfoLayerTagData(itemView)
    }
}
