/*
 * Shows CS bot menu buttons as plain TextViews built in code, with no layout file. ListAdapter
 * diffs each submitted list through DIFF. getSpanSize gives the spans for a two-span grid, so with
 * five buttons the last one (position 4) gets 2. The click listener is attached once per view, and
 * each bind writes the item into the view's tag, so the handler reads the tag to learn which
 * button was tapped.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotMenuListData
import kotlin.math.roundToInt

/**
 * The card buttons of a CS bot message in a two-column grid. Each button carries its
 * CSBotMenuListData as the view tag; [onClick] receives the clicked button view.
 */
class CardButtonAdapter(
    private val onClick: (View) -> Unit
) : ListAdapter<CSBotMenuListData, CardButtonAdapter.ButtonViewHolder>(DIFF) {

    class ButtonViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /** Two buttons share a row; an odd last button takes the whole row. */
    fun getSpanSize(position: Int): Int =
        if (itemCount % 2 == 1 && position == itemCount - 1) 2 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
        val metrics = parent.resources.displayMetrics
        // Rounds dips to pixels with the parent's display metrics; at a density of 2, the 40dp
        // height becomes 80px.
        fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics).roundToInt()
        val textView = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40f))
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            setTextColor(Color.parseColor("#222222"))
            maxLines = 1
            setPadding(dp(8f), 0, dp(8f), 0)
            background = GradientDrawable().apply {
                setStroke(dp(1f), Color.parseColor("#DDDDDD"))
                cornerRadius = dp(4f).toFloat()
            }
            setOnClickListener(onClick)
        }
        return ButtonViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
        val button = getItem(position)
        holder.textView.text = button.title
        // Rewritten on every bind, so a recycled view hands onClick the item it shows now.
        holder.textView.tag = button
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<CSBotMenuListData>() {
            // Buttons are matched by title alone, so two with equal titles count as one item that
            // moved or changed.
            override fun areItemsTheSame(oldItem: CSBotMenuListData, newItem: CSBotMenuListData) =
                oldItem.title == newItem.title

            override fun areContentsTheSame(oldItem: CSBotMenuListData, newItem: CSBotMenuListData) =
                oldItem == newItem
        }
    }
}
