package unnamed

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.minolio.base.data.entity.category.SiblingCtg
import kr.co.minolio.R

/**
 * Rows of the current-level list of the category select screen. The row at [selectPos] is shown
 * selected. With [isParent] the list stands alone (no parent column), so rows get a wider start
 * padding.
 */
class SiblingCtgAdapter(private val isParent: Boolean) : BaseAdapter() {

    private val items = ArrayList<SiblingCtg>()

    var selectPos: Int = -1

    fun setData(data: List<SiblingCtg>?) {
        items.clear()
        data?.let { items.addAll(it) }
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): SiblingCtg? = items.getOrNull(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView as? TextView ?: createRowView(parent, if (isParent) 20f else 16f)
        val item = getItem(position)
        val selected = position == selectPos
        view.text = item?.dispCtgNm ?: ""
        view.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        view.setTextColor(ContextCompat.getColor(parent.context, if (selected) R.color.primary else R.color.gray900))
        view.isSelected = selected
        return view
    }

    companion object {
        /** A single-line text row, 48dp high, shared by the two lists of the select screen. */
        fun createRowView(parent: ViewGroup, startPaddingDp: Float): TextView {
            val metrics = parent.resources.displayMetrics
            fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics).toInt()
            return TextView(parent.context).apply {
                layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48f))
                gravity = Gravity.CENTER_VERTICAL
                setPadding(dp(startPaddingDp), 0, dp(16f), 0)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                maxLines = 1
                ellipsize = android.text.TextUtils.TruncateAt.END
            }
        }
    }
}
