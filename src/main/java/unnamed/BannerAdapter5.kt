/*
 * Displays family-mall banner items in a RecyclerView and picks one of two item layouts from the
 * display mall's site number. setData replaces the single backing list, which getItemCount,
 * getList and getCurrentList all read. Each holder's onDataChanged fills the image, accessibility
 * text and title for one item. A click logs the event, opens linkUrl unless it is "#", and then
 * runs finishAction. Every position reports the same adapter-level logData.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo

class BannerAdapter5 (property: ViewHolderProperty) : BaseAdvertAdapter<RecyclerView.ViewHolder, ObsaNoFamilyMallContentUiData>(property) {
    private val items = ArrayList<ObsaNoFamilyMallContentUiData>()
    /**
     * Returns the backing list itself rather than a copy, so changes made through it reach the
     * adapter without any notify call.
     */
    fun getList(): ArrayList<ObsaNoFamilyMallContentUiData> = items
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Site "7025" shows the grocery layout, every other site the family layout
        return if ("7025" == property.bridgeCallback.displayMall.siteNo) {
            GroceryViewHolder(parent, property)
        } else {
            FamilyViewHolder(parent, property)
        }
    }

    /**
     * A null argument just empties the list, so the adapter then shows zero items.
     */
    fun setData(contents: List<ObsaNoFamilyMallContentUiData>?) {
        items.clear()
        contents?.let {
            items.addAll(contents)
        }
        // The whole list is replaced, so a full data-set change is signalled rather than per-item
        // updates.
        notifyDataSetChanged()
    }

    /**
     * Ignores holder and position and returns the adapter's logData for every row.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return logData
    }

    override fun getCurrentList(): List<ObsaNoFamilyMallContentUiData> = items

    inner class GroceryViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
        BindingViewHolder2<GroceryItemBinding, ObsaNoFamilyMallContentUiData>(
            GroceryItemBinding.inflate(getInflater(parent), parent, false),
            property
        ) {
        init {
            itemView.setOnClickListener {
                // A click is ignored unless the view's tag holds an ObsaNoFamilyMallContentUiData.
                val data = it.tag as? ObsaNoFamilyMallContentUiData
                if (data != null) {
                    // Sends the reacting log with two UnitTextInfo entries, the second carrying
                    // the clicked banner's title.
                    sendReacting("t00060", UnitTextInfo("tarea_addt_val", "테마키친"), UnitTextInfo("text", data.banrTitleNm))
                    // A linkUrl of "#" skips navigation, but the finish action below still runs.
                    if(data.linkUrl!="#") {
                        UrlOpener.openUrl(data.linkUrl)
                    }
                    (property.customProperty as? ObsaNoHolderProperty)?.apply {
                        // Runs only when customProperty is an ObsaNoHolderProperty, and always
                        // after any URL has been opened.
                        finishAction.invoke()
                    }
                }
            }
        }

        override fun onDataChanged(data: ObsaNoFamilyMallContentUiData, position: Int) {
            // A corner radius of 4 dp is converted to pixels for this view's display density
            // before the corners are rounded.
            val radius = DensityUtils.dpToPx(binding.sdGroceryImg.context, 4f)
            binding.sdGroceryImg.setRoundCorners(radius)
            FrescoImageLoader.loadImage(101, binding.sdGroceryImg, data.banrImgNm, null)
            AccessibilityUtils.setContentDescription(binding.sdGroceryImg, data.banrRplcText)
            binding.tvGroceryNm.text = data.banrTitleNm
        }
    }

    inner class FamilyViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
        BindingViewHolder2<FamilyItemBinding, ObsaNoFamilyMallContentUiData>(
            FamilyItemBinding.inflate(getInflater(parent), parent, false),
            property
        ) {
        init {
            itemView.setOnClickListener {
                val data = it.tag as? ObsaNoFamilyMallContentUiData
                if (data != null) {
                    SiteClickLogger.sendReactingSiteClick(this@BannerAdapter5.logData, data.banrTitleNm)
                    if(data.linkUrl!="#") {
                        UrlOpener.openUrl(data.linkUrl)
                    }
                    (property.customProperty as? ObsaNoHolderProperty)?.apply {
                        finishAction.invoke()
                    }
                }
            }
            // Clicks on the ad icon are routed to the item's click handler, so they log and
            // navigate in exactly the same way.
            binding.ivAdIcon.setOnClickListener {
                itemView.performClick()
            }
        }

        override fun onDataChanged(data: ObsaNoFamilyMallContentUiData, position: Int) {
            // The aspect ratio comes from the item and is set before the image loads, so the view
            // is sized per banner.
            binding.sdFamilyImg.setAspectRatio(data.aspectRatio)
            FrescoImageLoader.loadImage(101, binding.sdFamilyImg, data.banrImgNm, null)
            AccessibilityUtils.setContentDescription(binding.sdFamilyImg, data.banrRplcText)
            binding.tvFamilyNm.text = data.banrTitleNm

            // GONE removes the icon from layout entirely for items that are not adverts.
            binding.ivAdIcon.visibility = if (data.advertYn) View.VISIBLE else View.GONE
        }
    }
}
