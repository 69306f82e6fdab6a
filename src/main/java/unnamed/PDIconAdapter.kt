/*
 * Shows a list of PDIcon labels in a RecyclerView: setDataList copies the given icons into the
 * adapter's own list and refreshes everything, and each bind sets one label's text and style.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.detail.data.entity.detail.base.PDIcon

class PDIconAdapter : RecyclerView.Adapter<PDIconAdapter.PDIconViewHolder>() {

    private val items = ArrayList<PDIcon>()

    class PDIconViewHolder(val vBinding: OrganicViewBinding) :
        RecyclerView.ViewHolder(vBinding.root) {
        fun setData(data: PDIcon) {
            data.also {
                vBinding.lcLabel.setText(it.txt ?: "")
                // Items whose code equals "20" get the primary solid style; any other code,
                // including null, gets the gray one.
                vBinding.lcLabel.normalSetRes = if (it.code == "20") R.style.label_solid_primary_02 else R.style.label_solid_gray_03

            }

        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getData(position: Int): PDIcon {
        return items[position]
    }

    fun setDataList(dataList: ArrayList<PDIcon>) {
        // Passing the same list instance again returns without copying or refreshing, so changes
        // made to that list in place are not shown.
        if (items === dataList) return
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PDIconViewHolder, position: Int) {
        holder.setData(getData(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PDIconViewHolder {

        val binding = OrganicViewBinding.inflate(getInflater(parent), parent, false)
        return PDIconViewHolder(binding)
    }
}
