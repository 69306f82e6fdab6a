package unnamed

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The brand list of the LNB brand sub panel: one row per brand, selected while the brand is
 * checked and dimmed while it is disabled for the chosen category.
 */
class SubBrandAdapter(private val listener: ItemClickListener) :
    ListAdapter<FilterUiModel, SubBrandAdapter.BrandViewHolder>(DIFF) {

    interface ItemClickListener {
        fun onItemClick(v: View, position: Int, filterUiData: FilterUiModel)
    }

    class BrandViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, parent.resources.displayMetrics).toInt()
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
        }
        return BrandViewHolder(textView)
    }

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        val brand = getItem(position)
        holder.textView.text = brand.name
        holder.textView.isSelected = brand.checked
        holder.textView.alpha = if ((brand as? EnableableFilterData)?.enable == false) 0.4f else 1f
        holder.textView.setOnClickListener { v ->
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, adapterPosition, getItem(adapterPosition))
            }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<FilterUiModel>() {
            override fun areItemsTheSame(oldItem: FilterUiModel, newItem: FilterUiModel): Boolean =
                oldItem.isSameFilter(newItem)

            // The rows are the cached models themselves, so a changed check always rebinds.
            override fun areContentsTheSame(oldItem: FilterUiModel, newItem: FilterUiModel): Boolean = false
        }
    }
}
