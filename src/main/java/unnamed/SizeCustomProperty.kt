package unnamed

import androidx.lifecycle.MutableLiveData
import unnamed.FilterStateBridge as FilterStatus

/**
 * Hands the preferred-size filter list's holders the filter state of the screen and the live data
 * they post [SizeFilterEvent]s to; FDSizeFragment observes it.
 */
class SizeCustomProperty(
    val status: FilterStatus?,
    val events: MutableLiveData<SizeFilterEvent>,
) : BaseUnitViewHolder.CustomProperty()
