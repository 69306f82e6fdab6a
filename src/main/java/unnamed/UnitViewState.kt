package unnamed

import androidx.lifecycle.MutableLiveData
import unnamed.BaseUnitViewHolder.CustomProperty

/**
 * Passes the filter state, listener and event LiveData as one CustomProperty. status may be null.
 */
class UnitViewState(
    val status: FilterStateBridge?,
    val iVM: FilterCategoryListener,
    val unitAction: MutableLiveData<ShoeEvent>
): CustomProperty()
