package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.data.entity.ssgbaby.recomAttrGrp

/**
 * The recommended-attribute groups of the baby review filter popup, a row each: the group name and
 * its attributes, of which one at a time can be chosen. Tapping the chosen attribute again clears
 * the group. Each change is passed to [callback] with the group, its selectItem and selectPosition
 * already updated. The rows' views are built in code.
 */
class RecomAttrFilterAdapter(private val callback: Callback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Callback {
        fun selectFilter(data: recomAttrGrp)
    }

    private val groups = ArrayList<recomAttrGrp>()

    /** The popup's depths for the click logs; the group name and the attribute complete them. */
    private var reacting: OptionReacting? = null

    fun setData(data: ArrayList<recomAttrGrp>) {
        groups.clear()
        groups.addAll(data)
        // A group restored with a chosen item but no position gets the item's position.
        groups.forEach { group ->
            val selected = group.selectItem ?: return@forEach
            if (group.selectPosition == -1) {
                group.selectPosition = group.recomAttrList.orEmpty().indexOfFirst { it.recomAttrId == selected.recomAttrId }
            }
        }
        notifyDataSetChanged()
    }

    fun setIReacting(reacting: OptionReacting?) {
        this.reacting = reacting
    }

    override fun getItemCount(): Int = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = CodeRowHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = (holder as CodeRowHolder).row
        val group = groups[position]
        row.removeAllViews()
        row.addView(TextView(row.context).apply {
            text = group.recomAttrGrpNm.orEmpty()
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setTextColor(TEXT_COLOR)
            setTypeface(typeface, Typeface.BOLD)
        })
        val chips = LinearLayout(row.context).apply { orientation = LinearLayout.HORIZONTAL }
        group.recomAttrList.orEmpty().forEachIndexed { index, attr ->
            val selected = index == group.selectPosition
            chips.addView(TextView(row.context).apply {
                text = attr.recomAttrNm.orEmpty()
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setTextColor(if (selected) SELECTED_COLOR else TEXT_COLOR)
                if (selected) setTypeface(typeface, Typeface.BOLD)
                setPadding(0, dp(row, 8), dp(row, 16), dp(row, 8))
                setOnClickListener {
                    if (selected) {
                        group.selectPosition = -1
                        group.selectItem = null
                    } else {
                        group.selectPosition = index
                        group.selectItem = attr
                    }
                    ReactingLogger.sendReacting(reacting, group.recomAttrGrpNm, attr.recomAttrNm)
                    callback.selectFilter(group)
                    notifyItemChanged(holder.bindingAdapterPosition)
                }
            })
        }
        row.addView(rowScroll(row, chips))
    }

    companion object {
        private val TEXT_COLOR = Color.parseColor("#222222")
        private val SELECTED_COLOR = Color.parseColor("#ff5b59")
    }
}
