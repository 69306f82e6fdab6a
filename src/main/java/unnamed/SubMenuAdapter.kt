package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Text tab strip of a brand store's sub menus (rows are ListItems holding MenuTree tabs). A tap
 * is passed to [onItemClick] with the tab at that position; the selection is left to the strip.
 */
class SubMenuAdapter(
    private val onItemClick: (view: View, position: Int, item: TabItem?) -> Unit
) : TabAdapter<TabViewHolder>() {

    private var textColor: Int = Color.BLACK

    /**
     * Colour of every tab text, e.g. the store's icon colour; the tabs are redrawn at once.
     */
    fun setTextColor(color: Int) {
        textColor = color
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder =
        textTabHolder(parent) { view, position -> onItemClick(view, position, getItem(position)) }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val cell = holder.itemView as TextView
        val selected = isSelected(position)
        cell.text = getItem(position)?.tabItemNm.orEmpty()
        cell.setTextColor(textColor)
        cell.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        cell.isSelected = selected
    }
}

/**
 * Holder of a one-line text tab of a tab strip, as high as the strip; a tap on a bound tab goes to
 * [onClick] with its position.
 */
internal fun textTabHolder(parent: ViewGroup, onClick: (view: View, position: Int) -> Unit): TabViewHolder {
    val context = parent.context
    val horizontalPadding = DisplayUtils.dpToPx(context, 10)
    val cell = TextView(context).apply {
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        gravity = Gravity.CENTER
        maxLines = 1
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
    }
    val holder = TabViewHolder(cell)
    cell.setOnClickListener { view ->
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            onClick(view, position)
        }
    }
    return holder
}
