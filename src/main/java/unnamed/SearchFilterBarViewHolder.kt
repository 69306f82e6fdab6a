package unnamed

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Filter bar row (view type 45) of the old search result: the number of products found and the
 * button that opens the filter panel, with the filter tooltip under it (hidden until the screen
 * shows the filter tutorial through TutorialUtil).
 */
class SearchFilterBarViewHolder(context: Context) : RecyclerView.ViewHolder(LinearLayout(context)) {
    private val countText = TextView(context)
    private val filterButton = TextView(context)

    /** The tooltip box under the bar. */
    val toolTip = LinearLayout(context)

    /** The tooltip's text; tapping it opens the filter the tooltip points at. */
    val toolTipText = TextView(context)

    /** The tooltip's close button. */
    val toolTipClose = TextView(context)

    init {
        val root = itemView as LinearLayout
        root.orientation = LinearLayout.VERTICAL
        root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = DensityUtils.dpToPx(context, 16)

        val bar = LinearLayout(context)
        bar.orientation = LinearLayout.HORIZONTAL
        bar.gravity = Gravity.CENTER_VERTICAL
        bar.setPadding(padding, padding / 2, padding, padding / 2)
        countText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        bar.addView(countText, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        filterButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        filterButton.setText(R.string.search_lnb_filter)
        bar.addView(filterButton)
        root.addView(bar)

        toolTip.orientation = LinearLayout.HORIZONTAL
        toolTip.gravity = Gravity.CENTER_VERTICAL
        toolTip.setPadding(padding, padding / 4, padding, padding / 4)
        toolTip.visibility = View.GONE
        toolTipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        toolTipText.setText(R.string.search_lnb_filter_from_search)
        toolTip.addView(toolTipText, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        toolTipClose.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        toolTipClose.setText(R.string.close)
        toolTip.addView(toolTipClose)
        root.addView(toolTip)
    }

    /**
     * Leaves only the detail filter button showing: the product count keeps its room but is
     * hidden, and the tooltip is closed.
     */
    fun setOnlyVisibleDetailFilter() {
        countText.visibility = View.INVISIBLE
        toolTip.visibility = View.GONE
    }

    /** Shows the product count of the result; the button opens the filter panel through the screen's filter listener. */
    fun bind(data: FilterHeaderData, filterHelper: SearchFilterHelper?) {
        countText.text = data.itemCount.orEmpty()
        filterButton.setOnClickListener {
            filterHelper?.filterViewClickListener?.onDetailFilterBtnClicked()
        }
    }
}
