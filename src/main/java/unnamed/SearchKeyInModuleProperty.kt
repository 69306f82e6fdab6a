/*
 * A custom view-holder property that holds a MutableLiveData of SearchOrigin for unit actions.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

data class SearchKeyInModuleProperty(
    val unitAction: MutableLiveData<SearchOrigin>
) : BaseUnitViewHolder.CustomProperty()
