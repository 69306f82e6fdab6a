package unnamed

import androidx.lifecycle.MutableLiveData
import unnamed.BaseUnitViewHolder.CustomProperty

/**
 * Passes the filter state, listener and event LiveData as one CustomProperty. status may be null;
 * the old filter detail screens pass the status alone.
 */
class UnitViewState(
    val status: FilterStateBridge?,
    val iVM: FilterCategoryListener? = null,
    val unitAction: MutableLiveData<ShoeEvent>? = null
): CustomProperty()
