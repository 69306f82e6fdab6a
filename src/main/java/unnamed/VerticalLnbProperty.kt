package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * Custom view holder property carrying a shared MutableLiveData of UnitAction2.
 */
data class VerticalLnbProperty(
    val unitAction: MutableLiveData<UnitAction2>
) : BaseUnitViewHolder.CustomProperty()
