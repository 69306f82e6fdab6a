/*
 * RecyclerView adapter for a row of filters, each shown either as a remote image or as a text
 * label. setData replaces the private list and redraws every row, and item count, current list and
 * log data all read that same list. A tap on a row tells the provider's filter manager about the
 * selection and then logs it. Binding loads the on or off image for the selection state and falls
 * back to the text label if loading fails. It then sets selection and accessibility state.
 */
package unnamed

import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import unnamed.AccessibilityUtils as FilterAccessibility

class FilterAdapter2(property: ViewHolderProperty) : BaseAdvertAdapter<FilterAdapter2.FilterViewHolder, SwipeFilterUpperItemUiData>(
    property
) {

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // When getOrNull yields no item for the position, the safe call returns null instead of
        // throwing.
        return ListUtils2.getOrNull(dataList, position)?.logData
    }

    private val dataList: MutableList<SwipeFilterUpperItemUiData> = mutableListOf()

    override fun getCurrentList(): List<SwipeFilterUpperItemUiData> {
        // Returns the backing list itself, not a copy, so a later setData changes what the caller
        // holds.
        return dataList
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(parent, property)
    }

    /**
     * Left empty; the holder binds itself through onDataChanged and onDataDuplicated.
     */
    override fun onBindHolder(holder: FilterViewHolder, position: Int) {
    }

    fun setData(dataList: ArrayList<SwipeFilterUpperItemUiData>) {
        // Items are copied into the adapter's own list, so later changes to the passed ArrayList
        // do not reach the adapter until setData runs again.
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    class FilterViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
        BindingViewHolder2<SwipeFilterItemBinding, SwipeFilterUpperItemUiData>(
            parent.getInflater().run {
                SwipeFilterItemBinding.inflate(this, parent, false)
            },
            property) {

        init {
            itemView.setOnClickListener(onItemClicked@{
                val item = itemView.tag ?: return@onItemClicked
                // The click acts only when customProperty is a FilterProvider2; otherwise nothing
                // is selected or logged.
                if (item is SwipeFilterUpperItemUiData) {
                    (property.customProperty as? FilterProvider2)?.let { provider ->
                        provider.filterManager.onSelectFilter(item.origin)
                        // This runs after onSelectFilter, so the unit text is built from the
                        // filter manager's state after the selection.
                        sendReacting("t00027", item.origin.getSelectionUnitText(provider.filterManager))
                    }
                }
            })
        }

        override fun onDataChanged(data: SwipeFilterUpperItemUiData, position: Int) {
            bindItem(data)
        }

        override fun onDataDuplicated(data: SwipeFilterUpperItemUiData, position: Int) {
            // Duplicated data is rebound the same way, so the image, selection and accessibility
            // state still follow the item.
            bindItem(data)
        }

        fun bindItem(item: SwipeFilterUpperItemUiData) {

            if(item.isImgUrlValid) {
                // Resetting the hierarchy clears what a reused row last showed before the new
                // image loads.
                binding.sdFilter.hierarchy?.reset()

                binding.sdFilter.visibility = View.VISIBLE
                binding.bcFilter.visibility = View.GONE

                // The URL is frontOnImgUrl when selected and frontOffImgUrl otherwise; a null URL
                // is passed on as an empty string.
                FrescoImageLoader.loadImage(0, binding.sdFilter, (if(item.isSelected) item.origin.frontOnImgUrl else item.origin.frontOffImgUrl) ?: "", null, object : BaseControllerListener<ImageInfo>() {

                    override fun onFailure(id: String?, throwable: Throwable?) {
                        // On a load failure the row falls back to the text label with the filter
                        // name.
                        binding.sdFilter.visibility = View.GONE
                        binding.bcFilter.visibility = View.VISIBLE
                        binding.bcFilter.setText(item.origin.name)
                    }

                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {

                        binding.sdFilter.visibility = View.VISIBLE
                        binding.bcFilter.visibility = View.GONE

                        imageInfo?.let { info ->
                            if (info.width > 0 && info.height > 0) {
                                binding.sdFilter.setAspectRatio(info.width.toFloat() / info.height)
                            }
                        }
                    }
                })
            } else {
                binding.sdFilter.visibility = View.GONE
                binding.bcFilter.visibility = View.VISIBLE

                binding.bcFilter.setText(item.origin.name)
            }

            // Colours and bold style are set in both branches, because the text label can appear
            // later if the image fails.
            binding.bcFilter.normalSet = item.normalSet
            binding.bcFilter.selectedSet = item.selectedSet
            binding.bcFilter.setTextStyle(Typeface.BOLD)

            // The item's selection is mirrored onto the row view and into the accessibility toggle
            // state.
            itemView.isSelected = item.isSelected

            FilterAccessibility.setAccessibility(itemView, item.origin.name, ToggleUiState.Selected(item.isSelected))
        }
    }
}
