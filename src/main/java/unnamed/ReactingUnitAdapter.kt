/*
 * Drives a rolling view pager of banner units, with each item supplying its own image data, log
 * data and link. Each holder sets up its root view once with an overlay adapter and an overlay
 * drawable, then only swaps image data when its item changes. A click on an item with data sends a
 * reacting event, reports an ad click and then opens the item's link URL, in that order.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo

class ReactingUnitAdapter(property: ViewHolderProperty) :
    RollingViewPagerAdapter<ReactingUnitAdapter.UnitViewHolder, BannerItemData>(
        property.bridgeCallback,
        property.videoListener
    ) {
    override fun onBindViewHolder(holder: UnitViewHolder, data: BannerItemData?, position: Int) {
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): UnitViewHolder = UnitViewHolder(parent, property)

    /**
     * Log data is looked up by adapter position, so it is null when getItem finds no item at that
     * position.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? =
        getItem(position)?.logData

    class UnitViewHolder(parent: ViewGroup, property: ViewHolderProperty) : BaseViewHolder7<AdUnitBinding2, BannerItemData>(
        AdUnitBinding2.inflate(parent.inflater, parent, false), property
    ) {
        init {
            binding.root.run {
                setAdapter(ImageOverlayAdapter(property))
                // The overlay drawable is set once here and is not touched again when the data
                // changes.
                getHierarchy().setOverlayImage(ContextCompat.getDrawable(itemView.context, DrawableRes2.black_alpha3))
            }

            itemView.setOnClickListener {
                // Clicks on a holder whose item data is null do nothing, so no event, click report
                // or URL open happens.
                getItemData()?.let {
                    sendReacting("t00001", emptyArray<UnitTextInfo>())
                    AdvertiseManager.sendClick(it.origin, ClickType.VIEW, bridgeCallback.displayMall, it.logData)
                    UrlOpener.openUrl(it.origin.lnkdUrl)
                }
            }
        }

        override fun onDataChanged(data: BannerItemData, position: Int) {
            // Only the drawee mapper data is pushed to the root view, which reuses the adapter and
            // overlay set in init.
            binding.root.setData(data.draweeMapperData)
        }
    }
}
