/*
 * Inflates the given layout, pd_layout_light by default, and uses the bound Int as the row's
 * minimum height.
 */
package unnamed

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import unnamed.TagChangeChecker as ViewDataChangeChecker

class LayoutResViewHolder @JvmOverloads constructor(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty, @LayoutRes val layoutResId: Int = R.layout.pd_layout_light) :
    ReactingViewHolder(view = ViewInflater.inflateView(layoutResId, parent), property = property) {
    override fun setData(data: Any?, position: Int) {
        // Applies only when data differs from the last bound value; non-Int data gives height 0.
        if (ViewDataChangeChecker.isChanged(itemView, data)) {
            val height = (data as? Int) ?: 0
            itemView.minimumHeight = height
        }
    }

}
