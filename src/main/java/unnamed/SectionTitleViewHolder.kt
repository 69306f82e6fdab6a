/*
 * Builds the row that shows a section label. The constructor creates a TextView that fills the
 * parent's width and wraps its height. It makes the text bold at 10dp with 5dp padding on every
 * side. When the parent RecyclerView scrolls horizontally, it swaps the sizing so each label
 * becomes a full-height strip. setData then copies the text and both colors from a
 * SectionDebugItem.
 */
package unnamed

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class SectionTitleViewHolder (parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseUnitViewHolder(
        TextView(parent.context).apply {
            layoutParams= ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT)
        }, property) {

    init {
        (itemView as TextView).apply {
            setBold(true)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)

            // applyDimension scales 5dp by the display density, so a density of 2.0 gives 10 after
            // rounding to whole pixels.
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                5f,
                resources.displayMetrics
            ).roundToInt()

            setPadding(padding, padding, padding, padding)
        }


        // A missing layout manager makes the comparison false, so the default full-width sizing
        // stays in place.
        if (parent is RecyclerView && parent.layoutManager?.canScrollHorizontally() == true) {
            (itemView.layoutParams as ViewGroup.LayoutParams).let {
                it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                it.height = ViewGroup.LayoutParams.MATCH_PARENT
                // The params are assigned back to the view so that the view lays itself out again
                // with the new size.
                itemView.layoutParams = it
            }
        }
    }

    override fun setData(holderInfo: HolderInfo, position: Int) {
        // If data is null or is not a SectionDebugItem, nothing is set, and a recycled holder
        // keeps its previous text and colors.
        holderInfo.data?.let {
            (it as? SectionDebugItem)?.let {
                (itemView as TextView).text = it.text
                // setBackgroundColor takes a packed ARGB int, so the section type's color is
                // converted with toInt before use.
                itemView.setBackgroundColor(it.sectionType.bgColor.toInt())
                (itemView as TextView).setTextColor(it.sectionType.textColor.toInt())
            }
        }
    }

}
