/*
 * Displays image items in a RecyclerView; setData swaps in a new list and refreshes every row, and
 * each bound holder loads its image and sets an accessibility description from the item.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.FrescoImageLoader as FrescoUtils

class ImageListAdapter : RecyclerView.Adapter<ImageListAdapter.ItemViewHolder>() {

  val items = ArrayList<ContentImageItem>()

  override fun getItemCount(): Int {
    return items.size
  }

  @Suppress("unused")
  fun setData(data: List<ContentImageItem>) {
    items.clear()
    items.addAll(data)
    // Whole-list refresh, since the list was replaced wholesale.
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    // getOrNull leaves the holder unchanged if position falls outside the list instead of
    // throwing.
    items.getOrNull(position)
      ?.let {
        holder.setData(it)
      }
  }

  override fun onCreateViewHolder(parent: ViewGroup, position: Int): ItemViewHolder {
    return parent.run {
      val binding = ItemImageBinding.inflate(this.getInflater(), this, false)
      ItemViewHolder(binding)
    }
  }

  inner class ItemViewHolder(val binding: ItemImageBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun setData(data: ContentImageItem) {
      FrescoUtils.loadImage(200, binding.sdvImage, data.imageUrl, null)
      AccessibilityUtils.setContentDescription(itemView, data.replaceText)
    }
  }
}
