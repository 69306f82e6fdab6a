package unnamed

import androidx.lifecycle.LifecycleOwner
import com.minolio.feature.category.presentation.sub.select.CategoryNavigationViewModel
import javax.inject.Inject

/**
 * Builds the category navigation view model with the injected repository and the screen's view
 * lifecycle owner.
 */
class CategoryNavigationViewModelFactory @Inject constructor(
    private val categoryRepository: CategoryRepository
) {
    fun create(viewLifecycleOwner: LifecycleOwner): CategoryNavigationViewModel =
        CategoryNavigationViewModel(categoryRepository, viewLifecycleOwner)
}
