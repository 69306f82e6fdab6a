package unnamed

import androidx.lifecycle.MutableLiveData
import com.tool.aboveview.AboveViewFactory

/**
 * Hands the screen's [FilterManager] to the filter holders of a unit list. Screens that show the
 * filter detail over the list also pass the live data the holders post [FilterEvent]s to and the
 * helper of the view the detail is added above.
 */
class FilterCustomProperty @JvmOverloads constructor(
    override val filterManager: FilterManager?,
    val filterEvents: MutableLiveData<FilterEvent>? = null,
    val aboveView: AboveViewFactory? = null
) : BaseUnitViewHolder.CustomProperty(), FilterHost
