package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.minolio.feature.category.module.presentation.constants.CategoryModuleInfo
import com.tool.aboveview.AboveViewFactory

/**
 * Holds the category info and the event LiveData. The override members come from ViewModelHost or
 * FilterProvider2.
 */
@StabilityInferred(parameters = 0)
class CategoryModuleDelegate(
    val categoryInfo: CategoryModuleInfo,
    override val filterManager: FilterManager,
    val unitAction: MutableLiveData<CategoryEvent>,
    override val filterAction: MutableLiveData<FilterKey>,
    override val iVM: OnHolderRemovedListener,
    override val aboveViewHelper: AboveViewFactory
) : ViewModelHost(), FilterProvider2
