/*
 * Shows a fixed list of ten slots, marking the first enabledCount of them as saved with the on
 * background and the selected state.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SaveListAdapter: RecyclerView.Adapter<SaveListAdapter.ItemHolder>() {

    var enabledCount = 0

    override fun getItemCount(): Int {
      return 10
    }

    /**
     * No notify call is made here, so slots that are already bound keep their look until they are
     * rebound.
     */
    fun setData(count:Int){
      this.enabledCount = count
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
      // A position below enabledCount counts as saved; e.g. with enabledCount 3, slots 0 to 2 are
      // on and 3 to 9 are off.
      holder.setData(position < enabledCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
      val binding = ItemHotelSaveListInnerBinding.inflate(parent.getInflater(),parent,false)
      return ItemHolder(binding)
    }

    inner class ItemHolder(val binding:ItemHotelSaveListInnerBinding):RecyclerView.ViewHolder(binding.root){

      fun setData(isSaved: Boolean){
        binding.tvSaveList.text = "$bindingAdapterPosition"
        binding.tvSaveList.setBackgroundResource(if(isSaved) R.drawable.tr_ic_rest_on else R.drawable.tr_ic_rest_off)
        binding.tvSaveList.isSelected = isSaved
      }

    }

}
