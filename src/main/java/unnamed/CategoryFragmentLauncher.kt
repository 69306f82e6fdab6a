package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melvetix.data.DisplayMall
import com.minolio.feature.category.module.presentation.constants.CategoryModuleInfo

/**
 * Opens the category screen of a category id from views that only know the id, such as the
 * category title bar.
 */
object CategoryFragmentLauncher {
    private const val KEY_CTG_ID = "ctgId"

    @JvmStatic
    fun getBundleWithCtgId(ctgId: String): Bundle = Bundle().apply { putString(KEY_CTG_ID, ctgId) }

    /**
     * Opens the category module screen of the bundle's category in [displayMall]; a bundle
     * without a category id opens nothing. The screen is added on the app's current activity,
     * which [activity] must be for the screen to show.
     */
    @JvmStatic
    fun addCategoryFragment(activity: FragmentActivity?, displayMall: DisplayMall, bundle: Bundle) {
        if (activity == null || activity.isFinishing) return
        val ctgId = bundle.getString(KEY_CTG_ID)
        if (ctgId.isNullOrEmpty()) return
        CategoryModuleLauncher.addCategoryModuleFragment(displayMall, CategoryModuleInfo(displayMall.siteNo, ctgId))
    }
}
