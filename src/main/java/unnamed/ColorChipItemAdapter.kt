package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The chips of a product unit's color row: one chip image per [ColorChipItem], announced by its
 * option name. It keeps its own copy of the items; setDataList replaces the whole list.
 */
class ColorChipItemAdapter : RecyclerView.Adapter<ColorChipItemAdapter.ChipViewHolder>() {
    private val items = arrayListOf<ColorChipItem>()

    override fun getItemCount() = items.size

    /**
     * Copies dataList into the adapter's list and rebinds every row, with no diffing.
     */
    fun setDataList(dataList: ArrayList<ColorChipItem>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder =
        ChipViewHolder(ItemColorChipBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        holder.setData(items[position])
    }

    class ChipViewHolder(private val binding: ItemColorChipBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // A product unit's chip only shows the color: no sold-out mark and no selection check.
            binding.ivSoldOut.visibility = View.GONE
            binding.ivCheck.visibility = View.GONE
        }

        fun setData(data: ColorChipItem) {
            binding.sdvColorChip.contentDescription = data.name
            binding.sdvColorChip.setImageURI(data.imageUrl)
        }
    }
}
