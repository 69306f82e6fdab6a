/*
 * Feeds a list from a copied list of PriorCtgInfo: getView reuses or creates a TextView row and
 * styles it bold on white when its position equals selectPos, gray otherwise.
 */
package unnamed

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.minolio.base.data.entity.category.PriorCtgInfo
import kr.co.minolio.R

/**
 * Rows of the parent-level list of the category select screen. The row at [selectPos] is shown
 * selected. Padding entries (an empty [PriorCtgInfo]) show as blank rows.
 */
class PriorCtgAdapter : BaseAdapter() {

    private val items = ArrayList<PriorCtgInfo>()

    /**
     * -1 selects no row; a change shows only after the list redraws, as neither setter notifies.
     */
    var selectPos: Int = -1

    fun setData(data: List<PriorCtgInfo>?) {
        items.clear()
        // A null list leaves the adapter empty.
        data?.let { items.addAll(it) }
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): PriorCtgInfo? = items.getOrNull(position)

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Padding entries, with a null or empty dispCtgId, cannot be tapped.
     */
    override fun isEnabled(position: Int): Boolean = !getItem(position)?.dispCtgId.isNullOrEmpty()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Only a TextView convertView is reused; otherwise a new row is made.
        val view = convertView as? TextView ?: SiblingCtgAdapter.createRowView(parent, 16f)
        val selected = position == selectPos
        view.text = getItem(position)?.dispCtgNm ?: ""
        view.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        view.setTextColor(ContextCompat.getColor(parent.context, if (selected) R.color.gray900 else R.color.gray500))
        view.setBackgroundColor(ContextCompat.getColor(parent.context, if (selected) android.R.color.white else R.color.gray100))
        return view
    }
}
