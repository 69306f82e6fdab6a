/*
 * Carries a filter manager, a LiveData of filter keys and an above-view factory as a view-holder
 * custom property.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.tool.aboveview.AboveViewFactory

class FilterAboveViewBinder(
    override val filterManager : FilterManager,
    override val filterAction : MutableLiveData<FilterKey>,
    override val aboveViewHelper: AboveViewFactory
) : BaseUnitViewHolder.CustomProperty(), FilterProvider2
