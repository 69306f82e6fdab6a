/*
 * Shows a ranked list of brands, where each row displays its one-based rank and brand name.
 * setData replaces the adapter's own list, stores the log data and triggers a full rebind, and
 * getCurrentList hands out that same list. Tapping a row sends a reacting log event for the brand,
 * then opens the item's link if it is valid.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingInfoHolder.UnitInfoHolder as ReactingEventParam
import com.talmetec.reacting.dao.ReactingLogData

import java.util.ArrayList

import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.BaseViewHolder8 as BaseViewHolder
import unnamed.UrlOpener as LinkLauncher

class BrandRankAdapter(property: ViewHolderProperty) :
    BaseAdvertAdapter<BrandRankAdapter.BrandRankViewHolder, TBrandBestListItem>(property) {

    /**
     * The adapter owns this list. setData copies entries into it, so later changes to the caller's
     * list do not appear here.
     */
    private val items: ArrayList<TBrandBestListItem> = arrayListOf()

    inner class BrandRankViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty
    ) : BaseViewHolder<BrandRankItemBinding, TBrandBestListItem>(BrandRankItemBinding.inflate(parent.getInflater(), parent, false), property) {
        init {
            // The listener is set once when the holder is created, so the click handler reads the
            // holder's current data at tap time.
            itemView.setOnClickListener {
                onItemClick(this@BrandRankViewHolder, it)
            }
        }

        override fun onDataChanged(data: TBrandBestListItem, position: Int) {
            val binding = binding
            // The rank is the zero-based position plus one, so position 0 shows 1 and position 4
            // shows 5.
            binding.tvRank.text = (position + 1).toString().runCatching { return@runCatching this }.getOrDefault("1")
            binding.tvBrandNm.text = data.brandNm
        }

        /**
         * 아이템 클릭
         */
        private fun onItemClick(holder: BrandRankViewHolder, view: View) {
            // A holder with no bound data ignores the tap and logs nothing.
            val item = holder.currentData ?: return

            // Logging runs before the link check, so the tap is reported even when the item has no
            // usable link.
            holder.sendReacting(
                tareaDtlCd = "t00053",
                volatileInfo = ReactingInfoHolder(
                    ReactingEventParam("brand", item.brandId, "")
                )
            )

            if (item.linkUrl.isValid()) {
                LinkLauncher.openUrl(item.linkUrl)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindHolder(holder: BrandRankViewHolder, position: Int) {
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BrandRankViewHolder {
        return BrandRankViewHolder(parent, property)
    }

    fun setData(dataList: ArrayList<TBrandBestListItem>, logData: ReactingLogData?) {
        // This overwrites any earlier log data, and a null clears it.
        this.logData = logData

        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getCurrentList(): ArrayList<TBrandBestListItem> {
        // This returns the live backing list, not a copy.
        return items
    }
}
