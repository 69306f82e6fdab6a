/*
 * Shows coupon items as an icon and a title, and on tap sends a reacting log event and opens the
 * coupon's link. setData replaces the backing list and log data, then redraws every row.
 * onCreateHolder inflates one ItemCouponBinding per holder, and onBindHolder passes the item at
 * each position to that holder. The holder rebinds its views only when TagChangeChecker reports a
 * change.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo

class CouponListAdapter(property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseAdvertAdapter<CouponListAdapter.CouponViewHolder, CouponItem>(property) {

    /**
     * The adapter owns this list, and setData copies the given items into it, so later changes to
     * the caller's list do not show here.
     */
    private val currentList = ArrayList<CouponItem>()
    override fun getCurrentList(): List<CouponItem> = currentList
    override fun getItemCount() = currentList.size

    fun setData(data: ArrayList<CouponItem>, logData: ReactingLogData?) {
        this.logData = logData
        currentList.clear()
        currentList.addAll(data)
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val binding = ItemCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CouponViewHolder(binding)
    }

    override fun onBindHolder(holder: CouponViewHolder, position: Int) {
        // getOrNull makes a position past the end of the list bind nothing instead of throwing.
        currentList.getOrNull(position)?.let {
            holder.setData(it)
        }
    }

    inner class CouponViewHolder(val binding: ItemCouponBinding) : BaseViewHolder5(binding.root) {

        init {
            // The listener is set once, when the holder is created, and it reads the item from the
            // clicked view at click time.
            itemView.setOnClickListener {
                onItemClick(it)
            }
        }

        private fun onItemClick(view: View) {
            // The click acts only when the view's tag holds a CouponItem; any other tag is
            // ignored.
            if (view.tag is CouponItem) {
                val item = view.tag as CouponItem
                // Spaces are removed from the title before it is logged, so "Free Ship" is logged
                // as "FreeShip".
                sendReacting(
                    "t00060",
                    UnitTextInfo("tarea_addt_val", item.title.replace(" ", ""))
                )
                // The link opens only after the log event has been sent.
                UrlOpener.openUrl(item.linkUrl)
            }
        }

        fun setData(item: CouponItem) {
            // Rebinds only when TagChangeChecker reports a change, skipping redundant drawable
            // and text updates.
            if (TagChangeChecker.isChanged(itemView, item)) {
                binding.apply {
                    ivCoupon.apply {
                        setImageDrawable(ContextCompat.getDrawable(context, item.iconRes))
                    }
                    AccessibilityUtils.setContentDescription(itemView, item.title)
                    tvCouponTitle.text = item.title
                }
            }
        }
    }
}
