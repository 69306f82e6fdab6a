/*
 * Shows a list of benefit texts. setData replaces the whole private list and calls
 * notifyDataSetChanged for a full refresh, and getItemCount and getCurrentList both read that same
 * list.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import unnamed.BaseUnitViewHolder.ViewHolderProperty

class BenefitListAdapter(property: ViewHolderProperty) : BaseAdvertAdapter<BenefitListAdapter.BenefitViewHolder, String>(property) {

    private val items = ArrayList<String>()

    class BenefitViewHolder(parent: ViewGroup, property: ViewHolderProperty
    ) : AbstractItemViewModelHolder<BenefitItemBinding, String>(BenefitItemBinding.inflate(getInflater(parent), parent, false), property) {

        override fun onDataChanged(data: String, position: Int) {
            // The corner radius is 8dp converted to pixels when isEmartMallOrGrocery is true, and
            // 0 otherwise. gray900 is passed as the colour.
            itemView.setRoundCorner(DensityUtils.dpToPxInFloat(itemView.context, if (bridgeCallback.getDisplayMall().isEmartMallOrGrocery) 8f else 0f), ContextCompat.getColor(itemView.context, R.color.gray900))
            binding2.tvBenefit.text = data
        }
    }

    fun setData(benefitList: ArrayList<String>) {
        items.clear()
        items.addAll(benefitList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returns the adapter's own list rather than a copy, so a later setData changes what an
     * earlier caller holds.
     */
    override fun getCurrentList(): List<String> = items

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        return BenefitViewHolder(parent, property)
    }

    override fun onBindHolder(holder: BenefitViewHolder, position: Int) {
    }

}
