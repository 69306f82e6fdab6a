package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.minolio.feature.category.module.presentation.constants.CategoryModuleInfo
import com.tool.aboveview.AboveViewFactory

/**
 * Holds the category info and the event LiveData. The override members come from ViewModelHost,
 * FilterProvider2 or CategoryInfoProvider.
 */
@StabilityInferred(parameters = 0)
class CategoryModuleDelegate(
    override val categoryInfo: CategoryModuleInfo,
    override val filterManager: FilterManager,
    val unitAction: MutableLiveData<CategoryEvent>,
    override val filterAction: MutableLiveData<FilterKey>,
    override val iVM: OnHolderRemovedListener,
    override val aboveViewHelper: AboveViewFactory
) : ViewModelHost(), FilterProvider2, CategoryInfoProvider
