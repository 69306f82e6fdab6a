package unnamed

import androidx.lifecycle.MutableLiveData
import unnamed.HolderProperty.CustomProperty

/**
 * Holder property that carries unit action events through LiveData.
 */
class UnitActionHolder(
    val unitAction: MutableLiveData<UnitActionEvent>,
) : CustomProperty()
