package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * Custom view holder property carrying a shared MutableLiveData of UnitAction.
 */
data class VerticalLnbProperty(
    val unitAction: MutableLiveData<UnitAction>
) : BaseUnitViewHolder.CustomProperty()
