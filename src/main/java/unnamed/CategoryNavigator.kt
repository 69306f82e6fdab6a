package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.category.presentation.CategoryContainerFragment
import com.minolio.feature.category.presentation.CategoryModuleFragment
import com.minolio.feature.legacy.presentation.constants.ModuleData

/**
 * Opens another category of the category module list (a sub category, a grid category) as a new
 * screen that keeps the current module's mode and theme and the filters marked for inheritance.
 */
object CategoryNavigator {
    private const val KEY_CTG_ID = "ctgId"

    fun getBundleWithCtgId(ctgId: String): Bundle = Bundle().apply { putString(KEY_CTG_ID, ctgId) }

    /**
     * Adds a category container with a CategoryModuleFragment for the bundle's category id on
     * activity; a finishing activity or a bundle without a category id opens nothing.
     */
    fun addCategoryFragment(
        activity: FragmentActivity?,
        displayMall: DisplayMall,
        bundle: Bundle,
        inheritFilters: ArrayList<FilterUiModel>,
        moduleData: ModuleData.Category
    ) {
        if (activity == null || activity.isFinishing) return
        val ctgId = bundle.getString(KEY_CTG_ID)
        if (ctgId.isNullOrEmpty()) return

        val extraData = hashMapOf<String, Any>(
            CategoryModuleFragment.EXTRA_DATA_MODULE to ModuleData.Category(moduleData.mode, ctgId, null, moduleData.gnbThemeMode),
            CategoryModuleFragment.EXTRA_DATA_INHERIT to inheritFilters
        )
        val containeeBundle = BaseFragment.createBundle(displayMall).apply { putAll(bundle) }
        FragmentStackManager2.addScreen(
            activity,
            CategoryContainerFragment.newInstance(
                displayMall,
                CategoryModuleFragment::class.java,
                containeeBundle,
                extraData = extraData
            )
        )
    }
}
