/*
 * Shows tag labels, each one a TextView built in code rather than inflated from a layout.
 * onCreateViewHolder gives every label the same size, color, padding and outlined border.
 * onBindViewHolder sets only the text and the spoken description. After a new list is submitted,
 * the DIFF callback lets ListAdapter update just the rows that changed.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotEventUnitTagUIData
import kotlin.math.roundToInt

/**
 * The tags of a CS bot event unit, one outlined one-line label each. The binding of the event
 * unit submits the tag list; the screen reader reads rplcTxt where it is given.
 */
class EventTagAdapter : ListAdapter<CSBotEventUnitTagUIData, EventTagAdapter.TagViewHolder>(DIFF) {

    class TagViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val metrics = parent.resources.displayMetrics
        /**
         * dp converts density-independent pixels to whole screen pixels. At density 2.0, dp(6f)
         * gives 12 and dp(1f) gives 2.
         */
        fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics).roundToInt()
        val textView = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            setTextColor(TAG_COLOR)
            maxLines = 1
            setPadding(dp(6f), dp(2f), dp(6f), dp(2f))
            background = GradientDrawable().apply {
                setStroke(dp(1f), TAG_COLOR)
                cornerRadius = dp(2f).toFloat()
            }
        }
        return TagViewHolder(textView)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = getItem(position)
        holder.textView.text = tag.text
        // The visible text is used only when rplcTxt is null; an empty rplcTxt still replaces it.
        holder.textView.contentDescription = tag.rplcTxt ?: tag.text
    }

    companion object {
        private val TAG_COLOR = Color.parseColor("#888888")

        private val DIFF = object : DiffUtil.ItemCallback<CSBotEventUnitTagUIData>() {
            // Tags are matched by text alone, so two tags with the same text are treated as one
            // item when lists are compared.
            override fun areItemsTheSame(oldItem: CSBotEventUnitTagUIData, newItem: CSBotEventUnitTagUIData) =
                oldItem.text == newItem.text

            override fun areContentsTheSame(oldItem: CSBotEventUnitTagUIData, newItem: CSBotEventUnitTagUIData) =
                oldItem == newItem
        }
    }
}
