/*
 * Shows a product's colours as a list that mixes colour chips and count tiles. Each
 * ColorChipUiData carries a view type, 100 for a chip and 200 for a count, and that type picks
 * both which holder is created and how it is bound. setDataList replaces the whole list and
 * redraws every row.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ProductColorAdapter : RecyclerView.Adapter<BaseViewHolder5>() {
    val items = arrayListOf<ColorChipUiData>()
    override fun getItemCount() = items.size

    /**
     * Out-of-range positions give -1, which onCreateViewHolder turns into an empty placeholder
     * View.
     */
    override fun getItemViewType(position: Int) = items.safeGet(position)?.viewType ?: -1

    /**
     * The entries are copied into the adapter's own list, so later adds or removes on dataList are
     * not seen; notifyDataSetChanged then rebinds all rows.
     */
    fun setDataList(dataList: ArrayList<ColorChipUiData>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder5, position: Int) {
        // If the holder or item type does not match, the safe casts fail and nothing is bound; a
        // null item leaves a reused row showing its earlier content.
        when (items[position].viewType) {
            // color chip
            100 -> (holder as? ColorChipViewHolder)?.setData(items[position].item as? PUColorChip)
            // remaining color count
            200 -> (holder as? CountViewHolder)?.setData(items[position].item as? PUColorChipCount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder5 {
        // Any other type, including -1, gets a blank View so that a holder still exists;
        // onBindViewHolder then leaves it untouched.
        return when (viewType) {
            100 -> ColorChipViewHolder(parent)
            200 -> CountViewHolder(parent)
            else -> object : BaseViewHolder5(View(parent.context)) {}
        }
    }

    class ColorChipViewHolder(parent: ViewGroup) : BaseViewHolder5 (
        LayoutInflater.from(parent.context).inflate(LayoutResourceIds.unit_view_product_color_chip, parent, false)
    ) {
        private val chipView: ImageView = itemView.findViewById(R.id.ivColorChip)

        fun setData(data: PUColorChip?) {
            // The chip is tinted only if its drawable is a GradientDrawable; otherwise only the
            // content description changes.
            data?.let {
                chipView.contentDescription = it.name
                (chipView.drawable as? GradientDrawable)?.setColor(ColorStateList.valueOf(it.color))
            }
        }
    }

    class CountViewHolder(parent: ViewGroup) : BaseViewHolder5 (
        LayoutInflater.from(parent.context).inflate(LayoutResourceIds.unit_view_product_color_count, parent, false)
    ) {
        private val countView: TextView = itemView.findViewById(R.id.tvCount)

        fun setData(data: PUColorChipCount?) {
            data?.let { countView.text = it.count }
        }
    }
}
