/*
 * Shows filter chips in a RecyclerView, each drawn either as an image chip or as a text chip. The
 * adapter keeps its own items list, which setData replaces as a whole, and it picks a holder from
 * each item's viewType: 0 for image, 1 for text, and any other value for an empty placeholder
 * view. Each holder rebinds in its onDataChanged and onDataDuplicated overrides, and on a click it
 * reads the bound item back from itemView.tag. Clicks reach the screen through
 * property.customProperty when that is a FilterProvider2: image chips call the filter manager's
 * onSelectFilter, while text chips post a FilterTypeAndUrl to filterAction.
 */
package unnamed

import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import unnamed.FilterItem.ImageFilterItem
import unnamed.FilterItem.TextFilterItem
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.AccessibilityUtils as FilterAccessibility

class FilterListAdapter2(
    property: ViewHolderProperty
) : BaseAdvertAdapter<RecyclerView.ViewHolder, FilterItem>(property) {
    /**
     * Backs the count, the view types and the log data; it is public and mutable, so a change made
     * outside setData needs its own notify call.
     */
    val items = arrayListOf<FilterItem>()
    /**
     * getOrNull gives null log data for a position outside the list instead of throwing.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? =
        items.getOrNull(position)?.logData

    override fun getCurrentList(): List<FilterItem> {
        return items
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Indexes the list directly, so the position must be inside items.
        return items[position].viewType
    }

    /**
     * Left empty; each holder does its binding in its own onDataChanged and onDataDuplicated
     * overrides.
     */
    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ImageFilterViewHolder(parent, property)

            1 -> TextFilterViewHolder(parent, property)

            else -> {
                // An unknown view type gets a bare View of zero width, so the item takes up no
                // width in the row.
                ItemViewHolder4(View(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
                })
            }
        }
    }

    /**
     * Copies the entries instead of keeping dataList, so later changes to that list do not reach
     * the adapter; notifyDataSetChanged then rebinds every row.
     */
    fun setData(dataList: ArrayList<FilterItem>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    class ImageFilterViewHolder(parent: ViewGroup, property: ViewHolderProperty) : BindingViewHolder2<FilterItemBinding, ImageFilterItem>(FilterItemBinding.inflate(parent.getInflater(), parent, false), property) {

        override fun onDataChanged(data: ImageFilterItem, position: Int) {
            bindData(data)
        }

        override fun onDataDuplicated(data: ImageFilterItem, position: Int) {
            bindData(data)
        }

        init {
            itemView.setOnClickListener {
                // If the tag is not an ImageFilterItem, the click is ignored.
                val data = itemView.tag as? ImageFilterItem ?: return@setOnClickListener
                val filterProvider2 = property.customProperty as? FilterProvider2
                filterProvider2?.let {
                    it.filterManager.onSelectFilter(data.origin)
                    // The logged selection text is computed after onSelectFilter has run, and
                    // nothing is logged when there is no FilterProvider2.
                    sendReacting(
                        "t00027",
                        data.origin.getSelectionUnitText(it.filterManager)
                    )
                }
            }
        }

        fun bindData(data: ImageFilterItem) {
            if (data.isImgUrlValid) {
                // The holder is reused across items, so the previous image hierarchy is reset
                // before a new load.
                vBinding.sdFilter.hierarchy?.reset()
                vBinding.sdFilter.isVisible = true
                vBinding.bcFilter.isGone = true
                // Picks the on or off image from isSelected, and a null URL becomes an empty
                // string.
                FrescoImageLoader.loadImage(
                    0,
                    vBinding.sdFilter,
                    (if (data.isSelected) data.origin.frontOnImgUrl else data.origin.frontOffImgUrl) ?: "",
                    null,
                    object : BaseControllerListener<ImageInfo>() {
                        // If the load fails, the chip falls back to the text label with the filter
                        // name.
                        override fun onFailure(id: String?, throwable: Throwable?) {
                            vBinding.sdFilter.isGone = true
                            vBinding.bcFilter.isVisible = true
                            vBinding.bcFilter.text = data.origin.name
                        }

                        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
                            vBinding.sdFilter.isVisible = true
                            vBinding.bcFilter.isGone = true
                            imageInfo?.run {
                                // Sets the aspect ratio only when both sides are positive, which
                                // avoids dividing by zero; for example, a 120x40 image gives 3.0.
                                if (width > 0 && height > 0) {
                                    vBinding.sdFilter.aspectRatio = width.toFloat() / height.toFloat()
                                }
                            }
                        }
                    }
                )
            } else {
                vBinding.sdFilter.isGone = true
                vBinding.bcFilter.isVisible = true
                vBinding.bcFilter.text = data.origin.name
            }

            // These lines run in both branches, so the text view's colours and weight are set even
            // while it is hidden.
            vBinding.bcFilter.normalSet = data.normalSet
            vBinding.bcFilter.selectedSet = data.selectedSet
            vBinding.bcFilter.setTextStyle(if (data.isSelected) Typeface.BOLD else Typeface.NORMAL)
            itemView.isSelected = data.isSelected

            // Announces the filter name together with its selected state.
            FilterAccessibility.setAccessibility(
                itemView,
                data.origin.name,
                ToggleUiState.Selected(data.isSelected)
            )
        }
    }

    class TextFilterViewHolder(
        parent: ViewGroup, property: ViewHolderProperty
    ) : BindingViewHolder2<TextFilterItemBinding, TextFilterItem>(
        TextFilterItemBinding.inflate(parent.getInflater(), parent, false), property
    ) {
        override fun onDataChanged(data: TextFilterItem, position: Int) {
            bindData(data)
        }

        override fun onDataDuplicated(data: TextFilterItem, position: Int) {
            bindData(data)
        }

        init {
            itemView.setOnClickListener {
                val data = itemView.tag as? TextFilterItem ?: return@setOnClickListener
                // Unlike the image chip, this logs before the provider check, so a click is logged
                // even when no FilterProvider2 is present.
                sendReacting("t00027")
                val filterProvider2 = property.customProperty as? FilterProvider2
                // Nothing is posted if the provider or its filterAction is null.
                filterProvider2?.filterAction?.value =
                    FilterKey.FilterTypeAndUrl(data.origin.filterType, data.dtlUrl)
                (itemView.parent as? RecyclerView)?.scrollToPosition(bindingAdapterPosition)
            }
        }

        fun bindData(data: TextFilterItem) {

            vBinding.root.text = data.dispName
            vBinding.root.setTextStyle(
                if (data.isSelected) Typeface.BOLD else Typeface.NORMAL
            )
            itemView.isSelected = data.isSelected

            // Announces the title with the item's count instead of a selected state.
            FilterAccessibility.setAccessibility(
                itemView,
                data.origin.title,
                ToggleUiState.Count(data.count)
            )
        }
    }
}
