/*
 * Holder property that carries a live-data channel for text search state.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

internal class UnitActionHolder(

    val unitAction: MutableLiveData<TextSearchState>,
) : BaseUnitViewHolder.CustomProperty()
