/*
 * Shows brand name strings in a RecyclerView, binding one text row per entry from a private list
 * that setDataList replaces.
 */
package unnamed

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class BrandListAdapter : RecyclerView.Adapter<BrandListAdapter.BrandViewHolder>() {
    private val brands = arrayListOf<String>()

    override fun getItemCount(): Int {
        return brands.size
    }

    /**
     * Clears the list, then copies the given one in, so later changes to the caller's list do not
     * reach the adapter. No change notification is sent here.
     */
    fun setDataList(brands: ArrayList<String>) {
        this.brands.clear()
        this.brands.addAll(brands)
    }

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        holder.vBinding.tvBrand.text = brands[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        return BrandViewHolder(
            PdViewItemBrandBinding.inflate(
                parent.getInflater(),
                parent,
                false
            )
        )
    }

    // Getting the references of the views from the XML
    class BrandViewHolder(val vBinding: PdViewItemBrandBinding) :
        RecyclerView.ViewHolder(vBinding.root)
}
