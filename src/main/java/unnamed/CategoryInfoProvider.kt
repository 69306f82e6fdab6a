package unnamed

import com.minolio.feature.category.module.presentation.constants.CategoryModuleInfo

/**
 * A holders' custom property that carries the category module's info, so that screens the holders
 * open take its tracking parameters.
 */
interface CategoryInfoProvider {
    val categoryInfo: CategoryModuleInfo?
}
