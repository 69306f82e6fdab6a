package unnamed

import androidx.lifecycle.MutableLiveData
import com.tool.aboveview.AboveViewFactory

/**
 * What a filter unit's holders reach through the adapter's custom property: the screen's filter
 * selection, the channel that asks the screen to open a filter, and the helper that places views
 * above the list.
 */
interface FilterProvider2 {
    val filterManager: FilterManager

    val filterAction: MutableLiveData<FilterKey>

    val aboveViewHelper: AboveViewFactory
}
