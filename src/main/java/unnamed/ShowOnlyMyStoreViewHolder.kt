/*
 * Row holder showing a sales-text link with an icon, and the group holding them is hidden when
 * there is no text. A text tap sends a reacting event, then opens the all-reviews page for this
 * store; an icon tap is routed through the text view so both taps behave identically.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import com.talmetec.reacting.dao.UnitTextInfo

class ShowOnlyMyStoreViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) :
    BaseViewHolder<ReviewPostTitleBinding,
            ReviewPostTitleUiData,
            WebPageHost,
            ItemListener>(
        ReviewPostTitleBinding.inflate(
            getInflater(parent),
            parent,
            false
        ), property
    ) {

    companion object {
        fun onTextClick(holder: ShowOnlyMyStoreViewHolder, v: View) {
            // This text info goes with the "t00060" event on every text tap, before the tag check.
            val info = UnitTextInfo("tarea_addt_val", "내점포보기")
            holder.sendReacting(
                "t00060",
                info
            )

            val data: ReviewPostTitleUiData =
                holder.itemView.tag as? ReviewPostTitleUiData ?: return
            // Nothing opens when webPageHost is null.
            holder.webPageHost?.onActionGoPage(
                ReviewNavTarget.AllReviews(
                    getReviewArgs(
                        holder.holderProperty,
                        Pair("reviewType", "salestr"),
                        data.dealCmptIndex
                    )
                )
            )
        }

        fun onIconClick(holder: ShowOnlyMyStoreViewHolder, v: View) {
            // performClick runs the text listener, so an icon tap also sends the reacting event.
            holder.binding.tvShowOnlyMyStore.performClick()
        }
    }

    init {
        binding.tvShowOnlyMyStore.setOnClickListener {
            onTextClick(
                this@ShowOnlyMyStoreViewHolder,
                it
            )
        }
        binding.icShowOnlyMyStore.setOnClickListener {
            onIconClick(
                this@ShowOnlyMyStoreViewHolder,
                it
            )
        }
    }

    override fun onDataChanged(data: ReviewPostTitleUiData, position: Int) {
        binding.tvShowOnlyMyStore.text = data.salesText
        // Both null and empty text hide the group.
        binding.grShowOnlyMyStore.visibility = if (!data.salesText.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
