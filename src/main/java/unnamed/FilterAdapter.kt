/*
 * Shows filter chips. Each chip shows an on or off image by selection state and falls back to the
 * filter name as text when the URL is invalid or the load fails. A click reads the bound item from
 * itemView.tag, passes its origin to the filterManager of the FilterProvider held in
 * property.customProperty, and sends reacting log "t00027". The adapter keeps its own list,
 * replaced as a whole by setData; binding happens in the holder's onDataChanged and
 * onDataDuplicated.
 */
package unnamed

import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.AccessibilityUtils as FilterAccessibility
import unnamed.SwipeFilterUpperItemUiData as FilterUpperItemUiData
import unnamed.FrescoImageLoader.loadImage
import unnamed.FilterProvider2 as FilterProvider

/**
 * 필터 Adapter
 */
@StabilityInferred(parameters = 0)
class FilterAdapter(property: ViewHolderProperty) :
    BaseAdvertAdapter<FilterAdapter.FilterViewHolder, FilterUpperItemUiData>(property) {
    /**
     * Backing list; getCurrentList exposes it directly, so it always mirrors the latest setData.
     */
    private val items = ArrayList<FilterUpperItemUiData>()

    override fun getCurrentList(): List<FilterUpperItemUiData> = items

    override fun getItemCount(): Int = items.size

    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? =
        items.getOrNull(position)?.logData

    /**
     * Copies the elements, so later changes to dataList don't reach the adapter, then refreshes
     * every row.
     */
    fun setData(dataList: ArrayList<FilterUpperItemUiData>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onBindHolder(holder: FilterViewHolder, position: Int) {
        //no-op
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): FilterViewHolder =
        FilterViewHolder(parent, property)

    /**
     * 필터 ViewHolder
     * @param parent ViewGroup 부모 View
     * @param property ViewHolderProperty customProperty - FilterProvider

     */
    class FilterViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty,
    ) : BindingViewHolder<ItemSwipeFilterBinding, FilterUpperItemUiData>(
        ItemSwipeFilterBinding.inflate(getInflater(parent), parent, false),
        property
    ) {
        companion object {
            /**
             * Does nothing if customProperty isn't a FilterProvider or the tag holds no item.
             */
            private fun onItemClick(holder: FilterViewHolder, property: ViewHolderProperty, view: View) {
                val provider = property.customProperty as? FilterProvider

                (holder.itemView.tag as? FilterUpperItemUiData)?.let {
                    if (provider != null) {
                        provider.filterManager.onSelectFilter(it.origin)
                        // The log text is computed after onSelectFilter, so it reflects the
                        // updated selection.
                        holder.sendReacting("t00027", it.origin.getSelectionUnitText(provider.filterManager))
                    }
                }
            }
        }

        init {
            itemView.setOnClickListener {
                onItemClick(this, property, it)
            }
        }

        override fun onDataChanged(data: FilterUpperItemUiData, position: Int) {
            bindItem(data)
        }

        // Repeated data is rebound in full, so selection style and image still update.
        override fun onDataDuplicated(data: FilterUpperItemUiData, position: Int) {
            bindItem(data)
        }

        private fun bindItem(item: FilterUpperItemUiData) {
            if (item.isImgUrlValid) {
                // Resetting clears the recycled view's previous image before the new load.
                vBinding.sdFilter.hierarchy?.reset()
                vBinding.sdFilter.visibility = View.VISIBLE
                vBinding.bcFilter.visibility = View.GONE
                // A selected item uses the on-image; a null URL is passed as an empty string.
                val url = if (item.isSelected) item.origin.frontOnImgUrl else item.origin.frontOffImgUrl
                loadImage(
                    0,
                    vBinding.sdFilter,
                    url ?: "",
                    null,
                    object : BaseControllerListener<ImageInfo?>() {
                        // Same fallback as the invalid-URL branch: hide the image, show the name
                        // as text.
                        override fun onFailure(id: String?, throwable: Throwable?) {
                            vBinding.sdFilter.visibility = View.GONE
                            vBinding.bcFilter.visibility = View.VISIBLE
                            vBinding.bcFilter.text = item.origin.name
                        }

                        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                            vBinding.sdFilter.visibility = View.VISIBLE
                            vBinding.bcFilter.visibility = View.GONE
                            // Positive sizes only, which avoids dividing by zero; a 120x40 image
                            // gives aspect ratio 3.0.
                            if (imageInfo != null && imageInfo.width > 0 && imageInfo.height > 0) {
                                vBinding.sdFilter.aspectRatio = imageInfo.width.toFloat() / imageInfo.height
                            }
                        }
                    })
            } else {
                vBinding.sdFilter.visibility = View.GONE
                vBinding.bcFilter.visibility = View.VISIBLE
                vBinding.bcFilter.text = item.origin.name

            }

            // Applied in both branches, even while the text view is hidden.
            vBinding.bcFilter.setTextStyle(if (item.isSelected) Typeface.BOLD else Typeface.NORMAL)
            itemView.isSelected = item.isSelected
            FilterAccessibility.setAccessibility(itemView, item.origin.name, ToggleUiState.Selected(item.isSelected))
        }
    }
}
