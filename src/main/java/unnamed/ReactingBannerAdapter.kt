/*
 * Shows delivery-widget items as bound rows. Clicking a row logs a reaction and opens the item's
 * link. setData replaces the whole backing list and redraws every row. The click handler takes its
 * item from the view's tag, so it does nothing unless that tag holds a
 * DeliveryWidgetContentUiData. onDataChanged styles each row: star-delivery items get a star
 * gradient with white text, and all others get the item's own colour with dark text.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.braze.BrazeLogData
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.tool.drawable.dsystem.StarGradationDrawable
import unnamed.TEmDeliveryWidget02ContentUiData as DeliveryWidgetContentUiData
import unnamed.UrlOpener as PluginOpener

class ReactingBannerAdapter(
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseAdvertAdapter<ReactingBannerAdapter.ReactingItemViewHolder, DeliveryWidgetContentUiData>(
    property
) {
    override fun getCurrentList(): List<DeliveryWidgetContentUiData> = items

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Reads the reaction log data from the item at this position in the backing list.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return items.safeGet(position)?.logData
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ReactingItemViewHolder {

        return ReactingItemViewHolder(parent, property)
    }

    override fun onBindHolder(holder: ReactingItemViewHolder, position: Int) {
    }

    val items = ArrayList<DeliveryWidgetContentUiData>()
    /**
     * Copies the caller's elements into items, so later edits to the caller's list do not reach
     * the adapter until setData is called again.
     */
    fun setData(data: ArrayList<DeliveryWidgetContentUiData>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    inner class ReactingItemViewHolder(
        parent: ViewGroup,
        unitViewHolderProperty: BaseUnitViewHolder.ViewHolderProperty
    ) : BindingViewHolder2<ReactingItemBinding, DeliveryWidgetContentUiData>(
        ReactingItemBinding.inflate(parent.getInflater(), parent, false),
        unitViewHolderProperty
    ) {

        init {
            itemView.setOnClickListener { v ->
                val data = v?.tag
                if (data is DeliveryWidgetContentUiData) {
                    // Items with a valid banner id log a banner reaction under code t00001. Others
                    // log their shipping-type text under t00060. Both branches name the event from
                    // shppTypeNm; for example, "Dawn" gives "퀵링크(Dawn)".
                    if (data.banrId.isValid()) {
                        val reactingInfo = ReactingInfoHolder(
                            unitInfo = ReactingInfoHolder.UnitInfoHolder("banr", data.banrId, "")
                        )
                        sendReacting(
                            "t00001",
                            reactingInfo,
                            brazeLogData = BrazeLogData(eventNm = String.format("퀵링크(%s)", data.shppTypeNm)),
                        )
                    } else {
                        sendReactingInfo(
                            "t00060",
                            UnitTextInfo("text", data.shppTypeNm),
                            brazeLogData = BrazeLogData(eventNm = String.format("퀵링크(%s)", data.shppTypeNm)),
                        )
                    }
                    // The link opens after logging, whichever branch ran. The item's optional
                    // finishAction runs last.
                    PluginOpener.openUrl(data.linkUrl)
                    data.finishAction?.invoke()

                }
            }
        }

        override fun onDataChanged(
            data: DeliveryWidgetContentUiData,
            position: Int
        ) {

            // Both branches set the background and both text colours. Without this, a recycled row
            // would keep colours from an item of the other kind.
            if (data.isStarDelivery) {
                itemView.background = StarGradationDrawable()
                binding.tvDesc1.setTextColor(ContextCompat.getColor(binding.tvDesc1.context, R.color.white))
                binding.tvDesc2.setTextColor(ContextCompat.getColor(binding.tvDesc2.context, R.color.white))
            } else {
                itemView.setBackgroundColor(data.bgColor)
                binding.tvDesc1.setTextColor(ContextCompat.getColor(binding.tvDesc1.context, R.color.gray900))
                binding.tvDesc2.setTextColor(ContextCompat.getColor(binding.tvDesc2.context, R.color.gray900))
            }

            // Rounds the corners by 4 dp, converted to pixels for the device density.
            itemView.setRoundCorners(itemView.context.dpToPx(4f))
            binding.tvDesc1.text = data.desc1
            // INVISIBLE is passed as the hidden state, which keeps the second line's space in the
            // layout.
            binding.tvDesc2.setTextWithVisibility(data.desc2, View.INVISIBLE)

            ProductImageBinder.setStoreImageData(
                binding.sdvIcon,
                data.iconData,
                700,
                controllerListener = LoopingAnimationListener(null)
            )

            // When the shipping-type label is empty it becomes INVISIBLE and keeps its place,
            // whereas the new badge below uses GONE and frees its space.
            if (data.shppTypeNm.isValid()) {
                binding.lcShppType.visibility = View.VISIBLE
                binding.lcShppType.setText(data.shppTypeNm)
            } else {
                binding.lcShppType.visibility = View.INVISIBLE
            }
            binding.layoutNewBadge.visibility = if (data.useNewBadge) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
