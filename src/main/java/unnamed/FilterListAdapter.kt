/*
 * Shows a list of FilterUiData items as text filter-type rows or image filter rows, picking the
 * holder from each item's viewType. setData replaces the whole list and redraws every row. Each
 * holder reads its bound item back from itemView.tag when clicked. A text row publishes the chosen
 * filter type and URL to the custom property's filterAction and scrolls to itself. An image row
 * asks the filter manager to select the filter and logs the resulting selection text. Both holders
 * bind the same way whether the data changed or was duplicated.
 */
package unnamed

import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talmetec.reacting.dao.ReactingLogData
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import unnamed.AccessibilityUtils as FilterAccessibility
import unnamed.ItemViewHolder4 as ItemViewHolder

class FilterListAdapter(
    property: BaseUnitViewHolder.ViewHolderProperty,
) : BaseAdvertAdapter<RecyclerView.ViewHolder, FilterUiData>(property) {

    // 현재 List
    private val items = ArrayList<FilterUiData>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The item's viewType selects the holder in onCreateHolder: 1 gives a text row, 0 gives an
     * image row, and any other value gives a blank placeholder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    /**
     * Returns the adapter's own backing list, not a copy, so a later setData changes what callers
     * already hold.
     */
    override fun getCurrentList(): List<FilterUiData> {
        return items
    }

    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> TextFilterViewHolder(
                parent,
                property
            )

            0 -> ImageFilterViewHolder(
                parent,
                property
            )

            else -> ItemViewHolder(
                View(parent.context).apply {
                    // Any unknown viewType gets a blank View with zero width and the parent's
                    // height, so it takes up no horizontal space.
                    layoutParams = ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
                },
            )
        }
    }

    /**
     * A position outside the list gives null log data instead of throwing.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return items.getOrNull(position)?.logData
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not show until setData runs again.
     */
    fun setData(dataList: ArrayList<FilterUiData>) {
        items.clear()
        items.addAll(dataList)
        // No diff is computed, so every row is rebound.
        notifyDataSetChanged()
    }

    class TextFilterViewHolder(
        parent: ViewGroup,
        property: BaseUnitViewHolder.ViewHolderProperty,
    ) : BindingViewHolder<ItemFilterTypeBinding, FilterUiData.FilterTypeUiData>(
        binding = ItemFilterTypeBinding.inflate(
            parent.inflater,
            parent,
            false
        ),
        property = property
    ) {
        // 클릭 이벤트
        init {
            itemView.setOnClickListener {
                // A click before any item is tagged, or with a tag of another type, is ignored.
                val data = itemView.tag as? FilterUiData.FilterTypeUiData ?: return@setOnClickListener
                sendReacting("t00027")
                (property.customProperty as? FilterProvider2)?.filterAction?.value =
                    FilterKey.FilterTypeAndUrl(data.origin.filterType, data.dtlUrl)
                // After publishing the selection, scrolls the parent RecyclerView to this row; if
                // the item view is not inside a RecyclerView, nothing scrolls.
                val parent = itemView.parent
                val recyclerView = parent as? RecyclerView
                recyclerView?.scrollToPosition(bindingAdapterPosition)
            }
        }

        override fun onDataChanged(data: FilterUiData.FilterTypeUiData, position: Int) {
            bindText(data)
        }

        override fun onDataDuplicated(data: FilterUiData.FilterTypeUiData, position: Int) {
            bindText(data)
        }

        /**
         * Bold text and the selected state follow isSelected. Accessibility reads the origin title
         * together with the item count.
         */
        private fun bindText(data: FilterUiData.FilterTypeUiData) {
            vBinding.root.text = data.dispName
            vBinding.root.setTextStyle(if (data.isSelected) Typeface.BOLD else Typeface.NORMAL)
            itemView.isSelected = data.isSelected
            FilterAccessibility.setAccessibility(
                itemView,
                data.origin.title,
                ToggleUiState.Count(data.count)
            )
        }
    }

    class ImageFilterViewHolder(
        parent: ViewGroup,
        property: BaseUnitViewHolder.ViewHolderProperty
    ) : BindingViewHolder<ItemFilterImageBinding, FilterUiData.FilterItemUiData>(
        binding = ItemFilterImageBinding.inflate(
            parent.inflater,
            parent,
            false
        ),
        property = property
    ) {

        init {
            itemView.setOnClickListener {
                val data = itemView.tag as? FilterUiData.FilterItemUiData ?: return@setOnClickListener
                (property.customProperty as? FilterProvider2)?.let {
                    it.filterManager.onSelectFilter(data.origin)
                    // The selection text is computed after onSelectFilter has run for this click.
                    sendReacting("t00027", data.origin.getSelectionUnitText(it.filterManager))
                }
            }
        }

        override fun onDataChanged(data: FilterUiData.FilterItemUiData, position: Int) {
            bindImage(data)
        }

        override fun onDataDuplicated(data: FilterUiData.FilterItemUiData, position: Int) {
            bindImage(data)
        }

        private fun bindImage(data: FilterUiData.FilterItemUiData) {
            // With a valid URL, the image view is shown and the text fallback hidden. The 'on'
            // image is loaded when selected and the 'off' image otherwise, with an empty string if
            // that URL is null.
            if (data.isImgUrlValid) {
                vBinding.sdFilter.visibility = VISIBLE
                vBinding.bcFilter.visibility = GONE

                // sdFilter에 로딩.
                FrescoImageLoader.loadImage(
                    0,
                    vBinding.sdFilter,
                    (if (data.isSelected) data.origin.frontOnImgUrl else data.origin.frontOffImgUrl) ?: "",
                    null,
                    object : BaseControllerListener<ImageInfo>() {
                        // If loading fails, the row falls back to showing the filter name as text.
                        override fun onFailure(id: String?, throwable: Throwable?) {
                            vBinding.sdFilter.visibility = GONE
                            vBinding.bcFilter.visibility = VISIBLE
                            vBinding.bcFilter.text = data.origin.name
                        }

                        override fun onFinalImageSet(
                            id: String?,
                            imageInfo: ImageInfo?,
                            animatable: Animatable?
                        ) {
                            // Shows the image again on success, which also undoes an earlier
                            // failure fallback on a reused view.
                            vBinding.sdFilter.visibility = VISIBLE
                            vBinding.bcFilter.visibility = GONE

                            // The aspect ratio comes from the loaded size; for example, 120x40
                            // gives 3.0. A missing size or a zero side is skipped, so there is
                            // never a division by zero or a zero ratio.
                            if (imageInfo != null && (imageInfo.width > 0 && imageInfo.height > 0)) {
                                // 이미지의 가로세로 비율에 맞춘다.
                                vBinding.sdFilter.aspectRatio =
                                    imageInfo.width.toFloat() / imageInfo.height.toFloat()
                            }
                        }
                    }
                )
            } else {
                // Without a valid image URL, only the filter name is shown.
                vBinding.sdFilter.visibility = GONE
                vBinding.bcFilter.visibility = VISIBLE
                vBinding.bcFilter.text = data.origin.name
            }

            // Text style and selection are applied in both branches. Accessibility uses the name
            // and a selected toggle state.
            vBinding.bcFilter.setTextStyle(if (data.isSelected) Typeface.BOLD else Typeface.NORMAL)
            itemView.isSelected = data.isSelected

            FilterAccessibility.setAccessibility(
                itemView, data.origin.name, ToggleUiState.Selected(data.isSelected)
            )
        }
    }
}
