/*
 * Custom holder property that passes a list event LiveData and a category filter listener to the
 * units.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

data class FrequentlyProperty(val unitAction: MutableLiveData<ListEvent>,
    val iVM: CategoryFilterListener): BaseUnitViewHolder.CustomProperty()
