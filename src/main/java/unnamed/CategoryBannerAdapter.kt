/*
 * Shows category banners in a RecyclerView and routes taps on them. The adapter keeps its own
 * list, which setData replaces wholesale, and exposes it to the base adapter through
 * getCurrentList and getLogDataAt. Each holder styles its text by vertical type and loads the
 * banner image. On a click it sends a reacting log, posts a refresh action to the custom property
 * and opens the banner link.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.melvetix.constants.GnbType
import unnamed.BaseViewHolder7 as BaseViewHolder

class CategoryBannerAdapter(
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseAdvertAdapter<CategoryBannerAdapter.CategoryViewHolder, CategoryBanrItemUiData>(property) {

    /**
     * Backing list for the item count, the current list and log lookups; only setData changes it.
     */
    private val items = ArrayList<CategoryBanrItemUiData>()

    override fun getCurrentList(): List<CategoryBanrItemUiData> = items

    override fun getItemCount(): Int = items.size

    override fun onBindHolder(holder: CategoryViewHolder, position: Int) {
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(parent, property)
    }

    /**
     * getOrNull returns null instead of throwing when position is outside the list, for example
     * position 3 when there are three items.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return items.getOrNull(position)?.logData
    }

    /**
     * A null list clears the adapter, and notifyDataSetChanged redraws every row because no diff
     * is computed.
     */
    fun setData(dataList: ArrayList<CategoryBanrItemUiData>?) {
        items.clear()
        items.addAll(dataList ?: arrayListOf())
        notifyDataSetChanged()
    }

    class CategoryViewHolder(
        parent: ViewGroup,
        property: BaseUnitViewHolder.ViewHolderProperty
    ) : BaseViewHolder<CategoryBannerBinding, CategoryBanrItemUiData>(
        CategoryBannerBinding.inflate(LayoutInflaterProvider.getInflater(parent), parent, false),
        property
    ) {

        init {
            binding.sdCategoryImg.hierarchy = FrescoImageLoader.getHierarchy(binding.sdCategoryImg)

            itemView.setOnClickListener { v -> onItemClick(this, property, v) }
        }

        override fun onDataChanged(data: CategoryBanrItemUiData, position: Int) {
            // Only the Food vertical sets gray700; for other types the text color is left
            // untouched.
            if (data.gnbType is GnbType.Vertical.Food) {
                binding.tvCategoryNm.setTextColor(
                    ContextCompat.getColor(binding.tvCategoryNm.context, R.color.gray700)
                )
            }

            FrescoImageLoader.loadImage(700, binding.sdCategoryImg, data.banrImgUrl ?: "", null)
            // Each literal backslash-n pair in the description becomes a real line break, so
            // "Fresh\\nFruit" shows on two lines; a null description clears the text.
            binding.tvCategoryNm.text = data.banrDesc?.toString()?.replace("\\n", "\n")
            itemView.requestLayout()
        }

        companion object {
            private fun onItemClick(
                holder: CategoryViewHolder,
                property: BaseUnitViewHolder.ViewHolderProperty,
                view: View
            ) {
                // The item is read from the view's tag, not from the adapter list, and the click
                // is ignored when the tag is missing or holds another type.
                val item = holder.itemView.tag as? CategoryBanrItemUiData ?: return

                holder.sendReacting("t00001")
                val customProperty = property.customProperty as? VerticalLnbProperty
                // The screen closes its sheet on RefreshUnitAction; it is posted before the link
                // opens, and skipped when the custom property is not a VerticalLnbProperty.
                customProperty?.unitAction?.value = UnitAction.RefreshUnitAction
                UrlOpener.openUrl(item.linkUrl)
            }
        }
    }
}
