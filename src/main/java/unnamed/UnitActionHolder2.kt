/*
 * A CustomProperty that carries a MutableLiveData of UnitActionEvent values.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import unnamed.BaseUnitViewHolder.CustomProperty

class UnitActionHolder2(
    val unitAction: MutableLiveData<UnitActionEvent>,
) : CustomProperty()
