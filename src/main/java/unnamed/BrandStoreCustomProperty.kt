package unnamed

import androidx.lifecycle.MutableLiveData
import com.tool.aboveview.AboveViewFactory

/**
 * The brand store list's custom property: filter holders read the screen's filter selection from
 * it and post the filter to open to [stateChangeTrigger], which the screen observes.
 */
class BrandStoreCustomProperty(
    override val filterManager: FilterManager,
    val stateChangeTrigger: MutableLiveData<FilterKey>,
    override val aboveViewHelper: AboveViewFactory
) : BaseUnitViewHolder.CustomProperty(), FilterProvider2 {

    override val filterAction: MutableLiveData<FilterKey>
        get() = stateChangeTrigger
}
