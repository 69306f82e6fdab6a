/*
 * Binds one event group item: the event image, a horizontal benefit list, the title and the
 * period. The image gets 8dp rounded corners for one kind of display mall and square corners for
 * all others. Tapping the item, or the separate click-space view, sends reacting code "t00052" and
 * opens the data's linkUrl. The click handler reads its data from itemView.tag, so it does nothing
 * unless the tag holds an EventGroupUiData.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.BaseUnitViewHolder as ReactingHolder

/**
 *  기획전 Holder
 */
class EventViewHolder2(
    parent: ViewGroup,
    holderProperty: ReactingHolder.ViewHolderProperty
) : AbstractItemViewModelHolder<EventGroupItemBinding, EventGroupUiData>(
    EventGroupItemBinding.inflate(getInflater(parent), parent, false),
    holderProperty
) {

    private val benefitAdapter = BenefitListAdapter(holderProperty)

    init {
        if (bridgeCallback.displayMall.isEmartMallOrGrocery()) {
            // The 8dp radius is converted to pixels for the current screen density, so the
            // rounding looks the same on every device.
            setRoundCorners(binding.sdvEvent, DensityUtils.dpToPx(itemView.context, 8f).toFloat())
        } else {
            setRoundCorners(binding.sdvEvent, 0f)
        }
        with(binding) {
            rvBenefit.run {
                isNestedScrollingEnabled = false
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(SpacingItemDecoration(4))
                adapter = benefitAdapter
            }
        }

        // The safe cast means a tag that is missing or of another type makes the tap a no-op.
        itemView.setOnClickListener {
            (itemView.tag as? EventGroupUiData)?.run {
                sendReacting("t00052")
                UrlOpener.openUrl(linkUrl)
            }
        }

        binding.vClickSpace.setOnClickListener {
            // Forwarding to the item view keeps both tap targets on the one handler above.
            itemView.performClick()
        }
    }

    override fun onDataChanged(data: EventGroupUiData, position: Int) {
        with(ProductImageBinder) {
            binding.sdvEvent.setStoreImageData(data.imageViewUiData, 200)
        }

        with(binding) {
            // The list is hidden when benefitList is null or empty. The adapter is only given data
            // when there are items, so while hidden it can still hold the previous item's list.
            data.benefitList?.let {
                if (!it.isEmpty()) {
                    rvBenefit.visibility = View.VISIBLE
                    benefitAdapter.setData(it)
                } else {
                    rvBenefit.visibility = View.GONE
                }
            } ?: let {
                rvBenefit.visibility = View.GONE
            }

            tvTitle.setTextWithVisibility(data.title)
            tvPeriod.setTextWithVisibility(data.period)
        }
    }
}
