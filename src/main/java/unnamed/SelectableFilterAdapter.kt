/*
 * Shows filter choices, each as an image or, when the image URL is invalid or loading fails, as a
 * text label with the filter name. Each holder keeps its item in the root view's tag, so a click
 * can read the item back and pass it with the adapter position to onItemSelected. That method
 * keeps at most one choice selected, clears a choice that is clicked again, refreshes the affected
 * rows and then calls onItemClick. setData replaces the whole list and redraws every row.
 */
package unnamed

import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import unnamed.ProductImageBinder as StoreImageLoader

class SelectableFilterAdapter(
    property: BaseUnitViewHolder.ViewHolderProperty,
    private val onItemClick: BinaryFunction<FilterImageChoice<*>, Int, Unit>
) : BaseAdvertAdapter<SelectableFilterAdapter.FilterViewHolder, FilterImageChoice<*>>(property) {

    class FilterViewHolder(
        val binding: FilterItemBinding,
        onClick: BinaryFunction<FilterImageChoice<*>, Int, Unit>
    ) : BaseViewHolder5(binding.root) {

        init {
            // The listener is set once per holder and reads the tag at click time, so it reports
            // whichever item is bound then.
            binding.root.setOnClickListener {
                (binding.root.tag as? FilterImageChoice<*>)?.let {
                    onClick.invoke(it, bindingAdapterPosition)
                }
            }
        }

        fun setData(item: FilterImageChoice<*>) {
            binding.root.tag = item
            // With a valid URL the image view shows and the label hides at first; the load
            // listener below may swap them later.
            if (item.isImgUrlValid) {
                binding.sdFilter.visibility = VISIBLE
                binding.bcFilter.visibility = GONE
                // setStoreImageData is an extension declared in the loader's companion
                with(StoreImageLoader) {
                    // Loads onImage for a selected choice and offImage otherwise, so the picture
                    // also shows the selection.
                    binding.sdFilter.setStoreImageData(
                        imageData = if (item.isSelected) item.onImage else item.offImage,
                        imageViewType = item.imageViewType,
                        controllerListener = object : BaseControllerListener<ImageInfo>() {
                            override fun onFinalImageSet(
                                id: String?,
                                imageInfo: ImageInfo?,
                                animatable: Animatable?
                            ) {
                                // A null ImageInfo leaves the views as they are.
                                imageInfo?.let {
                                    binding.bcFilter.visibility = GONE
                                    binding.sdFilter.visibility = VISIBLE
                                    // Fits the view to the image, e.g. 300 by 150 gives 2.0, and
                                    // writes the ratio only when it differs.
                                    if (binding.sdFilter.aspectRatio != (it.width.toFloat() / it.height)) {
                                        binding.sdFilter.aspectRatio =
                                            it.width.toFloat() / it.height
                                    }
                                }
                            }

                            // Load failure falls back to the text label, as the invalid-URL branch
                            // does.
                            override fun onFailure(id: String?, throwable: Throwable?) {
                                binding.sdFilter.visibility = GONE
                                binding.bcFilter.visibility = VISIBLE
                                binding.bcFilter.text = item.filterName
                            }
                        }
                    )
                }
            } else {
                binding.sdFilter.visibility = GONE
                binding.bcFilter.visibility = VISIBLE
                binding.bcFilter.text = item.filterName
            }
            // Text style, root selection and content description are set in both branches, so they
            // always follow the current item.
            binding.bcFilter.setTextStyle(if (item.isSelected) Typeface.BOLD else Typeface.NORMAL)
            binding.root.isSelected = item.isSelected
            binding.root.contentDescription = item.filterName
        }
    }

    /**
     * Returns the internal list itself, so callers see later setData and selection changes.
     */
    override fun getCurrentList(): List<FilterImageChoice<*>> = items
    private val items = arrayListOf<FilterImageChoice<*>>()

    override fun getItemCount() = items.size

    /**
     * Copies the references into items, so later edits to the passed list don't reach the adapter,
     * but the choice objects stay shared.
     */
    fun setData(list: ArrayList<FilterImageChoice<*>>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindHolder(holder: FilterViewHolder, position: Int) {
        items.safeGet(position)?.let {
            holder.setData(it)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        // Clicks go through onItemSelected, which updates selection before the outside callback
        // runs.
        return FilterViewHolder(
            FilterItemBinding.inflate(parent.getInflater(), parent, false)
        ) { item, position -> onItemSelected(item, position) }
    }

    // Single selection; clicking the already selected item clears the selection.
    private fun onItemSelected(targetData: FilterImageChoice<*>, position: Int) {
        // The current selection's index, or -1 when none is selected, is read before everything is
        // cleared.
        val prevIndex = items.indexOfFirst { it.isSelected }
        items.forEach {
            it.isSelected = false
        }

        // Example: with row 1 selected, clicking row 3 selects 3 and refreshes rows 1 and 3.
        // Clicking row 1 again leaves nothing selected and refreshes only row 1.
        if (prevIndex != position) {
            items.getOrNull(position)?.isSelected = true
            notifyItemChanged(prevIndex)
        }

        // The clicked row is always redrawn, whether it became selected or was cleared.
        notifyItemChanged(position)

        // Runs after the selection change, with the clicked choice and position, even when the
        // click cleared the selection.
        onItemClick.invoke(targetData, position)
    }
}
