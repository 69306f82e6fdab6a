package unnamed

import android.view.View
import android.widget.TextView
import com.talmetec.reacting.dao.ReactingLogData

/**
 * A parent category of the category menu: its title, the section it opens (sectionKey) and the
 * adapter position of its first child in the child list (realPosition). isAppliedGroceryCd draws
 * it in the grocery font. Selection is set after construction and left out of equals.
 */
data class CategoryMenu(
    val sectionKey: Int,
    val realPosition: Int,
    val icon: ImageUiData,
    val title: String,
    val id: String,
    val isAppliedGroceryCd: Boolean,
    val logData: ReactingLogData?
) {
    var isSelected: Boolean = false

    /**
     * Clicks on the parts of a category header: the grand-parent and parent paths, and the title
     * that opens the category selection.
     */
    interface CategoryClickListener {
        fun OnCategoryGrandParentClick(category: View?)
        fun OnCategoryParentClick(category: View?)
        fun OnCategoryTitleClick(category: View?, title: TextView?)
    }
}
