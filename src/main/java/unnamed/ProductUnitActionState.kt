/*
 * A CustomProperty that carries a QueryListener and a SearchAction LiveData together.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class ProductUnitActionState (
    val iVM : QueryListener,
    val unitAction: MutableLiveData<SearchAction>
) : BaseUnitViewHolder.CustomProperty()
